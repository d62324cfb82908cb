package com.galrazo.data.dto;

import lombok.Data;

/**
 * 综合统计结果DTO
 */
@Data
public class ComplexResultDTO {

  private Integer serumActualTotal;// 血清检测数
  private Integer iggPositive;// IGG阳性数
  private Integer gastroscopyDetailTotal;// 胃镜应检查数
  private Integer gastroscopyDetailActual;// 胃镜实查数
  private Integer highEsophagusTumor;// 上消化道高危肿瘤数
  private Integer earlyEsophagealCancer;// 早期食管癌数
  private Integer earlyGastricCancer;// 早期胃癌数
  private Integer atrophicGastritis;// 胃黏膜萎缩数
  private Integer stomachUlcer;// 胃溃疡数
  private Integer gastricPolyp;// 胃息肉数

  /**
   * The fields are Integer wrappers, so a count that was never set stays null rather than 0.
   * Lombok's Data generates accessors, equals, hashCode and toString.
   */
  private Integer applyHosp;//申请认证数
  private Integer certifiedHosp;//通过认证数
  private Integer screeningHosp;//开展筛查数

  private Integer screeningTotal;//筛查人数

}
