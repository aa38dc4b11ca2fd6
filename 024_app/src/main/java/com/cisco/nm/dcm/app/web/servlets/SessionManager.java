package com.cisco.nm.dcm.app.web.servlets;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;

import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;

/**
* Logs out an active LoginSessionBean when it is removed from or replaced
* in the HTTP session, so its resources can be released.
*
*/
public class SessionManager implements HttpSessionAttributeListener {

    public void attributeAdded(HttpSessionBindingEvent event) {
    }

    public void attributeRemoved(HttpSessionBindingEvent event) {
	Object val=event.getValue();
	if (val instanceof LoginSessionBean)
	    clearLogin((LoginSessionBean)val);
    }

    public void attributeReplaced(HttpSessionBindingEvent event) {
	Object val=event.getValue();
	if (val instanceof LoginSessionBean)
	    clearLogin((LoginSessionBean)val);
    }

    public void clearLogin(LoginSessionBean lb) {
        if (lb!=null && lb.getState()==1) {
            try {
		lb.logout();
	    } catch (Throwable t) {
		//some kind of problem -- but not really serious if we continue on.
		System.out.println("Problem clearing idled user: "+t);
	    }
        }
    }
    
}
