/*
 * Plain holder for one message: its text, a help ID and a relative help URL.
 */
package com.cisco.nm.xms.xdi.lib.msghandler;

public class Message {
    public String msg;
    public String helpID;
    public String relativeHelpUrl;

}
