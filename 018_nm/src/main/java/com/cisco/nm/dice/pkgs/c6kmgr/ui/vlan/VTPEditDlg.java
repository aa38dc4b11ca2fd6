/*
 * Edits a VlanModel's VTP settings. The fields start from the model's current values, and the mode
 * field's hooks enable or disable the pruning and V2 mode fields: pruning is editable only in
 * server mode, and V2 mode in every mode except client. doOK validates the values, writes them
 * back, and shows any DiceException in an error dialog.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.base.StatusField;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VTPModeType;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VTPModeTypeField;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

//---------------------------------------------------------------------------
public class VTPEditDlg extends DialogBD 
{

  VlanModel _vm;

  VTPModeTypeField _mode;
  StringFieldBD  _domain;
  StringFieldBD  _password;
  StatusField  _version;
  StatusField  _pruning;


  //---------------------------------------------------------------------------
  public VTPEditDlg (VlanModel vm)
  {
    super();
    _vm=vm;
    _title="Edit VTP ";
    setSize (300,215);
    // A separate size is given for ClientType.SOL; the first call sets the size for other clients.
    setSize (ClientType.SOL, 300,230);
    setHelpTag("vtp_modify");
    construct();
  }

  //---------------------------------------------------------------------------
  private void construct () 
  {
    // The anonymous subclass lets the mode field drive the enabled state of _version and _pruning.
    // Those fields are assigned later in construct(), so the hooks can only work once construct()
    // has finished.
    _mode = new VTPModeTypeField() { 
      @Override
      public void g$onChange() {
        // Uses the value now selected. Switching to client disables both V2 mode and pruning, and
        // switching to transparent enables V2 mode but disables pruning.
        VTPModeType currentSelection = getVal();
        if(currentSelection == VTPModeType.server)
          _pruning.setEnabled(true);
        else
          _pruning.setEnabled(false);
      
        if(currentSelection == VTPModeType.client)
          _version.setEnabled(false);
        else
          _version.setEnabled(true);
      }
      @Override 
      public void g$onDisplay() {
        // On display the model's stored mode is used rather than the field's value, so the initial
        // enabled state matches the model.
        VTPModeType vtpMode = _vm.getVTPMode();
        if(vtpMode == VTPModeType.server)
          _pruning.setEnabled(true);
        else
          _pruning.setEnabled(false);
        
        if(vtpMode == VTPModeType.client)
          _version.setEnabled(false);
        else
          _version.setEnabled(true);
      }
    };

    _mode.setLabel("Mode");
    _mode.setAlias("Mode");
    _mode.setVal(_vm.getVTPMode());
    _mode.setWidth("   transparent   ");
    _domain=StringFieldBD.create("Domain Name",_vm.getVTPDomain());
    _password=StringFieldBD.create("Password",_vm.getVTPPassword());
    _version= StatusField.create("V2 Mode",_vm.getVTPV2Mode());
    _version.setWidth("    Disabled    ");
    _pruning = StatusField.create("Pruning",_vm.getVTPPruning());
    _pruning.setWidth("    Disabled    ");
    add(_mode);
    add(_domain);
    add(_password);
    add(_version);
    add(_pruning);
    _buttons = new ButtonBD[] {
        new StdButtonBD(ButtonType.OK),
        new StdButtonBD(ButtonType.CANCEL),
        new StdButtonBD(ButtonType.HELP) };

  }

  //---------------------------------------------------------------------------
  public void doOK()
  {
    try {

      // Every validation runs before any setter, so a value that fails validation writes nothing
      // to the model.
      _vm.validateSetVTPMode(_mode.getVal());
      _vm.validateSetVTPDomain(_domain.getVal());
      _vm.validateSetVTPPassword(_password.getVal());
      // Pruning is validated against the chosen mode only while its field is enabled, which is
      // when server mode is selected.
      if(_pruning.isEnabled())
        _vm.validateSetVTPPruning(_pruning.getVal(), _mode.getVal());
     
      _vm.setVTPMode(_mode.getVal());
      _vm.setVTPDomain(_domain.getVal());
      _vm.setVTPPassword(_password.getVal());
      _vm.setVTPV2Mode(_version.getVal());
      _vm.setVTPPruning(_pruning.getVal());
    } catch (DiceException ex) {
      UIDMessageDialog.showErrorDialog(
      0,
      getEngineIf().getMainFrame(),
      " Edit VTP Error",
      ex.getMessage());
      // Returning here skips super.doOK(), so an error shows only the error dialog.
      return;
    }
    super.doOK();
  }

}
