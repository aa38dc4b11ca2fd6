/*
 * Top-level SSL policy screen, with a policy table stacked above a details panel that the table
 * drives. The details group is built first because the table group is handed it. Both are created
 * through protected factory methods that a subclass can override. refreshUI only reloads the
 * table.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.ui.ssl;

import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyModel;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;

public class SSLPolicyMainScreen extends GroupBD {

    protected PolicyModel           _policyDM;
    protected SSLPolicyDetailsGrp   _policyDetailsGrp;
    protected SSLPolicyTableGrp     _policyTableGrp;

    public SSLPolicyMainScreen(PolicyModel dm) {
        super();
        _policyDM = dm;
        constructUI();
        setHelpTag("view_ssl_plcy");
    }

    public void constructUI() {
        _policyDetailsGrp = constructDetailsGrp();
        _policyTableGrp = constructPolicyTableGrp(_policyDetailsGrp);
        add(_policyTableGrp, UIDefaults.getLC(0, 0).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));
        // No vertical weight here, so extra height goes to the table.
        add(_policyDetailsGrp, UIDefaults.getLC(0, 1).setWeightx(1.0));
    }

    protected SSLPolicyDetailsGrp constructDetailsGrp() {
        return new SSLPolicyDetailsGrp(_policyDM).constructUI();
    }

    protected SSLPolicyTableGrp constructPolicyTableGrp(SSLPolicyDetailsGrp detailsGrp) {
        return new SSLPolicyTableGrp(detailsGrp, _policyDM);
    }

    public void refreshUI() {
        _policyTableGrp.updateTable();
    }
}
