/*
 * Handles action list service objects by passing each operation to the generic ServiceHandler.
 * Create is routed through update, so creating and updating an action list take the same path in
 * the superclass. Get only narrows the superclass result to Actionlist.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk.ServiceHandler;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Actionlist;

import java.util.List;
import java.util.Map;

public class ActionListHandler extends ServiceHandler  {

    /**
     * Goes through this class's update, so any change made to update also applies to create.
     */
    public void create( ServiceObject o ) throws VCServiceObjectException {
        update( o ); 
    }

    public void update( ServiceObject o ) throws VCServiceObjectException {
        super.update( o );
    }

    public void delete( String[] name, String objType ) throws VCServiceObjectException {
        super.delete( name, objType); 
    }

    public ServiceObject get( String[] name, String objType ) throws VCServiceObjectException {
        // The cast lets a null result through but throws ClassCastException for any object that is
        // not an Actionlist.
        Actionlist l = (Actionlist)super.get( name, objType);

        return l;
    }

    public List<ServiceObject> query( Map criteria, String objType ) throws VCServiceObjectException {
        return super.query( criteria, objType);
    }

    // ATTN: make enum
    private static String URLMAP_FULLNAME =  "Actionlist%Actionlisturlmap";
}
