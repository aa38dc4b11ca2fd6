/*
 * Manages the destination side of an interface picker: a sortable single-column table of the VLAN
 * interfaces chosen for a service policy. On construction the inherited destination table is
 * replaced with a new one. That table is pre-filled with "Vlan<n>" for each VLAN interface already
 * carrying the named policy. Add and remove move values between this table and the source
 * selector, show error dialogs for empty selections, and refresh both sides afterwards. Values
 * given through setSelectedValues are used once, by the next add, in place of the selected source
 * rows.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.wizards;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.ui.DestinationSelector;
import com.cisco.nm.dice.pkgs.base.ui.SourceSelector;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.InterfaceType;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ServicePolicy;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

class DeviceDestSelector extends DestinationSelector
{
    /**
     * Shown by onRemove when the destination table has no selected rows, or when no value can be
     * read from the selection.
     */
    public static final String ERROR_NOTHING_TO_REMOVE            = "Nothing to remove. You must select at least one interface from the selected interface list to remove.";

    /**
     * Shown by onAdd when the source list has no selected rows, or when a multi-row selection
     * yields no values.
     */
    private static final String ERROR_NOTHING_TO_ADD              = "Nothing to add. You must select at least one interface from the available interface list to add.";

    /**
     * Title of every error dialog this selector opens.
     */
    public static final String INTERFACE_SELECTOR               = "Interface Selector";

    /**
     * Optional replacement values for the next onAdd; onAdd resets this to null after use.
     */
    String[] _selectedValues;

    AbstractInterfaceModel _aintfDM;

    /**
     * Policy name used to decide which VLAN interfaces start out in the destination table.
     */
    String _svcpolname;

    /**
     * The only column of the replacement destination table; it is also installed as the inherited
     * _destCol.
     */
    StringColumnBD _destIntfCol;
    String _destTblColName;

    public DeviceDestSelector(
        SourceSelector inputSourceList,
        String destTitle,
        String destTblColName,
        AbstractInterfaceModel aintfdm,
        String svcpolname
    ) 
    {
        // The superclass gets null in place of its third argument. The destination table it builds
        // is thrown away by replaceDestTable below.
        super(inputSourceList, destTitle, null, destTblColName);
        _aintfDM    =   aintfdm;
        _svcpolname = svcpolname;
        _destTblColName = destTblColName;
        _addBtn.setWidth("1234567890");
        _removeBtn.setWidth("1234567890");
        _clearBtn.setWidth("1234567890");
        // This must run after _svcpolname and _destTblColName are set, because pre-filling reads
        // the policy name and the column label comes from the column name.
        replaceDestTable();
    }


    public void setSelectedValues(String[] selValues)
    {
        // A null argument is ignored and leaves any earlier values in place, so passing null
        // cannot cancel a pending override.
        if(selValues == null)
            return;
        _selectedValues = selValues;
    }

    private void replaceDestTable()
    {
        // Every refresh re-sorts the column first, so rows added in any order display sorted.
        // getSortedColumn reports the same column.
        TableBD newDestTable = new TableBD()
        {
            @Override
            public void m$action() throws Exception {}
            @Override
            public void refresh()
            {
                _destIntfCol.sort(this, true);
                super.refresh();
            }
            @Override
            public ColumnBD getSortedColumn()
            {
                return _destIntfCol;
            }
        };
        newDestTable._selectionMode = SelectionMode.MULTI_INTERVAL;

        // The column must exist before populateWithExistingSelection appends to it, and before the
        // refresh that sorts it.
        _destIntfCol = new StringColumnBD();

        _destIntfCol.setAlias(_destTblColName);
        _destIntfCol.setLabel(_destTblColName);
        newDestTable.add(_destIntfCol);
        populateWithExistingSelection();
        newDestTable.refresh();
        // The new table takes the old one's place in the layout. Both inherited references are
        // then repointed, so inherited add, remove and lookup code works on the new table.
        replace(_outputDestTable, newDestTable);
        _outputDestTable = newDestTable;
        _destCol = _destIntfCol;
    }


    /**
     * Lists each VLAN interface whose service-policy list holds a policy named exactly
     * _svcpolname. For example, an interface with _ifNumber 20 carrying that policy adds the row
     * "Vlan20".
     */
    void populateWithExistingSelection()
    {
        Interface[] intfs = _aintfDM.getTypedInterfaces(InterfaceType.VLAN);
        for(int i=0;i<intfs.length;i++)
        {
            ServicePolicy[] svcpls = ((VlanInterface)intfs[i])._servicePoliciesList.toArray();
            boolean skip = false;
            for(int j=0;j<svcpls.length;j++)
            {
               // The inner scan stops at the first match; one matching policy is enough to list
               // the interface.
               if(svcpls[j]._name.equals(_svcpolname)){
                   skip = true;
                   break;
               }
               
            }

            if(skip)
                _destIntfCol.appVal("Vlan"+ intfs[i]._ifNumber);
        }

    }

    public void onClear() throws Exception
    {
        // An empty table needs no work and triggers no refresh.
        if(_outputDestTable.getRowCount() <= 0)
            return;
        // The source list is handed the destination table before this column is emptied, so it
        // still sees the rows being cleared.
        _inputSourceList.clear(_outputDestTable);
        _destIntfCol.clear();
        _inputSourceList.refresh();
        _outputDestTable.refresh();
    }

    public void appVal(String selVal)
    {
        if(selVal == null)
            return;
        // The column is re-sorted after each append, so it stays ordered even without a full
        // refresh.
        _destIntfCol.appVal(selVal);
        _destIntfCol.sort(_outputDestTable, true);
    }

    public void appVal(int[] selVals)
    {
        if(selVals == null)
            return;

        // Each number is added as its decimal text; for example, 12 becomes the row "12".
        for(int i=0; i< selVals.length; i++)
            appVal(""+selVals[i]);

    }

    /**
     * Values given through setSelectedValues replace the selected source rows when set; otherwise
     * the selected rows themselves are appended. An empty array adds nothing. The values are
     * cleared after each add, so they must be set again before the next one.
     */
    public void onAdd() throws UIDException
    {
        // A zero selection count triggers an error dialog instead of an add.
        if (_inputSourceList.getSelectedRowCount() <= 0)
        {
            UIDMessageDialog.showErrorDialog(
                    UIDMessageDialog.ERROR,
                    _engine.getMainFrame(),
                    true,
                    INTERFACE_SELECTOR,
                    ERROR_NOTHING_TO_ADD);
            return;
        }
        try
        {
            if (_inputSourceList.getSelectedRowCount() > 1)
            {
                // The multi-row path reads all selected values before any rows are removed from
                // the source.
                String[] selValue = _inputSourceList.getSelectedValues();
                if (selValue == null)
                {
                    UIDMessageDialog.showErrorDialog(
                            UIDMessageDialog.ERROR,
                            _engine.getMainFrame(),
                            true,
                            INTERFACE_SELECTOR,
                            ERROR_NOTHING_TO_ADD);
                    return;
                }

                // Rows leave the source before anything is appended here. This happens even when
                // an empty override array means nothing is added.
                _inputSourceList.removeVal(_inputSourceList.getSelectedRows());

                if(_selectedValues != null)
                {
                    if(_selectedValues.length > 0)
                        appVal(_selectedValues);
                }else
                    appVal(selValue);

                if(_selectedValues != null)
                    _selectedValues = null;
            } else
            {
                // In the single-row branch a null value returns silently, with no dialog and no
                // refresh.
                String selValue = _inputSourceList.getSelectedValue();
                if (selValue == null)
                {
                    return;
                }
                _inputSourceList.removeVal(_inputSourceList.getSelectedRow());

                if(_selectedValues != null)
                {
                    if(_selectedValues.length > 0)
                    {
                        appVal(_selectedValues);
                    }
                }else
                {
                    appVal(selValue);
                }

                if(_selectedValues != null)
                    _selectedValues = null;

            }
        } catch (Exception ex)
        {
            // Any failure is rethrown as a UIDException with the same message, and the refreshes
            // below are skipped.
            throw new UIDException(ex.getMessage(), ex);
        }
        _inputSourceList.refresh();
        _outputDestTable.refresh();
    }
    
    @Override
    public void onRemove() throws Exception
    {
        // Nothing selected in the destination table leads to an error dialog.
        if(_outputDestTable.getSelectedRowCount()<=0)
        {
            UIDMessageDialog.showErrorDialog(
                    UIDMessageDialog.ERROR,
                    _engine.getMainFrame(),
                    true,
                    INTERFACE_SELECTOR,
                    ERROR_NOTHING_TO_REMOVE);
            return;
        }

        if(_outputDestTable.getSelectedRowCount() > 1)
        {
            String[] selValue = getSelectedRowValues();
            if(selValue == null){
                UIDMessageDialog.showErrorDialog(
                        UIDMessageDialog.ERROR,
                        _engine.getMainFrame(),
                        true,
                        INTERFACE_SELECTOR,
                        ERROR_NOTHING_TO_REMOVE);
                return;
            }

            for(int i=0;i<selValue.length;i++)
            {
                _inputSourceList.appVal(selValue[i]);
                // The row index is looked up by value on each pass, because every removal shifts
                // the rows after it.
                int rowIdx = _destCol.getRowIndex(selValue[i]);
                removeVal(rowIdx);
            }

        }else
        {
            String selValue = getSelectedRowValue();
            if(selValue == null)
            {
                UIDMessageDialog.showErrorDialog(
                        UIDMessageDialog.ERROR,
                        _engine.getMainFrame(),
                        true,
                        INTERFACE_SELECTOR,
                        ERROR_NOTHING_TO_REMOVE);
                return;
            }
            // In the single-row case the selected row index is used directly, and the value goes
            // back to the source after the row is removed.
            removeVal(_outputDestTable.getSelectedRow());
            _inputSourceList.appVal(selValue);
        }
        _outputDestTable.refresh();
        _inputSourceList.refresh();
    }

    public void updateDestTbl(String val) throws DiceException
    {
        _outputDestTable.getRowCount();
        if(val == null)
        {
            return;
        }
        // Goes through appVal, so a null value is ignored and the column is kept sorted.
        appVal(val);
    }
}
