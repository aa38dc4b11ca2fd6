/*
 * Stands in the naming service for an object reached over DOE. RegListener registers one instance
 * per remote id. Any callback it receives is handed to the proxy server singleton to be published
 * on DOE. Its lifecycle hooks do nothing, and it refuses to be unloaded.
 */
package com.cisco.nm.dcm.cs.framework.ns.proxy;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.ModelObject;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.platform.doe.DOE;

public class ModelDoeProxyClient implements ModelObject {
  String id = null;
  
  public ModelDoeProxyClient(String id) {
    this.id = id;
  }
  public String getId() { return null; }
  public Long getPrimaryKey() { return null; }
  
  public boolean isSticky() { return true; }
  public boolean canUnload() { return false; }
  public void unload() {}
  public void reload(Long primaryKey) throws ModelException {}
  public void init(Long primaryKey, SecInfo secInfo) throws ModelException {}
  public void dupConfig(ModelObject srcObj, SecInfo secInfo) throws ModelException {}
  public void postDupConfig(ModelObject srcObj, SecInfo secInfo) throws ModelException {}
  public void onPrepareDelete() {}
  public void onDelete(SecInfo secInfo) {}
  
  /**
   * Publishes the request and returns null instead of a reply event. A ModelException comes back
   * when DOE never initialized or the publish fails.
   */
  public DOE.Event callback(DOE.Event req) throws ModelException {
    ModelDoeProxyServer.getInstance().publishEvent(req);
    return null;
  }
}
