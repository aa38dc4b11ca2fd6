package com.cisco.nm.dice.pkgs.cssmgr.dm.bridge;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * This class is the device model for the Transparent Bridge. At start
 * this class sends two requests to the device controller;
 * <code>ShowRunRequest</code> and <code>CliRequest(SHOW_BRIDGE_STATUS)</code>.
 * The data which is retrieved by sending these requests is used to populate 
 * the device model. 
 * 
 * <p>
 * The CLI commands related to the differences between this model and its
 * backup copy can be generated for delivery to the device.
 * 
 */
public class BridgeController extends ModelController implements Serializable, ShowRunResponseHandlerIf {
  /**
   * These are transient, so after deserialization they stay unset until they are assigned again.
   */
  public transient BridgeController _backup;
  public transient InterfaceController _ifModel;
  public transient CircuitsController _cktModel;
  private transient ConfigValues _cli; 
  
  public static String SHOW_BRIDGE_STATUS = "show bridge status";
  
  Bridge _bridge;
  
  @Override
  protected int nofInitialRequests() {
    return 2;
  }
  
  /**
   * Blocks until the version and interface models are constructed. It then runs both requests
   * strictly one after the other before marking this model constructed.
   */
  public void init() throws Exception {
    Request showbridgeReq = null;
    Request showRunReq = null;
    
    // wait for the models this one depends on
    _device.getModel(VersionController.class).waitForState(ModelState.CONSTRUCTED);
    _ifModel = (InterfaceController)_device.getModel(InterfaceController.class);
    _ifModel.waitForState(ModelState.CONSTRUCTED);
    _cktModel.waitForState(ModelState.CONSTRUCTED);
    
    // The running-config request must finish first because accept builds the model from it. The
    // status handler is also given this request.
    showRunReq = _device._dc.enqRequest(new ShowRunRequest(this, 300, this));
    showRunReq.waitForCompletion();
    
    showbridgeReq = _device._dc.enqRequest(new CliRequest(this, SHOW_BRIDGE_STATUS, RequestPriority.CONSTRUCTION)
    .setHandler(new ShowBridgeStatus(this, showRunReq)));
    showbridgeReq.waitForCompletion();

    changeState(ModelState.CONSTRUCTED);
  }
  
  /**
   * Populates the bridge model.
   * <code>CmdValuesStream</code> includes the data retrieved from the
   * device's running configuration.
   *  
   */

  public void accept(CmdValuesStream cvs) throws Exception {
    // Each call starts from a new Bridge, so an earlier model is replaced rather than merged.
    CmdValues cmd = null;
    CmdValues subCmd = null;

    _bridge = new Bridge();
   
    // Ports and VLANs are taken from the interface and circuit models before any running-config
    // line is applied. Lines named neither "bridge" nor "interface" are skipped.
    _bridge._bridgePortMapTbl.addBridgePorts(_ifModel);
    _bridge._bridgeVlanMapTbl.addVlans(_cktModel);
    while((cmd = cvs.read()) != null) {           
        if (cmd.getCmdName().equals("bridge")) {
            _bridge._bridgeParams.populate(cmd);            
        } else if (cmd.getCmdName().equals("interface")) {
            _bridge._bridgePortMapTbl.populate(cmd);
        }
    }
  }

  /**
   * Adds the commands for the differences between this model and the
   * backup model to the configuration delivery.
   *
   */
  
  public void generateDelivery() {
    // Adds commands that move the device from the backup's values to this model's values. _backup
    // and its bridge must already be set.
    _cli = _device._dc.getConfTCliContext().getDelivery();
    _bridge.generateModifyCmds(_cli, _backup._bridge);
  }
    
    public Bridge getBridge() {
        return _bridge;
    }
    
    public String toString() {
        return _bridge.toString();
    }
    
    public CircuitsController getCircuitModel() {
        return _cktModel;
    }
    
}
