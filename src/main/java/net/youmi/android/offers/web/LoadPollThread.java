/*
 * Background thread that posts a LoadTask to the UI thread every 20 seconds until the owner
 * reports loaded or stopPolling is called; each task calls owner.retryLoad. The first post happens
 * right after start, and a stop or a finished load is only seen after the current sleep ends.
 */
package net.youmi.android.offers.web;

import net.youmi.android.util.thread.ThreadDispatcher;

/**
 * 广告加载轮询线程
 */
public final class LoadPollThread extends Thread {

    /**
     * Volatile because stopPolling is called from another thread.
     */
    private volatile boolean running = true;

    AdWebLayout owner;

    /**
     * 轮训状态监察线程构造函数
     */
    public LoadPollThread(AdWebLayout owner) {
        this.owner = owner;
    }

    public final void stopPolling() {
        try {

            running = false;
        } catch (Throwable t) {

        }
    }

    @Override
    public final void run() {
        try {
            if (owner == null)
                return;
            // Both conditions are checked once per cycle, before each post.
            while (!owner.isLoaded() && running) {
                // 当前线程还没有拿到数据为止
                // 就一直loading
                ThreadDispatcher.getInstance().runOnUiThread(new LoadTask(this));
                try {
                    // 20s
                    Thread.sleep(20 * 1000);
                } catch (Throwable t) {
                }
            }
        } catch (Throwable t) {
        }
        // 结束后重置状态
        running = false;
    }
}
