package com.cisco.nm.lib.cmdsvc;

/**
 * Told of each command of a deliver() or quickSend() as it goes to the device.
 */
public interface DeliverProgressIf
{
    /** The command is about to be written. */
    public void delivering(String cmd);

    /** The command at this index of the batch has been answered. */
    public void delivered(int commandIndex);
}
