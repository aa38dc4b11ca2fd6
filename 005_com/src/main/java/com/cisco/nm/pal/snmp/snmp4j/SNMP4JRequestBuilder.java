package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.snmp.PalSNMPTypeInfo;
import com.cisco.nm.pal.snmp.SNMPRequestBuilder;
import com.cisco.nm.pal.snmp.SNMPRequestBuilderException;
import com.cisco.nm.pal.snmp.mibdata.MibDataProvider;
import com.cisco.nm.pal.snmp.mibdata.MibTable;
import com.cisco.nm.pal.snmp.mibdata.MibTableColumn;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the OID lists of SNMP4J requests. Objects are given by numeric OID or by MIB name, either
 * of them with an instance suffix ("sysDescr.0", "1.3.6.1.2.1.1.1.0"); a name may be qualified by
 * its MIB ("SNMPv2-MIB::sysDescr"). Names are resolved through the MIB data provider.
 */
public class SNMP4JRequestBuilder implements SNMPRequestBuilder
{
	private MibDataProvider mibProvider;

	public SNMP4JRequestBuilder(MibDataProvider mibProvider)
	{
		this.mibProvider = mibProvider;
	}

	@Override
	public List<String> getTable(String tableOid) throws SNMPRequestBuilderException
	{
		List<String> result = new ArrayList<String>();
		for (MibTableColumn column : findTable(tableOid).getColumns()) {
			// Columns that cannot be read (most indexes) give no values to a walk.
			if (column.canRead())
				result.add(column.getOID());
		}
		return result;
	}

	/**
	 * The second argument is either a table that augments the first, whose columns are added, or
	 * the index of the rows to fetch.
	 */
	@Override
	public List<String> getTable(String tableOid, String index) throws SNMPRequestBuilderException
	{
		List<String> result = getTable(tableOid);
		String second = resolve(index);
		MibTable augmenting = mibProvider != null && second != null ? mibProvider.getMibTable(second) : null;
		if (augmenting != null && !index.matches("[0-9.]+")) {
			result.addAll(getTable(index));
			return result;
		}
		return withIndex(result, index);
	}

	@Override
	public List<String> getTable(List<String> tableOids) throws SNMPRequestBuilderException
	{
		List<String> result = new ArrayList<String>();
		for (String column : tableOids)
			result.add(resolveRequired(column));
		return result;
	}

	@Override
	public List<String> getTable(String tableOid, List<String> columns) throws SNMPRequestBuilderException
	{
		if (columns == null || columns.isEmpty())
			return getTable(tableOid);
		findTable(tableOid);
		return getTable(columns);
	}

	@Override
	public List<String> getRow(List<String> columns, String index) throws SNMPRequestBuilderException
	{
		return withIndex(getTable(columns), index);
	}

	@Override
	public List<String> getRow(String tableOid, String index) throws SNMPRequestBuilderException
	{
		return withIndex(getTable(tableOid), index);
	}

	@Override
	public List<String> getRow(String tableOid, Map<String, String> indexColumns) throws SNMPRequestBuilderException
	{
		return withIndex(getTable(tableOid), buildIndex(findTable(tableOid), indexColumns));
	}

	@Override
	public List<String> getRow(String tableOid, Map<String, String> indexColumns, List<String> columns) throws SNMPRequestBuilderException
	{
		MibTable table = findTable(tableOid);
		List<String> oids = columns == null || columns.isEmpty() ? getTable(tableOid) : getTable(columns);
		return withIndex(oids, buildIndex(table, indexColumns));
	}

	@Override
	public List<String> getRow(List<String> columns, Map<String, String> indexColumns) throws SNMPRequestBuilderException
	{
		List<String> oids = getTable(columns);
		if (oids.isEmpty())
			throw new SNMPRequestBuilderException("No columns given for the row");
		return withIndex(oids, buildIndex(findTable(oids.get(0)), indexColumns));
	}

	@Override
	public List<String> getScalar(String oid) throws SNMPRequestBuilderException
	{
		List<String> result = new ArrayList<String>();
		result.add(resolveRequired(oid));
		return result;
	}

	@Override
	public List<String> getScalars(List<String> oids) throws SNMPRequestBuilderException
	{
		return getTable(oids);
	}

	/**
	 * The index of a row from the values of its index columns, taken in the table's order. A
	 * column is named in the map by its name or its OID; the columns left out end the index, so a
	 * map of the first columns gives an index prefix.
	 */
	private String buildIndex(MibTable table, Map<String, String> indexColumns) throws SNMPRequestBuilderException
	{
		StringBuilder index = new StringBuilder();
		for (MibTableColumn column : table.getIndexColumns()) {
			String value = indexColumns.get(column.getName());
			if (value == null)
				value = indexColumns.get(column.getOID());
			if (value == null)
				break;
			if (index.length() > 0)
				index.append('.');
			index.append(encodeIndexValue(column, value));
		}
		if (index.length() == 0)
			throw new SNMPRequestBuilderException("No index column of table " + table.getName() + " is given");
		return index.toString();
	}

	/**
	 * A string or an object identifier is written with its length first when its size varies;
	 * numbers and addresses stand as they are.
	 */
	private static String encodeIndexValue(MibTableColumn column, String value)
	{
		PalSNMPTypeInfo type = column.getTypeInfo();
		if (type == null || !type.isString())
			return value;
		byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
		StringBuilder encoded = new StringBuilder();
		if (type.isVariableLength())
			encoded.append(bytes.length);
		for (byte b : bytes) {
			if (encoded.length() > 0)
				encoded.append('.');
			encoded.append(b & 0xff);
		}
		return encoded.toString();
	}

	private MibTable findTable(String tableOid) throws SNMPRequestBuilderException
	{
		String oid = resolveRequired(tableOid);
		MibTable table = mibProvider.getMibTable(oid);
		if (table == null)
			throw new SNMPRequestBuilderException("No MIB table found for " + tableOid);
		return table;
	}

	private static List<String> withIndex(List<String> oids, String index)
	{
		List<String> result = new ArrayList<String>();
		String suffix = index.startsWith(".") ? index : "." + index;
		for (String oid : oids)
			result.add(oid + suffix);
		return result;
	}

	private String resolveRequired(String oidOrName) throws SNMPRequestBuilderException
	{
		String oid = resolve(oidOrName);
		if (oid == null)
			throw new SNMPRequestBuilderException("Unable to resolve OID for " + oidOrName + ". Check the MIB that defines it is loaded.");
		return oid;
	}

	/**
	 * The numeric OID of an OID or a name, each maybe with an instance suffix; null when no loaded
	 * MIB knows the name.
	 */
	private String resolve(String oidOrName)
	{
		String value = oidOrName.trim();
		if (value.startsWith("."))
			value = value.substring(1);
		if (value.matches("[0-9]+(\\.[0-9]+)*"))
			return value;
		if (mibProvider == null)
			return null;
		String mibName = null;
		int qualifier = value.indexOf("::");
		if (qualifier != -1) {
			mibName = value.substring(0, qualifier);
			value = value.substring(qualifier + 2);
		}
		int dot = value.indexOf('.');
		String name = dot == -1 ? value : value.substring(0, dot);
		String suffix = dot == -1 ? "" : value.substring(dot);
		String oid = mibName == null ? mibProvider.getOidFromSymbol(name) : mibProvider.getOidFromSymbol(mibName, name);
		return oid == null ? null : oid + suffix;
	}
}
