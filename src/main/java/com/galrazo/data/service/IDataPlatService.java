/*
 * Service contract for the statistics: hospital rankings, per-province totals with their province
 * rows, risk and gastroscopy summaries, hospital counts, a combined summary and a NameDTO list.
 * The implementation caches each method's result and builds getComplexStatistics from five of the
 * other methods. Changing a DTO returned here can therefore change the combined one.
 */
package com.galrazo.data.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.galrazo.data.dto.ComplexResultDTO;
import com.galrazo.data.dto.GastroscopyDTO;
import com.galrazo.data.dto.GastroscopyDetailDTO;
import com.galrazo.data.dto.GastroscopyResultDTO;
import com.galrazo.data.dto.HospScreeningDTO;
import com.galrazo.data.dto.HospStatisticsDTO;
import com.galrazo.data.dto.NameDTO;
import com.galrazo.data.dto.RiskAssessDTO;
import com.galrazo.data.dto.ScreeningDTO;
import com.galrazo.data.dto.SerumDTO;
import com.galrazo.data.model.DataPlat;

import java.util.List;

/**
 * IService<DataPlat> adds the generic save, update and query operations for DataPlat alongside
 * these statistics.
 */
public interface IDataPlatService extends IService<DataPlat> {

    /**
     * 大屏医院筛查人数排名
     * @return List<HospScreeningDTO.class> 筛查人数排名前30的医院信息
     */
    List<HospScreeningDTO> getScreeningRank();

    /**
     * Returns at most 30 rows, taken in the order the mapper's English ranking query gives them.
     */
    List<HospScreeningDTO> getScreeningRankEn();

    /**
     * 大屏血清检测人数和检出阳性人数统计
     * @return SerumDTO.class
     */
    SerumDTO getSerumStatistics();

    /**
     * 大屏胃镜做了人数和有结果人数统计
     * @return GastroscopyDTO.class
     */
    GastroscopyDTO getGastroscopyStatistics();

    /**
     * 大屏筛查总人数统计
     * @return ScreeningDTO.class
     */
    ScreeningDTO getScreeningStatistics();

    /**
     * 大屏胃镜结果详情统计
     * @return GastroscopyResultDTO.class
     */
    GastroscopyResultDTO getGastroscopyDetailResultStatistics();

    /**
     * 大屏风险评估人数统计
     * @return RiskAssessDTO
     */
    RiskAssessDTO getRiskAssessStatistics();

    /**
     * 大屏胃镜详情统计
     * @return GastroscopyDetailDTO
     */
    GastroscopyDetailDTO getGastroscopyDetailStatistics();

    /**
     * 大屏胃镜综合信息统计
     * @return ComplexResultDTO
     */
    ComplexResultDTO getComplexStatistics();

    /**
     * 获取申报医院数量，参与医院数量以及实际筛查医院数量
     * @return HospStatisticsDTO.class
     */
    HospStatisticsDTO getHospStatistics();

    List<NameDTO> getNameDTOs();

}
