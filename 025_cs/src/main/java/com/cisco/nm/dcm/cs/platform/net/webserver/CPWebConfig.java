package com.cisco.nm.dcm.cs.platform.net.webserver;

import com.cisco.nm.dcm.cs.platform.service.ServiceException;

import java.net.MalformedURLException;

/**
 * Setters return early when the value is unchanged, and they change the running server before the
 * value is stored.
 */
public interface CPWebConfig {

    /**
     * Check if HTTP is enabled.
     * @return <code>true</code> if HTTP is enabled.
     */
    boolean isHttpEnabled();

    /**
     * Enable or disable the HTTP server in the local CS.
     * @param flag
     *            <code>true</code> to enable or <code>false</code> to disable
     *            the HTTP server.
     * @throws ServiceException
     *             If enabling or disabling the HTTP server fails for any
     *             reason.
     */
    void setHttpEnabled(boolean flag) throws ServiceException;

    /**
     * Get HTTP port number.
     * @return HTTP port number.
     */
    int getHttpPort();

    /**
     * Set HTTP port number.
     * @param port
     *			  Port number of the HTTP server.
     * @throws IllegalArgumentException
     *             if <code>port</code> is out of range.
     * @throws ServiceException
     *             If changing the HTTP port fails.
     */
    void setHttpPort(int port) throws IllegalArgumentException, ServiceException;

    /**
     * Check if HTTPS is enabled.
     * @return <code>true</code> if HTTPS is enabled.
     */
    boolean isHttpsEnabled();

    /**
     * Enable or disable the HTTPS server in the local CS.
     * @param flag
     *            <code>true</code> to enable or <code>false</code> to disable
     *            the HTTPS server.
     * @throws ServiceException
     *             If enabling or disabling the HTTPS server fails for any
     *             reason.
     */
    void setHttpsEnabled(boolean flag) throws ServiceException;

    /**
     * Get HTTPS port number.
     * @return HTTPS port number.
     */
    int getHttpsPort();

    /**
     * Set HTTPS port number.
     * @param port
     *			  Port number of the HTTPS server.
     * @throws IllegalArgumentException
     *             if <code>port</code> is out of range.
     * @throws ServiceException
     *             If changing the HTTPS port fails.
     */
    void setHttpsPort(int port) throws IllegalArgumentException, ServiceException;

    /**
     * Get the URL for Online Help server.
     * @return URL
     */
    String getHelpUrl();

    /**
     * Set the URL for Online Help server.
     * @param url
     *            URL to online help server.
     * @throws MalformedURLException
     *             If the given string is not a valid URL.
     * @throws ServiceException
     *             If setting help URL fails.
     */
    void setHelpUrl(String url) throws MalformedURLException, ServiceException;
}
