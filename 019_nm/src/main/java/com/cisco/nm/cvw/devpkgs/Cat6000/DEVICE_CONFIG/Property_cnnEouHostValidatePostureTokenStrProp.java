/*
 * Shows a device octet string as text, one char per byte, and writes text back by object name.
 * Writing goes through the static Snmp.snmpSet with the data context from dc(). The only check
 * before sending is that the text has at most 32 characters. A nonzero errStatus becomes a
 * DevApiException.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;

public class Property_cnnEouHostValidatePostureTokenStrProp extends StringPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public Property_cnnEouHostValidatePostureTokenStrProp(ElementDD parent, ElmtConstrArg carg) {
     super(parent, carg);
    _descriptor = Descriptor._Object;
  }

  public Property_cnnEouHostValidatePostureTokenStrProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.484.1.4.9").inst(0));
    _label = "cnnEouHostValidatePostureTokenStr";
    if (_label == null)
      _label = "cnnEouHostValidatePostureTokenStrProp";
    if (_alias == null)
      _alias = _label;
        return this;
  }

  protected void m$read() throws Exception {
     byte[] val = $so0.scalar().octetVal();
		 StringBuffer sb = new StringBuffer(32);
 				for(int j=0;j<val.length;j++)
					sb=sb.append((char)val[j]);
					value=sb.toString();

  }

  protected void m$write() throws Exception {
	// An empty string passes and is sent as is. Text of 33 characters or more is rejected before
	// any SNMP call.
	if((value.length() < 0) || (value.length() > 32)) {
		DevApiException ex = new DevApiException("Please Enter the value in the range (0..32).");
    	ex.setPresentation((byte)2);
		throw ex;
	}
		SnmpResult res1 = Snmp.snmpSet(dc(), "cnnEouHostValidatePostureTokenStr.0", new SnmpOctet(value));
    	int status = res1.errStatus();
    	if (status != 0) {
      		throw new DevApiException("SNMP set failed on Validate Posture Token String Value. Please ensure string has only characters.");
     		}
	   }
}
