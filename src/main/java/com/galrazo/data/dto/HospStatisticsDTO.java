/*
 * Holds hospital application, certification and screening counts; Lombok @Data generates its
 * accessors and equality methods.
 */
package com.galrazo.data.dto;

import lombok.Data;

@Data
public class HospStatisticsDTO {
    /** 申请医院数量 */
    private Integer applyHosp;
    /** 通过医院数量 */
    private Integer certifiedHosp;
    /** 筛查医院数量 */
    private Integer screeningHosp;
}
