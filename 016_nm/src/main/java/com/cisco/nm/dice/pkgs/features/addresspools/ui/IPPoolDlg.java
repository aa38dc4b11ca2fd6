/*
 * Adds one IP address range to a given IPPool or edits an existing one, reading a start address
 * and an optional end address from the user. The first constructor builds the read-only pool name
 * field and the two address fields. The edit constructor chains to it, then swaps the title and
 * help tag and fills the fields from the range. On OK, doOK validates the input, changes the
 * pool's ranges and closes the dialog; a DiceException is shown in an error dialog and the dialog
 * stays open. The public _ipc field must be set before OK, because validation reads its model.
 */
package com.cisco.nm.dice.pkgs.features.addresspools.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.addresspools.dm.IPAddressRange;
import com.cisco.nm.dice.pkgs.features.addresspools.dm.IPPool;
import com.cisco.nm.dice.pkgs.features.addresspools.dm.IPPoolCollection;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

public class IPPoolDlg extends DialogBD
{

    ButtonBD[]          poolBtns;
    StringFieldBD       _poolName;
    IPAddressFieldBD    _startIP;
    IPAddressFieldBD    _endIP;
    /**
     * The range being edited; null means add mode. After a successful add, it refers to the new
     * range.
     */
    IPAddressRange      range = null;
    public IPPoolCollection _ipc;
    IPPool              _dm;

    public IPPoolDlg(String helpTag, IPPool ipPool)
    {

        LayoutConstraints lc = null;

        // Set properties of the dialog
        _title       = Constants.IPPOOL_ADD_POOLRANGE;
        setHelpTag(HelpTags.IPPOOL_POOLRANGE_ADD);
        setSize(230, 150);
        setSize(ClientType.SOL, 230, 175);


        // Add the field
        _poolName = StringFieldBD.create(Constants.IPPOOL_POOL_NAME, "");
        _poolName.setWidth("255.255.255.255");
        add(_poolName);
        // Make the field read only
        _poolName.setVal(ipPool.getName());
        _poolName._options.incl(FieldOption.READONLY);

        _startIP = new IPAddressFieldBD();
        _startIP.setAlias(Constants.IPPOOL_COL_8);
        add(_startIP);

        _endIP = new IPAddressFieldBD();
        _endIP.setAlias(Constants.IPPOOL_COL_9);
        add(_endIP);

        constructDialogButtons();

        _dm = ipPool;
    }

    // contructor for edit
    public IPPoolDlg(IPAddressRange range, String helpTag, IPPool ipPool)
    {

        this(helpTag, ipPool);
        this.range = range;

        // Set properties of the dialog
        _title       = Constants.IPPOOL_EDIT_POOLRANGE;
        setHelpTag(HelpTags.IPPOOL_POOLRANGE_EDIT);

        // set edit fields
        _startIP.setVal(range.getStartIP());
        // A range may have no end address, in which case the end field stays blank.
        if (range.getEndIP() != null)
        {
            _endIP.setVal(range.getEndIP());
        }

    }

    private void constructDialogButtons()
    {
        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                                    new StdButtonBD(ButtonType.CANCEL),
                                    new StdButtonBD(ButtonType.HELP)  };
    }


    public void doOK()
    {

        IPAddressRange newRange = null;

        try
        {

            IPAddress startAddr = _startIP.getVal();
            IPAddress endAddr = _endIP.getVal();

            // Validation runs before any change to the pool, so a failure leaves its ranges
            // untouched.
            validateRange(_startIP.getStringVal(), _endIP.getStringVal());

            // add new 
            if (range == null)
            {

                _dm.doesRangeExist(startAddr);
                newRange = new IPAddressRange(startAddr);
                // In add mode, a blank end is left unset, so the new range holds only its start
                // address.
                if ((endAddr != null) && (!endAddr.isNull()))
                {
                    newRange.setEndIP(endAddr);
                }
                _dm.addRange(newRange);
                range = newRange;
            }
            // Modify old range
            else
            {

                if (!range.getStartIP().equals(startAddr))
                {

                    _dm.doesRangeExist(startAddr);
                    _dm.removeRange(range);
                    newRange = new IPAddressRange(startAddr);
                    if ((endAddr != null) && (!endAddr.isNull()))
                    {
                        newRange.setEndIP(endAddr);
                    } else
                    {
                        newRange.setEndIP(startAddr);
                    }
                    _dm.addRange(newRange);

                }
                // edit the end addr
                else
                {
                    // When the start is unchanged, the existing range object is updated in place,
                    // and a blank end again collapses to the start address.
                    if ((endAddr != null) && (!endAddr.isNull()))
                    {
                        if ((range.getEndIP() == null) || (!range.getEndIP().equals(endAddr)))
                        {
                            range.setEndIP(endAddr);

                        }
                    } else
                    {
                        range.setEndIP(startAddr);
                    }
                }

            }

            super.doOK();
        }

        catch (DiceException de)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(),_title + " " + Constants.IPPOOL_ERROR, de
                            .getMessage());
        }

    }

    /**
     * First checks the two address strings with IPPool's static rule, then checks the field values
     * against the interfaces in _ipc's model. Failure surfaces as the declared DiceException,
     * which doOK catches.
     */
    public void validateRange(String startIP, String endIP) throws DiceException
    {

        IPPool.validateRange(startIP, endIP);
        IPPool.doesRangeOverlapWithInterfaces(_startIP.getVal(), _endIP.getVal(), _ipc._model);
    }

}
