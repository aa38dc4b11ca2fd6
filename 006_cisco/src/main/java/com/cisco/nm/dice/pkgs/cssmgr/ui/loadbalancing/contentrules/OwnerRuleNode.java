/*
 * A rules-tree node of one of three kinds: owner, rule or VIP. The kind sets the icon and the
 * alias, and the alias also serves as the label.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.TreeNodeBD;

public class OwnerRuleNode extends TreeNodeBD {
     protected String ownerName;
     protected String ruleName;
     protected int type;
     public static final int TYPE_OWNER = 1;
     public static final int TYPE_RULE = 2;
     public static final int TYPE_VIP = 3;


     public OwnerRuleNode(String own, String rule, int type){
	  this.ownerName = own;
	  this.ruleName = rule;
	  this.type = type;
	  String alias = "";
	  if(type == TYPE_OWNER){
	       alias= own;
	       _image = Util.getImageURL("images/loadbalancing/contentrules/owner16.gif");
	  }else if(type == TYPE_RULE){
	       alias=rule;
	       _image = Util.getImageURL("policy_leaf.gif");
	  }else if (type == TYPE_VIP){
	       alias="VIP:"+rule;
	       _image = Util.getImageURL("images/loadbalancing/contentrules/vserver_root.gif");
	  }
	  _alias = alias;
	  _label = alias;
     }


}
