package com.cisco.nm.dcm.app.appbase.interfaces;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for all object providers. Every operation except get, getName, fastupdate and the
 * empty defaults throws UnsupportedOperationException until a subclass overrides it.
 */
public class ObjectProviderIfc
{
    public ObjectProviderIfc()
    {
    }

    /**
     * An empty key selects the default dataset in the map returned by query; the other keys name
     * paging, sorting, grouping and field-map parameters.
     */
    public static final String QUERY_DATASET   = "";  // default
    public static final String QUERY_START_ROW = "querystart";
    public static final String QUERY_NUM_ROWS  = "querysize";
    public static final String QUERY_TOTAL_ROWS= "totalsize";
    public static final String QUERY_SORT_KEY  = "querysort";
    public static final String QUERY_GROUP_KEY = "querygroup";
    public static final String QUERY_GROUP_VALUE = "querygroupvalue";
    public static final String QUERY_PAGE_SIZE = "pagesize";
    public static final String QUERY_PAGE_START = "pagestart";
    public static final String QUERY_FIELD_MAP = "fieldmap";

    /**
     * An empty array means this provider claims no object types.
     */
    public int[] getManagedObjectTypes() { return new int[0]; }
    public void emptyCache(int objtype, String objref, String userid) { }
    public String getName(int objtype, String objref, String tag) 
    { 
        // Gives objref alone when tag is null, else objref plus a space and the tag, e.g. "r1" and
        // "eth0" give "r1 eth0".
        return (objref + (tag == null ? "" : (" " + tag))); 
    }

    public Map query(int objtype, int retcolumns, String query, Map queryparms) throws Exception { throw new UnsupportedOperationException(); }

    /**
       user can override to provide custom creation of object.
    */
    public com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean instantiate(int objtype) throws Exception { throw new UnsupportedOperationException(); }

    /**
       user can override to provide custom retrieval for objects with non-string id.
    */
    public com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean get(int objtype, String objectid) throws Exception 
    { 
        // Default lookup is built on query: the id is passed under Integer key 1 and the default
        // dataset is searched. Subclasses that do not override query get
        // UnsupportedOperationException here.
        Map qparm = new HashMap(1);
        qparm.put(new Integer(1), objectid);
        Map rcmap = query(objtype, 0, ObjectProviderIfc.QUERY_DATASET, qparm);
        com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean[] arr = (com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean[])rcmap.get(ObjectProviderIfc.QUERY_DATASET);
        // A result map with no default dataset means this provider cannot serve get.
        if( arr == null ) throw new UnsupportedOperationException(); 
        com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean retval = null;
        // The first bean whose id equals objectid wins; null is returned when none matches. A bean
        // with a null id throws NullPointerException.
        for(com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean mobj : arr) if( mobj.getId().equals(objectid) == true ) { retval = mobj; break; }
        return retval;
    }

    public int getState(int objtype, String objectid) throws Exception { throw new UnsupportedOperationException(); }

    /**
       user can override to provide custom update of object based on field properties.
    */
    public void update(com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean mo) throws Exception { throw new UnsupportedOperationException(); }
    /**
     * By default a fast update is a full update; override when a cheaper path exists.
     */
    public void fastupdate(com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean mo) throws Exception { update(mo); }

    /**
       user can override to provide custom creation of object based on field properties.
    */
    public String create(com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean mo) throws Exception { throw new UnsupportedOperationException(); }

    /**
       user can override to provide custom deletion of object based on field properties.
    */
    public void delete(int objtype, String objectid) throws Exception { throw new UnsupportedOperationException(); }

    /*
      get the node and the qualifier 
      @param objtype	object type
      @param objref	object instance id
      @param subsystem  qualifier text
      @return Node part and Qualifier either a port or a system array of length 2.
    */
    public String[] getNodeAndQualifier(int objtype, String objref, String subsystem) throws Exception { throw new UnsupportedOperationException(); }

        /** 
     * Gets the internal identity that uniquely identifies an object.
     * 
     * @param objtype The type used to identify the type of object retrieved.
     * @param objectRef The user-friendly ID of the object.
     * @param subsystem The subsystem for which the internal ID is desired, e.g., GigabitEthernet0/1
     * @return String A DCM Internal ID identifier encapsulated in a string. Clients shall
     *         treat this as opaque data.
     */
    public String getInternalId (int objtype, String objectRef, String subsystem) throws Exception { throw new UnsupportedOperationException(); }

    /**
     *  get the internal id of the object in short colon format; the short colon format is <CUSTOMER>:<OBJTYPE>:<OBJREF>[:<QUALIFIER>]
     *  @param objtype  object type
     *  @param objref	object instance id
     *  @return internal identity of the object in short colon format
     */
    public String getShortInternalId(int objtype, String objref) { throw new UnsupportedOperationException(); }


    /**
     *  get the object id from internal id
     *  @param objType  object type
     *  @param internalId the internalid in long/short colon format
     *  @return the object id
     */
    public String getBeanId(int objType, String internalId) { throw new UnsupportedOperationException(); }


    /**
     * exportConfig and importConfig move a whole configuration as raw bytes.
     */
    public byte[] exportConfig(int objtype, String objref) throws Exception { throw new UnsupportedOperationException(); }
    public void importConfig(int objtype, String objref, byte[] content) throws Exception { throw new UnsupportedOperationException(); }
}
