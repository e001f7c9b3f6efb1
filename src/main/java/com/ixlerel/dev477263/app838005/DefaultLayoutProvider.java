/*
 * Supplies one fixed layout resource id, which the constructor sets and getLayoutResId returns
 * unchanged.
 */
package com.ixlerel.dev477263.app838005;

public final class DefaultLayoutProvider implements LayoutProvider {

    protected final int layoutResId;

    public DefaultLayoutProvider() {
        layoutResId = R.layout.group_list_icon_dest_title_01;
    }

    @Override
    public int getLayoutResId() {
        return layoutResId;
    }
}
