/*
 * Checks, byte by byte, the SNMPv3 message that SnmpV3ConstructPdu writes into an
 * SnmpOutputStream. Both tests build the same fixture: two Snmpv3Param objects wrapped in
 * SnmpParameters, a session and peer, an SnmpRequest, a 1024-byte output stream, and a version-3
 * constructor from SnmpConstructPdu.Create. testConstructSkeleton calls only constructSkeleton, so
 * its expected array keeps zeros wherever a length would go. testmakePduReady then calls
 * makePduReady and expects those length bytes filled in.
 */
package com.cisco.nm.lib.snmp.lib;

import java.net.UnknownHostException;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 *	Unit tests for SnmpV3ConstructPdu
 */


public class Snmpv3ConstructPduTest  extends TestCase
{

	/**
	 * Only constructSkeleton runs, so the two length bytes after each 0x82 stay zero in the
	 * expected array. The request id 3 passed below reappears at indices 13 and 72.
	 */
	public void testConstructSkeleton()
	{
		Snmpv3Param rparam = new Snmpv3Param();
		Snmpv3Param wparam = new Snmpv3Param();
		
		// These are declared outside the try so the second try and the assertions can use them. If
		// a setup call throws, the exception is only printed and these stay null, so the cast call
		// below then fails with a NullPointerException.
		SnmpConstructPdu pdu = null;
		SnmpOutputStream os = null ;
		SnmpParameters params = null;
		SnmpRequest req = null; 
		
		try
		{
			rparam.setUserName("shausersnmp");
			rparam.setAuthPass("shauser123");
			rparam.setAuthProto("SHA");
			
			wparam.setUserName("shauser");
			wparam.setAuthPass("shauser123");
			wparam.setAuthProto("SHA");
			
			// The length 11 expected at index 42 matches the first Snmpv3Param's 11-character user
			// name, not the second's 7 characters.
			params = new SnmpParameters(rparam, wparam);
				
			SnmpHandlerIf requestCB = null;
			SnmpSession s1 = new SnmpSession("test"); 
			s1.setSnmpParam(params);
			SnmpPeer peer = new SnmpPeer("10.76.89.66");
			req = new SnmpRequest(s1, peer, requestCB, (byte) 0xA8);
			os = SnmpOutputStream.Create(1024);
			// The later cast assumes Create returns an SnmpV3ConstructPdu for version 3; otherwise
			// it throws ClassCastException.
			pdu = SnmpConstructPdu.Create(3, os);
			
		}
		catch( SnmpException e )
		{
				System.out.println(e.getMessage());
		} 
		catch (UnknownHostException e)
		{
			System.out.println(e.getMessage());
		}
		
		try
		{
			((SnmpV3ConstructPdu)pdu).constructSkeleton((byte) 0xA0, 3, 0, 0, params, req);
		} catch (SnmpException e)
		{
			System.out.println(e.getMessage());
		}
			
			// Only the first 83 buffer bytes are checked. Indices not assigned below stay zero, so
			// they assert zero bytes, such as the unfilled lengths at 2–3 and 9–10.
			byte[] data = os.getBuffer();
			byte[] expected = new byte[83];
			expected[0] = (byte)0x30;
			expected[1] = (byte)0x82;
			//length 
			expected[4] = (byte)2;
			expected[5] = (byte)1;
			expected[6] = (byte)3;
			
			expected[7] = (byte)0x30;
			expected[8] = (byte)0x82;
			//Messsage length
			expected[11] = (byte)2; 
			expected[12] = (byte)1;
			expected[13] = (byte)3;
			
			expected[14] = (byte)2;
			expected[15] = (byte)2;
			expected[16] = (byte)8;		//Message ID
			expected[18] = (byte)4;
			expected[19] = (byte)1;		
			expected[20] = (byte)0x05;				// msg flags
			
			expected[21] = (byte)2;
			expected[22] = (byte)1;
			expected[23] = (byte)3;			// sec model	
			
			expected[24] = (byte)4;
			expected[26] = (byte)0x30;
			expected[27] = (byte)0x82;
			
			//Sec len
			expected[30] = (byte) 4;
			
			//Engine id len
			expected[32] = (byte) 2;
			expected[33] = (byte) 1;
			expected[35] = (byte) 2;
			
			//Message engine ID
			expected[36] = (byte) 4;
			expected[41] = (byte) 4;
			
			//Message user name
			expected[42] = (byte) 11;
			//user name 
			expected[43] = (byte) 0x73;
			expected[44] = (byte) 0x68;
			expected[45] = (byte) 0x61;
			expected[46] = (byte) 0x75;
			expected[47] = (byte) 0x73;
			expected[48] = (byte) 0x65;
			expected[49] = (byte) 0x72;
			expected[50] = (byte) 0x73;
			expected[51] = (byte) 0x6E;
			expected[52] = (byte) 0x6D;
			expected[53] = (byte) 0x70;
			
			//Message auth para 
			expected[54] = (byte) 4;
			//len
			expected[56] = (byte) 4;
			
			//Scoped PDUs
			expected[58] = (byte) 0x30;
			expected[59] = (byte) 0x82;
			
			expected[62] = (byte) 0x04;
			expected[64] = (byte) 0X04;
			
			//PDU
			expected[66] = (byte) 0XA0;
			expected[67] = (byte) 0x82;
			//Request id
			expected[70] = (byte) 2;
			expected[71] = (byte) 1;
			expected[72] = (byte) 3;
			
			//error code
			expected[73] = (byte) 2;
			expected[74] = (byte)1;
			
			//err index
			expected[76] = (byte)2;
			expected[77] = (byte)1;
			
			//variable bindings
			expected[79] = (byte)0x30;
			expected[80] = (byte)0x82;
			
			for(int i = 0; i < expected.length; i++)
			{					
				assertEquals(expected[i], data[i]);
			}
		}// end of test constructSkeleton()

	 /**
	  * This uses the same fixture as testConstructSkeleton, but both params have the 7-character
	  * user name and the request id is 5. makePduReady runs after constructSkeleton, so the length
	  * fields are expected to be filled in.
	  */
	 public void testmakePduReady()
	 {
		 Snmpv3Param rparam = new Snmpv3Param();
			Snmpv3Param wparam = new Snmpv3Param();
			
			SnmpConstructPdu pdu = null;
			SnmpOutputStream os = null ;
			SnmpParameters params = null;
			SnmpRequest req = null; 
			
			try
			{
				rparam.setUserName("shauser");
				rparam.setAuthPass("shauser123");
				rparam.setAuthProto("SHA");
						
				wparam.setUserName("shauser");
				wparam.setAuthPass("shauser123");
				wparam.setAuthProto("SHA");
				
				params = new SnmpParameters(rparam, wparam);
					
				SnmpHandlerIf requestCB = null;
				SnmpSession s1 = new SnmpSession("test"); 
				s1.setSnmpParam(params);
				SnmpPeer peer = new SnmpPeer("10.76.89.66");
				req = new SnmpRequest(s1, peer, requestCB, (byte) 0xA8);
				os = SnmpOutputStream.Create(1024);
				pdu = SnmpConstructPdu.Create(3, os);
				
			}
			catch( SnmpException e )
			{
					System.out.println(e.getMessage());
			} 
			catch (UnknownHostException e)
			{
				System.out.println(e.getMessage());
			}
			
			try
			{
				((SnmpV3ConstructPdu)pdu).constructSkeleton((byte) 0xA0, 5, 0, 0, params, req);
				((SnmpV3ConstructPdu)pdu).makePduReady(req);
			}
			catch( SnmpException e )
			{
					System.out.println(e.getMessage());
			} 	
		          
			byte[] data = os.getBuffer();
			// Each filled length counts the bytes after it up to index 78. The outer 75 at index 3
			// covers 4 through 78 (79 minus 4 header bytes), 15 at index 10 covers 11 through 25,
			// 28 at index 25 covers 26 through 53, 24 at index 29 covers 30 through 53, 21 at
			// index 57 covers 58 through 78, and 13 at index 65 covers 66 through 78.
			byte[] expected = new byte[79];
			expected[0] = (byte)0x30;
			expected[1] = (byte)0x82;
			//length
			expected[3] = (byte)75;
			expected[4] = (byte)2;
			expected[5] = (byte)1;
			expected[6] = (byte)3;
			
			expected[7] = (byte)0x30;
			expected[8] = (byte)0x82;
			//Messsage length
			expected[10] = (byte)15; 
			expected[11] = (byte)2;
			expected[12] = (byte)1;
			expected[13] = (byte)5;
			
			expected[14] = (byte)2;
			expected[15] = (byte)2;
			expected[16] = (byte)8;		//Message ID
			expected[18] = (byte)4;
			expected[19] = (byte)1;		
			expected[20] = (byte)0x05;				// msg flags
			
			expected[21] = (byte)2;
			expected[22] = (byte)1;
			expected[23] = (byte)3;			// sec model
			
			expected[24] = (byte)4;
			expected[25] = (byte)28;
			expected[26] = (byte)0x30;
			expected[27] = (byte)0x82;
			//secPara length
			expected[29] = (byte) 24;
			//Sec len
			expected[30] = (byte) 4;
			
			//Engine id len
			expected[32] = (byte) 2;
			expected[33] = (byte) 1;
			expected[35] = (byte) 2;
			
			//Message engine ID
			expected[36] = (byte) 4;
			expected[41] = (byte) 4;
			
			//Message user name
			expected[42] = (byte) 7;
			//user name 
			expected[43] = (byte) 0x73;
			expected[44] = (byte) 0x68;
			expected[45] = (byte) 0x61;
			expected[46] = (byte) 0x75;
			expected[47] = (byte) 0x73;
			expected[48] = (byte) 0x65;
			expected[49] = (byte) 0x72;
			
			
			//Message auth para 
			expected[50] = (byte) 4;
			//len
			expected[52] = (byte) 4;
			
			//Scoped PDUs
			expected[54] = (byte) 0x30;
			expected[55] = (byte) 0x82;
			expected[57] = (byte) 21;
			
			expected[58] = (byte) 0x04;
			expected[60] = (byte) 0X04;
			
			//PDU
			expected[62] = (byte) 0XA0;
			expected[63] = (byte) 0x82;
			expected[65] = (byte) 13;
			//Request id
			expected[66] = (byte) 2;
			expected[67] = (byte) 1;
			expected[68] = (byte) 5;
			
			//error code
			expected[69] = (byte) 2;
			expected[70] = (byte)1;
			
			//err index
			expected[72] = (byte)2;
			expected[73] = (byte)1;
			
			//variable bindings
			expected[75] = (byte)0x30;
			expected[76] = (byte)0x82;
			
			
			
			// The bound expected.length-1 compares indices 0 to 77 only, so byte 78 is not
			// asserted.
			for(int i = 0; i < expected.length-1; i++)
			{
				assertEquals(expected[i], data[i]);
			}
	 }

	/**
	 * Runs the tests from the command line
	 */
	public static void main(String[] args)	{
		TestRunner.run (suite());		
	}
	
	/**
	 * Builds a suite of the tests
	 */
	public static Test suite ( ) 	{	
		// JUnit 3 builds the suite by reflection from this class's public methods whose names
		// start with "test".
		return new TestSuite(com.cisco.nm.lib.snmp.lib.Snmpv3ConstructPduTest.class);
	}
}// end of class
