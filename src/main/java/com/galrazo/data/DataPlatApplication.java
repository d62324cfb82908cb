package com.galrazo.data;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;

/**
 * dataplat启动类
 */
@SpringBootApplication
@MapperScan("com.galrazo.data.mapper")
@EnableCaching
public class DataPlatApplication {
    /**
     * MapperScan registers the mapper interfaces under com.galrazo.data.mapper, and EnableCaching
     * makes cache annotations on beans take effect.
     */
    public static void main(String[] args) {
        SpringApplication.run(DataPlatApplication.class, args);
    }
}
