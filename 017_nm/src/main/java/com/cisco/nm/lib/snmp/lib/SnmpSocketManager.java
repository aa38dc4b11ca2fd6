package com.cisco.nm.lib.snmp.lib;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class SnmpSocketManager
{
	protected SnmpSocket[] 	_sockets;
	protected int			_index;

    /**
     * The number of SnmpSockets is read from the property snmp.socketCount
     * and defaults to 1.
	 *
	 * @param props the Properties handle to use for configuration.
     */

    public synchronized void configure(Properties props)
    	throws Exception
    {
    	// Defaults to one socket when the property is absent.
    	final int noOfSoc = SnmpMain.getIntValue(props, "snmp.socketCount", 1);

		// already configured with the requested count
		if (_sockets != null && noOfSoc == _sockets.length)
		{
			if (SnmpDebug.trace())
			{
				SnmpDebug.trace(this, "Requested number of sockets = " + noOfSoc +
					" already configured.");
			}
			return;
		}

		// Shrinking closes the sockets past the new count and keeps the first noOfSoc in order. A
		// close failure is only logged.
		if (_sockets != null && noOfSoc < _sockets.length)
		{
			// First close some of the sockets since we have exceeded count
			if (SnmpDebug.trace())
			{
				SnmpDebug.trace(this, "Current number of sockets = " + _sockets.length +
					" exceeds the requested size.  Will close " + (_sockets.length - noOfSoc) +
					" sockets.");
			}
			for (int ix = noOfSoc; ix < _sockets.length; ix++)
			{
				try
				{
					_sockets[ix].close();
				}
				catch(Exception other)
				{
					System.err.println("Error occured while closing socket :" +
						_sockets[ix]);
				}
			}

			SnmpSocket [] newSockets = new SnmpSocket [noOfSoc];
			System.arraycopy(_sockets, 0, newSockets, 0, noOfSoc);
			_sockets = newSockets;
			return;
		}

		Vector socketBuffer = new Vector();
		int existing = (_sockets != null) ? _sockets.length : 0;
		// Growing creates only the missing sockets. For example, with 2 existing and a count of 5,
		// indexes 2 to 4 are created.
		for (int ix = existing; ix < noOfSoc; ix++)
		{
			try
			{
			SnmpResponseHandler dgramHdlr = new SnmpResponseHandler();
			socketBuffer.addElement(new SnmpSocket(dgramHdlr));
			}
			catch(Exception ioe)
			{
				// _sockets is only replaced after all new sockets were created, so a failure here
				// leaves the previous array in place.
				for (int jx = 0; jx < socketBuffer.size(); jx++)
				{
					try
					{
						((SnmpSocket)socketBuffer.elementAt(jx)).close();
					}
					catch(Exception other)
					{
						System.err.println("Error occured while closing socket :" +
							socketBuffer.elementAt(jx));
					}
				}
				throw new SnmpException("Unable to initialize SnmpSocket.");
			}
		}

		if (_sockets != null)
		{
			// grow the existing array with the new sockets
			SnmpSocket [] nSockets = new SnmpSocket [_sockets.length + socketBuffer.size()];
			Enumeration e = socketBuffer.elements();
			System.arraycopy(_sockets, 0, nSockets, 0, _sockets.length);
			for (int ix = _sockets.length; ix < nSockets.length; ix++)
			{
				nSockets[ix] = (SnmpSocket)e.nextElement();
			}
			_sockets = nSockets;
		}
		else
		{
			_sockets = new SnmpSocket [socketBuffer.size()];
			socketBuffer.copyInto (_sockets);
		}

		if (SnmpDebug.trace())
		{
			SnmpDebug.trace(this, "Total number of SNMP sockets = " +
				_sockets.length);
		}
	}

    /**
     * Gets a default socket.
     *
     * @return an <b>SnmpSocket</b>
     */

    public SnmpSocket getDefaultSocket()
    {
    	// Always the first socket, unaffected by the round-robin index.
    	if (_sockets != null)
    	{
    		return (_sockets[0]);
    	}
		return(null);
	}

    /**
     * Gets an SnmpSocket handle to be used for sending out requests and getting some responses.
     *
     * @return an <b>SnmpSocket</b>
     */

    public synchronized SnmpSocket getSocket(SnmpPeer snmpPeer)
    {
    	// The peer is not used. Selection is plain round-robin.
    	return getNextSocket();
    }

	/**
     * Gets an SnmpSocket handle to be used for sending out requests and getting responses.
     *
     * @return an <b>SnmpSocket</b>
     */

    public synchronized SnmpSocket getSocket(SnmpRequest snmpRequest)
    {
    	return getNextSocket();
    }

    /**
     * Gets an SnmpSocket handle to be used for sending out requests and getting responses.
     *
     * @return an instance of <b>SnmpSocket</b>
     */

    public synchronized SnmpSocket getNextSocket()
    {
    	if (_sockets == null)
		{
			System.err.println("No SNMP sockets available to service requests.");
			return (null);
		}

		// _index is checked before use rather than after increment. This keeps it in range after
		// configure shrinks the array. With three sockets the order is 0, 1, 2, 0 and so on.
		if (_index >= _sockets.length)
		{
			_index = 0;
		}

		return (_sockets[_index++]);
    }

    /**
     * Prints the statistics collected by the sockets.
     *
     */

    public void printStatistics(PrintWriter out)
    {
		out.println("Statistics of socket used for SNMP.");

    	if (_sockets != null)
    	{
    		out.println("Total number of sockets configured = " + _sockets.length);
			for (int ix = 0; ix < _sockets.length; ix++)
			{
				out.println((ix + 1) + ". Socket : " +  _sockets[ix].toString());
				out.println("\t" + _sockets[ix].getStatistics());
			}
    	}
    	else
    	{
			out.println("There are no sockets active at this time.");
		}
	}

	public synchronized void shutdown()
	{
		SnmpDebug.trace(this, "Shutting down all SNMP sockets.");
    	// Sockets are closed but left in the array. size, elements and getNextSocket still return
    	// them, and isValid reports false.
    	if (_sockets != null)
    	{
			for (int ix = 0; ix < _sockets.length; ix++)
			{
				try
				{
					_sockets[ix].close();
				}
				catch(Exception other)
				{
					System.err.println("Error occured while closing socket :" +
						_sockets[ix]);
				}
			}
		}
	}

	public int size()
	{
		if (_sockets != null)
			return _sockets.length;
		return(0);
	}

	public Enumeration elements()
	{
		// Returns a snapshot. Later changes by configure do not affect an enumeration already
		// handed out.
		Vector s = new Vector();
    	if (_sockets != null)
    	{
			for (int ix = 0; ix < _sockets.length; ix++)
			{
				s.addElement(_sockets[ix]);
			}
		}
		return s.elements();
	}

}
