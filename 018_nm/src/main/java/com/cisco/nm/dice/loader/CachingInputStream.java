package com.cisco.nm.dice.loader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

// ---------------- CachingInputStream ----------------
// an InputStream that copies everything read from _inp into
// a '.new' file, which is renamed to the target filename
// when the stream is closed.

class CachingInputStream extends InputStream
{
	private String _filename;
	private File _outF;
	private FileOutputStream _out;
	private InputStream _inp;

	CachingInputStream(String filename, InputStream inp)
		throws IOException
	{
		_filename = filename;
		_outF = new File(filename + ".new");
		_out = new FileOutputStream(_outF);
		_inp = inp;
	}

	public int read() throws IOException
	{
		int value = _inp.read();

		if ((_out != null) && (value >= 0))
		{
			try
			{
				_out.write(value);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				disableCache();
			}
		}

		return value;
	}

	public int read(byte[] buf, int ofs, int len) throws IOException
	{
		int n = SgzReader.readBytes(_inp, buf, ofs, len);

		if ((_out != null) && (n > 0))
		{
			try
			{
				_out.write(buf, ofs, n);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				disableCache();
			}
		}

		return n;
	}

	public void close() throws IOException
	{
		_inp.close();

		if (_out != null)
		try
			{ _out.close(); }
		catch (Exception ex)
			{ ex.printStackTrace(); disableCache(); }

		_outF.renameTo(new File(_filename));
	}

	void write(byte[] buf, int ofs, int len) throws IOException
	{
		if (_out != null)
		{
			try
			{
				_out.write(buf, ofs, len);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				disableCache();
			}
		}
	}

	// stops caching and removes the partially written file.

	private void disableCache()
	{
		try
		{
			if (_out != null)
				_out.close();
		}
		catch (Exception ex)
			{ ex.printStackTrace(); }

		try
		{
			_out = null;
			_outF.delete();
		}
		catch (Exception ex)
			{ ex.printStackTrace(); }
	}
};
