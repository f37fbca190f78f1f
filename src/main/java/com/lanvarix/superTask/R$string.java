package com.lanvarix.superTask;

/**
 * All string ids share package 0x7f and type 0x0c, so only the low 16 bits differ. The 195 fields
 * span entries 0x0000 to 0x00c2, which is 0 to 194.
 */
public final class R$string {
    /**
     * Names sort by character code, so every capitalized name comes before the lowercase ones, and
     * the ids do not follow that order. Asbestos is entry 0xbb, while Greensea two lines below is
     * 0xb2.
     */
    public static final int Asbestos=0x7f0c00bb;
    public static final int Belizehole=0x7f0c00b4;
    public static final int Greensea=0x7f0c00b2;
    public static final int Midnightblue=0x7f0c00b6;
    public static final int Nephritis=0x7f0c00b3;
    public static final int Orange=0x7f0c00b7;
    public static final int Pomegranate=0x7f0c00b9;
    public static final int Pumpkin=0x7f0c00b8;
    public static final int Silver=0x7f0c00ba;
    public static final int Wisteria=0x7f0c00b5;
    public static final int about_title=0x7f0c007f;
    /**
     * The lowest string ids, 0x0000 through 0x0009, all belong to the abs__ names. app_name
     * follows at 0x000a.
     */
    public static final int abs__action_bar_home_description=0x7f0c0000;
    public static final int abs__action_bar_up_description=0x7f0c0001;
    public static final int abs__action_menu_overflow_description=0x7f0c0002;
    public static final int abs__action_mode_done=0x7f0c0003;
    /**
     * Neighbours in name order can have swapped numbers: this field is 0x0005 and the next is
     * 0x0004. An id cannot be predicted from its position in the list.
     */
    public static final int abs__activity_chooser_view_dialog_title_default=0x7f0c0005;
    public static final int abs__activity_chooser_view_see_all=0x7f0c0004;
    public static final int abs__activitychooserview_choose_application=0x7f0c0007;
    public static final int abs__share_action_provider_share_with=0x7f0c0006;
    public static final int abs__shareactionprovider_share_with=0x7f0c0008;
    public static final int abs__shareactionprovider_share_with_application=0x7f0c0009;
    public static final int action_delete=0x7f0c001d;
    public static final int action_done=0x7f0c001c;
    public static final int action_undone=0x7f0c001e;
    public static final int actionbar_delete=0x7f0c0027;
    public static final int actionbar_done=0x7f0c0025;
    public static final int actionbar_edit=0x7f0c0026;
    public static final int actionbar_select=0x7f0c0028;
    public static final int activate_alert=0x7f0c0049;
    public static final int addChannel=0x7f0c0012;
    public static final int add_calendar=0x7f0c0041;
    public static final int add_cron_task=0x7f0c0048;
    public static final int add_normal_task=0x7f0c0047;
    public static final int add_pic_task=0x7f0c004b;
    public static final int add_task=0x7f0c003e;
    public static final int add_task_remark=0x7f0c0040;
    public static final int add_time=0x7f0c0042;
    public static final int alarm_close=0x7f0c004f;
    /**
     * These are ints, not text. Concatenating one into a string gives the number: 0x7f0c000a
     * becomes 2131492874, not the app's name.
     */
    public static final int app_name=0x7f0c000a;
    public static final int app_share=0x7f0c0088;
    public static final int auth_cancel=0x7f0c008a;
    public static final int auth_error=0x7f0c008c;
    public static final int auth_exception=0x7f0c008b;
    public static final int auth_success=0x7f0c0089;
    public static final int be_effect_next_time=0x7f0c0051;
    public static final int chart=0x7f0c0064;
    public static final int clock_task=0x7f0c0058;
    public static final int close=0x7f0c0019;
    public static final int closed_time=0x7f0c005b;
    public static final int confirm=0x7f0c001a;
    public static final int cron_task_tip=0x7f0c004a;
    public static final int date_format=0x7f0c0061;
    public static final int date_not_set=0x7f0c002f;
    public static final int day_name_format=0x7f0c005c;
    public static final int developer_title=0x7f0c0080;
    public static final int developer_value=0x7f0c0081;
    public static final int dialog_add_url=0x7f0c003a;
    public static final int dialog_cancel_alert=0x7f0c003b;
    public static final int dialog_close_ad=0x7f0c0043;
    public static final int dialog_close_ad_cancel=0x7f0c0046;
    public static final int dialog_close_ad_msg=0x7f0c0044;
    public static final int dialog_close_ad_ok=0x7f0c0045;
    public static final int dialog_delete_alert=0x7f0c0039;
    public static final int dialog_delete_image=0x7f0c003c;
    public static final int dialog_expect=0x7f0c003d;
    public static final int dialog_title=0x7f0c00ad;
    public static final int discard=0x7f0c0018;
    public static final int done=0x7f0c0017;
    public static final int editColor=0x7f0c0014;
    public static final int editTaskList=0x7f0c0013;
    public static final int email_title=0x7f0c0084;
    public static final int email_value=0x7f0c0085;
    public static final int empty_list=0x7f0c000f;
    public static final int empty_task=0x7f0c0010;
    public static final int errcode_cancel=0x7f0c0096;
    public static final int errcode_deny=0x7f0c0097;
    public static final int errcode_success=0x7f0c0095;
    public static final int errcode_unknown=0x7f0c0098;
    public static final int error_message=0x7f0c0020;
    public static final int error_message_with_action=0x7f0c0021;
    public static final int error_unknown_error=0x7f0c001f;
    public static final int expect=0x7f0c005a;
    public static final int face_happy=0x7f0c0036;
    public static final int face_sweat=0x7f0c0038;
    public static final int face_unhappy=0x7f0c0037;
    public static final int goToTaskHistory=0x7f0c0015;
    public static final int go_to_rate=0x7f0c009e;
    public static final int goal_picture=0x7f0c004d;
    public static final int grade=0x7f0c0065;
    public static final int help=0x7f0c00a0;
    public static final int help_other=0x7f0c00a3;
    public static final int help_other_share=0x7f0c00ab;
    public static final int help_task=0x7f0c00a2;
    public static final int help_taskList=0x7f0c00a1;
    public static final int help_taskList_add=0x7f0c00a5;
    public static final int help_taskList_long_click=0x7f0c00a4;
    public static final int help_task_add1=0x7f0c00a6;
    public static final int help_task_add2=0x7f0c00a7;
    public static final int help_task_click=0x7f0c00aa;
    public static final int help_task_close=0x7f0c00a9;
    public static final int help_task_delete=0x7f0c00a8;
    public static final int hisotry_task_normal=0x7f0c0069;
    public static final int history=0x7f0c0063;
    public static final int history_empty=0x7f0c0066;
    public static final int history_list_delete_all=0x7f0c006e;
    public static final int history_task_cron=0x7f0c006b;
    public static final int history_task_done=0x7f0c006c;
    public static final int history_task_image=0x7f0c006a;
    public static final int hours_minutes_format=0x7f0c0062;
    public static final int image_load_error=0x7f0c0035;
    public static final int image_set_error=0x7f0c0032;
    public static final int image_url_error=0x7f0c0033;
    public static final int invalid_date=0x7f0c005d;
    public static final int label_superTaskStore_provider=0x7f0c0022;
    public static final int later=0x7f0c00b0;
    public static final int location_task=0x7f0c0057;
    public static final int month_name_format=0x7f0c005e;
    public static final int msg_delete_ok=0x7f0c0029;
    public static final int msg_edit_multi_warnning=0x7f0c002a;
    public static final int msg_task_deleted_cant_edit=0x7f0c002e;
    public static final int msg_task_list_done_ok=0x7f0c002c;
    public static final int msg_task_list_not_found=0x7f0c002b;
    public static final int msg_task_not_found=0x7f0c002d;
    public static final int new_action=0x7f0c0011;
    public static final int new_list_color_choose=0x7f0c0024;
    public static final int new_list_hint=0x7f0c0023;
    public static final int next_month=0x7f0c0054;
    public static final int next_week=0x7f0c0053;
    public static final int no_thanks=0x7f0c00b1;
    public static final int normal_task=0x7f0c0055;
    public static final int people=0x7f0c0059;
    public static final int photo_task=0x7f0c0056;
    public static final int pref_about=0x7f0c007a;
    public static final int pref_email_us=0x7f0c0079;
    public static final int pref_help=0x7f0c007c;
    public static final int pref_help_summary=0x7f0c007d;
    public static final int pref_key_ad_show=0x7f0c0076;
    public static final int pref_key_history_created_show=0x7f0c0074;
    public static final int pref_key_notice_delete_alert=0x7f0c006f;
    public static final int pref_key_notice_delete_alert_summary=0x7f0c0070;
    public static final int pref_key_task_remark_on=0x7f0c0072;
    public static final int pref_ringtone_silent=0x7f0c0077;
    public static final int pref_theme=0x7f0c00ac;
    public static final int pref_title_ad=0x7f0c0075;
    public static final int pref_title_basic_setting=0x7f0c0071;
    public static final int pref_title_history_statistics=0x7f0c0073;
    public static final int pref_title_info=0x7f0c0078;
    /**
     * R$layout also has a field named progress, with a different value (0x7f03003f against
     * 0x7f0c000e here). Both are plain ints, so passing the wrong one compiles but resolves a
     * resource of the wrong type.
     */
    public static final int progress=0x7f0c000e;
    public static final int quick_add_task=0x7f0c003f;
    public static final int rate=0x7f0c00af;
    public static final int rate_message=0x7f0c00ae;
    public static final int refresh=0x7f0c000d;
    public static final int remark_picture=0x7f0c004c;
    public static final int remote_image_error=0x7f0c0034;
    public static final int result_picture=0x7f0c004e;
    public static final int save=0x7f0c001b;
    public static final int select_date_confirm=0x7f0c0060;
    public static final int select_date_title=0x7f0c005f;
    public static final int setting=0x7f0c0016;
    public static final int share_cancel=0x7f0c0090;
    public static final int share_dialog_title=0x7f0c0094;
    public static final int share_error=0x7f0c008f;
    public static final int share_exception=0x7f0c008d;
    public static final int share_more=0x7f0c009f;
    public static final int share_qq=0x7f0c009d;
    public static final int share_send=0x7f0c0091;
    public static final int share_success=0x7f0c008e;
    public static final int share_summary=0x7f0c007e;
    public static final int share_text=0x7f0c0093;
    public static final int share_title=0x7f0c0092;
    public static final int share_via=0x7f0c007b;
    public static final int share_wechat=0x7f0c009c;
    public static final int share_weibo=0x7f0c009b;
    public static final int start_time=0x7f0c0068;
    public static final int summary=0x7f0c009a;
    public static final int tag_edit=0x7f0c0050;
    public static final int task_default_style=0x7f0c006d;
    public static final int task_title_is_null=0x7f0c0031;
    public static final int time_ago=0x7f0c000c;
    public static final int time_not_set=0x7f0c0030;
    public static final int title=0x7f0c0099;
    public static final int tomorrow=0x7f0c0052;
    public static final int tooltip_clear_history_button=0x7f0c0067;
    public static final int version_name=0x7f0c000b;
    public static final int web_title=0x7f0c0086;
    public static final int web_value=0x7f0c0087;
    public static final int weibo_title=0x7f0c0082;
    public static final int weibo_value=0x7f0c0083;
    public static final int xiaomi_bytes_unit=0x7f0c00c0;
    public static final int xiaomi_external_storage_unavailable=0x7f0c00bf;
    public static final int xiaomi_kilobytes_unit=0x7f0c00c1;
    /**
     * The highest string id, 0x7f0c00c2, is on this line, not on the last line of the class.
     */
    public static final int xiaomi_megabytes_unit=0x7f0c00c2;
    public static final int xiaomi_update_dialog_message=0x7f0c00bd;
    public static final int xiaomi_update_dialog_message_diff=0x7f0c00be;
    public static final int xiaomi_update_dialog_title=0x7f0c00bc;
}
