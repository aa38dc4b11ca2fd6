package com.cisco.nm.lib.snmp.lib;

/**
 * SNMP exception reporting an agent loop (error code 197).
 */

public class SnmpAgentLoopException extends SnmpException
{
  public static final Class _Class = SnmpAgentLoopException.class;

  public SnmpAgentLoopException()
  {
    // Same error code as the message constructor, with an empty message.
    this("");
  }

  public SnmpAgentLoopException(String msg)
  {
      super(msg, 197);
  }
}
