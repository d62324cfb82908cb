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

/**
 * 数据统计查询接口
 */
@Mapper
public interface DataPlatMapper extends BaseMapper<DataPlat> {

    /**
     * 获取各医联体下筛查人数排行榜
     * @return 筛查人数排名信息列表
     */
    List<HospScreeningDTO> getHospScreeningRank();

    /**
     * This is the counterpart of getHospScreeningRank. MyBatis binds each method to the mapped
     * statement whose id matches its name, so renaming it means renaming that statement too.
     */
    List<HospScreeningDTO> getHospScreeningRankEn();

    /**
     * 获取省份血检人次统计结果
     */
    List<ProvinceSerumDTO> getProvinceSerumStatistics();

    /**
     * 获取省份胃镜检查人次统计结果
     */
    List<ProvinceGastroscopyDTO> getProvinceGastroscopyStatistics();

    /**
     * 获取省份筛查人次统计结果
     */
    List<ProvinceScreeningDTO> getProvinceScreeningStatistics();

    /**
     * 获取省份胃镜结果统计
     */
    List<ProvinceGastroscopyResultDTO> getProvinceGastroscopyResult();


    /**
     * 获取各医联体下，患病风险等级评估的数据
     */
    RiskAssessDTO getRiskAssessStatistics();

    /**
     * 胃镜精查的统计结果
     */
    GastroscopyDetailDTO getGastroscopyDetailStatistics();

    /**
     * 数量类的统计结果：申请数、认证数、开展筛查数
     */
    HospStatisticsDTO getHospStatistics();

    /**
     * MyBatis returns an empty list, not null, when no rows match.
     */
    List<NameDTO> getNameDTOs();

}
