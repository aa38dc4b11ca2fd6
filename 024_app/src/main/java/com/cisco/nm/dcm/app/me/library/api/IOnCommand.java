/*
 * Callback that receives a named command together with the element it targets and any data.
 */
package com.cisco.nm.dcm.app.me.library.api;

public interface IOnCommand {
    public void onCommand(String command, String element, Object data);
}
