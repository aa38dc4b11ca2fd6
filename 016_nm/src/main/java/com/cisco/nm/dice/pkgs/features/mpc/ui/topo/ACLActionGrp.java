/*
 * Builds the access-control action group for a policy map: a main node plus Deny and Permit
 * sub-nodes that share one vector of ACL names. getAllAcls fills that vector from the policy map's
 * access-control rules. For compound rules it looks up the named class map in the model and
 * collects the ACL names of its access-list match conditions; for inline rules it checks the one
 * match condition. The constructor leaves the vector empty, so getAllAcls must run before the
 * sub-nodes have names to show.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.InlineRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_access_list;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule;
import com.cisco.nm.uid.base.topo.NodeBD;

import java.util.Vector;

public class ACLActionGrp extends ActionGrp

{
	public static final String Module_Image_Location = "/com/cisco/nm/dice/pkgs/features/mpc/images/AclNew.jpg";
	public static final String Module_permit_Image_Location = "/com/cisco/nm/dice/pkgs/features/mpc/images/permit16.gif";
	public static final String Module_deny_Image_Location = "/com/cisco/nm/dice/pkgs/features/mpc/images/deny16.gif";
	public static final String Topo_Feature_ACL = "ACL";
	public static final String Topo_ACL_Image = "AclNew.jpg";
	
	/**
	 * Public and shared by reference with both sub-nodes; replacing the vector instead of
	 * refilling it would leave the sub-nodes with the old list.
	 */
	public Vector _aclNames;
	AbstractMPCModel _mpcMod;
	/**
	 * Stored, but getAllAcls reads the policy map passed to it instead.
	 */
	PolicyMap _pm;
	
	public ACLActionGrp( PolicyMap pMap, AbstractMPCModel mpcMod)
	{
		_mainNode = new ACLMainNode(Module_Image_Location);
		_mpcMod = mpcMod;
		_pm = pMap;
	
		_subNode = new Vector();
		
		// The sub-nodes share the _aclNames list, which getAllAcls refills in place.
		// Deny is added before Permit.
		_aclNames = new Vector();
		_subNode.add( new ACLSubNode(Module_deny_Image_Location,"Deny", _aclNames));
		_subNode.add( new ACLSubNode(Module_permit_Image_Location,"Permit", _aclNames));
		
	}
	
	// To get all acls attached to this policy map
	public void getAllAcls( PolicyMap pm)
	{
		// Each call clears the list, so earlier names are dropped. An ACL used by several rules
		// is listed once per use.
		_aclNames.clear();	
		// Only rules of the access-control action group type are read; rules that are neither
		// compound nor inline are skipped, as are non-access-list match conditions.
		PolicyRule[] rules = pm.getPolicyRulesByActionGroupType( ActionGroupType.ACCESS_CONTROL);
	int l = rules.length;
	for( int i = 0; i < l; i++)
	{
		if( rules[i] instanceof CompoundRule)
		{
			ClassMap cMap = _mpcMod.getClassMap( ((CompoundRule)rules[i])._classMapName);
			MatchCondition[] mCond = cMap._matchConditions.toArray();
			int k = mCond.length;
			for( int j = 0; j < k; j++)
			{
			if( mCond[j] instanceof MatchCondition_L3_L4_classification_access_list)
			_aclNames.add( ((MatchCondition_L3_L4_classification_access_list)mCond[j])._aclName);
			}
		}
		else if( rules[i] instanceof InlineRule)
		{
			if( ((InlineRule)rules[i])._matchCondition instanceof MatchCondition_L3_L4_classification_access_list)
			_aclNames.add( ((MatchCondition_L3_L4_classification_access_list)((InlineRule)rules[i])._matchCondition)._aclName);
		}
	}
	}
	
	
	public ActionNode getMainNode()
	{
		
		return _mainNode;
	}
	
	public Vector getSubNodes()
	{
		
		return _subNode;
	}

	@Override
	public NodeBD getMainDropNode() {
		// Always null: this group offers no drop target node.
		return null;
	}

}
