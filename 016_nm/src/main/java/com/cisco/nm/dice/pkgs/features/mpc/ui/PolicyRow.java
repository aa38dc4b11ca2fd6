/*
 * Builds an expandable grid row for one service policy, with one ClassMapRow child per rule of the
 * policy map that the device's MPC model holds under the policy's name. The constructor waits for
 * the model to reach CONSTRUCTED before reading it, then adds the children and expands the row. If
 * no map exists under that name, the row stays childless and collapsed.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRulesIterator;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ServicePolicy;
import com.jidesoft.grid.DefaultExpandableRow;

/**
 * Class representing Policy
 */
public class PolicyRow extends DefaultExpandableRow {
  Device _device;
  ServicePolicy _servicePolicy;
  PolicyMap _pMap;
  
  /**
   * sets up the tree node information 
   */
  public PolicyRow(Device device, ServicePolicy servicePolicy) {
    _device = device;
    _servicePolicy = servicePolicy;    
        
    try {
      AbstractMPCModel mpcModel = (AbstractMPCModel) _device.getModel(AbstractMPCModel.class);
      mpcModel.waitForState(ModelState.CONSTRUCTED);
      this._pMap = mpcModel.getPolicyMap(_servicePolicy._name);
      if(_pMap == null) {
        return;
      }
      addClassMapRows();
      setExpanded(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  private void addClassMapRows() {
    // Children are added in iterator order, so the child rows follow the order of the policy's
    // rules.
    PolicyRulesIterator itr = _pMap._rules.iterator();
    while(itr.hasNext()) {
      addChild(new ClassMapRow(_device, _servicePolicy, itr.next()));
    }
  }
  
  public Object getValueAt(int columnIndex) {
    return this;
  }
  
  /**
   * For a policy named P whose direction description is D, the text is "Policy : P ;  Policy
   * Direction -> D".
   */
  public String getDisplayText() {
    return "Policy : " + _servicePolicy._name + " ;  Policy Direction -> " + _servicePolicy._ruleDirection.getDescr();
  }
}
