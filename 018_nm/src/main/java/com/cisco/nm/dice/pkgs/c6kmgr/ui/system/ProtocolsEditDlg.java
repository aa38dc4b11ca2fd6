/*
 * Dialog that edits the HTTP, HTTPS, global CDP and DHCP snooping flags of SystemModel. The
 * constructor builds checkboxes from the model values. HTTPS is shown only when a secure server is
 * available, and DHCP snooping only when Containment reports a Sup720. save copies the checkbox
 * values back under the same two conditions.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.system;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class ProtocolsEditDlg extends DialogBD
{
    SystemModel _systemModel;
    Containment _containment;
    GroupBD _group;
    GroupBD _groupLeft;
    GroupBD _groupRight;
    GroupBD _snoopingGroup;

    BooleanFieldBD _httpEnabled;
    BooleanFieldBD _httpsEnabled;
    BooleanFieldBD _cdpEnabled;
    BooleanFieldBD _dhcpSnoopingEnabled;
    
    ProtocolsEditDlg(SystemModel s, Containment c)
    {
        _title = "Edit Protocols";

        _systemModel = s;
        _containment = c;


        constructDialogButtons();
        
        _group = new GroupBD();
        _group.setLabel("Enable/Disable");

        _groupLeft = new GroupBD();
        _groupRight = new GroupBD();
        _snoopingGroup = new GroupBD();

        _groupLeft.add(_httpEnabled = BooleanFieldBD.create("HTTP",_systemModel._httpEnabled));
        // _httpsEnabled stays null without a secure server; save checks the same flag before
        // reading it.
        if (_systemModel._secureServerAvailable)
            _groupLeft.add(_httpsEnabled = BooleanFieldBD.create("HTTPS",_systemModel._httpsEnabled));
        _groupRight.add(_cdpEnabled = BooleanFieldBD.create("Global CDP",_systemModel._cdpEnabled));
        _snoopingGroup.add(_dhcpSnoopingEnabled = BooleanFieldBD.create("DHCP Snooping",_systemModel._dhcpSnooping));

        _group._layoutMode = Orientation.HORIZONTAL;

        // On a Sup720 the snooping group sits inside the right group when HTTPS is shown.
        // Otherwise it is added to _group ahead of the left and right groups as a separate
        // horizontal item.
        if (_containment.isSup720())
        {
            if (_systemModel._secureServerAvailable)
               _groupRight.add(_snoopingGroup);
            else
               _group.add(_snoopingGroup);
        }
        
        _group.add(_groupLeft);
        _group.add(_groupRight);

        add(_group);
        // The wider size fits the case where snooping is its own item beside the other two groups.
        if (!_systemModel._secureServerAvailable &&
            _containment.isSup720())
            setSize(350, 182);
        else
            setSize(280, 182);
        
        setHelpTag("protocol_edit");
    }
    
    private void constructDialogButtons()
    {
        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK), 
            new StdButtonBD(ButtonType.CANCEL), 
            new StdButtonBD(ButtonType.HELP)
        };
    }
    
    public void save() throws Exception
    {   
        // Turning HTTP off (box cleared while the model has it on) asks for confirmation. A reply
        // other than 0 keeps the model's HTTP flag unchanged, while HTTPS, CDP and snooping are
        // still saved.
        if (!_httpEnabled.getVal() && _systemModel._httpEnabled != _httpEnabled.getVal())
        {
            boolean proceed = 
                (UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, null, "Warning", 
                   "HTTP protocol needs to be enabled to launch CVDM.\n\n Do you want to continue?") 
                        == 0);
            if (proceed)
                _systemModel._httpEnabled = _httpEnabled.getVal();
        }
        else
            _systemModel._httpEnabled = _httpEnabled.getVal();
        if (_systemModel._secureServerAvailable)
           _systemModel._httpsEnabled = _httpsEnabled.getVal();
         _systemModel._cdpEnabled = _cdpEnabled.getVal();
        if (_containment.isSup720())
           _systemModel._dhcpSnooping = _dhcpSnoopingEnabled.getVal();
    }
}
