/*
 * Declares the read queries behind the statistics service. These are a hospital ranking,
 * per-province serum, gastroscopy, screening and gastroscopy-result rows, single-row risk,
 * gastroscopy-detail and hospital summaries, and a NameDTO list. Extending BaseMapper also brings
 * generic CRUD on DataPlat.
 */
package com.galrazo.data.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.galrazo.data.dto.GastroscopyDetailDTO;
import com.galrazo.data.dto.HospScreeningDTO;
import com.galrazo.data.dto.HospStatisticsDTO;
import com.galrazo.data.dto.NameDTO;
import com.galrazo.data.dto.ProvinceGastroscopyDTO;
import com.galrazo.data.dto.ProvinceGastroscopyResultDTO;
import com.galrazo.data.dto.ProvinceScreeningDTO;
import com.galrazo.data.dto.ProvinceSerumDTO;
import com.galrazo.data.dto.RiskAssessDTO;
import com.galrazo.data.model.DataPlat;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DataPlatMapper extends BaseMapper<DataPlat> {

    /**
     * 大屏医院排名
     * @return 医院信息
     */
    List<HospScreeningDTO> getHospScreeningRank();

    /**
     * The service keeps only the first 30 rows, so the order of this result decides which
     * hospitals are returned.
     */
    List<HospScreeningDTO> getHospScreeningRankEn();

    /**
     * 大屏省份血清统计
     * @return 省份血清检测区间
     */
    List<ProvinceSerumDTO> getProvinceSerumStatistics();

    /**
     * 大屏省份胃镜检查统计
     * @return 省份胃镜检查区间
     */
    List<ProvinceGastroscopyDTO> getProvinceGastroscopyStatistics();

    /**
     * 大屏省份筛查 - 省份 筛查数区间
     * @return 省份筛查统计
     */
    List<ProvinceScreeningDTO> getProvinceScreeningStatistics();

    /**
     * 大屏胃镜结果统计
     * @return 省份胃镜结果
     */
    List<ProvinceGastroscopyResultDTO> getProvinceGastroscopyResult();

    /**
     * 大屏风险评估
     * @return 风险评估统计
     */
    RiskAssessDTO getRiskAssessStatistics();

    /**
     * 大屏 胃镜详情统计
     * @return 胃镜详情统计
     */
    GastroscopyDetailDTO getGastroscopyDetailStatistics();

    /**
     * 大屏医院统计
     * @return 申报医院数量，实际医院数量
     */
    HospStatisticsDTO getHospStatistics();

    List<NameDTO> getNameDTOs();
}
