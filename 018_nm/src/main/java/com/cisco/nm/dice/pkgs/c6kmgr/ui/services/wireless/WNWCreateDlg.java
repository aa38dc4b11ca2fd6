/*
 * Dialog for adding a wireless network to a WLSM blade, built around one WLSMPanel with OK, Cancel
 * and Help buttons. The panel is made with -1 and 1 as its last two arguments (the edit dialog
 * passes a network id and 2) and is built before being added. save validates the panel's network
 * data before reading it, and logs then rethrows any failure; getNwId reports the panel's _nw
 * value.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.util.Log;

public class WNWCreateDlg extends DialogBD
{
    C6KWLSM _wlsm;
    WLSMPanel _wlsmPanel;
    
    public WNWCreateDlg(C6KWLSM wlsm)
    {
        _title = "Add Wireless Network";
        _wlsm = wlsm;
        constructUI();
        setSize(ClientType.SOL, 550, 480);
        setHelpTag( "wlsm_add" );
    }
    
    public int getNwId()
    {
        // Returns whatever the panel holds in _nw; this dialog never sets it itself.
        return _wlsmPanel._nw;
    }
    
    private void constructUI()
    {
        _wlsmPanel = new WLSMPanel(_wlsm, -1, 1);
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
        try
        {
            _wlsmPanel.validateNetworkData();
            _wlsmPanel.getData();
        }
        catch(Exception e)
        {
            Log.printStackTrace(e);
            // Rethrowing the same exception means the caller still sees the failure after it is
            // logged.
            throw e;
        }
    }
}
