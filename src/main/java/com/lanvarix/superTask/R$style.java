package com.lanvarix.superTask;

/**
 * Every style id here carries type byte 0x0b. The 119 fields span entries 0x0000 to 0x0076, which
 * is 0 to 118.
 */
public final class R$style {
    public static final int AlizarinTheme_ActionBarStyle=0x7f0b0068;
    public static final int AmethystTheme_ActionBarStyle=0x7f0b0062;
    /**
     * Being compile-time constants, these can serve as switch case labels as well as arguments to
     * setTheme(int). Code that compares them holds the numbers, not the names.
     */
    public static final int AppTheme=0x7f0b005c;
    /**
     * Letter case after the underscore varies between themes, as in AppTheme_Amethyst against
     * AppTheme_carrot. Field names are case-sensitive and must be written exactly as here.
     */
    public static final int AppTheme_Amethyst=0x7f0b0061;
    public static final int AppTheme_Black=0x7f0b005d;
    public static final int AppTheme_Emerald=0x7f0b005f;
    public static final int AppTheme_alizarin=0x7f0b0067;
    public static final int AppTheme_carrot=0x7f0b0063;
    public static final int AppTheme_sunflower=0x7f0b0065;
    public static final int AppTheme_wetasphalt=0x7f0b0069;
    public static final int BlackTheme_ActionBarStyle=0x7f0b005e;
    public static final int BlackTheme_ActionBar_TitleTextStyle=0x7f0b006b;
    public static final int CalendarCell=0x7f0b006f;
    public static final int CalendarCell_CalendarDate=0x7f0b0071;
    public static final int CalendarCell_DayHeader=0x7f0b0070;
    public static final int CalendarTitle=0x7f0b006e;
    public static final int CarrotTheme_ActionBarStyle=0x7f0b0064;
    public static final int CustomTitlePageIndicator=0x7f0b0072;
    public static final int DialogWindowTitle_Sherlock=0x7f0b0037;
    public static final int DialogWindowTitle_Sherlock_Light=0x7f0b0038;
    public static final int EllipsizedSingleLineTextView=0x7f0b0073;
    public static final int EmeraldTheme_ActionBarStyle=0x7f0b0060;
    public static final int ListEmptyText=0x7f0b0074;
    public static final int PopupWindowAnimation=0x7f0b006d;
    /**
     * These names contain three underscores in a row, and references must repeat them exactly.
     */
    public static final int Sherlock___TextAppearance_Small=0x7f0b004b;
    public static final int Sherlock___Theme=0x7f0b004e;
    public static final int Sherlock___Theme_DarkActionBar=0x7f0b0050;
    public static final int Sherlock___Theme_Dialog=0x7f0b0051;
    public static final int Sherlock___Theme_Light=0x7f0b004f;
    public static final int Sherlock___Widget_ActionBar=0x7f0b0005;
    public static final int Sherlock___Widget_ActionMode=0x7f0b001a;
    public static final int Sherlock___Widget_ActivityChooserView=0x7f0b0022;
    public static final int Sherlock___Widget_Holo_DropDownItem=0x7f0b002d;
    public static final int Sherlock___Widget_Holo_ListView=0x7f0b002a;
    public static final int Sherlock___Widget_Holo_Spinner=0x7f0b0027;
    public static final int SpinnerStyle=0x7f0b0076;
    public static final int SunflowerTheme_ActionBarStyle=0x7f0b0066;
    public static final int TextAppearance_Sherlock_DialogWindowTitle=0x7f0b0049;
    public static final int TextAppearance_Sherlock_Light_DialogWindowTitle=0x7f0b004a;
    public static final int TextAppearance_Sherlock_Light_Small=0x7f0b004d;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large=0x7f0b0044;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small=0x7f0b0046;
    public static final int TextAppearance_Sherlock_Small=0x7f0b004c;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu=0x7f0b0039;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle=0x7f0b003c;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse=0x7f0b003d;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title=0x7f0b003a;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse=0x7f0b003b;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle=0x7f0b0040;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse=0x7f0b0041;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title=0x7f0b003e;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse=0x7f0b003f;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem=0x7f0b0048;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu=0x7f0b0042;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large=0x7f0b0043;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small=0x7f0b0045;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem=0x7f0b0047;
    public static final int TextAppearance_TabPageIndicator=0x7f0b0003;
    /**
     * The lowest style entries, 0x0000 to 0x0004, belong to Widget and the page indicator names.
     * They are not the first entries in name order.
     */
    public static final int Theme_PageIndicatorDefaults=0x7f0b0000;
    /**
     * Resource names that contain dots appear here with underscores. A field name alone does not
     * show whether its resource name used dots or underscores.
     */
    public static final int Theme_Sherlock=0x7f0b0052;
    public static final int Theme_Sherlock_Dialog=0x7f0b005a;
    public static final int Theme_Sherlock_ForceOverflow=0x7f0b0057;
    public static final int Theme_Sherlock_Light=0x7f0b0053;
    public static final int Theme_Sherlock_Light_DarkActionBar=0x7f0b0054;
    public static final int Theme_Sherlock_Light_DarkActionBar_ForceOverflow=0x7f0b0059;
    public static final int Theme_Sherlock_Light_Dialog=0x7f0b005b;
    public static final int Theme_Sherlock_Light_ForceOverflow=0x7f0b0058;
    public static final int Theme_Sherlock_Light_NoActionBar=0x7f0b0056;
    public static final int Theme_Sherlock_NoActionBar=0x7f0b0055;
    public static final int Transparent=0x7f0b0075;
    public static final int WetasphaltTheme_ActionBarStyle=0x7f0b006a;
    public static final int Widget=0x7f0b0001;
    public static final int Widget_IconPageIndicator=0x7f0b0004;
    public static final int Widget_Sherlock_ActionBar=0x7f0b0006;
    public static final int Widget_Sherlock_ActionBar_Solid=0x7f0b0007;
    public static final int Widget_Sherlock_ActionBar_TabBar=0x7f0b000e;
    public static final int Widget_Sherlock_ActionBar_TabText=0x7f0b0011;
    public static final int Widget_Sherlock_ActionBar_TabView=0x7f0b000b;
    public static final int Widget_Sherlock_ActionButton=0x7f0b0014;
    public static final int Widget_Sherlock_ActionButton_CloseMode=0x7f0b0016;
    public static final int Widget_Sherlock_ActionButton_Overflow=0x7f0b0018;
    public static final int Widget_Sherlock_ActionMode=0x7f0b001b;
    public static final int Widget_Sherlock_ActivityChooserView=0x7f0b0023;
    public static final int Widget_Sherlock_Button_Small=0x7f0b0025;
    public static final int Widget_Sherlock_DropDownItem_Spinner=0x7f0b002e;
    public static final int Widget_Sherlock_Light_ActionBar=0x7f0b0008;
    public static final int Widget_Sherlock_Light_ActionBar_Solid=0x7f0b0009;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse=0x7f0b000a;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar=0x7f0b000f;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse=0x7f0b0010;
    public static final int Widget_Sherlock_Light_ActionBar_TabText=0x7f0b0012;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse=0x7f0b0013;
    public static final int Widget_Sherlock_Light_ActionBar_TabView=0x7f0b000c;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse=0x7f0b000d;
    public static final int Widget_Sherlock_Light_ActionButton=0x7f0b0015;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode=0x7f0b0017;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow=0x7f0b0019;
    public static final int Widget_Sherlock_Light_ActionMode=0x7f0b001c;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse=0x7f0b001d;
    public static final int Widget_Sherlock_Light_ActivityChooserView=0x7f0b0024;
    public static final int Widget_Sherlock_Light_Button_Small=0x7f0b0026;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner=0x7f0b002f;
    public static final int Widget_Sherlock_Light_ListPopupWindow=0x7f0b001f;
    public static final int Widget_Sherlock_Light_ListView_DropDown=0x7f0b002c;
    public static final int Widget_Sherlock_Light_PopupMenu=0x7f0b0021;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode=0x7f0b0031;
    public static final int Widget_Sherlock_Light_ProgressBar=0x7f0b0033;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal=0x7f0b0035;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar=0x7f0b0029;
    public static final int Widget_Sherlock_ListPopupWindow=0x7f0b001e;
    public static final int Widget_Sherlock_ListView_DropDown=0x7f0b002b;
    public static final int Widget_Sherlock_PopupMenu=0x7f0b0020;
    public static final int Widget_Sherlock_PopupWindow_ActionMode=0x7f0b0030;
    public static final int Widget_Sherlock_ProgressBar=0x7f0b0032;
    public static final int Widget_Sherlock_ProgressBar_Horizontal=0x7f0b0034;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar=0x7f0b0028;
    public static final int Widget_Sherlock_TextView_SpinnerItem=0x7f0b0036;
    public static final int Widget_TabPageIndicator=0x7f0b0002;
    /**
     * Lowercase names sort after every uppercase one, so this field ends the class even though its
     * id, 0x7f0b006c, lies in the middle of the range.
     */
    public static final int base_activity_animation=0x7f0b006c;
}
