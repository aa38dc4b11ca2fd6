/*
 * Exposes one read-only long property for an entry addressed by a single interface index. The
 * constructor fixes the display metadata, _$acceptCArgs binds the index and builds the shadow
 * objects, and m$read later pulls the value from the first of them, so _$acceptCArgs must run
 * before any read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

//---------------------------------------------------------------------------
//                            Port Returned Flushes Property
//
public class Property_pagpReturnedFlushesProp
   extends LongPropertyDD
   implements GeneratedIf
{
   public Property_pagpReturnedFlushesProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
   {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      // Delta monitoring is switched on here, which matches the per-interval unit set on the next
      // line.
      _isDeltaMonitoring = true;
      _units = "Packets/interval";
      _isReadonly = true;
   }

   public Property_pagpReturnedFlushesProp _$acceptCArgs(int ifIdx) throws Exception
   {
      this.ifIdx = (ifIdx);

      // Both shadow objects address the same instance, the fixed OID qualified by ifIdx (ifIdx 7
      // qualifies it with 7); _dc comes from the superclass and must already be set.
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.98.1.2.2.1.6").inst(ifIdx));
      $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.98.1.2.2.1.6").inst(ifIdx));

      _label = "pagpReturnedFlushes";

      // An alias that is already non-null is kept; only a null alias gets this display text.
      if (_alias == null){
   	   _alias = "Returned Flushes";
      }
      if (_label == null){
         _label =  "pagpReturnedFlushesProp";
      }
      if (_alias == null) {
         _alias =  _label;
      }

      return this;
   }

   protected void m$read() throws Exception
   {
      // Takes the current long from $so0; if _$acceptCArgs never ran, $so0 is null and this throws
      // NullPointerException.
      value = ($so0.scalar().longVal());
   }
public int ifIdx;
   /**
    * Transient, so not serialized: after deserialization these are null until _$acceptCArgs runs
    * again.
    */
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
private static final boolean isADP = false;
}    // endof _pagpReturnedFlushesProp
