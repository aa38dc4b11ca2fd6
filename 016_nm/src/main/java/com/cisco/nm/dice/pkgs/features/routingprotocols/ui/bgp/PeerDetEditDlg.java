/*
 * An edit dialog for one existing BGP peer and its settings in a given address family. The
 * constructor fetches the peer by ID from the router's peer table and edits the object that
 * cloneModel returns. save writes the field values into that object and hands it to
 * peerTable.addPeer. The peer IP and AS number are shown read-only. The multihop count is added,
 * loaded and saved only when the peer type value is 2. The source interface is picked through a
 * LoopbackSelector over the model's interfaces. If save fails, the message is shown and a
 * NullException is thrown.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AFIPeer;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPRouter;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.Peer;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.PeerTable;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class PeerDetEditDlg extends DialogBD{

    String peerID;

    AddressFamily addressFamily;
    
    InterfaceModel ifModel;
    
    BGPModel bgpModel;
    
    BGPRouter bgpRouter;
    
    PeerTable peerTable;
    
    AFIPeer afiPeer;

    Peer peer;

    IPAddressFieldBD peerIP;
    IntegerFieldBD remoteAS;
    StringFieldBD descr;

    //Timers
    IntegerFieldBD keepAliveInterval;
    IntegerFieldBD holdTimeInterval;
    
    BooleanFieldBD nexthopSelf;
    
    //Long distance params
    LoopbackSelector loopbackSelector;
    MenuButtonBD loopbackMenu;
    BooleanFieldBD sendCommunity;
    BooleanFieldBD inSoftReset;
    
    IntegerFieldBD hops;
    
    GroupBD timerGrp;
    GroupBD afiGrp;
    GroupBD ebgpGrp;

    public PeerDetEditDlg(BGPModel bgpModel, AddressFamily addressFamily, String peerID) {
        _title = "Edit Peer";

        this.peerID = peerID;
        this.addressFamily = addressFamily;
        this.bgpModel = bgpModel;
        ifModel = bgpModel.getIfModel();
        bgpRouter = bgpModel.getBGPRouter();
        peerTable = bgpRouter.getPeerTable();

        // afiPeer is taken from this same cloned peer, so its changes go with the object that save
        // passes to addPeer.
        peer = peerTable.getPeer(peerID).cloneModel();
        afiPeer = peer.getAFIPeer(addressFamily);
        // construct reads peer's type, so peer must be set first, and populate needs the fields
        // that construct creates.
        construct();
        setSize(400, 375);
        populate();
    }

    public void construct() {
        constructCommonFields();
        
        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP, "")
        };
    }

    public void constructCommonFields() {
        peerIP = new IPAddressFieldBD();
        peerIP.setAlias("Peer IP");
        peerIP._options.incl(FieldOption.READONLY);
        
        remoteAS = new IntegerFieldBD();
        remoteAS.setAlias("AS Number");
        remoteAS._options.incl(FieldOption.READONLY);
        
        descr = new StringFieldBD();
        descr.setAlias("Description");
        
        
        nexthopSelf = new BooleanFieldBD();
        nexthopSelf.setAlias("Next-Hop-Self");
        nexthopSelf._options.incl(FieldOption.BOOLEANREVERSE);
        
        //TIMERS
        
        timerGrp = new GroupBD();
        timerGrp.setLabel("Timers");
            
        keepAliveInterval = new IntegerFieldBD();
        keepAliveInterval.setAlias("KeepAlive Interval(0-65535)(secs)");
        // The width is given as sample text. Five characters match the five digits of the largest
        // value, 65535.
        keepAliveInterval.setWidth("11111");
            
        holdTimeInterval = new IntegerFieldBD();
        holdTimeInterval.setAlias("HoldTime Interval(0-65535)(secs)");
        holdTimeInterval.setWidth("11111");
        
        timerGrp.add(keepAliveInterval);
        timerGrp.add(holdTimeInterval);
        
        //LongDistance Configurations
        
        loopbackSelector = new LoopbackSelector(ifModel);
        loopbackSelector.setAlias("Loopback Name");
        // The sample interface name sizes the field so that long interface names fit.
        loopbackSelector.setWidth("Gigabit Ethernet3/4");
        
        hops = new IntegerFieldBD();
        hops.setAlias("EBGP MultiHop");
        hops.setWidth("255");
        
        //AFI Grp
        
        afiGrp = new GroupBD();
        afiGrp.setLabel("Address Family Parameters");
        
        sendCommunity = new BooleanFieldBD();
        sendCommunity.setAlias("Send Community");
        
        inSoftReset = new BooleanFieldBD();
        inSoftReset.setAlias("Inbound Soft reconfiguration");
        
        afiGrp.add(sendCommunity);
        afiGrp.add(inSoftReset);
        
        add(peerIP);
        add(remoteAS);
        add(descr);
        add(loopbackSelector);
        // Peer type value 2 controls the multihop field. populate and save use the same test, so
        // hops is only read or written when it was added.
        if(peer.getPeerType().getValue() == 2)
        add(hops);
        add(keepAliveInterval);
        add(holdTimeInterval);
        add(nexthopSelf);
        add(afiGrp);
    }

    public void populate() {
        peerIP.setVal(peer.getPeerIP());
        remoteAS.setVal(peer.getRemoteAS());
        descr.setVal(peer.getDescription());
        keepAliveInterval.setVal(peer.getKeepAliveInterval());
        holdTimeInterval.setVal(peer.getHoldTimeInterval());
        loopbackSelector.setVal(peer.getSrcIf());
        if(peer.getPeerType().getValue() == 2)
            hops.setVal(peer.getNoOfHops());
        // The peer-wide settings are filled first, then the two family settings from afiPeer.
        nexthopSelf.setVal(peer.isNextHopSelf());
        sendCommunity.setVal(afiPeer.isSendCommunity());
        inSoftReset.setVal(afiPeer.isSoftResetIn());
        
    }

    public void save() throws Exception {
        try {
            peer.setDescription(descr.getVal());
            peer.setKeepAliveInterval(keepAliveInterval.getVal());
            peer.setHoldTimeInterval(holdTimeInterval.getVal());
            peer.setNextHopSelf(nexthopSelf.getVal());
            // After Clear this value is null, and it is passed to setSrcIf unchanged.
            peer.setSrcIf(loopbackSelector.getVal());
            
            if(peer.getPeerType().getValue() == 2)
            peer.setHops(hops.getVal());
            
            afiPeer.setSendCommunity(sendCommunity.getVal());
            afiPeer.setSoftResetInbound(inSoftReset.getVal());
           
            // The edited clone goes back to the peer table through addPeer.
            peerTable.addPeer(peer);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            UIDMessageDialog.showErrorDialog(
                UIDMessageDialog.ERROR, null, _title, ex.getMessage());
            // Any exception from the setters or from addPeer ends with its message shown and a
            // NullException thrown in its place.
            throw new NullException();
        }
    }
}
