/*
 * Re-exports the generated R.layout ids under the same names, so the translate, history, history
 * row and settings layouts can be inflated without importing R.
 */
package app.resource;

import cn.veldaria.traveljapanesechinese.R;

/**
 * Resource ids of the layouts the fragments inflate.
 */
public final class LayoutIds {
    public static final int fragment_translate = R.layout.fragment_translate;
    public static final int fragment_history = R.layout.fragment_history;
    public static final int history_item = R.layout.history_item;
    public static final int fragment_setting = R.layout.fragment_setting;
}
