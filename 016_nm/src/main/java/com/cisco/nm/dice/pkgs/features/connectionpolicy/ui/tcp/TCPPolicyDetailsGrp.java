/*
 * Shows a TCP policy's details: a name row from the shared policy details superclass, set up for
 * TCP, above an embedded TCPPolicyGrp. constructUI must be called after the constructor to lay out
 * both parts, and it returns this so calls can chain. Update and clear reach both the superclass
 * fields and the embedded group.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.ui.tcp;

import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyModel;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyType;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.ui.PolicyDetailsGrp;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;

public class TCPPolicyDetailsGrp extends PolicyDetailsGrp {

  protected TCPPolicyGrp _policyDetailsGrp = null;

  public TCPPolicyDetailsGrp(PolicyModel dm) {
    super(PolicyType.TCP, dm);
    _policyDetailsGrp = new TCPPolicyGrp(_policyDM);
    // The TCPPolicyGrp constructor labels itself "Policy"; clearing that keeps the label off the
    // embedded group.
    _policyDetailsGrp.setLabel(null);
  }

  public TCPPolicyDetailsGrp constructUI() {
    GroupBD nameGrp = new GroupBD();
    nameGrp.add(_policyName);

    // The name row sits in row 0 and only stretches horizontally, while the details fill the rest.
    add(nameGrp, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL).setInsets(0, 5, 0, 0));
    add(_policyDetailsGrp, GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.BOTH));

    return this;
  }

  public void updateDetails(String policyName) {
    super.updateDetails(policyName);
    _policyDetailsGrp.updateDetails(policyName);
  }

  public void clearDetails() {
    super.clearDetails();
    _policyDetailsGrp.clearDetails();
  }
}
