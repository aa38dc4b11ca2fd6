/*
 * Shows, for one peer and one address family, the inbound and outbound route-map policies, each as
 * a read-only map name plus a table of that map's entries, with an Edit button that opens
 * PeerPolicyEditDlg. The constructor resolves the peer from the model by peer ID before construct,
 * because each RouteMapGrp constructor reads peer and addressFamily from the outer group. populate
 * resets both subgroups and refills each from its PeerPolicyTable, looking the route map up by
 * name in the RouteMapModel.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMap;
import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapEntry;
import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.Direction;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.Peer;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.PeerPolicyTable;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.RoutePolicy;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;

public class PolicyGrp extends GroupBD
{
    RouteMapModel routeMapModel;
    BGPModel bgpModel;
    Peer peer;
    AddressFamily addressFamily;
    String peerID;

    RouteMapGrp inPolicyGrp;
    RouteMapGrp outPolicyGrp;

    public PolicyGrp(PeerNode peerNode)
    {
        addressFamily = peerNode.getAddressFamily();
        bgpModel = peerNode.getBGPModel();
        peerID = peerNode.getPeerID();
        // Must be set before construct(), since the RouteMapGrp constructors call
        // peer.getAFIPeer(addressFamily).
        peer = bgpModel.getBGPRouter().getPeerTable().getPeer(peerID);
        
        routeMapModel = bgpModel.getRouteMapModel();

        setLabel("Peer Policy");

        construct();
        populate();
    }

    public void construct()
    {
        GroupBD mainGrp = new GroupBD();
        
        // One subgroup per direction, each bound to its own policy table.
        inPolicyGrp = new RouteMapGrp(Direction.in);
        outPolicyGrp = new RouteMapGrp(Direction.out);

        mainGrp.add(inPolicyGrp);
        mainGrp.add(outPolicyGrp);
        
        StdGroupButtonBD editGlobal = new StdGroupButtonBD(ButtonType.EDIT)
        {
            public void m$action()
            {
                // The dialog edits the address-family part of the peer for this group's address
                // family.
                PeerPolicyEditDlg editDlg = new PeerPolicyEditDlg(bgpModel, peer.getAFIPeer(addressFamily));

                editDlg.open();
                
                int closestatus = editDlg.getAction();

                // Only action code 0 triggers a repopulate and refresh; any other code leaves the
                // display unchanged.
                if (closestatus == 0)
                {
                    populate();
                    PolicyGrp.this.refresh();
                }
                }
        };

        // Placed in grid row 3, anchored north-east with no fill, so the button keeps its natural
        // size at the top right of its cell.
        mainGrp.add(editGlobal,
                new LayoutConstraints()
                .setGridx(0).setGridy(3)
                .setWeightx(0.0).setWeighty(.1)
                .setAnchor(AnchorType.NORTHEAST)
                .setFill(FillType.NONE));
        
        add(mainGrp);
    }

    public void populate()
    {
        // The name and rows are reset here because RouteMapGrp.populate only appends and returns
        // early when there is no policy, which would otherwise leave stale values shown.
        inPolicyGrp.routeMapName.setVal(null);
        outPolicyGrp.routeMapName.setVal(null);

        inPolicyGrp.routeMapTbl.clearRows();
        outPolicyGrp.routeMapTbl.clearRows();

        inPolicyGrp.populate();
        outPolicyGrp.populate();
    }

    class RouteMapGrp extends GroupBD
    {
        Direction direction;
        StringFieldBD routeMapName;
        /**
         * Fetched once in the constructor; each populate rereads the route-map policy from it.
         */
        PeerPolicyTable policyTblDM;
        TableBD routeMapTbl;
        IntegerColumnBD seqCol;
        StringColumnBD  matchCol;
        StringColumnBD actionCol; 

        public RouteMapGrp(Direction direction)
        {
            this.direction = direction;
            setLabel(direction.getDescr());
            policyTblDM = peer.getAFIPeer(addressFamily).getPolicyTable(direction);
            
            construct();
        }

        public void construct()
        {
            routeMapName = new StringFieldBD();
            routeMapName.setAlias("RouteMap");
            // Read-only; the name changes only through the edit dialog.
            routeMapName._options.incl(FieldOption.READONLY);

            seqCol = new IntegerColumnBD();
            seqCol.setLabel("Sequence No.");
            
            matchCol = new StringColumnBD();
            matchCol.setLabel("Match IP Address");

            actionCol = new StringColumnBD();
            actionCol.setLabel("Action");
            
            // The action column is given the string "Permit" as its width.
            actionCol.setWidth("Permit");
            
            routeMapTbl = new TableBD();
            
            routeMapTbl.add(seqCol);
            routeMapTbl.add(matchCol);
            routeMapTbl.add(actionCol);

            add(routeMapName);
            add(routeMapTbl);
        }

        public void populate()
        {
            RoutePolicy routePolicy = policyTblDM.getRouteMapPolicy();

            // No policy for this direction leaves the name blank and the table empty.
            if (routePolicy == null) return;

            // The map is found by the policy's name, and its entries are listed in array order,
            // one row each; a map with sequence numbers 10 and 20 yields two rows.
            RouteMap routeMap = routeMapModel.getRouteMapCollection().getRouteMap(routePolicy.getName());
            RouteMapEntry[] entries = routeMap.getEntries();

            routeMapName.setVal(routePolicy.getName());

            for (int j=0; j<entries.length; j++)
            {
                RouteMapEntry entry = entries[j];
                

                seqCol.appVal(new Integer(entry.getSeqNo()));
                matchCol.appVal(entry.getMatchPolicyTbl().getMatchPolicyStr());
                actionCol.appVal(entry.getAction().getDescr());
            }

        }
    }

}
