package com.cisco.nm.lib.snmp.lib;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 *	Unit tests for Snmpv3Param class
 */
public class Snmpv3ParamTest extends TestCase
{
	public Snmpv3Param param = null;

	/**
	 * The JUnit setup method
	 */
	protected void setUp()
	{	//	Constructor First
		try
		{
			// Mode 3 is authPriv, so the privacy password is required. If construction throws,
			// param stays null and each test fails on it.
			param =new Snmpv3Param("testuser",3,"MD5","cisco123","DES","cisco456",
									"80:00:00:09:03:00:00:05:DD:C6:A1:01", null);
		}
		
		catch(SnmpException e)
		{
			System.out.println("Exception thrown");
			System.out.println(e);
		}
		catch(Exception  e)
		{
			System.out.println("Null Pointer Exception thrown");
			System.out.println(e);
		}
	}
	
	/**
	 * The teardown method for JUnit
	 */
	protected void tearDown()
	{
	}
	
	/**
	 * Test for getMode() 
	 */
	public void testgetMode()
	{
		assertEquals(3,param.getMode());
	}
	
	/**
	 * Test for getCxtEid 
	 */
	public void testgetCxtEid()
	{
		// Bytes come back unpadded and lowercase, e.g. "00" as "0" and "DD" as "dd".
		Object cxtEid = "80:0:0:9:3:0:0:5:dd:c6:a1:1";
		assertEquals(cxtEid,param.getCxtEid());
	}
		
	
	/**
	 * Test for getCxtName()
	 */
	public void testgetCxtName()
	{
		assertEquals(null,param.getCxtName());
	}
	
	/**
	 * Test for getAuthProto()
	 */
	public void testgetAuthProto()
	{
		Object authProto = "MD5";
		assertEquals(authProto,param.getAuthProto());
	}
	
	/**
	 * Test for getPrivProto()
	 */
	public void testgetPrivProto()
	{
		Object privProto = "DES";
		assertEquals(privProto,param.getPrivProto());
	}
	
	/**
	 * Test for getAuthPass()
	 */

	public void testgetAuthPass()
	{
		Object authPass = "cisco123";
		assertEquals(authPass,param.getAuthPass());
	}
	
	/**
	 * Test for getPrivPass()
	 */
	 
	public void testgetPrivPass()
	{
		Object authPass = "cisco456";
		assertEquals(authPass,param.getPrivPass());
	}
	
	/**
	 * Test for isV3DispPass()
	 */
	public void testisV3DispPass()
	{
		// The flag is static, so an earlier setV3DispPass(true) in the same JVM would change this
		// result.
		assertEquals(false,Snmpv3Param.isV3DispPass());
	}
	
	/**
	 * Test for setUserName()
	 */
	public void testsetUserName()
	{
		try
		{
			param.setUserName("pluto");
		}
		catch(SnmpException e)
		{
			System.out.println("Set User Name Exception"+e);
		}
		Object user = "pluto";
		assertEquals(user,param.getUserName());
	}
	

	/**
	 * Runs the tests from the command line
	 */
	public static void main(String[] args)
	{
		TestRunner.run ( suite());		
	}
	
	/**
	 * Builds a suite of the tests
	 */
	public static Test suite ( ) 
	{	
		return new TestSuite(com.cisco.nm.lib.snmp.lib.Snmpv3ParamTest.class);
	}
}
