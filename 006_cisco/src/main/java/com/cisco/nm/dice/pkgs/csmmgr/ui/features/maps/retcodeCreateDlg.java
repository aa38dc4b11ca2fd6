package com.cisco.nm.dice.pkgs.csmmgr.ui.features.maps;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.retcodeMap;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * Adds or edits a return-code condition: a range of codes (100 to 599) and what it does (count,
 * log or remove, the threshold and the reset time). On OK, AK is the range ("low?high") and AKV
 * the action ("action?threshold?_?reset time").
 */
public class retcodeCreateDlg extends DialogBD {
    public String AK = "", AKV = "";
    public boolean isCorrect;
    public IntegerFieldBD low = new IntegerFieldBD(), high = new IntegerFieldBD();
    IntegerFieldBD _instances = new IntegerFieldBD(), _resetTime = new IntegerFieldBD();
    ComboFieldBD _action = new ComboFieldBD();
    retcodeMap _rm;

    public retcodeCreateDlg(String mapName, boolean edit, String ak, String akv, retcodeMap rm) {
        _rm = rm;
        _title = edit ? "Edit Return Code Condition" : "Add Return Code Condition";
        low.setAlias("Minimum Return Code");
        high.setAlias("Maximum Return Code");
        _action.setAlias("Action");
        _action.add(new String[] {"count", "log", "remove"});
        _instances.setAlias("Threshold");
        _resetTime.setAlias("Reset Time (seconds)");
        if (edit && ak != null && ak.indexOf('?') > 0) {
            low.setVal(Integer.parseInt(ak.substring(0, ak.indexOf('?'))));
            high.setVal(Integer.parseInt(ak.substring(ak.indexOf('?') + 1)));
            String[] v = String.valueOf(akv).split("\\?");
            _action.setVal(v[0]);
            if (v.length > 1 && v[1].matches("\\d+"))
                _instances.setVal(Integer.parseInt(v[1]));
            if (v.length > 3 && v[v.length - 1].matches("\\d+"))
                _resetTime.setVal(Integer.parseInt(v[v.length - 1]));
        } else
            _action.setVal("count");
        add(low);
        add(high);
        add(_action);
        add(_instances);
        add(_resetTime);
        _buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)};
    }

    public void doOK() {
        try {
            Integer lo = low.getVal(), hi = high.getVal();
            if (lo == null || hi == null || lo.intValue() < 100 || hi.intValue() > 599 || lo.intValue() > hi.intValue())
                throw new DiceException("The return codes must be from 100 to 599, the minimum not above the maximum.");
            String act = _action.getStringVal();
            AK = lo + "?" + hi;
            AKV = act;
            if (!act.equals("count")) {
                Integer ins = _instances.getVal(), rt = _resetTime.getVal();
                AKV += "?" + (ins == null ? 0 : ins.intValue()) + "?_?" + (rt == null ? 0 : rt.intValue());
            }
            isCorrect = true;
        } catch (DiceException ex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), _title, ex.getMessage());
            return;
        }
        super.doOK();
    }
}
