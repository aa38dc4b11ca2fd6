package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

import java.io.IOException;

/**
 * The Itasca service blade, reached by a blade session from its chassis: a "login: " prompt, no
 * privilege levels, and two "exit"s to leave (CmdSvc.enterBladeSession).
 */
public class ItascaPlatform extends Platform
{
    private LogWrapper log = LogWrapper.instance(this);

    ItascaPlatform()
    {
        super("ItascaPlatform");
        _userPrompts = new String[] { "login: " };
        _passPrompts = new String[] { "Password: ", "password: " };
        register(this);
    }

    public boolean bladeSession(Session session, String cmd, String deviceId,
                                DAARepositoryIf repository, int attempts, Platform initialPlatform)
        throws IOException, CmdSvcException
    {
        if(Env._trace) log.trace("ItascaPlatform.bladeSession()");
        return defaultBladeSession(session, cmd, deviceId, repository, attempts, initialPlatform, this);
    }

    public boolean enable(Session session, int privLevel, String deviceId,
                          DAARepositoryIf repository, int attempts)
        throws IOException, CmdSvcException
    {
        throw new CmdSvcException("enable() called on Itasca platform");
    }

    public void disable(Session session, int previousLevel) throws CmdSvcException
    {
        throw new CmdSvcException("disable() called on Itasca platform");
    }

    public int getPrivLevel(Session session) throws IOException, CmdSvcException
    {
        throw new CmdSvcException("getPrivLevel() called on Itasca platform");
    }

    public void setTerm(Session session) throws IOException, CmdSvcException
    {
        if(Env._trace) log.trace("ItascaPlatform.setTerm()");
    }

    public boolean isCurrentPlatform(Session session) throws IOException, CmdSvcException
    {
        return testUniqueCmdResponse(session, new String[] { "show version", "Itasca" });
    }

    public String toString(){
        return "Itasca";
    }
}
