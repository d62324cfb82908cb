/*
 * Pairs an overall screening total with a list of per-province screening rows.
 */
package com.galrazo.data.dto;

import java.util.List;

import lombok.Data;

@Data
public class ScreeningDTO {

    private Integer total;

    private List<ProvinceScreeningDTO> dtoList;
}
