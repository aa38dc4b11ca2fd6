package com.cisco.nm.dice.pkgs.c6kmgr.ui.system;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.Validators;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

//==============================================================
//    CDP EDIT DIALOG     ===================================
//==============================================================
public class CdpEditDlg extends DialogBD {
  //
  // Data members
  //
  SystemModel _systemModel;

  //
  // GUI Components
  //
  IntegerFieldBD _cdpTimer = new IntegerFieldBD();
  IntegerFieldBD _cdpHoldtime = new IntegerFieldBD();
  BooleanFieldBD _cdpV2Enabled = new BooleanFieldBD();
  
  //
  // Constructor
  //
  CdpEditDlg(SystemModel systemModel) {
    //
    // Init
    //
    _title = "Edit CDP Settings";
    // The model is held by reference, so save() writes straight into the caller's SystemModel.
    _systemModel = systemModel;

    //
    // Construct our dialog buttons
    //
    constructDialogButtons();

    //
    // Set the size of our dialog
    //
    setSize(286,160);

    //
    // Add our components to the dialog
    //
    _cdpTimer.setAlias("CDP Timer (in seconds)");
    _cdpTimer.setVal(_systemModel._cdpTimer);
    // Both integer fields use the same three-digit sample string.
    _cdpTimer._sampleString = "888";
    add(_cdpTimer);
    
    _cdpHoldtime.setAlias("CDP Holdtime (in seconds)");
    _cdpHoldtime.setVal(_systemModel._cdpHoldtime);
    _cdpHoldtime._sampleString = "888";
    add(_cdpHoldtime);
    
    _cdpV2Enabled.setAlias("Send CDP V2 Advertisements");
    _cdpV2Enabled.setVal(_systemModel._cdpV2Enabled);
    add(_cdpV2Enabled);
    
    //
    // Set our help tag
    //
    setHelpTag("system_cdp_edit");
  }
  
  //
  // constructDialogButtons
  //
  private void constructDialogButtons() {
    _buttons = new ButtonBD[] {		
	new StdButtonBD(ButtonType.OK),
	new StdButtonBD(ButtonType.CANCEL), 
	new StdButtonBD(ButtonType.HELP)
    };
  }		

  //
  // save()  updates the device model data with the contents of our GUI
  //
  public void save() throws UIDException {
    //
    // Validate our input
    //
    try {
      // Both values are checked before either is stored. A bad timer throws before the holdtime is
      // checked, and the model is left unchanged.
      Validators.validateCdpTimer(_cdpTimer.getVal());
      Validators.validateCdpHoldtime(_cdpHoldtime.getVal());
    } catch (DiceException e) {
      throw new UIDException("Error",e);
    }
    
    //
    // Update our model data
    //
    _systemModel._cdpTimer = _cdpTimer.getVal();
    _systemModel._cdpHoldtime = _cdpHoldtime.getVal();
    // The V2 flag is a boolean field and goes through no validator.
    _systemModel._cdpV2Enabled = _cdpV2Enabled.getVal();
  }

}
