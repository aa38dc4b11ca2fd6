/*
 * Category built for Dialog_RealServerMon: it keeps the dialog as owner, through which the group
 * reads the index fields, and in m$construct hands one Dialog_RealServerMon$2 group on _category
 * to h$setInlineGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_RealServerMon$1 extends CategoryDD
{
   final Dialog_RealServerMon owner;

   Dialog_RealServerMon$1(Dialog_RealServerMon owner, DialogDD d, String name, String label, String helpid)
         throws Exception
      {    super(d, name, label, helpid);
   this.owner = owner;
      }

   protected void m$construct() throws Exception
   {

h$setInlineGroup(
new Dialog_RealServerMon$2(this, _category));

   }
}
