/*
 * Holds the web server's HTTP/HTTPS enable flags, ports, overall enable flag and help URL in an
 * in-memory property set loaded from "global_cpweb.cfg", and applies changes to a JettyHttpServer.
 * Each setter first returns early when the value is unchanged, then validates, then asks the Jetty
 * server to start, stop or move the listener. Only after that succeeds does it store the new value
 * through setProperty. setProperty records the value via the superclass and copies ports and the
 * help URL (or every key when usingSystemProps is true) into JVM system properties. load publishes
 * the port and help URL values as system properties right after reading the file.
 */
package com.cisco.nm.dcm.cs.platform.net.webserver;

import com.cisco.nm.dcm.cs.platform.jetty.JettyHttpServer;
import com.cisco.nm.dcm.cs.platform.service.ServiceConfigSupport;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.util.Port;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

public class CPWebConfigImpl
extends ServiceConfigSupport
implements CPWebConfig
{
    // file to store Web config settings
    private static final String PROPERTY_FILE     = "global_cpweb.cfg";
    // system property names for Web config settings
    private static final String ENABLE_PROP       = "inkra.web.enable";
    private static final String HTTP_ENABLE_PROP  = "inkra.web.http.enable";
    private static final String HTTP_PORT_PROP    = "port.web";
    private static final String HTTPS_ENABLE_PROP = "inkra.web.https.enable";
    private static final String HTTPS_PORT_PROP   = "port.web.ssl";
    private static final String HELP_URL_PROP     = "inkra.web.helpUrl";
    // default port settings for Web server
    private static final int DEFAULT_HTTP_PORT  = 80;
    private static final int DEFAULT_HTTPS_PORT = 443;

    //
    // Web config settings
    //

    public boolean isHttpEnabled() {
        // A missing key defaults to "false", so HTTP is off unless the file enables it; the
        // Boolean is auto-unboxed on return.
        Boolean enabled = new Boolean(properties.getProperty(HTTP_ENABLE_PROP, "false"));
        return enabled;
    }

    public void setHttpEnabled(boolean flag) throws ServiceException {
        // Skipping an unchanged flag avoids starting a listener that is already running or
        // stopping one that is already stopped.
        if (flag == isHttpEnabled())
            return;
        try {
            if (flag) {
                jettyHttpServer.startListener(JettyHttpServer.Protocol.http);
            } else {
                jettyHttpServer.stopListener(JettyHttpServer.Protocol.http);
            }
        } catch (Exception ex) {
            throw new ServiceException("Failed to " + (flag ? "start" : "stop") + " http listener, " + ex.getMessage(), ex);
        }
        // Stored only after the listener call succeeds, so a failed start or stop leaves the
        // recorded flag unchanged.
        setProperty(HTTP_ENABLE_PROP, String.valueOf(flag));
    }

    public int getHttpPort() {
        // Without the key the port is 80; a non-numeric stored value throws NumberFormatException.
        String port = properties.getProperty(HTTP_PORT_PROP, String.valueOf(CPWebConfigImpl.DEFAULT_HTTP_PORT));
        return Integer.valueOf(port);
    }

    public void setHttpPort(int port) throws IllegalArgumentException, ServiceException {
        int oldPort = getHttpPort();
        // This check comes before the range and availability checks, so setting the current port
        // again succeeds even though that port is already bound.
        if (port == oldPort) {
            return;
        }
        if (!Port.isInRange(port)) {
            throw new IllegalArgumentException(port + " is out of range");
        }
        if (!Port.isAvailable(port)) {
            throw new ServiceException("Port " + port + " is in use or unavailable");
        }
        // Compares against the configured HTTPS port, so the clash is caught even when the HTTPS
        // listener is not running. For example, HTTP cannot be set to 443 while HTTPS is
        // configured on 443.
        if (port == getHttpsPort()) {
            throw new IllegalArgumentException("Port " + port + " is in use");
        }
        try {
            jettyHttpServer.changeListenerPort(JettyHttpServer.Protocol.http, port);
        } catch (Exception ex) {
            throw new ServiceException("Failed to change HTTP port, " + ex.getMessage(), ex);
        }
        // Written after the listener has moved, so a failed change keeps the old recorded port.
        setProperty(HTTP_PORT_PROP, String.valueOf(port));
    }

    public boolean isHttpsEnabled() {
        // Unlike HTTP, a missing HTTPS flag defaults to "true".
        Boolean enabled = new Boolean(properties.getProperty(HTTPS_ENABLE_PROP, "true"));
        return enabled;
    }

    public void setHttpsEnabled(boolean flag) throws ServiceException {
        if (flag == isHttpsEnabled())
            return;
        try {
            if (flag) {
                jettyHttpServer.startListener(JettyHttpServer.Protocol.https);
            } else {
                jettyHttpServer.stopListener(JettyHttpServer.Protocol.https);
            }
        } catch (Exception ex) {
            throw new ServiceException("Failed to " + (flag ? "start" : "stop") + " https listener, " + ex.getMessage(), ex);
        }
        setProperty(HTTPS_ENABLE_PROP, String.valueOf(flag));
    }

    public int getHttpsPort() {
        // Defaults to 443 when the key is unset.
        String port = properties.getProperty(HTTPS_PORT_PROP, String.valueOf(CPWebConfigImpl.DEFAULT_HTTPS_PORT));
        return Integer.valueOf(port);
    }

    public void setHttpsPort(int port) throws IllegalArgumentException, ServiceException {
        int oldPort = getHttpsPort();
        if (port == oldPort) {
            return;
        }
        if (!Port.isInRange(port)) {
            throw new IllegalArgumentException(port + " is out of range");
        }
        if (!Port.isAvailable(port)) {
            throw new ServiceException("Port " + port + " is in use or unavailable");
        }
        // Mirrors the HTTP check: the new HTTPS port may not equal the configured HTTP port.
        if (port == getHttpPort()) {
            throw new IllegalArgumentException("Port " + port + " is in use");
        }
        try {
            jettyHttpServer.changeListenerPort(JettyHttpServer.Protocol.https, port);
        } catch (Exception ex) {
            throw new ServiceException("Failed to change HTTPS port, " + ex.getMessage(), ex);
        }
        setProperty(HTTPS_PORT_PROP, String.valueOf(port));
    }

    public String getHelpUrl() {
        // Returns an empty string when unset, which is also what setHelpUrl stores to clear the
        // URL.
        return properties.getProperty(HELP_URL_PROP, "");
    }

    public void setHelpUrl(String url) throws MalformedURLException, ServiceException {
        // A null url throws NullPointerException here; surrounding spaces are removed before
        // comparing and storing.
        url = url.trim();
        if (url.equals(getHelpUrl()))
            return;
        // The URL object is built only to validate the string, so a malformed value throws
        // MalformedURLException before anything is stored; an empty string skips the check and
        // clears the setting.
        if (url.length() > 0)
            new URL(url);
        setProperty(HELP_URL_PROP, url);
    }

    // HTTP and HTTPS ports and the help URL are always mirrored into system properties,
    // other settings only when system properties are in use.
    protected void setProperty(String key, String value) throws ServiceException {
        // The in-memory value is updated first. For mirrored keys the system property follows, so
        // setHttpPort(8080) leaves both the stored and the system "port.web" value at "8080".
        super.setProperty(key, value);
        // Check in memory flag instead of system property value
        if (usingSystemProps || key.equals(HTTP_PORT_PROP) || key.equals(HTTPS_PORT_PROP) || key.equals(HELP_URL_PROP)) {
            System.setProperty(key, value);
        }
    }

    //
    // Init
    //

    CPWebConfigImpl(JettyHttpServer jettyHttpServer)
    throws ServiceException
    {
        // load runs before jettyHttpServer is assigned; this works because load only reads the
        // file and sets system properties and never touches the server.
        load();
        this.jettyHttpServer = jettyHttpServer;
    }

    //
    // Web config implementation
    //

    boolean isWebEnabled()
    {
        // The overall web flag defaults to "true" when absent.
        Boolean enabled = new Boolean(properties.getProperty(ENABLE_PROP, "true"));
        return enabled;
    }

    void setWebEnabled(boolean flag)
            throws ServiceException
    {
        if (flag == isWebEnabled())
            return;
        // Only the flag is recorded; no listener is started or stopped.
        setProperty(ENABLE_PROP, String.valueOf(flag));
    }

    //
    // IO methods
    //

    void load()
    throws ServiceException
    {
        loadFromPropertyFile();

        // Publish the loaded port and help URL values as system properties.
        setSystemProperties();
    }

    void setSystemProperties()
    {
        // Values come through the getters, so the defaults 80 and 443 and an empty help URL are
        // published when the file lacks those keys.
        System.setProperty(HTTP_PORT_PROP, String.valueOf(getHttpPort()));
        System.setProperty(HTTPS_PORT_PROP, String.valueOf(getHttpsPort()));
        System.setProperty(HELP_URL_PROP, getHelpUrl());
    }

    private void loadFromPropertyFile()
    throws ServiceException
    {
        String propFile = PROPERTY_FILE;
        try {
            // Property values are just kept in memory, instead of being stored into system property.
            loadProperties(propFile);
        } catch (FileNotFoundException ex) {
            // The FileNotFoundException catch must come before the IOException one because it is a
            // subclass; this reports a missing file separately from other read errors.
            throw new ServiceException(propFile + " not found", ex);
        } catch (IOException ex) {
            throw new ServiceException("Failed to load " + propFile + ", " + ex.getMessage(), ex);
        }
    }

    private void loadFromSystemProperties()
    {
        // Only those of the six keys that are actually set as system properties are copied, so
        // unset ones are left out of the loaded set.
        Properties props = new Properties();
        String prop = System.getProperty(ENABLE_PROP);
        if (prop != null) props.setProperty(ENABLE_PROP, prop);
        prop = System.getProperty(HTTP_ENABLE_PROP);
        if (prop != null) props.setProperty(HTTP_ENABLE_PROP, prop);
        prop = System.getProperty(HTTP_PORT_PROP);
        if (prop != null) props.setProperty(HTTP_PORT_PROP, prop);
        prop = System.getProperty(HTTPS_ENABLE_PROP);
        if (prop != null) props.setProperty(HTTPS_ENABLE_PROP, prop);
        prop = System.getProperty(HTTPS_PORT_PROP);
        if (prop != null) props.setProperty(HTTPS_PORT_PROP, prop);
        prop = System.getProperty(HELP_URL_PROP);
        if (prop != null) props.setProperty(HELP_URL_PROP, prop);

        // The collected properties are just used as a container.
        loadProperties(props);
    }

    //
    // Fields
    //

    // The flag indicating if the process is using system properties
    private boolean usingSystemProps = false;
    /**
     * Assigned in the constructor after load; the enable and port setters use it to act on the
     * listeners.
     */
    private JettyHttpServer jettyHttpServer;
}
