package com.cisco.nm.lib.cmdsvc;

import java.io.IOException;

/**
 * A Solaris host: its shell behind a "login: " prompt, as a Linux host's; told apart by "SunOS"
 * from "uname".
 */
class SolarisPlatform extends LinuxPlatform
{
    /**
     * Registers the instance, so discover and getPlatform can find it.
     */
    SolarisPlatform()
    {
        super(Env._SolarisPlatform);
        register(this);
    }

    public boolean isCurrentPlatform(Session session) throws IOException, CmdSvcException
    {
        return testUniqueCmdResponse(session, new String[] { "uname", "SunOS" });
    }

    public String toString(){
        return Env._SolarisPlatform_Desc;
    }
}
