/*
 * Builds a device's VLAN screen as a vertical split pane, with a tree on the left and a view on
 * the right. Selecting a tree node creates the group for its action code on first use, caches it
 * and shows it on the right. The constructor blocks until the VlanModel reaches
 * ModelState.CONSTRUCTED. Call either construct() or getTreeNodes() before any node is selected,
 * because node actions write to _mainSplitPane.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.util.Log;

//---------------------------------------------------------------------------
public class VlanMainScreen extends ContentGroupBD
{
  /**
   * These action codes are passed to createTreeNodeBD and matched in its switch. Each must stay
   * distinct, and a code with no case makes its node do nothing.
   */
  public static final int VLANS_TBL_ACTION = 0;
  public static final int LAYER2_VLANS_TBL_ACTION = 1;
  public static final int LAYER3_VLANS_TBL_ACTION = 2;
  public static final int SERVICE_VLANS_TBL_ACTION = 3;
  public static final int VTP_ACTION = 4;
  Device        _device;
  VlanModel     _vm;
  SplitPaneBD   _mainSplitPane;
  TreeBD        _tree;
  TreeNodeBD    _root;
  TableBD       _tbl;
  /**
   * Right-pane groups are created on first selection and reused afterwards, so returning to a node
   * shows the same instance.
   */
  VlansGrp  _vlansGrp;
  Layer2VlansGrp   _l2VlansGrp;
  Layer3VlansGrp   _l3VlansGrp;
  ServiceVlansGrp _serviceVlansGrp;
  VTPGrp  _vtpGrp;
 
  //---------------------------------------------------------------------------
  public VlanMainScreen (Device device)throws Exception
  {
    super();
    _device=device;
    _vm = (VlanModel)_device.lookupModel(VlanModel.class);
    // The wait happens only when the model is not yet constructed, and waitForState may block the
    // calling thread until it is.
    if(_vm.getState() != ModelState.CONSTRUCTED) {
      if(Env.verbose)
        Log.println("Waiting ot VLAN Model to be constructed...");
      _vm.waitForState(ModelState.CONSTRUCTED);
    }
    setTitle(Descr.getInstance().getResource("images/vlans16.gif"), "VLANs");
  }

 
  //---------------------------------------------------------------------------
  public SplitPaneBD construct()
  {
    _mainSplitPane = new SplitPaneBD();
    _mainSplitPane._orientation = Orientation.VERTICAL;

    _tree = new TreeBD();

    constructVlanTree();
    
    _mainSplitPane.setLeft(_tree);
    // Reuses a VlansGrp already created by a node action, so the default view and the VLANs node
    // share one instance.
    if(_vlansGrp == null)
      _vlansGrp=new VlansGrp(_device);
    _mainSplitPane.setRight(_vlansGrp);
  
    _components = new ComponentBD[1];
    _components[0] = _mainSplitPane;
    
    //expand the tree
    _tree.expandTree(_root);
    return _mainSplitPane;
  }

  //---------------------------------------------------------------------------
  public TreeNodeBD[] getTreeNodes(SplitPaneBD sp){
    // The caller's split pane replaces any earlier one, so node actions from then on change that
    // pane's right side.
    _mainSplitPane = sp;

    TreeNodeBD [] tnArr = constructTreeNodes();
 
    _components = new ComponentBD[1];
    _components[0] = _mainSplitPane;
    return tnArr;
  }

  //---------------------------------------------------------------------------
  public TreeNodeBD[] constructTreeNodes(){

    // Unlike constructVlanTree(), this returns a single VLANs node with all four entries as its
    // children, VTP included.
    TreeNodeBD [] tnArr = new TreeNodeBD[1];
    tnArr[0] = createTreeNodeBD("VLANs", VLANS_TBL_ACTION, "images/vlans_tree.gif");
    tnArr[0].addChild(createTreeNodeBD("Layer 2 VLANs", LAYER2_VLANS_TBL_ACTION, "images/switch/tree_layer2_vlan.gif"));
    tnArr[0].addChild(createTreeNodeBD("Layer 3 VLANs", LAYER3_VLANS_TBL_ACTION, "images/switch/tree_layer3_vlan.gif"));
    tnArr[0].addChild(createTreeNodeBD("Service VLANs", SERVICE_VLANS_TBL_ACTION, "images/switch/tree_svc_vlan.gif"));
    tnArr[0].addChild(createTreeNodeBD("VTP", VTP_ACTION, "images/vtp.gif"));

    return tnArr;
  }

  //---------------------------------------------------------------------------
  public void constructVlanTree()
  {
    // The root holds two children: the VLANs node, kept in _root so it can be expanded, with its
    // three VLAN kinds beneath it, and the VTP node beside it.
    TreeNodeBD treeroot = new TreeNodeBD();
    treeroot.setAlias("VLANs");
    treeroot.setLabel("VLANs");
    _tree.setRoot(treeroot);

    _root = createTreeNodeBD("VLANs", VLANS_TBL_ACTION, "images/vlans_tree.gif");
    treeroot.addChild(_root);
    _root.addChild(createTreeNodeBD("Layer 2 VLANs", LAYER2_VLANS_TBL_ACTION, "images/switch/tree_layer2_vlan.gif"));
    _root.addChild(createTreeNodeBD("Layer 3 VLANs", LAYER3_VLANS_TBL_ACTION, "images/switch/tree_layer3_vlan.gif"));
    _root.addChild(createTreeNodeBD("Service VLANs", SERVICE_VLANS_TBL_ACTION, "images/switch/tree_svc_vlan.gif"));
    treeroot.addChild(createTreeNodeBD("VTP", VTP_ACTION, "images/vtp.gif"));
  }

  //---------------------------------------------------------------------------
  public TreeNodeBD createTreeNodeBD(final String l, final int actionCode, final String imageLoc)
  {
    TreeNodeBD tn = new TreeNodeBD() {

      @Override
      public void m$action() {

        // For example, a node built with VTP_ACTION (4) creates a VTPGrp on its first selection
        // and shows that same group on every selection.
        switch(actionCode) {
          case VLANS_TBL_ACTION:
            if(_vlansGrp == null)
              _vlansGrp = new VlansGrp(_device);
            _mainSplitPane.setRight(_vlansGrp);
            break;
          case LAYER2_VLANS_TBL_ACTION:
            if(_l2VlansGrp == null)
              _l2VlansGrp = new Layer2VlansGrp(_device);
            _mainSplitPane.setRight(_l2VlansGrp);
            break;
          case LAYER3_VLANS_TBL_ACTION:
            if(_l3VlansGrp == null)
              _l3VlansGrp = new Layer3VlansGrp(_device);
            _mainSplitPane.setRight(_l3VlansGrp);
            break;
          case SERVICE_VLANS_TBL_ACTION:
            if(_serviceVlansGrp == null)
              _serviceVlansGrp = new ServiceVlansGrp(_device);
            _mainSplitPane.setRight(_serviceVlansGrp);
            break;
          case VTP_ACTION:
            if(_vtpGrp == null)
              _vtpGrp = new VTPGrp(_device);
            _mainSplitPane.setRight(_vtpGrp);
            break;
        }
      }
    };
    tn.setAlias(l);
    tn.setLabel(l);

    // A null image location leaves the node without an image.
    if(imageLoc != null)
     tn.setImage(Descr.getInstance().getResource(imageLoc));
    return tn;
  }  
}
