/*
 * Holds one province's name with its screening counts, with Lombok generating the accessors and
 * equality.
 */
package com.galrazo.data.dto;

import lombok.Data;

@Data
public class ProvinceScreeningDTO {

    private String provinceName;

    private Integer provinceScreeningTotal;

    private Integer provinceApplyScreeningTotal;

    private Integer hospApply;

}
