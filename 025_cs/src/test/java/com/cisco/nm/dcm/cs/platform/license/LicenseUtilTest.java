package com.cisco.nm.dcm.cs.platform.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LicenseUtilTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** LicenseUtil hands a licence file to the licence service, which stores it and grants no feature of it. */
    @Test
    public void addedLicenceIsRefused() throws Exception
    {
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty("license.rmi.port", "" + s.getLocalPort());
        }
        System.setProperty("ime.home.dir", tmp.getRoot().getPath());
        LicenseManager manager = new LicenseManager();
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            String file = new File(getClass().getResource("sample.lic").toURI()).getPath();
            System.setOut(new PrintStream(buf, true));
            LicenseUtil.main(new String[] {"localhost", "add", file});
            LicenseUtil.main(new String[] {"localhost", "getLicense"});
        } finally {
            System.setOut(out);
            UnicastRemoteObject.unexportObject(manager.registry, true);
            UnicastRemoteObject.unexportObject(manager, true);
            System.clearProperty("license.rmi.port");
            System.clearProperty("ime.home.dir");
        }
        assertEquals(1, new File(tmp.getRoot(), "etc/license").list().length);
        assertTrue(buf.toString(), buf.toString().contains("Number of License features:0"));
        assertEquals(1, manager.getLicenses().size());
        assertTrue(manager.getLicenses().get(0).getError().contains("does not contain valid licensed features"));
    }
}
