package com.cisco.nm.dcm.cs.framework.sys.secmgr;

/**
 * The server's own users: the system user that internal tasks run as, and the root (default
 * administrator) user that creates the initial objects.
 */
public class SystemUser {

    private static final String NAME = "Management Task";
    private static final String ROOT_NAME = "admin";
    private static final String DEFAULT_ORG = "Default";

    /** The name the system user is shown and logged under. */
    public static String getName() {
        return NAME;
    }

    /** The user name the system user logs in with. */
    public static String getLoginName() {
        return NAME;
    }

    /** The user name of the default administrator. */
    public static String getRootName() {
        return ROOT_NAME;
    }

    /** True for the system user's login, with or without its "@Default" organization. */
    public static boolean isSystemLogin(String login) {
        return NAME.equals(login) || (NAME + "@" + DEFAULT_ORG).equals(login);
    }
}
