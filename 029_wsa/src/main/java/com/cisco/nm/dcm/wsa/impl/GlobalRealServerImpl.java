/*
 * Typed wrapper for GlobalRealServer objects in a virtual context, forwarding every operation to
 * the shared GenericImpl instance. get and delete build a key object that carries only the name.
 * list casts the generic result, relying on GenericImpl.list to create the array with the mapped
 * class as its component type.
 */
package com.cisco.nm.dcm.wsa.impl;

import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.GlobalRealServer;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

public class GlobalRealServerImpl {

    private static final GenericImpl genImpl = GenericImpl.getInstance();
    
    public GlobalRealServerImpl() {
    }
    
    /**
     * The cast succeeds only if the class mapped for this chassis and slot is GlobalRealServer or
     * a subclass of it.
     */
    public GlobalRealServer[] list(SessionToken ctx, String chassis_ip, String slot, String virtualContext) throws WSException {
	return (GlobalRealServer[]) genImpl.list(ctx, chassis_ip, slot, virtualContext, GlobalRealServer.class);
    }
    

    /**
     * A name-only object serves as the lookup key, and the adaptor returns the filled object.
     */
    public GlobalRealServer get(SessionToken ctx, String chassis_ip, String slot, String virtualContext, String globalRealServerName) throws WSException {
	GlobalRealServer globalRealServer = new GlobalRealServer();
	globalRealServer.setName(globalRealServerName);
	return (GlobalRealServer) genImpl.get(ctx, chassis_ip, slot, virtualContext, globalRealServer);
    }
    
    public void create(SessionToken ctx, String chassis_ip, String slot, String virtualContext, GlobalRealServer globalRealServer) 
    throws WSException {
	genImpl.create(ctx, chassis_ip, slot, virtualContext, globalRealServer);
    }
    
    public void set(SessionToken ctx, String chassis_ip, String slot, String virtualContext, GlobalRealServer globalRealServer) 
    throws WSException {	    
	genImpl.set(ctx, chassis_ip, slot, virtualContext, globalRealServer);
    }
    
    
    /**
     * Deletion is identified by name alone.
     */
    public void delete(SessionToken ctx, String chassis_ip, String slot, String virtualContext, String globalRealServerName) throws WSException {
	GlobalRealServer globalRealServer = new GlobalRealServer();
	globalRealServer.setName(globalRealServerName);
	genImpl.delete(ctx, chassis_ip, slot, virtualContext, globalRealServer);
    }
    
}
