/*
 * Loads object-group configuration from the device into an AbstractOGModel and turns differences
 * against a backup copy into CLI delivery. init needs _abstractVersionModel and model set
 * beforehand; it sets the CLI parser to the device's IOS version, sends a show running-config
 * object-group request whose ShowObjectGroupHandler fills model, waits for it, then marks model
 * and this controller CONSTRUCTED. generateDelivery compares current groups with the backup's
 * through generateConfig.
 */
package com.cisco.nm.dice.pkgs.features.objectgroup.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.objectgroup.dm.AbstractOGModel;
import com.cisco.nm.dice.pkgs.features.objectgroup.dm.DMBase;
import com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroup;
import com.cisco.nm.dice.pkgs.features.objectgroup.dm.ShowObjectGroupHandler;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.HttpRequest;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class ObjectGroupModel extends ModelController  implements ShowRunResponseHandlerIf,  Serializable {

	private static final long serialVersionUID = 2007020000L;  
	public static transient ObjectGroupModel _backup;
	
	transient AbstractVersionModel _abstractVersionModel;
	public transient AbstractOGModel model;
	
	  public ObjectGroupModel() {
		  Log.println("ObjectGroupModel() constructor ");
		 
	  }
	
	public void init() throws Exception {
		
		_abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
		_device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
		
		HttpRequest req = new HttpRequest(this,"show running-config object-group",300);
		Request showruncli = _device._dc.enqRequest(	req.setHandler(new ShowObjectGroupHandler(model)));
		// Waiting here ensures the handler has filled model before either state is set to
		// CONSTRUCTED.
		showruncli.waitForCompletion();
		
		model.changeState(ModelState.CONSTRUCTED);
		
		changeState(ModelState.CONSTRUCTED);
		Log.println("OG in constructed state.");
		
	}
	public void accept(CmdValuesStream cvs) throws Exception{
	}   	
	
	protected void generateDelivery() {
		ConfigValues cfgv = _device._dc.getConfTCliContext().getDelivery();
		HashMap curr = model.objectgroups;
		HashMap backup = new HashMap();
		// With no backup the map stays empty, so every current group is generated as an addition.
		if (model._backup!=null) 
			backup= model._backup.objectgroups;
		generateConfig(backup,curr,cfgv);
		
		
	}
	/**
	 * Example: curr {A,B} and backup {B,C} give A.generateCLI(cfgv,1), B.generateCLI(backup
	 * B,cfgv,3) and C.generateCLI(cfgv,2); each call writes into cfgv, and its boolean result only
	 * decides whether the group joins a local list.
	 */
	public static void generateConfig(HashMap backup , HashMap curr , ConfigValues cfgv ) {
		
		Vector added = new Vector(), deleted = new Vector(),  changed = new  Vector();
		
		Iterator it = curr.keySet().iterator();
		while (it.hasNext()) {
			 String key = (String) it.next();
			 if (backup.containsKey(key)) {
				 if (((Objectgroup)curr.get(key)).generateCLI((Objectgroup)backup.get(key),cfgv,3))
					 changed.add(curr.get(key));
			 }
			 else 
				 if (((Objectgroup)curr.get(key)).generateCLI(cfgv,1))
					 added.add(curr.get(key));
			 
		}
		// Only keys absent from curr are visited, so groups present in both maps are handled once.
		it = backup.keySet().iterator();
		while (it.hasNext()) {
			 String key = (String) it.next();
			 if (!curr.containsKey(key)) 
				
				 if (((Objectgroup)backup.get(key)).generateCLI(cfgv,2))
					 deleted.add(backup.get(key));
			 
		}
		
		
	}
	static void print(String s) {
		  DMBase.print(s);
	  }
	
}
