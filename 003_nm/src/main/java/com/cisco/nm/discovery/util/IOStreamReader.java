/*
 * Reads a BufferedReader to end of stream on its own thread, adding each line to a caller-supplied
 * Vector when one is given.
 */
package com.cisco.nm.discovery.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IOStreamReader extends Thread {
    private BufferedReader br;
    private Vector appendString = null;

    private static Log _log = LogFactory.getLog(IOStreamReader.class);

    public IOStreamReader(BufferedReader br) {
        // With no Vector the lines are still read but dropped, so the source is drained.
        this(br, null);
    }

    public IOStreamReader(BufferedReader br, Vector appendString) {
        this.br = br;
        this.appendString = appendString;
    }

    public void run() {
            try {
                String s;
                while ((s = br.readLine()) != null) {
                    if (appendString != null) appendString.addElement(s);
                }
            } catch (IOException e) {
                // An IOException ends reading early, and lines already added stay in the Vector.
                if (_log.isFatalEnabled())
                    _log.fatal ("getting output got exp " + e);
                e.printStackTrace();
            }
    }
}
