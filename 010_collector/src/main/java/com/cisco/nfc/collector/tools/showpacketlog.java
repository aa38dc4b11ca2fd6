/*
 * Prints packet logs: each input is a stream of serialized Packet objects that are read one at a
 * time and passed to PacketDecoder until the stream ends. main reads leading options, treats the
 * remaining arguments as file names, and reads standard input when there are none. Logging and the
 * tool configuration are set up before anything is decoded. Files are decoded one after another,
 * and an error opening one file is reported on standard error without stopping the rest.
 */
package com.cisco.nfc.collector.tools;

import com.cisco.nfc.collector.Packet;
import com.cisco.nfc.collector.config.Configuration;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.PrintStream;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class showpacketlog {

    public static void main(String[] args) {
        int debugConfig = 0;
        int stdin = 0;
        boolean hexDump = false;
        int firstfile = 0;

        // Options are recognized only before the first argument that does not start with "-", and
        // unknown options are skipped. For example, in "-x a.log -hex", "-x" is ignored and "-hex"
        // is treated as a file name.
        while (firstfile < args.length && args[firstfile].startsWith("-")) {
            if (args[firstfile].equals("-debug")) {
                debugConfig = 1;
            } else if (args[firstfile].equals("-hex")) {
                hexDump = true;
            } else if (args[firstfile].equals("-h")
                    || args[firstfile].equals("-help")) {
                System.out.println("usage: showpacketlog [ file ... ]");
                System.exit(0);
            }

            firstfile++;
        }

        // With no file arguments, input is read from standard input.
        if (firstfile == args.length)
            stdin = 1;

        // configure log4j
        BasicConfigurator.configure();
        Logger.getRootLogger().setLevel(
                ((debugConfig != 0) ? Level.DEBUG : Level.INFO));

        // setup configuration
        System.setProperty("nfc.config.class",
                "com.cisco.nfc.collector.tools.ToolConfiguration");
        Configuration.getInstance();

        if (stdin != 0)
            showpacketlog.decode(System.in, System.out, hexDump);
        else
            for (int i = firstfile; i < args.length; i++) {
                try {
                    FileInputStream in = new FileInputStream(args[i]);
                    try {
                        showpacketlog.decode(in, System.out, hexDump);
                    } finally {
                        // The file is closed after decoding whether decode returns normally or
                        // throws.
                        in.close();
                    }

                } catch (IOException ex) {
                    System.err.println("error: " + ex);
                }
            }
    } // main

    public static void decode(InputStream stream, PrintStream dest,
            boolean hexDump) {
        // read packets from the stream and decode them
        try {
            // Each input gets its own ObjectInputStream, so every stream must begin with an object
            // stream header.
            ObjectInputStream oIn = new ObjectInputStream(stream);

            // The loop ends only through an exception. EOFException at the end of the stream is
            // the normal exit, and any other error is printed and stops this stream only.
            while (true) {
                // An object that is not a Packet causes a ClassCastException, which the generic
                // handler reports.
                Packet p = (Packet) oIn.readObject();
                PacketDecoder.decode(p, dest, hexDump);
            }
        } catch (EOFException ex) {
            // ignore; normal termination due to end of stream
        } catch (IOException ex) {
            System.err.println("error: " + ex);
        } catch (Exception ex) {
            System.err.println("error: " + ex);
        }
    }
}
