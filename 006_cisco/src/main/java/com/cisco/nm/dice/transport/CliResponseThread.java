/*
 * Runs a CLI response handler on its own thread. Any exception from the handler is passed to the
 * request. The rest of the stream is then read and discarded, and finally the request is marked
 * completed.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.dice.Env;
import com.cisco.nm.util.ForkingInputStream;
import com.cisco.nm.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

class CliResponseThread extends ResponseThread {

	InputStream           _in;
	CliResponseHandlerIf  _handler;
	ByteArrayOutputStream _baos;

	CliResponseThread(Request requ, InputStream in, CliResponseHandlerIf handler) {
		super(requ);
		_in = in;
		_handler = handler;
		// When internal exceptions are shown, the input is forked into _baos so the raw response
		// can be printed if the handler fails.
		if (Env.showInternalExceptions)
			try {
				_in = new ForkingInputStream(_in, _baos = new ByteArrayOutputStream());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
	}

	public void run() {
		if (Env.traceThreads)
			Log.println("started: " + getName());
		try {
			// do the hard work
			_handler.accept(_in);
		} catch (Exception ex) {
			if (Env.showInternalExceptions) {
				Log.printStackTrace(ex);
				System.out.println("offending request = " + _requ + "\noffending response:\n" + _baos.toString());
			}
			_requ.receive(ex);
		}
		try {
			// >>> clear input data up to stream end
			while ( _in.read() >= 0 );
			// <<<
		} catch (IOException ex) {
			if (Env.debug)
				Log.printStackTrace(ex);
		} catch (Exception ex) {
			if (Env.showInternalExceptions)
				Log.printStackTrace(ex);
			_requ.receive(ex);
		}
		if (Env.traceThreads)
			Log.println("terminated: " + getName());
		_requ.setCompleted();
	}

}
