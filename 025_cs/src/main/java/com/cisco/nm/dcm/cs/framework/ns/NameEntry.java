/*
 * Holds one node of the naming tree: its persisted key, parent key, name, class name and, once
 * loaded, the model object itself. An entry can exist without an object, as after update copies a
 * persisted row, and getObj then builds the object lazily through RMOFactory.reload from the
 * stored class name and primary key.
 */
package com.cisco.nm.dcm.cs.framework.ns;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.ModelObject;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;

import javax.naming.NamingException;

/**
 * This class represents the name entry in the naming service tree.
 */
class NameEntry {
    Long key;	// unique key among naming entries
    Long parentkey;	// key of the parent entry
    String name;		// name within the parent
    String className;	// class name of that object
    /**
     * Milliseconds since the epoch, stamped by getObj and setObj each time they run.
     */
    long timestamp;
    ModelObject obj;
    protected NameEntry(String name) {
        this.name = name;
    }
    protected NameEntry(ModelObject obj) {
        // A null object leaves className null, so a later getObj fails with the
        // reserved-but-not-bound error.
        if (obj != null) setObj(obj);
    }
    protected void update(RmoEntryPO po) {
        key = po.getId();
        parentkey = po.getPid();
        name = po.getName();
        className = po.getClassName().getCn();
    }
    protected boolean isLoaded() {
        return obj != null;
    }
    protected void loadObject(String nodeId) 
        throws NamingException, ModelException, OutOfMemoryError {
        if (isLoaded()) return;
        // A null class name means the name was only reserved, so there is no type to rebuild from.
        if (className == null)
            throw new ModelException("The name is reserved but not bound: "
                    + nodeId);
	obj = RMOFactory.reload(className, nodeId, getPrimaryKey());
    }
    protected ModelObject getObj() 
        throws NamingException, ModelException, OutOfMemoryError {
        // The entry's name field is passed as the node id, which both reload and the error message
        // use.
        loadObject(name);
	timestamp = System.currentTimeMillis();
	return obj;
    }
    protected void setObj(ModelObject obj) {
	this.obj = obj;
        // The runtime class is recorded so a later reload rebuilds an object of the same type.
        this.className = obj.getClass().getName();
        this.key = obj.getPrimaryKey();
	this.timestamp = System.currentTimeMillis();
    }
    protected Long getPrimaryKey() {
        return key;
    }
    protected void setPrimaryKey(Long key) {
        this.key = key;
    }
    protected Long getParentKey() {
        return parentkey;
    }
    protected void setParentKey(Long pkey) {
        this.parentkey = pkey;
    }
    protected String getName() {
        return name;
    }
    protected void setName(String name) {
        this.name = name;
    }
    public String toString() {
        StringBuffer buf = new StringBuffer("NameEntry> ");
        buf.append(" name=").append(name);
        buf.append(", id=").append(getPrimaryKey());
        buf.append(", pid=").append(getParentKey());
        buf.append(", cn=").append(className);
        if (isLoaded()) {
            buf.append(", object loaded.");
        } else {
            buf.append(", object not loaded.");
        }
        return buf.toString();
    }
}
