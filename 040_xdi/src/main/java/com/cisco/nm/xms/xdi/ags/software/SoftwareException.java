/*
 * Checked exception that carries a Message object, an optional message code and a criticality
 * taken from the FATAL to DEBUG constants.
 */
package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.xms.xdi.lib.msghandler.Message;

/**
 * Class file for any exception that is generated in the software area of
 * implementation.
 */

public class SoftwareException extends Exception {

    private String msgCode;

    private Message message;

    /**
     * Defaults to ERROR when a constructor does not set it.
     */
    private short criticality = 2;

    public static final short FATAL = 1;

    public static final short ERROR = 2;

    public static final short WARNING = 3;

    public static final short INFO = 4;

    public static final short DEBUG = 5;

    /**
     * No message text is passed to Exception, so getMessage returns null; the message code also
     * stays null here.
     */
    public SoftwareException(Message msg) {
        message = msg;
    }

    public SoftwareException(String msgCode, Message msg) {
        this.msgCode = msgCode;
        message = msg;
    }

    public SoftwareException(String msgCode, Message msg, short criticality) {
        this.msgCode = msgCode;
        message = msg;
        this.criticality = criticality;
    }

    public String getMessageCode() {
        return msgCode;
    }

    public Message getMessageObject() {
        return message;
    }

    public short getCriticalityOfError() {
        return criticality;
    }
}
