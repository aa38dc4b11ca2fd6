/*
 * Builds the destination half of a two-list picker: a column of Add, Remove and Clear All buttons
 * beside a titled multi-select table that is tied to a SourceSelector holding the candidates. Add
 * moves the selected source values into the table's single column and out of the source, Remove
 * moves them back, and Clear All empties the column after calling the source's clear. After each
 * action, the button handlers set which buttons are enabled from the row counts of both tables. An
 * optional DualListSelector is told first of every add, remove, clear and selection, and may fill
 * the table when it is built.
 */
package com.cisco.nm.dice.pkgs.base.ui;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class DestinationSelector extends GroupBD
{
    public TableBD _outputDestTable;
    public StringColumnBD _destCol;

    public DualListSelector _dualListSelector;
    public SourceSelector _inputSourceList;

    public ButtonBD _addBtn;
    public ButtonBD _removeBtn;
    public ButtonBD _clearBtn;
    /**
     * Extra buttons stacked under Clear All, starting at grid row 3.
     */
    public ButtonBD[] _extraBtns;

    public String _title = "Destination Selector";

    /**
     * Kept unless the constructor is given a non-null column name.
     */
    public String _destColName = "Name";

    public DestinationSelector(SourceSelector inputSourceList)
    {
        // Each shorter constructor passes null for the missing arguments down to the full one.
        this(inputSourceList, (String)null);
    }

    public DestinationSelector(SourceSelector inputSourceList, String title)
    {
        this(inputSourceList, title, (ButtonBD [])null);
    }

    public DestinationSelector(SourceSelector inputSourceList,
                               String title,
                               ButtonBD[] extraBtns)
    {
        this(inputSourceList, title, extraBtns, (String)null);
    }

    public DestinationSelector(SourceSelector inputSourceList,
                               String title,
                               ButtonBD[] extraBtns,
                               String destColName)
    {
        this(inputSourceList, title, extraBtns, destColName, (DualListSelector)null);
    }

    public DestinationSelector(SourceSelector inputSourceList,
                               String title,
                               ButtonBD[] extraBtns,
                               String destColName,
                               DualListSelector dualListSelector)
    {
        try
        {
            _extraBtns = extraBtns;

            if(destColName != null)
                _destColName = destColName;

            _inputSourceList = inputSourceList;
            _dualListSelector = dualListSelector;

            // Unlike the column name, the title is taken as given, so a null argument replaces the
            // default title.
            _title = title;

            _dualListSelector = dualListSelector;

            // output select table
            _outputDestTable = new TableBD()
            {
                // On display, Remove and Clear All are disabled if the table is empty and Add is
                // disabled if the source is empty; nothing here enables them again.
                public void g$onDisplay()
                {
                    if(_outputDestTable.getRowCount() == 0)
                    {
                        _removeBtn.setEnabled(false);
                        _clearBtn.setEnabled(false);
                    }

                    if(_inputSourceList._inputSourceTable.getRowCount() == 0)
                    {
                        _addBtn.setEnabled(false);
                    }

                }


                public void g$onSelect()
                {
                    if(_dualListSelector != null)
                        _dualListSelector.onSelect(this);
                }
            };

            // Several separate ranges can be selected at once, which is the case onRemove handles
            // through getSelectedRows.
            _outputDestTable._selectionMode = SelectionMode.MULTI_INTERVAL;


            // Lets the anonymous button classes call the selector's own onAdd, onRemove and
            // onClear.
            final DestinationSelector finalDestSelector = this;

            _addBtn = new ButtonBD()
            {
                public void m$action()
                throws Exception
                {
                    finalDestSelector.onAdd();

                    // After the move, a non-empty table enables Remove and Clear All, and an
                    // emptied source disables Add.
                    if(_outputDestTable.getRowCount() > 0)
                    {
                        _removeBtn.setEnabled(true);
                        _clearBtn.setEnabled(true);
                    }

                    if(_inputSourceList._inputSourceTable.getRowCount() == 0)
                    {
                        _addBtn.setEnabled(false);
                    }

                }
            };

            _addBtn.setLabel("  Add>>  ");
            _addBtn.setWidth("  Add>>  ");

            _removeBtn = new ButtonBD()
            {
                public void m$action()
                    throws Exception
                {
                    finalDestSelector.onRemove();

                    // Remove and Clear All mirror Add: an empty table disables both of them, and a
                    // source that has rows again enables Add.
                    if(_outputDestTable.getRowCount() == 0)
                    {
                        _removeBtn.setEnabled(false);
                        _clearBtn.setEnabled(false);
                    }

                    if(_inputSourceList._inputSourceTable.getRowCount() > 0)
                    {
                        _addBtn.setEnabled(true);
                    }
                }
            };
            _removeBtn.setLabel("<<Remove");
            _removeBtn.setWidth("<<Remove");

            _clearBtn = new ButtonBD()
            {
                public void m$action()
                    throws Exception
                {
                    finalDestSelector.onClear();

                    if(_outputDestTable.getRowCount() == 0)
                    {
                        _removeBtn.setEnabled(false);
                        _clearBtn.setEnabled(false);
                    }

                    if(_inputSourceList._inputSourceTable.getRowCount() > 0)
                    {
                        _addBtn.setEnabled(true);
                    }
                }
            };

            _clearBtn.setLabel(" Clear All ");
            _clearBtn.setWidth(" Clear All ");

            init();
        }
        catch(Throwable ex)
        {
            // rethrow itself throws and never returns; writing throw here lets the constructor end
            // on every path without a declared checked exception.
            throw rethrow(ex);
        }
    }

    private void init()
    {
        final GroupBD _btnPanelGroup = new GroupBD();

        final GroupBD _btnGroup = new GroupBD();

        final LabelBD dummyLabel = new LabelBD();
        dummyLabel.setText("");

        // Add, Remove and Clear All take grid rows 0 to 2 in a single column and stretch to a
        // shared width.
        _btnGroup.add(_addBtn, new LayoutConstraints(
         )
        .setGridx(0)
        .setGridy(0)
        .setWeightx(1.0)
        .setWeighty(0.0)
        .setFill(FillType.HORIZONTAL)
        .setAnchor(AnchorType.SOUTH)
        .setInsets(2,0,2,0));

        _btnGroup.add(_removeBtn, new LayoutConstraints(
         )
        .setGridx(0)
        .setGridy(1)
        .setWeightx(1.0)
        .setWeighty(0.0)
        .setFill(FillType.HORIZONTAL)
        .setAnchor(AnchorType.CENTER)
        .setInsets(2,0,2,0));

        _btnGroup.add(_clearBtn, new LayoutConstraints(
        )
        .setGridx(0)
        .setGridy(2)
        .setWeightx(1.0)
        .setWeighty(0.0)
        .setFill(FillType.HORIZONTAL)
        .setAnchor(AnchorType.NORTH)
        .setInsets(2,0,2,0));

        if(_extraBtns != null)
        {
            for(int i=0; i<_extraBtns.length; i++)
            {
                // Extras continue at row 3+i, so two extra buttons take rows 3 and 4.
                _btnGroup.add(_extraBtns[i], new LayoutConstraints(
                )
                .setGridx(0)
                .setGridy(3+i)
                .setWeightx(1.0)
                .setWeighty(0.0)
                .setFill(FillType.HORIZONTAL)
                .setAnchor(AnchorType.NORTH)
                .setInsets(2,0,2,0));
            }
        }

        // An empty label in row 0 sits above the buttons, while the button group in row 1 takes
        // all the vertical weight.
        _btnPanelGroup.add(dummyLabel, new LayoutConstraints(
        )
        .setGridx(0)
        .setGridy(0)
        .setWeightx(1.0)
        .setWeighty(0.0)
        .setFill(FillType.HORIZONTAL)
        .setAnchor(AnchorType.CENTER));

        _btnPanelGroup.add(_btnGroup, new LayoutConstraints(
        )
        .setGridx(0)
        .setGridy(1)
        .setWeightx(1.0)
        .setWeighty(1.0)
        .setFill(FillType.BOTH)
        .setAnchor(AnchorType.NORTH));

        final GroupBD destTblGroup = new GroupBD();

        final LabelBD destLabel = new LabelBD();
        destLabel.setText(_title);

        destTblGroup.add(destLabel);
        destTblGroup.add(_outputDestTable);

        // Places the button panel and the table group left to right.
        _layoutMode = Orientation.HORIZONTAL;

        _destCol = new StringColumnBD();
        _destCol.setAlias(_destColName);
        _destCol.setLabel(_destColName);
        // The table has this one column, so every value it holds is the single string in column 0.
        _outputDestTable.add(_destCol);

        // Zero weight and no fill keep the button panel at its natural size, leaving extra space
        // to the table group.
        add(_btnPanelGroup, new LayoutConstraints(
        )
        .setGridx(0)
        .setGridy(0)
        .setWeightx(0.0)
        .setWeighty(0.0)
        .setFill(FillType.NONE)
        .setAnchor(AnchorType.CENTER));

        // Fills the table before its group is added, and only when a DualListSelector is present.
        populate(_outputDestTable);

        add(destTblGroup);
    }

    public void populate(TableBD destTable)
    {
        if(_dualListSelector != null)
            _dualListSelector.populateDestinationTable(destTable);
    }

    /**
     * Moves the given source rows without telling the DualListSelector; a null array does nothing.
     */
    public void onAdd(int[] selRows)
    throws Exception
    {
        if(selRows == null)
            return;

        String[] selValue = _inputSourceList.getValues(selRows);

        appVal(selValue);

        _inputSourceList.removeVal(selRows);

        _inputSourceList.refresh(true);
        _outputDestTable.refresh(true);
    }

    public void onAdd()
    throws Exception
    {
        // The DualListSelector hears of the add before the selection is read, even when nothing is
        // selected.
        if(_dualListSelector != null)
            _dualListSelector.onAdd();

        // More than one selected row takes the array path; zero or one takes the single-value
        // path, where null means nothing is selected and the method returns before any refresh.
        if(_inputSourceList.getSelectedRowCount() > 1)
        {
            String[] selValue = _inputSourceList.getSelectedValues();

            if(selValue == null)
                return;

            appVal(selValue);

            _inputSourceList.removeVal(_inputSourceList.getSelectedRows());
        }
        else
        {
            String selValue = _inputSourceList.getSelectedValue();

            if(selValue == null)
                return;

            appVal(selValue);

            _inputSourceList.removeVal(_inputSourceList.getSelectedRow());
        }

        _inputSourceList.refresh(true);
        _outputDestTable.refresh(true);
    }

     public void onRemove()
     throws Exception
    {
        if(_dualListSelector != null)
            _dualListSelector.onRemove();

        // Values go back to the source one at a time before their rows are taken out of this
        // table, using the same split between one and several selected rows as onAdd.
        if(_outputDestTable.getSelectedRowCount() > 1)
        {
            String[] selValue = getSelectedRowValues();

            if(selValue == null)
                return;

            for(int i=0; i<selValue.length; i++)
                _inputSourceList.appVal(selValue[i]);

            removeVal(_outputDestTable.getSelectedRows());
        }
        else
        {
            String selValue = getSelectedRowValue();

            if(selValue == null)
                return;

            _inputSourceList.appVal(selValue);

            removeVal(_outputDestTable.getSelectedRow());
        }

        _outputDestTable.refresh(true);
        _inputSourceList.refresh(true);
    }

    public void onClear()
    throws Exception
    {
        if(_dualListSelector != null)
            _dualListSelector.onClear();

        // The source's clear is given this table first, and then the destination column itself is
        // emptied.
        _inputSourceList.clear(_outputDestTable);
        _destCol.clear();

        _outputDestTable.refresh(true);
        _inputSourceList.refresh(true);
    }

    public String getSelectedRowValue()
    {
        Object[] selValue = _outputDestTable.getSelectedRowValue();

        if(selValue == null)
            return null;

        // Only column 0 is returned, since it is the table's only column.
        return (String)selValue[0];
    }

    public String[] getSelectedRowValues()
    {
        Object[][] selValue = _outputDestTable.getSelectedRowValues();

        if(selValue == null)
           return null;
        else
        {
           String[] destValue = new String[selValue.length];

           for(int i = 0; i < selValue.length; i++)
           {
               // Takes column 0 of each selected row, in the order the table returns them.
               destValue[i] = selValue[i][0].toString();
           }

           return destValue;
        }
    }

    public void appVal(String[] values)
    {
        // Appends each value to the end of the column in array order.
        for(int i=0; i<values.length; i++)
            _destCol.appVal(values[i]);
    }

    public void appVal(String value)
    {
        _destCol.appVal(value);
    }

    public void removeVal(int[] rows)
    {
        // each removal shifts the following rows up by one
        for(int i=0; i<rows.length; i++)
        {
            // Rows must be in ascending order: for rows {2, 5}, row 2 goes first and the former
            // row 5 then sits at index 4, which is removed as 5 - 1.
            _outputDestTable.removeRow(rows[i] - i);
        }
    }

    public void removeVal(int row)
    {
        _outputDestTable.removeRow(row);
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
    {
        // The unchecked cast lets T be inferred as RuntimeException at the call, so checked
        // exceptions pass through without being wrapped or declared.
        throw (T) thrown;
    }
}
