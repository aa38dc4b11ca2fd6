/*
 * Declares integer loader status codes and an updateStatus callback that takes one of them with an
 * int pct and a message.
 */
package com.cisco.nm.dice.loader;

public interface ProgressIf {

    /**
     * Zero is the only failure code; the others count upward from connecting through software
     * update to completion.
     */
    int LDR_LOGIN_FAILED = 0;

    int LDR_CONNECTING_TO_DEVICE = 1;

    int LDR_CONNECT_DEVICE_OK = 2;

    int LDR_SW_MATCHED = 3;

    int LDR_UPDATING_SW = 4;

    int LDR_UPDATING_SW_DONE = 5;

    int LDR_INITING_SW = 6;

    int LDR_PROGRESS_ALL_DONE = 7;

    void updateStatus(int code, int pct, String msg);

}
