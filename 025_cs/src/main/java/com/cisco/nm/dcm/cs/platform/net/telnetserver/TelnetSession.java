package com.cisco.nm.dcm.cs.platform.net.telnetserver;

import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 * This class maintains a telnet session with a specific telnet client.  Each
 * session corresponds to a single socket.  The socket input stream and output
 * stream are wrapped, respectively by a Telnet input stream and a Telnet output
 * stream.  These wrapper streams deal with telnet options by sending telnet
 * commands to the client.  The wrapped streams also deal with the CR/LF
 * (NULL) ambiguity in the Telnet data stream.<br><p>
 */
 
public class TelnetSession {
    /**
     * Telnet command and option bytes are compared against values already widened to 0..255, never
     * against signed bytes.
     */
    public static final String _id = "$Header$";
	// Marker returned for input characters that are swallowed by the
	// telnet protocol handling, followed by the telnet command codes.
	final static int CONSUMED = -1;

	final static int NULL = 0x00;
	final static int LF   = 0x0a;
	final static int CR   = 0x0d;
	
	final static int SE   = 0xf0;
	final static int NOP  = 0xf1;
	final static int MARK = 0xf2;
	final static int BRK  = 0xf3;
	final static int IP   = 0xf4;
	final static int AO   = 0xf5;
	final static int AYT  = 0xf6;
	final static int EC   = 0xf7;
	final static int EL   = 0xf8;
	final static int GA   = 0xf9;
	final static int SB   = 0xfa;
	final static int WILL = 0xfb;
	final static int WONT = 0xfc;
	final static int DO   = 0xfd;
	final static int DONT = 0xfe;
	final static int IAC  = 0xff;
	
	private Logger logger;	
	
	private final static int BINARY_OPT = 0x00;
	private final static int ECHO_OPT   = 0x01;
	private final static int NOGA_OPT   = 0x03;
	private final static int TERMINAL_TYPE_OPT =  0x18;
	
	/**
	 * States of the input parser; each non-data state lasts for exactly one following byte, except
	 * SUBNEG_STATE.
	 */
	private final static int DATA_STATE     = 0x00;
	private final static int IAC_STATE      = 0x01;
	private final static int WILL_STATE     = 0x02;
	private final static int WONT_STATE     = 0x03;	
	private final static int DO_STATE       = 0x04;
	private final static int DONT_STATE     = 0x05;
	private final static int SUBNEG_STATE   = 0x06;
	
	private Socket socket;
	private InputStream socketInput;
	private OutputStream socketOutput;
	/** The TelnetInputStream associated with the Telnet session. */
	private TelnetInputStream input;
	/** The TelnetOutputStream associated with the Telnet session. */
	private OutputStream output;
	
	/** Current state of the Telnet session. */
	private int state = DATA_STATE;
	
	/** Set when the last subnegotiation byte was an IAC that may start IAC SE. */
	private boolean subnegIacSeen = false;
	
	/** This variable indicates if the most recent character read was a CR.  It
	 *  is used to check on NULL/LF handling.  */
	private boolean inCrSeen = false;
	
	/** This variable indicates if the TelnetSession is in Echo mode or not. */	
	private boolean echoing = false;
	
	/**
	 * Last option answered per command kind; a repeat of the same option is not answered again,
	 * which keeps a client that re-sends a request from causing an endless negotiation loop.
	 */
	private int lastDo   = 0;	
	private int lastDont = 0;
	private int lastWill = -1;
	private int lastWont = -1;	
	
	/**
	 * Constructs a new TelnetSession based on a <code>Socket</code>.  The
	 * constructor negotiates some options, and wraps some streams.
	 * @param s is the <code>Socket</code> to be associated with the new 
	 * Telnet session.
	 */
	 
	public TelnetSession (Socket s) {
		// The timeout and keepalive failures are only logged so that a session can still open on a
		// socket that refuses them.
		try {
			logger = Logger.getLogger("/Telnet/Session/" 
			          + Thread.currentThread().getName());
			try {
				s.setSoTimeout(idleSessionTimeout);
			}catch (SocketException ex) {
				logger.info("Error in setting session timeout: " + ex.getMessage());
			}
			try {
				s.setKeepAlive(true);
			}catch (SocketException ex) {
				logger.info("Error in setting session keepalive: " + ex.getMessage());
			}
			this.socket = s;
			this.socketInput = s.getInputStream();
			this.socketOutput = s.getOutputStream();
			
			// Negotiation replies go straight to socketOutput, bypassing TelnetOutputStream, so
			// the IAC bytes are not doubled.
			this.input = new TelnetInputStream(s.getInputStream(), this, 
			                                   logger);
			this.output = new TelnetOutputStream(s.getOutputStream(), this, 
			                                     logger);
	
			// The server offers binary, echo and suppress-go-ahead up front; doState accepts DO
			// for these three without replying.
			sendCommand(WILL, BINARY_OPT);
			sendCommand(WILL, ECHO_OPT);
			sendCommand(WILL, NOGA_OPT);
		} catch (IOException e) {
			// The stream setup and the negotiation writes report no IOException here, so failure
			// surfaces as an unchecked error from the constructor.
			throw new ImpossibleError();
		}
	}

	/**
	 * Returns the terminal type used by the client.
	 * @return The terminal type.
	 */
	public String getTerminalType(){
		return "vt100";
	}

	/**
	 * Closes the session and socket.
	 */
	public void close() {
		try {
			// Flush before close so buffered output reaches the client before the socket goes
			// away; IO errors on close are ignored.
			output.flush();
			output.close();
			socket.close();
		} catch (IOException e) {
		}	
	}

	/**
	 * Returns the InputStream used by the Telnet session.
	 */
	public InputStream getInputStream() {
		return input;
	}

	/**
	 * Returns the OutputStream used by the Telnet session.
	 */
	public OutputStream getOutputStream() {
		return output;
	}

	/**
	 * Flushes any pending output.
	 */
	public void flush() {
		try {
			output.flush();
		} catch (IOException e) {}
	}
	/**
	 * Returns the remote address associated with the session.
	 * @return the remote address associated with the session.
	 */
	 
	public InetAddress getRemoteAddress() {
		InetAddress theAddr = socket.getInetAddress();
	    theAddr.getHostAddress();
	    
		try {
			DatagramSocket tmpSocket = new DatagramSocket();
			tmpSocket.close();
		} catch(SocketException cannotBind) {
			System.out.println("Cannot create datagram socket");
		}
		return socket.getInetAddress();
	}
	
	/**
	 * Echos a character back to the Telnet client.  If the session is not in
	 * echo mode, then the character is ignored.
	 * @param c is the character to be echoed.
	 */
	 
	private void echoChar(int c) {
		try {
			if (echoing) {
				output.write(c);
				output.flush();
			}
		} catch (IOException e) {
			// Echo write errors are dropped; the socket read reports the failure.
		}
	}

	/**
	 * Processes a character read by the TelnetInputStream.
	 * This method will determine what to do with the incoming character
	 * depending on the state.
	 * @param c is the character to be processed.
	 */

	int processInputChar(int c) {
		// Called once per received byte, in order; the state carries across calls, so a command
		// split across two reads is still parsed correctly.
		switch (state) {
			case DATA_STATE: return dataState(c);
			case IAC_STATE: return iacState(c);
			case WILL_STATE: return willState(c);
			case WONT_STATE: return wontState(c);
			case DO_STATE: return doState(c);
			case DONT_STATE: return dontState(c);
			case SUBNEG_STATE: return subnegState(c);
			default: throw new ImpossibleError();
		}
	}	
	
	/**
	 * Processes a character and deal with the data state.
	 * @param c is the character to be processed.
	 */
	 
	private int dataState(int c) {
		// A telnet client sends Return as CR LF or CR NUL; the CR is reported as LF and the LF or
		// NUL after it is swallowed, so one Return yields one LF.
		switch (c) {
			case NULL:
			case LF:
				// If the last char was CR, this must be an LF, so ignore.
				// Perhaps the interpretation of NULL depends on what
				// other options have been enabled.
				if (inCrSeen)
					c = CONSUMED;
				else
					echoChar(c);
				inCrSeen = false;
				break;
			case CR:
				// The echo also goes through TelnetOutputStream, where the CR alone already
				// becomes CR LF and the extra LF is dropped by outCrSeen.
				echoChar(c);
				echoChar(LF);		
				c = LF;
				inCrSeen = true;
				// It is assumed that a CR from the telnet client represents
				// the user pressing the Return (or Enter) key.
				break;
			case IAC:
				c = CONSUMED;
				state = IAC_STATE;
				inCrSeen = false;
				break;
			default:
				echoChar(c);
				inCrSeen = false;
				break;
		}
		return c;
	}
	
	/**
	 * Processes a character and deal with the IAC state.
	 * @param c is the character to be processed.
	 */
	private int iacState(int c) {
		String ayt;
		
		switch (c) {
			// IAC IAC is an escaped data byte 0xff and is returned to the reader as such.
			case IAC:
				echoChar(c);
				state = DATA_STATE;
				break;
			case WILL:
				c = CONSUMED;
				state = WILL_STATE;
				break;
			case WONT:
				c = CONSUMED;
				state = WONT_STATE;
				break;
			case DO:
				c = CONSUMED;
				state = DO_STATE;
				break;
			case DONT:
				c = CONSUMED;
				state = DONT_STATE;
				break;
			case SB:
				c = CONSUMED;
				state = SUBNEG_STATE;
				break;
			case AYT:
				c = CONSUMED;
				state = DATA_STATE;
				try {
					// Are-You-There is answered at once on the raw socket, independent of echo
					// mode.
					ayt = "Yes.";
					socketOutput.write(ayt.getBytes());
				} catch (IOException exc) {
				}
				break;
			default:
				c = CONSUMED;
				state = DATA_STATE;
				break;
		}
		return c;			
	}
	
	/**
	 * Processes a character and deal with the WILL state.
	 * @param c is the character to be processed.
	 */
	 
	private int willState(int c) {
		// Every WILL offer from the client is refused with DONT, except a repeat of the option
		// refused last.
		switch (c) {
			default:
				if (c != lastWill) {
					sendCommand(DONT, c);
					lastWill = c;
				}
				break;					
		}
		c = CONSUMED;
		state = DATA_STATE;
		return c;
	}
	
	/**
	 * Processes a character and deal with the WONT state.
	 * @param c is the character to be processed.
	 */
	 
	private int wontState(int c) {
		switch (c) {
			default:
				if (c != lastWont) {
					sendCommand(DONT, c);
					lastWont = c;
				}
				break;
		}
		c = CONSUMED;
		state = DATA_STATE;
		return c;
	}

	/**
	 * Processes a character and deal with the  DO state.
	 * @param c is the character to be processed.
	 */
	 
	private int doState(int c) {
		// DO for an option the server offered is accepted silently; any other is refused with
		// WONT.
		switch (c) {
			case BINARY_OPT:
			case ECHO_OPT:
			case NOGA_OPT:
				break;	
			default:
				if (c != lastDo) {
					sendCommand(WONT, c);
					lastDo = c;
				}
				break;
		}
		c = CONSUMED;
		state = DATA_STATE;
		return c;
	}
		
	/**
	 * Processes a character and deal with the DONT state.
	 * @param c is the character to be processed.
	 */
	 
	private int dontState(int c) {
		  switch (c) {
			case BINARY_OPT:
			case ECHO_OPT:
			case NOGA_OPT:
				break;
			default:
				if (c != lastDont) {
					sendCommand(WONT, c);
					lastDont = c;
				}
				break;
		}
		c = CONSUMED;
		state = DATA_STATE;
		return c;					
	}

	/**
	 * Processes a character and deal with the sub-negotiation state.
	 * @param c is the character to be processed.
	 */
	 
	private int subnegState(int c) {
		// Subnegotiation content is not parsed: every byte is consumed until IAC SE returns to
		// DATA_STATE.
		if (subnegIacSeen && c == SE)
			state = DATA_STATE;
		subnegIacSeen = !subnegIacSeen && c == IAC;
		return CONSUMED;
	}
	
	/**
	 * Sends a Telnet command to the remote client.
	 * @param command is the command to be sent (WILL, WONT, DO or DONT).
	 * @param opt is the option associated with the command being sent.
	 */
	 
	private void sendCommand(int command, int opt) {
		// Three-byte command IAC, verb, option; write errors are dropped.
		byte commandBytes[] = new byte[3];
		
		try {
			commandBytes[0] = (byte) IAC;
			commandBytes[1] = (byte) command;
			commandBytes[2] = (byte) opt;
			socketOutput.write(commandBytes);
		} catch (IOException e) {
		}
	}

	/**
	 * Sets the Telnet session to Echo mode or not.
	 * @param newEchoing indicates whether or not the Telnet session is in
	 *            Echo mode.
	 */
	public void setEchoing(boolean newEchoing) {
		echoing = newEchoing;		
	}
	
	/**
	 * Indicates whether or not the Telnet session is in Echo mode.
	 * @return <code>true</code> if the session is in Echo mode.
	 */
	public boolean isEchoing() {
		return echoing;
	}

	/**
	 * The TelnetInputStream extends FilterInputStream.  All non-data characters
	 * received from the client are stripped from the incoming data stream.
	 */
	 
	class TelnetInputStream extends FilterInputStream {
		private TelnetSession session;
		private Logger logger;
		
		public TelnetInputStream(InputStream newInput, TelnetSession newSession, Logger telnetlogger) {
			super(newInput);
			session = newSession;
			logger = telnetlogger;
		}
		
		public int read() throws IOException {
			int c;
			
			// Bytes swallowed by the protocol are skipped, so read() blocks until a data byte or
			// end of stream.
			do {
				c = in.read();
				if (c == -1) return -1;
				c = session.processInputChar(c);
			} while (c == CONSUMED);
			return c;
		}
		
		public int read(byte [] b, int off, int len) throws IOException{
			int readCount;
			int oldPos, newPos, maxPos;
			int c;
			
			readCount = in.read(b,off,len);
			if ( readCount < 0 ) {//-1
			    return readCount;
			}
			oldPos = off;
			newPos = off;
			maxPos = off + readCount;
			while (oldPos < maxPos) {
				// Bytes are widened to 0..255 first, otherwise IAC (0xff) would arrive as -1 and
				// match CONSUMED.
				c = session.processInputChar( ( b[oldPos] < 0 ) ? b[oldPos]&0xff : b[oldPos] );
				oldPos++;
				// Data bytes are compacted in place toward off; newPos never passes oldPos, so no
				// unread byte is overwritten.
				if ( c >= 0 ) {
					b[newPos] = (byte) c;
					newPos++;
				}
			}
			// If a read held only protocol bytes, returning 0 would break callers that treat 0 as
			// no progress, so a bell byte is returned instead.
			if ( newPos == off ) {
			    logger.debug("Inserting NOP (len=" + len + ")");
			    // This and the return 1 makes the code support line buffered data
				b[off] = (byte)0x07; // bell -- need something that is valid to return.. can't return 0
				return 1;
			}
			else {
				return (newPos-off);
			}
		}
	}
	
	/**
	 * The TelnetOutputStream extends FilterOutputStream.  A TelnetOutputStream
	 * handles bytes differently depending on their values.  Characters of
	 * interest are listed below:
	 *
	 *		LF CR NULL | CRLF and a standalone LF are written as CRLF to
	 *                   | guarantee that the NULL disambiguation scheme works.
	 *		IAC:       | An IAC is written out as two IACs
	 *		otherwise  | all other characters are written out directly.
	 */
	 
	class TelnetOutputStream extends FilterOutputStream {
		private TelnetSession session;
		private boolean outCrSeen = false;
		private Logger logger;
		
		public TelnetOutputStream(OutputStream newOutput, TelnetSession newSession, Logger telnetlogger) {
			super(newOutput);
			session = newSession;
			logger = telnetlogger;
		}
		
		/**
		 * Outgoing CR and lone LF both become CR LF; an LF right after a CR is dropped, so "\r\n"
		 * is sent as one CR LF, not two.
		 */
		public void write(int b) throws IOException {
			// Read the book on how telnet does it...
			switch (b) {
				case LF:					
					if (!outCrSeen) {
						out.write(CR);
						out.write(LF);
					}		
					outCrSeen = false;
					break;
				case CR:
					out.write(CR);
					out.write(LF);
					outCrSeen = true;
					break;
				case IAC:
					out.write(IAC);
					out.write(IAC);
					outCrSeen = false;
					break;
				default:
					out.write(b);
					outCrSeen = false;
					break;
			}
		}
		public void write(byte [] b, int off, int len) throws IOException {
			int oldPos, curPos, maxPos;
			
			oldPos = off;
			curPos = off;
			maxPos = off + len;
			if (len > 0) {
				while (curPos < maxPos) {
					// Bytes are split around CR, LF and IAC; plain runs go out in one block,
					// special bytes through write(int).
					if ((b[curPos] == CR) || (b[curPos] == LF) || 
					    ((b[curPos] & 0xff) == IAC)) {
						writeSpan(b, oldPos, curPos - 1);
						write(b[curPos] & 0xff);
						curPos ++;
						oldPos = curPos;
					}
					else {
						// Any plain byte ends a CR LF pair, so a later LF gets its own CR.
						outCrSeen = false;
						curPos ++;
					}
				}
				writeSpan(b, oldPos, maxPos - 1);
			}
		}
		
	  /**
	   * Writes b[oldPos..newPos] inclusive; an empty span (oldPos > newPos) writes nothing.
	   */
	  private void writeSpan(byte [] b, int oldPos, int newPos) throws IOException {
			if (oldPos <= newPos)
				out.write(b, oldPos, newPos - oldPos + 1);
		}
	}
   
    /**
     * Socket read timeout in milliseconds; 30 * 60 * 1000 = 1800000. A property value that is not
     * an integer leaves the default.
     */
    public static int idleSessionTimeout = 30 * 60 * 1000; // 30 minutes 
    
    static {
      try{
          String timeout = System.getProperty( "inkra.cli.idleSessionTimeout" );
          if( timeout != null ){
              idleSessionTimeout = Integer.parseInt( timeout );
          }
      }catch( Exception ex ){}
    }
    
}
