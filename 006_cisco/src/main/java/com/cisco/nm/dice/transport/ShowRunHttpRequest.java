/*
 * Runs a "show running-config" request over HTTP and feeds the output through a parser to a
 * response handler. On the first request for a CLI context, it creates a shared queue of parsed
 * command values and starts two threads. A response thread hands the queue to the handler, and a
 * reader thread parses the piped HTTP output into the queue. Later requests on the same context
 * find the queue already set and only start a new response thread over it, sending nothing to the
 * device.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.dice.Env;
import com.cisco.nm.lib.httpsvc.HttpSvc;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.Log;

public class ShowRunHttpRequest extends CliRequest
{
  /**
   * Receives the parsed values; it stays null when the one-argument constructor is used.
   */
  ShowRunResponseHandlerIf _responseHandler;

  ShowRunHttpRequest(ExceptionReceiverIf exr) {
    super(exr, "show running-config", 0);
  }
  
  public ShowRunHttpRequest(ExceptionReceiverIf exr, 
	                    String cmd, int prio, 
	                    ShowRunResponseHandlerIf rh) {
    super(exr, cmd, prio);
    _responseHandler = rh;
  }

  public ShowRunHttpRequest(ExceptionReceiverIf exr, int prio, 
	                    ShowRunResponseHandlerIf rh) {
    super(exr, "show running-config", prio);
    _responseHandler = rh;
  }

  public ShowRunHttpRequest(ExceptionReceiverIf exr,
	                    ShowRunResponseHandlerIf rh) {
    super(exr, "show running-config", 0);
    _responseHandler = rh;
  }

  // package access
  void execute(DeviceContext dc) throws Exception {
	// A context set on the request takes precedence over the device's enabled CLI context.
	CliContext cc = 
	  _cc != null ? _cc : dc.getEnabledCliContext();

    if (_showProgress)
       _requProgress.executing(cc.getVisibleDeviceId() +": "+_cmd);
	
    // The cache on the context decides the path: null means nothing has been fetched or parsed yet
    // for this context.
    if (cc._showRunCache == null) {
      try {
        if (Env.traceRequestQueue) Log.println("first 'show run'");
        // instantiate the downstream queue
        cc._showRunCache = new CmdValueQueue();
        
        // The consumer starts before the producer so the handler is already waiting on the queue
        // when parsed values arrive.
        Thread rspTh = new ShowRunResponseThread(this, 
            new CmdValuesStream(cc._showRunCache), 
            _responseHandler);
        rspTh.setName("Http:ShowRunResponseThread "+this);
        rspTh.start();

        // create a pipe, which connects the command's response data
        // to the parser's reader thread
        Pipe p = new Pipe();
        // The reader parses from the pipe's input end and appends each value to the same queue
        // that the response thread reads.
        Thread rdrTh = new ShowRunReaderThread (this, p._in, 
	    		cc.getCliParserInfo(),
	            cc._showRunCache);
        rdrTh.setName("Http:ShowRunReaderThread1 "+this);
        rdrTh.start();
          
        HttpSvc hs = dc.getHttpSvc();
        try {
          // Blocks while the HTTP output is written into the pipe; the reader thread consumes it
          // at the same time.
          hs.send(_cmd, p._out);
        } finally {
          // Closing the write end, even when send throws, lets the reader thread reach end of
          // input and finish.
          p._out.close();
        }        
        
      } catch (Exception ex) {
        // Clearing the cache means the next request fetches again instead of reusing a queue that
        // may be partly filled; threads already started keep running.
        cc._showRunCache = null;
        throw ex;
      }
    }

    else {
      if (Env.traceRequestQueue) Log.println("reusing cached 'show run'");
     
      // Reuses the queue filled by the first request, with a new stream over it for this request's
      // handler.
      Thread rspTh = new ShowRunResponseThread(this, 
          new CmdValuesStream(cc._showRunCache), 
          _responseHandler);
      rspTh.setName("ShowRunReaderThread2 "+this);
      rspTh.start();
    }
	  
  }
    
}
