/*
 * Dialog that edits the shared DNSModel's DNS status, round robin status, timeout and retry count.
 * Each field is prefilled from the model, and a model value of -1 is shown as 3 for the timeout
 * and 2 for the retry count. doOK writes the values back, but stores the default 3 or 2 only when
 * the model already held some other explicit value, so an unset value stays -1. An empty field
 * resets the model value to -1. A DiceException from any setter is shown in an error dialog, and
 * super.doOK is then skipped.
 */
package com.cisco.nm.dice.pkgs.features.dns.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNSModel;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class GeneralEditDlg extends DialogBD
{
    BooleanFieldBD _dnsStatus;
    BooleanFieldBD _rrStatus;
    IntegerFieldBD _timeout;
    IntegerFieldBD _retry;
    /**
     * Holds all four fields and is added to the dialog as one unit.
     */
    GroupBD _grp = new GroupBD();
    DNSModel model;
    /**
     * Constructor.
     *
     */
    public GeneralEditDlg(DNSModel dm)
    {
        model = dm;
        _title = "Edit DNS General";
        setHelpTag(HelpTags.DNS_EDIT_GENERAL);
        setSize(300, 210);
        constructFields();
    }
    /**
     * Construct the GeneralEdit dialog fields.
     */
    private void constructFields()
    {
        constructDialogButtons();
        // construct DNS Status and Round Robin Status fields.
        _dnsStatus = BooleanFieldBD.create("DNS Status", model.getDNSStatus());
        _rrStatus = BooleanFieldBD.create("Round Robin Status", model.getRRStatus());
        _grp.add(_dnsStatus);
        _grp.add(_rrStatus);
        // construct the DNS Timeout field.
        _timeout = new IntegerFieldBD();
        _timeout.setAlias("Timeout(1 - 3600)secs");
        _timeout.setWidth("0123456789");
        // -1 in the model marks the timeout as unset, so the field shows 3 instead.
        if(model.getDNSTimeout().intValue() == -1)
        {
            _timeout.setVal(3);
        }
        else
        {
            _timeout.setVal(model.getDNSTimeout());
        }
        _grp.add(_timeout);
        // construct the DNS Retry field.
        _retry = new IntegerFieldBD();
        _retry.setAlias("Retry Count(0 - 100)");
        _retry.setWidth("0123456789");
        // As for the timeout, -1 marks the retry count as unset, so the field shows 2.
        if(model.getDNSRetry().intValue() == -1)
        {
            _retry.setVal(2);
        }
        else
        {
            _retry.setVal(model.getDNSRetry());
        }
        _grp.add(_retry);
        
        add(_grp);   // add _grp to dialog
    }

    /**
     * To construct the dialog standard buttons.
     */
    private void constructDialogButtons()
    {
        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),new StdButtonBD(ButtonType.HELP)};
    }

    public void doOK()
    {
        try
        {
            // The status values are applied first, so they stay set even if a later timeout or
            // retry setter throws.
            model.setDNSStatus(_dnsStatus.getVal());
            model.setRRStatus(_rrStatus.getVal());
            // apply timeout; the default of 3 is only stored if a non-default value was set before
            if(_timeout.getVal() != null)
            {
                // Traces: model -1 with field 3 leaves -1; model 10 with field 3 stores 3; model
                // -1 with field 5 stores 5.
                if((_timeout.getVal().intValue() != 3))
                    model.setDNSTimeout(_timeout.getVal());
                if((_timeout.getVal().intValue() == 3) &&
                    ((model.getDNSTimeout().intValue() != -1) &&
                    (model.getDNSTimeout().intValue() != 3)))
                    model.setDNSTimeout(_timeout.getVal());
            }
            else
            {
                // A blank field writes -1 straight into the model field and does not go through
                // the setter.
                model._domainTimeout = new Integer(-1);
            }
            // apply retry; the default of 2 is only stored if a non-default value was set before
            if(_retry.getVal() != null)
            {
                // Same rule as the timeout, with 2 as the default; for example, model 7 with field
                // 2 stores 2, and model -1 with field 2 leaves -1.
                if((_retry.getVal().intValue() != 2))
                    model.setDNSRetry(_retry.getVal());
                if((_retry.getVal().intValue() == 2) &&
                    ((model.getDNSRetry().intValue() != -1) &&
                    (model.getDNSRetry().intValue() != 2)))
                    model.setDNSRetry(_retry.getVal());
            }
            else
            {
                model._domainRetry = new Integer(-1);
            }
            // Reached only when every setter succeeded.
            super.doOK();
        }
        catch(DiceException de)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(),
                "DNS General Edit Error", de.getMessage());
        }
    }
}
