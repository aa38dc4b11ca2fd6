/*
 * Dialog for picking an authentication list from the device's AAA model. The constructor waits for
 * the model to be constructed, then fills a name, type and four-method table from the
 * authentication list collection. When the dialog is shown, it selects the first row, or disables
 * OK if there are none. OK then stores the chosen list's name in selList for the caller to read.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthenList;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthenListCollection;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthenListMap;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthenListMapValuesIterator;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class AuthenListDlg extends DialogBD
{
    /**
     * Holds the Name cell of the selected row after a successful OK, and null otherwise.
     */
    public String selList;

    AuthenListCollection    _dm;

    TableBD                 _tab;
    StringColumnBD  _name;
    StringColumnBD  _type;
    StringColumnBD  _method1;
    StringColumnBD  _method2;
    StringColumnBD  _method3;
    StringColumnBD  _method4;



    public AuthenListDlg(String helpTag, Device device, String title)
    {
        AAAModel model;
        model = (AAAModel)device.getModel(AAAModel.class);
        try
        {
            // Waits until the model reaches CONSTRUCTED before reading its collection. Any
            // exception is ignored, and construction continues.
            model.waitForState(ModelState.CONSTRUCTED);
        }
        catch (Exception e)
        {
        }

        _dm = model.getAuthenListCollection();
        LayoutConstraints lc = null;
        _title = title;
        setHelpTag("select_authen_list");
        setSize(450, 300);
        setSize(ClientType.SOL, 450, 325); 



        // The table is filled here, but its display hook uses _buttons, which
        // constructDialogButtons sets before the dialog can be shown.
        createTable();
        add(_tab);


        //
        // Dialog Buttons
        //
        constructDialogButtons();
    }


    public AuthenListDlg(Device device)
    {
        this(null, device, "Select an Authentication List");
    }


    private void constructDialogButtons()
    {
        _buttons = new ButtonBD[]
                {
                        new StdButtonBD(ButtonType.OK),
                        new StdButtonBD(ButtonType.CANCEL),
                        new StdButtonBD(ButtonType.HELP)
                };
    } // constructDialogButtons()


    void createTable()
    {
        _tab = new TableBD()
        {
            public void g$onDisplay()
            {
                if (AuthenListDlg.this._tab.getRowCount() > 0)
                {
                    AuthenListDlg.this._tab.setSelectedRow(0);
                }
                else
                {
                    // _buttons[0] is the OK button, so an empty table leaves only Cancel and Help
                    // usable.
                    AuthenListDlg.this._buttons[0].setEnabled(false);
                }
            }
        };

        _name = Util.createStringColumn("Name", true);
        _type = Util.createStringColumn("Type", false);
        _method1 = Util.createStringColumn("Method1", false);
        _method2 = Util.createStringColumn("Method2", false);
        _method3 = Util.createStringColumn("Method3", false);
        _method4 = Util.createStringColumn("Method4", false);

        _tab.add(_name);
        _tab.add(_type);
        _tab.add(_method1);
        _tab.add(_method2);
        _tab.add(_method3);
        _tab.add(_method4);

        updateTable();

    } // createTable()


    void updateTable()
    {
        AuthenListMap ht  = _dm.getAuthenLists();
        AuthenList al     = null;
        int idx                 = 0;

        if (ht == null) return;
        // Rows are numbered 0, 1, 2 and so on, in the order the map's values iterator returns
        // them.
        AuthenListMapValuesIterator e = ht.valuesIterator();
        while (e.hasNext())
        {
            al = e.next();
            _name.setVal(idx, al.getName());
            _type.setVal(idx, al.getType());
            _method1.setVal(idx, al.getMethod1());
            _method2.setVal(idx, al.getMethod2());
            _method3.setVal(idx, al.getMethod3());
            _method4.setVal(idx, al.getMethod4());
            ++idx;
        }
    } // updateTable()


    public void doOK()
    {
        // Checks for no selected rows. The error dialog keeps the dialog open.
        if (_tab.getSelectedRowCount() <= 0)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), _title + " " + "Error", "Select an entry from the list.");
            return;
        } // if no selection
        selList = _name.getVal(_tab.getSelectedRow());
        super.doOK();
    } // doOK()
}
