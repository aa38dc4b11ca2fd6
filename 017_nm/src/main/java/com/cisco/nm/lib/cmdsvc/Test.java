/*
 * Command-line driver for one device: it reads seven arguments, puts login and enable credentials
 * into a SimpleRepository, builds a CmdSvc through CmdSvcFactory and connects by device id. It
 * then sets a 5000 ms transport timeout, sends "show version" and closes. The order matters:
 * logger type, repository and debug flags are all set before connect, and timings are printed
 * along the way.
 */
package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.lib.cmdsvc.common.DiceLog;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;

public class Test
{
  public static void main( String[] args ) throws Exception
  {
    String loginUser;
    String loginPass;
    String enablePass;
    String protocol;
    String platform;
    int port;

    // Any count other than seven prints usage and returns before any lookup or network work. The
    // arguments are read out of order: indices 2 and 3 are protocol and platform, and 4 to 6 are
    // the credentials.
    if ( args.length != 7 ) {
      println("Usage: java com.cisco.nm.lib.cmdsvc.Test [ip] [port] [telnet|ssh] [ios|catos] [username] [login pass] [enable pass]"); 
      return;
    }
   
    // Loggers obtained after this call through LogWrapper.instance come from DiceLog; any obtained
    // earlier keep the default DefaultLog type.
    LogWrapper.setLogType(new DiceLog());

    // The total time starts here, so it includes the host name lookup and the repository setup.
    long time1 = System.currentTimeMillis();

    InetAddress ip = InetAddress.getByName( args[0] );
    // Integer.parseInt throws NumberFormatException on a non-numeric port, which ends main.
    port       = Integer.parseInt( args[1] );

    loginUser  = args[4];
    loginPass  = args[5];
    enablePass = args[6];

    protocol   = args[2];
    platform   = args[3];

    println( "\n*************************************" );
    println(   "*   BEGIN SINGLE THREAD TESTING...  *" );
    println(   "*************************************\n" );


    //----------------------------------------------------------------------------------
    // Register username and password DAAs for the device under test...

    // Add DAA(s)
    String deviceId = ip.toString();
    // All three device credentials are keyed by deviceId, the same string later passed to connect,
    // so lookups by that id find them.
    DAA loginUserDAA = new DAA( deviceId, DAAType.PRIMARY_USERNAME, loginUser );
    DAA loginPassDAA = new DAA( deviceId, DAAType.PRIMARY_PASSWORD, loginPass );
    DAA enablePassDAA = new DAA( deviceId, DAAType.ENABLE_PASSWORD, enablePass );  

    // Two more fixed ids, FWSM and SSL, get their own credential sets in the same repository
    // beside the device under test.
    String fwsmId = "FWSM";
    DAA fwsmLoginPassDAA = new DAA( fwsmId, DAAType.PRIMARY_PASSWORD, "<FWSM_LOGIN_PASSWORD>" );
    DAA fwsmEnablePassDAA = new DAA( fwsmId, DAAType.ENABLE_PASSWORD, "" ); 

    String sslId = "SSL";
    DAA sslLoginUserDAA = new DAA( sslId, DAAType.PRIMARY_USERNAME, "lab" );
    DAA sslLoginPassDAA = new DAA( sslId, DAAType.PRIMARY_PASSWORD, "<SSL_LOGIN_PASSWORD>" );
    DAA sslEnablePassDAA = new DAA( sslId, DAAType.ENABLE_PASSWORD, "<SSL_ENABLE_PASSWORD>" );

    SimpleRepository repository = new SimpleRepository();

    repository.setAttr( deviceId, loginUserDAA );
    repository.setAttr( deviceId, loginPassDAA );
    repository.setAttr( deviceId, enablePassDAA );

    repository.setAttr( fwsmId, fwsmLoginPassDAA );
    repository.setAttr( fwsmId, fwsmEnablePassDAA );

    repository.setAttr( sslId, sslLoginUserDAA );
    repository.setAttr( sslId, sslLoginPassDAA );
    repository.setAttr( sslId, sslEnablePassDAA );

    //----------------------------------------------------------------------------------

    CmdSvc cmdsvc = CmdSvcFactory.create( protocol, ip, port, platform );

    // connect gets only the device id, not the credentials, so the repository has to be set before
    // connect runs.
    cmdsvc.setDAARepository( repository );

    cmdsvc.setRawLogStream( System.out );

    // These flags gate trace, debug and error output, so setting them here logs the connect but
    // not the factory call.
    Env._dbg = true;
    Env._trace = true;
    Env._err = true;

    long then = System.currentTimeMillis();

    cmdsvc.connect( deviceId );

    // Called after connect. For a TelnetSession this sets the live socket's SoTimeout, while the
    // connect itself ran under the 30000 ms default.
    cmdsvc.setTransportTimeout( 5000L );

    long now = System.currentTimeMillis();

    // Test CmdSvc
    println( "\n-------------------------------------" );
    // then and now bracket both connect and the setTimeout call, so this figure includes both.
    println( "| Time in milliseconds to connect: "+(now-then) );
    println( "-------------------------------------\n" );

    cmdsvc.send( "show version" );

    cmdsvc.close();

    println( "\n*************************************" );
    println(   "*    ...END SINGLE THREAD TESTING   *" );
    println(   "*************************************\n" );

    println();

    long time2 = System.currentTimeMillis();

    // This spans from just after setLogType to the end: lookup, connect, send and close.
    println( "Total time taken by Test: "+(time2-time1)+" ms." );

  } // main

  String getInput() throws Exception {
    BufferedReader stdin = new BufferedReader( new InputStreamReader( System.in ) );
    // Reads one trimmed line, then throws away whatever System.in still reports as available so
    // leftover typed bytes don't feed a later read.
    String in = stdin.readLine().trim();
    while( System.in.available() > 0 ) System.in.read();
    return in;
  }

  public static void println( Object o ) { System.out.println( o ); }
  public static void println() { System.out.println(); }
  public static void print( Object o ) { System.out.print( o ); }
  /**
   * Unlike println, this writes to standard error with an "ERROR: " prefix.
   */
  public static void printerr( Object o ) { System.err.println("ERROR: "+o); }

}
