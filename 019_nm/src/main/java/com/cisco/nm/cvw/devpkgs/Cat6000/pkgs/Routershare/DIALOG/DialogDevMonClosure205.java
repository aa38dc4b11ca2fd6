/*
 * Defines a dialog category. Its m$construct sets a new Dialog_DevMon$206 as the inline group,
 * handing over this category and its own _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure205
   extends CategoryDD
{
   DialogDevMonClosure205(final Dialog_DevMon dialog, DialogDD d, String n, String l, String tip) throws Exception
   {
      super(d, n, l, tip);
      owner = dialog;
   }

   private final Dialog_DevMon owner;

   protected void m$construct() throws Exception
   {
      h$setInlineGroup(new Dialog_DevMon$206(this, _category));
   }
}
