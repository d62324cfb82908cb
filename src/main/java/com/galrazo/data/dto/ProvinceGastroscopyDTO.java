/*
 * Holds one province's gastroscopy figures as boxed Integers that can be null: total, planned and
 * actual screenings, abnormal findings and suspected early cancers.
 */
package com.galrazo.data.dto;

import lombok.Data;

@Data
public class ProvinceGastroscopyDTO {
    /** 省份 */
    private String provinceName;
    /** 进行胃镜筛查总数 */
    private Integer gastroscopyTotal;
    /** 胃镜筛查计划数 */
    private Integer gastroscopyPlan;
    /** 实际筛查数*/
    private Integer gastroscopyActual;
    /** 检出异常数*/
    private Integer gastroscopyDetail;
    /** 疑似早癌数 */
    private Integer earlyCancer;
}
