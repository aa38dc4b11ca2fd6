/*
 * Builds the "Ports/Interfaces" navigation screen for one device: a tree of interface categories
 * on the left of a split pane, and the group for the selected category on the right. There are two
 * ways to build it. construct() creates its own split pane and tree, while getTreeNodes() takes a
 * host's tree and split pane and returns the top-level nodes. Each node's m$action creates its
 * group the first time it is selected, keeps it in a field, and on every selection puts that group
 * into the right side of _mainSplitPane. The "Interface Ranges" node gets one child per macro read
 * from the InterfaceModel, and later calls can add, remove or re-sort those children.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.StringVector;

import java.util.Hashtable;

/** Interface main screen */
public class InterfacesMainScreen extends com.cisco.nm.uid.base.ContentGroupBD
{
        /**
         * Action codes given to createTreeNodeBD, whose switch uses them to choose the group a
         * node shows. INTF_TBL_ACTION and SWITCHED_INTF_TBL_ACTION have no case there, so a node
         * built with either of them does nothing when selected.
         */
        public static final int INTF_TBL_ACTION = 0;
        public static final int SWITCHED_INTF_TBL_ACTION = 1;
        public static final int ROUTED_INTF_TBL_ACTION = 2;
        public static final int ACCESS_INTF_TBL_ACTION = 3;
        public static final int TRUNK_INTF_TBL_ACTION = 4;
        public static final int SVI_INTF_TBL_ACTION = 5;
        public static final int OTHER_INTF_TBL_ACTION = 6;
        public static final int CUSTOM_INTF_TBL_ACTION = 7;
        public static final int LOOPBACK_INTF_TBL_ACTION = 8;
        public static final int TUNNEL_INTF_TBL_ACTION = 9;

        /**
         * Passed to every group constructor, so all groups edit the same device.
         */
        Device _device;
        InterfaceModel _im;

        /**
         * The pane whose right side each node action replaces; construct() or getTreeNodes() must
         * set it before any node is selected.
         */
        SplitPaneBD _mainSplitPane;
        TreeBD   _tree;
        TreeNodeBD _root;
        com.cisco.nm.uid.base.GroupBD _contentGrp;
        TableBD _tbl;

        /**
         * Cached groups, null until their node is first selected; construct() is the only method
         * that creates _portsInterfacesGrp ahead of selection.
         */
        PortsIntfsGrp           _portsInterfacesGrp;
        AccessPortsGrp  _accessPortsGrp;
        TrunkPortsGrp   _trunkPortsGrp;
        RoutedPortsGrp  _routedPortsGrp;
        SVIGrp                   _sviGrp;
        LoopbackGrp             _loopbackGrp;
        TunnelGrp               _tunnelGrp;
        OtherIntfsGrp           _otherIntfsGrp;
        CustomViewGrp           _customViewGrp;

        Hashtable _macroTbl = new Hashtable();
        com.cisco.nm.uid.base.GroupBD _intfDetailsGrp;
        /**
         * Set by createCustomViewTreeNode. createMacroTreeNode, refreshCustomView,
         * SelectCustomViewNode and removeMacroTreeNode all dereference it, so a build path must
         * have run before they are called.
         */
        TreeNodeBD _customViewNode;


    public InterfacesMainScreen(Device device) throws Exception
        {
        super();
        _device = device;
        // lookup InterfaceModel and wait until it is constructed
        _im = (InterfaceModel) _device.lookupModel(InterfaceModel . class ) ;
        // Waits only when the model is not yet CONSTRUCTED; createCustomViewTreeNode later reads
        // the macro list from this model.
        if ( _im . getState ( ) != ModelState . CONSTRUCTED )
        {
          if ( Env . verbose ) 
            Log . println ( "Waiting ot Interface Model to be constructed..." ) ; 
          _im . waitForState ( ModelState . CONSTRUCTED ) ; 
        }
        setTitle(Descr.getInstance().getResource("images/ports16.gif"), "Ports");
        }
       
     /**
      * Embeds the screen in a host tree and split pane. It does not create _portsInterfacesGrp or
      * expand anything, and it leaves _root null. The top node's own action creates the group when
      * that node is selected.
      */
     public TreeNodeBD[] getTreeNodes(TreeBD tree, SplitPaneBD sp)
       {
            _mainSplitPane=sp;
            _tree = tree;
            TreeNodeBD tnArr[] = constructNodes();
            // Registers the split pane as this group's only component, the same as construct()
            // does.
            _components = new ComponentBD[1];
            _components[0] = _mainSplitPane;
            return tnArr;
        }

    /** construct() builds the split pane with the tree and the ports/interfaces group */
    public SplitPaneBD construct()
         {
        // Self-contained build path: a vertical split pane with a new tree on the left and the
        // ports/interfaces group on the right.
        _mainSplitPane = new SplitPaneBD();
        _mainSplitPane._orientation = Orientation.VERTICAL;
        _tree = new TreeBD();
        constructTree();
        _mainSplitPane.setLeft(_tree);
        // Keeps a group that already exists so its state survives a rebuild.
        if (_portsInterfacesGrp==null)
          _portsInterfacesGrp = new PortsIntfsGrp(_device, this);
        _mainSplitPane.setRight(_portsInterfacesGrp);
        _components = new ComponentBD[1];
        _components[0] = _mainSplitPane;
        // Expands _root so the category nodes are visible at once; constructTree() must have set
        // _root first.
        _tree.expandTree(_root);
       return _mainSplitPane;
       }

     /**
      * Returns a single top node with nearly the same children as constructTree(), but without a
      * "Loopback Interfaces" child.
      */
     public TreeNodeBD[] constructNodes()
       {
        TreeNodeBD tnArr[] = new TreeNodeBD[1];  
        // Selecting the top node shows the general ports/interfaces group and creates it the first
        // time.
        tnArr[0] = new TreeNodeBD() {
        public void m$action() {
        if(_portsInterfacesGrp == null)
         _portsInterfacesGrp = new PortsIntfsGrp(_device, InterfacesMainScreen.this);
         _mainSplitPane.setRight(_portsInterfacesGrp);
      }
    };
    tnArr[0].setAlias("Ports/Interfaces");
    tnArr[0].setLabel("Ports/Interfaces");
    tnArr[0].setImage(Descr.getInstance().getResource("images/ports_intfs_folder.gif"));
    tnArr[0].addChild(createTreeNodeBD("Access Ports", ACCESS_INTF_TBL_ACTION, "images/switch/tree_access_ports.gif"));
        tnArr[0].addChild(createTreeNodeBD("Trunk Ports" , TRUNK_INTF_TBL_ACTION, "images/switch/tree_trunk_ports.gif"));
        tnArr[0].addChild(createTreeNodeBD("Routed Ports" , ROUTED_INTF_TBL_ACTION, "images/switch/tree_routed_ports.gif"));
        tnArr[0].addChild(createTreeNodeBD("Switched Virtual Interfaces", SVI_INTF_TBL_ACTION, "images/switch/tree_svi_node.gif"));
        tnArr[0].addChild(createTreeNodeBD("Tunnel Interfaces" , TUNNEL_INTF_TBL_ACTION, "images/switch/tree_tunnel_ports.gif"));
        tnArr[0].addChild(createTreeNodeBD("Other Interfaces" , OTHER_INTF_TBL_ACTION, "images/switch/tree_other_infs.gif" ));
        // Also sets _customViewNode as a side effect, so macro calls work on this tree.
        createCustomViewTreeNode(tnArr[0]);

    return tnArr;
  }

    /** constructTree() creates and fills tree nodes */
    public void constructTree()
        {
        // treeroot only holds _root; _root is the node that carries the action, the image and the
        // category children.
        TreeNodeBD treeroot = new TreeNodeBD();
        treeroot.setAlias("Ports/Interfaces");
        treeroot.setLabel("Ports/Interfaces");
        _tree.setRoot(treeroot);

        // Create and add the leaves
         _root = new TreeNodeBD() {
        public void m$action() {
                if(_portsInterfacesGrp == null)
                _portsInterfacesGrp = new PortsIntfsGrp(_device, InterfacesMainScreen.this);
                _mainSplitPane.setRight(_portsInterfacesGrp);
            }
        };
        _root.setAlias("Ports/Interfaces");
        _root.setLabel("Ports/Interfaces");
        _root.setImage(Descr.getInstance().getResource("images/ports_intfs_folder.gif"));
        treeroot.addChild(_root);

         _root.addChild(createTreeNodeBD("Access Ports", ACCESS_INTF_TBL_ACTION, "images/switch/tree_access_ports.gif"));
        _root.addChild(createTreeNodeBD("Trunk Ports" , TRUNK_INTF_TBL_ACTION, "images/switch/tree_trunk_ports.gif"));
        _root.addChild(createTreeNodeBD("Routed Ports" , ROUTED_INTF_TBL_ACTION, "images/switch/tree_routed_ports.gif"));
        _root.addChild(createTreeNodeBD("Switched Virtual Interfaces", SVI_INTF_TBL_ACTION, "images/switch/tree_svi_node.gif"));
        _root.addChild(createTreeNodeBD("Tunnel Interfaces" , TUNNEL_INTF_TBL_ACTION, "images/switch/tree_tunnel_ports.gif"));
            _root.addChild(createTreeNodeBD("Loopback Interfaces" , LOOPBACK_INTF_TBL_ACTION, "images/switch/tree_loopback_ports.gif"));
        _root.addChild(createTreeNodeBD("Other Interfaces" , OTHER_INTF_TBL_ACTION, "images/switch/tree_other_infs.gif" ));
        createCustomViewTreeNode(_root);
    }
    /** createTreeNodeBD creates one tree node */
    public TreeNodeBD createTreeNodeBD(String label, final int actionCode, String imageLoc)
        {
        TreeNodeBD tn = new TreeNodeBD() {
        public void m$action() {
        switch(actionCode)
                {
                case  ACCESS_INTF_TBL_ACTION:
                        if(_accessPortsGrp==null)
                        _accessPortsGrp = new AccessPortsGrp(_device);
                        _mainSplitPane.setRight(_accessPortsGrp);
                        break;
                case  TRUNK_INTF_TBL_ACTION:
                        if(_trunkPortsGrp==null)
                        _trunkPortsGrp = new TrunkPortsGrp(_device);
                        _mainSplitPane.setRight(_trunkPortsGrp);
                        break;
                case  ROUTED_INTF_TBL_ACTION:
                        if(_routedPortsGrp==null)
                        _routedPortsGrp = new RoutedPortsGrp(_device);
                        _mainSplitPane.setRight(_routedPortsGrp);
                        break;
                case  SVI_INTF_TBL_ACTION:
                        if(_sviGrp==null)
                        _sviGrp = new SVIGrp(_device);
                        _mainSplitPane.setRight(_sviGrp);
                        break;
                case  TUNNEL_INTF_TBL_ACTION:
                        if(_tunnelGrp==null)
                        _tunnelGrp = new TunnelGrp(_device);
                        _mainSplitPane.setRight(_tunnelGrp);
                        break;
                case  CUSTOM_INTF_TBL_ACTION:
                        if(_customViewGrp==null)
                            _customViewGrp = new CustomViewGrp(_device, InterfacesMainScreen.this);
                    _mainSplitPane.setRight(_customViewGrp);
                    break;
                case  OTHER_INTF_TBL_ACTION:
                        if(_otherIntfsGrp==null)
                        _otherIntfsGrp = new OtherIntfsGrp(_device);
                         _mainSplitPane.setRight(_otherIntfsGrp);
                         break;
                case LOOPBACK_INTF_TBL_ACTION:

                        if(_loopbackGrp==null)
                        _loopbackGrp = new LoopbackGrp(_device);
                                _mainSplitPane.setRight(_loopbackGrp);
                                break;

                default:
                                break;
                }
         }
         };
        tn.setAlias(label);
        tn.setLabel(label);
        // A null imageLoc leaves the node without an icon instead of looking up a resource.
        if (imageLoc!=null)
        tn.setImage(Descr.getInstance().getResource(imageLoc));
        return tn;
       }

    /**
     * Each call replaces _customViewNode with a new node, so the tree built most recently owns the
     * macro operations. The node gets one MacroTreeNode per macro returned by _im.getAllMacros();
     * an empty list leaves it with no children.
     */
    public void createCustomViewTreeNode(TreeNodeBD parent)
        {
        // Create the node
        _customViewNode = createTreeNodeBD("Interface Ranges", CUSTOM_INTF_TBL_ACTION, "images/switch/tree_intf_ranges_folder.gif");
        parent.addChild(_customViewNode);

        // Add MacroTreeNodes to it
        StringVector macrosVec = _im.getAllMacros();
        TreeNodeBD macroNodeBD;
        String macro;
        for ( int i = 0, n = macrosVec . size ( ); i < n; i++)
        {
                macro = macrosVec . elementAt ( i );
                macroNodeBD = new MacroTreeNode(macro , _device, this );
                _customViewNode.addChild(macroNodeBD);
        }
        // Sorts the macro children once they are all added, so they are listed in order whatever
        // order the model returns them in.
        _customViewNode . sort ( true ) ;
    }
    /**
     * Appends without sorting or redrawing; callers follow it with refreshCustomView() to reorder
     * the children and update the tree.
     */
    public void createMacroTreeNode(String macro)
        {  // Add MacroTreeNodes to node
            TreeNodeBD macroNodeBD;
            macroNodeBD = new MacroTreeNode(macro , _device, this );
            _customViewNode.addChild(macroNodeBD);
    }
   /** refreshCustomView() sorts and refreshes the interface ranges node */
   public void refreshCustomView()
      {
      _customViewNode.sort ( true ) ;
      // Redraws the node in _tree, the tree this screen built or was given.
      _customViewNode.refresh(_tree);
   }


 /** SelectCustomViewNode() selects the interface ranges node in the tree */
       void SelectCustomViewNode()
        {
        _tree.setSelectedNode(_customViewNode);
        }

    /** removeMacroTreeNode() removes a macro node from the tree */

    void removeMacroTreeNode(String macro)
        {
        // Finds the child by the macro name and removes it, then drops the same key from
        // _macroTbl.
        TreeNodeBD macroTn = _customViewNode . getNode ( macro ) ;
        _customViewNode.removeChild(macroTn) ;
        _macroTbl.remove(macro);
        }

    /** refreshIntfsTblData() refreshes the ports/interfaces table data */
    public void refreshIntfsTblData()
    {
        // Does nothing when the ports/interfaces group has never been created, since there is no
        // table to refresh.
        if(_portsInterfacesGrp != null)
        _portsInterfacesGrp.refreshTblData();
    }
}
