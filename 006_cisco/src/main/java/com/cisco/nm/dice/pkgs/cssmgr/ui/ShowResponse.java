/*
 * Shows a device response in a resizable dialog titled for save to startup. The static show
 * methods build the dialog, size it to 470 by 350, open it and return its action. The constructor
 * stores the response text and calls init. init places a label above a read-only HTML text area
 * holding that text, and sets the button row to Close, plus Help when a help tag is given.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;

public class ShowResponse extends DialogBD {
  TextAreaFieldBD _devResponse;
  LabelBD _labelBD;
   
  Device        _device;
  String _respStr  ;
  ButtonBD _closeBtn;
  ButtonBD _saveToFileBtn;
  ButtonBD _helpBtn;

  /**
   * _respStr must be set before init, which copies it into the text area; any exception from init
   * is swallowed, leaving a partly built dialog.
   */
  public ShowResponse (String respStr, String helpTag) {
    try {
      _respStr = respStr;
      _title = "Save to Startup";
      init(helpTag);
    } catch (Exception ex) {
    }
  }

  public static int show (String respStr) {
    return show(respStr, null);
  }

  public static int show (String respStr, String helpTag) {
    ShowResponse dlg  = new ShowResponse(respStr, helpTag);
    dlg.setSize(470, 350);
    dlg.setResizable(true);
    dlg.open(false);
    return dlg.getAction();
  }

  private void init(String helpTag) throws Exception {
    _labelBD = new LabelBD();
    _labelBD.setText("Response from the device for save to startup");
    _devResponse = new TextAreaFieldBD();
    _devResponse.setVal(_respStr);
    _devResponse._options.incl(FieldOption.READONLY);
    _devResponse._options.incl(FieldOption.HTML);
    // The anonymous Close button's m$action reaches the dialog through this final local and
    // cancels it with doCancel.
    final DialogBD showResponseDlg = this;
    _closeBtn = new ButtonBD() {  
      public void m$action () {showResponseDlg.doCancel();}
    };
    _closeBtn.setLabel("Close");

    if (helpTag != null) {
        _helpBtn = new StdButtonBD(ButtonType.HELP);
        setHelpTag(helpTag);
        this._buttons = new ButtonBD[]{_closeBtn, _helpBtn};
    } else {
    	this._buttons = new ButtonBD[]{_closeBtn};
    }

    this.add(_labelBD, new LayoutConstraints()
             .setGridx (0)
        .setGridy (0)
             .setInsets (10,10, 10, 10)
             .setWeightx (1.0)
             .setWeighty (0.0)
             .setFill (FillType.BOTH)
             .setAnchor (AnchorType.NORTH)
             ) ;

    // Only the text area has weighty 1.0, so it takes all extra height when the dialog is resized
    // while the label keeps its own height.
    this.add(_devResponse, new LayoutConstraints()
             .setGridx (0)
             .setGridy (1)
             .setInsets (2,2, 2, 2)
             .setWeightx (1.0)
             .setWeighty (1.0)
             .setFill (FillType.BOTH)
             .setAnchor (AnchorType.NORTH)
             ) ;
  }
}
