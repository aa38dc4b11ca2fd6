package com.cisco.nm.dcm.cs.framework.model;

import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;

/**
 * Logical resource managed object that represents a node.
 */ 
public class RMONode extends RMOBase {
	public RMONode(String nodeId, String updatedClass) {
		super(nodeId, updatedClass);
	}

	/**
	 * Returns the generic command handler for this node.
	 */ 
	protected MgmtCmdHandler getClassCmdHandler() {
    	// A new handler is created on each call and bound to this node, so callers should not
    	// expect the same instance twice.
    	return new GenericRMOCmdHandler(this);
    }

	/**
	 * Always false, so a node is not treated as sticky; any caller that checks stickiness sees the
	 * same answer for every node.
	 */
	public boolean isSticky() {
		return false;
	}
}
