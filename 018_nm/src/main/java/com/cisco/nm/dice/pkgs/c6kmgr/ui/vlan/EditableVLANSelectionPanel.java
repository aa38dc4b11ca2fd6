package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

//////////////////////////////////////////////////////////////////
//
//   EditableVLANSelectionPanel
//
// This panel extends VLANSelectionPanel. The user can
// use this panel to edit VLAN entries.
// It does not do Interface or VLAN Model calculations other than 
// VLAN numbers. So, it's client's responsibility to get the VLAN
// numbers and make interface and VLAN modifications.
//
//////////////////////////////////////////////////////////////////
public class  EditableVLANSelectionPanel 
    extends    VLANSelectionPanel  {   

    /**
     * Constructor
     * @param vlanLabel the label on the field
     */
    public EditableVLANSelectionPanel(String vlanLabel, Device device) {
        // constructUI is called right after super(). UNEDITABLE is then excluded so the field
        // accepts typed input.
        super(true, vlanLabel, device,true); super.constructUI();
        _options.excl(FieldOption.UNEDITABLE);

    }

    /**
     * Constructor
     * @param vlanLabel the label on the field
     */
    public EditableVLANSelectionPanel
    (String vlanLabel, Device device, boolean verifyDefaults) {
        super(true, vlanLabel, device,true); super.constructUI();
        // _verifyDefaults is set after constructUI has run, so constructUI does not see this
        // argument.
        _verifyDefaults = verifyDefaults;
        _options.excl(FieldOption.UNEDITABLE);

    }

    /**
     * Validates the user entry
     * @exception Exception
     */
    public void validateEntry() throws Exception {
        // Only parses the entry; the IntSet is thrown away. A NumberFormatException becomes a
        // DiceException naming the field, and any other failure is wrapped with its toString(). A
        // null selection passes.
        try {
            
            //just do the lexing and make sure format is okay
            IntSet test = new IntSet();
            if (getSelectedVLAN() != null) {
                test.add(getSelectedVLAN());
            }
        } catch (NumberFormatException e) {
            Log.printStackTrace(e);
            throw new DiceException(_vlanLabel + 
            " should be a single integer or an integer range");
        } catch (Exception e) {
            Log.printStackTrace(e);
            throw new DiceException(e.toString());
        }
    }   


    /**
     * An empty field is replaced. Otherwise the old and new text are joined, e.g. "10" and "12" as
     * "10,12", parsed into one IntSet and written back separated by ", ".
     */
    public void setSelectedVLAN(String vlan) {
        String tempVlanStr = getVal();
        if (tempVlanStr == null || tempVlanStr.length() <= 0) {
            setVal(vlan);
        } else {
            IntSet i = new IntSet();
            i.add(tempVlanStr + "," + vlan);
            setVal(i.toString(", "));
        }
        
        // The clear button is enabled only while the field is non-empty after the update.
        if (getVal() != null && getVal().length() > 0) {
            _clearVLAN.setEnabled(true);
        } else {
            _clearVLAN.setEnabled(false);
        }
    }
    
    public void clearSelectedVLAN() { 
        setVal(null); //forces a value change
    }
    
    /**
     * A null vlanNum does nothing. Only VLANs already present as keys in _newCreatedVLANs reach
     * the superclass, always with selected true. Any failure, including a parse error, is rethrown
     * as a DiceException.
     */
    public void addNewCreatedVLAN(String vlanNum, boolean selected) 
        throws DiceException {
        try {
            if (vlanNum == null) { 
                return;
            }
            IntSet vlanSet = new IntSet();                    
            vlanSet.add(vlanNum);
            int[] vlans = vlanSet.toArray();
            
            int l = vlans.length;
            
            //pass the VLANs already in the _newCreatedVLANs map on to the superclass
            for (int i = 0; i < l; i++) {
                // Keys are the decimal text of the VLAN number.
                if (_newCreatedVLANs.containsKey(String.valueOf(vlans[i]))) {
                    super.addNewCreatedVLAN(String.valueOf(vlans[i]), true);                
                }                
            }
        } catch(Exception e) {
            //don't rethrow the non-DiceException here
            throw new DiceException(e.getMessage());
        }
    }
   
}
