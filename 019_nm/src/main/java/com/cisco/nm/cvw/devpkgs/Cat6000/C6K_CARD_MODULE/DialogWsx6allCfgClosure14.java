/*
 * Builds a dialog category whose only content is a named group made from Group_TFTPGrp, tied to
 * the owning dialog's slot number.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.TFTP.Group_TFTPGrp;

class DialogWsx6allCfgClosure14 extends CategoryDD
{
    private final Dialog_Wsx6allCfg parentDialog;

    DialogWsx6allCfgClosure14(final Dialog_Wsx6allCfg parentDialog, final DialogDD container, final String name, final String label, final String key) throws Exception {
        super(container, name, label, key);
        this.parentDialog = parentDialog;
    }
    
    protected void m$construct() throws Exception {
        // The group is built against this category's element and receives the parent's slotNo
        // through _$acceptCArgs, so slotNo must already be set when m$construct runs.
        this.h$setNamedGroup(new Group_TFTPGrp(this._thisElement, new ElmtConstrArg())._$acceptCArgs(this.parentDialog.slotNo));
    }
}
