/*
 * Shows a device octet string as an IPv4 address and writes a dotted address back as four raw
 * bytes. Reading goes through the shadow object created in _$acceptCArgs. Writing uses snmpSet by
 * object name, so the two paths share nothing but value. Writing validates in stages: token count,
 * then numeric parsing, then the 0..255 range. Each stage raises a DevApiException before any SNMP
 * traffic.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;
import com.cisco.nm.lib.snmp.lib.SnmpOid;

import java.util.StringTokenizer;

public class Property_cnnEouHostValidateIpAddrProp extends IpAddressPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public Property_cnnEouHostValidateIpAddrProp(ElementDD parent, ElmtConstrArg carg) {
     super(parent, carg);
    _descriptor = Descriptor._Object;
  }

  public Property_cnnEouHostValidateIpAddrProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.484.1.4.3").inst(0));
    _label = "cnnEouHostValidateIpAddr";
    if (_label == null)
      _label = "cnnEouHostValidateIpAddrProp";
    if (_alias == null)
      _alias = _label;
        return this;
  }

  protected void m$read() throws Exception {
	 try
	{
		byte [] hexa = $so0.scalar().octetVal();
		if(hexa.length != 0)
		{
			SnmpOid oid = new SnmpOid();
			oid.addByteArray(hexa,hexa.length , true);
			String str = new String();
			str = oid.toString();
			// Drops the first character of the OID text before the rest is parsed as the address.
			str = str.substring(1,str.length());
			value = new SnmpIpAddress(str);
		}
		else
			value = new SnmpIpAddress("0.0.0.0");
	}
	catch(Exception e)
	{
		throw e;
	}
  }

  protected void m$write() throws Exception {
    int [] val = new int[4];
    String ipstr = value.toString();

    StringTokenizer st = new StringTokenizer(ipstr,".");
    int numElements = st.countTokens();
    byte[] t = new byte[4];
    int i = 0;

    // StringTokenizer skips empty tokens, so "10..72.134.27" still counts as four tokens and
    // passes this check.
    if (numElements != 4) {
	    String msg = "Please Enter the proper IP Address value ";
      DevApiException ex = new DevApiException(msg);
      ex.setPresentation((byte)2);
      throw ex;
    }

	try {
    		while(st.hasMoreElements()) {
	    		String str = st.nextToken();
				val[i] = Integer.parseInt(str);
	    		// byteValue keeps only the low eight bits, so 134 becomes -122, which is still
	    		// 0x86 on the wire. Out-of-range numbers are stored here too but are rejected
	    		// below before anything is sent.
	    		t[i] = new Integer(str).byteValue();
	    		i++;
			}
	      }
	catch(NumberFormatException ex) {
 		    String msg = "Please Enter the proper IP Address eg : 10.72.134.27";
       	DevApiException ex1 = new DevApiException(msg);
       	ex1.setPresentation((byte)2);
       	throw ex1;
		}


     // The range check uses the parsed ints in val, not the bytes, because the byte cast would
     // hide a value such as 300.
     if (( val[0] < 0 || val[0] > 255 || val[1] < 0 || val[1] > 255 ||  val[2] < 0 || val[2] > 255 || val[3] < 0 || val[3] > 255 ))
     {
	    String msg = "Please Enter the proper IP Address value ";
       DevApiException ex = new DevApiException(msg);
       ex.setPresentation((byte)2);
       throw ex;
     }

	SnmpResult res1 = null;
	try {
		// An SnmpException from the set is reported as a bad address. A nonzero errStatus in the
		// returned result is reported separately below.
		res1 = snmpSet("cnnEouHostValidateIpAddr.0", new SnmpOctet(t));
	   	}
	catch (SnmpException snmpEx) {
		 DevApiException ex = new DevApiException ("Please Enter the correct IP Address value");
	     throw ex;
		}
	catch(NullPointerException excep)
		{
    	 	DevApiException ex = new DevApiException ("Null Pointer Exception");
    		throw ex;
		}
	int status = res1.errStatus();
    if (status!=0) {
      DevApiException ex = new DevApiException("SNMP set Failed on IP Address");
      throw ex;
    }
  }
}
