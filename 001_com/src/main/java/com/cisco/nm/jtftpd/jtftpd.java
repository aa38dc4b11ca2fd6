/*
 * Starts the server: reads an optional "-l" logging flag and a boot directory from the command
 * line, binds UDP port 69 and hands each received datagram to a new TFTPHandler thread.
 */
package com.cisco.nm.jtftpd;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class jtftpd {
    public static final int SEGSIZE = 512;
    /**
     * One DATA packet: 512 payload bytes plus the 4-byte header.
     */
    public static final int PKTSIZE = SEGSIZE + 4;
    public static final int TFTP_PORT = 69;

    static String bootdir;
    static boolean logging = false; // default


    public static void main (String[] args)
    {
        int argc = 0;

        if (args.length < 1) {
            usage ();
            System.exit (1);
        }

        // Only the first argument may be an option. "-l /tftp" turns logging on and sets bootdir
        // to "/tftp"; any other dash argument, or "-l" with no directory after it, prints usage
        // and exits with status 1.
        if (args[argc].startsWith ("-")) {
            if (args[argc].equals ("-l")) {
                logging = true;
            }
            else {
                usage ();
                System.exit (1);
            }
            if (args.length < 2) {
                usage ();
                System.exit (1);
            }
            argc++;
        }

        bootdir = args[argc];
        runServer ();
    }

    public static void usage ()
    {
        System.err.println ("usage: java com.cisco.nm.jtftpd.jtftpd [-l] <directory>");
    }

    public static void runServer ()
    {
        try {
            DatagramSocket dsock = new DatagramSocket (TFTP_PORT);
            if (logging) {
                System.out.println ("Established listening socket.");
            }
            while (true) {
                // A fresh buffer each time, because the started handler keeps reading the previous
                // packet.
                byte[] buffer = new byte[PKTSIZE];
                DatagramPacket inp = new DatagramPacket (buffer, PKTSIZE);
                dsock.receive (inp);
            
                // start up handler for this request
                TFTPHandler th = new TFTPHandler (inp, bootdir, logging);
                th.start ();
            }
        }
        catch (IOException ioe) {
            System.err.println ("Failed to run server due to IOException:");
            ioe.printStackTrace ();
            return;
        }
    }
}
