/*
 * Dialog that shows a topology graph above a three-column table of the ports on a VLAN. At
 * construction it registers itself as a change listener on the device's Services model. On each
 * model change it clears itself, calls constructUI (empty in this class), lays out the graph and
 * table again and refreshes. Selecting a VLAN link refills the table from the VlanModel's switch
 * ports, and closing the dialog through doCancel removes the listener.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TopoGraphBD;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.base.topo.SelectionListener;
import com.cisco.nm.util.Log;

public class DetailDlg extends DialogBD implements SelectionListener, ModelChangeListener {

  //Panels
    
  // A panel containing a table (just 3 columns) to show the ports
  // that are on the VLAN. It is refilled when a VLAN link is
  // selected on the Topo Graph.
  protected TableBD _portTable;

  //Columns
  StringColumnBD _nameColumn;
  /**
   * The Name, Admin Status and Type columns are created again each time the table is refilled.
   */
  StringColumnBD _adminStatColumn;
  StringColumnBD _typeColumn;

    // Device
  private Device _device;

  protected GraphBD _graph;
  //Graph
  protected TopoGraphBD _graphPanel;
  /**
   * Passed to nodeSelected when the dialog is displayed.
   */
  protected NodeBD _defaultNode;

  /**
   * Stays null if the lookup in the constructor fails, which is why doCancel checks it before
   * unregistering.
   */
  Services _services;
  
  /**
   * A failed model lookup is only logged, so the dialog still opens, but without model-change
   * updates.
   */
  public DetailDlg(Device device) {
    
    _device = device;
    _isResizable = true;
    try{
      _services = (Services)_device.lookupModel(Services.class);
      _services.addChangeListener(this);
    }catch(Exception ex){
      Log.println(ex.getMessage());
      Log.printStackTrace(ex);
    }
    _portTable = new TableBD();
    _portTable.setTitle("");
    constructPortTable();

    setSize(500, 600);

    setHelpTag("svcs_flows_submap");
  }

  protected void constructUI() {
  }

  /**
   * The order of clear, constructUI, performLayout and then refresh matters: performLayout adds
   * the components again, so it runs only after clear has emptied the dialog.
   */
  public void modelChange(ModelController mc) {

    if (Descr.debugTopo) {
      Log.println("modelStateChange is called");
      Log.println("Clearing dialog contents");
    }

    clear();

    if (Descr.debugTopo) {
      Log.println("Reconstructing dialog contents");
    }

    constructUI();
    performLayout();

    refresh();
    
    return;
  }

  protected void constructPortTable() {
    _nameColumn = new StringColumnBD();
    _nameColumn.setLabel("Name");
    _adminStatColumn = new StringColumnBD();
    _adminStatColumn.setLabel("Admin Status");
    _typeColumn = new StringColumnBD();
    _typeColumn.setLabel("Type");

    _portTable.add(_nameColumn);
    _portTable.add(_adminStatColumn);
    _portTable.add(_typeColumn);
  }

  /**
   * New column objects replace the old fields after the clear, so appVal writes into the columns
   * that are attached to the table. Each port adds one value to every column, which keeps the rows
   * aligned. For VLAN 10 the title becomes "Ports in VLAN 10"; an admin status equal to
   * AdminStatus.up shows as "Up", and any other status shows as "Down".
   */
  public void populatePortsTable(int vlan) {
    _portTable.clear();
    constructPortTable();
    _portTable.setTitle("Ports in VLAN " + Integer.toString(vlan));
    //get the switch ports
    VlanModel vm = (VlanModel) _device.lookupModel(VlanModel.class);
    Interface[] portList = vm.getSwitchPorts(vlan);

    Interface port = null;
    for (int count = 0; count < portList.length; count++) {
      if (Descr.debugTopo) {
        Log.println("Port class is " + portList[count].getClass().getName());
      }
      port = portList[count];
      _nameColumn.appVal(port._name);
      if (Descr.debugTopo) {
        Log.println("Port name is " + port._name);
      }
      if (port._adminStatus.equals(AdminStatus.up)) {
        _adminStatColumn.appVal("Up");
      } else {
        _adminStatColumn.appVal("Down");
      }
      _typeColumn.appVal(port.getTypeAsStr());
    }
    _portTable.refresh();
  }

  /**
   * setWeighty replaces the 1.0 default from getConstraints, so extra height is split 3:1 between
   * graph and table.
   */
  public void performLayout() {
    add(_graphPanel, getConstraints(0, 0, 1, 1).setWeighty(0.75));
    add(_portTable, getConstraints(0, 2, 1, 1).setWeighty(0.25));
    constructDialogButtons();
  }

  /**
   * Every cell fills in both directions with zero insets; the callers change only the vertical
   * weight.
   */
  protected LayoutConstraints getConstraints(int gridx, int gridy, int width, int height) {
    LayoutConstraints constraints = new LayoutConstraints();
    constraints.setGridx(gridx);
    constraints.setGridy(gridy);
    constraints.setGridwidth(width);
    constraints.setGridheight(height);
    constraints.setWeightx(1.0);
    constraints.setWeighty(1.0);
    constraints.setAnchor(AnchorType.SOUTHWEST);
    constraints.setFill(FillType.BOTH);
    constraints.setInsets(0, 0, 0, 0);

    return constraints;
  }

  protected void constructDialogButtons() {
    _buttons = new ButtonBD[] {
                    new StdButtonBD(ButtonType.CLOSE),
                    new StdButtonBD(ButtonType.HELP)
    };
  }

  /**
   * A VLAN of 0 leaves the table as it was. The cast expects each selected link to be a VLANLink.
   */
  public void linkSelected(LinkBD link) {
    int vlan = ((VLANLink)link).getVLAN();
    if (vlan != 0) {
      populatePortsTable(vlan);
    }
        
  }

  public void nodeDoubleClicked(NodeBD node) {
  }

  public void nodeSelected(NodeBD node) {
  }

  /**
   * In this class nodeSelected has an empty body, so this call has no effect here.
   */
  public void g$onDisplay() {
    nodeSelected(_defaultNode);
  }
  /**
   * The listener is removed before the dialog closes, so later model changes no longer rebuild it.
   */
  public void doCancel() {
    if (_services != null) {
      _services.removeChangeListener(this);
    }
    super.doCancel();
  }
}
