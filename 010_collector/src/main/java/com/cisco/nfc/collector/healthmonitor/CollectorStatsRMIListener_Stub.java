/*
 * Client-side proxy for the remote stats listener: it resolves the getCollectorStats Method once,
 * when the class loads, and forwards each call through its RemoteRef, returning the CollectorStats
 * that comes back.
 */
package com.cisco.nfc.collector.healthmonitor;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Stub for CollectorStatsRMIListener.
 *
 */
public final class CollectorStatsRMIListener_Stub
  extends    RemoteStub
  implements RemoteCollectorStats,
             Remote
{
  private static final long serialVersionUID = 2;

  private static Method $method_getCollectorStats_0;

  static Class remoteCollectorStatsClass;

  static {
    try {
      // Caches the interface Class on first use; a missing method becomes NoSuchMethodError, so
      // the class fails to initialize rather than failing on each call.
      $method_getCollectorStats_0 = ((remoteCollectorStatsClass != null) ? remoteCollectorStatsClass :
                                         (remoteCollectorStatsClass = classForName("com.cisco.nfc.collector.healthmonitor.RemoteCollectorStats"))).
                                             getMethod("getCollectorStats", new java.lang.Class[]{});
    } catch (java.lang.NoSuchMethodException e) {
      throw new java.lang.NoSuchMethodError("stub class initialization failed");
    }
  }

  // constructors
  public CollectorStatsRMIListener_Stub(RemoteRef ref) {
    super(ref);
  }

  /**
   * ClassNotFoundException replaced by NoClassDefFoundError if cnf is raised.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException $ex) {
      throw new NoClassDefFoundError($ex.getMessage());
    }
  }

  // methods
  public CollectorStats getCollectorStats()
    throws RemoteException
  {
    try {
      // No arguments are sent, hence the null array. RuntimeException and RemoteException pass
      // through unchanged; any other checked exception is wrapped in UnexpectedException, since
      // this method declares only RemoteException.
      CollectorStats $result = (CollectorStats)
          ref.invoke(this, $method_getCollectorStats_0, (Object[]) null, -3000308820653660060L);
      return $result;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
}
