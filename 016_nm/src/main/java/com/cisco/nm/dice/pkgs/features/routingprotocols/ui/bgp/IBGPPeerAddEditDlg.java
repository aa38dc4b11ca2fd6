/*
 * Dialog that adds an internal BGP peer or edits an existing one. The AS number field always shows
 * the local router's AS and is read-only, so the model must already hold a BGP router when the
 * dialog is built. On add, save creates a Peer from the entered IP alone. On edit it works on a
 * clone, with the IP read-only and the fields filled from the given peer. save then sets the
 * description and loopback source and puts the peer in the router's peer table.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.Peer;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.PeerTable;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class IBGPPeerAddEditDlg extends DialogBD {

	BGPModel bgpModel;
	InterfaceModel ifModel;
	Peer peer;
	PeerTable peerTable;
	
	IPAddressFieldBD peerIP;
	IntegerFieldBD remoteAS;
	StringFieldBD descr;
	LoopbackSelector loopbackSelector;
	
	boolean isEdit;

	public IBGPPeerAddEditDlg(BGPModel bgpModel, Peer peer){

		this.bgpModel = bgpModel;
		ifModel = bgpModel.getIfModel();
		// Set before construct, which reads it to lock the IP field.
		if(peer!=null)
			isEdit = true;
		construct();
		setSize(325,175);
		if (isEdit ){
			_title = "Edit IBGP Peer";
			// save changes this clone; the peer that was passed in is only read.
			this.peer = peer.cloneModel();
			populate(peer);
		}else 
			_title = "Add IBGP Peer";
	}

	public void construct(){

		peerIP = new IPAddressFieldBD();
		peerIP.setAlias("Peer IP");
		peerIP.setWidth("255.255.255.255");
		if(isEdit)
			peerIP._options.incl(FieldOption.READONLY);

		remoteAS = new IntegerFieldBD();
		remoteAS.setAlias("AS Number");
		remoteAS.setWidth("65555");
		remoteAS._options.incl(FieldOption.READONLY);
		// Internal peers share the local AS, so the value comes from the router, not from the
		// user.
		remoteAS.setVal(bgpModel.getBGPRouter().getASNumber());
		
		descr = new StringFieldBD();
		descr.setAlias("Description");

		loopbackSelector = new LoopbackSelector(ifModel);
		loopbackSelector.setAlias("Loopback Name");
		add(peerIP);
		add(remoteAS);
		add(descr);
		add(loopbackSelector);

		_buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK),
				new StdButtonBD(ButtonType.CANCEL),
				new StdButtonBD(ButtonType.HELP, "")};
	}

	public void populate(Peer peer){ 
		peerIP.setVal(peer.getPeerIP());
		loopbackSelector.setVal(peer.getSrcIf());
		descr.setVal(peer.getDescription());
	}

	public void save() throws Exception{
		
		try {
			if(!isEdit)
				peer = new Peer(bgpModel,peerIP.getVal());

			peer.setDescription(descr.getStringVal());
			peer.setSrcIf(loopbackSelector.getVal());
			
			bgpModel.getBGPRouter().getPeerTable().addPeer(peer);

			// Only new peers are registered with the IPv4 unicast address family; edits skip this
			// step.
			if(!isEdit)
				bgpModel.getBGPRouter().getAFI(AddressFamily.ipv4unicast).addPeer(peer.getPeerIP().toString());

		}catch(Exception excp){
			// Any failure is shown in an error dialog, and then NullException is thrown in place
			// of the original exception.
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,  _title,excp.getMessage());
			throw new NullException();
		}
	}
}
