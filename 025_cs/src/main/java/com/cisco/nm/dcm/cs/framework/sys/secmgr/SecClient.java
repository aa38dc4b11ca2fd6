package com.cisco.nm.dcm.cs.framework.sys.secmgr;

import com.cisco.nm.dcm.cs.framework.net.radius.RadiusException;
import com.cisco.nm.dcm.cs.framework.net.radius.UserPasswordAttribute;

/**
 * The client side of a login or password change: hides the password for the server.
 */
public class SecClient {

    /** The password hidden for the user, as SecUtil.decodePassword reads it back. */
    public byte[] authData(String user, String password) throws RadiusException {
        return new UserPasswordAttribute(password, SecUtil.authenticator(user), SecUtil.SHARED_SECRET).getBytes();
    }
}
