package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

import java.io.IOException;

/**
 * PIX firewalls: "enable", and the level shown by "show curpriv".
 */
class PIXOSPlatform extends Platform
{
    private LogWrapper log = LogWrapper.instance(this);

    /**
     * Registers the instance, so discover and getPlatform can find it.
     */
    PIXOSPlatform()
    {
        super(Env._PIXOSPlatform);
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
        if(Env._trace) log.trace("PIXOSPlatform.bladeSession()");
        return defaultBladeSession(session, cmd, deviceId, repository, attempts, initialPlatform, this);
    }

    public boolean enable(Session session, int privLevel, String deviceId,
                          DAARepositoryIf repository, int attempts)
        throws IOException, CmdSvcException
    {
        if((privLevel < 0) || (privLevel > 15))
            throw new CmdSvcException("privilege level " + privLevel + " out of range");
        return defaultEnable(session, "enable " + privLevel, privLevel, deviceId, repository, attempts, this);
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

    /** The number after "Current privilege level" in the output of "show curpriv". */
    public int getPrivLevel(Session session) throws IOException, CmdSvcException
    {
        String out = session.send("show curpriv");
        int idx = out.indexOf("Current privilege level");
        if(idx == -1)
            throw new CmdSvcException("unsupported output of show curpriv: {" + out + "}");
        String s = out.substring(idx + "Current privilege level".length()).replace(":", " ").trim();
        int end = 0;
        while(end < s.length() && Character.isDigit(s.charAt(end)))
            end++;
        try{
            return Integer.parseInt(s.substring(0, end));
        }
        catch(NumberFormatException e){
            throw new CmdSvcException("unsupported output of show curpriv: {" + out + "}");
        }
    }

    public void setTerm(Session session) throws IOException, CmdSvcException
    {
        session.send("terminal pager 0");
    }

    public boolean isCurrentPlatform(Session session) throws IOException, CmdSvcException
    {
        return testUniqueCmdResponse(session, new String[] { "show version", "PIX" });
    }

    public String toString(){
        return Env._PIXOSPlatform_Desc;
    }
}
