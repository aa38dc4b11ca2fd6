/*
 * Reads one long counter, the current PDP-context count, for the QoS row whose instance number the
 * caller passes to _$acceptCArgs. That call stores the instance and binds a read-only shadow
 * object at it. m$read then fetches the scalar as a long, so it depends on _$acceptCArgs having
 * run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Property for cggsnQosCurrentPdps.
 *
 *
 *  Class name: Property_cggsnQosCurrentPdpsprop
 *  Methods Supported: read
 *  Label: cggsnQosCurrentPdps
 *  Alias: PDP contexts count
 */
public class Property_cggsnQosCurrentPdpsprop extends LongPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;

   public transient ShadowObject $so0;
   public int inst;
   public Property_cggsnQosCurrentPdpsprop(ElementDD parent, ElmtConstrArg cargs) {
      super(parent, cargs);
      this._descriptor = Descriptor._Object;
      this._isReadonly = true;
   }

   public Property_cggsnQosCurrentPdpsprop _$acceptCArgs(int inst) throws Exception {
      this.inst = inst;
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.241.1.1.2.1.3").inst(this.inst));

      // The label is fixed; an alias set before this call is kept, otherwise the default text is
      // used.
      this._label = "cggsnQosCurrentPdps";
      if (_alias == null)
         _alias = "PDP contexts count";
      if (_label == null)
         _label = "cggsnQosCurrentPdpsprop";
      if (_alias == null)
         _alias = _label;

      return this;
   }

   protected void m$read() throws Exception {
      value = $so0.scalar().longVal();
   }

}
