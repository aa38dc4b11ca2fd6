package com.cisco.nm.cvw.cddbase.dlg;

import com.cisco.nm.cvw.devapi.DndInfoIf;
import com.cisco.nm.xms.xdi.transport.shadob.SoEndOfTableException;

import java.util.Vector;

/**
 * Stand-in for the device-view host program: a table whose columns are properties. The host reads
 * row after row (m$read(row) of each column) until a column's walk has no such row
 * (SoEndOfTableException), and leaves out the rows m$filter refuses.
 */
public class TableDD extends ElementDD {

    public PropertyDD[] _columns = new PropertyDD[0];
    public boolean _rowsAreCreatable, _rowsAreDeletable, _hasDropHandler;
    /** The rows read last, each the columns' texts, and their row numbers. */
    public Vector _rows = new Vector(), _rowNumbers = new Vector();

    public TableDD(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
    }

    public TableDD h$set(PropertyDD[] columns) throws Exception {
        _columns = (PropertyDD[]) DialogDD.nonNull(columns, new PropertyDD[0]);
        m$init();
        return this;
    }

    /** The column at index. */
    public PropertyDD h$getEffectiveProperty(int index) {
        return _columns[index];
    }

    public TableDD h$setTableHasDropHandler(boolean b) {
        _hasDropHandler = b;
        return this;
    }

    protected void m$init() throws Exception {
    }

    /** Rows shown at once. */
    protected int m$getHeight() throws Exception {
        return 10;
    }

    /** Whether row is shown. */
    protected boolean m$filter(int row) throws Exception {
        return true;
    }

    protected void m$create() throws Exception {
    }

    protected void m$delete(int row) throws Exception {
    }

    protected CreationDialogDD m$getCreationDialog() throws Exception {
        return null;
    }

    protected void m$dropHandler(DndInfoIf dndInfo) throws Exception {
    }

    public int height() throws Exception {
        return m$getHeight();
    }

    /** Reads all rows. */
    public void read() throws Exception {
        _rows.clear();
        _rowNumbers.clear();
        for (int row = 0; _columns.length > 0; row++) {
            String[] texts = new String[_columns.length];
            try {
                for (int c = 0; c < _columns.length; c++) {
                    _columns[c].read(row);
                    texts[c] = _columns[c].text();
                }
            } catch (SoEndOfTableException end) {
                break;
            }
            if (m$filter(row)) {
                _rows.addElement(texts);
                _rowNumbers.addElement(Integer.valueOf(row));
            }
        }
    }
}
