/*
 * Lombok-generated holder pairing one hospital with its screening counts.
 */
package com.galrazo.data.dto;

import lombok.Data;

/**
 医院筛查总人数
 */
@Data
public class HospScreeningDTO {
    /**
     * The hospital number is held as a String.
     */
    private String hospNum;
    private String hospName;
    // 筛查总人数
    private Integer hospScreeningTotal;
    // 申请筛查总人数
    private Integer hospApplyScreeningTotal;
}
