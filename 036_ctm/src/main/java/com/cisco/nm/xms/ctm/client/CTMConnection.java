/*
 * One pooled TCP connection to a host and port, with lazily created object streams and the
 * bookkeeping the pool reads: in-use flag, last release time and use count. Streams are created
 * once and cached, so every user of the socket shares one ObjectOutputStream and one
 * ObjectInputStream.
 */
package com.cisco.nm.xms.ctm.client;

import com.cisco.nm.xms.ctm.common.CTMException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.net.SocketException;

import org.apache.log4j.Category;

public class CTMConnection 
{
	private String host;
	private int port;
	private boolean inUse;
	private long lastTimeUsed;
	private int noOfUsage;

	private Socket socket;
	
	private ObjectInputStream  in  = null;
	private ObjectOutputStream out = null;

    static Category cat = Category.getInstance("CTM.client");
	
    public CTMConnection( String host, int port ) throws CTMException
    {
    	this.host = host;
    	this.port = port;
    	// Starts in use with one use and lastTimeUsed 0, since the pool hands a new connection
    	// straight to its requester. The socket opens here with Nagle's algorithm off, and any
    	// failure becomes a CTMException.
    	this.inUse = true;
    	this.lastTimeUsed = 0;
		this.noOfUsage = 1;
	    
	    try{
			socket = new Socket( host, port );   
	        socket.setTcpNoDelay(true);
			cat.debug("Creating new Socket in CTMConnection ");
		}catch (SocketException s) {
	        cat.debug("Caught a socketexception:"+ s.getMessage());
	        throw new CTMException("CTMConnection: ", s);
	    } catch(IOException e) {
	        cat.debug("Caught IOException");
	        throw new CTMException("CTMConnection: ", e);
	    } catch( Exception ex )
	    {
	    	throw new CTMException("CTMConnection: ", ex);
	    }
    }
    
    
    public Socket getSocket()
    {
    	return socket;
    }
    
    public boolean isInUse()
    {
    	return inUse;
    }
    
	public ObjectOutputStream getObjectOutputStream() throws CTMException
	{
		if( out == null )
		{
        	try {
            	out = new ObjectOutputStream( new BufferedOutputStream(socket.getOutputStream()) );
	        } catch(IOException e) {
	            cat.debug("Caught IO Exception");				        
	            throw new CTMException("CTMConnection:createOutputStreams:IOException ", e);
	        } catch( Exception ex )
	        {
	      		throw new CTMException("CTMConnection: ", ex);
	    	}
		}
		
		return out;
	}
	
	public ObjectInputStream getObjectInputStream() throws IOException
	{	
		if( in == null ) 
		{
			in  = new ObjectInputStream( new BufferedInputStream(socket.getInputStream()) );
		}
		return in;
	}

	
	/**
	 * An overload, not an override of equals(Object); hosts are compared null-safely, so two null
	 * hosts on the same port match.
	 */
	public boolean equals( String host, int port )
	{
		if( ( this.host == host || ( this.host != null && this.host.equals( host ) ) ) && this.port == port )
		{
			return true;
		}else
			return false;
	}
	
	public void setInUse( boolean value )
	{
		this.inUse = value;
		// On release, flush pushes out any buffered bytes and reset clears the stream's
		// back-reference table, so the next user's objects are written in full. If either fails,
		// the socket is closed and the connection drops out of the pool.
		if( ! value )
		{
			try{
	    		out.flush();
	    		out.reset();    	    	
			}catch(IOException e){
				cat.debug("Caught IOException while releasing connection");
				closeConnection();
				CTMClientConnectionPool.getConnectionPool().removeElement(this);
			};
		}
	}
	
	public void setNoOfUsage()
	{
		this.noOfUsage ++;
	}
	
	public void setLastTimeUsed()
	{
		lastTimeUsed = System.currentTimeMillis();
	}
	
	public long getLastTimeUsed()
	{
		return lastTimeUsed;
	}
	
	public void closeConnection()
	{	
		try{
			socket.close();
			socket = null;
		}catch(Exception ex){}
	}
	
	public void finalize()
	{
		closeConnection();
	}
}
