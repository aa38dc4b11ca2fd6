package com.cisco.nm.uii.taglib.framework;

import org.apache.struts.action.ActionError;

/**
 * An error that a UII tag or report queues on the request for the page's errors tag; its key
 * names a message of the application's resources.
 */
public class UIIActionError extends ActionError {

    public UIIActionError(String key) {
        super(key);
    }

    public UIIActionError(String key, Object value0) {
        super(key, value0);
    }
}
