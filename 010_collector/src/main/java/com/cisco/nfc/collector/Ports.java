package com.cisco.nfc.collector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Maintains a list of the ports that the system is listening on.
 * 
 * Singleton.
 */
public class Ports
{
	/**
	 * Listener interface to allow others to be notified when a port is added or removed.
	 * 
	 */
	public interface Listener
	{
		/**
		 * Called to inform the listener that a port has been added.
		 * 
		 * @param port Specifies the port
		 */
		public void portAdded( Port port );

		/**
		 * Called to inform the listener that a port has been removed.
		 * 
		 * @param port Specifies the port
		 */
		public void portRemoved( Port port );
	}

	/**
	 * @return Singleton instance
	 */
	public static Ports instance()
	{
		if ( instance_ == null ) {
			synchronized ( Ports.class ) {
				if ( instance_ == null ) {
					instance_ = new Ports();
				}
			}
		}

		return instance_;
	}

	/**
	 * Add a listener if it isn't already registered.
	 * 
	 * @param listener
	 */
	public synchronized void addListener( Listener listener )
	{
		if ( !listeners_.contains( listener ) ) {
			listeners_.add( listener );
		}
	}

	/**
	 * Removes a listener if is in the list. Silently does nothing if not.
	 * 
	 * @param listener
	 */
	public synchronized void removeListener( Listener listener )
	{
		listeners_.remove( listener );
	}

	/**
	 * @return Set of Port instances
	 */
	public synchronized Set getPorts()
	{
		// Returns the map's live key view; it reflects later additions and removals and is read
		// outside this lock.
		return impl_.keySet();
	}

	/**
	 * @return Set of Port instances
	 */
	public synchronized Set getPorts( String protocolName )
	{
		// A TreeSet returns the ports sorted by Port.compareTo and is a copy, unlike the
		// no-argument overload.
		Set ports = new TreeSet();

		for ( Iterator i = impl_.keySet().iterator(); i.hasNext(); ) {
			Port port = (Port) i.next();
			if ( protocolName.equals( port.protocolName() ) ) {
				ports.add( port );
			}
		}

		return ports;
	}

	/**
	 * @param port
	 */
	public synchronized void addReference( Port port )
	{
		// Each distinct port carries a reference count; listeners hear portAdded only on the first
		// reference.
		References refs = (References) impl_.get( port );

		if ( refs == null ) {
			refs = new References();
			impl_.put( port, refs );

			// Listeners are called while this object's lock is held, so a listener calling back
			// into Ports on another thread may deadlock.
			for ( Iterator i = listeners_.iterator(); i.hasNext(); ) {
				( (Listener) i.next() ).portAdded( port );
			}
		}

		refs.count++;
	}

	/**
	 * @param port
	 */
	public synchronized void removeReference( Port port )
	{
		References refs = (References) impl_.get( port );

		// Removing a port that has no reference does nothing, so the count never falls below zero.
		if ( refs != null ) {
			refs.count--;

			// The port is dropped and portRemoved sent only when the last reference goes.
			if ( refs.count == 0 ) {
				impl_.remove( port );

				for ( Iterator i = listeners_.iterator(); i.hasNext(); ) {
					( (Listener) i.next() ).portRemoved( port );
				}
			}
		}
	}

	private static class References
	{
		public int count = 0;
	}

	private static Ports instance_ = null;

	private Ports()
	{
	}

	private final HashMap impl_ = new HashMap();
	private final Collection listeners_ = new ArrayList();
}
