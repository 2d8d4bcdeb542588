/*
 * Enum constants that name the keys under which a row's values are stored.
 */
package com.mivotec.left.zapp.ui.recycler;

/**
 * 实体字段
 */
public enum MultipleFields {
    ITEM_TYPE,
    TEXT_1,
    TEXT_2,
    TEXT_3,
    SPAN_SIZE
}
