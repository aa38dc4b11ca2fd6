package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 * Interface category. It holds the ownerDialog back-reference so its inline group can reach the port's
 * indexes.
 */
class Dialog_PortMon$1
        extends CategoryDD {
   final Dialog_PortMon ownerDialog; 
  


    Dialog_PortMon$1(
            Dialog_PortMon ownerDialog, DialogDD arg__dialog, String arg__name, String arg__title, String arg_helpId)
            throws Exception {
        super( arg__dialog, arg__name, arg__title, arg_helpId );
        this.ownerDialog = ownerDialog;
    }

    
    /**
     * The inline group is built only when this category is constructed, not in the constructor.
     */
    protected void m$construct() throws Exception {
        h$setInlineGroup( new DialogPortMonClosure2(this, _category) );
    }

    

}
