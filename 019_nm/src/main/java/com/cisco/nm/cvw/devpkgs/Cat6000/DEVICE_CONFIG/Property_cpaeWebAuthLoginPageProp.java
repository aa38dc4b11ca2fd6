/*
 * Binds the scalar at instance 0 of the .3 object to an editable string property that carries a
 * URL. Reading copies the shadow object's octets into a string one byte at a time. Writing checks
 * the prefix and spaces, then issues a named SNMP set with the text wrapped as an octet string.
 * Any problem ends in a DevApiException marked with presentation code 2.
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

public class Property_cpaeWebAuthLoginPageProp 
    extends StringPropertyDD
    implements GeneratedIf {
  private static final boolean isADP = false;
  public Property_cpaeWebAuthLoginPageProp( ElementDD parent, ElmtConstrArg args ){
    super( parent, args );
    _descriptor = Descriptor._Object;
  }
  
  public Property_cpaeWebAuthLoginPageProp _$acceptCArgs() throws Exception {
  
    $so0 =  _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.220.1.9.3").inst(0));
    _label = "cpaeWebAuthLoginPage";
    if (_label == null) {
      _label = "cpaeWebAuthLoginPageProp";
    }
    if (_alias == null) {
      _alias = _label;
    }
    return this;
  }
    

  protected void m$read() throws Exception {
    byte[] octets = $so0.scalar().octetVal();
    StringBuffer urlBuffer = new StringBuffer(355);
    // The signed-byte cast keeps ASCII intact ('t' stays 't'), but any byte at or above 0x80 maps
    // into the U+FF80 to U+FFFF range. The buffer size of 355 is only a starting capacity.
    for (int x = 0; x < octets.length; x++) {
      urlBuffer = urlBuffer.append((char)octets[x]);
    }
    value = urlBuffer.toString();
  }

  protected void m$write() throws Exception {
    // An empty, blank or null value sends nothing and reports no error, so the device keeps its
    // current page.
    if ((value != null) && (value.trim().length() != 0)) {
    //check whether the url is of the form http://...
     if (!value.startsWith("http://")) {
         DevApiException dae =  new DevApiException("URL for Login Page should start with http://");
         dae.setPresentation((byte) 2);
         throw dae;
      }
      // Only spaces inside the trimmed text are caught. Leading spaces already fail the prefix
      // check above, and trailing spaces pass and are sent.
      if (value.trim().indexOf(" ") != -1) {
        DevApiException dae =  new DevApiException("URL for Login Page should not have blank spaces");
        dae.setPresentation((byte) 2);
        throw dae;
      } 
      try {
        SnmpResult sr = Snmp.snmpSet(dc(),"cpaeWebAuthLoginPage.0", new SnmpOctet(value));
        // This status exception is thrown inside the try, so the catch replaces it with the
        // general set-failed message.
        if (sr.errStatus() != 0) {
          throw new DevApiException("snmp Failed ! unable to set Login Page ");
        }
      } catch (Exception e) {
          DevApiException dae =  new DevApiException("SNMP set failed for authorized login page value");
          dae.setPresentation((byte) 2);
          throw dae;
      }
    }  
  }

  public transient ShadowObject $so0;

}
