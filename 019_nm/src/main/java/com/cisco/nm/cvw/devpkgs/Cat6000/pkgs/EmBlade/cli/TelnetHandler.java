/*
 * Drives a telnet session to one device through the TelnetApi held in feeder. connect must run
 * first, because sendCommand uses feeder directly. disconnect sends the exit commands, then closes
 * and clears feeder. sendCommand returns a reader over the reply, which waitForTokens or
 * readLastLine drain to find its last line.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.cli;

import com.cisco.nm.cvw.devapi.TelnetApi;
import com.cisco.nm.cvw.devapi.TimedOutException;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;

/*  
@WARNING: Talking to  the  device is  NOT   Thread-safe.

@WARNING: Make sure you  call disconnect, else  the app  might get stuck with
lingering sockets!  You can use a try-finally to  make sure disconnect is
always called.

*/
public class TelnetHandler implements Serializable {

    public transient TelnetApi feeder;
    public int timeout = 10;
    public int port = 23;
    public String ipAddr = "";
    public String disconnectCmd = "exit";
    /**
     * Set by waitForTokens to each line it reads, so it ends up holding the last line of that
     * reply.
     */
    String  lastLineRead = null;
   
    DeviceContext dc = null;
     
    CvCliUserProf userProf ;
    
    /**
     * Profile load failures are ignored and leave an empty profile. The other constructors set
     * timeout and port after this runs, and connect reads them when it is called.
     */
    public TelnetHandler(String ipAddr) {
        this.ipAddr = ipAddr;
        
       userProf = new CvCliUserProf(ipAddr);
        try {
             userProf.refresh();
        } catch (Exception ignore) {}
    }
    public TelnetHandler(String ipAddr, int timeout) {
        this(ipAddr);
        this.timeout = timeout;
    }
    public TelnetHandler(String ipAddr, int timeout, int port) {
        this(ipAddr, timeout);
        this.port = port;
    }

    public void connect() {
        
        feeder= new TelnetApi(ipAddr, port, timeout);
       
    }

    /**
     * Errors while sending the exit commands are ignored, so the connection is still closed;
     * clearing feeder makes a second call return at once.
     */
    public void disconnect() {
        if (feeder == null) return;
        try {
            sendCommand(disconnectCmd,"\r");
            sendCommand("close","\r");
        } catch (Exception ex) {} // will close the socket down anyway
         
        feeder.closeConnection();
        feeder = null ;
    }
    public void reset() {
        disconnect();
        connect();
    }

    public void setCliUserProf(CvCliUserProf profile) {
        userProf = profile;
    }
    
    public CvCliUserProf cliUserProf() {
        return userProf;
    }
    
    public BufferedReader sendCommand(String cmd, String expect) throws IOException, TimedOutException,Exception  {
        InputStream is = feeder.sendCommand(cmd,expect);
        return new BufferedReader(new InputStreamReader(is));
    }
    
    public BufferedReader sendCommand(String cmd, String [] expect) throws IOException, TimedOutException,Exception {
        InputStream is = feeder.sendCommand(cmd,expect);
        return new BufferedReader(new InputStreamReader(is));
    }

    
    /**
     * Reads to end of stream, keeps only the final line and returns the first entry of arr found
     * in it. Returns "" when none matches, on a read error, or when there were no lines, since
     * indexOf on the null line throws.
     */
    public String waitForTokens(BufferedReader lines, String[] arr)
	{
		
		String line = null, s = null;
		   try
		   { 
			   while ((line = lines.readLine()) != null ) // read till socket eats it
		        {
                    s=line;
		            lastLineRead = s;
		        }
		        for (int i = 0; i < arr.length; i++) {
		            if (s.indexOf(arr[i]) != -1) 
		                return arr[i];
		        }
		   }
		   catch (Exception e)
		   {
		       
		   }
		   
		   return "";
		 }

			
		
  
    
    public int getTimeout()
    {
        return timeout;
    }
    
    public void setTimeout(int timeout)
    {
       try
       {
        // The field is set before feeder is used, so a call made before connect still sets the
        // timeout for the next connect.
        this.timeout=timeout;
        feeder.setTimeout(timeout);
       }
       catch(Throwable th)
       {}
    }
    

    /**
     * Returns the last non-empty line, reading to end of stream. With checkNonBlocking it polls
     * ready() every 100 ms and throws after the eleventh sleep, about 1.1 seconds.
     */
    public String readLastLine(BufferedReader lines,boolean checkNonBlocking) throws ConnectionFailureException {
        String s = "";
        String prevLine = "";
        
        int k = -1; 
        try {
	        if (checkNonBlocking) {
	            boolean datavailable = lines.ready();
	            int i=0;
	            while( !datavailable) {
	                try {
	                    Thread.sleep(100);
	                    if (++i > 10) break;
	                }
		            catch (Exception ee){}
	                datavailable = lines.ready(); 
	            }
	            
	            if (!datavailable) throw new ConnectionFailureException("Data not available");
	        }
	        
	        boolean lineComplete = false;
	        while ((k = lines.read()) != -1) {
	            char c = (char) k ;
	            // A CR or LF only marks the line as done; the line is saved on the next character.
	            // For "abc\r\nprompt>" the result is "prompt>".
	            if (lineComplete) {
	                lineComplete = false;
	                if (!s.equals("") && !s.equals("\n") && !s.equals("\r"))  prevLine = s;
	                s = "";
	            }
	            
	            if (c == '\r' || c == '\n') lineComplete = true;
	            else s = s + c;
	        }
        } catch(ConnectionFailureException ex) {
            throw ex;
        } catch (Exception ex) {
           
        }
        // A reply ending in a line break leaves s empty, so "abc\r\n" returns "abc".
        if (s.equals("") || s.equals("\n") || s.equals("\r")) return prevLine;
        return s;
    }
    
    
  
}
