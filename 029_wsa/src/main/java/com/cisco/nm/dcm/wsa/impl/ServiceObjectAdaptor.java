/*
 * Binds ServiceObject operations to one virtual context id and one login session's data adapter.
 * getServiceObjectAdaptor resolves the chassis name and the module's serial number and builds the
 * context id from them plus the context name. Each later create, update, delete, get or query
 * passes that id to the adapter. Objects are addressed by their class name as the type, and get
 * and delete also pass the object's key values joined with spaces.
 */
package com.cisco.nm.dcm.wsa.impl;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.model.Controller;
import com.cisco.nm.dcm.app.appbase.model.WebDataAdapter;
import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk.ServiceObjectHelper;
import com.cisco.nm.dcm.wsa.vt.ModuleInfo;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.util.List;

/**
 * Performs create, update, delete, get and list of ServiceObjects
 * within one virtual context through the session's data adapter.
 *
 */
class ServiceObjectAdaptor {

    /**
     * Context id fixed at construction; every adapter call made by this instance uses it.
     */
    private final String rmoId;
    private final WebDataAdapter da;
    private final Controller controller;
    
    /**
     * Shared helpers that resolve the chassis name, the module record and the context id.
     */
    private final static ChassisImpl chassisImpl = new ChassisImpl();
    private final static ModuleImpl moduleImpl = new ModuleImpl();
    private final static VirtualContextImpl vcImpl = new VirtualContextImpl();
    
    /**
     * A module whose serial is null or empty is rejected before the context id is built, because
     * the serial is one of the inputs to vcImpl.toId.
     */
    public static ServiceObjectAdaptor getServiceObjectAdaptor(SessionToken ctx, String chassis_ip, String slot, String virtualContext) throws WSException {
        LoginSessionBean lb = SessionImpl.getSession( ctx );
        String chassisName = chassisImpl.getChassisName( ctx, chassis_ip );
        ModuleInfo moduleInfo = moduleImpl.get( ctx, chassis_ip, slot );
        String serial = moduleInfo.getSerialNum();
        if ( serial == null || serial.equals( "" ) ) {
            throw new WSException( String.format( "Bad serial for chassis=%s slot=%s: %s", chassis_ip, slot, serial ) );
        }
        String vcId = vcImpl.toId( chassisName, serial, virtualContext );
        ServiceObjectAdaptor soa = new ServiceObjectAdaptor( lb, vcId );
        return soa;
    }
    
    /**
     * Takes the controller and its data adapter from the session once; the session's control must
     * be a Controller, or the cast fails.
     */
    public ServiceObjectAdaptor( LoginSessionBean lb, String vcId ) {
        this.rmoId = vcId;
        this.controller = (Controller)lb.getControl();
        this.da = controller.getDbHandler();
    }
    
    /**
     * Returns null rather than a stored copy of the created object.
     */
    public ServiceObject create( ServiceObject so ) throws DataAdapterException {
        String type = so.getClass().getName();
        da.createServiceObject( this.rmoId, so );
        return null;
    }
    
    public ServiceObject set( ServiceObject so ) throws DataAdapterException {
        String type = getType( so );
        da.updateServiceObject( this.rmoId, so );
        return null;
    }
    
    public void delete( ServiceObject so ) throws DataAdapterException {
        String type = getType( so );
        String keys = getKeys( so );
        da.deleteServiceObject( rmoId, type, keys );
    }
    
    @SuppressWarnings("unchecked")
    public ServiceObject get( ServiceObject so ) throws DataAdapterException {
        String type = getType( so );
        String keys = getKeys( so );
        return da.getServiceObject( rmoId, type, keys );
    }

    @SuppressWarnings("unchecked")
    public List<ServiceObject> list( Class c ) throws DataAdapterException {
        String type = c.getName();
        List<ServiceObject> list = da.queryServiceObject( rmoId, type, null );
        return list;
    }

    private String getType( ServiceObject so ) {
        return so.getClass().getName();
    }

    // key values joined by single spaces
    private String getKeys( ServiceObject sf ) {
        // For key values "web" and 80 the result is "web 80"; an empty key array throws at x[0].
        Object[] x = new ServiceObjectHelper( sf ).getKeyValues();
        String keys = x[ 0 ].toString();
        for ( int i = 1; i < x.length; i ++ ) {
            keys = keys + " " + x[ i ];
        }
        return keys;
    }
    
}
