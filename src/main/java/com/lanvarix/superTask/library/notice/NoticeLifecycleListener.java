/*
 * Callbacks for when a notice is displayed and removed.
 */
package com.lanvarix.superTask.library.notice;

public interface NoticeLifecycleListener {
    void onDisplayed();

    void onRemoved();
}
