/*
 * Dialog for adding or editing one NTP peer address in SystemModel. The constructor prefills the
 * address field from initVal. save validates the entry, then changes _ntpPeers and records the old
 * value in _ntpDeletePeers and the new one in _ntpAddPeers, so the list and its pending changes
 * move together.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.system;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.Validators;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.IPAddress;

public class PeerEditDlg extends DialogBD
{
    SystemModel _systemModel;
    TableBD _table;
    IPAddressFieldBD _addr = new IPAddressFieldBD();
    /**
     * Address being edited, or null when the dialog was opened without one.
     */
    String _initVal;
    
    PeerEditDlg(SystemModel s, String title, String initVal)            
    {
        _initVal = initVal;
        _title = title;
        // Only the exact title "ADD NTP Peer" selects the add help tag; any other title gets the
        // edit tag.
        if (title.equals("ADD NTP Peer"))
        setHelpTag("system_clock_ntp_add");
    else
        setHelpTag("system_clock_ntp_edit");
        _systemModel = s;
        constructDialogButtons();
        setSize(237, 114);
        
        _addr.setAlias("IP Address");
        if (null != initVal)
           _addr.setVal(new IPAddress(initVal));
        add(_addr);
    }
    
    private void constructDialogButtons()
    {
        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK), 
            new StdButtonBD(ButtonType.CANCEL), 
            new StdButtonBD(ButtonType.HELP)
        };
    }
    
    public void save() throws UIDException
    {
        try
        {
            Validators.validateIPAddress(_addr.getStringVal());
        }
        catch (DiceException e)
        {
            throw new UIDException("Error", e);
        }
        
        // An entry equal to _initVal is replaced in place: with peers [a, b] and b edited to c,
        // the list becomes [a, c], b is queued for deletion and c for addition.
        for (int i = 0; i < _systemModel._ntpPeers.size(); i ++)
        {
            if (Helper.areEqual(_initVal, _systemModel._ntpPeers.elementAt(i)))
            {
               _systemModel._ntpPeers.removeElementAt(i);
               _systemModel._ntpDeletePeers.add(_initVal);
               _systemModel._ntpPeers.add(i, _addr.getVal().toString().trim());
               _systemModel._ntpAddPeers.add(_addr.getVal().toString().trim());
               return;
            }
        }
        // When no entry matches, the new address goes to the front of the list.
        _systemModel._ntpPeers.add(0, _addr.getVal().toString().trim());
        _systemModel._ntpAddPeers.add(_addr.getVal().toString().trim());
    }
}
