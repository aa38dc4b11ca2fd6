package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import com.cisco.nm.lib.cmdsvc.common.StrUtil;
import com.cisco.nm.lib.cmdsvc.telnet.TelnetException;
import com.cisco.nm.lib.cmdsvc.telnet.TelnetTransport;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 * Telnet-backed Session; reads, writes, available and close all go through the TelnetTransport
 * built in connect, so connect must have run first.
 */
public class TelnetSession extends Session
{
  private Socket _socket;
  private TelnetTransport _transport;

  private static final int DEFAULT_PORT = 23;
  private static final int DEFAULT_SO_TIMEOUT = 30000;

  private int _soTimeout = DEFAULT_SO_TIMEOUT;
  private LogWrapper log = LogWrapper.instance(this);

  /**
   * Constructs a TelnetSession object
   */
  public TelnetSession()
  {
    if (Env._trace) log.trace( "Initializing new TelnetSession" );

    // Telnet lines end in CR LF, so this session sets that as its line delimiter.
    NL = "\r\n";

  } // TelnetSession

  /**
   * Opens a socket to the device and logs in through a new TelnetTransport
   *
   * @param   ip
   *          address of the device to connect to
   *
   * @param   port
   *          port to connect to; the default telnet port is used if not positive
   *
   * @param   username
   *          String containing the username we should use to log in with
   *           to this device
   *
   * @param   password
   *          String containing the password we should use to log in with
   *          to this device
   *
   * @param   platform
   *          platform supplying the login prompts
   *
   * @exception   IOException
   *          thrown if there's some kind of matter with the network connection
   */
  public synchronized void connect( InetAddress ip, int port, String username, String password, Platform platform ) throws IOException, CmdSvcException
  {
    if (Env._trace) log.trace("TelnetSession.connect()");

    if (platform == null) {
      if(Env._err) log.error("platform == NULL in TelnetSession.connect()");
      throw new CmdSvcException( "platform == NULL in TelnetSession.connect()" );
    }

    // Zero or a negative port selects 23; for example, port 0 connects to 23.
    port = port>0 ? port : DEFAULT_PORT; // Fall back to the default telnet port

    if (Env._dbg) log.debug("creating a new Socket( ip=="+ip+",port=="+port+" )");

    _socket     = new Socket( ip, port );
    // Applies any value given to setTimeout before connecting, or 30000 ms by default, so a
    // stalled read times out instead of blocking forever.
    _socket.setSoTimeout( _soTimeout );

    if (Env._dbg) log.debug("creating new TelnetTransport()");
    _transport  = new TelnetTransport();

    // Pass the platform's login prompts to the transport
    _transport._userPrompts = platform._userPrompts;
    // Prompts are set before connect below, which receives only the socket and the credentials.
    _transport._passPrompts = platform._passPrompts;

    if (Env._dbg) log.debug("Calling TelnetTransport.connect()");

    try {
      _transport.connect( _socket, username, password );
    } catch (Exception e) {
      if (Env._dbg) log.debug("Caught Exception from TelnetTransport.connect():"+e);
      if (Env._dbg) log.printStackTrace(e);
      try { _socket.close(); } catch (IOException ioE) { if (Env._dbg) log.printStackTrace(ioE); }
      // Any failure during login, checked or unchecked, reaches the caller as a CmdSvcException
      // carrying only the message text.
      throw new CmdSvcException( e.toString() );
    }

    // Runs only after login has succeeded.
    tune();
  }

  public synchronized String rawRead() throws IOException, CmdSvcException
  {
    if (Env._ver) log.verbose("In TelnetSession.rawRead()");

    String out = null;

    try {
      if (Env._ver) log.verbose("Calling _transport.read()");
      out = _transport.read();
      while( available() > 0 ) out += _transport.read();
      if (Env._ver) log.verbose("Returned from _transport.read()");
    } catch( TelnetException e ) {
      log.printStackTrace(e);
      throw new CmdSvcException( e );
    }

    // The raw log gets the exact text returned to the caller, encoded with the platform default
    // charset.
    if( _rawLogStream != null ) _rawLogStream.write( out.getBytes() );

    return out;

  } // rawRead

  public synchronized void rawWrite( String cmd ) throws IOException, CmdSvcException
  {
    if( Env._ver) log.verbose("TelnetSession.write( \""+cmd+"\" )");
    try { _transport.write( cmd ); }
    catch( TelnetException e ) {
      if (Env._err) log.printStackTrace(e);
      throw new CmdSvcException( e );
    }

  } // write  (String)

  public synchronized void rawWrite( byte[] ba ) throws IOException, CmdSvcException
  {
    if( Env._ver) log.verbose("TelnetSession.write( \""+StrUtil.toString( ba )+"\" )");
    try { _transport.write( ba ); }
    catch( TelnetException e ) {
      if (Env._err) log.printStackTrace(e);
      throw new CmdSvcException( e );
    }
  } // write  (byte[])

  public synchronized void rawWrite( byte b ) throws IOException, CmdSvcException
  {
    if( Env._ver) log.verbose("TelnetSession.write( (byte)"+b+" )");
    try { _transport.write( b ); }
    catch( TelnetException e ) {
      if (Env._err) log.printStackTrace(e);
      throw new CmdSvcException( e );
    }

  } // write  (byte)

  /**
   * Closes the session
   *
   * @exception   CmdSvcException
   */
  public synchronized void close() throws CmdSvcException {
    try {
      // Only the transport is closed here; this method does not touch _socket.
      _transport.close();
    } catch (Exception e) {
      e.printStackTrace();
      throw new CmdSvcException( e.toString() );
    }
  } // close

  /**
   * Checks if there are any bytes available on the session.
   *
   * @return  number of available bytes
   */
  public synchronized int available() throws CmdSvcException {

    int avail = 0;
    try {
      avail = _transport.available();
    } catch( IOException ioE ) {
      log.printStackTrace(ioE);
      throw new CmdSvcException(ioE.toString());
    }

    return avail;

  } // available

  public synchronized void setTimeout( long timeout ) throws CmdSvcException {

    if( _socket != null ) {
      try {
        // Milliseconds; 0 makes socket reads wait without limit.
        _socket.setSoTimeout( (int)timeout );
      } catch( SocketException sE ) {
        log.printStackTrace(sE);
        throw new CmdSvcException( sE.toString() );
      }
    }

    // Stored even when there is no socket yet, so that connect applies it to the socket it opens.
    _soTimeout = (int)timeout; // Just in case it gets set before connection

  } // setTimeout

  /**
   * Returns <code>SoTimeout</code> value for underlying socket
   * connection.
   *
   * @exception CmdSvcException if underlying call to getSoTimeout
   *            on the socket throws a <code>SocketException</code>,
   *            or the underlying <code>Socket</code>
   *            object has not been created yet.
   */
  public long getTimeout() throws CmdSvcException {

    int timeout = -1;

    if( _socket != null ) {
      try {
        timeout = _socket.getSoTimeout();
      } catch( SocketException sE ) {
        log.printStackTrace(sE);
        throw new CmdSvcException( sE.toString() );
      }
    } else throw new CmdSvcException( "getSoTimeout() called on a null Socket" );

    return (long)timeout;

  } // getTimeout

  public static void println( Object o ) { System.out.println( o ); }

  /**
   * Standalone check that connects on port 23, sends one command and prints the reply. The Env
   * flags are set after the session is constructed, so they do not govern the constructor's trace
   * call.
   */
  public static void main( String[] args ) throws Exception {

    // Standalone test

    if( args == null || args.length != 5 ) {
      println("Usage: java Test <host> <platform> <username> <password> <\"command string\">");
      return;
    }

    String host     = args[0];
    String platform = args[1];
    String username = args[2];
    String password = args[3];
    String cmd      = args[4];

    InetAddress ip;

    if( host.equals("localhost") ) {
      ip = InetAddress.getLocalHost();
    } else ip = InetAddress.getByName( host );

    TelnetSession ts = new TelnetSession();

    Env._dbg   = true;
    Env._trace = true;
    Env._err   = true;

    ts.connect( ip, DEFAULT_PORT, username, password, Platform.getPlatform(platform) );

    String out = ts.send( cmd );

    println( "ts.send( '"+cmd+"' ):\n{"+out+"}" );

  } // main

}
