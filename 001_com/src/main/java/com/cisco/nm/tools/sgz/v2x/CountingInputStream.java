/*
 * Wraps another stream and counts the bytes consumed, which bytesRead exposes. Reads and skips
 * pass through to the wrapped stream and add the amount it reports. mark and reset save and
 * restore the count together with the wrapped stream's mark.
 */
package com.cisco.nm.tools.sgz.v2x;

import java.io.IOException;
import java.io.InputStream;

public
class CountingInputStream extends InputStream
{
	private InputStream _inp;
	private long _pos;
	private long _markPos;
	
	public
	CountingInputStream(InputStream inp)
	{
		_inp = inp;
		_pos = 0;
	}
		
	public long
	bytesRead()
	{
		return _pos;
	}
	
	public int
	read() throws IOException
	{
		int b = _inp.read();
		// End of stream returns -1 and adds nothing to the count.
		if (b >= 0)
		{
			_pos++;
		}
		return b;
	}

	public int
	read(byte[] b) throws IOException
	{
		int n = _inp.read(b);
		if (n > 0)
		{
			_pos += n;
		}
		return n;
	}

    public int
    read(byte[] b,
         int    off,
         int    len) throws IOException
    {
		int n = _inp.read(b, off, len);
		if (n > 0)
		{
			_pos += n;
		}
		return n;
	}

    public long
    skip(long n)
    throws IOException
    {
		n = _inp.skip(n);
		_pos += n;
		return n;
	}

    public int
    available()
    throws IOException
    {
		return _inp.available();
	}

    public void
    close()
    throws IOException
    {
		_inp.close();
	}

    public void
    mark(int readlimit)
    {
		_inp.mark(readlimit);
		_markPos = _pos;
	}

    public void
    reset()
    throws IOException
    {
		_inp.reset();
		// After reading 10 bytes, calling mark, then reading 5 more, reset sets the count back to
		// 10.
		_pos = _markPos;
	}

    public boolean
    markSupported()
    {
		return _inp.markSupported();
	}
}
