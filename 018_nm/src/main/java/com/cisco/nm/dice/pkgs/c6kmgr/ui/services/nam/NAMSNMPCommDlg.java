/*
 * Dialog for adding one SNMP community string to a NAM blade, or editing one, with a choice of
 * read-write or read-only access. The edit flag selects the title and help tag, whether the string
 * can be typed, and whether doOK calls editCommString or addCommString. _type holds the access
 * choice, with true meaning read-write, and the two radio handlers keep _type and each other's
 * state in step. When editing an entry, callers call populate after construction to load its
 * current values. On success the entry returned by the model is kept in _commString.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.nam;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KNAM;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FieldOptionSet;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class NAMSNMPCommDlg extends DialogBD {
        
    C6KNAM _nam;
    boolean _edit;
    StringFieldBD _string;
    BooleanFieldBD _RW;
    BooleanFieldBD _RO;
    /**
     * true means read-write and false means read-only. The field starts as false, so a new string
     * defaults to read-only.
     */
    boolean _type;
    C6KNAM.CommunityString _commString;
    
    public NAMSNMPCommDlg( C6KNAM nam, boolean edit ) { 
	
        _edit = edit;
        
        if( _edit ) {
            
            _title = "Edit SNMP Community String"; 
            setHelpTag("NAM_Edit_Community_Strings");
            
        } else {
            
            _title = "Add SNMP Community String";
            setHelpTag("NAM_Add_Community_Strings");
        }
        
        _nam = nam;
        construct();
    }
    
    private void construct() {
        
        _string = new StringFieldBD();
        _string.setAlias("Community String");
        
        if( _edit ) {
            
            // When editing, the string itself cannot be changed; only its access type can.
            _string._options.incl(FieldOption.READONLY);
        }
        
        _string.setWidth("255.255.255.255");
        add(_string);
        
        _RW = new BooleanFieldBD() {
            public void g$onChange() {
                
                // Selecting Read-Write sets _type to true and clears Read-Only. Clearing
                // Read-Write sets _type to false and selects Read-Only.
                NAMSNMPCommDlg.this._type = _value;
                NAMSNMPCommDlg.this._RO.setVal(!NAMSNMPCommDlg.this._type);
            }
        };

        _RW.setAlias("Read-Write");
        _RW._options = new FieldOptionSet().incl(FieldOption.RADIO);

        GroupBD group = new GroupBD();
        group.setLabel("Type");
        group._layoutMode = Orientation.HORIZONTAL;
        group.add(_RW);
        
        _RO = new BooleanFieldBD() {
            public void g$onChange() {
                
                // This mirrors the Read-Write handler: selecting Read-Only gives _type false and
                // clears Read-Write. For example, _value true here leads to _RW.setVal(false).
                NAMSNMPCommDlg.this._type = !_value;
                NAMSNMPCommDlg.this._RW.setVal(NAMSNMPCommDlg.this._type);
            }
        };
        
        _RO.setAlias("Read-Only");
        _RO._options = new FieldOptionSet().incl(FieldOption.RADIO);
        group.add(_RO);
        add(group);
        
        // At this point _type is still false, so these two calls select Read-Only and clear
        // Read-Write.
        _RO.setVal(!_type);
        _RW.setVal(_type);
        constructDialogButtons();
    }
    
    private void constructDialogButtons() {
        
        _buttons = new ButtonBD[] {
            
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)
        };
    }
    
    void populate(C6KNAM.CommunityString commStr) {
        
        _string.setVal(commStr._communityString);
        _type = commStr._type;
        // Both buttons are set from the loaded type, so exactly one of them shows as selected.
        _RW._value = _type;
        _RO._value = !_type;
    }
   
    public void doOK() {
       

        try {
            
            if( _edit ){
                
                 // _type is passed as the access flag, true for read-write.
                 _commString =  _nam.editCommString(_string.getStringVal(), _type);
                
            } else {
                
                _commString = _nam.addCommString(_string.getStringVal(), _type);
            }
            
	} catch( DiceException e ) {
            
            // On a model error the message is shown and the method returns before super.doOK, so
            // the dialog stays open.
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
                                             _engine.getMainFrame(),"NAM Error", e.getMessage());

	    return;
	}
        
	super.doOK();
    }
}
