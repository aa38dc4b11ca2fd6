package com.cisco.nm.lib.cmdsvc;

import java.io.Serializable;
import java.net.InetAddress;

/**
 * Where and how a CmdSvc reaches its device. CmdSvcs with equal InitData share one Session.
 */
class InitData implements Cloneable, Serializable
{
    Protocol _protocol;
    InetAddress _ip;
    /** 0 selects the protocol's default port. */
    int _port;
    Platform _platform;
    /** The transport timeout to connect with; null keeps the session's default. */
    Integer _transportTimeoutMillis;

    public boolean equals(Object o)
    {
        if (!(o instanceof InitData))
            return false;
        InitData d = (InitData) o;
        return same(_protocol, d._protocol) && same(_ip, d._ip) && _port == d._port
            && same(_platform, d._platform);
    }

    private static boolean same(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }

    public int hashCode()
    {
        return (_ip == null ? 0 : _ip.hashCode()) + _port;
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError(e.toString());
        }
    }

    public String toString()
    {
        return _protocol + "://" + (_ip == null ? null : _ip.getHostAddress()) + ":" + _port + "/" + _platform;
    }
}
