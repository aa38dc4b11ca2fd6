/*
 * Enumerates three result values: full success, partial success and failure.
 */
package com.cisco.nm.pal.cli.transport.ssh2;

public enum AuthenticationResult
{
    SUCCESS,
    PARTIAL_SUCCESS,
    FAILURE
}
