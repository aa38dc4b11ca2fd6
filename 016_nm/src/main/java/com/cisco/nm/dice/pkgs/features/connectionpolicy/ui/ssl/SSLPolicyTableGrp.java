/*
 * SSL variant of the shared policy table that opens SSLPolicyAddEditDlg for add and edit.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.ui.ssl;

import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyModel;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyType;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.ui.PolicyTableGrp;

public class SSLPolicyTableGrp extends PolicyTableGrp {

    public SSLPolicyTableGrp(SSLPolicyDetailsGrp grp, PolicyModel model) {
        super(PolicyType.SSL, grp, model);
    }

    protected void doEdit() {
        String policyName = null;
        int[] rows = _policyTable.getSelectedRows();
        // With no selection nothing happens; with several rows selected, only the first is edited.
        if (rows == null || rows.length == 0) {
            return;
        }
        policyName = _policyName.getVal(rows[0]);
        SSLPolicyAddEditDlg dlg = new SSLPolicyAddEditDlg(policyName, _policyDM);
        dlg.open();
        // An action of 0 is treated as confirmation; otherwise the details panel is left as it
        // was.
        if (dlg.getAction() == 0) {
            _policyDetailsGrp.updateDetails(policyName);
        }
    }

    protected void doAdd() {
        SSLPolicyAddEditDlg dlg = new SSLPolicyAddEditDlg(_policyDM);
        dlg.open();
        // On confirmation, the name entered in the dialog's group is passed to addPolicy.
        if (dlg.getAction() == 0) {
            addPolicy(dlg.policyGrp.policyName);
        }
    }
}
