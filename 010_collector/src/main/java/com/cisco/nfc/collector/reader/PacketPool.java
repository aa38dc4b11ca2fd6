package com.cisco.nfc.collector.reader;

import com.cisco.nfc.collector.Packet;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.util.Queue;

/**
 * Pool of data flow packets available for reuse.
 */
public final class PacketPool
{
    private static volatile PacketPool instance_ = null;
    private final Queue freeQueue_;
    private final int packetBufferSize_;
    private final int queueSize_;
    private boolean active_ = true;    
    
    public static PacketPool instance()
    {
        if (instance_ == null) {
        	synchronized(PacketPool.class) {
        		if (instance_ == null) {
        			instance_ = new PacketPool();
        		}
        	}
        }
        
        return instance_;
    }
    
    private PacketPool()
    {
        freeQueue_ = new Queue();
        // Each buffer gets one more byte than maxNDEPacketSize.
        packetBufferSize_ = Configuration.getInstance().getGlobalConfig().maxNDEPacketSize() + 1; 
        queueSize_ = Configuration.getInstance().getGlobalConfig().numPacketPoolEntries();
        for (int i = 0; i < queueSize_; i++) {
            freeQueue_.put(new Packet(packetBufferSize_));
        }
    }
    
    /**
     * Allocate a packet from the pool.  Returns null if no packets available at
     * the moment.
     */
    public Packet allocate ()
    {
        Packet packet = null;
        // Returns null while suspended even if packets are free; callers must handle null.
        synchronized (this) {
            if (active_ && freeQueue_.size() > 0) {
                packet = (Packet) freeQueue_.get();
            }
        }
        return packet;
    }
    
    /**
     * Return a packet to the pool.  Wakes up threads waiting on the pool,
     * if allocations are active.
     */
    public void returnToPool(Packet packet)
    {
        // The packet is cleared outside the lock, so its state is reset before other threads can
        // allocate it.
        packet.clear();
        synchronized(this) {
            freeQueue_.put(packet);
            if (active_) {
                // Waiting threads are woken only while allocations are active; resume() wakes them
                // later.
                notifyAll();
            }
        }
    }
    
    /**
     * Return the total capactity of the pool, the number of Packets it can contain.
     */
    public int capacity()
    {
        return queueSize_;
    }
    
    /**
     * Reads the size without the pool lock, so the value may already be out of date.
     */
    public int avail()
    {
        return freeQueue_.size();
    }
    
    /**
     * Returns true if no packets are available.
     */
    public boolean isEmpty()
    {
        return freeQueue_.size() == 0;
    }
    
    /**
     * Returns the capacity of the packets in the pool.
     */
    public int packetBufferSize()
    {
        return packetBufferSize_;
    }
    
    /**
     * Suspend allocations.
     */
    public synchronized void suspend()
    {
        if (active_) {
            active_ = false;
        }
    }
    
    /**
     * Resume allocations.  Wakes up waiting threads, if any packets are available.
     */
    public synchronized void resume()
    {
        if (!active_) {
            active_ = true;
            if (freeQueue_.size() > 0) {
                notifyAll();
            }
        }
    }
}
