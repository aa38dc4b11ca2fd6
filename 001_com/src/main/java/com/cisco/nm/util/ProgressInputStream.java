/*
 * Wraps an InputStream and reports each read or skip as steps to a ProgressIf. The total is
 * estimated as bytes consumed plus the bytes the stream says are available.
 */
package com.cisco.nm.util;

import java.io.IOException;
import java.io.InputStream;

public class ProgressInputStream extends InputStream {
	private InputStream _inp;
	private ProgressIf _progress;
	private long _totalBytes = -1;
	private long _nofReadBytes;

	/**
	 * When the estimate changes, init is called again before next: after 100 bytes with 900
	 * available, the total is 1000. Errors are printed rather than thrown, so a failing
	 * available() never breaks a read.
	 */
	private void updateProgress(long step) {
		try {
			int avail = available();
			_nofReadBytes += step;
			long tb = _nofReadBytes + avail;

			if (UtilEnv.debug)
			Log.println(" nofReadBytes=" + _nofReadBytes + " available="
					+ avail + " totalBytes=" + tb);

			if (tb != _totalBytes) {
				_progress.init(tb);
				_totalBytes = tb;
			}

			_progress.next(step);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public ProgressInputStream(InputStream inp, ProgressIf progress) {
		_inp = inp;
		_progress = progress;

		// Step 0 sets the first total (read count 0 plus available) before start is called.
		updateProgress(0);

		_progress.start();
	}

	public int read() throws IOException {
		int b = _inp.read();
		if (b != -1)
			updateProgress(1);
		return b;
	}

	public int read(byte[] b) throws IOException {
		// Goes through the three-argument read, so bytes are counted once.
		return read(b, 0, b.length);
	}

	public int read(byte[] b, int off, int len) throws IOException {
		int n = _inp.read(b, off, len);
		// At end of stream n is -1, which is not passed on as a step.
		if (n > 0)
			updateProgress(n);
		return n;
	}

	public long skip(long n) throws IOException {
		long nn = _inp.skip(n);
		// updateProgress adds the skipped bytes to the read count
		updateProgress(nn);
		return nn;
	}

	public int available() throws IOException {
		return _inp.available();
	}

	public void close() throws IOException {
		_inp.close();
	}

	public void mark(int readlimit) {
		// no
	}

	public void reset() throws IOException {
		throw new IOException("mark/reset not supported");
	}

	public boolean markSupported() {
		return false;
	}
}
