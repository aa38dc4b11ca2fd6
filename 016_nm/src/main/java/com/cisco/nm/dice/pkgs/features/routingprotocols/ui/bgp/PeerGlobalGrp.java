/*
 * Builds the read-only "General" tab for one BGP peer, showing its address, AS, description,
 * status, timers, source interface and next-hop-self setting, plus the send-community and inbound
 * soft-reset flags for the peer's address family. The constructor resolves the model, peer table,
 * peer ID and peer type from the PeerNode. It then calls construct() to create the widgets and
 * update() to fill them from the peer table. The Edit button opens PeerDetEditDlg and, on close
 * status 0, reruns update() and refresh().
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AFIPeer;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.Peer;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.PeerTable;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.PeerType;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;

public class PeerGlobalGrp extends GroupBD {
	BGPModel bgpModel;
	PeerTable peerTable;
	PeerNode peerNode;
	AddressFamily addressFamily;
	/**
	 * Read once in the constructor and tested by both constructDetGrp and update, so the multihop
	 * field is shown and filled only for eBGP peers; a later type change is not picked up by this
	 * group.
	 */
	PeerType peerType;
	
	String peerID;
	
	IPAddressFieldBD peerIP;
	IntegerFieldBD  remoteAS; 
	StringFieldBD descr;
	StringFieldBD status;
	StringFieldBD loopbackIf;	
	StringFieldBD nexthopSelf;
	IntegerFieldBD noOfHops;	
	IntegerFieldBD keepAliveTimer;
	IntegerFieldBD holdTimer;
	LabelBD sendCommunity;
	LabelBD inSoftReset;
	
	GroupBD mainGrp;
	GroupBD genGrp;
	GroupBD afiGrp;
	GroupBD detGrp;
	VariantBD tabs;	
	
	/**
	 * The model, table, peer ID and peer type must be set before construct(), because
	 * constructDetGrp reads peerType. update() must follow construct(), since it writes into the
	 * fields that construct() creates. The peer ID must already be in the peer table, because its
	 * type is read here.
	 */
	public PeerGlobalGrp(PeerNode peerNode) {
		this.peerNode = peerNode;
        this.addressFamily = peerNode.getAddressFamily();
		this.bgpModel = peerNode.getBGPModel();
        this.peerID  = peerNode.getPeerID();
        this.peerTable = bgpModel.getBGPRouter().getPeerTable();
        this.peerType = peerTable.getPeer(peerID).getPeerType();
		setLabel("General");
		construct();
		update();
	}
	
	
	public void construct() {			
		mainGrp = constructMainGrp(); 		
		add(mainGrp);	
	}
	
	
	/**
	 * Stacks the general, details and address-family groups in grid rows 0 to 2, with no vertical
	 * weight, and places the Edit button in row 3.
	 */
	public GroupBD constructMainGrp() {
		genGrp = constructGenGrp();
		afiGrp  = constructAFIGrp();
		mainGrp = new GroupBD();
	
		mainGrp.add(genGrp, 
            		new LayoutConstraints()
            				.setGridx(0)
            				.setGridy(0)
            				.setWeightx(1.0)
            				.setWeighty(0.0)
                        	.setAnchor(AnchorType.NORTHWEST)
                        	.setFill(FillType.BOTH));
		
		mainGrp.add(constructDetGrp(),
            		new LayoutConstraints()
		            	      		.setGridx(0)
		            	      		.setGridy(1)
		            	      		.setWeightx(1.0)
		            	      		.setWeighty(0.0)
		                        	.setAnchor(AnchorType.NORTHWEST)
		                        	.setFill(FillType.BOTH));
		
		mainGrp.add(afiGrp,
	    		new LayoutConstraints()
			      		.setGridx(0)
			      		.setGridy(2)
			      		.setWeightx(1.0)
			      		.setWeighty(0.0)
			        	.setAnchor(AnchorType.NORTHWEST)
			        	.setFill(FillType.BOTH));
		
		StdGroupButtonBD edit = new StdGroupButtonBD(ButtonType.EDIT){
	    	public void m$action() {
	    		
	    		// The dialog gets the same model, address family and peer ID that this group
	    		// reads, so update() afterwards re-reads the same peer entry.
	    		PeerDetEditDlg editDlg = new PeerDetEditDlg(bgpModel, 
	    								addressFamily, peerID);
	    		editDlg.open();
	    		int closestatus = editDlg.getAction();
				
	    		// reload the shown values once the dialog was confirmed
	    		if(closestatus==0){
		    		PeerGlobalGrp.this.update(); 	    			
	    			PeerGlobalGrp.this.refresh();
	    		}
	    	}
	    };
        // Row 3 is the only cell with vertical weight (2.0), and its fill is NONE. The spare
        // height goes to this row, and the button keeps its natural size at the top-right of the
        // cell.
        mainGrp.add(edit,
					new LayoutConstraints()
        					.setGridx(0)
        					.setGridy(3)
        					.setWeightx(1.0)
        					.setWeighty(2.0)
		                    .setAnchor(AnchorType.NORTHEAST)
		                    .setFill(FillType.NONE)); 	    
		
		return mainGrp;
	}
	
	
    /**
     * Lays out two columns side by side: address and AS on the left, description and status on the
     * right. All four fields are read-only, and the genGrp field is assigned before it is
     * returned.
     */
    public GroupBD constructGenGrp() {
    	GroupBD leftGrp = new GroupBD();
    	GroupBD rightGrp = new GroupBD();
    	peerIP = new IPAddressFieldBD();
    	peerIP.setAlias("Peer IP");
    	peerIP._options.incl(FieldOption.READONLY);	    		
    
    	remoteAS = new IntegerFieldBD();
    	remoteAS.setAlias("AS Number");
    	remoteAS._options.incl(FieldOption.READONLY);	    		
		
    	descr = createStringFieldBD("Description");
    	status = createStringFieldBD("Status");

    	leftGrp.add(peerIP);
    	leftGrp.add(remoteAS);
    	rightGrp.add(descr);
    	rightGrp.add(status);
		
    	genGrp = new GroupBD();
    	genGrp._layoutMode = Orientation.HORIZONTAL;
		 
    	genGrp.add(leftGrp);
    	genGrp.add(rightGrp);
		
    	return genGrp;
	}
	
    
    public GroupBD constructDetGrp() {
    	GroupBD rightGrp = new GroupBD();
    	GroupBD leftGrp = new GroupBD();
    	keepAliveTimer = new IntegerFieldBD();
    	keepAliveTimer.setAlias("KeepAlive Interval");
    	keepAliveTimer._options.incl(FieldOption.READONLY);	    		

    	holdTimer = new IntegerFieldBD();
    	holdTimer.setAlias("HoldTime Interval");
    	holdTimer._options.incl(FieldOption.READONLY);	    		
		    
    	noOfHops = new IntegerFieldBD();
    	noOfHops.setAlias("EBGP MultiHop");
    	noOfHops._options.incl(FieldOption.READONLY);	    		
		    
    	loopbackIf = createStringFieldBD("Loopback Name");
    	// This text is shown only until update(), which the constructor runs right after
    	// construct(), replaces it with the peer's source interface.
    	loopbackIf.setVal("Loopback 101");
    	nexthopSelf = new StringFieldBD();
    	nexthopSelf.setAlias("NextHop Self");
    	nexthopSelf._options.incl(FieldOption.READONLY);	    		
    
    	rightGrp.add(keepAliveTimer);
    	rightGrp.add(holdTimer);
    	
    	// For non-eBGP peers, noOfHops is still created but never placed, and update() leaves it
    	// empty.
    	if(peerType.getValue() == PeerType.ebgp_Val)
    		leftGrp.add(noOfHops);
    	
    	leftGrp.add(loopbackIf);
    	leftGrp.add(nexthopSelf);
    
    	detGrp = new GroupBD();
    	detGrp.setLabel("Details");
    	detGrp._layoutMode = Orientation.HORIZONTAL;
	
    	detGrp.add(leftGrp);
    	detGrp.add(rightGrp);
		
    	return detGrp;
    }
    
    
    public GroupBD constructAFIGrp() {
    	this.afiGrp = new GroupBD();
    	afiGrp._layoutMode = Orientation.HORIZONTAL;    		
    	afiGrp.setLabel("Address Family Parameters");
    	
    	// Both labels start with the tick image. update() then swaps in tick or notick according
    	// to the AFIPeer flags.
    	sendCommunity = new LabelBD();
    	sendCommunity.setImage(Descr.getInstance().getResource("images/tick.gif"));
    	sendCommunity.setText("Send Community");
	        	      
    	inSoftReset= new LabelBD();
    	inSoftReset.setImage(Descr.getInstance().getResource("images/tick.gif"));
    	inSoftReset.setText("Inbound Soft reconfiguration");
    	
    	afiGrp.add(sendCommunity);
    	afiGrp.add(inSoftReset);
    	return afiGrp;
    }  
	
	
	/**
	 * Shared factory for the read-only text fields: it sets the given alias and the READONLY
	 * option.
	 */
	private StringFieldBD createStringFieldBD(String alias) {
		StringFieldBD sf = new StringFieldBD();
		sf.setAlias(alias);
		sf._options.incl(FieldOption.READONLY);	    		
		return sf;
	}
	
	
	/**
	 * Looks the peer and its AFIPeer up from the peer table on every call instead of caching them,
	 * so calls after an edit show the stored data. The AFIPeer for this address family must exist,
	 * because its flags are read without a check.
	 */
	public void update() {		
		Peer peer = peerTable.getPeer(peerID);
		AFIPeer afiPeer = peer.getAFIPeer(this.addressFamily);
		
		peerIP.setVal(peer.getPeerIP());
		remoteAS.setVal(peer.getRemoteAS());
		status.setVal(peer.getStatus());	
		descr.setVal(peer.getDescription());
		keepAliveTimer.setVal(peer.getKeepAliveInterval());
		holdTimer.setVal(peer.getHoldTimeInterval());
		
		loopbackIf.setVal(peer.getSrcIf());
		if(peer.isNextHopSelf())
			nexthopSelf.setVal("Enabled");
		else
			nexthopSelf.setVal("Disabled");
		
		if(peerType.getValue() == PeerType.ebgp_Val)
			noOfHops.setVal(peer.getNoOfHops());
		
		if(afiPeer.isSendCommunity())
			sendCommunity.setImage(Descr.getInstance().getResource("images/tick.gif"));
		else
			sendCommunity.setImage(Descr.getInstance().getResource("images/notick.gif"));
	    	     
		if(afiPeer.isSoftResetIn())
			inSoftReset.setImage(Descr.getInstance().getResource("images/tick.gif"));
		else
			inSoftReset.setImage(Descr.getInstance().getResource("images/notick.gif"));	    		
	}	
}
