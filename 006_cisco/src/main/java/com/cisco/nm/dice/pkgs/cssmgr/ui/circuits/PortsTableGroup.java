package com.cisco.nm.dice.pkgs.cssmgr.ui.circuits;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * This group represents the circuit tab. It list the ciruit properties
 * in table format.
 */
class PortsTableGroup extends GroupBD
{

  Device
    device;
    
  GroupBD
    cktTblGroup;

  String
   owner;

   TableBD
     cktTable;

   StringColumnBD
     name,description,
     activeInterfaces;

   ImgTxtColumnBD
     status;

   CircuitsController
     dm;

   String[]
     statusImages={
       "down.gif", "up.gif", "down.gif"
     };

  ButtonBD [] buttons;

  /**
   * construct class with no button array
   */
  public PortsTableGroup()
  {
  }
  
  /**
   * construct class
   */
   public PortsTableGroup(Device dev)
  {
    device = dev;          

    construct();

    // The controller class is looked up once and cached in the static field. A missing class
    // surfaces as NoClassDefFoundError.
    dm = (CircuitsController)device.getModel(
      // getting access to the controller object for creating the data models
      circuitsControllerClass!=null?circuitsControllerClass:(circuitsControllerClass=
	loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController")));

    // Don't perform any server side ops until the DM is constructed.
    try
    {
      // Waits until the model is CONSTRUCTED before any server-side work. Exceptions while waiting
      // are ignored.
      dm.waitForState( ModelState.CONSTRUCTED);
    }
    catch( Exception e)
    {
    }
  }

  /**
   * construct class with button array
   */
  public PortsTableGroup (Device dev, ButtonBD[] buttonList)
  {
    device = dev;
    buttons = buttonList;

    construct();

    dm = (CircuitsController)device.getModel(
      // getting access to the controller object for creating the data models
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
    name = new StringColumnBD();
    name.setLabel("Name");
    name.setWidth("XXXXXXXX10XXXX16");

    description = new StringColumnBD();
    description.setLabel("Description");
    description.setWidth("10.10.10.10");

    activeInterfaces = new StringColumnBD();
    activeInterfaces.setLabel("Active Interfaces");

    status = new ImgTxtColumnBD();
    status.setLabel("Status");

    cktTable = new TableBD()
    {
      public void g$onSelect()
      {
	if (PortsTableGroup.this.buttons!=null)
	{
	  // Selecting a row enables the third button, so a non-null array needs at least three
	  // entries.
	  PortsTableGroup.this.buttons[2].setEnabled(true);
	}
      }
    };
    cktTable.add(name);
    cktTable.add(description);
    cktTable.add(activeInterfaces);
    cktTable.add(status);

    cktTblGroup = new GroupBD();
    add(cktTable, GBCHelper.getGBC(0,0,1,1,FillType.BOTH));
  }

  /**
   * clear the table
   */
  public void clearcktTable()
  {
    name.clear();
    description.clear();
    activeInterfaces.clear();
    status.clear();
  }
  /**
   * Update table according the device of the Circuit
   */
  public void updatecktTable( String ownerName)
  {
    clearcktTable();
    // The owner is stored before the early return, so it always holds the last requested owner
    // even when no rows are shown.
    owner = ownerName;        
    Object ckt = null;
    if (ckt == null )
    {      
      refresh();
      return;
    }
    
    for (int i =0, size=0; i < size; i++)
    {
      
    }            

    cktTable.refresh();
    if (cktTable.getRowCount() > 0)
    {
      cktTable.setSelectedRow(0);
    }
  }

  /**
   * It will return the selected row identity value
   */
  public String getSelectedRule()
  {
    int rowCount = cktTable.getRowCount();
    // Callers must handle null, which is returned for an empty table.
    if (rowCount <= 0) //no row count, just return.
      return null;

    Object[] obj = cktTable.getSelectedRowValue();
    // The first column (Name) is the identity returned for the selected row.
    String name = obj[0].toString();
    return name;
  }
  /**
   * It will deleted the selected row from the table
   */
  public void deleteSelectedRow()
  {
    int rowCount = cktTable.getRowCount();
    // On an empty table nothing is removed and no refresh happens.
    if (rowCount <= 0) //no row count, just return.
      return;

    int delRow = cktTable.getSelectedRow();

    cktTable.removeRow(delRow);
    
    if (delRow == rowCount-1 && delRow > 0)
      cktTable.setSelectedRow(delRow-1);
    
    refresh();
  }
  /**
   * It will return the row count of the table
   */
  public int getRowCount()
  {
    return cktTable.getRowCount();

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
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

  
  // Generated
  
  static Class circuitsControllerClass;
  
}
