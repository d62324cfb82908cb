/*
 * Carries one province's name and its serum test counts as Integer fields, which stay null until
 * set.
 */
package com.galrazo.data.dto;

import lombok.Data;

@Data
public class ProvinceSerumDTO {

    private String provinceName;

    private Integer serumTestTotal;

    private Integer serumTestPlan;

    private Integer serumTestActual;

    private Integer iggPositive;

    private Integer earlyCancer;


}
