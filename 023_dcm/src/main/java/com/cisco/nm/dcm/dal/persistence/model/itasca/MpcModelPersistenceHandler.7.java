package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.domain.Actionlist;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationAction;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationPolicyrule;
import com.cisco.nm.dcm.domain.L7HttpOptimizationAction;
import com.cisco.nm.dcm.domain.L7HttpOptimizationPolicyrule;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingAction;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicyrule;
import com.cisco.nm.dcm.domain.Parametermap;
import com.cisco.nm.dcm.domain.Serverfarm;
import com.cisco.nm.dcm.domain.Sslproxyservice;
import com.cisco.nm.dcm.domain.Sticky;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_actionList;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_compress;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_insertHttp;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_ipTos;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarm;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarmMode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarm_nat;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_ssl_proxy;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_sticky_serverfarm;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_Mgmt_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_Mgmt_permit;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_Optimization;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

// Helpers that turn a device action into a persistence object for the matching policy rule:
// one for L7 server load balancing actions, one for L7 HTTP optimization actions, and one
// for L3/L4 management traffic actions.
public class MpcModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf {
    static Logger logger = Logger.getLogger(MpcModelPersistenceHandler.class);

    /**
     * Builds one load balancing action from the device action and attaches it to the rule only if
     * every referenced farm, sticky group or SSL proxy service is found. Unsupported action
     * classes are logged and ignored.
     */
    private void populateL7ActionPOJO(L7ServerLoadBalancingPolicyrule pr, Action action) {
        logger.debug("Inside populateL7ActionPOJO.");
        L7ServerLoadBalancingAction paction = new L7ServerLoadBalancingAction();
        // Both rule references point at the same rule, the specific one and the generic one.
        paction.setL7policyruleid(pr);
        paction.setPolicyruleid(pr);
        // Every early return below happens before the add at the end, so an action whose
        // referenced object cannot be resolved is dropped. The rule is left exactly as it was, and
        // only the log records it.
        if (action instanceof Action_L7_Server_Load_Balancing_serverfarm) {
            Action_L7_Server_Load_Balancing_serverfarm act =
                (Action_L7_Server_Load_Balancing_serverfarm) action;

            if (act._sfarmMode ==
                Action_L7_Server_Load_Balancing_serverfarmMode.serverfarm) {
                paction.setActiontype("serverfarm");
                paction.setServerfarmmode("serverfarm");

                // The lookup key is built by string concatenation, so a null farm name becomes the
                // key "null" rather than causing an exception.
                Serverfarm pojosm =
                    (Serverfarm) persister.getContext().get("Sfarm",
                                                            "" + act._sfarmName);
                if (pojosm == null) {
                    logger.error("can not find serverfarm for L7 Action");
                    return;
                }
                paction.setServerfarmid(pojosm);

                // A backup farm that is named but cannot be found drops the whole action, even
                // though the primary farm was already resolved.
                if (act._bkupFarm != null) {
                    Serverfarm pojobsm =
                        (Serverfarm) persister.getContext().get("Sfarm",
                                                                "" + act._bkupFarm);
                    if (pojobsm == null) {
                        logger.error("can not find serverfarm for L7 Action");
                        return;
                    }
                    paction.setBkupfarmid(pojobsm);
                }

                // Both flags are always written as explicit TRUE or FALSE, never left null, for
                // serverfarm-mode actions.
                if (act._isSticky)
                    paction.setIssticky(Boolean.TRUE);
                else
                    paction.setIssticky(Boolean.FALSE);

                if (act._isAggregateState)
                    paction.setIsaggregatestate(Boolean.TRUE);
                else
                    paction.setIsaggregatestate(Boolean.FALSE);

            } else if (act._sfarmMode ==
                Action_L7_Server_Load_Balancing_serverfarmMode.drop) {
                       paction.setActiontype("drop");

            } else if (act._sfarmMode ==
                           Action_L7_Server_Load_Balancing_serverfarmMode.forward) {
                       paction.setActiontype("forward");
            }

        } else if (action instanceof Action_L7_Server_Load_Balancing_insertHttp) {
                   paction.setActiontype("insert-http");

                   Action_L7_Server_Load_Balancing_insertHttp act =
                       (Action_L7_Server_Load_Balancing_insertHttp) action;

                   // Optional fields are copied only when present. A missing value leaves the
                   // persistence field at its default instead of overwriting it with null.
                   if (act._httpHeaderName != null)
                       paction.setHttpheadername(act._httpHeaderName);
                   if (act._httpHeaderValue != null)
                       paction.setHttpheadervalue(act._httpHeaderValue);

        } else if (action instanceof Action_L7_Server_Load_Balancing_sticky_serverfarm) {
                   paction.setActiontype("sticky-serverfarm");

                   Action_L7_Server_Load_Balancing_sticky_serverfarm act =
                       (Action_L7_Server_Load_Balancing_sticky_serverfarm) action;

                       // A null sticky group name is looked up under the key "null", so the action
                       // is dropped unless such an entry exists.
                       Sticky pojosticky =
                           (Sticky) persister.getContext().get("Sticky",
                                                                   "" + act._stickyGroupName);
                       if (pojosticky == null) {
                           logger.error("can not find Sticky for L7 Action");
                           return;
                       }
                       paction.setStickyid(pojosticky);

        } else if (action instanceof Action_L7_Server_Load_Balancing_ssl_proxy) {
                   paction.setActiontype("ssl-proxy");
                   // Every ssl-proxy action is recorded as the client type. No other value is set
                   // here.
                   paction.setSslproxytype("client");

                   Action_L7_Server_Load_Balancing_ssl_proxy act =
                       (Action_L7_Server_Load_Balancing_ssl_proxy) action;

                       Sslproxyservice pojosslps = null;

                       HashMap hp =
                           (HashMap) persister.getContext().get("sslproxy");
                       Iterator itor = hp.values().iterator();

                       // The first service whose name matches wins. Services with a null name are
                       // skipped rather than compared.
                       while (itor.hasNext()) {
                           Sslproxyservice pojoPxyService =
                               (Sslproxyservice) itor.next();

                           String spname = pojoPxyService.getServicename();
                           if (spname == null) {
                               continue;
                           }

                           // the configured name may also appear wrapped in double quotes
                           StringBuffer sb = new StringBuffer();
                           sb.append("\"");
                           sb.append(spname);
                           sb.append("\"");
                           String spnamedq = sb.toString();

                           if (spname.equals(act._sslProxyName) ||
                               spnamedq.equals(act._sslProxyName)) {
                               pojosslps = pojoPxyService;
                               break;
                           }
                       }

                       if (pojosslps == null) {
                           logger.error("can not find Sslproxyservice for L7 Action");
                           return;
                       }
                       paction.setSslproxyid(pojosslps);

        } else if (action instanceof Action_L7_Server_Load_Balancing_compress) {
                   paction.setActiontype("compress");

                   Action_L7_Server_Load_Balancing_compress act =
                       (Action_L7_Server_Load_Balancing_compress) action;

                   if (act._defaultMethod != null)
                       paction.setCompressmethod(act._defaultMethod);

        } else if (action instanceof Action_L7_Server_Load_Balancing_actionList) {
                   paction.setActiontype("action");

                   Action_L7_Server_Load_Balancing_actionList act =
                       (Action_L7_Server_Load_Balancing_actionList) action;

                   if (act._actionList != null)
                       paction.setActionlistname(act._actionList);

        } else if (action instanceof Action_L7_Server_Load_Balancing_ipTos) {
                   paction.setActiontype("set-ip-tos");

                   Action_L7_Server_Load_Balancing_ipTos act =
                       (Action_L7_Server_Load_Balancing_ipTos) action;

                   if (act._ipTos != null)
                       paction.setIptos(act._ipTos);

        } else if (action instanceof Action_L7_Server_Load_Balancing_serverfarm_nat) {
                   paction.setActiontype("serverfarm-nat");

                   Action_L7_Server_Load_Balancing_serverfarm_nat act =
                       (Action_L7_Server_Load_Balancing_serverfarm_nat) action;

                   if (act._dynamicNatId != null)
                       paction.setNatid(act._dynamicNatId);
                   if (act._vlanNo != null)
                       paction.setVlanname(act._vlanNo);
                   if (act._mode != null)
                       paction.setSfarmnatmode(act._mode);

        } else {
            logger.error("Not support this kind of L7 Action");
            return;
        }

        // The action set is created lazily, so a rule that never receives an action keeps a null
        // collection.
        if (pr.getL7ServerLoadBalancingActions() == null)
            pr.setL7ServerLoadBalancingActions(new HashSet());

        logger.debug("Before add action into Policyrule.");

        (pr.getL7ServerLoadBalancingActions()).add(paction);
    }

    /**
     * Builds one HTTP optimization action. An action_list action is attached only when its named
     * action list, and any named parameter map, exist in the context.
     */
    private void populateL7OptActionPOJO(L7HttpOptimizationPolicyrule pr, Action action) {
        logger.debug("Inside populateL7OptActionPOJO.");

        L7HttpOptimizationAction paction = new L7HttpOptimizationAction();

        paction.setL7optimizationpolicyruleid(pr);
        paction.setPolicyruleid(pr);

        if (action instanceof Action_Optimization) {
            paction.setActiontype("action-list");

            Action_Optimization act = (Action_Optimization) action;

            boolean findal = false;

            // The action list map must be present in the context. Without it, nothing is added to
            // the rule.
            if (persister.getContext().get("actionlistSet") == null) {
                logger.error("can not get actionlist from DBContext");
                return;
            }

            HashMap alist = (HashMap) persister.getContext().get("actionlistSet");

            if (alist != null && alist.size() > 0) {
                Iterator itor = alist.values().iterator();

                // Null entries and entries with no name are skipped. The first action list whose
                // name equals the action name is used.
                while (itor != null && itor.hasNext()) {
                    Actionlist dbal = (Actionlist) itor.next();

                    if (dbal != null) {
                        String alname = dbal.getAname();
                        if (alname != null && alname.equals(act._actionName)) {
                            paction.setActionlistid(dbal);
                            findal = true;
                            break;
                        }
                    }
                }
            }

            // This also covers an empty map, so an action naming a list that is not loaded is
            // dropped.
            if (!findal) {
                logger.error("can not get Actionlist" + act._actionName);
                return;
            }

            // An empty or null parameter name means no parameter map is attached. Only a non-empty
            // name triggers a lookup that can fail.
            if (act._parameterName != null && act._parameterName.length() != 0) {
                Parametermap pojopm =
                    (Parametermap) persister.getContext().get("Parametermap",
                                                            "" + act._parameterName);
                if (pojopm == null) {
                    logger.error("can not find Parametermap for L7 Optimization Action");
                    return;
                }
                paction.setPar(pojopm);
            }

        }

        if (pr.getL7HttpOptimizationActions() == null)
            pr.setL7HttpOptimizationActions(new HashSet());

        logger.debug("Before add action into Policyrule.");

        (pr.getL7HttpOptimizationActions()).add(paction);
    }

    /**
     * Builds one management traffic action. Unlike the other two helpers, this one never returns
     * early, so every call adds an action to the rule.
     */
    private void populateMgmtActionPOJO(L3L4MgmtTrafficClassificationPolicyrule pr,
                                    Action action) {
        logger.debug("Inside populateMgmtActionPOJO.");

        L3L4MgmtTrafficClassificationAction paction =
            new L3L4MgmtTrafficClassificationAction();

        paction.setL3l4mgmtpolicyruleid(pr);
        paction.setPolicyruleid(pr);

        if (action instanceof Action_Mgmt_permit) {
            paction.setActiontype("mgmt-permit");

            Action_Mgmt_permit act = (Action_Mgmt_permit) action;

            // A mode other than permit or deny leaves the permit field unset, while the action
            // type is still recorded.
            if (act._mode == Action_Mgmt_Mode.permit) {
                paction.setHaspermit("permit");
            } else if (act._mode == Action_Mgmt_Mode.deny) {
                       paction.setHaspermit("deny");
            }
        }

        // The set is created on first use, the same way as in the other helpers.
        if (pr.getL3L4MgmtTrafficClassificationActions() == null)
            pr.setL3L4MgmtTrafficClassificationActions(new HashSet());

        logger.debug("Before add action into Policyrule.");

        (pr.getL3L4MgmtTrafficClassificationActions()).add(paction);
    }

}
