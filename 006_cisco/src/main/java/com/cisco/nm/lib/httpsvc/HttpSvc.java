/*
 * Operations for exchanging requests with one device; each response is written to the caller's
 * stream.
 */
package com.cisco.nm.lib.httpsvc;

import java.io.OutputStream;

public interface HttpSvc {
  public String getProtocol();
  /**
   * Sends a command using the service's configured method rather than a method the caller chooses.
   */
  public void send(String request, OutputStream ostream) throws Exception;
  public void get(String relSpec, OutputStream ostream) throws Exception;
  public void post(String relSpec, byte[] request, OutputStream ostream) throws Exception;
  public void close() throws Exception;
}
