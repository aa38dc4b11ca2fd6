package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

import java.io.IOException;

/**
 * A Linux host: its shell behind a "login: " prompt.
 */
class LinuxPlatform extends Platform
{
    private LogWrapper log = LogWrapper.instance(this);

    /**
     * Registers the instance, so discover and getPlatform can find it.
     */
    LinuxPlatform()
    {
        super(Env._LinuxPlatform);
        _userPrompts = new String[] { "login: " };
        _passPrompts = new String[] { "Password: ", "password: " };
        register(this);
    }

    /**
     * For hosts whose shell logs in the same way (SolarisPlatform). It does not register the
     * instance.
     */
    protected LinuxPlatform(String type)
    {
        super(type);
        _userPrompts = new String[] { "login: " };
        _passPrompts = new String[] { "Password: ", "password: " };
    }

    public boolean bladeSession(Session session,
                                String cmd,
                                String deviceId,
                                DAARepositoryIf repository,
                                int attempts,
                                Platform initialPlatform)
        throws IOException, CmdSvcException
    {
        if(Env._trace) log.trace("LinuxPlatform.bladeSession()");
        return defaultBladeSession(session, cmd, deviceId, repository, attempts, initialPlatform, this);
    }

    /**
     * Enable is "su" with the enable password; the superuser counts as level 15, any other user
     * as 1.
     */
    public boolean enable(Session session, int privLevel, String deviceId,
                          DAARepositoryIf repository, int attempts)
        throws IOException, CmdSvcException
    {
        return defaultEnable(session, "su", 15, deviceId, repository, attempts, this);
    }

    public void disable(Session session, int previousLevel) throws CmdSvcException
    {
        try{
            session.write("exit" + session.NL);
        }
        catch(IOException e){
            throw new CmdSvcException(e);
        }
        session.tune();
    }

    public int getPrivLevel(Session session) throws IOException, CmdSvcException
    {
        return session.send("id").indexOf("uid=0(") != -1 ? 15 : 1;
    }

    /**
     * Nothing to set: a shell neither pages nor wraps output.
     */
    public void setTerm(Session session) throws IOException, CmdSvcException
    {
        if(Env._trace) log.trace("setTerm()");
    }

    public boolean isCurrentPlatform(Session session) throws IOException, CmdSvcException
    {
        return testUniqueCmdResponse(session, new String[] { "uname", "Linux" });
    }

    public String toString(){
        return Env._LinuxPlatform_Desc;
    }
}
