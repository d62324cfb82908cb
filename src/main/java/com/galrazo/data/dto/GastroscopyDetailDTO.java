package com.galrazo.data.dto;

import lombok.Data;

/**
 * 胃镜精查统计
 */
@Data
public class GastroscopyDetailDTO {
    // 应检查数
    private Integer total;
    // 实查数
    private Integer actual;
}
