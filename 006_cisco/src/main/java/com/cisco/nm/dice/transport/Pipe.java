/*
 * Creates a connected pair of streams in which bytes written to _out are read from _in. With
 * Env.tracePipes set, both ends are wrapped in close watchers. As with any Java piped streams, the
 * reader and the writer belong on separate threads.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.dice.Env;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

class Pipe
{

  Pipe() throws IOException {
    PipedInputStream pin = new PipedInputStream();
    _in = pin;
    _out = new PipedOutputStream(pin);
    if (Env.tracePipes) {
      _in = new CloseWatcherInputStream(_in);
      _out = new CloseWatcherOutputStream(_out);
    }
  }

  InputStream _in;
  OutputStream _out;
}
