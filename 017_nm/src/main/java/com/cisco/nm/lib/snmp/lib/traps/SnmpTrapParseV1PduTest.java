/*
 * JUnit 3 test that loads a captured v1 trap from v1packet.txt in the working directory and checks
 * the header fields that parseUntilVarbind extracts. setUp only fills data and datalen. The test
 * itself skips the outer tag, length and version integer, so the parser starts at the community
 * string.
 */
package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpInputStream;

import java.net.DatagramPacket;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

   public class SnmpTrapParseV1PduTest extends TestCase {
   SnmpTrapParseV1Pdu v1;
   DatagramPacket dp;
   SnmpTrapEvent event;
   SnmpInputStream is;
   byte[] data;
   int datalen;

   protected void setUp() {
   	String name = "v1packet.txt"; 
   	try{
		// Any exception here is swallowed, which leaves data and datalen unset for the test.
		byte [] bx = CreateByteArray.getBytesFromFile(name);
		dp = new DatagramPacket(bx, bx.length);

		data = dp.getData();
		datalen = dp.getLength();
		System.out.println("Length is " + datalen);
		System.out.println("before SnmpInputstream");
	} catch (Exception e){}

  }
   
   protected void tearDown(){

  }

  public void testParseUntilVarbind()
  {

   	
   	String authString;
   	Object expectedOid;
   	String actualOid;
   	Object expectedAuth;
   	int expectedSpecificTrap;
   	int expectedGenericTrap;
  
   	try {
   	    is = new SnmpInputStream(data, datalen);
   	    is.asnParseType();
		is.asnParseLength();
		is.asnParseInteger();
   	    this.v1 = new SnmpTrapParseV1Pdu(is);
   	    v1.parseUntilVarbind();
   	
   	    authString = new String (v1.auth);
   	    expectedAuth = "public";
   	    Assert.assertEquals(expectedAuth, authString);
   	    
   	    // Generic trap 6 lies outside the named range, so getGenericTrapStr would report
   	    // "Enterprise Trap". The enterprise OID and specific trap 99 checked below come from the
   	    // same packet.
   	    expectedGenericTrap = 6;
   	    
   	    Assert.assertEquals(expectedGenericTrap, v1.genericTrap);
   	   
   	    expectedOid = ".1.3.6.1.4.1.3.1.1";
   	    actualOid = v1.oid.toString();
   	    Assert.assertEquals(expectedOid, actualOid);
   	    expectedSpecificTrap = 99;
   	    Assert.assertEquals(expectedSpecificTrap, v1.specificTrap);
   	} catch (Exception e){ Assert.fail("Parsing v1 trap failed: " + e); }
  } 	    	     
    public static void main (String[] args) {
		TestRunner.run (suite());
	}
	public static Test suite ( ) {
		return new TestSuite(SnmpTrapParseV1PduTest.class);
	}
}
