/*
 * A dialog with OK and Cancel buttons that shows a VlanTable of circuits for the user to tick.
 * save copies the checked circuit names out of the table and throws a UIDException when none are
 * ticked. Callers then read the result as an array or as one comma-joined string.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

import java.util.Hashtable;

public class VlanSelectionDlg extends DialogBD {
    
    Device device;
    String[] selectedVlans;
    VlanTable vTable;
    
    /**
     * The vlans table is passed to VlanTable, whose keys decide which rows start out ticked.
     */
    public VlanSelectionDlg(Device deviceInfo,Hashtable vlans) {
        device = deviceInfo;
        
        GroupBD grp = new GroupBD();
        
        vTable = new VlanTable(device,vlans);
        grp.add(vTable);
        add(grp);
        
        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)
        };
        
        _title = "Select Circuits";
        // Size is 480 by 350 pixels.
        setSize(480, 350);
    }
    
    public String[] getSelectedVLANs() {
        return selectedVlans;
    }
    
    /**
     * The array ["A","B","C"] gives "A,B,C"; before a successful save it is null and the result is
     * the empty string.
     */
    public String getSlectedVlansSingle() {
        
        if(selectedVlans == null) return "";
        
        String str=selectedVlans[0];
        int size=selectedVlans.length;
        for(int i=1;i<size;i++){
            str+=","+selectedVlans[i];
        }
        return str;
        
    }
    
    public void setDefaultSelections(Hashtable vlanNames) {
        
        vTable.setDefaultSelections(vlanNames);
        
    }
    
    public void save() throws UIDException {
        
        // VlanTable returns null instead of an empty array when nothing is ticked, which is what
        // triggers the error below.
        selectedVlans = vTable.selectedVlans();
        if(selectedVlans == null) {
            throw(new UIDException("Vlan Error",new DiceException("You must select a vlan and click Ok button.")));
        }
    }
    
}
