/*
 * Reads and sets the total bandwidth resource for the instance given to _$acceptCArgs, treating
 * the value as text. m$read takes the string form of the scalar bound there. m$write parses the
 * text to a long, checks it, then sets the named object plus instance through Snmp.snmpSet as a
 * 32-bit gauge, bypassing the shadow object.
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
 * Property for cggsnQosTotalBandwidthResrc.
 *
 *
 *  Class name: Property_cggsnQosTotalBandwidthResrcprop
 *  Methods Supported: read write
 *  Label: cggsnQosTotalBandwidthResrc
 *  Alias: Bandwidth resource
 */
public class Property_cggsnQosTotalBandwidthResrcprop extends StringPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;

   public transient ShadowObject $so0;
   public int inst;
   public Property_cggsnQosTotalBandwidthResrcprop(ElementDD parent, ElmtConstrArg cargs) {
      super(parent, cargs);
      this._descriptor = Descriptor._Object;
   }

   public Property_cggsnQosTotalBandwidthResrcprop _$acceptCArgs(int inst) throws Exception {
      this.inst = inst;
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.241.1.2.1").inst(this.inst));

      this._label = "cggsnQosTotalBandwidthResrc";
      if (_alias == null)
         _alias = "Bandwidth resource";
      if (_label == null)
         _label = "cggsnQosTotalBandwidthResrcprop";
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
         // Parsed as a long because the upper bound does not fit in an int; text such as "1e3" or
         // "" throws and is reported as invalid with code 3.
         x = Long.parseLong(value);
      } catch (Exception e) {
         throw new DevApiException("Invalid value for Bandwidth resource." + "Please enter a number between 1 and 4294967295", 3);
      }
      // 4294967295 is the largest unsigned 32-bit number, the most a Gauge32 holds; "4294967296"
      // or "0" goes to the range error and nothing is sent.
      if (((x >= 1) && (x <= 4294967295L))) {
         Snmp.snmpSet( dc(), "cggsnQosTotalBandwidthResrc." + inst, new SnmpGauge32(x));
      } else {
         throw new DevApiException("Please enter Bandwidth resource value within range 1 to 4294967295", 3);
      }
   }

}
