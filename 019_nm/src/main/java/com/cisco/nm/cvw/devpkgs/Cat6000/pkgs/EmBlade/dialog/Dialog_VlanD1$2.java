/*
 * Fills the failure category of the VLAN dialog with a label showing the dialog's exe string and
 * an OK button that closes the current dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LabelDD;

class Dialog_VlanD1$2 extends GroupDD {

private final Dialog_VlanD1$1 cat;

    /**
     * Instantiates this group
     * @param parent parent GUI element for this group
     */
    Dialog_VlanD1$2(Dialog_VlanD1$1 cat, ElementDD parent) {
        super(parent);
        this.cat = cat;
    }


    /**
     * exe is the string from executeModule that isFailed judged failed. It can be null when the
     * session was cancelled, because isFailed treats null as failed.
     */
    protected void m$construct() throws Exception {
        // allocate elements

        h$setElements(new ElementDD[]{ 
                                   	 new LabelDD(_thisElement, new ElmtConstrArg().alias(cat.dlg.exe)), 
    
        });

        // allocate buttons
        h$setButtons(new ButtonDD[]{
            
				new Dialog_VlanD1$3(this, _thisElement, new ElmtConstrArg().alias("OK"))
        
        });       
        
        return;

    }
}
