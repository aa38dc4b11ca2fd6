/*
 * Port configuration category that keeps the Dialog_PortCfg it belongs to and, during
 * construction, installs a DialogPortCfgClosure10 built over its own _category as its inline
 * group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
   Port Configuration category
*/
class DialogPortCfgClosure9 extends CategoryDD
{
   // Construction provisions
   final Dialog_PortCfg dialog;
   DialogPortCfgClosure9(Dialog_PortCfg dialog, DialogDD dialog0,
         String name, String label, String key) throws Exception {
      super(dialog0, name, label, key);
      this.dialog = dialog;
   }

   // Construction
   protected void m$construct() throws Exception {
      h$setInlineGroup(new DialogPortCfgClosure10(this, _category));
   }
}
