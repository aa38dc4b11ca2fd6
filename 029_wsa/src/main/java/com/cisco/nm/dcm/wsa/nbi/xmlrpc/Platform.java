/*
 * Serves server-wide operations over XML-RPC: starting and stopping the JMX HTML adaptor, running
 * a command through cliExec, and reporting version and host information. Each method rebuilds the
 * SessionToken from ctx and calls a PlatformImpl. Converter and PlatformImpl are static and shared
 * by all instances. Info methods pass the delegate's map through Converter, while cliExec returns
 * its map unconverted.
 */
package com.cisco.nm.dcm.wsa.nbi.xmlrpc;

import com.cisco.nm.dcm.wsa.impl.PlatformImpl;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.util.Map;

/**
 * Class invoked to execute the xmlrpc calls. This mostly delegates to the appropriate ws methods.
 */

public class Platform {

    /**
     * Converter has no instance fields, so one static instance serves every call.
     */
    private final static Converter converter = new Converter();

    private static final PlatformImpl systemImpl = new PlatformImpl();


    /**
     * Returns true as an acknowledgement once the adaptor call returns; failures come back as
     * WSException.
     */
    public boolean startJmxHtmlAdaptor(Map ctx) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);;
        systemImpl.startJmxHtmlAdaptor(context);
        return true;
    }
    
    public boolean stopJmxHtmlAdaptor(Map ctx) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);;
        systemImpl.stopJmxHtmlAdaptor(context);
        return true;
    }

    public boolean enablePort(int port) throws WSException {
        throw new WSException(
                              new UnsupportedOperationException(
                                                                 "enablePort not yet supported"));
    }

    public Map cliExec(Map ctx, String node, String cmd, String args) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);;
        // Returned without Converter, unlike the info methods, so its values must already be
        // XML-RPC types.
        Map ds = systemImpl.cliExec(context, node, cmd, args);
        return ds;
    }

    public String getVersion(Map ctx) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);;
        // The version string passes through unchanged, since strings need no conversion.
        return systemImpl.getVersion(context);
    }

    public String getFullVersion(Map ctx) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);;
        return systemImpl.getFullVersion(context);
    }

    public Map getOSInfo(Map ctx) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);;
        // Values of a Number type other than Integer, Double, Short or Long, such as Float, make
        // Converter fail with WSException.
        Map<String, Object> ret = systemImpl.getOSInfo(context);
        return (Map)converter.convert(ret);
    }

    public Map getProcessInfo(Map ctx) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);;
        Map<String, Long> ret = systemImpl.getProcessInfo(context);
        // Each Long becomes an Integer. A value beyond int range, such as 5000000000, is sent as
        // Integer.MIN_VALUE.
        return (Map)converter.convert(ret);
    }

    public Map getMemoryInfo(Map ctx) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);;
        Map<String, Long> ret = systemImpl.getMemoryInfo(context);
        return (Map)converter.convert(ret);
    }

    public Map getDiskInfo(Map ctx) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);;
        Map<String, Map<String, Long>> ret = systemImpl.getDiskInfo(context);
        // Nested maps are converted recursively, so each inner Map of Longs becomes a Hashtable of
        // Integers.
        return (Map)converter.convert(ret);
    }

    public Map getLoadAvg(Map ctx) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);;
        Map ret = systemImpl.getLoadAvg(context);
        return (Map)converter.convert(ret);
    }

    public Map getSysInfo(Map ctx) throws WSException {
        SessionToken context = (SessionToken)converter.convert(SessionToken.class, ctx);;
        Map<String, Object> ret = systemImpl.getSysInfo(context);
        // The result is a Hashtable, whose keys and values must all be non-null.
        return (Map)converter.convert(ret);
    }

}
