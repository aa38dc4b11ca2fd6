/*
 * Builds a panel that lists a device's probe scripts in a ScriptTable, shows a colour legend, and
 * offers Script Names..., Load..., Reload and Delete buttons. Reload and Delete edit the lists
 * kept on the device's SystemModel and then repopulate the table, which rebuilds its rows from
 * those lists and from the shared script map. After each table select or display event and after
 * each button action, the same two-step rule sets which buttons are enabled, keyed on the file
 * name in the selected row. The SystemModel must reach the CONSTRUCTED state before the table is
 * built, because the table reads its lists while populating.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.probescripts;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.ShowScripts;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class ScriptGrp extends GroupBD {

    Device _device;

    SystemModel _systemModel;

    ShowScripts _runningscripts;

    /**
     * Map whose values the table casts to Scripts; the constructor replaces this empty map with
     * the caller's, and that one instance is then handed to both the table and the Load dialog.
     */
    Hashtable _showscripts = new Hashtable();

    /**
     * The anonymous subclass created in constructUI reads the button fields below, which are only
     * created afterwards, in constructLowerGroup.
     */
    ScriptTable _st;

    /**
     * Created in constructButtons; Reload and Delete start disabled, while Script Names and Load
     * start enabled.
     */
    ButtonBD _sNames, _load, _reload, _delete;

    /**
     * Legend entries whose icons use the same image paths as the table's status column, so each
     * colour means the same thing in both places.
     */
    LabelBD _status_green, _status_red, _status_gray;

    public ScriptGrp(Device device, Hashtable shscripts) throws Exception {

        _device = device;

        _showscripts = shscripts;

        // The model must be found and constructed before constructUI, since the table and every
        // enable check read its script lists.
        _systemModel = (SystemModel) _device
                .lookupModel(com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel.class);
        _systemModel.waitForState(ModelState.CONSTRUCTED);

        _runningscripts = new ShowScripts();

        setLabel("Scripts");

        setHelpTag("view_scripts");

        // Runs last because the table it creates needs _device, _showscripts and _systemModel, all
        // set above.
        constructUI();
    }

    void constructUI() throws Exception {

        // The third argument is the model's own _newScriptfiles vector, so the table's gray rows
        // track edits to that list, such as Delete removing a name.
        _st = new ScriptTable(_device, _showscripts, _systemModel._newScriptfiles) {
            // First turns all three selection-dependent buttons on when a row is selected and off
            // when none is; then, for a selected row, narrows that by the name in column 1 (the
            // file name column): Script Names and Reload stay on only if the name is a key of
            // _runningScripts, and Delete stays on only if the name is in _showrunScriptfiles or
            // _newScriptfiles. Example: a gray row added for a configured name missing from
            // _runningScripts gives Script Names off, Reload off, Delete on.
            public void g$onSelect() {

                if (_st.getSelectedRow() == -1) {
                    _sNames.setEnabled(false);
                    _reload.setEnabled(false);
                    _delete.setEnabled(false);
                } else {
                    _sNames.setEnabled(true);
                    _reload.setEnabled(true);
                    _delete.setEnabled(true);
                }

                if (_st.getSelectedRow() != -1) {
                    String selrow = "";
                    // A null cell leaves selrow as the empty string instead of failing on
                    // toString.
                    if (_st.getValueAt(_st.getSelectedRow(), 1) != null) {

                        selrow = _st.getValueAt(_st.getSelectedRow(), 1).toString();
                    }

                    if (isExistingScript(selrow)) {

                        _sNames.setEnabled(true);
                        _reload.setEnabled(true);

                    } else {

                        _sNames.setEnabled(false);
                        _reload.setEnabled(false);
                    }

                    if ((_systemModel._showrunScriptfiles.indexOf(selrow) == -1)
                            && (_systemModel._newScriptfiles.indexOf(selrow) == -1)) {

                        _delete.setEnabled(false);
                    } else {
                        _delete.setEnabled(true);
                    }

                }
            }

            // Applies exactly the same enable rule as g$onSelect, on display events.
            public void g$onDisplay() {

                if (_st.getSelectedRow() == -1) {
                    _sNames.setEnabled(false);
                    _reload.setEnabled(false);
                    _delete.setEnabled(false);
                } else {
                    _sNames.setEnabled(true);
                    _reload.setEnabled(true);
                    _delete.setEnabled(true);
                }

                if (_st.getSelectedRow() != -1) {
                    String selrow = "";
                    if (_st.getValueAt(_st.getSelectedRow(), 1) != null) {

                        selrow = _st.getValueAt(_st.getSelectedRow(), 1).toString();
                    }

                    if (isExistingScript(selrow)) {

                        _sNames.setEnabled(true);
                        _reload.setEnabled(true);

                    } else {

                        _sNames.setEnabled(false);
                        _reload.setEnabled(false);
                    }

                    if ((_systemModel._showrunScriptfiles.indexOf(selrow) == -1)
                            && (_systemModel._newScriptfiles.indexOf(selrow) == -1)) {

                        _delete.setEnabled(false);
                    } else {
                        _delete.setEnabled(true);
                    }

                }
            }
        };

        // The table gets all extra vertical space (weighty 1.0); the lower group below it has
        // weighty 0.0 and keeps its natural height.
        add(_st, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0)
                .setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));

        add(constructLowerGroup(), new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0)
                .setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
    }

    /**
     * Each action that can change the selection or the lists ends by rerunning the same enable
     * rule as the table's select handler.
     */
    ButtonGroupBD constructButtons() throws Exception {

        _load = new ButtonBD() {
            public void m$action() throws Exception {

                loadVar();
            }
        };

        _load.setLabel("Load...");

        // Splits the selected row's script-names cell on commas and trims each piece; for example
        // "probeA, probeB" becomes the list probeA, probeB, and an empty cell gives an empty list.
        _sNames = new ButtonBD() {
            public void m$action() throws Exception {

                String sname = "";

                int row = _st.getSelectedRow();

                if (row == -1)
                    return;

                String snames = _st._sname.getVal(row).toString();

                Vector snameList = new Vector();

                StringTokenizer st = new StringTokenizer(snames, ",");

                while (st.hasMoreTokens()) {

                    sname = st.nextToken();

                    if (sname != null) {

                        snameList.addElement(sname.trim());
                    }
                }

                // The enable rule is rerun after the dialog returns.
                SelectDlg dlg = new SelectDlg(snameList);
                dlg.open();

                if (_st.getSelectedRow() == -1) {
                    _sNames.setEnabled(false);
                    _reload.setEnabled(false);
                    _delete.setEnabled(false);
                } else {
                    _sNames.setEnabled(true);
                    _reload.setEnabled(true);
                    _delete.setEnabled(true);
                }

                if (_st.getSelectedRow() != -1) {
                    String selrow = "";
                    if (_st.getValueAt(_st.getSelectedRow(), 1) != null) {

                        selrow = _st.getValueAt(_st.getSelectedRow(), 1).toString();
                    }

                    if (isExistingScript(selrow)) {

                        _sNames.setEnabled(true);
                        _reload.setEnabled(true);

                    } else {

                        _sNames.setEnabled(false);
                        _reload.setEnabled(false);
                    }

                    if ((_systemModel._showrunScriptfiles.indexOf(selrow) == -1)
                            && (_systemModel._newScriptfiles.indexOf(selrow) == -1)) {

                        _delete.setEnabled(false);
                    } else {
                        _delete.setEnabled(true);
                    }

                }
            }
        };

        _sNames.setLabel("Script Names...");

        // Asks for confirmation, then records the file name in _reloadedScriptfiles, rebuilds the
        // table and re-selects the same row index; only NO_CLICKED aborts, so any other dialog
        // result goes ahead.
        _reload = new ButtonBD() {
            public void m$action() throws Exception {

                int row = -1;

                String name = "";
                int maxRow = 0;

                row = _st.getSelectedRow();

                if (row == -1)
                    return;

                // Reads the name through the _fname column rather than getValueAt.
                name = _st._fname.getVal(row).toString();

                int action = UIDMessageDialog.showErrorDialog(
                        UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
                        "Reload Script", "Reload Script " + name + " ?");

                if (action == UIDMessageDialog.NO_CLICKED) {
                    return;
                }

                // The indexOf guard keeps each name at most once in _reloadedScriptfiles, however
                // often Reload is clicked.
                if (_systemModel._reloadedScriptfiles.indexOf(name) == -1) {

                    _systemModel._reloadedScriptfiles.addElement(name);
                }

                _st.populateScriptTable();

                _st.refresh();

                // populateScriptTable clears all rows, so the previous index is set again
                // explicitly.
                _st.setSelectedRow(row);

                if (_st.getSelectedRow() == -1) {
                    _sNames.setEnabled(false);
                    _reload.setEnabled(false);
                    _delete.setEnabled(false);
                } else {
                    _sNames.setEnabled(true);
                    _reload.setEnabled(true);
                    _delete.setEnabled(true);
                }

                if (_st.getSelectedRow() != -1) {
                    String selrow = "";
                    if (_st.getValueAt(_st.getSelectedRow(), 1) != null) {

                        selrow = _st.getValueAt(_st.getSelectedRow(), 1).toString();
                    }

                    if (isExistingScript(selrow)) {

                        _sNames.setEnabled(true);
                        _reload.setEnabled(true);

                    } else {

                        _sNames.setEnabled(false);
                        _reload.setEnabled(false);
                    }

                    if ((_systemModel._showrunScriptfiles.indexOf(selrow) == -1)
                            && (_systemModel._newScriptfiles.indexOf(selrow) == -1)) {

                        _delete.setEnabled(false);
                    } else {
                        _delete.setEnabled(true);
                    }

                }

            }
        };

        _reload.setLabel("Reload");
        _reload.setEnabled(false);

        // Confirms, asks a second time for a running script because it can only be disabled,
        // updates the model's lists, rebuilds the table and then picks a nearby row to select.
        _delete = new ButtonBD() {
            public void m$action() throws Exception {

                int row = -1;

                String name = "";
                int maxRow = 0;

                row = _st.getSelectedRow();

                if (row == -1)
                    return;

                name = _st._fname.getVal(row).toString();

                int action = UIDMessageDialog.showErrorDialog(
                        UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
                        "Delete Script", "Delete Script " + name + " ?");

                if (action == UIDMessageDialog.NO_CLICKED) {
                    return;
                }

                // For a name in _runningScripts, declining this second question cancels; accepting
                // goes on to the same list edits as for any other script.
                if (isExistingScript(name)) {

                    int paction = UIDMessageDialog
                            .showErrorDialog(
                                    UIDMessageDialog.QUESTION,
                                    getEngineIf().getMainFrame(),
                                    "Delete Script",
                                    "This script file is already loaded; you can only disable it.\nDo you want to disable the script?");

                    if (paction == UIDMessageDialog.NO_CLICKED) {
                        return;
                    }

                }

                // A configured name moves from _showrunScriptfiles to _deletedScriptfiles, while a
                // name found in _newScriptfiles is simply removed; a name in neither list leaves
                // the model unchanged.
                if (_systemModel._showrunScriptfiles.indexOf(name) != -1) {

                    _systemModel._deletedScriptfiles.addElement(name);
                    _systemModel._showrunScriptfiles.removeElement(name);
                }

                if (_systemModel._newScriptfiles.indexOf(name) != -1) {
                    _systemModel._newScriptfiles.removeElement(name);
                }

                _st.populateScriptTable();
                _st.refresh();
                maxRow = _st.getRowCount();

                // Keeps the old index only if it is still in range and now holds a running script;
                // otherwise selects row 0 or steps back one row. Example: deleting row 3 of 5
                // leaves 4 rows, and if row 3 now holds a name not in _runningScripts, row 2 is
                // selected. When the table is empty no row is set.
                if (row != -1) {

                    String selrow = "";
                    // The row < maxRow check stops a read past the end when the deleted row was
                    // the last one.
                    if (row < maxRow && _st.getValueAt(row, 1) != null) {

                        selrow = _st.getValueAt(row, 1).toString();
                    }

                    if (isExistingScript(selrow)) {

                        _st.setSelectedRow(row);

                    } else {
                        if (maxRow >= 1) {

                            if (row == 0) {

                                _st.setSelectedRow(row);

                            } else {

                                row--;

                                _st.setSelectedRow(row);

                            }
                        }
                    }
                }

                if (_st.getSelectedRow() == -1) {
                    _sNames.setEnabled(false);
                    _reload.setEnabled(false);
                    _delete.setEnabled(false);
                } else {
                    _sNames.setEnabled(true);
                    _reload.setEnabled(true);
                    _delete.setEnabled(true);
                }

                if (_st.getSelectedRow() != -1) {
                    String selrow = "";
                    if (_st.getValueAt(_st.getSelectedRow(), 1) != null) {

                        selrow = _st.getValueAt(_st.getSelectedRow(), 1).toString();
                    }

                    if (isExistingScript(selrow)) {

                        _sNames.setEnabled(true);
                        _reload.setEnabled(true);

                    } else {

                        _sNames.setEnabled(false);
                        _reload.setEnabled(false);
                    }

                    if ((_systemModel._showrunScriptfiles.indexOf(selrow) == -1)
                            && (_systemModel._newScriptfiles.indexOf(selrow) == -1)) {

                        _delete.setEnabled(false);
                    } else {
                        _delete.setEnabled(true);
                    }

                }

            }
        };

        _delete.setLabel("Delete");
        _delete.setEnabled(false);

        // The array order sets the left-to-right order of the buttons.
        ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD[] _btn = { _sNames, _load, _reload, _delete };
        buttons.add(_btn);

        return buttons;
    }

    /**
     * The legend sits on the left at its natural size (no fill, weightx 0.0); the button group
     * takes the remaining width and fills it horizontally.
     */
    public GroupBD constructLowerGroup() throws Exception {

        GroupBD lowerGroup = new GroupBD();

        GroupBD lowerLeftGroup = new GroupBD();

        /* construct the legend */

        _status_green = new LabelBD();
        _status_green.setImage(Descr.getInstance().getResource(
                "images/setup/misc/script16-green.gif"));
        _status_green.setText("Loaded");

        _status_red = new LabelBD();
        _status_red.setImage(Descr.getInstance().getResource("images/setup/misc/script16-red.gif"));
        _status_red.setText("Loaded and not configured");

        _status_gray = new LabelBD();
        _status_gray.setImage(Descr.getInstance().getResource(
                "images/setup/misc/script16-gray.gif"));
        _status_gray.setText("Not loaded");

        lowerLeftGroup.add(_status_green);
        lowerLeftGroup.add(_status_red);
        lowerLeftGroup.add(_status_gray);

        lowerGroup.add(lowerLeftGroup, new LayoutConstraints().setGridx(0).setGridy(0)
                .setWeightx(0.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(
                        FillType.NONE));

        lowerGroup.add(constructButtons(), new LayoutConstraints().setGridx(1).setGridy(0)
                .setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(
                        FillType.HORIZONTAL));

        return lowerGroup;
    }

    /**
     * Opens the Load dialog on the shared script map and rebuilds the table only when the dialog's
     * getAction returns 0; any other result leaves the table untouched.
     */
    void loadVar() throws Exception {

        ScriptDlg dlg = new ScriptDlg(_device, _showscripts, "temp");
        dlg.open();
        if (dlg.getAction() == 0) {

            _st.populateScriptTable();
            _st.refresh();

        }

    }

    /**
     * True only when the name maps to a non-null value in the model's _runningScripts; ScriptTable
     * has an identical check.
     */
    public boolean isExistingScript(String script) {

        Object o = _systemModel._runningScripts.get(script);

        if (o != null)
            return true;
        else
            return false;

    }

}
