/*
 * Host identity and logging helpers. getHostIpAddress picks an address string for this machine,
 * getSiteName and getInstallVersion build display labels from it and from install data, and log
 * prefixes each message with the caller's id before passing it to the shared "WME" logger. The
 * other classes here log through this log method instead of holding their own logger.
 */
package com.cisco.nm.dcm.wme.me;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.rmo.server.lifeline.LlUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.CredentialsUtil;

import java.net.InetAddress;
import java.util.List;

public class WmadEye
{
    final static String myId = "WmadEye";
    
    /**
     * Returns the first non-IPv6 local address, else a non-loopback address
     * of the local host, else "localhost".
     */
    public static String getHostIpAddress()
    {
        try
        {
            // First pass: the first non-empty entry without a colon wins, which skips IPv6
            // literals. Each skipped entry is logged.
            List sitesList = CredentialsUtil.getLocalIPAddress();
            for(int cci=0;sitesList != null && cci < sitesList.size();cci++)
            {
                String hostIp = (String)sitesList.get( cci );
                if(hostIp != null && hostIp.length() > 0 && hostIp.indexOf( ":" ) < 0)
                    return hostIp;
                log(Level.Info, myId, "getHostIpAddress() - from CredentialsUtil - " + sitesList.get(cci) );
            }
        
            // Fallback: resolves the local host name and returns the first resolved address that
            // is not loopback.
            InetAddress imeHost = InetAddress.getLocalHost();
            InetAddress[] locals = InetAddress.getAllByName(imeHost.getHostName());
            
            for(int cci=0;locals != null && cci < locals.length;cci++)
                if (!locals[cci].isLoopbackAddress())
                    return locals[cci].getHostAddress();

            // Reached only when every resolved address is loopback. Any exception is printed and
            // also falls through to "localhost".
            log(Level.Info, myId, "getHostIpAddress() - hostName="+imeHost.getHostName()+", hostAddr="+imeHost.getHostAddress()+", locals.size="+locals.length);
        }
        catch(Throwable ex) { ex.printStackTrace(); }

        return "localhost";
    }

    public static String getSiteName() { return "ANM: " + getHostIpAddress(); }

    public static String getInstallVersion()
    {
        // Appends the build.tstamp property in parentheses, or "internal" when the property is
        // absent.
        return LlUtil.getInstallVersion()
            + " ("
            + PropertyManager.getInstance().getProperties().getProperty("build.tstamp", "internal")
            + ")";
    }
    
    private static Logger logger = Logger.getLogger("WME");

    protected static Logger getLogger()   { return logger; }

    /**
     * A call from MeUtil produces a message such as "MeUtil: getDbTables() - dbName=x".
     */
    public static void log(Level level, String clazz, String msg)
    {
        getLogger().log(level, clazz + ": " + msg);
    }
}
