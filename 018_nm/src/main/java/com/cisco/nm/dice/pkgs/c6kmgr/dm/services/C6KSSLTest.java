/*
 * JUnit 3 test case whose suite, built by reflection from this class, holds one placeholder test
 * that asserts true.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class C6KSSLTest extends TestCase{
    C6KSSL _ssl;

    public C6KSSLTest(String name) {
        super(name);      
    }


    protected void setUp(){
    }
    
    public static Test suite() {
        return new TestSuite(C6KSSLTest.class);
    }

    public void testDummy() {
        assertTrue( true );
    }
}
