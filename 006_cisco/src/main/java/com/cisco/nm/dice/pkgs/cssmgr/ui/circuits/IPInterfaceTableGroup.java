/*
 * Shows the IP interfaces of one VLAN circuit as a table, one row per interface, backed by the
 * CircuitsController model that each device constructor fetches after building its columns.
 * updateIPIfTable clears every column, looks the VLAN up by name, then appends one value per
 * column for each interface so the columns stay the same length. An optional button array turns on
 * row selection, and selecting a row enables the third button.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.circuits;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterfaceCktStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundancyProtocolStatusColumn;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * This group lists the IP interfaces of a circuit
 * in table format.
 */
class IPInterfaceTableGroup extends GroupBD
{

  Device
     device;
    
  GroupBD
     IPIfTblGroup;

  String
   owner;

   TableBD
     ipIfTable;

   StringColumnBD
     ipAddress,
     mask;

   IPAddressColumnBD
     broadcastAddress;

   RedundancyProtocolStatusColumn
     redundancy;

   StringColumnBD
     icmp;

   ImgTxtColumnBD
     status;

   /**
    * Assigned only by the device constructors, after construct(), so clearIPIfTable and
    * updateIPIfTable need one of those constructors to have run.
    */
   CircuitsController
     dm;

   /**
    * Indexed by status: entry 0 is the default and entry 1 is used for an active interface.
    */
   String[]
     statusImages={
       "down.gif", "up.gif", "down.gif"
     };

  ButtonBD []
    buttons;

  public IPInterfaceTableGroup()
  {
  }
  
   public IPInterfaceTableGroup(Device dev)
  {
    device = dev;          

    construct();

    // The class object is loaded on first use and cached in the static field, so later instances
    // skip Class.forName.
    dm = (CircuitsController)device.getModel(
      circuitsControllerClass!=null?circuitsControllerClass:(circuitsControllerClass=
	loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController")));

    // Don't perform any server side ops until the DM is constructed.
    try
    {
      dm.waitForState( ModelState.CONSTRUCTED);
    }
    catch( Exception e)
    {
    }
    // Only this constructor sets the group label; the button variant leaves it unset.
    setLabel("IP Interfaces");
  }

  public IPInterfaceTableGroup(Device dev, ButtonBD[] buttonList)
  {
    device = dev;
    // buttons must be set before construct(), which reads it to decide whether rows can be
    // selected.
    buttons = buttonList;

    construct();

    dm = (CircuitsController)device.getModel(
      circuitsControllerClass!=null?circuitsControllerClass:(circuitsControllerClass=
	loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController")));

    // Don't perform any server side ops until the DM is constructed.
    try
    {
      dm.waitForState( ModelState.CONSTRUCTED);
    }
    catch( Exception e)
    {
    }
  }

  void construct()
  {
    ipAddress = new StringColumnBD();
    ipAddress.setLabel("IP Address");
    ipAddress.setWidth("101.101.101.101.101");

    mask = new StringColumnBD();
    mask.setLabel("Netmask");
    mask.setWidth("101.101.101.101.101");

    broadcastAddress = new IPAddressColumnBD();
    broadcastAddress.setLabel("Broadcast Address");
    broadcastAddress.setWidth("101.101.101.101.101");

    redundancy = new RedundancyProtocolStatusColumn();
    redundancy.setLabel("Redundancy");

    icmp = new StringColumnBD();
    icmp.setLabel("ICMP");

    status = new ImgTxtColumnBD();
    status.setLabel("Status");
    status._options.incl(ColumnOption.IMAGE_LEADING);

    ipIfTable = new TableBD()
    {
      public void g$onSelect()
      {
	// With buttons given, the array needs at least three entries, because selection enables index
	// 2.
	if (IPInterfaceTableGroup.this.buttons!=null)
	{
	  IPInterfaceTableGroup.this.buttons[2].setEnabled(true);
	}
      }
    };
    ipIfTable.add(ipAddress);
    ipIfTable.add(mask);
    ipIfTable.add(broadcastAddress);
    ipIfTable.add(redundancy);
    ipIfTable.add(status);
    // Rows are selectable only when a button array was supplied, so g$onSelect fires only in that
    // case.
    ipIfTable.setSelectionEnabled(buttons != null);

    IPIfTblGroup = new GroupBD();
    add(ipIfTable, GBCHelper.getGBC(0,0,1,1,FillType.BOTH));
  }

  public void clearIPIfTable()
  {
    ipAddress.clear();
    mask.clear();
    broadcastAddress.clear();
    redundancy.clear();
    status.clear();
  }

  /**
   * An unknown VLAN name or a VLAN with no interface array leaves the columns empty and refreshes
   * only the group, not the table.
   */
  public void updateIPIfTable(String vlanName )
  {
    clearIPIfTable();         
    Vlan ckt = dm.getVLAN(vlanName);
    if (ckt == null )
    {      
      refresh();
      return;
    }
    
    IPInterface[] ipInterfaces = ckt.getIPInterfaces();
    if (null == ipInterfaces)
    {
        refresh();
        return;
    }
    IPInterface   ipInt;
    for (int i = 0, size = ipInterfaces.length; i < size; i++)
    {
        ipInt = ipInterfaces[i];
        this.ipAddress.appVal(ipInt.getIPAddress());
        this.mask.appVal(ipInt.getSubnetMask());
        this.broadcastAddress.appVal(ipInt.getBroadcastAddress());
        this.redundancy.appVal(ipInt.getRedundancyProtocolStatus());
        // An interface whose status is anything but active gets "down.gif"; for example, active
        // maps to index 1, "up.gif".
        String img = statusImages[0];
        if(ipInt.getStatus() == IPInterfaceCktStatus.active)
            img = statusImages[1];
        this.status.appVal(new ImgTxt( Util.getImageURL( img), ipInt.getStatus().getDescr()));
    }
                          

    // The table is refreshed once, after all the rows have been appended.
    ipIfTable.refresh();
  }

  /**
   * Load a class by name, failing with NoClassDefFoundError if it is missing.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // initCause returns Throwable, so the cast restores the error type while keeping the
      // ClassNotFoundException as its cause.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
  
  // Generated
  
  static Class circuitsControllerClass;
  
  
}
