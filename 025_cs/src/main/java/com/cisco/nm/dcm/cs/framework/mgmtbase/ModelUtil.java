package com.cisco.nm.dcm.cs.framework.mgmtbase;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtDataHelper;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *  Various model utilities
 */
public class ModelUtil 
{ 
    /**
     * Writes the config to a file named from the last part of the class name, the object id and
     * the count; every failure is printed and swallowed, so callers never see an exception.
     */
    public static void dumpConfig(String className, File configDir, String objId,
        ConfigEntries config, int count)
    {
        try {
            //
            //  Build config file full name
            //
            int idx= className.lastIndexOf('.');
            // With no '.' lastIndexOf gives -1, so substring(0) keeps the whole name.
            String configFileName= className.substring(idx+1);
     
            String[] arr= Utils.splitStr(objId, '/');
            // With three or more '/' parts only the last two are used, e.g. "a/ctx/c1" gives
            // "_ctx_c1"; shorter ids use every '/' replaced by '_'.
            if (arr.length >= 3) {
                //
                //  Context object, use both its type and name to make up filename
                //
                int len= arr.length;
                configFileName += "_" + arr[len-2] + "_" + arr[len-1];
            } else {
                //
                //  Use object id to make up filename
                //
                configFileName += objId.replace('/', '_');
            }
            // The count suffix keeps successive dumps of the same object from sharing a name, e.g.
            // ".3".
            configFileName += "." + count;
     
            //
            //  Dump the config to file
            //
            FileUtil.writeToFile(configDir.getCanonicalPath(), configFileName, config, true);
            System.out.println("Dump config data to file " + configFileName + " @ " +
                         configDir.getCanonicalPath());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Show the current configuration
     * 
     * @param   arg
     * @param   mgmtData
     * @return  the filtered current configuration for the specified attributes
     */
    public static DataSet showConfig(String arg, 
                                     MgmtDataHelper mgmtData) 
    {
        // Returns the whole current data set when arg is null or blank, otherwise a new set
        // holding only the named keys.
        DataSet ds= null;
        StringTokenizer tok= null;

        int argc= 0;
        if (arg != null) {
            tok= new StringTokenizer(arg);
            argc= tok.countTokens();
        }
        if (argc == 0) {
            // If no specific attribute is specified return all the attributes from the current dataset
            ds= mgmtData.getCurrentDataSet();
        } else {
            // Otherwise only return the required attributes
            //  Note, we can't directly use DataSet.filter because if the object is a table and a row name
            //  is specified, we can only return the specified row. If we use DataSet.filter to retrieve
            //  the value for the table object, then we cannot make sure we only return the specified row.
            ds= new DataSet();

            DataSet curDs= mgmtData.getCurrentDataSet();

            // Tokens go left to right; a table name can be followed by row ids, and the first
            // token that is not a row id of that table becomes the next key.
            String key= tok.nextToken();
            while (key != null) {
                Object obj= curDs.get(key);
                // A table name as the last token takes the else branch and is returned whole, with
                // every row.
                if (tok.hasMoreTokens() && DataTable.isTableObject(obj)) {
                    //  The current key is a table name and the following tokens may be row names
                    DataTable tab= (DataTable)obj;
                    // Only the header is cloned so the result holds just the requested rows.
                    DataTable rtab= tab.cloneTableHeader();
                    // A key missing from the current set is still put with a null value.
                    ds.put(key, rtab);

                    //  Process only extra row names
                    key= null;
                    while (tok.hasMoreTokens()) {
                        String rowId= tok.nextToken();
                        if (tab.getRow(rowId) == null) {
                            //  Not a row name, treat it as the next key
                            key= rowId;
                            break;
                        }
                        rtab.setRow(rowId, tab.getRow(rowId));
                    }
                } else {
                    //  The key is an attribute name
                    ds.put(key, obj);
                    key= null;
                    if (tok.hasMoreTokens()) {
                        key= tok.nextToken();
                    }
                }
            }
        }
        return ds;
    }

    /**
     * Show the new configuration
     * 
     * @param   arg
     * @param   mgmtData
     * @return  the filtered new configuration for the specified attributes
     */
    public static DataSet showNewConfig(String arg, 
                                        MgmtDataHelper mgmtData) 
    {
        DataSet ds= null;
        StringTokenizer tok= null;
        int argc= 0;
        if (arg != null) {
            tok= new StringTokenizer(arg);
            argc= tok.countTokens();
        }

        if (argc == 0) {
            // Return all the attributes in new data set
            //  Merge current config and new config
            ds= (DataSet)showConfig(arg, mgmtData).clone();
            // Entries of the new set overwrite same-named current entries, so pending changes win.
            DataSet newDs= (DataSet)mgmtData.getNewDataSet().clone();
            ds.putAll(newDs);
        } else {
            // Otherwise find the corresponding values from the current configuration
            //  and new configuration. Merge the new configuration if any and add it
            //  to the old configuration value. In this way, we show the new/updated
            //  configuration of the specified object
            ds= new DataSet();
            DataSet newValues= new DataSet();
            // Both sets are read by key name only; row-id tokens that match no key are skipped.
            DataSet curDs= showConfig(arg, mgmtData);
            DataSet newDs= mgmtData.getNewDataSet();

            String key= null;
            // tok is fresh here because showConfig made its own tokenizer, so all argc tokens are
            // still available.
            for (int i = 0; i < argc; i ++) {
                key= tok.nextToken();
                if (curDs.containsKey(key)) {
                    ds.put(key, curDs.get(key));
                }
                if (newDs.containsKey(key)) {
                    newValues.put(key, newDs.get(key));
                }
            }

            // Clone before merging so putAll cannot touch the set returned by showConfig.
            ds= (DataSet)ds.clone();
            ds.putAll((DataSet)newValues.clone());
        }
        return ds;
    } 


    /**
     * Remove the common filtered attributes and the unsupported
     * attributes from the data set.
     * 
     * @param   ds the data set
     * @param   mdo the corresponding meta data object
     * @param   filteredAttr the object specific unsupported attributes
     */
    public static void filterConfig( DataSet ds,
                                    MDMObject mdo,
                                    HashSet   filteredAttr )
    {
        // Remove all the common filtered attribute
        Iterator itr= ds.keySet().iterator();
        // Single-element array because isAttribute and isTable take a name path.
        String[] name= new String[1];

        while (itr.hasNext()) {
            name[0]= (String)itr.next();
            // Removal goes through the iterator so the key set is changed without breaking
            // iteration; a null filteredAttr skips only the object-specific filter.
            if (commonFilteredAttr.contains(name[0]) ||
                    (filteredAttr != null && filteredAttr.contains(name[0]))) {
                // Remove this unwanted attribute
                itr.remove();
            } else if (!mdo.isAttribute(name) && !mdo.isTable(name)) {
                // Unsupported attribute
                itr.remove();
            }
        }
    }

    /**
     * Filter the config entry to remove attribute and table entries
     * according to the specified filter.
     * 
     * @param   srcConfig the source config entries
     * @param   filterSet the names of attributes and tables to remove
     * @return the filtered ConfigEntries, null if no config.
     */
    public static ConfigEntries filterConfig(ConfigEntries srcConfig, HashSet filterSet)
    {
        // The result keeps the source object id; srcConfig and filterSet must not be null.
        ConfigEntries dstConfig= new ConfigEntries(srcConfig.getObjectId());

        //
        //  Filter out attributes
        //
        if (srcConfig.getAttrEntrySize() > 0) {
            Vector<ConfigNameValue> attrs= new Vector<ConfigNameValue>();
            for (ConfigNameValue nv: srcConfig.getAttrs()) {
                if (!filterSet.contains(nv.getName())) {
                    attrs.add(nv);
                }
            }
            // Attributes are set only if some survive; otherwise the destination keeps none.
            if (attrs.size() > 0) {
                ConfigNameValue[] arr= attrs.toArray(new ConfigNameValue[attrs.size()]);
                dstConfig.setAttrs(arr);
            }
        }

        dstConfig.setCreatedEntries(filterTableEntries(srcConfig.getCreatedEntries(),
                                                        filterSet));
        
        dstConfig.setDeletedEntries(filterTableEntries(srcConfig.getDeletedEntries(),
                                                        filterSet));
        
        dstConfig.setUpdatedEntries(filterTableEntries(srcConfig.getUpdatedEntries(),
                                                        filterSet));

        //
        //  Remove empty ConfigEntries
        //
        if (dstConfig.getAttrEntrySize() == 0 &&
            dstConfig.getCreatedTableEntrySize() == 0 &&
            dstConfig.getDeletedTableEntrySize() == 0 &&
            dstConfig.getUpdatedTableEntrySize() == 0) {
            // Callers get null instead of an entry with nothing in it, so they must check for
            // null.
            dstConfig= null;
        }
        return dstConfig;
    }
    
    /**
     * Returns null for null, empty, or fully filtered input, never an empty array.
     */
    private static ConfigTableEntry[] filterTableEntries(ConfigTableEntry[] srcArr,
                                            HashSet filterSet)
    {
        ConfigTableEntry[] dstArr= null;
        
        //
        //  Filter out table entries
        //
        if (srcArr != null && srcArr.length != 0) {
            Vector<ConfigTableEntry> vec= new Vector<ConfigTableEntry>();
            for (ConfigTableEntry ent: srcArr) {
                if (!filterSet.contains(ent.getTableName())) {
                    vec.add(ent);
                }
            }

            if (vec.size() > 0) {
                dstArr= vec.toArray(new ConfigTableEntry[vec.size()]);
            }
        }
        return dstArr;
    }

    /**
     * Reset the DB primary keys for all the table rows
     * 
     * @param   ds the data set
     */
    public static void clearDbKey(DataSet ds) 
    {
        //  Iterate over all the table object
        Iterator itr= ds.entrySet().iterator();
        // Only table values are touched; plain attributes are left alone.
        while (itr.hasNext()) {
            Map.Entry e= (Map.Entry)itr.next();
            if (DataTable.isTableObject(e.getValue())) {
                clearTableDbKey( (DataTable)e.getValue());
            }
        }
    }

    /**
     * Reset the DB primary keys for all the table rows in the data table
     * 
     * @param   tab the data table
     */
    public static void clearTableDbKey(DataTable tab) 
    {
        //  Iterate over all the rows
        Iterator itr= tab.getRowEntrySet().iterator();
        // Clears the key on every row in place, so the rows stay in the table.
        while (itr.hasNext()) {
            Map.Entry e= (Map.Entry)itr.next();
            ((DataTable.Row)e.getValue()).setDbPrimaryKey(null);
        }
    }    

    /**
     * Names removed by filterConfig(DataSet...) for every object; public and mutable, so additions
     * affect all callers.
     */
    public static HashSet commonFilteredAttr= new HashSet(); 
    static {
        commonFilteredAttr.add("name");
        commonFilteredAttr.add("ConfigInSync");
        commonFilteredAttr.add("ConfigTimestamp");
        commonFilteredAttr.add("rmo-version");
        commonFilteredAttr.add("displayName");
        commonFilteredAttr.add("_metausages");
        commonFilteredAttr.add("_metadefs");
        commonFilteredAttr.add("VA_Canvas_Persist");
    }
}
