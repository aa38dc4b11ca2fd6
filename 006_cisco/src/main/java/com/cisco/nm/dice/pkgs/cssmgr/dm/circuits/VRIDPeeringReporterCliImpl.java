/*
 * Builds configuration commands for reporters of type VRID_PEERING and adds them to a delivery.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

class VRIDPeeringReporterCliImpl implements Serializable 
{
	ReportersController _repCtrl;
	
	public VRIDPeeringReporterCliImpl()    
	{			
	}
	
	// Adds the config commands of every VRID peering reporter to the delivery.
	protected void generateDelivery(ConfigValues subCfg, Reporters _reporters, Reporters _backupReporters){
		Reporter [] rObjs = _reporters.toArray();
		int size = rObjs.length;
		
		for(int i=0;i < size;i++){
			String repName = rObjs[i]._name;
			// Each reporter is fetched again by name, and generateReporterCfg receives the backup
			// reporter of the same name.
			Reporter reporter = _reporters.get(repName);
			ExtendedCmdValues cmd = null;
			// Reporters of other types are skipped, and a null command adds nothing to subCfg.
			if(reporter._type.getType() == ReporterType.VRID_PEERING)
				 cmd = reporter.generateReporterCfg(_backupReporters.get(repName));
			
			if(cmd != null)
				subCfg.addCmdValues(cmd);
		}				
	}
	
}
