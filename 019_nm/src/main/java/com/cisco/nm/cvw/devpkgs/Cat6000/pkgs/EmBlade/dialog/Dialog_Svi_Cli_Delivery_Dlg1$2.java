/*
 * Builds the body of the CLI delivery status dialog: a label whose alias is only spaces and a
 * newline, a status property given the dialog's messageStr, and an OK button. The button receives
 * this group so that it can reach the dialog through cat.dlg.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LabelDD;

class Dialog_Svi_Cli_Delivery_Dlg1$2 extends GroupDD {

/**
 * Assigned inside the elements array while m$construct runs, so it is null until then.
 */
public Property_cliDelivStatusProp cliDelivStatusProp;
final Dialog_Svi_Cli_Delivery_Dlg1$1 cat;

    /**
     * Instantiates this group
     * @param parent parent GUI element for this group
     * @exception Exception throw exception if failed to create object
     */
    Dialog_Svi_Cli_Delivery_Dlg1$2(Dialog_Svi_Cli_Delivery_Dlg1$1 cat, ElementDD parent)
            throws Exception {
        super(parent);
        this.cat = cat;
    }


    protected void m$construct() throws Exception {
        // allocate elements

        h$setElements(new ElementDD[]{ 
							 	new LabelDD(_thisElement, new ElmtConstrArg().alias("                                                                    \n")),
								cliDelivStatusProp = new Property_cliDelivStatusProp(_thisElement, new ElmtConstrArg().label("cliDelivStatusProp"))._$acceptCArgs(cat.dlg.messageStr),
    
        });

        // allocate buttons
        h$setButtons(new ButtonDD[]{
            
				new Dialog_Svi_Cli_Delivery_Dlg1$3(this, _thisElement, new ElmtConstrArg().alias("OK"))
        
        });       
        
        return;

    }
}
