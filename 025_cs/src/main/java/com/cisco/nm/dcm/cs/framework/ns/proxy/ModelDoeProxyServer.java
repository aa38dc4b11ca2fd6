/*
 * Runs a lazily created singleton that bridges DOE and the local naming service. Building it joins
 * DOE under a configured id and subscribes two listeners on /dcm. ProxyListener unwraps tunnelled
 * events, looks up the target by id and replies with its callback result. RegListener registers,
 * deregisters or lists names. publishEvent is the outbound path used by proxy clients.
 */
package com.cisco.nm.dcm.cs.framework.ns.proxy;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.ModelObject;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.base.SysNodeBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.platform.doe.DOE;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

public class ModelDoeProxyServer extends SysNodeBase {
  private static ModelDoeProxyServer proxy = null;
  
  private DOE doe;
  
  /**
   * Kept so publishEvent can attach it as the cause; it stays null when setup succeeds.
   */
  private Exception initError;
  
  private ModelDoeProxyServer() {
    super(ModelDoeProxyServer.class.getName());
    init();
  }
  
  private void init() {
    // Exceptions are stored rather than thrown, so construction still yields an instance. If the
    // failure comes before getDOE returns, doe stays null and every publish is refused.
    try {
      PropertyManager pm = PropertyManager.getInstance();
      String id = pm.getProperty("doe.<main>.id");
      doe = DOE.getDOE(id, "model");
      
      doe.subscribe("/dcm", ModelDoeTunnelEvent.type, new ProxyListener(doe));
      doe.subscribe("/dcm", ModelDoeProxyCmdEvent.type, new RegListener(doe));
    } catch (Exception ex) {
      initError = ex;
      ex.printStackTrace();
    }
  }
  
  public void publishEvent(DOE.Event ev) throws ModelException {
    if (doe == null) {
      throw new ModelException("DOE not initialized", initError);
    }
    try {
      doe.publish(ev);
    } catch (DOE.DOEException.IO ex) {
      throw new ModelException("DOE error in publishing event", ex);
    }
  }
  
  public static ModelDoeProxyServer getInstance() {
    // The first call builds the instance, and with it the DOE subscriptions; later calls reuse it.
    if (proxy == null) proxy = new ModelDoeProxyServer();
    return proxy;
  }
  
  private static class ProxyListener implements DOE.EventListener {
    DOE doe = null;
    public ProxyListener(DOE doe) { this.doe = doe; }
    public void call(DOE.Event evt) {
      String type = evt.type();
      Object payload = evt.payload();
      // Accepts only a tunnel event whose payload is itself a DOE event. Anything else throws
      // before the try below, so no reply is sent.
      if (!ModelDoeTunnelEvent.type.equals(type) || !(payload instanceof DOE.Event)) {
        System.out.println("proxyListener received invalid event");
        throw new RuntimeException("proxyListener received invalid event");
      }
      DOE.Event reqEv = (DOE.Event)payload;
      // The inner event's id is the naming-service key of the object that handles it.
      String targetId = reqEv.id();
      try {
        ModelObject target = NamingServices.getInstance().lookup(targetId);
        DOE.Event respEv = target.callback(reqEv);
        doe.reply(evt, respEv);
      } catch (Exception ex) {
        MgmtCommandEvent.Response resp = new MgmtCommandEvent.Response();
        resp.setException(ex);
        DOE.Event respEv = new DOE.Event(null, null, resp);
        try { doe.reply(evt, respEv); } catch (Exception xx) {}
      } catch (Throwable ex) {
        MgmtCommandEvent.Response resp = new MgmtCommandEvent.Response();
        resp.setException(new Exception("Caught unknown error.", ex));
        DOE.Event respEv = new DOE.Event(null, null, resp);
        try { doe.reply(evt, respEv); } catch (Exception xx) {}
      }
    }
  }
  
  private static class RegListener implements DOE.EventListener {
    DOE doe = null;
    public RegListener(DOE doe) { this.doe = doe; }

    public void call(DOE.Event evt) {
      ModelDoeProxyCmdEvent.Request req = (ModelDoeProxyCmdEvent.Request)evt.payload();
      ModelDoeProxyCmdEvent.Response resp = new ModelDoeProxyCmdEvent.Response();
      System.out.println("RegListener received " + req.cmd + " from " + req.arg);
      try {
        if (ModelDoeProxyCmdEvent.REGISTER.equals(req.cmd)) {
          // Binds a new proxy client under the remote id, so later lookups of that id send
          // callbacks back out over DOE.
          ModelObject pxy = new ModelDoeProxyClient(req.arg);
          NamingServices.getInstance().register(req.arg, pxy);
        } else if (ModelDoeProxyCmdEvent.UNREGISTER.equals(req.cmd)) {
          NamingServices.getInstance().deregister(req.arg);
        } else {
          resp.obj = NamingServices.getInstance().listChildren(req.arg, new SecInfo("Management Task"));
        }
      } catch (Exception ex) {
        // The exception travels back in the response and the reply below is still sent.
        resp.ex = ex;
      }
      try {
        DOE.Event respEv = new DOE.Event(null, null, resp);
        doe.reply(evt, respEv);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
}
