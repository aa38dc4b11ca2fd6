/*
 * Defines the NAM-2 platform strategy, which logs in with a "login: " prompt and accepts either
 * capitalisation of the password prompt. Privilege handling is unsupported: enable, disable and
 * getPrivLevel each throw CmdSvcException at once. Terminal setup sends only "terminal length 0",
 * and blade-session entry goes through the shared defaultBladeSession helper. Detection sends up
 * to two probe commands.
 */
package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

import java.io.IOException;

class NAM2Platform extends Platform
{
    private LogWrapper log = LogWrapper.instance(this);

    /**
     * Registering here puts this instance into the list that Platform.discover and getPlatform
     * search.
     */
    NAM2Platform()
    {
        super(Env._NAM2Platform);
        _userPrompts = new String[] { "login: " };
        _passPrompts = new String[] { "Password: ", "password: "  };
        register(this);
    }

    /**
     * Protected and unregistered, so subclasses can reuse the prompts without being added to the
     * discovery list.
     */
    protected NAM2Platform(String type){
        super(type);
        _userPrompts = new String[] { "login: " };
        _passPrompts = new String[] { "Password: ", "password: "  };
    }

    public boolean bladeSession(Session session,
                                String cmd,
                                String deviceId,
                                DAARepositoryIf repository,
                                int attempts,
                                Platform initialPlatform)
        throws IOException, CmdSvcException {
        if(Env._trace) log.trace("bladeSession()");
        return defaultBladeSession(session,
                                   cmd,
                                   deviceId,
                                   repository,
                                   attempts,
                                   initialPlatform,
                                   this);
    }

    /**
     * Any caller that needs privilege changes must avoid this platform, because the call always
     * fails before any I/O.
     */
    public boolean enable(Session session,
                          int privLevel,
                          String deviceId,
                          DAARepositoryIf repository,
                          int attempts)
        throws IOException, CmdSvcException
    {
        throw new CmdSvcException("enable() called on NAM platform");
    }

    public void disable(Session session, int previousLevel)
        throws CmdSvcException
    {
        throw new CmdSvcException("disable() called on NAM platform");
    }

    public int getPrivLevel(Session session) throws IOException, CmdSvcException
    {
        throw new CmdSvcException("getPrivLevel() called on NAM platform");
    }

    public void setTerm(Session session)
        throws IOException, CmdSvcException
    {
        if(log == null)System.out.println("log==null");
        if(Env._trace) log.trace("setTerm()");
        session.send("terminal length 0");
    }

    /**
     * The || short-circuits, so "show images" is sent only when the "show autostart" output lacks
     * "etherstats"; a device therefore sees one or two commands.
     */
    public boolean isCurrentPlatform(Session session)
             throws IOException, CmdSvcException
    {
        String[] uniqueCmdResponse1 = { "show autostart", "etherstats" };
        String[] uniqueCmdResponse2 = { "show images", "Device name" };
        if ( testUniqueCmdResponse(session, uniqueCmdResponse1) ||
             testUniqueCmdResponse(session, uniqueCmdResponse2) )
            return true;
        return false;
    }

    public String toString(){
        return Env._NAM2Platform_Desc;
    }
}
