package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

/**
 * A state of the AuthStateMachine. process() talks to the device and returns the next state; the
 * machine stops at Succeeded or Failed.
 */
abstract class AuthState
{
    final String _name;
    protected LogWrapper log;

    AuthState(String name)
    {
        _name = name;
    }

    abstract AuthState process(AuthData data) throws CmdSvcException, AuthException;

    /** Counts a failed attempt; true once no attempt is left. */
    boolean incrementTriesExceeded(AuthData data)
    {
        data._tries++;
        return data._tries >= data._maxAttempts;
    }

    /**
     * After output the states did not expect: reads what is left and learns the prompt again, so
     * the session can go on where the device now is.
     */
    void cleanUpSession(AuthData data)
    {
        try
        {
            data._session.flushStream();
            data._session.tune();
        }
        catch (Exception e)
        {
            if (Env._dbg)
                log.printStackTrace(e);
        }
    }

    /** A DAA for the log, its value left out. */
    static String DAAtoString(DAA daa)
    {
        return daa == null ? "null" : "DAA(" + daa._deviceID + "," + daa._type + "," + daa._usageState + ")";
    }

    public String toString()
    {
        return _name;
    }

    static final AuthState Connected = new AuthStateConnected("Connected");
    static final AuthState AskUser = new AuthStateAskUser("AskUser");
    static final AuthState AskPass = new AuthStateAskPass("AskPass");
    static final AuthState Verify = new AuthStateVerify("Verify");
    static final AuthState Succeeded = new AuthStateEnd("Succeeded");
    static final AuthState Failed = new AuthStateEnd("Failed");
}
