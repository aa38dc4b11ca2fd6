/*
 * Builds a group of eight Property_LongRWProp counters for session update ack errors. Each entry
 * passes its identifier string twice, then a display text, then 0. The array is filled in the
 * order written and handed to h$setElements, so moving an assignment moves that counter's position
 * in the group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

  class  Dialog_DevMon$191 extends GroupDD
  {
    private final DialogDevMonClosure190 outer;
    /**
     * Holds only the first counter, the one labelled "LongRWProp"; the seven unlabelled ones are
     * kept in no field here.
     */
    public Property_LongRWProp LongRWProp;

    /**
     * Only stores the parent and the outer category; the counters are created later, in
     * m$construct.
     */
    Dialog_DevMon$191( DialogDevMonClosure190 outer, ElementDD parent ) throws Exception
    {
      super( parent );
      this.outer = outer;
   
    }

    protected void m$construct() throws Exception
    {
      ElementDD[] elmts;
      // Eight slots for eight assignments. Adding a ninth would throw
      // ArrayIndexOutOfBoundsException, and removing one would pass a null slot to h$setElements.
      elmts = new ElementDD[8];
      int i = 0;
     
      // The inner assignment both keeps the counter in LongRWProp and yields it for slot 0; the
      // entries after it use chart(0) with no label.
      elmts[i++] = (this.LongRWProp   = new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaSessUpdAckInvPakLenErrs","cCdmaSessUpdAckInvPakLenErrs","Invalid Session Update Ack",0));

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaSessUpdAckInvProtocolErrs","cCdmaSessUpdAckInvProtocolErrs","Invalid Protocol value",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaSessUpdAckInvRUAEKeyErrs","cCdmaSessUpdAckInvRUAEKeyErrs","Invalid Authentication key",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaSessUpdAckInvSPIErrs","cCdmaSessUpdAckInvSPIErrs","Invalid SPI",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaSessUpdAckInvConnectionIDErrs","cCdmaSessUpdAckInvConnectionIDErrs","Invalid Connection ID",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaSessUpdAckInvMNIDErrs","cCdmaSessUpdAckInvMNIDErrs","Invalid MN ID",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaSessUpdAckInvMNIDTypeErrs","cCdmaSessUpdAckInvMNIDTypeErrs","Invalid MN IDtype",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaSessUpdAckInvMSIDLenErrs","cCdmaSessUpdAckInvMSIDLenErrs","Invalid MSID length",0);

     
      h$setElements( elmts);
    }
  }
