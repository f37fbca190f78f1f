package com.lanvarix.superTask;

/**
 * Each value packs three parts as 0xPPTTEEEE: package byte 0x7f, type byte 0x03 shared by every
 * layout here, and a 16-bit entry index. A number must match an entry in the app's resource table,
 * or inflating it throws Resources.NotFoundException.
 */
public final class R$layout {
    /**
     * These are compile-time constants, so other classes keep a copy of the number itself. A
     * change here reaches only the classes that are recompiled.
     */
    public static final int abs__action_bar_home=0x7f030000;
    public static final int abs__action_bar_tab=0x7f030001;
    public static final int abs__action_bar_tab_bar_view=0x7f030002;
    public static final int abs__action_bar_title_item=0x7f030003;
    public static final int abs__action_menu_item_layout=0x7f030004;
    public static final int abs__action_menu_layout=0x7f030005;
    public static final int abs__action_mode_bar=0x7f030006;
    public static final int abs__action_mode_close_item=0x7f030007;
    public static final int abs__activity_chooser_view=0x7f030008;
    public static final int abs__activity_chooser_view_list_item=0x7f030009;
    public static final int abs__dialog_title_holo=0x7f03000a;
    public static final int abs__list_menu_item_checkbox=0x7f03000b;
    public static final int abs__list_menu_item_icon=0x7f03000c;
    public static final int abs__list_menu_item_layout=0x7f03000d;
    public static final int abs__list_menu_item_radio=0x7f03000e;
    public static final int abs__popup_menu_item_layout=0x7f03000f;
    public static final int abs__screen_action_bar=0x7f030010;
    public static final int abs__screen_action_bar_overlay=0x7f030011;
    public static final int abs__screen_simple=0x7f030012;
    public static final int abs__screen_simple_overlay_action_mode=0x7f030013;
    public static final int actionbar_custom_view_base=0x7f030014;
    public static final int actionbar_custom_view_discard=0x7f030015;
    public static final int actionbar_custom_view_done=0x7f030016;
    public static final int actionbar_custom_view_done_discard=0x7f030017;
    public static final int actionbar_discard_button=0x7f030018;
    public static final int actionbar_done_button=0x7f030019;
    public static final int activity_about_layout=0x7f03001a;
    public static final int activity_alarm_alert_layout=0x7f03001b;
    public static final int activity_app_double_layout=0x7f03001c;
    public static final int activity_app_double_wide_layout=0x7f03001d;
    public static final int activity_app_single_layout=0x7f03001e;
    public static final int activity_cron_task_layout=0x7f03001f;
    public static final int activity_detail_layout=0x7f030020;
    public static final int activity_help_layout=0x7f030021;
    public static final int activity_history_layout=0x7f030022;
    public static final int activity_image_display=0x7f030023;
    public static final int activity_new_tasklist_layout=0x7f030024;
    public static final int activity_pic_task_layout=0x7f030025;
    public static final int activity_share_layout=0x7f030026;
    public static final int activity_tag_edit_layout=0x7f030027;
    public static final int activity_task_normal=0x7f030028;
    public static final int ad_view_layout=0x7f030029;
    public static final int base_fragment_layout=0x7f03002a;
    public static final int demo_listview=0x7f03002b;
    public static final int dialog_date_select=0x7f03002c;
    public static final int dialog_expect_layout=0x7f03002d;
    public static final int dialog_share_to_qq=0x7f03002e;
    public static final int dialog_share_to_weibo=0x7f03002f;
    public static final int fragment_history_layout=0x7f030030;
    public static final int fragment_tasklist_detail_layout=0x7f030031;
    public static final int fragment_tasklist_layout=0x7f030032;
    public static final int history_content_item=0x7f030033;
    public static final int history_empty_view=0x7f030034;
    public static final int history_section_item=0x7f030035;
    public static final int list_empty=0x7f030036;
    public static final int listview_camera_item=0x7f030037;
    public static final int listview_header_layout=0x7f030038;
    public static final int listview_tasklist_item=0x7f030039;
    /**
     * Fields are listed by name, not by id. main_layout holds 0x7f030046, entry 70, the highest in
     * this class, so the 71 fields span entries 0 through 70.
     */
    public static final int main_layout=0x7f030046;
    public static final int month=0x7f03003a;
    public static final int navigation_list_dropdown_item=0x7f03003b;
    public static final int navigation_list_item=0x7f03003c;
    public static final int newtask_popup=0x7f03003d;
    public static final int preference_activity=0x7f03003e;
    public static final int progress=0x7f03003f;
    public static final int refresh_action_item=0x7f030040;
    public static final int sherlock_spinner_dropdown_item=0x7f030041;
    public static final int sherlock_spinner_item=0x7f030042;
    public static final int task_empty=0x7f030043;
    public static final int task_item=0x7f030044;
    public static final int week=0x7f030045;
}
