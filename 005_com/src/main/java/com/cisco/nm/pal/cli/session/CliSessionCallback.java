package com.cisco.nm.pal.cli.session;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.util.types.Value;

/**
 * Callback that can be registered on a CliSession to be notified of success or failure of an asynchronous
 * operation.
 */
public interface CliSessionCallback {

    /**
     * Gets called back on a successful start, if one was requested in the beginning.
     */
    void sessionStartSuccess();

    /**
     * Gets called back on a successful stop, if one was requested in the beginning.
     */
    void sessionStopSuccess();

    /**
     * Gets called back on a successful connect, if one was requested in the beginning.
     */
    void sessionConnectSuccess();

    /**
     * Gets called back on a successful teardown, if one was requested in the beginning.
     */
    void sessionTeardownSuccess();

    /**
     * Gets called back on a successful disconnect, if one was requested in the beginning.
     */
    void sessionDisconnectSuccess();

    /**
     * Gets called back on a successful runCommandAsync.
     *
     * @param result The result returned
     */
    void sessionRunCommandSuccess(Value result);

    /**
     * Gets called back on a failure of one of the initiated async methods.
     *
     * @param e The CliException that caused the failure.
     */
    void sessionFailure(CliException e);
}
