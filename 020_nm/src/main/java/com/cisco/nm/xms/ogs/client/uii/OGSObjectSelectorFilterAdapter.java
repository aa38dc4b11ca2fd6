/*
 * Implements the object selector filter interface with both lookups doing nothing and returning
 * null, so a subclass can override just the one it needs.
 */
package com.cisco.nm.xms.ogs.client.uii;

import com.cisco.nm.xms.ogs.client.ostaglib.util.TreeAttributes;
import com.cisco.nm.xms.ogs.util.OGSSecurityContext;

import javax.servlet.http.HttpServletRequest;

public class OGSObjectSelectorFilterAdapter implements OGSObjectSelectorFilterIf {

	public OGSObjectSelectorFilterAdapter() {	
	}
	
	public String getTreeEntries(OGSSecurityContext securityContext, TreeAttributes treeAttr) {
		return null;
	}
	
	/**
	 * Returns null rather than an empty array.
	 */
	public String[] getUserFilterEntries(HttpServletRequest req, ObjectSelectorSession osSession) {
		return null;
	}
}
