package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

import java.io.IOException;

/**
 * A device whose platform is not known: it answers the common login prompts, and discover()
 * ends with it when no other platform matches, as it is registered last.
 */
class UnknownPlatform extends Platform
{
    private LogWrapper log = LogWrapper.instance(this);

    UnknownPlatform()
    {
        super(Env._UnknownPlatform);
        _userPrompts = new String[] { "Username: ", "username: ", "login: " };
        _passPrompts = new String[] { "Password: ", "password: " };
        register(this);
    }

    public boolean bladeSession(Session session, String cmd, String deviceId,
                                DAARepositoryIf repository, int attempts, Platform initialPlatform)
        throws IOException, CmdSvcException
    {
        return defaultBladeSession(session, cmd, deviceId, repository, attempts, initialPlatform, this);
    }

    public boolean enable(Session session, int privLevel, String deviceId,
                          DAARepositoryIf repository, int attempts)
        throws IOException, CmdSvcException
    {
        return defaultEnable(session, "enable", privLevel, deviceId, repository, attempts, this);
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

    /** 15 when the prompt ends in '#', the privileged prompt of most devices, else 1. */
    public int getPrivLevel(Session session) throws IOException, CmdSvcException
    {
        return session._prompt != null && session._prompt.trim().endsWith("#") ? 15 : 1;
    }

    public void setTerm(Session session) throws IOException, CmdSvcException
    {
        if(Env._trace) log.trace("UnknownPlatform.setTerm()");
    }

    public boolean isCurrentPlatform(Session session)
    {
        return true;
    }

    public String toString(){
        return Env._UnknownPlatform_Desc;
    }
}
