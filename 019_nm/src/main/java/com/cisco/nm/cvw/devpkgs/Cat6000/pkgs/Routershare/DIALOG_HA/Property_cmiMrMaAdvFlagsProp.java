/*
 * Turns a row's advertisement flag octets into a read-only text list of flag names. _$acceptCArgs
 * creates a walk-based shadow object over one column. m$read tests single bits of the first octet
 * and appends one name for each bit that is set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrMaAdvFlagsProp extends StringPropertyDD implements GeneratedIf {

   private final static boolean isADP = false;

   public transient ShadowObject $so0;

   public Property_cmiMrMaAdvFlagsProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {

      super(parent, elmtConstrArg);

      _descriptor = Descriptor._Object;

      _isReadonly = true;

   }

   public Property_cmiMrMaAdvFlagsProp _$acceptCArgs() throws Exception {

      this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.4.1.1.7"));

      _label = "cmiMrMaAdvFlags"; 
      if (_alias == null) {
            _alias = "Advertisement flags";
      }
       if (_label == null)
            _label = "cmiMrMaAdvFlagsProp";
       if (_alias == null)
            _alias = _label;

      return this;
   }

   // Each set bit of the first octet, from the most significant down, names one flag
   protected void m$read(int i) throws Exception {

      byte[] temp = $so0.row(i).octetVal();
      // Starts empty, so a first octet with none of the tested bits set gives an empty string. The
      // lowest bit, 0x01, and any later octets are never examined.
      String temp2 = new String();
      // Names are appended in bit order, each with a trailing semicolon. For example, 0x48 sets
      // 0x40 and 0x08 and gives gre(1);homeAgent(4);. An empty octet array makes this index throw.
      if ((temp[0] & 0x80) != 0)
         temp2 = new StringBuffer().append(temp2).append("reverseTunnel(0);").toString();
      if ((temp[0] & 0x40) != 0)
         temp2 = new StringBuffer().append(temp2).append("gre(1);").toString();
      if ((temp[0] & 0x20) != 0)
         temp2 = new StringBuffer().append(temp2).append("minEnc(2);").toString();

      if ((temp[0] & 0x10) != 0)
         temp2 = new StringBuffer().append(temp2).append("foreignAgent(3);").toString();
      if ((temp[0] & 0x08) != 0)
         temp2 = new StringBuffer().append(temp2).append("homeAgent(4);").toString();
      if ((temp[0] & 0x04) != 0)
         temp2 = new StringBuffer().append(temp2).append("busy(5);").toString();
      if ((temp[0] & 0x02) != 0)
         temp2 = new StringBuffer().append(temp2).append("regRequired(6);").toString();

      value = temp2;

   }

}
