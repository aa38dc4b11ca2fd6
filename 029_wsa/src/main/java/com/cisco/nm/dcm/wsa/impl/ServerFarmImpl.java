/*
 * Offers list, get, create, set and delete of server farms in one virtual context through the
 * shared GenericImpl singleton. get passes a plain ServerFarm that holds only the name. delete
 * first asks GenericImpl.toClass which class applies for this chassis and slot. It then creates
 * that class reflectively and names it, so the removed object has the type GenericImpl resolved.
 */
package com.cisco.nm.dcm.wsa.impl;

import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

/**
 * Implementation of APIs for managing ServerFarm list.
 *
 */
public class ServerFarmImpl {

    private static final GenericImpl genImpl = GenericImpl.getInstance();
    
    public ServerFarm[] list(SessionToken ctx, String chassis_ip, String slot, String virtualContext) throws WSException {
        return (ServerFarm[]) genImpl.list( ctx, chassis_ip, slot, virtualContext, ServerFarm.class );
    }
    
    public ServerFarm get(SessionToken ctx, String chassis_ip, String slot, String virtualContext, String serverFarmName) throws WSException {
        ServerFarm serverFarm = new ServerFarm();
        serverFarm.setName( serverFarmName );
        return (ServerFarm) genImpl.get( ctx, chassis_ip, slot, virtualContext, serverFarm );
    }

    public void create(SessionToken ctx, String chassis_ip, String slot, String virtualContext, ServerFarm serverFarm) throws WSException {
        genImpl.create( ctx, chassis_ip, slot, virtualContext, serverFarm );
    }

    public void set(SessionToken ctx, String chassis_ip, String slot, String virtualContext, ServerFarm serverFarm) throws WSException {
        genImpl.set( ctx, chassis_ip, slot, virtualContext, serverFarm );
    }

    public void delete(SessionToken ctx, String chassis_ip, String slot, String virtualContext, String serverFarmName) throws WSException {
        // The returned class must be a ServerFarm subtype with a no-argument constructor for
        // newServerFarm to build it.
        Class clazz = genImpl.toClass( ctx, ServerFarm.class, chassis_ip, slot );
        ServerFarm serverFarm = newServerFarm( clazz, serverFarmName );
        serverFarm.setName( serverFarmName );
        genImpl.delete( ctx, chassis_ip, slot, virtualContext, serverFarm );
    }

    /**
     * Instantiation and access failures become WSException, but a class that is not a ServerFarm
     * raises ClassCastException, which is not caught here.
     */
    private ServerFarm newServerFarm( Class clazz, String serverFarmName ) throws WSException {
        try {
            ServerFarm serverFarm = (ServerFarm) clazz.newInstance();
            serverFarm.setName( serverFarmName );
            return serverFarm;
        } catch ( InstantiationException e ) {
            throw new WSException( e );
        } catch ( IllegalAccessException e ) {
            throw new WSException( e );
        }
    }
}
