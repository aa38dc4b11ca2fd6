/*
 * Lets the user pick one ACL from an IPACLCollection by building a one-column table filled with
 * each ACL's name or number. save() keeps the selected row's value in aclName, which
 * getSelACLName() and getACLName() both return. A failed save shows its message in an error dialog
 * and then throws NullException.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACL;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.IPACLCollection;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class ACLSelectorDlg extends DialogBD
{

    TableBD table;

    IPACLCollection aclCol;

    ACL acls[];

    StringColumnBD aclNameCol;

    String aclName;

    /**
     * Throws DiceException before any widget is built when the collection holds no ACLs, so the
     * table is only built when there is at least one row to show.
     */
    public ACLSelectorDlg(IPACLCollection aclCol) throws Exception
    {
        this.aclCol = aclCol;
        _title = "Select ACL";
        if (aclCol.getACLs().length == 0)
            throw new DiceException("No ACLs configured on device");
        setSize(300, 400);
        construct();
        // populate() must follow construct(), because it appends to aclNameCol, which construct()
        // creates.
        populate();
    }

    void construct()
    {
        table = new TableBD();
        aclNameCol = new StringColumnBD();
        aclNameCol.setLabel("ACL Name");
        table.add(aclNameCol);
        add(table);
        _buttons = (new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL),
                new StdButtonBD(ButtonType.HELP, "") });
    }

    public void populate()
    {
        ACL acls[] = aclCol.getACLs();
        for (int i = 0; i < acls.length; i++)
            aclNameCol.appVal(acls[i].getNameOrNumber());
    }

    public String getSelACLName()
    {
        return aclName;
    }

    public void save() throws Exception
    {
        try
        {
            Object vals[] = table.getSelectedRowValue();
            // An empty selection throws inside the try, so the same catch shows "Please select an
            // ACL and click ok" and aclName keeps its previous value, null if nothing was saved
            // before.
            if (vals == null || vals.length == 0)
                throw new DiceException(
                        "Please select an ACL and click ok");
            // The table has a single column, so vals[0] is the ACL name.
            aclName = vals[0].toString();
        } catch (Exception ex)
        {
            ex.printStackTrace();
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, _title, ex.getMessage());
            throw new NullException();
        }
    }

    public String getACLName()
    {
        return aclName;
    }

}
