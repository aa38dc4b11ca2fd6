/*
 * Specializes the shared policy table for TCP policies. Add and edit each open
 * TCPPolicyAddEditDlg, and when the dialog returns action 0, the table gains the new name or the
 * details group reloads the edited one.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.ui.tcp;

import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyModel;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyType;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.ui.PolicyTableGrp;

public class TCPPolicyTableGrp extends PolicyTableGrp {
    
    public TCPPolicyTableGrp(TCPPolicyDetailsGrp grp,
            PolicyModel dm){
        super(PolicyType.TCP,grp,dm);
    }
    
    /**
     * Only the first selected row is edited; with no selection, nothing opens.
     */
    protected void doEdit(){
        String              policyName=null;
        int[]               rows=_policyTable.getSelectedRows();
        if (rows!=null && rows.length!=0)
            policyName=_policyName.getVal(rows[0]);
        else return;
    
        TCPPolicyAddEditDlg dlg=
            new TCPPolicyAddEditDlg(policyName, _policyDM);
        dlg.open();
        if (dlg.getAction()==0){
            _policyDetailsGrp.updateDetails(policyName);
        }
    }
    protected void doAdd(){
        TCPPolicyAddEditDlg dlg=
            new TCPPolicyAddEditDlg(null,_policyDM);
        dlg.open();
        if (dlg.getAction()==0){
            // The new policy's name is read from the dialog's form group after the dialog closes.
            addPolicy(dlg.policyGrp.policyName);
        }
    }
}
