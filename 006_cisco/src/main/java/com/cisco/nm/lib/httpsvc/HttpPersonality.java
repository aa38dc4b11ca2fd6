/*
 * Device-specific rules for where requests go, how they are sent and how a command is wrapped
 * before sending.
 */
package com.cisco.nm.lib.httpsvc;

public interface HttpPersonality {
  String getURLBaseDir();
  HttpMethod getSendMethod();
  String encapsulateRequest(String cmd);
  StreamFilter getRawShowRunResponseFilter();
}
