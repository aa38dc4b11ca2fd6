/*
 * Names the DOE event type for tunnelled model requests and gives serializable wrappers for a
 * request or response payload.
 */
package com.cisco.nm.dcm.cs.framework.ns.proxy;

import java.io.Serializable;

public class ModelDoeTunnelEvent {
  public static final String type = "DoeProxy";
  
  public static class Request implements Serializable {
    Object payload = null;
    
    public Request(Object obj) { payload = obj; }
  }
  
  public static class Response implements Serializable {
    Object payload = null;
    
    public Response(Object obj) { payload = obj; }
  }
}
