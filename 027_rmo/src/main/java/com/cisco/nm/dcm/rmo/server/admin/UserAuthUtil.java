package com.cisco.nm.dcm.rmo.server.admin;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.A3Exception;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SecUtil;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.Sha1;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.events.UserAuthenticationEvent;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import javax.naming.NamingException;

/**
 * Checks a user's login against the authentication its organization is set to.
 */
public class UserAuthUtil implements AuthConstants {

    /**
     * The settings of the user's organization, the node two levels above the user
     * (/dcm/org/&lt;org&gt;/user/&lt;user&gt;).
     */
    public static DataSet getOrgAuthentication(RMOUser user) throws ModelException {
        String orgId = MgmtTreeUtil.getParentId(user.getId(), 2);
        try {
            DataSet ds = ((RMOBase) NamingServices.getInstance().lookup(orgId)).getMgmtData().getCurrentDataSet();
            return (ds != null) ? ds : new DataSet();
        } catch (NamingException ex) {
            throw new ModelException("Cannot find the organization " + orgId, ex);
        }
    }

    /**
     * Local authentication compares the SHA-1 of the password the request carries (hidden by
     * SecClient for the user's name; none is an empty password) with the user's stored one.
     * The server reaches no external authentication server, so an organization set to one
     * refuses the login.
     */
    public static void userAuth(UserAuthenticationEvent.Request req, SecInfo userInfo, RMOUser user)
            throws Exception {
        String auth = (String) getOrgAuthentication(user).get(AUTH_KEY);
        if (auth != null && !auth.equalsIgnoreCase(AUTH_LOCAL)) {
            throw new A3Exception("Authentication server " + auth + " is not reachable for " + userInfo.getLogin());
        }
        String password = (req.authData == null) ? "" : SecUtil.decodePassword(req.authData, user.getUserId());
        if (!user.getSha1Pwd().equals(Sha1.get(password))) {
            throw new A3Exception.PasswordCheckFailure(userInfo.getLogin(), "Invalid password.");
        }
    }
}
