/*
 * Builds a dialog of four scrollable text areas, each filled from one banner string of the given
 * SystemModel and wrapped in its own labelled group inside one outer group. save() checks all four
 * texts with Validators.validateBanner and writes them back to the model only when every check
 * passes, so a rejected banner leaves the model untouched.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.system;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.Validators;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.dapi.UIDException;

//==============================================================
//    BANNER EDIT DIALOG     ===================================
//==============================================================
public class BannerEditDlg extends DialogBD {
  //
  // Data members
  //
  SystemModel _systemModel;

  //
  // GUI Components
  //
  GroupBD _group = new GroupBD();
  /**
   * Each banner text area sits in its own labelled group; the outer _group holds these four groups
   * and is the single component added to the dialog.
   */
  GroupBD _execgroup = new GroupBD();
  GroupBD _logingroup = new GroupBD();
  GroupBD _motdgroup = new GroupBD();
  GroupBD _incominggroup = new GroupBD();

  /**
   * Declaration order does not set display order; the constructor adds the exec, login, incoming
   * and motd groups in that order.
   */
  TextAreaFieldBD _incomingTextArea = new TextAreaFieldBD();
  TextAreaFieldBD _execTextArea = new TextAreaFieldBD();
  TextAreaFieldBD _loginTextArea = new TextAreaFieldBD();
  TextAreaFieldBD _motdTextArea = new TextAreaFieldBD();

  //
  // Constructor
  //
  BannerEditDlg(SystemModel systemModel) {
    //
    // Init
    //
    _title = "Edit Banners";
    // The model must be assigned before the text areas are filled below, since each setVal reads a
    // banner field from it.
    _systemModel = systemModel;

    //
    // Construct our dialog buttons
    //
    constructDialogButtons();

    //
    // Add our components to the dialog
    //
    _incominggroup.setLabel("Incoming Terminal Line Banner");

    _incomingTextArea.setVal(_systemModel._bannerIncoming);
    // Scrolling is turned on for every area so long multi-line banners stay usable inside the
    // fixed 500 by 500 dialog.
    _incomingTextArea.setScrollOn(true);
    _incominggroup.add(_incomingTextArea);

    _execgroup.setLabel("Exec Banner");

    _execTextArea.setVal(_systemModel._bannerExec);
    _execTextArea.setScrollOn(true);
    _execgroup.add(_execTextArea);
      
    _logingroup.setLabel("Login Banner");

    _loginTextArea.setVal(_systemModel._bannerLogin);
    _loginTextArea.setScrollOn(true);
    _logingroup.add(_loginTextArea);
      
    _motdgroup.setLabel("Message-of-The-Day Banner");

    _motdTextArea.setVal(_systemModel._bannerMotd);
    _motdTextArea.setScrollOn(true);
    _motdgroup.add(_motdTextArea);
    
    _group.add(_execgroup);
    _group.add(_logingroup);
    _group.add(_incominggroup);
    _group.add(_motdgroup);
    
    add(_group);

    //
    // Set our help tag
    //
    setHelpTag("system_banner_edit");

    //
    // Set the size of our dialog
    //
    setSize(500,500);
  }
  
  //
  // constructDialogButtons
  //
  private void constructDialogButtons() {
    // OK, Cancel and Help are all standard buttons here, with no custom action attached.
    _buttons = new ButtonBD[] {		
	new StdButtonBD(ButtonType.OK),
	new StdButtonBD(ButtonType.CANCEL), 
	new StdButtonBD(ButtonType.HELP)
    };
  }		

  //
  // save()  updates the device model data with the contents of our GUI
  //
  public void save() throws Exception {
    //
    // Validate our input
    //

    // Incoming Terminal Line banner
    try {
	// Validation runs in the order incoming, motd, exec, login; the first DiceException ends
	// save() and the remaining banners are not checked.
	Validators.validateBanner(_incomingTextArea.getStringVal(),
				       "Incoming Terminal Line");
    } catch (DiceException e) {
	// The DiceException is kept as the cause of the UIDException, so the validator's reason
	// travels with the error raised to the dialog.
	throw new UIDException("Error",e);
    }

    // MOTD banner
    try {
	Validators.validateBanner(_motdTextArea.getStringVal(),
				       "Message-of-the-Day");
    } catch (DiceException e) {
	throw new UIDException("Error",e);
    }

    // Exec banner
    try {
	Validators.validateBanner(_execTextArea.getStringVal(),
				       "Exec Banner");
    } catch (DiceException e) {
	throw new UIDException("Error",e);
    }

    // Login banner
    try {
	Validators.validateBanner(_loginTextArea.getStringVal(),
				       "Login Banner");
    } catch (DiceException e) {
	throw new UIDException("Error",e);
    }

    // Update the system model

    _systemModel._bannerIncoming =  _incomingTextArea.getStringVal();
    // Like the incoming banner above, these writes run only after all four validations have
    // passed, so the model never holds a mix of old and new banners.
    _systemModel._bannerMotd =  _motdTextArea.getStringVal();
    _systemModel._bannerExec =  _execTextArea.getStringVal();
    _systemModel._bannerLogin =  _loginTextArea.getStringVal();
  }

}
