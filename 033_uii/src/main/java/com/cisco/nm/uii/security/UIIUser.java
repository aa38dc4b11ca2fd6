/*
 * Contract for resolving the current user's name from an HTTP request.
 */
package com.cisco.nm.uii.security;

import javax.servlet.http.HttpServletRequest;

public interface UIIUser {
    public String getUserName(HttpServletRequest req);
}
