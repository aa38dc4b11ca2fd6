package com.cisco.nm.dice.pkgs.features.vrf.ui;

import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.util.Log;

/**
 * This class represents the VRF Leaf Node in the Navigation Tree.
 */
public class VRFRootNode extends TreeNodeBD
{
    /** The SplitPaneBD container */
    SplitPaneBD _mainSplitPane;
    
    /** The VRFTableGrp for the VRF Table	 */
    VRFTableGrp _page;
    
    /** The VRF Model */
    VrfModel      _vrfModel;

    /**
     * Constructor
     */
    public VRFRootNode (SplitPaneBD splitPane, VrfModel vrfModel)
    {
	_mainSplitPane = splitPane;

    _vrfModel       = vrfModel;
	_alias       = "VRF Instances";
	_label        = _alias;
	_image        = Descr.getInstance().getResource("vrf/images/vrf16.gif");
    }

    /**
     * Invoked when the node in the Navigation Tree is selected.
     */
    public void m$action()
    {
    if (Descr.traceVRFUI)
        Log.println ("VRF Tree Node Selected");

	// The page is built once on first selection and reused on every later selection, so its table
	// and buttons keep their state between visits.
	if (_page == null) {

	if (Descr.traceVRFUI)
	    Log.println ("Constructing new VRFTableGrp");

	    _page = new VRFTableGrp(_vrfModel);
	}

	// This runs on every selection, including the first, so the right side always shows this
	// node's page.
	_mainSplitPane.setRight(_page);
    }

}
