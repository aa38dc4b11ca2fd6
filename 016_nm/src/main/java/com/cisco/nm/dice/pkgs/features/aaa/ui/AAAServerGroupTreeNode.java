/*
 * Tree node labelled "Server Groups" that builds one AAAServerGroups panel for the device when it
 * is constructed and shows that panel on the right of the given split pane when the node is
 * activated.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class AAAServerGroupTreeNode extends TreeNodeBD 
{
    public static final String AAA_SERVER_GROUPS_NODE_LABEL = "Server Groups";
    
    SplitPaneBD _splitPane;
    AAAServerGroups _aaaServerGroups;
    
    public AAAServerGroupTreeNode(Device device, SplitPaneBD splitPane)
    {             
        _splitPane = splitPane;
        _aaaServerGroups = new AAAServerGroups(device);
        
        setImage(Descr.getInstance().getResource("aaa/images/AAAServerGroup16.gif"));
        _alias = AAA_SERVER_GROUPS_NODE_LABEL;
        _label = AAA_SERVER_GROUPS_NODE_LABEL;
    }
    
    public void m$action()
    {
        // The same panel instance is shown again on every activation.
        _splitPane.setRight(_aaaServerGroups);
    }
}
