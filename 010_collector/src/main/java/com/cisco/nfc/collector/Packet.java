/*
 * Holds one received packet: a byte buffer plus the sending device's address, local port, stream
 * id, protocol and timestamp. clear() resets every field so the object can be reused for the next
 * packet. Custom serialization writes the buffer's bytes up to its limit, because ByteBuffer
 * itself is not Serializable.
 */
package com.cisco.nfc.collector;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.nio.ByteBuffer;

/*
//
// Holds a received packet's data together with its device address, local
// port, stream, protocol and timestamp.
//
*/
public final class Packet implements Serializable {
    /**
     * Leaves buffer_ null; clear(), getBuffer() users and serialization expect the sized
     * constructor.
     */
    public Packet() { 
    }

    public Packet (int packetBufferSize) { 
	buffer_ = ByteBuffer.allocate (packetBufferSize);
    }
    
    public void clear() { 
	addr_ = null;
	localPort_ = 0;
	streamId_ = 0;
	timestampMillis_ = 0;
	protocol_ = -1;
	protocolName_ = null;
	// ByteBuffer.clear() resets position and limit to capacity but leaves the old bytes in place.
	buffer_.clear();
	isInitialized_ = false;
    }

    // setters
    public void setDeviceAddrAndLocalPort (InetAddress addr, int localPort) {
	addr_ = addr; 
	localPort_ = localPort;
    }
    public void setStreamId (int newStreamId) { streamId_ = newStreamId; }
    public void setProtocol (int newProtocol) { protocol_ = newProtocol; }
    public void setProtocolName (String newProtocolName) { protocolName_ = newProtocolName; }
    public void setTimestamp (long newTimestampMillis) { timestampMillis_ = newTimestampMillis; }

    // getters
    public InetAddress getDeviceAddress() { return addr_; }
    public int getLocalPort() { return localPort_; }
    public int getStreamId() { return streamId_; }
    public int getProtocol() { return protocol_; }
    public String getProtocolName() { return protocolName_; }
    public long getTimestamp() { return timestampMillis_; }
    public ByteBuffer getBuffer() { return buffer_; } 
    public boolean isInitialized() { return isInitialized_; } // has the packet data been initialized?

    public void setInitialized (boolean value) { 
	isInitialized_ = value;
    }
        
    // Make sure the ByteBuffer is Serializable too
    private void writeObject (ObjectOutputStream s) throws IOException {
        // Writes the capacity, then the limit, then the bytes from index 0 to the limit. A
        // 1500-byte buffer holding 200 bytes gives 1500, 200 and then 200 bytes. The buffer's
        // position is set to 0 as a side effect.
        s.defaultWriteObject();
        buffer_.position(0);
        s.writeInt (buffer_.capacity());
        s.writeInt (buffer_.limit());
        s.write (buffer_.array(), 0, buffer_.limit());
    }
    private void readObject (ObjectInputStream s) throws IOException, ClassNotFoundException {
        // Reads in the same order, allocates the stored capacity and restores the limit, with
        // position left at 0. protocol_ and isInitialized_ are transient and field initializers do
        // not run here, so they come back as 0 and false.
        s.defaultReadObject();
        int bufferCapacity = s.readInt();
        int bufferLimit = s.readInt();
        buffer_ = ByteBuffer.allocate (bufferCapacity);
        s.readFully (buffer_.array(), 0, bufferLimit);
        buffer_.limit (bufferLimit);
    }

    //--------------------------------------------------------------------------

    private InetAddress addr_ = null;
    private int localPort_ = 0;
    private int streamId_ = 0;
    private long timestampMillis_ = 0;
    private transient int protocol_ = -1;
    private String protocolName_ = null;
    private transient ByteBuffer buffer_;    // declared transient, see writeObject()
    private transient boolean isInitialized_ = false;
}
