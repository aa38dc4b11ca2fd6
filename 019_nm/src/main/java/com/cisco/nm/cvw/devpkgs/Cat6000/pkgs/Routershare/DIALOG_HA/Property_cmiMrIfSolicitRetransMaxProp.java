/*
 * Exposes one column of a device table as an editable text property in a dialog. _$acceptCArgs
 * builds two walk-based shadow objects over the same column and sets the label and alias. m$read
 * copies row i's value as text, and m$write checks that the edited text is a number in range and
 * sends it to the device with an SNMP set. _$acceptCArgs must run before either per-row method,
 * since both use the shadow objects it creates.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cmiMrIfSolicitRetransMaxProp extends StringPropertyDD implements GeneratedIf {

   private final static boolean isADP = false;

   public transient ShadowObject $so0;
   public transient ShadowObject $so1;

   public Property_cmiMrIfSolicitRetransMaxProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {

      super(parent, elmtConstrArg);

      _descriptor = Descriptor._Object;

   }

   /**
    * Returns this so construction and setup can be chained; _alias gets its fixed text only when
    * the caller left it null.
    */
   public Property_cmiMrIfSolicitRetransMaxProp _$acceptCArgs() throws Exception {

      this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.8"));
      this.$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.8"));

      _label = "cmiMrIfSolicitRetransMax"; 
      if (_alias == null) {
            _alias = "Max Soliciation retransmission";
      }
       if (_label == null)
            _label = "cmiMrIfSolicitRetransMaxProp";
       if (_alias == null)
            _alias = _label;

      return this;
   }

   protected void m$read(int i) throws Exception {

    value = $so0.row(i).stringVal();
   }

   protected void m$write(int i) throws Exception {

     long val = 0;
     try {
         // Any parse failure is reported as an invalid number with code 3, including null or blank
         // text and a value with a decimal point.
         val = Long.parseLong(value);
     } catch (Exception e) {
         throw new DevApiException("Invalid number.Please enter a number between 10 and 10000", 3);
     }
     // Both bounds are inclusive, so 10 and 10000 pass, while 9 or 10001 are rejected before
     // anything is sent to the device.
     if ((val < 10) || (val > 10000)) {
         throw new DevApiException("cmiMrIfSolicitRetransMax out of range.Not between 10 and 10000",3, (byte) 2);
     } else {
         // The row's index suffix is appended to the object name, so the set targets exactly row
         // i, and the value goes out as an unsigned 32-bit gauge.
         String index = $so1.row(i).stringIndex();
         SnmpResult result = Snmp.snmpSet(dc(), "cmiMrIfSolicitRetransMax"+index, new SnmpGauge32(val));
         // Any nonzero SNMP error status becomes a failure exception, and the local value keeps
         // the edited text.
         if (result.errStatus() != 0) {
		  throw new DevApiException("Modification failed.", 3, (byte) 2);
	      }
	  }

   }


}
