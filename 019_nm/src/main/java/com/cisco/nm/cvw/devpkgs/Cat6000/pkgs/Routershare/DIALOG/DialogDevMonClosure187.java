/*
 * Builds a group of eight Property_LongRWProp counters for registration update ack errors. Each
 * counter gets its identifier string twice, then a display text, then 0. m$construct fills a
 * fixed-size array in the order written and passes it to h$setElements, so the order of the
 * assignments below is the order of the group's elements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

  class  DialogDevMonClosure187 extends GroupDD
  {
    /**
     * Set once by the constructor and final, so the group stays tied to the one category that
     * created it.
     */
    private final DialogDevMonClosure186 outer;
    /**
     * Holds only the first counter, the one built with label("LongRWProp"); the other seven are
     * kept in no field of this class.
     */
    public Property_LongRWProp LongRWProp;

    /**
     * Only records the parent and the outer category; no elements are built until m$construct
     * runs.
     */
    DialogDevMonClosure187( DialogDevMonClosure186 outer, ElementDD parent ) throws Exception
    {
      super( parent );
      this.outer = outer;
   
    }

    protected void m$construct() throws Exception
    {
      ElementDD[] elmts;
      // The size must equal the number of elmts[i++] assignments below. A ninth assignment would
      // throw ArrayIndexOutOfBoundsException, and dropping one would leave a null slot in the
      // array h$setElements receives.
      elmts = new ElementDD[8];
      int i = 0;
     
      // The inner assignment stores the counter in LongRWProp and also yields it for slot 0; only
      // this entry carries a label.
      elmts[i++] = (this.LongRWProp   = new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaRegUpdAckInvPakLenErrs","cCdmaRegUpdAckInvPakLenErrs","Invalid Registration Update",0));

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaRegUpdAckInvProtocolErrs","cCdmaRegUpdAckInvProtocolErrs","Invalid Protocol value",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaRegUpdAckInvRUAEKeyErrs","cCdmaRegUpdAckInvRUAEKeyErrs","Invalid Authentication key",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaRegUpdAckInvSPIErrs","cCdmaRegUpdAckInvSPIErrs","Invalid SPI",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaRegUpdAckInvConnectionIDErrs","cCdmaRegUpdAckInvConnectionIDErrs","Invalid Connection ID",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaRegUpdAckInvMNIDErrs","cCdmaRegUpdAckInvMNIDErrs","Invalid MN ID",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaRegUpdAckInvMNIDTypeErrs","cCdmaRegUpdAckInvMNIDTypeErrs","Invalid MN ID type",0);

      elmts[i++] = (new Property_LongRWProp(this._thisElement,
                    new ElmtConstrArg().chart(0))) 
                    ._$acceptCArgs("cCdmaRegUpdAckInvMSIDLenErrs","cCdmaRegUpdAckInvMSIDLenErrs","Invalid MSID length",0);

     
      h$setElements( elmts);
    }
  }
