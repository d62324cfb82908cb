package com.galrazo.data.dto;

import lombok.Data;

/**
 * 省份筛查结果统计
 */
@Data
public class ProvinceGastroscopyResultDTO {
    /** 省份 */
    private String provinceName;
    /** 胃镜检查数 */
    private Integer total;
    /** 食管肿物 */
    private Integer esophagusTumor;
    /** 食管早癌 */
    private Integer earlyEsophagealCancer;
    /** 食管进展期癌 */
    private Integer progressEsophagealCancer;
    /** 巴特瑞食管 */
    private Integer barretEsophagus;
    /** 反流性食管炎 */
    private Integer refluxEsophagitis;
    /** 胃黏膜肿物 */
    private Integer gastricMucosaTumor;
    /** 胃早癌 */
    private Integer earlyGastricCancer;
    /** 胃进展期癌 */
    private Integer progressGastricCancer;
    /** 萎缩性胃炎 */
    private Integer atrophicGastritis;
    /** 胃溃疡 */
    private Integer stomachUlcer;
    /** 胃息肉 */
    private Integer gastricPolyp;
    /** 非萎缩性胃炎 */
    private Integer nonAtrophicGastritis;
    /** 十二指肠溃疡 */
    private Integer duodenalUlcer;
    /** 其他 */
    private Integer others;
    /** 高位食管肿物 */
    private  Integer highEsophagusTumor;
}
