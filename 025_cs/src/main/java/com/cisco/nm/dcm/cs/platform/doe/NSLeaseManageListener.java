/*
 * Reacts to an expired child lease by clearing what the name server holds for that child. It drops
 * the child from the core's name-server map, unbinds the child's contexts under the root context
 * and reports the lost child. It then tells the core to detach the child and finally cancels the
 * expired lease. Cookie is the payload carried by such a lease and names the child, the root
 * context and the contexts to remove.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.util.Arrays;

import org.omg.CORBA.SystemException;

/**
 * Handles lease timeout in the name server: removes the names that were bound
 * for the DOE from the name server.
 */
class NSLeaseManageListener implements DOE_LeaseListener
{

  private final NamingServiceClient nsc;
  private final DOE_Core doeCore;
  private final Logger logger;

  public NSLeaseManageListener(DOE_Core doeCore, NamingServiceClient nsc)
  {
    this.doeCore = doeCore;
    this.nsc = nsc;
    logger = Logger.getLogger(this.doeCore.logger.name() + "/Leasing");
  }

  static final class Cookie
  {
    public final String doeName;
    public final String rootContext;
    public final String[] contexts;
    public final long xid;

    /**
     * Shared by all cookies and advanced under the class lock, so each cookie gets a distinct xid,
     * starting at 0.
     */
    private static long nextXid = 0;

    public Cookie(String doeName, String rootContext, String[] contexts)
    {
      this.doeName = doeName;
      this.rootContext = rootContext;
      this.contexts = contexts;
      xid = newXid();
    }

    public Cookie(String doeName, String rootContext, Ctx[] contexts)
    {
      this.doeName = doeName;
      this.rootContext = rootContext;
      // Only the name of each Ctx is kept.
      this.contexts = new String[contexts.length];
      for (int i = 0; i < contexts.length; i++)
        this.contexts[i] = contexts[i].name;
      xid = newXid();
    }

    private static synchronized long newXid()
    {
      return nextXid++;
    }

    public String toString()
    {
      return "[NSLeaseManager.Cookie: doe:" + doeName + " rootCtx:"
          + rootContext + " ctxs:" + arrayToString(contexts) + " xid:" + xid + "]";
    }
  }

  public void removeContexts(String doeName, String rootContext,
      String[] contexts)
  {

    Exception except = null;

    // The map entry is removed before any unbinding and stays removed even if an unbind later
    // fails.
    doeCore.getNSMap().remove(doeName);

    try
    {
      // Contexts are unbound in array order. The first NotFound, CannotProceed or InvalidName ends
      // the loop and is logged, and the later contexts stay bound.
      for (int i = 0; i < contexts.length; i++)
      {
        nsc.unbind(rootContext, contexts[i]);
        logger.debug("The context \"" + contexts[i] + "\" has been removed.");
      }
    }
    catch (NotFound ex)
    {
      logger.warning("NSLeaseManageListener.removeContexts: Not Found: "
          + ex.getMessage());
      except = ex;
    }
    catch (CannotProceed ex)
    {
      logger.warning("NSLeaseManageListener.removeContexts: Cannot Proceed: "
          + ex.reason);
      except = ex;
    }
    catch (InvalidName ex)
    {
      logger.warning("NSLeaseManageListener.removeContexts: Invalid Name: "
          + ex.getMessage());
      except = ex;
    }
  }

  /**
   * Called from the call back from lease expiry thread, remove the context of
   * the lease specified
   */
  public void notify(final DOE_LeaseRenewalEvent e)
  {
    Cookie cookie = (Cookie) e.cookie;

    String rootContext = cookie.rootContext;
    String[] contexts = cookie.contexts;
    String id = cookie.doeName;

    doeCore.invalidateNameServerCache();
    logger.warning("Name Server lease manager callback: lease expiration: "
        + Arrays.asList(contexts));
    Object[] args = new Object[] { DOE.idToFullName(id) };
    String msg = "Lost communication with child " + id + " (" + args[0] + ")";
    logger.warning(msg);
    doeCore.userLogger.warning("COM", (short) 1001, args);
    doeCore.cbufLogger.userLog(msg);

    // The bindings are removed before notifyDetach and the reachability check, so both of those
    // run after the child's names are gone.
    removeContexts(id, rootContext, contexts);
    doeCore.notifyDetach(cookie.doeName);
    doeCore.checkRequestorReachability();

    // cancel the expired lease
    try
    {
      // The lease is cancelled last; a failure here is only logged and does not undo the cleanup
      // above.
      e.lease.ops.cancel();
    }
    catch (UnknownLeaseException ex)
    {
      logger.error("An exception while canceling expired lease: " + ex);
    }
    catch (SystemException ex)
    {
      logger.error("CORBA exception while canceling expired lease: " + ex);
    }

  }

  /**
   * Joins the elements with single spaces, so {"a","b"} gives "a b".
   */
  private static String arrayToString(String[] array)
  {
    String s = "";

    for (int i = 0; i < array.length; i++)
    {
      if (!s.equals(""))
        s += " ";
      s += array[i];
    }

    return s;
  }
}
