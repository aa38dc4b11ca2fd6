package com.cisco.nm.dcm.cs.framework.sys.secmgr;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.cisco.nm.dcm.cs.framework.net.radius.Authenticator;
import com.cisco.nm.dcm.cs.framework.net.radius.RadiusEncodingException;
import com.cisco.nm.dcm.cs.framework.net.radius.RadiusException;
import com.cisco.nm.dcm.cs.framework.net.radius.UserPasswordAttribute;

/**
 * How a password travels from a client to the server: hidden the way RADIUS hides a
 * User-Password attribute, with a secret both sides share and an authenticator made from the
 * user name.
 */
public class SecUtil {

    static final String SHARED_SECRET = "dcm-secmgr";

    /** The authenticator both sides derive from the user name: its MD5 digest. */
    static Authenticator authenticator(String user) throws RadiusEncodingException {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return new Authenticator(md.digest(user.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException ex) {
            throw new RadiusEncodingException("MD5 is not available: " + ex.getMessage());
        }
    }

    /** The password that SecClient.authData hid for this user. */
    public static String decodePassword(byte[] authData, String user) throws RadiusException {
        return new UserPasswordAttribute(authData).getPassword(authenticator(user), SHARED_SECRET);
    }
}
