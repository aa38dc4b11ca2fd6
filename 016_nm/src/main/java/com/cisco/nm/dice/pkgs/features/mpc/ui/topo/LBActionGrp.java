/*
 * Builds the load-balance group for the topology graph from a policy map: one main node, plus one
 * sub node for each L3/L4 load-balancing action found in the map's load-balance rules. The
 * constructor creates the main node and an empty sub-node vector. It fills the vector through
 * createSubNodes only when a map is given, so a group built with a null map has a main node and no
 * sub nodes. Callers read the pieces back through the three getters.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_pmap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule;
import com.cisco.nm.uid.base.topo.NodeBD;

import java.util.Vector;

public class LBActionGrp extends ActionGrp
{
   AbstractMPCModel _mpcMod;
   public static final String Module_Image_Location = "/com/cisco/nm/dice/pkgs/features/mpc/images/loadBalance.gif";
   public static final String SubModule_Image_Location = "/com/cisco/nm/dice/pkgs/features/mpc/images/lb20.gif";
   public static final String Topo_Feature_LB = "LOADBALANCE";
   PolicyMap _pm;
   public LBActionGrp(PolicyMap pMap,AbstractMPCModel mpcMod)
   {
        _mainNode = new LBMainNode(Module_Image_Location);
        _mpcMod = mpcMod;
	_pm = pMap;
                  _subNode = new Vector();
        if(pMap != null)
	      {		                         
		        createSubNodes(pMap);
	         }
   }
	
   public void createSubNodes(PolicyMap pm)
   {
        Vector AAAList = new Vector();
        // Only rules that carry a load-balance action group are walked. Within each rule, only its
        // load-balance groups are walked, and within each group only actions of type
        // L3_L4_load_balancing_pmap become nodes.
        PolicyRule pr[] = pm.getPolicyRulesByActionGroupType(ActionGroupType.LOADBALANCE);
        int l = pr.length;
        for(int i=0;i<l;i++)

        {
                ActionGroup ag[] = pr[i].getActionGroupByActionGroupType(ActionGroupType.LOADBALANCE);
                int k = ag.length;
                for(int j = 0; j < k; j++)
                {
                     // A group whose action list is null is skipped rather than dereferenced.
                     if(ag[j]._actions != null)
                     {
                        Action a[] = ag[j]._actions.toArray();
                        int n = a.length;
                        for(int m = 0; m < n;m++)
                        {
                                if(a[m]._actionType == ActionType.L3_L4_load_balancing_pmap)
                                {
                                        // The sub node's label is the action's policy-map name.
                                        // Nothing checks for duplicates, so two actions naming the
                                        // same map give two nodes with the same label.
                                        _subNode.add(new LBSubNode(SubModule_Image_Location,((Action_L3_L4_load_balancing_pmap)a[m])._pMapName));
                                }
                        }
                    }
                }
        }
    }

   public ActionNode getMainNode()
   {
        return _mainNode;
   }
	
   /**
    * Delegates to the main node; for LBMainNode this builds a new NodeBD on each call.
    */
   public NodeBD getMainDropNode()
   {
        return _mainNode.getDropNode();
   }

   public Vector getSubNodes()
   {
        return _subNode;
   }
}
