/*
 * Represents one MIB object as a node holding its MIB name, description, name, OID, parent and
 * children. A node is built either from explicit values or from a mibble MibValueSymbol. When
 * built from a MibValueSymbol, its children are built recursively down to a requested depth.
 * Equality and hashing use only the OID string.
 */
package com.cisco.nm.pal.snmp.mib;

import com.cisco.nm.pal.snmp.mibdata.MibDataProviderFactory;
import com.cisco.nm.pal.snmp.mibdata.MibObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.percederberg.mibble.MibValueSymbol;

import org.apache.log4j.Logger;

public class BaseMibObject implements MibObject {
	public static final Logger logger = Logger.getLogger("XDE.snmp");

	private String mibName;
	private String descr;
	private String objName;
	private String objId;
	private MibObject parentObj;
	private List<MibObject> children;

	/**
	 * Stores the caller's child list itself, so later changes the caller makes to it show through
	 * getChildren.
	 */
	public BaseMibObject(String mibName, String description, String name, String oid,
			MibObject parent, List<MibObject> childObjects) {
		this.mibName = mibName;
		this.descr = description;
		this.objName = name;
		this.objId = oid;
		this.parentObj = parent;
		this.children = childObjects;
	}

	public BaseMibObject(MibValueSymbol mvs) {
		this(null, mvs, 0);
	}

	public BaseMibObject(MibObject parent, MibValueSymbol mvs) {
		this(parent, mvs, 0);
	}

	public BaseMibObject(MibValueSymbol mvs, int childDepth) {
		this(null,mvs,childDepth);
	}
	
	public BaseMibObject(MibObject parent, MibValueSymbol thisMvs, int childDepth) {
		this.mibName = thisMvs.getMib().getName();
		// The description is copied only when the factory setting allows it; otherwise it is an
		// empty string.
		if (MibDataProviderFactory.shouldStoreMibObjDescriptions()) {
			this.descr = MibbleTypeUtils.getDescription(thisMvs);
		} else {
			this.descr = "";
		}
		this.objName = thisMvs.getName();
		this.objId = thisMvs.getValue().toString();
		this.parentObj = parent;
		// The depth counts this node: depth 2 gives this node plus one level of children, each
		// built with depth 1 and so childless. Depth 0 or 1 gives no children.
		if (childDepth > 1) {
			this.children = childDepth==1 ? 
					new ArrayList<MibObject>(thisMvs.getChildren().length) 
					:
					new ArrayList<MibObject>();
			MibValueSymbol[] kids = thisMvs.getChildren();
			for (MibValueSymbol mvs : kids) {
				children.add(new BaseMibObject(this, mvs, childDepth - 1));
			}
		} else {
			// This shared empty list rejects additions.
			this.children = Collections.emptyList();
		}
	}

	@Override
	public String getDescription() {
		return descr;
	}

	@Override
	public String getMibName() {
		return mibName;
	}

	@Override
	public String getName() {
		return objName;
	}

	@Override
	public String getOID() {
		return objId;
	}

	@Override
	public MibObject getParent() {
		return parentObj;
	}

	@Override
	public List<? extends MibObject> getChildren() {
		return children;
	}

	@Override
	public boolean equals(Object obj) {
		// Any MibObject with the same OID string is equal, whatever its class or name; this node's
		// OID must be non-null.
		if (obj != null) {
			if (obj instanceof MibObject) {
				return this.objId.equals(((MibObject) obj).getOID());
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Consistent with equals, which compares only the OID.
		return this.objId.hashCode();
	}

	public String toString() {
		StringBuilder toReturn = new StringBuilder(150);
		toReturn.append("OID: ");
		toReturn.append(this.objId);
		toReturn.append("\n");
		toReturn.append("Name: ");
		toReturn.append(this.objName);
		toReturn.append("\n");
		toReturn.append("MIB Name: ");
		toReturn.append(this.mibName);

		return toReturn.toString();
	}
}
