/*
 * Defines a dialog category whose m$construct installs a new DialogDevMonClosure22 as its inline
 * group. It passes this category and its own _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure21
   extends CategoryDD
{
   DialogDevMonClosure21(final Dialog_DevMon dialog, DialogDD d, String n, String l, String tip) throws Exception
   {
      super(d, n, l, tip);
      owner = dialog;
   }

   private final Dialog_DevMon owner;

   protected void m$construct() throws Exception
   {
      h$setInlineGroup(new DialogDevMonClosure22(this, _category));
   }
}
