package com.cisco.nm.uii.security;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/** Interface defining method necessary to authorize the user for the
 *  controlled pages
 * 
 *
 */

public interface UIIAuthorize {
    /**
     * Returns whether the request's user may use the page guarded by the given task list; callers
     * pass one string per task ID.
     */
    public boolean isAuthorized(HttpServletRequest request, List taskList);
}
