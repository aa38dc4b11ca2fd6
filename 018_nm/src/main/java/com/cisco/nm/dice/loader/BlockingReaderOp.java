package com.cisco.nm.dice.loader;

import java.net.URL;

// BlockingReaderOp:
//		a ReaderOp that, once queued, can be waited on to
//		finish.

class BlockingReaderOp extends ReaderOp
{
	private boolean _done;
	private Exception _exc;

	BlockingReaderOp(URL url, SgzReader rdr) throws Exception
	{
		super(url, rdr);
	}

	// methods overridden from ReaderOp:

	synchronized void execute(ReaderThread readerThread)
		throws Exception
	{
		try
		{
			_sgzReader.loadFromStream(_inp, toString());
			_inp.close();
			_sgzReader.loadingCompleted();
		}

		catch (Exception ex)
		{
			_exc = ex;
			try
				{ _inp.close(); }
			catch (Exception closeEx)
				{ }
		}

		_done = true;
		notifyAll();
	}

	// blocks until execute() has finished, then rethrows
	// any exception raised while loading.

	synchronized void waitUntilDone() throws Exception
	{
		while (!_done)
		{
			try
				{ wait(); }
			catch (Exception ex)
				{ ex.printStackTrace(); }
		}

		if (_exc != null)
			throw _exc;
	}
};
