/*
 * Represents one row of a configuration table as a Map from column data name to cell value,
 * holding the column definitions in parallel with a data array. A row is built in one of three
 * ways: as a new row with default values, by wrapping loaded data as an unmodified row, or by
 * merging several rows into a read-only view where differing visible cells hold one value per
 * source row. Writes through put copy the data array on the first change, track a changed flag per
 * column and move an unmodified row to ROW_MODIFIED. The owning table supplies permissions,
 * parent-row ordering, subtables and filter patterns. exportData and importData turn the row into
 * nested maps and back, expanding subtable and foreign-key cells.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.app.appbase.interfaces.ControllerIfc;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.Vector;

/*!
  Holds the data for a single row of a ConfigTableBean.
  Basically contains an array of the values for the columns.
  
  This is generally used by the ConfigTableBean as a Map where the 
  key is the column name and the value is the value of the cell.
  
*/
public class ConfigRowBean extends ManagedObjectBean implements Map {
    // states
    public static final int ROW_UNMODIFIED = 0;
    public static final int ROW_MODIFIED = 1;
    public static final int ROW_ERRORED = 2;
    public static final int ROW_READONLY = 3; // shows info read-only, can drill down
    public static final int ROW_NODELETE = 4; // row cannot be deleted

    /**
     * Count of the row states above, which run from 0 to 4.
     */
    public static final int ROW_NUM_STATES = 5;

    /**
     * A row whose id starts with this prefix counts as new (see getIsNew); the first constructor
     * gives new rows exactly this id, and setId only works while the prefix is still there.
     */
    public static final String INTERNAL_ROW_KEY_PREFIX = "!";

    /**
     * getDisplayableId shows a row with this id as an empty string.
     */
    public static final String BLANK_ROW_ID = "@@";

    /**
     * Joins key-column values in getKeyColumnsName, e.g. key cells "eth0" and "10" give "eth0 /
     * 10".
     */
    public static final String LABEL_SEPARATOR = " / ";


    // property values
    private transient ConfigItemBean[] columns;
    /**
     * One cell per entry of columns, in the same order; in a merged row a differing cell holds an
     * Object[] with one value per source row.
     */
    private Object[] dataArr; // array holding the data

    /**
     * Set only by applyMergedRowData: one flag per source row, false where that row was null;
     * stays null when every source row is present.
     */
    private boolean[] existsArr = null; // used for showing different stuff for each object
    /**
     * Parallel to dataArr, true where put stored a value different from the one before; null means
     * no column counts as changed.
     */
    private boolean[] changedArr; // if the data is modified

    /**
     * Field ids handled by getFieldValue and getMatchesFilter; column i is addressed as
     * FIRST_COLUMN_FIELD + i, so field 17 is column 2.
     */
    public static final int ROW_ID_FIELD = 11;
    public static final int ANY_COLUMN_FIELD = 12;
    public static final int FOREIGN_KEY_USER_FIELD = 13;
    public static final int ROW_ISNEW_FIELD = 14;
    public static final int FIRST_COLUMN_FIELD = 15;

    /**
     * Built lazily by entrySet and then reused; transient, so it is rebuilt after deserialization.
     */
    private transient Set entrySet = null; // used when returning the entrySet

    /**
     * Owning table; it must be set before compareTo, the getCan methods or subtable import are
     * used.
     */
    private transient ConfigTableBean owner_ = null;


    /**
     * Creates a new row: every cell gets its column's default, every column is flagged changed and
     * the state is ROW_MODIFIED.
     */
    public ConfigRowBean(ConfigItemBean[] columns) {
        super(TABLE_ROW_OBJECT);
        this.columns = columns;
        id = INTERNAL_ROW_KEY_PREFIX;
        state = ROW_MODIFIED;
        dataArr = new Object[this.columns.length];
        for (int i = 0; i < columns.length; i++)
            dataArr[i] = columns[i].getDataDefault();
        changedArr = new boolean[this.columns.length];
        Arrays.fill(changedArr, true);
    }

    /**
     * Wraps a loaded row: the given data array is adopted as is and the row starts unmodified with
     * no changed flags; put copies the array before its first write, so the caller's array is not
     * altered.
     */
    public ConfigRowBean(ConfigItemBean[] columns, String id, Object[] data) {
        super(TABLE_ROW_OBJECT);
        this.columns = columns;
        this.id = id;
        this.state = ROW_UNMODIFIED;
        this.dataArr = data;
        this.changedArr = null;
    }

    /**
     * Builds a read-only merged view of several rows, where null entries stand for absent rows.
     */
    public ConfigRowBean(ConfigRowBean[] rows, BitSet configscopes) {
        super(TABLE_ROW_OBJECT);
        boolean first_row = true;
        // Collects the columns common to every non-null row, in the first row's order, using
        // retainAll, so ConfigItemBean equality decides what is common.
        List colarr = new ArrayList();
        for (int i = 0; i < rows.length; i++)
            if (rows[i] != null) {
                // Overwritten for each non-null row, so the merged row takes the id of the last
                // row present.
                id = rows[i].id;
                if (first_row) {
                    colarr.addAll(Arrays.asList(rows[i].columns));
                    first_row = false;
                }
                else
                    colarr.retainAll(Arrays.asList(rows[i].columns));
            }

        columns = (ConfigItemBean[])colarr.toArray(new ConfigItemBean[colarr.size()]);
        state = ROW_READONLY;
        dataArr = new Object[columns.length];
        changedArr = new boolean[columns.length];
        // Only cells that differ get filled; all other cells stay null.
        applyMergedRowData(rows, configscopes);
    }

    public ConfigTableBean getOwner() {
        return owner_;
    }

    /**
     * The owner must be non-null; its session is copied only if it has one, otherwise any session
     * already set is kept.
     */
    public void setOwner(ConfigTableBean owner) {
        owner_ = owner;
        if (owner.getSession() != null)
            setSession(owner.getSession());
    }

    /**
     * False for unknown column names and whenever changedArr is null, e.g. right after
     * setState(ROW_UNMODIFIED).
     */
    public boolean getHasColumnChanged(String colname) {
        int idx = getColumnIndex(colname);
        boolean retval = (changedArr != null && idx >= 0 && changedArr[idx]);
        return retval;
    }

    /**
     * A cell counts as blank when it is null or equal to the empty string; the loop stops at the
     * first non-blank cell, and a row with zero columns gives true.
     */
    public boolean getIsAllBlank() {
        boolean retval = true;
        for (int i = 0; i < dataArr.length && retval; i++)
            if (dataArr[i] != null && !(dataArr[i].equals("")))
                retval = false;
        return retval;
    }

    public boolean[] getExistsArray() {
        return existsArr;
    }

    /**
     * Only ROW_UNMODIFIED clears the flags; other states keep them.
     */
    public void setState(int state) {
        this.state = state;
        // reset the changed array if we change us to unmodified
        if (state == ROW_UNMODIFIED)
            this.changedArr = null;
    }

    public String getId() {
        return id;
    }

    /**
     * Replaces each "#%#" in the id with the session's localized row separator, so loginSession
     * must be set (setOwner copies it from the table).
     */
    public String getDisplayableId() {
        String retval;
        if (BLANK_ROW_ID.equals(id))
            retval = "";
        else
            retval = LoginSessionBean.replace(id, "#%#", (String)loginSession.getResource("tablerowseparator_label"));
        return retval;
    }

    // Dont allow setting of id unless new
    public void setId(String new_id) {
        if (getIsNew())
            id = new_id;
    }

    /*!
      Find out if the bean has been modified - set to modified or errored 
    */
    public boolean getIsModified() {
        return (state == ROW_MODIFIED || state == ROW_ERRORED);
    }

    // Provide a displayable name on the table view
    public String getNameDisplayable() {
        return getDisplayableId();
    }

    // Provide a name identifier back to the client
    public String getName() {
        return id;
    }

    /**
     * Read-only rows and rows without an owner get level 1; otherwise the owner's level applies.
     * ROW_NODELETE then caps it at 3, e.g. an owner level of 5 becomes 3 while 2 stays 2.
     */
    public int getPermissionLevel() {
        int retval = (owner_ != null && getState() != ROW_READONLY) ? owner_.getPermissionLevel() : 1;
        if (getState() == ROW_NODELETE)
            retval = Math.min(retval, 3);
        return retval;
    }

    /**
     * Joins the key columns' raw cell values with LABEL_SEPARATOR and writes "??" for a key column
     * beyond the data array; unlike getUniqueId it does not trim.
     */
    public String getKeyColumnsName() {
        StringBuffer retval = new StringBuffer();
        for (int i = 0; i < columns.length; i++)
            if (columns[i].getKeyCol()) {
                if (retval.length() > 0)
                    retval.append(LABEL_SEPARATOR);
                retval.append(dataArr != null && dataArr.length > i ? dataArr[i] : "??");
            }
        return retval.toString();
    }

    /**
     * The row name is its id, so renaming is refused.
     */
    public void setName(String name) {
        throw new IllegalArgumentException("Name of row cannot be changed");
    }

    // Provide a description back to the client
    public String getNotes() {
        return "";
    }

    public void setNotes(String notes) {
        throw new IllegalArgumentException("Notes of row cannot be changed");
    }

    /**
     * Rows are created by their table, so loading or saving one directly is refused.
     */
    public void loadById(String id) throws Exception {
        throw new IllegalArgumentException("Row cannot be loaded");
    }

    public void save() throws Exception {
        throw new IllegalArgumentException("Row cannot be saved - use table");
    }

    /**
     * Read-only and no-delete rows are left alone; otherwise the row is removed through the config
     * table reached from the first column, which needs at least one column.
     */
    public void delete() throws Exception {
        if (state != ROW_READONLY && state != ROW_NODELETE)
            columns[0].getConfigTable().remove(this);
    }

    public boolean isFieldValue(int field) {
        return (getFieldValue(field) != null);
    }

    /**
     * The switch uses the absolute field id, so -11 also returns the id, but the default branch
     * uses the signed value, so negative column fields go to the superclass. A column field gives
     * its cell, or "" when the cell is null or past the array, e.g. field 15 on an empty cell
     * gives "".
     */
    public Object getFieldValue(int field) {
        Object retval = null;
        switch (Math.abs(field)) {
        case ROW_ID_FIELD:
            retval = getId();
            break;
        case ANY_COLUMN_FIELD:
            // Reports the column count as text, e.g. "4" for four columns.
            retval = String.valueOf(columns.length);
            break;
        case ROW_ISNEW_FIELD:
            retval = new Boolean(getIsNew());
            break;
        default:
            int adjusted_col_idx = field-FIRST_COLUMN_FIELD;
            if (adjusted_col_idx >= 0) {
                retval = adjusted_col_idx < dataArr.length ? dataArr[adjusted_col_idx] : null;
                if (retval == null)
                    retval = "";
            }
            else
                retval = super.getFieldValue(field);
            break;
        }
        return retval;
    }

    /**
     * Only the parent-table column (formatted from its String[] ids) and vector columns (items
     * joined by spaces) get special text; any other field, or a column field out of range, uses
     * the superclass.
     */
    public String getFieldDisplayable(int field) {
        String retval = null;
        int adjusted_col_idx = field-FIRST_COLUMN_FIELD;
        if (adjusted_col_idx >= 0 && adjusted_col_idx < dataArr.length) {
            ConfigItemBean col = columns[adjusted_col_idx];
            Object val = dataArr[adjusted_col_idx];
            if ("!parenttable!".equals(col.getDataName()))
                retval = ConfigTableBean.formatParentRowIds((String[])val);
            else if (col.getIsVector())
                retval = LoginSessionBean.formatList(val, " ");
        }
        if (retval == null)
            retval = super.getFieldDisplayable(field);
        return retval;
    }

    /**
     * Only field 0 takes a row style, chosen by state; unmodified and no-delete rows, and every
     * other field, use the superclass.
     */
    public String getFieldTableClass(int field) {
        String retval = null;
        if (field == 0) {
            switch (state) {
            case ROW_MODIFIED:
                retval = "ciscotableModifiedRow";
                break;
            case ROW_ERRORED:
                retval = "ciscotableErroredRow";
                break;
            case ROW_READONLY:
                retval = "ciscotableReadonlyRow";
                break;
            }
        }
        if (retval == null)
            retval = super.getFieldTableClass(field);
        return retval;
    }

    /*!
      Compare this row to another row.

      When the owning table has a parent table column, rows are first ordered
      by their parent row; otherwise the given field is compared.
      A negative field id reverses the order.

      Arguments:
      mo  - the managed object to be compared with
      field_id  - the field to compare against
      
      Returns:
      0  - if the objects are equal
      -1  - if this managed object is 'less than' mo
      1  - if this managed object is 'greater than' mo
      
      Throws:
      UnsupportedOperationException  - if mo is not a ConfigRowBean.
    */

    public int compareTo(ManagedObjectBean mo, int field_id) throws Exception {
        int retval = 0;
        if (!(mo instanceof ConfigRowBean))
            throw new UnsupportedOperationException("Different managed objects");
        ConfigRowBean b = (ConfigRowBean)mo;
        boolean reverse = false;
        if (field_id < 0) {
            reverse = true;
            field_id = Math.abs(field_id);
        }
        // offset is the column index; a negative offset means a non-column field, which the
        // superclass compares.
        int offset = field_id-FIRST_COLUMN_FIELD;
        // owner_ must be set. When the table has a parent column and the sort is not on it, the
        // row whose parent id comes first in the owner's full parent id list is smaller: with the
        // list [P1, P2], a row under P2 compares greater than one under P1.
        int parent_idx = owner_.getParentTableColumnIndex();
        if (parent_idx >= 0 && offset != parent_idx) {
            String[] pid1 = (String[])get(parent_idx);
            String[] pid2 = (String[])b.get(parent_idx);
            String[][] fullpids = owner_.getFullParentRowIds();
            boolean found = false;
            // Stops at the first list entry that matches either row; if neither parent id is
            // listed, retval stays 0 and the field comparison decides.
            for (int i = 0 ; i < fullpids.length && !found; i++) {
                String[] pid = fullpids[i];
                boolean b1 = Arrays.equals(pid1, pid);
                boolean b2 = Arrays.equals(pid2, pid);
                if (b1 && b2) {
                    found = true;
                    retval = 0;
                }
                else if (b1) {
                    found = true;
                    retval = -1;
                }
                else if (b2) {
                    found = true;
                    retval = 1;
                }
            }
        }
        // The parent ordering is never reversed; only the field comparison below is negated for a
        // negative field id.
        if (retval == 0) {
            if (offset >= 0) {
                Object v1 = get(offset);
                Object v2 = b.get(offset);
                ConfigItemBean ci = columns[offset];
                // The column's comparator receives the raw cells, which may be null.
                Comparator comp = ci.getComparator();
                retval = comp.compare(v1, v2);
            }
            else
                retval = super.compareTo(mo, field_id);
            if (reverse)
                    retval = 0 - retval;
        }
        return retval;
    }

    /*!
      Does the row match a filter object.

      Arguments:
      field  - the field to compare against - -1 or ANY_COLUMN_FIELD match any visible column
      filter  - the filter to compare to

      Returns:
      true  - if this row matches the filter
      false  - if this row does not match the filter
    */

    public boolean getMatchesFilter(int field, Object filter) throws Exception {
        boolean retval = false;
        ControllerIfc ifc = loginSession.getControl();
        // Any-column matching tries each visible column through the column branch and stops at the
        // first hit.
        if (field == -1 || field == ANY_COLUMN_FIELD) { // any column field
            retval = false;
            for (int i = 0; i < columns.length && !retval; i++)
                if (columns[i].getIsThisVisible(true))
                    retval = getMatchesFilter(i+FIRST_COLUMN_FIELD, filter);
        }
        // match foreign key user
        else if (field == FOREIGN_KEY_USER_FIELD) {
            // Builds "tableId/value" keys from every foreign key table of each column, one key per
            // item for vector columns, e.g. table "T" and value "x" give "T/x"; the row matches if
            // any key fits the filter.
            for (int i = 0; i < columns.length && !retval; i++) {
                ConfigItemBean ci = columns[i];
                Object val = get(i);
                String[] fkeytables = ci.getForeignKeyTableIds();
                for (int j = 0; fkeytables != null && val != null && j < fkeytables.length && !retval; j++) {
                    if (ci.getIsVector()) {
                        Vector v = (Vector)val;
                        for (Iterator k = v.iterator(); k.hasNext() && !retval; ) {
                            String key = fkeytables[j] + "/" + k.next();
                            retval = ifc.matchesPattern(filter, key);
                        }
                    }
                    else {
                        String key = fkeytables[j] + "/" + val;
                        retval = ifc.matchesPattern(filter, key);
                    }
                }
            }
        }
        else if (field == 10) {
            ConfigTableBean ct = getOwner();
            retval = (ct == null) ? true : ifc.matchesPattern(filter, ct.getOwnerLocation());
        }
        else if (field >= FIRST_COLUMN_FIELD) {
            int idx = field-FIRST_COLUMN_FIELD;
            retval = getMatchesColumnFilter(idx, filter);
        }
        else
            retval = super.getMatchesFilter(field, filter);
        return retval;
    }

    /**
     * Matches one column according to its value type; idx must be a valid column index.
     */
    public boolean getMatchesColumnFilter(int idx, Object filter) throws Exception {
        ControllerIfc ifc = loginSession.getControl();
        ConfigItemBean col = columns[idx];
        boolean retval;
        switch (col.getValType()) {
        // The stored value is translated to its displayable form by its position in the column's
        // syntaxes, e.g. syntaxes {"1","2"} with displays {"up","down"} turn "2" into "down", and
        // only that text is matched. A value not among the syntaxes never matches, and a missing
        // display entry falls back to the raw value.
        case 2: {
            Object o = get(idx);
            String v = "!parenttable!".equals(col.getDataName()) ?
                ConfigTableBean.formatParentRowIds((String[])o) :
                (o == null) ? "" : o.toString();
            String disp = null;
            String[] vals = col.getDataSyntaxes();
            String[] disps = col.getDataSyntaxesDisplayable();
            for (int i = 0; i < vals.length && disp == null; i++)
                if (v.equals(vals[i]))
                    disp = i < disps.length ? disps[i] : v;
            retval = (disp != null && ifc.matchesPattern(filter, disp));
            break; }
        case 15: {
                // Loads this row's subtable and matches when any row in its filtered list matches
                // on any visible column.
                ConfigTableBean st = col.getConfigTable().loadSubtableIfDifferent(idx, id);
                retval = false;
                for (Iterator j = st.getRows().getFilteredList().listIterator(); j.hasNext() && !retval; ) {
                    ConfigRowBean cr = (ConfigRowBean)j.next();
                    retval = cr.getMatchesFilter(-1, filter);
                }
            break;
        }
        case 20:
        case 29: {
            // Reads the pattern text set on the owner's filter for this column; a leading "="
            // switches to matching the foreign keys against the rest of the pattern, e.g. "=abc"
            // matches keys against "abc", and then display text is not tried.
            String orig_pattern = (owner_ != null) ? owner_.getRows().getFilter(idx+FIRST_COLUMN_FIELD) : null;
            // If this is a foreign key, filter on the key, too, if we're doing a foreign key filter
            if (orig_pattern != null && orig_pattern.startsWith("=")) {
                Object new_filter = loginSession.getControl().createPattern(orig_pattern.substring(1));
                retval = col.getForeignKeysContain(get(idx), new_filter);
                break;
            }
        }
            //don't break here - fall thru to filter the display value as well
        
        default:
            // Plain match on the cell's string form, with null treated as "".
            Object item = get(idx);
            String str = (item != null) ? item.toString() : "";
            retval = ifc.matchesPattern(filter, str);
            break;
        }
        return retval;
    }

    /**
     * Joins the trimmed string form of each key column's cell with
     * ConfigTableBean.ROW_KEY_SEPERATOR, using "" for nulls, so cells " a " and "b" give "a", then
     * the separator, then "b".
     */
    public String getUniqueId() {
        StringBuffer retval = new StringBuffer();
        for (int i = 0; i < columns.length; i++)
            if (columns[i].getKeyCol()) {
                if (retval.length() > 0)
                    retval.append(ConfigTableBean.ROW_KEY_SEPERATOR);
                Object item = get(i);
                String val = (item != null) ? item.toString().trim() : "";
                retval.append(val);
            }
        return retval.toString();
    }

    /**
     * The getCan methods delegate to the owner, so owner_ must be set; configure also requires a
     * row that is not read-only, and delete excludes read-only and no-delete rows.
     */
    public boolean getCanAdd() {
        return owner_.getCanAdd();
    }
    
    public boolean getCanClone() {
        return false;
    }
    
    public boolean getCanConfigure() {
        return (owner_.getCanConfigure() && getState() != ROW_READONLY);
    }
    
    public boolean getCanDebug() {
        return owner_.getCanDebug();
    }
    
    public boolean getCanDelete() {
        return (owner_.getCanDelete() && getState() != ROW_NODELETE && getState() != ROW_READONLY);
    }
    
    public boolean getCanManage() {
        return owner_.getCanManage();
    }
    
    public boolean getCanView() {
        return owner_.getCanView();
    }

    /**
     * Needs a non-null id; a loaded row whose id starts with the prefix also counts as new.
     */
    public boolean getIsNew() {
        return id.startsWith(INTERNAL_ROW_KEY_PREFIX);
    }

    /**
     * Called by the merging constructor after columns and dataArr have been sized.
     */
    private void applyMergedRowData(ConfigRowBean[] rows, BitSet configscopes) {
        //first mark which of the rows are missing
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] == null) {
                if (existsArr == null) {
                    existsArr = new boolean[rows.length];
                    Arrays.fill(existsArr, true);
                }
                existsArr[i] = false;
            }
        }

        // columns whose values differ between the rows get an array of the per-row values
        for (int i = 0; i < columns.length; i++) {
            ConfigItemBean col = columns[i];
            // only visible columns within the requested config scopes
            if (col.getUiVisible() && bitsetMatches(configscopes, col.getConfigscope())) {
                // Any missing row makes every visible in-scope column count as differing, which
                // also keeps rows[0] from being dereferenced when it could be null; otherwise each
                // later row is compared with rows[0] through cellEquals, so null and "" count as
                // equal.
                boolean diff = (existsArr != null);
                for (int j = 1; !diff && j < rows.length; j++)
                    diff = diff || !rows[0].cellEquals(col, rows[j].get(col.getDataName()));

                if (diff) {

                    // One slot per source row, null for a missing row; e.g. values "a" and "b"
                    // plus a missing third row give [a, b, null].
                    Object[] diffdata = new Object[rows.length];
                    for (int j = 0; j < rows.length; j++)
                        diffdata[j] = (rows[j] == null) ? null : rows[j].get(col.getDataName());
                    dataArr[i] = diffdata;
                }
            }
        }
    }

    /**
     * A String argument is compared with the id; another row is equal when every key column
     * matches under cellEquals, so two rows with no key columns are always equal.
     */
    public boolean equals(Object o) {
        boolean retval;
        if (o instanceof String) {
            retval = id.equals(o);
        }
        else if (o instanceof ConfigRowBean) {
            ConfigRowBean r = (ConfigRowBean)o;
            retval = true;
            for (int i = 0; i < columns.length && retval; i++) {
                ConfigItemBean col = columns[i];
                if (col.getKeyCol())
                    retval = cellEquals(i, r.get(i));
            }
        }
        else
            retval = false;
        return retval;
    }

    /**
     * Sums the hash codes of the key columns, skipping nulls; since "".hashCode() is 0, a null key
     * cell and an empty one contribute the same, in line with cellEquals.
     */
    public int hashCode() {
        int retval = 0;
        for (int i = 0; i < columns.length; i++) {
            ConfigItemBean col = columns[i];
            if (col.getKeyCol()) {
                Object item = get(i);
                if (item != null)
                    retval += item.hashCode();
            }
        }
        return retval;
    }


    /**
     * Index access with no bounds check; in a merged row this can return an Object[].
     */
    protected Object get(int idx) {
        Object retval = dataArr[idx];
        return retval;
    }

    // Map methods
    
    public Object put(Object key, Object value) {
        // The write is skipped, returning null, for read-only rows, unknown names and columns of
        // value type 15; keys are matched by their toString, with null taken as the name "".
        Object old = null;
        if (state != ROW_READONLY) {
            String keystr = (key == null) ? "" : key.toString();
            int idx = getColumnIndex(keystr);
            if (idx >= 0 && columns[idx].getValType() != 15) {
                // change the array
                if (state == ROW_UNMODIFIED || changedArr == null) {
                    Object[] tmp = new Object[dataArr.length];
                    for (int i = 0; i < dataArr.length; i++)
                        tmp[i] = dataArr[i];
                    dataArr = tmp;
                    changedArr = new boolean[dataArr.length];
                }
                // Evaluated before the write: a flag stays set once it is true, and is set when
                // the new value differs from the current one, with null and "" treated alike.
                changedArr[idx] = (changedArr[idx] || !cellEquals(idx, value));
                dataArr[idx] = value;

                old = value;
                // set the state
                if (state == ROW_UNMODIFIED)
                    state = ROW_MODIFIED;
            }
        }
        return old;
    }

    /**
     * Clears the cell rather than dropping the key, so size and keySet stay the same.
     */
    public Object remove(Object key) {
        return put(key, null);
    }


    /**
     * Counts columns, not non-null cells; isEmpty below always answers false.
     */
    public int size() {
        return columns.length ;
    }
    
    public boolean isEmpty() {
        return false;
    }

    public boolean containsKey(Object key) {
        String keystr = (key == null) ? "" : key.toString();
        int idx = getColumnIndex(keystr);
        return (idx >= 0);
    }

    /**
     * A null value is never reported as present.
     */
    public boolean containsValue(Object value) {
        boolean retval = false;
        for (int i = 0; i < dataArr.length && !retval; i++)
            retval = (value != null && value.equals(dataArr[i]));
        return retval;
    }

    public void putAll(Map t) {
        for (Iterator i = t.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry me = (Map.Entry)i.next();
            put(me.getKey(), me.getValue());
        }
    }

    /**
     * A fresh set built from the column names and not backed by the row; duplicate names collapse
     * into one.
     */
    public Set keySet() {
        Set retval = new HashSet(columns.length);
        for (int i = 0; i < columns.length; i++)
            retval.add(columns[i].getDataName());
        return retval;
    }

    /**
     * A fixed-size list over the current data array; put may later swap in a copied array, which
     * this list will not follow, and writing through it does not touch changedArr or the state.
     */
    public Collection values() {
        return Arrays.asList(dataArr);
    }

    /**
     * Looks up the column by the key's string form; unknown keys give null.
     */
    public Object get(Object key) {
        String keystr = (key == null) ? "" : key.toString();
        int idx = getColumnIndex(keystr);
        Object retval = null;
        if (idx >= 0)
            retval = get(idx);
        return retval;
    }

    /*!
      Export the data into a map
    */
    public Map exportData() throws Exception {
        // Value type 15 exports the row's subtable (skipped without an owner), types 20 and 29 go
        // through exportForeignKey, and null results are left out of the map.
        Map retval = new HashMap();
        for (int i = 0; i < columns.length; i++) {
            ConfigItemBean ci = columns[i];
            Object val = null;
            switch (ci.getValType()) {
            case 15:
                if (owner_ != null) {
                    ConfigTableBean subtable = owner_.loadSubtableIfDifferent(i, id);
                    val = subtable.exportData(null);
                }
                break;
            case 29:
            case 20: {
                val = exportForeignKey(ci, get(i));
                break;
            }
            default:
                val = get(i);
            } // end switch
            if (val != null)
                retval.put(ci.getDataName(), val);
        }
        return retval;
    }

    /*!
      Import the map data into this row.
    */
    public boolean importData(Map data) throws Exception {
        // Returns false only when a new row receives subtable data, which is then not imported;
        // absent or null values leave cells unchanged, and plain values go through put, so a
        // read-only row keeps its data.
        boolean retval = true;
        for (int i = 0; i < columns.length; i++) {
            ConfigItemBean ci = columns[i];
            switch (ci.getValType()) {
            case 15:
                Map subrowdata = (Map)data.get(ci.getDataName());
                boolean hasdata = (subrowdata != null && subrowdata.size() > 0);
                if (getIsNew()&& hasdata) // was a non-new row now a new row!
                    retval = false;
                else {
                    if (hasdata) {
                        // owner_ must be set when a row that is not new receives subtable data.
                        ConfigTableBean subtable = owner_.loadSubtableIfDifferent(i, id);
                        subtable.importData(subrowdata, 1);
                    }
                }
                break;
            case 20:
            case 29: {
                Object fval = data.get(ci.getDataName());
                if (fval != null)
                    importForeignKey(ci, fval);
                    break;
            }
            default:
                Object val = data.get(ci.getDataName());
                if (val != null)
                    put(ci.getDataName(), val);
            } // end switch
        }
        return retval;
    }

    /**
     * Compares the current value of the column at idx, looked up by its name, with other.
     */
    public boolean cellEquals(int idx, Object other) {
        ConfigItemBean col = columns[idx];
        return cellEquals(col, other);
    }

    public boolean cellEquals(ConfigItemBean col, Object other) {

        // With masking on, "" and null count as the same empty value.
        boolean mask_null = true;

        Object o1 = get(col.getDataName());
        Object o2 = other;
        boolean o1_null = (o1 == null || ("".equals(o1) && mask_null));
        boolean o2_null = (o2 == null || ("".equals(o2) && mask_null));

        boolean retval = false;
        // The parent-table column compares String[] ids element by element; any other type there,
        // including two nulls, gives false.
        if (col.getDataName().equals("!parenttable!")) {
            if (o1 instanceof String[] && o2 instanceof String[]) {
                String[] key1 = (String[]) o1;
                String[] key2 = (String[]) o2;
                retval = Arrays.equals(key1, key2);
            }
        }
        else if (o1 instanceof List && o2 instanceof List) {
            List o1l = (List)o1;
            List o2l = (List)o2;
            retval = (o1l.size() == o2l.size() && o1l.containsAll(o2l));
        }
        else
            retval = ((o1_null && o2_null) ||
                        (!o1_null && o1.equals(o2)));

        return retval;
    }

    /**
     * Linear scan that returns the first column with this data name, or -1 if there is none.
     */
    public int getColumnIndex(String name) {
        int retval = -1;
        for (int i = 0; i < columns.length && retval == -1; i++)
            if (columns[i].getDataName().equals(name))
                retval = i;
        return retval;
    }

    /**
     * Orders rows by the last segment of their parsed ids; see RowKeyComparator.
     */
    public static Comparator<ConfigRowBean> getRowKeyComparator(Comparator<String> c) {
        return new RowKeyComparator(c);
    }

    /*!
      Returns a set backed by the map.
      
      The entries are kind of silly, as they are the cell data.
      The only use of these is to access the name and value.
      
      Removing entries clears the cell values.
      Clearing will clear all the entries (slow) but working.
    */
    public Set entrySet() {
        // Created on the first call and cached; its entries are index-based views, not copies of
        // the cells.
        if (entrySet == null) {
            entrySet = new AbstractSet() {
                public Iterator iterator() {
                    return new RowIterator();
                }

                public boolean contains(Object o) {
                    boolean retval = false;
                    if (o instanceof Entry) {
                        Entry entry = (Entry) o;
                        int max_index = dataArr.length;
                        // Only checks that the entry's index lies within the data array; the value
                        // is not compared.
                        retval = entry.getIndex() < max_index;
                    }
                    return retval;
                }

                // Removing an entry clears the cell through the row's remove, which goes through
                // put and so leaves read-only rows unchanged.
                public boolean remove(Object o) {
                    boolean retval = false;
                    if (o instanceof Entry) {
                        Entry entry = (Entry) o;
                        int index = entry.getIndex();
                        int max_index = dataArr.length;
                        if (index < max_index) {
                            ConfigItemBean col = columns[index];
                            ConfigRowBean.this.remove(col.getDataName());
                            retval = true;
                        }
                    }
                    return retval;
                }

                public int size() {
                    return dataArr.length;
                }

                // Clears each cell in turn through remove.
                public void clear() {
                    for (int i = 0; i < size(); i++) {
                        ConfigItemBean col = columns[i];
                        ConfigRowBean.this.remove(col.getDataName());
                    }
                }
            };
        }
        return entrySet;
    }

    /*!
      Do an export for a foreign key.
    */

    private Object exportForeignKey(ConfigItemBean ci, Object val) throws Exception {
        // Without an owner or a value, the raw value is returned. Otherwise the result maps "" to
        // the raw value and each foreign table id to that table's export of the referenced rows,
        // e.g. a vector value [a, b] whose foreign key map sends both keys to table T gives {"":
        // [a, b], T: export of rows a and b}.
        Object retval = val;
        if (owner_ != null && val != null) {
            Map mapdata = new HashMap();
            mapdata.put("", val);
            Map m = ci.getForeignKeyMap();
            Map rowids = new HashMap();
            // A vector value is used as a list; a single value becomes a one-item list of its
            // string form.
            List l = (List) ((ci.getIsVector()) ? val : Arrays.asList(new String[]{val.toString()}));
            for (Iterator i = l.iterator(); i.hasNext(); ) {
                String key = (String)i.next();
                String tableid = (String)m.get(key);
                // Keys missing from the foreign key map are not exported.
                if (tableid != null) {
                    List l2 = (List)rowids.get(tableid);
                    if (l2 == null)
                        l2 = new ArrayList();
                    l2.add(key);
                    rowids.put(tableid, l2);
                }
            }
            for (Iterator i = rowids.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry me = (Map.Entry)i.next();
                String tableid = (String)me.getKey();
                List rows = (List)me.getValue();
                ConfigTableBean ftable = ci.getForeignKeyTable(tableid);
                String[] rowsarr = (String[]) rows.toArray(new String[rows.size()]);
                Map exportmap = ftable.exportData(rowsarr);
                mapdata.put(tableid, exportmap);
            }
            retval = mapdata;
        }
        return retval;
    }

    /*!
      Import the data for a foreign key field.
    */
    private void importForeignKey(ConfigItemBean ci, Object val) throws Exception {
        // Reverses exportForeignKey: a Map supplies the cell value under "", and every other entry
        // is imported into the foreign table with that id; a value that is not a Map is stored as
        // is.
        Object curval = val;
        if (val instanceof Map) {
            Map importdata = (Map)val;
            curval = importdata.get("");
            if (owner_ != null) {
                for (Iterator i = importdata.entrySet().iterator(); i.hasNext(); ) {
                    Map.Entry me = (Map.Entry)i.next();
                    String tableid = (String)me.getKey();
                    if (!"".equals(tableid)) { // if an actual table
                        Map importmap = (Map)me.getValue();
                        // The foreign table is fetched through the owner's session for the owner's
                        // id, type and location; without an owner the tables are not imported,
                        // though the cell is still set.
                        ConfigTableBean ftable = owner_.loginSession.getConfigTableControl().getConfigTable(owner_.getOwnerId(), owner_.getOwnerType(), owner_.getOwnerLocation(), tableid, new String[0]);
                        ftable.setSession(owner_.loginSession);
                        ftable.importData(importmap, 0);
                    }
                }
            }
        }
        put(ci.getDataName(), curval);
    }

    /**
     * Walks column indexes from 0 and hands out index-based entries.
     */
    private class RowIterator implements Iterator {
        int index = 0;

        public boolean hasNext() {
            int max_index = columns.length;
            return index < max_index;
        }

        public Object next() {
            if (!hasNext())
                throw new NoSuchElementException();
            Entry retval = new Entry(index++);
            return retval;
        }

        /**
         * Clears the cell returned last; before any call to next() it does nothing.
         */
        public void remove() {
            if (index > 0) {
                // index already points past the entry last returned by next()
                ConfigItemBean col = columns[index - 1];
                ConfigRowBean.this.remove(col.getDataName());
            }
        }
    } // end class RowIterator

    /**
     * A live view of one cell by index: getValue reads the current array, and two entries are
     * equal when their indexes are.
     */
    private class Entry implements Map.Entry {
        int idx;
        Entry(int idx) {
            this.idx = idx;
        }
        int getIndex() {
            return idx;
        }

        public Object getKey() {
            ConfigItemBean col = columns[idx];
            return col.getDataName();
        }

        public Object getValue() {
            return dataArr[idx];
        }

        public Object setValue(Object value) {
            Object old = ConfigRowBean.this.put(columns[idx], value);
            return old;
        }

        public boolean equals(Object o) {
            boolean retval = false;
            if (o instanceof Entry) {
                Entry e = (Entry) o;
                retval = (idx == e.idx);
            }
            return retval;
        }

        /**
         * Combines the key and value hashes as the Map.Entry contract specifies.
         */
        public int hashCode() {
            int retval = ((getKey() == null ? 0 : getKey().hashCode()) ^
                          (getValue() == null ? 0 : getValue().hashCode()));
            return retval;
        }
    } // end class entry

    /**
     * A null set on either side matches everything; otherwise the sets must share at least one
     * bit, e.g. {1,3} and {3} match while {1} and {2} do not.
     */
    public static boolean bitsetMatches(BitSet b1, BitSet b2) {
        boolean retval = (b1 == null || b2 == null);
        if (!retval)
            retval = b1.intersects(b2);
        return retval;
    }

    /**
     * Compares only the last id segment, and only when both ids parse to the same number of
     * segments; every other case counts as equal.
     */
    private static class RowKeyComparator implements Comparator<ConfigRowBean> {
        Comparator<String> comp = null;
        public RowKeyComparator(Comparator<String> comp) {
            this.comp = comp;
        }
        public int compare(ConfigRowBean r1, ConfigRowBean r2) {
            String[] ids1 = ConfigTableBean.parseFormattedParentRowIds(r1.id);
            String[] ids2 = ConfigTableBean.parseFormattedParentRowIds(r2.id);
            int retval = 0;
            if (ids1 != null && ids2 != null && ids1.length == ids2.length)
                retval = comp.compare(ids1[ids1.length-1], ids2[ids2.length-1]);
            return retval;
        }

    }
    
} // end ConfigRowBean
