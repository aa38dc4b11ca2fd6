/*
 * Copies an input stream to an output stream on a thread that the constructor starts at once.
 */
package com.cisco.nm.dice.loader;

import java.io.InputStream;
import java.io.OutputStream;

class PipeThread extends Thread {
  private InputStream _in;
  private OutputStream _out;

  PipeThread( InputStream in, OutputStream out ) {
    _in = in;
    _out = out;
    setName("PipeThread");
    start();
  }

  public void run() {
    byte[] buf = new byte[128];
    try{
      int len;
      // Each chunk of up to 128 bytes is flushed at once; end of stream or any exception ends the
      // copy and leaves both streams open.
      while( (len=_in.read(buf))>=0 ){
        _out.write(buf, 0, len);
        _out.flush();
      }
    } catch(Exception e){
    }
  }
}
