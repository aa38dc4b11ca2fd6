/*
 * Abstract contract for loading and changing ConfigTableBean tables and their metadata, layered on
 * ObjectProviderIfc. A table is selected by object id, int context, metadata family and qualifier.
 * Metadata definitions and usages are written and read per family and context, and every method
 * declares Exception.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

public abstract class ConfigTableControlIfc extends ObjectProviderIfc
{
    abstract public com.cisco.nm.dcm.app.appbase.beans.ConfigTableBean getConfigTable(String objectid, int context, String metadatafamily, String qualifier, String[] filterids) throws Exception;
    abstract public com.cisco.nm.dcm.app.appbase.beans.ConfigTableBean getConfigTable(String objectid, int context, String metadatafamily, String qualifier, String[] filterids, boolean immediate) throws Exception;
    /**
     * Takes a String[][] of maps where the plain lookup takes a filter id array, and returns a
     * single merged table.
     */
    abstract public com.cisco.nm.dcm.app.appbase.beans.ConfigTableBean getMergedConfigTable(String objectid, int context, String metadatafamily, String qualifier, String[][] maps) throws Exception;
    abstract public String[] getConfigTableRowIds(String objectid, int context, String metadatafamily, String qualifier, String[] filterids) throws Exception;
    abstract public void reloadData(com.cisco.nm.dcm.app.appbase.beans.ConfigTableBean tbl) throws Exception;
    abstract public void startBatchConfiguration() throws Exception;
    abstract public void endBatchConfiguration(boolean commit) throws Exception;
    /**
     * The set and get methods for definitions and for usages all take the same metadata family and
     * int context as their key.
     */
    abstract public void setMetadataDefs(String metadatafamily, int context, com.cisco.nm.dcm.app.appbase.beans.ConfigItemBean[] items) throws Exception;
    abstract public com.cisco.nm.dcm.app.appbase.beans.ConfigItemBean[] getMetadataDefs(String metadatafamily, int context) throws Exception;
    abstract public void setMetadataUsages(String metadatafamily, int context, com.cisco.nm.dcm.app.appbase.beans.MetadataUsage[] usages) throws Exception;
    abstract public com.cisco.nm.dcm.app.appbase.beans.MetadataUsage[] getMetadataUsages(String metadatafamily, int context) throws Exception;
    /**
     * This is the only method here with a generic type: its custom values map String keys to
     * Object values and are applied against a reference id and an int type.
     */
    abstract public void  applyMetadataUsages(String refid, int type, java.util.Map<String, Object> customvalues) throws Exception;
    
}
