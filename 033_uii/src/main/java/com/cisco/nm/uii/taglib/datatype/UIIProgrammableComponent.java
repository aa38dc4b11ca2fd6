/*
 * Base holder for an ID string that starts empty; attachTo publishes the object as a request
 * attribute named by that ID.
 */
package com.cisco.nm.uii.taglib.datatype;

import javax.servlet.http.HttpServletRequest;

public class
UIIProgrammableComponent
{
    //*****************************************************************
    // Method(s)
    //*****************************************************************

    protected String _strID = "";

    public String
    getId()
    {
        return _strID;
    }

    public void
    setId(
        String  strID)
    {
        this._strID = strID;
    }

    public void
    attachTo(
        HttpServletRequest  httpServletRequest)
    {
        // A second component attached with the same ID replaces this one on the request.
        httpServletRequest.setAttribute( _strID, this );
    }
}
