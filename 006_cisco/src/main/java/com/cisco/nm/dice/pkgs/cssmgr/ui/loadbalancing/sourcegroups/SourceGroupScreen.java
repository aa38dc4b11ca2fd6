/*
 * Builds the Source Groups screen as a vertical split pane: the left side holds a tree with a
 * hidden root and one visible "Source Groups" node, and the right side is filled when that node is
 * activated. The constructor sets only the title and help tag, so createSourceGroupTree must be
 * called before the pane is added and shown. The node's detail screen is created on first
 * activation and then reused, with its table refreshed on each activation.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.sourcegroups;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.cssmgr.Descr;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services.SourceGroupNodeScreen;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

/**
 * The UI class that displays the source group tree node.
 */
public class SourceGroupScreen extends ContentGroupBD
{
    Device _device;
	/**
	 * Starts as null and is created by the tree node's action, so one instance serves every later
	 * activation.
	 */
	SourceGroupNodeScreen _sourceGroupScreen;
    SplitPaneBD mainSplitPane = new SplitPaneBD();

    private static String [] imageNames =
    {
        "images/loadbalancing/sourcegroups/sourcegroup_root.gif"
    };

    public TreeBD _tree = null;

    public SourceGroupScreen(Device device) throws Exception{
        _device = device;
        setTitle(Util.getImageURL(imageNames[0]), "Source Groups");
        setHelpTag("viewing_source_groups_main");
    }    

   public void createSourceGroupTree(){
            mainSplitPane._orientation = Orientation.VERTICAL;
            _tree = new TreeBD();

            com.cisco.nm.uid.base.TreeNodeBD  treeroot = new com.cisco.nm.uid.base.TreeNodeBD() ;
            _tree.setRoot(treeroot) ;
            // The root stays hidden and is not shown, so the "Source Groups" node appears as the
            // only top-level entry.
            treeroot._visibility = false;

            final com.cisco.nm.uid.base.TreeNodeBD _nodeSourceGroup = new com.cisco.nm.uid.base.TreeNodeBD() {
                public void m$action() {
					if (_sourceGroupScreen == null) {
						_sourceGroupScreen = new SourceGroupNodeScreen(_device);
					}
					// Runs on every activation, not only the first, so the table reloads each time
					// the node is chosen.
					_sourceGroupScreen.updateSourceGrpTable();
                    mainSplitPane.setRight(_sourceGroupScreen);
                    setHelpTag("viewing_source_groups_main");
                }
            };
            _nodeSourceGroup.setAlias("Source Groups");
            _nodeSourceGroup.setLabel("Source Groups");
            _nodeSourceGroup.setImage(Descr.getInstance().getResource(imageNames[0]));
            treeroot.addChild(_nodeSourceGroup);
            _tree.setShowRoot(false);
            mainSplitPane.setLeft(_tree);

            add(mainSplitPane);
        }
}
