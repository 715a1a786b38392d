package com.ixlalor.community.search;

/**
 * Variable ids of the search result rows. A row binding takes the item under ITEM and the click
 * handler under HANDLER; the moment and user rows name those two slots userInfo and item.
 */
public final class DataBindingIds {
    public static final int _all = BR._all;
    public static final int ITEM = BR.item;
    public static final int HANDLER = BR.presenter;
    public static final int userInfo = ITEM;
    public static final int item = HANDLER;

    private DataBindingIds() {
    }
}
