/*
 * Dialog that edits the inbound and outbound route-map policies of one peer's address-family
 * entry. It builds two RouteMapSelector fields backed by the model's route-map model. populate()
 * then preselects each field with the name of the current route-map policy, and save() writes back
 * new route-map policies built from the selected names for both directions.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AFIPeer;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPRouter;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.Direction;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.RoutePolicy;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;

public class PeerPolicyEditDlg extends DialogBD {
	RouteMapModel routeMapModel;
    BGPModel bgpModel;
    AFIPeer afiPeer;
    
    RoutePolicy inRoutePolicy;
    RoutePolicy outRoutePolicy;
    
    BGPRouter bgpRouter;
    
    RouteMapSelector inPolicy;
	RouteMapSelector outPolicy;
	
	boolean isEdit;
	
	
	public PeerPolicyEditDlg(BGPModel bgpModel, AFIPeer afiPeer) {
		_title = "Edit Peer Policy - RouteMap";
		this.bgpModel = bgpModel;
		this.afiPeer = afiPeer;
		this.routeMapModel = bgpModel.getRouteMapModel();
		setSize(300, 150);
		
		construct();	
		populate();
	}
	
	
	public void construct() {	  
		inPolicy = new RouteMapSelector(routeMapModel);
	    inPolicy.setAlias(Direction.in.getDescr());
	    
	    outPolicy = new RouteMapSelector(routeMapModel);
	    outPolicy.setAlias(Direction.out.getDescr());
	        
	    add(inPolicy);
	    add(outPolicy);
		
	    _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP, "")
	    };
	}
	
	
	public void populate() {
		this.inRoutePolicy =  afiPeer.getPolicyTable(Direction.in).getRouteMapPolicy();
		this.outRoutePolicy = afiPeer.getPolicyTable(Direction.out).getRouteMapPolicy();
		// A direction with no route-map policy leaves its selector at its initial value.
		if(inRoutePolicy != null)
			inPolicy.setVal(inRoutePolicy.getName());
		
		if(outRoutePolicy != null)
			outPolicy.setVal(outRoutePolicy.getName());		
	}
	
	
	/**
	 * Rewrites both directions on each call, even if only one selector changed. Each direction
	 * gets a new RoutePolicy of kind "route-map", created from the selector's string value, which
	 * replaces the policy that was set.
	 */
	public void save() {
    	inRoutePolicy = RoutePolicy.create("route-map", inPolicy.getStringVal());
    	outRoutePolicy = RoutePolicy.create("route-map", outPolicy.getStringVal());
    	afiPeer.getPolicyTable(Direction.in).setRouteMapPolicy(inRoutePolicy);
        afiPeer.getPolicyTable(Direction.out).setRouteMapPolicy(outRoutePolicy);
	}
}
