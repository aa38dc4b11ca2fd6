/*
 * Baseline personality: commands are sent by GET under the root directory, unchanged, with no
 * show-run response filter.
 */
package com.cisco.nm.lib.httpsvc;

public class DefaultHttpPersonality implements HttpPersonality {
   
   public String getURLBaseDir() { return "/"; }
   public HttpMethod getSendMethod() { return HttpMethod.GET; }
   public String encapsulateRequest(String cmd) { return cmd; }
   public StreamFilter getRawShowRunResponseFilter() { return null; }
   
}
