/*
 * Parses running-config text from an input stream on its own thread and appends each parsed
 * command value to a shared queue. It registers itself as the parser's filter, so every value the
 * parser produces passes through accept. When parsing ends, whether normally or by exception, it
 * marks the queue finished and reads the rest of the stream to its end. Exceptions are passed to
 * the receiver rather than thrown.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.dice.Env;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigParser;
import com.cisco.nm.xms.cliparser.FilterIf;

import java.io.InputStream;

class ShowRunReaderThread
extends Thread implements FilterIf {
  
  private ExceptionReceiverIf _exr;     
  private ConfigParser _parser;
  private InputStream _in;
  private CmdValueQueue _queue;
  
  /**
   * Fails before any parser is built when no parser info is supplied; the parser takes the IOS
   * version and grammar directory from it.
   */
  ShowRunReaderThread (ExceptionReceiverIf exr, InputStream in, 
	CliParserInfo cpi, CmdValueQueue queue) throws Exception {
    _exr = exr;
    _in = in;
    if (cpi == null)
      throw new Exception ("CliParserInfo is null");
    
    _parser = new ConfigParser (
        cpi._iosVersion,
        null,
        cpi._grammarDir
        );        
    _parser.setListener(this);
    _queue = queue;
  }

  public void run() {
    if (Env.traceThreads)
      Log.println("started: "+getName());

    try {
      _parser.getConfigValues(_in);
    } catch (Exception ex) {
      if (Env.showInternalExceptions)
        Log.printStackTrace(ex);
      _exr.receive(ex);
    }

    // Runs even after a parse failure, so readers of the queue are told no more values will come
    // instead of waiting indefinitely.
    _queue.eof();

    // Consumes whatever input the parser left unread, so a writer feeding this stream is not left
    // blocked.
    try {
      // drain pipe
      while (_in.read() >= 0)
	;
    } catch (Exception ex) {
      if (Env.showInternalExceptions)
        Log.printStackTrace(ex);
      _exr.receive(ex);
    }

    if (Env.traceThreads)
      Log.println("terminated: "+getName());
  }

  /**
   * Returning true for every value means the filter never rejects one; all of them are queued in
   * parser order.
   */
  public boolean accept(CmdValues cv) {
    _queue.app(cv);
    return true;
  }
}
