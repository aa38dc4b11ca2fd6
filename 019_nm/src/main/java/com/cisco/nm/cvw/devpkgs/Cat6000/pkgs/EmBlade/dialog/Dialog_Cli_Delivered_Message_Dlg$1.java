/*
 * Dialog category that keeps its owning Dialog_Cli_Delivered_Message_Dlg. When constructed, it
 * installs a Dialog_Cli_Delivered_Message_Dlg$2 group as its inline group, and that group reads
 * the message text through the dialog field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_Cli_Delivered_Message_Dlg$1 extends CategoryDD {
    final Dialog_Cli_Delivered_Message_Dlg dialog;

    Dialog_Cli_Delivered_Message_Dlg$1(Dialog_Cli_Delivered_Message_Dlg dialog, DialogDD dlg, String name, String title, String help) throws Exception {
        super(dlg, name, title, help);
        this.dialog = dialog;
    }

    protected void m$construct() throws Exception {
        h$setInlineGroup(new Dialog_Cli_Delivered_Message_Dlg$2(this, _category));
    }
}
