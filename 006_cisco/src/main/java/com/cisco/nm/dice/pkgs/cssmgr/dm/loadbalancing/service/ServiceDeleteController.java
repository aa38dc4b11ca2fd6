/*
 * Builds delivery commands for services that are present in the backup copy of the service
 * controller but gone from its current map. generateDelivery takes the vanished names from
 * getDeletedServices and, for each one, appends the commands made by the backup's Service object
 * to the device's delivery configuration.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class ServiceDeleteController extends ModelController implements ShowRunResponseHandlerIf, Serializable {

  public transient ServiceController _svcCntrl;
  public transient ServiceDeleteController _backup;
  private transient VersionController _version;

  protected int nofInitialRequests() {
    return 1;
  }



  /**
   * Blocks until the version model reports CONSTRUCTED, and only then marks this model
   * constructed, so the two states are always reached in that order.
   */
  public void init() throws Exception {
    _version = (VersionController) _device.getModel(com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController.class);
    _version.waitForState(ModelState.CONSTRUCTED);
    changeState(ModelState.CONSTRUCTED);
  }

  public void accept(CmdValuesStream cvs) throws Exception {
  }

  /**
   * Returns the backup names that are absent from the current map. For example, backup {a, b, c}
   * and current {a, c} give [b]. Returns null, not an empty Vector, when the backup has no names
   * array.
   */
  private Vector getDeletedServices() {
    String[] oldNames = _svcCntrl._backup.getAllServiceNames();
    if (oldNames == null)
      return null;
    Vector deleteServices = new Vector();
    for (int i = 0; i < oldNames.length; i++) {
      if (!_svcCntrl.services.containsKey(oldNames[i])) {
        deleteServices.addElement(oldNames[i]);
      }
    }
    return deleteServices;
  }


  protected void generateDelivery() {
    ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();

    //need to delete services
    Vector _deletedServices = getDeletedServices();
    if (_deletedServices != null) {
      for (int i = 0; i < _deletedServices.size(); i++) {
        String servicetodelete = _deletedServices.elementAt(i).toString();
        Service service = _svcCntrl._backup.services.get(servicetodelete);
        cfg.addCmdValues(service.generateServiceCmds(servicetodelete, null));
      }
    }
  }

}
