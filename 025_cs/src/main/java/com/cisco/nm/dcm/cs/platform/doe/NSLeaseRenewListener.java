package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Logger;

/**
 * Listens for lease renew event from name server lease id. Called when the name
 * server lease expires. This is notification of loss of connectivity to the
 * name server/root name context.
 */
class NSLeaseRenewListener implements DOE_LeaseListener
{

  private final Logger logger;
  private final DOE_Core doeCore;
  private final String nsRootHost;
  private final int nsRootPort;

  public NSLeaseRenewListener(DOE_Core doeCore, String nsRootHost,
      int nsRootPort)
  {
    this.doeCore = doeCore;

    this.nsRootHost = nsRootHost;
    this.nsRootPort = nsRootPort;

    logger = Logger.getLogger(this.doeCore.logger.name() + "/Leasing");
  }

  /** Called from the call back from lease expiry thread */
  public void notify(final DOE_LeaseRenewalEvent e)
  {
    // Cache cleared before and after the attach state changes.
    doeCore.invalidateNameServerCache();
    logger.warning("NS Lease Renew Call Back :" + e.exception);

    // Detach is announced and state reset before initAttachToRoot starts reattaching.
    doeCore.notifyLocalAttach(false);

    Object[] args;
    String msg;
    args = new Object[] { nsRootHost + ":" + nsRootPort };
    msg = "Lost communication with root " + args[0];
    logger.warning(msg);
    doeCore.userLogger.warning("COM", (short) 1001, args);
    doeCore.cbufLogger.userLog(msg);

    doeCore.invalidateNameServerCache();
    doeCore.setAttachState(false);
    doeCore.checkRequestorReachability();
    doeCore.initAttachToRoot();

  }
}
