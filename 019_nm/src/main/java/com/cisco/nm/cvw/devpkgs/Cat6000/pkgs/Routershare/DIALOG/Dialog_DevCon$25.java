/*
 * Table element created by DialogDevConClosure24, which fills it with its six properties through
 * h$set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_DevCon$25
   extends TableDD
{
   private final DialogDevConClosure24  parent;

   /**
    * Unlike the closures, this constructor declares no checked exception; it forwards the
    * arguments to TableDD and keeps the parent.
    */
   Dialog_DevCon$25(final DialogDevConClosure24  dd,  ElementDD element, ElmtConstrArg constrArg)  
   {
      super( element, constrArg );
      parent = dd;
   }

   /**
    * Binds the table to the shared Descriptor._Object rather than to a descriptor of its own.
    */
   protected void m$init()
       throws Exception {
      _descriptor = Descriptor._Object;
   }
}
