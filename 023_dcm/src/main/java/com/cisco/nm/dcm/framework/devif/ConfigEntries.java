/*
 * Groups, for one object id, a set of plain name/value attributes and three arrays of table rows
 * marked as deleted, created and updated. Each array is set and read whole through its setter and
 * getter. The size methods turn a null or empty array into 0, so callers need no null check of
 * their own. toString builds a multi-line summary of the four counts, and the detailed form also
 * lists every element through that element's own toString.
 */
package com.cisco.nm.dcm.framework.devif;

import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;

import java.io.Serializable;

public class ConfigEntries implements Serializable {
	private String objectId = null;
	private ConfigNameValue[] attrs = null;
	private ConfigTableEntry[] deletedEntries = null;
	private ConfigTableEntry[] createdEntries = null;
	private ConfigTableEntry[] updatedEntries = null;
	
	public ConfigEntries(String objId) {
		objectId = objId;
	}
	
	/**
	 * A null attrs gives 0, the same as an empty array; the three table size methods below follow
	 * the same rule, and toString relies on it.
	 */
	public int getAttrEntrySize() {
		if (attrs == null || attrs.length == 0) {
			return 0;
		}
		return attrs.length;
	}
		
	public int getDeletedTableEntrySize() {
		if (deletedEntries == null || deletedEntries.length == 0) {
			return 0;
		}
		return deletedEntries.length;
	}

	public int getCreatedTableEntrySize() {
		if (createdEntries == null || createdEntries.length ==0) {
			return 0;
		}
		return createdEntries.length;
	}
	
	public int getUpdatedTableEntrySize() {
		if (updatedEntries == null || updatedEntries.length == 0) {
			return 0;
		}
		return updatedEntries.length;
	}
	
	/**
	 * Returns the stored array itself, not a copy, so changes made through it show in this object;
	 * it stays null until setAttrs is called.
	 */
	public ConfigNameValue[] getAttrs() {
		return attrs;
	}
	public void setAttrs(ConfigNameValue[] attrs) {
		this.attrs = attrs;
	}	
	public ConfigTableEntry[] getCreatedEntries() {
		return createdEntries;
	}
	public void setCreatedEntries(ConfigTableEntry[] createdEntries) {
		this.createdEntries = createdEntries;
	}
	
	public ConfigTableEntry[] getDeletedEntries() {
		return deletedEntries;
	}
	public void setDeletedEntries(ConfigTableEntry[] deletedEntries) {
		this.deletedEntries = deletedEntries;
	}
	
	public String getObjectId() {
		return objectId;
	}
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public ConfigTableEntry[] getUpdatedEntries() {
		return updatedEntries;
	}

	public void setUpdatedEntries(ConfigTableEntry[] updatedEntries) {
		this.updatedEntries = updatedEntries;
	}
	
	public String toString() {
		return toString(false);
	}
	
	/**
	 * When detail is false, only the object id line and the four size lines are written. When it
	 * is true, each element follows its count on its own indented line; for example, two attrs
	 * give "Attr entry size=2" and then two lines.
	 */
	public String toString(boolean detail) {
		StringBuffer buf = new StringBuffer();
		buf.append("ConfigEntries: objId=").append(objectId);		
		
		int n = getAttrEntrySize();
		buf.append("\nAttr entry size=").append(n);
		// Because n is 0 for a null array, the n > 0 test also keeps the loop from indexing a null
		// attrs.
		if (detail && n > 0) {
			for (int i=0; i < n; i++) {
				buf.append("\n  ").append(attrs[i]);
			}
		}
		
		n = getDeletedTableEntrySize();
		buf.append("\nDeleted table entry size=").append(n);
		if (detail && n > 0) {
			for (int i=0; i < n; i++) {
				buf.append("\n  ").append(deletedEntries[i]);
			}
		}		
		
		n = getCreatedTableEntrySize();
		buf.append("\nCreated table entry size=").append(n);
		if (detail && n > 0) {
			for (int i=0; i < n; i++) {
				buf.append("\n  ").append(createdEntries[i]);
			}
		}
		
		n = getUpdatedTableEntrySize();
		buf.append("\nUpdated table entry size=").append(n);
		if (detail && n > 0) {
			for (int i=0; i < n; i++) {
				buf.append("\n  ").append(updatedEntries[i]);
			}
		}
		
		return buf.toString();
	}
}
