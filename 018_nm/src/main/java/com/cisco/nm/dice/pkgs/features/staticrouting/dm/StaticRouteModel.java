/*
 * Keeps a device's static routes in a StaticRouteCollection and ties them to the device's CLI and
 * VRF models. init waits for the connection model, sets the CLI parser version and queues a
 * show-run request naming this object. accept hands any command-value stream it receives to the
 * collection. When a VRF model exists, this model listens to it and warns before a VRF that still
 * owns routes is removed.
 */
package com.cisco.nm.dice.pkgs.features.staticrouting.dm;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRF;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRFCollectionListener;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class StaticRouteModel extends ModelController implements Serializable, ShowRunResponseHandlerIf, VRFCollectionListener{

    public StaticRouteCollection _routes = new StaticRouteCollection(this);
    public transient StaticRouteModel _backup;
    transient AbstractVersionModel _abstractVersionModel;
    transient VrfModel _vrfModel;

    /**
     * Runs after the model is loaded: the base postLoad goes first, then the collection's
     * back-reference is pointed at this instance, the same link replaceRoutes sets.
     */
    protected void postLoad() throws Exception {
        Log.println("***********Doing postLoad for StaticRouteModel");
        super.postLoad();
        _routes._model = this;
    }

    public void init() throws Exception{
        _device.lookupModel(ConnectionModel.class).waitForState(ModelState.CONSTRUCTED);
        // _abstractVersionModel is transient and is not assigned in this class, so it must be set
        // before init runs; the parser info is set before the show-run request is queued.
        _device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
        _device._dc.enqRequest(new ShowRunRequest(this, 300, this));

	// getModel may yield null, in which case this model is not registered for VRF changes.
	_vrfModel = (VrfModel)_device.getModel(VrfModel.class);
	if (_vrfModel != null) _vrfModel.addListener(this);

    }

    public StaticRouteCollection getRouteCollection(){
        return _routes;
    }

    public void accept(CmdValuesStream cvs) throws Exception{
        _routes.accept(cvs);
    }

    public String toString(){
        return _routes.toString();
    }

    public void replaceRoutes(StaticRouteCollection routes) {
        _routes = routes;
        _routes._model = this;
        notifyChange();
    }

    public void generateDelivery() {
        ConfigValues values = _device._dc.getConfTCliContext().getDelivery();
        // The current routes and those held by _backup both go to the collection, together with
        // the delivery values from the CLI context.
        _routes.generateDelivery(values, _backup._routes);
    }

    public Checkpoint checkAddElement(VRF e)  {
        return Checkpoint.allowQuietly();
    }

    public Checkpoint checkRemoveElement(VRF e)  {
	// Routes are looked up by the VRF's name; for example, two routes in that VRF allow the
	// removal with a warning, and none allows it quietly.
	StaticRoute[] sroutes = _routes.getVRFRoutes(e.getName());
	if (sroutes.length > 0) {
	    return Checkpoint.allowButWarn(
		"VRF "+e.getName()+" has some Static Route entries. "+
		"These routes will be removed.");
	}
        return Checkpoint.allowQuietly();
    }

    public void elementAdded(VRF e)  {}

    public void elementRemoved(VRF e)  {}
}
