/*
 * Holds one list row as an insertion-ordered map from any key to any value. getItemType reads the
 * row's layout code from the ITEM_TYPE entry, and getField returns an entry cast to the caller's
 * type.
 */
package com.mivotec.left.zapp.ui.recycler;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 实体
 */

public class MultipleItemEntity implements MultiItemEntity, Serializable {

    private final LinkedHashMap<Object, Object> MULTIPLE_FIELDS = new LinkedHashMap<>();

    public MultipleItemEntity(LinkedHashMap<Object, Object> fields) {
        this.MULTIPLE_FIELDS.putAll(fields);
    }

    public static MultipleItemEntityBuilder builder() {
        return new MultipleItemEntityBuilder();
    }

    @Override
    public int getItemType() {
        // The stored value is unboxed, so a missing ITEM_TYPE entry throws NullPointerException
        // and a non-Integer value throws ClassCastException.
        return (int) MULTIPLE_FIELDS.get(MultipleFields.ITEM_TYPE);  //每一行的样式都用一个唯一的标识符去定义
    }


    @SuppressWarnings("unchecked")
    public final <T> T getField(Object key) {  //查找数据套在key里面
        return (T) MULTIPLE_FIELDS.get(key);
    }

    public final MultiItemEntity setField(Object key, Object value) {
        MULTIPLE_FIELDS.put(key, value);
        return this;
    }

}
