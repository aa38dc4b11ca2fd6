/*
 * Base for the datatype components: it holds the ID and stores the object as a request attribute
 * under that ID.
 */
package com.cisco.nm.uii.taglib.datatype;

import javax.servlet.http.HttpServletRequest;

public class UIIProgrammableComponent {
    protected String _strID = "";

    public String getId() {
        return _strID;
    }

    public void setId(String strID) {
        _strID = strID;
    }

    public void attachTo(HttpServletRequest httpServletRequest) {
        httpServletRequest.setAttribute(_strID, this);
    }
}
