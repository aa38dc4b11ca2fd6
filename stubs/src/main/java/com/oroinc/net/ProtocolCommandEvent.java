/*
 * Stand-in for the ORO NetComponents library, which is not served: the members its callers use,
 * handing on to commons-net, its successor. See README.md, "Stand-ins".
 */
package com.oroinc.net;

import java.util.EventObject;

/** A command sent, with its name and its whole line, or a reply received, with its code. */
public class ProtocolCommandEvent extends EventObject {
    private final String command;
    private final int replyCode;
    private final String message;

    public ProtocolCommandEvent(Object source, String command, String message) {
        super(source);
        this.command = command;
        this.replyCode = 0;
        this.message = message;
    }

    public ProtocolCommandEvent(Object source, int replyCode, String message) {
        super(source);
        this.command = null;
        this.replyCode = replyCode;
        this.message = message;
    }

    public String getCommand() {
        return command;
    }

    public int getReplyCode() {
        return replyCode;
    }

    public boolean isCommand() {
        return command != null;
    }

    public String getMessage() {
        return message;
    }
}
