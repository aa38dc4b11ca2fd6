/*
 * Builds the navigation tree nodes for access rules: a top node labelled "Access Rules" with a
 * single child labelled "IPSec Rules" created with category 3. Each node builds its own
 * IPAccessListGrp for its category when constructed. Activating a node places that group in the
 * right side of the shared split pane.
 */
package com.cisco.nm.dice.pkgs.features.acl.ui.ip;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class ACLTreeNode extends TreeNodeBD
{
	SplitPaneBD _mainSplitPane;
	
	IPAccessListGrp _aclGrp;
	
	Device _device;
	
	int _category;

	public ACLTreeNode(Device device, SplitPaneBD mainSplitPane) {
		super();
		
		_device = device;
		_mainSplitPane = mainSplitPane;

		_aclGrp = new IPAccessListGrp(_device);
		
		_alias = "Access Rules";
		_label = "Access Rules";
		
		setImage(Descr.getInstance().getResource("acl/images/folder_IPsec_rule16.gif"));
		
		// Only this constructor adds children, so the tree is exactly one level deep.
		createSubNodes();
	}

	
	public ACLTreeNode(Device device, SplitPaneBD mainSplitPane, int category) {
		super();
		
		_device = device;
		_mainSplitPane = mainSplitPane;
		_category = category;
		
		// The group is built here and reused every time the node is activated.
		_aclGrp = new IPAccessListGrp(_device, category);
		
		_alias = "IPSec Rules";
		_label = "IPSec Rules";
		
		setImage(Descr.getInstance().getResource("acl/images/IPSecRule16.gif"));
	}
	
	public void m$action()
	{
		_mainSplitPane.setRight(_aclGrp);
	}
	
	void createSubNodes() {
		ACLTreeNode ipSec = new ACLTreeNode(_device, _mainSplitPane, 3);
		
		addChild(ipSec);		
	}
}
