package com.cisco.nm.lib.cmdsvc;

import java.io.IOException;

/**
 * A services module that runs IOS (wireless LAN, WebVPN): told apart from IOS by its mark in
 * "show version", and described by its Env description, which a device package may set.
 */
class IOSModulePlatform extends IOSPlatform
{
    private String _mark;

    /**
     * Registers the instance, so discover and getPlatform can find it.
     */
    IOSModulePlatform(String name, String mark)
    {
        super(name);
        _mark = mark;
        register(this);
    }

    public boolean isCurrentPlatform(Session session) throws IOException, CmdSvcException
    {
        return testUniqueCmdResponse(session, new String[] { "show version", _mark });
    }

    public String toString(){
        return _name.equals(Env._IOSwlsmPlatform) ? Env._IOSwlsmPlatform_Desc : Env._IOSwebvpnPlatform_Desc;
    }
}
