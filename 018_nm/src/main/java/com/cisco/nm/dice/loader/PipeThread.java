/*
 * Starts itself when built and copies its input to its output in 128-byte chunks, flushing each
 * one, until end of stream or any exception.
 */
package com.cisco.nm.dice.loader;

import java.io.InputStream;
import java.io.OutputStream;

class
PipeThread extends Thread
{

private InputStream _in;
private OutputStream _out;

PipeThread(InputStream in, OutputStream out)
{
 _in = in;
 _out = out;
 setName("PipeThread");
 start();
}

public
void run()
{
 byte[] buf = new byte[128];
 try {
  for (int len; (len = _in.read(buf)) >= 0; ) {
   _out.write(buf, 0, len);
   _out.flush();
  }
 } catch (Exception ex) {
 }
}

}
