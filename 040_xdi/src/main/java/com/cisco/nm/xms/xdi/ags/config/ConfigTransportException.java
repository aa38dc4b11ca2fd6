/*
 * Checked exception that can carry a Message, reusing its msg as detail text; the no-argument form
 * leaves message null.
 */
package com.cisco.nm.xms.xdi.ags.config;

import com.cisco.nm.xms.xdi.lib.msghandler.Message;

public class ConfigTransportException extends Exception {

    public ConfigTransportException() { }
    public ConfigTransportException(Message m) {
        super(m.msg);
        message = m;
    }
    public Message message;
}
