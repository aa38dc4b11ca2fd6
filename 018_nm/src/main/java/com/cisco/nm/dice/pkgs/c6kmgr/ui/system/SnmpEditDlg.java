/*
 * Dialog that edits the SNMP settings of SystemModel: an enable switch plus location, contact, and
 * read-only and read-write community strings. The four text fields sit in one group attached to
 * the switch, and updateScreen enables or disables them together whenever the switch changes. save
 * checks the fields, then writes all five values back to the model only after every check passes.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.system;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.Validators;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.Log;

public class SnmpEditDlg extends DialogBD
{
    SystemModel _systemModel;
    
    StringFieldBD _contact = new StringFieldBD();
    StringFieldBD _location = new StringFieldBD();
    StringFieldBD _roCommStr = new StringFieldBD();
    StringFieldBD _rwCommStr = new StringFieldBD();
    GroupBD _snmpGroup = new GroupBD();
    /**
     * Replaced in the constructor by an anonymous subclass that reacts to changes.
     */
    VariantBD _snmpBoolEnabled = new VariantBD();
    
    SnmpEditDlg(SystemModel s)            
    {   
        _title = "Edit SNMP Settings";
        _systemModel = s;
        constructDialogButtons();
        
        _location.setAlias("Location");
        _location.setVal(_systemModel._location);
        _snmpGroup.add(_location);
        _contact.setAlias("Contact");
        _contact.setVal(_systemModel._contact);
        _snmpGroup.add(_contact);
        _roCommStr.setAlias("RO Comm. String");
        _roCommStr.setVal(_systemModel._roCommStr);
        _snmpGroup.add(_roCommStr);
        _rwCommStr.setAlias("RW Comm. String");
        _rwCommStr.setVal(_systemModel._rwCommStr);
        _snmpGroup.add(_rwCommStr);
        
        GroupBD[] grps = new GroupBD[1];
        grps[0] = _snmpGroup;

        // Overriding g$onChange ties the field enabling to the switch, so toggling it greys out or
        // restores the four text fields.
        _snmpBoolEnabled = new VariantBD() {
            public void g$onChange()
            {
                SnmpEditDlg.this.updateScreen();
            }
            };
        _snmpBoolEnabled.setAlias("Enable SNMP");

        _snmpBoolEnabled.setVal(_systemModel._snmpEnabled);
        // Attaches the text field group to the switch as its only group.
        _snmpBoolEnabled.setGroups(grps);
        add(_snmpBoolEnabled);

        setSize(333,228);
        // The SOL client type gets a taller dialog than the default size set above.
        setSize(ClientType.SOL,333,248);

        // Sets the initial enabled state from the model value, since no change event has fired
        // yet.
        updateScreen();
        setHelpTag("SNMP_edit"); 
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
        if (Descr.showSystemModelData)
            Log.println("trying to save snmp data");
        // The at-least-one-field rule applies only when SNMP is enabled; with SNMP off, all four
        // fields may be empty.
        if (_snmpBoolEnabled.getVal())
        {
            if (Descr.showSystemModelData)
                Log.println("snmp is enabled");
            if (Helper.isEmpty(_location.getVal()) &&
                Helper.isEmpty(_contact.getVal()) &&
                Helper.isEmpty(_roCommStr.getVal()) &&
                Helper.isEmpty(_rwCommStr.getVal()))
            {
                if (Descr.showSystemModelData)
                    Log.println("all fields empty, throwing uid exception");
                throw new UIDException("To activate SNMP, you must enter a value in at least one field.");
            }
            if (Descr.showSystemModelData)
                Log.println("location = " + _location.getVal());
            if (Descr.showSystemModelData)
                Log.println("contact  = " + _contact.getVal());
            /* community strings are secrets; only log whether they are set */
            if (Descr.showSystemModelData)
                Log.println("read     = " + (Helper.isEmpty(_roCommStr.getVal()) ? "" : "****"));
            if (Descr.showSystemModelData)
                Log.println("write    = " + (Helper.isEmpty(_rwCommStr.getVal()) ? "" : "****"));
        }
        // Validation runs whether or not SNMP is enabled, so a disabled dialog still rejects an
        // invalid community string, location or contact.
        try
        {
            Validators.validateCommString(_rwCommStr.getVal());
            Validators.validateCommString(_roCommStr.getVal());
            Validators.validateSnmpLocation(_location.getVal());
            Validators.validateSnmpContact(_contact.getVal());

        }
        catch (DiceException e)
        {
            // The DiceException is kept as the cause of the rethrown UIDException.
            throw new UIDException("Error", e);
        }

        // Reached only when every check above passed, so a rejected save leaves the model
        // unchanged. The text values are stored even when SNMP is disabled.
        _systemModel._snmpEnabled = _snmpBoolEnabled.getVal();
        _systemModel._location = _location.getVal();
        _systemModel._contact = _contact.getVal();
        _systemModel._roCommStr = _roCommStr.getVal();
        _systemModel._rwCommStr = _rwCommStr.getVal();
    }

    private void updateScreen()
    {
        // All four fields always switch between enabled and disabled together.
        if (_snmpBoolEnabled.getVal())
        {
            _location.setEnabled(true);
            _contact.setEnabled(true);
            _roCommStr.setEnabled(true);
            _rwCommStr.setEnabled(true);
        }
        else
        {
            _location.setEnabled(false);
            _contact.setEnabled(false);
            _roCommStr.setEnabled(false);
            _rwCommStr.setEnabled(false);
        }
    }
}
