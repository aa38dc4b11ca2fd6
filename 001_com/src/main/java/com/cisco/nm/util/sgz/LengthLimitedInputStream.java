/*
 * Counts the bytes it has handed out and reports end of stream once the count reaches the limit.
 * Each read request is shortened so that it never asks the wrapped stream for bytes beyond the
 * limit.
 */
package com.cisco.nm.util.sgz;

import java.io.IOException;
import java.io.InputStream;

// for a InputStream "inp" return only "length" bytes
// from that stream
public class LengthLimitedInputStream extends InputStream
{
    private InputStream _inp;
    private int _length;
    private int _bytesRead;

    public LengthLimitedInputStream(InputStream inp,int length)
    {
	_inp=inp;
	_length=length;
    }

    public int read() throws IOException
    {
	if (_bytesRead>=_length)
	    return -1;
	int v=_inp.read();
	if (v>=0)
	    _bytesRead++;
	return v;
    }
    public int read(byte[] b) throws IOException
    {
	if (_bytesRead>=_length)
	    return -1;
	// When the request would reach or pass the limit, only the bytes left are asked for: with
	// limit 10, 7 already read and an 8-byte buffer, just 3 are requested.
	if (_bytesRead+b.length>=_length) {
	    int n=_inp.read(b,0,_length-_bytesRead);
	    if (n>0)
		_bytesRead+=n;
	    return n;
	}
	int n=_inp.read(b);
	if (n>0)
	    _bytesRead+=n;
	return n;
    }
    public int read(byte[] b,int off,int len) throws IOException
    {
	if (_bytesRead>=_length)
	    return -1;
	if (_bytesRead+len>=_length) {
	    int n=_inp.read(b,off,_length-_bytesRead);
	    if (n>0)
		_bytesRead+=n;
	    return n;
	}
	int n=_inp.read(b,off,len);
	if (n>0)
	    _bytesRead+=n;
	return n;
    }
    public int available() throws IOException
    {
	// Returns the remaining quota, not the number of bytes the wrapped stream can deliver without
	// blocking.
	return _length-_bytesRead;
    }
    /**
     * The wrapped stream is not closed; later reads simply return -1, and the caller can go on
     * reading the underlying stream.
     */
    public void close() { _bytesRead=_length; }
}
