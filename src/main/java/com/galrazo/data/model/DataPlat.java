package com.galrazo.data.model;

/**
 * 数据中台实体，对应表data_plat
 */
public class DataPlat {
}
