package com.cisco.nm.lib.cmdsvc;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Finds which command-line protocols a device offers: SSH on port 22, by the version in its
 * greeting, and telnet on port 23.
 */
public class Detect
{
    /** The protocols the device accepts connections for; empty when none. */
    public static Protocol[] probe(InetAddress ip)
    {
        java.util.Vector found = new java.util.Vector();
        String banner = greeting(ip, 22);
        if (banner != null && banner.startsWith("SSH-"))
        {
            // "SSH-1.99" offers both versions.
            if (banner.startsWith("SSH-2.") || banner.startsWith("SSH-1.99"))
                found.add(Protocol.SSH2);
            if (banner.startsWith("SSH-1."))
                found.add(Protocol.SSH1);
        }
        if (greeting(ip, 23) != null)
            found.add(Protocol.TELNET);
        return (Protocol[]) found.toArray(new Protocol[found.size()]);
    }

    /** The first line the port sends, "" when it sends none; null when it does not connect. */
    private static String greeting(InetAddress ip, int port)
    {
        try (Socket s = new Socket())
        {
            s.connect(new InetSocketAddress(ip, port), 3000);
            s.setSoTimeout(3000);
            InputStream in = s.getInputStream();
            StringBuffer sb = new StringBuffer();
            try
            {
                for (int c; (c = in.read()) != -1 && c != '\n'; )
                    sb.append((char) c);
            }
            catch (java.io.IOException quiet)
            {
            }
            return sb.toString();
        }
        catch (java.io.IOException e)
        {
            return null;
        }
    }
}
