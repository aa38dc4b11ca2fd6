/*
 * Shows a response string in a resizable dialog titled Save to Startup, with a label above a text
 * area marked READONLY and HTML. Callers use the static show methods, which build the dialog, size
 * it to 470 by 350, call open(false) and return getAction(). The Close button calls doCancel; a
 * Help button and help tag are added only when the tag passed in is not null.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui;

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
import com.cisco.nm.util.Log;

public class ShowResponse extends DialogBD
{
    TextAreaFieldBD  _devResponse;
    LabelBD         _labelBD;
    Device          _device;
    String          _respStr;
    ButtonBD        _closeBtn, _saveToFileBtn, _helpBtn;

    public ShowResponse(String respStr, String helpTag)
    {
        try
        {
            // Exceptions from init are only logged, so a failure leaves the dialog partly built,
            // and show still sizes, opens and returns it.
            _respStr = respStr;
            _title = "Save to Startup";
            this.init(helpTag);
        }
        catch (Exception ex)
        {
            Log.printStackTrace(ex);
        }
    }


    public static int show(String respStr)
    {
        // Passing null here means the dialog gets no Help button.
        return show(respStr, null);
    }

    public static int show(String respStr, String helpTag)
    {
        ShowResponse dlg = new ShowResponse(respStr, helpTag);
        dlg.setSize(470, 350);
        dlg.setResizable(true);
        dlg.open(false);

        return dlg.getAction();
    }

    private void init(String helpTag)
        throws Exception
    {

        _labelBD = new LabelBD();
        _labelBD.setText("Response from the device for save to startup");

        _devResponse = new TextAreaFieldBD();
        _devResponse.setVal(_respStr);
        _devResponse._options.incl(FieldOption.READONLY);
        _devResponse._options.incl(FieldOption.HTML);

        // The dialog is held in a final local so the anonymous Close button can call doCancel on
        // it.
        final DialogBD showResponseDlg = this;

        _closeBtn = new ButtonBD()
        {
            public void m$action()
            {
                showResponseDlg.doCancel();
            }
        };

        _closeBtn.setLabel("Close");

        if (helpTag != null)
        {
            _helpBtn = new StdButtonBD(ButtonType.HELP);
            this.setHelpTag(helpTag);
            _buttons = new ButtonBD[] { _closeBtn, _helpBtn };
        }
        else
        {
            _buttons = new ButtonBD[] { _closeBtn };
        }

        this.add(_labelBD, new LayoutConstraints().
            setGridx(0).setGridy(0).setInsets(10,10,10,10).setWeightx(1.0).setWeighty(0.0).
            setFill(FillType.BOTH).setAnchor(AnchorType.NORTH));

        // The text area has weighty 1.0 and the label 0.0, so when the dialog is resized all extra
        // height goes to the response.
        this.add(_devResponse, new LayoutConstraints().
            setGridx(0).setGridy(1).setInsets(2,2,2,2).setWeightx(1.0).setWeighty(1.0).
            setFill(FillType.BOTH).setAnchor(AnchorType.NORTH));
    }
}
