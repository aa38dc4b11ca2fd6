/*
 * Dialog for editing an existing wireless network of a WLSM blade, identified by nwId. It mirrors
 * the add dialog but builds its WLSMPanel with the given id and 2 as the last arguments, with its
 * own title and help tag. save validates, then reads the panel's data, letting any exception
 * propagate without logging it.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;

public class WNWEditDlg extends DialogBD
{
    C6KWLSM _wlsm;
    WLSMPanel _wlsmPanel;
    int _nwId;
    
    public WNWEditDlg(C6KWLSM wlsm, int nwId)
    {
        _title = "Edit Wireless Network";
        _wlsm = wlsm;
        _nwId = nwId;
        constructUI();
        setSize(ClientType.SOL, 550, 480);
        setHelpTag( "wlsm_edit" );
    }
    
    private void constructUI()
    {
        // _nwId must already be set when this runs, which the constructor's order of assignments
        // guarantees.
        _wlsmPanel = new WLSMPanel(_wlsm, _nwId, 2);
        _wlsmPanel.constructUI();
        add(_wlsmPanel);
        constructDialogButtons();
    }
    
    private void constructDialogButtons()
    {
        _buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK),
                                   new StdButtonBD(ButtonType.CANCEL),
                                   new StdButtonBD(ButtonType.HELP)};
    }
    
    public void save() throws Exception
    {
        _wlsmPanel.validateNetworkData();
        _wlsmPanel.getData();
    }
}
