package com.lanvaza.snapper;

/**
 * Every callback is a no-op, so subclasses override only the events they need.
 */
public class SnapperListener implements Snapper.Listener {
    /**
     * Called when the Snapper is opened.
     *
     * @param sid Session ID.
     */
    @Override
    public void onOpen(String sid) {

    }

    /**
     * Called when a message is received.
     *
     * @param message Received message.
     */
    @Override
    public void onMessage(String message) {

    }

    /**
     * Called when an error is received.
     *
     * @param e Error.
     */
    @Override
    public void onError(Exception e) {

    }

    /**
     * Called when the Snapper is closed.
     */
    @Override
    public void onClose() {

    }
}
