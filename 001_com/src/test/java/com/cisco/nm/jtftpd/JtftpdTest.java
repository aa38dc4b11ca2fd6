package com.cisco.nm.jtftpd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assume.assumeTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.file.Files;

import org.apache.commons.net.tftp.TFTP;
import org.apache.commons.net.tftp.TFTPClient;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** jtftpd serves a file of its directory, several blocks long, to a TFTP client on loopback. */
public class JtftpdTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void servesFileOfItsDirectory() throws Exception {
        try {
            new DatagramSocket(jtftpd.TFTP_PORT).close();
        } catch (SocketException ex) {
            assumeTrue("TFTP port " + jtftpd.TFTP_PORT + " is taken", false);
        }
        byte[] data = new byte[3 * jtftpd.SEGSIZE + 100];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 7);
        Files.write(new File(tmp.getRoot(), "boot.cfg").toPath(), data);
        final String dir = tmp.getRoot().getPath();
        Thread server = new Thread() {
            public void run() { jtftpd.main(new String[] {dir}); }
        };
        server.setDaemon(true);
        server.start();
        Thread.sleep(500);

        TFTPClient client = new TFTPClient();
        client.setDefaultTimeout(java.time.Duration.ofSeconds(5));
        client.open();
        try {
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            client.receiveFile("boot.cfg", TFTP.BINARY_MODE, got, InetAddress.getLoopbackAddress(), jtftpd.TFTP_PORT);
            assertArrayEquals(data, got.toByteArray());
        } finally {
            client.close();
        }
    }

    /** A file of whole blocks ends with an empty block; an absolute name inside the directory is served. */
    @Test
    public void servesWholeBlocksAndAbsoluteName() throws Exception {
        byte[] data = new byte[2 * jtftpd.SEGSIZE];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 3);
        File f = new File(tmp.getRoot(), "two.bin");
        Files.write(f.toPath(), data);
        assertArrayEquals(data, fetch("two.bin"));
        assertArrayEquals(data, fetch(f.getPath()));
    }

    /** A handler is started for the request as the server does, on a port of its own. */
    private byte[] fetch(String name) throws Exception {
        final DatagramSocket listen = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        final String dir = tmp.getRoot().getPath();
        new Thread() {
            public void run() {
                try {
                    DatagramPacket inp = new DatagramPacket(new byte[jtftpd.PKTSIZE], jtftpd.PKTSIZE);
                    listen.receive(inp);
                    new TFTPHandler(inp, dir, false).start();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.start();
        TFTPClient client = new TFTPClient();
        client.setDefaultTimeout(java.time.Duration.ofSeconds(5));
        client.open();
        try {
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            client.receiveFile(name, TFTP.BINARY_MODE, got, InetAddress.getLoopbackAddress(), listen.getLocalPort());
            return got.toByteArray();
        } finally {
            client.close();
            listen.close();
        }
    }
}
