package com.cisco.nm.pal.snmp;

import com.cisco.nm.pal.snmp.mib.MibParserMbl;
import com.cisco.nm.pal.snmp.mib.MibbleSymbolHelper;
import com.cisco.nm.pal.snmp.mib.MibbleTypeUtils;
import com.cisco.nm.pal.snmp.mibdata.MibDataProvider;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderException;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderFactory;
import com.cisco.nm.pal.snmp.mibdata.MibObject;
import com.cisco.nm.pal.snmp.mibdata.MibTable;
import com.cisco.nm.pal.snmp.mibdata.MibTableColumn;
import com.cisco.nm.pal.snmp.mibdata.MibTrap;
import com.cisco.nm.pal.snmp.mibdata.MibVariable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.percederberg.mibble.MibLoader;
import net.percederberg.mibble.MibValueSymbol;

import org.apache.log4j.Logger;

/**
 * Utility class for MIB symbol lookups. It uses a MibDataProvider and a
 * MibParserMbl object to map between OIDs, symbol names, tables and types.
 */
@Deprecated
public class MibSymbolMapper {

    /**
     * Lazily created singleton; provider and parser are shared static state set once by
     * getInstance.
     */
    protected static MibSymbolMapper theInstance = null;
    private static MibDataProvider theProvider = null;
    private static MibParserMbl theParser = null;
    public final static String ENUM_OUT_OF_RANGE = "NO SUCH ENUM: ";

    public final static Logger logger = Logger.getLogger("XDE.snmp");


    /**
     * Protected so instances come from getInstance, which also initialises the provider and
     * parser.
     */
    protected MibSymbolMapper() {
        super();
    }
    
    /**
     * Exposes the underlying Mibble loader, or null if the parser is unavailable.
     */
    public MibLoader getLoader() {
        // Catches only the provider exception and maps it to null.
        try {
            return MibParserMbl.getInstance().getLoader();
        } catch (MibDataProviderException e) {
            return null;
        }

    }

    public boolean loadMib(String name) {
        boolean success = false;

        try {
            success = theProvider.loadMib(name);
        } catch (MibDataProviderException e) {
            success = false;
        }

        return success;
    }

    /**
     * Synchronized so the instance and its provider and parser are created once. If the factory
     * throws, an uncached instance is returned and initialisation is retried on the next call.
     */
    public synchronized static MibSymbolMapper getInstance() {
        if (theInstance == null) {
            try {
                theProvider = MibDataProviderFactory.getProvider();
                theParser = MibParserMbl.getInstance();
                theInstance = new MibSymbolMapper();
            } catch (MibDataProviderException e) {
                logger.error("MIB symbol mapper initialisation failed", e);
                return new MibSymbolMapper();
            }
        }
        return theInstance;
    }

    /**
     * Returns the short version of the MIB Symbol name given an OID. This means
     * no Index is essentially appended on.
     * 
     * @param oid
     */
    public String getSymbolFromOid(String oid) {
        // The true flag asks the provider for the short form, without instance suffix.
        return theProvider.getSymbolFromOid(oid, true);     
    }

    /**
     * Returns the full version of the MIB Symbol name with the
     * instance/index appended on.
     * 
     * @param oid
     */
    public String getFullSymbolFromOid(String oid) {
        return theProvider.getFullSymbolFromOid(oid);
    }

    /**
     * @param symName
     */
    public String getOidFromSymbol(String symName) {
        return theProvider.getOidFromSymbol(symName);
    }
    
    /**
     * Returns the OID of the object the instance OID maps to, or null if none is known.
     */
    public String stripInstanceFromOid(String oid) {
        MibObject obj = theProvider.getMibObject(oid, true);
        return ((obj == null) ? null : obj.getOID());
    }
    
    /**
     * Returns the name of the given enum value of the given object.
     * 
     * @param objectToMap
     * @param enumValue
     */
    public String getEnumString(String objectToMap, int enumValue) {
        return theProvider.getEnumString(objectToMap, enumValue);       
    }
    
    public Map<Integer, String> getEnumValues(String objectToMap) {
        return theProvider.getEnumValues(objectToMap);
    }
    
    public boolean isEnum(String objectToMap) {
        MibVariable mv = theProvider.getMibVariableDetails(objectToMap);
        return (mv == null) ? false : mv.isEnum();      
    }
    
    public boolean canRead(String oid) {
        MibVariable mv = theProvider.getMibVariableDetails(oid);
        return (mv == null) ? false : mv.canRead();     
    }

    /*
     * Returns the octet length of the type of the given oid, or -1 if the
     * oid is not a known variable.
     */
    public int getTypeLength(String oid) {
        MibVariable mv = theProvider.getMibVariableDetails(oid);
        return (mv == null) ? -1 : MibbleTypeUtils.getTypeOctetLength(theParser
                .getMvsFromOid(oid));
    }

    /**
     * Returns the octet length of the type of the given oid, taking the
     * value (given as an oid) into account.
     * 
     * @param oid
     * @param valueAsOid
     */
    public int getTypeLength(String oid, String valueAsOid) {
        return MibbleTypeUtils.getTypeOctetLength(theParser
                .getMvsFromOid(oid), valueAsOid);
    }

    public boolean isVariableLength(String oid)
    {
        return MibbleTypeUtils.isVarLengthOctString(theParser.getMvsFromOid(oid));
    }

    public boolean isIpAddress(String oid)
    {
        return MibbleTypeUtils.isIpAddress(theParser
                .getMvsFromOid(oid));    	
    }
    
    public boolean isString(String oid)
    {
        return MibbleTypeUtils.isOctString(theParser
                .getMvsFromOid(oid));    	
    }
    
    public boolean isOID(String oid)
    {
        return MibbleTypeUtils.isOID(theParser
                .getMvsFromOid(oid));    	
    }

    /**
     * @param oid
     * @return the column name, or the oid itself if it is not a known column
     */
    public String getColumnName(String oid) {
        // Falls back to the oid itself so callers always get a displayable label.
        MibTableColumn mtc = theProvider.getTableColumn(oid);
        return ((mtc != null) ? mtc.getName() : oid);
    }

    public MibTableColumn getColumnDetails(String oid) {
        return theProvider.getTableColumn(oid);
    }

    public Map<String, MibTableColumn> getColumnDetailsMap(String tableOid) {
        MibTable mt = theProvider.getMibTable(tableOid);
        // Returns null, not an empty map, when the table is unknown.
        return (mt != null) ? mt.getTableAsOidMap() : null;
    }

    /**
     * Returns the name of the row (entry) symbol the given oid belongs to,
     * or null if there is none.
     * 
     * @param oid
     */
    public String getRowName(String oid) {
        MibValueSymbol symbol = theParser.getMvsFromOid(oid);
        MibValueSymbol rowSymbol = MibbleSymbolHelper.getRowSymbol(symbol);
        return (rowSymbol == null) ? null : rowSymbol.getName();
    }

    public String getRowNameFromTableName(String tableName) {
        MibValueSymbol symbol = theParser.getMvsFromName(tableName);
        MibValueSymbol rowSymbol = MibbleSymbolHelper.getRowSymbol(symbol);
        return (rowSymbol != null) ? rowSymbol.getName() : null;
    }

    public String getTableName(String oid) {
        MibValueSymbol symbol = theParser.getMvsFromOid(oid);
        MibValueSymbol tableSymbol = MibbleSymbolHelper.getTableSymbol(symbol);
        return (tableSymbol == null) ? null : tableSymbol.getName();
    }

    public String getTableOid(String symName) {
        MibValueSymbol symbol = theParser.getMvsFromName(symName);
        MibValueSymbol tableSymbol = MibbleSymbolHelper.getTableSymbol(symbol);
        return (tableSymbol != null) ? tableSymbol.getValue().toString() : null;
    }

    public String getMibName(String oid) {
        return theProvider.getMibName(oid);
    }

    public List<String> getTableColumnOids(String tableOid) {
        MibTable mt = theProvider.getMibTable(tableOid);
        // Unknown tables give an empty list, never null.
        return (mt != null) ? mt.getColumnOids() : new ArrayList<String>();
    }

    /**
     * @param tableName
     */
    public List<String> getTableColumnNames(String tableName) {
        // Lookup is by name only; the oid argument is null.
        MibTable mt = theProvider.getMibTable(null, tableName);
        return (mt != null) ? mt.getColumnNames() : new ArrayList<String>();
    }

    /**
     * Only readable columns are kept, in the provider's column order.
     */
    public List<String> getReadableTableColumnOids(String tableOid) {
        MibTable mt = theProvider.getMibTable(tableOid);
        List<String> toReturn = new ArrayList<String>();
        if (mt != null) {
            for (MibTableColumn colName : mt.getColumns()) {
                if (colName.canRead()) {
                    toReturn.add(colName.getOID());
                }
            }
        }
        return toReturn;
    }
    
    /**
     * instanceIndex is appended as given, so it must carry its own leading dot, e.g. ".1".
     */
    public List<String> getTableInstanceColumnOids(String tableOid, String instanceIndex) {
        MibTable mt = theProvider.getMibTable(tableOid);
        List<String> toReturn = new ArrayList<String>();
        if (mt != null) {
            for (MibTableColumn colName : mt.getColumns()) {
                if (colName.canRead()) {
                    toReturn.add(colName.getOID() + instanceIndex);
                }
            }
        }
        return toReturn;
    }

    public List<String> getIndexColumnOids(String tableOid) {
        MibTable mt = theProvider.getMibTable(tableOid);
        List<String> toReturn = new ArrayList<String>();
        if (mt != null) {
            // get the index columns
            for (MibTableColumn colName : mt.getIndexColumns()) {
                toReturn.add(colName.getOID());
            }
        }
        return toReturn;
    }

    /**
     * Note that table column names are not guaranteed to be unique.
     */
    public List<String> getIndexColumnNames(String tableName) {
        MibTable mt = theProvider.getMibTable(null, tableName);
        List<String> toReturn = new ArrayList<String>();
        if (mt != null) {
            // get the index columns
            for (MibTableColumn colName : mt.getIndexColumns()) {
                toReturn.add(colName.getName());
            }
        }

        return toReturn;
    }

    /**
     * Throws if the provider returns null for an unknown MIB.
     */
    public List<String> getMibTables(String mibName) {
        List<String> toReturn = new ArrayList<String>();
        for (MibTable mt : theProvider.getMibTables(mibName)) {
            toReturn.add(mt.getName());
        }
        return toReturn;
    }

    /**
     * Returns scalar names of the MIB, mirroring getMibTables.
     */
    public List<String> getMibSclars(String mibName) {
        List<String> toReturn = new ArrayList<String>();
        for (MibVariable mt : theProvider.getMibScalars(mibName)) {
            toReturn.add(mt.getName());
        }
        return toReturn;
    }
    
    public List<MibTrap> getMibTraps(String mibName) {
        return theProvider.getMibTraps(mibName);
    }

    public MibVariable getMibScalarDetails(String scalarName) {
        return theProvider.getMibScalarDetails(null, scalarName);
    }
    
    public MibVariable getMibScalarDetailsFromOid(String scalaroid) {
        return theProvider.getMibScalarDetails(scalaroid);
    }

}
