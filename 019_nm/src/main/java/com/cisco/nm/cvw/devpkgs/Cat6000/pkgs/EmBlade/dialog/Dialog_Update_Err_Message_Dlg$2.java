/*
 * Fills the update error dialog with a label whose alias is the dialog's messageStr, and an OK
 * button whose action closes the current dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LabelDD;

class Dialog_Update_Err_Message_Dlg$2 extends GroupDD
{

    /**
     * Path back to the dialog; cat.dlg supplies the message text for the label.
     */
    private final Dialog_Update_Err_Message_Dlg$1 cat;

    /**
     * Instantiates this group
     * @param parent parent GUI element for this group
     */
    Dialog_Update_Err_Message_Dlg$2(Dialog_Update_Err_Message_Dlg$1 cat, ElementDD parent)
    {
        super(parent);
        this.cat = cat;
    }


    /**
     * The message is read from the dialog at the moment this runs.
     */
    protected void m$construct() throws Exception
    {
        // set elements
        h$setElements(new ElementDD[]{

            new LabelDD(_thisElement, new ElmtConstrArg().alias(cat.dlg.messageStr))

        });


        // allocate buttons
        h$setButtons(new ButtonDD[]{

            new Dialog_Update_Err_Message_Dlg$3(this, _thisElement, new ElmtConstrArg().alias("OK"))

        });


        return;

    }
}
