/*
 * Keeps at most one active LoadPollThread for an AdWebLayout: start stops the current thread and
 * launches a new one, and stop halts it and drops it. Both are synchronized so they do not race
 * over the thread field. A stopped thread exits after its current sleep.
 */
package net.youmi.android.offers.web;

/**
 * 广告加载轮询线程的控制器
 */
public final class LoadThreadController {

    LoadPollThread thread;

    private AdWebLayout owner;

    /**
     * 轮训线程控制器构造函数
     */
    public LoadThreadController(AdWebLayout owner) {
        this.owner = owner;
    }

    public final synchronized void stop() {
        if (thread == null)
            return;
        thread.stopPolling();
        thread = null;
    }

    public final synchronized void start() {
        try {
            if (thread != null) {
                // 停止上一条线程
                thread.stopPolling();
            }
            thread = new LoadPollThread(owner);
            thread.start();
        } catch (Throwable t) {
        }
    }

}
