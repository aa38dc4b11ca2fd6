/*
 * Builds the panel for one firewall-module link. On the left is a tree of the VLANs the firewall
 * module shares with the other module. On the right, for the chosen VLAN, are the other module's
 * interface details and the firewall's per-context interfaces. The VLAN list comes from the link
 * and is checked against the modules' common VLANs; between two FWSMs it is also checked against
 * the MSFC's VLANs. Add, Edit and Delete buttons open link dialogs or delete the VLAN from both
 * modules, the constructor's action can reduce them to Edit or Delete plus Close, and no buttons
 * appear when the peer is a virtualization-capable FWSM. The panel listens to the Services model,
 * and each change starts or restarts a one-shot 20 ms timer, so a burst of changes yields one
 * rebuild of the tree and details; destruct stops the listening.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Arrays;

import javax.swing.Timer;

public class VirtualLinkDetails extends GroupBD implements ModelChangeListener {

    /**
     * First VLAN node of the latest tree build, expanded and selected by default; it is only
     * reassigned when a build has at least one VLAN.
     */
    public TreeNodeBD _defaultTreeNode     = null;
    TreeBD    _tree          = null; 
    C6KFWSM          _fwModule;
    GroupBD          _tableTreeGroup;
    GroupBD          _treeGroup; 
    GroupBD          _detailsPanel;
    public static final int CONTEXT_COL_ID       = 0;
    ServiceModuleNode              _fwNode;
    ServiceModuleNode              _otherNode;
    TableBD                        _contextTable;
    StringColumnBD                 _contextCol;
    StringColumnBD                 _ifCol;
    StringColumnBD                 _networkCol;
    StringColumnBD                 _secLevelCol;
    ButtonBD                       _createBtn;
    ButtonBD                       _editBtn;
    ButtonBD                       _deleteBtn;
    /**
     * VLAN ids shown in the tree. init seeds it from the link, then every tree build replaces it
     * with the sorted, filtered list, or with null when the link's VLAN is no longer among them;
     * tree label i always names entry i.
     */
    int []                         _commonVLANS;
    VLANConnView                 _vlanConnView;
    /**
     * One-shot timer started by modelChange; it is created in init after createUI, so it is still
     * null while the first UI is built, which is why the Close and Delete handlers check it.
     */
    private Timer                  _timer;
    public static final int TIMER_DELAY          = 20;
    /**
     * Set by onEdit before its dialog opens so the next timer run skips rebuilding the tree and
     * keeps the user's VLAN; the timer clears it.
     */
    private boolean                _vlanSelected;
    /**
     * VLAN last clicked in the tree, -1 until then; getVLAN and the timer use it.
     */
    private int                    _selVlan      = -1;  
    /**
     * VLAN created through the Add dialog, -1 otherwise; recreateTree selects its node once and
     * resets it.
     */
    private int                    _newVlan      = -1;
    /**
     * EDIT or DELETE show only that button plus Close; any other value, such as the -1 left by the
     * second constructor, shows Add, Edit and Delete.
     */
    int                            _act          = -1;
    public static final int        EDIT          = 1;
    public static final int        DELETE        = 2;
    LinkBD                       _link; 
    DialogBD                        _dlg;
    /**
     * _skipFirstNodeConf is set when the second panel's validation throws DelSelectedException,
     * and the first panel's delete is then skipped; _skipSecondNodeConf works the other way round.
     */
    boolean                        _skipFirstNodeConf;
    boolean                        _skipSecondNodeConf;
    Services                       _services;
    /**
     * True when the last delete question was answered with YES_CLICKED; the Delete button handler
     * reads it to decide whether to close the dialog.
     */
    private boolean                _deleteDone;
    
    /**
     * Constructors
     */

    public VirtualLinkDetails(C6KFWSM fwModule, ServiceModuleNode fwNode, ServiceModuleNode otherNode, LinkBD link, DialogBD dlg, int action) {
        // Dialog form: dlg and action pick the Edit or Delete layout, and _vlanConnView stays
        // null, so onAdd passes null for it.
        _fwModule     = fwModule;
        _fwNode       = fwNode;
        _otherNode    = otherNode;
        _link         = link;
        _dlg          = dlg;
        _act          = action;
        init();
    }

    /**
     * Embedded form: _act stays -1 and _dlg stays null, so the full button row is shown and a
     * delete never closes a dialog.
     */
    public VirtualLinkDetails(C6KFWSM fwModule, ServiceModuleNode fwNode, ServiceModuleNode otherNode, LinkBD link, VLANConnView vlanConn) {
        _fwModule     = fwModule;
        _fwNode       = fwNode;
        _otherNode    = otherNode;
        _vlanConnView = vlanConn;
        _link         = link;
        init();
    }

    /**
     * This sets up the timer and also adds this class as a listener to the Service Module Model
     */

    private void init() {

        // An aggregate link supplies its common VLANs; any other link carries a single VLAN in its
        // tooltip.
        if(_link instanceof AggregateLink)
            _commonVLANS = ((AggregateLink)_link).getCommonVLANs();
        else {
            int vlanID = 0;
            try{
                String vlanText = new String("VLAN,");
                // Skips as many characters as "VLAN," has (five) and parses the rest, so a tooltip
                // of "VLAN,42" gives 42; if the rest is not a number the VLAN stays 0.
                vlanID = Integer.parseInt(_link.getToolTip().substring(vlanText.length(),_link.getToolTip().length()));
            } catch (NumberFormatException ex) {
                Log.println(ex.getMessage());
            }
            _commonVLANS = new int[1];
            _commonVLANS[0] = vlanID;
        }
        
        // createUI runs before the timer and the Services listener exist, and the tree build
        // inside it replaces the seed list made above.
        createUI();
        // Timer action: rebuild the tree unless an edit asked to keep the selection, then, if a
        // VLAN has been clicked, rebuild the details panel for it; otherwise the details are left
        // as built.
        _timer = new Timer(TIMER_DELAY, new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
              _timer.stop();
              if(!_vlanSelected)
                  recreateTree();
              else
                  _vlanSelected = false;     
              if(_selVlan != -1){
                  _detailsPanel.clear();
                  constructDetailsPanel(_selVlan);
                  _detailsPanel.refresh();
              }
              if(Descr.debugTopo)
                  Log.println("Task completed stopping timer");
            }
        });  
        // Each model change starts or restarts the timer, so changes less than 20 ms apart give
        // one run: changes at 0, 10 and 25 ms give a single run at 45 ms.
        _timer.setRepeats(false);
        // If the Services model cannot be reached the panel still works but never refreshes on
        // model changes; the error is only logged in topology debug mode.
        try {
            _services  = _fwModule.getServices();
            _services.addChangeListener(this);
        } catch (Exception ex) {
            if(Descr.debugTopo)
                Log.println(ex.getMessage());
            if(Descr.debugTopo)
                Log.printStackTrace(ex);
        }
    }


    /**
     * Must be called when the panel is discarded; otherwise the Services model still calls
     * modelChange on it.
     */
    public void destruct() {
        // unregister as change listener
        if (_services != null)
            _services.removeChangeListener(this);
    }

 

    public void createUI() {

        
        // Rebuilds the tree each time this group is displayed, so a reopened view reflects the
        // current model.
        _treeGroup        = new GroupBD() {
                                               
                                               public void g$onDisplay(){
                                                   if(Descr.debugTopo)
                                                       Log.println("Recreating tree------------------------------");
                                                   recreateTree();
                                               }
                
        };
        createTree(); 
        _tableTreeGroup   = new GroupBD();
        // Tree on the left gets 30% of the spare width, details on the right 70%.
        _tableTreeGroup.add(_treeGroup,
                            new LayoutConstraints().
                            setGridx(0).
                            setGridy(0).
                            setGridheight(1).
                            setGridwidth(1).
                            setWeighty(1.0).
                            setWeightx(0.3).
                            setAnchor(AnchorType.NORTHEAST).setFill(FillType.BOTH));
        _detailsPanel     = new GroupBD();
        // createTree has already replaced _commonVLANS with the sorted, filtered list, so this
        // shows the lowest common VLAN, if there is one.
        if(_commonVLANS != null && _commonVLANS.length > 0)
            constructDetailsPanel(_commonVLANS[0]); 
        _tableTreeGroup.add(_detailsPanel,
                          new LayoutConstraints().
                          setGridx(1).
                          setGridy(0).
                          setGridheight(1).
                          setGridwidth(1).
                          setWeighty(1.0).
                          setWeightx(0.7).
                          setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));                 

        add(_tableTreeGroup);
        // Links to a virtualization-capable FWSM are view-only: no buttons are built, so
        // _createBtn, _editBtn and _deleteBtn stay null and every enable call must check for null.
        if(isVirtual(_otherNode))
            return;
        constructButtons();
        // Inside an Edit or Delete dialog only that button and Close are shown.
        if(_act == EDIT) {
            add(showEdit(_dlg));
            return;
        }else if(_act == DELETE) {
            add(showDelete(_dlg));
            return;
        } else 
            add(constructButtonPanel());
    }
   

    /**
     * Recomputes the link's VLANs from the model, stores the sorted ids in _commonVLANS and
     * returns their tree labels. An aggregate link keeps every common VLAN that passes the context
     * check; a single link keeps only its own VLAN, and only if it is still in that list. Returns
     * null when nothing is left.
     */
    private String [] getCommonVlans() {

        int vlanID = 0;
        int commVlans []     = VLANConnInfo.getCommonVLANs(_fwModule, _otherNode.getModule());
        if(_link instanceof AggregateLink)
            _commonVLANS  = getVlansAfterContextCheck(_fwModule, _otherNode.getModule(), commVlans);
        else {
            if(Descr.debugTopo)
                Log.println("Reached normal --------->");
            int [] commonVLANS = getVlansAfterContextCheck(_fwModule, _otherNode.getModule(), commVlans);
            try{
                String vlanText = new String("VLAN,");
                vlanID = Integer.parseInt(_link.getToolTip().substring(vlanText.length(),_link.getToolTip().length()));
            } catch (NumberFormatException ex) {
                Log.println(ex.getMessage());
            }
            if(VLANConnInfo.isVlanPresent(vlanID,commonVLANS)){
                _commonVLANS = new int[1];
                _commonVLANS[0] = vlanID;
            } else
                _commonVLANS = null;
        }

        if(_commonVLANS == null){
            if(Descr.debugTopo)
                Log.println("There are no common VLANs");
            return null;
        }

        // Sorting before building labels keeps ids and labels in the same order, which
        // createTreeNodes relies on: {30, 10} becomes "VLAN 10", "VLAN 30".
        Arrays.sort(_commonVLANS);
        String retVal [] = new String[_commonVLANS.length];
        for(int count = 0; count < _commonVLANS.length; count++)
            retVal[count] = new StringBuffer().append("VLAN ").append(_commonVLANS[count]).toString();
        return retVal;
        
    }

    /**
     * Builds a new tree and adds it to _treeGroup; called once from createUI, while later rebuilds
     * reuse the tree through recreateTree.
     */
    public void createTree() {
        _tree = new TreeBD();
        _tree.setWidth("1234567890");
       
        createTreeStructure();
        _treeGroup.add(    _tree,    new LayoutConstraints().
                                     setGridx(0).
                                     setGridy(0).
                                     setGridwidth(1).
                                     setGridheight(1).
                                     setWeightx(0.15).
                                     setWeighty(1.0).
                                     setFill(FillType.BOTH).
                                     setAnchor(AnchorType.NORTHWEST));
        
    }

    /**
     * Root holds one non-selectable "VLANs" node whose children are the VLAN nodes; the first VLAN
     * is then expanded and selected.
     */
    private void createTreeStructure() {

        TreeNodeBD root = new TreeNodeBD();
        root.setAlias("Root");
        String commVlans [] = getCommonVlans();
        TreeNodeBD vlanNode = createTreeNodes("VLANs",commVlans, _fwModule.getSlotNumber());
        vlanNode.setSelectable(false);
        root.addChild(vlanNode);
        _tree.setRoot(root);
        // With an empty VLAN list _defaultTreeNode keeps its earlier value.
        _tree.expandTree(_defaultTreeNode);
        _tree.setSelectedNode(_defaultTreeNode);

    }

    /**
     * Rebuilds the tree content in place, then selects the VLAN just added through onAdd if there
     * is one, else the first VLAN.
     */
    private void recreateTree() {
        if(Descr.debugTopo)
            Log.println("Recreating Tree now ---------------->");
        _tree.clear();
        createTreeStructure();
        _tree.refresh();

        if(_newVlan != -1){
            String vlanID = new StringBuffer().append("VLAN ").append(_newVlan).toString();
            // Finds the node by its alias, which createTreeNodes sets to the same "VLAN n" text.
            TreeNodeBD vlanNode = _tree._root.getNode(vlanID);
            if(vlanNode != null)
                _tree.setSelectedNode(vlanNode);
            else if(Descr.debugTopo)
                Log.println("Got a null node from getNode------------->");
            // Reset so only the first rebuild after an add moves the selection.
            _newVlan = -1;
        } else {
            if(Descr.debugTopo)
                Log.println("Recreating Tree expandTree ---------------->");
            _tree.expandTree(_defaultTreeNode);
            _tree.setSelectedNode(_defaultTreeNode);
        } 
    } 
           
    /**
     * Returns a non-selectable group node labelled mainNode with one VLAN node per label; a null
     * label array gives an empty group.
     */
    private TreeNodeBD createTreeNodes(String mainNode, String [] subNodes, int slotNumber) { 

        TreeNodeBD node = createRootNode();
        node.setSelectable(false);
        node.setAlias(mainNode);
        node.setLabel(mainNode);
        if(subNodes == null)
            return node; 
        for(int i=0;i< subNodes.length;i++) {
            // Takes the id from _commonVLANS at the same index as the label.
            TreeNodeBD vlanNode = createVLANNode(_commonVLANS[i]);
            if(i == 0)
                _defaultTreeNode = vlanNode;
            vlanNode.setAlias(subNodes[i]);
            vlanNode.setLabel(subNodes[i]);
            node.addChild(vlanNode);
        }
        return node;
        
    }

    /**
     * Group node whose action is empty, so clicking it changes nothing.
     */
    private TreeNodeBD createRootNode() {
        
        TreeNodeBD node = new TreeNodeBD() {
            public void m$action(){
            return;
            }
        };
        node.setImage(Descr.getInstance().getResource("images/vlans_tree.gif"));
        return node;
    }

    private TreeNodeBD createVLANNode(int vlan) {
        
        // Clicking a VLAN node records it as the selected VLAN and rebuilds the details panel;
        // Edit and Delete are disabled because the new table has no selected row.
        VLANNode node = new VLANNode() {
            public void m$action(){
                if(Descr.debugTopo)
                    Log.println(new StringBuffer().append("Alias is ").append(_alias).toString());
                setDlgButtonState(false);
                _selVlan = _vlan;
                _detailsPanel.clear();
                constructDetailsPanel(_vlan);
                _detailsPanel.refresh();
            }

        };
        // Set after construction; the node's action reads it when clicked.
        node._vlan = vlan;
        node.setImage(Descr.getInstance().getResource("images/switch/tree_layer2_vlan.gif"));
        return node;
    }

    /**
     * Creates a fresh _contextTable with its handlers and fills _detailsPanel for the VLAN;
     * callers clear _detailsPanel first when rebuilding, and the returned group is _detailsPanel
     * itself.
     */
    private GroupBD constructDetailsPanel(int vlan) {

        _contextTable = new TableBD() {
            // Selecting a row enables Edit and Delete.
            public void g$onSelect() throws Exception {
                setDlgButtonState(true);
            }
            
            // Activating a row opens the edit dialog, except inside a Delete dialog, for a module
            // pair ValidationUtils does not recommend, or for a view-only virtual link.
            public void m$action() throws Exception {
                if(_act == DELETE)
                    return;
                if(!ValidationUtils.isComboRecommended(_fwNode.getModule(), _otherNode.getModule()))
                    return;
                if(isVirtual(_otherNode))
                    return;
                onEdit();
            }

            // On display, an unrecommended pair disables Add and Edit; otherwise an empty context
            // table enables Edit and Delete, which then act on the whole module. This repeats
            // populateContexts' enabling, which has no effect on the first build because the
            // buttons are created afterwards.
            public void g$onDisplay(){
                if(!ValidationUtils.isComboRecommended(_fwNode.getModule(), _otherNode.getModule())){
                    if(_createBtn != null) 
                        _createBtn.setEnabled(false);
                    if(_editBtn != null)  
                        _editBtn.setEnabled(false);
                    return;
                }
                if(_contextCol.length() == 0)
                    setDlgButtonState(true);
            }

        };

        // constructPanel fills _contextTable, so the table must be created first.
        constructPanel(vlan);
        return _detailsPanel;
    }
 


    /**
     * Adds two groups to _detailsPanel: first the peer's side of the VLAN, then the firewall
     * module's context table.
     */
    private void constructPanel(int vlan) {
        // For a virtual FWSM peer, that side is a plain table of its contexts on this VLAN, filled
        // like populateContexts but with local columns and no handlers.
        if(isVirtual(_otherNode)) {
            C6KFWSM fwModule        = (C6KFWSM)_otherNode.getModule();
            GroupBD tablePanel     = new GroupBD();
            tablePanel.setLabel(new StringBuffer().append(fwModule.getSvcType().getDescr()).append(": ").append("Slot").append(" ").append(fwModule.getSlotNumber()).toString());
            TableBD contextTable   = new TableBD();
            StringColumnBD contextCol      = new StringColumnBD();
            contextCol.setLabel("Context");
            StringColumnBD ifCol           = new StringColumnBD();
            ifCol.setLabel("Interface");
            StringColumnBD networkCol      = new StringColumnBD();
            networkCol.setLabel("IP Address/Mask");
            StringColumnBD secLevelCol     = new StringColumnBD();
            secLevelCol.setLabel("Security Level");
            contextTable.add(contextCol);
            contextTable.add(ifCol);
            // The IP column is shown only when the module allows IP addresses on interfaces;
            // values are appended to it either way.
            if(fwModule.isIPAddressAllowedOnInt())
                contextTable.add(networkCol);
            contextTable.add(secLevelCol);
            FwContext contextList [] = fwModule.getAllocatedContexts(vlan);
            if(contextList != null) {
                FwInterface fwInt = null;
                for(int count = 0; count < contextList.length; count++) {
                    // Admin context names get an "(Admin)" suffix, e.g. "ctx1(Admin)"; onEdit and
                    // onDelete strip it again.
                    if(contextList[count].isAdmin())
                        contextCol.appVal(new StringBuffer().append(contextList[count].getName()).append("(").append("Admin").append(")").toString());
                    else
                        contextCol.appVal(contextList[count].getName());
                    if(contextList[count] != null && !(contextList[count].isFullyPopulated()))
                        contextList[count].forcePopulation(); // populate context if not fully populated
                    // A context with no interface on this VLAN gets a row of blank cells.
                    fwInt = contextList[count].getFwInterface(vlan); 
                    if(fwInt == null) {
                        ifCol.appVal("");
                        networkCol.appVal("");
                        secLevelCol.appVal("");
                    } else { 
                        ifCol.appVal(fwInt.getName());
                        StringBuffer network = new StringBuffer(); 
                        network.append(fwInt.getIPAddress());
                        network.append("/"); 
                        network.append(fwInt.getintIPMask());
                        networkCol.appVal(network.toString());
                        secLevelCol.appVal(Integer.toString(fwInt.getSecLevel()));
                    }      
                }
            } 
            tablePanel.add(contextTable);
            _detailsPanel.add(tablePanel);
        } else {
            // Any other peer shows its own horizontal config panel, filled for this VLAN.
            ModuleConfigPanel hPanel = _otherNode.getHorizDetailsPanel();
            hPanel.populateUI(vlan);
            // For a CSM peer the alias IP address and plain gateway fields are hidden in this
            // view.
            if(hPanel instanceof CSMIfPanel) {
                CSMIfPanel csmPanel = (CSMIfPanel)hPanel;
                if(csmPanel._aliasIpAddress != null)
                    csmPanel._aliasIpAddress.setVisible(false);
                if(csmPanel._plainGateway != null)
                    csmPanel._plainGateway.setVisible(false);
            }  
            _detailsPanel.add(hPanel);
        }
        GroupBD vfwPanel = constructTableGroup(_fwModule, vlan);
        _detailsPanel.add(vfwPanel);
    } 

    /**
     * Wraps _contextTable in a group titled "<service description>: Slot <n>", e.g. "...: Slot 4"
     * for slot 4; constructTable fills the table first.
     */
    private GroupBD constructTableGroup(C6KFWSM fwModule, int vlan) {
        GroupBD tablePanel     = new GroupBD();
        tablePanel.setLabel(new StringBuffer().append(fwModule.getSvcType().getDescr()).append(": ").append("Slot").append(" ").append(fwModule.getSlotNumber()).toString());
        constructTable(vlan);
        tablePanel.add(_contextTable);
        return tablePanel;
    }

 
    /**
     * True only when the node's module is an FWSM that supports virtualization; a null node, any
     * other service type, or an FWSM without virtualization gives false.
     */
    public static boolean isVirtual(ServiceModuleNode otherNode){

        if(otherNode == null)
            return false;

        Blade blade    = otherNode.getModule();
        if(blade.getSvcType() == ServiceType.FWSM) {
            C6KFWSM firewall = (C6KFWSM)blade;
            if(firewall.isVirtualizationSupported())
                return true;
        }
        return false;
    }


    /**
     * Adds fresh columns to _contextTable each call, so refreshData must clear the table before
     * calling it again.
     */
    private void constructTable(int vlan) {

        _contextCol      = new StringColumnBD();
        _contextCol.setLabel("Context");
        _ifCol           = new StringColumnBD();
        _ifCol.setLabel("Interface");
        _networkCol      = new StringColumnBD();
        _networkCol.setLabel("IP Address/Mask");
        _secLevelCol     = new StringColumnBD();
        _secLevelCol.setLabel("Security Level");
        _contextTable.add(_contextCol);
        _contextTable.add(_ifCol);
        if(_fwModule.isIPAddressAllowedOnInt())
            _contextTable.add(_networkCol);
        _contextTable.add(_secLevelCol);
        populateContexts(vlan);
    } 

 
    /**
     * Appends one row per context allocated to the VLAN on the firewall module: context name,
     * interface name, address "/" mask, and security level.
     */
    public void populateContexts(int vlan) {

        FwContext contextList [] = _fwModule.getAllocatedContexts(vlan);
        // With no contexts for this VLAN, Edit and Delete are enabled so they act on the whole
        // module through an FwNode, as onEdit and onDelete do when no row is selected.
        if(contextList == null) {
            setDlgButtonState(true);
            return;
        }
        FwInterface fwInt = null;
        for(int count = 0; count < contextList.length; count++) {
            if(contextList[count].isAdmin())
                _contextCol.appVal(new StringBuffer().append(contextList[count].getName()).append("(").append("Admin").append(")").toString());
            else
                _contextCol.appVal(contextList[count].getName());
            if(contextList[count] != null && !(contextList[count].isFullyPopulated()))
                contextList[count].forcePopulation(); // populate context if not fully populated
            fwInt = contextList[count].getFwInterface(vlan); 
            if(Descr.debugTopo)
                Log.println(new StringBuffer().append("FwInterface is ").append(fwInt).append(" for context ").append(contextList[count].getName()).toString());
            // Contexts without an interface on the VLAN still get a row, with blank cells, so
            // every column keeps one value per row.
            if(fwInt == null) {
                _ifCol.appVal("");
                _networkCol.appVal("");
                _secLevelCol.appVal("");
            } else {
                _ifCol.appVal(fwInt.getName());
                StringBuffer network = new StringBuffer();
                network.append(fwInt.getIPAddress());
                network.append("/");
                network.append(fwInt.getintIPMask());
                _networkCol.appVal(network.toString());
                _secLevelCol.appVal(Integer.toString(fwInt.getSecLevel()));
            }
        }
        // An empty context array ends up enabling the buttons just like a null one.
        if(_contextCol.length() == 0)
            setDlgButtonState(true);
    }
 

    /**
     * VLAN the buttons act on: the only common VLAN, else the one clicked in the tree, else the
     * first. With {10, 20} it is 10 until VLAN 20 is clicked; -1 when the link has no common VLAN.
     */
    public int getVLAN() {
        if(_commonVLANS != null){
            if(_commonVLANS.length == 1)
                return _commonVLANS[0];
            else if(_selVlan == -1)
                return _commonVLANS[0];
            else
                return _selVlan;
        }
        if(Descr.debugTopo)
            Log.println("Error:This points to error in logic.");
        return -1;
    }
 
 
    /**
     * Creates buttons to be displayed in group below table
     */
    private void constructButtons() {
        // Add and Edit let their exceptions, such as the missing admin context error, leave
        // m$action.
        _createBtn      =  new StdGroupButtonBD(ButtonType.ADD) {
            public void m$action() throws Exception {
                onAdd();
            }
        };
        _editBtn        =  new StdGroupButtonBD(ButtonType.EDIT) {
            public void m$action() throws Exception {
                onEdit();
            }
        };
        // Delete handles its own errors: a NullException ends silently, and any other exception is
        // shown in an error dialog.
        _deleteBtn      =  new StdGroupButtonBD(ButtonType.DELETE) {
            public void m$action(){
                try {
                    onDelete();
                    // After a confirmed delete of a link's only VLAN inside a dialog, the timer is
                    // stopped and the dialog closed.
                    if(_deleteDone && _commonVLANS != null && _commonVLANS.length == 1 &&_dlg != null) {
                        if(_timer != null)
                            _timer.stop();
                        _dlg.close();
                    }    
                } catch (NullException nex) {
                    return;
                } catch (Exception ex) {
                    if(Descr.debugTopo)
                        Log.printStackTrace(ex);
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                                     getEngineIf().getMainFrame(), 
                                                     "Delete VLAN Connection",
                                                      ex.getMessage());
                }
            }
        };
    }
 

    /**
     * Add, Edit and Delete in one row. For a module pair ValidationUtils does not recommend, Add
     * and Edit are disabled and Delete keeps its state; otherwise Edit and Delete start disabled
     * until a row is selected.
     */
    private GroupBD constructButtonPanel() {
        ButtonGroupBD buttonPanel  = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD []bList           = new ButtonBD[3];
        bList[0]                   = _createBtn;
        bList[1]                   = _editBtn;
        bList[2]                   = _deleteBtn;
        buttonPanel.add(bList);
        if(!ValidationUtils.isComboRecommended(_fwNode.getModule(), _otherNode.getModule())){
            if(_createBtn != null) 
                _createBtn.setEnabled(false);
            if(_editBtn != null)  
                _editBtn.setEnabled(false);
        }else
            setDlgButtonState(false);
        return buttonPanel;
    }
 
 
    /**
     * Edit plus Close; Close stops the timer first so no pending rebuild runs once the dialog is
     * closed.
     */
    private GroupBD showEdit(DialogBD dlg) {
        ButtonGroupBD buttonPanel = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD []bList          = new ButtonBD[2];
        bList[0]                  = _editBtn;
        bList[1]                  = new StdButtonBD(ButtonType.CLOSE) {
            public void m$action() {
                if(_timer != null)
                    _timer.stop();
                dlg.close();
            }
        };
        buttonPanel.add(bList);
        return(buttonPanel);
    }
 
    /**
     * Same layout as showEdit, with Delete in place of Edit.
     */
    private GroupBD showDelete(DialogBD dlg) {
        ButtonGroupBD buttonPanel = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD []bList = new ButtonBD[2];
        bList[0] = _deleteBtn;
        bList[1] = new StdButtonBD(ButtonType.CLOSE) {
            public void m$action() {
                if(_timer != null)
                    _timer.stop();
                dlg.close();
            }
        };
        buttonPanel.add(bList);
        return(buttonPanel);
    }

    /**
     * Add and Edit need an admin context on the firewall module; without one a DiceException
     * naming the firewall node is thrown before any dialog opens.
     */
    private void checkForAdminContext() throws DiceException {

        if (_fwModule.getAdminContext() == null) {
            Object[] errArgs;
            errArgs    =    new Object[]{ _fwNode.getName() };
            String errMessage  = MessageFormat.format("Cannot find admin context on {0}. Please go to Services > Firewall to create contexts.",errArgs);
            throw new DiceException(errMessage);
        }
    }

    /**
     * Opens the link creation dialog for the firewall module as a whole; its result is read right
     * after open returns.
     */
    private void onAdd() throws DiceException {

        checkForAdminContext();
        FwNode fwNode                = new FwNode(_fwModule.getSlotNumber(), _fwModule.getServices()._device);
        LinkCreationDlg linkCreateDlg = new LinkCreationDlg(_fwModule.getServices()._device, fwNode, _otherNode, _vlanConnView);
        linkCreateDlg.open();
        FwIfPanel fwPanel = (FwIfPanel)linkCreateDlg.getFirstNodePanel();
        // Action 0 stores the new VLAN for the next tree rebuild to select, and selects the chosen
        // context's row in the current table.
        if(linkCreateDlg.getAction() == 0) {
            _newVlan    = linkCreateDlg.getVLAN();
            _contextTable.setSelectedRow(_contextCol,fwPanel.getSelectedContext());
        }
    }
 
 
    /**
     * Edits the link on the VLAN from getVLAN, for the selected context or, when no row is
     * selected, for the whole firewall module.
     */
    private void onEdit() throws DiceException {
        checkForAdminContext();
        int    selRow;
        String context;
        selRow           = _contextTable.getSelectedRow();
        context          = (String)_contextTable.getValueAt(selRow, CONTEXT_COL_ID);
        // Strips the "(Admin)" suffix: "ctx1(Admin)" becomes "ctx1".
        if (context != null && context.indexOf("(") != -1)
            context      = context.substring(0, context.indexOf("("));
        ServiceModuleNode node = null;
        if(selRow == -1)
            node = new FwNode(_fwModule.getSlotNumber(), _fwModule.getServices()._device);
        else
            node = new FwContextNode(_fwModule.getSlotNumber(), _fwModule.getServices()._device, context);
        int vlanID             = getVLAN();
        LinkEditDlg linkEditDlg = new LinkEditDlg(_fwModule.getServices()._device, node, _otherNode, vlanID,true,1,2);
        FwIfPanel fwPanel      = (FwIfPanel)linkEditDlg.getFirstNodePanel();
        if(selRow != -1) {
            FwContext dmContext = _fwModule.getFwContext(context);                                                                              
            fwPanel.fwContextReadOnly(true); // provide read-only for context selection
            fwPanel.setFwContext(dmContext.cloneContext()); // pass a cloned context to the panel
        }
        // Set before open so the model change caused by the edit refreshes only the details and
        // keeps the tree selection.
        _vlanSelected = true;
        linkEditDlg.open();
        // On action 0 the table is rebuilt and the edited context reselected; otherwise the flag
        // is cleared so the next model change rebuilds the tree as usual.
        if(linkEditDlg.getAction() == 0) {
            refreshData(vlanID);
            _contextTable.setSelectedRow(_contextCol,fwPanel.getSelectedContext());
        } else
            _vlanSelected = false;
    }


    /**
     * Deletes the VLAN connection on the VLAN from getVLAN, between the selected context (or the
     * whole firewall module when no row is selected) and the peer.
     */
    private void onDelete() throws Exception {

        int     vlanID           = getVLAN();
        int     selRow           = _contextTable.getSelectedRow();
        ServiceModuleNode node                 = null;
        String  context          = (String)_contextTable.getValueAt(selRow, CONTEXT_COL_ID);
        if (context != null && context.indexOf("(") != -1)
            context              = context.substring(0, context.indexOf("("));
        if(selRow == -1)
            node = new FwNode(_fwModule.getSlotNumber(), _fwModule.getServices()._device);
        else
            node = new FwContextNode(_fwModule.getSlotNumber(), _fwModule.getServices()._device, context);
        Object              []args;
        args                     = new Object [] { new Integer (vlanID) };
        // The question reads like "Are you sure you want to delete VLAN 10 between Context ctx1 on
        // <firewall> and <peer>?".
        String errMessage         = MessageFormat.format("Are you sure you want to delete VLAN {0} between",args);
        StringBuffer warnMessage         = new StringBuffer(errMessage);
        warnMessage.append(new StringBuffer().append(" Context ").append(context).append(" ").append("on").append(" ").append(_fwNode.getName()).append(" ").append(" and ").append(_otherNode.getName()).append("?").toString());
        int result;
        // Between two context nodes no question is asked and the answer is 0, so _deleteDone is
        // then true only if YES_CLICKED equals 0.
        if(node instanceof FwContextNode && (_otherNode instanceof FwContextNode))
            result = 0;    
        else
            result = UIDMessageDialog.showErrorDialog( UIDMessageDialog.QUESTION,
                                                   getEngineIf().getMainFrame(),
                                                   "Delete VLAN Connection Warning",
                                                   warnMessage.toString());
        _deleteDone = result == UIDMessageDialog.YES_CLICKED;
        if(result == UIDMessageDialog.YES_CLICKED){
            _skipFirstNodeConf = false;
            _skipSecondNodeConf = false;
            ModuleConfigPanel firstPanel = node.getConfigPanel();
            ModuleConfigPanel secondPanel = _otherNode.getConfigPanel();
            firstPanel.setAction(ModuleConfigPanel.DELETE);
            secondPanel.setAction(ModuleConfigPanel.DELETE);
            // Unless both sides are contexts, the first panel validates first; a
            // DelSelectedException there marks it for unallocation and skips the peer panel's
            // delete.
            if(!(node instanceof FwContextNode) || !(_otherNode instanceof FwContextNode)) {
                try {
                    firstPanel.validateConfig(vlanID);
                } 
                catch (DelSelectedException ex) {
                    _skipSecondNodeConf = true;
                    FwIfPanel fwPanel = (FwIfPanel)firstPanel;
                    fwPanel._unAllocateFlag = true;
                }
            }
            // Runs for every confirmed delete, between the two validations.
            VLANLink.handleMultipleContextDeletion(node, _otherNode, firstPanel, secondPanel, vlanID, getEngineIf().getMainFrame());
            try{
                // A DelSelectedException from the peer panel marks it for unallocation and skips
                // the first panel's delete.
                secondPanel.validateConfig(vlanID);
            } catch (DelSelectedException ex) {
                _skipFirstNodeConf = true;
                FwIfPanel fwPanel = (FwIfPanel)secondPanel;
                fwPanel._unAllocateFlag = true;
            }
            if(Descr.debugTopo)
                Log.println(new StringBuffer().append("Flag values are ----->").append(_skipFirstNodeConf).append(" ").append(_skipSecondNodeConf).toString());
            // These flags are reset at the start of each confirmed delete, so they apply only to
            // this delete.
            if(_skipFirstNodeConf != true)
                firstPanel.delete(vlanID);
            if(_skipSecondNodeConf != true)
                secondPanel.delete(vlanID);
            // With no row selected there is no table row to remove.
            if(selRow == -1)
                return;
            int    selectedRow;
            int    maxRow;
            selectedRow      = _contextTable.getSelectedRow();
            _contextTable.removeRow(selectedRow);
            // maxRow below 0 means fewer than two rows remain: 2 rows before the delete leave 1,
            // maxRow -1, and Edit and Delete are disabled; 3 rows leave 2, maxRow 0, and they stay
            // enabled.
            maxRow = _contextTable.getRowCount()-2;
            if (maxRow < 0)
                setDlgButtonState(false);
            else
                setDlgButtonState(true);
        }
    }
 
    /**
     * Rebuilds only the VLAN tree.
     */
    private void refreshData() {
       recreateTree();
    }

    /**
     * This method refreshes the context table.
     */
    private void refreshData(int vlan) {
        // Clearing first matters because constructTable adds new columns; Edit and Delete are
        // disabled afterwards until a row is selected again.
        _contextTable.clear();
        constructTable(vlan);
        _contextTable.refresh();
        setDlgButtonState(false);
    }


    /**
     * Enables or disables Edit and Delete together, leaving Add alone; the null checks cover
     * view-only links and the first build, when the buttons do not yet exist.
     */
    private void setDlgButtonState(boolean enableFlag){
        if(_editBtn != null)
            _editBtn.setEnabled(enableFlag);
        if(_deleteBtn != null)
            _deleteBtn.setEnabled(enableFlag);
    }

    /**
     * Called for each change in the Services model; it does no rebuilding itself, only starts the
     * timer or pushes a running one back by another 20 ms.
     */
    public void modelChange(ModelController mc) {
        if(Descr.debugTopo)
            Log.println("modelStateChange is called");

        if(Descr.debugTopo)
            Log.println("modelStateChange is called");
        if(_timer != null) {
            if(_timer.isRunning()){
                if(Descr.debugTopo)
                    Log.println("Timer is running resetting ----------------->");
                _timer.restart();
            }
            else {
                if(Descr.debugTopo)
                    Log.println("Timer is not running starting ----------------->");
                _timer.start();
            }
        }

    }

    /**
     * This method checks whether the VLAN is assigned at the MSFC module.
     */
    private boolean doesSatisfyContextCheck(int vlan){
        
        // Expects at least one MSFC blade in the Services model.
        Blade []msfcModules = _fwModule.getServices().getSvcBlades(ServiceType.MSFC);
        // uses the first MSFC module
        C6KMSFC msfcModule = (C6KMSFC)msfcModules[0];
        if(VLANConnInfo.isVlanPresent(vlan,msfcModule.getAssignedVlans()))
            return true;
        else
            return false;
    }

     /**
     * This method returns common VLANs after context check.
     */
    private int [] getVlansAfterContextCheck(Blade firstModule, Blade secondModule, int [] commonVLANs){

        // Only an FWSM-to-FWSM pair is filtered, keeping the VLANs the MSFC does not have: common
        // {10, 20, 30} with 20 on the MSFC gives {10, 30}. Any other pair gets commonVLANs back
        // unchanged, null included.
        if(firstModule.getSvcType() == ServiceType.FWSM &&  secondModule.getSvcType() == ServiceType.FWSM){
            IntSet set1 = new IntSet();
            int count = 0;
            // if no common VLANs return an empty array
            if(commonVLANs == null)
                return set1.toArray();
            while(count < commonVLANs.length){
                if(!doesSatisfyContextCheck(commonVLANs[count]))
                    set1.add(commonVLANs[count]);
                count++;
            } 
        return set1.toArray();
        }

        return commonVLANs;
    }
}
