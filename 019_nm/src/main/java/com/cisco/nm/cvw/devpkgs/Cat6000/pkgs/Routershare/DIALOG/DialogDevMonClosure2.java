/*
 * Builds a group of five properties, each from its own property class and labelled with its
 * field's name. Every one is kept in a public field and also placed in an array, which goes to
 * h$setElements, so the assignment order fixes the element order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

  class  DialogDevMonClosure2 extends GroupDD
  {
    private final DialogDevMonClosure outer;
    public Property_freememoryprop freememoryprop;
    public Property_bufferprop bufferprop;
    public Property_busyPerprop busyPerprop;
    public Property_avgBusy1prop avgBusy1prop;
    public Property_avgBusy5prop avgBusy5prop;

    DialogDevMonClosure2( DialogDevMonClosure outer, ElementDD parent ) throws Exception
    {
      super( parent );
      this.outer = outer;
   
    }

    protected void m$construct() throws Exception
    {
      ElementDD[] elmts;
      // Five slots for five assignments. Change this count together with the list, or the array
      // either overflows or passes on a null slot.
      elmts = new ElementDD[5];
      int i = 0;
     
      // Only freememoryprop uses chart(1); the other four use chart(0). The first two properties
      // call _$acceptCArgs with no argument and the last three pass 0.
      elmts[i++] = (this.freememoryprop   = new Property_freememoryprop(this._thisElement,
                    new ElmtConstrArg().label("freememoryprop").chart(1))._$acceptCArgs());

      elmts[i++] = (this.bufferprop   = new Property_bufferprop(this._thisElement,
                    new ElmtConstrArg().label("bufferprop").chart(0))._$acceptCArgs());

      elmts[i++] = (this.busyPerprop   = new Property_busyPerprop(this._thisElement,
                    new ElmtConstrArg().label("busyPerprop").chart(0))._$acceptCArgs(0));

      elmts[i++] = (this.avgBusy1prop   = new Property_avgBusy1prop(this._thisElement,
                    new ElmtConstrArg().label("avgBusy1prop").chart(0))._$acceptCArgs(0));

      elmts[i++] = (this.avgBusy5prop   = new Property_avgBusy5prop(this._thisElement,
                    new ElmtConstrArg().label("avgBusy5prop").chart(0))._$acceptCArgs(0));

     
      h$setElements( elmts);
    }
  }
