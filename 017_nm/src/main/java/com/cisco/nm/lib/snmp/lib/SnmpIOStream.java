package com.cisco.nm.lib.snmp.lib;

public interface SnmpIOStream 
{
    /**
     * Prepare a stream for next use.<p>
     *
     */
    public void reset();

    /**
     * To check if the stream contains valid data
     *
     */
    public boolean hasData();

    /**
     * To release all resources before GC.
     *
     */
    public void destroy();

    public byte[] getBuffer();
    public int getBufferLen();
    public void setCurrPosition(int positon);    
    public int getCurrPosition();
    public int getBytesLeft();
    public StringBuffer dumpBuffer(StringBuffer sb, int startIdx);
}
