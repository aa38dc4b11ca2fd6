/*
 * Wraps an input stream so that every byte read through it is also written to a second output
 * stream, producing a copy of exactly what the reader consumes. Closing it closes both streams.
 */
package com.cisco.nm.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
  public class ForkingInputStream extends java.io.InputStream


 ***/
public class ForkingInputStream extends java.io.InputStream {

    private InputStream  _inp;
    private OutputStream _out;

    public ForkingInputStream(InputStream pInput, OutputStream pOutput)
                                                        throws IOException {
        _inp = pInput;
        _out = pOutput;
    }//ctor

    /**
      @see          InputStream#read()
     **/
    public int read() throws IOException {
        // A negative result means end of stream, so nothing is copied then.
        int v = _inp.read();
        if (v >= 0){
            _out.write(v);
        }//if
        return v;
    }//read()


    /**
      @see          InputStream#read(byte[], int, int)
     **/
    public int read(byte[] pBuf, int pOfs, int pLen) throws IOException {
        int n = _inp.read(pBuf, pOfs, pLen);
        if (n >= 0){
            // Copies only the n bytes actually read, from the same offset, not the full requested
            // length.
            _out.write(pBuf, pOfs, n);
        }//if
        return n;
    }//read()

    /**
      @see          InputStream#close()
     **/
    public void close() throws IOException {
        _inp.close();
        _out.close();
    }//close()


}//class
