/*
 * Tests that load a captured SNMPv3 packet from a file into a fresh SnmpInputStream before each
 * test and run SnmpTrapParseV3Pdu through its parsing stages in order. The header reads in each
 * test only print the version, because parseSecParameters resets the stream before it parses.
 */
package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpInputStream;

import java.net.DatagramPacket;

import junit.framework.Assert;
import junit.framework.TestCase;

public class SnmpTrapParseV3PduTest extends TestCase {
    
    SnmpTrapParseV3Pdu v3;
    DatagramPacket dp; 
    SnmpInputStream is;
    byte[] data;
    int datalen;
    
    /*
     * @see TestCase#setUp()
     */
    protected void setUp() {
        String name="v3packet.txt";
        try{   
            byte[] bx = CreateByteArray.getBytesFromFile(name);
            // getLength here equals bx.length, so the stream covers the whole file as if it had
            // been received.
            dp = new DatagramPacket(bx,bx.length);
            data = dp.getData();
            datalen = dp.getLength();
            System.out.println("Length is " +datalen);
            System.out.println("beforew SnmpInputstream");
            is = new SnmpInputStream(data,datalen);
        }catch(Exception e){
            System.out.println("x is "+e.getMessage());
            Assert.fail("setUp failed: "+e);
        }
    }
    
    /*
     * @see TestCase#tearDown()
     */
    protected void tearDown() {
        
    }
    
    public void testParseSecParameters() {
        try{   
            System.out.println("in parseRequestId");
            is.asnParseType();
            is.asnParseLength();
            int version=is.asnParseInteger();
            System.out.println("ver is "+version);
            v3 = new SnmpTrapParseV3Pdu(is);
            v3.parseSecParameters(); 
            Assert.assertEquals(3,v3.getVersion());
            // Expects the engine boots value stored in the captured packet file.
            Assert.assertEquals(1,v3.getSnmpEngineBoots());
        }catch(Exception e){
            System.out.println("x is "+e.getMessage());
            Assert.fail("parse failed: "+e);
        }
    }
    
    
    public void testParseUntilVarbind() {
        try{   
            is.asnParseType();
            is.asnParseLength();
            int version=is.asnParseInteger();
            System.out.println("ver is "+version);
            v3 = new SnmpTrapParseV3Pdu(is);
            v3.parseSecParameters();
            System.out.println("sec parameters parsed");
            
            // parseRequestId must run after parseSecParameters, because it reads from the position
            // where parseSecParameters stopped.
            v3.parseRequestId();
            v3.parseUntilVarbind();
            // parseUntilVarbind overwrites the error status with the parsed value, so 0 means the
            // packet carries no error.
            Assert.assertEquals(0,v3.getErrorStatus());
            Assert.assertEquals(0,v3.getErrorIndex());
        }catch(Exception e){
            System.out.println("x is "+e.getMessage());
            Assert.fail("parse failed: "+e);
        }
    }
}
