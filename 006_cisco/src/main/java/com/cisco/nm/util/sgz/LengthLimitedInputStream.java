/*
 * Wraps another stream and stops after a fixed number of bytes, returning -1 once that many have
 * been consumed, so a decompressor reading one chunk cannot run into the bytes that follow it.
 * Each read method shrinks its request to the bytes left and adds only positive results to the
 * counter, so end of stream (-1) never moves it.
 */
package com.cisco.nm.util.sgz;

import java.io.IOException;
import java.io.InputStream;

/**
       A stream which limits the bytes read.
       This stream is used to read back one chunk.
  */
public class  LengthLimitedInputStream extends InputStream
{
    public LengthLimitedInputStream(InputStream inp, int length)
    {
        _inp = inp;
        _length = length;
    }
    public int read()
    throws IOException
    {
        if (_bytesRead >= _length)
            return -1;
        int value = _inp.read();
        if (value >= 0) // EOF?
            _bytesRead++;
        return value;
    }
    public int read(byte[] buf)
    throws IOException
    {
        if (_bytesRead >= _length)
            return -1;
        // A request that would reach or pass the limit asks only for what is left; e.g. length 10,
        // 8 already read and a 4-byte buffer gives a request for 2.
        if ((_bytesRead + buf.length) >= _length)
        {
            int n = _inp.read(
                buf, 0, _length - _bytesRead);
            if (n > 0)
                _bytesRead += n;
            return n;
        }
        int n = _inp.read(buf);
        if (n > 0)
            _bytesRead += n;
        return n;
    }
    public int read(byte[] buf, int off, int len)
    throws IOException
    {
        if (_bytesRead >= _length)
            return -1;
        if ((_bytesRead + len) >= _length)
        {
            int n = _inp.read(
                buf, off, _length - _bytesRead);
            if (n > 0)
                _bytesRead += n;
            return n;
        }
        int n = _inp.read(buf, off, len);
        if (n > 0)
            _bytesRead += n;
        return n;
    }
    public int available()
    throws IOException
    {
        // Reports the bytes left within the limit, not what the wrapped stream can deliver without
        // blocking.
        return _length - _bytesRead;
    }
    public void close()
    {
        // the underlying stream stays open; only this chunk is marked as consumed.
        _bytesRead = _length;       
    }
    
    private InputStream _inp;
    private int _length;
    private int _bytesRead;
}
