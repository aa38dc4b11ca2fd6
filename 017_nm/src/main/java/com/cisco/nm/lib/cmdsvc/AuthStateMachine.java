package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import java.io.IOException;

/**
 * Runs an authentication from AuthState.Connected, which sends the command, through the states
 * the device's prompts lead to, until it has succeeded or failed. Meanwhile the session captures
 * what the device sends.
 */
class AuthStateMachine
{
    private static final AuthStateMachine _Instance = new AuthStateMachine();
    private LogWrapper log = LogWrapper.instance(this);

    static AuthStateMachine instance()
    {
        return _Instance;
    }

    boolean cycle(AuthData data) throws IOException, CmdSvcException, AuthException
    {
        // The states look for the device's prompts in what the session captures meanwhile.
        Session session = data._session;
        session._buffer.setLength(0);
        session._capture = true;
        try
        {
            AuthState state = AuthState.Connected;
            while (state != AuthState.Succeeded && state != AuthState.Failed)
            {
                if (Env._dbg) log.debug("Authentication state " + state);
                state = state.process(data);
            }
            return state == AuthState.Succeeded;
        }
        finally
        {
            session._capture = false;
            session._buffer.setLength(0);
        }
    }
}
