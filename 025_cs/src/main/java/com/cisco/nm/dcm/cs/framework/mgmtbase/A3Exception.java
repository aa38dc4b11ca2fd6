/*
 * Groups authentication and authorization failures under A3Exception, a ModelException subtype, so
 * one catch covers them all. Each nested subclass only builds a message from its arguments and
 * passes it up; none keeps the login, reason, node id or command as a field.
 */
package com.cisco.nm.dcm.cs.framework.mgmtbase;

import com.cisco.nm.dcm.cs.framework.base.ModelException;

/**
 * Base class for Authorization and Authentication excceptions.
 */
public class A3Exception
    extends ModelException {
    public A3Exception(String msg) {
        super(msg);
    }

    public A3Exception(String msg, Throwable cause) {
        super(msg, cause);
    }

    public static class PasswordCheckFailure
        extends A3Exception {
        public PasswordCheckFailure(String login, String reason) {
            super("Failed in password checking for " + login + ", reason=" + reason);
        }

        public PasswordCheckFailure(String reason) {
            super("Failed in password checking, reason=" + reason);
        }
    }

    public static class UnknownUser
        extends A3Exception {
        public UnknownUser(String login) {
            super("Unknown user " + login);
        }
    }

    public static class PasswordExpiration
        extends A3Exception {
        public PasswordExpiration(String login) {
            super("Unknown user " + login);
        }
    }

    public static class AccessCheckFailure
        extends A3Exception {
        /**
         * Only the message text keeps these values: for login bob, command set and node n1 the
         * text starts with "User bob" and ends with "on this object n1".
         */
        public AccessCheckFailure(String nodeId, String cmd, String login) {
            super("User " + login + " don't have permission to execute "
                  + cmd + " on this object " + nodeId);
        }

        public AccessCheckFailure(String msg) {
            super(msg);
        }
    }
}
