package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.domain.L3L4ClassificationClassmap;
import com.cisco.nm.dcm.domain.L3L4ClassificationMatchcondition;
import com.cisco.nm.dcm.domain.L3L4ClassificationPolicymap;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationClassmap;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationPolicymap;
import com.cisco.nm.dcm.domain.L7FtpInspectionClassmap;
import com.cisco.nm.dcm.domain.L7FtpInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7HttpInspectionClassmap;
import com.cisco.nm.dcm.domain.L7HttpInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7HttpOptimizationPolicymap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingClassmap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicymap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionClassmap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionPolicymap;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule;
import java.util.HashSet;
import java.util.Set;

// Links persisted class maps and policy maps to the virtual context and loads them into the MPC model.
public class MpcModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf {
	
	static Logger logger = Logger.getLogger(MpcModelPersistenceHandler.class);
				
	/**
	 * Attaches the stored management class map to the current virtual context and then fills in
	 * its match conditions; nothing is linked if the map or the context is missing.
	 */
	private void linkMgmtClassMapsPOJO(ClassMap classMap) {
		logger.debug("Inside linkMgmtClassMapsPOJO.");
		if (classMap == null) {
			return;
		}
		// The cast assumes the context stores this name as a management class map; an entry of
		// another type throws ClassCastException.
		L3L4MgmtTrafficClassificationClassmap pojocm = 
				(L3L4MgmtTrafficClassificationClassmap)(persister.getContext().get("Classmap", "" + classMap._name));
		if (pojocm == null) {
			logger.error("can not find MgmtClassificationClassmap for:" + classMap._name);
			return;
		}
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			logger.error("can not get Virtualcontext from DBContext");
			logger.error("Virtualcontext is null");
			return;
		}
		// Creates the set on first use so the add below cannot hit a null collection.
		if (vc.getClassmaps() == null) {
			vc.setClassmaps(new HashSet());
		}
		logger.debug("Before add pojocm into Virtual Context for: " + classMap._name);
		vc.getClassmaps().add(pojocm);
		// Both sides of the link are set, the set on the context and the reference on the map, so
		// either side can be used to navigate.
		pojocm.setVirtualcontextid(vc);
		
		// Null entries in the condition list are skipped, not reported.
		MatchCondition [] list = classMap._matchConditions.toArray();
		int l = list.length;
		for (int i = 0; i < l; i++) {
			MatchCondition mcondition = list[i];
			if (mcondition != null) {
				populateMgmtMatchConditionPOJO(pojocm, mcondition);
			}
		}
	}
		
	
	/**
	 * Same flow as the class-map link: look the map up by name, attach it to the context in both
	 * directions, then fill in each non-null rule.
	 */
	private void linkL3L4PolicyMapPOJO(PolicyMap policyMap) {
		logger.debug("Inside linkL3L4PolicyMapPOJO.");
		if (policyMap == null) {
			return;
		}
		// Policy maps of every kind share the "Policymap" key space, so each link method casts the
		// found entry to the type it expects and throws if the stored type is different.
		L3L4ClassificationPolicymap pojopm = 
				(L3L4ClassificationPolicymap)(persister.getContext().get("Policymap", "" + policyMap._name));
		if (pojopm == null) {
			logger.error("can not find L3L4ClassificationPolicymap for:" + policyMap._name);
			return;
		}
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			logger.error("can not get Virtualcontext from DBContext");
			logger.error("Virtualcontext is null");
			return;
		}
		if (vc.getPolicymaps() == null) {
			vc.setPolicymaps(new HashSet());
		}
		logger.debug("Before add pojopm into Virtual Context for: " + policyMap._name);
		vc.getPolicymaps().add(pojopm);
		pojopm.setVirtualcontextid(vc);
		
		PolicyRule [] list = policyMap._rules.toArray();
		int l = list.length;
		for (int i = 0; i < l; i++) {
			PolicyRule prule = list[i];
			if (prule != null) {
				logger.debug("Before call populateL3L4PolicyRulePOJO POJO policymap name: " + pojopm.getName());
				populateL3L4PolicyRulePOJO(pojopm, prule);
			}
		}
	}
	
		
	private void linkMgmtPolicyMapPOJO(PolicyMap policyMap) {
		logger.debug("Inside linkMgmtPolicyMapPOJO.");
		if (policyMap == null) {
			return;
		}
		L3L4MgmtTrafficClassificationPolicymap pojopm = 
				(L3L4MgmtTrafficClassificationPolicymap)(persister.getContext().get("Policymap", "" + policyMap._name));
		if (pojopm == null) {
			logger.error("can not find MgmtClassificationPolicymap for:" + policyMap._name);
			return;
		}
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			logger.error("can not get Virtualcontext from DBContext");
			logger.error("Virtualcontext is null");
			return;
		}
		if (vc.getPolicymaps() == null) {
			vc.setPolicymaps(new HashSet());
		}
		logger.debug("Before add pojopm into Virtual Context for: " + policyMap._name);
		vc.getPolicymaps().add(pojopm);
		pojopm.setVirtualcontextid(vc);
		
		PolicyRule [] list = policyMap._rules.toArray();
		int l = list.length;
		for (int i = 0; i < l; i++) {
			PolicyRule prule = list[i];
			if (prule != null) {
				logger.debug("Before call populateMgmtPolicyRulePOJO POJO policymap name: " + pojopm.getName());
				populateMgmtPolicyRulePOJO(pojopm, prule);
			}
		}
	}
	
	private void linkL7PolicyMapPOJO(PolicyMap policyMap) {
		logger.debug("Inside linkL7PolicyMapPOJO.");
		if (policyMap == null) {
			return;
		}
		L7ServerLoadBalancingPolicymap pojopm = 
				(L7ServerLoadBalancingPolicymap)(persister.getContext().get("Policymap", "" + policyMap._name));
		if (pojopm == null) {
			logger.error("can not find L7ClassificationPolicymap for:" + policyMap._name);
			return;
		}
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			logger.error("can not get Virtualcontext from DBContext");
			logger.error("Virtualcontext is null");
			return;
		}
		if (vc.getPolicymaps() == null) {
			vc.setPolicymaps(new HashSet());
		}
		logger.debug("Before add pojopm into Virtual Context for: " + policyMap._name);
		vc.getPolicymaps().add(pojopm);
		pojopm.setVirtualcontextid(vc);
		
		PolicyRule [] list = policyMap._rules.toArray();
		int l = list.length;
		for (int i = 0; i < l; i++) {
			PolicyRule prule = list[i];
			if (prule != null) {
				logger.debug("Before call populateL7PolicyRulePOJO POJO policymap name: " + pojopm.getName());
				// Only this rule loader is also given the feature type, so the rules can be read
				// according to the map's feature.
				populateL7PolicyRulePOJO(pojopm, prule, policyMap._featureType);
			}
		}
	}
	
	
	private void linkL7OptPolicyMapPOJO(PolicyMap policyMap) {
		logger.debug("Inside linkL7OptPolicyMapPOJO.");
		if (policyMap == null) {
			return;
		}
		L7HttpOptimizationPolicymap pojopm = 
				(L7HttpOptimizationPolicymap)(persister.getContext().get("Policymap", "" + policyMap._name));
		if (pojopm == null) {
			logger.error("can not find L7OptPolicymap for:" + policyMap._name);
			return;
		}
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			logger.error("can not get Virtualcontext from DBContext");
			logger.error("Virtualcontext is null");
			return;
		}
		if (vc.getPolicymaps() == null) {
			vc.setPolicymaps(new HashSet());
		}
		logger.debug("Before add pojopm into Virtual Context for: " + policyMap._name);
		vc.getPolicymaps().add(pojopm);
		pojopm.setVirtualcontextid(vc);
		
		PolicyRule [] list = policyMap._rules.toArray();
		int l = list.length;
		for (int i = 0; i < l; i++) {
			PolicyRule prule = list[i];
			if (prule != null) {
				logger.debug("Before call populateL7OptPolicyRulePOJO POJO policymap name: " + pojopm.getName());
				populateL7OptPolicyRulePOJO(pojopm, prule);
			}
		}
	}
	
	private void linkL7_Ftp_Insp_PolicyMapPOJO(PolicyMap policyMap) {
		logger.debug("Inside linkL7_Ftp_Insp_PolicyMapPOJO.");
		if (policyMap == null) {
			return;
		}
		L7FtpInspectionPolicymap pojopm = 
				(L7FtpInspectionPolicymap)(persister.getContext().get("Policymap", "" + policyMap._name));
		if (pojopm == null) {
			logger.error("can not find L7FtpInspectionPolicymap for:" + policyMap._name);
			return;
		}
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			logger.error("can not get Virtualcontext from DBContext");
			logger.error("Virtualcontext is null");
			return;
		}
		if (vc.getPolicymaps() == null) {
			vc.setPolicymaps(new HashSet());
		}
		logger.debug("Before add pojopm into Virtual Context for: " + policyMap._name);
		vc.getPolicymaps().add(pojopm);
		pojopm.setVirtualcontextid(vc);
		
		PolicyRule [] list = policyMap._rules.toArray();
		int l = list.length;
		for (int i = 0; i < l; i++) {
			PolicyRule prule = list[i];
			if (prule != null) {
				logger.debug("Before call populateL7FtpInspPolicyRulePOJO policymap name: " + pojopm.getName());
				populateL7FtpInspPolicyRulePOJO(pojopm, prule);
			}
		}
	}
		
	private void linkL7_Http_Insp_PolicyMapPOJO(PolicyMap policyMap) {
		logger.debug("Inside linkL7_Http_Insp_PolicyMapPOJO.");
		if (policyMap == null) {
			return;
		}
		L7HttpInspectionPolicymap pojopm = 
				(L7HttpInspectionPolicymap)(persister.getContext().get("Policymap", "" + policyMap._name));
		if (pojopm == null) {
			logger.error("can not find L7HttpInspectionPolicymap for:" + policyMap._name);
			return;
		}
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			logger.error("can not get Virtualcontext from DBContext");
			logger.error("Virtualcontext is null");
			return;
		}
		if (vc.getPolicymaps() == null) {
			vc.setPolicymaps(new HashSet());
		}
		logger.debug("Before add pojopm into Virtual Context for: " + policyMap._name);
		vc.getPolicymaps().add(pojopm);
		pojopm.setVirtualcontextid(vc);
		
		PolicyRule [] list = policyMap._rules.toArray();
		int l = list.length;
		for (int i = 0; i < l; i++) {
			PolicyRule prule = list[i];
			if (prule != null) {
				logger.debug("Before call populateL7HttpInspPolicyRulePOJO POJO policymap name: " + pojopm.getName());
				populateL7HttpInspPolicyRulePOJO(pojopm, prule);
			}
		}
	}
	
	private void linkL7_Telephony_Insp_PolicyMapPOJO(PolicyMap policyMap) {
		logger.debug("Inside linkL7_Telephony_Insp_PolicyMapPOJO.");
		if (policyMap == null) {
			return;
		}
		L7TelephonyInspectionPolicymap pojopm = 
				(L7TelephonyInspectionPolicymap)(persister.getContext().get("Policymap", "" + policyMap._name));
		if (pojopm == null) {
			logger.error("can not find L7TelephonyInspectionPolicymap for:" + policyMap._name);
			return;
		}
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			logger.error("can not get Virtualcontext from DBContext");
			logger.error("Virtualcontext is null");
			return;
		}
		if (vc.getPolicymaps() == null) {
			vc.setPolicymaps(new HashSet());
		}
		logger.debug("Before add pojopm into Virtual Context for: " + policyMap._name);
		vc.getPolicymaps().add(pojopm);
		pojopm.setVirtualcontextid(vc);
		
		PolicyRule [] list = policyMap._rules.toArray();
		int l = list.length;
		for (int i = 0; i < l; i++) {
			PolicyRule prule = list[i];
			if (prule != null) {
				logger.debug("Before call populateL7TelephonyInspPolicyRulePOJO POJO policymap name: " + pojopm.getName());
				populateL7TelephonyInspPolicyRulePOJO(pojopm, prule);
			}
		}
	}	
	
	/**
	 * Nothing is done after saving; the method only logs.
	 */
	private void postSaveMPC() throws Exception {
		logger.debug("Inside postSaveMPC() do nothing.");
	}
	
	/**
	 * Each persisted type is matched by instanceof and routed to its own loader; a loader that
	 * returns null adds nothing.
	 */
	private void loadMPC() {
		logger.debug("Inside loadMPC().");
		// Fills the model held by dc from the class maps and policy maps attached to the current
		// virtual context; the model's own maps are added to, not cleared first.
		AbstractMPCModel _mpcModel = (AbstractMPCModel)(Object)dc.getDataModel(AbstractMPCModel.class);
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			logger.error("can not get Virtualcontext from DBContext");
			return;
		}
		Set classmaps = vc.getClassmaps();
		if (classmaps == null) {
			logger.error("There is no classmaps in VC POJO.");
			// A missing class-map set stops the whole load, so policy maps are not read either,
			// even if the context has some.
			return;
		}
		Object [] cms = classmaps.toArray();
		if (cms == null) {
			logger.error("classmaps.toArray() is null");
			return;
		}
		for (int i = 0; i < cms.length; i++) {
			// Entries whose type matches no branch below are skipped silently, with nothing
			// logged.
			Object obj = cms[i];
			if (obj == null) {
				continue;
			}
			else if (obj instanceof L3L4ClassificationClassmap) {
				L3L4ClassificationClassmap l3l4classmap = (L3L4ClassificationClassmap)obj;
				if (l3l4classmap != null) {
					ClassMap cm = loadCVDML3L4ClassMap(l3l4classmap);
					if (cm != null) {
						// The model maps are keyed by name, so two persisted maps with the same
						// name leave only the one seen last; set order decides which.
						_mpcModel._classMaps.put(cm._name, cm);
					}
				}
			}
			else if (obj instanceof L7ServerLoadBalancingClassmap) {
				L7ServerLoadBalancingClassmap l7classmap = (L7ServerLoadBalancingClassmap)obj;
				if (l7classmap != null) {
					ClassMap cm = loadCVDML7ClassMap(l7classmap);
					if (cm != null) {
						_mpcModel._classMaps.put(cm._name, cm);
					}
				}
			}
			else if (obj instanceof L7FtpInspectionClassmap) {
				L7FtpInspectionClassmap l7ftpclassmap = (L7FtpInspectionClassmap)obj;
				if (l7ftpclassmap != null) {
					ClassMap cm = loadCVDML7FtpInspClassMap(l7ftpclassmap);
					if (cm != null) {
						_mpcModel._classMaps.put(cm._name, cm);
					}
				}
			}
			else if (obj instanceof L7HttpInspectionClassmap) {
				L7HttpInspectionClassmap l7httpclassmap = (L7HttpInspectionClassmap)obj;
				if (l7httpclassmap != null) {
					ClassMap cm = loadCVDML7HttpInspClassMap(l7httpclassmap);
					if (cm != null) {
						_mpcModel._classMaps.put(cm._name, cm);
					}
				}
			}
			else if (obj instanceof L7TelephonyInspectionClassmap) {
				L7TelephonyInspectionClassmap l7telephonyclassmap = (L7TelephonyInspectionClassmap)obj;
				if (l7telephonyclassmap != null) {
					ClassMap cm = loadCVDML7TelephonyInspClassMap(l7telephonyclassmap);
					if (cm != null) {
						_mpcModel._classMaps.put(cm._name, cm);
					}
				}
			}
			else if (obj instanceof L3L4MgmtTrafficClassificationClassmap) {
				L3L4MgmtTrafficClassificationClassmap mgmtclassmap = 
						(L3L4MgmtTrafficClassificationClassmap)obj;
				if (mgmtclassmap != null) {
					ClassMap cm = loadCVDMMgmtClassMap(mgmtclassmap);
					if (cm != null) {
						_mpcModel._classMaps.put(cm._name, cm);
					}
				}
			}
		}
		
		// Class maps are loaded before policy maps, so every class map found is already in the
		// model when the policy maps are read.
		Set policymaps = vc.getPolicymaps();
		if (policymaps == null) {
			logger.error("There is no policymaps in VC POJO.");
			// Returning here also skips the closing debug dump, so a missing policy-map set leaves
			// the model with class maps only and nothing printed.
			return;
		}
		Object [] pms = policymaps.toArray();
		if (pms == null) {
			logger.error("policymaps.toArray() is null");
			return;
		}
		for (int i = 0; i < pms.length; i++) {
			Object obj = pms[i];
			if (obj == null) {
				continue;
			}
			else if (obj instanceof L3L4ClassificationPolicymap) {
				L3L4ClassificationPolicymap l3l4policymap = (L3L4ClassificationPolicymap)obj;
				if (l3l4policymap != null) {
					PolicyMap pm = loadCVDML3L4PolicyMap(l3l4policymap);
					if (pm != null) {
						_mpcModel._policyMaps.put(pm._name, pm);
					}
				}
			}
			else if (obj instanceof L7ServerLoadBalancingPolicymap) {
				L7ServerLoadBalancingPolicymap l7policymap = (L7ServerLoadBalancingPolicymap)obj;
				if (l7policymap != null) {
					PolicyMap pm = loadCVDML7SLBPolicyMap(l7policymap);
					if (pm != null) {
						_mpcModel._policyMaps.put(pm._name, pm);
					}
				}
			}
			else if (obj instanceof L7HttpOptimizationPolicymap) {
				L7HttpOptimizationPolicymap l7Optpolicymap = (L7HttpOptimizationPolicymap)obj;
				if (l7Optpolicymap != null) {
					PolicyMap pm = loadCVDML7OptPolicyMap(l7Optpolicymap);
					if (pm != null) {
						_mpcModel._policyMaps.put(pm._name, pm);
					}
				}
			}
			else if (obj instanceof L7FtpInspectionPolicymap) {
				L7FtpInspectionPolicymap l7policymap = (L7FtpInspectionPolicymap)obj;
				if (l7policymap != null) {
					PolicyMap pm = loadCVDML7FtpInspPolicyMap(l7policymap);
					if (pm != null) {
						_mpcModel._policyMaps.put(pm._name, pm);
					}
				}
			}
			else if (obj instanceof L7HttpInspectionPolicymap) {
				L7HttpInspectionPolicymap l7policymap = (L7HttpInspectionPolicymap)obj;
				if (l7policymap != null) {
					PolicyMap pm = loadCVDML7HttpInspPolicyMap(l7policymap);
					if (pm != null) {
						_mpcModel._policyMaps.put(pm._name, pm);
					}
				}
			}
			else if (obj instanceof L7TelephonyInspectionPolicymap) {
				L7TelephonyInspectionPolicymap l7policymap = (L7TelephonyInspectionPolicymap)obj;
				if (l7policymap != null) {
					PolicyMap pm = loadCVDML7TelephonyInspPolicyMap(l7policymap);
					if (pm != null) {
						_mpcModel._policyMaps.put(pm._name, pm);
					}
				}
			}
			else if (obj instanceof L3L4MgmtTrafficClassificationPolicymap) {
				L3L4MgmtTrafficClassificationPolicymap mgmtpolicymap = 
						(L3L4MgmtTrafficClassificationPolicymap)obj;
				if (mgmtpolicymap != null) {
					PolicyMap pm = loadCVDMMgmtSLBPolicyMap(mgmtpolicymap);
					if (pm != null) {
						_mpcModel._policyMaps.put(pm._name, pm);
					}
				}
			}
		}
		StringBuffer sb = new StringBuffer();
		_mpcModel.printAllClassMaps(sb);
		_mpcModel.printAllPolicyMaps(sb);
		logger.debug("In loadMPC MPC is: " + sb);
	}
	
	/**
	 * Builds a class map from a stored L3/L4 classification map; returns null, with nothing built,
	 * when the name is null or empty.
	 */
	private ClassMap loadCVDML3L4ClassMap(L3L4ClassificationClassmap l3l4classmap) {
		logger.debug("Inside loadCVDML3L4ClassMap.");
		
		String name = l3l4classmap.getName();
		if (name == null || name.length() == 0) {
			logger.error("l3l4classmap name is null.");
			return null;
		}
		
		
		String mType = l3l4classmap.getMatchtype();
		// Defaults to match-all when the stored match type is null or any string other than
		// "match-any" or "match-all", so an unknown value never fails the load.
		MatchType matchType = MatchType.match_all;
		if (mType != null) {
			if (mType.equals("match-any")) {
				matchType = MatchType.match_any;
			}
			else if (mType.equals("match-all")) {
				matchType = MatchType.match_all;
			}
		}
		
		ClassMap cMap = new ClassMap(name, FeatureType.L3_L4_Classification, matchType);
		cMap._descr = l3l4classmap.getDescription();
		
		// A missing condition set is logged but still gives back a class map with no conditions,
		// not null.
		Set mcs = l3l4classmap.getL3L4ClassificationMatchconditions();
		if (mcs == null) {
			logger.error("There is no matchconditions in L3L4ClassificationClassmap POJO: " + l3l4classmap.getName());
		}
		else {
			Object [] matchconditions = mcs.toArray();
			if (matchconditions == null) {
				logger.error("mcs.toArray() is null");
			}
			else {
				for (int i = 0; i < matchconditions.length; i++) {
					Object obj = matchconditions[i];
					if (obj == null) {
						continue;
					}
					else if (!(obj instanceof L3L4ClassificationMatchcondition)) {
						logger.error("obj is not L3L4ClassificationMatchcondition");
						// A condition of any other type ends the loop early and returns the class
						// map with only the conditions read so far; later entries are not loaded.
						return cMap;
					}
					L3L4ClassificationMatchcondition l3l4matchcondition = (L3L4ClassificationMatchcondition)obj;
					if (l3l4matchcondition != null) {
						MatchCondition mc = loadL3L4MatchCondition(l3l4matchcondition);
						if (mc != null) {
							cMap._matchConditions.add(mc);
						}
					}
				}
			}
		}
		return cMap;
	}
	
}
