package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.NetmaskComboColumn;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.util.Hashtable;

/**
 * Wizard page that lists the selected ports with editable IP address and mask columns. Values
 * typed in are kept by port name, so they survive a reload of the page.
 */
public class RoutedPortConfig_Page extends AbstractPortWizardPage {

  Device _device;
  /* Port mode descriptions */
  String[] _modes = {
    PortMode.access.getDescr(),
    PortMode.trunk.getDescr(),
    PortMode.routed.getDescr()
  };

  int _stepNumber = 1;
  String _stepTitle = new String( "Configure Routed Port Parameters");
  String _pageDescription =  new String( "Enter an IP address and mask for the selected routed ports.");
  String ShortCutName_Sample_String = new String("FastEthernet");
  GroupBD _routedParamGrp;
  StringColumnBD _portNameCol;
  IPAddressColumnBD _ipAddCol;
  NetmaskComboColumn _netMaskCol;
  TableBD _tbl;
  /**
   * Both tables are keyed by port name and hold the cell text from the last display. They are
   * rebuilt on every populateUI call.
   */
  Hashtable _ipAddrHashtbl;
  Hashtable _netMaskHashtbl;

  public RoutedPortConfig_Page(Device device) {
    _device = device;
    _ipAddrHashtbl = new Hashtable();
    _netMaskHashtbl = new Hashtable();
    this.setHelpTag("port_wizard_3VLAN");
  }

  /**
   * The widgets are built only on the first load. Later loads just rebuild the rows for the
   * current port selection.
   */
  public void load() {
    if (_routedParamGrp == null) {
      constructUI();
    }
    populateUI();
  }

  /**
   * Rows always follow wiz._selectedPorts order. commit and validateData rely on this when they
   * read row i for port i. Ports no longer selected lose their saved values, and newly selected
   * ports start blank. If two rows share a name, the later row's values win.
   */
  public void populateUI() {
    PortSetup_Wizard wiz = (PortSetup_Wizard)this.getWizard();
    Interface[] selPorts = wiz._selectedPorts;
    // First step is to copy the IP addresses in the currently displayed table
    // into the hashtable for storage.
    _ipAddrHashtbl.clear();
    _netMaskHashtbl.clear();
    int tblLength = _tbl.getRowCount();
    for(int k=0; k<tblLength; k++)
    {
      // Store the IP address; if the field is blank, a null will be returned.
      String tmpIp = _ipAddCol.getStringVal(k);
      if(tmpIp != null)
        _ipAddrHashtbl.put(_portNameCol.getVal(k), tmpIp);

      // Store the Netmask; if the field is blank, a null will be returned.
      String tmpMask = _netMaskCol.getStringVal(k);
      if(tmpMask != null)
        _netMaskHashtbl.put(_portNameCol.getVal(k), tmpMask);
    }
    // Now clear all the rows from the table. We'll add them again in the
    // subsequent step, reusing the values which were previously entered
    _tbl.clearRows();
    for (int i = 0; i < selPorts.length; i++) {
      _portNameCol.appVal(selPorts[i]._name);

      // Check if a previous value for this port was entered. If so, reuse it instead
      // of putting in a blank entry.
      String tmpIpAddrStr = (String)_ipAddrHashtbl.get(selPorts[i]._name);
      // A saved address that no longer parses becomes a blank cell instead of failing the page.
      if(tmpIpAddrStr != null)
      {
        if(Env.verbose)
          Log.println("Previous entered IP address for " + selPorts[i]._name + " = " + tmpIpAddrStr);
        try {
          IPAddress tmpIpAddr = new IPAddress(tmpIpAddrStr);
          _ipAddCol.appVal(tmpIpAddr);
        } catch (Exception ex) {
          // Bad IP address entered
          _ipAddCol.appVal(null);
        }
      }
      else
        _ipAddCol.appVal(null);

      // Check if a previous value for this port was entered. If so, reuse it instead
      // of putting in a blank entry.
      String tmpMaskStr = (String)_netMaskHashtbl.get(selPorts[i]._name);
      if(tmpMaskStr != null)
      {
        if(Env.verbose)
          Log.println("Previous entered Netmask for " + selPorts[i]._name + " = " + tmpMaskStr);
        // The mask text is only checked to parse as a dotted address. Failure gives -1, the same
        // entry used when no mask was saved.
        try {
          // Check if it's a valid netmask
          IPAddress tmpIpAddr = new IPAddress(tmpMaskStr);
          _netMaskCol.appVal(tmpMaskStr);
        } catch (Exception ex) {
          // Bad Netmask value saved
          _netMaskCol.appVal(-1);
        }
      }
      else
        _netMaskCol.appVal(-1);
    }
    _tbl.refresh();
  }

  public void constructUI() {
    if (this.getStepTitle() == null) {
      this.setStepTitle(_stepTitle);
    }
    if (this.getDescription() == null) {
      this.setDescription(_pageDescription, Constants.Wizard_Descr_sampleString);
    }

    // Group holding the routed port parameters
    _routedParamGrp = new GroupBD();
    // Table to display the ports selected to be configured.
		TableBD routedPortsTable = this.constructTbl();
    _routedParamGrp.add(routedPortsTable);

    performLayout();
  }

  /**
   * private method to construct the UI widget for tables.
   *
   * @return UID table widget with name, IP address and mask columns
   */
  private TableBD constructTbl() {

    _tbl = new TableBD();

    _portNameCol = new StringColumnBD();
    _portNameCol.setAlias("Name");
    _portNameCol.setLabel("Name");
    _ipAddCol = new IPAddressColumnBD();
    _ipAddCol.setAlias("IP Address");
    _ipAddCol.setLabel("IP Address");
    _ipAddCol._options.incl(ColumnOption.EDITABLE);

    // These are the /8, /16 and /24 masks.
    String [] enumStrings = {"255.0.0.0", "255.255.0.0", "255.255.255.0"};
    _netMaskCol = new NetmaskComboColumn(enumStrings);
    _netMaskCol.setAlias("Mask");
    _netMaskCol.setLabel("Mask");
    _netMaskCol._options.incl(ColumnOption.EDITABLE);

    _tbl.add(_portNameCol);
    _tbl.add(_ipAddCol);
    _tbl.add(_netMaskCol);

    return _tbl;
  }
  private LayoutConstraints getConstraints(int gridx, int gridy) {
    LayoutConstraints constraints = new LayoutConstraints();
    constraints.setGridx(gridx);
    constraints.setGridy(gridy);
    constraints.setGridwidth(2);
    constraints.setGridheight(1);
    constraints.setWeightx(0);
    constraints.setWeighty(0.5);
    constraints.setAnchor(AnchorType.NORTHWEST);
    constraints.setFill(FillType.HORIZONTAL);
    constraints.setInsets(0, 0, 0, 0);
    return constraints;
  }

  public void performLayout() {
    // set up the GroupBD
    _routedParamGrp._layoutConstraints =
        new LayoutConstraints()
            .setGridx(0)
            .setGridy(2)
            .setGridwidth(1)
            .setGridheight(1)
            .setWeightx(1)
            .setWeighty(1)
            .setFill(FillType.BOTH)
            .setInsets(12, 20, 10, 20);

    // add the group to the page
    constructPage(_routedParamGrp);
  }

  /**
   * implement getter for stepNumber field
   */
  public int getStepNumber() {
    return _stepNumber;
  }

  /**
   * implement setter for stepNumber field
   */
  public void setStepNumber(int stepNumber) {
    _stepNumber = stepNumber;
  }

  /**
   * Each port is switched to routed mode and its row's address is applied with validation before
   * the interface is edited into the model. clearCfg runs only after editIntf.
   */
  public void commit() throws DiceException {
    InterfaceModel _im = (InterfaceModel) _device.lookupModel(InterfaceModel.class);

    PortSetup_Wizard wiz = (PortSetup_Wizard)this.getWizard();

    for(int i = 0; i < wiz._selectedPorts.length; i++) {
      L3Interface l3i = (L3Interface)wiz._selectedPorts[i].setPortMode(PortMode.routed);

      IPAddress ip = new IPAddress((String)_tbl.getValueAt(i, 1));
      String nmStr = _netMaskCol.getStringVal(i);
      Netmask nm = new Netmask(nmStr);
      AddressMask am = new AddressMask(ip, nm);

      l3i.setPrimIpAddrAndMask(am);

      if(Env.verbose) l3i.print();

      _im.editIntf(l3i);

      l3i.clearCfg(); // clean up the config
    }
  }

  /**
   * DiceException is wrapped so the wizard reports it under "Routed Port Error". Any other
   * exception passes through unchanged.
   */
  public void save() throws Exception {
    try {
    validateData(); // this throws DiceException
    } catch (DiceException ex) {
      throw new UIDException("Routed Port Error", ex);
    }
  }

  /**
   * Each row is first checked on its own for syntax and host address. After the loop, all routed
   * ports are checked together. This also sets the selected ports to routed mode.
   */
  public void validateData() throws Exception {
    InterfaceModel _im = (InterfaceModel) _device.lookupModel(InterfaceModel.class);
    PortSetup_Wizard wiz = (PortSetup_Wizard)this.getWizard();

    RoutedPort [] rps = new RoutedPort[wiz._selectedPorts.length];
    for(int i=0; i < wiz._selectedPorts.length; i++) {
      L3Interface l3i = (L3Interface)wiz._selectedPorts[i].setPortMode(PortMode.routed);
      rps[i] = (RoutedPort)l3i;

      // Grab the data
      String ipStr = (String)_tbl.getValueAt(i, 1);
      String nmStr = _netMaskCol.getStringVal(i);

      AddressMask am = L3Interface.validateAddrMaskSyntax(ipStr, nmStr);

      L3Interface.isValidHostAddress(am, l3i._name);

      // The reset comes before the address is set, so the new address is not wiped out by it.
      _im.clearIntfCfgToDefault(l3i);

      // does not do any validation
      l3i.setPrimIpAddrAndMaskWithoutValidate(am);
    }

    // This runs only after every row has passed its own checks. A bad row throws before this group
    // check is reached.
    _im.validateRoutedPorts(rps); // this throws DiceException
  }

  /**
   * implementation of method to create StringFieldBD
   */
  public StringFieldBD createStringFieldBD(String label,
      String val,
      String units) {
    StringFieldBD sfBD = new StringFieldBD();
    sfBD.setAlias(label);
    sfBD.setVal(val);
    // The width is given as sample text; its 15 characters size the field.
    sfBD.setWidth("123456789012345");
    if (units != null) {
      sfBD.setUnits(units);
    }
    return sfBD;
  }

  /**
   * Next always goes straight to the summary page.
   */
  public WizardPageBD g$getNextPage() {
    DiceWizard wiz = this.getWizard();
    return wiz.getSummaryPage(); // force to summary page
  }

  /**
   * Two header lines come first, then one line per table row. For example, 3 ports give 5 entries.
   * The strings are HTML fragments.
   */
  public PageSummary getSummary() {
    PageSummary pgs = new PageSummary();
    pgs._summary = new String[_tbl.getRowCount()+2];
    pgs._summary[0] = "<br>" + "<b><font color=0066CC>Routed Port Parameters</font></b>";
    pgs._summary[1] = "Name&nbsp;&nbsp;&nbsp;IP Address&nbsp;&nbsp;&nbsp;Mask";
    int len = _tbl.getRowCount();
    for (int i = 0; i < len; i++) {
      String nmStr = _netMaskCol.getStringVal(i);
      pgs._summary[i + 2] = _tbl.getValueAt(i, 0) + "&nbsp;&nbsp;&nbsp;" +_tbl.getValueAt(i, 1) + "&nbsp;&nbsp;&nbsp;" + nmStr;
    }
    return pgs;
  }
}
