/*
 * Defines the single category of the update error message dialog; building it installs one inline
 * group, and the dialog reference kept here lets that group read the message text.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_Update_Err_Message_Dlg$1 extends CategoryDD
{

    /**
     * Read by the group as cat.dlg.messageStr.
     */
    final Dialog_Update_Err_Message_Dlg dlg;

    /**
     * Instantiates this category
     */
    Dialog_Update_Err_Message_Dlg$1(Dialog_Update_Err_Message_Dlg dlg, DialogDD $dialog, String $cvwTitle,
                                    String $dispTitle, String $displayNextKey) throws Exception
    {
        super($dialog, $cvwTitle, $dispTitle, $displayNextKey);
        this.dlg = dlg;
    }

    protected void m$construct() throws Exception
    {
        // set inline group object
        h$setInlineGroup(new Dialog_Update_Err_Message_Dlg$2(this, _category));

        return;
    }
}
