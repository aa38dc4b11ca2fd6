/*
 * Dialog that adds an external BGP peer or edits an existing one. A non-null peer puts it in edit
 * mode: the peer IP and AS become read-only, the fields are filled from the given peer, and save
 * works on a clone of it. On add, save builds a new Peer from the entered IP and AS number. In
 * both modes save then sets the description, loopback source and hop count, puts the peer in the
 * router's peer table and registers its IP with the IPv4 unicast address family.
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
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class EBGPPeerAddEditDlg extends DialogBD {

	BGPModel bgpModel;
	InterfaceModel ifModel;

	Peer peer;
	Peer peerCloned;
	PeerTable peerTable;

	IPAddressFieldBD peerIP;
	IntegerFieldBD remoteAS;
	StringFieldBD descr;
	LoopbackSelector loopbackSelector;
	IntegerFieldBD hops;

	boolean isEdit;

	public EBGPPeerAddEditDlg(BGPModel bgpModel, Peer peer){

		this.bgpModel = bgpModel;
		ifModel = bgpModel.getIfModel();
		// isEdit must be set before construct, which reads it to make the IP and AS fields
		// read-only.
		if(peer!=null)
			isEdit = true;
		construct();
		setSize(325,200);
		if (isEdit ){
			_title = "Edit EBGP Peer";
			// Later changes go to this clone; populate only reads the peer that was passed in.
			this.peer = peer.cloneModel();
			populate(peer);
		}else { 
			_title = "Add EBGP Peer";
			// New peers start with a hop count of 1.
			hops.setVal(1);
		}
	}

	public void construct(){

		peerIP = new IPAddressFieldBD();
		peerIP.setAlias("Peer IP");
		peerIP.setWidth("255.255.255.255");
		if(isEdit)
			peerIP._options.incl(FieldOption.READONLY);

		remoteAS = new IntegerFieldBD();
		remoteAS.setAlias("AS Number (1-65535)");
		remoteAS.setWidth("65555");
		if(isEdit)
			remoteAS._options.incl(FieldOption.READONLY);

		descr = new StringFieldBD();
		descr.setAlias("Description");

		loopbackSelector = new LoopbackSelector(ifModel);
		loopbackSelector.setAlias("Loopback Name");

		GroupBD ebgpGrp = new GroupBD();
		ebgpGrp.setLabel("EBGP Parameters");
		ebgpGrp._layoutMode= Orientation.HORIZONTAL; 

		hops = new IntegerFieldBD();
		hops.setAlias("EBGP MultiHop (1-255)");
		hops.setWidth("255");
		add(peerIP);
		add(remoteAS);
		add(descr);
		add(loopbackSelector);
		add(hops);

		_buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK),
				new StdButtonBD(ButtonType.CANCEL),
				new StdButtonBD(ButtonType.HELP, "")};
	}

	public void populate(Peer peer){ 
		peerIP.setVal(peer.getPeerIP());
		remoteAS.setVal(peer.getRemoteAS());
		hops.setVal(peer.getNoOfHops());
		descr.setVal(peer.getDescription());
	}

	public void save() throws Exception{
		try {
			if(!isEdit){ 
				peer = new Peer(bgpModel,peerIP.getVal(), remoteAS.getVal());
			}

			peer.setDescription(descr.getStringVal());
			peer.setSrcIf(loopbackSelector.getVal());
			peer.setHops(hops.getVal());
			// In edit mode this stores the clone that carries the dialog's changes.
			bgpModel.getBGPRouter().getPeerTable().addPeer(peer);

			bgpModel.getBGPRouter().getAFI(AddressFamily.ipv4unicast).addPeer(peer.getPeerIP().toString());

			if(!isEdit)
				bgpModel.getBGPRouter().getAFI(AddressFamily.ipv4unicast).addPeer(peer.getPeerIP().toString());

		}catch(Exception excp){
			// Any failure is shown in an error dialog titled with the dialog title, and then
			// NullException is thrown in place of the original exception.
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,  _title,excp.getMessage());
			throw new NullException();
		}	
	}
}
