package com.cisco.nm.pal.cli.session;

/**
 * Interface for an object that has a session ID and description.
 */
public interface CliSessionDescription {
    /**
     * Get the session ID.
     *
     * @return the session ID
     */
    long getSessionId();

    /**
     * Get the session description.
     *
     * @return the session description
     */
    String getSessionDescription();
}
