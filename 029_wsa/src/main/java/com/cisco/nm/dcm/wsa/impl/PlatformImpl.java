/*
 * Exposes host and application platform data. Most methods call SessionImpl.getSession first only
 * to reject a missing or unknown token and discard its result. They then delegate to a singleton
 * or a fresh SysInfo and rethrow checked failures as WSException. getVersion and getFullVersion
 * make no session check and ignore their context. cliExec forwards a node, command and argument
 * string to the session's data adapter and returns the DataSet it gets back as a Map.
 */
package com.cisco.nm.dcm.wsa.impl;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.model.Controller;
import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterException;
import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.sysinfo.ANM;
import com.cisco.nm.dcm.cs.platform.sysinfo.SysInfo;
import com.cisco.nm.dcm.cs.platform.system.JmxHtmlAdaptor;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.io.IOException;
import java.util.Map;

/**
 * Implementation of APIs for retrieving platform data, like platform info, etc.
 *
 */
public class PlatformImpl {

    /**
     * The getSession call exists only to throw for a bad token, so it has to stay before the
     * adaptor is touched; start and stop act on one adaptor instance shared by all sessions.
     */
    public void startJmxHtmlAdaptor(SessionToken ctx) throws WSException {
        SessionImpl.getSession(ctx);
        JmxHtmlAdaptor adaptor = JmxHtmlAdaptor.getInstance();
        try {
            adaptor.start();
        } catch (ServiceException e) {
            throw new WSException(e);
        }
    }

    public void stopJmxHtmlAdaptor(SessionToken ctx) throws WSException {
        SessionImpl.getSession(ctx);
        JmxHtmlAdaptor adaptor = JmxHtmlAdaptor.getInstance();
        try {
            adaptor.stop();
        } catch (ServiceException e) {
            throw new WSException(e);
        }
    }

    /**
     * The cast to Controller relies on the session having been set up with that controller class,
     * as SessionImpl.login does. An adapter failure keeps its message in the WSException.
     */
    public Map cliExec(SessionToken context, String node, String cmd,
            String args) throws WSException {
        LoginSessionBean lb = SessionImpl.getSession(context);
        DataAdapterIf da = ((Controller)lb.getControl()).getDbHandler();
        DataSet ds = null;
        try {
            ds = da.request(node, cmd, args, null);
        } catch (DataAdapterException e) {
            throw new WSException(e.getMessage(), e);
        }
        return ds;
    }
    
    /**
     * No session lookup happens here, so any token, null included, gets the version.
     */
    public String getVersion(SessionToken context)
    {
        return ANM.getInstance().getVersion();
    }
    
    public String getFullVersion(SessionToken context)
    {
        return ANM.getInstance().getFullVersion();
    }

    public Map<String, Object> getSysInfo(SessionToken context) throws WSException {
        SessionImpl.getSession(context);
        // A new SysInfo is built per call, and an IOException from reading system data comes back
        // as WSException.
        SysInfo sysInfo = new SysInfo();
        try {
            return sysInfo.getSysInfo();
        } catch (IOException e) {
            throw new WSException(e);
        }
    }

    public Map<String, Long> getProcessInfo(SessionToken context) throws WSException {
        SessionImpl.getSession(context);
        SysInfo sysInfo = new SysInfo();
        try {
            return sysInfo.getProcessInfo();
        } catch (IOException e) {
            throw new WSException(e);
        }
    }

    public Map<String, Long> getMemoryInfo(SessionToken context) throws WSException {
        SessionImpl.getSession(context);
        SysInfo sysInfo = new SysInfo();
        try {
            return sysInfo.getMemoryInfo();
        } catch (IOException e) {
            throw new WSException(e);
        }
    }

    public Map<String, Map<String, Long>> getDiskInfo(SessionToken context) throws WSException {
        SessionImpl.getSession(context);
        SysInfo sysInfo = new SysInfo();
        try {
            return sysInfo.getDiskInfo();
        } catch (IOException e) {
            throw new WSException(e);
        }
    }

    public Map<String, Double> getLoadAvg(SessionToken context) throws WSException {
        SessionImpl.getSession(context);
        SysInfo sysInfo = new SysInfo();
        try {
            return sysInfo.getLoadAvg();
        } catch (IOException e) {
            throw new WSException(e);
        }
    }

    /**
     * Unlike its neighbours, getOSInfo is called outside any try block, so no IOException is
     * caught here.
     */
    public Map<String, Object> getOSInfo(SessionToken context) throws WSException {
        SessionImpl.getSession(context);
        SysInfo sysInfo = new SysInfo();
        return sysInfo.getOSInfo();
    }

}
