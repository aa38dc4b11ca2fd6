/*
 * Reads the premium class's mean throughput, one fixed scalar, as a read-only long. _$acceptCArgs
 * needs no instance argument: it binds the shadow object and sets label and alias. m$read relies
 * on that binding and copies the device's number into value as is.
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
 * Property for cggsnQosPremiumMeanThroughput.
 *
 *
 *  Class name: Property_cggsnQosPremiumMeanThroughputprop
 *  Methods Supported: read
 *  Label: cggsnQosPremiumMeanThroughput
 *  Alias: Premium class throughput
 */
public class Property_cggsnQosPremiumMeanThroughputprop extends LongPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;

   public transient ShadowObject $so0;
   public Property_cggsnQosPremiumMeanThroughputprop(ElementDD parent, ElmtConstrArg cargs) {
      super(parent, cargs);
      this._descriptor = Descriptor._Object;
      this._isReadonly = true;
   }

   public Property_cggsnQosPremiumMeanThroughputprop _$acceptCArgs() throws Exception {
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.241.1.2.5.0"));

      // The label is overwritten every time; only the alias keeps an earlier non-null value,
      // otherwise it falls back to the default text.
      this._label = "cggsnQosPremiumMeanThroughput";
      if (_alias == null)
         _alias = "Premium class throughput";
      if (_label == null)
         _label = "cggsnQosPremiumMeanThroughputprop";
      if (_alias == null)
         _alias = _label;

      return this;
   }

   protected void m$read() throws Exception {
      // A long holds counts beyond the int range without loss.
      value = $so0.scalar().longVal();
   }

}
