package com.cisco.nm.lib.snmp.lib;

import com.objectspace.jgl.SList;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * Udp socket representation in terms of SNMP.
 *
 */
public final class SnmpSocket implements SnmpStatusEnums
{

	/**
	 * Class reference.
	 */
	public static final Class _Class = classForName("com.cisco.nm.lib.snmp.lib.SnmpSocket");

	/**
	 * Created in open() and closed in close(). The Reader and Writer threads both use it.
	 */
	private DatagramSocket		_socket;
								// The UDP socket.
	private volatile int 		_state = CLOSED;
	final static int CLOSED = 1;
	final static int OPEN = 2;
	Writer 						_writer;
	Reader 						_reader;
	DatagramHandlerIf 			_rspHdlr;

	/**
	 * An SnmpSocket is UDP socket that may be used for communication. The
	 * Socket is set up to be a client socket that is able to send out data and
	 * receive responses.
	 *
	 * @exception SocketException
	 */

	public SnmpSocket(DatagramHandlerIf rspHdlr) throws SocketException
	{
		_rspHdlr = rspHdlr;
		open();
    }

	/**
	 * Opening is idempotent while _socket is set. The socket must exist before Reader and Writer
	 * are built, because their constructors read its local port for the thread names and start
	 * their threads at once.
	 */
	protected synchronized void open() throws SocketException
	{
		if (_socket != null) return;

		_socket 				= new DatagramSocket();
		_state					= OPEN;
		if (_reader == null) _reader = new Reader(_rspHdlr);
		if (_writer == null) _writer = new Writer();
	}

	public DatagramHandlerIf getDatagramHandler() { return(_reader.getDatagramHandler()); }

	/**
	 * Sum of send failures counted by the Writer and receive failures counted by the Reader.
	 */
	public final int numPktsErrors() { return(_reader._errors + _writer._errors); }
	public final int numPktsReceived() { return(_reader._pktsRecvd); }
	public final int numPktsSent() { return(_writer._pktsSent); }

	public final void resetPktStatistics()
	{
		_writer._pktsSent = 0;
		_reader._pktsRecvd = 0;
		_reader._errors = 0;
		_writer._errors = 0;
	}

	public String getStatistics()
	{
		return (_writer.getStatistics() + ", " + _reader.getStatistics());
	}

	public String toString()
	{
		if (isValid()) return("SnmpSocket-" + _socket.toString());
		else return ("SnmpSocket invalid state. " + super.toString());
	}

    /**
     * Interface that <b>SnmpRequest</b> uses when it has to send a request.
     * some one using an SnmpRequest must implement this. <b>SnmpSocket</b> will
     * invoke the implemented methods when it is ready to send a PDU.
     * The actual construction and sending of the Packet must be done
     * inside this routine through <b>SnmpSocket.sendPacket()</b> method.
	 *
     */
	public interface ReadyToSendNotifierIf
	{
		/**
		 * This routine is called to give the caller an SnmpSocket that may
		 * be used to send an Snmp Packet.
		 */
		void socketReadyForSend(SnmpSocket snmpSocket);
	}

	/**
	 * Register this client for sending a datagram packet at the head of
	 * the send queue. This will call the implemented routine
	 * socketReadyForSend whenever its their turn to send.
     * <br>
     * @param sender who implements socketReadyForSend.
	 */
	public void registerForSend(ReadyToSendNotifierIf sender, boolean registerAtHead)
		throws SnmpException
	{
		_writer.add(sender, true);
	}

	/**
	 * Register this client for sending a datagram packet. This will
	 * call the implemented routine socketReadyForSend
	 * whenever its their turn to send.
     * <br>
     * @param sender who implements socketReadyForSend.
	 */
	public void registerForSend(ReadyToSendNotifierIf sender)
		throws SnmpException
	{
		_writer.add(sender, false);
	}

	/**
     * Sends a snmp request prepared in the form of an equivalent
     * uninterpreted byte array passed in.
     * @param theAddr The address to which the PDU is to be sent.
     * @param thePort The port to which the PDU is to be sent.
	 * @param outs	the SnmpOutputStream representing the SNMP request.
     * @exception IOException	if there is some I/O error while sending.
     */
	public void sendPacket(SnmpOutputStream outs, InetAddress theAddr, int thePort)
		throws IOException
	{
        _writer.sendPacket(outs, theAddr, thePort);
    }

    /**
     * Sends a snmp request prepared in the form of an equivalent
     * <b>DatagramPacket</b> passed in.
     * @param pkt the <b>DatagramPacket</b> holding the SNMP request.
     * @exception IOException	if there is some I/O error while sending.
     */
	public synchronized void sendPacket(DatagramPacket pkt)
		throws IOException
	{
        _writer.sendPacket(pkt);
    }

   /**
     * Closes the SnmpSocket. After this close has been done the SnmpSocket
     * is no longer valid and must be thrown away.
     *
     */
	public synchronized void close()
	{
		try
		{
			// _state is set to CLOSED before the threads are woken. Once woken, the Reader loop
			// ends and the Writer loop ends after draining its queue. All exceptions are
			// swallowed, so a second call through finalize is harmless to the caller.
			if (SnmpDebug.trace())
			{
				SnmpDebug.trace(this, "Closing SnmpSocket -> " + this.toString());
			}
			_state = CLOSED;

			// stop the Reader and Writer threads
			_reader.stop();
			_writer.stop();

			// finally close the main datagram socket
			_socket.close();
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Returns true if the SnmpSocket is still valid to send a pkt.
	 *
	 */
	public boolean isValid()
	{
		return (_state == OPEN);
	}

	public void finalize()
	{
		close();
	}

	/**
	 * Loads the class with the given fully qualified name.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	class Writer implements Runnable
	{
		public Writer()
		{
			Thread thrd = new Thread(this, "SnmpSocketWriter-" + _socket.getLocalPort());
			thrd.start();
		}

		public void remove(ReadyToSendNotifierIf writer)
		{
		}

		public void add(ReadyToSendNotifierIf sender, boolean atFront) throws SnmpException
		{
			// Registrations are refused once the socket is closed.
			if (!isValid())
				throw new SnmpException("Socket is not active.", 226);

			synchronized (_sendq)
			{
		    	if (atFront == true) _sendq.pushFront(sender);
		    	else _sendq.add(sender);
		    	// Wakes the writer thread if it is blocked in wait on an empty queue.
		    	_sendq.notify();
			}
		}

		volatile int 				_pktsSent = 0;
		volatile int 				_errors = 0;

		public String getStatistics()
		{
			return ("Pkts Sent = " + _pktsSent + ", Errors = " + _errors);
		}

		public void stop()
		{
			synchronized (_sendq)
			{
				// Only wakes the writer. The thread ends once the queue is empty and _state is no
				// longer OPEN.
				_sendq.notify();
			}
		}

		/**
		 * Synchronized so sends through this Writer do not interleave. A failed send is counted
		 * and then rethrown to the caller.
		 */
		public synchronized void sendPacket(DatagramPacket dgram)
			throws IOException
		{
			if (_state == OPEN)
			{
				try
				{
					if (SnmpDebug.trace())
					{
						SnmpDebug.trace(this,
							"Sending DgramPkt to " + dgram.getAddress() +
		   					", Length = " + dgram.getLength() +
							" through Socket = " + _socket.toString());
					}
					_socket.send(dgram);
					_pktsSent++;
				}
				catch (IOException e)
				{
					_errors++;
		    		throw e;
				}
			}
			else throw new IOException("Invalid state of SnmpSocket....");
		}

        public void sendPacket(SnmpOutputStream outs, InetAddress theAddr, int thePort)
			throws IOException
		{
		    DatagramPacket	pkt;

			pkt = new DatagramPacket(outs.getBuffer(), outs.getBufferLen(),
									theAddr, thePort);

			sendPacket(pkt);
		}

		public void run()
		{
			ReadyToSendNotifierIf nextToNotify1 = null;

		    while  (true)
			{
				 nextToNotify1 = null;
			   try
				{
					synchronized (_sendq)
					{
		   				if (_sendq.isEmpty())
						{
							if (_state == OPEN)
							{
			    				// wait(0) blocks until notified. continue rechecks emptiness and
			    				// state after waking.
			    				_sendq.wait(0);
								continue;
							}
							else break;
						}
	  					// The sender is popped under the queue lock, but its callback runs outside
	  					// the lock. This lets other threads register while a packet is being built
	  					// and sent.
	  					nextToNotify1 = (ReadyToSendNotifierIf)_sendq.popFront();
					}
				}
				catch(Exception e)
				{
				}

				try
				{
					// A failing callback is only printed, so one bad sender does not stop the
					// writer thread.
					if (nextToNotify1 != null)
	  					nextToNotify1.socketReadyForSend(SnmpSocket.this);
				}
				catch(Exception e)
				{
					// Will not try to handle this.
					e.printStackTrace();
				}
			}
		}

		private SList				_sendq = new SList();
	}

	class Reader implements Runnable
	{
		public Reader(DatagramHandlerIf dgHdlr)
		{
			_dgramHdlr = dgHdlr;
			Thread thrd = new Thread(this, "SnmpSocketReader-" + _socket.getLocalPort());
			thrd.start();
		}

		public DatagramHandlerIf getDatagramHandler() { return(_dgramHdlr); }
		volatile int							_pktsRecvd = 0;
		volatile int							_errors = 0;
		public String getStatistics()
		{
			return ("Pkts Recvd = " + _pktsRecvd + ", Errors = " + _errors + ", " + _dgramHdlr.getStatistics());
		}

		/**
		 * receive() blocks with no timeout. Sending a one-byte packet to our own port wakes it, so
		 * the loop sees the closed state and exits.
		 */
		public void stop()
		{
			try
			{
				// send a one-byte packet to ourselves to unblock receive()
				DatagramPacket pkt = new DatagramPacket(new byte[1], 1, _socket.getLocalAddress(), _socket.getLocalPort());
				_socket.send(pkt);
			}
			catch (IOException e)
			{
				System.err.println("Io error while closing SnmpSocket : " + e.getMessage());
			}
		}

		void handleDatagram(DatagramPacket dgram)
		{
			((SnmpResponseHandler)_dgramHdlr).setSystemTime(_systemTime);
			_dgramHdlr.processDatagram(dgram);
		}

		/**
		 * A single buffer is reused for every receive. The handler runs synchronously and must be
		 * done with the data before the next receive overwrites it. Packets longer than the buffer
		 * are truncated by DatagramSocket.
		 */
		byte[] buffer = new byte[SnmpConst.defaultSnmpResponsePktSize];

		public void run()
		{
	    	Thread.currentThread().setPriority(Thread.MAX_PRIORITY - 2);
	    	if (SnmpDebug.trace())
			{
				SnmpDebug.trace(this, "Creating new SnmpSocket with dgram port:" +
	                        _socket.getLocalPort());
			}

	    	while( isValid() )
			{
				try
				{
		    		DatagramPacket	dgram;

		    		dgram = new DatagramPacket(buffer, buffer.length);
					if (SnmpDebug.trace())
					{
						SnmpDebug.trace(this, "Blocking for Receiveing packet ...");
					}
		    		_socket.receive(dgram);
		    		// The arrival time is taken right after receive returns. It is handed to the
		    		// handler with the packet.
		    		_systemTime = System.currentTimeMillis();
					// A packet that arrives after close, including the wake-up packet, is dropped
					// and not counted.
					if (!isValid())
					{
						break;
					}

					_pktsRecvd++;
					if (SnmpDebug.trace())
					{
						SnmpDebug.trace(this, "Peer, " + dgram.getAddress().toString() +
							", message received time is "	+ _systemTime);
					}

		    		// Only non-empty packets are handled
	    			if (dgram.getLength() > 0)
					{
						if (SnmpDebug.trace())
						{
							SnmpDebug.trace(this, "Received Pkt from " + dgram.getAddress() +
		   					", Length = " + dgram.getLength());
						}
	    				handleDatagram(dgram);
					}
					continue;
				}
				catch(IOException ioe)
				{
					_errors++;
		    		ioe.printStackTrace();
				}
				catch(Exception e)
				{
					_errors++;
		    		e.printStackTrace();
				}
				catch(Error e)
				{
					// Errors are counted and rethrown, which ends the reader thread. Exceptions
					// only log and keep the loop running.
					_errors++;
					throw e;
				}
			}
		}

		DatagramHandlerIf						_dgramHdlr = null;
		long									_systemTime = 0;
	}

}
