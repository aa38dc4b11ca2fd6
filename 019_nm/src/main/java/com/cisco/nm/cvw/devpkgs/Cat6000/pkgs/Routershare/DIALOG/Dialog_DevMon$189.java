/*
 * Builds a group of six Property_LongRWProp counters for registration update ack errors, such as
 * missing extensions, a wrong extension order and discarded acks. Each entry passes its identifier
 * string twice, then a display text, then 0. The filled array goes to h$setElements in the order
 * written.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

  class  Dialog_DevMon$189 extends GroupDD
  {
    private final DialogDevMonClosure188 outer;
    /**
     * Holds only the first, labelled counter; the other five are kept in no field of this class.
     */
    public Property_LongRWProp LongRWProp;

    Dialog_DevMon$189( DialogDevMonClosure188 outer, ElementDD parent ) throws Exception
    {
      super( parent );
      this.outer = outer;
   
    }

    protected void m$construct() throws Exception
    {
      ElementDD[] elmts;
      // Six slots match the six assignments below; a seventh would throw
      // ArrayIndexOutOfBoundsException, and one fewer would leave a null last slot.
      elmts = new ElementDD[6];
      int i = 0;
     
      // Only slot 0 gets label("LongRWProp"). The inner assignment stores the counter in the field
      // and yields it to the array at the same time.
      elmts[i++] = (this.LongRWProp   = new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaRegUpdAckMissingSSEErrs","cCdmaRegUpdAckMissingSSEErrs","Session Extension Missing",0));

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaRegUpdAckMissingRUAEErrs","cCdmaRegUpdAckMissingRUAEErrs","Registration Update Authentication extension missing",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaRegUpdAckInvOrderErrs","cCdmaRegUpdAckInvOrderErrs","Invalid order of the extensions",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaRegUpdAckInvVSEErrs","cCdmaRegUpdAckInvVSEErrs","Invalid Vendor specific extensions",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaRegUpdAckNoSessionErrs","cCdmaRegUpdAckNoSessionErrs","Registration Update Ack Discarded",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaRegUpdAckMemFailErrs","cCdmaRegUpdAckMemFailErrs","Memory Allocation Failure Ack Discarded",0);

     
      h$setElements( elmts);
    }
  }
