/*
 * Details panel for SSL policies that reuses the shared PolicyDetailsGrp with PolicyType.SSL and
 * embeds a read-only SSLPolicyGrp on the same model. constructUI must be called after construction
 * to place the name row above the embedded group. updateDetails and clearDetails forward to both
 * the superclass and the embedded group, keeping them in step.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.ui.ssl;

import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyModel;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyType;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.ui.PolicyDetailsGrp;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;

public class SSLPolicyDetailsGrp extends PolicyDetailsGrp {

    protected SSLPolicyGrp _policyDetailsGrp;

    public SSLPolicyDetailsGrp(PolicyModel dm) {
        super(PolicyType.SSL, dm);
        _policyDetailsGrp = new SSLPolicyGrp(_policyDM);
        // Removes the embedded group's "Policy" heading inside this panel.
        _policyDetailsGrp.setLabel(null);
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public SSLPolicyDetailsGrp constructUI() {
        GroupBD nameGrp = new GroupBD();
        nameGrp.add(_policyName);
        add(nameGrp, GBCHelper.getGBC(0, 0, 1.0, 0.0,
                FillType.HORIZONTAL).setInsets(0, 5, 0, 0));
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
