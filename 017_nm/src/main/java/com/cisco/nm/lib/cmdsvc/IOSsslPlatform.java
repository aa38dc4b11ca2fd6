package com.cisco.nm.lib.cmdsvc;

import java.io.IOException;

/**
 * SSL services modules, which run IOS: told apart from IOS by "SSL" in "show version".
 */
class IOSsslPlatform extends IOSPlatform
{
    /**
     * Registers the instance, so discover and getPlatform can find it.
     */
    IOSsslPlatform()
    {
        super(Env._IOSsslPlatform);
        register(this);
    }

    public boolean isCurrentPlatform(Session session) throws IOException, CmdSvcException
    {
        return testUniqueCmdResponse(session, new String[] { "show version", "SSL" });
    }

    public String toString(){
        return Env._IOSsslPlatform_Desc;
    }
}
