/*
 * Category built for Dialog_SLBStatisticsMon1: it keeps the dialog as owner, through which the
 * group reads index, and in m$construct hands one Dialog_SLBStatisticsMon1$2 group on _category to
 * h$setInlineGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_SLBStatisticsMon1$1 extends CategoryDD
{
   final Dialog_SLBStatisticsMon1 owner;

   Dialog_SLBStatisticsMon1$1(Dialog_SLBStatisticsMon1 owner, DialogDD d, String name, String label, String helpid)
         throws Exception
      {    super(d, name, label, helpid);
   this.owner = owner;
      }

   protected void m$construct() throws Exception
   {

h$setInlineGroup(
new Dialog_SLBStatisticsMon1$2(this, _category));

   }
}
