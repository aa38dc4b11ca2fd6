/*
 * Runs command-service sessions over SSH by opening a TCP socket, handing it to an SSHTransport to
 * log in, and routing later shell, read, write and close calls through that transport. connect
 * must succeed first, since it creates the socket and transport those calls use. The read timeout
 * is kept in a field, so a value set before connect is applied when the socket is made. Public
 * instance methods are synchronized on the session, and transport failures are rethrown as
 * CmdSvcException.
 */
package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import com.cisco.nm.lib.cmdsvc.common.StrUtil;
import com.cisco.nm.lib.cmdsvc.ssh1.SSHException;
import com.cisco.nm.lib.cmdsvc.ssh1.SSHTransport;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

public class SSHSession extends Session {

	private Socket _socket;
	private SSHTransport _transport;
	private final static int DEFAULT_PORT = 22;
	private final static int DEFAULT_SO_TIMEOUT = 60*1000;
	/**
	 * Milliseconds applied to the socket in connect; setTimeout updates it so the value carries
	 * over to the next connect.
	 */
	private int _soTimeout = DEFAULT_SO_TIMEOUT;
	private LogWrapper log;

	public SSHSession() {
		super();
		log = LogWrapper.instance(this);
		if(Env._trace)	log.trace("-*- Initializing new SSHSession");
		NL = "\n";
	}

	/** Establishes a TCP socket and negotiates the SSH protocol.
	 * @param ip InetAddress the host to connect to.
	 * @param port int the port to connect to; the default SSH port is used if not positive.
	 * @param username String the username to login with.
	 * @param password String the password to login with.
	 * @param platform Platform the device platform.
	 * @exception IOException
	 * @exception CmdSvcException
	 */
	public synchronized void connect(InetAddress ip, int port, String username, String password
											, Platform platform) throws IOException, CmdSvcException {
		 if(Env._trace)		log.trace("SSHSession.connect()");
		// A null platform is only logged and connect carries on.
		if(platform == null)	if(Env._err)		log.error("***platform == NULL in SSHSession.connect()");
		// Ports of 0 or below, such as -1, fall back to 22.
		port = port > 0 ? port : DEFAULT_PORT;
		if(Env._dbg)	log.debug("  calling new Socket( ip==" + ip + ",port==" + port + " )");
		_socket = new Socket(ip, port);
		// Set before the SSH handshake so reads on this socket, including those during login, give
		// up after the timeout (60 000 ms by default) instead of blocking.
		_socket.setSoTimeout(_soTimeout);
		if(Env._dbg)	log.debug("  calling new SSHTransport()");
		_transport = new SSHTransport();
		if(Env._dbg)	log.debug("  calling SSHTransport.connect()");
		try {
			_transport.connect(_socket, username, password);
		} catch(Exception e) {
			if(Env._dbg)	log.printStackTrace(e);
			// Closes the socket opened above so a failed login leaves no open connection; a close
			// error is only logged and the original cause is what gets rethrown.
			try {
				_socket.close();
			} catch(IOException closeE) {
				if(Env._dbg)	log.printStackTrace(closeE);
			}
			throw new CmdSvcException(e);
		}
	}

	/**
	 * Returns the text the transport gives back on opening a shell; _transport is set only by
	 * connect.
	 */
	public synchronized String requestShell() throws CmdSvcException {
		if(Env._trace)	log.trace();
		try {
			String out = _transport.requestShell();
			return out;
		} catch (Exception e) {
			if(Env._err)	log.printStackTrace(e);
			throw new CmdSvcException(e);
		}
	}

	/**
	 * Applies the value to the live socket if one exists, then records it unless the socket
	 * rejected it, so a call made before connect takes effect at the next connect.
	 */
	public synchronized void setTimeout(long millis) throws CmdSvcException {
		if(Env._dbg)	log.debug("setTimeout( " + millis + " )");
		if(_socket != null) {
			try {
				_socket.setSoTimeout((int)millis);
			} catch(SocketException sE) {
				log.printStackTrace(sE);
				throw new CmdSvcException(sE.toString());
			}
		}
		_soTimeout = (int)millis;
	}

	/**
	 * Reports the live socket's timeout rather than the stored field, and throws when no socket
	 * exists yet.
	 */
	public synchronized long getTimeout() throws CmdSvcException {
		if(Env._dbg)		log.debug("getSoTimeout()");
		int timeout = -1;
		if(_socket != null) {
			try {
				timeout = _socket.getSoTimeout();
			} catch(SocketException sE) {
				log.printStackTrace(sE);
				throw new CmdSvcException(sE.toString());
			}
			return (long) timeout;
		} else {
			throw new CmdSvcException("getSoTimeout() called on a null Socket");
		}
	}

	public synchronized void close() throws CmdSvcException {
		try {
			_transport.close();
		} catch(Exception e) {
			e.printStackTrace();
			throw new CmdSvcException(e.toString());
		}
	}

	public synchronized int available() throws CmdSvcException {
		int avail = 0;
		try {
			avail = _transport.available();
		} catch (IOException ioE) {
			log.printStackTrace(ioE);
			throw new CmdSvcException(ioE.toString());
		}
		return avail;
	}

	/**
	 * Returns null when the first transport read yields null; otherwise the bytes are decoded with
	 * the platform default charset.
	 */
	public synchronized String rawRead() throws IOException, CmdSvcException {
		String out = new String();
			try {
				if(Env._ver)		log.verbose("Calling _transport.read()");
				byte[] bytes = _transport.read();
				if(bytes == null)	return null;
				out = new String(bytes);
				// keep reading while the transport reports more data available
				while(available() > 0)
					out = out.concat(new String(_transport.read()));
				if(Env._ver)		log.verbose("Returned from _transport.read()");
			} catch (SSHException e) {
				if(Env._err)	log.printStackTrace(e);
				throw new CmdSvcException(e);
			}

		// A copy of everything read goes to the raw log stream when one is set.
		if(_rawLogStream != null)	_rawLogStream.write( out.getBytes() );

		return out;
	}

	/**
	 * Each rawWrite overload logs the data at verbose level, hands it to the transport and wraps
	 * SSHException in CmdSvcException.
	 */
	public synchronized void rawWrite(String cmd) throws IOException, CmdSvcException {
		if(Env._ver)	log.verbose("SSHSession.write( \"" + cmd +  "\" )");
		try {
			_transport.write(cmd);
		} catch (SSHException e) {
			if(Env._err)	log.printStackTrace(e);
			throw new CmdSvcException(e);
		}
	}

	public synchronized void rawWrite(byte[] ba) throws IOException, CmdSvcException {
		if(Env._ver)	log.verbose("SSHSession.write( \"" + StrUtil.toString(ba) + "\" )");
		try {
			_transport.write(ba);
		} catch (SSHException e) {
			if(Env._err)	log.printStackTrace(e);
			throw new CmdSvcException(e);
		}
	}

	public synchronized void rawWrite(byte b) throws IOException, CmdSvcException {
		if(Env._ver)	log.verbose("SSHSession.write( \"" + StrUtil.toString(b) + "\" )");
		try {
			_transport.write(b);
		} catch (SSHException e) {
			if(Env._err)	log.printStackTrace(e);
			throw new CmdSvcException(e);
		}
	}

	public static void println(Object o) {
		System.out.println(o);
	}
	/**
	 * Connects with debug, trace and error logging on and prints the output of one command sent
	 * through the inherited send.
	 */
	public static void main(String[] args) throws Exception {
		SSHSession ssh = new SSHSession();
		Env._dbg = true;
		Env._trace = true;
		Env._err = true;
		InetAddress ip = InetAddress.getByName("172.20.28.37");
		ssh.connect(ip, 22, "USERNAME", "PASSWORD", Platform.IOS);
		String out = ssh.send("sh version");
		println("ssh.send( 'sh version' ):\n{" + out + "}");
	}
}
