package com.cisco.nm.pal.cli.transport;

import java.nio.charset.CharsetEncoder;

/**
 * A byte buffer for {@link CliTransportCommunicator}.
 */
public class CliTransportCommunicatorByteBuffer implements CliTransportCommunicatorBuffer {
    /**
     * Starts at 2048 bytes and doubles when full; only resetBuffer shrinks it again.
     */
    private byte[] bytes = new byte[2048];
    private int length = 0;

    /**
     * Add a byte array to the end of a buffer.
     * @param bytes a byte array to add
     * @param count the number of bytes to read
     */
    public synchronized void addToBuffer(byte[] bytes, int count) {
        // The whole loop runs under this object's lock, so no other synchronized method can
        // interleave with the batch.
        for (int i = 0; i < count; i++)
            addToBuffer (bytes[i]);
    }
    
    /**
     * Add a byte to end end of the buffer.
     * @param b a byte to add
     */
    public void addToBuffer(byte b) {
        if (length == bytes.length) {
            byte[] newbytes = new byte[bytes.length*2];
            for (int i=0; i < bytes.length; i++) {
                newbytes[i] = bytes[i];
            }
            bytes = newbytes;
        }
        bytes[length] = b;
        length++;
    }
    
    /**
     * Remove the first specified number of elements in the buffer.
     * @param count number of elements to delete
     */
    public synchronized void removeFirstElements(int count) {
        // Removing exactly length bytes is allowed and leaves the buffer empty.
        if (count > length || count < 0) {
                throw new ArrayIndexOutOfBoundsException();
        }
            
        // Shifts the remaining bytes to the front, costing O(length) on every call.
        for (int i = 0; i < length - count; i++) {
            bytes[i] = bytes[i+count];
        }
        length = length - count;
    }
    
    /**
     * @return the buffer as a byte array
     */
    public synchronized byte[] toBytes() {
        byte[] result = new byte[length];
        System.arraycopy(bytes, 0, result, 0, length);
        return result;
    }
    
    /**
     * Reset the buffer to zero size.
     */
    public synchronized void resetBuffer() {
        bytes = new byte[2048];
        length = 0;
    }
    
    public int getRawLength() {
        return length;
    }
    
    /**
     * @return the string representation of the buffer
     */
    public synchronized String toString() {
        // Decodes with the platform default charset.
        return new String(bytes, 0, length);
    }

    /**
     * @return the CharsetEncoder to use when encoding strings
     */
    public CharsetEncoder getCharsetEncoder() {
        // The byte buffer has no charset, so callers must handle a null encoder.
        return null;
    }
}
