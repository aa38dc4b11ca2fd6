/*
 * Builds a screen that sets a grouping combo box above a tree in the left side of a split pane,
 * and lets tree nodes place their panels on the right side. Each change to the combo clears and
 * rebuilds the tree. The rebuild always adds a Global node, adds Zones and Interfaces nodes under
 * Type grouping, and hangs a node with two children under the Global node; those children show a
 * class-map panel and a policy-map panel. Both panels fetch three models from the device, wait for
 * them to reach CONSTRUCTED, then offer buttons that put fixed sample class maps or policy maps
 * into the abstract model's maps, or remove entries looked up by fixed names. createGlobalTN must
 * run before createTestMPCTreeNode, because the latter attaches its nodes to the _rootNode the
 * former sets.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.mpc.cli.l3_l4.L3_L4MPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.cli.loadbalance.LoadBalanceMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_aaa;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_access_control;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_pmap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipAdvOpt;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipAdvertise;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipInservice;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipOosArpReply;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipReplConn;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_insertHttp;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_ipDscp;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarm;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarmMode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_sticky;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.InlineRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_access_list;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_default_inspection_traffic;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_destination_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_port;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_port_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_port_Protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_source_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr_Protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_cookie;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_header;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_url;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_source_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_ssl_cipher;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_classMapRef;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

public class ServicePolicyScreen extends ContentGroupBD {

    /**
     * Device handed to every tree node and to both panels; the panels read their models from it.
     */
    private Device _device;

    /**
     * Grouping selector whose value decides which top-level nodes populateTree adds; its change
     * callback rebuilds the whole tree.
     */
    private SPGroupingField _grpFld;
    private TreeBD _tree;
    /**
     * Holds the Global node, not the tree root set in populateTree; it is reassigned on every tree
     * build, and createTestMPCTreeNode and reInitializeTree both act on the latest value.
     */
    private TreeNodeBD _rootNode;
    /**
     * Passed into each top-level node's constructor and used by node actions, which replace its
     * right side with their own panel.
     */
    private SplitPaneBD _splitPane;

    /**
     * Replaced on every tree build; the node actions read these fields when clicked, so a click
     * shows the most recently built panel.
     */
    MPC_ClassMap cm = null;
    MPC_PolicyMap pm = null;
    
    /**
     * Lazily filled caches of the model classes, shared by both panel types and all instances; the
     * first panel built loads them through classForName and later panels reuse the stored Class
     * objects.
     */
    static Class abstractMPCModelClass;
    static Class loadBalanceMPCModelClass;
    static Class l3L4MPCModelClass;


    /**
     * The device is stored before constructUI, because the tree nodes and panels built there read
     * _device.
     */
    public ServicePolicyScreen(Device device) {
        _device = device;
        constructUI();
        setTitle(Descr.getInstance().getResource("images/policy.gif"),"Service Policies");
    }

    /**
     * The split pane is created before populateTree because every node receives it in its
     * constructor, and createGrouper runs before populateTree because populateTree reads the
     * combo's value.
     */
    void constructUI() {
        _splitPane = new SplitPaneBD();
        _splitPane._orientation = Orientation.VERTICAL;

        GroupBD leftPane = new GroupBD();

        // The grouper sits in row 0 with weightx 1.0 and horizontal fill, so the combo stretches
        // across the left pane's width.
        GroupBD grper = createGrouper();
        LayoutConstraints lc = null;
        lc = new LayoutConstraints().setGridx(0).setGridy(0).
                setWeightx(1.0).setFill(FillType.HORIZONTAL).setAnchor(AnchorType.EAST).
                setInsets(0, 0, 0, 0);
        leftPane.add(grper, lc);

        // The tree must exist before populateTree, which sets its root.
        _tree = new TreeBD();
        populateTree();
        // Row 1 takes the rest of the grid height with weighty 1.0 and fills both ways, so the
        // tree receives any extra vertical space while the grouper keeps its own height.
        lc = new LayoutConstraints().setGridx(0).setGridy(1).
                setGridwidth(1).setGridheightRemainder().
                setWeightx(0).setWeighty(1.0).
                setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 0, 0, 0);
        leftPane.add(_tree, lc);

        // Refresh after population so the nodes added by populateTree are displayed.
        _tree.refresh();

        // Only the left side is set here; the right side stays unset until a node action calls
        // setRight.
        _splitPane.setLeft(leftPane);
        add(_splitPane);
    }

    /**
     * Grouper uses SPGroupingField.
     */
    private GroupBD createGrouper() {
        // The anonymous subclass overrides g$onChange so each new grouping value clears and
        // rebuilds the tree.
        _grpFld = new SPGroupingField() {
            public void g$onChange() {
                reInitializeTree();
            }
        };
        // Marked uneditable, so the value can only be one of the listed groupings.
        _grpFld._options.incl(FieldOption.UNEDITABLE);
        _grpFld._options.incl(FieldOption.COMBO_WHITE_BG);
        // Starts at Inheritance, which fails the Type check in populateTree, so the first tree has
        // only the Global node under its root.
        _grpFld.setVal(SPGrouping.Inheritance);

        GroupBD grouper = new GroupBD();
        grouper.add(_grpFld);
        return grouper;
    }

    // Tree

    /**
     * Create a root tree node, and populate its children.
     *
     * The Root Node has the label "Service Policies" and always has
     * the Global tree node as a child. If the tree's grouping field is
     * Type, the Zones Tree Node and Interfaces Tree Node are added as
     * further children of the root node. The test MPC nodes are added
     * below the Global tree node.
     */
    private void populateTree() {
        // A fresh root node is made and set on each call, so a rebuild never reuses nodes from the
        // previous tree.
        TreeNodeBD rootNode = new TreeNodeBD();
        rootNode.setAlias("Service Policies");
        rootNode.setLabel("Service Policies");
        _tree.setRoot(rootNode);

        // Add Global node
        rootNode.addChild(createGlobalTN());

        // Based on grouping field, decide whether to create
        // the zone and interface children
        if(_grpFld.getVal() == SPGrouping.Type) {
            // Add Zones tree node and Interfaces tree node.
            rootNode.addChild(createZonesTN());
            rootNode.addChild(createIntfsTN());
        }
        
        // Must come after createGlobalTN, since it attaches its nodes to the _rootNode that call
        // has just set.
        createTestMPCTreeNode();
    }

    private TreeNodeBD createGlobalTN() {
        // The grouping value is read once, when the node is built; a later change produces a new
        // node through reInitializeTree instead of updating this one.
        GlobalSPTN gbl = new GlobalSPTN(_device, _splitPane, _grpFld.getVal());
        // Recording the Global node here is what lets createTestMPCTreeNode, expandTree and
        // setSelectedNode act on the newest Global node.
        _rootNode =  gbl;
        return gbl;
    }

    /**
     * Both this node and the interfaces node get the same device and split pane as the Global
     * node, but populateTree creates them only under Type grouping.
     */
    private TreeNodeBD createZonesTN() {
        ZonesTN zns = new ZonesTN(_device, _splitPane);
        return zns;
    }

    private TreeNodeBD createIntfsTN() {
        InterfacesTN intfs = new InterfacesTN(_device, _splitPane);
        return intfs;
    }

    /**
     * Clears the existing tree, and re-initilizes the tree with
     * appropriate children.
     */
    private void reInitializeTree() {
        // Clearing first keeps nodes from the old tree out of the new one.
        _tree.clear();
        populateTree();
        _tree.refresh();
        // _rootNode now refers to the Global node just built by populateTree, so the new tree
        // opens on it and selects it.
        _tree.expandTree(_rootNode);
        _tree.setSelectedNode(_rootNode);
    }

    /**
     * Adds one node labelled "Test MPC Here" under the Global node, with a child that shows the
     * class-map panel and a child that shows the policy-map panel.
     */
    private void createTestMPCTreeNode() {
        TreeNodeBD node = null;
        node = new TreeNodeBD();
        node._alias = "Test MPC Here";
        node._label = "Test MPC Here";
        _rootNode.addChild(node);
        TreeNodeBD c1 = null;
        
        // The panel is built here, on every tree build, so its model lookup and waits run while
        // the tree is populated, not when the node is clicked.
        cm = new MPC_ClassMap(_device);
        // The anonymous node overrides m$action to put the class-map panel on the right of the
        // split pane.
        c1 = new TreeNodeBD() {
            public void m$action() {
                _splitPane.setRight(cm);
            }
        };
        c1.setImage(Descr.getInstance().getResource("images/zone.gif"));
        c1._alias = "Class Maps";
        c1._label = "Class Maps";
        node.addChild(c1);

        TreeNodeBD c2 = null;
        
        // Built right after the class-map panel, so by this point the shared static model-class
        // caches are already filled and this constructor reuses them.
        pm = new MPC_PolicyMap(_device);
        c2 = new TreeNodeBD() {
            public void m$action() {
                _splitPane.setRight(pm);
            }
        };
        c2.setImage(Descr.getInstance().getResource("images/zone.gif"));
        c2._alias = "Policy Maps";
        c2._label = "Policy Maps";
        node.addChild(c2);
    }
    
    
    
    // ClassMaps Panel
    class MPC_ClassMap extends GroupBD {
        /**
         * Panel of buttons that edit the abstract model's class-map collection; the device is the
         * one passed in by createTestMPCTreeNode.
         */
        Device _device;
        
        LoadBalanceMPCModel _loadbalanceMPCModel;
        L3_L4MPCModel _l3_l4MPCModel;
        AbstractMPCModel _abstractMPCModel;
        GroupBD _myGrpBD;

        /**
         * Constructor
         */
        public MPC_ClassMap(Device device) {
            _device = device;
            // The ternary loads and stores the Class only while the static cache is null; for
            // example, the first panel ever built loads all three classes, and every later panel
            // passes the cached ones straight to getModel. The casts assume getModel returns an
            // instance of the requested class.
            _abstractMPCModel = (AbstractMPCModel) _device.getModel(abstractMPCModelClass == null ? abstractMPCModelClass = classForName("com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel") : abstractMPCModelClass);
            _loadbalanceMPCModel = (LoadBalanceMPCModel) _device.getModel(loadBalanceMPCModelClass == null ? loadBalanceMPCModelClass = classForName("com.cisco.nm.dice.pkgs.features.mpc.cli.loadbalance.LoadBalanceMPCModel") : loadBalanceMPCModelClass);
            _l3_l4MPCModel = (L3_L4MPCModel) _device.getModel(l3L4MPCModelClass == null ? l3L4MPCModelClass = classForName("com.cisco.nm.dice.pkgs.features.mpc.cli.l3_l4.L3_L4MPCModel") : l3L4MPCModelClass);

            // The three waits run in order; an exception from any of them is caught here, skips
            // the waits after it, and init still runs.
            try {
                _abstractMPCModel.waitForState(ModelState.CONSTRUCTED);
                _loadbalanceMPCModel.waitForState(ModelState.CONSTRUCTED);
                _l3_l4MPCModel.waitForState(ModelState.CONSTRUCTED);
            } catch (Exception ex) {
            }

            // init runs only after the models are fetched, because the button actions read
            // _abstractMPCModel.
            init();
        }

        /**
         * Init method
         */
        public void init() {
            // The buttons are placed inside this labelled group, which is the only child added to
            // the panel.
            _myGrpBD = new GroupBD();
            _myGrpBD._label = "Test Class Maps";
            this.add(_myGrpBD);
            // Builds two L3_L4 class maps: "hello" with match_all and six conditions of different
            // kinds, and "hello2" with match_any and four virtual-address conditions, putting each
            // into the model's class-map collection keyed by its name.
            ButtonBD btn = new ButtonBD() {
                public void m$action() throws Exception {

                    // Construct ClassMap
                    ClassMap cm1 = new ClassMap("hello", FeatureType.L3_L4_Classification, MatchType.match_all);
                    cm1._descr = "This is a L3_L4 Classmap";

                    // Construct MatchConditions
                    Integer seq = new Integer("5");

                    // MatchCondition1 -- ACCESS_LIST
                    MatchCondition_L3_L4_classification_access_list mc1 = new MatchCondition_L3_L4_classification_access_list(seq, "101");
                    cm1._matchConditions.add(mc1);

                    // MatchCondition2 -- SOURCE_ADDR
                    MatchCondition_L3_L4_classification_source_addr mc2 = new MatchCondition_L3_L4_classification_source_addr(seq, new IPAddress("1.1.1.1"), new Netmask("255.255.255.255"));
                    cm1._matchConditions.add(mc2);

                    // MatchCondition3 -- DESTINATION_ADDR
                    MatchCondition_L3_L4_classification_destination_addr mc3 = new MatchCondition_L3_L4_classification_destination_addr(seq, new IPAddress("2.2.2.2"), new Netmask("255.255.255.255"));
                    cm1._matchConditions.add(mc3);

                    // MatchCondition4 -- DEFAULT_INSPECTION_TRAFFIC
                    MatchCondition_L3_L4_classification_default_inspection_traffic mc4 = new MatchCondition_L3_L4_classification_default_inspection_traffic(seq);
                    cm1._matchConditions.add(mc4);

                    // MatchCondition5 -- PORT
                    MatchCondition_L3_L4_classification_port mc5 = new MatchCondition_L3_L4_classification_port(seq, MatchCondition_L3_L4_classification_port_Protocol.tcp);
                    // With portEq only _port1 is set, to "80"; the portRange condition that
                    // follows sets both _port1 and _port2, giving the span 21 to 29.
                    mc5._mode = MatchCondition_L3_L4_classification_port_Mode.portEq;
                    mc5._port1 = "80";
                    cm1._matchConditions.add(mc5);

                    // MatchCondition6 -- PORT
                    MatchCondition_L3_L4_classification_port mc6 = new MatchCondition_L3_L4_classification_port(seq, MatchCondition_L3_L4_classification_port_Protocol.udp);
                    mc6._mode = MatchCondition_L3_L4_classification_port_Mode.portRange;
                    mc6._port1 = "21";
                    mc6._port2 = "29";
                    cm1._matchConditions.add(mc6);

                    //add this class map to config..
                    _abstractMPCModel._classMaps.put(cm1._name, cm1);

                    // Construct another classMap.
                    ClassMap cm2 = new ClassMap("hello2", FeatureType.L3_L4_Classification, MatchType.match_any);
                    cm2._descr = "This is a L3_L4 Classmap for LoadBalancing";

                    // MatchCondition7
                    MatchCondition_L3_L4_classification_virtual_addr mc7 = new MatchCondition_L3_L4_classification_virtual_addr(seq, new IPAddress("4.4.4.4"));
                    mc7._protocol = MatchCondition_L3_L4_classification_virtual_addr_Protocol.tcp;
                    mc7._ipMask = new Netmask("255.255.255.255");
                    mc7._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.portAny;
                    cm2._matchConditions.add(mc7);

                    // MatchCondition8
                    MatchCondition_L3_L4_classification_virtual_addr mc8 = new MatchCondition_L3_L4_classification_virtual_addr(seq, new IPAddress("5.5.5.5"));
                    mc8._protocol = MatchCondition_L3_L4_classification_virtual_addr_Protocol.tcp;
                    mc8._ipMask = new Netmask("255.255.255.255");
                    mc8._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.portEq;
                    mc8._port1 = "21";
                    cm2._matchConditions.add(mc8);

                    // MatchCondition9
                    MatchCondition_L3_L4_classification_virtual_addr mc9 = new MatchCondition_L3_L4_classification_virtual_addr(seq, new IPAddress("6.6.6.6"));
                    mc9._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.ipProt;
                    // In ipProt mode the number goes into _ipProtNo rather than into a port field.
                    mc9._ipProtNo = new Integer(21);
                    cm2._matchConditions.add(mc9);

                    // MatchCondition10
                    MatchCondition_L3_L4_classification_virtual_addr mc10 = new MatchCondition_L3_L4_classification_virtual_addr(seq, new IPAddress("7.7.7.7"));
                    mc10._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.any;
                    cm2._matchConditions.add(mc10);

                    //add this class map to config...
                    _abstractMPCModel._classMaps.put(cm2._name, cm2);
                }
            };
            btn._label = "Create L3_L4 ClassMap";
            _myGrpBD.add(btn);

            // Looks up "myFirstClassMap" under the L3_L4 feature type; if found it is removed by
            // its own name, otherwise an information dialog reports that it does not exist.
            ButtonBD btn2 = new ButtonBD() {
                public void m$action() throws Exception {
                    // delete a classmap from the config...
                    ClassMap cm = _abstractMPCModel.getClassMap("myFirstClassMap", FeatureType.L3_L4_Classification);
                    if ( cm != null) {
                        // Removal uses the found map's _name as the key, matching the name-keyed
                        // put calls above.
                        _abstractMPCModel._classMaps.remove(cm._name);
                    } else {
                        new UIDMessageDialog(UIDMessageDialog.INFORMATION, null, "Class Map", "l3-l4 Class Map myFirstClassMap does not exist in the config.");
                    }
                }
            };
            btn2._label = "Delete L3-L4 ClassMap";
            _myGrpBD.add(btn2);

            // Builds two L7 class maps: "L7CM-first" with match_all and six L7 conditions, and
            // "L7CM-second" with match_any and one reference to another class map.
            ButtonBD btn1 = new ButtonBD() {

                public void m$action() throws Exception {

                    // Construct ClassMap
                    ClassMap cm3 = new ClassMap("L7CM-first", FeatureType.L7_Server_Load_Balancing, MatchType.match_all);

                    // Construct MatchConditions
                    Integer seq = new Integer("5");
                    // MatchCondition1  -- http_cookie
                    MatchCondition_L7_Server_Load_Balancing_http_cookie mc9 = new MatchCondition_L7_Server_Load_Balancing_http_cookie(seq,
                        "httpCookieName", "httpCookieValue");

                    cm3._matchConditions.add(mc9);



                    // MatchCondition2  -- http_header
                    MatchCondition_L7_Server_Load_Balancing_http_header mc10 = new MatchCondition_L7_Server_Load_Balancing_http_header(seq,
                        "httpHeaderName", "httpHeaderValue");

                    cm3._matchConditions.add(mc10);

                    // MatchCondition3 -- http_url
                    MatchCondition_L7_Server_Load_Balancing_http_url mc11 = new MatchCondition_L7_Server_Load_Balancing_http_url(seq,
                            "httpUrl");
                    // The URL condition's constructor takes only the URL; the method expression is
                    // set afterwards through the field.
                    mc11._methodExpr = "URLExpr";
                    cm3._matchConditions.add(mc11);

                    // MatchConditon4 -- protocol
                    MatchCondition_L7_Server_Load_Balancing_protocol mc12 = new MatchCondition_L7_Server_Load_Balancing_protocol(seq, "ftp",
                        "header", "subject");
                    cm3._matchConditions.add(mc12);

                    // MatchCondition5 -- source_addr
                    MatchCondition_L7_Server_Load_Balancing_source_addr mc13 = new MatchCondition_L7_Server_Load_Balancing_source_addr(seq,
                            new IPAddress("1.2.3.4"));
                    cm3._matchConditions.add(mc13);

                    // MatchCondtion6 -- ssl_cipher
                    MatchCondition_L7_Server_Load_Balancing_ssl_cipher mc14 = new MatchCondition_L7_Server_Load_Balancing_ssl_cipher(seq,
                        "cipherName");
                    cm3._matchConditions.add(mc14);


                    // add this class-map to the classmap list.
                    _abstractMPCModel._classMaps.put(cm3._name, cm3);

                    // Create ANOTHER classmap
                    ClassMap cm4 = new ClassMap("L7CM-second", FeatureType.L7_Server_Load_Balancing, MatchType.match_any);


                    // MatchCondition referencing another classmap
                    MatchCondition_classMapRef mc15 = new MatchCondition_classMapRef(FeatureType.L7_Server_Load_Balancing, seq, "cm1");
                    cm4._matchConditions.add(mc15);



                    // add this class-map to the classmap list.
                    _abstractMPCModel._classMaps.put(cm4._name, cm4);
                }
            };
            btn1._label = "Create L7 ClassMap";
            _myGrpBD.add(btn1);


            // Same lookup-then-remove pattern as the L3-L4 delete button, here for
            // "myFourthClassMap" under the L7 feature type.
            ButtonBD btn3 = new ButtonBD() {
                public void m$action() throws Exception {
                    // delete a classmap from the config...
                    ClassMap cm = _abstractMPCModel.getClassMap("myFourthClassMap", FeatureType.L7_Server_Load_Balancing);
                    if ( cm != null) {
                        _abstractMPCModel._classMaps.remove(cm._name);
                    } else {
                        new UIDMessageDialog(UIDMessageDialog.INFORMATION, null, "Class Map", "l7 Class Map myFourthClassMap does not exist in the config.");
                    }
                }
            };
            btn3._label = "Delete L7 ClassMap";
            _myGrpBD.add(btn3);

        }
    }

    
    // Looks up a class by its name
    static Class classForName(String className) {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException ex) {
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
      }
    }

    // PolicyMap panel
    class MPC_PolicyMap extends GroupBD {
        /**
         * Panel of buttons that edit the abstract model's policy-map collection; its model setup
         * matches the class-map panel's.
         */
        Device _device;

        LoadBalanceMPCModel _loadbalanceMPCModel;
        L3_L4MPCModel _l3_l4MPCModel;
        AbstractMPCModel _abstractMPCModel;
        GroupBD _myGrpBD;

        /**
         * Constructor
         */
        public MPC_PolicyMap(Device device) {
            _device = device;
            // These lookups use the same static caches as the class-map panel; since
            // createTestMPCTreeNode builds the class-map panel first, the caches are already
            // filled here.
            _abstractMPCModel = (AbstractMPCModel) _device.getModel(abstractMPCModelClass == null ? abstractMPCModelClass = classForName("com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel") : abstractMPCModelClass);
            _loadbalanceMPCModel = (LoadBalanceMPCModel) _device.getModel(loadBalanceMPCModelClass == null ? loadBalanceMPCModelClass = classForName("com.cisco.nm.dice.pkgs.features.mpc.cli.loadbalance.LoadBalanceMPCModel") : loadBalanceMPCModelClass);
            _l3_l4MPCModel = (L3_L4MPCModel) _device.getModel(l3L4MPCModelClass == null ? l3L4MPCModelClass = classForName("com.cisco.nm.dice.pkgs.features.mpc.cli.l3_l4.L3_L4MPCModel") : l3L4MPCModelClass);

            // As in the class-map panel, any exception from a wait is caught here, skipping the
            // remaining waits, and init still runs.
            try {
                _abstractMPCModel.waitForState(ModelState.CONSTRUCTED);
                _loadbalanceMPCModel.waitForState(ModelState.CONSTRUCTED);
                _l3_l4MPCModel.waitForState(ModelState.CONSTRUCTED);
            } catch (Exception ex) {
            }

            init();
        }

        /**
         * Init method
         */
        public void init() {
        	// As in the class-map panel, the buttons go into this labelled group.
        	_myGrpBD = new GroupBD();
            _myGrpBD._label = "Test Policy Maps";
            this.add(_myGrpBD);
    		

            // Builds "policyMap1" (interval 10) with one compound rule holding access-control and
            // AAA action groups, and "policyMap2" (interval 20) with one compound rule holding a
            // load-balance group of six actions.
            ButtonBD btn = new ButtonBD() {

                public void m$action() throws Exception {

                    // Construct seq
                    Integer seq = new Integer(5);


                    // Construct policyMap
                    PolicyMap pm = new PolicyMap("policyMap1", FeatureType.L3_L4_Classification);
                    pm._seqInterval = new Integer(10);

                    // Construct compound-rule
                    CompoundRule cRule1 = new CompoundRule(seq, "hello");

                    // Construct actionGroup
                    ActionGroup actionGrp = cRule1.getActionGroup(ActionGroupType.ACCESS_CONTROL, FeatureType.L3_L4_Classification);

                    // Construct a few actions
                    Action_L3_L4_access_control action1 = new Action_L3_L4_access_control();
                    actionGrp._actions.add(action1);

                    // construct another actionGroup

                    actionGrp = cRule1.getActionGroup(ActionGroupType.AAA, FeatureType.L3_L4_Classification);

                    // The three AAA actions differ only in action type, authentication,
                    // authorization or accounting, and in their server tag strings.
                    Action_L3_L4_aaa action2 = new Action_L3_L4_aaa();
                    action2._actionType = ActionType.L3_L4_aaa_authentication;
                    action2._serverTag = "authenServerTag";
                    actionGrp._actions.add(action2);

                    Action_L3_L4_aaa action3 = new Action_L3_L4_aaa();
                    action3._actionType = ActionType.L3_L4_aaa_authorization;
                    action3._serverTag = "authorServerTag";
                    actionGrp._actions.add(action3);

                    Action_L3_L4_aaa action4 = new Action_L3_L4_aaa();
                    action4._actionType = ActionType.L3_L4_aaa_accounting;
                    action4._serverTag = "acctServerTag";
                    actionGrp._actions.add(action4);

                    // The rule is added only after both of its groups have been filled.
                    pm._rules.add(cRule1);


                    // add this PolicyMap to the list of PolicyMaps.
                    _abstractMPCModel._policyMaps.put(pm._name, pm);



                    PolicyMap pm1 = new PolicyMap("policyMap2", FeatureType.L3_L4_Classification);
                    pm1._seqInterval = new Integer(20);

                    // Construct compound-rule
                    CompoundRule cRule2 = new CompoundRule(seq, "hello2");

                    // Construct actionGroup
                    ActionGroup actionGrp1 = cRule2.getActionGroup(ActionGroupType.LOADBALANCE, FeatureType.L3_L4_Classification);

                    // Construct a few actions

                    Action_L3_L4_load_balancing_vipOosArpReply action5 = new Action_L3_L4_load_balancing_vipOosArpReply();
                    actionGrp1._actions.add(action5);

                    Action_L3_L4_load_balancing_vipAdvertise action6 = new Action_L3_L4_load_balancing_vipAdvertise();
                    // The advertise action is the only load-balance action here whose fields are
                    // set: active true, frequency 100, distance metric 200.
                    action6._isActive = true;
                    action6._frequency = new Integer("100");
                    action6._distMetric = new Integer("200");
                    actionGrp1._actions.add(action6);

                    Action_L3_L4_load_balancing_vipReplConn action7 = new Action_L3_L4_load_balancing_vipReplConn();
                    actionGrp1._actions.add(action7);

                    // Two actions take a string argument: the advertise-option action
                    // "httpParamMap" and the pmap action "policyMapName"; the others use
                    // no-argument constructors.
                    Action_L3_L4_load_balancing_vipAdvOpt action8 = new Action_L3_L4_load_balancing_vipAdvOpt("httpParamMap");
                    actionGrp1._actions.add(action8);

                    Action_L3_L4_load_balancing_vipInservice action9 = new Action_L3_L4_load_balancing_vipInservice();
                    actionGrp1._actions.add(action9);

                    Action_L3_L4_load_balancing_pmap action10 = new Action_L3_L4_load_balancing_pmap("policyMapName");
                    actionGrp1._actions.add(action10);

                    pm1._rules.add(cRule2);

                    // add this policyMap to the list of policy maps.
                    _abstractMPCModel._policyMaps.put(pm1._name, pm1);
                }
            };
            btn._label = "Create L3_L4 PolicyMap";
            _myGrpBD.add(btn);

            // Looks up "mySecondPolicyMap" under the L3_L4 feature type and removes it by name, or
            // shows an information dialog if it is not found.
            ButtonBD btn2 = new ButtonBD() {
                public void m$action() throws Exception {
                    PolicyMap pm = _abstractMPCModel.getPolicyMap("mySecondPolicyMap", FeatureType.L3_L4_Classification);
                    if ( pm != null) {
                        _abstractMPCModel._policyMaps.remove(pm._name);
                    } else {
                        new UIDMessageDialog(UIDMessageDialog.INFORMATION, null, "Policy Map", "l3-l4 Policy Map mySecondPolicyMap does not exist in the config.");
                    }
                }
            };
            btn2._label = "Delete L3-L4 PolicyMap";
            _myGrpBD.add(btn2);

            // Builds "policyMap3" for L7 with interval 10: six inline rules, each with one match
            // condition and one load-balance action, followed by one compound rule.
            ButtonBD btn1 = new ButtonBD() {

                public void m$action() throws Exception {

                    // Construct seq
                    Integer seq = new Integer(5);

                    // Construct policyMap
                    PolicyMap pMap = new PolicyMap("policyMap3", FeatureType.L7_Server_Load_Balancing);
                    pMap._seqInterval = new Integer(10);

                    // Construct inline-rule--1
                    InlineRule inlineRule1 = new InlineRule();

                    // Construct actionGroup
                    ActionGroup actionGrp = inlineRule1.getActionGroup(ActionGroupType.LOADBALANCE, FeatureType.L7_Server_Load_Balancing);

                    //construct match condition

                    MatchCondition_L7_Server_Load_Balancing_http_cookie mc9 = new MatchCondition_L7_Server_Load_Balancing_http_cookie(seq,
                        "httpCookieName", "httpCookieValue");
                    inlineRule1._matchCondition = mc9;


                    // Construct action
                    Action_L7_Server_Load_Balancing_serverfarm action11 = new Action_L7_Server_Load_Balancing_serverfarm(
                            Action_L7_Server_Load_Balancing_serverfarmMode.serverfarm, "serverFarmName", "bkupServerFarmName", true, true);
                    actionGrp._actions.add(action11);

                    pMap._rules.add(inlineRule1);


                    // Construct inline-rule--2
                    InlineRule inlineRule2 = new InlineRule();

                    // Construct actionGroup
                    ActionGroup actionGrp2 = inlineRule2.getActionGroup(ActionGroupType.LOADBALANCE, FeatureType.L7_Server_Load_Balancing);

                    //construct match condition
                    MatchCondition_L7_Server_Load_Balancing_http_header mc10 = new MatchCondition_L7_Server_Load_Balancing_http_header(seq,
                        "httpHeaderName", "httpHeaderValue");
                    inlineRule2._matchCondition = mc10;


                    Action_L7_Server_Load_Balancing_serverfarm action12 = new Action_L7_Server_Load_Balancing_serverfarm(
                            Action_L7_Server_Load_Balancing_serverfarmMode.drop);
                    actionGrp2._actions.add(action12);

                    pMap._rules.add(inlineRule2);


                    // Construct inline-rule--3
                    InlineRule inlineRule3 = new InlineRule();

                    // Construct actionGroup
                    ActionGroup actionGrp3 = inlineRule3.getActionGroup(ActionGroupType.LOADBALANCE, FeatureType.L7_Server_Load_Balancing);

                    //construct match condition
                    MatchCondition_L7_Server_Load_Balancing_http_url mc11 = new MatchCondition_L7_Server_Load_Balancing_http_url(seq,
                            "httpUrl");
                    mc11._methodExpr = "URLExpr";
                    inlineRule3._matchCondition = mc11;

                    Action_L7_Server_Load_Balancing_serverfarm action13 = new Action_L7_Server_Load_Balancing_serverfarm(
                            Action_L7_Server_Load_Balancing_serverfarmMode.forward);
                    actionGrp3._actions.add(action13);

                    pMap._rules.add(inlineRule3);


                    // Construct inline-rule--4
                    InlineRule inlineRule4 = new InlineRule();

                    // Construct actionGroup
                    ActionGroup actionGrp4 = inlineRule4.getActionGroup(ActionGroupType.LOADBALANCE, FeatureType.L7_Server_Load_Balancing);

                    //construct match condition
                    MatchCondition_L7_Server_Load_Balancing_protocol mc12 = new MatchCondition_L7_Server_Load_Balancing_protocol(seq, "ftp",
                        "header", "subject");
                    inlineRule4._matchCondition = mc12;

                    // The DSCP action receives the Integer 56 parsed from a string.
                    Action_L7_Server_Load_Balancing_ipDscp action14 = new Action_L7_Server_Load_Balancing_ipDscp(new Integer("56"));
                    actionGrp4._actions.add(action14);

                    pMap._rules.add(inlineRule4);

                    // Construct inline-rule--5
                    InlineRule inlineRule5 = new InlineRule();

                    // Construct actionGroup
                    ActionGroup actionGrp5 = inlineRule5.getActionGroup(ActionGroupType.LOADBALANCE, FeatureType.L7_Server_Load_Balancing);

                    //construct match condition
                    MatchCondition_L7_Server_Load_Balancing_source_addr mc13 = new MatchCondition_L7_Server_Load_Balancing_source_addr(seq,
                            new IPAddress("1.2.3.4"));
                    inlineRule5._matchCondition = mc13;

                    // The sticky action takes a group name and a true flag.
                    Action_L7_Server_Load_Balancing_sticky action15 = new Action_L7_Server_Load_Balancing_sticky("stickyGroup", true);
                    actionGrp5._actions.add(action15);

                    pMap._rules.add(inlineRule5);

                    // Construct inline-rule--6
                    InlineRule inlineRule6 = new InlineRule();

                    // Construct actionGroup
                    ActionGroup actionGrp6 = inlineRule6.getActionGroup(ActionGroupType.LOADBALANCE, FeatureType.L7_Server_Load_Balancing);

                    //construct match condition
                    MatchCondition_L7_Server_Load_Balancing_ssl_cipher mc14 = new MatchCondition_L7_Server_Load_Balancing_ssl_cipher(seq,
                        "cipherName");
                    inlineRule6._matchCondition = mc14;

                    // Construct action
                    Action_L7_Server_Load_Balancing_insertHttp action16 = new Action_L7_Server_Load_Balancing_insertHttp("headerName",
                        "headerValue");
                    actionGrp6._actions.add(action16);
                    pMap._rules.add(inlineRule6);



                    // Construct compound-rule-1
                    CompoundRule cRule3 = new CompoundRule(seq, "cm1");

                    // Construct actionGroup
                    ActionGroup actionGrp7 = cRule3.getActionGroup(ActionGroupType.LOADBALANCE, FeatureType.L7_Server_Load_Balancing);

                    // Construct actions
                    Action_L7_Server_Load_Balancing_insertHttp action17 = new Action_L7_Server_Load_Balancing_insertHttp("headerName",
                        "headerValue");
                    actionGrp7._actions.add(action17);

                    pMap._rules.add(cRule3);

                    // add this policyMap to the list of policy maps.
                    _abstractMPCModel._policyMaps.put(pMap._name, pMap);
                }
            };
            btn1._label = "Create L7 PolicyMap";
            _myGrpBD.add(btn1);

            // Same pattern as the L3-L4 delete button, for "myThirdPolicyMap" under the L7 feature
            // type.
            ButtonBD btn3 = new ButtonBD() {
                public void m$action() throws Exception {
                    PolicyMap pm = _abstractMPCModel.getPolicyMap("myThirdPolicyMap", FeatureType.L7_Server_Load_Balancing);
                    if ( pm != null) {
                        _abstractMPCModel._policyMaps.remove(pm._name);
                    } else {
                        new UIDMessageDialog(UIDMessageDialog.INFORMATION, null, "Policy Map", "l7 Policy Map myThirdPolicyMap does not exist in the config.");
                    }
                }
            };
            btn3._label = "Delete L7 PolicyMap";
            _myGrpBD.add(btn3);

        }
    }

}
