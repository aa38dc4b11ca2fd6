/*
 * Dialog that collects a firewall context's name, description and configuration URL for a firewall
 * service module. constructUI places a ContextPanel with OK, Cancel and Help buttons. save then
 * reads the panel fields into a new FwContext and passes it to the module for validation, and
 * getContext hands that object back. constructUI has to run before save, since save reads the
 * panel it creates.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.util.Log;

public class AddContextDlg extends DialogBD {
    /* package */C6KFWSM _fwModule;

    /* package */FwContext _fwContext;

    /* package */ContextPanel _contextPanel;

    public AddContextDlg(C6KFWSM fwModule) {
        _fwModule = fwModule;

        this.setHelpTag("Wizard_Create_Context");
    }

    public FwContext getContext() {
        return _fwContext;
    }

    public void constructUI() {
        _title = "Create Firewall Context";

        _contextPanel = new ContextPanel(_fwModule);
        _contextPanel.constructUI();

        this.add(_contextPanel);

        this.constructDialogButtons();
    }

    private void constructDialogButtons() {
        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL),
                new StdButtonBD(ButtonType.HELP) };
    }

    /**
     * Builds the context from the panel values and validates it.
     */
    public void save() throws Exception {
        if (Descr.debugTopo)
            Log.println("Save called");

        // The context is stored before validation, so getContext returns it even when validation
        // throws; it is null until save has run.
        _fwContext = new FwContext(_fwModule,
                _contextPanel._contextName.getStringVal());
        _fwContext.setDescr(_contextPanel._contextDescr.getStringVal());
        _fwContext.setConfigUrl(_contextPanel._configURL.getStringVal());

        _fwModule.validateaddFwContextWOVlan(_fwContext);
    }
}
