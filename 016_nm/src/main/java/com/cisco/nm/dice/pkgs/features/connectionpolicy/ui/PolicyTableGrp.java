/*
 * Presents the policies of one type from the model as a table, with a name column plus extra
 * columns that subclasses fill through hook methods. These are either numeric use counts or
 * dependent descriptions, depending on _showUseCount. Selecting a row updates the shared details
 * panel and enables the Edit and Delete buttons. Add, edit and delete act through overridable
 * hooks. addPolicy and deletePolicy keep the table's rows, sort order and selection in step with
 * the model after changes. The table reloads from the model each time it is displayed.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.ui;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.Policy;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyModel;
import com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.PolicyType;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class PolicyTableGrp extends GroupBD {

  protected PolicyType _policyType; // cannot be null
  protected PolicyModel _policyDM; // cannot be null
  protected PolicyDetailsGrp _policyDetailsGrp;
  protected TableBD _policyTable;
  protected StringColumnBD _policyName = new StringColumnBD();
  protected StringColumnBD[] _useCountCols;
  protected ColumnGroupBD _useCountColGrp;
  protected ButtonBD[] _btns;
  /**
   * constructUI, which runs from the constructor, reads this flag to choose the column layout.
   * updateTable, addPolicy and deletePolicy read it to decide what each extra column holds.
   */
  protected boolean _showUseCount; // to be set to true by subclasses needing this col.

  /**
   * Create a table panel for Connection (TCP or SSL) policies.
   */
  public PolicyTableGrp(PolicyType policyType, PolicyDetailsGrp detailsGrp, PolicyModel policyDM) {
    _policyType = policyType;
    _policyDetailsGrp = detailsGrp;
    _policyDM = policyDM;
    constructUI();
    setLabel(MessageFormat.format("{0} Policies", new String[] { _policyType.getDescr() }));
  }

  protected void onPolicySelect() {
    int selRowCount = 0;
    int rows[] = null;
    String policyName = null;
    selRowCount = _policyTable.getSelectedRowCount();
    // Only the first selected row is used, even when several are selected.
    rows = (selRowCount > 0) ? rows = _policyTable.getSelectedRows() : null;
    if (selRowCount <= 0 || rows == null || rows.length == 0) {
      _policyDetailsGrp.clearDetails();
      updateBtnsOnSelect(false);
      return;
    }
    try {
      // If reading the name fails, the exception is logged only when Env.showInternalExceptions is
      // set. policyName then stays null, so the panel is cleared below.
      policyName = _policyName.getVal(rows[0]);
    } catch (Exception e) {
      if (Env.showInternalExceptions)
        Log.printStackTrace(e);
    }

    if (policyName == null) {
      _policyDetailsGrp.clearDetails();
      updateBtnsOnSelect(false);
    } else {
      updateBtnsOnSelect(true);
      _policyDetailsGrp.updateDetails(policyName);
    }
  }

  protected void updateBtnsOnSelect(boolean isSelected) {
    // This relies on Edit and Delete being the last two buttons. With the three buttons from
    // createBtns, idx is 1, which covers Edit at index 1 and Delete at index 2.
    int idx = _btns.length - 2;
    _btns[idx].setEnabled(isSelected);
    _btns[idx + 1].setEnabled(isSelected);
  }

  protected void doEdit() {
  }

  protected void doAdd() {
  }

  protected void setDefaultPolicySelection() {
    Policy[] policies = null;
    policies = _policyDM.getPolicies(_policyType);
    // Selects the first row whenever the model holds any policy of this type.
    if (policies != null && policies.length > 0) {
      _policyTable.setSelectedRow(0);
    }
  }

  public void doDelete() {
    if (_policyTable.getRowCount() <= 0)
      return;
    // Passes the selected row index. deletePolicy itself looks up the policy by the name in the
    // first selected row.
    deletePolicy(_policyTable.getSelectedRow());
  }

  /**
   * Create the table panel widgets.
   */
  public void constructUI() {
    // The table forwards selection to onPolicySelect, its action event to doEdit, and display to
    // onTableDisplay. As a result, the rows reload from the model each time the table is shown.
    _policyTable = new TableBD() {
      public void g$onSelect() {
        onPolicySelect();
      }

      public void m$action() {
        doEdit();
      }

      public void g$onDisplay() {
        onTableDisplay();
      }
    };

    _policyName.setAlias("Policy Name");
    _policyName.setLabel("Policy Name");
    _policyName._options.incl(ColumnOption.SORTABLE);
    _policyTable.add(_policyName);

    // Subclasses may override constructUseCountCols to return several columns. The base version
    // returns a single column.
    _useCountCols = constructUseCountCols();
    /**
     * A single use-count column is added directly, several are grouped
     * under one "Use Count" header.
     */
    if (_showUseCount) {
      if (_useCountCols.length == 1) {
        _useCountCols[0].setAlias("Use Count");
        _useCountCols[0].setLabel("Use Count");
        _useCountCols[0].setWidth("Use Count");
        _policyTable.add(_useCountCols[0]);
      } else {
        _useCountColGrp = new ColumnGroupBD();
        _useCountColGrp.setAlias("Use Count");
        _useCountColGrp.setLabel("Use Count");
        _useCountColGrp.add(_useCountCols);
        _policyTable.add(_useCountColGrp);
      }
    } else {
      // In this layout the extra columns are added ungrouped and without labels, and they hold
      // getDependents text instead of counts.
      _policyName.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXX");
      _policyTable.add(_useCountCols);
    }

    /**
     * buttons
     */
    ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
    // createBtns also stores the buttons in _btns, which updateBtnsOnSelect relies on.
    btnGrp.add(createBtns());

    /**
     * pane
     */
    add(_policyTable, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
    add(btnGrp, GBCHelper.getGBC(0, 1, 1.0, 0.0, AnchorType.NORTHEAST).setInsets(5, 0, 0, 0));
  }

  protected void onTableDisplay() {
    updateTable();
  }

  /**
   * Create a column for displaying use-count.
   */
  protected StringColumnBD[] constructUseCountCols() {
    return new StringColumnBD[] {
      new StringColumnBD()
    };
  }

  protected ButtonBD[] createBtns() {
    // The order Add, Edit, Delete is fixed, because updateBtnsOnSelect toggles the last two
    // entries.
    _btns = new ButtonBD[] {
        new StdButtonBD(ButtonType.ADD) {
          public void m$action() {
            doAdd();
          }
        },
        new StdButtonBD(ButtonType.EDIT) {
          public void m$action() {
            doEdit();
          }
        },
        new StdButtonBD(ButtonType.DELETE) {
          public void m$action() {
            doDelete();
          }
        }
    };
    // Change these btn states when onSelection happens. see _btns usage.
    /* _btns[0] - Add button index, always enabled. */
    _btns[1].setEnabled(false); /* edit btn */
    // Edit and Delete start disabled until a row is selected.
    _btns[2].setEnabled(false); /* delete btn */
    return _btns;
  }

  public void clearTable() {
    _policyTable.clearRows();
  }

  /**
   * Update policy table using policies from the policy model.
   */
  public void updateTable() {
    // The selection is captured before clearing so it can be restored by index after the reload.
    int[] selectedRows = _policyTable.getSelectedRows();
    clearTable();

    // init is a hook that runs after rows are cleared and before the model is read. It is empty
    // here.
    init();

    Policy[] policyArr = _policyDM.getPolicies(_policyType);
    if (policyArr != null && policyArr.length > 0) {
      for (int i = 0; i < policyArr.length; i++) {
        // Each row gets the policy's toString in the name column, then one value per extra column.
        // With _showUseCount set, a count of 3 shows as "3", and the base getUseCount gives "-1".
        _policyName.appVal(policyArr[i].toString());
        // fill each use-count column with either the count or the dependents
        for (int idx = 0; idx < _useCountCols.length; idx++)
          if (_showUseCount)
            _useCountCols[idx].appVal(String.valueOf(getUseCount(policyArr[i], idx)));
          else
            _useCountCols[idx].appVal(getDependents(policyArr[i], idx));
      }
    }

    _policyTable.refresh();
    // If nothing was selected before the reload, the first row is selected instead.
    if (selectedRows == null || selectedRows.length <= 0) {
      setDefaultPolicySelection();
    } else {
      _policyTable.setSelectedRows(selectedRows);
    }
  }

  protected void init() {
  }

  protected int getUseCount(Policy policy, int colIdx) {
    // Base value is -1. Subclasses override it to report how many objects use the policy for
    // column colIdx.
    return -1;
  }

  /**
   * Find out which objects are using the given policy.
   * 
   * @param policy the <code>Policy</code> instance
   * @param colIdx Which of the use-count columns the caller wants a value for.
   * @return the text shown in that column for the policy.
   */
  protected String getDependents(Policy policy, int colIdx) {
    return null;
  }

  protected void addPolicy(String policyName) {
    // The policy is expected to be in the model already, because its name is read after the row is
    // added.
    Policy policy = _policyDM.getPolicy(policyName, _policyType);
    ColumnBD sortedCol = _policyTable.getSortedColumn();
    // The sort column and its state are saved so the same ordering can be reapplied after
    // appending. A state of 1 is passed to sort as true.
    int sortState = sortedCol == null ? -1 : sortedCol.getSortState();
    int index = 0;
    _policyName.appVal(policyName);
    try {
      for (int idx = 0; idx < _useCountCols.length; idx++)
        if (_showUseCount)
          _useCountCols[idx].appVal(String.valueOf(getUseCount(policy, idx)));
        else
          _useCountCols[idx].appVal(getDependents(policy, idx));
      _policyTable.refresh();
      if (sortedCol != null) {
        sortedCol.sort(_policyTable, sortState == 1 ? true : false);
      }
      // Finds where the new name landed after re-sorting and selects that row. Any exception in
      // this block is logged only when Env.showInternalExceptions is set.
      index = _policyName.getRowIndices(policy.getName())[0];
      _policyTable.setSelectedRow(index);
    } catch (Exception e) {
      if (Env.showInternalExceptions)
        Log.printStackTrace(e);
    }
    _policyDetailsGrp.updateDetails(policy.getName());
  }

  public void deletePolicy(int rowIndex) {
    int useCount = 0;
    int rowCount = _policyTable.getRowCount();
    int[] rows = _policyTable.getSelectedRows();
    // The row to act on comes from the current selection. The method does nothing when no row is
    // selected.
    if (rows == null || rows.length == 0)
      return;
    String policyName = (String) _policyName.getVal(rows[0]);
    Policy policy = (Policy) _policyDM.getPolicy(policyName, _policyType);

    // The use count is the first positive value found across the extra columns. When _showUseCount
    // is set, it is parsed from the shown text, and text that does not parse counts as 0.
    // Otherwise it comes from the getUseCount hook.
    for (int idx = 0; idx < _useCountCols.length; idx++) {
      if (_showUseCount) {
        try {
          useCount = Integer.parseInt((String) _useCountCols[idx].getVal(rows[0]));
        } catch (Exception e) {
          useCount = 0;
        }
      } else {
        useCount = getUseCount(policy, idx);
      }
      if (useCount > 0)
        break;
    }
    // Any non-zero answer from the confirmation dialog cancels the delete before the model or the
    // table changes.
    if (confirmDelete(policyName, useCount) != 0)
      return;

    _policyDM.deletePolicy(policyName, _policyType);
    // The sort column is read before the row is removed so the remaining rows can be re-sorted the
    // same way.
    ColumnBD sortedCol = _policyTable.getSortedColumn();
    _policyTable.removeRow(rowIndex);
    _policyTable.refresh();
    if (sortedCol != null) {
      int state = sortedCol.getSortState();
      try {
        sortedCol.sort(_policyTable, state == 1 ? true : false);
      } catch (Exception e) {
        if (Env.showInternalExceptions)
          Log.printStackTrace(e);
      }
    }

    // rowCount was taken before the removal. With 5 rows, deleting index 2 selects the new row 2,
    // the one that followed it. Deleting index 4, the last row, selects row 3. Deleting the only
    // row clears the details and disables Edit and Delete.
    if (rowCount > 1 && rowIndex != rowCount - 1) {
      _policyTable.setSelectedRow(rowIndex);
      _policyDetailsGrp.updateDetails(_policyTable.getSelectedRowValue()[0].toString());
    } else if (rowCount > 1 && rowIndex == rowCount - 1) {
      _policyTable.setSelectedRow(rowIndex - 1);
      _policyDetailsGrp.updateDetails(_policyTable.getSelectedRowValue()[0].toString());
    } else {
      _policyDetailsGrp.clearDetails();
      updateBtnsOnSelect(false);
    }
  }

  protected int confirmDelete(String policyName, int useCount) {
    String mesg = null;
    String title = MessageFormat.format("Delete {0} Policy Warning", new String[] { _policyType.getDescr() });
    // A use count of zero or less gives the plain question. A positive count adds the "in use"
    // warning.
    if (useCount <= 0)
      mesg = MessageFormat.format("Are you sure you want to delete policy {0}?", new String[] { policyName });
    else
      mesg = MessageFormat.format("Policy {0} is in use. Are you sure you want to delete it?", new String[] { policyName });
    // deletePolicy treats a return value of 0 as confirmation.
    return UIDMessageDialog.showErrorDialog(
        UIDMessageDialog.QUESTION, null, title, mesg);
  }

  public Policy getSelectedPolicy() {
    int[] selRows;
    Policy policy = null;

    selRows = _policyTable.getSelectedRows();
    if (selRows == null || selRows.length == 0)
      return null;
    // Returns null when nothing is selected. Otherwise it returns the model's lookup for the first
    // selected row's name, which can itself be null.
    String policyName = (String) _policyName.getVal(selRows[0]);
    policy = _policyDM.getPolicy(policyName, _policyType);
    return policy;
  }
}
