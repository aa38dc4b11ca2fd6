package com.cisco.nm.dice.transport;

import com.cisco.nm.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Delegating stream that prints the closing thread and a stack trace, to find who closes it.
 */
public class CloseWatcherInputStream extends InputStream {

	private InputStream _is;

	public CloseWatcherInputStream(InputStream is) {
		_is = is;
	}

	public void close() throws IOException {
		System.out.println("closing inputstream in thread " + Thread.currentThread().getName() + "\n" + Log.stackTrace(1));
		_is.close();
	}

	public int available() throws IOException {
		return _is.available();
	}

	public int read() throws IOException {
		return _is.read();
	}

	public int read(byte[] b, int off, int len) throws IOException {
		return _is.read(b, off, len);
	}
}
