/*
 * Checked exception thrown by the rcp classes, carrying an optional message.
 */
package com.cisco.nm.xms.xdi.transport.rcp;

public class RcpException extends Exception
{
  public RcpException()
  {
  }

  public RcpException(String msg)
  {
    super(msg);
  }
}
