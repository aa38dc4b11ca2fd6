package com.cisco.nm.pal.snmp.mib;

import com.cisco.nm.pal.snmp.mibdata.MibDataProviderFactory;
import com.cisco.nm.pal.snmp.mibdata.MibInfo;
import com.cisco.nm.pal.snmp.mibdata.MibObject;
import com.cisco.nm.pal.snmp.mibdata.MibTable;
import com.cisco.nm.pal.snmp.mibdata.MibTrap;
import com.cisco.nm.pal.snmp.mibdata.MibVariable;

import java.util.ArrayList;
import java.util.List;

import net.percederberg.mibble.Mib;
import net.percederberg.mibble.MibValueSymbol;
import net.percederberg.mibble.snmp.SnmpNotificationType;

/**
 * This class represents a MIB file.
 */
public class MibInfoMbl extends BaseMibObject implements MibInfo {

	/**
	 * These lists are handed out directly by the getters, so callers that modify them change this
	 * MIB's contents.
	 */
	private List<MibVariable> scalars;
	private List<MibTable> tables;
	private List<MibTrap> traps;

	/**
	 * Constructor for MibInfoMbl
	 * 
	 * @param name
	 *            The MIB name
	 * @param description
	 *            The object description
	 * @param oid
	 *            The object OID
	 * @param scalarObjs
	 *            A list of scalars associated with object
	 * @param tableObjs
	 *            A list of tables associated with object
	 * @param trapObjs
	 *            A list of traps associated with object
	 * 
	 */
	public MibInfoMbl(String name, String description, String oid, List<MibVariable> scalarObjs,
			List<MibTable> tableObjs, List<MibTrap> trapObjs) {

		// The MIB name is also passed as the third argument. No symbol backs this instance.
		super(name, description, name, oid, null, null);
		this.scalars = scalarObjs;
		this.tables = tableObjs;
		this.traps = trapObjs;

	}

	/**
	 * Constructor for MibInfoMbl. Builds the MibInfo from the MIB that the
	 * supplied symbol belongs to.
	 * 
	 * @param mvs
	 *            A symbol of the MIB
	 */
	public MibInfoMbl(MibValueSymbol mvs) {

		// Any symbol of a MIB produces the info for the whole MIB, not just that symbol.
		this(mvs.getMib());

	}

	/**
	 * Constructor for MibInfoMbl.
	 * 
	 * @param mib
	 *            the Mibble Mib object
	 */
	public MibInfoMbl(Mib mib) {

		// The description is an empty string, not null, when descriptions are not stored. The OID
		// is that of the MIB's root symbol.
		super(mib.getName(),
				MibDataProviderFactory.shouldStoreMibObjDescriptions() ? MibbleTypeUtils.getDescription(
						mib.getRootSymbol()) : "", mib.getName(), mib.getRootSymbol().getValue().toString(), null, null);
		this.scalars = new ArrayList<MibVariable>();
		this.tables = new ArrayList<MibTable>();
		this.traps = new ArrayList<MibTrap>();

		// The lists must exist before buildMib fills them.
		buildMib(mib);

	}

	/**
	 * Sorts the symbols of the MIB into scalars, tables and traps.
	 * 
	 * @param mib
	 */
	private void buildMib(Mib mib) {
		for (Object obj : mib.getAllSymbols()) {
			if (obj instanceof MibValueSymbol) {
				MibValueSymbol symbol = (MibValueSymbol) obj;
				// The checks are exclusive and ordered. A symbol is filed as a scalar first, then
				// as a table, then as a trap. Rows, columns and other nodes are skipped here.
				if (symbol.isScalar()) {
					if (logger.isDebugEnabled())
						logger.debug("Found Scalar: " + symbol.getName() + " in MIB: " + mib.getName());
					// MIB scalars are never flagged as index columns.
					this.scalars.add(new MibTableColumnMbl(this, symbol, false));
				} else if (symbol.isTable()) {
					if (logger.isDebugEnabled())
						logger.debug("Found Table: " + symbol.getName() + " in MIB: " + mib.getName());
					this.tables.add(new MibTableMbl(this, symbol));
				} else if (symbol.getType() instanceof SnmpNotificationType) {
					if (logger.isDebugEnabled())
						logger.debug("Found Trap: " + symbol.getName() + " in MIB: " + mib.getName());
					this.traps.add(new MibTrapMbl(this, symbol));

				}
			}
		}
	}

	/**
	 * This method returns the scalar nodes located in MIB file
	 * 
	 * @return List of scalars
	 */
	@Override
	public List<MibVariable> getScalars() {
		return this.scalars;
	}

	/**
	 * This method returns the table nodes located in MIB file
	 * 
	 * @return List of tables
	 */
	@Override
	public List<MibTable> getTables() {
		return this.tables;
	}

	/**
	 * This method returns the Trap nodes located in MIB file
	 * 
	 * @return List of traps
	 */
	@Override
	public List<MibTrap> getTraps() {
		return this.traps;
	}

	/**
	 * This method returns all scalars, tables and traps of the MIB.
	 * 
	 * @return List of MIB children
	 */
	@Override
	public List<? extends MibObject> getChildren() {

		// A fresh list is built on each call, always ordered scalars, tables, traps. Changing it
		// does not affect this MIB, but its elements are shared.
		List<MibObject> allChildren = new ArrayList<MibObject>(this.scalars.size() + this.tables.size()
				+ this.traps.size());

		allChildren.addAll(this.scalars);
		allChildren.addAll(this.tables);
		allChildren.addAll(this.traps);
		return allChildren;
	}

}
