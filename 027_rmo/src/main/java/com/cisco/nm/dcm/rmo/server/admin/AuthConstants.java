package com.cisco.nm.dcm.rmo.server.admin;

/**
 * Names of the authentication settings that an organization holds for its users.
 */
public interface AuthConstants {

    /** Attribute of the organization naming how its users are authenticated. */
    public static final String AUTH_KEY = "authentication";

    /** The value of AUTH_KEY for passwords checked by the server itself. */
    public static final String AUTH_LOCAL = "local";
}
