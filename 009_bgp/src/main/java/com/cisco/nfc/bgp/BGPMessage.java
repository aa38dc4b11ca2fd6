package com.cisco.nfc.bgp;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * A BGP message: the 19-byte header (16-byte marker, length, type) that every message starts
 * with. Subclasses add their body after the header that toBytes writes.
 */
public class BGPMessage {
    public static final int HEADER_LENGTH = 19;
    public static final byte OPEN = 1;
    public static final byte UPDATE = 2;
    public static final byte NOTIFICATION = 3;
    public static final byte KEEPALIVE = 4;

    private static final String[] TYPE_NAMES = { "UNKNOWN", "OPEN", "UPDATE", "NOTIFICATION", "KEEPALIVE" };

    protected byte[] marker;
    protected int length;
    protected byte type;

    /**
     * Creates an outgoing message; a null marker is the all-ones marker.
     */
    public BGPMessage(byte[] marker, int length, byte type) {
        if (marker == null) {
            marker = new byte[16];
            for (int i = 0; i < marker.length; i++) {
                marker[i] = (byte) 0xFF;
            }
        }
        this.marker = marker;
        this.length = length;
        this.type = type;
    }

    /**
     * Reads the header of a received message.
     */
    public BGPMessage(ByteBuffer header) throws IOException {
        header.rewind();
        marker = new byte[16];
        header.get(marker);
        length = header.getShort() & 0xFFFF;
        type = header.get();
    }

    public int getLength() {
        return length;
    }

    public byte getType() {
        return type;
    }

    /**
     * Allocates the whole message and writes its header; the buffer is left after the header.
     */
    public ByteBuffer toBytes() throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(length);
        buf.put(marker);
        buf.putShort((short) length);
        buf.put(type);
        return buf;
    }

    /**
     * Writes the whole message to the channel.
     */
    public void send(SocketChannel sc) throws IOException {
        if (sc == null) {
            throw new IOException("not connected");
        }
        ByteBuffer buf = toBytes();
        buf.flip();
        while (buf.hasRemaining()) {
            sc.write(buf);
        }
    }

    public String toString() {
        String name = (type > 0 && type < TYPE_NAMES.length) ? TYPE_NAMES[type] : TYPE_NAMES[0];
        return name + "," + length;
    }
}
