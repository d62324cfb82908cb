/*
 * Lombok-generated holder for gastroscopy counts, with the national totals first and then a
 * per-province breakdown list.
 */
package com.galrazo.data.dto;

import java.util.List;

import lombok.Data;

/**
 * 胃镜检查数量统计
 */
@Data
public class GastroscopyDTO {
    // 胃镜检查总例数
    private Integer gastroscopyTotal;
    // 计划数
    private Integer gastroscopyPlan;
    // 上报实际下达数
    private Integer gastroscopyActual;
    // 查出患者数
    private Integer gastroscopyDetail;
    // 早癌检出例数
    private Integer earlyCancer;
    /**
     * Per-province rows; the class itself does nothing to keep their sums equal to the totals
     * above.
     */
    private List<ProvinceGastroscopyDTO> dtoList;
}
