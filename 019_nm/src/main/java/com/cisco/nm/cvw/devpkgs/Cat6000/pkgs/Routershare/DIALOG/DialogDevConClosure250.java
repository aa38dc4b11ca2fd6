/*
 * Category element whose only content is a Group_PortServerGrp, built on this category's own
 * element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Group_PortServerGrp;

class DialogDevConClosure250
   extends CategoryDD
{
   private final Dialog_DevCon  dialogDevCon;

   /**
    * Passes dialogDD, name, label and key unchanged to CategoryDD, then keeps dd; exceptions from
    * the superclass propagate.
    */
   DialogDevConClosure250(final Dialog_DevCon  dd,  DialogDD dialogDD, String name, 
                                                        String label, String key )
       throws Exception {
      super( dialogDD, name, label, key );
      dialogDevCon = dd;
   }

   /**
    * Builds the group on _thisElement with a new default ElmtConstrArg, applies _$acceptCArgs, and
    * registers the result through h$setNamedGroup.
    */
   protected void m$construct()
       throws Exception {
      h$setNamedGroup(
          new Group_PortServerGrp( _thisElement, new ElmtConstrArg() )
              ._$acceptCArgs() );
   }
}
