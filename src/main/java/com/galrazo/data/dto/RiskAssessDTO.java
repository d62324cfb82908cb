/*
 * Holds three Integer risk-level counts, with Lombok generating getters, setters and equality.
 */
package com.galrazo.data.dto;

import lombok.Data;

@Data
public class RiskAssessDTO {

    private Integer highRisk;

    private Integer mediumRisk;

    private Integer lowRisk;

}
