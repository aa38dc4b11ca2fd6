/*
 * Device model for BGP configuration. init sets the CLI parser version and queues three requests:
 * running config, BGP summary and BGP neighbors. It waits for all three, then marks the model
 * constructed. The running config is sent to accept, which builds the BGPRouter from the first
 * router bgp block. generateDelivery compares that router with the one in _backup and writes add,
 * delete or modify commands to the delivery config. Only _bgpRouter is serialized; the other model
 * references are transient.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.IPACLCollection;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.OSPFModel;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class BGPModel extends ModelController implements ShowRunResponseHandlerIf,
		Serializable  {

	transient AbstractVersionModel _versionModel;
	public transient BGPModel _backup;
	public transient OSPFModel _ospfModel;
	public transient RouteMapModel _routeMapModel;
	public transient InterfaceModel _ifModel;
	public transient IPACLCollection _aclCol;
	private transient ConfigValues _cli;
	
	BGPRouter _bgpRouter;

	public static String SH_IP_BGP_NEIGHBOR = "show ip bgp neighbors";
	
	/* (non-Javadoc)
	 * @see com.cisco.nm.dice.ModelController#nofInitialRequests()
	 */
	@Override
	protected int nofInitialRequests() {
		// Matches the three requests queued in init.
		return 3;
	}

	public void init() throws Exception {

		Request oldPeerDetailCmdReq = null;
		Request peerDetailCmdReq = null;
		Request showRunReq = null;
		Request bgpSummReq = null;

		// Set before any request is queued, so replies are parsed for this device's IOS version.
		_device._dc.getCliContext().setCliParserInfo(_versionModel.getIosVersion());

		showRunReq = _device._dc.enqRequest(new ShowRunRequest(this,
				300, this));

		bgpSummReq = _device._dc.enqRequest(new CliRequest(this,
				"show ip bgp summary", 300)
				.setHandler(new ShowIPBGPSummary(this, showRunReq)));

		peerDetailCmdReq = _device._dc.enqRequest(new CliRequest(this,
				SH_IP_BGP_NEIGHBOR, 300)
				.setHandler(new ShowBGPIPv4UcastNeighbor(this, showRunReq)));

		// Blocks until all three replies are handled, so the model is complete when the state
		// changes.
		showRunReq.waitForCompletion();
		bgpSummReq.waitForCompletion();
		peerDetailCmdReq.waitForCompletion();

		changeState(ModelState.CONSTRUCTED);
	}

	public void accept(CmdValuesStream cvs) throws Exception {
		try {
			int asNumber = 0;
			ConfigValues subCmds = null;
			CmdValues cmd = null;
			String cmdName = null;
			
			while ((cmd = cvs.read()) != null) {
				cmdName = cmd.getCmdName();
				// Only a router command with both bgp and asnumber keys starts a router. The break
				// means later router bgp blocks are ignored.
				if (cmdName.equals("router") && cmd.containsKey("bgp") && cmd.containsKey("asnumber")) {
					asNumber = Integer.parseInt(cmd.getValue("asnumber"));
					_bgpRouter = new BGPRouter(asNumber);
					_bgpRouter.populate(cmd.getModeCmdsValues());
					break;
				}
			}
		} catch (Exception ex) {
			// Any failure, such as a non-numeric AS number, is printed and swallowed, leaving
			// _bgpRouter as it was.
			ex.printStackTrace();
		}
	}

	public void generateDelivery() {
		_cli = _device._dc.getConfTCliContext().getDelivery();

		// The four cases compare backup and current: neither gives nothing, only current gives new
		// commands, only backup gives deletes, and both give modifies. _backup must be set before
		// this call.
		if (_backup.getBGPRouter() == null && getBGPRouter() == null) {
			return;
		} else if (_backup.getBGPRouter() == null && getBGPRouter() != null) {
			//generate router bgp and it's sub config
			_bgpRouter.generateNewCmds(_cli);
		} else if (_backup.getBGPRouter() != null && getBGPRouter() == null) {
			//generate "no router bgp"
			_backup.getBGPRouter().generateDeleteCmds(_cli);
		} else {
			//handle modify all the sub config, if any
			_bgpRouter.generateModifyCmds(_cli, _backup.getBGPRouter());
		}
	}
	
	public void setBGPRouter(BGPRouter bgpRouter) {
		_bgpRouter = bgpRouter;
	}
	
	public BGPRouter getBGPRouter() {
		return _bgpRouter;
	}

	public boolean isASAlreadyRunning() {
		// True exactly when the backup, the state read from the device, already has a BGP router.
		if (_backup.getBGPRouter() != null) 
			return true;
		return false;
	}
	
	/***********get/set***********/
	public RouteMapModel getRouteMapModel() {
		return _routeMapModel;
	}

	public InterfaceModel getIfModel() {
		return _ifModel;
	}
	
	public OSPFModel getOSPFModel() {
		return _ospfModel;
	}
	
	public IPACLCollection getACLCol() {
		return _aclCol;
	}
	
}
