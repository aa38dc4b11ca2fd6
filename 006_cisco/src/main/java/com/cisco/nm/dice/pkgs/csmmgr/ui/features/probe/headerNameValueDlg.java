package com.cisco.nm.dice.pkgs.csmmgr.ui.features.probe;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.ProbeModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;

/** Takes a header name and value for an HTTP probe's request; on OK they are in headerName and headerValue. */
public class headerNameValueDlg extends DialogBD {
    StringFieldBD _name = StringFieldBD.create("Header Name", "");
    StringFieldBD _value = StringFieldBD.create("Header Value", "");
    ProbeModel _pbModel;
    public String headerName = "";
    public String headerValue = "";

    public headerNameValueDlg(ProbeModel pbModel) {
        _pbModel = pbModel;
        _title = "Add Header";
        _name.setWidth("012345678901234567890123456789");
        _value.setWidth("012345678901234567890123456789");
        add(_name);
        add(_value);
        _buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)};
    }

    public void doOK() {
        headerName = _name.getStringVal() == null ? "" : _name.getStringVal().trim();
        headerValue = _value.getStringVal() == null ? "" : _value.getStringVal().trim();
        super.doOK();
    }
}
