/*
 * Stand-in for RockSaw's raw socket (the raw ICMP of 003_nm's MNativePing), which is not served and
 * which Java cannot open: the members its callers use. It really pings: each echo request written
 * is sent to its destination through InetAddress.isReachable (an ICMP echo where the process may
 * send one, else a TCP probe of the echo port), and only a destination that answers yields an echo
 * reply to read, built from the request as the destination would return it. See README.md,
 * "Stand-ins".
 */
package org.savarese.rocksaw.net;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.savarese.vserv.tcpip.ICMPEchoPacket;

/** An ICMP socket: echo requests are written without their IP header, replies read with it. */
public class RawSocket {

    private static final int ICMP = 1;

    private static final int IP_HEADER_LENGTH = 20;

    private final BlockingQueue<byte[]> replies = new LinkedBlockingQueue<byte[]>();

    private boolean open;

    private int sendTimeout = 1000;

    private int receiveTimeout = 1000;

    private int sendBufferSize;

    private int receiveBufferSize;

    private boolean useSelectTimeout;

    private static volatile String errorMessage = "";

    public static int getProtocolByName(String name) {
        return "icmp".equalsIgnoreCase(name) ? ICMP : -1;
    }

    public static String __getErrorMessage() {
        return errorMessage;
    }

    public void open(int family, int protocol) throws IOException {
        if (protocol != ICMP) {
            throw new SocketException("protocol " + protocol + " is not supported");
        }
        open = true;
    }

    public void close() throws IOException {
        open = false;
        replies.clear();
    }

    public boolean foundError() {
        return errorMessage.length() > 0;
    }

    /**
     * Sends the ICMP echo request at data[offset, offset + length) to address; its reply, if the
     * address answers within the send timeout, is queued for read().
     */
    public int write(final InetAddress address, byte[] data, int offset, int length) throws IOException {
        if (!open) {
            throw new SocketException("socket is closed");
        }
        final byte[] reply = new byte[IP_HEADER_LENGTH + length];
        System.arraycopy(data, offset, reply, IP_HEADER_LENGTH, length);
        Thread sender = new Thread("ping " + address.getHostAddress()) {
            public void run() {
                try {
                    if (address.isReachable(sendTimeout)) {
                        replies.add(echoReply(reply, address));
                    }
                } catch (IOException e) {
                    errorMessage = e.toString();
                }
            }
        };
        sender.setDaemon(true);
        sender.start();
        return length;
    }

    /** Reads the next echo reply, with its IP header, into buffer; waits the receive timeout. */
    public int read(InetAddress address, byte[] buffer) throws IOException {
        byte[] reply;
        try {
            reply = replies.poll(receiveTimeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw new InterruptedIOException(e.toString());
        }
        if (reply == null) {
            throw new InterruptedIOException("no echo reply within " + receiveTimeout + " ms");
        }
        int length = Math.min(reply.length, buffer.length);
        System.arraycopy(reply, 0, buffer, 0, length);
        return length;
    }

    /** The reply to the request in packet[IP_HEADER_LENGTH...], as sent from source to us. */
    private static byte[] echoReply(byte[] packet, InetAddress source) {
        ICMPEchoPacket reply = new ICMPEchoPacket(0);
        reply.setData(packet);
        reply.setIPHeaderLength(IP_HEADER_LENGTH / 4);
        reply.setICMPDataByteLength(packet.length - IP_HEADER_LENGTH - reply.getICMPHeaderByteLength());
        packet[8] = 64;
        packet[9] = ICMP;
        byte[] from = source.getAddress();
        System.arraycopy(from, 0, packet, 12, Math.min(4, from.length));
        byte[] to = InetAddress.getLoopbackAddress().getAddress();
        System.arraycopy(to, 0, packet, 16, 4);
        reply.setType(0);
        reply.computeICMPChecksum();
        return packet;
    }

    public void setSendTimeout(int timeout) {
        sendTimeout = timeout;
    }

    public void setReceiveTimeout(int timeout) {
        receiveTimeout = timeout;
    }

    public void setSendBufferSize(int size) {
        sendBufferSize = size;
    }

    public int getSendBufferSize() {
        return sendBufferSize;
    }

    public void setReceiveBufferSize(int size) {
        receiveBufferSize = size;
    }

    public int getReceiveBufferSize() {
        return receiveBufferSize;
    }

    public void setUseSelectTimeout(boolean use) {
        useSelectTimeout = use;
    }

    public boolean getUseSelectTimeout() {
        return useSelectTimeout;
    }
}
