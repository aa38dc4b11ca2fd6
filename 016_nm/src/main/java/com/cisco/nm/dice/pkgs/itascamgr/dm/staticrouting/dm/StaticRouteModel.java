/*
 * Model controller for static routes. init waits for the version model to be CONSTRUCTED, sets the
 * CLI parser for that IOS version, then sends a show-run request with this model as the handler.
 * accept passes the parsed commands to the route collection. generateDelivery compares the current
 * routes with those of _backup and writes the commands into the device's delivery ConfigValues.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.staticrouting.dm;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class StaticRouteModel extends ModelController implements Serializable, ShowRunResponseHandlerIf{

    /**
     * Transient and must be set before generateDelivery, which reads its routes.
     */
    public transient StaticRouteModel _backup;
    public StaticRouteCollection _routes = new StaticRouteCollection(this);
    transient AbstractVersionModel _abstractVersionModel;

    public void init() throws Exception {
	Log.println("In init of Static route model");
	// The IOS version is only known once the version model is constructed, and the parser must be
	// set before show-run output is parsed.
	_abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
	_device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());

	Request req = _device._dc.enqRequest(new ShowRunHttpRequest(
		this,
		300,
		this));
	// Blocks until the show-run request completes.
	req.waitForCompletion();
    }

    public StaticRouteCollection getRouteCollection() {
	return _routes;
    }

    public void accept(CmdValuesStream cvs) throws Exception {
	_routes.accept(cvs);
    }

    public String toString() {
	return _routes.toString();
    }


    public void replaceRoutes(StaticRouteCollection routes) {
	_routes = routes;
	// The new collection's back-pointer may be null or point to another model, so it is relinked
	// before notifying.
	_routes._model = this;
	notifyChange();
    }
    
    public void generateDelivery() {
	ConfigValues values = _device._dc.getConfTCliContext().getDelivery();
	_routes.generateDelivery(values, _backup._routes);
    }
    
}
