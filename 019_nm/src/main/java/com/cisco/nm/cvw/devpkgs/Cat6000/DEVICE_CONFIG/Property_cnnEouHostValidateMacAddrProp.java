/*
 * Shows a device octet string as colon-separated hex and writes a six-part hex MAC back as six
 * octets. m$read formats the bytes from the shadow object. m$write first runs isMAC on the string
 * form of value, then parses the tokens and sends them by object name through snmpSet. Read values
 * are unpadded hex, which isMAC accepts, so a six-byte value read and saved unchanged passes
 * validation.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;

import java.util.StringTokenizer;

public class Property_cnnEouHostValidateMacAddrProp extends StringPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public Property_cnnEouHostValidateMacAddrProp(ElementDD parent, ElmtConstrArg carg) {
     super(parent, carg);
    _descriptor = Descriptor._Object;
  }

  public Property_cnnEouHostValidateMacAddrProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.484.1.4.4").inst(0));
    _label = "cnnEouHostValidateMacAddr";
    if (_alias == null)
      _alias = "MAC Address";
    if (_label == null)
      _label = "cnnEouHostValidateMacAddrProp";
    if (_alias == null)
      _alias = _label;
        return this;
  }

  protected void m$read() throws Exception {
    byte[] val = $so0.scalar().octetVal();
	StringBuffer sb = new StringBuffer(25);
	for(int j=0;j<val.length;j++){
		int temp=val[j];
		// Java bytes are signed, so negative bytes are shifted into 0..255; for example -86
		// becomes 170, shown as "aa".
		if( val[j]<0 )
			temp = 256 + val[j];
			// This append runs for every byte; only the line above depends on the if. No zero
			// padding is added, so a byte 0x0A shows as "a".
			sb=sb.append(Integer.toHexString(temp));
		if( j<val.length-1)
			sb = sb.append(":");
		}
		value=sb.toString();
	}

  protected void m$write() throws Exception {
	String answer;
	SnmpResult res1 = null;
	answer = value.toString();
	System.out.println("valofmacstr = "+answer);
	if(!isMAC(answer)) {
		System.out.println("Failed in isMAC...");
		DevApiException ex = new DevApiException ("Please Enter the correct MAC Address value");
		throw ex;
	}
	int i=0;
	int[] Arr = new int[6];
	// isMAC has already guaranteed six tokens of at most two hex digits. So Arr cannot overflow,
	// parseInt with radix 16 cannot fail here, and each value lies in 0..255.
	StringTokenizer strTknz = new StringTokenizer(answer.trim(),":");
	while(strTknz.hasMoreTokens())
	 {
		String str = strTknz.nextToken();
		Arr[i] = Integer.parseInt(str,16) ;
		i++;
	  }
	try {
		res1 = snmpSet("cnnEouHostValidateMacAddr.0", new SnmpOctet(Arr,0,6));
	   	}
	catch (SnmpException snmpEx) {
		 System.out.println("Failed in SNMPSET.....");
		 DevApiException ex = new DevApiException ("Please Enter the correct MAC Address value");
	     throw ex;
		}
	catch(NullPointerException excep)
		{
    	 	DevApiException ex = new DevApiException ("Null Pointer Exception");
    		throw ex;
		}
	int status = res1.errStatus();
    if (status!=0) {
      DevApiException ex = new DevApiException("SNMP set Failed on MAC Address.Please check for the proper MAC Address");
      throw ex;
    }
  }

/**
 * Accepts the trimmed string only if it uses nothing but hex digits and colons and splits into
 * exactly six tokens of at most two characters. StringTokenizer drops empty tokens, so
 * "a::b:c:d:e:f" counts six and passes, while "a:b:c:d:e" fails with five.
 */
public boolean isMAC(String answer)
	{
		if (answer == null)
			return false;
		answer = answer.trim();
		String numsys= "0123456789abcdefABCDEF:";
		System.out.println("answer ==== ... "+answer);
		for (int i =0; i < answer.length(); i++)
		{
			char c = answer.charAt(i);
			if(numsys.indexOf(c) == -1)
				return false;
		}
		StringTokenizer strTknz = new StringTokenizer(answer,":");
		StringBuffer ele = new StringBuffer();
		int count = strTknz.countTokens();
		String str;
		if (count != 6)
			return false;
		while(strTknz.hasMoreElements()){
			str = strTknz.nextToken();
			if(str.trim().length() > 2)
     			return false;
		}

		return true;
	}
}
