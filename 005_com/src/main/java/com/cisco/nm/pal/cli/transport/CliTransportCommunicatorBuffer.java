package com.cisco.nm.pal.cli.transport;

import java.nio.charset.CharsetEncoder;

/**
 * Interface for buffers for the CLI transport.
 */
public interface CliTransportCommunicatorBuffer {
    /**
     * @return the CharsetEncoder to use when encoding strings
     */
    CharsetEncoder getCharsetEncoder();
    
    /**
     * Add a byte array to the end of a buffer.
     * @param bytes a byte array to add
     * @param length the number of bytes to read
     */
    void addToBuffer(byte[] bytes, int length);
    
    /**
     * Add a byte to end end of the buffer.
     * @param b a byte to add
     */
    void addToBuffer(byte b);
    
    /**
     * Remove the first specified number of elements in the buffer.
     * @param numElements number of elements to delete
     */
    void removeFirstElements(int numElements);
    
    /**
     * Reset the buffer to zero size.
     */
    void resetBuffer();
    
}
