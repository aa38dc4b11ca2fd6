/*
 * Exposes a process-wide naming service: one lazily created instance wraps a single ModelContext
 * and forwards reserve, bind, unbind, lookup, exists, rename and child listing to it. Register,
 * deregister, lookup, exists and rename each bump a monitor counter in the NamingService
 * container, and exists counts as a lookup. restoreNames rebuilds the tree from persisted entries
 * through NsUtil. Display names go through an optional pluggable mapper and fall back to the raw
 * id.
 */
package com.cisco.nm.dcm.cs.framework.ns;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.ModelObject;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorPool;
import com.cisco.nm.dcm.cs.platform.monitor.objects.CounterObject;

import java.util.List;

import javax.naming.NamingException;

/**
 * This class provides naming services within the server context.
 */
public class NamingServices {
    static NamingServices ns = null; 
    static String NS = "NamingService";
    /**
     * Counters are fetched once, when the class is initialized, and shared by every caller.
     */
    static CounterObject regCount = MonitorPool.getInstance().
	getContainer(NS).getCounterObject("register");
    static CounterObject deregCount = MonitorPool.getInstance().
	getContainer(NS).getCounterObject("deregister");
    static CounterObject lookupCount = MonitorPool.getInstance().
	getContainer(NS).getCounterObject("lookup");
    static CounterObject renameCount = MonitorPool.getInstance().
	getContainer(NS).getCounterObject("rename");

    ModelContext ctx = null;
    private NamingServices() {
        ctx = new ModelContext();
    }
    /**
     * The singleton is created under the class lock, so only one instance is ever built.
     */
    public static synchronized NamingServices getInstance() {
        if (ns == null) ns = new NamingServices();
        return ns;
    }
    /**
     * Restores the naming entries from the persistent store.
     */
    public void restoreNames(List<RmoEntryPO> entries) throws ModelException {
        ctx.info("Restore naming entries from persistent store. Size="
		+ entries.size());
        NsUtil.restore(ctx, entries);
        // The whole tree is dumped from the root only when verbose logging is on.
        if (ctx.isVerboseEnabled()) {
            ctx.verbose(ctx.dump("/"));
        }
    }
    public NameEntry reserve(String name) throws NamingException {
	return ctx.reserve(name);
    }
    public void register(String name, ModelObject obj) throws NamingException {
	// The counter is bumped before binding, so failed registrations are counted too.
	regCount.add(1);
        ctx.bind(name, obj);
    }
    public void deregister(String name) throws NamingException {
	deregCount.add(1);
        ctx.unbind(name);
    }
    public ModelObject lookup(String name) throws NamingException {
	lookupCount.add(1);
        ModelObject mo = (ModelObject) ctx.lookup(name);
	return mo;
    }
    public boolean exists(String name) {
	lookupCount.add(1);
	return ctx.exists(name);
    }
    public void rename(String oldName, String newName) throws NamingException {
	ctx.rename(oldName, newName);
	// Counted only after the rename succeeds, because an exception from the context skips this
	// line.
	renameCount.add(1);
    }

    public String[] listChildren(String id, SecInfo secinfo)
		throws NamingException {
	//TODO verify permission
	return ctx.listChildren(id);
    }

    public String getDisplayName(String rmoId) {
        String dispName = null;
	// Without a mapper, or when the mapper throws anything, the id itself is returned, so an id
	// "a/b" whose lookup fails displays as "a/b".
	if (rmoId2Name != null) {
	    try {
		dispName = rmoId2Name.getDisplayName(rmoId);
	    } catch (NamingException ex) {
		ctx.logActivity("Error in getting display name for "
			+ rmoId + ": " + ex.getMessage());
		dispName = rmoId;
	    } catch (Throwable ex) {
		ctx.logActivity("Error in getting display name for "
			+ rmoId + ": " + ex.getMessage());
		dispName = rmoId;
	    }
	} else {
	    dispName = rmoId;
	}
        return dispName;
    }
    public void setRmoIdToDispNameMapper(RmoIdToDispName mapper){
	this.rmoId2Name = mapper;
    }

    /**
     * Null until setRmoIdToDispNameMapper is called.
     */
    private RmoIdToDispName rmoId2Name = null; 
}
