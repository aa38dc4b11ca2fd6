/*
 * Reads stored SNMPv3 packets from files, feeds them to the version-3 parser from
 * SnmpParsePdu.snmpVersionFactory and checks the header and security fields it extracts. Each test
 * restores 0x81 bytes and wraps the data in an SnmpInputStream. It then calls parseSecParameters
 * before reading any getter.
 */
package com.cisco.nm.lib.snmp.lib;

import com.cisco.nm.lib.snmp.lib.traps.CreateByteArray;

import java.io.IOException;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * 			unit tests for SnmpV3ParsePdu
 */

public class Snmpv3ParsePduTest  extends TestCase {



	public void testparseSecParameters()
	{
		StringBuffer sb = null;
		byte[] data = (byte[]) null;
		try
        {
      	  // If reading fails, the IOException is swallowed and data stays null, so the loop below
      	  // throws NullPointerException.
      	  data = CreateByteArray.getBytesFromFile("C:/testdata/com/cisco/nm/lib/snmp/lib/v1AuthPrivpacket.txt");
        }
          catch(IOException e){}
          
        // the stored packet has 0x81 bytes saved as '?'
        for (int i = 0; i < data.length; i++)
        {
       	 // 63 is the ASCII code of '?', so any genuine 0x3F byte in the packet is rewritten too.
       	 if(data[i] == 63)
       		 data[i] = (byte)0x81;
        }
          SnmpInputStream _is = new SnmpInputStream(data,data.length);
          SnmpParsePdu rpdu = null ;
          
          
		  try
		  {
			   rpdu = SnmpParsePdu.snmpVersionFactory(_is,3);
			  
			   rpdu.parseSecParameters();
			   
		  }
		  catch( SnmpException e )
		  {
			  System.out.println(" Throws any snmp exception"+e.getMessage()+e.errorToString());
		  }
		
		  
		  // If parsing threw, the exception is only printed, and rpdu may be null or partly
		  // parsed, so these assertions then fail or throw.
		  assertEquals(3,rpdu.getMsgRequestId());
		  assertEquals(3,rpdu.getMsgFlag());
		
		  byte[] engid = new byte[12];
		  engid[3]  =   9;
		  engid[5]  =  (byte)0x05;
		  engid[6]  =  (byte)0x9A;
		  engid[7]  =  (byte)0xA0;
		  engid[8]  =  (byte)0x80;
		  
		  byte[] actual = ((SnmpV3ParsePdu)rpdu).getSnmpEngineID();
		  
		  // Exactly 12 bytes are compared, so an engine ID array shorter than that throws
		  // ArrayIndexOutOfBoundsException.
		  for( int i =0;i< 12 ;i++)
		  {
			  assertEquals(engid[i],actual[i]);
		  }
		 
		  assertEquals(0x15,((SnmpV3ParsePdu)rpdu).getSnmpEngineBoots());
		  
	}
	
	
	public void testparseSecParametersAuthNoPriv()
	{
		StringBuffer sb = null;
		byte[] data = (byte[]) null;
		try
        {
      	  data = CreateByteArray.getBytesFromFile("C:/testdata/com/cisco/nm/lib/snmp/lib/v3packet1.txt");
        }
          catch(IOException e){}
          
        // the stored packet has 0x81 bytes saved as '?'
        for (int i = 0; i < data.length; i++)
        {
       	 if(data[i] == 63)
       		 data[i] = (byte)0x81;
        }
          SnmpInputStream _is = new SnmpInputStream(data,data.length);
          SnmpParsePdu rpdu = null ;
          
          
		  try
		  {
			   rpdu = SnmpParsePdu.snmpVersionFactory(_is,3);
			  
			   rpdu.parseSecParameters();
			   
		  }
		  catch( SnmpException e )
		  {
				System.out.println(e.getMessage());
		  }
		
		  
		  
		  assertEquals(3,rpdu.getMsgRequestId());
		  // This packet is expected to give flag 1, against 3 in the other test.
		  assertEquals(1,rpdu.getMsgFlag());
		
		  try
		  {
		  	// This is called after parseSecParameters on the same parser, and the expected value
		  	// matches getMsgRequestId above.
		  	assertEquals(3,rpdu.parseRequestId());
		  }
		  catch( SnmpException e )
		  {
				System.out.println(e.getMessage());
		  }
	}

	public static void main(String[] args)
	{
		TestRunner.run ( suite());		
	}
	
	/**
	 * Builds a suite of the tests
	 */
	public static Test suite ( ) 
	{	
		return new TestSuite(com.cisco.nm.lib.snmp.lib.Snmpv3ParsePduTest.class);
	}
}//end class
