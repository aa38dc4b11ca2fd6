package com.cisco.nm.dice.pkgs.features.pki.ui.certmap;

import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMap;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMapModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Vector;

/**
 * Extends DialogBD to display the list of Certificate ACLs in the device.
 * Allows the user to select one of them.
 *
 */
public class CertificateMapListDlg extends DialogBD
{
    /**
     * Name from the first column of the last selected row. Read it only when _clickedOK is true. A
     * new display does not reset it.
     */
    public String _selectedValue;
    /**
     * Set only by save(); it is never reset to false.
     */
    public boolean _clickedOK = false;

    TableBD certMapList;
    CertificateMapModel _certMapDM;

    /**
     * Constructor
     * @param certMapDM Certificate Map model.
     */
    public CertificateMapListDlg(CertificateMapModel certMapDM)
    {
        _title = "Available Certificate ACLs";
        _certMapDM = certMapDM;
        constructUI();
    }
    /**
     * This method is called each time the dialog is shown.
     */
    public void g$onDisplay()
    {
        // Index 0 is OK (see constructButtons). It is disabled on every display until a row is
        // selected.
        _buttons[0].setEnabled(false);
    }
    /**
     * Constructs the UI.
     */
    public void constructUI()
    {
        constructButtons();
        GroupBD grp = new GroupBD();
        grp.setLabel("");
        grp.setHelpTag("certificate_acl_selector");

        // The list is read once at construction, so later model changes do not appear in an open
        // dialog.
        Vector mapList = _certMapDM.getCertificateMaps();
        certMapList = new TableBD()
        {
            public void g$onSelect()
            {
                // Read from the row rather than by index into mapList, because the column is
                // sortable and row order can differ from model order.
                _selectedValue =
                    certMapList.getSelectedRowValue()[0].toString();
                _buttons[0].setEnabled(true);
            }
        };
        StringColumnBD mapNames = new StringColumnBD();
        mapNames.setLabel("Certificate ACLs");
        mapNames._options.incl(ColumnOption.SORTABLE);
        for(int i = 0; i < mapList.size(); i++)
        {
            CertificateMap map = (CertificateMap)mapList.elementAt(i);
            mapNames.appVal(map.getName());
        }
        certMapList.add(mapNames);

        LabelBD lbl = new LabelBD();
        lbl.setText("<html><b>Select a Certificate ACL</b></html>");
        lbl.setWidth("<html><b>Select a Certificate ACL</b></html>");
        grp.add(lbl);
        grp.add(certMapList);

        add(grp);
        setSize(300, 350);
    }
    /**
     * Creates the buttons, like OK, Cancel and Help.
     */
    private void constructButtons()
    {
        // Order matters: code elsewhere uses index 0 as OK and index 2 as Help.
        _buttons = new ButtonBD[]
                   {
                       new StdButtonBD(ButtonType.OK),
                       new StdButtonBD(ButtonType.CANCEL),
                       new StdButtonBD(ButtonType.HELP)
                   };
        _buttons[2].setHelpTag("certificate_acl_selector");
    }
    /**
     * A callback system recognizes when the user clicked OK.
     * We just set a flag.
     */
    public void save()
    {
        _clickedOK = true;

    }
}
