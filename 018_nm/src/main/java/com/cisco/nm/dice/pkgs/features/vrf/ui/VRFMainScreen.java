package com.cisco.nm.dice.pkgs.features.vrf.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.util.Log;

/**
 * The main User Interface for the VRF Package. 
 */
public class VRFMainScreen extends ContentGroupBD
{
    Device      _device;
    VrfModel     _vrfModel;

    /** Creates a new instance of VRFMainScreen */
    public VRFMainScreen (Device device) throws Exception
    {
        // Blocks until the VRF model reaches CONSTRUCTED, so the screen and every node built from
        // it see a fully loaded model. Any exception from the lookup or the wait propagates to the
        // caller.
        super();
        
        _device = device;
        setTitle (Descr.getInstance ().getResource ("vrf/images/vrf16.gif"), "VPN Routing / Forwarding Instances");

        _vrfModel = (VrfModel)_device.lookupModel (VrfModel.class);

	// The wait is skipped when the model is already constructed. The trace lines then appear only
	// when the thread actually blocks.
	if (_vrfModel.getState () != ModelState.CONSTRUCTED) {
	    if (Descr.traceVRFUI)
		Log.println ("Waiting for VRF Model to be constructed...");

	    _vrfModel.waitForState (ModelState.CONSTRUCTED);

	    if (Descr.traceVRFUI)
		Log.println ("VRF Model Constructed...");
	}
    }

    /************************************************************************** 
     * The UI components for the Main Screen are initialized 
     * @return the main SplitPaneBD container for this display
     **************************************************************************/
    public SplitPaneBD construct ()
       throws Exception
    {
       // The tree goes on the left side only. The right side stays empty until a VRFRootNode is
       // selected and places its page there.
       SplitPaneBD mainSplitPane = new SplitPaneBD ();

       mainSplitPane._orientation = Orientation.VERTICAL;

       TreeBD tree = constructVRFTree (mainSplitPane);

       mainSplitPane.setLeft (tree);	

       // The pane must be added to this group before it is returned, or it is never displayed.
       add (mainSplitPane);

       return      mainSplitPane;
    }

    /**
     * The Tree View with the specified SplitPaneBD is constructed.
     * @param mainSplitPane The SplitPaneBD which will be the target
     * @return the TreeBD
     */
    private TreeBD constructVRFTree (SplitPaneBD mainSplitPane)
    {
       TreeBD      tree = new TreeBD ();
       TreeNodeBD  root = new TreeNodeBD ();

       root.setAlias ("VRF Instances");

       tree.setRoot (root);

       addVRFNode (tree, root, mainSplitPane);

       return         tree;
    }

    /**
     * The nodes are added to the Tree
     * @param tree The TreeBD
     * @param root The base node of the tree
     * @param mainSplitPane The container for the Leaf Node to spawn pages 
     */
    public void addVRFNode (
       TreeBD tree, // the tree
       TreeNodeBD root, // top-level node
       SplitPaneBD mainSplitPane) // main panel
    {
	VRFRootNode  node; 
	
        node = createVRFNode (mainSplitPane);
        // The tree is refreshed after the child is attached so the new node shows up.
        root.addChild (node);

        tree.refresh ();
    }

    /** The VRFRootNode instance created and returned */
    public VRFRootNode createVRFNode(SplitPaneBD mainSplitPane)
    {
	// The node gets the main split pane so that selecting it can fill the right side.
	return new VRFRootNode(mainSplitPane, _vrfModel);
    }
    
}
