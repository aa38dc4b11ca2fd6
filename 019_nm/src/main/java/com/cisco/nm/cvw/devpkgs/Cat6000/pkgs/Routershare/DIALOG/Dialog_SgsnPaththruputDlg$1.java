/*
 * Category for Dialog_SgsnPaththruputDlg. It keeps the owning dialog and, in m$construct, installs
 * a Dialog_SgsnPaththruputDlg$2 inline group, which reads the dialog's String index through it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_SgsnPaththruputDlg$1
    extends CategoryDD
{
    final Dialog_SgsnPaththruputDlg dialog;
    
    Dialog_SgsnPaththruputDlg$1(Dialog_SgsnPaththruputDlg dialog,DialogDD parent, String name, String label, String key)
        throws Exception
    {
        super(parent, name, label, key);
        this.dialog = dialog;
    }

    protected void m$construct()
        throws Exception
    {
        h$setInlineGroup(new Dialog_SgsnPaththruputDlg$2(this, _category));
    }
}
