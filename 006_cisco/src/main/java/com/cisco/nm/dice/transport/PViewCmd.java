/*
 * One command line and its response text; toHtml skips a null response.
 */
package com.cisco.nm.dice.transport;

public class PViewCmd
{
  public String _cmd;
  public String _rsp;
}
