/*
 * Shows the ports of an STP model in a table that allows multiple selected rows, with one row per
 * port: its name, its PortFast state and four counts grouped under a "VLANs" header. The
 * constructor builds the columns and then fills them through updatePortTable, which can be called
 * again later to replace every row from another model. buildArray turns the model's port table
 * into a string matrix sorted by interface name, and updatePortTable copies that matrix into the
 * columns cell by cell. Changing the selection enables or disables the edit button the caller
 * passed in.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.stp;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.stp.dm.PortHashtable;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpPort;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpState;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class PortSummaryTable extends TableBD
{
    /**
     * The caller owns this button; g$onSelect switches it on only while at least one row is
     * selected.
     */
    ButtonBD         _editButton;
    StringColumnBD _portNameCol;
    StringColumnBD _portFastCol;
    StringColumnBD _blockingCol;
    StringColumnBD _listeningCol;
    StringColumnBD _learningCol;
    StringColumnBD _forwardingCol;

    public PortSummaryTable(StpModel stpModel, ButtonBD button)
    {
        _editButton = button;
        _selectionMode = SelectionMode.MULTI_INTERVAL;

        add(_portNameCol = createStringColumnBD("Port Name"));
        _portNameCol._sampleString =  "GigabitEthernet 88/88";

        add(_portFastCol = createStringColumnBD("PortFast"));

        // The Blocking, Listening, Learning and Forwarding columns share one group headed "VLANs".
        // buildArray fills them from each port's _totalBlk, _totalLis, _totalLrn and _totalFwd
        // values.
        ColumnGroupBD cg = new ColumnGroupBD();
        cg.setAlias("VLANs");
        cg.add(_blockingCol   = createStringColumnBD("Blocking"));
        cg.add(_listeningCol  = createStringColumnBD("Listening"));
        cg.add(_learningCol   = createStringColumnBD("Learning"));
        cg.add(_forwardingCol = createStringColumnBD("Forwarding"));
        add(cg);

        // Fills the rows at once. A null model leaves every column empty.
        updatePortTable(stpModel);
    }

    public void updatePortTable(StpModel model)
    {
        // All six columns are cleared so rows from an earlier model do not remain. Rows exist only
        // as matching positions across the columns, so the columns must always be cleared and
        // appended together.
        _portNameCol.clear();
        _portFastCol.clear();
        _blockingCol.clear();
        _listeningCol.clear();
        _learningCol.clear();
        _forwardingCol.clear();

        String[][] rows = buildArray(model);

        // buildArray returns null only for a null model; in that case the table is simply emptied
        // and refreshed.
        if (null != rows) {
            for (int i = 0; i < rows.length; i++) {
                // The cells of matrix row i are appended at the same position in every column. For
                // example, the third port in sorted order becomes row 2 in all six columns.
                _portNameCol.appVal(rows[i][0]);
                _portFastCol.appVal(rows[i][1]);
                _blockingCol.appVal(rows[i][2]);
                _listeningCol.appVal(rows[i][3]);
                _learningCol.appVal(rows[i][4]);
                _forwardingCol.appVal(rows[i][5]);
            }
        }

        refresh();
    }

    private StringColumnBD createStringColumnBD(String alias)
    {
        StringColumnBD sc = new StringColumnBD();
        sc.setAlias(alias);
        sc.setLabel(alias);
        return sc;
    }

    private String[][] buildArray(StpModel model)
    {
        if (null == model) return null;

        StpPort port = null;
        PortHashtable ports = model._portTable;

        // The keys are sorted with the interface-name sort, so rows follow interface order instead
        // of hash order. keys[i] then fetches the port for row i.
        String[] keys = ports.keys();
        InterfaceModel.sortIntfNames(keys);

        int len = ports.size();

        String[][] retval = new String[len][7];

        for (int i = 0; i < len; i++) {
            port = ports.get(keys[i]);

            // Matrix slots 0 to 5 hold the port name, the PortFast text and the four counts, in
            // the order updatePortTable reads them.
            retval[i][0] = "" + keys[i];
            // PortFast text is set only for ENABLED, DISABLED or GLOBAL. Any other value leaves
            // the cell null.
            if (port._portFast == StpState.ENABLED)
                retval[i][1]  = StpState.ENABLED.getDescr();
            else if (port._portFast == StpState.DISABLED)
                retval[i][1]  = StpState.DISABLED.getDescr();
            else if (port._portFast == StpState.GLOBAL)
                retval[i][1]  = StpState.GLOBAL.getDescr();
            retval[i][2] = "" + port._totalBlk;
            retval[i][3] = "" + port._totalLis;
            retval[i][4] = "" + port._totalLrn;
            retval[i][5] = "" + port._totalFwd;
        }

        return retval;
    }

    /**
     * Enables the edit button when one or more rows are selected and disables it when none are.
     */
    public void g$onSelect() throws Exception
    {
        if (getSelectedRowCount() < 1)
            _editButton.setEnabled(false);
        else
            _editButton.setEnabled(true);
    }
}
