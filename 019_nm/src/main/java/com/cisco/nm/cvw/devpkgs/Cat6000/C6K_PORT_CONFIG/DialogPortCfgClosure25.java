package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortCfgClosure25 extends CategoryDD
{
    /**
     * Kept as the dialog for the nested group built below.
     */
    final Dialog_PortCfg dialog;
    
    DialogPortCfgClosure25(Dialog_PortCfg dialog, DialogDD _dialog, String _name, String _label, String _help) throws Exception {
        super( _dialog, _name, _label, _help);
        this.dialog = dialog;
    };        
    
    protected void m$construct() throws Exception {
        // The nested group takes this category as its parent, so it reaches the dialog's fields
        // through it.
        h$setInlineGroup(new DialogPortCfgClosure26(this,_category));
    };
}
