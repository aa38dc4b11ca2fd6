package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import java.io.IOException;

/**
 * Entered when no more prompts for credentials come: learns the new prompt, and for an enable
 * checks that the device is now at the privilege level asked for.
 */
class AuthStateVerify extends AuthState
{
    AuthStateVerify(String name)
    {
        super(name);
        log = LogWrapper.instance(this);
    }

    AuthState process(AuthData data) throws CmdSvcException, AuthException
    {
        if (Env._dbg) log.debug("AuthStateVerify.process()");
        data._session.tune();
        if (!data._isEnable)
            return AuthState.Succeeded;
        int level;
        try
        {
            level = data._targetPlatform.getPrivLevel(data._session);
        }
        catch (IOException e)
        {
            throw new CmdSvcException(e);
        }
        if (level >= data._privLevel)
            return AuthState.Succeeded;
        if (Env._dbg) log.debug("Privilege level " + level + " after enable, " + data._privLevel + " asked for");
        return incrementTriesExceeded(data) ? AuthState.Failed : AuthState.Connected;
    }
}
