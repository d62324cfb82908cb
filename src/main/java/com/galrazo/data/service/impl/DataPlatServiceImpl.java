/*
 * Turns DataPlatMapper query results into summary DTOs. For serum, gastroscopy and gastroscopy
 * results, a reflective helper sums every Integer field across the per-province rows into the
 * setter of the same name on the summary, and the rows are attached as well. Each public method is
 * cached by Spring under its own cache name. These methods take no arguments, so each cache holds
 * one entry and the mapper runs only on a miss.
 */
package com.galrazo.data.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.galrazo.data.dto.ComplexResultDTO;
import com.galrazo.data.dto.GastroscopyDTO;
import com.galrazo.data.dto.GastroscopyDetailDTO;
import com.galrazo.data.dto.GastroscopyResultDTO;
import com.galrazo.data.dto.HospScreeningDTO;
import com.galrazo.data.dto.HospStatisticsDTO;
import com.galrazo.data.dto.NameDTO;
import com.galrazo.data.dto.ProvinceGastroscopyDTO;
import com.galrazo.data.dto.ProvinceGastroscopyResultDTO;
import com.galrazo.data.dto.ProvinceScreeningDTO;
import com.galrazo.data.dto.ProvinceSerumDTO;
import com.galrazo.data.dto.RiskAssessDTO;
import com.galrazo.data.dto.ScreeningDTO;
import com.galrazo.data.dto.SerumDTO;
import com.galrazo.data.mapper.DataPlatMapper;
import com.galrazo.data.model.DataPlat;
import com.galrazo.data.service.IDataPlatService;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.constraints.NotNull;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Slf4j
@Service("dataPlatService")
@RequiredArgsConstructor
public class DataPlatServiceImpl extends ServiceImpl<DataPlatMapper, DataPlat> implements IDataPlatService {

    private final DataPlatMapper dataPlatMapper;

    @Override
    @Cacheable(cacheNames = "getScreeningRank")
    public List<HospScreeningDTO> getScreeningRank() {
        // Runs only when the getScreeningRank cache has no entry, so each printed timestamp marks
        // a database load.
        System.out.println("没有缓存"+new Date().getTime());
        List<HospScreeningDTO> dtoList = dataPlatMapper.getHospScreeningRank();

        // Keeps the first 30 rows in mapper order; a shorter list is returned whole.
        return dtoList.stream().limit(30).collect(Collectors.toList());
    }

    @Override
    @Cacheable(cacheNames = "getScreeningRankEn")
    public List<HospScreeningDTO> getScreeningRankEn() {
        List<HospScreeningDTO> dtoList = dataPlatMapper.getHospScreeningRankEn();
        return dtoList.stream().limit(30).collect(Collectors.toList());
    }

    @Override
    @Cacheable(cacheNames = "getSerumStatistics")
    public SerumDTO getSerumStatistics() {
        List<ProvinceSerumDTO> dtoList = dataPlatMapper.getProvinceSerumStatistics();
        SerumDTO dto = new SerumDTO();
        // 血清检测
        calculateStatistical(dtoList, ProvinceSerumDTO.class, dto);
        // The province rows are returned with the totals so the caller gets both the breakdown and
        // the sum.
        dto.setDtoList(dtoList);
        return dto;
    }

    @Override
    @Cacheable(cacheNames = "getGastroscopyStatistics")
    public GastroscopyDTO getGastroscopyStatistics() {
        List<ProvinceGastroscopyDTO> dtoList = dataPlatMapper.getProvinceGastroscopyStatistics();
        GastroscopyDTO dto = new GastroscopyDTO();
        // 胃镜检测
        calculateStatistical(dtoList, ProvinceGastroscopyDTO.class, dto);
        dto.setDtoList(dtoList);
        return dto;
    }

    @Override
    @Cacheable(cacheNames = "getScreeningStatistics")
    public ScreeningDTO getScreeningStatistics() {
        List<ProvinceScreeningDTO> dtoList = dataPlatMapper.getProvinceScreeningStatistics();
        ScreeningDTO dto = new ScreeningDTO();
        // Unlike the reflective methods, only this one column is summed, so ScreeningDTO gets a
        // total and nothing else.
        dto.setTotal(dtoList.stream().mapToInt(ProvinceScreeningDTO::getProvinceScreeningTotal).sum());
        dto.setDtoList(dtoList);
        return dto;
    }

    @Override
    @Cacheable(cacheNames = "getGastroscopyDetailResultStatistics")
    public GastroscopyResultDTO getGastroscopyDetailResultStatistics() {
        List<ProvinceGastroscopyResultDTO> dtoList = dataPlatMapper.getProvinceGastroscopyResult();
        GastroscopyResultDTO dto = new GastroscopyResultDTO();
        // 胃镜结果
        calculateStatistical(dtoList, ProvinceGastroscopyResultDTO.class, dto);
        dto.setDtoList(dtoList);
        return dto;
    }

    @Override
    @Cacheable(cacheNames = "getRiskAssessStatistics")
    public RiskAssessDTO getRiskAssessStatistics() {
        return dataPlatMapper.getRiskAssessStatistics();
    }

    @Override
    @Cacheable(cacheNames = "getGastroscopyDetailStatistics")
    public GastroscopyDetailDTO getGastroscopyDetailStatistics() {
        return dataPlatMapper.getGastroscopyDetailStatistics();
    }

    @Override
    @Cacheable(cacheNames = "getHospStatistics")
    public HospStatisticsDTO getHospStatistics() {
        // The mapper supplies the apply and certified counts; screeningHosp is then overwritten
        // below.
        HospStatisticsDTO dto = dataPlatMapper.getHospStatistics();

        List<HospScreeningDTO> dtoList = dataPlatMapper.getHospScreeningRank();
        // Hutool's isEmpty is also true for a null list, which gives 0 instead of failing.
        if (CollectionUtil.isEmpty(dtoList)) {
            dto.setScreeningHosp(0);
        } else {
            // Counts the full ranking, not the 30-row cut of getScreeningRank, so 42 ranked
            // hospitals give 42 here.
            dto.setScreeningHosp(dtoList.size());
        }

        return dto;
    }

    @Override
    @Cacheable(cacheNames = "getComplexStatistics")
    public ComplexResultDTO getComplexStatistics() {
        // The five calls below are made on this object, not through the Spring proxy. With
        // proxy-based caching they run their queries again instead of reading those methods'
        // caches, while this method's own result is still cached.
        ComplexResultDTO dto = new ComplexResultDTO();

        // 设置血清检测人数和阳性人数
        SerumDTO serumDTO = getSerumStatistics();
        dto.setSerumActualTotal(serumDTO.getSerumTestActual());
        dto.setIggPositive(serumDTO.getIggPositive());

        // 设置胃镜检查人数
        GastroscopyDetailDTO detailDTO = getGastroscopyDetailStatistics();
        dto.setGastroscopyDetailTotal(detailDTO.getTotal());
        dto.setGastroscopyDetailActual(detailDTO.getActual());

        // 设置胃镜检查结果
        GastroscopyResultDTO resultDTO = getGastroscopyDetailResultStatistics();
        // These counts are the province-wide sums produced by calculateStatistical.
        dto.setHighEsophagusTumor(resultDTO.getHighEsophagusTumor());
        dto.setEarlyEsophagealCancer(resultDTO.getEarlyEsophagealCancer());
        dto.setEarlyGastricCancer(resultDTO.getEarlyGastricCancer());
        dto.setAtrophicGastritis(resultDTO.getAtrophicGastritis());
        // 胃溃疡
        dto.setStomachUlcer(resultDTO.getStomachUlcer());
        dto.setGastricPolyp(resultDTO.getGastricPolyp());

        // 设置申报医院数，参与数量
        HospStatisticsDTO hospDTO = getHospStatistics();
        dto.setApplyHosp(hospDTO.getApplyHosp());
        dto.setCertifiedHosp(hospDTO.getCertifiedHosp());
        dto.setScreeningHosp(hospDTO.getScreeningHosp());

        // 设置筛查人数
        ScreeningDTO screeningDTO = getScreeningStatistics();
        dto.setScreeningTotal(screeningDTO.getTotal());

        return dto;
    }

    /**
     * 对实体类中的属性值进行求和，赋给另一个对象
     * @param tList 基于省份进行统计而得的分析数据
     * @param clazz 实体类Class数据
     * @param v 目标类型
     * @param <T> 泛型
     * @param <V> 泛型
     */
    private <T, V> void calculateStatistical(@NotNull List<T> tList, @NotNull Class<T> clazz, @NotNull V v) {
        // Only fields declared on clazz itself are read; inherited fields are not summed.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            String firstLetter = fieldName.substring(0, 1);
            // Builds the accessor suffix by upper-casing the first character, e.g. iggPositive
            // becomes IggPositive, giving getIggPositive and setIggPositive.
            final String newFieldName = fieldName.replaceFirst(firstLetter, firstLetter.toUpperCase());

            // Only fields of exactly type Integer are summed; int, Long and other types are
            // skipped.
            if (ObjectUtil.equal(field.getType(), Integer.class)) {
                Integer sum = tList.stream().mapToInt(value -> {
                    try {
                        // A null getter result fails on unboxing inside the try, as does a missing
                        // public getter. Either way the row counts as 0 and is logged, so one bad
                        // row does not stop the sum.
                        return (Integer) clazz.getMethod("get" + newFieldName).invoke(value);
                    } catch (Exception e) {
                        log.error("计算求和出现错误。错误信息：【{}】，错误详情：【{}】", e.toString(), e.getMessage());
                        return 0;
                    }
                }).sum();

                try {
                    // The setter is looked up on v's runtime class with an Integer parameter. If
                    // it is absent, the error is logged and that target field keeps whatever value
                    // it already had.
                    v.getClass().getMethod("set" + newFieldName, Integer.class).invoke(v, sum);
                } catch (Exception e) {
                    log.error("设置求和数据出现错误。错误信息：【{}】，错误详情：【{}】", e.toString(), e.getMessage());
                }
            }

        }

    }

    @Override
    @Cacheable(cacheNames = "getNameDTOs")
    public List<NameDTO> getNameDTOs() {
        // Returned exactly as the mapper gives it, cached under getNameDTOs.
        return dataPlatMapper.getNameDTOs();
    }
}
