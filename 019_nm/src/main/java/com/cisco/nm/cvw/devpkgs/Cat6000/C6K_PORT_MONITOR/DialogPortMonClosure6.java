/*
 * A dialog category whose only content is the inline group Dialog_PortMon$7, which is set when
 * m$construct runs. That group reads the slot and port numbers through this category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortMonClosure6 extends CategoryDD  {
    protected void m$construct() throws Exception {
        h$setInlineGroup(new Dialog_PortMon$7(this, _category));
    }

    DialogPortMonClosure6(Dialog_PortMon dialog, DialogDD owner, String name, String label, String key) throws Exception {
        super(owner, name, label, key);
        this.dialog = dialog;
    }

   /**
    * Read by Dialog_PortMon$7 to reach the dialog's slotNo and portNo.
    */
   final Dialog_PortMon dialog;
}
