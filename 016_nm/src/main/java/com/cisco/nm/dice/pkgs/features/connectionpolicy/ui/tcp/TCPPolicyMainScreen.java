/*
 * Top-level TCP policy screen: a policy table above a details panel, with help tag view_tcp_plcy.
 * The details group is built first because the table group's constructor takes it. Both are
 * created through protected factory methods that a subclass can override. refreshUI only asks the
 * table to update.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.ui.tcp;

import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyModel;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;

public class TCPPolicyMainScreen extends GroupBD {

  protected PolicyModel _policyDM;

  protected TCPPolicyDetailsGrp _policyDetailsGrp;
  protected TCPPolicyTableGrp _policyTableGrp;

  public TCPPolicyMainScreen(PolicyModel dm) {
    _policyDM = dm;
    constructUI();
    setHelpTag("view_tcp_plcy");
  }

  /**
   * Construct the UI
   */
  public void constructUI() {
    _policyDetailsGrp = constructDetailsGrp();
    _policyTableGrp = constructPolicyTableGrp(_policyDetailsGrp);
    // The table row gets weight on both axes and fills both ways. The details row below only has
    // horizontal weight, so it keeps its height.
    add(_policyTableGrp, UIDefaults.getLC(0, 0).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));
    add(_policyDetailsGrp, UIDefaults.getLC(0, 1).setWeightx(1.0));
  }

  protected TCPPolicyDetailsGrp constructDetailsGrp() {
    return new TCPPolicyDetailsGrp(_policyDM).constructUI();
  }

  protected TCPPolicyTableGrp constructPolicyTableGrp(TCPPolicyDetailsGrp detailsGrp) {
    return new TCPPolicyTableGrp(detailsGrp, _policyDM);
  }

  public void refreshUI() {
    _policyTableGrp.updateTable();
  }
}
