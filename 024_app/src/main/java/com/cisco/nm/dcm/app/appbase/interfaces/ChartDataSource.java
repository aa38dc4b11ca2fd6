/*
 * Declares a chart row cursor that is initialized from an Object and a session, advanced by
 * next(), and read by field name.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;

public interface ChartDataSource
{
    public void  initFromReport(Object rptptr);

    public boolean next() throws Exception;

    public void setLoginSession(LoginSessionBean loginsession); 

    public Object getFieldValue(String fieldname) throws Exception;
}
