package com.cisco.nm.dcm.wsa.vt;

/**
 * The session of a web-service client: the id that login hands out and every later call sends
 * back, as a map with the key <code>sid</code>.
 */
public class SessionToken {

    private String sid;

    public String getSid() { return sid; }

    public void setSid(String sid) { this.sid = sid; }
}
