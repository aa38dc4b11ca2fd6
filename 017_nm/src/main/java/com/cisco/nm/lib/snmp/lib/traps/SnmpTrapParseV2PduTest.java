/*
 * JUnit 3 tests for the v2c parser, using a captured packet read from v2packet.txt. Each test
 * skips the outer header itself and then calls parseRequestId, which begins with istream.reset.
 */
package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpInputStream;

import java.net.DatagramPacket;

import junit.framework.Assert;
import junit.framework.TestCase;

public class SnmpTrapParseV2PduTest extends TestCase {
SnmpTrapParseV2Pdu v2;
DatagramPacket dp;
SnmpTrapEvent event;
SnmpInputStream is;
byte[] data;
int datalen;

protected void setUp() {
	
	String name = "v2packet.txt"; 
	try{
		byte [] bx = CreateByteArray.getBytesFromFile(name);
		dp = new DatagramPacket(bx, bx.length);

		data = dp.getData();
		datalen = dp.getLength();
		System.out.println("Length is " + datalen);
		is = new SnmpInputStream(data, datalen);
	} catch (Exception e){}

}

protected void tearDown(){

}

public void testParseRequestId()
{
	String authString;
	
  try {
	  is.asnParseType();
	  is.asnParseLength();
	  is.asnParseInteger();
	  this.v2 = new SnmpTrapParseV2Pdu(is);
	  v2.parseRequestId();
	  authString = new String(v2.auth );
	  Object sPublic = "public";
	  Assert.assertEquals(sPublic, authString);
  } catch (Exception e){}
  
} 	

public void testParseUntilVarbind(){
try {
	    is.asnParseType();
	  is.asnParseLength();
	  is.asnParseInteger();
	  this.v2 = new SnmpTrapParseV2Pdu(is);
	  v2.parseRequestId();
	  v2.parseUntilVarbind();
	  // The captured trap is expected to carry version 1 and zero error status and index. An
	  // assertion failure is an Error, so catch (Exception) does not stop it.
	  Assert.assertEquals(1, v2.getVersion());
		Assert.assertEquals(0, v2.getErrorIndex());
		Assert.assertEquals(0, v2.getErrorStatus());
} catch (Exception e){}
}

}
