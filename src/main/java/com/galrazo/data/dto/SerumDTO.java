/*
 * Holds the same serum count fields as ProvinceSerumDTO, without a province name, plus a list of
 * per-province rows.
 */
package com.galrazo.data.dto;

import java.util.List;

import lombok.Data;

@Data
public class SerumDTO {

    private Integer serumTestTotal;

    private Integer serumTestPlan;

    private Integer serumTestActual;

    private Integer iggPositive;

    private Integer earlyCancer;

    private List<ProvinceSerumDTO> dtoList;
}
