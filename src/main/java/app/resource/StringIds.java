/*
 * Declares 91 public static final int fields, one value each. The values run without a gap from
 * 2131623936 to 2131624026, and no two fields share one, so a new field needs a value outside that
 * range or a renumbering of the others. Most fields are set where they are declared. Seven are
 * left blank and set in the static block, which Java requires to assign each of them exactly once.
 */
package app.resource;

public final class StringIds {
    /**
     * A constant initializer makes a field a compile-time constant, so code compiled against this
     * class copies the number into itself. Changing such a value here means those callers must be
     * recompiled as well.
     */
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;
    public static final int abc_font_family_body_1_material = 2131623944;
    public static final int abc_font_family_body_2_material = 2131623945;
    public static final int abc_font_family_button_material = 2131623946;
    public static final int abc_font_family_caption_material = 2131623947;
    public static final int abc_font_family_display_1_material = 2131623948;
    public static final int abc_font_family_display_2_material = 2131623949;
    public static final int abc_font_family_display_3_material = 2131623950;
    public static final int abc_font_family_display_4_material = 2131623951;
    public static final int abc_font_family_headline_material = 2131623952;
    public static final int abc_font_family_menu_material = 2131623953;
    public static final int abc_font_family_subhead_material = 2131623954;
    public static final int abc_font_family_title_material = 2131623955;
    public static final int abc_menu_alt_shortcut_label = 2131623956;
    public static final int abc_menu_ctrl_shortcut_label = 2131623957;
    public static final int abc_menu_delete_shortcut_label = 2131623958;
    public static final int abc_menu_enter_shortcut_label = 2131623959;
    public static final int abc_menu_function_shortcut_label = 2131623960;
    public static final int abc_menu_meta_shortcut_label = 2131623961;
    public static final int abc_menu_shift_shortcut_label = 2131623962;
    public static final int abc_menu_space_shortcut_label = 2131623963;
    public static final int abc_menu_sym_shortcut_label = 2131623964;
    public static final int abc_prepend_shortcut_label = 2131623965;
    public static final int abc_search_hint = 2131623966;
    public static final int abc_searchview_description_clear = 2131623967;
    public static final int abc_searchview_description_query = 2131623968;
    public static final int abc_searchview_description_search = 2131623969;
    public static final int abc_searchview_description_submit = 2131623970;
    public static final int abc_searchview_description_voice = 2131623971;
    public static final int abc_shareactionprovider_share_with = 2131623972;
    public static final int abc_shareactionprovider_share_with_application = 2131623973;
    public static final int abc_toolbar_collapse_description = 2131623974;
    public static final int admob_app_id = 2131623975;
    /**
     * Has no initializer. The static block gives it 2131623976, which falls between admob_app_id
     * and all_languages in value order.
     */
    public static final int admob_banner_key;
    public static final int all_languages = 2131623977;
    public static final int app_name = 2131623978;
    public static final int appbar_scrolling_view_behavior = 2131623979;
    public static final int bottom_sheet_behavior = 2131623980;
    public static final int camera_permission_required = 2131623981;
    public static final int character_counter_content_description = 2131623982;
    public static final int character_counter_pattern = 2131623983;
    /**
     * Set in the static block to 2131623984, between character_counter_pattern and
     * common_google_play_services_unknown_issue. delete_history fills 2131623986 the same way.
     */
    public static final int clear_history;
    public static final int common_google_play_services_unknown_issue = 2131623985;
    public static final int delete_history;
    public static final int drop_down_list_footer_default_text = 2131623987;
    public static final int drop_down_list_footer_loading_text = 2131623988;
    public static final int drop_down_list_footer_no_more_text = 2131623989;
    public static final int drop_down_list_header_default_text = 2131623990;
    public static final int drop_down_list_header_loading_text = 2131623991;
    public static final int drop_down_list_header_pull_text = 2131623992;
    public static final int drop_down_list_header_release_text = 2131623993;
    public static final int expand_button_title = 2131623994;
    public static final int fab_transformation_scrim_behavior = 2131623995;
    public static final int fab_transformation_sheet_behavior = 2131623996;
    public static final int hide_bottom_view_on_scroll_behavior = 2131623997;
    public static final int image_content = 2131623998;
    public static final int label_history = 2131623999;
    public static final int label_translate = 2131624000;
    /**
     * lang_from, lang_to and msg_translation_copied take 2131624001 to 2131624003 from the static
     * block, in declaration order.
     */
    public static final int lang_from;
    public static final int lang_to;
    public static final int msg_translation_copied;
    public static final int mtrl_chip_close_icon_content_description = 2131624004;
    public static final int password_toggle_content_description = 2131624005;
    public static final int path_password_eye = 2131624006;
    public static final int path_password_eye_mask_strike_through = 2131624007;
    public static final int path_password_eye_mask_visible = 2131624008;
    public static final int path_password_strike_through = 2131624009;
    public static final int pref_auto_speak = 2131624011;
    public static final int pref_display_phonetic = 2131624012;
    /**
     * Declared after pref_display_phonetic but assigned 2131624010 in the static block, one below
     * pref_auto_speak, so declaration order and value order differ here.
     */
    public static final int policy_url;
    public static final int recent_languages = 2131624013;
    /**
     * s1 to s7 hold 2131624014 to 2131624020 in order.
     */
    public static final int s1 = 2131624014;
    public static final int s2 = 2131624015;
    public static final int s3 = 2131624016;
    public static final int s4 = 2131624017;
    public static final int s5 = 2131624018;
    public static final int s6 = 2131624019;
    public static final int s7 = 2131624020;
    public static final int search_menu_title = 2131624021;
    public static final int setting = 2131624022;
    public static final int status_bar_notification_info_overflow = 2131624023;
    public static final int summary_collapsed_preference_list = 2131624024;
    public static final int v7_preference_off = 2131624025;
    public static final int v7_preference_on = 2131624026;

    static {
        // Fields assigned here are not compile-time constants. Other classes read them from this
        // class at run time, and they cannot serve as switch case labels or annotation values.
        admob_banner_key = 2131623976;
        clear_history = 2131623984;
        delete_history = 2131623986;
        lang_from = 2131624001;
        lang_to = 2131624002;
        msg_translation_copied = 2131624003;
        policy_url = 2131624010;
    }
}
