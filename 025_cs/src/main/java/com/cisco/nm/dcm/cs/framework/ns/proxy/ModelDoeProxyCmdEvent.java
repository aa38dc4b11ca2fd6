/*
 * Defines the DOE event type for naming-service proxy commands. A Request carries a command name
 * and an id argument; RegListener answers with a Response holding either a result object or the
 * caught exception.
 */
package com.cisco.nm.dcm.cs.framework.ns.proxy;

import java.io.Serializable;

public class ModelDoeProxyCmdEvent {
  public static final String type = "DoeProxyCmd";
  
  public static final String REGISTER = "register";
  public static final String UNREGISTER = "unregister";
  public static final String LIST_NODE = "list-node";
  
  public static class Request implements Serializable {
    public String cmd = null;
    public String arg = null;
    public Request(String cmd, String id) {
      this.cmd = cmd;
      this.arg = id;
    }
  }
  public static class Response implements Serializable {
    public Exception ex = null;
    public Object obj = null;
  }
}
