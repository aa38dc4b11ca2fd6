package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.AccessPoint;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * Table of the access points in a wireless network of the WLSM.
 *
 */
public class WLSMAccessPointTable extends GroupBD
{

  C6KWLSM _wlsm;

  StringColumnBD _apIpAddrColumn;
  StringColumnBD _apMacAddrColumn;


  private String _title = null;
  TableBD _apTable;

  String _wNwId;

  public WLSMAccessPointTable(Device device, int slotNumber, String title,String wNwId)
  {
    Services services =(Services) device.lookupModel(Services.class);

    // Uses the WLSM blade of the given slot.
    _wlsm = (C6KWLSM)
      services.getSvcBlade(slotNumber, ServiceType.WLSM);

    _title = title;
    _wNwId = wNwId;
    constructUI();
  }

  /**
   * Private method to construct the UI. Should be invoked from the
   * constructor.
   *
   */
  private void constructUI()
  {
    _apTable = new TableBD();
    constructTable();
    add(_apTable);
  }

  /**
   * Rebuilds the table for another network. Callers clear the table first, because the columns are
   * added again.
   */
  public void constructTable(String title,String wNwId)
  {

    _title = title;
    _wNwId = wNwId;
    constructTable();
  }

  public void constructTable()
  {
    // For example, "Access Points on Mobility Network ID: 5".
    _apTable.setTitle(new StringBuffer()
                      .append("Access Points on ")
                       .append(_title)
                                      .toString());
    //Construct the columns
    _apIpAddrColumn = new StringColumnBD();
    _apIpAddrColumn.setLabel("AP IP Address/Mask");
    _apMacAddrColumn = new StringColumnBD();
    _apMacAddrColumn.setLabel("AP MAC Address");
    
    // Okay now add the columns and populate them
    _apTable.add(_apIpAddrColumn);
    _apTable.add(_apMacAddrColumn);

    // Need to populate the ip addr and mac addr
    populateAccessPoints();
  }

  private void populateAccessPoints()
  {
    AccessPoint[] aps = _wlsm.getAccessPointsForNwId(_wNwId);
    
    int l = aps.length;
    AccessPoint ab;
    
    // Both columns get a value in the same pass, so row i of each belongs to the same access
    // point.
    for(int i = 0; i <l;i++)
    {
      ab = aps[i];
      _apMacAddrColumn.appVal(ab.getMacAddress());
      _apIpAddrColumn.appVal(ab.getIpAddress());
      
    }
    
  }
  
  
  public void clearTable()
  {
    _apTable.clear();
  }

  public void refreshTable()
  {
    _apTable.refresh();
    
  }
  
}
