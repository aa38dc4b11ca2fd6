/*
 * Defines a dialog category. When m$construct runs, it sets a new Dialog_DevMon$202 as its inline
 * group, passing this category and its own _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure201
   extends CategoryDD
{
   DialogDevMonClosure201(final Dialog_DevMon dialog, DialogDD d, String n, String l, String tip) throws Exception
   {
      super(d, n, l, tip);
      owner = dialog;
   }

   private final Dialog_DevMon owner;

   protected void m$construct() throws Exception
   {
      h$setInlineGroup(new Dialog_DevMon$202(this, _category));
   }
}
