/*
 * JUnit 3 tests for three SnmpCrypto byte helpers: big-endian int packing, DES key slicing with
 * its length check, and IV derivation from key and salt. Each test compares results against
 * hand-computed bytes, and suite() with main runs the class through the text runner.
 */
package com.cisco.nm.lib.snmp.lib;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class SnmpCryptoTest extends TestCase {
    /**
     * The two ints fill one 8-byte buffer the way a DES salt is laid out: 0x59B11 becomes 00 05 9B
     * 11 at offset 0, and 0xBCE64 becomes 00 0B CE 64 at offset 4.
     */
    public void testsetBytesFromInt() {
        int d = 0x59B11;
        int d2 = 0xBCE64;

        byte[] ret = new byte[8];
        byte[] expect = { 0x00, 0x05, (byte) 0x9b, 0x11, 0x00, 0x0b, (byte) 0xce, 0x64 };

        SnmpCrypto.setBytesFromInt(ret, d, 0);
        for (int i = 0; i < 4; i++)
            assertEquals(expect[i], ret[i]);

        SnmpCrypto.setBytesFromInt(ret, d2, 4);
        for (int i = 4; i < 8; i++)
            assertEquals(expect[i], ret[i]);
    }

    public void testgetDESKey() {
        // Seventeen bytes meets the 16-byte minimum, and only the first eight should be copied.
        byte[] key = { 0x12, 0x23, 0x34, 0x00, 0x01, 0x45, 0x56, 0x22, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00 };
        byte[] deskey = null;
        try {
            deskey = SnmpCrypto.getDESKey(key);
        } catch (SnmpException e) {
        }
        for (int i = 0; i < 8; i++) {
            assertEquals(deskey[i], key[i]);
        }
    }

    public void testgetDESKeyException() {
        // Fourteen bytes is below the 16-byte minimum, so reaching fail() means no exception was
        // raised.
        byte[] key = { 0x12, 0x23, 0x34, 0x00, 0x01, 0x45, 0x56, 0x22, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
        byte[] deskey = null;
        try {
            deskey = SnmpCrypto.getDESKey(key);
            fail("Should Raise an SnmpException");
        } catch (SnmpException e) {
            System.out.println("Wrong Key length exception thrown");
            Assert.assertTrue(true);
        }
    }

    public void testgetInitialValue() {
        byte[] key = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x7f, 0x23, 0x34, 0x00, (byte) 0xf6, 0x45,
                0x56, 0x22 };
        byte[] salt = { 0x00, 0x04, 0x00, 0x64, 0x10, 0x00, 0x20, 0x01 };
        // Each byte is key[8 + i] XOR salt[i], for example 0x7f ^ 0x00 = 0x7f, 0x23 ^ 0x04 = 0x27
        // and 0xf6 ^ 0x10 = 0xe6.
        byte[] expected = { 0x7f, 0x27, 0x34, 0x64, (byte) 0xe6, 0x45, 0x76, 0x23 };
        byte[] actual = new byte[8];
        try {
            actual = SnmpCrypto.getInitialValue(key, salt);
        } catch (SnmpException e) {
            System.out.println("Exception thrown");
        }
        for (int i = 0; i < 8; i++) {
            assertEquals(expected[i], actual[i]);
        }
    }

    static Class cachedClass;

    /**
     * Builds the suite from the class object, resolving it by name once and caching it.
     */
    public static Test suite() {
        Class localCachedClass = cachedClass;
        if (localCachedClass == null) {
            try {
                localCachedClass = Class.forName("com.cisco.nm.lib.snmp.lib.SnmpCryptoTest");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            cachedClass = localCachedClass;
        }
        return new TestSuite(localCachedClass);
    }

    public static void main(String[] args) {
        TestRunner.run(suite());
    }
}
