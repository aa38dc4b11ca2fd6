/*
 * Dialog that lists firewall contexts from a caller-supplied name-to-context table in three
 * columns. On save it looks up the selected row's name, keeps a clone of that context as the
 * result, and returns it through getContext. If the clone has no config URL, save opens
 * EditContextDlg and writes the clone back into the shared table. It then rebuilds and reselects
 * the row and throws NullException, so the dialog stays open for another OK. constructUI must be
 * called before open.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.util.Log;

import java.util.Enumeration;
import java.util.Hashtable;

public class ContextSelector extends DialogBD {

    C6KFWSM _fwModule;

    String _selContext;

    TableBD _contextGrpTbl;

    StringColumnBD _contextColumn;

    StringColumnBD _contextDescrColumn;

    StringColumnBD _contextConfURLColumn;

    public static final int WIDTH = 350;
    public static final int HEIGHT = 250;

    /**
     * Index of the name column, whose values save uses as keys into _updatedContexts.
     */
    public static final int CONTEXT_GROUP_COLUMN = 0;

    /**
     * The caller's table itself, not a copy, so puts made in save are seen by the caller.
     */
    Hashtable _updatedContexts;

    FwContext _clonedContext;

    /**
     * Constructor for initializing the dialog. The table is built
     * later by constructUI.
     */
    public ContextSelector(C6KFWSM fw, Hashtable fwContexts) {

        _fwModule = fw;

        _updatedContexts = fwContexts;

        setSize(WIDTH, HEIGHT);

        setHelpTag("Wizard_Select_Context");
    }

    public FwContext getContext() {
        return _clonedContext;
    }

    /**
     * Builds up the dialog UI and layout.
     */
    public void constructUI() {

        _title = "Select Firewall Context";

        _contextGrpTbl = new TableBD();

        constructTable();
        constructDialogButtons();
        add(_contextGrpTbl);

    }

    public void constructTable() {

        _contextColumn = new StringColumnBD();
        _contextColumn.setLabel("Context");
        _contextGrpTbl.add(_contextColumn);

        _contextDescrColumn = new StringColumnBD();
        _contextDescrColumn.setLabel("Description");
        _contextGrpTbl.add(_contextDescrColumn);

        _contextConfURLColumn = new StringColumnBD();
        _contextConfURLColumn.setLabel("Config URL");
        _contextGrpTbl.add(_contextConfURLColumn);

        populateContexts();
    }

    /**
     * constructTable creates new column objects and refills them, so the column fields point at
     * the new columns after a refresh.
     */
    private void refreshTable() {
        _contextGrpTbl.clear();
        constructTable();
        _contextGrpTbl.refresh();
    }

    /**
     * Rows follow the Hashtable's key enumeration order, which is unspecified and not sorted.
     */
    private void populateContexts() {

        Enumeration newContexts = _updatedContexts.keys();

        FwContext fwContext = null;

        while(newContexts.hasMoreElements()) {

            fwContext = (FwContext)_updatedContexts.get(newContexts.nextElement());
            _contextColumn.appVal(fwContext.getName());
            _contextDescrColumn.appVal(fwContext.getDescr());
            _contextConfURLColumn.appVal(fwContext.getConfigUrl());
        }
    }

    private void constructDialogButtons() {

        // We are allocating 3 items to the _buttons Array
        _buttons = new ButtonBD[3];

        _buttons[0] = new StdButtonBD(ButtonType.OK);
        _buttons[1] = new StdButtonBD(ButtonType.CANCEL);
        _buttons[2] = new StdButtonBD(ButtonType.HELP);
    }

    /**
     * Saves a copy of the selected context. If that context has no
     * config URL, an edit dialog is opened, the table is refreshed and a
     * NullException is thrown, which keeps this dialog open.
     *
     * @throws Exception - on NullException to prevent dialog
     * from closing.
     */
    public void save() throws Exception {

        if(Descr.debugTopo)
            Log.println("Save called");

        // -1 means no row is selected. save then returns without touching _clonedContext, so
        // getContext keeps its earlier value, which is null on first use.
        int selRow = _contextGrpTbl.getSelectedRow();

        if(selRow == -1)
            return;

        _selContext = (String)_contextGrpTbl.getValueAt(selRow, CONTEXT_GROUP_COLUMN);

        FwContext fwContext = (FwContext)_updatedContexts.get(_selContext);

        if((fwContext == null)) {
            if(Descr.debugTopo)
                Log.println("This points to potential bug in UI");
        }

        _clonedContext = null;

        _clonedContext = fwContext.cloneContext();

        // Both a null and an empty config URL open the edit dialog.
        if((_clonedContext.getConfigUrl() == null) || (_clonedContext.getConfigUrl().equals(""))) {
            EditContextDlg editDlg =  null;

            editDlg = new EditContextDlg(_fwModule, _clonedContext);
            editDlg.constructUI();
            editDlg.open();

            _updatedContexts.put(_clonedContext.getName(), _clonedContext);
            refreshTable();
            // The edited context is reselected by name in the rebuilt name column.
            _contextGrpTbl.setSelectedRow(_contextColumn, _clonedContext.getName());

            // On the next OK, save clones again from the updated table entry. If the edit left a
            // config URL set, that call returns normally.
            throw new NullException();
        }
    }

    /**
     * The first row is preselected, so pressing OK at once has a row for save to read.
     */
    public void g$onDisplay() {

        _contextGrpTbl.setSelectedRow(0);

    }
}
