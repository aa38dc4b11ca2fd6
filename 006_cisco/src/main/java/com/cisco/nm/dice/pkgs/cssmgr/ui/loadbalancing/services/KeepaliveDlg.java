/*
 * Builds and runs a dialog for adding or editing a keepalive, in one of two layouts: one attached
 * to a service, or a standalone named keepalive. The constructors set the mode flags and call
 * constructUI. constructUI builds every field once, loads them from the source Keepalive, and then
 * swaps in the lower group that matches the selected type. Each change of type rebuilds and
 * reloads that lower group. getKeepalive reads the fields back into a new Keepalive, and save
 * passes it to the KeepaliveController as an add or an edit, showing any DiceException in a
 * message dialog.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.Keepalive;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveMethod;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveMethodField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveNamedType;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveNamedTypeField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveServiceType;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveServiceTypeField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveStateField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveTcpclose;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveTcpcloseField;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class KeepaliveDlg extends DialogBD {
  /**
   * upper holds the common fields, and lower is the type-specific area that constructLowerGroup
   * swaps out; ftp, tcp, http and script are built once and reused each time lower is rebuilt.
   */
  GroupBD upper = new GroupBD();
  GroupBD lower = new GroupBD();
  GroupBD ftp = new GroupBD();
  GroupBD tcp = new GroupBD();
  GroupBD http = new GroupBD();
  GroupBD script = new GroupBD();
  IntegerFieldBD _freq;
  IntegerFieldBD _maxFail;
  IntegerFieldBD _retryPeriod;
  IntegerFieldBD _port;
  IPAddressFieldBD _ip;
  SelectorFieldBD _nameSelector;
  KeepaliveStateField _state;
  KeepaliveServiceTypeField _serviceType;
  KeepaliveNamedTypeField _namedType;
  StringFieldBD _name;
  StringFieldBD _descrp;
  SelectorFieldBD _scriptName;
  StringFieldBD _arg;
  BooleanFieldBD _useOutput;
  KeepaliveTcpcloseField _tcpClose;
  StringFieldBD _uri;
  StringFieldBD _hash;
  IntegerFieldBD _rspCode;
  KeepaliveMethodField _method;
  SelectorFieldBD _ftp;
  /**
   * Chooses between the service layout (type selector plus a named-keepalive picker) and the
   * named-keepalive layout (name, state, description, IP); fixed at construction.
   */
  boolean _forService = false;
  /**
   * Set only by the edit constructor; it makes the name read-only and chooses edit versus add in
   * save and the help tag.
   */
  boolean isEdit = false;
  /**
   * Source of the values shown; in add mode it is a fresh Keepalive, so the fields start from its
   * defaults, and it is never overwritten by user input.
   */
  Keepalive _keepalive = new Keepalive();
  /**
   * The object last built by getKeepalive; getKeepaliveName reads it.
   */
  Keepalive _dlgKeepalive;
  /**
   * Result of the nested "New Keepalive" dialog, kept only long enough to copy its name into the
   * selector.
   */
  Keepalive newKeepalive;
  KeepaliveController _keepaliveCtrl;
  GroupBD keepaliveGrp = null;
  /**
   * Child dialogs opened from the menu items; each is replaced every time its menu item runs.
   */
  KeepaliveDlg _newNamedKeepalive;
  NamedKeepaliveDlg namedKeepalive;
  ScriptDlg _scriptDlg;
  FtpRecordDlg _ftpDlg;
  
  /**
   * Add mode: _keepalive stays the default object, and the title is assigned after constructUI has
   * already built the UI.
   */
  public KeepaliveDlg(KeepaliveController keepaliveCtrl, boolean forService) {
    _keepaliveCtrl = keepaliveCtrl;
    _forService = forService;
    constructUI();
    setSize(500, 300);
    _title = "Add Keepalive";
  }
  
  /**
   * Edit mode: isEdit must be set before constructUI, because constructUpperGroup reads it to lock
   * the name field.
   */
  public KeepaliveDlg(KeepaliveController keepaliveCtrl, Keepalive keepalive, boolean forService) {
    _keepaliveCtrl = keepaliveCtrl;
    _keepalive = keepalive;
    isEdit = true;
    _forService = forService;
    constructUI();
    setSize(500, 300);
    _title = "Edit Keepalive";
  } 
  
  /**
   * Returns the group built by constructUI, which both constructors call, so it is non-null after
   * construction; the same group is also added to this dialog.
   */
  public GroupBD constructKeepaliveGrp() {
    return keepaliveGrp;
  }

  /**
   * Order matters: updateUpperGroup sets the type fields that the later branch reads, and
   * keepaliveGrp must hold the placeholder lower before constructLowerGroup can replace it.
   * updateLowerGroup must follow constructLowerGroup, because it refreshes whatever lower names at
   * that moment.
   */
  private void constructUI() {
    keepaliveGrp = new GroupBD();
    
    constructUpperGroup();
    updateUpperGroup();
    
    keepaliveGrp.add(upper, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 0.0, FillType.HORIZONTAL));
    // The initial empty lower is only a placeholder slot that constructLowerGroup replaces at
    // once.
    keepaliveGrp.add(lower, GBCHelper.getGBC(0, 1, 1, 1, 1.0, 1.0, FillType.BOTH));
    add(keepaliveGrp, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
  
    // The type field's static type picks the overload, so service and named keepalives use
    // different switch tables.
    if (_forService) {
      constructLowerGroup(_serviceType.getVal());
      updateLowerGroup(_serviceType.getVal());
    } else {
      constructLowerGroup(_namedType.getVal());
      updateLowerGroup(_namedType.getVal());
    }
    
    keepaliveGrp.refresh();
    constructDialogButtons();
  }

  private void constructUpperGroup() {
    try {
      _nameSelector = new SelectorFieldBD();
      _nameSelector._alias = "Name";
      _nameSelector.setEditable(false);
      // Two entries under the "..." button on the name selector: create a new named keepalive, or
      // pick an existing one.
      ActionMenuItemBD[] _addType = new ActionMenuItemBD[2];
      
      _addType[0] = new ActionMenuItemBD() {
        public void m$action() throws Exception {
          // Opens a nested dialog in named-keepalive mode (forService false); its values are read
          // only when getAction() returns 0.
          _newNamedKeepalive = new KeepaliveDlg(_keepaliveCtrl, false);
          _newNamedKeepalive.open();
          if (_newNamedKeepalive.getAction() == 0) {
            newKeepalive = _newNamedKeepalive.getKeepalive();
            if (newKeepalive != null) {
              _nameSelector.setVal(newKeepalive.getKeepaliveName());
              // Once a named keepalive is chosen, the shared value fields are made read-only,
              // matching what constructLowerGroup does for the named type.
              makeUpperEnabled(false);
              upper.refresh();
            }
          }
        }
      };
      _addType[0]._alias = "New Keepalive";
      _addType[1] = new ActionMenuItemBD() {
        public void m$action() throws Exception {
          /**
           * Get all the keepalive names.
           */
          _keepaliveCtrl.getAllKeepaliveNames();
          // The controller is queried for names first; the table dialog is then filled and opened,
          // and its selection is used only when getAction() returns 0 and a name is selected.
          namedKeepalive = new NamedKeepaliveDlg(_keepaliveCtrl);
          namedKeepalive.populateTable();
          namedKeepalive.open();
          if (namedKeepalive.getAction() == 0) {
            String name = namedKeepalive.getSelectedName();
            
            if (name != null) {
              _nameSelector.setVal(name);
              makeUpperEnabled(false);
              upper.refresh();
              
            }
          }
        }
      };
      _addType[1]._alias = "Select an Existing Keepalive...";
      _nameSelector._menuBtn = new MenuButtonBD();
      _nameSelector._menuBtn._label = "...";
      _nameSelector._menuBtn._menu = new MenuBD();
      _nameSelector._menuBtn._menu._items = _addType;
      _nameSelector.setWidth("XXXXXXXXXXXXX");
      
      _name = new StringFieldBD();
      _name._alias = "Name";
      _name.setWidth("XXXXXXXXXXXXXXXXXXX");
      
      _state = new KeepaliveStateField();
      _state._alias = "State";
      _state.setWidth("XXXXXXXXXXXXXX");
      
      _descrp = new StringFieldBD();
      _descrp._alias = "Description";
      _descrp.setWidth("XXXXXXXXXXXXXXXXXXXXXXXX");
      
      _ip = new IPAddressFieldBD();
      _ip._alias = "IP Address";
      _ip.setWidth("XXX.XXX.XXX.XXX");
      
      _port = new IntegerFieldBD();
      _port._alias = "Port";
      _port.setWidth("XXXXXX");
      // Port limits are 0 to 65535; the named type later writes 0 here through
      // constructLowerGroup.
      _port.setMax(65535);
      _port.setMin(0);
      _port.setUnits("0-65535");
      
      _namedType = new KeepaliveNamedTypeField() {
        // Each type change rebuilds the lower area and reloads it from _keepalive, not from the
        // current field values.
        public void g$onChange() {
                  /* Re-construct and update the lower group component */
          constructLowerGroup(getVal());
          updateLowerGroup(getVal());
        }
      };
      _namedType._alias = "Type";
      _namedType.setWidth("XXXXXXXXXXXX");
      _namedType._options.incl(FieldOption.UNEDITABLE);
      
      // Same rebuild-on-change logic as _namedType, but keyed on KeepaliveServiceType for the
      // service layout.
      _serviceType = new KeepaliveServiceTypeField() {
        public void g$onChange() {
                  /* Re-construct and update the lower group component */
          constructLowerGroup(getVal());
          updateLowerGroup(getVal());
        }
      };
      _serviceType._alias = "Type";
      _serviceType.setWidth("XXXXXXXXXXXX");
      _serviceType._options.incl(FieldOption.UNEDITABLE);
      
      _freq = new IntegerFieldBD();
      _freq._alias = "Frequency";
      _freq.setWidth("XXX");
      _freq.setMax(255);
      _freq.setMin(0);
      _freq.setUnits("2-255");
      
      _maxFail = new IntegerFieldBD();
      _maxFail._alias = "Maximum Failure";
      _maxFail.setWidth("XXX");
      _maxFail.setMax(10);
      _maxFail.setMin(1);
      _maxFail.setUnits("1-10");
      
      _retryPeriod = new IntegerFieldBD();
      _retryPeriod._alias = "Retry Period";
      _retryPeriod.setWidth("XXX");
      _retryPeriod.setMax(255);
      _retryPeriod.setMin(0);
      _retryPeriod.setUnits("2-255");

          /* lowerGroup components */
      constructFTPGroup();
      constructSCRIPTGroup();
      constructTCPGroup();
      constructHTTPGroup();
          
      // In the service layout, _name, _state, _descrp and _ip are built and loaded but never
      // placed in upper.
      if (_forService) {
              /* upperGroup components for SERVICE */
        upper.add(_serviceType, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.HORIZONTAL));
        upper.add(_nameSelector, GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.HORIZONTAL));
        upper.add(_port, GBCHelper.getGBC(2, 1, 1.0, 1.0, FillType.HORIZONTAL));
        upper.add(_freq, GBCHelper.getGBC(0, 2, 1.0, 1.0, FillType.HORIZONTAL));
        upper.add(_maxFail, GBCHelper.getGBC(2, 2, 1.0, 1.0, FillType.HORIZONTAL));
        upper.add(_retryPeriod, GBCHelper.getGBC(0, 3, 1, 1, 1.0, 1.0, FillType.HORIZONTAL));
      } else {
              /* upperGroup components for NamedKeepalive */
        if (isEdit)
          _name._options.incl(FieldOption.READONLY);
        upper.add(_name, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.HORIZONTAL));
        upper.add(_state, GBCHelper.getGBC(2, 0, 1.0, 1.0, FillType.HORIZONTAL));
        upper.add(_descrp, GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.HORIZONTAL));
        upper.add(_namedType, GBCHelper.getGBC(2, 1, 1.0, 1.0, FillType.HORIZONTAL));
        upper.add(_ip, GBCHelper.getGBC(0, 2, 1.0, 1.0, FillType.HORIZONTAL));
        upper.add(_port, GBCHelper.getGBC(2, 2, 1.0, 1.0, FillType.HORIZONTAL));
        upper.add(_freq, GBCHelper.getGBC(0, 3, 1.0, 1.0, FillType.HORIZONTAL));
        upper.add(_maxFail, GBCHelper.getGBC(2, 3, 1.0, 1.0, FillType.HORIZONTAL));
        upper.add(_retryPeriod, GBCHelper.getGBC(0, 4, 1, 1, 1.0, 1.0, FillType.HORIZONTAL));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private void constructFTPGroup() {
        /* Construct the FTP group */
    _ftp = new SelectorFieldBD();
    _ftp._alias = "FTP Record";
    _ftp._menuBtn = new MenuButtonBD();
    _ftp._menuBtn._menu = new MenuBD();
    
    // The two slots are filled at the end of this method with the add and remove actions.
    _ftp._menuBtn._menu._items = new MenuItemBD[2];
    ActionMenuItemBD addFTP = new ActionMenuItemBD() {
      public void m$action() throws Exception {
        // The record list comes from the controller's _ftp member each time the menu item runs, so
        // the table reflects current records.
        _ftpDlg = new FtpRecordDlg(_keepaliveCtrl._ftp.getAllFtpRecords());
        _ftpDlg.populateTable();
        _ftpDlg.open();
        if (_ftpDlg.getAction() == 0) {
          _ftp.setVal(_ftpDlg.getSelectedFTPRecord());
          ftp.refresh();
        }
      }
    };
    
    ActionMenuItemBD removeFTP = new ActionMenuItemBD() {
      public void m$action() throws Exception {
        // Clearing stores an empty string, which getKeepalive then passes as the FTP record.
        _ftp.setVal("");
      }
    };
    
    _ftp._menuBtn._menu._items[0] = addFTP;
    _ftp._menuBtn._menu._items[0]._alias = "Add FTP Record";
    _ftp._menuBtn._menu._items[1] = removeFTP;
    _ftp._menuBtn._menu._items[1]._alias = "Remove FTP Record";
    _ftp._menuBtn._label = "...";
    _ftp.setEditable(false);
    _ftp.setWidth("XXXXXXXXXXXXXXXXXXXX");
    ftp._label = "FTP";
    ftp.add(_ftp, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 1.0, FillType.HORIZONTAL));
  }

  private void constructTCPGroup() {
        /* Construct the tcp group */
    _tcpClose = new KeepaliveTcpcloseField();
    _tcpClose._alias = "TCP Close";
    _tcpClose.setWidth("XXXXXXXXX");
    tcp._label = "TCP";
    tcp.add(_tcpClose, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.HORIZONTAL));
  }

  private void constructHTTPGroup() {
        /* Construct the http group */
    _uri = new StringFieldBD();
    _uri._alias = "URI";
    _uri.setWidth("XXXXXXXXXXXXXXXXXXXXXXXX");
    _method = new KeepaliveMethodField();
    _method._alias = "HTTP Method";
    _method.setWidth("XXXXXXXXX");
    _rspCode = new IntegerFieldBD();
    _rspCode._alias = "HTTP Response Code";
    _rspCode.setWidth("XXXX");
    // The accepted range is 0 to 999.
    _rspCode.setMax(999);
    _rspCode.setMin(0);
    _rspCode.setUnits("100-999");
    _hash = new StringFieldBD();
    _hash._alias = "Hash";
    _hash.setWidth("XXXXXXXXXXXXXXXXXXXXXX");
    http._label = "HTTP";
    http.add(_uri, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 0.0, FillType.HORIZONTAL));
    http.add(_method, GBCHelper.getGBC(2, 0, 1, 1, 1.0, 0.0, FillType.HORIZONTAL));
    http.add(_rspCode, GBCHelper.getGBC(2, 1, 1, 1, 1.0, 1.0, FillType.HORIZONTAL));
    http.add(_hash, GBCHelper.getGBC(0, 1, 1, 1, 1.0, 1.0, FillType.HORIZONTAL));
  }

  private void constructSCRIPTGroup() {
        /* Construct the script group */
    _scriptName = new SelectorFieldBD();
    _scriptName._menuBtn = new MenuButtonBD();
    _scriptName._menuBtn._menu = new MenuBD();
    // Same add/remove menu pattern as the FTP selector, but the names come from the controller's
    // _script member.
    _scriptName._menuBtn._menu._items = new MenuItemBD[2];
    ActionMenuItemBD addScript = new ActionMenuItemBD() {
      public void m$action() throws Exception {
        _scriptDlg = new ScriptDlg(_keepaliveCtrl._script.getScriptNames());
        _scriptDlg.populateTable();
        _scriptDlg.open();
        if (_scriptDlg.getAction() == 0) {
          _scriptName.setVal(_scriptDlg.getSelectedScript());
          script.refresh();
        }
      }
    };
    
    ActionMenuItemBD removeScript = new ActionMenuItemBD() {
      public void m$action() throws Exception {
        _scriptName.setVal("");
      }
    };
    
    _scriptName._menuBtn._menu._items[0] = addScript;
    _scriptName._menuBtn._menu._items[0]._alias = "Add Script";
    _scriptName._menuBtn._menu._items[1] = removeScript;
    _scriptName._menuBtn._menu._items[1]._alias = "Remove Script";
    _scriptName._menuBtn._label = "...";
    _scriptName._alias = "Name";
    _scriptName.setEditable(false);
    _scriptName.setWidth("XXXXXXXXXXXXXXXXXXXXXX");
    _arg = new StringFieldBD();
    _arg._alias = "Argument";
    _arg.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXX");
    _useOutput = new BooleanFieldBD();
    _useOutput._alias = "Use Output";
    script._label = "Script";
    script.add(_scriptName, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 0.0, FillType.HORIZONTAL));
    script.add(_arg, GBCHelper.getGBC(0, 1, 1, 1, 1.0, 1.0, FillType.HORIZONTAL));
    script.add(_useOutput, GBCHelper.getGBC(2, 1, 1, 1, 1.0, 1.0, FillType.HORIZONTAL));
  }

  private void updateUpperGroup() {
    if (_forService) {
      // Both branches show the stored name; only the type differs, forced to named when the
      // keepalive is a named one.
      if (_keepalive.isNamedKeepalive()) {
        _nameSelector.setVal(_keepalive.getKeepaliveName());
        _serviceType.setVal(KeepaliveServiceType.named);
      } else {
        _nameSelector.setVal(_keepalive.getKeepaliveName());
        _serviceType.setVal(_keepalive.getKeepaliveServiceType());
      }
    } else {
      // Name and type go only to the fields placed in the named layout; the shared fields below
      // are loaded in both modes.
      _name._value = _keepalive.getKeepaliveName();
      _namedType.setVal(_keepalive.getKeepaliveNamedType());
    }
    
    _state.setVal(_keepalive.getKeepaliveState());
    _descrp._value = _keepalive.getKeepaliveDescr();
    // The numeric getters are boxed into Integer values for the integer fields.
    _port._value = new Integer(_keepalive.getKeepalivePort());
    _freq._value = new Integer(_keepalive.getKeepaliveFreq());
    _maxFail._value = new Integer(_keepalive.getKeepaliveMaxFail());
    _retryPeriod._value = new Integer(_keepalive.getKeepaliveRetry());
    _ip.setVal(_keepalive.getKeepaliveIp());
    
    // Redraws the group after the direct _value writes above.
    upper.refresh();
  }
  
  /**
   * Despite the name, true makes the value fields editable and clears and disables the name
   * selector and its menu; false locks the value fields and enables the selector for choosing a
   * named keepalive.
   */
  private void makeUpperEnabled(boolean value) {
    if (value) {
      _nameSelector.setVal("");
      _nameSelector.setEnabled(false);
      _nameSelector._menuBtn.setEnabled(false);
    } else {
      _nameSelector.setEnabled(true);
      _nameSelector._menuBtn.setEnabled(true);
    }
    _state.setEditable(value);
    _descrp.setEditable(value);
    _port.setEditable(value);
    _freq.setEditable(value);
    _maxFail.setEditable(value);
    _retryPeriod.setEditable(value);
  }
  
  /**
   * For the service layout. Only ftp, http, script and tcp get a panel; named and none leave the
   * new group empty. For example, choosing named locks the value fields and resets port,
   * frequency, max failure and retry to 0, 5, 3 and 5.
   */
  private void constructLowerGroup(KeepaliveServiceType type) {
    /* Construct the Lower Group dynamically here */
    GroupBD _newLower = new GroupBD();
    
    switch (type.getValue()) {
      case KeepaliveServiceType.ftp_Val:
        makeUpperEnabled(true);
        _newLower.add(ftp, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 1.0, FillType.HORIZONTAL));
        break;
      case KeepaliveServiceType.http_Val:
        makeUpperEnabled(true);
        _newLower.add(http, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 1.0, FillType.HORIZONTAL));
        break;
      case KeepaliveServiceType.named_Val:
        makeUpperEnabled(false);
        // These defaults still reach getKeepalive, which copies port, frequency, max failure and
        // retry before its type switch.
        _port.setVal(0);
        _freq.setVal(5);
        _maxFail.setVal(3);
        _retryPeriod.setVal(5);
        break;
      case KeepaliveServiceType.none_Val:
        makeUpperEnabled(false);
        break;
      case KeepaliveServiceType.script_Val:
        makeUpperEnabled(true);
        _newLower.add(script, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 1.0, FillType.HORIZONTAL));
        break;
      case KeepaliveServiceType.tcp_Val:
        makeUpperEnabled(true);
        _newLower.add(tcp, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 1.0, FillType.HORIZONTAL));
        break;
      default:
        makeUpperEnabled(true);
        break;
    }

    /* Now replace the dynamic group */
    keepaliveGrp.replace(lower, _newLower);
    if (lower != null) {
      lower.clearInstance();
      lower.destruct();
      lower = null;
    }
    keepaliveGrp.refresh();
    lower = _newLower;
  }

  /**
   * Named-keepalive version: the upper fields stay editable whatever the type, and there is no
   * named or none case.
   */
  private void constructLowerGroup(KeepaliveNamedType type) {
    /* Construct the Lower Group dynamically here */
    GroupBD _newLower = new GroupBD();
    
    switch (type.getValue()) {
      case KeepaliveNamedType.ftp_Val:
        _newLower.add(ftp, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 1.0, FillType.HORIZONTAL));
        break;
      case KeepaliveNamedType.http_Val:
        _newLower.add(http, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 1.0, FillType.HORIZONTAL));
        break;
      case KeepaliveNamedType.script_Val:
        _newLower.add(script, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 1.0, FillType.HORIZONTAL));
        break;
      case KeepaliveNamedType.tcp_Val:
        _newLower.add(tcp, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 1.0, FillType.HORIZONTAL));
        break;
      default:
        // Types without a panel get a blank label, which fills the area with BOTH so the lower
        // region keeps its space.
        LabelBD lb = new LabelBD();
        lb.setText("          ");
        _newLower.add(lb, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 1.0, FillType.BOTH));
        break;
    }

    /* Now replace the dynamic group */
    keepaliveGrp.replace(lower, _newLower);
    if (lower != null) {
      lower.clearInstance();
      lower.destruct();
      lower = null;
    }
    keepaliveGrp.refresh();
    lower = _newLower;
  }

  /**
   * Values come from the saved _keepalive, not from the fields. For example, if the type is
   * switched from http to tcp and back, the URI, method, response code and hash are reloaded and
   * any unsaved edits to them are replaced.
   */
  private void updateLowerGroup(KeepaliveNamedType type) {
    /* Update the DynamicGroup according to the keepalive information */
    switch (type.getValue()) {
      case KeepaliveNamedType.ftp_Val:
        _ftp._value = _keepalive.getKeepaliveFtpRecords();
        ftp.refresh();
        break;
      case KeepaliveNamedType.http_Val:
        _uri._value = _keepalive.getKeepaliveUri();
        // The stored method and TCP-close values are strings, so lookupEnum converts them to the
        // enum values the selector fields take.
        _method.setVal(KeepaliveMethod.lookupEnum(_keepalive.getKeepaliveMtd()));
        _rspCode._value = new Integer(_keepalive.getKeepaliveHttpRsp());
        _hash._value = _keepalive.getKeepaliveHash();
        http.refresh();
        break;
      case KeepaliveNamedType.script_Val:
        _scriptName._value = _keepalive.getKeepaliveScriptName();
        _arg._value = _keepalive.getKeepaliveScriptArgument();
        _useOutput._value = _keepalive.isKeepaliveScriptParsing();
        script.refresh();
        break;
      case KeepaliveNamedType.tcp_Val:
        _tcpClose.setVal(KeepaliveTcpclose.lookupEnum(_keepalive.getKeepaliveTcpClose()));
        tcp.refresh();
        break;
      default:
        break;
    }
    lower.refresh();
  }

  private void updateLowerGroup(KeepaliveServiceType type) {
    /* Update the DynamicGroup according to the keepalive information */
    switch (type.getValue()) {
      case KeepaliveServiceType.ftp_Val:
        _ftp._value = _keepalive.getKeepaliveFtpRecords();
        ftp.refresh();
        break;
      case KeepaliveServiceType.http_Val:
        _uri._value = _keepalive.getKeepaliveUri();
        _method.setVal(KeepaliveMethod.lookupEnum(_keepalive.getKeepaliveMtd()));
        _rspCode._value = new Integer(_keepalive.getKeepaliveHttpRsp());
        _hash._value = _keepalive.getKeepaliveHash();
        http.refresh();
        break;
      // The picker shows the stored name only when the source keepalive is a named one; otherwise
      // it is blanked.
      case KeepaliveServiceType.named_Val:
        if (_keepalive.isNamedKeepalive())
          _nameSelector.setVal(_keepalive.getKeepaliveName());
        else
          _nameSelector.setVal("");
        upper.refresh();
        break;
      case KeepaliveServiceType.none_Val:
        _nameSelector.setVal("");
        upper.refresh();
        break;
      case KeepaliveServiceType.script_Val:
        _scriptName._value = _keepalive.getKeepaliveScriptName();
        _arg._value = _keepalive.getKeepaliveScriptArgument();
        _useOutput._value = _keepalive.isKeepaliveScriptParsing();
        script.refresh();
        break;
      case KeepaliveServiceType.tcp_Val:
        _tcpClose.setVal(KeepaliveTcpclose.lookupEnum(_keepalive.getKeepaliveTcpClose()));
        tcp.refresh();
        break;
      default:
        break;
    }
    // Refreshes the lower group swapped in by the matching constructLowerGroup call, so this must
    // run after it.
    lower.refresh();
  }

  private void constructDialogButtons() {
    // Index 2 is the HELP button, whose help tag depends on add or edit mode.
    _buttons = new ButtonBD[] {
        new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP) };
    
    if (!isEdit) {
      _buttons[2].setHelpTag("named_keepalives_add");
    } else {
      _buttons[2].setHelpTag("named_keepalives_edit");
    }
  }

  /**
   * Always builds a new Keepalive from the current fields, leaving _keepalive unchanged. The four
   * numeric fields are copied in both modes, and the type-specific fields only for the selected
   * type.
   */
  public Keepalive getKeepalive() throws DiceException {
    _dlgKeepalive = new Keepalive();
    _dlgKeepalive.setKeepalivePort(_port.getVal());
    _dlgKeepalive.setKeepaliveFreq(_freq.getVal());
    _dlgKeepalive.setKeepaliveMaxFail(_maxFail.getVal());
    _dlgKeepalive.setKeepaliveRetry(_retryPeriod.getVal());
        
    if (_forService) {
      KeepaliveServiceType type = _serviceType.getVal();
      
      switch (type.getValue()) {
        // The named case sets no keepalive type, only the name and the named flag.
        case KeepaliveServiceType.named_Val:
          _dlgKeepalive.setKeepaliveName(_nameSelector.getStringVal());
          _dlgKeepalive.setNamedKeepalive(true);
          break;
        case KeepaliveServiceType.ftp_Val:
          _dlgKeepalive.setNamedKeepalive(false);
          _dlgKeepalive.setKeepaliveType(type);
          _dlgKeepalive.setKeepaliveFtpRecords(_ftp.getStringVal());
          break;
        case KeepaliveServiceType.http_Val:
          _dlgKeepalive.setNamedKeepalive(false);
          _dlgKeepalive.setKeepaliveType(type);
          _dlgKeepalive.setKeepaliveUri(_uri.getStringVal());
          _dlgKeepalive.setKeepaliveMtd(_method.getStringVal());
          _dlgKeepalive.setKeepaliveHttpRsp(_rspCode.getVal());
          _dlgKeepalive.setKeepaliveHash(_hash.getStringVal());
          break;
        case KeepaliveServiceType.none_Val:
          _dlgKeepalive.setNamedKeepalive(false);
          _dlgKeepalive.setKeepaliveType(type);
          break;
        case KeepaliveServiceType.tcp_Val:
          _dlgKeepalive.setNamedKeepalive(false);
          _dlgKeepalive.setKeepaliveType(type);
          _dlgKeepalive.setKeepaliveTcpClose(_tcpClose.getStringVal());
          break;
        case KeepaliveServiceType.script_Val:
          _dlgKeepalive.setNamedKeepalive(false);
          _dlgKeepalive.setKeepaliveType(type);
          _dlgKeepalive.setKeepaliveScriptName(_scriptName.getStringVal());
          _dlgKeepalive.setKeepaliveScriptArgument(_arg.getStringVal());
          // Parsing is set only when the box is ticked; when it is clear no setter is called, so
          // the new object keeps its default.
          if (_useOutput.getVal())
            _dlgKeepalive.setKeepaliveScriptParsing();
          break;
        default:
          _dlgKeepalive.setNamedKeepalive(false);
          _dlgKeepalive.setKeepaliveType(type);
          break;
      }
      // Dependent services are carried over from the source keepalive, since the dialog does not
      // edit them.
      _dlgKeepalive.setKeepaliveDeptServices(_keepalive.getAllDeptServices());
    } else {
      KeepaliveNamedType type = _namedType.getVal();
      _dlgKeepalive.setKeepaliveName(_name.getStringVal());
      _dlgKeepalive.setKeepaliveDescr(_descrp.getStringVal());
      // The IP field value is stored as text through its toString form.
      _dlgKeepalive.setKeepaliveIp(_ip.getVal().toString());
      _dlgKeepalive.setKeepaliveAdminState(_state.getVal());
      _dlgKeepalive.setNamedKeepalive(true);
      _dlgKeepalive.setKeepaliveType(type);
      
      switch (type.getValue()) {
        case KeepaliveNamedType.ftp_Val:
          _dlgKeepalive.setKeepaliveFtpRecords(_ftp.getStringVal());
          break;
        case KeepaliveNamedType.http_Val:
          _dlgKeepalive.setKeepaliveUri(_uri.getStringVal());
          _dlgKeepalive.setKeepaliveMtd(_method.getStringVal());
          _dlgKeepalive.setKeepaliveHttpRsp(_rspCode.getVal());
          _dlgKeepalive.setKeepaliveHash(_hash.getStringVal());
          break;
        case KeepaliveNamedType.tcp_Val:
          // Here the TCP-close value is stored as the enum's description, while the service branch
          // uses the field's string value.
          _dlgKeepalive.setKeepaliveTcpClose(_tcpClose.getVal().getDescr());
          break;
        case KeepaliveNamedType.script_Val:
          _dlgKeepalive.setKeepaliveScriptName(_scriptName.getStringVal());
          _dlgKeepalive.setKeepaliveScriptArgument(_arg.getStringVal());
          if (_useOutput.getVal())
            _dlgKeepalive.setKeepaliveScriptParsing();
          break;
        default:
          break;
      }
      
      
      // With a backup of the same name, the status depends on backup.generateKeepaliveCmds: a null
      // result keeps the backup's status, and any other result sets a single space. Dependent
      // services come from the backup. Without a backup, a state other than active gives
      // "Suspended"; an active state leaves the status unset.
      if (_keepaliveCtrl.isBackupExist(_dlgKeepalive.getKeepaliveName())) {
        Keepalive backup = _keepaliveCtrl.getBackup(_dlgKeepalive.getKeepaliveName());
        ExtendedCmdValues cmd = backup.generateKeepaliveCmds("", _dlgKeepalive);
        
        if (cmd == null)
          _dlgKeepalive.setKeepaliveStatus(backup.getKeepaliveStatus());
        else
          _dlgKeepalive.setKeepaliveStatus(" ");
      _dlgKeepalive.setKeepaliveDeptServices(backup.getAllDeptServices());
      } else if (!_state.getVal().equals(KeepaliveState.active))
        _dlgKeepalive.setKeepaliveStatus("Suspended");
    }
    return _dlgKeepalive;
  }
  
  /**
   * Reads the object built by the last getKeepalive call; before any such call _dlgKeepalive is
   * null and this throws NullPointerException.
   */
  public String getKeepaliveName() {
    return _dlgKeepalive.getKeepaliveName();
  }
  
  /**
   * Builds the Keepalive and sends it to the controller, editing in edit mode and adding
   * otherwise.
   */
  public void save() throws Exception {
    try {
      Keepalive newKeepalive = getKeepalive();
      if (isEdit) {
        _keepaliveCtrl.editKeepalive(newKeepalive);
      } else {
        _keepaliveCtrl.addKeepalive(newKeepalive);
      }
    } catch (DiceException de) {
      // Only the exact message text for the 2048-keepalive limit is shown as a warning; any other
      // DiceException is shown as an error.
      if (de.getMessage().equals("Do not configure more than 2048 total keepalives.\nAny services assigned to keepalives more than the supported total number will not be eligible for content rule selection.")) {
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, getEngineIf().getMainFrame(), "Keepalive Error",
            de.getMessage());
      } else {
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Keepalive Error",
            de.getMessage());
      }
      // In both cases the user sees the message first, and a NullException is then thrown in place
      // of the DiceException.
      throw new NullException();
    }
  }

  /* Rethrows any throwable, checked or not, without wrapping it */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so the compiler requires no throws clause for checked
    // exceptions; the RuntimeException return type lets callers write "throw rethrow(x)" so their
    // code ends there.
    throw (T) thrown;
  }
}
