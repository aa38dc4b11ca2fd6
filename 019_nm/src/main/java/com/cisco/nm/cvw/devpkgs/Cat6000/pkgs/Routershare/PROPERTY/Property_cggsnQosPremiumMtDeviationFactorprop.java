/*
 * Reads and sets the premium deviation factor for the instance passed to _$acceptCArgs, handling
 * the value as text. m$read copies the scalar's string form from the shadow object bound in
 * _$acceptCArgs. m$write parses the text, checks it and sends it by object name through
 * Snmp.snmpSet as a 32-bit gauge, not through the shadow object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

/**
 * Property for cggsnQosPremiumMtDeviationFactor.
 *
 *
 *  Class name: Property_cggsnQosPremiumMtDeviationFactorprop
 *  Methods Supported: read write
 *  Label: cggsnQosPremiumMtDeviationFactor
 *  Alias: Deviation factor
 */
public class Property_cggsnQosPremiumMtDeviationFactorprop extends StringPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;

   public transient ShadowObject $so0;
   public int inst;
   public Property_cggsnQosPremiumMtDeviationFactorprop(ElementDD parent, ElmtConstrArg cargs) {
      super(parent, cargs);
      this._descriptor = Descriptor._Object;
   }

   public Property_cggsnQosPremiumMtDeviationFactorprop _$acceptCArgs(int inst) throws Exception {
      this.inst = inst;
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.241.1.2.3").inst(this.inst));

      this._label = "cggsnQosPremiumMtDeviationFactor";
      if (_alias == null)
         _alias = "Deviation factor";
      if (_label == null)
         _label = "cggsnQosPremiumMtDeviationFactorprop";
      if (_alias == null)
         _alias = _label;

      return this;
   }

   protected void m$read() throws Exception {
      value = $so0.scalar().stringVal();
   }

   protected void m$write() throws Exception {
      long x = 0;
      try {
         // A null, blank, non-numeric or too-large text such as "abc" makes parseLong throw, which
         // becomes the "Invalid value" error with code 3.
         x = Long.parseLong(value);
      } catch (Exception e) {
         throw new DevApiException("Invalid value for Deviation factor .Please enter a number between 1 and 1000", 3);
      }
      if (((x >= 1) && (x <= 1000))) {
         // For example, value "250" with inst 0 sets cggsnQosPremiumMtDeviationFactor.0 to gauge
         // 250.
         Snmp.snmpSet( dc(), "cggsnQosPremiumMtDeviationFactor." + inst, new SnmpGauge32(x));
      } else {
         // Values such as 0 or 1001 parse but fall outside 1 to 1000 and land here, so nothing is
         // sent.
         throw new DevApiException("Please enter a Deviation factor value between 1 to 1000", 3);
      }
   }

}
