/*
 * Keeps a process-wide pool of client connections keyed by host and port in one static Vector,
 * which is also the lock and the wait/notify monitor. getConnection reuses an idle match or opens
 * a new one, waiting while the per-host limit is busy. releaseConnection marks a connection idle
 * and wakes waiters, and the delete methods close and remove entries. A daemon thread started at
 * class load closes connections left idle too long.
 */
package com.cisco.nm.xms.ctm.client;

import com.cisco.nm.xms.ctm.common.CTMConfig;
import com.cisco.nm.xms.ctm.common.CTMException;
import com.cisco.nm.xms.ctm.common.CTMExceptionID;

import java.util.Vector;

import org.apache.log4j.Category;

public class CTMClientConnectionPool 
{
	private static Vector ConnectionPool = new Vector();
	static  CTMClientHouseKeeping houseKeeping;
	
	/**
	 * Times are in milliseconds: sleepTimer is the sweep interval and socketIdleTimer the idle age
	 * that ends a free connection; maxClientConnection caps busy connections per host and port.
	 */
	private static long sleepTimer = 180000;     // 3 minutes
    private static long socketIdleTimer = 600000;  // 10 minutes
    private static int maxClientConnection = 10;

    static Category cat = Category.getInstance("CTM.client");
	
	/**
	 * A non-numeric config value makes parsing throw during class initialisation.
	 */
	static
	{
		// configuration based overrides of the defaults
		if( CTMConfig.getProperty("THREAD_SLEEP") != null )
		{
			sleepTimer = Long.parseLong(CTMConfig.getProperty("THREAD_SLEEP").trim());
		} 
		if( CTMConfig.getProperty("SOCKET_IDLETIME") != null )
		{
			socketIdleTimer = Long.parseLong(CTMConfig.getProperty("SOCKET_IDLETIME").trim());
		} 
		if( CTMConfig.getProperty("MAX_VM_CLIENT_CONNECTION") != null )
		{
			maxClientConnection = Integer.parseInt(CTMConfig.getProperty("MAX_VM_CLIENT_CONNECTION").trim());
		} 
				
		houseKeeping = new CTMClientHouseKeeping();
		houseKeeping.setDaemon(true);
		houseKeeping.start();
	}
		
	public static Vector getConnectionPool()
	{
		return ConnectionPool;
	}
	
	public static CTMConnection getConnection( String host, int port ) 
		throws CTMException
	{
		if( host == null || port == -1 )
		{
			cat.error("ERR_IN_CONNECTING_TO_SERVER Invalid arguments to CTMClientConnection:getConnection");
			throw new CTMException(CTMExceptionID.ERR_IN_CONNECTING_TO_SERVER,"Invalid arguments to CTMClientConnection:getConnection");
		}
		synchronized( ConnectionPool )
		{
			try{
				int totalConnections = 0;
				// The first idle match is reused. Each busy match is counted, and at
				// maxClientConnection the caller waits, releasing the lock, then rescans from
				// index 0 since the Vector may have changed. With a limit of 10 and 3 busy
				// matches, the scan ends and a new connection is created.
				for(int i=0; i < ConnectionPool.size(); i++ )
				{
					if( ((CTMConnection)ConnectionPool.elementAt(i)).equals( host, port ) )
					{
						if( ! ((CTMConnection)ConnectionPool.elementAt(i)).isInUse() )
						{
							((CTMConnection)ConnectionPool.elementAt(i)).setInUse( true );
							((CTMConnection)ConnectionPool.elementAt(i)).setNoOfUsage();
							cat.debug("Reusing the old connection from the connection pool");
							return (CTMConnection)ConnectionPool.elementAt(i);
						}
						else
						{
							totalConnections ++;
							if( totalConnections >= maxClientConnection )
							{
								cat.debug("Wait for free connection Max Client Connection reached = " + totalConnections );
								ConnectionPool.wait();								
								i = -1;  // start again
								totalConnections = 0;
							}
						}
					}
				}
				cat.debug("Creating new CTMConnection ");
				
				// Any failure here, an interrupted wait included, is wrapped as
				// ERR_IN_CONNECTING_TO_SERVER.
				CTMConnection conn = new CTMConnection( host, port );
				ConnectionPool.addElement( conn );
				cat.debug("Connection Pool size is:" + ConnectionPool.size());
				return conn;
			}catch( Exception e )
			{
				throw new CTMException(CTMExceptionID.ERR_IN_CONNECTING_TO_SERVER," Problem while establishing connection with the server, " + e.getMessage(),e);
			}	
		}
		
	}
	
	public static void releaseConnection( CTMConnection conn )
		throws CTMException
	{
		if( conn == null )
		{
			cat.debug("Null parameter. Incorrect argument");
			return;
		}
		
		synchronized( ConnectionPool )
		{
			// CTMConnection only overloads equals with host and port, so this match is by
			// identity; an unpooled instance makes the release throw.
			for(int i=0; i < ConnectionPool.size(); i++ )
			{
				// Connection object check instead of the host/port check
				if( ConnectionPool.elementAt(i).equals(conn) )
				{
					// setInUse(false) may drop the connection from the pool on an I/O error;
					// notifyAll wakes callers waiting for a free slot.
					conn.setInUse( false );
					conn.setLastTimeUsed();
					ConnectionPool.notifyAll();
					return;
				}
			}
			throw new CTMException(CTMExceptionID.ERR_IN_RELEASING_CONNECTION, "Cannot release connection"); 
		}
		
	}
	
	public static void deleteConnection( CTMConnection conn )
	throws CTMException	{			
		
			// also remove from the connection pool
			synchronized( ConnectionPool )
			{
				// removeElement also matches by identity; waiters are woken since one fewer busy
				// connection may let them open a new one.
				if( !ConnectionPool.removeElement( conn ) )
				{
					throw new CTMException(CTMExceptionID.ERR_IN_RELEASING_CONNECTION, "Cannot delete connection"); 
				}
								
				conn.closeConnection();				
				cat.debug("Connection Pool size is: " + ConnectionPool.size() );
				ConnectionPool.notifyAll();
			}	
	}
	
	public static void deleteAllConnections( String host, int port )
		throws CTMException
	{
		if( host == null || port == -1 )
		{
			cat.error("ERR_IN_RELEASING_CONNECTION Invalid arguments host = " + host + " Port = " + port );
			throw new CTMException(CTMExceptionID.ERR_IN_RELEASING_CONNECTION, "Invalid arguments ");
		}
		
		synchronized( ConnectionPool )
		{
			try{
				CTMConnection conn = null;
				for( int i=0; i < ConnectionPool.size(); i++ )
				{
					if( ((CTMConnection)ConnectionPool.elementAt(i)).equals(host,port) )
					{					
							if( ! ((CTMConnection)ConnectionPool.elementAt(i)).isInUse() )
							{
								// Only idle matches are removed; i-- keeps the index on the
								// element that shifted into the freed slot.
								conn = (CTMConnection)ConnectionPool.remove(i);
								if( conn != null )
								{	
									conn.closeConnection();								
								}
	                            i--;
								cat.debug("Removing connection from Connection Pool ");
							}
					}
				}
			}catch( ArrayIndexOutOfBoundsException e) { }
			ConnectionPool.notifyAll();
		}
	}
	
	static class CTMClientHouseKeeping extends Thread
	{
		static Category cat = Category.getInstance("CTM.client");			
		
		public void run()
		{
			while( true )
			{
				try{
					Thread.sleep( sleepTimer );
	                synchronized( ConnectionPool )
					{			
						for( int i=0; i < ConnectionPool.size(); i++ )
						{
							if( ! ((CTMConnection)ConnectionPool.elementAt(i)).isInUse() )
								// check the last time the connection was active and see if its more 
								// than the socket idle time
							{	
								// With the defaults, a connection idle for 10 minutes is caught at
								// the next 3-minute sweep, so it may live about 13 minutes.
								// deleteConnection re-enters the already held lock, and i--
								// offsets the removal. Exceptions are logged and the loop
								// continues.
								if( System.currentTimeMillis() - ((CTMConnection)ConnectionPool.elementAt(i)).getLastTimeUsed() >= socketIdleTimer )
								{
									cat.debug("Client connection has timed out, needs to be deleted ");
									// also remove from the connection pool
									deleteConnection( (CTMConnection)ConnectionPool.elementAt(i) );
									i--;
								}	
							}
						}
			    	}
				}catch( Exception ex )
	             {
					cat.error( "Exception occurred : " + ex.getMessage() );
	             }
			}
		}
	}	
}
