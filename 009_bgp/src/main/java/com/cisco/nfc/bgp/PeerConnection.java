package com.cisco.nfc.bgp;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * The connection of a BGP session to its peer: gathers the bytes that arrive on the channel into
 * whole messages.
 */
public class PeerConnection {
    /** Largest BGP message. */
    public static final int MAX_MESSAGE_LENGTH = 4096;

    private final SocketChannel channel;
    private final BGPSession session;
    private final ByteBuffer header = ByteBuffer.allocate(BGPMessage.HEADER_LENGTH);
    private ByteBuffer body = null;

    public PeerConnection(SocketChannel channel, BGPSession session) {
        this.channel = channel;
        this.session = session;
    }

    public SocketChannel getChannel() {
        return channel;
    }

    public BGPSession getSession() {
        return session;
    }

    /**
     * Reads what the channel holds.
     *
     * @return the next whole message, or null while it has not all arrived.
     * @throws IOException when the peer closed the connection or sent a malformed message.
     */
    public BGPMessage read() throws IOException {
        if (body == null) {
            if (channel.read(header) < 0) {
                throw new EOFException("connection closed by peer");
            }
            if (header.hasRemaining()) {
                return null;
            }
            int length = header.getShort(16) & 0xFFFF;
            if (length < BGPMessage.HEADER_LENGTH || length > MAX_MESSAGE_LENGTH) {
                throw new IOException("bad message length: " + length);
            }
            body = ByteBuffer.allocate(length - BGPMessage.HEADER_LENGTH);
        }
        if (body.hasRemaining() && channel.read(body) < 0) {
            throw new EOFException("connection closed by peer");
        }
        if (body.hasRemaining()) {
            return null;
        }
        header.flip();
        body.flip();
        BGPMessage msg;
        switch (header.get(18)) {
            case BGPMessage.OPEN:
                msg = new OpenBGPMessage(header, body);
                break;
            case BGPMessage.UPDATE:
                msg = new UpdateBGPMessage(header, body);
                break;
            case BGPMessage.NOTIFICATION:
                msg = new NotificationBGPMessage(header, body);
                break;
            case BGPMessage.KEEPALIVE:
                msg = new KeepaliveBGPMessage(header, body);
                break;
            default:
                throw new IOException("bad message type: " + header.get(18));
        }
        header.clear();
        body = null;
        return msg;
    }
}
