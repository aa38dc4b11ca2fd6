/*
 * Controls a wait cursor: it turns it on or off, queries it, clears its state or keeps it on
 * indefinitely.
 */
package com.cisco.nm.dcm.app.me.library.api;

public interface IWaitCursor {
    public void setWaitCursor(boolean on);
    public boolean isCursorWaiting();
    public void clearWaitCursorState();
    public void setWaitCursorInfinitely();
}
