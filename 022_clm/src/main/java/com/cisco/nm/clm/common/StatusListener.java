package com.cisco.nm.clm.common;

/**
 * Callback that gets a text message together with the Status it describes.
 */
public interface StatusListener {
    /**
     * Called when there is a status to be reported
     *
     * @param msg the message composed in text
     * @param s the Status object
     */
    public void onStatus(String msg, Status s);
}
