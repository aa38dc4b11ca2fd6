/*
 * Passes reads through to the wrapped input and writes every byte actually returned to a side
 * output, so the output ends up with an exact copy of what the caller consumed. Closing the stream
 * closes both ends.
 */
package com.cisco.nm.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// An input stream that forks its processed data onto a side-channel.

public class ForkingInputStream extends InputStream{

    private InputStream _inp;
    private OutputStream _out;
    
    public ForkingInputStream(InputStream inp, OutputStream out) throws IOException{ _inp = inp; _out = out; }

    public int read() throws IOException{
        int v = _inp.read();
        if( v >= 0 ) _out.write(v);
        return v;
    }//read


    public int read(byte[] buf, int ofs, int len) throws IOException{
        int n = _inp.read(buf, ofs, len);
        // End of stream (-1) writes nothing to the side output.
        if( n >= 0 ) _out.write(buf, ofs, n);
        return n;
    }//read

    public void close() throws IOException{ _inp.close(); _out.close(); }
    
}
