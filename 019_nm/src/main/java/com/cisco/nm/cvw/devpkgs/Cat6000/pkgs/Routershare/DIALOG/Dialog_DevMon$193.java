/*
 * Builds a group of six Property_LongRWProp counters for session update ack errors, such as
 * missing extensions, a wrong extension order and discarded acks. Each entry passes its identifier
 * twice, a display text and 0. The filled array goes to h$setElements in the order written.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

  class  Dialog_DevMon$193 extends GroupDD
  {
    private final DialogDevMonClosure192 outer;
    /**
     * Holds only the first, labelled counter; the other five are kept in no field of this class.
     */
    public Property_LongRWProp LongRWProp;

    Dialog_DevMon$193( DialogDevMonClosure192 outer, ElementDD parent ) throws Exception
    {
      super( parent );
      this.outer = outer;
   
    }

    protected void m$construct() throws Exception
    {
      ElementDD[] elmts;
      // Six slots match the six assignments below; the count must change with the list, or the
      // array overflows or ends in a null slot.
      elmts = new ElementDD[6];
      int i = 0;
     
      // Slot 0 alone carries label("LongRWProp"). The inner assignment stores it in the field and
      // yields it to the array.
      elmts[i++] = (this.LongRWProp   = new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaSessUpdAckMissingSSEErrs","cCdmaSessUpdAckMissingSSEErrs","Session Specific Extension Missing",0));

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaSessUpdAckMissingRUAEErrs","cCdmaSessUpdAckMissingRUAEErrs","Authentication Missing",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaSessUpdAckInvOrderErrs","cCdmaSessUpdAckInvOrderErrs","Invalid order of Extension",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaSessUpdAckInvVSEErrs","cCdmaSessUpdAckInvVSEErrs","Invalid Vendor Specific Ext",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaSessUpdAckNoSessionErrs","cCdmaSessUpdAckNoSessionErrs","Session Update Ack Discarded",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaSessUpdAckMemFailErrs","cCdmaSessUpdAckMemFailErrs","Memory Allocation Failure Update Ack Discarded",0);

     
      h$setElements( elmts);
    }
  }
