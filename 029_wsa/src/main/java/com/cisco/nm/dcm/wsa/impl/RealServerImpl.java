/*
 * Offers list, get, create, set and delete of real servers in one virtual context, addressed by
 * chassis IP, slot and context name. Every call delegates to the shared GenericImpl singleton. get
 * and delete build a new RealServer with only name and port filled in and pass it as the object to
 * look up or remove. list casts the generic result to a RealServer array.
 */
package com.cisco.nm.dcm.wsa.impl;

import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RealServer;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

/**
 * Implementation of APIs for managing RealServer list.
 *
 */
public class RealServerImpl {

    private static final GenericImpl genImpl = GenericImpl.getInstance();
    
    public RealServer[] list(SessionToken ctx, String chassis_ip, String slot, String virtualContext) throws WSException {
        return (RealServer[]) genImpl.list( ctx, chassis_ip, slot, virtualContext, RealServer.class );
    }

    /**
     * Only name and port are set on the object handed to GenericImpl; its other fields keep their
     * defaults.
     */
    public RealServer get(SessionToken ctx, String chassis_ip, String slot, String virtualContext, String realServerName, int port) throws WSException {
        RealServer realServer = new RealServer();
        realServer.setName( realServerName );
        realServer.setPort( port );
        return (RealServer) genImpl.get( ctx, chassis_ip, slot, virtualContext, realServer );
    }

    public void create(SessionToken ctx, String chassis_ip, String slot, String virtualContext, RealServer realServer) throws WSException {
        genImpl.create( ctx, chassis_ip, slot, virtualContext, realServer );
    }

    public void set(SessionToken ctx, String chassis_ip, String slot, String virtualContext, RealServer realServer) throws WSException {
        genImpl.set( ctx, chassis_ip, slot, virtualContext, realServer );
    }

    /**
     * Builds the same name-and-port object as get, so a server is removed by the same two values
     * it is fetched by.
     */
    public void delete(SessionToken ctx, String chassis_ip, String slot, String virtualContext, String realServerName, int port) throws WSException {
        RealServer realServer = new RealServer();
        realServer.setName( realServerName );
        realServer.setPort( port );
        genImpl.delete( ctx, chassis_ip, slot, virtualContext, realServer );
    }
}
