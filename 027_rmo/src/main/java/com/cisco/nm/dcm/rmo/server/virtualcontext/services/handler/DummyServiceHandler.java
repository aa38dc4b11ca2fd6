/*
 * Maps DummyServiceObject fields onto rows of the Globalrealserver table through a
 * ServiceRmoAdapter: field1 is the row key, field2 the Type column and field3 the Ipaddress
 * column. Writes (create, and delete) run inside startConfig/commitConfig and call abortConfig
 * before rethrowing a VCServiceObjectException. Reads (get, and query) go straight to the adapter.
 * setRmoAdapter must be called before any other operation, because each of them dereferences
 * rmoAdapter.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.DummyServiceObject;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DummyServiceHandler implements ServiceHandlerIf  {
    
    /**
     * getType returns this value, the fully qualified name of DummyServiceObject.
     */
    public static String type = DummyServiceObject.class.getName();
    ServiceRmoAdapter rmoAdapter = null;
    public void setRmoAdapter( ServiceRmoAdapter rmoAdapter ) {
        this.rmoAdapter = rmoAdapter;
    }
    public String getType() {
        return type;
    }

    public void create( ServiceObject obj ) throws VCServiceObjectException {
        log( "DummyServiceHandler:create is called: " + obj);
        DummyServiceObject dummy = ( DummyServiceObject)obj;
        
        try {
            // Only VCServiceObjectException triggers abortConfig; any other exception leaves the
            // config started and propagates unchanged.
            rmoAdapter.startConfig();
    
            DataSet ds = new DataSet();
            ds.put("Type", dummy.field2);
            ds.put("Ipaddress", dummy.field3);
            // The row is keyed by field1, so writing an object whose field1 is already in use
            // replaces that row's Type and Ipaddress.
            ConfigTableEntry rowData = ConfigEntryUtil.makeTableEntry( "Globalrealserver",dummy.field1, ds);
            rmoAdapter.setTableRow( rowData);
            rmoAdapter.commitConfig();
        } catch ( VCServiceObjectException ex) {
            ex.printStackTrace();
            rmoAdapter.abortConfig();
            throw ex;
        }
    }

    public void delete( String[] args, String objType ) throws VCServiceObjectException {
        // The object is looked up first to get the row key (field1) that is used for the removal.
        DummyServiceObject dummy = ( DummyServiceObject)get( args, objType);
        
        log( "DummyServiceHandler:delete is called: name="+ dummy.field1);
        
        try {
            rmoAdapter.startConfig();
            
            // Only the key identifies the row to remove, so an empty DataSet is passed.
            ConfigTableEntry rowData = ConfigEntryUtil.makeTableEntry( "Globalrealserver", dummy.field1, new DataSet());
            rmoAdapter.removeTableRow( rowData);
            rmoAdapter.commitConfig();
        } catch ( VCServiceObjectException ex) {
            rmoAdapter.abortConfig();
            throw ex;
        }
    }

    public ServiceObject get( String[] args, String objType ) throws VCServiceObjectException {
        // Only the first element is used; an empty array throws ArrayIndexOutOfBoundsException.
        String name = args[0];
        log( "DummyServiceHandler:get is called: name="+ name);
        DummyServiceObject dummy = new DummyServiceObject();

        try {
            ConfigTableEntry rowData = ConfigEntryUtil.makeTableEntry( "Globalrealserver", name, new DataSet());
            ConfigTableEntry retData = rmoAdapter.getTableRow( rowData);
            // A missing row is reported as a null result rather than an exception.
            if ( retData == null) {
                log( "Could not find the object " + name);
                return null;
            }
            dummy.field1 = name;
            dummy.field2 = (String)ConfigEntryUtil.getColumnValue( retData, "Type");
            dummy.field3 = (String)ConfigEntryUtil.getColumnValue( retData, "Ipaddress");
            log( "Found the object " + dummy);
        } catch ( VCServiceObjectException ex) {
            throw ex;
        }
        return dummy;
    }
    
    public List<ServiceObject>query( Map criteria, String objType) throws VCServiceObjectException {
    	
        log( "DummyServiceHandler:query is called: criteria="+ criteria);
    	// ALL_ROWS as the key selects every row, and filterTable then narrows them by the criteria
    	// map.
    	ConfigTableEntry ent = ConfigEntryUtil.makeTableEntry("Globalrealserver", ServiceRmoAdapter.ALL_ROWS, new DataSet());
        ConfigTableEntry[] entries = rmoAdapter.filterTable( ent, criteria);
        List<ServiceObject> list = new LinkedList<ServiceObject>();
    	// A null result from the adapter yields an empty list, not null.
    	if ( entries != null) {
    		for ( ConfigTableEntry e : entries) {
    			log( "Found entry: " + e);
    			DummyServiceObject dummy = new DummyServiceObject();
    			// Here the name comes from the Realservername column, whereas get sets field1 from
    			// the name it was given.
    			dummy.field1 = (String)ConfigEntryUtil.getColumnValue( e, "Realservername");
    			dummy.field2 = (String)ConfigEntryUtil.getColumnValue( e, "Type");
    			dummy.field3 = (String)ConfigEntryUtil.getColumnValue( e, "Ipaddress");
    			list.add( dummy);
    		}
    	}
    	return list;
    }

    public void update( ServiceObject obj ) throws VCServiceObjectException {
        log( "DummyServiceHandler:update is called: " + obj);
        // Create already overwrites an existing row with setTableRow, so update and create behave
        // identically.
        create( obj);
    }

    public void validate( ServiceObject obj ) throws VCServiceObjectException {
        // No checks are made; every object is accepted.
        log( "DummyServiceHandler:validate is called: " + obj);
    }
    
    public void log( String msg) {
    	System.out.println( msg);
    }
}
