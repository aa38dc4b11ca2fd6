/*
 * Feeds configuration text from a caller-supplied stream into the same parse-and-handle pipeline
 * as a device show-run request, with no command sent to the device. It overrides execute but keeps
 * the shared-cache logic. The first request on a context creates the queue and starts both a
 * response thread and a reader thread on the stream. Later requests start only a response thread
 * over the cached queue.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.dice.Env;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.Log;

import java.io.InputStream;

public class ShowRunRequestFromStream
extends ShowRunRequest {
  
  /**
   * The reader thread consumes this stream to its end, so it is spent after one use.
   */
  InputStream _in;

  public ShowRunRequestFromStream(ExceptionReceiverIf exr, InputStream in,
                    int prio, ShowRunResponseHandlerIf rh) { 
    // This label is used as the command text for progress messages and thread names only; it is
    // never sent.
    super(exr, "show run from stream", prio, rh);
    _in = in;
  }
  
  void execute(DeviceContext dc) throws Exception {
	CliContext cc = 
	  _cc != null ? _cc : dc.getEnabledCliContext();

    if (_showProgress)
       _requProgress.executing(cc.getVisibleDeviceId() +": "+_cmd);

    if (cc._showRunCache == null) {
      try {
        if (Env.traceRequestQueue) Log.println("first 'show run from stream'");
        // instantiate the downstream queue
        cc._showRunCache = new CmdValueQueue();
        
        Thread rspTh = new ShowRunResponseThread(this, 
            new CmdValuesStream(cc._showRunCache), 
            _responseHandler);
        rspTh.setName("ShowRunResponseThread "+this);
        rspTh.start();

        // Parses straight from the caller's stream, so no pipe or transport timeout is involved.
        Thread rdrTh = new ShowRunReaderThread (this, _in, 
	    		cc.getCliParserInfo(),
	            cc._showRunCache);
        rdrTh.setName("ShowRunReaderThread1 "+this);
        rdrTh.start();

      } catch (Exception ex) {
        // A failure, such as missing parser info, clears the cache so a later request builds a new
        // queue.
        cc._showRunCache = null;
        throw ex;
      }
    }

    else {
      if (Env.traceRequestQueue) Log.println("reusing cached 'show run'");
     
      // The stream passed to this request is not read on this path; values come from the queue
      // parsed earlier.
      Thread rspTh = new ShowRunResponseThread(this, 
          new CmdValuesStream(cc._showRunCache), 
          _responseHandler);
      rspTh.setName("ShowRunReaderThread2 "+this);
      rspTh.start();
    }
	  
  }
    
}
