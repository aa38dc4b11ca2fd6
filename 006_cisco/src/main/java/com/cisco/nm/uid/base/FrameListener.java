package com.cisco.nm.uid.base;

/**
 * Frame Listener
 */
public interface FrameListener
{
    /**
     * called just before closing of frame
     * @param source source of this event
     */
    public void frameClosing(FrameBD source)
        throws Exception;
    
    /**
     * called after frame has been closed
     * @param source source of this event
     */
    public void frameClosed(FrameBD source)
        throws Exception;
    
}
