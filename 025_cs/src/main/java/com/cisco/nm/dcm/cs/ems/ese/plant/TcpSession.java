/*
 * Opens a TCP client session that announces itself to a server with a three-byte header followed
 * by the session id and argument text, and parses the same frame layout with readStream. start
 * writes and flushes the frame, then hands timing, registration and the start message to
 * TimedSession.start. onTerminating, reached through TimedSession.terminate, shuts the socket's
 * input and closes it. Both onMsg overrides only check that the session is still started and throw
 * otherwise.
 */
package com.cisco.nm.dcm.cs.ems.ese.plant;

import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;

public class TcpSession extends TimedSession
{
	public static class SessionTransport
	{
		/**
		 * Header layout as written by start and read by readStream: byte 0 is the version, byte 1
		 * the session id length, byte 2 the argument length.
		 */
		public static final int	HEAD_LEN=3;

		protected String		sessionId="Unknown", argument="Unknown";
		/**
		 * Holds the header followed by the session id and argument bytes; toString reports
		 * non-initialized until readStream fills it.
		 */
		public byte[]	payload;

		public String getSessionId()
		{
			return	sessionId;
		}

		public String getArgument()
		{
			return	argument;
		}

		public String toString()
		{
			if (payload==null)
			{
				return	"non-initialized";
			}
			return	"sessionId="+sessionId+"argument="+argument+com.cisco.nm.dcm.cs.platform.util.Converter.bytesToString(payload, payload.length);
		}
	}

	public static final byte	MSG_TYPE_STRING=0;
	public static final byte	MSG_TYPE_EVENT=1;

	public static final byte	VERSION_NEON=120;

	private void reading()
	{
	}

	/**
	 * Returns null on success and an error text otherwise; exceptions are caught and turned into
	 * their message rather than thrown.
	 */
	public static String readStream(InputStream is, SessionTransport tr)
	{
		try
		{
			byte[]		head=new byte[SessionTransport.HEAD_LEN];
			int			len=com.cisco.nm.dcm.cs.platform.util.FileUtil.readIs(is, 0, head, 0, SessionTransport.HEAD_LEN);

			if (len!=SessionTransport.HEAD_LEN)
			{
				return	"End of the input stream: header length = "+len;
			}
			if (head[0]!=VERSION_NEON)
			{
				return	"Wrong version";
			}
			// The body length is the sum of the two header lengths, e.g. head[1]=5 and head[2]=3
			// give an 8-byte body after the header.
			len=head[1]+head[2];
			if (len<1)
			{
				return	"Wrong data length: len="+len;
			}
			tr.payload=new byte[len+SessionTransport.HEAD_LEN];
			System.arraycopy(head, 0, tr.payload, 0, SessionTransport.HEAD_LEN);
			len=com.cisco.nm.dcm.cs.platform.util.FileUtil.readIs(is, 0, tr.payload, SessionTransport.HEAD_LEN, len);
			if (len!=tr.payload.length-SessionTransport.HEAD_LEN)
			{
				return	"Reading data error: length = "+(tr.payload.length+SessionTransport.HEAD_LEN)+", read = "+len;
			}
			// The session id is the first head[1] body bytes and the argument the next head[2],
			// decoded with the platform default charset.
			tr.sessionId=new String(tr.payload, SessionTransport.HEAD_LEN, head[1]);
			tr.argument=new String(tr.payload, SessionTransport.HEAD_LEN+head[1], head[2]);

			return	null;
		}
		catch (Exception ex)
		{
			return	ex.getMessage();
		}
	}

	protected Socket socket=null;
	protected boolean perpetual=true;
	protected byte msgType=0;

	public void start(String serverHost, int serverPort, long timeout, String sess, String arg) throws Exception
	{
		if (isStarted())
		{
			return;
		}
		try
		{
			setSessionId(sess);
			socket=new Socket(InetAddress.getByName(serverHost), serverPort);
			// Builds the header that readStream parses: version, then the session id and argument
			// lengths.
			byte[]	head=new byte[TcpSession.SessionTransport.HEAD_LEN];
			head[0]=VERSION_NEON;
			head[1]=(byte)sess.length();
			head[2]=(byte)arg.length();

			socket.getOutputStream().write(head);
			socket.getOutputStream().write(sess.getBytes());
			socket.getOutputStream().write(arg.getBytes());
			socket.getOutputStream().flush();

			// Only after the frame is flushed does the base class set the timer, register the
			// session and report its start.
			super.start(timeout);
			reading();
		}
		catch (Exception ex)
		{
			// On any failure the socket is closed and cleared before the exception is rethrown.
			try
			{
				socket.close();
			}
			catch (Exception ign)
			{
			}
			socket=null;
			throw ex;
		}
	}

	public void onMsg(String msg) throws Exception
	{
		if (!isStarted())
		{
			throw new Exception("The session \""+sessId+"\" has been terminated");
		}
	}

	/**
	 * Each socket step swallows its own error, so the close is still attempted if shutdownInput
	 * fails.
	 */
	public void onTerminating(String cause)
	{
		perpetual=false;
		started=false;
		try
		{
			socket.shutdownInput();
		}
		catch (Exception ign)
		{
		}
		try
		{
			socket.close();
		}
		catch (Exception ign)
		{
		}
	}

	/**
	 * Any value other than MSG_TYPE_STRING or MSG_TYPE_EVENT is ignored and the previous type
	 * kept.
	 */
	public void setMsgType(byte msgType)
	{
		if (msgType==MSG_TYPE_STRING || msgType==MSG_TYPE_EVENT)
		{
			this.msgType=msgType;
		}
	}
	
	public void onMsg(MsgBase eObj) throws Exception
	{
		if (!isStarted())
		{
			throw new Exception("The session \""+sessId+"\" has been terminated");
		}
	}
}
