package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpInputStream;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>The SnmpTrapSocket class binds to a specified port and listen 
 * for any Trap messages on this port.</P>
 * 
 * @see com.cisco.nm.lib.snmp.lib.traps
 */
class SnmpTrapSocket implements Runnable {
	
	/**
	 * Container to hold TrapListeners
	 */
	
	private Vector trapListener;
	
	/**
	 * This Vector contains the list of IpAddress 
	 * that are going to send Snmp traps.
	 */
	
	private  Vector ipAddress;
	
	/**
	 * This Container hold default credentials as well as credentials for all sent devices.
	 */
	private Hashtable deviceCredentials;

	/**
	 * Flag for suspending thread.
	 */
	private boolean continueRunning = false;

	/**
	 * The <code>Thread</code> object that reads datagram sockets.
	 */
	private Thread socketThread;

	/* DatagramSocket used for TrapReceiver */
	DatagramSocket socket;

	/*
	 * Size of Buffer Allocated to receive the Trap PDU.
	 * It needs to be increased if device sends large PDU.
	 */
	private int socketBufferSize = 256*1024;

	/**
	 * Initial default size of the buffer defined to read the packet
	 */
	private int packetBufferSize = 65535;
	
	/**
	 * <p>Binds the datagram socket and starts the thread
	 * that listens for Trap messages.</P>
	 *
	 * @param portNo default port on which the trap PDU will be received.
	 * @param inetAdd local address to bind to.
	 * 
	 * @throws SocketException if any Socket specific problem occurs.
	 */
	SnmpTrapSocket( int portNo, InetAddress inetAdd ) throws SocketException {
		// The receive buffer size is applied here, and a later setReceiveBufferSize also applies
		// it to this open socket.
		try {
				
				try {
					 socket = new DatagramSocket(portNo,inetAdd );
				}catch(IllegalArgumentException iae){iae.printStackTrace(); throw new SocketException(iae.getMessage());}
				
				socket.setReceiveBufferSize(socketBufferSize) ;
			
				// The flag is set before start, so the new thread's loop does not exit at once.
				continueRunning = true;
				// The thread name carries the bound port, e.g. "SnmpSocket--162".
				socketThread = new Thread(this,"SnmpSocket--"+socket.getLocalPort());
				socketThread.start();

		}
		catch(SocketException se){
			se.printStackTrace();
			if (socket != null) socket.close();
			throw se;
		}
	}

	/**
	 * <p>Runs the thread that reads datagram sockets for trap events</p> 
	 */
	public void run() {

		DatagramPacket packet;
		// Continue accessing the trapListener until we are told to stop running.
		while (continueRunning) {

			try
			{
				// A new packet of packetBufferSize bytes is made on each pass, large enough for
				// any UDP datagram.
				packet = new DatagramPacket(new byte[packetBufferSize], packetBufferSize);
				try {
					
					/**  
					 * The following statement blocks until
					 * a new Trap message arrives.
					 */
					
					socket.receive(packet);
				
					if(ipAddress.contains(packet.getAddress().getHostAddress()))
					{
						SnmpTrapEvent event = processDatagramPacket( packet, deviceCredentials);
						// A null event means the packet was discarded, for example because its
						// declared length exceeded the bytes received.
						if(event==null)	continue;
						event.setAgentIpAddress(packet.getAddress().getHostAddress());
						
						// Listeners run in order on this thread, so a slow listener delays reading
						// the next datagram.
						for(int i=0; i<trapListener.size(); i++ )
						{
							SnmpTrapResponseHandlerIf trapListener = (SnmpTrapResponseHandlerIf)this.trapListener.get(i);
							trapListener.processTrapEvent( event );
						}
					}
				}
				catch (IOException io)
				{
					//If it comes into this block, its most likely caused because socket is closed
					io.printStackTrace();
					continue;
				}

			}// End of Try
			catch (OutOfMemoryError outofmemoryerror)
			{
				// After an OutOfMemoryError the loop keeps running instead of ending the thread.
				System.gc();
				System.runFinalization();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}// End of while Loop

	}// End of the method Run()

	/** 
	 * <p>Set Size of trap receiver Buffer</p>
	 * 
	 * @param bufferSize number of bytes to be used by buffer.
	 */
	public void setReceiveBufferSize( int bufferSize )
	{
		// Values below 256*1024 are raised to that floor, so 4096 and 300 both give 262144.
		if ( bufferSize >= (256*1024) ){
			socketBufferSize = bufferSize;
		}
		else {
				socketBufferSize = 256 * 1024;
			}
		try {
			socket.setReceiveBufferSize(socketBufferSize);
		} catch (SocketException se) {
			se.printStackTrace();
		}
	}

	/**
	 * <p>Get Size of trap receiver Buffer </p>
	 * 
	 * @return Size of Buffer in bytes.
	 */
	public int getReceiveBufferSize()
	{
		return socketBufferSize;
	}

	/**
	 * <p>Process the received datagram packet</p>
	 * 
	 * @return SnmpTrapEvent object
	 * @throws SnmpException if there is and decoding error.
	 */
	public SnmpTrapEvent processDatagramPacket( DatagramPacket datagramPacket,Hashtable deviceCredentials)
			throws SnmpException
	{
		
		SnmpTrapParsePdu rpdu = null;
		if(datagramPacket==null){ return null;}
		String agentAddess = datagramPacket.getAddress().getHostAddress();
			
		SnmpInputStream is = 
			new SnmpInputStream( datagramPacket.getData(), datagramPacket.getLength() );
		
		try
		{
			// The outer SEQUENCE tag and length are read first. The version integer that follows
			// selects the parser.
			is.asnParseType();
			int len = is.asnParseLength();
		
			// If the declared length is more than the bytes actually received, the packet is
			// dropped and null is returned.
			if ( is.getBytesLeft() < len ) {
				is = null;
				return null;
			}
		
			// Parse the Version Type
			int version = is.asnParseInteger();
						
			//	Based on the Version decide the Type of PDU parsning to be done.
			rpdu = SnmpTrapParsePdu.snmpVersionFactory(is,version);
			 
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return rpdu.parseTrapPdu(agentAddess,deviceCredentials);

	}

	/** 
	 * <p>Close the Trap Receiver Thread</p>
	 */
	void close()
	{
		try
		{
			// This is cleared before closing. The receive thread, woken by the closed socket, then
			// leaves its loop instead of blocking again.
			continueRunning = false;
			socketThread = null;
			socket.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * <p>Set the hashmap containing the Credentials to decrypt V3 TrapPdu.
	 * @param deviceCredentials 
	 */
	public void setCredentials(Hashtable deviceCredentials)
	{
		// The table is kept by reference, so later changes by the caller are seen by the receive
		// thread.
		this.deviceCredentials=deviceCredentials;
	}
	public void setIpAddress(Vector ipAddress)
	{
		this.ipAddress=ipAddress;
	}
	
	public void setTrapListener(Vector trapListener)
	{
		this.trapListener=trapListener;
	}
	
	protected void finalize() {
		try {
			close();
		}
		catch (Throwable e) {
			e.printStackTrace();
		}
		finally
		{
			try {
				super.finalize();
			}
			catch (Throwable e1) {
				e1.printStackTrace();
			}
		}
	}

}
