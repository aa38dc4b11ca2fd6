/*
 * Callback that receives the session, the object type and the id of a changed object.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

public interface ObjectChangeListener
{
    public void objectChanged(com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean loginsession, int objecttype, String objid);
}
