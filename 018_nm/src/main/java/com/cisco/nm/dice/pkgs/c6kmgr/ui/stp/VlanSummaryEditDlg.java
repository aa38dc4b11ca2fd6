/*
 * Dialog that edits STP enable and root type for the VLANs selected in the summary table. At
 * construction it reads the selected rows to fill a read-only range field and to preset each
 * choice, leaving a choice empty when the selected VLANs disagree. save parses the range text back
 * into VLAN numbers and writes only the choices that are set into each matching VLAN in the model.
 * The caller decides by the dialog's action whether to refresh the table.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.stp;

import com.cisco.nm.dice.pkgs.features.stp.dm.Response;
import com.cisco.nm.dice.pkgs.features.stp.dm.ResponseField;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpRoot;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpRootField;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpVlan;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.IntSet;

public class VlanSummaryEditDlg extends DialogBD
{
    StpModel           _stpModel;
    TableBD            _vlanSummaryTable;

    StringFieldBD      _sfRange;
    ResponseField      _efStp;
    StpRootField       _efRoot;

    public VlanSummaryEditDlg(StpModel stpModel, TableBD vlanSummaryTable)
    {
        // Buttons are set up before any field, giving the dialog OK, Cancel and Help.
        constructStdButtons();
        _stpModel         = stpModel;
        _vlanSummaryTable = vlanSummaryTable;
        _title            = "Edit STP Settings";

        GroupBD group     = new GroupBD();
        group.setLabel("");

        // The range is shown read-only, so the VLANs that save changes are the ones selected when
        // the dialog opened.
        group.add(_sfRange = StringFieldBD.create("VLAN Range", computeRange()));
        _sfRange._options.incl(FieldOption.READONLY);
        group.add(_efStp   = ResponseField.create("Enable STP", computeStpEnabled()));
        // A null preset means the selected VLANs differ, and ALLOW_EMPTY_ENUM lets the field start
        // blank instead of forcing one value.
        if (null == computeStpEnabled())
            _efStp._options.incl(FieldOption.ALLOW_EMPTY_ENUM);
        group.add(_efRoot  = StpRootField.create("Root Configuration", computeStpRoot()));
        if (null == computeStpRoot())
            _efRoot._options.incl(FieldOption.ALLOW_EMPTY_ENUM);

        add(group);

        setSize(256, 180);
        setHelpTag("stp_vlan_all");
    }

    private String computeRange()
    {
        // Column 0 holds the VLAN number as text and is parsed back to an int for each selected
        // row.
        int[] selected = _vlanSummaryTable.getSelectedRows();
        int[] range    = new int[selected.length];

        for(int i=0; i<selected.length; i++)
            range[i] = Helper.intValue((String)_vlanSummaryTable.getValueAt(selected[i], 0));

        return rangeToString(range);
    }

    private Response computeStpEnabled()
    {
        int[] selected = _vlanSummaryTable.getSelectedRows();
        int[] range    = new int[selected.length];
        boolean[] enabled = new boolean[ selected.length ];

        for(int i=0; i<selected.length; i++)
        {
            range[i] = Helper.intValue((String)_vlanSummaryTable.getValueAt(selected[i], 0));
            StpVlan vlan = _stpModel._vlanTable.get( range[i] );
            enabled[i]    = vlan._stpEnabled;
        }

        // The result starts from the first VLAN's value and becomes null if any other differs; for
        // YES, YES, NO the result is null.
        Response result = (enabled[0] ? Response.YES : Response.NO);

        for(int i=1; i<enabled.length; i++)
            if (enabled[i] != enabled[0])
                result = null;

        return result;
    }

    private StpRoot computeStpRoot()
    {
        int[] selected = _vlanSummaryTable.getSelectedRows();
        int[] range    = new int[selected.length];
        StpRoot[] rootType = new StpRoot[ selected.length ];

        for(int i=0; i<selected.length; i++)
        {
            range[i] = Helper.intValue((String)_vlanSummaryTable.getValueAt(selected[i], 0));
            StpVlan vlan = _stpModel._vlanTable.get( range[i] );
            rootType[i]    = vlan._rootType;
        }

        // This uses the same agreement rule as computeStpEnabled: one shared root type is
        // returned, and mixed root types give null.
        StpRoot result = rootType[0];

        for(int i=1; i<rootType.length; i++)
            if (rootType[i] != rootType[0])
                result = null;

        return result;
    }

    /**
     * Collapses runs of consecutive numbers into "start-end" and joins them with commas; a null or
     * empty array gives null. Example [1,2,3,5]: i moves 0→2 while the next value is one greater,
     * range[3]=5 breaks the run, so "1-3" is written, start becomes 5 and a comma is added; then
     * "5" is appended for the result "1-3,5".
     */
    public String rangeToString(int[] range)
    {
        if (range== null)
            return null;

        if (range.length < 1)
            return null;

        String retval = new String();

        int i = 0;
        int start = range[i];
        int end = 0;
        while (i < range.length)
        {
            // The run is extended only while the next element is exactly one greater, so unsorted
            // or duplicate input starts a new segment.
            if ((i+1) < range.length && (range[i] + 1) == range[i+1])
            {
                i++;
                continue;
            }

            end = range[i];

            if (start == end)
                retval = retval + "" + start;
            else
                retval = retval + "" + start + "-" + end;

            i++;

            // A comma goes only between segments, never after the last one.
            if (i < range.length)
            {
                start = range[i];
                retval = retval + ",";
            }
        }
        return retval;
    }

    private void constructStdButtons()
    {
        _buttons = new ButtonBD[]
        {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)
        };
    }

    /**
     * Throws UIDException with "Invalid VLAN range." when the range text is null, cannot be parsed
     * by IntSet, or has any VLAN outside 1-4096. Because all checks run before the write loop, a
     * rejected range leaves every VLAN unchanged.
     */
    public void save() throws UIDException
    {
        Response response = _efStp.getVal();
        StpRoot root = _efRoot.getVal();

        if (_sfRange.getVal() == null)
                 throw new UIDException("Invalid VLAN range.");

        IntSet     iset  = new IntSet();
        int[]      range;
        try
        {
            iset.add(_sfRange.getVal());
            range = iset.toArray();
        }
        catch (Exception e)
        {
            throw new UIDException("Invalid VLAN range.");
        }

        for(int i=0; i< range.length; i++)
            if (range[i] < 1 || range[i] > 4096)
                 throw new UIDException("Invalid VLAN range.");

        for(int j=0; j< range.length; j++)
        {
            StpVlan v = _stpModel._vlanTable.get(range[j]);

            // VLAN numbers in the range that are not in the model's VLAN table are skipped.
            if (null == v)
                continue;

            // A null response, the blank mixed state, leaves each VLAN's own STP setting as it
            // was.
            if (response != null)
                 v._stpEnabled = (response == Response.YES);

            if (root != null)
            {
                 // Setting a root type also sets _useMacro, so only VLANs given an explicit root
                 // choice get the flag.
                 v._rootType = root;
                 v._useMacro = true;
            }
        }
    }

}
