/*
 * Maps a virtual-context domain object to and from its table row, adding the comma-separated VLAN
 * list that the base PojoMapper does not handle. Creation and update both default an empty
 * Resourceid to "default" and run the base update. Creation also fills the parent, device-type and
 * OS-type references, while update rebuilds the VLAN set against the stored object and passes it
 * on through the foreign-key map. load writes the object's VLANs back as one Vcvlans cell after
 * the base load, and vlanStringToSet parses such a list into new Vcvlan objects.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.persist.util;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.domain.Vcvlan;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dcm.rmo.server.persist.MapperUtil;
import com.cisco.nm.dcm.rmo.server.persist.PojoMapper;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

public class VcPojoMapper
  extends PojoMapper
{

  public VcPojoMapper(String[] tables, Class<?> cls,
                      String parentRefKey, String[] refEntryTables, String[] childRefKey)
  {
    super(tables, cls, parentRefKey, refEntryTables, childRefKey);
  }

  public void load(RmoDao dao, DataTable outputTable, String tableName, Object pojo)
    throws Exception
  {
    // The base load must produce the row first, since the Vcvlans cell is then set on the row
    // found by the object's natural key.
    super.load(dao, outputTable, tableName, pojo);

    Virtualcontext vc = (Virtualcontext) pojo;
    try {
      outputTable.setRowColumn( vc.getNaturalKey(), "Vcvlans",
                           PojoUtil.vlanSetToString( vc.getVcvlans() ) );
    }
    catch ( Exception ex ) {
      // A failure here is printed and swallowed, so the row stays loaded without its VLAN cell.
      ex.printStackTrace();
    }
  }

  public ConfigTableEntry createData(RmoDao dao, ConfigEvent.Request req, ConfigTableEntry rowData,
                            Object pojoParent, HashMap fkeyRefs)
    throws DataAccessException
  {
    // These references go into the map before the base update, so that call receives them; Ostype
    // comes from the request's current DevicePlatform value.
    fkeyRefs.put( parentRefKey, pojoParent );
    fkeyRefs.put( "Devicetype", "Virtual Context" );
    fkeyRefs.put( "Ostype", req.getCurDs().get( "DevicePlatform" ) );

    String rcId = (String) ConfigEntryUtil.getColumnValue( rowData, "Resourceid" );
    if ( StringUtil.isEmptyString( rcId ) )
      ConfigEntryUtil.setColumnValue( rowData, "Resourceid", "default" );

    // Creation reuses the base updateData rather than a base create path, and returns null just as
    // updateData does.
    super.updateData(dao, req, rowData, fkeyRefs);
    return null;
  }

  public ConfigTableEntry updateData(RmoDao dao, ConfigEvent.Request req, ConfigTableEntry rowData, HashMap fkeyRefs)
    throws DataAccessException
  {
    String rcId = (String) ConfigEntryUtil.getColumnValue(rowData, "Resourceid");
    if ( StringUtil.isEmptyString(rcId) )
      ConfigEntryUtil.setColumnValue( rowData, "Resourceid", "default" );

    super.updateData(dao, req, rowData, fkeyRefs);

    try {
      // Loads the stored context by the row's database key so its current VLAN set can be matched
      // against the list from the row.
      Virtualcontext vc = (Virtualcontext) dao.openSession().get(className, rowData.getDbKey() );

      String vlanStr = (String) ConfigEntryUtil.getColumnValue(rowData, "Vcvlans");
      // For example "10, 20-30,," gives the entries "10" and "20-30", because blank pieces are
      // dropped and the rest trimmed.
      String [] vlans = Utils.splitStr(vlanStr, ',');
      Vector<String> vlanVec = new Vector<String>();
      for ( String s : vlans ) {
        if ( !StringUtil.isEmptyString(s) )
          vlanVec.add( s.trim() );
      }
      Set set = MapperUtil.attrVectorToSet(dao, req, vc.getVcvlans(), vlanVec, Vcvlan.class, "Vlanrange", null);
      // The set is added after the base update has run, so that call does not see it, and the
      // caller reads it back from fkeyRefs.
      fkeyRefs.put("Vcvlans", set);
    }
    catch ( Exception ex ) {
      // Any failure in the lookup or the VLAN conversion surfaces as a DataAccessException that
      // keeps the original cause.
      throw new DataAccessException( ex.getMessage(), ex );
    }
    return null;
  }

  /**
   * Builds unsaved Vcvlan objects tied to vc, for example "10,20-30" yields one range from 10 to
   * 10 and one from 20 to 30. Blank entries are skipped, only the first dash splits an entry, and
   * a non-numeric part throws NumberFormatException.
   */
  public static Set vlanStringToSet( Virtualcontext vc, String vlanStr )
  {
    Set<Vcvlan> set = new HashSet<Vcvlan>();

    String [] vlans = Utils.splitStr( vlanStr, ',' );
    for ( String s : vlans ) {
      if ( s.trim().length() == 0 )
        continue;
      Vcvlan vcvlan = new Vcvlan();
      vcvlan.setVcid( vc );
      int dashPos = s.indexOf('-');
      if ( dashPos == -1 ) {
        Integer vlanNum = Integer.valueOf( s.trim() );
        vcvlan.setVlanrangefrom( vlanNum );
        vcvlan.setVlanrangeto( vlanNum );
      }
      else {
        vcvlan.setVlanrangefrom( Integer.valueOf( s.substring(0, dashPos).trim() ) );
        vcvlan.setVlanrangeto( Integer.valueOf( s.substring( dashPos + 1 ).trim() ) );
      }
      set.add(vcvlan);
    }

    return set;
  }

  public static void main(String[] args) {
  }
}
