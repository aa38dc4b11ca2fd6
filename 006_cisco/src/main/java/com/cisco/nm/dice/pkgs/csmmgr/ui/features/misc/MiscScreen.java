package com.cisco.nm.dice.pkgs.csmmgr.ui.features.misc;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.ft.FTModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.VarModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.xml.XmlModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.ShowScripts;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.ft.FTGrp;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.probescripts.ScriptGrp;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.xml.XMLConfigGrp;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

/**
 * Miscellaneous screen: a tree of feature nodes on the left and, on the right, the group for
 * whichever node was last activated. Each group is built on its first activation and then reused.
 */
public class MiscScreen extends ContentGroupBD
{
    Device _device; //device reference 
    FTModel _ftModel; // ft model reference
    XmlModel _xmlModel; //xml model reference
    VarModel _varModel; // var model reference
    ShowScripts _showscripts;
    SystemModel _systemModel;
    TreeBD _tree = null;
    TreeNodeBD _treeroot;
    TreeNodeBD _ftnode;   //fault-tolerance node
    TreeNodeBD _scriptnode; //Probe script node
    TreeNodeBD _envnode; //environment variables node
    TreeNodeBD _xmlnode; //XML-config node
    
    FTGrp _ftGrp; //FTGrp when 'Fault Tolerance' node is clicked
    VariableGrp _varGrp;//VariableGrp when 'Environment Variables' is clicked
    ScriptGrp _scriptGrp;//ScriptGrp when 'Scripts' is clicked
    XMLConfigGrp _xmlGrp;//XMLConfigGrp when 'XML Config' is clicked
    
    SplitPaneBD mainSplitPane = new SplitPaneBD(); //main splitpane for Misc screen

    /**
     * Misc screen 
     * contains Left-hand-side Misc tree and Right hand side corresponding groups of components
     * @param dev 
     * @throws Exception
     */
    public MiscScreen(Device dev) throws Exception
    {
        _device = dev;
        setTitle(Descr.getInstance().getResource("images/setup/misc/misc.gif"), "Miscellaneous");
       
        setHelpTag("view_xmlft");

        // Each model is fetched and the constructor blocks until it reaches CONSTRUCTED. The tree
        // is built only after all four waits, so any group created later gets a model that has
        // already reached that state.
        _systemModel = (SystemModel) _device.getModel(SystemModel.class);
        _systemModel.waitForState(ModelState.CONSTRUCTED);

        _ftModel = (FTModel) _device.getModel(FTModel.class);
        _ftModel.waitForState(ModelState.CONSTRUCTED);
        
        _varModel = (VarModel) _device.getModel(VarModel.class);
        _varModel.waitForState(ModelState.CONSTRUCTED);
        
        _xmlModel = (XmlModel) _device.getModel(XmlModel.class); // get xmlModel object
        _xmlModel.waitForState(ModelState.CONSTRUCTED);
        construct_MiscTree(); //Construct 'Misc' tree
    }
    
    /**
     * Builds the tree and places it as the left side of the split pane. No right side is set here,
     * so the right panel stays empty until a node's action runs.
     */
    public void construct_MiscTree() throws Exception{
        _tree = new TreeBD(); 
        
        _treeroot = new TreeNodeBD();
        _treeroot.setAlias("Misc");  //setting alias, for getting the node
        _treeroot.setLabel("Misc");  //setting label, display name of the node
        _tree.setRoot(_treeroot);
        
        populateTree();
        
        mainSplitPane._orientation = Orientation.VERTICAL;
        mainSplitPane.setLeft(_tree); //setting tree(left panel part)
        // The screen's only top-level component is the split pane. Any previous _components array
        // is replaced.
        _components = new ComponentBD[1];
        _components[0] = mainSplitPane;
        
       
    }
    
    /**
     * populate the tree with the nodes and sub-nodes
     * @throws Exception
     */
    void populateTree() throws Exception{
        
        //getting fault-tolerance node
        _ftnode  = getFTNode();
        // Children appear under the root in the order they are added: Fault Tolerance, Scripts,
        // Environment Variables, XML Config.
        _treeroot.addChild(_ftnode);
        
        //Probe Script node 
        _scriptnode = getProbeScriptsNode();
        _treeroot.addChild(_scriptnode);
        
        //Environment variables node
        _envnode = getVariablesNode();
        _treeroot.addChild(_envnode);
        
        //XML config node
        _xmlnode = getXMLNode();
        _treeroot.addChild(_xmlnode);
    }
    
    /**
     * Node for fault-tolerance
     * Depending upon selected node, groups are displayed in right panel
     * @return TreeNodeBD node
     */
    TreeNodeBD getFTNode(){
        TreeNodeBD node1 = new TreeNodeBD()
        {   
            public void m$action()
            {
                // The group is created once, on first activation, and the same instance is shown
                // on later clicks. Its state therefore survives switching between nodes.
                if (_ftGrp == null)
                {
                    _ftGrp = new FTGrp(_device,_ftModel);
                }    
                mainSplitPane.setRight(_ftGrp); //set the right panel part(groups) in splitpane

            }
        };
        
        // Alias is the key for finding the node, and label is the displayed text. Here both are
        // the same string.
        node1.setAlias("Fault Tolerance");  //reference for getting the node
        node1.setLabel("Fault Tolerance");  //Display name of the node
        node1.setImage(Descr.getInstance()
        .getResource("images/setup/misc/FT16.gif"));
        return node1;
    }
    
    /**
     * Node for Probe-Scripts
     * Depending upon selected node, groups are displayed in right panel
     * @return TreeNodeBD node
     * @throws Exception 
     */
    TreeNodeBD getProbeScriptsNode() throws Exception{
        
        TreeNodeBD node1 = new TreeNodeBD()
        {   
            public void m$action() throws Exception
            {
                if (_scriptGrp == null)
                {
                    // _runningScripts is read when the node is first activated, not when the
                    // screen is constructed.
                    _scriptGrp = new ScriptGrp(_device,_systemModel._runningScripts);
                }    
                mainSplitPane.setRight(_scriptGrp); //set the right panel part(groups) in splitpane

            }
        };
        
        node1.setAlias("Scripts");  //reference for getting the node
        node1.setLabel("Scripts");  //Display name of the node
        node1.setImage(Descr.getInstance()
        .getResource("images/setup/misc/script16.gif"));
        return node1;
    }
    
    /**
     * Node for Environment Variables
     * Depending upon selected node, groups are displayed in right panel
     * @return TreeNodeBD node
     */
    TreeNodeBD getVariablesNode(){
        
        TreeNodeBD node1 = new TreeNodeBD()
        {   
            public void m$action()
            {
                if (_varGrp == null)
                {
                    _varGrp = new VariableGrp(_device,_varModel);
                }    
                mainSplitPane.setRight(_varGrp); //set the right panel part(groups) in splitpane

            }
        };
        
        node1.setAlias("Environment Variables");  //reference for getting the node
        node1.setLabel("Environment Variables");  //Display name of the node
        node1.setImage(Descr.getInstance()
        .getResource("images/setup/misc/variable16.gif"));
        return node1;
    }
    
    /**
     * Node for XML-config
     * Depending upon selected node, groups are displayed in right panel
     * @return TreeNodeBD node
     */
    TreeNodeBD getXMLNode(){
        TreeNodeBD node = new TreeNodeBD()
        {   
            public void m$action()
            {
                if (_xmlGrp == null)
                {
                    _xmlGrp = new XMLConfigGrp(_device,_xmlModel);
                }    
                mainSplitPane.setRight(_xmlGrp); //set the right panel part(groups) in splitpane

            }
        };
        
        node.setAlias("XML Config");        //reference for getting the node
        node.setLabel("XML Config");         //Display name of the node
        node.setImage(Descr.getInstance()
        .getResource("images/setup/misc/xml_conf16.gif"));
        return node;
    }
}
