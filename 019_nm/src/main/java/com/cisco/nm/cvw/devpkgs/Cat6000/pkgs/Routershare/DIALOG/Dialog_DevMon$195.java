/*
 * Builds a group of three Property_LongRWProp counters covering internal errors, memory allocation
 * failures and security association or parse errors. Each entry passes its identifier string
 * twice, a display text and 0, and the array goes to h$setElements in order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

  class  Dialog_DevMon$195 extends GroupDD
  {
    private final DialogDevMonClosure194 outer;
    public Property_LongRWProp LongRWProp;

    Dialog_DevMon$195( DialogDevMonClosure194 outer, ElementDD parent ) throws Exception
    {
      super( parent );
      this.outer = outer;
   
    }

    protected void m$construct() throws Exception
    {
      ElementDD[] elmts;
      // Three slots for three assignments; a fourth would throw ArrayIndexOutOfBoundsException.
      elmts = new ElementDD[3];
      int i = 0;
     
      // Only this first counter is labelled and stored in LongRWProp; the other two live only in
      // the array.
      elmts[i++] = (this.LongRWProp   = new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaRegRplyInternalErrs","cCdmaRegRplyInternalErrs","Internal Error",0));

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaRegRplyMemFailErrs","cCdmaRegRplyMemFailErrs","Memory Allocation Failure",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaRpRplyPCFNoSecOrParseErrs","cCdmaRpRplyPCFNoSecOrParseErrs","Security Association Not found or Parse Error",0);

     
      h$setElements( elmts);
    }
  }
