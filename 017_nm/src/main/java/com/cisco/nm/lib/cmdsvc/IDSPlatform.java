package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

import java.io.IOException;

/**
 * Intrusion detection sensors: a "login: " prompt and no privilege levels.
 */
class IDSPlatform extends Platform
{
    private LogWrapper log = LogWrapper.instance(this);

    /**
     * Registers the instance, so discover and getPlatform can find it.
     */
    IDSPlatform()
    {
        super(Env._IDSPlatform);
        _userPrompts = new String[] { "login: " };
        _passPrompts = new String[] { "Password: ", "password: " };
        register(this);
    }

    public boolean bladeSession(Session session,
                                String cmd,
                                String deviceId,
                                DAARepositoryIf repository,
                                int attempts,
                                Platform initialPlatform)
        throws IOException, CmdSvcException
    {
        if(Env._trace) log.trace("IDSPlatform.bladeSession()");
        return defaultBladeSession(session, cmd, deviceId, repository, attempts, initialPlatform, this);
    }

    /**
     * This platform has no privilege levels. enable, disable and getPrivLevel always throw.
     */
    public boolean enable(Session session, int privLevel, String deviceId,
                          DAARepositoryIf repository, int attempts)
        throws IOException, CmdSvcException
    {
        throw new CmdSvcException("enable() called on " + this + " platform");
    }

    public void disable(Session session, int previousLevel) throws CmdSvcException
    {
        throw new CmdSvcException("disable() called on " + this + " platform");
    }

    public int getPrivLevel(Session session) throws IOException, CmdSvcException
    {
        throw new CmdSvcException("getPrivLevel() called on " + this + " platform");
    }

    public void setTerm(Session session) throws IOException, CmdSvcException
    {
        session.send("terminal length 0");
    }

    public boolean isCurrentPlatform(Session session) throws IOException, CmdSvcException
    {
        return testUniqueCmdResponse(session, new String[] { "show version", "Intrusion" });
    }

    public String toString(){
        return Env._IDSPlatform_Desc;
    }
}
