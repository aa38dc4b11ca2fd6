/*
 * Byte buffer written through the inherited stream methods and drained by read, which keeps a read
 * position and empties the buffer once everything written has been read.
 */
package com.cisco.nm.pal.cli.transport;

import java.io.ByteArrayOutputStream;

public class ReadableByteArrayOutputStream extends ByteArrayOutputStream {
	private int position = 0;

	public ReadableByteArrayOutputStream(int size) {
		super(size);
	}

	public int available() {
		return count - position;
	}

	// starting from the current position
	public synchronized int read(byte[] b, int len) {
		int remaining = available();
		if (remaining == 0)
			return 0;
		
		int size = Math.min(len, remaining);		
		System.arraycopy(buf, position, b, 0, size);
		
		// Reading all unread bytes resets both position and count, so later writes reuse the
		// buffer from index 0.
		if (size == remaining) {
			position = 0;
			count = 0;
		} else 
			position += size;
		
		return size;
	}	
}
