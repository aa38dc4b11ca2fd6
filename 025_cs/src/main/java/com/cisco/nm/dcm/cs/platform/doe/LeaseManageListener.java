/*
 * Reacts to a lost subscription lease by removing that subscription. notify logs the renewal
 * failure, builds a DOE view on doeCore, looks up the scope for the subscription's id, and
 * unsubscribes there.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;

class LeaseManageListener implements DOE_LeaseListener {

    private final DOE_Core doeCore;
    private final Logger logger;

    public LeaseManageListener(DOE_Core doeCore) {
	this.doeCore = doeCore;
	logger = Logger.getLogger(this.doeCore.logger.name() + "/Leasing");
    }

    public void notify(DOE_LeaseRenewalEvent e) {
	// The event cookie must be a Subscription; any other type fails this cast.
	Subscription sub = (Subscription) e.cookie;
	logger.warning("Subscription lease manager callback: " +
			 "lease expiration: " + DOE_Subscription.toString(sub) + " " + e.exception);
	if (logger.isLogEnabled(Level.Debug)) {
	  logger.debug ("NEED TO REMOVE SUB: " + DOE_Subscription.toString(sub));
	}
        try {
          DOE doe = new DOE(doeCore, "/LeaseManageListener");
          DOE_Scope dscope = DOE_Scope.getScope(doe, sub.id, false);
          dscope.scopeRef().unsubscribe(sub);
        } catch (DOE_Scope.ScopeException ex) {
           logger.error("LeaseManageListener: unsubscribe : " + sub.id + ": " + ex);
        } catch (org.omg.CORBA.OBJECT_NOT_EXIST ex) {
          logger.warning("LeaseManageListener: unsubscribe: " + ex + " [ignore]");
        } catch (org.omg.CORBA.SystemException ex) {
          logger.warning("LeaseManageListener: unsubscribe: " + ex);
	  // Any other CORBA failure is logged and then passed on to the caller.
	  throw ex;
        }
    }
}
