/*
 * JUnit 3 test that runs SerializedTableRegExpParser with a ShowItfStatsParser prototype over
 * three six-line interface records and checks every field of each result. suite and main find the
 * class through the _Class constant, which is loaded by name when the class initializes, and main
 * hands that class name to the text TestRunner.
 */
package com.cisco.nm.lib.scope.examples;

import com.cisco.nm.lib.scope.SerializedTableRegExpParser;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.util.Vector;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class UnitTest extends TestCase {
    
    public void test_ShowItfStatsParser()
        throws Exception {
        
        // Each record is six lines, one per pattern constant in order; only the first record drops
        // 60438 packets, which confirms that records come back in input order.
        String				src =
            "Interface dummy is on VLAN 75, not active\n" +
            "        MAC address 0008.7c99.d000, MTU 1500\n" +
            "        IP address 0.0.0.0, subnet mask 0.0.0.0\n" +
            "                Received 0 packets, 0 bytes\n" +
            "                Transmitted 0 packets, 0 bytes\n" +
            "                Dropped 60438 packets\n" +
            "Interface drtyrtrt is on VLAN 2245, not active\n" +
            "        MAC address 0008.7c99.d000, MTU 1500\n" +
            "        IP address 0.0.0.0, subnet mask 0.0.0.0\n" +
            "                Received 0 packets, 0 bytes\n" +
            "                Transmitted 0 packets, 0 bytes\n" +
            "                Dropped 0 packets\n" +
            "Interface sdfewrw is on VLAN 345, not active\n" +
            "        MAC address 0008.7c99.d000, MTU 1500\n" +
            "        IP address 0.0.0.0, subnet mask 0.0.0.0\n" +
            "                Received 0 packets, 0 bytes\n" +
            "                Transmitted 0 packets, 0 bytes\n" +
            "                Dropped 0 packets\n";
        
        SerializedTableRegExpParser	parser;
        Vector				v;
        ShowItfStatsParser[]		a;
        
        
        // Since the three results hold different values, the parser must return separate objects
        // rather than the prototype passed here.
        parser = new SerializedTableRegExpParser(new ShowItfStatsParser());
        
        // getBytes uses the platform default charset, which does no harm for this ASCII text.
        v = parser.parse(new ByteArrayInputStream(src.getBytes()));
        
        // copyInto fills an array sized to the Vector; any element that is not a
        // ShowItfStatsParser would raise ArrayStoreException.
        a = new ShowItfStatsParser[v.size()]; v.copyInto(a);
        
        assertEquals(a.length, 3);
        
        assertEquals(a[0]._ifName         , "dummy");
        assertEquals(a[0]._ifVlanIdx      , new Integer(75));
        assertEquals(a[0]._ifStatus       , "not active");
        assertEquals(a[0]._macAddr        , "0008.7c99.d000");
        assertEquals(a[0]._mtu            , new Integer(1500));
        // InetAddress.getByName on a literal address does no lookup, and equals compares the
        // address bytes.
        assertEquals(a[0]._ipAddr         , InetAddress.getByName("0.0.0.0"));
        assertEquals(a[0]._netMask        , InetAddress.getByName("0.0.0.0"));
        assertEquals(a[0]._rxPackets      , new Integer(0));
        assertEquals(a[0]._rxBytes        , new Integer(0));
        assertEquals(a[0]._txPackets      , new Integer(0));
        assertEquals(a[0]._txBytes        , new Integer(0));
        assertEquals(a[0]._droppedPackets , new Integer(60438));
        
        assertEquals(a[1]._ifName         , "drtyrtrt");
        assertEquals(a[1]._ifVlanIdx      , new Integer(2245));
        assertEquals(a[1]._ifStatus       , "not active");
        assertEquals(a[1]._macAddr        , "0008.7c99.d000");
        assertEquals(a[1]._mtu            , new Integer(1500));
        assertEquals(a[1]._ipAddr         , InetAddress.getByName("0.0.0.0"));
        assertEquals(a[1]._netMask        , InetAddress.getByName("0.0.0.0"));
        assertEquals(a[1]._rxPackets      , new Integer(0));
        assertEquals(a[1]._rxBytes        , new Integer(0));
        assertEquals(a[1]._txPackets      , new Integer(0));
        assertEquals(a[1]._txBytes        , new Integer(0));
        assertEquals(a[1]._droppedPackets , new Integer(0));
        
        assertEquals(a[2]._ifName         , "sdfewrw");
        assertEquals(a[2]._ifVlanIdx      , new Integer(345));
        assertEquals(a[2]._ifStatus       , "not active");
        assertEquals(a[2]._macAddr        , "0008.7c99.d000");
        assertEquals(a[2]._mtu            , new Integer(1500));
        assertEquals(a[2]._ipAddr         , InetAddress.getByName("0.0.0.0"));
        assertEquals(a[2]._netMask        , InetAddress.getByName("0.0.0.0"));
        assertEquals(a[2]._rxPackets      , new Integer(0));
        assertEquals(a[2]._rxBytes        , new Integer(0));
        assertEquals(a[2]._txPackets      , new Integer(0));
        assertEquals(a[2]._txBytes        , new Integer(0));
        assertEquals(a[2]._droppedPackets , new Integer(0));
    }
    
	public UnitTest(String name) { super(name); }
	
    /**
     * No shared fixture: the test builds its own parser and input.
     */
    protected void setUp()    {}
	protected void tearDown() {}
	
	/**
	 * TestSuite collects each public method whose name starts with "test", here only
	 * test_ShowItfStatsParser.
	 */
	public static Test suite() {
		return new TestSuite(UnitTest._Class);
	}
    
	public static void main(String[] args) {
		String type = UnitTest._Class.getName();
		TestRunner.main(new String[] { type });
	}
    
	/**
	 * Set during class initialization, before suite or main can use it; a missing class shows up
	 * as an error at that point.
	 */
	public static final Class _Class = UnitTest.loadClass("com.cisco.nm.lib.scope.examples.UnitTest");
	
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A static initializer cannot throw the checked ClassNotFoundException, so it is
			// wrapped in an unchecked NoClassDefFoundError that keeps it as the cause; the cast is
			// needed because initCause returns Throwable.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
