/*
 * Stand-in for the HTML adaptor of the JMX toolkit (com.sun.jdmk.comm, not served by a registry):
 * a plain HTML view of the MBean server over the JDK's HTTP server. See README.md, "Stand-ins".
 */
package com.sun.jdmk.comm;

/**
 * Stand-in for JDMK's login of the HTML adaptor (not served by a registry): a user name and its
 * password that HtmlAdaptorServer accepts over HTTP basic authentication.
 */
public class AuthInfo {
    private final String login;
    private final String password;

    public AuthInfo(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
