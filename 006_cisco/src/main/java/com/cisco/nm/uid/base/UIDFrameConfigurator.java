package com.cisco.nm.uid.base;

/**
 * This interface is used to configure a <code>FrameBD</code>.
 */
public interface UIDFrameConfigurator
{
   /**
    * Applies configuration to the given frame.
    */
   public void config(FrameBD frame);
}
