package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.engine.topo.GraphUtil;

/**
 * This class creates the AAA node with this class 
 * based on the AAA Feature
 */

public class AAAMainNode extends ActionNode
{
    
    /**
     * Constructor for AAAMainNode.
     */
    public AAAMainNode(String AAAImage)
    {
	_image=AAAImage;
	_feature = ActionGroupType.AAA;
	// The label is always "AAA", whatever image is passed.
	this.setLabel(getType());
	// _image is both the displayed image and, through setDropImageLocation and getDropNode, the
	// drop image.
	this.setImage(GraphUtil.loadImageFromFile(_image));
	  
    }
    
    /**
     * Method getType
     */
    public String getType()
    {
        return AAAActionGrp.Topo_Feature_AAA;
    }
    
    /**
     * Method getDetails
     *
     * return GroupBD.
     */
    public GroupBD getDetails()
    {
       // Returns null, so there is no details group for the main node.
       GroupBD details = null;
       return details;
    } 
    
    /**
     * Method setImageLocation
     */
    public void setImageLocation()
    {
        // The small image is fixed; only the drop image follows the constructor argument.
        _imageLoc="/com/cisco/nm/dice/pkgs/features/mpc/images/aaa22.gif";
    }
    
    /**
     * Method setDropImageLocation
     */
    public void setDropImageLocation()
    {
        _dropImageLoc=_image;
    }
    
    /**
     * Method setToolTip
     */
    public void setToolTip()
    {
        setToolTip(AAAActionGrp.Topo_Feature_AAA);
    }
    
    /**
     * Method getDropNode
     *
     * return NodeBD.
     */
    public NodeBD getDropNode()
    {
	// A new node on every call. Its image paths and tooltip are set directly and match
	// setImageLocation, setDropImageLocation and setToolTip.
	NodeBD node = new NodeBD();
        node._imageLoc = "/com/cisco/nm/dice/pkgs/features/mpc/images/aaa22.gif";
	node._dropImageLoc = _image;
	node.setToolTip(AAAActionGrp.Topo_Feature_AAA);
	node.setLabel(AAAActionGrp.Topo_Feature_AAA);
	
        return node;
    }
    
    /**
     * Method nodeSelected
     */
    public void nodeSelected(NodeBD node)
    {
        
    }
    
    /**
     * Method nodeDoubleClicked
     */
    public void nodeDoubleClicked(NodeBD node)
    {
        
    }
    
}
