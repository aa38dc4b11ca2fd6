/*
 * Runs external programs and returns what they print, and builds ping command lines to find out
 * which addresses answer. Each run starts a process with Runtime.exec and gives stdout and stderr
 * to separate IOStreamReader threads. It waits for the process and joins both readers before
 * returning the output vector. The ping methods put together an executable under rootPath, options
 * and addresses. They choose a Windows or Unix form from the os.name property and parse the output
 * lines into the addresses that replied. The static icmpTimeout and icmpRetry are shared by all
 * instances and are read each time a ping command is built.
 */
package com.cisco.nm.discovery.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RunCommand {

    private String rootPath = null;
    private static Log _log     = LogFactory.getLog(RunCommand.class);
    
    /**
     * These are passed as -t and -r on non-Linux Unix, and as -t and -n on Windows; the Linux
     * command line takes neither.
     */
    public static int icmpTimeout = 1000;
    public static int icmpRetry = 1;
    
    public RunCommand(String p) {
    	rootPath = p;
    } 
    
    public static int getIcmpRetry() {
        return icmpRetry;
    }


    public static void setIcmpRetry(int icmpRetry) {
        RunCommand.icmpRetry = icmpRetry;
    }


    public static int getIcmpTimeout() {
        return icmpTimeout;
    }


    public static void setIcmpTimeout(int icmpTimeout) {
        RunCommand.icmpTimeout = icmpTimeout;
    }

    /**
     * The command and arguments are joined into one string, which Runtime.exec(String) splits
     * again on whitespace, so an argument that contains spaces becomes several. An exception is
     * only logged, and the vector is returned with whatever had been gathered, possibly empty.
     */
    public Vector genexec (String cmd , Vector arguments ) {
		StringBuffer buffer = new StringBuffer();
		Process p;
		Vector output = new Vector();
		buffer.append( cmd + "  "  );
		
		for (Enumeration e = arguments.elements() ; e.hasMoreElements() ;)
			buffer.append( e.nextElement() + " " );
		if ( _log.isTraceEnabled() ) _log.trace(" executing" + buffer);
		try {
				Thread.yield();
				p = Runtime.getRuntime().exec( buffer.toString() );
				BufferedReader sout = new BufferedReader( new InputStreamReader( p.getInputStream() ) );
			    BufferedReader serr = new BufferedReader( new InputStreamReader( p.getErrorStream() ) );
			    IOStreamReader rerr = new IOStreamReader( serr, null );
			    IOStreamReader rout = new IOStreamReader( sout, output );
			    // Both streams are drained at the same time so the child cannot stall on a full
			    // pipe. The joins after waitFor make sure both readers have finished before the
			    // output is returned.
			    rerr.start();
			    rout.start();
			    p.waitFor();
			    rerr.join();
			    rout.join();
			    serr.close();
			    sout.close();
		} catch (Exception ex ) {
			if ( _log.isFatalEnabled() ) _log.fatal(" genexec first exception " + ex );
		}
		if ( _log.isTraceEnabled() ) _log.trace("output of the command is " +  output );
	return output;
    }
    
    /**
     * @param p The root path.
     */
    public void setRootPath(String p) {
    	rootPath = p;
    }
    
    /**
     * @return Returns the rootPath.
     */
    public String getRootPath() {
        return rootPath;
    }
    
    /**
     * The joined string is split with addTokens and run as an argument array. For example, cmd
     * "ls" with arguments "-l" and "/tmp" gives ls, -l, /tmp.
     */
    public Vector exec ( String cmd , Enumeration arguments , boolean unix) {
		StringBuffer buffer = new StringBuffer();
		Process p;
		Vector output = new Vector();
		
		if ( unix ) 
			buffer.append( cmd + "  "  );
		else
			buffer.append( cmd + "  " );
		
		while (arguments.hasMoreElements()) {
			String arg = (String) arguments.nextElement();
		
			buffer.append( arg + " " );
		}
		 if ( _log.isTraceEnabled() ) _log.trace("command " + buffer );
		Vector cmdLine = new Vector();
		addTokens( cmdLine, buffer.toString() );
		return execArray( toArray( cmdLine ) );
    }

    /**
     * Errors from starting or waiting on the process are logged at fatal level, and the output
     * gathered so far is returned instead of an exception.
     */
    private Vector execArray ( String[] cmdarray ) {
		Process p;
		Vector output = new Vector();
		try {
				Thread.yield();
				p = Runtime.getRuntime().exec( cmdarray );
				BufferedReader sout = new BufferedReader( new InputStreamReader( p.getInputStream() ) );
				BufferedReader serr = new BufferedReader( new InputStreamReader( p.getErrorStream() ) );	
				IOStreamReader rerr = new IOStreamReader( serr, null );
				IOStreamReader rout = new IOStreamReader( sout, output );

				rerr.start();
				rout.start();
				p.waitFor();
				rerr.join();
				rout.join();
				serr.close();
				sout.close();
		} catch (Exception ex ) {
			if ( _log.isFatalEnabled() )
				_log.fatal("got exception  " + ex  );
		} 
	return output;
    }

    /**
     * Uses StringTokenizer's default delimiters, so runs of whitespace produce no empty tokens.
     */
    private static void addTokens ( Vector v, String s ) {
		StringTokenizer st = new StringTokenizer( s );
		while ( st.hasMoreTokens() )
			v.addElement( st.nextToken() );
    }

    /**
     * String.valueOf turns a null element into the text "null" instead of failing.
     */
    private static String[] toArray ( Vector v ) {
		String[] a = new String[ v.size() ];
		for ( int i = 0; i < v.size(); i++ )
			a[i] = String.valueOf( v.elementAt( i ) );
		return a;
    }

    /**
     * Pings the given ip addresses with fping and returns those that are alive.
     * On Windows this delegates to runWindowsICMP.
     * 
     * @param ips
     * @param options
     */
    public Vector doUnixPing(Vector ips, Vector options) {
        
        if (options == null)
        	options = new Vector();
    	
        Enumeration resultEnum = null;
        
        boolean unix = false;
        
        if ( !(System.getProperty("os.name")).startsWith( "Windows"))  {
		     unix = true;
	    }
	   
        if (!unix) {
			return runWindowsICMP(ips, options);
		}
        
        // ip->fqn mappings
        Hashtable ipMap = new Hashtable();
        Vector replies;
        StringBuffer buffer;
        
        String ip = null;
        Enumeration enum2 = null;
        
        // Keying by address merges duplicate addresses. The command line takes the addresses in
        // Hashtable order, which need not match the input order.
        for( int k=0; k < ips.size(); k++) {
			ip = (String)ips.elementAt(k);
			ipMap.put( ip, ip );  // ip as fqn
        }
        
        replies = new Vector(2);
        buffer = new StringBuffer( rootPath + File.separator );
        if ( _log.isInfoEnabled() ) _log.info("rootPath is" + rootPath);
		if ( unix ) {
			// On non-Linux Unix the timeout and retry entries are added to the caller's own
			// options vector, so a vector reused across calls keeps collecting them.
			if ( (System.getProperty("os.name")).startsWith("Linux") )
			   buffer.append("linuxfping" );
			else {
			   buffer.append("fping  ");
			   options.addElement(" -t " + icmpTimeout );
			   options.addElement(" -r " + icmpRetry );
			}
		}

		if (options != null) {
		    enum2 = options.elements();
		    while (enum2.hasMoreElements())
		    {
		        // Each element is appended with no separator, so an option needs its own leading
		        // space to stay a separate token, as the -t and -r entries have.
		        buffer.append(enum2.nextElement());
		    }
		}
        
        Vector cmdLine = new Vector();
        addTokens( cmdLine, buffer.toString() );
        for ( Enumeration e = ipMap.keys(); e.hasMoreElements(); )
            cmdLine.addElement( e.nextElement() );
        if ( _log.isTraceEnabled() ) _log.trace("command " + cmdLine );
        
			// Only lines that contain "alive" count. The first whitespace token of such a line is
			// looked up in ipMap, so a line of the form address followed by "is alive" yields that
			// address.
			for( resultEnum = (execArray( toArray( cmdLine ) )).elements(); resultEnum.hasMoreElements(); ) {
			    String reply = (String)resultEnum.nextElement();
			    
			    if (reply.indexOf("alive") != -1) {
				replies.addElement(ipMap.get(new StringTokenizer(reply).nextToken()));
			    }
			}
			return replies;
    }
   
    
    /**
     * Adds -n and -t to the caller's arguments vector, so repeated calls that share one vector
     * collect them. The command is fping.exe under rootPath, then the addresses, then every
     * argument split into tokens.
     */
    public Vector runWindowsICMP (Vector ips, Vector arguments ) {
		if ( _log.isTraceEnabled() ) _log.trace( "RunCommand: runWindowsICMP entering the method " );
	
		Vector replies = null;
		String ip = null;
		int i = 0;
		
		replies = new Vector(10);
		ip = null;
		
		Vector cmdLine = new Vector();
		
		arguments.addElement("-n " + icmpRetry);
		arguments.addElement("-t " + icmpTimeout);
		addTokens( cmdLine, rootPath + File.separator +"fping.exe" );
		for( Enumeration e = ips.elements(); e.hasMoreElements();){
		    ip = (String) e.nextElement();
		    cmdLine.addElement("" + ip);
		}
		for( Enumeration e = arguments.elements(); e.hasMoreElements();){
		    addTokens( cmdLine, (String) e.nextElement() );
		}
		if ( _log.isTraceEnabled() ) _log.trace("command " + cmdLine );
		
		for (Enumeration enum1 = (execArray( toArray( cmdLine ) )).elements(); enum1.hasMoreElements();) {
		    String reply = (String) enum1.nextElement();		    
		    try {
			// A matching line gives the text between the first "from" and the first colon,
			// trimmed. For example, "Reply[1] from A: bytes" gives "A". If the colon comes before
			// "from", substring throws; that is only logged, and the loop goes on to the next
			// line.
			if (reply.indexOf("Reply[1] from") != -1){
			    ip = reply.substring(reply.indexOf("from")+"from".length(), reply.indexOf(":"));
			    replies.addElement(ip.trim());
			}
		    } catch (Exception ex) {
		        if ( _log.isFatalEnabled() )
		            _log.fatal( "runWindowsICMP got exception  " + ex );
		    }
		}
		if ( _log.isTraceEnabled() ) _log.trace( "RunCommand: runWindowsICMP exiting the method " );
		return replies;
    }
       
    /**
     * Copies the array into a vector and passes a fresh options vector, so no caller vector is
     * changed.
     */
    public Vector doUnixPing( String[] ips) {
        Vector ipVector = new Vector();
        for(int i =0; i < ips.length; i++)
        	ipVector.addElement( ips[i] );
        return doUnixPing(ipVector, new Vector());      
    }


	public static void main(String[] args) {
	    
	    // args[0] is used as rootPath and must be present. The fixed addresses go through the
	    // array overload, and the ones that replied are printed.
	    RunCommand rc = new RunCommand(args[0]);
	    
	    Vector v = new Vector();
	    
	    v.addElement("172.24.113.158");
	    v.addElement("1.1.1.1");
	    v.addElement("203.0.113.25");
	    	    
	    String []ips = new String[v.size()];
	    for(int i=0; i< v.size(); i++){
	        ips[i] =(String) v.elementAt(i);
	    }
	    System.out.println("Runcommand output is" +rc.doUnixPing(ips));
	}
}
