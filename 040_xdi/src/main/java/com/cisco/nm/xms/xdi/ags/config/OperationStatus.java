/*
 * Holds an operation status with its message and protocol in public fields.
 */
package com.cisco.nm.xms.xdi.ags.config;

import com.cisco.nm.xms.xdi.lib.msghandler.Message;

public class OperationStatus
{
  public MgmtOperationStatus status;
  public Message message;
  public Protocol protocol;
}
