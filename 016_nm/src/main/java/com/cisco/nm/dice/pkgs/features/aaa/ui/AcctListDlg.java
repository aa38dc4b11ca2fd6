/*
 * Dialog for picking an accounting list from the device's AAA model. The constructor waits for the
 * model to be constructed, then builds a table with one row per list in the collection. Broadcast
 * is shown as an enabled or disabled icon, and a legend explains the icons. When a row is
 * selected, OK stores that list's name in selList for the caller to read.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AcctList;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AcctListCollection;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

public class AcctListDlg extends DialogBD
{
    /**
     * Set by doOK to the Name cell of the selected row. It stays null if the dialog was not
     * confirmed.
     */
    public String selList;

    AcctListCollection      _dm;

    TableBD                 _tab;
    StringColumnBD  _name;
    StringColumnBD  _type;
    StringColumnBD  _method1;
    StringColumnBD  _method2;
    StringColumnBD  _method3;
    StringColumnBD  _method4;
    StringColumnBD  _notice;
    ImgTxtColumnBD  _broadcast;

    /**
     * The icons load once for the class and are shared by the Broadcast column and the legend.
     */
    private static final URL        _enabledURL                             = Descr.getInstance().getResource("aaa/images/enabled16.gif");
    private static final URL        _disabledURL                    = Descr.getInstance().getResource("aaa/images/disabled16.gif");
    private static final ImgTxt     _enabledImg                             = new ImgTxt(_enabledURL, "");
    private static final ImgTxt     _disabledImg                    = new ImgTxt(_disabledURL, "");


    public AcctListDlg(String helpTag, Device device, String title)
    {
        AAAModel model;
        model = (AAAModel)device.getModel(AAAModel.class);
        try
        {
            // Blocks until the model reaches CONSTRUCTED, so the collection read next is
            // populated. Exceptions from the wait are ignored.
            model.waitForState(ModelState.CONSTRUCTED);
        }
        catch (Exception e)
        {
        }

        _dm = model.getAcctListCollection();
        LayoutConstraints lc = null;
        _title = title;
        setHelpTag("select_acct_list");
        setSize(450, 300);
        setSize(ClientType.SOL, 450, 325); 

        createTable();
        add(_tab);

        // The legend goes in row 1 under the table, spans the remaining columns, does not stretch
        // and is anchored bottom-left.
        add(createLegend(), new LayoutConstraints().setGridx(0).setGridy(1)
                .setGridheight(1).setGridwidthRemainder().setWeighty(0.0).setWeightx(0.0)
                .setAnchor(AnchorType.SOUTHWEST).setFill(FillType.NONE)
                .setInsets(2, 2, 5, 2));

        //
        // Dialog Buttons
        //
        constructDialogButtons();
    }


    public AcctListDlg(Device device)
    {
        this(null, device, "Select an Accounting List");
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


    private GroupBD createLegend()
    {
        GroupBD legend = new GroupBD();

        LabelBD enabledL = new LabelBD();
        enabledL.setImage(_enabledURL);
        enabledL.setText("Enabled           ");
        enabledL.setVisible(true);

        legend._layoutMode = Orientation.HORIZONTAL;

        legend.add(enabledL);

        LabelBD disabledL = new LabelBD();
        disabledL.setImage(_disabledURL);
        disabledL.setText("Disabled");
        disabledL.setVisible(true);

        legend._layoutMode = Orientation.HORIZONTAL;

        legend.add(disabledL);

        return legend;
    } // createLegend()

    void createTable()
    {
        _tab = new TableBD()
        {
            // When the table is shown, its first row is pre-selected, so OK works without a click
            // when the table has rows.
            public void g$onDisplay()
            {
                if (AcctListDlg.this._tab.getRowCount() > 0)
                {
                    AcctListDlg.this._tab.setSelectedRow(0);
                }
            }
        };

        _name = Util.createStringColumn("Name", true);
        _type = Util.createStringColumn("Type", false);
        _method1 = Util.createStringColumn("Method1", false);
        _method2 = Util.createStringColumn("Method2", false);
        _method3 = Util.createStringColumn("Method3", false);
        _method4 = Util.createStringColumn("Method4", false);
        _notice = Util.createStringColumn("Notice", false);
        _broadcast = new ImgTxtColumnBD();
        _broadcast.setLabel("Broadcast");
        _broadcast._options.incl(ColumnOption.IMAGE_LEADING);

        _tab.add(_name);
        _tab.add(_type);
        _tab.add(_method1);
        _tab.add(_method2);
        _tab.add(_method3);
        _tab.add(_method4);
        _tab.add(_notice);
        _tab.add(_broadcast);

        // Fills rows when the table is built, so data must be loaded before display.
        updateTable();

    } // createTable()


    void updateTable()
    {
        // Rows follow the Hashtable's key enumeration order, not any sorting. A null table leaves
        // the grid empty.
        Hashtable ht = _dm.getAcctLists();
        AcctList al = null;
        int idx = 0;
        if (ht == null) return;
        Enumeration e = ht.keys();
        while (e.hasMoreElements())
        {
            al = (AcctList) ht.get(e.nextElement());
            _name.setVal(idx, al.getName());
            _type.setVal(idx, al.getType());
            _method1.setVal(idx, al.getMethod1());
            _method2.setVal(idx, al.getMethod2());
            _method3.setVal(idx, al.getMethod3());
            _method4.setVal(idx, al.getMethod4());
            _notice.setVal(idx, al.getNotice());
            // Broadcast is shown only as an image with empty text: _enabledImg when true,
            // _disabledImg when false.
            _broadcast.setVal(idx, al.getBroadcast()? _enabledImg:_disabledImg);
            ++idx;
        }
    } // updateTable()


    /**
     * Without a selection, it shows an error and returns, keeping the dialog open. Otherwise it
     * reads the Name column of the selected row.
     */
    public void doOK()
    {
        if (_tab.getSelectedRowCount() == 0)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), _title + " " + "Error", "Select an entry from the list.");
            return;
        } // if no selection
        selList = _name.getVal(_tab.getSelectedRow());
        super.doOK();
    } // doOK()
}
