/*
 * Implements FTPSession by delegating every operation to one FTPClient created with the session.
 * The broker calls setLogger and then establishSession before handing the object out. After that,
 * command methods forward to the client and rethrow any exception as FTPException, keeping the
 * original as the cause. establishSession reports its outcome as an int: 0 on success, the
 * server's reply code on a refused connection or rejected login, and 1 when an exception escapes.
 */
package com.cisco.nm.xms.xdi.transport.ftp;

import com.oroinc.net.ProtocolCommandEvent;
import com.oroinc.net.ProtocolCommandListener;
import com.oroinc.net.ftp.FTPClient;
import com.oroinc.net.ftp.FTPReply;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

public class FTPSessionImpl implements FTPSession {

	private FTPClient _ftpClient;

	public FTPSessionImpl() {
		_ftpClient = new FTPClient();
	}

	public void setLogger() {
		final PrintCommandListener printer = new PrintCommandListener(
				new PrintWriter(System.out));
		// A wrapper is registered instead of the printer itself so the PASS command can be
		// rewritten before it is printed. Its password never reaches standard output, while other
		// commands and all replies pass through unchanged.
		_ftpClient.addProtocolCommandListener(new ProtocolCommandListener() {
			public void protocolCommandSent(ProtocolCommandEvent event) {
				// The match ignores case, so a lower-case pass is masked too. The new event keeps
				// the source and command and replaces only the message text.
				if ("PASS".equalsIgnoreCase(event.getCommand())) {
					event = new ProtocolCommandEvent(event.getSource(),
							event.getCommand(), "PASS ******\r\n");
				}
				printer.protocolCommandSent(event);
			}

			public void protocolReplyReceived(ProtocolCommandEvent event) {
				printer.protocolReplyReceived(event);
			}
		});
	}

	public int establishSession(String remoteServer, String username,
			String password, int port) {

		try {

			_ftpClient.connect(remoteServer, port);
			// After connection attempt, you should check the reply code to
			// verify
			// success.
			int reply = _ftpClient.getReplyCode();

			// The socket can open while the server's greeting is negative. In that case the
			// connection is dropped and a nonzero code is returned.
			if (!FTPReply.isPositiveCompletion(reply)) {
				_ftpClient.disconnect();
				System.err.println("FTP server refused connection.");
				return _ftpClient.getReplyCode();
			}
			if (!_ftpClient.login(username, password)) {
				// The code is read before logout, because logout sends QUIT and its reply would
				// replace the login failure code.
				reply = _ftpClient.getReplyCode();
				_ftpClient.logout();
				_ftpClient.disconnect();
				System.out.println("Invalid UserName or Password :"
						+ reply);
				return reply;
			}

			// If SYST throws here, the catch turns an otherwise good login into a result of 1 and
			// disconnects.
			System.out.println("Remote system is "
					+ _ftpClient.getSystemName());

		} catch (Exception e) {
			// Disconnects only when the socket is open. A failure inside disconnect is ignored, so
			// the method still returns 1.
			if (_ftpClient.isConnected()) {
				try {
					_ftpClient.disconnect();
				} catch (IOException f) {
					// do nothing
				}
			} else
				System.err.println("Could not connect to server.");

			System.err.println(e.toString());
			// An FTP reply code always has three digits, so 1 cannot clash with one, and callers
			// can tell an exception from a server refusal.
			return 1;
		}
		return 0;

	}

	/**
	 * Every command wrapper below has this shape. ret starts at false or null, the client call
	 * sets it, and any exception, checked or runtime, is rethrown as FTPException with
	 * e.toString() as the message and e as the cause.
	 */
	public boolean abort() throws FTPException {
		boolean ret = false;

		try {
			ret = _ftpClient.abort();
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}

		return ret;
	}

	public boolean appendFile(String remote, InputStream local)
			throws FTPException {
		boolean ret = false;

		try {
			ret = _ftpClient.appendFile(remote, local);
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}

		return ret;
	}

	public boolean changeToParentDirectory() throws FTPException {
		boolean ret = false;
		try {
			ret = _ftpClient.changeToParentDirectory();
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public boolean changeWorkingDirectory(String pathname) throws FTPException {
		boolean ret = false;
		try {
			ret = _ftpClient.changeWorkingDirectory(pathname);
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public boolean deleteFile(String pathname) throws FTPException {
		boolean ret = false;
		try {
			ret = _ftpClient.deleteFile(pathname);
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public void endSession() {
		try {
			// logout runs first so the server gets QUIT. Its failure is swallowed, and disconnect
			// still runs in finally, so the socket is closed even when the control connection is
			// already broken.
			_ftpClient.logout();
		} catch (Exception e) {
		} finally {
			try {
				_ftpClient.disconnect();
			} catch (IOException f) {
			}
		}

	}

	public String getStatus() throws FTPException {
		String ret = null;

		try {
			ret = _ftpClient.getStatus();
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}

		return ret;
	}

	public String getStatus(String pathname) throws FTPException {
		String ret = null;
		try {
			ret = _ftpClient.getStatus(pathname);
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public String getSystemName() throws FTPException {
		String ret = null;
		try {
			ret = _ftpClient.getSystemName();
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public String[] listFileNames() throws FTPException {
		String[] ret = null;
		try {
			ret = _ftpClient.listNames();
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public String[] listFileNames(String pathname) throws FTPException {
		String[] ret = null;
		try {
			ret = _ftpClient.listNames(pathname);
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public boolean makeDirectory(String pathname) throws FTPException {
		boolean ret = false;
		try {
			ret = _ftpClient.makeDirectory(pathname);
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public String printWorkingDirectory() throws FTPException {
		String ret = null;
		try {
			ret = _ftpClient.printWorkingDirectory();
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public boolean removeDirectory(String pathname) throws FTPException {
		boolean ret = false;
		try {
			ret = _ftpClient.removeDirectory(pathname);
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public boolean rename(String from, String to) throws FTPException {
		boolean ret = false;
		try {
			ret = _ftpClient.rename(from, to);
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public boolean retrieveFile(String remote, OutputStream local)
			throws FTPException {
		boolean ret = false;
		try {
			ret = _ftpClient.retrieveFile(remote, local);
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public InputStream retrieveFileStream(String remote) throws FTPException {
		InputStream ret = null;
		try {
			// The client's stream is returned as is, and closing it is left to the caller.
			ret = _ftpClient.retrieveFileStream(remote);
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public boolean sendNoOp() throws FTPException {
		boolean ret = false;
		try {
			ret = _ftpClient.sendNoOp();
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public boolean sendSiteCommand(String arguments) throws FTPException {
		boolean ret = false;
		try {
			ret = _ftpClient.sendSiteCommand(arguments);
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public void setDataTimeout(int timeout) {
		// Only a client setting; nothing is sent to the server, so this cannot throw FTPException.
		_ftpClient.setDataTimeout(timeout);
	}

	public boolean setFileType(int fileType) throws FTPException {
		boolean ret = false;
		try {
			ret = _ftpClient.setFileType(fileType);
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public boolean storeFile(String remote, InputStream local)
			throws FTPException {
		boolean ret = false;
		try {
			ret = _ftpClient.storeFile(remote, local);
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public OutputStream storeFileStream(String remote) throws FTPException {
		OutputStream ret = null;
		try {
			ret = _ftpClient.storeFileStream(remote);
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public boolean structureMount(String pathname) throws FTPException {
		boolean ret = false;
		try {
			ret = _ftpClient.structureMount(pathname);
		} catch (Exception e) {
			throw new FTPException(e.toString(), e);
		}
		return ret;
	}

	public void setRemoteVerificationEnabled(boolean enable) {
		// Client-side only; when on, the client checks that later data connections come from the
		// same host as the control connection.
		_ftpClient.setRemoteVerificationEnabled(enable);
	}

	public boolean isRemoteVerificationEnabled() {
		return _ftpClient.isRemoteVerificationEnabled();
	}

	public int getReplyCode() {
		// Gives the code of the last reply the client saw, including the one behind a false result
		// from a wrapper.
		return _ftpClient.getReplyCode();
	}

	public String getReplyString() {
		return _ftpClient.getReplyString();
	}
}
