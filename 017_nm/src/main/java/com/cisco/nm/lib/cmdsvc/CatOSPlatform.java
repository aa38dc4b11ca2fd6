package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

import java.io.IOException;

/**
 * Catalyst OS switches: "enable" without levels; the enabled prompt ends in "(enable)".
 */
class CatOSPlatform extends Platform
{
    private LogWrapper log = LogWrapper.instance(this);

    /**
     * Registers the instance, so discover and getPlatform can find it.
     */
    CatOSPlatform()
    {
        super(Env._CatOSPlatform);
        _userPrompts = new String[] { "Username: ", "username: " };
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
        if(Env._trace) log.trace("CatOSPlatform.bladeSession()");
        return defaultBladeSession(session, cmd, deviceId, repository, attempts, initialPlatform, this);
    }

    public boolean enable(Session session, int privLevel, String deviceId,
                          DAARepositoryIf repository, int attempts)
        throws IOException, CmdSvcException
    {
        return defaultEnable(session, "enable", 15, deviceId, repository, attempts, this);
    }

    public void disable(Session session, int previousLevel) throws CmdSvcException
    {
        try{
            session.write("disable" + session.NL);
        }
        catch(IOException e){
            throw new CmdSvcException(e);
        }
        session.tune();
    }

    /** 15 in the enabled mode, 1 otherwise. */
    public int getPrivLevel(Session session) throws IOException, CmdSvcException
    {
        return session._prompt != null && session._prompt.trim().endsWith("(enable)") ? 15 : 1;
    }

    public void setTerm(Session session) throws IOException, CmdSvcException
    {
        session.send("set length 0");
    }

    public boolean isCurrentPlatform(Session session) throws IOException, CmdSvcException
    {
        return testUniqueCmdResponse(session, new String[] { "show version", "NmpSW" });
    }

    public String toString(){
        return Env._CatOSPlatform_Desc;
    }
}
