package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.httpsvc.HttpSvc;
import com.cisco.nm.util.ExceptionReceiverIf;

public
class
HttpRequest
extends
		CliRequest
{
	public
	HttpRequest(ExceptionReceiverIf exr, String cmd)
	{
		super(exr, cmd.toString(), 0);
	}
	
	public
	HttpRequest(ExceptionReceiverIf exr, String cmd, int prio)
	{
		super(exr, cmd, prio);
	}
	
	/**
	 * The request's own CliContext, or else the enabled one, serves only as the progress label. A
	 * CliResponseThread reads the response from the pipe while send writes into it. The write end
	 * is closed even when send throws, and execute returns without waiting for the reader.
	 */
	void
	execute(DeviceContext dc)
	throws 		Exception
	{
		CliContext cc = (_cc != null  ?  _cc : dc.getEnabledCliContext());
		HttpSvc hs = dc.getHttpSvc();
		
		if (_showProgress)
			_requProgress.executing(cc.getVisibleDeviceId()+": "+_cmd);
				
		// create pipe/InputStream
		Pipe p = new Pipe();
		
		// read the response on a separate thread while the command is sent
		Thread rspTh = new CliResponseThread(this, p._in, _responseHandler);
		rspTh.setName("CliResponseThread "+this);
		rspTh.start();
		
		try {
			hs.send(_cmd, p._out);
		}
		finally {
			p._out.close();
		}
		
	}
}
