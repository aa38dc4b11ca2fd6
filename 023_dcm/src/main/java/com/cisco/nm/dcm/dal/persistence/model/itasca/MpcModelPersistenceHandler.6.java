package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.domain.L3L4ClassificationAction;
import com.cisco.nm.dcm.domain.L3L4ClassificationPolicymap;
import com.cisco.nm.dcm.domain.L3L4ClassificationPolicyrule;
import com.cisco.nm.dcm.domain.L7FtpInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7HttpInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7HttpOptimizationPolicymap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicymap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionPolicymap;
import com.cisco.nm.dcm.domain.Natpool;
import com.cisco.nm.dcm.domain.Parametermap;
import com.cisco.nm.dcm.domain.Sslproxyservice;
import com.cisco.nm.dcm.domain.Trinityvlan;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_appl_parameter;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_connections;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_inspect;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_inspect_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_pmap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipAdvertise;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipIcmpReply;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipInservice;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipOosArpReply;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipUdpFastAge;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_nat;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_nat_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_ssl_proxy;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_opti_policy;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterfaceMap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class MpcModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf {

    static Logger logger = Logger.getLogger(MpcModelPersistenceHandler.class);

    /**
     * Builds one classification action from the device action and attaches it to the rule. The
     * rule is set as both its L3L4 rule and its plain rule. Unsupported kinds, or references that
     * cannot be resolved in the persister context, are logged and nothing is attached.
     */
    private void populateL3L4ActionPOJO(
            L3L4ClassificationPolicyrule pr, Action action,
            L3L4ClassificationPolicymap l3pm) {
        L3L4ClassificationAction paction = new L3L4ClassificationAction();
        paction.setL3l4policyruleid(pr);
        paction.setPolicyruleid(pr);

        if (action instanceof Action_L3_L4_load_balancing_vipOosArpReply) {
            paction.setActiontype("vip-oos-arpreply");
            paction.setIsactive(Boolean.TRUE);
        } else if (action instanceof Action_L3_L4_load_balancing_vipAdvertise) {
            paction.setActiontype("vip-advertise");

            // The active flag mirrors the source for vip-advertise and icmp-reply; the other vip
            // actions are always stored as active.
            if (((Action_L3_L4_load_balancing_vipAdvertise) action)._isActive)
                paction.setIsactive(Boolean.TRUE);
            else
                paction.setIsactive(Boolean.FALSE);

            if (((Action_L3_L4_load_balancing_vipAdvertise) action)._frequency != null) {
                // Frequency and metric are copied through their string form, so a value that does
                // not parse as a long throws NumberFormatException.
                Long frequency = new Long(
                        ((Action_L3_L4_load_balancing_vipAdvertise) action)._frequency
                                .toString());
                paction.setFrequency(frequency);
            }

            if (((Action_L3_L4_load_balancing_vipAdvertise) action)._distMetric != null) {
                Long distMetric = new Long(
                        ((Action_L3_L4_load_balancing_vipAdvertise) action)._distMetric
                                .toString());
                paction.setDistmetric(distMetric);
            }
        } else if (action instanceof Action_L3_L4_load_balancing_vipInservice) {
            paction.setActiontype("vip-in-service");
            paction.setIsactive(Boolean.TRUE);
        } else if (action instanceof Action_L3_L4_load_balancing_vipUdpFastAge) {
            paction.setActiontype("udp-fast-age");
            paction.setIsactive(Boolean.TRUE);
        } else if (action instanceof Action_L3_L4_load_balancing_pmap) {
            paction.setActiontype("policymap");

            // The policymap context is keyed by name; the empty-string prefix turns a null name
            // into "null" rather than failing.
            L7ServerLoadBalancingPolicymap pojopm = (L7ServerLoadBalancingPolicymap) persister
                    .getContext().get("Policymap",
                            "" + ((Action_L3_L4_load_balancing_pmap) action)._pMapName);
            // Each early return here and below discards the new action entirely, so nothing
            // partial is ever added to the rule.
            if(pojopm == null) {
                logger.error("can not find policymap for L3L4 policymap: " +
                		((Action_L3_L4_load_balancing_pmap) action)._pMapName);
                return;
            }
            paction.setL7slbpolicymapid(pojopm);
        } else if (action instanceof Action_L3_L4_load_balancing_vipIcmpReply) {
            paction.setActiontype("vip-icmp-reply");
            if (((Action_L3_L4_load_balancing_vipIcmpReply) action)._isActive)
                paction.setIsactive(Boolean.TRUE);
            else
                paction.setIsactive(Boolean.FALSE);
        } else if (action instanceof Action_L3_L4_ssl_proxy) {
            paction.setActiontype("ssl-proxy");
            paction.setSslproxytype("server");

            Action_L3_L4_ssl_proxy act = (Action_L3_L4_ssl_proxy) action;
            Sslproxyservice pojosslps = null;
            HashMap hp = (HashMap) persister.getContext().get("sslproxy");

            // The sslproxy context map is walked linearly because it is not keyed by the proxy
            // name the action carries.
            for (Iterator itor = hp.values().iterator(); itor.hasNext();) {
                Sslproxyservice pojoPxyService = (Sslproxyservice) itor.next();
                String spname = pojoPxyService.getServicename();
                // Services without a name can never match and are skipped rather than compared.
                if (spname == null)
                    continue;

                StringBuffer sb = new StringBuffer();
                sb.append("\"");
                sb.append(spname);
                sb.append("\"");
                String spnamedq = sb.toString();
                // The name on the action may arrive with or without surrounding double quotes, so
                // both forms are compared against each stored service name.
                if (spname.equals(act._sslProxyName) || spnamedq.equals(act._sslProxyName)) {
                    pojosslps = pojoPxyService;
                    break;
                }
            }

            if(pojosslps == null) {
                logger.error("can not find Sslproxyservice for L3 Action");
                return;
            }
            paction.setSslproxyid(pojosslps);
        } else if (action instanceof Action_L3_L4_appl_parameter) {
            Action_L3_L4_appl_parameter act = (Action_L3_L4_appl_parameter) action;
            // An empty or missing type is rejected before any name check, and only the six listed
            // types are accepted.
            if(act._paramMapType == null || act._paramMapType.length() == 0) {
                logger.error("Can not find parametermap type for L3 Action");
                return;
            }
            if(act._paramMapType.equals("http")) {
                paction.setActiontype("appl-parameter-http");
            } else if(act._paramMapType.equals("h323")) {
                paction.setActiontype("appl-parameter-h323");
            } else if(act._paramMapType.equals("generic")) {
                paction.setActiontype("appl-parameter-generic");
            } else if(act._paramMapType.equals("sip")) {
                paction.setActiontype("appl-parameter-sip");
            } else if(act._paramMapType.equals("rtsp")) {
            	paction.setActiontype("appl-parameter-rtsp");
            } else if(act._paramMapType.equals("skinny")) {
            	paction.setActiontype("appl-parameter-skinny");
            } else {
            	logger.error("We do not support  parametermap type " + act._paramMapType + " for L3 Action");
            	return;
            }
            if(act._paramMapName == null || act._paramMapName.length() == 0) {
                logger.error("Can not find parametermap Name for L3 Action");
            	return;
            }
            paction.setParametermapname(act._paramMapName);
            // Only the http type is resolved to a stored Parametermap; the other types keep just
            // the name set above.
            if(act._paramMapType.equals("http")) {
	            Parametermap pojopm = (Parametermap) persister
	                    .getContext().get("Parametermap",
	                            "" + act._paramMapName);
	            if(pojopm == null) {
	                logger.error("can not find Parametermap for L3 Action");
	                return;
	            }
	            paction.setParametermapid(pojopm);
            }
        } else if (action instanceof Action_L3_L4_connections) {
            paction.setActiontype("connection");
            Action_L3_L4_connections act = (Action_L3_L4_connections) action;
            Parametermap pojopm = (Parametermap) persister
                    .getContext().get("Parametermap",
                            "" + act._connParamMapName);
            if(pojopm == null) {
                logger.error("can not find Parametermap for L3 Action");
                return;
            }
            paction.setParametermapid(pojopm);
        } else if (action instanceof Action_L3_L4_nat) {
            if(((Action_L3_L4_nat) action)._mode == Action_L3_L4_nat_Mode.dynamic_nat) {
                if (((Action_L3_L4_nat) action)._vlanNo.toString() != null) {
                    Trinityvlan vlan = (Trinityvlan) persister
                            .getContext().get(
                                    "VlanInterface",
                                    ""
                                            + ((Action_L3_L4_nat) action)._vlanNo
                                                    .intValue());
                    if(vlan == null) {
                        logger.error("can not find Trinityvlan for L3L4 Action.");
                        return;
                    }
                    paction.setVlanid(vlan);
                }

                if (((Action_L3_L4_nat) action)._dynamicNatId.toString() != null) {
                    // get the natpool id
                    // from scratch get it from vlan under interface
                    com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface vlan = new com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface();

                    AbstractInterfaceModel abstractInterfaceModel =
                            (AbstractInterfaceModel) this.dc.getDataModel(AbstractInterfaceModel.class);
                    if(abstractInterfaceModel != null) {
                        VlanInterfaceMap vlanInterfaceMap = abstractInterfaceModel._vlanInterfaceMap;
                        if(vlanInterfaceMap != null) {
                            VlanInterface[] vlans = vlanInterfaceMap.toArray();
                            if(vlans != null) {
                                for(int i =0; i< vlans.length; i++) {
                                    // Vlans are matched on interface number against the action's
                                    // vlan number; the first match wins.
                                    if(vlans[i] != null &&
                                            vlans[i]._ifNumber == ((Action_L3_L4_nat) action)._vlanNo.intValue()) {
                                        vlan = vlans[i];
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    Natpool natpool = null;
                    if(vlan._natpoolMap != null) {
                        com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Natpool[] natpools =
                            vlan._natpoolMap.toArray();
                        for (int i = 0; i < natpools.length; i++) {
                            if (natpools[i]._natId == ((Action_L3_L4_nat) action)._dynamicNatId
                                    .intValue()) {
                                // The Natpool context key is the nat id followed directly by the
                                // start address with no separator, so the lookup must build it the
                                // same way it was stored.
                                natpool = (Natpool)persister.getContext()
                                        .get("Natpool", "" + natpools[i]._natId + natpools[i]._startIpAddress);
                                break;
                            }
                        }
                    }

                    // A dynamic nat action without a resolvable pool is not saved; the message
                    // also goes to standard output alongside the log.
                    if(natpool == null) {
                        logger.error("Natpool is not configured for policy-map " +
                                l3pm.getName());
                        System.out.println("ERROR:Natpool is not configured for policy-map "
                                + l3pm.getName());
                        return;
                    }

                    paction.setNatpoolid(natpool);
                }
                paction.setNatmode("dynamic-nat");
            } else if(((Action_L3_L4_nat) action)._mode == Action_L3_L4_nat_Mode.static_nat) {
                    if (((Action_L3_L4_nat) action)._staticMappedAddr.toString() != null) {
                        paction.setStaticmappedaddr(((Action_L3_L4_nat) action)._staticMappedAddr
                                .toString());
                    }
                    if (((Action_L3_L4_nat) action)._staticMappedMask.toString() != null) {
                        paction.setStaticmappednetmask(((Action_L3_L4_nat) action)._staticMappedMask
                                .toString());
                    }

                    // create nat protocol based on action object
                    if (((Action_L3_L4_nat) action)._protocol != null) {
                        paction.setNatprotocol(((Action_L3_L4_nat) action)._protocol
                                .toString());
                        if (((Action_L3_L4_nat) action)._staticPort.toString() != null) {
                            paction.setStaticport(((Action_L3_L4_nat) action)._staticPort
                                    .toString());
                        }
                    } else if (((Action_L3_L4_nat) action)._staticPort != null) {
                        paction.setStaticport(((Action_L3_L4_nat) action)._staticPort
                                .toString());
                    }

                    if (((Action_L3_L4_nat) action)._vlanNo.toString() != null) {
                        Trinityvlan vlan = (Trinityvlan) persister
                                .getContext().get(
                                        "VlanInterface",
                                        ""
                                                + ((Action_L3_L4_nat) action)._vlanNo
                                                        .intValue());
                        if(vlan == null) {
                            logger.error("can not find Trinityvlan for L3L4 Action.");
                            return;
                        }
                        paction.setVlanid(vlan);
                    }
                    paction.setNatmode("static-nat");
            }

            // The type is set after the mode branches, so every nat action ends with type "nat"
            // whatever mode was chosen; a mode other than dynamic or static leaves the nat mode
            // unset.
            paction.setActiontype("nat");
        } else if (action instanceof Action_L3_L4_inspect) {
            paction.setActiontype("inspect");

            Action_L3_L4_inspect act = (Action_L3_L4_inspect) action;

            // A zero or negative DNS length is treated as unset.
            if (act.getDnsMaxLength() > 0)
                paction.setDnslength(Integer.valueOf(act.getDnsMaxLength()));
            String str = act.getFtpPmapName();
            // Empty inspection map names mean no map of that kind; a non-empty name that cannot be
            // resolved drops the action.
            if (str != null && str.length() != 0) {
                L7FtpInspectionPolicymap ftpPmap = (L7FtpInspectionPolicymap) persister
                        .getContext().get("Policymap",
                                "" + act.getFtpPmapName());
                if(ftpPmap == null) {
                    logger.error("can not find L7FtpInspectionPolicymap for L3 Action");
                    return;
                }
                paction.setInspectftppolicymapid(ftpPmap);
            }

            str = act.getHttpPmapName();
            if (str != null && str.length() != 0) {
                L7HttpInspectionPolicymap httpPmap = (L7HttpInspectionPolicymap) persister
                        .getContext().get("Policymap",
                                "" + act.getHttpPmapName());
                if(httpPmap == null) {
                    logger.error("can not find L7HttpInspectionPolicymap for L3 Action");
                    return;
                }

                paction.setInspecthttppolicymapid(httpPmap);
            }

            str = act.getPmapName();
            if (str != null && str.length() != 0) {
                L7TelephonyInspectionPolicymap telephonyPmap = (L7TelephonyInspectionPolicymap) persister
                        .getContext().get("Policymap", "" + str);
                if(telephonyPmap == null) {
                    logger.error("can not find L7TelephonyInspectionPolicymap for L3 Action");
                    return;
                }

                paction.setInspecttelephonypolicymapid(telephonyPmap);
            }

            str = act.getParaMapName();
            if (str != null && str.length() != 0) {
                paction.setParametermapname(str);
            }

            // The three flags are always written, even for inspect modes that do not use them.
            paction.setIcmperror(Boolean.valueOf(act.getIsError()));
            paction.setFtpstrict(Boolean.valueOf(act.getIsStrict()));
            paction.setIsinspurllogging(Boolean.valueOf(act.getIsUrlLogging()));

            Action_L3_L4_inspect_Mode mode = act.getMode();
            if (mode != null) {
                paction.setInspectype(mode.toString());
            }
        } else if (action instanceof Action_opti_policy) {
            paction.setActiontype("http-optimize");

            Action_opti_policy act = (Action_opti_policy) action;
            L7HttpOptimizationPolicymap pojopm = (L7HttpOptimizationPolicymap) persister
                    .getContext().get("Policymap", "" + act._pMapName);
            if (pojopm == null) {
                logger.error("can not find Optimization Policymap for L3 Action");
                return;
            }
            paction.setOptimizationpolicymapid(pojopm);
        } else {
            logger.error("This kind of L3 Action is not supported.");
            return;
        }

        // The rule's action set is created lazily so the first action can be added to a rule
        // loaded without one.
        if(pr.getL3L4ClassificationActions() == null) {
            pr.setL3L4ClassificationActions(new HashSet());
        }

        logger.debug("Before add action into Policyrule.");
        pr.getL3L4ClassificationActions().add(paction);
    }

}
