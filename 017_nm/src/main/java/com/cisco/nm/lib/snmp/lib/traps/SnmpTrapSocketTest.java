/*
 * JUnit 3 tests for SnmpTrapSocket. setUp binds a new socket to port 162 on the local host
 * address, which also starts its reading thread, and tearDown closes it. The tests check the bound
 * port and that buffer sizes below 256*1024 are raised to that floor.
 */
package com.cisco.nm.lib.snmp.lib.traps;

import java.net.InetAddress;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Test cases for SnmpTrapSocket
 */
public class SnmpTrapSocketTest extends TestCase {

	SnmpTrapSocket socket;

	/*
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		System.out.println( "In setup()" );
		socket = new SnmpTrapSocket( 162, InetAddress.getLocalHost() );
	}

	/*
	 * @see TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		System.out.println( "In tearDown()" );
		// close stops the read loop and releases the port, so the next setUp can bind 162 again.
		socket.close();
	}

	/*
	 * Test method for 'com.cisco.nm.lib.snmp.lib.traps.SnmpTrapSocket.SnmpTrapSocket(int, InetAddress)'
	 */
	public void testSnmpTrapSocket() {

		Assert.assertEquals( 162,
				socket.socket.getLocalPort() );

	}

	/*
	 * Test method for 'com.cisco.nm.lib.snmp.lib.traps.SnmpTrapSocket.setReceiveBufferSize(int)'
	 */
	public void testSetReceiveBufferSize() {

		// Both 4*1024 and 300 are below the floor, so each call stores 256*1024.
		socket.setReceiveBufferSize( 4*1024 );
		Assert.assertEquals( 256*1024, socket.getReceiveBufferSize() );

		socket.setReceiveBufferSize( 300 );
		Assert.assertEquals( 256*1024, socket.getReceiveBufferSize() );
	}

	/*
	 * Test method for 'com.cisco.nm.lib.snmp.lib.traps.SnmpTrapSocket.getReceiveBufferSize()'
	 */
	public void testGetReceiveBufferSize() {

		int recievedBufferSize = socket.getReceiveBufferSize();
		Assert.assertEquals( 256*1024, recievedBufferSize );
	}

	public static Test suite() {
		return new TestSuite( SnmpTrapSocketTest.class );
	}

	public static void main( String[] args ) {
		TestRunner.run( suite() );
	}

}
