/*
 * Category built for Dialog_SLBConnectionsMon: it keeps the dialog as owner, through which the
 * group reads the index fields, and in m$construct hands one Dialog_SLBConnectionsMon$2 group on
 * _category to h$setInlineGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_SLBConnectionsMon$1 extends CategoryDD
{
   final Dialog_SLBConnectionsMon owner;

   Dialog_SLBConnectionsMon$1(Dialog_SLBConnectionsMon owner, DialogDD d, String name, String label, String helpid)
         throws Exception
      {    super(d, name, label, helpid);
   this.owner = owner;
      }

   protected void m$construct() throws Exception
   {

h$setInlineGroup(
new Dialog_SLBConnectionsMon$2(this, _category));

   }
}
