/*
 * Manages organizations for the controller by listing, reading, creating, updating and deleting
 * them, and by mapping their ids and clearing their caches. Reads go through the controller's
 * organization index table and through config control, which supplies each organization's single
 * config row. Writes send create and delete requests to the "/dcm/org" node and write config
 * values through update. Ids take the form "/dcm/org/<short id>": getShortInternalId takes the
 * part after the last slash, and getInternalId appends a component. create calls update, and each
 * write ends by asking the controller to empty caches.
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.ConfigItemBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigRowBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigTableBean;
import com.cisco.nm.dcm.app.appbase.beans.CustomerBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.interfaces.CustomerControlIfc;
import com.cisco.nm.dcm.cs.framework.util.model.Validator;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
* CustomerControl - CustomerControlIfc implementation
*/

public class CustomerControl extends CustomerControlIfc
{
  
  /**
   * Lookup from a numeric authentication method code to its name, filled once by the static block
   * below.
   */
  private static Map<Integer, String> AUTHENTICATION_METHODS = new HashMap<Integer, String>();

  static
  {
    AUTHENTICATION_METHODS.put(0, "local");
    AUTHENTICATION_METHODS.put(1, "ldap");
    AUTHENTICATION_METHODS.put(2, "radius");
  }
  
  
  // Constructor
  
  public CustomerControl( Controller controller )
  {
    controller_ = controller;
  }
    
  // CustomerControlIfc interface
  
  public int[] getManagedObjectTypes()
  {
    // Type 1 is the only type reported, and the other methods pass 1 as the organization type.
    return new int[] { 1 };
  }
  
  public void activateCustomer( String id ) throws Exception
  {
    throw new UnsupportedOperationException();
  }
  
  public void deactivateCustomer( String id ) throws Exception
  {
    throw new UnsupportedOperationException();
  }

  /**
   * The organization index cache is cleared first and the user and role caches last, even when the
   * config and name clearing between them throws, because that exception is swallowed.
   */
  public void emptyCache( int objectType, String objectId, String componentId )
  {
    // Organizations
    controller_.clearIndexCache( IndexTableManager.OrgTable );
    
    // Remove configuration 
    try
    {
      String[] node_qual = getNodeAndQualifier( objectType, objectId, componentId );
      controller_.clearConfigCache( node_qual[0], node_qual[1], "" );
      // The name cache is keyed by the internal id without a component.
      controller_.clearNameCache( getInternalId( objectType, objectId, "" ) );
    }
    catch ( Exception ignore )
    {
    }
    
    // User and role lists
    controller_.clearIndexCache( IndexTableManager.UserTable );
    controller_.clearIndexCache( IndexTableManager.RoleTable );
  }
  
  public String getName( int objectType, String objectId, String componentId )
  {
    String retval = null;
    // A null id skips the lookup and falls through to the missing-resource message.
    if ( objectId == null )
      retval = null;    // New object?
    else
    {
      try
      {
        // The index table is chosen by the external part of objectId, the row by the non-external
        // part, and the "org-name" column is read from it.
        DataTable dt = 
          controller_.getIndexTable( 
            Controller.getExternalId( objectId ), 
            IndexTableManager.OrgTable );
        retval = (String)dt.getRowColumn( 
          Controller.getNonExternalId( objectId ), 
          "org-name" );
      }
      catch ( Exception log )
      {
        // A failed lookup is logged at level 2 and leaves retval null, so the formatted
        // missing-resource text is returned.
        controller_.log( 2, log );
      }
    }
    // Handle missing resource..
    if ( retval == null )
      retval = controller_.getSession().formatMessage( 
        "missingresource_format", 
        new String [] { getShortInternalId( objectType, objectId ) } );
    return retval;
  }
  
  public String[] getNodeAndQualifier( int objectType, String objectId, String componentId ) throws Exception
  {
    // The node is the internal id including any component, and the qualifier is always empty.
    String[] retval = new String[] { getInternalId( objectType, objectId, componentId ), "" };
    return retval;
  }

  public String getInternalId( int objectType, String objectId, String componentId ) throws Exception
  {
    // For example, objectId "/dcm/org/acme" with component "users" gives "/dcm/org/acme/users",
    // and component "/users" gives the same result without a doubled slash.
    String retval = objectId;
    // Append component id, if any
    if ( componentId != null && componentId.length() > 0 )
    {
      if ( !componentId.startsWith( "/" ) )
        retval += "/";
      retval += componentId;
    }
    return retval;
  }
  
  public String getBeanId( int objectType, String internalId )
  {
    return internalId;
  }

  public Map query( int objectType, int parentType, String parentId, Map query ) throws Exception
  {
    // The result holds one entry, under key "", whose value is a CustomerBean array.
    Map retval = new HashMap( 1 );
    
    // Determine list of elements
    List l = null;
    switch ( parentType )
    {
      // Parent type 0 lists organizations from the index table, filtered by the query when it has
      // an id.
      case 0:
      {
        l = queryCustomers( query );
        break;
      }
      // Parent type 4 takes the leaves under parentId from the tree and reads each one fully
      // through get, which costs one config lookup per leaf.
      case 4:
      {
        // Use tree
        String[] idarr = 
          controller_.treeControl_.getLeaves( 
            parentId, 
            false );
        l = new ArrayList( idarr.length );
        for ( int i = 0; i < idarr.length; i++ )
          l.add( get( 1, idarr[i] ) );
        break;
      }
      default:
      {
        // Any other parent type fails before a list is built.
        throw new UnsupportedOperationException( 
          "Internal: Unsupported parent type: " 
          + parentType + "/" + 1 );
      }
    }

    // Return
    CustomerBean[] retarr = 
      (CustomerBean[])l.toArray( 
        new CustomerBean[l.size()] );
    retval.put( "", retarr );
    return retval;
  }
  
  public ManagedObjectBean instantiate( int objectType ) throws Exception
  {
    return new CustomerBean();
  }
    
  public ManagedObjectBean get( int objectType, String objectId ) throws Exception
  {
    // Read config
    ConfigTableBean ct = 
      controller_.configControl_.getConfigTable( objectId, objectType, "", "", new String[0], true );
    // Only row 0 is read, which is the organization's single config row.
    ConfigRowBean cr = ct.getRow( 0 );
    
    // Real name and description
    String name = (String)cr.get( "name" );
    String desc = (String)cr.get( "description" );
    // A missing description becomes an empty string, but name may stay null.
    if ( desc == null )
      desc = "";
    
    // Strip name/description, extract config columns and values
    List<ConfigItemBean> items = new ArrayList<ConfigItemBean>();
    Map<String,String> vals = new HashMap<String,String>();
    for ( ConfigItemBean ci : ct.getColumns() )
    {
      // Name and description are held in their own bean fields, so they are left out here, and
      // every other column becomes a config item paired with its string value.
      if ( !ci.getDataName().equals( "name" ) && !ci.getDataName().equals( "description" ) )
      {
        items.add( ci );
        vals.put( ci.getDataName(), (String)cr.get( ci.getDataName() ) );
      }
    }
    ConfigItemBean[] citems = items.toArray( new ConfigItemBean[items.size()] );
    
    CustomerBean retval = new CustomerBean( objectId, name, desc, citems, vals );
    
    // Done
    return retval;
  }
  
  public void update( ManagedObjectBean mo ) throws Exception
  {
    // Setup
    CustomerBean cust = (CustomerBean)mo;
    String custId = cust.getId();
    // A null or empty id is rejected before any config access.
    if ( custId == null || custId.length() == 0 )
      throw new Exception( "Cannot update organization - missing organization Id." );
    getNodeAndQualifier( 1, custId, "" );

    // Fill
    ConfigTableBean ct = 
      controller_.configControl_.getConfigTable( cust.getId(), cust.getType(), "", "", new String[0] );
    ConfigRowBean row = ct.getRow( 0 );
    // The description is taken from the bean's notes, and each config item is written back by its
    // data name, so only columns the bean carries are changed.
    row.put( "description", cust.getNotes() );
    ConfigItemBean[] citems = cust.getConfigItems();
    for ( ConfigItemBean ci : citems )
      row.put( ci.getDataName(), cust.getConfigItem( ci.getDataName() ) );
    
    // Update
    controller_.configControl_.update( ct );
    
    // Clear cache
    controller_.emptyCache( mo.getType(), mo.getId(), "" );
  }
  
  public String create( ManagedObjectBean mo ) throws Exception
  {
    // Setup
    CustomerBean cust = (CustomerBean)mo;
    String name = cust.getName();
    // The name is used as the short id, so the name "acme" gives the request argument org "acme"
    // and the bean id "/dcm/org/acme".
    String custShortId = name;
    String node = "/dcm/org";
    String arg = "org \"" + custShortId + "\"";

    // Validate id
    boolean valid = Validator.isMgmtId(custShortId);
    // Validation runs before any request, so an invalid name sends nothing to the node.
    if ( !valid )
      throw new Exception( "Organization id " + custShortId + " is invalid" );

    // Construct bean id
    String rmoId = customerRealIdToBeanId( custShortId );
    
    // Attempt creation
    controller_.request( node, "create", arg, null, null );
    // The id is set only after the create request returns, so a failed request leaves the bean
    // without it.
    mo.setId( rmoId );
    
    // Fill
    mo.setConfigItem( "org-name", name );
    // The bean is marked not new, and the following update writes org-name and the other config
    // items to the new node; update already empties the cache, and the call below empties it
    // again.
    mo.setNew( false );
    
    // Set values
    update( mo );
    
    // Clear cache
    controller_.emptyCache( mo.getType(), mo.getId(), "" );
    
    // Done
    return rmoId;
  }

  public void delete( int objectType, String objectId ) throws Exception
  {
    // The short id is the last path segment, so "/dcm/org/acme" gives "acme".
    String custShortId = getShortInternalId( 1, objectId );
    String arg = "org " + custShortId;
    String node = "/dcm/org";
    controller_.request( node, "delete", arg, null, null );
    controller_.emptyCache( objectType, objectId, "" );
  }
  
  public String getShortInternalId( int objectType, String objectId )
  {
    // A null id, or one with no slash, gives an empty string; for example, "acme" returns "".
    int index = ( objectId == null ? -1 : objectId.lastIndexOf( "/" ) );
    String retval = ( index == -1 ? "" : objectId.substring( index + 1 ) );
    return retval;
  }
  
  // Internals
  
  protected Controller controller_ = null;
  
  protected String customerRealIdToBeanId( String realId )
  {
    // A null or empty real id maps to null rather than to the bare prefix.
    String retval = 
      ( realId == null || realId.length() == 0 ? 
        null :
        "/dcm/org/" + realId );
    return retval;
  }

  @SuppressWarnings("unused")
  private String getAuthenticationSecret( String id ) throws Exception
  {
    return "";
  }
  
  private List queryCustomers( Map query ) throws Exception
  {
    // The filter is the value under Integer key 1; a null query means no filter, and the external
    // id derived from the filter also selects the index table.
    String idmatch = ( query == null ? null : (String)query.get( new Integer( 1 ) ) );
    String external_id = Controller.getExternalId( idmatch );
    DataTable dt = 
      controller_.getIndexTable( 
        external_id, 
        IndexTableManager.OrgTable );
    List retval = new ArrayList();
    for ( Iterator i = dt.getRowIndexes().iterator(); i.hasNext(); )
    {
      String index = (String)i.next();
      String id = (String)dt.getRowColumn( index, "id" );
      // Apply filter
      if ( idmatch != null && !idmatch.equals( id ) )
        continue;
      String name = (String)dt.getRowColumn( index, "name" );
      CustomerBean cb = new CustomerBean( id, name, null, null, null );
      retval.add( cb );
    }
    return retval;
  }
    
}
