/*
 * Shows a read-only percentage of memory in use, computed from two device scalars that
 * _$acceptCArgs binds: $so0 is the numerator and $so1 the divisor of the formula. The range is
 * fixed at 0 to 100, and m$read recomputes the value from both scalars on each read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_freememoryprop extends IntegerPropertyDD
implements GeneratedIf{
    public Property_freememoryprop(ElementDD parent,ElmtConstrArg
    elmtConstrArg)
   {
      super(parent,elmtConstrArg);
      _descriptor = Descriptor._Object;
      _isReadonly = true;
   }

    public Property_freememoryprop _$acceptCArgs()throws Exception {
       $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.1.8.0"));
       $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.3.6.6.0"));

       _label = "Memory Used %";
       if (_alias == null)
       _alias = "Memory Used %";
       _min = 0;
       _max = 100;
       _alert = _max;
       // Alert and warning share the value 100, the top of the range.
       _warning = _alert;
       _hasClassifier = true;
       if (_label == null)
          _label = "freememoryprop";
       if (_alias == null)
          _alias = _label;
       return this;
   }

   // used percentage = 100 - free / total * 100
   protected void m$read() throws Exception
   {
       // Both operands are cast to float first, because integer division would give 0 whenever the
       // numerator is below the divisor.
       float valuef = 100 - (((float)$so0.scalar().intVal()/(float)$so1.scalar().intVal()) * 100);
       // The cast truncates toward zero: 300 of 1000 gives 100 - 30 = 70.0, shown as 70, and a
       // result of 70.6 would also show as 70.
       value = (int) valuef ;
   }

   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   private static final boolean isADP = false;
}
