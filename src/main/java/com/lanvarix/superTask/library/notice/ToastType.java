/*
 * Notice kinds; CustomToast gives each one its own background colour.
 */
package com.lanvarix.superTask.library.notice;

/**
 * Kind of a notice; it picks the notice's background colour.
 */
public enum ToastType {
    SUCCESS, INFO, ERROR, WARNING, NORMAL
}
