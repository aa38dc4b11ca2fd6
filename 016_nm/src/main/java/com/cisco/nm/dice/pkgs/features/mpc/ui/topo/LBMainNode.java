/*
 * Main node of the load-balance group. It shows the fixed label "Loadbalance" and the image passed
 * in, reports the LOADBALANCE feature, and supplies a separate drop node for dragging. It has no
 * details panel and ignores selection callbacks.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.engine.topo.GraphUtil;

public class LBMainNode extends ActionNode
{
	public LBMainNode(String LBImage)
        {
		_image = LBImage;
		_feature = ActionGroupType.LOADBALANCE;
                // The label comes from getType, so it is "Loadbalance" whatever image is given.
                setLabel(getType());
                setImage(GraphUtil.loadImageFromFile(_image));
        }

	public String getType()
        {
		return "Loadbalance";
        }

        /**
         * Always returns null, so InterfaceView.nodeSelected sets its right pane to null for this
         * node.
         */
        public GroupBD getDetails()
        {
		GroupBD details = null;
		return details;
        }

        public void setImageLocation()
        {
                _imageLoc = "/com/cisco/nm/dice/pkgs/features/mpc/images/lb22.gif";
        }

        public void setDropImageLocation()
        {
                _dropImageLoc = _image;
        }

        public void setToolTip()
        {
                setToolTip("Loadbalance");
        }

        /**
         * Builds a fresh node on each call. Its image is the fixed lb22 icon and its drop image is
         * the constructor's image, the same pair that setImageLocation and setDropImageLocation
         * set on this node.
         */
        public NodeBD getDropNode()
        {
                NodeBD node = new NodeBD();
                node._imageLoc = "/com/cisco/nm/dice/pkgs/features/mpc/images/lb22.gif";
                node._dropImageLoc = _image;
                node.setToolTip("Loadbalance");
                node.setLabel("Loadbalance");
		return node;
        }

	public void nodeSelected(NodeBD node)
	{
		
	}

	public void nodeDoubleClicked(NodeBD node)
	{
	}

}
