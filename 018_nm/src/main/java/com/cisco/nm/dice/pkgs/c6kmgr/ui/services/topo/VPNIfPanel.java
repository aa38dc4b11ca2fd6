/*
 * Drives the VPN blade's part of a VLAN configuration flow: it shows the blade's inside trunk, its
 * allowed inside VLANs and, when the blade came through setBlade, a crypto map selector. For a
 * chosen VLAN, populateUI fills the fields, validateConfig or validateInterfaceVlan checks the
 * change and may ask the user whether to continue, configure applies it, and getSummary describes
 * it. The crypto-connect target must be set beforehand through setPortVlan or setRoutedPorts.
 * State is passed between calls: validateInterfaceVlan sets _interfaceVlan and _clearCryptoVlans,
 * and configure and getSummary later read them.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.TimeoutException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.vpn.VlanConnectedException;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.vpn.CryptoMapSelectDlg;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanState;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;
import java.util.Vector;

public class VPNIfPanel extends ModuleConfigPanel {
  public StringFieldBD _insidePort;
  public StringFieldBD _allowedVLAN;

  /**
   * Null after the no-argument constructor until setBlade runs; most methods dereference it
   * without a check.
   */
  C6KVPN _vpn;
  // crypto-map applied to the inside VLAN interface

  SelectorFieldBD _cryptoMap;
  /**
   * Consulted only when _portVlan is zero; the port VLAN takes precedence in validateCryptoConnect
   * and configure.
   */
  private Interface[] _routedPorts; // routed ports to crypto connect to the interface VLAN

  /**
   * Zero means no port VLAN was chosen.
   */
  private int _portVlan = 0;
  /**
   * Zero suppresses every VLAN-specific summary line except the crypto map line.
   */
  private int _interfaceVlan = 0;
  InterfaceModel _interfaces = null;
  /**
   * Only setBlade sets this, so a panel built with the one-argument constructor creates the crypto
   * map field but never lays it out.
   */
  private boolean _showCryptoMap = false;
  protected ActionMenuItemBD _clearCrypto;
  public SVI _svi;
  /**
   * Set when the user agrees to continue despite an inside-VLAN validation error; configure then
   * removes every crypto-connected VLAN before connecting the new one.
   */
  private boolean _clearCryptoVlans = false;

  // Get interfaces list
  public VPNIfPanel(C6KVPN vpn) {
    _vpn = vpn;
    _label = "VPN";
    _interfaces = (InterfaceModel)vpn.getServices()._device.lookupModel(InterfaceModel.class);
  }



 /**
  * Used when the blade is set later through setBlade
  */
 public VPNIfPanel() {
    _label = "VPN";
  }

  /**
   * Call before constructUI, or the crypto map field is left out of the layout.
   */
  public void setBlade(Blade blade) {
    _vpn = (C6KVPN)blade;
    _interfaces = 
       (InterfaceModel)_vpn.getServices()._device.lookupModel(InterfaceModel.class);
    _showCryptoMap = true;
  }

  public Blade getBlade() {
    return _vpn;
  }

  public void setRoutedPorts(Interface[] routedPorts) {
    _routedPorts = routedPorts;
  }

  /**
   * Requires constructUI to have run, because that is where _allowedVLAN is created.
   */
  public void setVlan(int vlan) {
    _allowedVLAN.setVal("VLAN " + Integer.toString(vlan));
  }

  public void setPortVlan(int portVlan) {
    _portVlan = portVlan;
  }

  public void constructUI() {
    _insidePort = new StringFieldBD();
    _insidePort._alias = "Inside Port";

    if (_vpn != null) {
      L2Trunk insideIf = _vpn.getInsideInterface();
      _insidePort.setVal(insideIf._name);
    }
    else {
      // Without a blade the field shows fixed text instead of a trunk name.
      _insidePort.setVal("test");
    }
      _insidePort._options.incl(FieldOption.READONLY);

    _allowedVLAN = new StringFieldBD();
    _allowedVLAN._alias = "Allowed VLAN";
    _allowedVLAN._options.incl(FieldOption.READONLY);

    // The selector is always built, even when hidden, because configure and getSummary read
    // _cryptoMap unconditionally.
    createCryptoMapSelector();

    add(_insidePort);
    add(_allowedVLAN);
    if (_showCryptoMap) add(_cryptoMap);

    if (_vpn != null) {
      IntSet allowedVlans = _vpn.getInsideVlans();
      if (allowedVlans != null) {
        _allowedVLAN.setVal(allowedVlans.toString());
      }
    }
  }

  public void createCryptoMapSelector() {
    _cryptoMap = new SelectorFieldBD();

    // Create crypto map selector with menu button
    MenuButtonBD menuBtn = new MenuButtonBD() {
    };
    menuBtn.setLabel("...");

    MenuBD menu = new MenuBD();
    ActionMenuItemBD[] items = new ActionMenuItemBD[2];

    items[0] = new ActionMenuItemBD() {
      // The chosen map is copied back, and Clear Selection is enabled, only when the dialog
      // returns action 0.
      public void m$action() {
        CryptoMapSelectDlg dlg = new CryptoMapSelectDlg(_vpn.getServices()._device);
        dlg.setSel(_cryptoMap.getVal());
        dlg.open();
        if (dlg.getAction() == 0) {
          _cryptoMap.setVal(dlg.getSelected());
          _clearCrypto.setEnabled(true);
        }
      }
    };
    items[0]._alias = "Select Crypto Map";

    // Kept as a field so that populateUI and the select item can enable it; after emptying the
    // field it disables itself.
    _clearCrypto = new ActionMenuItemBD() {
      public void m$action() {
        _cryptoMap.setVal("");
        setEnabled(false);
      }
    };
    items[1] = _clearCrypto;
    items[1]._alias = "Clear Selection";
    // Starts disabled because the field starts empty.
    items[1].setEnabled(false);

    menu._items = items;
    menuBtn._menu = menu;
    _cryptoMap._menuBtn = menuBtn;

    _cryptoMap.setAlias("Crypto Map");
    _cryptoMap.setWidth("255.255.255.255");
    _cryptoMap._options.incl(FieldOption.UNEDITABLE);
  }

  public boolean isConfigured(int vlan) {
    IntSet set = new IntSet();
    // Copies the blade's assigned VLANs into a fresh set for the membership test.
    set.add(_vpn.getAssignedVlans());

    if (set.contains(vlan)) return true;
    return false;
  }

  public void clear() {
    IntSet allowedVlans = _vpn.getInsideVlans();
    if (allowedVlans != null) {
      _allowedVLAN.setVal(allowedVlans.toString());
    }
  }

  public void populateUI(int vlan) {

    if (Descr.debugTopo) {
      Log.println(
         "populateUI for " + this.getClass().getName() + " called");
    }
    if (_allowedVLAN != null) {
      IntSet allowedVlans = _vpn.getInsideVlans();

      if (allowedVlans != null) {
        // Shows the inside VLANs plus the given one: inside {10,20} with vlan 30 displays all
        // three.
        allowedVlans.add(vlan);
      }
      else {
        allowedVlans = new IntSet();
        allowedVlans.add(vlan);
      }

      _allowedVLAN.setVal(allowedVlans.toString());
    }

    // If the VLAN has no SVI, the crypto map field keeps its value.
    SVI insideVlan = _interfaces.getSVI(vlan);
    if ((_cryptoMap != null) && (insideVlan != null)) {
      if ((insideVlan.getCryptoMapStr() != null) &&
          (insideVlan.getCryptoMapStr().length() != 0)) {
        // Prepopulate crypto map, and enable "Clear Selection" button
        _clearCrypto.setEnabled(true);
      }
      // The value is copied even when null or empty, but only a non-empty value enables Clear
      // Selection.
      _cryptoMap.setVal(insideVlan.getCryptoMapStr());
    }
  }

  /**
   * Verify that all enteries are valid for the selected VLAN
   * @exception Exception thrown to indicate a configuration error
   * @exception NullException thrown to indicate User cancel
   */
  public void validateInterfaceVlan(int vlan) throws Exception {
    // Recorded before any check, so getSummary reports this VLAN even if validation later fails.
    _interfaceVlan = vlan;
    // Checks the addition to the inside trunk only when the VLAN is not already allowed there.
    if (!_vpn.getInsideInterface().isAllowedVlan(vlan)) {
      _vpn.validateAddAllowedInsideVlan(vlan);
    }
    try {
      _vpn.validateInsideVlan(vlan);
    }
    catch(DiceException ex) {
            // The error is shown as a yes/no question: yes records that existing crypto
            // connections must be cleared; any other answer cancels through NullException.
            int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                 getEngineIf().getMainFrame(),
                 "Wizard Error",
                 ex.getMessage());
            if (returnVal != UIDMessageDialog.YES_CLICKED) {
                _clearCryptoVlans = false;
                throw new NullException();
            }
            _clearCryptoVlans = true;
    }
  }


  /**
   * Verify that all enteries are valid for the selected  port VLAN
   * @exception Exception thrown to indicate a configuration error
   * @exception NullException thrown to indicate User cancel
   */
  public void validateConfig(int vlan) throws Exception {
    // add action
    if (_action == ADD) {
        validateInterfaceVlan(vlan);
    }

    // delete action
    if (_action == DELETE) {
      if (Descr.debugTopo)
        Log.println("Validating delete action");
      // Each trunk is checked only if it currently allows the VLAN, so a VLAN on neither trunk
      // passes without calls.
      try {
        L2Trunk insideIf = _vpn.getInsideInterface();
        if (insideIf.isAllowedVlan(vlan)) {
          _vpn.validateRemoveAllowedInsideVlan(vlan);
        }

        L2Trunk outsideIf = _vpn.getOutsideInterface();
        if (outsideIf.isAllowedVlan(vlan)) {
          _vpn.validateRemoveAllowedOutsideVlan(vlan);
        }
      }
      catch (VlanConnectedException ex) {
        String message  = ex.getMessage() + "\n" + "Do you want to continue?";
        int returnVal =
            UIDMessageDialog.showErrorDialog(
                UIDMessageDialog.QUESTION,
                getEngineIf().getMainFrame(),
                "Delete VLAN Connection Error",
                message.toString());
        // Any answer other than 0 cancels. Otherwise, for an inside VLAN, its crypto connection to
        // an outside interface is removed here, during validation, before delete runs.
        if(returnVal != 0) throw new NullException();
        if(_vpn.isInside(vlan))  {
           Interface outsideIf = _vpn.getConnectedOutsideInterface(vlan);
           if (outsideIf != null)
              _vpn.removeCryptoConnection(outsideIf);
        }
      }
    }
  }


 /**
   * Verify that crypto connection is valid.
   * @exception DiceException thrown if the crypto connection is not valid.
   */
 public void validateCryptoConnect(int vlan)  throws DiceException {
    try {
       // A nonzero port VLAN is validated alone; otherwise each routed port is validated in turn,
       // and the first failure stops the loop. Any exception is rethrown as a DiceException with
       // the same message.
       if (_portVlan != 0) {
              _vpn.validateCryptoConnectVlan(_portVlan, vlan);
       } else if (_routedPorts != null)  {
            for (int count =0; count < _routedPorts.length; count++)
               _vpn.validateCryptoConnectVlan(_routedPorts[count], vlan);
       }
    } catch(Exception ex) {
       throw new DiceException(ex.getMessage());
    }
 }


  public void configure(int vlan) throws DiceException, TimeoutException {
    // Steps run in order: clear old connections, allow the VLAN on the inside trunk, crypto
    // connect, set the SVI crypto map, then activate the VLAN.
    if(_clearCryptoVlans) {
       // remove the connected vlans
       _vpn.removeAllCryptoConnectedVlans(vlan);
    }

    // save inside interface
    _interfaceVlan = vlan;
    // Skipped when the VLAN is already allowed, so repeating configure does not add it twice.
    if (!_vpn.getInsideInterface().isAllowedVlan(vlan)) {
       _vpn.addAllowedInsideVlan(vlan);
    }

    if (_portVlan != 0) {
      // call the C6KVPN cryptoConnection method to construct the CLI.
      _vpn.cryptoConnectVlan(_portVlan, vlan);
    } else if (_routedPorts != null)  {
        for (int count =0; count < _routedPorts.length; count++)
            _vpn.cryptoConnectVlan(_routedPorts[count]._name, vlan);
    }

    // _svi is a public field that the caller sets; when it is null the selected crypto map is not
    // applied.
    if(_svi != null) {
      _svi.setCryptoMapStr(_cryptoMap.getVal());
    }
     // Enable the Vlan interface
    VlanModel vm = (VlanModel)_vpn.getServices()._device.lookupModel(VlanModel.class);
    // A VLAN missing from the VLAN model is left as it is instead of being activated.
    Vlan v = vm.getVlan(vlan);
    if(v != null) {
       v.setStatus(VlanState.active);
    }
  }

  /**
   * Acts only for ADD and, unlike configure, adds the VLAN without first checking whether the
   * trunk already allows it.
   */
  public void save(int vlan) throws Exception {
    // add action
    if (_action == ADD) {
      if (Descr.debugTopo)
        Log.println("Adding allowed vlan to data model " + vlan);
      _vpn.addAllowedInsideVlan(vlan);
    }
  }

  public void delete(int vlan) throws Exception {
    if (Descr.debugTopo)
        Log.println("Deleting VPN Vlan from data model");

    // Removes the VLAN from whichever trunks allow it, which may be both, one or neither.
    L2Trunk insideIf = _vpn.getInsideInterface();
    if (insideIf.isAllowedVlan(vlan)) {
          _vpn.removeAllowedInsideVlan(vlan);
    }
    L2Trunk outsideIf = _vpn.getOutsideInterface();
    if (outsideIf.isAllowedVlan(vlan)) {
          _vpn.removeAllowedOutsideVlan(vlan);
    }
  }

  /**
   * Retrieve summary for display before config commit
   * @return Summary string array
   */
  public String[] getSummary() {
      // Lines follow the order inside VLAN, port-VLAN mapping, routed-port mappings, then crypto
      // map.
      Vector summaryContainer = new Vector();
      if (_interfaceVlan != 0) {
          Object msgArgs1[] = new Object[2];
          msgArgs1[0] = Integer.toString(_interfaceVlan);
          msgArgs1[1] = _vpn.getInsideInterface()._name;
          String ifVlanSummary = MessageFormat.format("Configure VLAN {0} on inside port {1}.", msgArgs1);
          summaryContainer.addElement(ifVlanSummary);
      }
      // Needs both VLANs; for port VLAN 200 and interface VLAN 100 the line maps 200 to 100.
      if (_portVlan != 0 && _interfaceVlan != 0) {
          Object msgArgs1[] = new Object[2];
          msgArgs1[0] = Integer.toString(_portVlan);
          msgArgs1[1] = Integer.toString(_interfaceVlan);
          String cryptoConnectSumm = MessageFormat.format("Configure Port VLAN {0} to map via \"crypto connect\" command to Interface VLAN {1}.", msgArgs1);
          summaryContainer.addElement(cryptoConnectSumm);
      }

      if (Descr.debugTopo) {
             Log.println("Routed ports in summmary -------------->" + _routedPorts);
             Log.println("Interface vlan is -------------->" + _interfaceVlan);
      }
      // Adds one line per routed port, whether or not a port VLAN is also set.
      if (_routedPorts != null && _routedPorts.length > 0 && _interfaceVlan != 0) {
          for (int count = 0; count < _routedPorts.length; count++) {
              Object msgArgs1[] = new Object[2];
              msgArgs1[0] = _routedPorts[count]._name;
              msgArgs1[1] = Integer.toString(_interfaceVlan);
              String routedPortSumm = MessageFormat.format("Configure Routed port {0} to map via \"crypto connect\" command to VLAN {1}.", msgArgs1);
              summaryContainer.addElement(routedPortSumm);
          }
      }
      // Depends only on the selector's value, so it prints even when _interfaceVlan is zero; map
      // M1 on VLAN 100 yields "Crypto map M1 is configured on Interface VLAN 100."
      if (_cryptoMap.getVal() != null && _cryptoMap.getVal().length() != 0) {
          Object msgArgs2[] = new Object[2];
          msgArgs2[0] = _cryptoMap.getVal();
          msgArgs2[1] = Integer.toString(_interfaceVlan);
          String cryptoMapMessage = MessageFormat.format("Crypto map {0} is configured on Interface VLAN {1}.", msgArgs2);
          summaryContainer.addElement(cryptoMapMessage);
      }
      String[] summary = new String[summaryContainer.size()];
      summaryContainer.copyInto(summary);
      return summary;
  }
  
  /**
   * Delegates to the blade, so it needs a blade to be set.
   */
  public int getSlotNumber() {
    return _vpn.getSlotNumber();
  }  
}
