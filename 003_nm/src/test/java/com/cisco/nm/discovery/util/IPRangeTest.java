package com.cisco.nm.discovery.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The address ranges that the ping sweep walks and that credentials and filters match.
 */
public class IPRangeTest {

    @Test
    public void aHostMaskKeepsItsAddressAfterItIsSwept() {
        IPAndMask host = new IPAndMask("10.0.0.5", "255.255.255.255");
        assertEquals("10.0.0.5", host.getNext());
        assertNull(host.getNext());
        assertTrue(host.hasIP("10.0.0.5"));
    }

    @Test
    public void aRangeOfThreePartsIsRefused() {
        assertFalse(new IPAddressRange("10.1...5").isValid());
        assertTrue(new IPAddressRange("10.1.[2-3].5").isValid());
    }
}
