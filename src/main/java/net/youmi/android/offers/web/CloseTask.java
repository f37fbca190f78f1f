package net.youmi.android.offers.web;

/**
 * Runnable posted to the UI thread on close; it tells the owner's listener that the layout closed
 * and ignores any exception.
 */
final class CloseTask implements Runnable {

    final SpotWebLayout owner;

    CloseTask(SpotWebLayout webLayout) {
        owner = webLayout;
    }

    @Override
    public final void run() {
        try {
            owner.listener.onLayoutClosed(owner.getContext(), owner);
        } catch (Throwable t) {
        }
    }
}
