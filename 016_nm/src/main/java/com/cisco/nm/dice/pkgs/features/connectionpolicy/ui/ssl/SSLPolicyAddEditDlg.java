/*
 * Dialog for adding or editing one SSL policy, wrapping an SSLPolicyModifyGrp and offering OK,
 * Cancel and Help buttons. Every shorter constructor funnels into the four-argument one, with
 * doCommit defaulting to true and enableNameSelector to false. The title and help tag depend on
 * whether a name was passed, and the dialog height grows with the model's SSL capability flags.
 * When the dialog is saved, it runs the superclass save and then the group's validation; commit
 * and getPolicyName simply hand off to the embedded group.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.ui.ssl;

import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyModel;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.SSLPolicyCapability;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;

public class SSLPolicyAddEditDlg extends DialogBD {

    public SSLPolicyModifyGrp policyGrp;

    public SSLPolicyAddEditDlg(PolicyModel dm) {
        this(null, true, dm, false);
    }

    public SSLPolicyAddEditDlg(boolean doCommit, PolicyModel dm) {
        this(null, doCommit, dm, false);
    }

    public SSLPolicyAddEditDlg(String policyName, PolicyModel dm) {
        this(policyName, true, dm, false);
    }

    public SSLPolicyAddEditDlg(String policyName, boolean doCommit, PolicyModel dm) {
        this(policyName, doCommit, dm, false);
    }

    public SSLPolicyAddEditDlg(String policyName, PolicyModel dm, boolean enableNameSelector) {
        this(policyName, true, dm, enableNameSelector);
    }

    public SSLPolicyAddEditDlg(String policyName, boolean doCommit, PolicyModel dm,
                               boolean enableNameSelector) {
        super();
        _buttons = new ButtonBD[]{
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)
        };
        // With no name, the name-selector flag picks edit or add wording; a supplied name always
        // means edit.
        if (policyName == null) {
            _title = enableNameSelector ? "Edit SSL Policy" : "Add SSL Policy";
            _buttons[2].setHelpTag(enableNameSelector ? "edit_ssl_plcy" : "add_ssl_plcy");
        } else {
            _title = "Edit SSL Policy";
            _buttons[2].setHelpTag("edit_ssl_plcy");
        }
        policyGrp = new SSLPolicyModifyGrp(policyName, doCommit, dm, enableNameSelector);
        add(policyGrp);

        // Each enabled capability adds one 25-pixel row, so with both flags on the height is 390 +
        // 25 + 25 = 440, and on the SOL client type it is 440 wide by 450 high.
        int height = 390;
        SSLPolicyCapability capability = dm._sslPolicyCapability;
        if (capability != null) {
            if (capability.certReqCfgEnabled) {
                height += 25;
            }
            if (capability.tlsRollbackCfgEnabled) {
                height += 25;
            }
        }
        setSize(430, height);
        setSize(ClientType.SOL, 440, height + 10);
    }

    public String getPolicyName() {
        return policyGrp.policyName;
    }

    public void save() throws Exception {
        // The superclass save runs first; if validate then throws, the exception reaches the
        // caller.
        super.save();
        policyGrp.validate();
    }

    public void commit() {
        policyGrp.commit();
    }
}
