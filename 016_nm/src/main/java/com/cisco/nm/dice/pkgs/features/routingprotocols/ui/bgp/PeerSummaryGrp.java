/*
 * Shows the BGP router's peer table as a four-column table with an Add menu (IBGP or EBGP peer),
 * an Edit button and a Delete button. The constructor stores the node and model, then calls
 * construct before populate, because populate appends to the columns that construct creates. Each
 * successful add or delete updates the model, updates the peer nodes under the ipv4 unicast
 * AFINode, clears the table rows, repopulates and refreshes the group. Edit and Delete are enabled
 * only while a row is selected, and Add only once the model has a router. The afiNode and
 * bgpRouter fields are reassigned by the handlers each time they run.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPRouter;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.Peer;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.PeerTable;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;

public class PeerSummaryGrp extends GroupBD
{
    Device device;
    BGPModel bgpModel;
    BGPRouter bgpRouter;
    /**
     * Tree node this group was opened from; it supplies the model, is the parent of the
     * address-family nodes and owns the tree that is expanded after changes.
     */
    BGPNode bgpNode;
    /**
     * Reassigned by each add and delete handler to the ipv4 unicast child of bgpNode.
     */
    AFINode afiNode;
    PeerTable peerTable;

    GroupBD peerGrp;
    GroupBD btnGrp;

    TableBD peerTbl;
    StringColumnBD statusCol;
    StringColumnBD afiCol;
    IPAddressColumnBD peerIPCol;
    IntegerColumnBD remoteASCol;

    MenuButtonBD add;
    ButtonBD edit;
    ButtonBD delete;

    MenuBD addMenu;
    ActionMenuItemBD ibgpAdd;
    ActionMenuItemBD ebgpAdd;

    public PeerSummaryGrp(BGPNode bgpNode)
    {
        this.bgpNode = bgpNode;
        this.bgpModel = bgpNode.getBGPModel();

        construct();
        populate();
    }

    public void construct()
    {
        peerGrp = new GroupBD();
        peerGrp.setLabel("Peer Summary");

        peerGrp.add(constructPeerTbl());
        peerGrp.add(constructButtons());
        add(peerGrp);
    }

    TableBD constructPeerTbl()
    {
        afiCol = createStrCol("Activated Address Families", null);
        // The address-family column gets no width string and keeps its default width; the status
        // column is given the string "Established" as its width, as the AS column uses its own
        // label.
        statusCol = createStrCol("Status", "Established");
        
        peerIPCol = new IPAddressColumnBD();
        peerIPCol.setLabel("Peer IP");

        remoteASCol = new IntegerColumnBD();
        remoteASCol.setLabel("AS Number");
        remoteASCol.setWidth("AS Number");
        
        peerTbl = new TableBD(){
            // a selected row can be edited or deleted
            public void g$onSelect()
            {
                edit.setEnabled(getSelectedRowValue() != null);
                delete.setEnabled(getSelectedRowValue() != null);
            }
        };

        // Column order fixes the row layout: index 0 is the peer IP, which Edit and Delete read
        // back through rowValue[0].
        peerTbl.add(peerIPCol);
        peerTbl.add(remoteASCol);
        peerTbl.add(statusCol);
        peerTbl.add(afiCol);
        
        return peerTbl;
    }
    
    private StringColumnBD createStrCol(String label, String width) 
    {
        StringColumnBD strCol = new StringColumnBD();
        strCol.setLabel(label);
        if (width != null)
            strCol.setWidth(width);
        return strCol;
    }

    ButtonGroupBD constructButtons()
    {
        add = new MenuButtonBD();
        add.setLabel("Add");

        ibgpAdd = new ActionMenuItemBD()
        {
            public void m$action() throws Exception
            {
                // A null peer is passed, whereas Edit passes the existing Peer it wants changed.
                IBGPPeerAddEditDlg addPeerDlg = new IBGPPeerAddEditDlg(bgpModel, null);
                
                addPeerDlg.open();

                // Only action code 0 leads to any tree or table change; any other code leaves
                // everything as it was.
                int closestatus = addPeerDlg.getAction();

                if (closestatus == 0)
                {
                    // This IP string becomes the PeerNode key, the same key Delete later passes to
                    // getNode.
                    String peerIP = addPeerDlg.peer.getPeerIP().toString();

                    // New peers always go under the ipv4 unicast address-family node, which is
                    // created and attached to bgpNode when the first peer is added.
                    afiNode = bgpNode.getAFINode(AddressFamily.ipv4unicast.getDescr());
                    if (afiNode == null) 
                    {
                        afiNode = new AFINode(bgpNode, AddressFamily.ipv4unicast);
                        bgpNode.addChild(afiNode);
                    }

                    PeerNode node = new PeerNode(afiNode, peerIP);
                    afiNode.addChild(node);

                    // The refresh, expand and reselect steps make the new PeerNode visible in the
                    // tree, with the selection put back on the BGP node.
                    afiNode.refresh(afiNode.getTree());

                    bgpNode.getTree().expandTree(bgpNode);
                    bgpNode.getTree().setSelectedNode(bgpNode);

                    // populate only appends, so without clearing the rows first every existing
                    // peer would be listed twice.
                    peerTbl.clearRows();

                    populate();

                    // Qualified so that the group, not the anonymous menu item, is refreshed.
                    PeerSummaryGrp.this.refresh();
                }
            }
        };

        ibgpAdd._alias = "IBGP Peer...";

        ebgpAdd = new ActionMenuItemBD()
        {
            public void m$action() throws Exception
            {
                // Same flow as the IBGP item; only the dialog class differs.
                EBGPPeerAddEditDlg addPeerDlg = new EBGPPeerAddEditDlg(bgpModel, null);
                
                addPeerDlg.open();

                int closestatus = addPeerDlg.getAction();

                if (closestatus == 0)
                {
                    String peerIP = addPeerDlg.peer.getPeerIP().toString();

                    afiNode = bgpNode.getAFINode(AddressFamily.ipv4unicast.getDescr());
                    if (afiNode == null) 
                    {
                        afiNode = new AFINode(bgpNode, AddressFamily.ipv4unicast);
                        bgpNode.addChild(afiNode);
                    }

                    PeerNode node = new PeerNode(afiNode, peerIP);
                    afiNode.addChild(node);

                    afiNode.refresh(afiNode.getTree());

                    bgpNode.getTree().expandTree(bgpNode);
                    bgpNode.getTree().setSelectedNode(bgpNode);

                    peerTbl.clearRows();

                    populate();

                    PeerSummaryGrp.this.refresh();
                }
            }
        };

        ebgpAdd._alias = "EBGP Peer...";

        ActionMenuItemBD[] menuItems = new ActionMenuItemBD[2];

        menuItems[0] = ibgpAdd;
        menuItems[1] = ebgpAdd;

        addMenu = new MenuBD();
        // The two items reach the Add button through the menu's _items field and the button's
        // _menu field.
        addMenu._items = menuItems;

        add._menu = addMenu;

        // Starts disabled; g$onDisplay enables it only once the model has a BGP router.
        add.setEnabled(false);
        
        edit = new ButtonBD()
        {
            public void m$action() throws Exception
            {
                // Edit is enabled only while a row is selected, so a row value is expected here;
                // its first cell is the peer IP.
                Object[] rowValue = peerTbl.getSelectedRowValue();

                IPAddress peerIP = new IPAddress(rowValue[0].toString());
                bgpRouter = bgpModel.getBGPRouter();
                // The peer is looked up by IP in the router's current peer table, not taken from
                // the table row.
                Peer peer = bgpRouter.getPeerTable().getPeer(peerIP);
                DialogBD editDlg = null;
                
                // peer type 2 is edited with the EBGP dialog, all others with the IBGP one
                if (peer.getPeerType().getValue() == 2)
                    editDlg = new EBGPPeerAddEditDlg(bgpModel, peer);
                else
                    editDlg = new IBGPPeerAddEditDlg(bgpModel, peer);

                editDlg.open();
                int closestatus = editDlg.getAction();
 
                // Edit only rebuilds the table; the tree nodes are left as they are.
                if (closestatus == 0)
                {
                    peerTbl.clearRows();
                    populate();
                    PeerSummaryGrp.this.refresh();
                }

            }
        };

        edit.setLabel("Edit...");
        edit.setEnabled(false);
        
        delete = new ButtonBD()
        {
            public void m$action() throws Exception
            {
                int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                        this.getEngineIf().getMainFrame(), "Delete BGP Peer", "Delete Selected Peer?");
                
                
                // Any answer other than NO_CLICKED goes on to delete the peer.
                if (action == UIDMessageDialog.NO_CLICKED) return;
                
                Object[] rowValue = peerTbl.getSelectedRowValue();

                IPAddress peerIP = new IPAddress(rowValue[0].toString());
                bgpRouter = bgpModel.getBGPRouter();
                

                // The peer is removed from the model first, then its tree node is found by the
                // same IP string under the ipv4 unicast node, where the add handlers put every
                // peer.
                bgpRouter.getPeerTable().deletePeer(peerIP);
                

                afiNode = bgpNode.getAFINode(AddressFamily.ipv4unicast.getDescr());

                afiNode.removeChild(afiNode.getNode(peerIP.toString()));
                
                afiNode.refresh(afiNode.getTree());
                
                bgpNode.getTree().expandTree(bgpNode);
                bgpNode.getTree().setSelectedNode(bgpNode);
                
                peerTbl.clearRows();
                populate();
                PeerSummaryGrp.this.refresh();
            }
        };
        
        delete.setLabel("Delete");
        delete.setEnabled(false);

        ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD[] btn = new ButtonBD[3];
        btn[0] = add; btn[1] = edit; btn[2] = delete;
        buttons.add(btn);

        return buttons;
    }

    public void populate()
    {
        bgpRouter = bgpModel.getBGPRouter();
        // With no router the table stays empty, and g$onDisplay also keeps Add disabled in this
        // case.
        if (bgpRouter == null) return;

        Peer peers[] = bgpRouter.getPeerTable().getPeers();

        // Each peer appends one value to each of the four columns, forming one row; two peers give
        // two rows.
        for (int i=0; i<peers.length; i++)
        {
            Peer peer = peers[i];

            peerIPCol.appVal(peer.getPeerIP());
            remoteASCol.appVal(new Integer(peer.getRemoteAS()));
            statusCol.appVal(peer.getStatus());                     
            afiCol.appVal(peer.getActivateAFIs());                  
        }
    }

    public void g$onDisplay() throws Exception
    {
        // A selected row of -1 means nothing is selected, so Edit and Delete are disabled, as in
        // g$onSelect.
        if (peerTbl.getSelectedRow() == -1) 
        {
            edit.setEnabled(false);
            delete.setEnabled(false);
        }
        
        // Add is re-evaluated on every display, following whether the model currently has a
        // router.
        if (bgpModel.getBGPRouter() == null) add.setEnabled(false);
        else add.setEnabled(true);
    }

    /**
     * Empties each column separately, column by column.
     */
    public void clearAllCols()
    {
        peerIPCol.clear();
        remoteASCol.clear();
        statusCol.clear();
        afiCol.clear();
    }

}
