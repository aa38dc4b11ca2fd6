/*
 * Callback for left-button single and double clicks, each given the event source and associated
 * data.
 */
package com.cisco.nm.dcm.app.me.library.api;

public interface IMouseOperation {
    public void onLBtnClicked(Object source, Object data);
    abstract public void onLBtnDblClicked(Object source, Object data);
}
