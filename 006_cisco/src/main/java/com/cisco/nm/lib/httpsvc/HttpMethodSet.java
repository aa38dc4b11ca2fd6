/*
 * Set of HttpMethod values, kept as keys of the base class's element table.
 */
package com.cisco.nm.lib.httpsvc;

import com.cisco.nm.util.enum_.SetBase;

public final class HttpMethodSet extends SetBase {

  /**
   * Membership is checked against every enum constant known when the set is created.
   */
  public HttpMethodSet() { _all = HttpMethod.getAll(); }

  public HttpMethodSet incl(HttpMethod v) { _elemTab.put(v, Boolean.TRUE); return this; }
  public HttpMethodSet excl(HttpMethod v) { _elemTab.remove(v); return this; }
  public boolean contains(HttpMethod v)  { return _elemTab.containsKey(v); }

}
