package net.youmi.android.offers.web;

/**
 * Runnable that calls retryLoad on the owner of its poll thread, run on the UI thread, with
 * exceptions swallowed.
 */
final class LoadTask implements Runnable {

    final LoadPollThread thread;

    LoadTask(LoadPollThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        try {
            thread.owner.retryLoad();
        } catch (Throwable t) {
        }
    }
}
