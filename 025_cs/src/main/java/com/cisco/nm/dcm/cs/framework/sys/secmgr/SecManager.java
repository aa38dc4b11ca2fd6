package com.cisco.nm.dcm.cs.framework.sys.secmgr;

import javax.naming.NamingException;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.ModelObject;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.A3Exception;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.events.UserAuthenticationEvent;
import com.cisco.nm.dcm.cs.platform.doe.DOE;

/**
 * The security manager: hands each user authentication request ("sm_userauth") to the object
 * of the user it names, /dcm/org/&lt;org&gt;/user/&lt;user&gt;, which checks the password; a password
 * expiry check goes to the user node the request carries.
 */
public class SecManager {

    private static final SecManager instance = new SecManager();

    public static SecManager getInstance() {
        return instance;
    }

    /** The user's object answers the request; an unknown user gets a response carrying the error. */
    public DOE.Event userAuthenticate(DOE.Event req) throws ModelException {
        SecInfo user = (SecInfo) req.userData();
        UserAuthenticationEvent.Request request = (UserAuthenticationEvent.Request) req.payload();
        // The password expiry check is asked as the system user, for the user node it names.
        String userNode = request.hasPasswordExpired ? request.userNode
            : "/dcm/org/" + user.getOrg() + "/user/" + user.getUser();
        ModelObject userObj;
        try {
            userObj = NamingServices.getInstance().lookup(userNode);
        } catch (NamingException ex) {
            userObj = null;
        }
        if (userObj == null) {
            UserAuthenticationEvent.Response resp = new UserAuthenticationEvent.Response();
            resp.ex = new A3Exception.UnknownUser(user.getLogin());
            DOE.Event respEv = new DOE.Event(null, null, resp);
            respEv.userData(user);
            return respEv;
        }
        return userObj.callback(req);
    }
}
