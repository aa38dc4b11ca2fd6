/*
 * Shows a dialog with two integer fields for a minimum and a maximum expected status, filled in
 * from the values passed to the constructor. On OK the fields are read back into MINV and MAXV,
 * and the probe model checks the range unless it is exactly 0 to 999. A DiceException shows an
 * error box and keeps the dialog open; only a passing check closes it through the base class.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.probe;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.ProbeModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * The Dialog takes the minimum and maximum of the expected status range to
 * delete.
 */
public class DeleteStatusDlg extends DialogBD {
    IntegerFieldBD min;

    IntegerFieldBD max;

    ProbeModel _pbModel;

    public int MINV = -1;

    public int MAXV = -1;

    public DeleteStatusDlg(ProbeModel pbModel, int minVal, int maxVal) {
        this._pbModel = pbModel;
        this.setSize(300, 150);
        min = IntegerFieldBD.create(
                "Minimum Expected Status (0-999)", null);
        max = IntegerFieldBD.create(
                "Maximum Expected Status (0-999)", null);
        MINV = minVal;
        MAXV = maxVal;
        constructUI();
    }

    void constructUI() {
        _title = "Delete Expected Status.";
        min.setAlias("Minimum Expected Status (0-999)");
        max.setAlias("Maximum Expected Status (0-999)");

        add(min);
        add(max);
        // Prefills the fields, so reopening with earlier values lets the user edit rather than
        // retype.
        min.setVal(MINV);
        max.setVal(MAXV);

        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL) };
    }

    public void doOK() {
        boolean isOK = true;
        try {
            if (min.getVal() != null) {
                // An empty minimum field leaves MINV at the constructor value.
                MINV = min.getVal().intValue();
            }
            if (max.getVal() != null) {
                MAXV = max.getVal().intValue();
            } else {
                // An empty maximum collapses the range to one value; for example, min 200 and
                // blank max give 200..200.
                MAXV = MINV;
            }
            // The full range 0..999 skips the model check entirely; for example, 0..500 is still
            // checked.
            if (MINV != 0 || MAXV != 999) {
                _pbModel.checkStatus(MINV, MAXV);
            }
        } catch (DiceException dex) {
            isOK = false;
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
                    "Error in adding values", dex.getMessage());
            // Returning here skips super.doOK, so the dialog stays open after the error.
            return;
        }

        if (isOK) {
            super.doOK();
        }
    }
}
