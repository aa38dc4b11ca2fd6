/*
 * Keeps the device's local IP address pools in one collection. init waits for the connection
 * model, sets the parser version, and queues a show-run request whose command stream accept passes
 * to the collection before marking the model constructed. init then registers this model with the
 * interface model, so interface addresses are checked against pool ranges. generateDelivery
 * compares the collection with the backup model's collection to emit add and delete commands.
 * Registered listeners can reject a pool change by throwing from validateIPPoolModelChange.
 */
package com.cisco.nm.dice.pkgs.features.addresspools.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IPAddressValidationType;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.ValidateIPAddressIf;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class IPPoolModel extends ModelController
implements Serializable, ShowRunResponseHandlerIf, ValidateIPAddressIf {

  public transient IPPoolModel _backup;

  transient AbstractVersionModel _abstractVersionModel;

  IPPoolCollection _ipPoolColl;

  public transient InterfaceModel _ifModel;

  private transient Vector _modelListenerVec = new Vector();

  public IPPoolModel() {
    _ipPoolColl = new IPPoolCollection(this);
  }

  public void init() throws Exception {
    ModelController abstractModel = _device.getModel(ConnectionModel.class);
    abstractModel.waitForState(ModelState.CONSTRUCTED);
    _device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());

    _device._dc.enqRequest(new ShowRunRequest(this,
        300, this));

    ModelController intfModel = _device.getModel(InterfaceModel.class);
    intfModel.waitForState(ModelState.CONSTRUCTED);
    _ifModel = (InterfaceModel) _device.getModel(InterfaceModel.class);
    _ifModel.addInterfaceIPAddressValidateIf(this);
  }

  /**
   * Each parsed command goes to the collection, which ignores any that is not an ip pool command.
   * The state becomes CONSTRUCTED only after the stream ends, so anything waiting on that state
   * sees the full pool set.
   */
  public void accept(CmdValuesStream cvs) throws Exception {
    CmdValues cmd = null;
    while((cmd = cvs.read()) != null) {
      _ipPoolColl.processCmdValues(cmd);
    }
    changeState(ModelState.CONSTRUCTED);
  }

  public void generateDelivery() {
    ConfigValues _cli = _device._dc.getConfTCliContext().getDelivery();
    // _backup must be set before this call; if the backup collection holds no pools, every current
    // pool is sent as an add.
    _ipPoolColl.generateDelivery(_backup._ipPoolColl, _cli);
  }

  public IPPoolCollection getIPPoolCollection() {
    return _ipPoolColl;
  }

  /**
   * The collection and its pools keep transient model links; this points them back at this model.
   */
  protected void reinitializeTransients(ModelController original) throws
  Exception {
    _ipPoolColl.reinitializeTransients(this);
  }

  public void validateIPAddress(Interface intf,
                                AddressMask addrMask) throws DiceException {
    try {
      // A null mask or a null address passes without any check.
      if(addrMask == null || addrMask._ipAddr== null) return;
      _ipPoolColl.doesIPAddressExist(addrMask._ipAddr);
    }
    catch(DiceException de) {
      // An overlap found in any pool is reported with one message naming the address, replacing
      // the pool's own message.
      throw new DiceException("This IP address {0} overlaps with an existing "+
                              "pool range. Enter a different IP address.",
                              addrMask._ipAddr.toString());
    }
  }

  public IPAddressValidationType getValidationType() {
    return IPAddressValidationType.additional;
  }

  /**
   * Checks the given range against every L3 interface; the first overlapping interface ends the
   * loop and is named in the error.
   */
  public void verifySubnetOverlap(AddressMask addrMask) throws
  DiceException {
    L3Interface arr[] = _ifModel.getL3Interfaces();
    if(arr == null || arr.length == 0) {
      return;
    }
    for(int i=0, l=arr.length; i<l; i++) {
      try {
        arr[i].checkSubnetOverlap(addrMask);
      }
      catch(DiceException de) {
        throw new DiceException(
            "The range overlaps with the IP address of " +
	    "interface {0}. Enter a different IP address pool range.",
	    arr[i]._name);
      }
    }
    return;
  }

  public void addIPPoolModelListener(IPPoolModelListener l) {
    _modelListenerVec.addElement(l);
  }

  public void removeIPPoolModelListener(IPPoolModelListener l) {
    _modelListenerVec.removeElement(l);
  }

  /**
   * Listeners run in registration order; the first to throw stops the rest, and its exception
   * reaches the caller.
   */
  public void notifyIPPoolModelListeners(Object evtObj) throws DiceException {
    for (Enumeration e = _modelListenerVec.elements(); e.hasMoreElements(); ) {
      IPPoolModelListener l = (IPPoolModelListener)e.nextElement();
      l.validateIPPoolModelChange(evtObj);
    }
  }
}
