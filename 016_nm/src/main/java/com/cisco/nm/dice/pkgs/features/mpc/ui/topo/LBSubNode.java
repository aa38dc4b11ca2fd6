/*
 * Sub node for one load-balancing policy map. It is labelled with the map name and shows the given
 * image, which also serves as its drop image. Asking it for details builds a two-tab TabbedScreen
 * of fixed L3 and L4 pictures. It offers no drop node and ignores selection callbacks.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.engine.topo.GraphUtil;

public class LBSubNode extends ActionNode
{
	String _type;
	TabbedScreen tabScreen;
	/**
	 * type is the policy-map name from LBActionGrp; it becomes the label through getType.
	 */
	public LBSubNode(String image, String type)
        {
		_type = type;
		_image = image;
                _dropImageLoc = image;
                setLabel(getType());
                setImage(GraphUtil.loadImageFromFile(_image));
        }

        public String getType()
        {
		return _type;
        }

        /**
         * Each call builds a new screen and keeps the latest one in tabScreen. The first tab holds
         * the L3 image, and the second holds the L4 image under a tab titled with the map name.
         */
        public GroupBD getDetails()
        {
		GroupBD traffic = new GroupBD();
		StringFieldBD dummy = new StringFieldBD();
		LabelBD lbL3 = new LabelBD();
                lbL3.setImage(Descr.getInstance().getResource("mpc/images/lbL3.gif"));
		dummy.setWidth("PERMITRULES1234567890");
		dummy.setVal("    Traffic   Details   ");
		traffic.add(lbL3);
		GroupBD server = new GroupBD();
		StringFieldBD dummy1 = new StringFieldBD();
		dummy1.setWidth("PERMITRULES1234567890123456789");
                dummy1.setVal("   "+getType()+"   Loadbalance Deatils   ");
		LabelBD lbL4 = new LabelBD();
                lbL4.setImage(Descr.getInstance().getResource("mpc/images/lbL4.gif"));
		server.add(lbL4);
		tabScreen = new TabbedScreen(traffic,server,_type);
		return tabScreen;
        }

        public void setImageLocation()
        {
        }

        public void setDropImageLocation()
        {
        }

        public void setToolTip()
        {
        }

	public void nodeSelected(NodeBD node)
        {
        }

        public void nodeDoubleClicked(NodeBD node)
        {
        }

        /**
         * Returns null, so unlike LBMainNode this node supplies no drop node.
         */
        public NodeBD getDropNode()
        {
		return null;
        }
}
