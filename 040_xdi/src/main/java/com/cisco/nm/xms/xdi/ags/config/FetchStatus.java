/*
 * Groups a fetch status, a message and a protocol in public fields.
 */
package com.cisco.nm.xms.xdi.ags.config;

import com.cisco.nm.xms.xdi.lib.msghandler.Message;

public class FetchStatus
{
  public CfgFetchStatus status;
  public Message message;
  public Protocol protocol;
}
