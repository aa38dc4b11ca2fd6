/*
 * Maps virtual server service objects onto the device's policy configuration tables. Each virtual
 * server is held as a rule in a layer3-layer4 policy map that references the server's class map;
 * that rule carries a "policymap" action naming an L7 SLB policy map, whose rules and actions hold
 * the load-balancing behaviour. Create and update open a config transaction on the adapter, write
 * contained objects, reconcile these rows, call the subclass hook, then commit or abort. If a
 * virtual server did not exist before the call, a failed write removes it again. Reads walk the
 * same rows back into VirtualServer fields and infer an application protocol, and the shared
 * l3util field always reflects the rule loaded by the most recent read or write.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.rmo.device.util.IntSet;
import com.cisco.nm.dcm.rmo.server.init.DomainUtil;
import com.cisco.nm.dcm.rmo.server.services.index.IndexException;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVC;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk.ServiceHandler;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk.ServiceObjectHelper;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Inspect;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.L7SlbInlineMatch;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.NatPool;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Rule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RuleAction;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Subclasses supply the three hooks, which run inside the transaction that the create, update and
 * delete methods open, so an exception thrown from a hook aborts every row written in that call.
 */
public abstract class VirtualServerHandler extends ServiceHandler {
	/**
	 * Set by getVirtualServer and updatePolicymap to the L3 action rows of the rule they loaded,
	 * so it always reflects the most recent read or write on this handler instance.
	 */
	protected L3ActionUtil l3util;
	/**
	 * Action types that l3util must skip; "inspect" rows are read and written through the Inspect
	 * handler instead. It is rebuilt before each load.
	 */
	protected HashMap blackList;

	/**
	 * Called after the contained objects and policy maps are written and before the commit, so
	 * subclass rows join the same transaction.
	 */
	protected abstract void subclassVirtualServerCreate(VirtualServer so) throws Exception;
	protected abstract void subclassVirtualServerUpdate(VirtualServer so) throws Exception;
	/**
	 * Receives the delete arguments unchanged; keys[0] is the class map name and keys[1] is the
	 * sequence number, as built by undoVserverCreation.
	 */
	protected abstract void subclassVirtualServerDelete(String[] keys) throws Exception;

	/**
	 * The existence check runs before the transaction opens so that, on failure, the rollback
	 * removes only a server this call introduced and never one that was already there.
	 */
	public void create(ServiceObject obj) throws VCServiceObjectException {
		VirtualServer vserver = (VirtualServer)obj;

		// check if same virtual server exists
		boolean existFlag = existsVserver(vserver.getName());

		try {
			// Every write below stays pending until commitConfig; each catch branch aborts it so
			// partial rows are discarded.
			adapter.startConfig();
			super.create(obj);

			// create contained objects
			if (vserver.getContainedObjectList() != null) {
				for (ServiceObject so : vserver.getContainedObjectList()) {
					System.out.println("Going to process contained service object " + so.getClass().getName());
					// Each contained object is dispatched to the handler registered for its
					// concrete class name.
					adapter.getServiceTypeHandler(so.getClass().getName()).create(so);
				}
			}

			// Must run before the subclass hook, because it creates or finds the L3 rule and the
			// L7 policy map that subclass actions attach to.
			updatePolicymap(vserver, true);
			subclassVirtualServerCreate(vserver);
			adapter.commitConfig();
		}
		catch (VCServiceObjectException ex) {
			adapter.abortConfig();
			// When the server existed before the call, deleting it here would destroy a
			// configuration the caller never asked to remove, so undo is skipped.
			if (!existFlag) {
				undoVserverCreation(vserver);
			}
			throw ex;
		}
		catch (NullPointerException ex) {
			adapter.abortConfig();
			if (!existFlag) {
				undoVserverCreation(vserver);
			}
			throw ex;
		}
		catch (Exception ex) {
			adapter.abortConfig();
			if (!existFlag) {
				undoVserverCreation(vserver);
			}
			throw new VCServiceObjectException(ex.getMessage(), ex);
		}

		// Reached only after a successful commit. Any failure from here on is not rolled back by
		// this method.
		adapter.sendReq("reload config", null, null, null);

		// update the new serverfarm to the domain
		if (!existFlag) {
			// Domain registration happens only for a new server, so a repeated create for an
			// existing name does not register it again.
			String vcId = adapter.getRmo().getId();
			updateDomainForVirtualServer(vcId, vserver);

			// HA synchronization
			if (RMOVC.inHaAutoSyncMode(vcId)) {
				// In HA auto-sync mode the peer context id is read from runtime state "ha-peer"
				// and receives the same domain entry.
				String peerId = RMOVC.getRuntimeState(vcId, "ha-peer");
				updateDomainForVirtualServer(peerId, vserver);
			}
		}
	}

	/**
	 * Follows the same steps as create, but updates contained objects through their handlers.
	 * Because existFlag is checked the same way, an update for a name not yet in the index is
	 * treated as a creation: on failure it is undone, and on success it is registered in the
	 * domain.
	 */
	public void update(ServiceObject obj) throws VCServiceObjectException {

		VirtualServer vserver = (VirtualServer)obj;
		boolean existFlag = existsVserver(vserver.getName());
		try {
			adapter.startConfig();
			super.update(obj);

			// update contained objects
			if (vserver.getContainedObjectList() != null) {
				for (ServiceObject so : vserver.getContainedObjectList()) {
					System.out.println("Going to process contained service object " + so.getClass().getName());
					adapter.getServiceTypeHandler(so.getClass().getName()).update(so);
				}
			}

			updatePolicymap(vserver, false);
			subclassVirtualServerUpdate(vserver);
			adapter.commitConfig();
		}
		catch (VCServiceObjectException ex) {
			adapter.abortConfig();
			if (!existFlag) {
				undoVserverCreation(vserver);
			}
			throw ex;
		}
		catch (NullPointerException ex) {
			adapter.abortConfig();
			if (!existFlag) {
				undoVserverCreation(vserver);
			}
			throw ex;
		}
		catch (Exception ex) {
			adapter.abortConfig();
			if (!existFlag) {
				undoVserverCreation(vserver);
			}
			throw new VCServiceObjectException(ex.getMessage(), ex);
		}

		adapter.sendReq("reload config", null, null, null);

		// update the new serverfarm to the domain
		if (!existFlag) {
			String vcId = adapter.getRmo().getId();
			updateDomainForVirtualServer(vcId, vserver);

			// HA synchronization
			if (RMOVC.inHaAutoSyncMode(vcId)) {
				String peerId = RMOVC.getRuntimeState(vcId, "ha-peer");
				updateDomainForVirtualServer(peerId, vserver);
			}
		}
	}

	private void updateDomainForVirtualServer(String rmoId, VirtualServer vserver) {
		// update domain for the new virtual server
		DomainUtil.updateDomain("ace_vserver", rmoId + "/service",
				"Serverfarm/" + vserver.getName() + "@2", adapter.getRmo().getUserSecInfo());
	}

	/**
	 * args[0] is the class map name. The policy maps are removed first, then the subclass rows,
	 * then the base object, all in one transaction. A failure only aborts; nothing is restored.
	 */
	public void delete(String[] args, String objectType) throws VCServiceObjectException {

		try {
			adapter.startConfig();
			deletePolicymap(args[0]);
			subclassVirtualServerDelete(args);
			super.delete(args, objectType);
			adapter.commitConfig();
		}
		catch (VCServiceObjectException ex) {
			adapter.abortConfig();
			throw ex;
		}
		catch (NullPointerException ex) {
			adapter.abortConfig();
			throw ex;
		}
		catch (Exception ex) {
			adapter.abortConfig();
			throw new VCServiceObjectException(ex.getMessage(), ex);
		}
	}

	// check if the virtual server name exist or not
	// notice: cannot check Virtualserver table because MMA allows two virtual servers
	// point to the same destination
	public boolean existsVserver(String cmName) {
		// Result is false when the index has no rows for this context or when the query throws
		// IndexException, which is swallowed.
		boolean exist = false;
		try {
			DataTable vsTab = IndexTableManager.getInstance().query("Virtualserver", "id=" + adapter.theRmo.getId(),
					adapter.theRmo.getUserSecInfo());
			if (vsTab != null && vsTab.size() > 0) {
				Iterator itr = vsTab.getRowIndexes().iterator();
				while (itr.hasNext()) {
					String vsName = (String)vsTab.getRowColumn((String)itr.next(), "Virtualservername");
					if (vsName.startsWith(cmName +"/")) {
						exist = true;
						break;
					}
				}
			}
		}
		catch(IndexException ex) {
			// do nothing
		}

		return exist;
	}

	// When got exception in creating a new virtual server, need to remove
	// the virtual server.
	protected void undoVserverCreation(VirtualServer vserver) {
		// Checks existence again so that delete is attempted only when the index actually shows
		// rows for this name.
		if (existsVserver(vserver.getName())) {
			try {
				String[] args = new String[2];
				args[0] = vserver.getName();
				// When the object carries no sequence number, "2" is used as the second key.
				args[1] = (vserver.getSeqNo() == null) ? "2" : vserver.getSeqNo().toString();
				adapter.info("Try to delete the VirtualServer which got exception in creation.");
				// delete opens and commits its own transaction after the caller's was aborted. Its
				// failure is only logged, so the exception that triggered the undo is still the
				// one thrown to the caller.
				delete(args, vserver.getClass().getName());
			}
			catch (Exception ex2) {
				adapter.warning("Failed to delete the VirtualServer which got exception in creation." + ex2.getMessage());
			}
		}
	}

	// get VServer object by its name
	public ServiceObject get(String[] args, String objectType) throws VCServiceObjectException {
		// super.get builds the base object from args; getVirtualServer then fills in the
		// policy-derived fields using args[0] as the class map name.
		VirtualServer so = (VirtualServer)super.get(args, objectType);
		getVirtualServer(so, args[0]);
		return so;
	}

	private void getVirtualServer(VirtualServer so, String cmName) throws VCServiceObjectException {
        // Throws when the class map is referenced by more than one rule. When no rule references
        // it, the method returns early, so only the base fields are set and the app protocol is
        // not assigned.
        ConfigTableEntry[] allRuleEntries = findVserverPolicyRules(cmName);
        if ((allRuleEntries == null) || (allRuleEntries.length == 0)) {
        	return;
        }

        // The rule row's first index component is its owning L3 policy map id.
        String l3Pm = (String)allRuleEntries[0].getTableRowIndex()[0].getValue();
        so.setL3PolicyMap(l3Pm);

        // get Vlan setting
        getVlan(so, l3Pm);

        // Loads the actions of this L3 rule, leaving out the blacklisted types.
        l3util = new L3ActionUtil(adapter, allRuleEntries[0].getRowId());
        blackList = new HashMap();
        blackList.put("inspect", "inspect");
        blackList.put("appl-parameter-sip", "appl-parameter-sip");
        l3util.setActionTypeBlackList(blackList);
        l3util.load();

        // Name of the L7 SLB map linked through the L3 rule's "policymap" action. It may be empty,
        // and then no L7 rules are read.
        String l7slbPm = l3util.getColumnValueAsString("policymap", "L7slbpolicymapid");

        getL3Actions(l3util, so);

        so.setL7PolicyMap(l7slbPm);

        if (!StringUtil.isEmptyString(l7slbPm)) {
        	// get L7slb policymap type
        	ConfigTableEntry[] l7Pm = adapter.filterTable("Policymap", l7slbPm, null);
        	// The map type is set only when exactly one Policymap row matches the name.
        	if (l7Pm.length == 1) {
	        	String l7PmType = (String)ConfigEntryUtil.getColumnValue(l7Pm[0], "Policymaptype");
	        	so.setL7PolicyMapType(l7PmType);
	        }

	        // All rules of the L7 map, sorted by PolicyRuleComparator, so the RuleAction array
	        // keeps that device order.
	        ConfigTableEntry[] allL7Rules = adapter.filterTable(fullRuleTableName, l7slbPm +"%" +ServiceRmoAdapter.ALL_ROWS, null,
	        		new PolicyRuleComparator());
			if (allL7Rules != null && allL7Rules.length > 0) {
				Vector<RuleAction> actionList = new Vector<RuleAction>();
				for (ConfigTableEntry l7Rule : allL7Rules) {
					RuleAction theAction = new RuleAction();

					String ruleType = (String)ConfigEntryUtil.getColumnValue(l7Rule, "Policyruletype");
					// A classmap rule whose Classmapid is empty is the class-default rule and
					// becomes a DEFAULT action with no Rule object.
					if ("classmap".equals(ruleType)) {
						String classmapId = (String)ConfigEntryUtil.getColumnValue(l7Rule, "Classmapid");
						if (StringUtil.isEmptyString(classmapId)) {
							theAction.setRuleType(RuleAction.RuleType.DEFAULT);
						}
						else {
							Rule rule = new Rule();
							rule.setName(classmapId);
							theAction.setRuleType(RuleAction.RuleType.CLASSMAP);
							theAction.setRule(rule);
						}
					} else if ("matchcondition".equals(ruleType)) {
						theAction.setRuleType(RuleAction.RuleType.INLINE_MATCH);

						// The second index component is the rule id within the L7 map.
						String ruleId = (String) l7Rule.getTableRowIndex()[1].getValue();

						L7SlbInlineMatch l7SlbInlineMatch = L7SlbInlineMatch.create(adapter.getDevicePlatform(), l7slbPm, ruleId);
				        // Fills the inline match object from device configuration; without this
				        // call it would hold only its keys.
				        new ServiceObjectHelper(l7SlbInlineMatch).get(adapter);  // need to call this one
				        theAction.setL7SlbInlineMatch(l7SlbInlineMatch);
				        System.out.println("XXX get: " + new ServiceObjectHelper(l7SlbInlineMatch));
				        System.out.println("XXX get: " + new ServiceObjectHelper(theAction));
					} else {
						adapter.warning("Found unknown policy rule type: " + ruleType + " for " + l7Rule.getRowId());
						// An unrecognised rule type fails the whole read instead of dropping that
						// rule.
						throw new VCServiceObjectException("Found unknown policy rule type: " + ruleType + " for " + l7Rule.getRowId());
					}

					// Attaches the L7 actions stored under this rule row to the RuleAction.
					VServerActionUtil.getL7Actions(adapter, theAction, l7Rule.getRowId());
					actionList.add(theAction);
				}
				so.setRuleActionList(actionList.toArray(new RuleAction[0]));
			}
        }

		// The Inspect object is keyed by server name, L3 map id and L3 rule id, and is fetched
		// only when getL3RuleInfo returns rule info.
		Util.RuleInfo l3ruleInfo = new Util(adapter).getL3RuleInfo(cmName);
		if (l3ruleInfo != null) {
			String[] keys = new String[]{so.getName(), l3ruleInfo.policyMapId, l3ruleInfo.ruleId};
			Inspect inspect = (Inspect)adapter.getServiceTypeHandler(Inspect.class.getName()).get(keys, Inspect.class.getName());
			so.setInspect(inspect);
		}

		// set application protocol
		VirtualServer.AppProtocol appProto = null;
		// When the protocol is "any", no inference is done and the result is always "other".
		if (so.getProtocol() != VirtualServer.Protocol.any) {
			// discover application based on various cms and pms
			if ((so.getInspect() != null) && (so.getInspect().getInspectType() != null)) {
				// Inspect type has first priority; inspect types not listed here leave the
				// protocol unset so the later checks can decide.
				switch (so.getInspect().getInspectType()) {
					case dns:
						appProto = VirtualServer.AppProtocol.dns;
						break;
					case ftp:
						appProto = VirtualServer.AppProtocol.ftp;
						break;
					case http:
						appProto = VirtualServer.AppProtocol.http;
						break;
					case icmp:
						appProto = VirtualServer.AppProtocol.icmp;
						break;
					case rtsp:
						appProto = VirtualServer.AppProtocol.rtsp;
						break;
					default:
						break;
				}
			}

			// An HTTP parameter map implies http. SSL proxy or port 443 then upgrades http to
			// https; for example, inspect http on port 443 gives https.
			if (appProto == null && so.getHttpParameterMap() != null)
				appProto = VirtualServer.AppProtocol.http;
			if (appProto == VirtualServer.AppProtocol.http && so.getSslProxy() != null)
				appProto = VirtualServer.AppProtocol.https;

			if (appProto == VirtualServer.AppProtocol.http &&
					so.getPortMode() == VirtualServer.PortMode.portEq &&
					so.getPort1() != null && so.getPort1().intValue() == 443) {
				appProto = VirtualServer.AppProtocol.https;
			}
			if (appProto == null) {
				// Port-based inference applies only when no earlier rule chose a protocol and the
				// port mode is a single equal port. For example, port 21 gives ftp and port 8080
				// stays unset, so it later becomes "other".
				if (so.getPortMode() == VirtualServer.PortMode.portEq && so.getPort1() != null) {
					switch (so.getPort1()) {
						case 20:
						case 21:
							appProto = VirtualServer.AppProtocol.ftp;
							break;
						case 53:
							appProto = VirtualServer.AppProtocol.dns;
							break;
						case 80:
							appProto = VirtualServer.AppProtocol.http;
							break;
						case 443:
							appProto = VirtualServer.AppProtocol.https;
							break;
						case 554:
							appProto = VirtualServer.AppProtocol.rtsp;
							break;
						default:
							break;
					}
				}
			}
		}
		if (appProto == null)
			appProto = VirtualServer.AppProtocol.other;
		so.setAppProtocol(appProto);
	}

	/**
	 * Resets in-service and ICMP reply first so that a missing action reads as false or none
	 * rather than a stale value.
	 */
	protected void getL3Actions(L3ActionUtil l3util, VirtualServer so) throws VCServiceObjectException {
        so.setInService(false);
        so.setIcmpReply(VirtualServer.IcmpReply.none);
        Vector<NatPool> natPoolList = new Vector<NatPool>();

        if (l3util.actionTypeCnt("vip-in-service") > 0)
        	so.setInService(true);
        if (l3util.actionTypeCnt("vip-icmp-reply") > 0) {
        	// Isactive true maps to IcmpReply.active and false maps to IcmpReply.always, the
        	// inverse of the mapping used in setL3Actions.
        	boolean active = l3util.getColumnValueAsBoolean("vip-icmp-reply", "Isactive");
        	VirtualServer.IcmpReply icmp = active ? VirtualServer.IcmpReply.active : VirtualServer.IcmpReply.always;
        	so.setIcmpReply(icmp);
        }
        so.setHttpParameterMap(l3util.getColumnValueAsString("appl-parameter-http", "HttpParamMap"));
        so.setTcpParameterMap(l3util.getColumnValueAsString("connection", "ConnParamMap"));
        so.setSslProxy(l3util.getColumnValueAsString("ssl-proxy", "Sslproxyid"));

        // Only "dynamic-nat" rows become NatPool objects. If none are found, the server's NAT pool
        // list is left unchanged.
        List<L3ActionUtil.L3Row> nats = l3util.getEntries("nat");
        if (nats != null) {
        	for (L3ActionUtil.L3Row nat : nats) {
        		if ("dynamic-nat".equals(l3util.getColumnValueAsString(nat, "Natmode"))) {
        			// The pool is keyed by this rule's policy map, rule and action ids, then
        			// loaded from the device by the helper.
        			NatPool natPool = new NatPool(l3util.getSimplePolicymapId(), l3util.getSimpleRuleId(), l3util.getSimpleActionId(nat));
        			ServiceObjectHelper soh = new ServiceObjectHelper(natPool);
        			soh.get(adapter);  // need to call this one
        			natPoolList.add(natPool);
        		}
        	}
        	if (natPoolList.size() > 0) {
        		so.setNatPools(natPoolList.toArray(new NatPool[0]));
        	}
        }

	}

	/**
	 * A Globalservicepolicy row for the L3 map means all vlans. Otherwise the distinct vlan ids
	 * are taken from the first index component of matching vlan service policy rows.
	 */
	private void getVlan(VirtualServer so, String l3Pm) throws VCServiceObjectException {
        ConfigTableEntry[] globalPolicy = adapter.filterTable("Globalservicepolicy", ServiceRmoAdapter.ALL_ROWS,
                new String[] { "Policymapid=" +l3Pm });
        if ((globalPolicy != null) && (globalPolicy.length > 0)) {
        	so.setAllowAllVlans(true);
        }
        else {
        	so.setAllowAllVlans(false);
	        ConfigTableEntry[] vlanPolicy = adapter.filterTable("Trinityvlan%Servicepolicy",
	        		ServiceRmoAdapter.ALL_ROWS +"%" +ServiceRmoAdapter.ALL_ROWS,
	                new String[] { "Policymapid=" +l3Pm });
	        if ((vlanPolicy != null) && (vlanPolicy.length > 0)) {
	        	Vector<Integer> vlans = new Vector<Integer>();
	        	for (ConfigTableEntry entry : vlanPolicy) {
	        		// The vlan index is parsed as an integer; the contains check drops a vlan that
	        		// appears in more than one row.
	        		Integer vlanId = Integer.valueOf((String)entry.getTableRowIndex()[0].getValue());
	        		if (!vlans.contains(vlanId))
	        			vlans.add(vlanId);
	        	}
	        	so.setVlans(vlans.toArray(new Integer[0]));
	        }
        }
	}

    /**
     * Keeps only index entries that have a policy rule referencing their class map, and replaces
     * each one with a fully loaded object from get. If that load throws VCServiceObjectException,
     * the bare indexed object is kept and a warning is logged. The result is never null; it is
     * empty when super.query returns null or nothing.
     */
    @SuppressWarnings("unchecked")
	public List<ServiceObject> query(java.util.Map criteria, String objectType) throws VCServiceObjectException {
    	// The VirtualServer entries in the index table are not the same as MMA expected.
    	// The entries are created when there's a classmap and policymap, without a matching
    	// class map match in the policy-map. The entry should not be considered valid by MMA.
    	List<ServiceObject> sos = super.query(criteria, objectType);
    	List<ServiceObject> newSos = new LinkedList<ServiceObject>();
    	if (sos != null) {
	    	for (ServiceObject obj : sos) {
	    		try {
			    	VirtualServer vserver = (VirtualServer)obj;
			        ConfigTableEntry[] ruleEntries = findVserverPolicyRules(vserver.getName());  // can throw exception
			        if ((ruleEntries == null) || (ruleEntries.length == 0)) {
			        	// ignore invalid virtual server
			        	continue;
			        }
			        else {
			            newSos.add(get(new String[] { vserver.getName(), vserver.getSeqNo().toString() }, objectType));
			        }
	    		}
	    		catch (VCServiceObjectException ex) {
	    			adapter.warning("Error in getting virtual server config: " + StackTrace.asString(ex));

	    			newSos.add(obj);
	    		}
	    	}
    	}
        return newSos;
    }

	/**
	 * Finds the L3 rule for the class map, or creates the default policy maps when there is none.
	 * It then rewrites the L3 actions, reconciles the L7 rules with the requested RuleAction list
	 * in order, and finally writes the Inspect object.
	 */
	private void updatePolicymap(VirtualServer vserver, boolean isCreation) throws VCServiceObjectException {
        String cmName = vserver.getName();

        String fullRuleId = null;
        ConfigTableEntry[] allRuleEntries = findVserverPolicyRules(cmName);
        if ((allRuleEntries == null) || (allRuleEntries.length == 0)) {
            fullRuleId = createDefaultPolicyMap(cmName, vserver);
        }
        else {
        	// An existing rule is reused only if the vlan scope is unchanged; checkVServerVlan
        	// throws otherwise, which aborts the transaction.
        	fullRuleId = allRuleEntries[0].getRowId();
        	checkVServerVlan(vserver, (String)allRuleEntries[0].getTableRowIndex()[0].getValue());
        }

        VirtualServer vs = vserver;

        // fullRuleId has the form "<l3 map>%<rule id>", such as "int10%1", and binds the util to
        // that rule's action rows.
        l3util = new L3ActionUtil(adapter, fullRuleId);
        blackList = new HashMap();
        blackList.put("inspect", "inspect");
        blackList.put("appl-parameter-sip", "appl-parameter-sip");
        l3util.setActionTypeBlackList(blackList);
        l3util.load();
        setL3Actions(l3util, vs);
        // Changes made by setL3Actions are held in l3util until save writes them.
        l3util.save();

        // Read after save so that a newly linked "<name>-l7slb" map is picked up.
        String l7slbPm = l3util.getColumnValueAsString("policymap", "L7slbpolicymapid");

        RuleAction[] actionList = vserver.getRuleActionList();

        // This wildcard entry serves both as the filter for existing L7 rules and as the template
        // for allocating new rule ids.
        ConfigTableEntry allRuleEntry = ConfigEntryUtil.makeTableEntry(fullRuleTableName, l7slbPm +"%" +ServiceRmoAdapter.ALL_ROWS, new DataSet());
        ConfigTableEntry[] allExistingRules = adapter.filterTable(allRuleEntry.getTableName(), allRuleEntry.getRowId(), null,
        		new PolicyRuleComparator());
        // Removes existing rules that break the requested order and returns the survivors, or null
        // when no actions are requested.
        ConfigTableEntry[] allRules = ensureRuleOrder(actionList, allExistingRules);
        if (actionList != null) {
			for (RuleAction theRuleAction : actionList) {
				ConfigTableEntry ruleEntry = getRuleEntry(theRuleAction, allRules);
	        	if (ruleEntry == null) {
	                // A requested action with no surviving rule gets the next free row id in the
	                // L7 map.
	                String nextRuleId = adapter.makeNextRowId(allRuleEntry);
	                ruleEntry = ConfigEntryUtil.makeTableEntry(fullRuleTableName, l7slbPm +"%" +nextRuleId, new DataSet());
	        	}
	        	updatePolicyRule(theRuleAction, ruleEntry.getRowId());
				if (RuleAction.RuleType.INLINE_MATCH.equals(theRuleAction.getRuleType())) {
				}
	            // L7 actions are written only after the rule row exists, because they are keyed
	            // under it.
	            VServerActionUtil.updateL7Actions(adapter, theRuleAction, ruleEntry.getRowId());
			}
        }

    	// the inspect service object is the deeper layer of virtualserver,
    	// so update it from here
    	Inspect inspect = vserver.getInspect();
    	if (inspect != null) {
    		// The Inspect object is tied to this class map and to the L3 map and rule ids before
    		// it is created through its handler.
    		Util.RuleInfo l3ruleInfo = new Util(adapter).getL3RuleInfo(cmName);
    		inspect.setL3l4CMId(cmName);
    		inspect.setL3l4PMId(l3ruleInfo.policyMapId);
    		inspect.setL3l4PMRuleId(l3ruleInfo.ruleId);
    		adapter.getServiceTypeHandler(Inspect.class.getName()).create(inspect);
    	}
	}

	/**
	 * Each optional field either writes its action or deletes it, so a null field removes an
	 * action that was previously configured on the device.
	 */
	private void setL3Actions(L3ActionUtil l3util, VirtualServer vs)
			throws VCServiceObjectException {
		if ((vs.getInService() != null) && vs.getInService()) {
            l3util.setColumnValue("vip-in-service", null, null);
		}
		else {
		    l3util.delete("vip-in-service");
		}

        if ((vs.getIcmpReply() == null) || VirtualServer.IcmpReply.none.equals(vs.getIcmpReply())) {
            l3util.delete("vip-icmp-reply");
        }
        else {
            // Stores "true" for IcmpReply.active and "false" for always, matching how getL3Actions
            // reads it back.
            l3util.setColumnValue("vip-icmp-reply", "Isactive",
                    "" +VirtualServer.IcmpReply.active.equals(vs.getIcmpReply()));
        }
        if (vs.getHttpParameterMap() != null) {
            l3util.setColumnValue("appl-parameter-http", "HttpParamMap", vs.getHttpParameterMap());
        }
        else {
            l3util.delete("appl-parameter-http");
        }
        if (vs.getTcpParameterMap() != null) {
            l3util.setColumnValue("connection", "ConnParamMap", vs.getTcpParameterMap());
        }
        else {
            l3util.delete("connection");
        }
        if (vs.getSslProxy() != null) {
            l3util.setColumnValue("ssl-proxy", "Sslproxyid", vs.getSslProxy());
            // The proxy type is always written as "server" together with the proxy id.
            l3util.setColumnValue("ssl-proxy", "Sslproxytype", "server");
        }
        else {
            l3util.delete("ssl-proxy");
        }

        // NAT rows are cleared in both branches, so the pools given become the complete set of
        // dynamic NAT actions rather than being merged with existing ones.
        if (vs.getNatPools() == null || vs.getNatPools().length == 0) {
        	l3util.deleteAll("nat");
        }
        else {
        	l3util.deleteAll("nat");
	        for (NatPool n : vs.getNatPools()) {
	        	L3ActionUtil.L3Row cte = l3util.newEntry("nat");
		        l3util.setColumnValue(cte, "Natmode", "dynamic-nat");
		        l3util.setColumnValue(cte, "Vlanid", "" + n.getVlan());
		        l3util.setColumnValue(cte, "Natpoolid", "" + n.getNatPoolId());
	        }
        }

        // When the rule has no "policymap" action, an L7 map "<name>-l7slb" is created with a type
        // derived from the app protocol and linked to the rule.
        String policyMap = l3util.getColumnValueAsString("policymap", "Actiontype");
        //If there is no policy map action, we must create a default policy map.
        if (policyMap == null) {
            String cmName = vs.getName();

            DataSet pmDs = new DataSet();
            String pmapType = toPMapType(vs.getAppProtocol());
            pmDs.put("Policymaptype", pmapType);
            ConfigTableEntry pmEntry = ConfigEntryUtil.makeTableEntry("Policymap", cmName +"-l7slb", pmDs);
            adapter.setTableRow(pmEntry);

            String l7slbPm = cmName +"-l7slb";
            l3util.setColumnValue("policymap", "L7slbpolicymapid", l7slbPm);
        }

	}

	/**
	 * A null protocol and every protocol not listed by name map to "loadbalancer". For example,
	 * sip gives "sip-loadbalancer" and https gives "loadbalancer".
	 */
	private String toPMapType(VirtualServer.AppProtocol proto) {
		if (proto == null) {
			return "loadbalancer";
		}

		String pmType;
		switch(proto) {
		case rdp:
			pmType = "rdp-loadbalancer";
			break;
		case rtsp:
			pmType = "rtsp-loadbalancer";
			break;
		case sip:
			pmType = "sip-loadbalancer";
			break;
		case radius:
			pmType = "radius-loadbalancer";
			break;
		case generic:
			pmType = "generic-loadbalancer";
			break;
		case dns:
		case ftp:
		case http:
		case https:
		case icmp:
		case other:
		default:
			pmType = "loadbalancer";
		}

		return pmType;
	}

	/**
	 * Walks the sorted existing rules with a single cursor. For each requested action, rules are
	 * removed until one matches, and that match is kept. With existing [A,B,C] and actions [A,C],
	 * A is kept, B removed and C kept. With actions [C,A], A and B are removed and C kept; A then
	 * finds no rule and later receives a new row. An empty or null action list removes all rules
	 * and returns null.
	 */
	private ConfigTableEntry[] ensureRuleOrder(RuleAction[] actionList, ConfigTableEntry[] existingRules) throws VCServiceObjectException {
		if (actionList == null || actionList.length == 0) {
			if (existingRules != null) {
				for (ConfigTableEntry entry : existingRules)
					adapter.removeTableRow(entry);
			}
			return null;
		}

		Vector<ConfigTableEntry> vec = new Vector<ConfigTableEntry>();
		int i = 0;
		for (RuleAction theRuleAction : actionList) {
			while ((existingRules != null) && (i < existingRules.length)) {
				if (matchRule(theRuleAction, existingRules[i])) {
					vec.add(existingRules[i]);
					i++;
					break;
				}
				adapter.removeTableRow(existingRules[i]);
				i++;
			}
		}
		// Existing rules past the cursor after the last requested action are removed here.
		while ((existingRules != null) && (i < existingRules.length)) {
			adapter.removeTableRow(existingRules[i]);
			i++;
		}
		return vec.toArray(new ConfigTableEntry[0]);
	}

	/**
	 * Returns the first kept rule matching the action, or null when none matches or the array is
	 * null.
	 */
	private ConfigTableEntry getRuleEntry(RuleAction theRuleAction,
			ConfigTableEntry[] existingRules) {

		if (existingRules != null) {
			for (ConfigTableEntry entry : existingRules) {
				if (matchRule(theRuleAction, entry)) {
					return entry;
				}
			}
		}
		return null;
	}

	/**
	 * Classmap actions match on Classmapid, inline matches on Matchconditionname, and any other
	 * type, such as DEFAULT, on Classdefault being "true". The asserts take effect only when
	 * assertions are enabled.
	 */
	private boolean matchRule(RuleAction theRuleAction, ConfigTableEntry entry) {
		RuleAction.RuleType ruleType = theRuleAction.getRuleType();
		if (RuleAction.RuleType.CLASSMAP.equals(ruleType)) {
			assert (theRuleAction.getRule() != null) && (theRuleAction.getRule().getName() != null);
			String cmName = theRuleAction.getRule().getName();
			return cmName.equals(ConfigEntryUtil.getColumnValue(entry, "Classmapid"));
		}
		else if (RuleAction.RuleType.INLINE_MATCH.equals(ruleType)) {
			assert (theRuleAction.getL7SlbInlineMatch() != null) && (theRuleAction.getL7SlbInlineMatch().getMatchConditionName() != null);
			String matchName = theRuleAction.getL7SlbInlineMatch().getMatchConditionName();
			return matchName.equals(ConfigEntryUtil.getColumnValue(entry, "Matchconditionname"));
		}
		else {
			return "true".equals(ConfigEntryUtil.getColumnValue(entry, "Classdefault"));
		}
	}

	private void updatePolicyRule(RuleAction ruleAction, String fullRuleId)
			throws VCServiceObjectException {

		// For inline matches, the policy map and rule ids come from splitting fullRuleId. The
		// match object is created through its helper instead of writing a classmap row here.
		if (RuleAction.RuleType.INLINE_MATCH.equals(ruleAction.getRuleType())) {
			L7SlbInlineMatch slbInlineMatch = ruleAction.getL7SlbInlineMatch();
			// An inline match action without its object is logged and skipped, so no rule row is
			// written for it.
			if (slbInlineMatch == null) {
				System.err.println("INLINE_MATCH type but no l7slbInlineMatch object");
				return;
			}

			String[] ids = Util.getComponentRowIds(fullRuleId);
			String policyMapId = ids[0];
			String ruleId = ids[1];
			assert (policyMapId != null) && (ruleId != null);
			assert (slbInlineMatch != null);

			slbInlineMatch.setPolicyMapId(policyMapId);
			slbInlineMatch.setRuleId(ruleId);

	        new ServiceObjectHelper(slbInlineMatch).create(adapter);  // need to call this one
	        System.out.println("XXX update: " + new ServiceObjectHelper(slbInlineMatch));
	        System.out.println("XXX update: " + new ServiceObjectHelper(ruleAction));
		}
		else {
	        // policy rules
			DataSet ruleDs = new DataSet();
			// Defaults describe the class-default rule; a CLASSMAP action with a Rule replaces
			// them and also updates that Rule through its handler.
			String classmapId = "";
			String defaultClassmap = "true";
			if (RuleAction.RuleType.CLASSMAP.equals(ruleAction.getRuleType()) && ruleAction.getRule() != null) {
				defaultClassmap = "false";
				classmapId = ruleAction.getRule().getName();
				// update Rule object if there is class-map or match-condition object
				adapter.info("Updating Rule object: " + ruleAction.getRule());
				adapter.getServiceTypeHandler(Rule.class.getName()).update(ruleAction.getRule());
			}
			ruleDs.put("Policyruletype", "classmap");
			ruleDs.put("Classdefault", defaultClassmap);
			ruleDs.put("Classmapid", classmapId);
	        ConfigTableEntry ruleEntry = ConfigEntryUtil.makeTableEntry(fullRuleTableName, fullRuleId, ruleDs);
	        adapter.setTableRow(ruleEntry);
		}

	}

	/**
	 * Reads the linked L7 SLB map, optimization map and inspect maps from the L3 rule's actions
	 * before any rows are removed, since removing the rule would hide those links.
	 */
	private void deletePolicymap(String cmName) throws VCServiceObjectException {
        ConfigTableEntry[] allRuleEntries = findVserverPolicyRules(cmName);
        if ((allRuleEntries == null) || (allRuleEntries.length == 0)) {
            return;
        }

        // check if the L7 slb policy map exists
        ConfigTableEntry[] allActionEntries = adapter.filterTable(fullActionTableName, allRuleEntries[0].getRowId() +"%" +ServiceRmoAdapter.ALL_ROWS, new String[] { "Actiontype=policymap" });
        String l7slbPm = null;
        if ((allActionEntries != null) && (allActionEntries.length > 0)) {
            l7slbPm = (String)ConfigEntryUtil.getColumnValue(allActionEntries[0], "L7slbpolicymapid");
        }

        // check if the optimization policy map exists
        allActionEntries = adapter.filterTable(fullActionTableName, allRuleEntries[0].getRowId() +"%" +ServiceRmoAdapter.ALL_ROWS, new String[] { "Actiontype=http-optimize" });
        String l7OptPMId = null;
        if ((allActionEntries != null) && (allActionEntries.length > 0)) {
        	l7OptPMId = (String) ConfigEntryUtil.getColumnValue(allActionEntries[0], "Optimizationpolicymapid");
        }

        // check if the inspect service object exists and get the inspect policy map
        allActionEntries = adapter.filterTable(fullActionTableName, allRuleEntries[0].getRowId() +"%" +ServiceRmoAdapter.ALL_ROWS, new String[] { "Actiontype=inspect" });
        String l7FtpInspectPMId = null;
        String l7HttpInspectPMId = null;
        if ((allActionEntries != null) && (allActionEntries.length > 0)) {
        	// search the right action entry for the policy map
        	for (int i = 0; i < allActionEntries.length; i++) {
            	l7FtpInspectPMId = (String) ConfigEntryUtil.getColumnValue(allActionEntries[i], "Inspectftppolicymapid");
            	l7HttpInspectPMId = (String) ConfigEntryUtil.getColumnValue(allActionEntries[i], "Inspecthttppolicymapid");
            	if ((l7FtpInspectPMId != null) || (l7HttpInspectPMId != null))
            		break;
        	}
        }

        // delete rule
        String l3Pm = (String)allRuleEntries[0].getTableRowIndex()[0].getValue();

        // prepare the set of table rows to delete
        // the assumption is the original state of the data matches the deletion
        // if not, we could get the server bail out due to unexpected configuration
        // during deletion

        adapter.setCommitConfig(true);
		// The L3 map's rules are nested under its Policymap row in the "Rule" column.
		DataTable pmTab = adapter.getTable("Policymap");
		DataTable ruleTab = (DataTable)pmTab.getRowColumn(l3Pm, "Rule");
		// If another rule still uses the L3 map, only this rule is removed. Otherwise the map's
		// global or vlan service policies are removed first, then the map itself.
		if (ruleTab.size() > 1) {
			// there are other classmap using the L3Pm
			// only remove the rule to remove association
	        adapter.removeTableRow(allRuleEntries[0]);
		}
		else {
	        ConfigTableEntry[] globalPolicy = adapter.filterTable("Globalservicepolicy", ServiceRmoAdapter.ALL_ROWS,
	                new String[] { "Policymapid=" +l3Pm });
	        if ((globalPolicy != null) && (globalPolicy.length > 0)) {
	            adapter.removeTableRow(globalPolicy[0]);
	        }

	        ConfigTableEntry[] vlanPolicy = adapter.filterTable("Trinityvlan%Servicepolicy",
	        		ServiceRmoAdapter.ALL_ROWS +"%" +ServiceRmoAdapter.ALL_ROWS,
	                new String[] { "Policymapid=" +l3Pm });
	        if ((vlanPolicy != null) && (vlanPolicy.length > 0)) {
	        	for (ConfigTableEntry e : vlanPolicy)
	        		adapter.removeTableRow(e);
	        }

	        ConfigTableEntry pmEntry = ConfigEntryUtil.makeTableEntry("Policymap", l3Pm, new DataSet());
	        adapter.removeTableRow(pmEntry);
		}

		// The L7 and optimization maps are removed only after the L3 map or rule that references
		// them is gone.
		adapter.setCommitConfig(false);

		if (!StringUtil.isEmptyString(l7slbPm)) {
	        ConfigTableEntry pmEntry = ConfigEntryUtil.makeTableEntry("Policymap", l7slbPm, new DataSet());
	        adapter.removeTableRow(pmEntry);
		}

		if (!StringUtil.isEmptyString(l7OptPMId)) {
	        ConfigTableEntry pmEntry = ConfigEntryUtil.makeTableEntry("Policymap", l7OptPMId, new DataSet());
	        adapter.removeTableRow(pmEntry);
		}

		System.out.println("FFFF inspect deletion:" + l7FtpInspectPMId + ":" + l7HttpInspectPMId);
		// Keys are the FTP and HTTP inspect map ids in that order; either one may be null.
		if ((l7FtpInspectPMId != null) || (l7HttpInspectPMId != null)) {
			String[] keys = new String[] { l7FtpInspectPMId, l7HttpInspectPMId };
			adapter.getServiceTypeHandler(Inspect.class.getName()).delete(keys, Inspect.class.getName());
		}

	}

	/**
	 * Searches rules in every policy map for this class map. More than one match throws; the
	 * result may be null or empty when there is none.
	 */
	private ConfigTableEntry[] findVserverPolicyRules(String cmName) throws VCServiceObjectException {
        ConfigTableEntry[] allRuleEntries = adapter.filterTable(fullRuleTableName,
        		ServiceRmoAdapter.ALL_ROWS +"%" +ServiceRmoAdapter.ALL_ROWS,
                new String[] { "Classmapid=" + cmName });
        if ((allRuleEntries != null) && (allRuleEntries.length > 1)) {
        	throw new VCServiceObjectException("The classmap " + cmName + " is included in multiple policymap.");
        }
        return allRuleEntries;
	}

	/**
	 * Reuses an L3 map covering the same vlan scope when one exists; otherwise it creates one with
	 * its service policy rows. It then creates the "<name>-l7slb" map, a rule in the L3 map
	 * pointing to the class map, and the linking action "action-1". Returns "<l3 map>%<rule id>".
	 */
	private String createDefaultPolicyMap(String cmName, VirtualServer vserver) throws VCServiceObjectException {
        String l3Pm = findL3Policymap(vserver);
        String l7Pm = cmName +"-l7slb";

        if (l3Pm == null) {
            l3Pm = makeL3PmName(vserver);

            // need to create the l3-l4 policymap firstly
	        DataSet ds = new DataSet();
	        ds.put("Policymaptype", "layer3-layer4");
	        ConfigTableEntry pmEntry = ConfigEntryUtil.makeTableEntry("Policymap", l3Pm, ds);
	        adapter.setTableRow(pmEntry);

	        if (vserver.isAllowAllVlans()) {
		        DataSet ds1 = new DataSet();
		        ds1.put("Direction", "input");
		        ConfigTableEntry globalPolicy = ConfigEntryUtil.makeTableEntry("Globalservicepolicy", l3Pm, ds1);
		        adapter.setTableRow(globalPolicy);
	        }
	        else if ((vserver.getVlans() != null) && (vserver.getVlans().length > 0)) {
	        	Integer[] vlans = vserver.getVlans();
	        	String fullSvcPolicy = "Trinityvlan%Servicepolicy";
	        	// Vlan service policy rows are keyed "<vlan>%<l3 map>#input". For example, vlan 10
	        	// with map "int10" gives "10%int10#input".
	        	String inputIndex = l3Pm + "#" + "input";
	        	// direction "input" is used for setting vlan service policy
	        	for (Integer vlanId : vlans) {
	        		ConfigTableEntry svcPolicy = ConfigEntryUtil.makeTableEntry(fullSvcPolicy, vlanId.toString() + "%" +inputIndex, new DataSet());
	        		adapter.setTableRow(svcPolicy);
	        	}
	        }
        }
        // need to create the l7slb policymap secondly
        DataSet pmDs = new DataSet();
        // The L7 map type follows the app protocol through toPMapType.
        String pmapType = toPMapType(vserver.getAppProtocol());
        pmDs.put("Policymaptype", pmapType);
        ConfigTableEntry pmEntry = ConfigEntryUtil.makeTableEntry("Policymap", l7Pm, pmDs);
        adapter.setTableRow(pmEntry);

        // need to create the l3-l4 policy map rule
        ConfigTableEntry l3RuleEntry = ConfigEntryUtil.makeTableEntry(fullRuleTableName, l3Pm +"%" +ServiceRmoAdapter.ALL_ROWS, new DataSet());
        // A fresh rule id is taken so that an existing rule in a reused L3 map is never
        // overwritten.
        String nextRuleId = adapter.makeNextRowId(l3RuleEntry);
        DataSet ruleDs = new DataSet();
        ruleDs.put("Policyruletype", "classmap");
        ruleDs.put("Classdefault", "false");
        ruleDs.put("Classmapid", cmName);
        ConfigTableEntry ruleEntry = ConfigEntryUtil.makeTableEntry(fullRuleTableName, l3Pm +"%" +nextRuleId, ruleDs);
        adapter.setTableRow(ruleEntry);

        // need to associate the l7slb policymap to the l3-l4 policymap
        DataSet actDs = new DataSet();
        actDs.put("Actiontype", "policymap");
        actDs.put("L7slbpolicymapid", l7Pm);
        ConfigTableEntry actEntry = ConfigEntryUtil.makeTableEntry(fullActionTableName, l3Pm +"%" +nextRuleId +"%" +"action-1", actDs);
        adapter.setTableRow(actEntry);

        return l3Pm +"%" +nextRuleId;
    }

	/**
	 * The base name is "global" for all vlans, "int<first vlan>" for one vlan,
	 * "int<first>-n<count>" for several, and otherwise the server name. A numeric suffix is then
	 * added until the name is free. For example, with vlans [10,20,30], if "int10-n3" and
	 * "int10-n3-1" exist, the result is "int10-n3-2".
	 */
	private String makeL3PmName(VirtualServer vserver) {
		String pmName = vserver.getName();
		if (vserver.isAllowAllVlans()) {
			pmName = "global";
		}
		else if ((vserver.getVlans() != null) && (vserver.getVlans().length > 0)) {
			pmName = "int" + vserver.getVlans()[0];
			if (vserver.getVlans().length > 1) {
				pmName = pmName + "-" + "n" + vserver.getVlans().length;
			}
		}

		DataTable pmTab = adapter.getTable("Policymap");
		if (pmTab.getRow(pmName) != null) {
			int n = 1;
			while (true) {
				if (pmTab.getRow(pmName + "-" + n) == null) {
					break;
				}
				n++;
			}
			pmName = pmName + "-" + n;
		}

		return pmName;
	}

	/**
	 * Management-type policy maps are never reused. With all vlans allowed, the first
	 * non-management global policy map is returned. With vlans, a map is returned only when its
	 * vlan set equals the requested set exactly. In every other case the result is null.
	 */
	private String findL3Policymap(VirtualServer vserver) throws VCServiceObjectException {
		Vector<String> mgmtPolicies = new Vector<String>();
		ConfigTableEntry[] mgmtPolicyEntries = adapter.filterTable("Policymap", ServiceRmoAdapter.ALL_ROWS,
				new String[]{ "Policymaptype=management" } );
		if (mgmtPolicyEntries != null) {
			for (ConfigTableEntry ent : mgmtPolicyEntries)
				mgmtPolicies.add(ent.getRowId());
		}

		if (vserver.isAllowAllVlans()) {
	        ConfigTableEntry[] globalPolicy = adapter.filterTable("Globalservicepolicy", ServiceRmoAdapter.ALL_ROWS,
	                null);
	        if ((globalPolicy != null) && (globalPolicy.length > 0)) {
		        for (ConfigTableEntry ent : globalPolicy) {
		        	String pm = (String)ConfigEntryUtil.getColumnValue(ent, "Policymapid");
		        	if (!mgmtPolicies.contains(pm))
		        		return pm;
		        }
	        }
		}
		else if ((vserver.getVlans() != null) && (vserver.getVlans().length > 0)) {
			Vector<String> vsVlans = new Vector<String>();
			for (Integer num : vserver.getVlans()) {
				if (!vsVlans.contains(num.toString()))
					vsVlans.add(num.toString());
			}

			// find a policy map that contains exactly the same set of vlans as the function parameter
			// vlan policy table keys, VlanID[%PolicyMapID]
			HashMap<String, Vector<String>> existingPolicy = new HashMap<String, Vector<String>>();
	        ConfigTableEntry[] vlanPolicy = adapter.filterTable("Trinityvlan%Servicepolicy", ServiceRmoAdapter.ALL_ROWS +"%" +ServiceRmoAdapter.ALL_ROWS,
	                null);
	        if ((vlanPolicy != null) && (vlanPolicy.length > 0)) {
	        	for (ConfigTableEntry entry : vlanPolicy) {
	        		String vlanId = (String)entry.getTableRowIndex()[0].getValue();
	        		if (vsVlans.contains(vlanId)) {
	        			String pmName = (String)ConfigEntryUtil.getColumnValue(entry, "Policymapid");
	        			if (!mgmtPolicies.contains(pmName)) {
		        			if (!existingPolicy.containsKey(pmName)) {
		        				existingPolicy.put(pmName, new Vector<String>());
		        			}
		        			Vector<String> vec = existingPolicy.get(pmName);
		        			vec.add(vlanId);
	        			}
	        		}
	        	}
	        }

	        String matchPm = null;
	        for (Map.Entry<String, Vector<String>> e : existingPolicy.entrySet()) {
	        	Vector<String> vec = e.getValue();
        		// A map bound to fewer or more of the requested vlans is skipped. For example,
        		// with requested {10,20}, a map bound only to 10 is rejected here.
        		if (vec.size() != vsVlans.size()) {
        			continue;
        		}
        		boolean matchAll = true;
        		for (String vlanId : vec) {
        			if (!vsVlans.contains(vlanId)) {
        				matchAll = false;
        				break;
        			}
        		}
        		if (matchAll) {
        			matchPm = e.getKey();
        			break;
        		}
	        }

	        return matchPm;
		}

		return null;
	}

	/**
	 * A server that allows all vlans must already have a global service policy row keyed by its L3
	 * map. Otherwise the requested vlan set, empty when null, must equal the vlans currently bound
	 * to the map; any difference throws.
	 */
	private void checkVServerVlan(VirtualServer vserver, String l3Pm) throws VCServiceObjectException {
		if (vserver.isAllowAllVlans()) {
	        DataTable globalservicepolicy = adapter.getTable("Globalservicepolicy");
	        if (globalservicepolicy.getRow(l3Pm) == null) {
	        	throw new VCServiceObjectException("Virtual server cannot be changed to allow all Vlans.");
	        }
		}
		else {
			// VirtualServer VLAN set is not allowed to be changed
			IntSet vlanSet = new IntSet();
			if (vserver.getVlans() != null) {
				for (Integer vlanId : vserver.getVlans()) {
					vlanSet.add(vlanId.intValue());
				}
			}

			IntSet oldVlanSet = new IntSet();
	        ConfigTableEntry[] vlanPolicy = adapter.filterTable("Trinityvlan%Servicepolicy", ServiceRmoAdapter.ALL_ROWS +"%" +ServiceRmoAdapter.ALL_ROWS,
	                new String[] { "Policymapid=" + l3Pm });
	        if ((vlanPolicy != null) && (vlanPolicy.length > 0)) {
	        	for (ConfigTableEntry entry : vlanPolicy) {
	        		String vlanId = (String)entry.getTableRowIndex()[0].getValue();
	        		oldVlanSet.add(vlanId);
	        	}
	        }

	        if (!vlanSet.equals(oldVlanSet)) {
				throw new VCServiceObjectException("Virtual server Vlan set cannot be changed.");
	        }
		}
	}

	/**
	 * Clears all vip-advertise rows and rewrites them. Active variants write Isactive "true" and
	 * always variants write "false". The metric variants add a second row holding Distmetric from
	 * the server's distance. None or null leaves no rows.
	 */
	protected static void setVipAdvertise(L3ActionUtil l3util, VirtualServer vs) throws VCServiceObjectException {
		VirtualServer.VipAdvertise vipAdv = vs.getVipAdvertise();

		l3util.deleteAll("vip-advertise");

		if (vipAdv == null || VirtualServer.VipAdvertise.none.equals(vipAdv)) {
		}
		else if (VirtualServer.VipAdvertise.active.equals(vipAdv)
				|| VirtualServer.VipAdvertise.active_metric.equals(vipAdv)) {
        	L3ActionUtil.L3Row cte = l3util.newEntry("vip-advertise");
        	l3util.setColumnValue(cte, "Isactive", "true");
        }
        else if (VirtualServer.VipAdvertise.always.equals(vipAdv)
        		|| VirtualServer.VipAdvertise.always_metric.equals(vipAdv)) {
        	L3ActionUtil.L3Row cte = l3util.newEntry("vip-advertise");
        	l3util.setColumnValue(cte, "Isactive", "false");
        }

        if (VirtualServer.VipAdvertise.active_metric.equals(vipAdv)
        		|| VirtualServer.VipAdvertise.always_metric.equals(vipAdv)) {
        	L3ActionUtil.L3Row cte = l3util.newEntry("vip-advertise");
        	l3util.setColumnValue(cte, "Distmetric", vs.getDistance() +"");
        }
	}

	/**
	 * Defaults to none and reads the rows back. A row with Isactive sets the active flag; any
	 * other row with a non-empty Distmetric supplies the metric. Without an Isactive row the
	 * result stays none and the distance is left unchanged. For example, rows Isactive=false and
	 * Distmetric=5 give always_metric with distance 5.
	 */
	protected static void getVipAdvertise(L3ActionUtil l3util, VirtualServer so) {
		so.setVipAdvertise(VirtualServer.VipAdvertise.none);
		List<L3ActionUtil.L3Row> advs = l3util.getEntries("vip-advertise");
		if (advs == null) {
			return;
		}
		Integer metric = null;
		Boolean active = null;
		for (L3ActionUtil.L3Row adv : advs) {
			String s = null;
			if ((s = l3util.getColumnValueAsString(adv, "Isactive")) != null) {
				active = "true".equals(s);
			}
			else if ((s = l3util.getColumnValueAsString(adv, "Distmetric")) != null &&
					!"".equals(s)) {
				metric = Integer.valueOf(s);
			}
		}
		if (active == null) {
			return;
		}
		so.setDistance(metric);
		if (active) {
			if (metric == null)
				so.setVipAdvertise(VirtualServer.VipAdvertise.active);
			else
				so.setVipAdvertise(VirtualServer.VipAdvertise.active_metric);
		}
		else {
			if (metric == null) {
				so.setVipAdvertise(VirtualServer.VipAdvertise.always);
			}
			else {
				so.setVipAdvertise(VirtualServer.VipAdvertise.always_metric);
			}
		}
	}

	/**
	 * Nested table names joined with "%"; row ids in them take the forms "<policymap>%<rule>" and
	 * "<policymap>%<rule>%<action>".
	 */
	public static String fullRuleTableName = "Policymap%Rule";
    public static String fullActionTableName = "Policymap%Rule%Action";

}
