/*
 * Shows each pool of a Hashtable of IP pools as a row with its name and address ranges, lets the
 * user pick one, and hands back the chosen pool name. The constructor builds a two-column table,
 * fills it through updateTable with an optional preselected name, and adds OK, Cancel and Help
 * buttons. When the table appears with rows but no selection, the first row is selected. On OK,
 * doOK requires a selected row, copies its name into selPool and closes the dialog, so callers
 * read selPool after the dialog ends.
 */
package com.cisco.nm.dice.pkgs.features.addresspools.ui;

import com.cisco.nm.dice.pkgs.features.addresspools.dm.IPAddressRange;
import com.cisco.nm.dice.pkgs.features.addresspools.dm.IPPool;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * IPPoolDetailsDlg popup class.
 */
public class IPPoolDetailsDlg extends DialogBD
{
    TableBD             _poolTab;
    StringColumnBD      _poolName;
    StringColumnBD      _addressRange;
    
    /**
     * Name of the pool chosen on OK. It stays null if the dialog is cancelled or OK never
     * succeeds.
     */
    public String selPool = null;

    public IPPoolDetailsDlg(String helpTag, Hashtable ipPools, String sPool)
    {

        LayoutConstraints lc = null;

        // Set properties of the dialog
        _title = Constants.IPPOOL_POOL_SELDETAILS;
        setHelpTag(HelpTags.IPPOOL_POOL_DETAILS);
        setSize(300, 300);
        // Taller size for the SOL client type; other clients use the 300 by 300 size set above.
        setSize(ClientType.SOL, 300, 325);

        _poolTab = new TableBD()
        {
            // Selects the first row when the table is shown with rows and none is selected, so doOK
            // has a selection by default.
            public void  g$onDisplay()
            {
                if(_poolTab.getRowCount() > 0 && _poolTab.getSelectedRowCount() == 0)
                    _poolTab.setSelectedRow(0);

            }
        };
        _poolName            = Util.createStringColumn(Constants.IPPOOL_COL_4, false);
        _addressRange        = Util.createStringColumn(Constants.IPPOOL_COL_5, false);
        _poolTab.add(_poolName);
        _poolTab.add(_addressRange);


        add(_poolTab);
        // Fills the rows before the buttons are built; a null table leaves the grid empty.
        updateTable(ipPools, sPool);

        constructDialogButtons();

    }
    /**
     * Writes one row per pool in the order the Hashtable enumerates its keys, so the rows are not
     * sorted and can differ from insertion order. A pool whose name equals sPool becomes the
     * selected row; with a null or unmatched sPool, nothing is selected here. A pool with a null
     * range table gets no address text.
     */
    void updateTable(Hashtable ht, String sPool)
    {
        IPPool pool = null;
        int idx = 0;
        int selRow = -1;
        if (ht == null)
            return;
        Enumeration e = ht.keys();
        while (e.hasMoreElements())
        {
            pool = (IPPool) ht.get(e.nextElement());
            
            _poolName.setVal(idx, pool.getName());
            
            // If several pools share the matching name, the last one enumerated is selected.
            if(sPool != null && pool.getName().equals(sPool))
            {
                selRow = idx;
            }
            
            Hashtable ranges = pool.getRanges();
            if (ranges != null)
            {

                StringBuffer buff = new StringBuffer();

                Enumeration rangeEnum = ranges.elements();
                while (rangeEnum.hasMoreElements())
                {
                    IPAddressRange range = (IPAddressRange) rangeEnum.nextElement();
                    buff.append(range.getIPRangeString());
                    // The separator goes only between ranges, so two ranges A and B give "A, B"
                    // with no trailing comma.
                    if (rangeEnum.hasMoreElements())
                    {
                        buff.append(", ");
                    }
                }
                _addressRange.setVal(idx, buff.toString());
            }
            idx++;
        }
        if(selRow != -1)
        {
            _poolTab.setSelectedRow(selRow);
            _poolTab.refresh();
        }
    }
    private void constructDialogButtons()
    {
        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                                    new StdButtonBD(ButtonType.CANCEL),
                                    new StdButtonBD(ButtonType.HELP) };
    }


    public void doOK()
    {
        // With no selection, an error is shown and the method returns without closing, so selPool
        // keeps its earlier value.
        if(_poolTab.getSelectedRowCount() == 0)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), _title + " " + Constants.IPPOOL_ERROR,
                    Constants.IPPOOL_SELPOOL);
            return;
        }
        selPool = _poolName.getVal(_poolTab.getSelectedRow());
        super.doOK();
    }

}
