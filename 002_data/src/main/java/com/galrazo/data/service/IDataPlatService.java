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
 * IService<DataPlat> adds the MyBatis-Plus generic CRUD methods. The methods below provide the
 * statistics for the /data-plat endpoints.
 */
public interface IDataPlatService extends IService<DataPlat> {

    /**
     * 获取各医联体下筛查人数排行榜
     *
     * @return 筛查人数排名信息列表
     */
    List<HospScreeningDTO> getScreeningRank();

    /**
     * This backs /data-plat/screening/rank/en, separately from getScreeningRank.
     */
    List<HospScreeningDTO> getScreeningRankEn();
    /**
     * 获取省份血检人次统计结果
     */
    SerumDTO getSerumStatistics();

    /**
     * 获取省份胃镜检查人次统计结果
     */
    GastroscopyDTO getGastroscopyStatistics();

    /**
     * 获取省份筛查人次统计结果
     */
    ScreeningDTO getScreeningStatistics();

    /**
     * 获取省份胃镜结果统计
     */
    GastroscopyResultDTO getGastroscopyDetailResultStatistics();

    /**
     * 获取各医联体下，患病风险等级评估的数据
     */
    RiskAssessDTO getRiskAssessStatistics();

    /**
     * 胃镜精查的统计结果
     */
    GastroscopyDetailDTO getGastroscopyDetailStatistics();


    /**
     * 综合统计的结果
     */
    ComplexResultDTO getComplexStatistics();

    /**
     * 数量类的统计结果：申请数、认证数、开展筛查数
     */
    HospStatisticsDTO getHospStatistics();

    /**
     * The /data-plat/name endpoint returns this result to clients as it is, without the
     * ResponseUtil envelope.
     */
    List<NameDTO> getnamDtos();
}
