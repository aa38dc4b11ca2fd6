package com.cisco.nm.pal.snmp.mib;

import com.cisco.nm.pal.snmp.mibdata.MibDataProvider;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderException;
import com.cisco.nm.pal.snmp.mibdata.MibInfo;
import com.cisco.nm.pal.snmp.mibdata.MibObject;
import com.cisco.nm.pal.snmp.mibdata.MibTable;
import com.cisco.nm.pal.snmp.mibdata.MibTableColumn;
import com.cisco.nm.pal.snmp.mibdata.MibTrap;
import com.cisco.nm.pal.snmp.mibdata.MibVariable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.percederberg.mibble.Mib;
import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibValue;
import net.percederberg.mibble.MibValueSymbol;
import net.percederberg.mibble.snmp.SnmpObjectType;
import net.percederberg.mibble.type.BitSetType;
import net.percederberg.mibble.type.IntegerType;

import org.apache.log4j.Logger;

/**
 * This class is the Mibble implementation of the
 * {@link com.cisco.nm.pal.snmp.mibdata.MibDataProvider} interface. It provides
 * a collection of utilities to acquire data within Mibs using Mibble libraries
 * <P>
 *
 * Mibble is a third party API used to parse Mib data.
 */
public class MibDataProviderMbl implements MibDataProvider {

	public static final Logger logger = Logger.getLogger("XDE.snmp");

	public static final String ENUM_OUT_OF_RANGE = "NO SUCH ENUM: ";

	private Map<String, Map<Integer, String>> enumCache;

	private Map<String, MibInfo> modelMibs;

	/**
	 * Singleton Pattern for the Mib Parser.
	 */
	private static MibParserMbl parser;

	/**
	 * Default constructor - It populates the parser object.
	 *
	 * @throws MibDataProviderException
	 */
	public MibDataProviderMbl() throws MibDataProviderException {
		// The parser is static, so every provider shares it. Each constructor reassigns the same
		// instance, and paths or MIBs added through one provider are visible to all of them.
		parser = MibParserMbl.getInstance();

		// Sized for about 400 MIBs before resizing, with a concurrency level of 2. Lookups may run
		// from several threads without external locking.
		modelMibs = new ConcurrentHashMap<String, MibInfo>(400, 0.75f, 2);

		// Keyed by the OID string exactly as stored by populateEnumCache. A name key is only a hit
		// if a caller cached it under that name.
		enumCache = new ConcurrentHashMap<String, Map<Integer, String>>(400, 0.75f, 2);

	}

	/**
	 * Adds a path on the local file system to the MiB database.
	 *
	 * @param path
	 *            The local path.
	 */
	@Override
	public void addMibPath(String path) {
		parser.addMibLocation(new File(path));
	}

	/**
	 * Delegates to lookupEnumCache. An unknown OID or value yields the ENUM_OUT_OF_RANGE text,
	 * never null.
	 */
	@Override
	public String getEnumString(String oid, int enumValue) {
		return lookupEnumCache(oid, enumValue);
	}

	/**
	 * Finds a map of numerical keys that lead back to string representations
	 * from a supplied string of an OID or name. The map will be keyed based of
	 * the OID if possible instead of a name.
	 *
	 * @see MibDataProvider#getEnumValues(String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * @param oidOrName
	 *            The OID or name of the attribute that will access enum values.
	 *
	 */
	@Override
	public Map<Integer, String> getEnumValues(String oidOrName) {
		// Tries the key as given first, then the symbol's OID string. Only symbols that have
		// enumerations are ever cached, so a symbol without them is parsed again on every call and
		// returns null.
		String lookupKey = oidOrName;
		if (!this.enumCache.containsKey(lookupKey)) {
			MibValueSymbol symbol = getSymbol(lookupKey);
			// The key falls back to the raw input when no symbol resolves. populateEnumCache(null)
			// then returns null.
			lookupKey = symbol == null ? oidOrName : symbol.getValue().toString();
			if (!this.enumCache.containsKey(lookupKey))
				return populateEnumCache(symbol);
		}
		return this.enumCache.get(lookupKey);
	}

	/**
	 * Returns the full description of a MIB symbol, ie. abbrev::name from a OID
	 * 
	 * @param oid
	 *            The object identifier.
	 */
	@Override
	public String getFullSymbolFromOid(String oid) {

		// Builds the path from the leaf upwards by prepending. A symbol c under b under a gives
		// "a::b::c".
		StringBuffer toReturn = new StringBuffer();

		MibValueSymbol symbol = parser.getMvsFromOid(oid);

		// The leaf name is inserted without a trailing "::". Only ancestors get the separator.
		if (symbol != null) {
			toReturn.insert(0, symbol.getName());
			symbol = symbol.getParent();
		}
		while (symbol != null) {
			toReturn.insert(0, symbol.getName() + "::");
			symbol = symbol.getParent();
		}
		// Null, not an empty string, when the OID does not resolve.
		return (toReturn.length() > 0) ? toReturn.toString() : null;
	}

	/**
	 * Defaults to an exact OID match.
	 */
	private MibValueSymbol getSymbol(String oidOrName) {
		return getSymbol(oidOrName, true);
	}

	/**
	 * Returns a Mibble representation of an Mib entry using a supplied oid. The
	 * isExact argument will indicate if to return an node representation of the
	 * oid or just the closest one that exists in the parsed tree.
	 * 
	 * This is a multi purpose method that can either use an OID or MIB name.
	 * 
	 * @param isExact
	 *            Indicates if the OID returned is exactly the one supplied or
	 *            a close match.
	 * @param oidOrName
	 *            The oid or name that acts as the key.
	 */
	private MibValueSymbol getSymbol(String oidOrName, boolean isExact) {
		MibValueSymbol toReturn = null;

		if (oidOrName != null) {

			// Only strings starting with "1.3" are treated as OIDs. Any other text, including
			// numeric OIDs under other roots, is looked up as a name.
			if (oidOrName.startsWith("1.3")) {
				toReturn = parser.getMvsFromOid(oidOrName, isExact);

			} else {
				toReturn = parser.getMvsFromName(oidOrName);
			}
		}
		return toReturn;
	}

	/**
	 * Returns all parsed Mib data associated with supplied MIB name.
	 *
	 * @see MibDataProvider#getMibInfo(String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * @param mibName
	 *            The name of the mib to be referenced.
	 */
	@Override
	public MibInfo getMibInfo(String mibName) {
		// Null or empty names return null without touching the parser.
		if (mibName != null && !mibName.isEmpty()) {
			MibInfo mibInfo = this.modelMibs.get(mibName);
			// Check-then-put is not atomic. Two threads may both build a MibInfoMbl for the same
			// name, and the later put replaces the earlier one. A name the parser cannot find is
			// not cached and is retried each call.
			if (mibInfo == null) {
				Mib mib = parser.getMib(mibName);
				if (mib != null) {
					mibInfo = new MibInfoMbl(mib);
					this.modelMibs.put(mibName, mibInfo);
				}
			}

			return mibInfo;
		} else
			return null;

	}

	/**
	 * Extracts the MIB name that is associated with the OID or name supplied.
	 * 
	 * @see MibDataProvider#getMibName(String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * @param oidOrName
	 *            The oid or name to go searching through the MIB tree
	 *
	 */
	@Override
	public String getMibName(String oidOrName) {

		MibValueSymbol symbol = getSymbol(oidOrName);
		// Returns the literal "Unknown" rather than null when nothing resolves.
		return symbol == null ? "Unknown" : symbol.getMib().getName();

	}

	/**
	 *
	 * This method will return a MibObject, this is based on a
	 * MibValueSymbol that is looked up using the key param "identifier that can
	 * be either an OID or MIB name.
	 * 
	 * @see MibDataProvider#getMibObject(String,boolean)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * 
	 * @param identifier
	 *            Either the OID or name that the value symbol is derived from.
	 * @param isExact
	 *            Indicates if the OID or MIB name supplied is exact to the one
	 *            the symbol is derived from.
	 */
	@Override
	public MibObject getMibObject(String identifier, boolean isExact) {
		MibObject toReturn = null;

		MibValueSymbol symbol = getSymbol(identifier, isExact);

		// A depth of 0 builds only this object, with no child tree.
		if (symbol != null)
			toReturn = new BaseMibObject(symbol, 0);

		return toReturn;

	}

	/**
	 *
	 * This method will return a MibObject, this is based on the
	 * MibValueSymbol that is looked up using the key param "identifier",
	 * within the MIB named by the parent parameter if one is given.
	 *
	 * @see MibDataProvider#getMibObject(String,String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 *
	 * @param parent
	 *            The name of the MIB containing the object, or null.
	 * @param identifier
	 *            The object OID or name.
	 */
	@Override
	public MibObject getMibObject(String parent, String identifier) {
		return getMibObjectTree(parent, identifier, 0);
	}

	/**
	 * Like getMibObject(String,String), with an additional argument to
	 * specify the depth of the object tree to build.
	 *
	 * @see MibDataProvider#getMibObjectTree(String,String,int)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 *
	 * @param parent
	 *            The name of the MIB containing the object, or null.
	 * @param identifier
	 *            The object OID or name.
	 * @param depth
	 *            The depth of the built object tree.
	 */
	@Override
	public MibObject getMibObjectTree(String parent, String identifier, int depth) {
		MibObject toReturn = null;
		MibValueSymbol symbol = null;
		// Without a MIB name the identifier may be an OID or a name. With one, it is only looked
		// up as a name inside that MIB.
		if (parent == null) { // assume identifier is key
			symbol = getSymbol(identifier);
		} else {
			symbol = parser.getMvsFromName(parent, identifier);
		}
		if (symbol != null)
			toReturn = new BaseMibObject(symbol, depth);

		return toReturn;
	}

	/**
	 * Extracts the OID that is associated with the symbol supplied. This method
	 * is used to get the base oid of a MIB object that represents the parse
	 * tree.
	 *
	 * @param oidOrName
	 *            The oid or name to go searching through the MIB tree
	 *
	 * @see MibDataProvider#getMibOid(String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 */
	@Override
	public String getMibOid(String oidOrName) {

		MibValueSymbol symbol = getSymbol(oidOrName);

		// This is the OID of the owning MIB's root symbol, not of the looked-up symbol itself. The
		// result is "Unknown" when nothing resolves.
		return symbol == null ? "Unknown" : symbol.getMib().getRootSymbol().getValue().toString();

	}

	/**
	 * Returns the minimum details of an object from a supplied oid.
	 * 
	 * @see MibDataProvider#getMibScalarDetails(String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * 
	 * @param oid
	 *            The numerical oid of the object to look up.
	 */
	@Override
	public MibVariable getMibScalarDetails(String oid) {

		MibObject toReturn = null;

		MibValueSymbol symbol = parser.getMvsFromOid(oid, true);

		// Only scalars and table columns qualify. Any other node returns null.
		if (symbol != null && (symbol.isTableColumn() || symbol.isScalar())) {
			toReturn = this.getMibObjectFromMib(symbol.getMib().getName(), symbol.getName());
			// getMibObjectFromMib can return the parent of a grandchild match, for example a table
			// when a column was asked for. The instanceof check rejects that, and a standalone
			// variable is built instead, with isIndex always false.
			if (toReturn == null || !(toReturn instanceof MibVariable))
				toReturn = new MibTableColumnMbl(symbol, false);
		}

		return (MibVariable) toReturn;
	}

	/**
	 * Returns the minimum details of an object from a supplied MIB and object
	 * name.
	 * 
	 * @see MibDataProvider#getMibScalarDetails(String,String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * 
	 * @param mibName
	 *            The name of the mib containing the object.
	 * @param objName
	 *            The name of the of the object to retrieve.
	 */
	@Override
	public MibVariable getMibScalarDetails(String mibName, String objName) {

		MibObject toReturn = this.getMibObjectFromMib(mibName, objName);
		// Same fallback as the OID variant. The name lookup is scoped to mibName.
		if (toReturn == null || !(toReturn instanceof MibVariable)) {
			MibValueSymbol symbol = parser.getMvsFromName(mibName, objName);
			if (symbol != null && (symbol.isTableColumn() || symbol.isScalar())) {
				toReturn = new MibTableColumnMbl(symbol, false);
			}
		}

		return (MibVariable) toReturn;
	}

	/**
	 * Provides all the scalars within a MIB.
	 * 
	 * @see MibDataProvider#getMibScalars(String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * 
	 * @param mibName
	 *            The name of the MIB to look up.
	 */
	@Override
	public List<MibVariable> getMibScalars(String mibName) {
		MibInfo mib = this.getMibInfo(mibName);
		// Null for an unknown MIB. Otherwise this is the MibInfo's own list, not a copy.
		return mib != null ? mib.getScalars() : null;
	}

	/**
	 * Returns an object derived from a supplied table OID.
	 * 
	 * @see MibDataProvider#getMibTable(String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * 
	 * @param oid
	 *            The OID of the table object to find.
	 */
	@Override
	public MibTable getMibTable(String oid) {

		MibObject toReturn = null;

		// An exact match only. A row or column OID still resolves, because getTableSymbol walks to
		// the enclosing table.
		MibValueSymbol symbol = parser.getMvsFromOid(oid, true);

		if (symbol != null) {
			toReturn = this.getMibObjectFromMib(symbol.getMib().getName(), symbol.getName());
			// A cached child that is not a table, such as a scalar, is discarded and the table is
			// derived from the symbol.
			if (toReturn == null || !(toReturn instanceof MibTable)) {
				MibValueSymbol tabSymb = MibbleSymbolHelper.getTableSymbol(symbol);
				// Null when the symbol has no enclosing table.
				toReturn = tabSymb == null ? null : new MibTableMbl(tabSymb);
			}

		}

		return (MibTable) toReturn;
	}

	/**
	 * Looks up a named object among the children of a MIB; if only a
	 * grandchild matches, its parent object is returned.
	 */
	private MibObject getMibObjectFromMib(String mibName, String toFind) {
		MibInfo mib = this.getMibInfo(mibName);

		if (mib != null) {
			// Direct children are searched before grandchildren, so a direct match wins. Within
			// each pass the order is scalars, then tables, then traps, as given by getChildren.
			for (MibObject mo : mib.getChildren()) {
				if (mo.getName().equals(toFind)) {
					return mo;
				}
			}

			// Only two levels are searched. A grandchild match returns its parent, not the
			// grandchild itself.
			for (MibObject mo : mib.getChildren()) {
				for (MibObject moChild : mo.getChildren()) {
					if (moChild.getName().equals(toFind)) {
						return mo;
					}
				}
			}

		}
		return null;
	}

	/**
	 * Finds a full representation of the table object within a MIB based on the
	 * object and MIB name.
	 * 
	 * @see MibDataProvider#getMibTable(String,String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * 
	 * @param mibName
	 *            The name of the MIB container.
	 * @param name
	 *            The name of the table object.
	 */
	@Override
	public MibTable getMibTable(String mibName, String name) {

		MibObject toReturn = this.getMibObjectFromMib(mibName, name);
		if (toReturn == null || !(toReturn instanceof MibTable)) {
			MibValueSymbol symbol = parser.getMvsFromName(mibName, name);
			if (symbol != null) {
				MibValueSymbol tabSymb = MibbleSymbolHelper.getTableSymbol(symbol);
				toReturn = tabSymb == null ? null : new MibTableMbl(tabSymb);
			}
		}
		return (MibTable) toReturn;
	}

	/**
	 * Returns a collection of the tables located within a MIB.
	 * 
	 * @see MibDataProvider#getMibTables(String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * 
	 * @param mibName
	 *            The name of the MIB container.
	 */
	@Override
	public List<MibTable> getMibTables(String mibName) {
		MibInfo mib = this.getMibInfo(mibName);
		return mib != null ? mib.getTables() : null;
	}

	/**
	 * Returns an object that represents a SNMP trap derived from the specified
	 * OID.
	 * 
	 * @see MibDataProvider#getMibTrapDetails(String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * 
	 * @param oid
	 *            The oid of the trap object.
	 */
	@Override
	public MibTrap getMibTrapDetails(String oid) {
		MibValueSymbol symbol = parser.getMvsFromOid(oid, true);
		// Any exactly matching symbol is wrapped, whether or not it is a notification type.
		return symbol != null ? new MibTrapMbl(symbol) : null;
	}

	/**
	 * Returns an object that represents a SNMP trap derived from the specified
	 * name.
	 * 
	 * @see MibDataProvider#getMibTrapDetails(String,String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * 
	 * @param mibName
	 *            The name of the mib that contians the trap.
	 * @param name
	 *            The name of the trap object.
	 */
	@Override
	public MibTrap getMibTrapDetails(String mibName, String name) {
		MibValueSymbol symbol = parser.getMvsFromName(mibName, name);
		return symbol != null ? new MibTrapMbl(symbol) : null;
	}

	/**
	 * Returns a collection of the traps located within a MIB.
	 * 
	 * @see MibDataProvider#getMibTraps(String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * 
	 * @param mibName
	 *            The name of the MIB container.
	 */
	@Override
	public List<MibTrap> getMibTraps(String mibName) {
		MibInfo mib = this.getMibInfo(mibName);
		return mib != null ? mib.getTraps() : null;
	}

	/**
	 * Find an object that represents a table column or scalar.
	 * 
	 * @see MibDataProvider#getMibVariableDetails(String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * 
	 * @param oid
	 *            The oid of the column or scalar.
	 */
	@Override
	public MibVariable getMibVariableDetails(String oid) {

		MibValueSymbol symbol = parser.getMvsFromOid(oid, true);

		if (symbol == null || !(symbol.isTableColumn() || symbol.isScalar()))
			return null;
		return new MibTableColumnMbl(symbol, false);
	}

	/**
	 * Find an object that represents a table column or scalar by name.
	 * 
	 * @see MibDataProvider#getMibVariableDetails(String,String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * 
	 * @param mibName
	 *            The name of the container MIB.
	 * @param name
	 *            Name of the column or scalar.
	 */
	@Override
	public MibVariable getMibVariableDetails(String mibName, String name) {

		MibValueSymbol symbol = parser.getMvsFromName(mibName, name);

		if (symbol == null || !(symbol.isTableColumn() || symbol.isScalar()))
			return null;

		return new MibTableColumnMbl(symbol, false);
	}

	@Override
	public String getOidFromSymbol(String symbName) {
		// A null MIB name leaves the scope of the lookup to the parser.
		return this.getOidFromSymbol(null, symbName);
	}

	@Override
	public String getOidFromSymbol(String mibName, String symbName) {

		MibValueSymbol symbol = parser.getMvsFromName(mibName, symbName);

		return symbol != null ? symbol.getValue().toString() : null;

	}

	/**
	 * Returns the name of an OID.
	 * 
	 * @see MibDataProvider#getSymbolFromOid(String,boolean)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * 
	 * @param oid
	 *            The OID of the object.
	 */
	@Override
	public String getSymbolFromOid(String oid, boolean isExact) {
		MibValueSymbol symbol = parser.getMvsFromOid(oid, isExact);
		return symbol != null ? symbol.getName() : null;
	}

	/**
	 * Returns a less detailed object derived from the supplied column OID.
	 * 
	 * @see MibDataProvider#getTableColumn(String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * 
	 * @param oid
	 *            The oid of the column object.
	 */
	@Override
	public MibTableColumn getTableColumn(String oid) {

		MibValueSymbol symbol = parser.getMvsFromOid(oid, true);

		// Scalars are accepted too. A scalar has no table index, so it should normally come back
		// as non-index.
		if (symbol == null || !(symbol.isTableColumn() || symbol.isScalar())) {
			return null;
		} else {
			List<String> indexs = MibbleSymbolHelper.getIndexColumns(symbol, true);
			String name = symbol.getName();
			// A column counts as an index when its name appears among the index column names of
			// its table.
			boolean isIndex = indexs.contains(name);
			return new MibTableColumnMbl(symbol, isIndex);
		}
	}

	/**
	 * Returns an object that represents a column within a table.
	 * 
	 * @see MibDataProvider#getTableColumn(String,String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * 
	 * @param mibName
	 *            The name of the container MIB.
	 * @param name
	 *            The name of the column object.
	 */
	@Override
	public MibTableColumn getTableColumn(String mibName, String name) {

		MibValueSymbol symbol = parser.getMvsFromName(mibName, name);

		if (symbol == null || !(symbol.isTableColumn() || symbol.isScalar())) {
			return null;
		} else {
			List<String> indexs = MibbleSymbolHelper.getIndexColumns(symbol, true);
			// Compares the name as supplied by the caller rather than the resolved symbol's name.
			boolean isIndex = indexs.contains(name);
			return new MibTableColumnMbl(symbol, isIndex);
		}
	}

	/**
	 * A wrapper for the parser loadMib method.
	 * 
	 * @see MibDataProvider#loadMib(String)
	 *      com.cisco.nm.pal.snmp.mibdata.MibDataProvider
	 * 
	 * @param name
	 *            The file name of the MIB. Can be absolute path or if the name
	 *            of the MIB has been loaded already, only the name is allowed.
	 *
	 */
	@Override
	public synchronized boolean loadMib(String name) throws MibDataProviderException {
		// The lock is this provider instance. Because the parser is static, calls through another
		// provider instance are not serialized by it.
		return parser.loadMib(name);
	}

	// //////////////////////////////////////////////////////////////////////
	// Private Methods for Mibble Implementation
	// //////////////////////////////////////////////////////////////////////

	/**
	 * Locates an Enumerations symbol map from a generated Mibble tree based on
	 * the supplied oid and relation to the attributes subtype mapping.
	 *
	 * @param oid
	 *            The oid to use to find the enumerations.
	 * @param enumIndex
	 *            The Key used to find the subtype symbol associated to the OID
	 * @return The enum symbol that is mapped to the attribute.
	 *
	 */
	private String lookupEnumCache(String oid, int enumIndex) {

		// First check that we have an enum map for this oid.
		if (!this.enumCache.containsKey(oid)) {
			// A non-exact lookup, so an OID below the enum attribute, such as an instance OID, may
			// resolve to it.
			MibValueSymbol symbol = parser.getMvsFromOid(oid);
			if (symbol == null)
				return MibDataProviderMbl.ENUM_OUT_OF_RANGE;
			// Stores the map under the symbol's OID, which can differ from the requested oid
			// string. The map is therefore also stored under the requested oid for the get below.
			Map<Integer, String> populated = populateEnumCache(symbol);
			if (populated != null)
				this.enumCache.put(oid, populated);
		}

		Map<Integer, String> enumValues = this.enumCache.get(oid);
		String enumValue = enumValues != null ? enumValues.get(enumIndex) : null;

		if (enumValue == null) {
			logger.error("Enumeration for entity: " + oid + ", out of range, requested mapping: " + enumIndex);
			// The result carries the requested value, for example "NO SUCH ENUM: 7".
			return MibDataProviderMbl.ENUM_OUT_OF_RANGE + enumIndex;
		} else
			return enumValue;

	}

	/**
	 * This map will store all the enum values->String values for an Integer
	 * or bit set type. The Enum map is stored based on the OID value of the
	 * supplied Mibble symbol.
	 * 
	 * @param symbol
	 *            The symbol whose syntax holds the enumerations.
	 * @return The enum map, or null if the symbol has no enumerations.
	 */
	private Map<Integer, String> populateEnumCache(MibValueSymbol symbol) {
		if (symbol == null)
			return null;

		SnmpObjectType snmpOT = MibbleTypeUtils.getSnmpObjectType(symbol);

		// Only INTEGER and BITS syntaxes contribute enumerations. Any other type leaves symbs null
		// and nothing is cached.
		MibType syntax = snmpOT.getSyntax();

		MibValueSymbol[] symbs = null;
		Map<Integer, String> enumMap = null;

		if (syntax != null) {

			if (syntax instanceof IntegerType) {
				IntegerType t = (IntegerType) syntax;
				if (t.hasSymbols()) {
					symbs = t.getAllSymbols();

				}
			} else if (syntax instanceof BitSetType) {
				BitSetType t = (BitSetType) syntax;
				if (t.hasSymbols()) {
					symbs = t.getAllSymbols();
				}

			}

		}
		if (symbs != null) {
			enumMap = new HashMap<Integer, String>();
			for (MibValueSymbol iSymb : symbs) {

				MibValue value = iSymb.getValue();
				// The symbol's value is parsed through its string form. A value that is not a
				// decimal int throws NumberFormatException. For BITS these values are bit
				// positions.
				Integer intValue = new Integer(value.toObject().toString());

				// When two symbols share a value, the later one overwrites the earlier.
				enumMap.put(intValue, iSymb.getName());
				if (logger.isDebugEnabled()) {
					logger.debug("Adding Enum Map: " + intValue + "-->" + iSymb.getName() + " for OID: "
							+ symbol.getValue() + ":" + symbol.getName());
				}
			}
			// The map is cached under the OID string, never under a name. Later lookups by name go
			// through getSymbol first.
			this.enumCache.put(symbol.getValue().toString(), enumMap);
		}
		return enumMap;
	}

}
