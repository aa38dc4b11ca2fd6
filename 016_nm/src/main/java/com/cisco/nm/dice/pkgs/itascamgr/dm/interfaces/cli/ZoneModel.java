/*
 * Loads security zones from the device's running configuration into the shared AbstractZoneModel.
 * init waits for the SystemModel, sets the CLI parser from the version model, then queues a
 * show-run request whose parsed response is delivered to accept. accept builds a Zone for each
 * "zone-security" block from its description, security level and service-policy sub-commands, and
 * stores each zone in _zonesMap under its name. It then marks this model and the zone model
 * CONSTRUCTED. The four model references are transient and are not written when this object is
 * serialized.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractZoneModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AccessRuleDirection;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ServicePolicy;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Zone;
import com.cisco.nm.dice.pkgs.itascamgr.dm.system.SystemModel;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class ZoneModel extends ModelController implements Serializable, ShowRunResponseHandlerIf {
	transient SystemModel _systemModel;

	transient AbstractVersionModel _abstractVersionModel;

	transient AbstractConnectionModel _connectionModel;

	transient AbstractZoneModel _abstractZoneModel;

	public void init() throws Exception {
		// Blocks until the system model reports CONSTRUCTED, so parser setup and the request run
		// only after that point.
		_systemModel.waitForState(ModelState.CONSTRUCTED);
		// The parser info is set before the request is queued, so the response is parsed with the
		// version reported by getIosVersion.
		_device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());

		// This object is both requester and response handler, so the parsed configuration arrives
		// in accept.
		ShowRunHttpRequest req = new ShowRunHttpRequest(this, 300, this);
		_device._dc.enqRequest(req);
	}

	@Override
	public void accept(CmdValuesStream cvs) throws Exception {
		CmdValues cmd = null;
		while ((cmd = cvs.read()) != null) {
			// Top-level commands other than zone-security are read and skipped.
			if (cmd.getCmdName().equals("zone-security")) {
				String zoneName = cmd.getValue("zoneName");
				Zone zone = new Zone(zoneName, this);

				ConfigValues confV = cmd.getModeCmdsValues();
				int numcmds = confV.numCmds();

				for (int i = 0; i < numcmds; i++) {
					CmdValues subCV = confV.getCmdValues(i);
					if (subCV.getCmdName().equals("description")) {
						zone._description = subCV.getValue("zoneDescr");
					} else if (subCV.getCmdName().equals("security") && subCV.containsKey("level")) {
						// Non-numeric level text throws NumberFormatException here, which leaves
						// accept before either model is marked CONSTRUCTED.
						Integer secLevel = new Integer(subCV.getValue("zoneSecurityLevel"));
						zone._securityLevel = secLevel;
					} else if (subCV.getCmdName().equals("service-policy")) {
						String direction = subCV.getValue("direction");
						AccessRuleDirection accessRuleDir = null;
						// Direction text other than these three leaves the policy with a null
						// direction.
						if (direction.equals("in-out")) {
							accessRuleDir = AccessRuleDirection.INOUT;
						} else if (direction.equals("input")) {
							accessRuleDir = AccessRuleDirection.INPUT;
						} else if (direction.equals("output")) {
							accessRuleDir = AccessRuleDirection.OUTPUT;
						}
						String servicePolicyName = subCV.getValue("servicePolicyName");
						ServicePolicy srvcPolicy = new ServicePolicy(servicePolicyName, accessRuleDir);

						zone._servicePoliciesList.add(srvcPolicy);
					}
				}

				// A zone is stored only after all of its sub-commands have been applied.
				_abstractZoneModel._zonesMap.put(zoneName, zone);
			}
		}
		// Both state changes come only after the whole stream is read, so code waiting on either
		// model sees every zone.
		this.changeState(ModelState.CONSTRUCTED);
		_abstractZoneModel.changeState(ModelState.CONSTRUCTED);
		if (Descr.debugInterfaceDM == true) {
			_abstractZoneModel.printAllZones();
		}
	}
}
