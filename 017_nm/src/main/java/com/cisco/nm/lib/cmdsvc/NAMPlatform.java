package com.cisco.nm.lib.cmdsvc;

import java.io.IOException;

/**
 * Network analysis modules of the first generation: a "login: " prompt and no privilege levels,
 * as NAM-2; told apart by "Network Analysis Module" in "show version".
 */
class NAMPlatform extends NAM2Platform
{
    /**
     * Registers the instance, so discover and getPlatform can find it.
     */
    NAMPlatform()
    {
        super(Env._NAMPlatform);
        register(this);
    }

    public boolean isCurrentPlatform(Session session) throws IOException, CmdSvcException
    {
        return testUniqueCmdResponse(session, new String[] { "show version", "Network Analysis Module" });
    }

    public String toString(){
        return Env._NAMPlatform_Desc;
    }
}
