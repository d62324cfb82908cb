/*
 * Lombok-generated holder for gastroscopy finding counts, sorted into esophageal, gastric,
 * duodenal and other categories, plus a per-province breakdown list.
 */
package com.galrazo.data.dto;

import java.util.List;

import lombok.Data;

/**
 * 胃镜报告检查结果统计
 */
@Data
public class GastroscopyResultDTO {
    /**
     * Overall count, with no check here that it equals the sum of the category fields below.
     */
    private Integer total;

    // 食管肿瘤
    private Integer esophagusTumor;
    // 早期食管癌
    private Integer earlyEsophagealCancer;
    // 进展期食管癌
    private Integer progressEsophagealCancer;
    // Barrett食管
    private Integer barretEsophagus;
    // 反流性食管炎
    private Integer refluxEsophagitis;
    // 胃粘膜肿瘤
    private Integer gastricMucosaTumor;
    // 早期胃癌
    private Integer earlyGastricCancer;
    // 进展期胃癌
    private Integer progressGastricCancer;
    // 萎缩性胃炎
    private Integer atrophicGastritis;
    // 胃溃疡
    private Integer stomachUlcer;
    // 胃息肉
    private Integer gastricPolyp;
    // 非萎缩性胃炎
    private Integer nonAtrophicGastritis;
    // 十二指肠溃疡
    private Integer duodenalUlcer;
    // 其他
    private Integer others;
    // 高位食管瘤
    private Integer highEsophagusTumor;

    /**
     * Per-province breakdown of the same counts; it stays null until it is set, because the field
     * has no initialiser.
     */
    private List<ProvinceGastroscopyResultDTO> dtoList;
}
