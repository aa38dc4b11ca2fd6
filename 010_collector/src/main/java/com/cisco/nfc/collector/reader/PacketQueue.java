/*
 * Process-wide FIFO of Packet objects, created once on first use and shared by all callers. Every
 * method locks the instance; put wakes any thread waiting on it.
 */
package com.cisco.nfc.collector.reader;

import com.cisco.nfc.collector.Packet;
import com.cisco.nfc.collector.util.Queue;

public class PacketQueue
{
	/**
	 * Lazy singleton with double-checked locking on a volatile field.
	 */
	private static volatile PacketQueue instance_ = null;
	
	public static PacketQueue instance()
	{
		if (instance_ == null) {
			synchronized(PacketQueue.class) {
				if (instance_ == null) {
					instance_ = new PacketQueue();
				}
			}
		}
	
		return instance_;
	}
	
	private PacketQueue()
	{
		
	}
	
	private Queue impl_ = new Queue();

	public synchronized void put(Packet packet)
	{
		impl_.put(packet);
		notifyAll();
	}
	
	public synchronized boolean isEmpty()
	{
		return impl_.isEmpty();
	}
	
	/**
	 * Returns null when empty instead of blocking; callers that need to wait must wait on this
	 * object themselves.
	 */
	public synchronized Packet get()
	{
		Packet packet = null;
		if (!impl_.isEmpty()) {
			packet = (Packet) impl_.get();
		}
		
		return packet;
	}

}
