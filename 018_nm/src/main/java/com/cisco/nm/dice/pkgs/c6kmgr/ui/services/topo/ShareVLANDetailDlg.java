/*
 * Dialog that lists the VLANs a firewall context shares in a tree on the left and, on the right, a
 * table of every context allocated the chosen VLAN, with its interface, optional IP address and
 * mask, and security level. Clicking a VLAN node clears the details panel and rebuilds it for that
 * VLAN. The Delete button unallocates the VLAN from the selected contexts. The dialog listens to
 * the module's services, and every model change starts or restarts a one-shot Swing timer, so a
 * burst of changes rebuilds the panel once, for the VLAN given by getVLAN. Displaying the tree
 * group rebuilds the tree, and destruct removes the listener.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

class ShareVLANDetailDlg extends DialogBD implements ModelChangeListener {

    GroupBD _tableTreeGroup;

    GroupBD _treeGroup;

    GroupBD _detailsPanel;

    /**
     * -1 means no VLAN node has been clicked yet; getVLAN then falls back to the first shared
     * VLAN.
     */
    private int _selVlan = -1;

    /**
     * Becomes true when one delete covers every table row, which makes the Delete action close the
     * dialog.
     */
    private boolean _selAllContext;

    /**
     * First VLAN node of the latest tree build; it is expanded and selected after each build so
     * the tree matches the details panel, which starts on the first VLAN.
     */
    TreeNodeBD _defaultTreeNode = null;

    C6KFWSM _fwModule;

    int[] _sharedVlans;

    TableBD _contextTable;

    TreeBD _tree = null;

    private Timer _timer;

    /**
     * Delay in milliseconds, as javax.swing.Timer takes it, between the last model change and the
     * rebuild.
     */
    public static final int TIMER_DELAY = 20;

    StringColumnBD _contextCol;

    StringColumnBD _ifCol;

    StringColumnBD _networkCol;

    StringColumnBD _secLevelCol;

    ButtonBD _deleteBtn;

    ButtonBD _closeBtn;

    ButtonBD _helpBtn;

    Services _services;

    /**
     * Index of the context-name column, which constructTable always adds first; onDelete reads
     * names from it.
     */
    public static final int CONTEXT_COL_ID = 0;

    FwContext _contextInfo;

    /**
     * A failure to register with the services is only logged, and the dialog is still built.
     * sharedVlans must hold at least one VLAN, because constructUI reads its first element.
     */
    ShareVLANDetailDlg(FwContext contextInfo, C6KFWSM fwModule, int[] sharedVlans) {
        try {
            _services = fwModule.getServices();
            _services.addChangeListener(this);
        } catch (Exception ex) {
            Log.printStackTrace(ex);
        }
        _contextInfo = contextInfo;
        _title = "Shared VLANs";
        _fwModule = fwModule;
        _sharedVlans = sharedVlans;
        constructUI();
    }

    /**
      * Method to construct the UI
      */
    public void constructUI() {
        _treeGroup = new GroupBD() {

            // Each time the tree group is displayed, the tree is rebuilt, which also resets the
            // selection to the first VLAN.
            public void g$onDisplay() {
                if (Descr.debugTopo) Log.println("Recreating tree---------------------------- ---");
                ShareVLANDetailDlg.this.recreateTree();
            }
        };
        createTree();
        _tableTreeGroup = new GroupBD();
        _tableTreeGroup.add(_treeGroup, new LayoutConstraints().setGridx(0).setGridy(0).setGridheight(1).setGridwidth(1).setWeighty(1.0).setWeightx(0.25).setAnchor(AnchorType.NORTHEAST).setFill(FillType.BOTH));
        _detailsPanel = new GroupBD();
        // The panel first shows the first shared VLAN, which matches the node createTreeStructure
        // selects by default.
        constructDetailsPanel(_sharedVlans[0]);
        _tableTreeGroup.add(_detailsPanel, new LayoutConstraints().setGridx(1).setGridy(0).setGridheight(1).setGridwidth(1).setWeighty(1.0).setWeightx(0.75).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        add(_tableTreeGroup);
        constructButtons();
        add(constructButtonPanel());
        _timer = new Timer(TIMER_DELAY, new ActionListener() {

            // Stops itself and then rebuilds for getVLAN, which is the clicked VLAN or else the
            // first shared one.
            public void actionPerformed(ActionEvent evt) {
                ShareVLANDetailDlg.this._timer.stop();
                ShareVLANDetailDlg.this._detailsPanel.clear();
                ShareVLANDetailDlg.this.constructDetailsPanel(ShareVLANDetailDlg.this.getVLAN());
                ShareVLANDetailDlg.this._detailsPanel.refresh();
            }
        });
        // One shot: each start or restart gives at most one rebuild.
        _timer.setRepeats(false);
        setSize(550, 300);
    }

    public void createTree() {
        _tree = new TreeBD();
        _tree.setWidth("1234567890");
        createTreeStructure();
        _treeGroup.add(_tree, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(0.15).setWeighty(1.0).setFill(FillType.BOTH).setAnchor(AnchorType.NORTHWEST));
    }

    private void createTreeStructure() {
        TreeNodeBD root = new TreeNodeBD();
        root.setAlias("Root");
        String[] commVlans = getCommonVlans();
        // getCommonVlans returns one label per shared VLAN in the same order, which
        // createTreeNodes relies on when it pairs label i with _sharedVlans[i].
        TreeNodeBD vlanNode = createTreeNodes(new StringBuffer().append("Shared VLANs on context ").append(_contextInfo.getName()).toString(), commVlans);
        vlanNode.setSelectable(false);
        root.addChild(vlanNode);
        _tree.setRoot(root);
        _tree.expandTree(_defaultTreeNode);
        _tree.setSelectedNode(_defaultTreeNode);
    }

    private String[] getCommonVlans() {
        String[] retVal = new String[_sharedVlans.length];
        for (int count = 0; count < _sharedVlans.length; count++) {
            retVal[count] = new StringBuffer().append("VLAN ").append(_sharedVlans[count]).toString();
        }
        return retVal;
    }

    /**
     * Labels and VLAN numbers are matched by index, so subNodes must not be longer than
     * _sharedVlans. A null subNodes gives a header with no children and leaves _defaultTreeNode
     * unchanged.
     */
    private TreeNodeBD createTreeNodes(String mainNode, String[] subNodes) {
        TreeNodeBD node = createRootNode();
        node.setSelectable(false);
        node.setAlias(mainNode);
        node.setLabel(mainNode);
        if (subNodes == null) {
            return node;
        }
        for (int i = 0; i < subNodes.length; i++) {
            TreeNodeBD vlanNode = createVLANNode(_sharedVlans[i]);
            if (i == 0) {
                _defaultTreeNode = vlanNode;
            }
            vlanNode.setAlias(subNodes[i]);
            vlanNode.setLabel(subNodes[i]);
            node.addChild(vlanNode);
        }
        return node;
    }

    private TreeNodeBD createRootNode() {
        TreeNodeBD node = new TreeNodeBD() {

            // Empty action, so clicking the header node changes nothing.
            public void m$action() {
            }
        };
        node.setImage(Descr.getInstance().getResource("images/vlans_tree.gif"));
        return node;
    }

    private TreeNodeBD createVLANNode(int vlan) {
        VLANNode node = new VLANNode() {

            public void m$action() {
                // Stores the clicked VLAN so that later timer rebuilds keep showing it instead of
                // the first one.
                ShareVLANDetailDlg.this._selVlan = _vlan;
                ShareVLANDetailDlg.this._detailsPanel.clear();
                ShareVLANDetailDlg.this.constructDetailsPanel(_vlan);
                ShareVLANDetailDlg.this._detailsPanel.refresh();
            }
        };
        node._vlan = vlan;
        node.setImage(Descr.getInstance().getResource("images/switch/tree_layer2_vlan.gif"));
        return node;
    }

    /**
     * A new table is created on each call and added to _detailsPanel without clearing it, so
     * callers clear the panel first. The table enables Delete as soon as rows are selected.
     */
    private GroupBD constructDetailsPanel(int vlan) {
        _contextTable = new TableBD() {

            public void g$onSelect() throws Exception {
                ShareVLANDetailDlg.this._deleteBtn.setEnabled(true);
            }
        };
        // Multi-interval selection lets a single Delete remove the VLAN from several contexts.
        _contextTable._selectionMode = SelectionMode.MULTI_INTERVAL;
        GroupBD vfwPanel = constructTableGroup(_fwModule, vlan);
        _detailsPanel.add(vfwPanel);
        return _detailsPanel;
    }

    private GroupBD constructTableGroup(C6KFWSM fwModule, int vlan) {
        GroupBD tablePanel = new GroupBD();
        tablePanel.setLabel(new StringBuffer().append("Contexts having shared VLAN  ").append(Integer.toString(vlan)).toString());
        constructTable(vlan);
        tablePanel.add(_contextTable);
        return tablePanel;
    }

    private void constructTable(int vlan) {
        _contextCol = new StringColumnBD();
        _contextCol.setLabel("Context");
        _ifCol = new StringColumnBD();
        _ifCol.setLabel("Interface");
        _secLevelCol = new StringColumnBD();
        _secLevelCol.setLabel("Security Level");
        _contextTable.add(_contextCol);
        _contextTable.add(_ifCol);
        _networkCol = null;
        // The IP column exists if this dialog's context, or any context allocated the VLAN, allows
        // addresses on interfaces. Otherwise _networkCol stays null and populateContexts skips it.
        if (_contextInfo.isIPAddressAllowedOnInt() || isIPAddressAllowedOnAny(vlan)) {
            _networkCol = new StringColumnBD();
            _networkCol.setLabel("IP Address/Mask");
            _contextTable.add(_networkCol);
        }
        _contextTable.add(_secLevelCol);
        populateContexts(vlan);
    }

    /**
     * Contexts that are not fully populated are populated before their flag is read; null entries
     * are skipped; a null list gives false.
     */
    private boolean isIPAddressAllowedOnAny(int vlan) {
        FwContext[] contextList = _fwModule.getAllocatedContexts(vlan);
        if (contextList == null) return false;
        for (int count = 0; count < contextList.length; count++) {
            if (contextList[count] == null) continue;
            if (!contextList[count].isFullyPopulated()) contextList[count].forcePopulation();
            if (contextList[count].isIPAddressAllowedOnInt()) return true;
        }
        return false;
    }

    /**
     * Adds one value to every present column for each context, so the columns stay the same length
     * and rows stay aligned. The admin context is shown as, for example, "ctx1(Admin)", and
     * onDelete removes that suffix again.
     */
    public void populateContexts(int vlan) {
        FwContext[] contextList = _fwModule.getAllocatedContexts(vlan);
        if (contextList == null) return;
        FwInterface fwInt = null;
        for (int count = 0; count < contextList.length; count++) {
            if (contextList[count].isAdmin()) _contextCol.appVal(new StringBuffer().append(contextList[count].getName()).append("(").append("Admin").append(")").toString()); else _contextCol.appVal(contextList[count].getName());
            if (contextList[count] != null && !contextList[count].isFullyPopulated()) {
                contextList[count].forcePopulation();
            }
            fwInt = contextList[count].getFwInterface(vlan);
            if (Descr.debugTopo) Log.println(new StringBuffer().append("FwInterface is ").append(fwInt).append(" for context ").append(contextList[count].getName()).toString());
            if (fwInt == null) {
                // Blank cells keep the row aligned when the context has no interface on this VLAN.
                _ifCol.appVal("");
                if (_networkCol != null) _networkCol.appVal("");
                _secLevelCol.appVal("");
            } else {
                _ifCol.appVal(fwInt.getName());
                // When this context allows addresses, the column exists because constructTable's
                // isIPAddressAllowedOnAny saw the same context. The cell reads address/mask.
                if (contextList[count].isIPAddressAllowedOnInt()) {
                    StringBuffer network = new StringBuffer();
                    network.append(fwInt.getIPAddress());
                    network.append("/");
                    network.append(fwInt.getintIPMask());
                    _networkCol.appVal(network.toString());
                } else if (_networkCol != null) {
                    _networkCol.appVal("");
                }
                _secLevelCol.appVal(Integer.toString(fwInt.getSecLevel()));
            }
        }
    }

    /**
     * The old nodes are cleared before rebuilding, and selection is reapplied after refresh so the
     * default VLAN node ends up selected.
     */
    private void recreateTree() {
        if (Descr.debugTopo) Log.println("Recreating Tree now ---------------->");
        _tree.clear();
        createTreeStructure();
        _tree.refresh();
        _tree.expandTree(_defaultTreeNode);
        _tree.setSelectedNode(_defaultTreeNode);
    }

    private void constructButtons() {
        _deleteBtn = new StdGroupButtonBD(ButtonType.DELETE) {

            public void m$action() {
                try {
                    ShareVLANDetailDlg.this.onDelete();
                    // When every context lost the VLAN, the timer is stopped before closing so
                    // that no pending rebuild runs on the closed dialog.
                    if (ShareVLANDetailDlg.this._selAllContext) {
                        if (ShareVLANDetailDlg.this._timer != null) ShareVLANDetailDlg.this._timer.stop();
                        ShareVLANDetailDlg.this.close();
                    }
                } catch (NullException nex) {
                } catch (Exception ex) {
                    Log.printStackTrace(ex);
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Delete VLAN Connection", ex.getMessage());
                }
            }
        };
        _closeBtn = new StdButtonBD(ButtonType.CLOSE) {

            public void m$action() {
                if (ShareVLANDetailDlg.this._timer != null) ShareVLANDetailDlg.this._timer.stop();
                ShareVLANDetailDlg.this.close();
            }
        };
        _helpBtn = new StdButtonBD(ButtonType.HELP);
        _helpBtn.setHelpTag("shared_vlan_config");
        _deleteBtn.setEnabled(false);
    }

    private GroupBD constructButtonPanel() {
        ButtonGroupBD buttonPanel = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD[] buttonList = new ButtonBD[3];
        buttonList[0] = _deleteBtn;
        buttonList[1] = _closeBtn;
        buttonList[2] = _helpBtn;
        buttonPanel.add(buttonList);
        return buttonPanel;
    }

    /**
     * One VLAN gives that VLAN. Several give the clicked one, or the first if none was clicked:
     * with {10, 20} it returns 10 until node 20 is clicked, then 20. A null array gives -1.
     */
    public int getVLAN() {
        if (_sharedVlans != null) {
            if (_sharedVlans.length == 1) {
                return _sharedVlans[0];
            } else if (_selVlan == -1) {
                return _sharedVlans[0];
            } else return _selVlan;
        }
        if (Descr.debugTopo) Log.println("Error:This points to error in logic.");
        return -1;
    }

    /**
     * Nothing changes unless the user answers yes. Each selected row's context name is mapped back
     * to its context, and the current VLAN is unallocated from it. Names with no matching context
     * are skipped.
     */
    private void onDelete() throws Exception {
        StringBuffer message = new StringBuffer("Delete configuration and unallocate vlan on selected Firewall contexts?");
        int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), "Delete Context Configuration", message.toString());
        if (returnVal == UIDMessageDialog.YES_CLICKED) {
            int[] selRows = _contextTable.getSelectedRows();
            if (selRows == null || selRows.length == 0) return;
            // Selecting every row marks the dialog for closing after the delete.
            if (selRows.length == _contextTable.getRowCount()) _selAllContext = true;
            int vlanID = getVLAN();
            String[] contexts = new String[selRows.length];
            for (int count = 0; count < selRows.length; count++) {
                String context = (String) _contextTable.getValueAt(selRows[count], CONTEXT_COL_ID);
                // Removes the "(Admin)" suffix added by populateContexts, so "ctx1(Admin)" is
                // looked up as "ctx1".
                if (context.indexOf("(") != -1) context = context.substring(0, context.indexOf("("));
                FwContext fwContext = _fwModule.getFwContext(context);
                if (fwContext != null) fwContext.unAllocateVlan(vlanID);
            }
            // Delete stays disabled until the table reports a new selection.
            _deleteBtn.setEnabled(false);
        }
    }

    public void modelChange(ModelController mc) {
        if (Descr.debugTopo) Log.println("modelStateChange is called");
        if (Descr.debugTopo) Log.println("modelStateChange is called");
        // A running timer is restarted, which pushes the rebuild back to TIMER_DELAY after the
        // latest change, so three quick changes cause one rebuild.
        if (_timer != null) {
            if (_timer.isRunning()) {
                if (Descr.debugTopo) Log.println("Timer is running resetting ----------------->");
                _timer.restart();
            } else {
                if (Descr.debugTopo) Log.println("Timer is not running starting ----------------->");
                _timer.start();
            }
        }
    }

    public void destruct() {
        // Unregisters so that model changes stop restarting the timer of a discarded dialog.
        if (_services != null) _services.removeChangeListener(this);
    }
}
