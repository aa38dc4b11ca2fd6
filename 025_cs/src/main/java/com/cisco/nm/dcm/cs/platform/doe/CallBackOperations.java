/*
 * Operations a CallBack serves: take an event as raw bytes, or deactivate.
 */
package com.cisco.nm.dcm.cs.platform.doe;

public interface CallBackOperations 
{
  void call (byte[] event);
  void deactivate ();
} // interface CallBackOperations
