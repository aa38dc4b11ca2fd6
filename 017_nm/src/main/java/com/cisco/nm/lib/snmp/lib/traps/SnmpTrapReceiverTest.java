/*
 * JUnit 3 tests for SnmpTrapReceiver. setUp gives each test a fresh receiver and tearDown stops
 * it. The tests check the trap listener Vector, the floor on the receive buffer size, and how
 * device credentials are keyed. The credential tests build a Hashtable that maps an IP string to a
 * Vector of SnmpParameters, pass it to setDeviceCredentials, and then inspect the IP list and the
 * flat credentials table that the receiver exposes.
 */
package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.Snmpv3Param;

import java.net.SocketException;
import java.util.Hashtable;
import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class SnmpTrapReceiverTest extends TestCase {

	private SnmpTrapReceiver receiver;
	private Hashtable hashmap;

	/*
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		System.out.println( "SnmpTrapReceiverTest :: In setUp()" );
		// A new receiver for each test; testSnmpTrapReceiver expects it to be bound to port 162.
		receiver = new SnmpTrapReceiver();
	}

	/*
	 * @see TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		System.out.println( "SnmpTrapReceiverTest :: In tearDown()" );
		// Stopping the receiver after each test frees its port, so the next setUp can build a new
		// receiver on the same port.
		receiver.stopTrapReceiver();
	}

	/*
	 * Test method for 'com.cisco.nm.lib.snmp.lib.traps.SnmpTrapReceiver.SnmpTrapReceiver()'
	 */
	public void testSnmpTrapReceiver() throws SocketException {
		int size = 0;
		Assert.assertEquals( "The Trap Listener Vector size is OK",
				size, receiver.getTrapListener().size() );
		// Goes through the package-visible socket field to its DatagramSocket to read the bound
		// port.
		Assert.assertEquals( 162,
				receiver.socket.socket.getLocalPort() );
	}

	/*
	 * Tests adding an entry to the trap listener Vector.
	 */
	public void testAddTrapListener() {
		Assert.assertEquals( 0, receiver.getTrapListener().size() );
		// The assertion expects the getter to return the receiver's own Vector, because adding to
		// it changes the size seen by the next call.
		receiver.getTrapListener().add( "Alice" );
		Assert.assertEquals( 1, receiver.getTrapListener().size() );
	}

	/*
	 * Test method for 'com.cisco.nm.lib.snmp.lib.traps.SnmpTrapReceiver.deleteDeviceCredentials(String)'
	 */
	public void testDeleteDeviceCredentials() throws SnmpException {
		System.out.println( "In testDeleteDeviceCredentials()" );
		hashmap = new Hashtable( 5 );

		//Setting Value for SnmpParameters Object for SnmpV1 & V2
		String key1 = "127.0.0.1";
		SnmpParameters paramv2 = new SnmpParameters( "public", "public" );

		//Setting Value for SnmpV3Parameters
		Snmpv3Param rparam = new Snmpv3Param();
		Snmpv3Param wparam = new Snmpv3Param();
		rparam.setUserName( "testuser" );
		rparam.setAuthPass( "AUTH_PASSWORD" );
		rparam.setMode( 3 );
		rparam.setPrivPass( "PRIV_PASSWORD" );
		rparam.setAuthProto( "MD5" );

		wparam.setUserName( "testuser" );
		wparam.setAuthPass( "AUTH_PASSWORD" );
		wparam.setAuthProto( "MD5" );

		// paramv3 pairs the read and write v3 settings; only the read side sets mode 3 and a
		// privacy password.
		SnmpParameters paramv3 = new SnmpParameters( rparam, wparam );

		Vector v1 = new Vector( 3 );
		v1.add( 0, paramv2 );
		v1.add( 1, paramv3 );

		hashmap.put( key1, v1 );

		String key2 = "10.76.73.84";
		Vector v2 = new Vector( 3 );
		v2.add( 0, paramv2 );
		hashmap.put( key2, v2 );

		receiver.setDeviceCredentials( hashmap );

		//Check the size of IP Address Vector and DeviceCredentials Hashtable.
		Assert.assertEquals( 2, receiver.getipAddress().size() );
		Assert.assertEquals( 3, receiver.getdeviceCredentials().size() );

		receiver.deleteDeviceCredentials( "127.0.0.1" );

		Assert.assertFalse( receiver.getipAddress().contains( "127.0.0.1" ) );
		Assert.assertEquals( 1, receiver.getipAddress().size() );
		Assert.assertFalse(
				receiver.getdeviceCredentials()
						.containsKey( "127.0.0.1" ) );
		Assert.assertEquals( 2, receiver.getdeviceCredentials().size() );

	}

	/*
	 * Tests removing entries from the trap listener Vector.
	 */
	public void testRemoveTrapListener() {
		Assert.assertEquals( 0, receiver.getTrapListener().size() );
		receiver.getTrapListener().add( "Alice" );
		Assert.assertEquals( 1, receiver.getTrapListener().size() );
		// remove(Object) drops the first equal element, here the only one, which brings the size
		// back to 0.
		receiver.getTrapListener().remove( "Alice" );
		Assert.assertEquals( 0, receiver.getTrapListener().size() );

		receiver.getTrapListener().add( "Alice" );
		receiver.getTrapListener().add( "Alice1" );
		Assert.assertEquals( 2, receiver.getTrapListener().size() );
		// Removing Alice leaves Alice1, so one element remains.
		receiver.getTrapListener().remove( "Alice" );
		Assert.assertEquals( 1, receiver.getTrapListener().size() );

	}

	/*
	 * Test method for 'com.cisco.nm.lib.snmp.lib.traps.SnmpTrapReceiver.setReceiveBufferSize(int)'
	 */
	public void testSetReceiveBufferSize() {
		receiver.setReceiveBufferSize( 254*1024);
		// 254*1024 is below the 256*1024 floor, so the stored size is expected to be raised to
		// 256*1024.
		Assert.assertEquals( 256 * 1024, receiver.getReceiveBufferSize() );
	}

	/*
	 * Test method for 'com.cisco.nm.lib.snmp.lib.traps.SnmpTrapReceiver.getReceiveBufferSize()'
	 */
	public void testGetReceiveBufferSize() {
		
		System.out.println( "In testGetReceiveBufferSize()" );

		int recievedBufferSize = receiver.getReceiveBufferSize();
		// With no setter call, the default of 256*1024 bytes is expected.
		Assert.assertEquals( 256*1024, recievedBufferSize );

	}

	/*
	 * Test method for 'com.cisco.nm.lib.snmp.lib.traps.SnmpTrapReceiver.setDeviceCredentials(Hashtable)'
	 */
	public void testSetDeviceCredentials() throws SnmpException {
		System.out.println( "In testSetDeviceCredentials()" );
		hashmap = new Hashtable( 5 );

		//Setting Value for SnmpParameters Object for SnmpV1 & V2
		String key1 = "127.0.0.1";
		// Uses the single-argument constructor here, unlike the two-argument one in
		// testDeleteDeviceCredentials.
		SnmpParameters paramv2 = new SnmpParameters( "public" );

		//Setting Value for SnmpV3Parameters
		Snmpv3Param rparam = new Snmpv3Param();
		Snmpv3Param wparam = new Snmpv3Param();
		rparam.setUserName( "testuser" );
		rparam.setAuthPass( "AUTH_PASSWORD" );
		rparam.setMode( 3 );
		rparam.setPrivPass( "PRIV_PASSWORD" );
		rparam.setAuthProto( "MD5" );

		wparam.setUserName( "testuser" );
		wparam.setAuthPass( "AUTH_PASSWORD" );
		wparam.setAuthProto( "MD5" );

		SnmpParameters paramv3 = new SnmpParameters( rparam, wparam );

		Vector v1 = new Vector( 3 );
		v1.add( 0, paramv2 );
		v1.add( 1, paramv3 );

		hashmap.put( key1, v1 );

		String key2 = "10.76.73.84";
		Vector v2 = new Vector( 3 );
		v2.add( 0, paramv2 );
		hashmap.put( key2, v2 );

		receiver.setDeviceCredentials( hashmap );

		Assert.assertEquals( 2, receiver.getipAddress().size() );
		Assert.assertTrue(
				receiver.getdeviceCredentials().containsKey( key1 ) );
		Assert.assertTrue(
				receiver.getdeviceCredentials().containsValue( paramv2 ) );

		String modifiedKey = key1 + "-" + rparam.getUserName();
		System.out.println( "Modified Key -- " + modifiedKey );
		Assert.assertTrue(
				receiver.getdeviceCredentials().containsKey(
						modifiedKey ) );
		Assert.assertTrue(
				receiver.getdeviceCredentials().containsValue( paramv3 ) );
		Assert.assertTrue(
				receiver.getdeviceCredentials().containsValue( paramv2 ) );

		Assert.assertEquals( 3, receiver.getdeviceCredentials().size() );

		hashmap.clear();

	}

	public static Test suite() {
		// TestSuite collects every public test method of this class by reflection.
		return new TestSuite( SnmpTrapReceiverTest.class );
	}

	public static void main( String[] args ) {
		TestRunner.run( suite() );
	}

}
