/*
 * Assembles the virtual server details view from two stacked sections: the VIP section above and
 * the policy-rules section below. The constructor takes the MPC model from the device before
 * building the UI, because the policy section needs that model to resolve the server's policy map
 * by name.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.VirtualServer;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;

/*
 * This group is the main Virtual Server details dialog window's main group.
 */
public class VirtualServerDetailsGrp extends GroupBD
{
  Device _device;
  VirtualServer _vs;
  VirtualServerVIPGrp _vipGrp;
  VirtualServerPolicyGrp  _policyGrp;
  AbstractMPCModel _mpcModel;
  
  public VirtualServerDetailsGrp(Device device, VirtualServer vs)
  {
    _device = device;
    // This lookup must happen before constructUI, because the policy group built there uses
    // _mpcModel.
    _mpcModel = (AbstractMPCModel)_device.getModel(AbstractMPCModel.class);
    _vs = vs;
    // The group's title is the virtual server's L3 class name.
    setLabel(vs._l3ClassName);
    constructUI();
  }

  protected void constructUI()
  {
    _vipGrp = new VirtualServerVIPGrp(_device, _vs);
    _policyGrp = new VirtualServerPolicyGrp(_mpcModel, _vs._slbPolicy);
    // The VIP section in row 0 stretches only horizontally and gets no vertical weight, so all
    // extra height goes to the policy table in row 1.
    add(_vipGrp, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
    add(_policyGrp, GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.BOTH).setInsets(0, 5, 5, 5));
  }
}
