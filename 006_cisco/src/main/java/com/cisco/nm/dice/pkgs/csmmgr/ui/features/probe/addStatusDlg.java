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
 * Takes an expected status range to add: MINV and MAXV, each -1 when it was not given (a
 * minimum alone stands for that one status).
 */
public class addStatusDlg extends DialogBD {
    IntegerFieldBD min = IntegerFieldBD.create("Minimum Expected Status (0-999)", null);
    IntegerFieldBD max = IntegerFieldBD.create("Maximum Expected Status (0-999)", null);
    ProbeModel _pbModel;
    public int MINV = -1;
    public int MAXV = -1;

    public addStatusDlg(ProbeModel pbModel) {
        _pbModel = pbModel;
        _title = "Add Expected Status.";
        add(min);
        add(max);
        _buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)};
    }

    public void doOK() {
        MINV = min.getVal() == null ? -1 : min.getVal().intValue();
        MAXV = max.getVal() == null ? -1 : max.getVal().intValue();
        try {
            if (MINV == -1)
                throw new DiceException("Please enter the minimum expected status.");
            _pbModel.checkStatus(MINV, MAXV == -1 ? MINV : MAXV);
        } catch (DiceException dex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Error in adding values", dex.getMessage());
            return;
        }
        super.doOK();
    }
}
