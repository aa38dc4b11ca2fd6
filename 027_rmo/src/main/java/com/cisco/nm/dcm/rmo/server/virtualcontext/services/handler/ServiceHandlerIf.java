/*
 * Defines the contract for a service handler: it receives its adapter through setRmoAdapter,
 * reports the object type it serves through getType, and runs create, update, validate, get, query
 * and delete on service objects, each of which may throw VCServiceObjectException.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

import java.util.List;
import java.util.Map;

public interface ServiceHandlerIf {
    
    public void setRmoAdapter( ServiceRmoAdapter v );
    public String getType(); 
    
    public void create( ServiceObject o ) throws VCServiceObjectException; 
    public void update( ServiceObject o ) throws VCServiceObjectException; 
    public void validate( ServiceObject o ) throws VCServiceObjectException;
    
    public ServiceObject get( String[] name, String objType ) throws VCServiceObjectException;
    public List<ServiceObject> query( Map criteria, String objType ) throws VCServiceObjectException; 
    public void delete( String[] name, String objType ) throws VCServiceObjectException;
    
}
