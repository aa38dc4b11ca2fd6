/*
 * Declares message lookup by key, returning a Message. Overloads take no arguments, one to six
 * separate string arguments, or an array. How the arguments are used is left to each
 * implementation, since only the signatures are given here.
 */
package com.cisco.nm.xms.xdi.lib.msghandler;

/* Looks up messages by key, optionally filling in arguments */

public interface MessageHandlerIf {
  public Message lookUpMessage(String key);
  public Message lookUpMessage(String key, String arg1);
  public Message lookUpMessage(String key, String arg1, String arg2);
  public Message lookUpMessage(String key, String arg1, String arg2, String arg3);
  public Message lookUpMessage(String key, String arg1, String arg2, String arg3, String arg4);
  public Message lookUpMessage(String key, String arg1, String arg2, String arg3, String arg4, String arg5);
  public Message lookUpMessage(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6);
  public Message lookUpMessage(String key, String args[]);

}
