package com.cisco.nfc.collector;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * The collector and ndeget stop at their licence check: the licensing stand-in refuses every
 * check-out of the licence file (here an empty one in NFC_DIR/config).
 */
public class LicenceCheckTest {

    @Test
    public void collectorStopsAtLicenceRefusal() throws Exception {
        File nfcDir = Programs.nfcDir();
        new File(nfcDir, "config/nfc.lic").createNewFile();
        String out = Programs.run(nfcDir, "com.cisco.nfc.collector.NFC");
        assertTrue(out, out.startsWith("2\n"));
        assertTrue(out, out.contains("Licence check refused"));
        assertTrue(out, !out.contains("Collector started"));
    }

    @Test
    public void ndegetStopsAtLicenceRefusal() throws Exception {
        File nfcDir = Programs.nfcDir();
        new File(nfcDir, "config/nfc.lic").createNewFile();
        String out = Programs.run(nfcDir, "com.cisco.nfc.collector.tools.ndeget", "-port", "" + Programs.freePort());
        assertTrue(out, out.startsWith("1\n"));
        assertTrue(out, out.contains("Licensing error"));
    }
}
