package com.cisco.nm.dcm.cs.framework.mgmtbase.events;

import java.io.Serializable;

/**
 * A status message for the user's session, sent as the payload of a "Msg Display" event.
 */
public class MsgDisplayEvent {

    public static class Response implements Serializable {
        private static final long serialVersionUID = 1L;

        public String msg;

        public Response(String msg) {
            this.msg = msg;
        }
    }
}
