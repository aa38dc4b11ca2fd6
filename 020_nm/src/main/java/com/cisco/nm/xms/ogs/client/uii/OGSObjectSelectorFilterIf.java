/*
 * Declares two filter lookups: one takes a security context and tree attributes and returns a
 * string, the other takes an HTTP request and selector session and returns a string array.
 */
package com.cisco.nm.xms.ogs.client.uii;

import com.cisco.nm.xms.ogs.client.ostaglib.util.TreeAttributes;
import com.cisco.nm.xms.ogs.util.OGSSecurityContext;

import javax.servlet.http.HttpServletRequest;

public interface OGSObjectSelectorFilterIf {
	public String getTreeEntries(OGSSecurityContext securityContext, TreeAttributes treeAttr);
    public String[] getUserFilterEntries(HttpServletRequest req, ObjectSelectorSession osSession);
}
