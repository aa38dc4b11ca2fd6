/*
 * Shows a BGP node's global parameters as read-only fields, with a peer summary below them and
 * Disable and Edit buttons. constructMainGrp builds the field groups and then fills them through
 * updateGlobalGrp, which reads the model's current router and stores it in bgpRouter. Disable
 * clears the model's router and then empties the tree node's children, the peer table and the
 * fields. Edit opens the global edit dialog and, when no IPv4 unicast node exists yet, builds the
 * tree nodes and re-enables the controls. g$onDisplay uses the stored bgpRouter to decide whether
 * Disable is enabled.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPRouter;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.GlobalParam;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class BGPGroup extends GroupBD {

    Device device;
    BGPModel bgpModel;
    BGPRouter bgpRouter;
    GlobalParam globalParam;
    PeerSummaryGrp peerSummaryGrp;
    GroupBD mainGrp, genGrp, paramGrp;

    StringFieldBD status;
    StringFieldBD asNumber;
    IPAddressFieldBD routerID;    
    StringFieldBD neighborLogging;
    StringFieldBD keepAliveInterval;
    StringFieldBD holdTimeInterval;
    StringFieldBD localPreference;    
    StringFieldBD deterministicMED;
    
    ButtonBD edit;
    ButtonBD disable;
    
    BGPNode bgpNode;

    public BGPGroup(BGPNode bgpNode) {
        this.bgpNode = bgpNode;
        this.bgpModel = bgpNode.getBGPModel();
        construct();        
    } 

    public void construct() {
        // The vertical weights of 0.1 and 0.9 give most of the extra height to the peer summary
        // below the global parameters.
        add(constructMainGrp(), new LayoutConstraints().setGridx(0).setGridy(0).
                setWeighty(0.1).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).
                setFill(FillType.BOTH));
        // The button handlers read peerSummaryGrp's fields, which works because they only run on a
        // click, after construct has assigned it.
        peerSummaryGrp = new PeerSummaryGrp(bgpNode);
        add(peerSummaryGrp, new LayoutConstraints().setGridx(0).setGridy(1).
                setWeighty(0.9).setWeightx(0.0).setAnchor(AnchorType.NORTHWEST).
                setFill(FillType.BOTH));
        
    }

    public GroupBD constructMainGrp() {
        // The field groups have to exist before updateGlobalGrp runs at the end of this method,
        // because it writes into their fields.
        genGrp = constructGenGrp();
        paramGrp = constructParamGrp();
        mainGrp = new GroupBD();
        mainGrp.setLabel("Global Parameters");
        GroupBD globalGrp = new GroupBD();
        // A horizontal layout places the general fields and the parameter fields side by side.
        globalGrp._layoutMode = Orientation.HORIZONTAL;
        globalGrp.add(genGrp);
        globalGrp.add(paramGrp);
        mainGrp.add(globalGrp);
        // The buttons sit in the second grid row, anchored to the top right, with no fill and no
        // weight.
        mainGrp.add(constructButtons(), new LayoutConstraints().setGridx(0).
                setGridy(1).setWeightx(0.0).setWeighty(0.0).
                setAnchor(AnchorType.NORTHEAST).setFill(FillType.NONE));
        updateGlobalGrp();
        return mainGrp;
    }

    public GroupBD constructGenGrp() {
        status = createStringFieldBD("Status");
        asNumber = createStringFieldBD("AS Number");
        routerID = new IPAddressFieldBD();
        routerID.setAlias("Router ID");
        routerID._options.incl(FieldOption.READONLY);
        keepAliveInterval = createStringFieldBD("KeepAlive Interval(secs)");    
        holdTimeInterval = createStringFieldBD("HoldTime Interval(secs)");
        GroupBD genGrp = new GroupBD();
        genGrp.add(status);
        genGrp.add(asNumber);
        genGrp.add(routerID);
        genGrp.add(keepAliveInterval);
        genGrp.add(holdTimeInterval);
        return genGrp;
    }

    public GroupBD constructParamGrp() {
        GroupBD paramGrp = new GroupBD();
        localPreference = createStringFieldBD("Local Preference");
        paramGrp.add(localPreference);
        // Neighbor Logging and Deterministic MED are built inline with the same alias and
        // read-only setup as createStringFieldBD.
        neighborLogging = new StringFieldBD();
        neighborLogging.setAlias("Neighbor Logging");
        neighborLogging._options.incl(FieldOption.READONLY);
        deterministicMED = new StringFieldBD();
        deterministicMED.setAlias("Deterministic MED");
        deterministicMED._options.incl(FieldOption.READONLY);
        // Deterministic MED is added before Neighbor Logging, so the display order differs from
        // the creation order.
        paramGrp.add(deterministicMED);
        paramGrp.add(neighborLogging);
        return paramGrp;
    }

    ButtonGroupBD constructButtons() {
        disable = new ButtonBD() {
            public void m$action() throws Exception {
                int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                        getEngineIf().getMainFrame(),"Disable BGP","Disable BGP?");
                if (action == UIDMessageDialog.NO_CLICKED) return;
                // Once the router is null, updateGlobalGrp returns without writing anything, so
                // clearAllFields is called below to blank the old values.
                bgpModel.setBGPRouter(null);
                // The AFI children are removed, and the node is refreshed, expanded and reselected
                // so the tree shows BGP without its address families.
                bgpNode.removeAllChild();                           
                bgpNode.refresh(bgpNode.getTree());
                bgpNode.getTree().expandTree(bgpNode);
                bgpNode.getTree().setSelectedNode(bgpNode);  
                disable.setEnabled(false);
                // With no router there are no peers to show or add, so the peer table is emptied
                // and all three of its add buttons are disabled.
                peerSummaryGrp.peerTbl.clearRows();
                peerSummaryGrp.add.setEnabled(false);
                peerSummaryGrp.ibgpAdd.setEnabled(false);
                peerSummaryGrp.ebgpAdd.setEnabled(false);
                clearAllFields();
                updateGlobalGrp();
                BGPGroup.this.refresh();          
            }
        };
        disable.setLabel("Disable");
        
        edit = new ButtonBD() {
            public void m$action() throws Exception {
                GlobalEditDlg globalEditDlg = new GlobalEditDlg(bgpModel);
                globalEditDlg.open();
                int closestatus = globalEditDlg.getAction();
                if (closestatus == 0){
                    // A null IPv4 unicast node means the tree has no AFI children yet.
                    // constructNodes then builds them from the model's current router, and the
                    // controls that Disable turned off are enabled again.
                    AFINode afiNode = bgpNode.getAFINode(AddressFamily.ipv4unicast.getDescr());
                    if (afiNode == null) {
                        bgpNode.constructNodes();
                        bgpNode.refresh(bgpNode.getTree());
                        bgpNode.getTree().expandTree(bgpNode);
                        bgpNode.getTree().setSelectedNode(bgpNode);
                        disable.setEnabled(true);
                        peerSummaryGrp.add.setEnabled(true);
                        peerSummaryGrp.ibgpAdd.setEnabled(true);
                        peerSummaryGrp.ebgpAdd.setEnabled(true);
                    }
                                       
                    // updateGlobalGrp also runs when the AFI nodes already exist, so edited values
                    // appear even when the tree is left unchanged.
                    updateGlobalGrp();
                    BGPGroup.this.refresh(); 
                }
            }
        };
        edit.setLabel("Edit...");
        
        ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD[] btn = new ButtonBD[2];
        btn[0] = disable;
        btn[1] = edit;       
        buttons.add(btn);
        return buttons;
    }
    
    /**
     * Used for every read-only text field here; the alias serves as the field's label text.
     */
    private StringFieldBD createStringFieldBD(String alias) {
        StringFieldBD sf = new StringFieldBD();
        sf.setAlias(alias);
        sf._options.incl(FieldOption.READONLY);  
        return sf;
    }

    public void updateGlobalGrp() {
        // The router is stored in the bgpRouter field, and g$onDisplay later reads that stored
        // value rather than asking the model.
        bgpRouter = bgpModel.getBGPRouter();
        if (bgpRouter == null) return;
        globalParam = bgpRouter.getGlobalParam();
        // Concatenating with "" turns each value into text for the string fields, while
        // localPreference is passed through as it is.
        asNumber.setVal(""+globalParam.getASNumber());
        routerID.setVal(globalParam.getRouterID());
        keepAliveInterval.setVal(""+globalParam.getKeepAliveInterval());
        holdTimeInterval.setVal(""+globalParam.getHoldTimeInterval());
        localPreference.setVal(globalParam.getLocalPreference());      
        // The boolean flags are shown as the words Enabled or Disabled.
        if (globalParam.isDeterministicMED()) deterministicMED.setVal("Enabled"); 
        else deterministicMED.setVal("Disabled");
        if (globalParam.isNeighborLogging()) neighborLogging.setVal("Enabled");
        else neighborLogging.setVal("Disabled");
    }

    public void g$onDisplay() throws Exception {
        // This follows the router stored by the last updateGlobalGrp, so a model changed elsewhere
        // since then is not seen here.
        if (bgpRouter != null) {
            disable.setEnabled(true);
        } else {
            disable.setEnabled(false);
        }
        peerSummaryGrp.g$onDisplay();
    }

    /**
     * The Status field is not cleared here, and it is never set in this class either.
     */
    public void clearAllFields() {
        neighborLogging.setVal(null);
        routerID.setVal(null);
        keepAliveInterval.setVal(null);
        holdTimeInterval.setVal(null);
        deterministicMED.setVal(null);
        asNumber.setVal(null);
        localPreference.setVal(null);
    }

}
