/*
 * Builds a group of two Property_LongRWProp counters, for internal errors and for memory
 * allocation failures. Each entry passes its identifier twice, a display text and 0, and the array
 * goes to h$setElements in order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

  class  Dialog_DevMon$199 extends GroupDD
  {
    private final DialogDevMonClosure198 outer;
    public Property_LongRWProp LongRWProp;

    Dialog_DevMon$199( DialogDevMonClosure198 outer, ElementDD parent ) throws Exception
    {
      super( parent );
      this.outer = outer;
   
    }

    protected void m$construct() throws Exception
    {
      ElementDD[] elmts;
      // Two slots for two assignments; a third would throw ArrayIndexOutOfBoundsException.
      elmts = new ElementDD[2];
      int i = 0;
     
      // Only this counter is labelled and stored in LongRWProp; the second is kept in no field.
      elmts[i++] = (this.LongRWProp   = new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaSessUpdInternalErrs","cCdmaSessUpdInternalErrs","Internal Error",0));

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaSessUpdMemFailErrs","cCdmaSessUpdMemFailErrs","Memory Allocation Failures",0);

     
      h$setElements( elmts);
    }
  }
