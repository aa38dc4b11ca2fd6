/*
 * Runs a "show running-config" request through the context's command service and parses the output
 * into command values for a response handler. On the first request for a CLI context, it creates a
 * shared queue and starts a response thread that gives the handler a stream over it. It also
 * starts a reader thread that parses the command output coming through a pipe. The command is then
 * sent with the output written into the pipe, and the raw response is kept on the context. Later
 * requests on the same context reuse the queue and start only a response thread.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.dice.Env;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.Log;

public class ShowRunRequest extends CliRequest
{
  /**
   * Null when built with the one-argument constructor.
   */
  ShowRunResponseHandlerIf _responseHandler;

  ShowRunRequest(ExceptionReceiverIf exr) {
    super(exr, "show running-config", 0);
  }
  
  public ShowRunRequest(ExceptionReceiverIf exr, 
	                    String cmd, int prio, 
	                    ShowRunResponseHandlerIf rh) {
    super(exr, cmd, prio);
    _responseHandler = rh;
  }

  public ShowRunRequest(ExceptionReceiverIf exr, int prio, 
	                    ShowRunResponseHandlerIf rh) {
    super(exr, "show running-config", prio);
    _responseHandler = rh;
  }

  public ShowRunRequest(ExceptionReceiverIf exr,
	                    ShowRunResponseHandlerIf rh) {
    super(exr, "show running-config", 0);
    _responseHandler = rh;
  }

  // package access
  void execute(DeviceContext dc) throws Exception {
	// A context bound to the request overrides the device's enabled CLI context.
	CliContext cc = 
	  _cc != null ? _cc : dc.getEnabledCliContext();

    if (_showProgress)
       _requProgress.executing(cc.getVisibleDeviceId() +": "+_cmd);
	
    // A null cache on the context means no earlier request has fetched and parsed the
    // configuration.
    if (cc._showRunCache == null) {
      try {
        if (Env.traceRequestQueue) Log.println("first 'show run'");
        // instantiate the downstream queue
        cc._showRunCache = new CmdValueQueue();
        
        Thread rspTh = new ShowRunResponseThread(this, 
            new CmdValuesStream(cc._showRunCache), 
            _responseHandler);
        rspTh.setName("ShowRunResponseThread "+this);
        rspTh.start();

        // create a pipe, which connects the command's response data
        // to the parser's reader thread
        Pipe p = new Pipe();
        try {
          Thread rdrTh = new ShowRunReaderThread (this, p._in, 
	    		cc.getCliParserInfo(),
	            cc._showRunCache);
          rdrTh.setName("ShowRunReaderThread1 "+this);
          rdrTh.start();
          
          // A timeout set on the request is used first; otherwise the device-wide show-run timeout
          // applies.
          Response rsp = sendCmd (cc.getCmdSvc(), 
              _transportTimeout != null ? _transportTimeout : 
              dc._showRunTransportTimeout, _cmd, p._out);
          // Closing here signals end of input to the reader thread once the command has finished
          // writing.
          p._out.close();
        
          // Keeps the unparsed output on the context alongside the parsed queue; a null response
          // leaves any earlier value unchanged.
          if (rsp != null)
	        cc._showRunRawResponse = rsp.data;
        } finally {
          // Also closes the pipe when sending throws, so the reader thread still reaches end of
          // input; on success this is a second close.
          if (p != null && p._out != null) {
              System.out.println("Closing ShowRun2 Pipe");
              p._out.close();
          } else {
              System.out.println("ShowRun2 Piipe closed");
          }
        }        
        
      } catch (Exception ex) {
        // Resetting the cache makes the next request fetch again rather than reuse a queue that
        // may be incomplete.
        cc._showRunCache = null;
        throw ex;
      }
    }

    else {
      if (Env.traceRequestQueue) Log.println("reusing cached 'show run'");
     
      // The cached queue from the first request is handed to this request's handler through a new
      // stream, and no command is sent.
      Thread rspTh = new ShowRunResponseThread(this, 
          new CmdValuesStream(cc._showRunCache), 
          _responseHandler);
      rspTh.setName("ShowRunReaderThread2 "+this);
      rspTh.start();
    }
	  
  }
    
}
