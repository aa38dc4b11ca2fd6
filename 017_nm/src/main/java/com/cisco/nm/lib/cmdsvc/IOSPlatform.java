/*
 * Defines the IOS platform strategy, which logs in with "Username: " and "Password: " prompts and
 * raises privilege with "enable N" and "disable N". It reads the current level from "show
 * privilege" and turns off paging and line wrapping with "terminal length 0" and "terminal width
 * 0". It recognises the device when the "show privilege" output contains "Current privilege level
 * is". Blade-session entry and the enable exchange are handed to the shared defaultBladeSession
 * and defaultEnable helpers inherited from the base class, with this platform passed as the
 * target.
 */
package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

import java.io.IOException;

class IOSPlatform extends Platform
{
    private LogWrapper log = LogWrapper.instance(this);

    /**
     * The no-argument constructor adds the instance to Platform's shared registry, which
     * getPlatform and discover iterate in registration order.
     */
    IOSPlatform()
    {
        super(Env._IOSPlatform);
        _userPrompts = new String[] { "Username: " };
        _passPrompts = new String[] { "Password: " };
        register(this);
    }

    /**
     * This constructor does not call register, so a subclass built with it is found by getPlatform
     * or discover only if it registers itself.
     */
    IOSPlatform(String type) {
        super(type);
        _userPrompts = new String[] { "Username: " };
        _passPrompts = new String[] { "Password: " };
    }

    public boolean bladeSession(Session session,
                                String cmd,
                                String deviceId,
                                DAARepositoryIf repository,
                                int attempts,
                                Platform initialPlatform)
        throws IOException, CmdSvcException
    {
        if(Env._trace) log.trace("IOSPlatform.bladeSession()");
        return defaultBladeSession(session,
                                   cmd,
                                   deviceId,
                                   repository,
                                   attempts,
                                   initialPlatform,
                                   this);
    }

    /**
     * Levels outside 0..15 are rejected before anything is sent; for example, privLevel 5 builds
     * the command "enable 5", and 16 throws CmdSvcException.
     */
    public boolean enable(Session session,
                          int privLevel,
                          String deviceId,
                          DAARepositoryIf repository,
                          int attempts)
        throws IOException, CmdSvcException
    {
        if(Env._trace) log.trace("IOSPlatform.enable(" + privLevel + ")");
        if((privLevel < 0) || (privLevel>15)){
            throw new CmdSvcException("privilege level " + privLevel + " out of range");
        }
        String cmd = "enable " + privLevel;
        return defaultEnable(session,
                             cmd,
                             privLevel,
                             deviceId,
                             repository,
                             attempts,
                             this);
    }

    /**
     * Uses session.write rather than send, so the command goes out without this method waiting for
     * a reply; an IOException is rewrapped as CmdSvcException.
     */
    public void disable(Session session, int previousLevel)
        throws CmdSvcException
    {
        if(Env._trace) log.trace("IOSPlatform.disable()");
        String cmd = "disable " + previousLevel;

        try{
            session.write(cmd + session.NL);
        }
        catch(IOException e){
            log.printStackTrace(e);
            throw new CmdSvcException(e.toString());
        }

        session.tune();
    }

    /**
     * Takes everything after the marker phrase and trims it, so the remainder must be only the
     * number; for example, "Current privilege level is 15\n" gives "15" and returns 15, but any
     * trailing text makes the parse fail and throws CmdSvcException. The initial -1 is never
     * returned.
     */
    public int getPrivLevel(Session session) throws IOException, CmdSvcException
    {
        if(Env._trace) log.trace("IOSPlatform.getPrivLevel()");
        String out = session.send("show privilege");

        String searchStr = "Current privilege level is ";
        int idx = out.indexOf(searchStr);
        int level = -1;
        if ( idx == -1 ) {
            throw new CmdSvcException("getPrivLevel() called for IOS platform with unsupported output from 'show privilege' command: \n{" +
                                      out + "}");
        }
        String privStr = out;
        if(Env._dbg)log.debug("Received privStr == {" + privStr + "}");
        privStr = privStr.substring(idx + searchStr.length());
        privStr = privStr.trim();
        if(Env._dbg)log.debug("Trimmed privStr to: {" + privStr + "}");
        try{
            level = Integer.parseInt(privStr);
        }
        catch(NumberFormatException nfE){
            log.printStackTrace(nfE);
            if(Env._dbg)log.debug("Device output:\n{" + out + "}");
            throw new CmdSvcException(
                "NumberFormatException found during parsing of 'show privilege'\n" +
                "Please make sure this is an IOS platform.");
        }
        if(Env._dbg)log.debug("Returning (int)level == '" + level + "' in getPrivLevel(IOS)");
        return level;
    }

    /**
     * The two commands are sent one after the other with send, so the width command goes out only
     * after the length command's send has returned.
     */
    public void setTerm(Session session)
        throws IOException, CmdSvcException
    {
        if(Env._trace) log.trace("IOSPlatform.setTerm()");

        if(Env._ver) log.verbose("Calling 'terminal length 0' on IOS");
        session.send("terminal length 0");

        if(Env._ver) log.verbose("Calling 'terminal width 0' on IOS");
        session.send("terminal width 0");
    }

    public void setTermEnable(Session session)
        throws IOException, CmdSvcException
    {
        if(Env._trace) log.trace("IOSPlatform.setTermEnable()");
        session.send("terminal no monitor");
    }
    
    /**
     * The probe uses the same command and phrase that getPrivLevel parses, so a device that passes
     * this test also gives getPrivLevel the output it expects.
     */
    public boolean isCurrentPlatform(Session session)
    	throws IOException, CmdSvcException
	{
    	if(Env._trace)log.trace("IOSPlatform.isCurrentPlatform()");

    	String[] uniqueCmdResponse = { "show privilege",
                                       "Current privilege level is" };
	   	return testUniqueCmdResponse(session, uniqueCmdResponse);
	}

	public String toString(){
		return Env._IOSPlatform_Desc;
	}

} //  IOSPlatform
