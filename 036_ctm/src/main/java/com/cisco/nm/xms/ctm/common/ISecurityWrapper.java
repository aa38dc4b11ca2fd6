package com.cisco.nm.xms.ctm.common;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * Only isAuthorized may throw IOException; callers must handle it separately from a false result.
 */
public interface ISecurityWrapper {

	// Request the securityObject from the req and
	// return true for authenticated else forbidden
	public boolean isAuthenticated( HttpServletRequest req );

	// Verify that the request has permission for the oid
	// with the given securityObject. If not
	// return false for Authorization Required
	public boolean isAuthorized( HttpServletRequest req, String oid, Object securityObject ) throws IOException;

}
