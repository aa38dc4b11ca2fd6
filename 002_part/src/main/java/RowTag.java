/**
 * Holds one table row's key, its selection and its per-column edit marks; in the attribute passed
 * in, bit 1 disables the row and bit 2 preselects it.
 */
public class RowTag
{
    public RowTag(String key, int nAttribute)
    {
        this.key = key;
        isEdit = false;
        _nRowAttribute = nAttribute;
        this.selection = this.isRowSelected();

    }

    public boolean isRowEnabled()
    {
        return((_nRowAttribute & DISABLE_ROW_FLAG) == 0);
    }

    private boolean isRowSelected()
    {
        return((_nRowAttribute & SELECT_ROW_FLAG) != 0);
    }

    /**
     * Disabled rows may still be deselected here but never selected; setSelectionEx ignores both
     * changes on a disabled row.
     */
    public void setSelection(boolean selection)
    {
        if (isRowEnabled() || (selection == false))
        {
            this.selection = selection;
        }
    }

    public void setSelectionEx(boolean selection)
    {
        if (isRowEnabled())
            this.selection = selection;
    }

    public String getKey()
    {
        return key;
    }

    public boolean isSelected()
    {
        return selection;
    }

    public void setEdit(boolean isEdit)
    {
        this.isEdit = isEdit;
    }

    public void setEdit(int col)
    {
        this.editBit |= colBit(col);
        setEdit(true);
    }

    public boolean isEdited()
    {
        return isEdit;
    }

    public boolean isEdited(int col)
    {
        long temp = this.editBit & colBit(col);
        return(temp != 0) ? true : false;
    }

    /**
     * Maps a column to one bit of editBit, so column 3 gives 8; columns outside 0 to 63 give 0, so
     * setEdit(col) then marks only the whole row and isEdited(col) stays false.
     */
    private static long colBit(int col)
    {
        return (col >= 0 && col < Long.SIZE) ? (1L << col) : 0L;
    }

    private String key;
    private boolean selection;
    private boolean isEdit;
    private long editBit = 0;
    private int _nRowAttribute = 0;
    private static final int DISABLE_ROW_FLAG = 1;
    private static final int SELECT_ROW_FLAG = 2;


}
