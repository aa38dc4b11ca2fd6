/*
 * Output stream that forwards every call to a wrapped stream and, on close, prints the closing
 * thread's name and a stack trace to standard output, so the code that closes the stream can be
 * found.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.util.Log;

import java.io.IOException;
import java.io.OutputStream;

public class CloseWatcherOutputStream extends OutputStream {

	private OutputStream _os;

	public CloseWatcherOutputStream(OutputStream os) {
		_os = os;
	}

	public void close() throws IOException {
		System.out.println("closing outputstream in thread " + Thread.currentThread().getName() + "\n" + Log.stackTrace(1));
		_os.close();
	}

	public void flush() throws IOException {
		_os.flush();
	}

	public void write(byte[] b) throws IOException {
		_os.write(b);
	}

	public void write(byte[] b, int off, int len) throws IOException {
		_os.write(b, off, len);
	}

	public void write(int b) throws IOException {
		_os.write(b);
	}

}
