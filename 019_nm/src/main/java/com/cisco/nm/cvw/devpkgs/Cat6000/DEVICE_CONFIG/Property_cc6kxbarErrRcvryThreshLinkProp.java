/*
 * Exposes a link error-recovery threshold as a long property. It is read through a shadow object
 * at instance 0 but written with a direct SNMP set by object name, so reads and writes take
 * different paths to the same value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cc6kxbarErrRcvryThreshLinkProp extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP= false;
  public transient ShadowObject $so0;
  public Property_cc6kxbarErrRcvryThreshLinkProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor= Descriptor._Object;
  }
  /**
   * Creates the shadow object that m$read depends on, so it must be called first.
   */
  public Property_cc6kxbarErrRcvryThreshLinkProp _$acceptCArgs() throws Exception
  {
    $so0= _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.217.1.8.1").inst(0));
    _label= "cc6kxbarErrRcvryThreshLink";
    if(_alias == null)
      _alias= "Threshold Link";
    if(_label == null)
      _label= "cc6kxbarErrRcvryThreshLinkProp";
    if(_alias == null)
      _alias= _label;
    return this;
  }
  protected void m$read() throws Exception {
    value= $so0.scalar().longVal();
  }
  protected void m$write() throws Exception {
    // Only values from 1 through 255 are sent; for example 0 or 256 is rejected before any SNMP
    // traffic, and the exception carries the range message for the user.
    if((value < 1L) || (value > 255L))
    {
      DevApiException ex= new DevApiException("Please Enter the value in the range (1..255).");
      ex.setPresentation((byte)2);
      throw ex;
    }
    else
    {
      SnmpResult res1;
      // The value goes out as a Gauge32. A nonzero error status in the reply becomes an exception,
      // so a refused set reaches the caller instead of passing silently.
      res1= snmpSet("cc6kxbarErrRcvryThreshLink.0",new SnmpGauge32(value));
      if(res1.errStatus() != 0)
      {
        DevApiException ex= new DevApiException("Set failed on Error recovery Thresh Link value");
        ex.setPresentation((byte)2);
        throw ex;
      }
    }
  }
}
