/*
 * Runs a blocking telnet CLI session through the Commons Net telnet client. connect sets timeouts,
 * option handlers and an optional proxy socket factory, opens the connection and keeps the
 * client's streams. read, available and write then use those streams directly, each turning an
 * IOException into a CliException with ERROR_CONNECTION_CLOSED built from the credentials saved by
 * connect. connect must succeed before those three are called, since the streams are null until
 * then.
 */
package com.cisco.nm.pal.cli.transport.telnet;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.transport.CliTransportProvider;
import com.cisco.nm.pal.cli.transport.ProxySocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CliTransportProviderTelnet extends CliTransportProvider {
	private org.apache.commons.net.telnet.TelnetClient tc;
	private OutputStream outputStream;
	private InputStream inputStream;
	private CliCredentials credentials;

	public CliTransportProviderTelnet() {
	}

	@Override
	public void connect(CliCredentials credentials) throws CliException {

		this.credentials = credentials;
		this.tc = new org.apache.commons.net.telnet.TelnetClient(credentials.getTerminalEmulation());
		// With the reader thread off, incoming data and option negotiation are processed only as
		// this class reads from the input stream.
		tc.setReaderThread(false);
		// The long credential values are narrowed to int, since these Commons Net setters take int
		// milliseconds.
		tc.setConnectTimeout((int)credentials.getDeviceConnectionTimeout());
		tc.setDefaultTimeout((int)credentials.getDeviceTimeout());

        org.apache.commons.net.telnet.TerminalTypeOptionHandler ttopt = new org.apache.commons.net.telnet.TerminalTypeOptionHandler(credentials.getTerminalEmulation(), false, false, true, false);
        org.apache.commons.net.telnet.EchoOptionHandler echoopt = new org.apache.commons.net.telnet.EchoOptionHandler(true, true, true, true);
        org.apache.commons.net.telnet.SuppressGAOptionHandler gaopt = new org.apache.commons.net.telnet.SuppressGAOptionHandler(true, true, true, true);

        // A registration failure becomes ERROR_CONNECTION before any socket is opened.
        try {
			tc.addOptionHandler(ttopt);
	        tc.addOptionHandler(echoopt);
	        tc.addOptionHandler(gaopt);
        } catch (Exception ioe) {
			throw credentials.buildException(CliException.CliErrorCode.ERROR_CONNECTION,
					"Error registering telnet option handlers: " + ioe.getMessage(), ioe);
        }
        
        String host = credentials.getHost();
        int port = credentials.getPort();
    	String proxyAddress = credentials.getProxyAddress();
   		int proxyPort =  credentials.getProxyPort();

   		// Only a non-blank proxy address routes the connection through ProxySocketFactory; the
   		// proxy port is used as given.
   		if (proxyAddress != null && proxyAddress.trim().length() > 0) {
    		ProxySocketFactory proxySocketFactory = new ProxySocketFactory(proxyAddress, proxyPort);
    		tc.setSocketFactory(proxySocketFactory);
    	} 

       	// Streams are fetched only after a successful connect; any failure is reported as
       	// ERROR_CONNECTION with host and port in the message.
       	try { tc.connect(host, port);
			outputStream = tc.getOutputStream();
			inputStream = tc.getInputStream();
		} catch (Exception ioe) {
			throw credentials.buildException(CliException.CliErrorCode.ERROR_CONNECTION, "Error connecting to telnet device [Host: "
					+ host + ":" + port + "]" + ioe.getMessage(), ioe, CliCredentials.CLI_LOG_CREDENTIALS, getCliSession());
		}

	}

	@Override
	public boolean isConnected() {
		if (tc == null) 
		{
			return false;
		}
	    return tc.isConnected();
	}

	@Override
	public void disconnect() {
		try {
			if (tc != null) {
				// Errors while disconnecting are swallowed, so callers can always treat the call
				// as finished.
				tc.disconnect();
			}
		} catch (Exception e) {
			// Return gracefully. Nothing can be done here.
		}
	}

	@Override
	public int read(byte[] data, int length) throws CliException {
		try {
			// Fills data from index 0 and returns the stream's count, -1 at end of stream; a read
			// timeout arrives as an IOException and so becomes ERROR_CONNECTION_CLOSED.
			return inputStream.read(data, 0, length);
		} catch (IOException ex) {
			throw credentials.buildException(CliException.CliErrorCode.ERROR_CONNECTION_CLOSED, "Failed to read from device:"
					+ ex.getMessage(), ex);
		}

	}

	@Override
	public int available() throws CliException {
		try {
			return inputStream.available();
		} catch (IOException ex) {
			throw credentials.buildException(CliException.CliErrorCode.ERROR_CONNECTION_CLOSED,
					"Failed to get available from device:" + ex.getMessage(), ex);
		}
	}

	@Override
	public void write(byte[] data) throws CliException {
		try {
			outputStream.write(data);
			// Flushed after every write so the bytes are sent at once rather than held in the
			// stream.
			outputStream.flush();
		} catch (IOException ex) {
			throw credentials.buildException(CliException.CliErrorCode.ERROR_CONNECTION_CLOSED, "Failed to write to device:"
					+ ex.getMessage(), ex);
		}
	}

	@Override
	public String getNewlineSequence() {
		return "\r\n";
	}

}
