package com.cisco.nm.pal.snmp.mibdata;

import java.util.List;
import java.util.Map;

/**
 * Provider interface into the underlying MIB parsing engine.
 * Provides details about a MIB or Symbol to clients.
 * No representation of an actual MIB Instance is returned to
 * client, just the details about the MIB Tree definition. 
 * 
 */
public interface MibDataProvider {

    /**
     * Process and Load a MIB into the provider
     * 
     * @param mibFileName file name of mib to process
     * @return true if successfully processed and false otherwise
     */
    public boolean loadMib(String mibFileName) throws MibDataProviderException;
    
    /**
     * Add a path to the list of configured MIB Paths
     * 
     * @param path Absolute path to add to list of MIB paths to search
     */
    public void addMibPath(String path);

    /**
     * Get Mib for a given OID or Symbol
     * 
     * @param oidOrName an OID or MIB Symbol to lookup the MIB for
     * @return String Mib Name if the oidOrSymbol exists and
     *         "Unknown" if the symbol is unknown/unloaded/null
     */
    public String getMibName(String oidOrName);
    
    /**
     * Get Mib Object details for a given OID or Symbol.
     * 
     * @param oidOrName an OID or Symbol to lookup object details for
     * @return MibObject details for the requested object or null if not found. 
     */
    public MibObject getMibObject(String oidOrName, boolean includeDesc);
    
    /**
     * Looks up an OID or symbol by name. The MIB name only narrows the search if the
     * implementation chooses to use it.
     */
    public MibObject getMibObject(String mibName, String oidOrName);
    
    /**
     * Get Mib Enum mapping where the enumIndex results in the appropriate Value
     * The oid provided should be the address of the parent variable which
     * declares an enum type. The enumIndex is then to be used to return
     * the correct value.
     * 
     * @param oid Oid which represents an enum Type
     * @param enumIndex Enumeration value to get mapping for.
     * 
     * @return String Enumeration mapped value
     */
    public String getEnumString(String oid, int enumIndex);

    /**
     * Get Mib Enum values mapping where {@literal<enumIndex, enumValue>} pair
     * is provided for each possible enumerated value declared by the given variable.
     * The oidOrName is to be for the parent element which declares the enumerated
     * value type. 
     * 
     * @param oidOrName Oid or Symbol which represents an enum Type
     * 
     * @return java.util.Map {@literal<Integer, String>} mapping for each defined
     * Enumeration index to its corresponding Enumerated value.
     */
    public Map<Integer, String> getEnumValues(String oidOrName);
    
    
    /**
     * Returns the object for an OID or symbol. The options string and recursion depth are passed
     * through to the implementation, which decides how much of the subtree is filled in.
     */
    public MibObject getMibObjectTree(String options, String oidOrName, int recursionDepth);
    
    /**
     * Get MIB Table Column details for a given OID or Symbol
     * 
     * @param oidOrName an OID or Symbol to lookup details for
     * @return MIB Table Column details for the MIB Table Column being
     *         searched for.
     */
    public MibTableColumn getTableColumn(String oidOrName);
    
    /**
     * MIB-qualified form of getTableColumn. The mibName may be ignored by implementations that
     * resolve by name alone.
     */
    public MibTableColumn getTableColumn(String mibName, String oidOrName);
    
    /**
     * Get MIB table details for a given OID or Symbol
     * 
     * @param oidOrName an OID or Symbol to lookup MIB table details for
     * @return MIB table details for the MIB table being
     *         searched for.
     */
    public MibTable getMibTable(String oidOrName);
    
    /**
     * MIB-qualified form of getMibTable. It resolves the name within the given MIB.
     */
    public MibTable getMibTable(String mibName, String oidOrName);
    
    /**
     * Returns scalar variable details for an OID or symbol, or null when the object is not a
     * scalar variable.
     */
    public MibVariable getMibScalarDetails(String oidOrName);
    
    /**
     * MIB-qualified form of getMibScalarDetails.
     */
    public MibVariable getMibScalarDetails(String mibName, String oidOrName);
    
    /**
     * Get MIB Trap details for a given OID or Symbol
     * 
     * @param oidOrName an OID or Symbol to lookup Trap details for
     * @return MIB Trap details for the Trap being searched for.
     */
    public MibTrap getMibTrapDetails(String oidOrName);
    
    /**
     * MIB-qualified form of getMibTrapDetails.
     */
    public MibTrap getMibTrapDetails(String mibName, String oidOrName);
    
    /**
     * Get MIB Variable details for a given OID or Symbol
     * 
     * @param oidOrSymbol an OID or Symbol to lookup details for
     * @return MIB Variable details for the MIB Variable being
     *         searched for.
     */
    public MibVariable getMibVariableDetails(String oidOrSymbol);
    
    /**
     * MIB-qualified form of getMibVariableDetails.
     */
    public MibVariable getMibVariableDetails(String mibName, String oidOrSymbol);

    /**
     * Lists the scalars of a loaded MIB, or null if the MIB is unknown.
     */
    public List<MibVariable> getMibScalars(String mibName);

    /**
     * Lists the tables of a loaded MIB, or null if the MIB is unknown.
     */
    public List<MibTable> getMibTables(String mibName);

    /**
     * Lists the traps of a loaded MIB, or null if the MIB is unknown.
     */
    public List<MibTrap> getMibTraps(String mibName);

    /**
     * Returns the whole-MIB view holding its scalars, tables and traps, or null if the MIB is not
     * found.
     */
    public MibInfo getMibInfo(String mibName);

    /**
     * Get OID for a corresponding MIB Symbol
     * 
     * @param oidOrName a MIB Symbol to lookup the OID for 
     * @return String OID for the MIB Symbol being
     *         searched for.
     */
    public String getOidFromSymbol(String oidOrName);
    
    /**
     * MIB-qualified form of getOidFromSymbol.
     */
    public String getOidFromSymbol(String mibName, String oidOrName);
    
    /**
     * Get MIB Symbol for a corresponding OID
     * 
     * @param oid an OID to lookup the MIB Symbol for
     * @return MIB Symbol for the OID being
     *         searched for.
     */
    public String getSymbolFromOid(String oid, boolean includeParents);
    
    /**
     * Returns the symbol prefixed by its ancestors, for example "a::b::sysName", or null if the
     * OID is unknown.
     */
    public String getFullSymbolFromOid(String oid);
    
    /**
     * Get the OID of the MIB in which the given OID or Symbol is defined
     * 
     * @param oidOrName an OID or Symbol to lookup the defining MIB's OID for
     * @return String OID of the defining MIB, or "Unknown" if not found
     */
    public String getMibOid(String oidOrName);
}
