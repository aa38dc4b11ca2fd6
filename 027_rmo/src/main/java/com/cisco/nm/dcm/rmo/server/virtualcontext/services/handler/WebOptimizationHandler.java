/*
 * Reads and writes a web-optimization setup as rows in nested config tables (class maps, action
 * lists, policy maps, their rules and rule actions) through the inherited adapter, inside a
 * start/commit/abort config transaction. On create or update, the bandwidth and latency flags pick
 * a set of predefined rule actions. Any action lists and class maps still missing from the tables
 * are created first, then linked to the vserver's policy rule through an http-optimize action and
 * an optimization policy map. That map's rules are then reconciled in order. On get, the rules
 * under a named policy map are read back, and the flags are inferred by comparing them with
 * freshly built predefined actions.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk.ServiceHandler;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Actionlist;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Rule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.WebOptRuleAction;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.WebOptimization;

import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Handler for WebOptimization service objects; every table access goes through the adapter field
 * inherited from ServiceHandler, using the table names declared at the end of the class.
 */
public class WebOptimizationHandler extends ServiceHandler {
	public WebOptimizationHandler() {

	}

	/**
	 * Runs the whole write in one config transaction: the commit happens only if updatePolicymap
	 * returns normally, and any failure aborts and rethrows, with non-VCServiceObjectException
	 * errors wrapped.
	 */
	@Override
	public void create(ServiceObject obj) throws VCServiceObjectException {
		try {
			this.adapter.startConfig();
			// An object of another type fails this cast with ClassCastException, which the generic
			// catch aborts and wraps.
			WebOptimization wo = (WebOptimization) obj;
			this.updatePolicymap(wo, true);
			this.adapter.commitConfig();
		} catch (VCServiceObjectException e) {
			adapter.abortConfig();
			throw e;
		} catch (Exception ex) {
			adapter.abortConfig();
			throw new VCServiceObjectException(ex.getMessage(), ex);
		}
	}

	/**
	 * args[0] is the class-map name whose policy rule carries the optimization; an empty args
	 * array fails with an index exception that is aborted and wrapped.
	 */
	@Override
	public void delete(String[] args, String objectType)
	throws VCServiceObjectException {
		try {
			this.adapter.startConfig();
			this.deletePolicymap(args[0]);
			this.adapter.commitConfig();
		} catch (VCServiceObjectException e) {
			adapter.abortConfig();
			throw e;
		} catch (Exception ex) {
			adapter.abortConfig();
			throw new VCServiceObjectException(ex.getMessage(), ex);
		}

	}

	/**
	 * super.get builds the object, then the rules of the policy map named by args[0] fill in its
	 * rule actions and flags.
	 */
	@Override
	public ServiceObject get(String[] args, String objectType)
	throws VCServiceObjectException {
		WebOptimization so = (WebOptimization) super.get(args, objectType);
		this.getWebOptimization(so, args[0]);
		return so;
	}

	/**
	 * Does nothing for an empty name or when the policy map has no rules; otherwise each rule must
	 * be of type classmap and each of its actions of type action-list, or the read stops with an
	 * exception.
	 */
	private void getWebOptimization(WebOptimization so, String optName) throws VCServiceObjectException {
		if (!StringUtil.isEmptyString(optName)) {
			// Rule row ids are "<policymap>%<rule>", so "name%ALL_ROWS" selects every rule of this
			// policy map, passed through PolicyRuleComparator.
			ConfigTableEntry[] allL7Rules = adapter.filterTable(
					WebOptimizationHandler.fullRuleTableName,
					optName + "%" + ServiceRmoAdapter.ALL_ROWS,
					null, new PolicyRuleComparator());
			if (allL7Rules == null || allL7Rules.length <= 0) {
				return;
			}

			Vector<WebOptRuleAction> actionList = new Vector<WebOptRuleAction>();

			for (ConfigTableEntry l7Rule : allL7Rules) {

				WebOptRuleAction theAction = new WebOptRuleAction();
				String ruleType = (String) ConfigEntryUtil.getColumnValue(l7Rule, "Policyruletype");

				if ("classmap".equals(ruleType)) {
					// now pick up the name
					String classmapId = (String) ConfigEntryUtil.getColumnValue(l7Rule, "Classmapid");
					Rule rule = new Rule();
					rule.setName(classmapId);
					theAction.setRuleType(WebOptRuleAction.RuleType.CLASSMAP);
					theAction.setRule(rule);
				} else {
					adapter.warning("Found unknown policy rule type: " + ruleType + " for " + l7Rule.getRowId());
					throw new VCServiceObjectException("Found unknown policy rule type: " + ruleType + " for " + l7Rule.getRowId());
				}

				// now we fill in the action list
				String fullRuleId = l7Rule.getRowId();
				// Action rows sit one level below their rule, so "<ruleRowId>%ALL_ROWS" selects
				// the actions of this rule only.
				ConfigTableEntry[] allActions = adapter.filterTable(
						ConfigEntryUtil.makeTableEntry(VirtualServerHandler.fullActionTableName,
								fullRuleId + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet()), null);

				if (allActions == null || allActions.length == 0) {
					// A rule without actions is skipped, and the read goes on with the later
					// rules.
					continue; // all actions should exist
				}
				for (ConfigTableEntry act : allActions) {
					String actionType = (String) ConfigEntryUtil.getColumnValue(act, "Actiontype");
					if (!"action-list".equals(actionType)) {
						throw new VCServiceObjectException("Action type should be optimization " + act);
					}
					// Now pick up the action list name.
					String aName = (String) ConfigEntryUtil.getColumnValue(act, "Actionlistid");
					theAction.setActionList(aName);

					actionList.add(theAction);
				}

				// The flags are recomputed after every rule from the list gathered so far, so the
				// last rule with actions decides them. Example: a latency-only setup gives three
				// rules (object, image, container); after the third, size equals noOfLatency and
				// checkIfLatency holds.
				if (actionList.size() == 1 && checkIfBandwidth(actionList)) {
					so.setIsBandwidth(Boolean.TRUE);
					so.setIsEZ(Boolean.TRUE);
					so.setIsLatency(Boolean.FALSE);

				} else if (actionList.size() == WebOptimization.noOfLatency && checkIfLatency(actionList)){
					so.setIsLatency(Boolean.TRUE);
					so.setIsEZ(Boolean.TRUE);
					so.setIsBandwidth(Boolean.FALSE);

				} else if (actionList.size() == WebOptimization.both && checkIfEZ(actionList)) {
					so.setIsBandwidth(Boolean.TRUE);
					so.setIsLatency(Boolean.TRUE);
					so.setIsEZ(Boolean.TRUE);

				} else if (actionList.size() == 0) {
					so.setIsEZ(null);
				} else {
					so.setIsEZ(Boolean.FALSE);
				}

				// The array is rebuilt after each rule, so at the end it holds the actions of
				// every rule read.
				so.setWebOptRuleActionList(actionList.toArray(new WebOptRuleAction[0]));
			}
		}
	}

	///////////////////////////////////
	// Utility functions
	///
	private boolean checkIfEZ(Vector<WebOptRuleAction> actionList) throws VCServiceObjectException {
		// return true if the list holds the combined bandwidth and latency actions
		if(actionList.size() != WebOptimization.both) {
			return false;
		}
		// Built with a null WebOptimization, so nothing is queued for creation; the value only
		// serves as an equals probe. The three probes match the three actions updatePolicymap
		// writes when both flags are set.
		WebOptRuleAction wra = null;
		wra = createRuleActionBoth(null);
		if (!doesWebOptRuleActionExist(wra, actionList)) {
			return false;
		}

		wra = createRuleAction(null, WebOptRuleAction.WebOptimizationType.embeddedObjLatency);
		if(!doesWebOptRuleActionExist(wra, actionList)) {
			return false;
		}

		wra = createRuleAction(null, WebOptRuleAction.WebOptimizationType.embeddedImgLatency);
		if(!doesWebOptRuleActionExist(wra, actionList)) {
			return false;
		}
		return true;
	}

	/**
	 * Only membership is checked here; the caller has already required a list of size one.
	 */
	private boolean checkIfBandwidth(Vector<WebOptRuleAction> actionList) throws VCServiceObjectException {
		WebOptRuleAction wra = null;
		wra = createRuleAction(null, WebOptRuleAction.WebOptimizationType.bandwidth);
		if (!doesWebOptRuleActionExist(wra, actionList)) {
			return false;
		}
		return true;
	}

	/**
	 * Expects the object, image and container actions that updatePolicymap writes for latency
	 * only.
	 */
	private boolean checkIfLatency(Vector<WebOptRuleAction> actionList) throws VCServiceObjectException {
		WebOptRuleAction wra = null;
		wra = createRuleAction(null, WebOptRuleAction.WebOptimizationType.embeddedObjLatency);
		if (!doesWebOptRuleActionExist(wra, actionList)) {
			return false;
		}

		wra = createRuleAction(null, WebOptRuleAction.WebOptimizationType.embeddedImgLatency);
		if (!doesWebOptRuleActionExist(wra, actionList)) {
			return false;
		}

		wra = createRuleAction(null, WebOptRuleAction.WebOptimizationType.containerLatency);
		if (!doesWebOptRuleActionExist(wra, actionList)) {
			return false;
		}
		return true;
	}

	@Override
	public List<ServiceObject> query(Map criteria, String objectType)
	throws VCServiceObjectException {

		return null;
	}

	/**
	 * Update just reruns create, so the rules are rebuilt from the object's current flags, and
	 * ensureRuleOrder removes existing rules that no longer match.
	 */
	@Override
	public void update(ServiceObject obj) throws VCServiceObjectException {
		try {
			this.create(obj);
		} catch (VCServiceObjectException e) {
			adapter.abortConfig();
			throw e;
		} catch (Exception ex) {
			adapter.abortConfig();
			throw new VCServiceObjectException(ex.getMessage(), ex);
		}

	}

	////////////////////////////////////////////
	// L7 Rule/Action related utilities
	///
	private void updatePolicymap(WebOptimization webOpt, boolean isCreation) throws VCServiceObjectException {
		// A null isEZ deletes the optimization; TRUE builds the predefined rule actions from the
		// flags; FALSE keeps whatever rule-action list the object already carries. vsname is used
		// as the class-map name that identifies the vserver's policy rule.
		try {
			String cmName = webOpt.getVsname();

			Boolean isEZ = webOpt.getIsEZ();
			if(isEZ == null) {
				deletePolicymap(cmName);
				return;
			} else if (isEZ != null && isEZ.equals(Boolean.TRUE)) {
				if (!webOpt.getIsBandwidth() && !webOpt.getIsLatency()) {
					throw new VCServiceObjectException(
							"Please select either Bandwidth or Latency optimization along with the EZ seletion.");
				}

				// Only up to three slots are filled, tracked by i; slots past i stay null and are
				// skipped by the null check in the rule loop.
				WebOptRuleAction[] wruleActions = new WebOptRuleAction[WebOptimization.noOfCustoms];
				WebOptRuleAction wra = null;
				int i = 0;

				// Entry order matters, because ensureRuleOrder walks the existing rules in this
				// same order and removes those it passes over.
				if (webOpt.getIsLatency() && webOpt.getIsBandwidth()) {
					// get the object, image, and both
					wra = createRuleAction(webOpt, WebOptRuleAction.WebOptimizationType.embeddedObjLatency);
					wruleActions[i] = wra;
					i++;

					wra = createRuleAction(webOpt, WebOptRuleAction.WebOptimizationType.embeddedImgLatency);
					wruleActions[i] = wra;
					i++;

					wra = createRuleActionBoth(webOpt);
					wruleActions[i] = wra;
					i++;

				} else if (webOpt.getIsLatency()) {
					// get the object, image, and container actionlist
					wra = createRuleAction(webOpt, WebOptRuleAction.WebOptimizationType.embeddedObjLatency);
					wruleActions[i] = wra;
					i++;

					wra = createRuleAction(webOpt, WebOptRuleAction.WebOptimizationType.embeddedImgLatency);
					wruleActions[i] = wra;
					i++;

					wra = createRuleAction(webOpt, WebOptRuleAction.WebOptimizationType.containerLatency);
					wruleActions[i] = wra;
					i++;

				} else if (webOpt.getIsBandwidth()) {
					// get the bandwidth actionlist
					wra = createRuleAction(webOpt, WebOptRuleAction.WebOptimizationType.bandwidth);
					wruleActions[i] = wra;
					i++;
				}
				webOpt.setWebOptRuleActionList(wruleActions);
			}

			// These are the action lists and class maps that createRuleAction queued because they
			// were not yet in the tables; each is created through the handler for its class before
			// any rule refers to it.
			if (webOpt.getContainedObjectList() != null) {
				for (ServiceObject so : webOpt.getContainedObjectList()) {
					if (so != null) {
						this.adapter.getServiceTypeHandler(so.getClass().getName()).create(so);
					}
				}
			}

			// With no rule-action list, for example when isEZ is FALSE and none was supplied,
			// nothing more is written.
			if (webOpt == null || webOpt.getWebOptRuleActionList() == null){
				return;
			}


			// A non-empty list is written out here; an empty one reaches the else branch below and
			// deletes the policy map.
			if (webOpt != null && webOpt.getWebOptRuleActionList() != null && webOpt.getWebOptRuleActionList().length > 0) {
				String fullRuleId = null;
				// Precondition: the class map must already appear in a policy rule.
				// findVserverPolicyRules throws if it appears in more than one, and a null or
				// empty result fails on index 0 and is wrapped by the generic catch.
				ConfigTableEntry[] allRuleEntries = findVserverPolicyRules(cmName);
				fullRuleId = allRuleEntries[0].getRowId();

				String optPm = null;
				ConfigTableEntry allActionEntry = ConfigEntryUtil.makeTableEntry(VirtualServerHandler.fullActionTableName, fullRuleId + "%" + ServiceRmoAdapter.ALL_ROWS , new DataSet());
				ConfigTableEntry[] allActions = this.adapter.filterTable(allActionEntry, null);

				// When the rule already has an http-optimize action, its policy map is reused: the
				// first returned id is matched against the third key of each action row.
				Vector<String> actionIds = VServerActionUtil.checkAction(allActions, "http-optimize");
				if (actionIds != null) {
					String actionId = actionIds.get(0);
					for (ConfigTableEntry actEntry : allActions) {
						if (actionId.equals(actEntry.getTableRowIndex()[2].getValue()))  {
							optPm = (String) ConfigEntryUtil.getColumnValue(actEntry, "Optimizationpolicymapid");
							break;
						}
					}
				} else {
					// With no http-optimize action yet, a policy map named "<cmName>-l7opt" (e.g.
					// "vs1-l7opt" for "vs1") is created and linked to the vserver rule by a new
					// http-optimize action.
					DataSet pmDs = new DataSet();
					pmDs.put("Policymaptype", "http-optimize");
					ConfigTableEntry pmEntry = ConfigEntryUtil.makeTableEntry("Policymap", cmName + "-l7opt", pmDs);
					this.adapter.setTableRow(pmEntry);

					optPm = cmName + "-l7opt";
					DataSet actDs = new DataSet();
					actDs.put("Optimizationpolicymapid", optPm);
					VServerActionUtil.updateAction(adapter, "http-optimize", allActions, true, actDs, fullRuleId);
				}

				WebOptRuleAction[] webRuleActionList = webOpt.getWebOptRuleActionList();
				webOpt.setOptPolicyMapName(optPm);
				// now get the existing Rules
				ConfigTableEntry allRuleEntry = ConfigEntryUtil.makeTableEntry(fullRuleTableName, optPm + "%" + ServiceRmoAdapter.ALL_ROWS , new DataSet());
				// Existing rules of the optimization policy map, passed through
				// PolicyRuleComparator so ensureRuleOrder can walk them in sequence.
				ConfigTableEntry[] allExistingRules = this.adapter.filterTable(allRuleEntry.getTableName(), allRuleEntry.getRowId(), null, new PolicyRuleComparator());
				ConfigTableEntry[] allRules = ensureRuleOrder(webRuleActionList, allExistingRules);

				if (webRuleActionList != null) {
					for (WebOptRuleAction theRuleAction:webRuleActionList) {
						if (theRuleAction != null) {
							// A kept rule with the same class-map name is reused; otherwise a new
							// row id is made under the optimization policy map.
							ConfigTableEntry ruleEntry = getRuleEntry(theRuleAction, allRules);
							if (ruleEntry == null) {
								// create new rule
								String nextRuleId = this.adapter.makeNextRowId(allRuleEntry);

								ruleEntry = ConfigEntryUtil.makeTableEntry(fullRuleTableName, optPm + "%" + nextRuleId, new DataSet());

							}

							updatePolicyRule(theRuleAction, ruleEntry.getRowId());
							fullRuleId = ruleEntry.getRowId();

							allActionEntry = ConfigEntryUtil.makeTableEntry(VirtualServerHandler.fullActionTableName, fullRuleId + "%" + ServiceRmoAdapter.ALL_ROWS , new DataSet());
							// The current actions of this rule are passed to updateAction along
							// with the action-list data.
							allActions = this.adapter.filterTable(allActionEntry, null);
							Vector<String> aList = new Vector<String>();

							DataSet actDs = new DataSet();
							// Par is written only when the parameter map is enabled and present;
							// otherwise the action carries just the action-list name.
							if (theRuleAction != null && theRuleAction.getOptParameterMapEnable() != null 
									&& theRuleAction.getOptParameterMapEnable().equals(Boolean.TRUE) && theRuleAction.getOptParameterMap() != null) {

								actDs.put("Par", (theRuleAction.getOptParameterMap() == null) ? "" : theRuleAction.getOptParameterMap());
								actDs.put("Actionlistid", theRuleAction.getActionList());
								actDs.put("Actionlistid", theRuleAction.getActionList());
							} else {
								actDs.put("Actionlistid", theRuleAction.getActionList());
							}
							VServerActionUtil.updateAction(adapter, "action-list", allActions, true, actDs, fullRuleId);
						}
					}
				}
			} else if (webOpt != null && webOpt.getWebOptRuleActionList() != null 
					&& webOpt.getWebOptRuleActionList().length == 0) {
				deletePolicymap(cmName);
			}
		} catch (VCServiceObjectException e) {
			// VCServiceObjectException is rethrown without aborting here, leaving the abort to the
			// caller; other errors abort first and are wrapped.
			System.out.println("error in weboptimization - updatepolicy " + e);
			throw e;
		} catch (Exception ex) {
			System.out.println("error in weboptimization 2- updatepolicy " + ex);
			this.adapter.abortConfig();
			throw new VCServiceObjectException(ex.getMessage(), ex);
		}
	}

	/**
	 * Writes one rule row as a classmap rule with Classdefault "false". For a CLASSMAP action with
	 * a Rule, the Rule is also updated through its own handler, and a null or empty name is
	 * written as the literal "**toberemoved**"; any other action gets an empty Classmapid.
	 */
	private void updatePolicyRule(WebOptRuleAction ruleAction, String fullRuleId) throws VCServiceObjectException {

		DataSet ruleDs = new DataSet();
		String classmapId =  "";
		String defaultClassmap = "true";
		if (WebOptRuleAction.RuleType.CLASSMAP.equals(ruleAction.getRuleType()) && ruleAction.getRule() != null) {
			defaultClassmap = "false";
			classmapId =  ruleAction.getRule().getName();

			if (classmapId == null || (classmapId != null && classmapId.length() < 1)) {
				classmapId = "**toberemoved**";
			}

			adapter.info("Updating Rule object: " + ruleAction.getRule());
			adapter.getServiceTypeHandler(Rule.class.getName()).update(ruleAction.getRule());
		}

		ruleDs.put("Policyruletype", "classmap");
		ruleDs.put("Classdefault", "false");
		ruleDs.put("Classmapid", classmapId);

		// now switch the table row
		ConfigTableEntry ruleEntry = ConfigEntryUtil.makeTableEntry(fullRuleTableName, fullRuleId, ruleDs);
		adapter.setTableRow(ruleEntry);
	}

	/**
	 * With no wanted actions, every existing rule is removed and null is returned. Otherwise the
	 * kept rules are returned in wanted order. Example: existing [A, B] and wanted [B, A] removes
	 * A, keeps B, returns [B], and the caller then writes A as a new rule. A null wanted entry
	 * matches nothing, so it removes all remaining existing rules.
	 */
	public ConfigTableEntry[] ensureRuleOrder(WebOptRuleAction[] actionList, ConfigTableEntry[] existingRules) throws VCServiceObjectException {
		if (actionList == null || actionList.length == 0) {
			if (existingRules != null) {
				for (ConfigTableEntry entry:existingRules) {
					adapter.removeTableRow(entry);
				}
			}
			return null;
		}

		Vector<ConfigTableEntry> vec = new Vector<ConfigTableEntry>();
		int i = 0;
		for (WebOptRuleAction theRuleAction: actionList) {
			// The index i is shared across all wanted actions and never rewinds: an existing rule
			// skipped while looking for one action is removed and cannot match a later action.
			// Example: existing [A, B, C] and wanted [B, C] removes A and keeps B and C.
			while (existingRules != null && i < existingRules.length) {
				if (matchRule(theRuleAction, existingRules[i])) {
					vec.add(existingRules[i]);
					i++;
					break;
				} else {
					// remove it from the config
					adapter.removeTableRow(existingRules[i]);
					i++;
				}
			}
		}
		// Existing rules past the cursor after the last wanted action are removed here.
		while (existingRules != null && i < existingRules.length) {
			adapter.removeTableRow(existingRules[i++]);
		}

		return vec.toArray(new ConfigTableEntry [0]);
	}

	/**
	 * Returns the first rule whose Classmapid equals the action's rule name, or null when there is
	 * none or the list is null.
	 */
	public ConfigTableEntry getRuleEntry(WebOptRuleAction theRuleAction, ConfigTableEntry[] existingRules) {
		if (existingRules != null) {
			for (ConfigTableEntry entry:existingRules) {
				if (matchRule(theRuleAction, entry)) {
					return entry;
				}
			}
		}
		return null;
	}

	/**
	 * Only CLASSMAP actions can match, by their Rule name against the Classmapid column. The
	 * assert runs only with assertions enabled; without them a null rule name fails with
	 * NullPointerException.
	 */
	private boolean matchRule(WebOptRuleAction theRuleAction, ConfigTableEntry entry) {
		if (theRuleAction == null) {
			return false;

		}

		WebOptRuleAction.RuleType ruleType = theRuleAction.getRuleType();
		if (WebOptRuleAction.RuleType.CLASSMAP.equals(ruleType)) {
			assert(theRuleAction.getRule() != null && theRuleAction.getRule().getName() !=null);

			String cmName = theRuleAction.getRule().getName();
			return (cmName.equals(ConfigEntryUtil.getColumnValue(entry, "Classmapid")));

		} else {
			return false;
		}
	}

	/**
	 * Searches the rules of every policy map (ALL_ROWS at both levels) for one whose Classmapid is
	 * cmName. Zero matches are returned as is (null or empty), and more than one throws.
	 */
	private ConfigTableEntry[] findVserverPolicyRules(String cmName) throws VCServiceObjectException {
		ConfigTableEntry[] allRuleEntries =
		adapter.filterTable(
				this.fullRuleTableName,
				ServiceRmoAdapter.ALL_ROWS + "%" + ServiceRmoAdapter.ALL_ROWS,
				new String[] {"Classmapid="+cmName});

		if (allRuleEntries != null && allRuleEntries.length > 1) {
			throw new VCServiceObjectException("The classmap " + cmName + " is included in multiple policymap.");
		}

		return allRuleEntries;
	}

	/**
	 * A class map with no policy rule is a no-op. Otherwise the first http-optimize action under
	 * that rule is removed, and the optimization policy map that action named is removed by row
	 * name.
	 */
	private void deletePolicymap(String cmName) throws VCServiceObjectException {
		ConfigTableEntry[] allRuleEntries = findVserverPolicyRules(cmName);
		if (allRuleEntries == null || allRuleEntries.length == 0) {
			return;
		}

		// now we check if there is a "l7 slb" policy attached to it.
		// now get all the action of this rule
		ConfigTableEntry[] allActionEntries =
		adapter.filterTable(fullActionTableName, allRuleEntries[0].getRowId() + "%" + ServiceRmoAdapter.ALL_ROWS, new String[] {"Actiontype=http-optimize"});

		// STEP 1: find the l7slb polic map so it can be the removed.
		String l7slbPm = null;
		// The policy map name is read before the action is removed, because removing the action
		// would lose it.
		if (allActionEntries != null && allActionEntries.length > 0) {
			l7slbPm = (String)ConfigEntryUtil.getColumnValue(allActionEntries[0], "Optimizationpolicymapid");

		}
		String fullRuleId = null;
		fullRuleId = allRuleEntries[0].getRowId();
		// All actions of the rule are re-read unfiltered, and the first one whose Actiontype is
		// http-optimize is the one removed.
		ConfigTableEntry allActionEntry = ConfigEntryUtil.makeTableEntry(VirtualServerHandler.fullActionTableName, fullRuleId + "%" + ServiceRmoAdapter.ALL_ROWS , new DataSet());
		ConfigTableEntry[] allActions = this.adapter.filterTable(allActionEntry, null);

		if (allActions != null && allActions.length != 0) {
			for (ConfigTableEntry actEntry:allActions) {
				String actionType = (String)ConfigEntryUtil.getColumnValue(actEntry, "Actiontype");
				if ("http-optimize".equals(actionType)) {
					String aName = (String)ConfigEntryUtil.getColumnValue(actEntry, "Actionlistid");

					VServerActionUtil.removeAction(adapter, actEntry.getRowId());
					break;
				}
			}
		}

		adapter.setCommitConfig(false);
		if (l7slbPm != null && !StringUtil.isEmptyString(l7slbPm)) {
			ConfigTableEntry pmEntry = ConfigEntryUtil.makeTableEntry("Policymap", l7slbPm, new DataSet());
			adapter.removeTableRow(pmEntry);
		}
	}

	//////////////////////////////////////////////
	// Utility Functions related to Classmap and Actionlist
	///

	private boolean doesWebOptRuleActionExist(WebOptRuleAction wra, Vector<WebOptRuleAction> actionlist) {
		// Linear search using WebOptRuleAction.equals; wra must be non-null.
		Enumeration en = actionlist.elements();
		while (en.hasMoreElements()) {
			WebOptRuleAction existing = (WebOptRuleAction) en.nextElement();
			if(wra.equals(existing)) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Builds the predefined action list and rule for one optimization type, both named by
	 * getCiscoPredefinedName. When webOpt is non-null, each one is queued on webOpt only if no row
	 * of that name exists yet, so updatePolicymap creates it later. The returned action points its
	 * action list and rule at those names.
	 */
	private WebOptRuleAction createRuleAction(WebOptimization webOpt, WebOptRuleAction.WebOptimizationType wotype) throws VCServiceObjectException {
		Actionlist aff = WebOptimization.getOptActionlist(wotype);
		aff.setAname(WebOptRuleAction.getCiscoPredefinedName(wotype));

		if (aff != null && !doesActionlistExist(aff.getAname())
				&& webOpt != null) {
			webOpt.addServiceObject(aff);
		}
		// now get the predefined rule and add it to the web optimization
		Rule rff = WebOptimization.getOptRule(wotype);
		rff.setName(WebOptRuleAction.getCiscoPredefinedName(wotype));
		if (!doesClassMapExist(rff.getName()) && webOpt != null) {
			webOpt.addServiceObject(rff);
		}

		WebOptRuleAction wra = new WebOptRuleAction();
		wra.setAname(aff.getAname());
		wra.setAction(WebOptRuleAction.Action.optimization);
		wra.setRuleType(WebOptRuleAction.RuleType.CLASSMAP);
		wra.setRule(rff);
		wra.setActionList(aff.getAname());

		return wra;
	}

	/**
	 * Same as createRuleAction, but for the predefined action list and rule that combine bandwidth
	 * and latency.
	 */
	private WebOptRuleAction createRuleActionBoth(WebOptimization webOpt) throws VCServiceObjectException {
		// now get the predefined action list
		Actionlist aff = WebOptimization.getOptActionlistBoth();
		aff.setAname(WebOptRuleAction.getCiscoPredefinedNameBoth());

		if(aff != null && !doesActionlistExist(aff.getAname())) { 
			if (webOpt != null) {
				webOpt.addServiceObject(aff);
			}
		}

		// now get the predefined rule
		Rule rff = WebOptimization.getOptRuleBoth();
		rff.setName(WebOptRuleAction.getCiscoPredefinedNameBoth());
		if (!doesClassMapExist(rff.getName())) {
			if (webOpt != null) {
				webOpt.addServiceObject(rff);
			}
		}

		WebOptRuleAction wra = new WebOptRuleAction();
		wra.setAname(aff.getAname());
		wra.setAction(WebOptRuleAction.Action.optimization);
		wra.setRuleType(WebOptRuleAction.RuleType.CLASSMAP);
		wra.setRule(rff);
		wra.setActionList(aff.getAname());

		return wra;
	}

	/**
	 * True when at least one Actionlist row has Aname equal to the given name.
	 */
	public boolean doesActionlistExist(String cmName) throws VCServiceObjectException {
		ConfigTableEntry[] cmEntries = adapter.filterTable(
				this.fullActionlistTableName,
				ServiceRmoAdapter.ALL_ROWS,
				new String[] {"Aname="+cmName});
		if (cmEntries != null && cmEntries.length > 0) {
			return true;
		}
		return false;
	}

	/**
	 * True when at least one Classmap row has Name equal to the given name.
	 */
	public boolean doesClassMapExist(String cmName) throws VCServiceObjectException {
		ConfigTableEntry[] cmEntries = adapter.filterTable(
				this.fullCMTableName,
				ServiceRmoAdapter.ALL_ROWS,
				new String[] {"Name="+cmName});
		if (cmEntries != null && cmEntries.length > 0) {
			return true;
		}
		return false;
	}

	/////////////////////////////////
	// data members
	///

	static String fullCMTableName = "Classmap";

	static String fullActionlistTableName = "Actionlist";

	/**
	 * "%" separates nesting levels in both table names and row ids, e.g. a rule row id
	 * "<policymap>%<rule>" and an action row id "<policymap>%<rule>%<action>"; ALL_ROWS in a level
	 * acts as a wildcard.
	 */
	public static String fullRuleTableName = "Policymap%Rule";

	public static String fullActionTableName = "Policymap%Rule%Action";
}
