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

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@AllArgsConstructor
@Service("dataPlatService")
@Slf4j
public class DataPlatServiceImpl extends ServiceImpl<DataPlatMapper, DataPlat> implements IDataPlatService {

    private final DataPlatMapper dataPlatMapper;

    /**
     * The method takes no arguments, so each cache holds a single entry that is reused until
     * evicted.
     */
    @Override
    @Cacheable(cacheNames = "getScreeningRank")
    public List<HospScreeningDTO> getScreeningRank() {
        // This only prints on a cache miss, because hits skip the method body.
        System.out.println("没有缓存"+(new Date().getTime()));
        List<HospScreeningDTO> dtoList = dataPlatMapper.getHospScreeningRank();
        // Only the first 30 rows, in the order the query returns them, are kept and cached.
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
        calculateStatistical(dtoList, ProvinceSerumDTO.class, dto);
        dto.setDtoList(dtoList);
        return dto;
    }

    @Override
    @Cacheable(cacheNames = "getGastroscopyStatistics")
    public GastroscopyDTO getGastroscopyStatistics() {
        // 设置胃镜数据
        List<ProvinceGastroscopyDTO> dtoList = dataPlatMapper.getProvinceGastroscopyStatistics();
        GastroscopyDTO dto = new GastroscopyDTO();
        calculateStatistical(dtoList, ProvinceGastroscopyDTO.class, dto);
        dto.setDtoList(dtoList);
        return dto;
    }

    @Override
    @Cacheable(cacheNames = "getScreeningStatistics")
    public ScreeningDTO getScreeningStatistics() {
        List<ProvinceScreeningDTO> dtoList = dataPlatMapper.getProvinceScreeningStatistics();
        ScreeningDTO dto = new ScreeningDTO();
        dto.setTotal(dtoList.stream().mapToInt(ProvinceScreeningDTO::getProvinceScreeningTotal).sum());
        dto.setDtoList(dtoList);
        return dto;
    }

	@Override
	@Cacheable(cacheNames = "getGastroscopyDetailResultStatistics")
	public GastroscopyResultDTO getGastroscopyDetailResultStatistics() {
        // 设置胃镜详细结果数据
        List<ProvinceGastroscopyResultDTO> dtoList = dataPlatMapper.getProvinceGastroscopyResult();
        GastroscopyResultDTO dto = new GastroscopyResultDTO();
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
        HospStatisticsDTO dto = dataPlatMapper.getHospStatistics();
        // This uses the full rank list from the mapper rather than getScreeningRank, so the count
        // is not capped at 30.
        List<HospScreeningDTO> dtoList = dataPlatMapper.getHospScreeningRank();
        if (CollectionUtil.isEmpty(dtoList)) {
            dto.setScreeningHosp(0);
        } else {
            dto.setScreeningHosp(dtoList.size());
        }
        return dto;
    }

    @Override
    @Cacheable(cacheNames = "getComplexStatistics")
    public ComplexResultDTO getComplexStatistics() {
        ComplexResultDTO dto = new ComplexResultDTO();
        // 设置血清学相关数据
        SerumDTO serumDTO = getSerumStatistics();
        dto.setSerumActualTotal(serumDTO.getSerumTestActual());
        dto.setIggPositive(serumDTO.getIggPositive());
        // 设置胃镜完成率
        GastroscopyDetailDTO detailDTO = getGastroscopyDetailStatistics();
        dto.setGastroscopyDetailTotal(detailDTO.getTotal());
        dto.setGastroscopyDetailActual(detailDTO.getActual());
        // 设置胃镜结果阳性率
        GastroscopyResultDTO resultDTO = getGastroscopyDetailResultStatistics();
        dto.setHighEsophagusTumor(resultDTO.getHighEsophagusTumor());
        dto.setEarlyEsophagealCancer(resultDTO.getEarlyEsophagealCancer());
        dto.setEarlyGastricCancer(resultDTO.getEarlyGastricCancer());
        dto.setAtrophicGastritis(resultDTO.getAtrophicGastritis());
        dto.setStomachUlcer(resultDTO.getStomachUlcer());
        dto.setGastricPolyp(resultDTO.getGastricPolyp());
        // 设置机构数据
        HospStatisticsDTO hospDTO = getHospStatistics();
        dto.setApplyHosp(hospDTO.getApplyHosp());
        dto.setCertifiedHosp(hospDTO.getCertifiedHosp());
        dto.setScreeningHosp(hospDTO.getScreeningHosp());
        // 计算筛查注册人数
        ScreeningDTO screeningDTO = getScreeningStatistics();
        dto.setScreeningTotal(screeningDTO.getTotal());
        return dto;
    }

    /**
     * 统计数据：对列表中各 Integer 字段求和，并写入结果对象的同名字段
     *
     * @param tList 查询列表
     * @param clazz 实体类类型
     * @param v     结果对象
     * @param <T>   列表元素类型
     * @param <V>   最终数据展示类型
     */
    private <T, V> void calculateStatistical(@NotNull List<T> tList, @NotNull Class<T> clazz, @NotNull V v) {
        // Sums every Integer-typed field declared on clazz itself (inherited fields are not
        // included) and writes each total to the same-named setter on v. Fields of type int or any
        // other type are skipped. Example: two rows with iggPositive 3 and 5 give
        // v.setIggPositive(8).
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            String firstLetter = fieldName.substring(0, 1);
            // This only uppercases the first character, e.g. "iggPositive" becomes "IggPositive",
            // to build the bean getter and setter names.
            String newFieldName = fieldName.replaceFirst(firstLetter, firstLetter.toUpperCase());
            if (ObjectUtil.equal(field.getType(), Integer.class)) {
                int sum = tList.stream().mapToInt(value -> {
                    try {
                        // A missing getter or a null value, which fails on unboxing, is logged and
                        // counts as 0 for that row, so the sum still completes.
                        return (int) clazz.getMethod("get" + newFieldName).invoke(value);
                    } catch (Exception e) {
                        log.error("计算求和出现错误。错误信息：【{}】，错误详情：【{}】", e.toString(), e.getMessage());
                    }
                    return 0;
                }).sum();
                try {
                    // The setter must take Integer exactly, because a setter taking int is not
                    // found. If it is missing, the field is logged and left unset on v.
                    v.getClass().getMethod("set" + newFieldName, Integer.class).invoke(v, sum);
                } catch (Exception e) {
                    log.error("设置求和数据出现错误。错误信息：【{}】，错误详情：【{}】", e.toString(), e.getMessage());
                }
            }
        }
    }

	@Override
	@Cacheable(cacheNames = "getnamDtos")
	public List<NameDTO> getnamDtos() {
		return dataPlatMapper.getNameDTOs();
	}
}
