/*
 * Holds a fixed item type code that a multi-type list adapter reads through getItemType to choose
 * each row's layout, with TYPE_ONE and TYPE_TWO as the defined codes.
 */
package com.valdalia;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TypeBean implements MultiItemEntity {

    public static final int TYPE_ONE = 1;

    public static final int TYPE_TWO = 2;

    private final int itemType;

    public TypeBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
