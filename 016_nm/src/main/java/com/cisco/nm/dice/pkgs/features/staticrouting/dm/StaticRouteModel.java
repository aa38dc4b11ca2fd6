/*
 * Holds the device's static routes and watches VRF removals. init waits for the connection model
 * to reach CONSTRUCTED, points the CLI parser at the IOS version from _abstractVersionModel, and
 * queues a show-running request with this model as handler. The parsed stream comes back through
 * accept and is handed to _routes. init then registers with the VrfModel, if there is one, so that
 * checkRemoveElement can warn before a VRF that still has routes is removed. generateDelivery
 * writes the difference between the current routes and those of _backup into the delivery values.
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

public class StaticRouteModel
  extends ModelController
  implements Serializable, ShowRunResponseHandlerIf, VRFCollectionListener
{
  /**
   * The collection keeps a back-reference to this model in its _model field, which postLoad and
   * replaceRoutes reset.
   */
  public StaticRouteCollection _routes = new StaticRouteCollection(this);
  public transient StaticRouteModel _backup;
  transient AbstractVersionModel _abstractVersionModel;
  transient VrfModel _vrfModel;
  
  /**
   * After a load, the collection's back-reference is pointed at this instance again.
   */
  protected void postLoad()
    throws Exception
  {
    Log.println("***********Doing postLoad for StaticRouteModel");
    super.postLoad();
    
    _routes._model = this;
  }
  
  public void init()
    throws Exception
  {
    // Blocks until the connection model reaches CONSTRUCTED, so the request below is not queued
    // before then.
    _device.lookupModel(ConnectionModel.class)
      .waitForState(ModelState.CONSTRUCTED);
    
    // Set before the request is queued so that the reply is parsed for this IOS version;
    // _abstractVersionModel must be set before init.
    _device._dc.getCliContext().setCliParserInfo(
      _abstractVersionModel.getIosVersion());
    
    _device._dc.enqRequest(new ShowRunRequest(this, 300, this));
    
    // If there is no VrfModel, no listener is added and VRF removals are never checked against
    // these routes.
    _vrfModel = ((VrfModel)_device.getModel(VrfModel.class));
    if (_vrfModel != null) {
      _vrfModel.addListener(this);
    }
  }
  
  public StaticRouteCollection getRouteCollection()
  {
    return _routes;
  }
  
  public void accept(CmdValuesStream cvs)
    throws Exception
  {
    _routes.accept(cvs);
  }
  
  public String toString()
  {
    return _routes.toString();
  }
  
  public void replaceRoutes(StaticRouteCollection routes)
  {
    // The back-reference is reset before notifyChange so that the new collection points at this
    // model.
    _routes = routes;
    _routes._model = this;
    notifyChange();
  }
  
  public void generateDelivery()
  {
    ConfigValues values = _device._dc.getConfTCliContext().getDelivery();
    // _backup must be set, since its routes are dereferenced here as the baseline of the diff.
    _routes.generateDelivery(values, _backup._routes);
  }
  
  public Checkpoint checkAddElement(VRF e)
  {
    return Checkpoint.allowQuietly();
  }
  
  public Checkpoint checkRemoveElement(VRF e)
  {
    // For a VRF named blue that has two routes, this returns a warning reading "VRF blue has some
    // Static Route entries. These routes will be removed."; with none, the removal is allowed
    // quietly.
    StaticRoute[] sroutes = _routes.getVRFRoutes(e.getName());
    if (sroutes.length > 0) {
      // The warning text is built from literals equal to Constants.VRF and
      // Constants.CHECK_REMOVE_ELEMENT_MSG1.
      return Checkpoint.allowButWarn("VRF " + 
        e.getName() + 
        " has some Static Route entries. These routes will be removed.");
    }
    return Checkpoint.allowQuietly();
  }
  
  /**
   * Adding or removing a VRF changes nothing in the routes held here.
   */
  public void elementAdded(VRF e) {}
  
  public void elementRemoved(VRF e) {}
}
