/*
 * Holds a single name string, with Lombok generating its accessors.
 */
package com.galrazo.data.dto;

import lombok.Data;

/**
 * 名称
 */
@Data
public class NameDTO {

    private String name;
}
