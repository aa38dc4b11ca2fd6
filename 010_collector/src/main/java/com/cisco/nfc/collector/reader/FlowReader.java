package com.cisco.nfc.collector.reader;

/**
 * Interface for a data flow reader.  The flow reader is a producer of data flow
 * packets intended for the NFC.
 * This interface provides a minimal set of methods to interact with the reader.
 */
public interface FlowReader
{
    /**
     * Returns number of packets received.
     */
    public long getPacketsReceived();

    /**
     * Returns number of packets discarded.
     */
    public long getPacketsDiscarded();

    /**
     * Tell the reader to stop reading data.
     */
    public void pleaseStop();
    
    /**
     * Discard any queued packets.
     */
    public void discardQueuedPackets();
}
