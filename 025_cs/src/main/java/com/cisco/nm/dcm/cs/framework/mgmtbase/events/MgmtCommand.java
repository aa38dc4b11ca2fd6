package com.cisco.nm.dcm.cs.framework.mgmtbase.events;

import com.cisco.nm.dcm.cs.framework.sys.acmgr.Permission;

/**
 * What the management commands need: the permission a command asks of its user when the
 * metadata names none, and how long a requestor waits for the reply.
 */
public class MgmtCommand {

    /** The command that asks for the user's permission on an object. */
    public static final String GET_PERMISSION = "get permission";

    /** True for the commands that query permissions rather than act on the object. */
    public static boolean isPermissionCmd(String cmd) {
        return GET_PERMISSION.equals(cmd);
    }

    /**
     * The permission a command needs, by its first word: showing is a query, creating and
     * deleting need those permissions, and every other command modifies the object.
     */
    public static int getPermission(String cmd) {
        String verb = cmd == null ? "" : cmd.trim();
        int sp = verb.indexOf(' ');
        if (sp > 0)
            verb = verb.substring(0, sp);
        if (verb.equals("show") || verb.equals("get") || verb.equals("cd")
            || verb.equals("getMetaData") || verb.equals("ping") || verb.equals("list"))
            return Permission.QUERY;
        if (verb.equals("create") || verb.equals("add"))
            return Permission.CREATE;
        if (verb.equals("delete") || verb.equals("remove"))
            return Permission.DELETE;
        return Permission.CONFIGURE;
    }

    /** Milliseconds a requestor waits for the reply (system property DOE_TIMEOUT, 30 s). */
    public static int getTimeout(String cmd) {
        return Integer.getInteger("DOE_TIMEOUT", 30000).intValue();
    }
}
