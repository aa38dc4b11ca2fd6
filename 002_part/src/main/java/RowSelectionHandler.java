public class RowSelectionHandler
{
    public RowSelectionHandler(boolean bSingleSelection)
    {
        _bSingleSelection = bSingleSelection;
    }

    public void setSelectedRowTag(RowTag rt)
    {
        _selectedRowTag = rt;
    }

    //called only when a row is clicked on
    public void handleClick(RowTag clickedRowTag)
    {
        // In single selection mode, a disabled current selection locks the selection and the click
        // is ignored.
        if (_bSingleSelection)
        {
            if (_selectedRowTag != null)
            {
                if (!_selectedRowTag.isRowEnabled())
                {
                    return; //do not allow change
                }
            }
            if (clickedRowTag == null)
            {
                return;
            }
            // setSelectionEx has no effect on a disabled row, so isSelected below tells whether
            // the click took.
            clickedRowTag.setSelectionEx(true);
            //mark the current one selected
            if (clickedRowTag.isSelected())
            {
                if (_selectedRowTag != null)
                {
                    //deselect the old one
                    if (clickedRowTag != _selectedRowTag)
                    {
                        // The old row is deselected only after the new one has been selected. The
                        // old row is known to be enabled here.
                        _selectedRowTag.setSelectionEx(false);
                    }
                }
                _selectedRowTag = clickedRowTag;
            }
        }
        else
        {
            //flip the selection bit
            if (clickedRowTag != null)
            {
                // Multiple selection mode toggles the row. Disabled rows keep their state.
                clickedRowTag.setSelectionEx(!clickedRowTag.isSelected());
            }
        }
    }

    RowTag _selectedRowTag;
    RowTag _clickedRowTag;

    boolean _bSingleSelection; //true: single selection, false multiple selection

}
