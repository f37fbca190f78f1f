package com.lanvarix.superTask;

public final class R$menu {
    /**
     * Type byte 0x0e, with entries 0 to 2, one per field.
     */
    public static final int task_list_edit_menu=0x7f0e0000;
    public static final int task_menu=0x7f0e0001;
    public static final int tasklist_menu=0x7f0e0002;
}
