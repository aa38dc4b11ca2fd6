/*
 * Runs a telnet CLI server on one port and hands each arriving client to a Runnable made by a
 * factory that is looked up by port in a static registry shared by all instances. The constructor
 * installs a placeholder factory for its port unless one is already registered, and
 * setSessionFactory replaces it. Each session runs on its own handler thread, which writes an
 * optional banner, runs the factory's session to completion and then closes the session. start and
 * stop wrap the underlying server and report to the user log with numeric message codes.
 */
package com.cisco.nm.dcm.cs.platform.net.telnetserver.cli;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.UserLoggingService;
import com.cisco.nm.dcm.cs.platform.net.telnetserver.SessionArrivalEvent;
import com.cisco.nm.dcm.cs.platform.net.telnetserver.SessionArrivalListener;
import com.cisco.nm.dcm.cs.platform.net.telnetserver.TelnetServer;
import com.cisco.nm.dcm.cs.platform.net.telnetserver.TelnetSession;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CliTelnetServer implements SessionArrivalListener {
    private final static String SERVER_APP_NAME = "CliServer";
    private final static String SERVER_NAME = "telnet";
    private TelnetServer server;
    private String name;
    private Properties systemProperties;
    
    private Logger logger;
    private UserLoggingService userLogger;
    
    int serverPort;
    
    /**
     * Puts come from setSessionFactory and constructors while handler threads read the map, hence
     * the synchronized wrapper. Entries are keyed by port and never removed here, so servers on
     * the same port share one factory.
     */
    public static Map<Integer,SessionFactory> map = 
        Collections.synchronizedMap(new HashMap<Integer,SessionFactory>());

    /**
     * Overwrites any entry, including the placeholder. The change reaches sessions that start
     * afterwards, because the handler looks the factory up at session start.
     */
    public static void setSessionFactory(int port, SessionFactory factory) {
        map.put(port,factory);
    }

    public CliTelnetServer( String name, Properties prop, int port ) {
        this.name = name;
        this.serverPort = port;
        server = new TelnetServer();
        this.systemProperties = prop;
        
        logger = Logger.getLogger( SERVER_APP_NAME );
        userLogger = Logger.getUserLogger( SERVER_APP_NAME );
        
        if ( logger.isLogEnabled(Level.Info) ){
            logger.info("Started " + name + " server on port " + port);
        }
        
        // A failed port change is only printed. The constructor still adds the listener and the
        // placeholder factory, and serverPort keeps the requested value.
        try {
            server.setPort(port);
        }catch(IOException ex){
            System.out.println("CliTelnetServer: bad port (" + port + ") " + ex.getMessage());
        }
        server.addSessionArrivalListener(this);
        // This check keeps a factory registered before construction instead of replacing it with
        // the placeholder.
        if ( map.get( port ) == null ){
            SessionFactory factory = new NullSessionFactory();
            map.put(port, factory );
        }
    }
    
    public static void main( String args[] )throws IOException,InterruptedException {
        System.setProperty( "log.handlerCount", "1" );
        System.setProperty( "log.handlerType.1", "console" );
        System.setProperty("user.timezone","GMT");
        CliTelnetServer cliServer = new CliTelnetServer( "nse1", null, 9000 );
        cliServer.test();
        cliServer.stop();
        
        // Added to test the setting of telnet port at run-time
        CliTelnetServer.test2();

        System.out.println( "finito" );
    }
    
    public void test() {
        try {
            System.out.println("Starting server.");
            start();

            System.out.println("Stopping server.");
            stop();
            System.out.println("Restarting server.");
            start();
            
            System.out.println("Waiting for sessions.");
        }catch (IOException e) {
            System.out.println("Couldn't start/stop server: " + e.getMessage() );
        }
    }
    
    // test setting of telnet port at run-time
    public static void test2()throws IOException,InterruptedException {
    
        CliTelnetServer svr = new CliTelnetServer( "nse1", null, 2300 );
        svr.start();

        // Each pass moves the server up one port and waits ten seconds. Starting from 2300, ten
        // passes end on 2310 after about a hundred seconds.
        for(int i = 0; i < 10; i++)
        {
            // get port #
            int port = svr.getPort();
            port++;
            
            // set a new port
            System.out.println("Setting port " + port);
            svr.setPort(port);
            
            System.out.println("Current port: " + svr.getPort());      
            Thread.sleep(10000);
        }
    }

    public void start() throws IOException{
        
        try{
            server.startServer();
            
        }catch(IOException ex){
            // On failure the error goes to both logs, with the server name and port in the user
            // message, and the exception is rethrown. Only a successful start logs message 100.
            logger.error("Unable to start the telnet server: "+ ex.getMessage() +".");
            Object objs[] = new Object[2];
            objs[0] = new String(SERVER_NAME);
            objs[1] = new Integer(serverPort);
            userLogger.error("CLI", (short) 1000, objs);
            throw ex;
        }

        Object objs[] = new Object[1];
        objs[0] = new String(SERVER_NAME);

        userLogger.info("CLI", (short) 100, objs);
    }

    public void stop() throws IOException
    {
        server.stopServer();
        
        Object objs[] = new Object[1];
        objs[0] = new String(SERVER_NAME);

        userLogger.info("CLI", (short) 102, objs);
    }
    
    /**
     * serverPort changes only after the server accepts the port, so a failed change leaves factory
     * lookups on the old port.
     */
    public void setPort( int port ) throws IOException{
        server.setPort( port );
        serverPort = port;
    }

    public int getPort() throws IOException{
        return server.getPort();
    }
    public void onSessionArrived(SessionArrivalEvent evt) {
        logger.debug("Session arrived");
        SessionHandler handler = new SessionHandler(evt.getSession(), this.name);
        handler.start();
    }
    
    class SessionHandler extends Thread {
        TelnetSession session;
        String name;
        public SessionHandler ( TelnetSession session, String newName) {
            this.session = session;
            this.name = newName;
        }
        
        public void run() {
            String loginBanner;
            setName("CLI SessionHandler");
            
            // With echo off, TelnetSession does not write typed characters back, so the factory's
            // session decides what the client sees.
            session.setEchoing(false);
            OutputStream os = session.getOutputStream();
            // The banner is read at each session start, so a changed property applies to the next
            // client. The appended newline goes out as CR LF.
            loginBanner = System.getProperty( "inkra.cli.telnet.login_banner");
            
            try {
                if(loginBanner != null){
                    loginBanner +="\n";
                    byte[] bannerBytes = loginBanner.getBytes();
                    os.write(bannerBytes, 0, bannerBytes.length);
                }
            }catch(Exception ex){
                logger.verbose("Unable to output login banner:");
                logger.verbose(StackTrace.asString(ex));
            }
                    
            // The factory is looked up when the session starts, using the current server
            // port, so a factory registered after startup is still used.
            SessionFactory factory = map.get( serverPort );
            // The lookup can miss after setPort moves to a port with no registered entry. The
            // client is then disconnected without running a session.
            if ( factory == null ) {
                logger.error("Session factory not set for port " + serverPort );
                session.close();
                logger.debug("Session closed");
                return;
            }
            else {
                // run is called directly, so the session executes on this handler thread, and the
                // close below waits until it returns.
                factory.createSession(session).run();
            }
            session.close();
            logger.debug("Session closed");
        }
        
    }

    /** 
     * This factory creates sessions that echo back what they receive.
     */
    private static class EchoSessionFactory implements SessionFactory {
        public Runnable createSession(TelnetSession session) {
            Properties props = null;
            return new EchoSession(session,props);
        }
    }
    private static class EchoSession implements Runnable {
        private TelnetSession session;
        private Properties systemProperties;
        
        public EchoSession(TelnetSession session, Properties systemProperties) {
            this.session = session;
            this.systemProperties = systemProperties;
        }
        
        /**
         * Echoes bytes one at a time and sends a fresh prompt after CR or LF. The input stream
         * turns Enter into a single LF, so one prompt follows each line. Ctrl-D ends the loop
         * without being echoed, while Ctrl-C is logged and then echoed like any other byte.
         */
        public void run() {
            Thread.currentThread().setName("CLI Telnet Session Handler");
            System.out.println("CLI Echo Thread: running");
            InputStream sessionInput = session.getInputStream();
            OutputStream sessionOutput = session.getOutputStream();
            BufferedInputStream bis = new BufferedInputStream(sessionInput);
            BufferedOutputStream bos = new BufferedOutputStream(sessionOutput);
            String prompt = "\n> ";
            int b;
            try {
                bos.write(prompt.getBytes());
                bos.flush();
                do {
                    b = bis.read();
                    System.out.println("CHAR: " + b);
                    if ( b == -1 ) {
                        System.out.println("EOF on read");
                        break;
                    }
                    if ( b == 0x03 ) { // CTRL-C
                        System.out.println("CTRL-C received (passed along");
                    }
                    if ( b == 0x04 ) { // CTRL-D
                        break;
                    }
                    bos.write(b);
                    if ( b == 0x0d || b == 0x0A ) {
                        bos.write(prompt.getBytes());
                    }   
                    bos.flush();
                }while(true);
            } catch(IOException e) {
                System.err.println("Echo Session Thread: " + e.getMessage());
            }
            System.out.println( "CLI Echo Thread: exitting" );
            try {
                sessionOutput.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * This is an inner class rather than a static one, so run can use the enclosing server's
     * logger.
     */
    private class NullSession implements Runnable {
        private TelnetSession session;
    
        public NullSession(TelnetSession session) {
            this.session = session;
        }
        public void run() {
            logger.warning("Telnet Session Factory not set");
            try {
                // There is no flush here. The handler's session.close flushes the output stream
                // before closing the socket, and that delivers this message.
                session.getOutputStream().write("Telnet not yet initialized\n".getBytes());
            } catch( IOException e) {

            }
        }
    }

    private class NullSessionFactory implements SessionFactory {
        public Runnable createSession(TelnetSession session) {
            return new NullSession(session);
        }
    }

    public static interface SessionFactory {
        public Runnable createSession(TelnetSession session);
    }
}
