package com.cisco.nm.uii.security;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *
 * Interface defining method necessary to authenticate the use against the
 * selected repository
 *
 * 
 */

public interface UIIAuthenticate {
    /** Determine if the user is authenticated or not
     *
     * @param request the HTTP servlet request
     * @param response the HTTP servlet response
     * @param config the servlet configuration for this application
     *
     * @return true if the user is authenticated, false otherwise
     */
    public boolean isAuthenticated(HttpServletRequest request,
                                 HttpServletResponse response,
                                 ServletConfig config);
}
