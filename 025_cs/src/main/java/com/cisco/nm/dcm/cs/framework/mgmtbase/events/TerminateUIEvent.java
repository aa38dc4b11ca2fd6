package com.cisco.nm.dcm.cs.framework.mgmtbase.events;

import java.io.Serializable;

/**
 * Tells a user interface session that the server ended it; the payload of a "Terminate_UI" event.
 */
public class TerminateUIEvent {

    public static class Response implements Serializable {
        private static final long serialVersionUID = 1L;

        public String sessionId;

        public Response(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
