/*
 * Loads the route maps of a device's running configuration and produces the commands that bring
 * the device in line with edits. init sets the parser version, then sends one show-run request
 * with this model as handler and waits for it. accept then rebuilds the collection from every
 * "route-map" command. generateDelivery fetches the delivery ConfigValues into _cli and compares
 * the collection with the one in _backup. The three generate methods write into _cli, so they rely
 * on generateDelivery having set it.
 */
package com.cisco.nm.dice.pkgs.features.routemap.dm;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.IPACLCollection;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class RouteMapModel extends ModelController implements ShowRunResponseHandlerIf, Serializable
{
	public transient RouteMapModel _backup;
	
  	transient AbstractVersionModel _versionModel;
  	
  	private transient ConfigValues _cli;

  	RouteMapCollection _routeMapCollection;
  	
  	public transient IPACLCollection _aclCol;

  	/**
  	 * Matches the single ShowRunRequest enqueued in init.
  	 */
  	protected int nofInitialRequests()
  	{
  		return 1;
  	}

  	public void init() throws Exception
  	{
  		Request showRunReq = null;

  		_device._dc.getCliContext().setCliParserInfo( _versionModel.getIosVersion());
  		
  		showRunReq = _device._dc.enqRequest(new ShowRunRequest(this,300,this));
  		// Blocking here means accept has filled the collection before the state becomes
  		// CONSTRUCTED.
  		showRunReq.waitForCompletion();

		changeState( ModelState.CONSTRUCTED);
		
  	}
  	/**
	 * Implementaion of the ShowRunResponseHandlerIf.
	 */
	public void accept(CmdValuesStream cvs) throws Exception
	{

		try {
		ConfigValues subCmds = null;
		CmdValues cmd = null;
		String cmdName = null;
		RouteMap routeMap = null;
		// A new collection on each call replaces earlier contents; an exception during reading is
		// printed and swallowed, leaving whatever was parsed so far.
		_routeMapCollection = new RouteMapCollection();

		while((cmd =cvs.read()) != null)
		{
		    cmdName = cmd.getCmdName();
			// All commands other than "route-map" are skipped.
			if(cmdName.equals("route-map")){				
				_routeMapCollection.populate(cmd);
			}
		}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void generateDelivery()
	{
		try {
			_cli = _device._dc.getConfTCliContext().getDelivery();
			
			// Both empty gives nothing; only the backup has maps, so its maps are deleted; only
			// this model has maps, so they are added; otherwise the collection is compared with
			// the backup's.
			if(_routeMapCollection.size() == 0 && _backup._routeMapCollection.size() == 0)
				return;
			if(_routeMapCollection.size() == 0 && _backup._routeMapCollection.size() != 0)
				_backup._routeMapCollection.generateDeleteCmds(_cli);
			else if (_routeMapCollection.size() != 0 && _backup._routeMapCollection.size() == 0)
				generateNewCmds();
			else
				generateModifyCmds();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void generateNewCmds()
	{
		_routeMapCollection.generateNewCmds(_cli);
	}

	/**
	 * Deletes from this model's own collection, whereas generateDelivery deletes from the
	 * backup's.
	 */
	public void generateDeleteCmds()
	{
		_routeMapCollection.generateDeleteCmds(_cli);
	}

	public void generateModifyCmds()
	{
		_routeMapCollection.generateModifyCmds(_cli,_backup.getRouteMapCollection());
	}

	public RouteMapCollection getRouteMapCollection()
	{
		return _routeMapCollection;
	}
	
	public  IPACLCollection  getACLCollection()
	{
		return _aclCol;
	}
	

}
