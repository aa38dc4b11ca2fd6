/*
 * Holds one configuration table in memory: its column definitions, its rows in a
 * ManagedPersistentList, the identity of the owning object, and the chain of parent row IDs that
 * places a subtable under its ancestors. A table is built directly, merged from several tables
 * into one combined view, or filled by loadTable and loadTableIfDifferent, which fetch a fresh
 * instance through the session's config table control and copy its fields over. Edits stay in
 * memory until save() checks the row limits and hands the table to that control. New rows get
 * temporary "!n" IDs, and removed stored rows wait in a deleted list. Request commands (set,
 * delete, copy, paste and batch) run through doCommand, with copy and paste exchanging a map kept
 * in the session. A static routine replays sorted sync commands that copy rows or cells from one
 * object's table into the matching tables of other objects.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletRequest;

/**
 * Bean class stores data and metadata for a configuration table.
 */
public class ConfigTableBean
  extends ManagedObjectBean
  implements Serializable, Cloneable
{

  private static final long serialVersionUID = 3258131336542630449L;
  public static final String _id = "$Header$";

  public static final String ROOT_LOCATION = "";

  public static String ROW_KEY_SEPERATOR = "%";
  /**
   * Joins table ID segments: a subtable's ID is its parent's ID, then "/", then the data name of
   * the subtable column, so "a/b" is two levels deep and has one parent row ID per level above it.
   */
  public static final String TABLE_ID_SEPARATOR = "/";

  /**
   * Data name of the column that getParentTableColumnIndex looks for among the columns.
   */
  public static final String PARENTTABLE_COL_ID = "!parenttable!";

  /**
   * Separates the fields of a sync command. syncConfiguration reads locations, table IDs,
   * formatted parent rows, row ID, column ID and object index at positions 0 to 5. getSyncPrefix
   * produces the first three of these fields.
   */
  public static final String SYNC_SEPARATOR = "^";
  /**
   * Separates the per-table entries inside one sync field, such as the owner locations of a merged
   * table.
   */
  public static final String SUB_SYNC_SEPARATOR = "|";

  /**
   * Joins the five parts of getUniqueKey; isPasteDifferentTable splits the stored key on it and
   * reads the table IDs at position 3.
   */
  public static final String UNIQUE_ID_SEPARATOR = "|";
  /**
   * Key under which the copy command stores the source table's unique key beside the exported
   * rows. importData passes over it because its value is a String and not a Map.
   */
  public static final String KEY_ATTR_NAME = "   key";

  /**
   * Field number that defineQuery asks the row list for, together with 12 and 13.
   */
  public static final int LOCATION_FIELD = 10;
  public static final int LAST_TABLE_FIELD = 11;

  private ConfigItemBean[] columns = null;
  private String[] ids;
  private int maxRows;
  private int minRows;
  private boolean defaultSelectAll;
  private boolean requiresUpgradeMode = false;
  private boolean deleteRequiresConfirmation = false;

  /**
   * The owner arrays, ids and parentRows hold one entry per merged table; an unmerged table has
   * exactly one entry, and most getters read index 0 only.
   */
  private String[] ownerIds;
  private int[] ownerTypes; 
  private String[] ownerLocations;
  /**
   * Resolved lazily by getOwner; being transient, it is looked up again after deserialization.
   */
  private transient ManagedObjectBean owner;
  /**
   * One array per merged table, each listing one row ID per ancestor level, outermost first. The
   * first constructor pads or trims the single set so that it has one entry fewer than the table
   * ID has segments.
   */
  private String[][] parentRows;
  private boolean isForeignReference = false;


  private ManagedPersistentList rows = new ManagedPersistentList();
  /**
   * Source of the temporary IDs "!1", "!2", ... that fixForInsert gives new rows; reset() puts it
   * back to 0.
   */
  private int newRowCounter = 0;
  /**
   * Stored rows removed since the last load and not yet saved. Null means none, and save() treats
   * any non-null list as a pending deletion.
   */
  private List deletedRows = null;
  /**
   * One slot per column index, filled by loadSubtableIfDifferent and dropped by copyFrom and
   * clear().
   */
  private transient ConfigTableBean[] cachedSubtables = null;
  /**
   * Row count at the last setData or copyFrom; save() compares the current full size against it to
   * decide whether rows were added.
   */
  private int originalSize = 0;
  private Set selectedIds = new HashSet();
  private BitSet configscope = null;
  private transient boolean structureChanged = false;
  /**
   * -2 means the parent-table column has not been found yet; the search runs again on every call
   * until a match is stored.
   */
  private transient int parentColumnIdx = -2;
  private transient String[] cachedParentRows  = null;
  private transient String importedRowId;

  /**
   * While false, getRows() reloads from the server before returning the list.
   */
  private boolean rowsInit = false; // set to false if no explicit setting of rows



  private boolean inBatchMode = false;

  public int subtableDepth = 0;
  /**
   * Stays -1 unless set explicitly; getPermissionLevel then falls back to the cached or session
   * value.
   */
  public int permissionLevel = -1;

  private transient ConfigTableBean parentTable = null;

  /**
   * reset() leaves an empty table with rowsInit false, so the first getRows() call triggers a
   * reload.
   */
  public ConfigTableBean() {
    super(TABLE_OBJECT);
    
    reset();
  }
  
  public ConfigTableBean(String ownerId,
                         int ownerType, 
                         String ownerLocation, 
                         String tableId, 
                         String tableName, 
                         int minRows, 
                         int maxRows, 
                         boolean defaultSelectAll, 
                         boolean requiresUpgrade, 
                         ConfigItemBean[] items, 
                         String[][] parentRows, 
                         boolean foreign_ref,
                         ConfigRowBean[] data,
                         boolean inBatchMode) 
  {
    super(TABLE_OBJECT);
    
    // A null argument becomes one empty parent set, which the padding step below then sizes to the
    // table's depth.
    if (parentRows == null) {
      parentRows = new String[1][0];
    }
    
    // Only the first row is checked: its cell count must equal the number of columns.
    if (data != null && data.length > 0 && data[0].size() != items.length) {
      throw new IllegalArgumentException("Column length mismatch");
    }
    
    // When splitting the ID yields no segments, the root location counts as the single segment, so
    // a root table gets zero parent rows.
    List tables = LoginSessionBean.parseList(tableId, TABLE_ID_SEPARATOR);
    if (tables.size() == 0) {
      tables.add(ROOT_LOCATION);
    }
    
    // Makes the first parent set exactly one shorter than the segment count and keeps only that
    // set. For example, ID "a/b/c" with ["r1"] becomes ["r1", ""], and ["r1","r2","r3"] becomes
    // ["r1","r2"].
    if (tables.size() != parentRows[0].length + 1) {
      String[] new_parents = new String[tables.size() - 1];
      Arrays.fill(new_parents, ROOT_LOCATION);
      System.arraycopy(parentRows[0], 0, new_parents, 0, Math.min(new_parents.length, parentRows[0].length));
      parentRows = new String[][] { new_parents };
    }
    
    this.ownerTypes = new int[] { ownerType };
    this.ownerIds = new String[] { ownerId };
    this.ownerLocations = new String[] { ownerLocation };
    this.id = tableId;
    this.ids = null;
    this.parentRows = parentRows;
    this.name = tableName;
    this.columns = items;
    this.maxRows = maxRows;
    this.minRows = minRows;
    this.requiresUpgradeMode = requiresUpgrade;
    this.defaultSelectAll = defaultSelectAll;
    this.isForeignReference = foreign_ref;
    
    this.cachedSubtables = null;
    this.inBatchMode = inBatchMode;
    this.isNew = false;

    // With null data, setData changes nothing and rowsInit stays false, so the rows are fetched on
    // first access.
    setData(data);
  }
  

  /**
   * This constructor creates a merged table from several tables.
   */
  public ConfigTableBean(ConfigTableBean[] tables, BitSet configscopes) {
    // Rows are matched by row ID across the tables. Columns are the ones common to all tables, in
    // the first table's order. Identity, limits and configscope come from the first table.
    super(TABLE_OBJECT);
    
    // Ensures a row ID present in several tables is merged only once, at the position where it is
    // first met.
    Set used_rows = new HashSet();
    List merged_rows = new ArrayList();
    ConfigRowBean[] allrows = new ConfigRowBean[tables.length];
    
    // determine merged rows
    for (int i = 0; i < tables.length; i++) {
      // The last table that has a session supplies it here, but the merged table's session is
      // later set from the first table regardless.
      if (tables[i].loginSession != null) {
        this.loginSession = tables[i].loginSession;
      }
      
      // Taken from the table in which the row is first seen; it decides whether an all-blank
      // merged row may still be kept.
      boolean can_add_remove = tables[i].getCanAdd() || tables[i].getCanDelete();
      
      for (Iterator j = tables[i].getRows().getFullList().iterator(); j.hasNext(); ) {
        ConfigRowBean row_prime = (ConfigRowBean)j.next();
        if (used_rows.add(row_prime.getId())) {
          // Collects the row with this ID from every table, with null where a table lacks it, so
          // the merged row can combine the values under the given configscopes.
          for (int k = 0; k < tables.length; k++) {
            allrows[k] = tables[k].getRow(row_prime.getId());
          }
          
          ConfigRowBean merged_row = new ConfigRowBean(allrows, configscopes);
          merged_row.setSession(tables[i].getSession());
          // An all-blank merged row is kept only when it carries an exists array and the table
          // allows adding or deleting rows.
          if (!merged_row.getIsAllBlank() || (merged_row.getExistsArray() != null && can_add_remove)) {
            merged_rows.add(merged_row);
          }
        }
      }
    }
    
    ConfigRowBean rowsarr[] = (ConfigRowBean[])merged_rows.toArray(new ConfigRowBean[merged_rows.size()]);
    
    // merge columns
    this.loginSession = tables[0].getSession();
    this.ownerLocations = new String[tables.length];
    this.ownerIds = new String[tables.length];
    this.parentRows = new String[tables.length][];
    this.ids = new String[tables.length];
    this.ownerTypes = new int[tables.length];
    
    List merged_columns = new ArrayList();
    // retainAll keeps the first table's columns that also appear, by equals, in each later table;
    // a column missing from any table is dropped.
    for (int i = 0; i < tables.length; i++) {
      this.ownerLocations[i] = tables[i].getOwnerLocation();
      this.ownerTypes[i] = tables[i].getOwnerType();
      this.ownerIds[i] = tables[i].getOwnerId();
      this.ids[i] = tables[i].getId();
      // Only the first parent set of each source table is carried over, one set per merged table.
      this.parentRows[i] = tables[i].getFullParentRowIds()[0];
      
      if (i == 0) {
        merged_columns.addAll(Arrays.asList(tables[i].getColumns()));
      } else {
        merged_columns.retainAll(Arrays.asList(tables[i].getColumns()));
         
      }
    }
    
    // Because ids is non-null here, getId() and getIds() answer from the ids array; configscope is
    // copied from the first table, while the configscopes argument only shapes the merged rows.
    this.id = this.ids[0];
    this.name = tables[0].getName();
    this.columns = (ConfigItemBean[])merged_columns.toArray(new ConfigItemBean[merged_columns.size()]);
    this.maxRows = tables[0].getMaxRows();
    this.minRows = tables[0].getMinRows();
    this.configscope = tables[0].configscope;
    this.defaultSelectAll = false;
    this.cachedSubtables = null;
    this.inBatchMode = false;
    this.isNew = false;

    setData(rowsarr);
  }


  /**
   * Get the parent ManagedObjectBean or return null if this table is not associated
   * with a managed object.
   */
  public ManagedObjectBean getOwner()
    throws Exception
  {
    // Owner type 0 means no owner, as set by reset(), so no lookup happens. The result is cached
    // in the transient owner field.
    if (this.owner == null && this.ownerTypes[0] != 0) {
      this.owner = loginSession.getManagedObject(this.ownerTypes[0], this.ownerIds[0]);
    }

    return this.owner;
  }


  /**
   * Get the ID of the parent object.
   */
  public String getOwnerId() {
    return this.ownerIds[0];
  }

  
  public String[] getOwnerIds() {
    return this.ownerIds;
  }

  
  public int[] getOwnerTypes() {
    return this.ownerTypes;
  }
  
  public String[] getOwnerLocations() {
    return this.ownerLocations;
  }

  
  /**
   * Scans the columns for PARENTTABLE_COL_ID and caches the index found. If several columns match,
   * the last one wins.
   */
  public int getParentTableColumnIndex() {
    int retval = parentColumnIdx;
    if (retval == -2) {
      for (int i = 0; i < columns.length; i++) {
        if (columns[i].getDataName().equals(PARENTTABLE_COL_ID)) {
          parentColumnIdx = i;
          retval = i;
        }
      }
    }
    return retval;
  }
  
  
  /**
   * Produces "locations^tableIds^parentRows^", the prefix of a sync command. The per-table entries
   * are joined with "|", and parent row sets use the "$" and space format of
   * getFullParentRowIdsFormatted.
   */
  public String getSyncPrefix() {
    StringBuffer retval = new StringBuffer();
    retval.append(LoginSessionBean.formatList(getOwnerLocations(), SUB_SYNC_SEPARATOR));
    retval.append(SYNC_SEPARATOR);
    retval.append(LoginSessionBean.formatList(getIds(), SUB_SYNC_SEPARATOR));
    retval.append(SYNC_SEPARATOR);
    retval.append(getFullParentRowIdsFormatted());
    retval.append(SYNC_SEPARATOR);
    
    return retval.toString();
  }
  

  /**
   * Get the table ID where rows are stored. For a merged table this
   * is the ID of the first merged table.
   */
  public String getId() {
    // For a merged table this answers from ids[0], which is the first table's ID.
    String retval;
    if (this.ids != null) {
      retval = this.ids[0];
    } else {
      retval = this.id;
    }

    return retval;
  }


  /**
   * Get the full set of table IDs that this table represents. In
   * non-merged tables, this returns an array with the sole element
   * being the result from getId(), but in merged tables, this array
   * represents each individual table ID that were merged.
   */
  public String[] getIds() {
    String[] retval = this.ids;

    if (retval == null) {
      retval = new String[] {id};
    }

    return retval;
  }


  /**
   * Get the object type (constant in ManagedObjectBean class) that
   * owns this configuration table.
   */
  public int getOwnerType() {
    return this.ownerTypes[0];
  }


  public String getImportedRowId() {
    return this.importedRowId;
  }


  public String getNameDisplayable() {
    String retval = null;

    if (loginSession != null) {
      // The root table (empty ID) and the "hardwall-parameter.attribute" table get localized
      // labels; every other table, or any table without a session, shows its name.
      if ("".equals(this.id)) {
        retval = loginSession.formatMessage("config_table.root_label");
      } else if ("hardwall-parameter.attribute".equals(this.id)) {
        retval = loginSession.formatMessage("config_table.hardwall_label");
      }
    }

    if (retval == null) {
      retval = getName();
    }

    return retval;
  }


  public Integer getDeviceType() {
    return ConfigTableBean.DEVICETYPE_MAP.get(this.getOwnerType());
  }


  public int getOwnerPermission() {
    // Without a session this returns 0.
    int retval = loginSession == null ? 0 : loginSession.getPermissionLevel(this.ownerTypes[0], this.ownerIds[0]);

    return retval;
  }


  /**
   * Get the location where this table is stored.
   */
  public String getOwnerLocation() {
    return this.ownerLocations[0];
  }


  public String getOwnerLocationDisplayable()
    throws Exception
  {
    String retval = getOwnerLocation();
    // Called for its side effect of filling this.owner, which then translates the location into a
    // component name.
    getOwner();

    if (this.owner != null) {
      retval = this.owner.getComponentName(retval);
    }

    return retval;
  }


  public synchronized ConfigTableBean getParent()
    throws Exception
  {
    // The result is cached in parentTable, but a null result is recomputed on each call.
    ConfigTableBean retval = parentTable;

    if (retval == null) {
      // Derives the parent by dropping the last ID segment and the last row ID of every parent
      // set. For example, "a/b" with [["r1"]] loads merged table "a" with [[]].
      if (this.parentRows.length > 0 && this.parentRows[0].length > 0) {
        int pos = this.id.lastIndexOf(TABLE_ID_SEPARATOR);

        // A separator at position 0 does not count, so an ID like "/x" has no parent.
        if (pos > 0) {
          String new_id = this.id.substring(0, pos);
          String[][] new_parent_rows = new String[this.parentRows.length][this.parentRows[0].length - 1];

          for (int i = 0; i < new_parent_rows.length; i++) {
            System.arraycopy(this.parentRows[i], 0, new_parent_rows[i], 0, this.parentRows[i].length - 1);
          }

          retval = loginSession.getConfigTableControl().getMergedConfigTable(getOwnerId(), getOwnerType(), getOwnerLocation(), new_id, new_parent_rows);
        }
      }
      parentTable = retval;
    }

    return retval;
  }


  public String[] getParentTableRowIds()
    throws Exception
  {
    // Works like getParent, but for the first parent set only, and returns the parent table's row
    // IDs instead of the table itself.
    String[] retval = cachedParentRows;

    if (retval == null && this.parentRows.length > 0 && this.parentRows[0].length > 0) {
      int pos = this.id.lastIndexOf(TABLE_ID_SEPARATOR);

      if (pos > 0) {
        String new_id = this.id.substring(0, pos);
        String[] new_parent_rows = new String[this.parentRows[0].length - 1];
        System.arraycopy(this.parentRows[0], 0, new_parent_rows, 0, this.parentRows[0].length - 1);

        retval = loginSession.getConfigTableControl().getConfigTableRowIds(getOwnerId(), getOwnerType(), getOwnerLocation(), new_id, new_parent_rows);
      }
      this.cachedParentRows = retval;
    }

    return retval;
  }


  /**
   * Get the parentRows in a full array form for tables that may
   * contain multiple parent rows (ex. merged config tables).
   */
  public String[][] getFullParentRowIds() {
    return this.parentRows;
  }


  /**
   * Shortcut method to return the first set of parent row IDs.
   */
  public String[] getParentRowIds() {
    return this.parentRows[0];
  }


  public boolean getIsTopLevel() {
    return getId().indexOf(TABLE_ID_SEPARATOR) < 0;
  }


  /**
   * Number of table ID segments in this table's ID.
   */
  public int getDepth() {
    // StringTokenizer skips empty tokens, so "" gives depth 0 and "a/b" gives 2.
    StringTokenizer st = new StringTokenizer(getId(), TABLE_ID_SEPARATOR);
    return st.countTokens();
  }


  /**
   * Return a friendly representation of the parent row IDs (if any),
   * one set of parent rows after another, separated by spaces.
   */
  public String getFullParentRowIdsDisplayable() {
    StringBuffer retval = new StringBuffer();
    for (int i = 0; i < parentRows.length; i++) {
      if (retval.length() > 0) {
        retval.append(" ");
      }

      retval.append(getParentRowIdsDisplayable(parentRows[i]));
    }

    return retval.toString();
  }


  /**
   * Return the parent row IDs (if any) in this format, with each set
   * of parent rows separated by a space:
   *
   * P1a$P2a$P3a... P1b$P2b$P3b...
   */
  public String getFullParentRowIdsFormatted() {
    return formatAllParentRowIds(this.parentRows);
  }


  /**
   * Inverse of getFullParentRowIdsFormatted: spaces separate the sets and "$" separates the IDs
   * within a set.
   */
  public static String[][] parseFullParentRowIdsFormatted(String fmt) {
    List l1 = LoginSessionBean.parseList(fmt, " ");
    String[][] retval = new String[l1.size()][];
    for (int i = 0; i < retval.length; i++) {
      String pstr = (String)l1.get(i);
      String[] prow = parseFormattedParentRowIds(pstr);
      retval[i] = prow;
    }

    return retval;
  }


  /**
   * Return a friendly representation of a set of parent row IDs,
   * joined with the localized list separator.
   */
  public String getParentRowIdsDisplayable(String[] rows) {
    StringBuffer retval = new StringBuffer();
    for (int j = 0; j < rows.length; j++) {
      // Each row ID's "#%#" sequences are shown as the localized table-row separator, and the IDs
      // are joined with the localized list separator; a session is required.
      String displayable_row = LoginSessionBean.replace(rows[j], "#%#", (String)loginSession.getResource("tablerowseparator_label"));

      if (j > 0) {
        retval.append(loginSession.getResource("listseparator_label"));
      }

      retval.append(displayable_row);
    }

    return retval.toString();
  }


  public static String[] parseFormattedParentRowIds(String pids) {
    String[] retval = null;
    // Null or empty input gives EMPTY_STRING_ARR, text without "$" gives a one-element array, and
    // "r1$r2" gives ["r1","r2"].
    if (pids != null && pids.length() > 0) {
      if (pids.indexOf("$") < 0) {
        retval = new String[] { pids };
      } else {
        List lst = LoginSessionBean.parseList(pids, "$");
        retval = (String[])lst.toArray(new String[lst.size()]);
      }
    }

    if (retval == null) {
      retval = EMPTY_STRING_ARR;
    }

    return retval;
  }


  public static String formatParentRowIds(String[] pids) {
    String retval = "";

    if (pids != null) {
      retval = LoginSessionBean.formatList(Arrays.asList(pids), "$");
    }

    return retval;
  }


  public static String formatAllParentRowIds(String[][] rows) {
    StringBuffer retval = new StringBuffer();
    // A null argument yields "".
    for (int i = 0; rows != null && i < rows.length; i++) {
      if (retval.length() > 0) {
        retval.append(" ");
      }

      retval.append(formatParentRowIds(rows[i]));
    }

    return retval.toString();
  }
  

  /**
   * Get the immediate parent row ID which can be used for getRow() method.
   */
  public String getParentRowId() {
    String retval = null;
    if (this.parentRows.length > 0 && this.parentRows[0].length > 0) {
      // The last ID in the first set names the row in the immediate parent table; a top-level
      // table returns null.
      retval = this.parentRows[0][this.parentRows[0].length - 1];
    }

    return retval;
  }


  public String getParentId() {
    // "a/b/c" gives "a/b"; a top-level ID gives null.
    int pos = getId().lastIndexOf(TABLE_ID_SEPARATOR);
    String retval = pos > 0 ? getId().substring(0, pos) : null;
    return retval;
  }


  /**
   * Get an array of all parent ConfigTableBeans for this table (if any).
   */
  public ConfigTableBean[] getAllParentTables()
    throws Exception
  {
    String[][] parent_rows = getFullParentRowIds();
    // One table per ancestor level. A top-level table gets none, even if it carries parent rows.
    ConfigTableBean[] retval = new ConfigTableBean[getIsTopLevel() ? 0 : parent_rows[0].length];
    StringTokenizer st = new StringTokenizer(getId(), TABLE_ID_SEPARATOR);

    StringBuffer curtable = new StringBuffer();
    for (int i = 0; i < retval.length; i++) {
      if (curtable.length() > 0) {
        curtable.append(TABLE_ID_SEPARATOR);
      }
      curtable.append(st.nextToken());

      // Level i loads the table named by the first i+1 ID segments, passing the first i+1 IDs of
      // every parent set, and selects parent_rows[0][i]. For "a/b/c" with [p1,p2], this loads "a"
      // selecting p1 and then "a/b" selecting p2.
      String[][] new_parent_rows = new String[parent_rows.length][i + 1];

      for (int j = 0; j < parent_rows.length; j++) {
        System.arraycopy(parent_rows[j], 0, new_parent_rows[j], 0, (i + 1));
      }

      ConfigTableBean ct = loginSession.getConfigTableControl().getMergedConfigTable(this.getOwnerId(), this.getOwnerType(), this.getOwnerLocation(), curtable.toString(), new_parent_rows);

      List<String> selids = Arrays.asList(new String[] {parent_rows[0][i]});
      ct.getRows().setSelectedIds(selids);

      retval[i] = ct;
    }

    return retval;
  }


  /**
   * Does the table have modifications pending?
   */
  public boolean getIsModified() {
    // Pending deletions count as a modification even when no remaining row is modified.
    boolean retval = ((this.deletedRows != null && this.deletedRows.size() > 0));

    for (Iterator i = rows.getFullList().iterator(); i.hasNext() && !retval; ) {
      ConfigRowBean r = (ConfigRowBean)i.next();
      if (r.getIsModified()) {
        retval = true;
      }
    }

    return retval;
  }


  /**
   * Get the permission level for this table.
   */
  public int getPermissionLevel() {
    // An explicit permissionLevel wins. Otherwise the inherited cachedPermlevel is used, filled
    // from the session on first need. A negative result becomes 0.
    int retval = permissionLevel >= 0 ? permissionLevel : cachedPermlevel;

    if (retval < 0 && loginSession != null) {
      retval = loginSession.getPermissionLevel(getOwnerType(), getOwnerIds()[0]);
      cachedPermlevel = retval;
    }

    if (retval < 0) {
      retval = 0;
    }

    return retval;
  }


  public void setPermissionLevel(int permissionLevel) {
    this.permissionLevel = permissionLevel;
  }


  public MenuItem getListMenuItem() {
    MenuItem retval = null;

    if (loginSession != null) {
      retval = loginSession.getListMenuItem(getOwnerType());
    }

    return retval;
  }


  public MenuItem getRootMenuItem() {
    MenuItem retval = null;

    if (loginSession != null) {
      retval = loginSession.getRootMenuItem(getOwnerType());
    }

    return retval;
  }


  public String getRootMenuUrl() {
    String retval = "";

    if (loginSession != null) {
      // Needs a session; without one the URL is "".
      retval = getRootMenuItem().formatUrl(loginSession, getOwnerType(), getOwnerId());
    }

    return retval;
  }


  public Map defineQuery(ManagedPersistentList ml)
    throws Exception
  {
    Map querymap = new HashMap();
    // Puts each non-empty override string that the list returns for fields 10, 12 and 13 into the
    // map, keyed by field number.
    int[] flds = new int[] { LOCATION_FIELD, 12, 13 };
    for (int i = 0; i < flds.length; i++) {
      int fld = flds[i];
      String str = ml.handleOverride(fld);

      if (str != null && str.length() > 0) {
        querymap.put(new Integer(fld), str);
      }
    }

    return querymap;
  }


  /**
   * Does this table always display only one row (or no rows and a
   * new row)?
   */
  public boolean getIsSingleRowAlways() {
    int fs = rows.getFullSize();
    // True when the maximum is 1 and either the minimum is 1, the table is the root table, or the
    // permission is at most 1. It is also true when exactly one row exists and both limits are -1
    // or 1; for example, a single row with limits -1/-1 qualifies.
    boolean retval = (getMaxRows() == 1 && (getMinRows() == 1 || "".equals(this.id) || getPermissionLevel() <= 1));

    retval = retval || (fs == 1 && (getMaxRows() == -1 || getMaxRows() == 1) && (getMinRows() == -1 || getMinRows() == 1));

    return retval;
  }


  /**
   * Does this table need to only display one row at a time?
   */
  public boolean getIsSingleRow() {
    // Also true for any table capped at one row and for the root table, even when
    // getIsSingleRowAlways is false.
    boolean single_row = getIsSingleRowAlways() || getMaxRows() == 1 || "".equals(this.id);

    return single_row;
  }


  public Set getSelectedIds() {
    return selectedIds;
  }


  public boolean isInBatchMode() {
    return inBatchMode;
  }


  public void setInBatchMode(boolean inBatchMode) {
    this.inBatchMode = inBatchMode;
  }


  public int getSubtableDepth() {
    return subtableDepth;
  }
  

  public void setSubtableDepth(int subtableDepth) {
    // Only the first non-zero value sticks; later calls are ignored while the depth is non-zero.
    if (this.subtableDepth == 0) {
      this.subtableDepth = subtableDepth;
    }
  }


  public boolean getCanAdd() {
    // check max rows first
    boolean retval = (getMaxRows() == 0 || (getMaxRows() > 0 && getMaxRows() > getRows().getFullSize()));
    retval = retval && (super.getCanAdd());

    // check if we have at least one non read-only column
    if (retval) {
      boolean anywritable = false;
      for (ConfigItemBean col : getColumns()) {
        if (col.getReadOnly() == false) {
          anywritable = true;
          break;
        }
      }

      retval = anywritable;
    }

    // For subtables, adding is refused when the parent row named by the first ID of any parent set
    // is not configurable. Exceptions while finding the parent leave the earlier result unchanged.
    if (retval && !getIsTopLevel()) {
      try {
        ConfigTableBean ct = getParent();
        if (ct != null) {
          for (String[] prows : getFullParentRowIds()) {
            ConfigRowBean cr = ct.getRow(prows[0]);
            if (cr != null && !cr.getCanConfigure()) {
              retval = false;
              break;
            }
          }
        }
      } catch (Exception ignore) { }
    }
    return retval;
  }


  public boolean getCanConfigure() {
    // Requires at least one row besides the superclass permission, and applies the same parent-row
    // check as getCanAdd.
    boolean retval = (getRows().getFullSize() > 0 && super.getCanConfigure());

    if (retval && !getIsTopLevel()) {
      try {
        ConfigTableBean ct = getParent();
        if (ct != null) {
          for (String[] prows : getFullParentRowIds()) {
            ConfigRowBean cr = ct.getRow(prows[0]);
            if (cr != null && !cr.getCanConfigure()) {
              retval = false;
              break;
            }
          }
        }
      } catch (Exception ignore) { }
    }

    return retval;
  }


  public boolean getCanDelete() {
    // A minRows of -1 never allows deleting, and otherwise more rows than the minimum must exist.
    // With min 1 and one row the result is false, while min 0 allows deleting down to empty.
    boolean retval = ( getMinRows() >= 0 && getMinRows() < getRows().getFullSize());
    retval = retval && (super.getCanDelete());
    if (retval && !getIsTopLevel()) {
      try {
        ConfigTableBean ct = getParent();
        if (ct != null) {
          for (String[] prows : getFullParentRowIds()) {
            ConfigRowBean cr = ct.getRow(prows[0]);
            if (cr != null && !cr.getCanConfigure()) {
              retval = false;
              break;
            }
          }
        }
      } catch (Exception ignore) { }
    }
    return retval;
  }


  public boolean getCanCopyPaste() {
    // Copy and paste are offered unless both limits are -1, which is the case where rows can
    // neither be added nor deleted.
    boolean retval = (minRows != -1 || maxRows != -1);

    return retval;
  }


  public boolean getCanPaste() {
    Map copy_data = (Map)loginSession.getSessionObject("config_table_paste_data");
    // A paste needs copied data from this same table, configurable rows and copy/paste support.
    boolean retval = (copy_data != null && !isPasteDifferentTable());

    return retval && getCanConfigure() && getCanCopyPaste();
  }


  public boolean isPasteDifferentTable() {
    boolean retval = false;

    Map copy_data = (Map)loginSession.getSessionObject("config_table_paste_data");
    if (copy_data != null) {
      // The stored key is the source's getUniqueKey; its fourth "|" field lists the source table
      // IDs. The paste is to a different table when this ID is not among them, except when both
      // are blank.
      String key = (String)copy_data.get(KEY_ATTR_NAME);
      if (key != null) {
        List keydata = LoginSessionBean.parseList(key, UNIQUE_ID_SEPARATOR);
        String tableids = (String)(keydata.size() > 3 ? keydata.get(3) : null);
        if (!(LoginSessionBean.isBlank(tableids) && LoginSessionBean.isBlank(getId()))) {
          List tables = LoginSessionBean.parseList(tableids);
          if (tables.indexOf(getId()) < 0) {
            retval = true;
          }
        }
      }
    }

    return retval;
  }


  public ConfigItemBean[] getColumns() {
    return this.columns;
  }


  /**
   * Get a column by name.
   */
  public ConfigItemBean getColumn(String col_id) {
    int idx = getColumnIndex(col_id);
    
    // Returns null for an unknown column name rather than throwing.
    return idx < 0 ? null : this.columns[idx];
  }


  /**
   * Get a column by array index.
   */
  public ConfigItemBean getColumnByIndex(int idx) {
    return this.columns[idx];
  }


  /**
   * Find the array position for a given name (starting at 0).
   */
  public int getColumnIndex(String name) {
    int retval = -1;

    // Linear search that stops at the first column whose data name matches; returns -1 when none
    // does.
    for (int i = 0; i < this.columns.length && retval == -1; i++) {
      if (this.columns[i].getDataName().equals(name)) {
        retval = i;
      }
    }

    return retval;
  }


  /**
   * Set the data for this table (replacing all data).
   */
  public void setData(ConfigRowBean[] data) { 
    // Null input changes nothing. Otherwise the rows are bound to this table and session, the list
    // is configured with its owner and preference key, and deletions, selection and originalSize
    // are reset to the new data.
    if (data != null) {
      for (int i = 0; data != null && i < data.length; i++) {
        ConfigRowBean r = data[i];
        r.setSession(this.loginSession);
        r.setOwner(this);
      }

      rows.setObjectType(24);
      rows.setParentObjectId(getOwnerId());
      rows.setParentObjectType(getOwnerType());

      // The preference key is built from the encoded "location_id__" string, so each table of each
      // location keeps separate list preferences.
      String idkey = LoginSessionBean.encodeVarname(getOwnerLocation() + "_" + getId() + "__");
      
      rows.setPreferenceKey("config_table_" + idkey);
      rows.setArray(data);
      // Builds the column label and default field maps only when the list has none yet.
      initFieldMap();
      deletedRows = null;
      selectedIds = new HashSet();
      originalSize = data.length;
      rowsInit = true;
    }
  }


  /**
   * Get the list of rows that have been deleted (but not yet committed!)
   */
  public List getDeletedRows() {
    List retval = (deletedRows == null ? new ArrayList(0) : deletedRows);

    return retval;
  }


  /**
   * Get data in a cell. Useful for indirectly getting data in another table.
   */
  public Object getRowCell(int row_idx, String col_name)
    throws Exception
  {
    Object retval;
    // Row index -1 returns the column's default value instead of a cell.
    if (row_idx == -1) {
      retval = getColumn(col_name).getDataDefault();
    } else {
      ConfigRowBean r = (ConfigRowBean)rows.get(row_idx);
      retval = r.get(col_name);
    }

    return retval;
  }


  /**
   * Get the configured minimum number of rows; -1 means rows cannot be deleted.
   */
  public int getMinRows() {
    return this.minRows;
  }


  /**
   * Get the configured maximum number of rows; -1 means rows cannot be added
   * and 0 means there is no maximum.
   */
  public int getMaxRows() {
    return this.maxRows;
  }


  public void setMaxRows(int maxRows) {
    this.maxRows = maxRows;
  }


  public void setMinRows(int minRows) {
    this.minRows = minRows;
  }



  public BitSet getConfigscope() {
    return this.configscope;
  }


  public void setConfigscope(BitSet configscope) {
    this.configscope = configscope;
  }


  /**
   * Should the fetch of rows for this table select all?
   */
  public boolean getIsDefaultSelectAll() {
    return this.defaultSelectAll;
  }


  public boolean isRequiresUpgradeMode() {
    return this.requiresUpgradeMode;
  }


  public boolean isDeleteRequiresConfirmation() {
    return deleteRequiresConfirmation;
  }


  public void setDeleteRequiresConfirmation(boolean deleteRequiresConfirmation) {
    this.deleteRequiresConfirmation = deleteRequiresConfirmation;
  }


  public boolean isForeignReference() {
    return this.isForeignReference;
  }


  /**
   * Has the underlying structure (columns) of this object been
   * changed? Reading the flag resets it.
   */
  public boolean getHasStructureChanged() {
    // Reading the flag clears it, so only the first caller after a change sees true.
    boolean retval = structureChanged;
    structureChanged = false;
    return retval;
  }


  public void setStructureChanged(boolean structureChanged) {
    // The argument is not read. The owner's cached data is emptied through the session control,
    // and the flag becomes true.
    this.loginSession.getControl().emptyCache(this.getOwnerType(), this.getOwnerId(), null);
    this.structureChanged = true;
  }


  /**
   * Inject a loginSession reference into the subcomponents
   * of this class.
   *
   * @param session The session value to set.
   */
  public void setSession(LoginSessionBean session) {
    // Propagates the session to the row list and to each row, and makes this table the owner of
    // every row again.
    this.rows.setSession(session);

    for (Iterator i = this.rows.getFullList().iterator(); i.hasNext(); ) {
      ConfigRowBean r = (ConfigRowBean)i.next();
      r.setSession(session);
      r.setOwner(this);
    }

    super.setSession(session);
  }


  /**
   * Load data for this table into memory.
   */
  public void loadTable(String oid, int otype, String location, String id, String[] parent_rows)
    throws Exception
  {
    // Fetches a fresh table and then copies its fields into this instance, so references held to
    // this bean stay valid. Throws when nothing is found.
    ConfigTableBean ct = loginSession.getConfigTableControl().getConfigTable(oid, otype, location, id, parent_rows);

    if (ct == null) {
      throw new Exception("Config table not found @ " + oid + "/" + otype + ":" + location + "/" + id);
    }

    ct.setSession(this.loginSession);
    copyFrom(ct);
  }

  
  public void loadTable(String oid, int otype, String location, String id, String[] parent_rows, boolean noSecurity)
    throws Exception
  {
    ConfigTableBean ct = loginSession.getConfigTableControl().getConfigTable(oid, otype, location, id, parent_rows, noSecurity);

    if (ct == null) {
      throw new Exception("Config table not found @ " + oid + "/" + otype + ":" + location + "/" + id);
    }

    ct.setSession(this.loginSession);
    copyFrom(ct);
  }


  /**
   * Load the data for a table if it is different from what is currently loaded.
   *
   * @see loadTable
   */
  public void loadTableIfDifferent(String oid, int otype, String location, String id, List parent_rows)
    throws Exception
  {
    String[] prows = parent_rows == null ? EMPTY_STRING_ARR : (String[])parent_rows.toArray(new String[parent_rows.size()]);
    loadTableIfDifferent(oid, otype, location, id, prows);
  }
  
  public void loadTableIfDifferent(String oid, int otype, String location, String id, String[] parent_rows)
    throws Exception
  {
    // Owner ID, owner type, location and table ID are compared first; any difference causes a full
    // load.
    boolean different = !this.getOwnerId().equals(oid);
    different = different || this.getOwnerType() != otype;
    different = different  || !this.getOwnerLocation().equals(location);
    different = different || !this.getId().equals(id);

    if (different) {
      this.loadTable(oid, otype, location, id, parent_rows);
    } else {
      // parent rows could change implicitly
      different = parent_rows == null && this.parentRows[0] != null;
      different = different || (parent_rows != null && (this.parentRows[0] == null || this.parentRows.length > 1));
      different = different || !Arrays.equals(parent_rows, this.parentRows[0]);

      if (different) {
        this.parentRows = new String[][] {parent_rows};

        loginSession.getConfigTableControl().reloadData(this);
      }
    }
  }
  
  public void loadTableIfDifferent(String oid, int otype, String location, String id, String[] parent_rows, boolean noSecurity)
    throws Exception
  {
    boolean different = !this.getOwnerId().equals(oid);
    different = different || this.getOwnerType() != otype;
    different = different  || !this.getOwnerLocation().equals(location);
    different = different || !this.getId().equals(id);

    if (different) {
      this.loadTable(oid, otype, location, id, parent_rows, noSecurity);
    } else {
      // parent rows could change implicitly
      different = parent_rows == null && this.parentRows[0] != null;
      different = different || (parent_rows != null && (this.parentRows[0] == null || this.parentRows.length > 1));
      different = different || !Arrays.equals(parent_rows, this.parentRows[0]);

      if (different) {
        this.parentRows = new String[][] {parent_rows};

        loginSession.getConfigTableControl().reloadData(this);
      }
    }
  }
  

  /**
   * Navigate a subtable.
   */
  public ConfigTableBean loadSubtableIfDifferent(int col_index, String row_id)
    throws Exception
  {
    // Subtables are columns of value type 15; any other column is rejected.
    ConfigItemBean col = this.columns[col_index];

    if (col.getValType() != 15) {
      throw new IllegalArgumentException("Not a subtable: " + col);
    }

    // The cache has one slot per column, and the bean in a slot is reused. loadTableIfDifferent
    // then reloads it only when the owner, ID or parent rows changed.
    if (this.cachedSubtables == null) {
      this.cachedSubtables = new ConfigTableBean[this.columns.length];
    }

    ConfigTableBean retval = this.cachedSubtables[col_index];

    if (retval == null) {
      retval = new ConfigTableBean();
      retval.setSession(this.loginSession);
      this.cachedSubtables[col_index] = retval;
    }

    // row_id uses the "$" format, for example "r1$r2", and becomes the subtable's parent rows. The
    // subtable ID appends the column's data name to this table's ID.
    String[] prows = parseFormattedParentRowIds(row_id);
    String new_table_id = this.getId() + TABLE_ID_SEPARATOR + col.getDataName();
    retval.loadTableIfDifferent(this.getOwnerId(), getOwnerType(), this.getOwnerLocation(), new_table_id, prows);

    return retval;
  }
  
  public ConfigTableBean loadSubtableIfDifferent(int col_index, String row_id, boolean noSecurity)
    throws Exception
  {
    ConfigItemBean col = this.columns[col_index];

    if (col.getValType() != 15) {
      throw new IllegalArgumentException("Not a subtable: " + col);
    }

    if (this.cachedSubtables == null) {
      this.cachedSubtables = new ConfigTableBean[this.columns.length];
    }

    ConfigTableBean retval = this.cachedSubtables[col_index];

    if (retval == null) {
      retval = new ConfigTableBean();
      retval.setSession(this.loginSession);
      this.cachedSubtables[col_index] = retval;
    }

    String[] prows = parseFormattedParentRowIds(row_id);
    String new_table_id = this.getId() + TABLE_ID_SEPARATOR + col.getDataName();
    retval.loadTableIfDifferent(this.getOwnerId(), getOwnerType(), this.getOwnerLocation(), new_table_id, prows, noSecurity);

    return retval;
  }


  /**
   * Reload this table from the server without modifications.
   */
  public void reload()
    throws Exception
  {
    // Column caches are cleared after the reload so that derived column values are recomputed for
    // the new data.
    this.loginSession.getConfigTableControl().reloadData(this);

    for (int i = 0; i < this.columns.length; i++) {
      this.columns[i].clearCache();
    }
  }


  /**
   * Roll back all deletions.
   */
  public synchronized void undeleteRows()
    throws Exception
  {
    if (this.deletedRows != null) {
      // Restored rows are appended after the rows of getList(), not returned to their old
      // positions, and the deletion queue is emptied.
      List l = new ArrayList(this.rows.getList());
      l.addAll(this.deletedRows);
      this.rows.setList(l);
    }

    this.deletedRows = null;
  }


  /**
   * Add a new row to the table. Returns the new row.
   */
  public ConfigRowBean getNewRow() {
    ConfigRowBean retval = new ConfigRowBean(this.columns);
    // fixForInsert gives the row a temporary "!n" ID if it reports itself new; the row joins the
    // list at once, before any save.
    retval = fixForInsert(retval);

    this.rows.add(retval);
    retval.setOwner(this);

    return retval;
  }


  /**
   * Save this table to the data store.
   */
  public synchronized void save()
    throws Exception
  {
    // An owner type of 0 means the table was never bound to an object, so there is nothing to
    // store into.
    if (getOwnerType() == 0) {
      throw new Exception("Unable to modify table, owner not set: " + this.getId());
    }

    int total_rows = rows.getFullSize();
    // Additions are detected from the net row count. Adding one row and deleting another leaves
    // the total equal to originalSize, so only the deletion checks apply.
    boolean is_add = originalSize < total_rows;
    boolean is_delete = (deletedRows != null);

    // Example: maxRows 3 with 4 rows fails the maximum check, and minRows 2 with 1 row fails the
    // minimum check. A minRows of -1 rejects any queued deletion.
    if (this.maxRows == -1 && is_add) {
      throw new Exception("Table does not allow row additions");
    } else if (this.maxRows > 0 && total_rows > this.maxRows) {
      throw new Exception("Table has reached the maximum allowed number of rows");
    } else if (this.minRows == -1 && is_delete) {
      throw new Exception("Table does not allow row deletions");
    } else if (this.minRows > 0 && total_rows < this.minRows) {
      throw new Exception("Table has reached the minimum allowed number of rows");
    }

    // Changed and new rows are collected before the update so that the selection can be set to
    // their IDs, read after the update returns.
    List rowslist = new ArrayList();
    for (Iterator i = getRows().getFullList().iterator(); i.hasNext(); ) {
      ConfigRowBean row = (ConfigRowBean)i.next();
      if (row.getIsModified() || row.getIsNew()) {
        rowslist.add(row);
      }
    }

    try {
      loginSession.getConfigTableControl().update(this);

      if (rowslist.size() > 0) {
        Set newids = new HashSet(rowslist.size());
        for (Iterator i = rowslist.iterator(); i.hasNext(); ) {
          ConfigRowBean row = (ConfigRowBean)i.next();
          newids.add(row.getId());
        }

        this.selectedIds = newids;
      }
    } catch (Exception savefail) {
      // When the save fails and the only changed row is a new one, that row is deleted and the
      // selection cleared before the exception is rethrown.
      if (rowslist.size() == 1) {
        ConfigRowBean row = (ConfigRowBean)rowslist.get(0);
        if (row.getIsNew()) {
          row.delete();
          this.selectedIds = new HashSet();
        }
      }

      throw savefail;
    }

    // root table of an owner of type 11 or of generic type 9, stored at location "/"
    if ((this.getId().equals("")) &&
        (this.getOwnerType() == TEMPLATE_OBJECT || ManagedObjectBean.getGenericTypeStatic(this.getOwnerType()) == VIRTUAL_RACK_OBJECT) &&
        ("/".equals(this.getOwnerLocation())))
    {
      // Empties the owner's cached data and raises the structure-changed flag.
      this.setStructureChanged(true);
    }
  }


  /**
   * Remove a row from this list (or queue it for removal on save).
   */
  public synchronized boolean remove(Object o) {
    // fixForInsert rejects anything other than a ConfigRowBean. The row's position in getList() is
    // recorded first so that the selection can move to a neighbour.
    ConfigRowBean cr = fixForInsert(o);
    int index = getRows().getList().indexOf(cr);

    boolean retval = rows.remove(cr.getId());
    if (retval) {
      // New rows were never stored, so they are dropped without being queued for deletion.
      if (!cr.getIsNew()) {
        if (deletedRows == null) {
          deletedRows = new ArrayList();
        }
        deletedRows.add(cr);
      }

      this.selectedIds = new HashSet();
      // The row now at the same position is selected, or the last row if the removed one was last.
      // Removing index 2 of 3 rows selects index 1.
      index = Math.min(getRows().getList().size() - 1, index);
      if (index >= 0) {
        this.selectedIds.add(((ConfigRowBean)getRows().getList().get(index)).getId());
      }
    }

    return retval;
  }


  public Object remove(int index) {
    // The index refers to the full list, whereas the Object overload locates the row's position in
    // getList().
    ConfigRowBean cr = (ConfigRowBean)rows.getFullList().get(index);
    remove(cr);

    return cr;
  }


  public void removeAll() {
    // Removes from the front until the list is empty; each stored row goes into the deletion
    // queue.
    while (getRows().getFullSize() > 0) {
      remove(0);
    }
  }


  public ManagedPersistentList getRows() {
    // Reloads lazily when rows were never set explicitly. A failed reload is logged at level 2,
    // and the current list is returned anyway.
    if (!this.rowsInit) {
      try {
        this.reload();
      } catch (Exception log) {
        this.loginSession.log(2, log);
      }
    }

    return rows;
  }


  /**
   * Field numbers for columns start at 15, so the third column is field 17. Every column gets a
   * label, but only visible columns enter the default field map.
   */
  public synchronized void initFieldMap() {
    if (rows.getDefaultFieldMap() == null) {
      Map collabelmap = new HashMap();
      List default_colmap = new ArrayList();
      for (int i = 0; i < this.columns.length; i++) {
        ConfigItemBean col = this.columns[i];
        // column fields start at 15
        int idx = 15 + i;
        collabelmap.put(new Integer(idx), col.getDispNameDisplayable());

        if (col.getIsThisVisible(true)) {
          default_colmap.add(new Integer(idx));
        }
      }

      rows.setDefaultFieldMap(default_colmap);
      rows.setColumnLabelMap(collabelmap);
    }
  }


  public boolean getUsesForeignKeyTable(String fkey_table) {
    boolean retval = false;

    // True when any column lists fkey_table among its foreign key table IDs.
    for (int j = 0; j < getColumns().length && !retval; j++) {
      ConfigItemBean ci = getColumns()[j];
      if (LoginSessionBean.arrayIndexOf(ci.getForeignKeyTableIds(), fkey_table) >= 0) {
        retval = true;
      }
    }

    return retval;
  }


  /*
      Convenience search methods
  */


  /**
   * Find a row based on row ID.
   */
  public ConfigRowBean getRow(String id) {
    ConfigRowBean row = null;
    // indexOf compares each row with the given ID through the row's equals method.
    int idx = indexOf(id);
    if (idx >= 0) {
      row = getRow(idx);
    }
    
    return row;
  }


  public ConfigRowBean getRowOrNew(String id) {
    int idx = indexOf(id);
    // An unknown ID appends a new row, which gets a fresh temporary ID rather than the requested
    // one.
    ConfigRowBean row = idx >= 0 ? getRow(idx) : getNewRow();
    
    return row;
  }
  

  /**
   * Find a row based on column name and value.
   */
  public ConfigRowBean getRow(String col, Object colvalue) {
    ConfigRowBean row = null;
    int colidx = getColumnIndex(col);
    for (Iterator i = getRows().getFullList().iterator(); i.hasNext(); ) {
      ConfigRowBean row2 = (ConfigRowBean)i.next();
      Object colval2 = row2.get(colidx);
      // Returns the first row whose cell equals the value; a null value matches only a null cell.
      if ((colvalue == null && colval2 == null) || (colvalue != null && colvalue.equals(colval2))) {
        row = row2;
        break;
      }
    }

    return row;
  }

  
  /**
   * Find a row based on multiple parameters. The rows are matched AND all
   * parameters to find one match.
   */
  public ConfigRowBean getRow(String[] cols, Object[] colvalues) {
    ConfigRowBean row = null;
    int[] colidx = new int[cols.length];
    for (int i = 0; i < cols.length; i++) {
      colidx[i] = getColumnIndex(cols[i]);
    }
    
    for (Iterator i = getRows().getFullList().iterator(); i.hasNext(); ) {
      ConfigRowBean row2 = (ConfigRowBean)i.next();

      row = row2;
      // A row matches only if every column/value pair matches, with null values requiring null
      // cells; the first matching row is returned, otherwise null.
      for (int j = 0; j < colidx.length && row != null; j++) {
        Object colvalue = colvalues[j];
        Object colval2 = row2.get(colidx[j]);
        if ((colvalue == null && colval2 != null) || (colvalue != null && !colvalue.equals(colval2))) {
          row = null;
        }
      }

      if (row != null) {
        break;
      }
    }

    return row;
  }


  /**
   * Find a row based on ordered position.
   */
  public ConfigRowBean getRow(int index) {
    ManagedPersistentList mpl = getRows();
    // The bound is checked against the full size and the row is taken from the full list.
    ConfigRowBean retval = (ConfigRowBean)(mpl.getFullSize() > index ? mpl.getFullList().get(index) : null);

    return retval;
  }


  /**
   * Find a row based on ordered position or command new row.
   */
  public ConfigRowBean getRowOrNew(int index) {
    // An index past the end appends a new row instead of failing.
    ConfigRowBean retval = getRows().getFullSize() > index ? getRow(index) : getNewRow();

    return retval;
  }


  /**
   * Get position for object and return -1 if the object cannot
   * be found.
   */
  public int indexOf(Object o) {
    int retval = -1;
    int idx = 0;

    for (Iterator i = this.rows.getFullList().iterator(); i.hasNext() && retval == -1; ) {
      ConfigRowBean r = (ConfigRowBean)i.next();
      if (r.equals(o)) {
        retval = idx;
      }

      idx++;
    }
    return retval;
  }


  public String getUniqueKey() {
    String parent_rows_formatted = formatAllParentRowIds(this.parentRows);
    // The five "|"-joined parts are owner IDs, owner types, locations, table IDs and formatted
    // parent rows. Copy stores this key so that paste can tell whether its target is the same
    // table.
    String[] keydata = new String[] { LoginSessionBean.formatList(getOwnerIds()), LoginSessionBean.formatList(getOwnerTypes()), LoginSessionBean.formatList(getOwnerLocations()), LoginSessionBean.formatList(getIds()), parent_rows_formatted};
    String key = LoginSessionBean.formatList(keydata, UNIQUE_ID_SEPARATOR);

    return key;
  }


  /**
   * Get the index of a row based on column name and value.
   */
  public int indexOf(String keyColumn, Object keyValue) {
    int retval = -1;

    int index = getColumnIndex(keyColumn);
    // An unknown column name throws instead of returning -1.
    if (index == -1) {
      throw new IllegalArgumentException("Bad column: " + keyColumn);
    }

    for (ListIterator i = rows.getFullList().listIterator(); i.hasNext() && retval == -1; ) {
      ConfigRowBean row = (ConfigRowBean)i.next();
      Object dataitem = row.get(index);
      if (dataitem.equals(keyValue)) {
        retval = i.previousIndex();
      }
    }

    return retval;
  }


  /**
   * Copy data from this table and return as a Map of Maps, suitable for use with importData
   *
   * @see importData
   */
  public Map exportData(String[] row_ids)
    throws Exception
  {
    Map copy_data = new HashMap();

    Set rowset = null;
    // Null row_ids exports every row. Otherwise only the listed IDs are exported, each mapped from
    // row ID to the row's own export map.
    if (row_ids != null) {
      rowset = new HashSet(row_ids.length);
      rowset.addAll(Arrays.asList(row_ids));
    }

    for (Iterator i = rows.getFullList().iterator(); i.hasNext(); ) {
      ConfigRowBean row = (ConfigRowBean)i.next();
      if (rowset == null || rowset.contains(row.getId())) {
        Map m = row.exportData();
        copy_data.put(row.getId(), m);
      }
    }

    return copy_data;
  }


  /**
   * Import data from exportData and additionally change specified columns.
   *
   * @param data New data including cells and columns.
   * @param duplicatePolicy What to do if rows with matching IDs are found in the table.
   *
   * @see exportData
   */
  public void importData(Map data, int duplicatePolicy)
    throws Exception
  {
    ConfigRowBean add_row = null;
    Set processed_rows = new HashSet();
    Set added_rows = new HashSet();

    // keep a reference to the caller's map; rows cloned under the
    // create policy get their original data stored back into it
    Map orig_data = data;
    // Works on a copy so that entries can be removed as they are handled. Each outer pass handles
    // what remains, and entries whose row import returns false stay for the next pass, after that
    // pass's changes are saved.
    data = new HashMap(data);

    /* The orig_data Map will be modified!
     */
    while (data.size() > 0) {
      Map cloned_rows = new HashMap();
      for (Iterator i = data.entrySet().iterator(); i.hasNext(); ) {
        Map.Entry me = (Map.Entry)i.next();
        String row_id = (String)me.getKey();
        // Non-map entries, such as the KEY_ATTR_NAME string, are removed without being imported.
        if (me.getValue() instanceof Map) {
          Map row_data = (Map)me.getValue();
          ConfigRowBean row = getRow(row_id);
          if (row == null) {
            row = getNewRow();
            add_row = row;
            added_rows.add(row_id);
          } else if (!added_rows.contains(row_id)) {
            // Policy 1 imports over the existing row. Policy 2 clones it into a new row. Any other
            // policy skips the entry, because a null row lets the entry be removed.
            switch (duplicatePolicy) {
              case 1:
              break;

              case 2:
              if (!processed_rows.contains(row_id)) {
                // The untouched row data is stored back into the caller's map under the old ID,
                // before the key columns of row_data are altered for the clone.
                Map orig_row_data = new HashMap(row_data);
                orig_data.put(row_id, orig_row_data);

                String copylabel = loginSession.formatMessage("copy_label");
                for (int j = 0; j < columns.length; j++) {
                  Object old_val = row_data.get(columns[j].getDataName());
                  Object new_val = null;

                  if (columns[j].getIsAutoGenerate() && columns[j].getKeyCol()) {
                    new_val = columns[j].getDataDefault();
                  } else if (columns[j].getKeyCol() && 
                             (columns[j].getValType() == 11 ||
                              columns[j].getValType() == 31)) {
                    new_val = String.valueOf(old_val) + copylabel;
                  }

                  if (new_val != null) {
                    row_data.put(columns[j].getDataName(), new_val);
                  }
                }
                row = getNewRow();
                add_row = row;
                cloned_rows.put(row_id, row);
              }
              break;

              default:
              row = null;
            }
          }

          try {
            if (row == null || row.importData(row_data)) {
              i.remove();
            }
          } catch (Exception e) {
            // A failing row import is reported through the session and its entry dropped, so one
            // bad row does not stop the others.
            loginSession.getExceptionMessage(e);
            i.remove();
          }

          // Marks the ID so that later passes do not clone the same row a second time.
          processed_rows.add(row_id);
        } else {
          i.remove();
        }
      }

      if (getIsModified()) {
        // The data still pending for each clone is re-keyed from the original ID to the clone's
        // new ID, so that later passes update the clone and not the original.
        save();
        // if there are cloned rows reset the data map with the new IDs
        for (Iterator i = cloned_rows.entrySet().iterator(); i.hasNext(); ) {
          Map.Entry me = (Map.Entry)i.next();
          String old_row_id = (String)me.getKey();
          ConfigRowBean new_row = (ConfigRowBean)me.getValue();

          Map old_row_data = (Map)data.remove(old_row_id);
          if (old_row_data != null) {
            data.put(new_row.getId(), old_row_data);
            processed_rows.add(new_row.getId());
          }
        }

        if (add_row != null) {
          // Records the last row added in this call so that callers can find the imported row.
          this.importedRowId = add_row.getId();
        }
      }
    }

  }


  /**
   * Return a unique ID for a column and within a table (does not include other
   * parent rows).
   *
   * @param colname Column name to check for uniqueness.
   * @param curval Current value; its prefix and trailing number seed the search.
   */
  public String getUniqueColumnId(String colname, Object curval) {
    Object[] keypair = new Object[2];
    // The current value seeds both the prefix and the starting number, and max is at least 1.
    splitInto(String.valueOf(curval), keypair);

    // find the largest row ID in the table
    String prefix = (String)keypair[0];
    Long max_obj = (Long)keypair[1];
    long max = Math.max(max_obj.longValue(), 1);
    boolean prefix_provided = !LoginSessionBean.isBlank(prefix);
    for (Iterator i = getRows().getFullList().iterator(); i.hasNext(); ) {
      ConfigRowBean r = (ConfigRowBean)i.next();
      String cel = (String)r.get(colname);
      if (cel == null) {
        cel = "";
      }

      splitInto(cel, keypair);
      String p2 = (String)keypair[0];
      Long num = (Long)keypair[1];

      // We'll keep the first prefix we discover unless we're given
      // one.
      if (LoginSessionBean.isBlank(prefix) ||
          (!prefix_provided || p2.equals(prefix)) && num > max)
      {
        prefix = (LoginSessionBean.isBlank(p2) ? (LoginSessionBean.isBlank(prefix) ? "" : prefix) : p2);
      }

      if (prefix.equals(p2)) {
        // Rows sharing the chosen prefix push max past their own number, so the result differs
        // from every such cell.
        max = Math.max(max, num + 1);
      }
    }

    String retval = (prefix == null ? "" : prefix) + String.valueOf(max);

    return retval;
  }


  /**
   * Copy fields, except for session, from another ManagedObjectBean
   */
  protected void copyFrom(ManagedObjectBean mo) {
    // Arrays and the row list are shared with the source, not duplicated. The columns are rebound
    // to this table, and setSession makes this table the owner of the rows.
    super.copyFrom(mo);
    
    if (mo instanceof ConfigTableBean) {
      ConfigTableBean ct = (ConfigTableBean)mo;
      this.minRows = ct.minRows;
      this.maxRows = ct.maxRows;
      this.defaultSelectAll = ct.defaultSelectAll;
      this.columns = ct.columns;
      this.ownerIds = ct.ownerIds;
      this.ownerTypes = ct.ownerTypes;
      this.ownerLocations = ct.ownerLocations;
      this.parentRows = ct.parentRows;
      this.originalSize = ct.originalSize;
      this.deletedRows = ct.deletedRows;
      // Cached subtables belong to the previous content, so they are dropped.
      this.cachedSubtables = null;

      this.rows = ct.rows;
      this.rowsInit = true;
      this.deleteRequiresConfirmation = ct.deleteRequiresConfirmation;
      
      for (int i = 0; i < this.columns.length; i++) {
        this.columns[i].setConfigTable(this);
      }
  
      setSession(this.loginSession);
    }
  }
  
  
  public void clear() {
    if (this.rows != null) {
      this.rows.setList(new ArrayList());
    }
    this.selectedIds = new HashSet();
    this.cachedSubtables = null;
    this.cachedParentRows  = null;
    this.inBatchMode = false;
  }
  
  public ManagedObjectBean doCommand(String command, ServletRequest request)
    throws Exception
  {
    ManagedObjectBean retval = this;
    
    if ("set".equals(command)) {
      // Each row_id names an existing row or, when unknown, gets a new one. Every rownames[j] is
      // set to rowdata[j], or to "" when the data array is shorter. The touched rows become the
      // selection.
      Set rowids = new HashSet();
      String[] row_ids = getStrings(request, "row_id", true, EMPTY_STRING_ARR);
      String[] row_names = getStrings(request, "rownames", false, EMPTY_STRING_ARR);
      String[] row_data = getStrings(request, "rowdata", false, EMPTY_STRING_ARR);
  
      for (int i = 0; i < row_ids.length; i++) {
        String row_id = row_ids[i];
        int idx = indexOf(row_id);
        ConfigRowBean row = idx >= 0 ? getRow(idx) : getNewRow();
        for (int j = 0; j < row_names.length; j++) {
          String row_name = row_names[j];
          String row_val = (j < row_data.length ? row_data[j] : "");
          row.put(row_name, row_val);
          rowids.add(row.getId());
        }
      }
      selectedIds = rowids;
    } else if ("delete".equals(command)) {
      // Each listed row found in the table is removed; stored rows wait for save() in the deletion
      // queue.
      String[] row_ids = getStrings(request, "row_id", true, EMPTY_STRING_ARR);
      
      for (int i = 0; i < row_ids.length; i++) {
        String row_id = row_ids[i];
        ConfigRowBean row = getRow(row_id);
        if (row != null) {
          remove(row);
        }
      }
    } else if ("copy".equals(command)) {
      String[] row_ids = getStrings(request, "row_id", true, EMPTY_STRING_ARR);
      Map copy_data = exportData(row_ids);
      // The exported rows travel in the session together with this table's unique key, which later
      // paste and isPasteDifferentTable calls read back.
      copy_data.put(KEY_ATTR_NAME, getUniqueKey());
      loginSession.setSessionObject("config_table_paste_data", copy_data);
    } else if ("paste".equals(command)) {
      Map copy_data = (Map)loginSession.getSessionObject("config_table_paste_data");
      String key = (String)copy_data.get(KEY_ATTR_NAME);
  
      // Pasting into the same table that allows adding uses policy 2 and clones the rows.
      // Otherwise policy 1 overwrites rows with matching IDs. A reload follows either way.
      boolean overwrite = !getCanAdd() || key == null || !key.equals(getUniqueKey());
      importData(copy_data, overwrite ? 1 : 2);
    
      reload();
      
    } else if ("batch_start".equals(command)) {
      // Batch mode is opened in the control first; commit and abort both close it, and both reload
      // the table before clearing the local flag.
      getSession().getConfigTableControl().startBatchConfiguration();
      this.inBatchMode = true;
    } else if ("batch_commit".equals(command)) {
      getSession().getConfigTableControl().endBatchConfiguration(true);
      reload();
      this.inBatchMode = false;
    } else if ("batch_abort".equals(command)) {
      getSession().getConfigTableControl().endBatchConfiguration(false);
      reload();
      this.inBatchMode = false;
    } else {
      retval = super.doCommand(command, request);
    }
  
    return retval;
  }


  /**
   * Get a special string for the preference key for views
   * associated with this location to be uniquely identified.
   */
  public String getMenuLocation(String package_id) {
    int dtype = getOwnerType();
    String menu_loc;
    // The menu location depends on the owner's generic type, and unlisted types get "".
    switch (ManagedObjectBean.getGenericTypeStatic(dtype)) {
      case 2:
        menu_loc = "/custom/table_anm_" + this.id;
      break;

      case 9:
      case 11:
        String package_specific;
        if (package_id != null && package_id.length() > 0) {
          package_specific = package_id;
          // Keeps the package ID up to its second underscore: "a_b_c" becomes "a_b", while "a_b"
          // and "ab" stay whole.
          int pos = package_id.indexOf('_');
          pos = package_id.indexOf('_', pos + 1);
          if (pos > 0) {
            package_specific = package_id.substring(0, pos);
          }
        } else {
          package_specific = "vc";
        }
        menu_loc = "/custom/table_" + package_specific + "_" + getOwnerLocation() + "_" + this.id;
      break;

      case 12:
        menu_loc = "/custom/table_vss_" + this.id;
      break;

      case 25:
        menu_loc = "/custom/table_cdata_" + this.id;
      break;

      case 43:
        menu_loc = "/custom/table_cpool_" + this.id;
      break;

      default:
        menu_loc = "";
    }

    return menu_loc;
  }


  public void reset() {
    // Returns the table to an empty, ownerless state with both row limits -1.
    super.clear();

    this.ownerTypes = new int[] { 0 };
    this.ownerIds = new String[] { "" };
    this.ownerLocations = new String[] { "" };
    this.id = "";
    this.ids = null;
    this.parentRows = new String[1][0];
    this.name = "";
    this.columns = new ConfigItemBean[0];
    this.maxRows = -1;
    this.minRows = -1;
    this.newRowCounter = 0;
    this.originalSize = 0;
    this.deletedRows = null;
    this.cachedSubtables = null;
    this.defaultSelectAll = false;

    setData(new ConfigRowBean[0]);
    
    // Set after setData, which marks the rows as initialized, so that the next getRows() reloads
    // from the server.
    this.rowsInit = false;
  }


  public Object clone()
    throws CloneNotSupportedException
  {
    ConfigTableBean retval = (ConfigTableBean)super.clone();
    // The column array is a new array holding the same column objects. Rows and deleted rows
    // remain shared with this table, and the clone has no session until setSession is called.
    retval.columns = this.columns.clone();
    retval.rows = this.rows;
    retval.deletedRows = this.deletedRows;
    retval.loginSession = null;

    return retval;
  }


  /***** STATIC METHODS *****/

  public static void syncConfiguration(LoginSessionBean session, int[] object_types, String[] object_ids, List sync_commands)
    throws Exception
  {
    session.getControl().setLastUpdateMessage(session.formatMessage("config_diff.syncing_updatemsg", new String[] {""}));
    session.getControl().setLastUpdatePercent(0);
    // After sorting, commands with an empty row ID come first, and the rest follow in string
    // order.
    Collections.sort(sync_commands, new SyncComparator());

    String last_table_key = null;
    ConfigTableBean[] tables = new ConfigTableBean[object_ids.length];
    for (ListIterator i = sync_commands.listIterator(); i.hasNext(); ) {
      String sync_op = (String)i.next();

      List ops = LoginSessionBean.parseList(sync_op, SYNC_SEPARATOR);
      List locations = LoginSessionBean.parseList((String)ops.get(0), SUB_SYNC_SEPARATOR);
      List table_ids = LoginSessionBean.parseList((String)ops.get(1), SUB_SYNC_SEPARATOR);
      String[][] parents = parseFullParentRowIdsFormatted((String)ops.get(2));
      String row_id = (String)ops.get(3);
      String col_id = (String)ops.get(4);
      int obj_idx = Integer.parseInt(ops.get(5).toString());

      // nextIndex() after next() counts the commands processed so far, so the third of four
      // reports 75 percent.
      session.getControl().setLastUpdatePercent((i.nextIndex() * 100.0) / sync_commands.size());
      String key = locations + ";" + table_ids + ";" + parents;
      // When the key differs from the previous command's key, the progress message names the
      // previous tables, their pending changes are stored, and the tables are fetched again.
      if (!key.equals(last_table_key)) {
        if (last_table_key != null) {
          String table_name = null;
          for (int j = 0; j < tables.length; j++) {
            if (tables[j] != null) {
              String tn = tables[j].getNameDisplayable();
              if (table_name == null) {
                table_name = tn;
              } else if (table_name.indexOf(tn) < 0) {
                table_name += ", " + tn;
              }
            }
          }
          if (table_name != null) {
            session.getControl().setLastUpdateMessage(session.formatMessage("config_diff.syncing_updatemsg", new String[] {table_name}));
          }
        }

        for (int j = 0; j < tables.length; j++) {
          if (tables[j] != null && tables[j].getIsModified()) {
            session.getConfigTableControl().update(tables[j]);
          }

          // With fewer locations or table IDs than objects, the first entry is used for the
          // remaining objects.
          String location = (String)(locations.size() > j ? locations.get(j) : locations.get(0));
          String table_id = (String)(table_ids.size() > j ? table_ids.get(j) : table_ids.get(0));

          String[] parent;
          // No parent set means a top-level table, and a single set applies to every object;
          // otherwise object j uses set j.
          if (parents.length == 0) {
            parent = EMPTY_STRING_ARR;
          } else if (parents.length == 1) {
            parent = parents[0];
          } else {
            parent = parents[j];
          }

          tables[j] = session.getConfigTableControl().getConfigTable(object_ids[j], object_types[j], location, table_id, parent);
          tables[j].setSession(session);
        }
        last_table_key = key;
      }


      // The table at obj_idx is the source. With an empty column ID, the whole row is copied into
      // each other table, created there if needed, or deleted there when the source lacks it. With
      // a column ID, only that cell is copied, with null sent as "".
      ConfigRowBean prime_row = tables[obj_idx].getRow(row_id);
      for (int j = 0; j < tables.length; j++) {
        if (j != obj_idx) {
          ConfigRowBean dup_row = tables[j].getRow(row_id);
          if (prime_row != null && col_id.length() == 0) {
            if (dup_row == null) {
              dup_row = tables[j].getNewRow();
            }

            dup_row.putAll(prime_row);
          }

          if (prime_row == null && col_id.length() == 0 && dup_row != null) {
            dup_row.delete();
          }

          if (prime_row != null && col_id.length() > 0 && dup_row != null) {
            Object newval = prime_row.get(col_id);
            dup_row.put(col_id, newval == null ? "" : newval);
          }
        }
      }

      // Changes are stored after every command, so each command's effects reach the control before
      // the next one runs.
      for (int j = 0; j < tables.length; j++) {
        if (tables[j] != null && tables[j].getIsModified()) {
          session.getConfigTableControl().update(tables[j]);
        }
      }

    }

    // Clears the progress message once all commands are done.
    session.getControl().setLastUpdateMessage(null);
  }


  /**
   * Fix references for new rows.
   */
  protected ConfigRowBean fixForInsert(Object o) {
    if (!(o instanceof ConfigRowBean)) {
      throw new IllegalArgumentException("Only ConfigRowBean objects can be added or removed");
    }
    ConfigRowBean r = (ConfigRowBean)o;

    if (r.getIsNew()) {
      // The counter is incremented before use, so the first new row is "!1".
      String new_id = "!" + (++newRowCounter);
      r.setId(new_id);
    }

    return r;
  }


  public static final void splitInto(String val, Object[] pair) {
    String prefix = val;
    long num = 0;

    if (val != null) {
      int pos = 0;
      // Scans from the end for the last non-digit: "eth12" gives ("eth", 12), "abc" gives ("abc",
      // 0) and "42" gives ("", 42). Null gives a null prefix and 0, and a digit run too long for a
      // long keeps the whole string as the prefix with 0.
      for (int i = val.length(); i > 0 && pos == 0; i--) {
        char ch = val.charAt(i - 1);
        if (!Character.isDigit(ch)) {
          pos = i;
        }
      }

      if (pos < val.length()) {
        try {
          num = Long.parseLong(val.substring(pos));
          prefix = val.substring(0, pos);
        } catch (NumberFormatException ignore) {
        }
      }
    }

    pair[0] = prefix;
    pair[1] = new Long(num);
  }

  /**
   * Sorting rules: commands without a row ID come first, then all
   * commands in string order.
   */
  static class SyncComparator
    implements Comparator
  {
    public int compare(Object o1, Object o2) {
      String op1 = (String)o1;
      String op2 = (String)o2;

      List ops1 = LoginSessionBean.parseList(op1, SYNC_SEPARATOR);
      List ops2 = LoginSessionBean.parseList(op2, SYNC_SEPARATOR);

      // Field 3 of a sync command is its row ID; an empty row ID sorts before a non-empty one, and
      // ties fall back to whole-string order.
      String row_id1 = (String)ops1.get(3);
      String row_id2 = (String)ops2.get(3);

      int retval;
      if (row_id1.length() == 0 && row_id2.length() > 0) {
        retval = -1;
      } else if (row_id1.length() > 0 && row_id2.length() == 0) {
        retval = 1;
      } else {
        retval = op1.compareTo(op2);
      }

      return retval;
    }
  }

}
