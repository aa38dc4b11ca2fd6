package com.cisco.nm.lib.cmdsvc;

import java.io.IOException;

/**
 * Multi-processor WAN application modules, which run IOS: told apart from IOS by "MWAM" in "show version".
 */
class IOSmwamPlatform extends IOSPlatform
{
    /**
     * Registers the instance, so discover and getPlatform can find it.
     */
    IOSmwamPlatform()
    {
        super(Env._IOSmwamPlatform);
        register(this);
    }

    public boolean isCurrentPlatform(Session session) throws IOException, CmdSvcException
    {
        return testUniqueCmdResponse(session, new String[] { "show version", "MWAM" });
    }

    public String toString(){
        return Env._IOSmwamPlatform_Desc;
    }
}
