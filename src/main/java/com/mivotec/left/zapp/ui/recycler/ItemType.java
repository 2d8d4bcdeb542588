/*
 * Distinct integer codes, 1 through 8, one for each kind of list row, ranging from plain text and
 * images to banners and tags.
 */
package com.mivotec.left.zapp.ui.recycler;

public class ItemType {
    public static final int TEXT = 1;
    public static final int IMAGE = 2;

    public static final int BASE_LIST = 3;
    public static final int BANNER = 4;
    public static final int VERTICAL_MENU_LIST = 5;

    public static final int SINGLE_BIG_IMAGE = 6;

    public static final int TAG_TITLE = 7;
    public static final int TAG_BODY = 8;
}
