package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * This class contains the server version and server build number information.
 */

public class Version implements Serializable {
    /**
     * Both values are null until set.
     */
    private String m_server_version = null;
    private String m_server_build = null;

    /**
     * Returns the server version
     * @return String
     */
    public String getServerVersion() {
        return m_server_version;
    }

    /**
     * Set the server version
     * @param server_version
     */
    public void setServerVersion(String server_version) {
        m_server_version = server_version;
    }

    /**
     * Returns the server build number
     * @return String
     */
    public String getServerBuildNumber() {
        return m_server_build;
    }

    /**
     * Set the server build number
     * @param server_build
     */
    public void setServerBuildNumber(String server_build) {
        m_server_build = server_build;
    }
}
