/*
 * Builds the AAA entry of a policy topology view: one main node for the feature and, under it, a
 * sub node for each AAA action kind the given policy map uses. The constructor creates the main
 * node, then scans every policy rule's AAA action groups and gathers their action types. A sub
 * node is added for authentication, authorization and accounting, in that order, when that type
 * appears at least once. With a null policy map the sub node list stays empty. The getters hand
 * callers the main node, a drop node made from it, and the sub node vector.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.util.Log;

import java.util.Vector;

/**
 * class AAA Action Groups
 */
public class AAAActionGrp extends ActionGrp
{
  public static final String Module_Image_Location = "/com/cisco/nm/dice/pkgs/features/mpc/images/AaaNew.jpg";
  public static final String Accounting_Image_Location = "/com/cisco/nm/dice/pkgs/features/mpc/images/accounting16.gif";
  public static final String Authentication_Image_Location = "/com/cisco/nm/dice/pkgs/features/mpc/images/authentication16.gif";
  public static final String Authorization_Image_Location = "/com/cisco/nm/dice/pkgs/features/mpc/images/authorization16.gif";
  public static final String Topo_Feature_AAA = "AAA";
  AbstractMPCModel _mpcMod;
  PolicyMap _pm;
  
  // Constructor
  public AAAActionGrp(PolicyMap pm, AbstractMPCModel mpcMod)
  {
    _mainNode = new AAAMainNode(Module_Image_Location);
    _mpcMod = mpcMod;
    _pm = pm;
    _subNode = new Vector();
    
    // A null map skips the scan, which leaves _subNode as an empty vector rather than null.
    if(_pm != null)
    {
      createSubNodes(pm);
    }
  }
  
  /**
   * This adds to the existing _subNode vector and does not clear it first.
   */
  public void createSubNodes(PolicyMap pm)
  {
    // Holds one entry per action, duplicates included, because later steps only test membership.
    // For example, rule A with authentication and accounting and rule B with authentication give
    // [auth, acct, auth]. That yields two sub nodes: Authentication, then Accounting.
    Vector myCpactions = new Vector();
    PolicyRule[] prules = pm.getPolicyRulesByActionGroupType(ActionGroupType.AAA );
        
    // for each policy rule
    for(int i=0, icount = prules.length; i<icount; i++)
    {
      ActionGroup[] agArr = prules[i].getActionGroupByActionGroupType(ActionGroupType.AAA);
        
      // for each action group in a policy rule
      for(int j=0, jcount =  agArr.length; j<jcount; j++)
      {
        // Action groups with no action list add nothing.
        if( agArr[j]._actions != null)
        {
          Action[] ims = ( agArr[j]._actions).toArray();
          for(int k=0, kcount = ims.length; k<kcount; k++)
          {
            myCpactions.add(ims[k]._actionType);
              
          }
        }
      }
    }
    // now we have all the actions that are defined in the Action groups
    // of the policy on the interface
    
    // check for aaa authentication
    if ( myCpactions.contains(ActionType.L3_L4_aaa_authentication) )
    {
       {
    		Log.println(" Authentication is Enabled on the Interface");
      
      	_subNode.add(new AAASubNode(Authentication_Image_Location, "Authentication"));
       }
    }
    // check for aaa Authorization
    if ( myCpactions.contains(ActionType.L3_L4_aaa_authorization) )
    {
    	Log.println(" Authorization is Enabled on the Interface");
      
      	_subNode.add(new AAASubNode(Authorization_Image_Location, "Authorization"));
    }
    // check for aaa Accounting
    if ( myCpactions.contains(ActionType.L3_L4_aaa_accounting) )
    {
    	Log.println(" Accounting is Enabled on the Interface");
      
      	_subNode.add(new AAASubNode(Accounting_Image_Location, "Accounting"));
    }
  }
  
  /**
   * Method getMainNode
   *
   * return ActionNode.
   */
  public ActionNode getMainNode(){ return _mainNode; }
  
  /**
   * Method getMainDropNode
   *
   * return NodeBD.
   */
  public NodeBD getMainDropNode()
  { 
    // AAAMainNode builds a new NodeBD on each call, so every caller gets its own drop node.
    NodeBD node = _mainNode.getDropNode();
    return node;
  }
  
  /**
   * Method getSubNodes
   *
   * return Vector.
   */
  public Vector getSubNodes(){ return _subNode; }
  
}
