/*
 * Describes one configurable column of a configuration table: its names, value type, default,
 * flags, allowed values and the object and device scopes in which it applies. An item is usually
 * attached to a ConfigTableBean, which supplies its owner id, type and location when its own are
 * unset, and its login session for resource lookups. Labels, help text and enumerated value names
 * are looked up through getConfigItemResource, which tries table-specific resource keys before
 * generic ones; if none is found, the raw values are used. Foreign-key items load rows from other
 * tables through the session's table control and cache the results until clearCache is called, so
 * setConfigTable or setLoginSession must come before those lookups.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Equality and hash code depend only on dataName, so two items for the same column compare equal
 * even when their other settings differ.
 */
public class ConfigItemBean implements Serializable, Cloneable {
    private static final long serialVersionUID = 3257562893443872560L;
    public static final String _id = "$Header$";

    /**
     * Start of every resource key built by getConfigItemResource, before the optional configKey
     * segment.
     */
    public static final String MESSAGE_PREFIX = "config.";

    /**
     * Value-type codes stored in valType; getMaxLength, getReadOnly, getDataDefault and the syntax
     * methods branch on them.
     */
    public static final int SIMPLE_TYPE = 0;

    public static final int INT_RANGE_TYPE = 1;

    public static final int ENUM_TYPE = 2;

    public static final int IPADDR_TYPE = 3;

    public static final int IPADDR_RANGE_TYPE = 4;

    public static final int CIDR_TYPE = 5;

    public static final int DATE_TYPE = 6;

    public static final int TIME_TYPE = 7;

    public static final int DATE_TIME_TYPE = 8;

    public static final int INT_TYPE = 9;

    public static final int SIMPLE_RANGE_TYPE = 10;

    public static final int ID_TYPE = 11;

    public static final int MACADDR_TYPE = 12;

    public static final int HEX_TYPE = 13;

    public static final int IPADDR_LIST_TYPE = 14;

    public static final int SUBTABLE_TYPE = 15;

    public static final int NOTEPAD_TYPE = 16;

    public static final int BOOLEAN_TYPE = 17;

    public static final int IPNETMASK_TYPE = 18;

    public static final int FINITE_STRING_TYPE = 19;

    public static final int FOREIGN_KEY_TYPE = 20;

    public static final int PASSWORD_TYPE = 21;

    public static final int BITSET_TYPE = 22;

    public static final int ENUMPLUS_TYPE = 23;

    public static final int BITSET_LIST_TYPE = 24;
    
    public static final int ENUM_LIST_TYPE = 25;

    public static final int SEQUENCE_TYPE = 26;

    public static final int DISPNAME_TYPE = 27;

    public static final int DATE_RANGE_TYPE = 28;
    
    public static final int ADDRESS_FOREIGN_KEY_TYPE = 29;        
    
    public static final int IO_PORT_TYPE = 30;    
    
    public static final int KEYINDEX_TYPE = 31;  
    
    public static final int FLOATRANGE_TYPE = 32;
    
    public static final int STATVALUE_TYPE = 33;    

    /**
     * Class name that dataType holds when the value is a list; getIsVector compares against it,
     * and getForeignKeysContain then casts the value to a List of ids.
     */
    public static final String VECTOR_DATATYPE = Vector.class.getName();

    /**
     * Shared zero-length array, used as the toArray type pattern and as the empty result of
     * getDataSyntaxeDisabledFields.
     */
    private static String[] EMPTY_STRING = new String[0];

    /**
     * Bit indices into the lifescope BitSet, tested in getIsLifescope; when bit LIFESCOPE_NONE is
     * set, the item is out of scope for every object.
     */
    public static final int LIFESCOPE_NONE = 0;

    public static final int LIFESCOPE_TEMPLATE = 1;

    public static final int LIFESCOPE_ALL_VR = 2;

    public static final int LIFESCOPE_VR_CREATED = 3;

    public static final int LIFESCOPE_VR_CONFIGURED = 4;

    public static final int LIFESCOPE_VR_L2 = 5;

    public static final int LIFESCOPE_VR_L3 = 6;

    public static final int LIFESCOPE_ACE1 = 7;

    public static final int LIFESCOPE_ACE2 = 8;
    
    public static final int LIFESCOPE_SCIMITAR = 9;	

    /**
     * Values meant for the configscope BitSet, which this class only stores and returns.
     */
    public static final int CONFIGSCOPE_MGMT = 0;

    public static final int CONFIGSCOPE_DEVICE = 1;

    private String dispName = "";

    private String dataName = "";

    private String modelDataName = "";

    /**
     * Null after the no-argument constructor; getDataDefault may return a generated value instead
     * of this one.
     */
    private String dataDefault;
    
    private String dataType = "";

    private String description = "";

    private String configKey = "";

    private boolean readOnly = false;

    private boolean advance = false;

    private boolean uiVisible = false;

    /**
     * Null means no scope restriction, and an empty set also leaves the item in scope for every
     * object type.
     */
    private BitSet lifescope = null;

    private BitSet configscope = null;

    private boolean keyCol = false;

    private boolean autogen = false;

    private boolean required = false;

    private boolean writeOnce = false;
    
    private int valType = SIMPLE_TYPE;

    private String refAttribute = null;
    
    private String showWhen = null;
    
    private boolean dynamic = false;

    private transient Comparator comparator = null;

    /**
     * Allowed values in order; dataSyntaxDisabledFields and dataSyntaxesDisplayable are parallel
     * arrays read with the same index.
     */
    private String[] dataSyntaxes = null;

    private String[][] dataSyntaxDisabledFields = null;
    
    /**
     * Set on the first call to getDataSyntaxesDisplayable so the labels are built once; clearCache
     * does not reset it.
     */
    private boolean initedSynxtaxDesc = false;
    
    private boolean sortDataSyntaxes = false;
    
    private String validationSyntax = null;

    private String[] foreignKeyTableIds = null;

    /**
     * Row id mapped to the foreign table spec it came from, built lazily by getForeignKeyMap and
     * kept unmodifiable.
     */
    private Map<String,String> foreignKeyTables = null;
    
    private Map<String,String> foreignKeyTableNames = null;
    
    private String ownerId;
        
    private int ownerType;
    
    private String ownerLocation;
    
    /**
     * Transient fields are not serialized, so after deserialization these caches are rebuilt on
     * demand.
     */
    private transient Map foreignKeyTableRowNames = null;
    
    /**
     * Parent table, also transient; a deserialized item must be given its table again before owner
     * fallbacks, resource lookups or foreign-key loading can work.
     */
    private transient ConfigTableBean configTable_ = null;
    
    private transient String[] cachedDataSyntaxes = null;
    
    private transient LoginSessionBean loginSession = null;
    
    private transient String[] dataSyntaxesDisplayable = null;

    /**
     * Starts with an empty lifescope, which getIsLifescope treats as in scope for every object
     * type.
     */
    public ConfigItemBean() {
        lifescope = new BitSet();
    }

    /**
     * Stores the arrays and BitSet as given, without copying them, and leaves modelDataName empty
     * so getModelDataName returns the data name.
     */
    public ConfigItemBean(String _displayName, String _id, String _type, String _description, String _defaultVal, Comparator _comparator, boolean _is_readonly, boolean _is_advance, boolean _required, boolean _uiVisible, BitSet _lifescope, boolean _is_key_column, boolean _autogen, int _valType, String[] _dataSyntaxes, String _validationSyntax, String[] _foreignKeyTable,
            String _refAttribute, String _showWhen) {
        dispName = _displayName;
        dataName = _id;
        dataType = _type;
        description = _description;
        dataDefault = _defaultVal;
        comparator = _comparator;
        readOnly = _is_readonly;
        advance = _is_advance;
        required = _required;
        uiVisible = _uiVisible;
        lifescope = _lifescope;
        keyCol = _is_key_column;
        autogen = _autogen;
        valType = _valType;
        dataSyntaxes = _dataSyntaxes;
        validationSyntax = _validationSyntax;
        foreignKeyTableIds = _foreignKeyTable;
        refAttribute = _refAttribute;
        showWhen = _showWhen;
    }

    public void setConfigTable(ConfigTableBean config_table) {
        configTable_ = config_table;
    }
    
    public void setLoginSession(LoginSessionBean loginSession) {
        this.loginSession = loginSession;
    }
    
    public void setDataSyntaxesDisplayable(List<String> vals) {
        setDataSyntaxesDisplayable(vals.toArray(new String[vals.size()]));
    }
    
    public void setDataSyntaxesDisplayable(String[] vals) {
        dataSyntaxesDisplayable = vals;
    }    
    
    public ConfigTableBean getConfigTable() {
        return configTable_;
    }
            
    /**
     * Falls back to the table's owner id only while this item's own id is null, so setting it here
     * overrides the table.
     */
    public String getOwnerId() {
        String retval = ownerId;
        if (retval == null && configTable_ != null) {
            retval = configTable_.getOwnerId();
        }
        return retval;
    }
    
    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
    
    public String getOwnerLocation() {
        String retval = ownerLocation;
        if (retval == null && configTable_ != null) {
            retval = configTable_.getOwnerLocation();
        }
        return retval;
    }

    public void setOwnerLocation(String ownerLocation) {
        this.ownerLocation = ownerLocation;
    }

    /**
     * Zero counts as unset, so an owner type of 0 cannot be set on the item while it belongs to a
     * table with a different owner type.
     */
    public int getOwnerType() {
        int retval = ownerType;
        if (retval == 0 && configTable_ != null) {
            retval = configTable_.getOwnerType();
        }
        return retval;
    }
    
    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }
    
    public String getDispName() {
        return dispName;
    }

    /**
     * Order of choice: the ".label" resource, then dispName, then dataName when dispName is null
     * or empty.
     */
    public String getDispNameDisplayable() {
        String retval = (String)getConfigItemResource(".label");
        if (retval == null) {
            retval = getDispName();
            if (retval == null || retval.length() == 0) {
                retval = getDataName();
            }
        }
        return retval;
    }
    
    public String getDataName() {
        return dataName;
    }

    /**
     * The model name defaults to dataName when it is blank; isModelColumn searches sibling columns
     * by this value.
     */
    public String getModelDataName() {
        return Util.isBlank(modelDataName)?dataName:modelDataName;
    }
    
    public void setModelDataName(String modelDataName) {
        this.modelDataName = modelDataName;
    }
    
    public Comparator getComparator() {
        return comparator;
    }

    public String getDataDefault() {
        String retval = dataDefault;
        if (autogen && configTable_ != null && dataType.equals(String.class.getName())) {
            String orig = "";
            // The stored default is used as the seed for the generated id only when the table has
            // no rows; otherwise an empty seed is passed.
            if (!LoginSessionBean.isBlank(dataDefault) && (configTable_ == null || configTable_.getRows().getFullSize() == 0)) {
                orig = dataDefault;
            }
            retval = configTable_.getUniqueColumnId(dataName,orig);
        }
        // A required boolean item with no default gets "false", so the field never starts empty.
        if (LoginSessionBean.isBlank(retval) && valType == BOOLEAN_TYPE && getIsRequired()) {
            retval = "false";
        }
        return retval;
    }

    public String getDataType() {
        return dataType;
    }

    public boolean getIsVector() {
        return VECTOR_DATATYPE.equals(dataType);
    }
    
    public String getDescription() {
        return description;
    }
    
    public String getDescriptionDisplayable() {
        String retval = (String)getConfigItemResource(".helplabel");
        if (retval == null) {
            retval = getDescription();
        }
        return retval;
    }

    /**
     * Sub-table items are always read-only, whatever the readOnly flag holds.
     */
    public boolean getReadOnly() {
        return readOnly || valType == SUBTABLE_TYPE;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean getAdvance() {
        return advance;
    }

    public boolean getIsRequired() {
        return required;
    }

    public BitSet getConfigscope() {
        return configscope;
    }
    
    public void setConfigscope(BitSet configscope) {
        this.configscope = configscope;
    }
    
    public boolean isWriteOnce() {
        return writeOnce;
    }

    public void setWriteOnce(boolean writeOnce) {
        this.writeOnce = writeOnce;
    }

    public boolean getKeyCol() {
        return keyCol;
    }

    public boolean getIsAutoGenerate() {
        return autogen;
    }

    public boolean getUiVisible() {
        return uiVisible;
    }

    public void setUiVisible(boolean uiVisible) {
        this.uiVisible = uiVisible;
    }

    /**
     * Delegates to the static test, using this item's scope bits and the session resolved from the
     * table.
     */
    public boolean getIsLifescope(int object_type, String object_id) throws Exception {
        return getIsLifescope(lifescope, getSession(), object_type, object_id);
    }

    public boolean getIsThisLifescope() throws Exception {
        return getIsLifescope(getOwnerType(),getOwnerId());
    }

    public int getValType() {
        return valType;
    }

    public void setValType(int valType) {
        this.valType = valType;
    }
    
    /**
     * Visible only if uiVisible is set, the advanced flag is allowed, and the owner is in scope;
     * any exception from the scope test hides the item.
     */
    public boolean getIsThisVisible(boolean advance_ok) {
        boolean display = false;
        try {
            display = uiVisible && (advance_ok || !advance) && getIsThisLifescope();
        }
        catch (Exception ignore) {}
        return display;
    }
    
    /**
     * Results are cached. An item with no syntaxes caches and returns an empty array.
     */
    public String[] getDataSyntaxes() throws Exception {
        String[] retval = cachedDataSyntaxes;
        if (retval == null) {
            retval = dataSyntaxes;
            // A foreign-key item without explicit syntaxes uses the row ids of its foreign tables
            // as its allowed values, in HashMap key order.
            if (valType == FOREIGN_KEY_TYPE  && retval == null) {
                Map<String,String> m = getForeignKeyMap();
                retval = m.keySet().toArray(EMPTY_STRING);
            }
            retval = cachedDataSyntaxes = retval == null ? new String[0] : retval;
        }
        return retval;
    }

    /**
     * Takes effect only while no syntaxes are stored, so the first non-null array wins; it also
     * clears the cached copy so getDataSyntaxes rebuilds it.
     */
    public void setDataSyntaxes(String[] dataSyntaxes) {
        if (this.dataSyntaxes == null) {
            this.dataSyntaxes = dataSyntaxes;
            cachedDataSyntaxes = null;
        }
    }
    
    /**
     * Returns labels parallel to getDataSyntaxes; they are built on the first call only, and later
     * calls return the stored array or, if none was built, the raw syntaxes.
     */
    public String[] getDataSyntaxesDisplayable() throws Exception {
        String[] retval = dataSyntaxesDisplayable; 
        String[] dsarr = getDataSyntaxes();
        if (!initedSynxtaxDesc) {
            initedSynxtaxDesc = true;
            // For the parent-table pseudo-column, each value is a parent row id, and the table
            // turns it into a display name.
            if (getDataName().equals("!parenttable!")) {
                String[] row = new String[1];
                retval = new String[dsarr.length];
                for (int i=0;i<retval.length;i++) {
                    row[0] = dsarr[i];
                    retval[i] = configTable_.getParentRowIdsDisplayable(row);
                }
            }
            else {                
                // An ".enumlist" resource supplies all labels at once, as a List or a single
                // value.
                Object val = getConfigItemResource(".enumlist");
                if (val != null) {
                    if (val instanceof List) {
                        List items = (List)val;
                        retval = (String[]) items.toArray(new String[items.size()]);
                    }
                    else {
                        retval = new String[]{val.toString()};
                    }
                    // A label list shorter than the value list is discarded, so the raw-value
                    // fallback below takes over.
                    if (retval.length < dsarr.length) {
                        retval = null;
                    }
                }
                else {
                    // Otherwise labels come one by one from ".<value>.label" resources; the array
                    // is created at the first label found and the gaps stay null.
                    boolean foundone = false;
                    for (int i=0;i<dsarr.length;i++) {
                        String val2 = (String)getConfigItemResource("."+dsarr[i]+".label");
                        if (!LoginSessionBean.isBlank(val2)) {
                            if (!foundone) {
                                retval = new String[dsarr.length];
                                foundone = true;
                            }
                            retval[i] = val2.toString();
                        }
                    }
                }
            }
            // Fill missing labels from the raw values, capitalising lower-case ones
            for (int i=0;i<dsarr.length;i++) {
                String ds = dsarr[i];
                if (ds != null && ds.length() > 0 && Character.isLowerCase(ds.charAt(0))) {
                    // Example: values {"TCP","udp"} with no resources: at i=0 nothing is
                    // allocated, at i=1 the array is created, "TCP" is copied in, and "udp"
                    // becomes "Udp", giving {"TCP","Udp"}.
                    if (retval == null) {
                        retval = new String[dsarr.length];
                        System.arraycopy(dsarr,0,retval,0,i);
                    }
                    if (retval[i] == null) {
                        ds = Character.toUpperCase(ds.charAt(0))+ds.substring(1);
                    }
                }
                if (retval != null && retval[i] == null) {
                    retval[i] = ds;
                }
            }
            // If no value needed a label or capitalising, nothing is stored and the raw syntaxes
            // are returned.
            if (retval != null) {
                dataSyntaxesDisplayable = retval;
            }
        }
        if (retval == null) {
            retval = getDataSyntaxes();
        }
        return retval;
    }
      
    /**
     * Finds dataname among the raw values and returns the label at the same index, or null when it
     * is absent.
     */
    public String getDataSyntaxDisplayable(String dataname) throws Exception {
        String retval = null;
        String[] ids = getDataSyntaxes();
        String[] names = getDataSyntaxesDisplayable();
        for (int i=0;i < names.length && i < ids.length && retval == null;i++) {
            if (ids[i].equals(dataname)) {
                retval = names[i];
            }
        }
        return retval;
    }
        
    /**
     * Looks up the fields disabled when dataname is selected, by its index in the values; returns
     * an empty array when the value or its entry is missing.
     */
    public String[] getDataSyntaxeDisabledFields(String dataname) throws Exception {
        String[] retval = null;        
        int idx = LoginSessionBean.arrayIndexOf(getDataSyntaxes(), dataname);
        if (idx >= 0 && dataSyntaxDisabledFields != null && idx < dataSyntaxDisabledFields.length) {
            retval = dataSyntaxDisabledFields[idx];
        }        
        if (retval == null) {
            retval = EMPTY_STRING;
        }
        return retval;
    }
    
    public boolean getHasDataSyntaxDisabledFields() {
        return !LoginSessionBean.arrayIsEmpty(dataSyntaxDisabledFields);
    }
    
    public void setDataSyntaxeDisabledFields(String[][] dataSyntaxeDisabledFields) {
        dataSyntaxDisabledFields = dataSyntaxeDisabledFields;
    }
    
    public boolean isSortDataSyntaxes() {
        return sortDataSyntaxes;
    }

    public void setSortDataSyntaxes(boolean sortDataSyntaxes) {
        this.sortDataSyntaxes = sortDataSyntaxes;
    }
    
    
    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }
    
    /**
     * True when another column names this column's data name as its model name; a column with the
     * same data name is not counted.
     */
    public boolean isModelColumn() {
        boolean retval = false;
        ConfigItemBean[] allcols = configTable_ == null ? null : configTable_.getColumns();
        if (allcols != null) {
            for (ConfigItemBean col : allcols) {
                // Columns with an equal dataName are treated as this column and do not count.
                if (!col.getDataName().equals(getDataName()) && col.getModelDataName().equals(getDataName())) {
                    retval = true;
                    break;
                }
            }
        }
        return retval;
    }
    
    /**
     * Returns name and numeric-value pairs for bitset items, or null for other types or when no
     * syntaxes are stored.
     */
    public Object[] getBitSyntaxes() throws Exception {
        List<Object[]> retval = null;
        if ((valType == BITSET_TYPE || valType == BITSET_LIST_TYPE)
            && dataSyntaxes != null) {
            List lst=null;
            Object val = getConfigItemResource(".enumlist");
            if (val instanceof List) {
                lst = (List)val;
            }
            String[] dsarr = getDataSyntaxes();
            retval = new ArrayList<Object[]>(dsarr.length);
            // Entries have the form name=binaryvalue
            for (int i=0;i<dsarr.length;i++) {
                String item = dsarr[i];
                int pos = item.indexOf("=");
                if (pos > 0) {
                    String key = item.substring(0,pos);
                    String num = item.substring(pos+1);
                    // Example: "read=101" gives key "read" and value 5; entries with no '=' or
                    // with an empty name are skipped, and a non-binary value throws
                    // NumberFormatException.
                    long longval = Long.parseLong(num,2);
                    // An ".enumlist" resource replaces the name at the same index of the raw
                    // values, not of the result list.
                    if (lst != null && lst.size() > i) {
                        key = (String)lst.get(i);
                    }
                    retval.add(new Object[]{key,new Long(longval)});
                }
            }
        }
        Object[] retarr = retval == null ? null : retval.toArray();
        return retarr;
    }
    
    
    public String[] getForeignKeyTableIds() {
        return foreignKeyTableIds;
    }
    
    /**
     * A spec of the form "loc/tid" names the location explicitly, as in "a/b"; a bare "b" uses
     * this item's owner location.
     */
    public ConfigTableBean getForeignKeyTable(String fkey) throws Exception {
        int pos = fkey.indexOf("/");
        String loc = pos < 0 ? getOwnerLocation() : fkey.substring(0,pos);
        String tid = pos < 0 ? fkey : fkey.substring(pos+1);
        ConfigTableBean ct = getSession().getConfigTableControl().getConfigTable(getOwnerId(),getOwnerType(),loc,tid,null);
        ct.setSession(getSession());
        return ct;
    }
    
    /**
     * Built once and then returned from the cache: it loads every row of each foreign table and
     * records three maps at the same time.
     */
    synchronized public Map<String,String> getForeignKeyMap() throws Exception {
        Map<String,String> retval = foreignKeyTables;
        Map<String,String> namemap = new HashMap<String,String>();
        // Nothing is loaded when there are no foreign table ids; the cached map, possibly null, is
        // returned.
        if (foreignKeyTableIds != null && retval == null) {
            String[] lookuplist = dataSyntaxes == null ?
                    null : dataSyntaxes;
            retval = new HashMap<String,String>();
            Map<String,String> fkmnames = new HashMap<String,String>();
            for (int i=0;i<foreignKeyTableIds.length;i++) {
                String table_id = foreignKeyTableIds[i];
                ConfigTableBean ct = getForeignKeyTable(table_id);
                namemap.put(ct.getId(),ct.getNameDisplayable());
                for (Iterator j=ct.getRows().getFullList().iterator();j.hasNext();) {
                    ConfigRowBean cr = (ConfigRowBean)j.next();
                    // When explicit syntaxes exist, only rows whose id is in them enter the id
                    // map; the row-name map below still gets every row.
                    if (lookuplist == null || LoginSessionBean.arrayIndexOf(lookuplist,cr.getId()) >= 0) {
                        // If two tables hold the same row id, the table listed later wins.
                        retval.put(cr.getId(),table_id);
                    }
                    // Row names are keyed "tableSpec/rowId", which is the key
                    // getForeignKeyDisplayable builds.
                    fkmnames.put(table_id+"/"+cr.getId(),cr.getKeyColumnsName());
                }
            }
            // Stored unmodifiable because callers receive the cached instance directly.
            foreignKeyTables = Collections.unmodifiableMap(retval);
            foreignKeyTableRowNames = Collections.unmodifiableMap(fkmnames);
            foreignKeyTableNames  = Collections.unmodifiableMap(namemap);
        }
        return foreignKeyTables;
    }
    
    /**
     * Loads the maps if the key is unknown, and falls back to the raw row id when no name is
     * found.
     */
    synchronized public String getForeignKeyDisplayable(String fkey_table, String fkey_id) throws Exception {
        String key = fkey_table+"/"+fkey_id;
        if (foreignKeyTableRowNames == null || !foreignKeyTableRowNames.containsKey(key)) {
            getForeignKeyMap();
        }
        String retval = (String)foreignKeyTableRowNames.get(key);
        if (retval == null) {
            retval = fkey_id;
        }
        return retval;
    }

    /**
     * Table names are keyed by the table's own id; an unknown table returns the spec unchanged.
     */
    synchronized public String getForeignKeyTableDisplayable(String fkey_table) throws Exception {
        if (foreignKeyTableNames == null || !foreignKeyTableNames.containsKey(fkey_table)) {
            getForeignKeyMap();
        }
        String retval = foreignKeyTableNames.get(fkey_table);
        if (retval == null) {
            retval = fkey_table;
        }
        return retval;
    }

    
    /**
     * Checks each id held in the value (a List for vector items, a String otherwise) against its
     * foreign row's filter and stops at the first match; other value types and unknown ids give
     * false.
     */
    public boolean getForeignKeysContain(Object val, Object pattern) throws Exception {
        boolean retval = false;
        String[] ids = null;
        if (getIsVector() && val != null) {
            List l = (List)val;
            ids = (String[])l.toArray(new String[l.size()]);
        }
        else if (val instanceof String) {
            String id = (String)val;
            ids = new String[]{id};
        }
        for (int i=0;ids != null && i < ids.length && !retval;i++) {
            String id = ids[i];
            String table_id = getForeignKeyMap().get(id);
            if (table_id != null) {
                ConfigTableBean ct = getForeignKeyTable(table_id);
                ConfigRowBean cr = ct == null ? null : ct.getRow(id);
                retval = cr != null && cr.getMatchesFilter(-1,pattern);
            }
        }
        return retval;
    }

    /**
     * Builds a map from monitor name to its status strings for stat-value items, using the foreign
     * tables of the column named by refAttribute.
     */
    public Map<String,String> getStatValueStatusStrings() throws Exception {
        Map<String,String> retval = new HashMap<String,String>();
        if (valType == STATVALUE_TYPE && getRefAttribute() != null) {
            ConfigItemBean refcol = configTable_.getColumn(getRefAttribute());
            if (refcol != null) {
                String[] fkeys = refcol.foreignKeyTableIds;
                // A reference column without foreign tables falls back to the table spec
                // "monitor".
                if (fkeys == null || fkeys.length == 0) {
                    fkeys = new String[]{"monitor"};
                }
                for (int i=0;i < fkeys.length;i++) {
                    String table_id = fkeys[i];
                    ConfigTableBean ct = getForeignKeyTable(table_id);
                    for (Iterator j=ct.getRows().getFullList().iterator();j.hasNext();) {
                        ConfigRowBean row = (ConfigRowBean)j.next();
                        String nm = (String)row.get("name");
                        String statusstr = (String)row.get("status-strings");
                        String descstr   = (String)row.get("description");
                        // A "name-desc" description entry is added for every row; the status entry
                        // is added only when both name and status strings are present.
                        retval.put(nm+"-desc",descstr);
                        if (nm != null && statusstr != null && statusstr.length() > 0) {
                            retval.put(nm,statusstr);
                        }
                    }
                }
            }
        }
        return retval;
    }
    
    public String getValidationSyntax() {
        return validationSyntax;
    }
    
    /**
     * Returns {min,max}, or null when the syntax is empty, has more than two parts, or is not
     * numeric.
     */
    public int[] getValidationSyntaxRange() {
        int[] retval = null;
        if (validationSyntax == null || "".equals(validationSyntax)) {
            retval = null;
        }
        else {
            // "max" or "min,max"
            try {
                StringTokenizer st = new StringTokenizer(validationSyntax,",");
                // Example: "64" gives {0,64}, "1,64" gives {1,64}, and "1,2,3" gives null.
                int num_st = st.countTokens();
                if (num_st == 1) {
                    int[] tarr = {0,Integer.parseInt(st.nextToken())};
                    retval = tarr;
                }
                else if (num_st == 2) {
                    int[] tarr = {Integer.parseInt(st.nextToken()),Integer.parseInt(st.nextToken())};
                    retval = tarr;
                }
            }
            catch (NumberFormatException ignore) {
            }
        }
        return retval;
    }

    /**
     * Input width for the value type; types not listed, and ranged types without a range, keep
     * dflt.
     */
    public int getMaxLength(int dflt) {
        int len = dflt;
        int[] range;
        switch (valType) {
            case SIMPLE_TYPE:
            case ID_TYPE:
            case NOTEPAD_TYPE:
                range = getValidationSyntaxRange();
                if (range != null) {                    
                    // Text types use the maximum directly as the character limit.
                    len = range[1];
                }
                break;
            case INT_RANGE_TYPE:
            case INT_TYPE:
            case SEQUENCE_TYPE:
                range = getValidationSyntaxRange();
                if (range != null) {
                    // Integer types use the digit count of the maximum, for example 65535 gives 5.
                    String intstr = Integer.toString(range[1]);
                    len = intstr.length();
                }
                break;
            case IPADDR_TYPE:
                len = 15;
                break;
            case IPADDR_RANGE_TYPE:
                len = 19;
                break;
            case CIDR_TYPE:
                len = 18;
                break;
            case TIME_TYPE:
                len = 8;
                break;
            case MACADDR_TYPE:
                len = 17;
                break;
            case HEX_TYPE:
                range = getValidationSyntaxRange();
                if (range != null) {
                    // Hex types use the hex digit count of the maximum, for example 255 gives
                    // "ff", so 2.
                    String hexstr = Integer.toHexString(range[1]);
                    len = hexstr.length();
                }
                break;
        }
        return len;
    }
    
    public String getRefAttribute() {
        return refAttribute;
    }
    
    public String getShowWhen() {
        return showWhen;
    }
    
    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }
    
    /**
     * Clears the foreign key maps and the cached syntaxes so they are rebuilt on next use.
     */
    public void clearCache() {
        foreignKeyTables = null;
        foreignKeyTableRowNames = null;
        foreignKeyTableNames = null;
        cachedDataSyntaxes = null;
    }

    /**
     * Shallow copy apart from the data syntaxes array, so the BitSets, maps, label arrays and
     * transient caches are shared with the source item.
     */
    public Object clone() {
        ConfigItemBean retval = null;
        try { 
            retval = (ConfigItemBean)super.clone();
            retval.dataSyntaxes = dataSyntaxes == null ? null : dataSyntaxes.clone();
        }
        catch (CloneNotSupportedException log) {}
        return retval;
    }

    /**
     * Multi-line dump for debugging; names only the simple, enum and range types and prints other
     * types as their code.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("keyCol   =" + keyCol + "\n");
        sb.append("augotgen =" + autogen + "\n");
        sb.append("visible  =" + uiVisible + "\n");
        sb.append("lifescope  =" + lifescope + "\n");
        sb.append("dispName =" + dispName + "\n");
        sb.append("dataName =" + dataName + "\n");
        sb.append("dataSyntax =" + (valType == SIMPLE_TYPE ? "simple" : (valType == ENUM_TYPE ? "enum" : (valType == INT_RANGE_TYPE ? "range" : new Integer(valType).toString()))) + "\n");
        sb.append("description =" + description + "\n");
        sb.append("readOnly =" + readOnly + "\n");
        sb.append("advance  =" + advance + "\n");
        sb.append("required  =" + required + "\n");
        sb.append("enumvalue=");
        for (int i = 0; dataSyntaxes != null && i < dataSyntaxes.length; i++) {
            sb.append(dataSyntaxes[i] + "|");
        }
        sb.append("validationSyntax = " + validationSyntax + "\n");
        sb.append("foreignKeyTable = " + foreignKeyTables + "\n");
        sb.append("\n");
        return sb.toString();
    }

    public int hashCode() {
        return dataName == null ? super.hashCode() : dataName.hashCode();
    }
    
    /**
     * Any two items with the same non-null dataName are equal; with a null dataName the result is
     * false.
     */
    public boolean equals(Object obj) {
        boolean retval;
        if (obj instanceof ConfigItemBean) {
            ConfigItemBean col = (ConfigItemBean)obj;
            retval = dataName != null && dataName.equals(col.dataName);
        }
        else {
            retval = super.equals(obj);
        }
        return retval;
    }
    
    /**
     * Scope test: a null set is always in scope, the NONE bit excludes everything, and the
     * TEMPLATE and ALL_VR bits require the object's generic type to be template or virtual rack.
     */
    public static boolean getIsLifescope(BitSet lifescope, LoginSessionBean lb, int object_type, String object_id) throws Exception {
        boolean is_vrt = ManagedObjectBean.getGenericTypeStatic(object_type) == ManagedObjectBean.TEMPLATE_OBJECT;
        boolean is_vr = ManagedObjectBean.getGenericTypeStatic(object_type) == ManagedObjectBean.VIRTUAL_RACK_OBJECT;
        boolean is_ace1 = (object_type == ManagedObjectBean.ACE_TEMPLATE_OBJECT 
        		|| object_type == ManagedObjectBean.ACE_VC_OBJECT 
        		|| object_type == ManagedObjectBean.ACE_ADMINVC_OBJECT);
        boolean is_ace2 = (object_type == ManagedObjectBean.BAIKAL_TEMPLATE_OBJECT 
                || object_type == ManagedObjectBean.BAIKAL_VC_OBJECT 
                || object_type == ManagedObjectBean.BAIKAL_ADMINVC_OBJECT);
        boolean is_scim = (object_type == ManagedObjectBean.SCIMITAR_TEMPLATE_OBJECT
        		|| object_type == ManagedObjectBean.SCIMITAR_VC_OBJECT
        		|| object_type == ManagedObjectBean.SCIMITAR_ADMINVC_OBJECT);
        boolean retval = lifescope == null || !lifescope.get(LIFESCOPE_NONE);
        // An empty BitSet has length 0, so it skips the checks and stays in scope.
        if (retval && lifescope != null && lifescope.length() > 0) {
            boolean d1 = !lifescope.get(LIFESCOPE_TEMPLATE) || is_vrt;
            boolean d2 = !lifescope.get(LIFESCOPE_ALL_VR) || is_vr;
            retval = d1 && d2;
            // Device-specific scopes restrict the item to the matching device types
            if (lifescope.get(LIFESCOPE_ACE1) || lifescope.get(LIFESCOPE_ACE2) || lifescope.get(LIFESCOPE_SCIMITAR) ) {
                retval = retval && (lifescope.get(LIFESCOPE_ACE1) && is_ace1 || lifescope.get(LIFESCOPE_ACE2) && is_ace2 || lifescope.get(LIFESCOPE_SCIMITAR) && is_scim);
            }
        }
        return retval;
    }

    // Looks up a resource from the most specific key (owner type and table) to the most generic one
    private Object getConfigItemResource(String suffix) {
        Object retval = null;
        LoginSessionBean lb = getSession();
        String prefix = MESSAGE_PREFIX;
        // A configKey adds a segment to the key, with a trailing dot added if missing.
        if (configKey != null && configKey.length() > 0) {
            prefix += configKey;
            if (!prefix.endsWith(".")) {
                prefix += ".";
            }
        }
        if (configTable_ != null && lb != null) {
            // Tries four keys, from most to least specific; for example owner type 3, table "t",
            // data "d" and suffix ".label" try "config.3_t_d.label", "config.3_*_d.label",
            // "config.*_t_d.label", then "config.*_*_d.label".
            StringBuffer key = new StringBuffer(prefix).append(configTable_.getOwnerType()).append("_").append(configTable_.getId()).append("_").append(getDataName()).append(suffix);
            retval = lb.getResourceNoWarning(key.toString());
            if (retval == null) {
                key = new StringBuffer(prefix).append(configTable_.getOwnerType()).append("_*_").append(getDataName()).append(suffix);
                retval = lb.getResourceNoWarning(key.toString());
            }
            if (retval == null) {
                key = new StringBuffer(prefix).append("*").append("_").append(configTable_.getId()).append("_").append(getDataName()).append(suffix);
                retval = lb.getResourceNoWarning(key.toString());
            }
            if (retval == null) {
                key = new StringBuffer(prefix).append("*").append("_*_").append(getDataName()).append(suffix);
                retval = lb.getResourceNoWarning(key.toString());
            }
        }
        else if (lb != null) {
            // Without a table, only "prefix + dataName + suffix" is tried; without a session, the
            // result is null.
            StringBuffer key = new StringBuffer(prefix).append(getDataName()).append(suffix);
            retval = lb.getResourceNoWarning(key.toString());
        }
        return retval;
    }

    /**
     * Copies the table's session on first use and keeps it; a session set with setLoginSession
     * takes precedence.
     */
    private LoginSessionBean getSession() {
        if (loginSession == null) {
            loginSession = (configTable_ == null ? null : configTable_.getSession());
        }
        return loginSession;
    }
}
