package com.cisco.nm.dice.loader;

import com.cisco.nm.util.Str;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.Hashtable;
import java.util.StringTokenizer;

// ---------------- Httpd ----------------
// a small HTTP server on a local port. It serves the entries of
// the .sgz file represented by _sgzReader, passes absolute GET
// URLs through, and handles the exec-control requests
// XARGS, XEXEC, XSDOC, XGETXSTAT and XSETXSTAT.

public class Httpd extends Thread
{
	static final boolean DEBUG = false;

	SgzReader _sgzReader;
	ServerSocket _socket;
	String _localhostAddress;

	int _threadCount = 0;

	static final int MAX_THREAD_COUNT = 5;
	static final String SERVER_VERSION = "SGZHTTPD 1.0";

	Httpd(SgzReader sgzReader) throws IOException
	{
		_sgzReader = sgzReader;
		_socket = new ServerSocket(0);
		_localhostAddress = "127.0.0.1";
		start();
	}

	void kill()
	{
		try
			{ _socket.close(); }
		catch (Exception ex)
			{ ex.printStackTrace(); }
	}

	public void run()
	{
		try
		{
			while (true)
			{
				final Socket isock = _socket.accept();

				String remoteAddress = isock.getInetAddress().getHostAddress();

				if (!remoteAddress.equals(_localhostAddress))
				{
					isock.close();
					continue;
				}

				boolean busy;
				synchronized (this)
				{
					busy = _threadCount >= MAX_THREAD_COUNT;
					if (!busy)
						_threadCount++;
				}

				if (busy)
				{
					OutputStream os = isock.getOutputStream();
					os.write(("HTTP/1.0 503 Service unavailable\r\n" +
						"Server: " + SERVER_VERSION + "\r\n" +
						"Connection: close\r\n\r\n" +
						"Server overloaded. Plase try again later.\r\n").getBytes());

					os.close();
					isock.close();
					continue;
				}

				new Thread("Httpd")
				{
					public void run()
					{
						handleRequest(isock);

						synchronized (Httpd.this)
							{ _threadCount--; }
					}
				}.start();
			}
		}
		catch (Exception ex)
			{ return; }
	}

	void send(OutputStream os, String s) throws Exception
	{
		System.out.println("sending " + Str.quoted(s));
		os.write(s.getBytes());
		os.flush();
	}

	void handleRequest(Socket dnSock)
	{
		try
		{
			final InputStream dnInp = dnSock.getInputStream();
			BufferedReader rdr = new BufferedReader(
				new InputStreamReader(dnInp));

			// read request lines until an empty line ends the header:
			String name = null;
			while (true)
			{
				String s = rdr.readLine();
				if ((s == null) || (s.length() < 1))
					break;

				int p;
				if (s.startsWith("GET /") && (p = s.lastIndexOf(" HTTP/")) > -1)
				{
					if (Loader._Verbose)
					{
						_sgzReader._ctx.println(
							"Httpd: " + s);
					}
					name = s.substring(5, p);
				}

				// absolute URL: pass the upstream content through.

				else if (((s.startsWith("GET http://")
						|| (s.startsWith("GET https://")))
					&& (p = s.lastIndexOf(" HTTP/")) > -1))
				{
					URL url = new URL(s.substring(4, p));

					SgzApplet.toFront();

					InputStream upInp =
						url.openConnection().getInputStream();

					pumpThrough(upInp, dnSock.getOutputStream());
					dnSock.close();
					upInp.close();
					return;

				}

				// BEGIN high-level exec interface: ---------------
				//

				else if (s.startsWith("XARGS "))
				{	StringTokenizer st = new StringTokenizer(s, " ");
					st.nextToken(); // skip
					String sgzTarget = st.nextToken();
					int port = Integer.parseInt(st.nextToken());

					LoaderHandle lh
						= (LoaderHandle)JPClassLoader.executor().
							_loaderHandleTab.get(sgzTarget);

					// enroll the port:
					lh._loadeePort = port;

					OutputStream dnOut = dnSock.getOutputStream();
					dnOut.write(
						(Str.ecmaMarshalled(lh._args) + "\r\n").
							getBytes());

					dnOut.flush();
					dnSock.close();
					lh._args = null;
					return;
				}

				else if (s.startsWith("XEXEC "))
				{
					StringTokenizer st = new StringTokenizer(s, " ");
					st.nextToken(); // skip
					String sgzTarget = st.nextToken();
					String xargs = st.nextToken();
					JPClassLoader.executor().exec(sgzTarget,
						Str.ecmaUnmarshalled(xargs));

					OutputStream dnOut = dnSock.getOutputStream();
					dnOut.write("OK\r\n".getBytes());
					dnOut.flush();
					dnSock.close();
					return;
				}

				else if (s.startsWith("XSDOC "))
				{
					StringTokenizer st = new StringTokenizer(s, " ");
					st.nextToken(); // skip
					String url = Str.ecmaUnescaped(st.nextToken());
					String target = "_blank";
					if (st.hasMoreTokens())
					{
						target = Str.ecmaUnescaped(st.nextToken());
					}
					String rsp = "OK";
					try
					{
						Loader._MainLoader.getAppletContext().
							showDocument(new URL(url), target);
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
						rsp = "ERROR";
					}

					OutputStream dnOut = dnSock.getOutputStream();
					dnOut.write((rsp + "\r\n").getBytes());
					dnOut.flush();
					dnSock.close();
					return;
				}

				else if (s.startsWith("XGETXSTAT "))
				{
					StringTokenizer st = new StringTokenizer(s, " ");
					st.nextToken(); // skip...
					String sgzTarget = Str.ecmaUnescaped(st.nextToken());
					int execStatus = 0;
					try
					{
						LoaderHandle lh = (LoaderHandle)JPClassLoader.
						executor()._loaderHandleTab.get(sgzTarget);
						if (lh != null)
							execStatus = lh._execStatus;
					}
					catch (Exception ex)
						{ ex.printStackTrace(); }

					OutputStream dnOut = dnSock.getOutputStream();
					dnOut.write((execStatus + "\r\n").getBytes());
					dnOut.flush();
					dnSock.close();
					return;
				}

				else if (s.startsWith("XSETXSTAT "))
				{
					StringTokenizer st = new StringTokenizer(s, " ");
					st.nextToken(); // skip...
					String sgzTarget = Str.ecmaUnescaped(st.nextToken());
					int execStatus = Integer.parseInt(st.nextToken());
					String rsp = "OK";
					try
					{
						LoaderHandle lh = (LoaderHandle)JPClassLoader.
						executor()._loaderHandleTab.get(sgzTarget);
						if (lh != null)
							lh._execStatus = execStatus;
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
						rsp = "ERROR";
					}

					OutputStream dnOut = dnSock.getOutputStream();
					dnOut.write((rsp + "\r\n").getBytes());
					dnOut.flush();
					dnSock.close();
					return;
				}

				// END: dispatcher -------------------------

			}

			if (name != null)
			{
				int p = name.indexOf('?');
				if (p > -1)
					name = name.substring(0, p);

				byte[] data = _sgzReader.getEntryBytes(name);

				if (data == null)
					_sgzReader._ctx.println("Httpd: no such entry " + name);

				OutputStream dnOut = dnSock.getOutputStream();
				dnOut.write((
					"HTTP/1.0 200 OK\r\n" +
					"Server: " + SERVER_VERSION + "\r\n" +
					"Content-Type: " + getContentType(name) + "\r\n" +
					"Content-Length: " + data.length + "\r\n" +
					"Connection: Keep-Alive\r\n\r\n").getBytes());

				dnOut.write(data);
				dnOut.flush();
			}

			dnSock.close();
		}
		catch (Exception ex)
		{
			try
			{
				OutputStream os = dnSock.getOutputStream();
				os.write(("HTTP/1.0 404 Not Found\r\n" +
					"Server: " + SERVER_VERSION + "\r\n" +
					"Connection: close\r\n\r\n").getBytes());
				os.close();
				dnSock.close();
			}
			catch (Exception eex)
				{ eex.printStackTrace(); }
		}
	}

	static void pumpThrough(InputStream inp, OutputStream out)
	{
		int len;
		byte[] buf = new byte[4096];

		try
		{
			while ((len = inp.read(buf)) >= 0)
				out.write(buf, 0, len);
		}
		catch (Exception ex)
			{ /* ignored */ }
	}

	// _______________ content-type mappings

	private final static Hashtable _ContentTypeMap
		= new Hashtable();

	static
	{
		_ContentTypeMap.put("class", "application/octet-stream");
		_ContentTypeMap.put("css", "text/css");
		_ContentTypeMap.put("gif", "image/gif");
		_ContentTypeMap.put("htm", "text/html");
		_ContentTypeMap.put("html", "text/html");
		_ContentTypeMap.put("jpg", "image/jpeg");
	}

	private String getContentType(String name)
	{
		int p;
		if ((p = name.lastIndexOf('.')) > -1)
		{
			Object o;
			if ((o = _ContentTypeMap.get(name.substring(p + 1))) != null)
				return (String)o;
		}

		return "application/octet-stream";
	}
};
