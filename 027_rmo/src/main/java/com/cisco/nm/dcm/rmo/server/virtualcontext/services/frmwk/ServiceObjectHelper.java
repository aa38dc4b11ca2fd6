/*
 * Maps annotated service objects onto configuration table rows reached through a
 * ServiceRmoAdapter, in both directions. A helper wraps one ServiceObject and uses reflection on
 * its Service, Attribute and Mapping annotations. On reads, field values become strings or
 * Vectors; on writes, they are parsed back into typed field values. create first allocates autogen
 * keys, then writes Mapping.Table rows and single columns, then recurses into inner-table objects.
 * get and list filter and read rows to fill new objects. A TableRowMap carries the enclosing
 * tables' keys down the recursion, and row ids come from ${attr} and $(...) substitution in
 * annotation strings.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpDelete;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpList;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Attribute;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Service;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObjectSkeleton;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.DataTable.DataException;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler.ServiceRmoAdapter;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler.VCServiceObjectException;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every instance method reads or writes the one wrapped object; the public create, delete, set and
 * get are synchronized on the helper, so concurrent calls through the same helper run one at a
 * time.
 */
public class ServiceObjectHelper {

	/**
	 * Extends VCServiceObjectException, so callers that catch that type also catch a missing row
	 * reported by RMO.getEntry.
	 */
	public static class NotFoundException extends VCServiceObjectException
	{
		NotFoundException(String message)
		{
			super(message);
		}
	}

	/**
	 * Unchecked; raised when the Service annotation or an attribute's field or Attribute
	 * annotation is absent, so the public create does not run abortConfig for it.
	 */
	public static class DescriptorException extends UnsupportedOperationException
	{
		DescriptorException(String message)
		{
			super (message);
		}
	}

	/**
	 * Unchecked; raised by the three mapping lookups when the named attribute has no field on the
	 * class.
	 */
	public static class MappingException extends UnsupportedOperationException
	{
		public MappingException(String message)
		{
			super (message);
		}
	}

	/**
	 * Unchecked; raised by subFunc for a $(...) call that is neither the key form nor a two-word
	 * gen call.
	 */
	public static class SubstitutionException extends UnsupportedOperationException
	{
		public SubstitutionException(String message)
		{
			super(message);
		}
	}

	/**
	 * The wrapped object; every reflective lookup targets svc.getClass(), so its concrete class
	 * decides which annotations apply.
	 */
	private final ServiceObject svc;
	/**
	 * Set by the first init call; later init calls return at once.
	 */
	private boolean initialized;

 	/**
 	 * sanityCheck runs first, so building a helper for an object with no Service annotation, or
 	 * with a listed attribute that lacks a field or an Attribute annotation, throws
 	 * DescriptorException. The static RMO and TableRowMap methods build a fresh helper for each
 	 * non-null object, so the check is repeated on every such call.
 	 */
 	public ServiceObjectHelper(ServiceObject service)
 	{
		svc = service;
		sanityCheck();
 		init();
 	}

	public Service getServiceDescriptor()
	{
		// Reads the annotation from the runtime class; getAnnotation gives null when it is absent,
		// which sanityCheck has already excluded.
		Service sd = svc.getClass().getAnnotation(Service.class);
		return sd;
	}

	/**
	 * Looks the field up through ReflectionHelper (with its third argument true) and returns the
	 * field's Attribute annotation; a missing field and a missing annotation both become
	 * DescriptorException.
	 */
	public Attribute getAttributeDescriptor(String attr)
	{
		Field f;
		try {
			f = ReflectionHelper.getInstance().getDeclaredField(svc.getClass(), attr, true);
		} catch (NoSuchFieldException e) {
			throw new DescriptorException("No field for attribute "+svc.getClass().getName()+"."+attr);
		}
		Attribute attribute =  f.getAnnotation(Attribute.class);
		if (attribute == null)
			throw new DescriptorException("No Attribute descriptor for "+svc.getClass().getName()+"."+attr);
		return attribute;
	}

	/**
	 * Concatenates attributes() from every Service annotation that AnnotationHelper returns for
	 * the class, in the map's iteration order. Names are not deduplicated, so an attribute listed
	 * by two annotations appears twice and create, get and toString process it twice.
	 */
	public String[] getAttributes()
	{
		Map<Class, Object> map = AnnotationHelper.getInstance().getAllAnnotations((Class)svc.getClass(), Service.class);
		ArrayList<String>list = new ArrayList<String>();
		for (Class c : map.keySet()) {
			String[] attributes = ((Service)map.get(c)).attributes();
			for (String a : attributes) {
				list.add(a);
			}
		}
		return list.toArray(new String[list.size()]);
	}

	/**
	 * Unlike getAttributes, keys come only from the Service annotation on the runtime class
	 * itself.
	 */
	public String[] getKeys()
	{
		return getServiceDescriptor().keys();
	}

	/**
	 * Values are in keys() order and pass through getField, so they are converted (strings or
	 * Vectors) and are null for unset object fields.
	 */
	public Object[] getKeyValues()
	{
		String[] keys = getKeys();
		Object[] keyValues = new Object[keys.length];
		for (int i=0; i<keys.length; ++i)
			keyValues[i] = getField(keys[i]);
		return keyValues;
	}

	/**
	 * Format is class name, ":#", then each key value followed by "#": keys 10 and "web" on class
	 * p.Svc give "p.Svc:#10#web#". A null key value makes toString throw NullPointerException, so
	 * every key must be set.
	 */
	public String getUniqueKey()
	{
		Object[] keyValues = getKeyValues();
		StringBuffer sb = new StringBuffer();
		if (svc != null)
			sb.append(svc.getClass().getName());
		sb.append(":").append("#");
		for (Object val : keyValues)
			sb.append(val.toString()).append("#");
		return sb.toString();
	}

	public void validate()
	{
	}

	/**
	 * Checks that every name in getAttributes resolves to a field carrying an Attribute
	 * annotation.
	 */
	public void sanityCheck()
	{
		if (!svc.getClass().isAnnotationPresent(Service.class))
			throw new DescriptorException("No Service descriptor");
		String[] attrs = getAttributes();
		for (String attr : attrs) {
			Field f;
			try {
				 f = ReflectionHelper.getInstance().getDeclaredField(svc.getClass(), attr, true);
			} catch (NoSuchFieldException e) {
				throw new DescriptorException("No field for attribute "+svc.getClass().getName()+"."+attr);
			}
			if (!f.isAnnotationPresent(Attribute.class))
				throw new DescriptorException("No Attribute descriptor for "+svc.getClass().getName()+"."+attr);
		}
	}

	private synchronized void init()
	{
		if (initialized)
			return;
		initialized = true;
	}

	/**
	 * Substitutes element by element into a new array; the input array is left unchanged.
	 */
	private String[] substitute(String[] vals, TableRowMap tableRows)
	{
		String[] r = new String[vals.length];
		for (int i=0; i<vals.length; ++i)
			r[i] = substitute(vals[i], tableRows);
		return r;
	}

	/**
	 * ${attr} is expanded before $(...), so a ${} placeholder inside a $(...) argument is resolved
	 * first: "$(gen ${id})" with id 5 becomes "$(gen 5)" and then goes to the gen function.
	 */
	private String substitute(String s, TableRowMap tableRows)
	{
		return subFunc(subValue(s), tableRows);
	}

	/**
	 * Only one placeholder is replaced per call. The greedy first group lets the match pick the
	 * last "${", so "${a}-${b}" replaces only b. The value comes from getField, so it is in
	 * converted form, e.g. "vlan${id}" with id 10 gives "vlan10". An unset field prints a warning
	 * and inserts an empty string.
	 */
	private String subValue(String s)
	{
		Pattern p = Pattern.compile("(.*)\\$\\{(.*)\\}(.*)");
		Matcher m = p.matcher(s);
		if (!m.matches())
			return s;
		String attr = m.group(2);
		Object obj = getField(attr);
		if (obj == null)
			System.out.println("WARNING: no substition for "+svc.getClass().getName()+"."+attr);
		String r = (obj == null)? "" : obj.toString();
		return m.group(1)+r+m.group(3);
	}

	/**
	 * Applies subFunc to each element; static because it needs no service object, which lets
	 * TableRowMap.substitute call it without a helper.
	 */
	private static String[] subFunc(String[] vals, TableRowMap tableRows)
	{
		String[] newVals = new String[vals.length];
		for (int i=0; i<vals.length; ++i)
			newVals[i] = subFunc(vals[i], tableRows);
		return newVals;
	}

	/**
	 * Arguments are split on runs of spaces. "$(key T 1)" is replaced by element 1 of table T's
	 * keys in tableRows, so this form needs a non-null tableRows and a parsable integer index.
	 * "$(gen x)" is replaced by a fixed marker prefix followed by x. Text around the call is kept.
	 * As with subValue, only one call per string is expanded.
	 */
	private static String subFunc(String s, TableRowMap tableRows)
	{
		// KISS
		Pattern p = Pattern.compile("(.*)\\$\\((.*)\\)(.*)");
		Matcher m = p.matcher(s);
		if (!m.matches())
			return s;
		String funcString = m.group(2);
		String [] parts = funcString.split("[ ]+");
		String obj = null;
		if ("key".equals(parts[0])) {
			String table = parts[1];
			int index = Integer.parseInt(parts[2]);
			obj = tableRows.getKeyValue(table, index);
			assert(obj != null);
		} else {
			if (parts.length != 2)
				throw new SubstitutionException("Illegal function call: "+funcString);
			String func = parts[0];
			String arg = parts[1];
			if ("gen".equals(func))
				obj = "@!ANM!@_"+arg;
			else
				throw new SubstitutionException("Unknown function: "+func);
		}
		String r = (obj == null)? "" : obj.toString();
		return m.group(1)+r+m.group(3);
	}

	/**
	 * Fetches the row's column sub-table, creating it with initRowColumn when absent, and asks
	 * DataTableUtil for the next free row id in it.
	 */
	private String autoGenerate(String table, String name, String col,  ServiceRmoAdapter adapter) throws VCServiceObjectException
	{
		DataTable rowTable = adapter.getTable(table);
		if (rowTable.getRow(name) == null)
			;
		DataTable columnTable = (DataTable) rowTable.getRowColumn(name, col);
		if (columnTable == null) {
			try {
				rowTable.initRowColumn(name, col);
			} catch (DataException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
			columnTable = (DataTable) rowTable.getRowColumn(name, col);
		}
		String nextId = DataTableUtil.generateNextRowId(columnTable);
		return nextId;
	}

	/**
	 * Returns null when the field has no Mapping.Field annotation; create and get use that null to
	 * fall through to the inner-table case or to skip the attribute.
	 */
	public Mapping.Field getAttributeFieldMapping(String attr)
	{
		Field f;
		try {
			f = ReflectionHelper.getInstance().getDeclaredField(svc.getClass(), attr, true);
		} catch (NoSuchFieldException e) {
			throw new MappingException("No field for attribute "+svc.getClass().getName()+"."+attr);
		}
		Mapping.Field mf = f.getAnnotation(Mapping.Field.class);
		if (mf == null)
			return null;
		return mf;
	}

	/**
	 * Same lookup as getAttributeFieldMapping, for the Mapping.InnerTable annotation; null means
	 * the attribute is not an inner table.
	 */
	public Mapping.InnerTable getAttributeInnerTableMapping(String attr)
	{
		Field f;
		try {
			f = ReflectionHelper.getInstance().getDeclaredField(svc.getClass(), attr, true);
		} catch (NoSuchFieldException e) {
			throw new MappingException("No field for attribute "+svc.getClass().getName()+"."+attr);
		}
		Mapping.InnerTable mf = f.getAnnotation(Mapping.InnerTable.class);
		if (mf == null)
			return null;
		return mf;
	}

	/**
	 * Same lookup for Mapping.Key; create uses it to find keys that need row ids allocated.
	 */
	public Mapping.Key getAttributeKeyMapping(String attr)
	{
		Field f;
		try {
			f = ReflectionHelper.getInstance().getDeclaredField(svc.getClass(), attr, true);
		} catch (NoSuchFieldException e) {
			throw new MappingException("No field for attribute "+svc.getClass().getName()+"."+attr);
		}
		Mapping.Key mf =  f.getAnnotation(Mapping.Key.class);
		if (mf == null)
			return null;
		return mf;
	}

 	/**
 	 * Ordered map from table name to that table's key values. Insertion order fixes the order of
 	 * names in getTableName and of key groups in getRowId, so outer tables pushed first come
 	 * before inner ones. Re-putting an existing table replaces its keys but keeps its position.
 	 */
 	public static class TableRowMap {
 		private LinkedHashMap<String,String[]> tableMap;

 		public TableRowMap()
 		{
 			tableMap = new LinkedHashMap<String,String[]>();
 		}

 		/**
 		 * Key strings are stored as written in the annotation and may still hold ${} or $() text
 		 * until substitute runs.
 		 */
 		public TableRowMap(Mapping.TableRow[] tableRows)
		{
 			this();
 			for (Mapping.TableRow tr : tableRows) {
 				String table = tr.table();
 				String[] keys = tr.keyIndexes();
 				put(table, keys);
 			}
 		}

 		public int count()
 		{
 			return tableMap.size();
 		}

 		public void put(String table, String[] keyValues)
 		{
 			tableMap.put(table, keyValues);
 		}

 		public void delete(String table)
 		{
 			tableMap.remove(table);
 		}

 		/**
 		 * Indexes into the named table's key array; an unknown table prints the map and then fails
 		 * with NullPointerException, and an index past the end throws
 		 * ArrayIndexOutOfBoundsException.
 		 */
 		public String getKeyValue(String table, int i)
		{
			if (tableMap == null)
				System.out.println("ooops");
			if (tableMap.get(table) == null) {
				System.out.println("TM: "+tableMap);
				System.out.println("ooops");
			}
			return tableMap.get(table)[i];
 		}

 		public String[] getKeyValues(String table)
 		{
 			return tableMap.get(table);
 		}

 		/**
 		 * The arrays come out in the same order as getTables, which create relies on when pairing
 		 * table names with key arrays for SRAHelper.
 		 */
 		public String[][] getKeyValues()
 		{
 			String[][] result = new String[count()][];
 			int i=0;
 			for (String table : getTables()) {
 				result[i++] = getKeyValues(table);
 			}
 			return result;
 		}

 		public String[] getTables()
 		{
 			String[] tables = tableMap.keySet().toArray(new String[0]);
 			return tables;
 		}

 		/**
 		 * Joins table names with "%": tables A then B give "A%B". At least one table is needed,
 		 * since an empty map leaves sb null.
 		 */
 		public String getTableName()
 		{
 			StringBuffer sb = null;
 			for (String table : getTables()) {
 				if (sb == null) {
 					sb = new StringBuffer();
 				} else {
 					sb.append("%");
 				}
 				sb.append(table);
 			}
 			return sb.toString();
 		}

 		/**
 		 * Joins each table's keys with "#" and the groups with "%": A->[1,2], B->[x] gives
 		 * "1#2%x", the same layout RMO.getRowId builds from annotations.
 		 */
 		public String getRowId()
 		{
 			StringBuffer rowId = null;
 			for (String table : getTables()) {
 				if (rowId == null) {
 					rowId = new StringBuffer();
 				} else {
 					rowId.append("%");
 				}
 				StringBuffer keys = null;
 				for (String key : getKeyValues(table)) {
 					if (keys == null) {
 						keys = new StringBuffer();
 					} else {
 						keys.append("#");
 					}
 					keys.append(key);
 				}
 				assert(keys != null);
 				rowId.append(keys);
 			}
 			return rowId.toString();
 		}

 		/**
 		 * Like getRowId(), but each key is passed through the given object's substitution without
 		 * table context. A null object leaves keys raw, which is how toString calls it.
 		 */
 		public String getRowId(ServiceObject so)
 		{
 	 		ServiceObjectHelper helper = null;
 	 		if (so != null)
 	 			helper = new ServiceObjectHelper(so);
 			StringBuffer rowId = null;
 			for (String table : getTables()) {
 				if (rowId == null) {
 					rowId = new StringBuffer();
 				} else {
 					rowId.append("%");
 				}
 				StringBuffer keys = null;
 				for (String key : getKeyValues(table)) {
 					if (keys == null) {
 						keys = new StringBuffer();
 					} else {
 						keys.append("#");
 					}
 					if (helper != null)
 						key = helper.substitute(key, null);
 					keys.append(key);
 				}
 				assert(keys != null);
 				rowId.append(keys);
 			}
 			return rowId.toString();
 		}

 		/**
 		 * Shows the table name and raw row id, e.g. "<A%B : 1#2%x>", or "<NULL>" for an empty map.
 		 */
 		public String toString()
 		{
 			if (tableMap.size() == 0)
 				return "<NULL>";
 			return "<"+getTableName()+" : "+getRowId(null)+">";
 		}

		public void substitute(TableRowMap outterTableRows)
		{
			substitute(outterTableRows, null);
		}

		/**
		 * Rewrites each table's keys in place; because put on an existing table keeps its
		 * position, table order is unchanged. With a service object, ${attr} resolves from its
		 * fields and $(key ...) from the outer map. Without one, only $() functions are expanded
		 * and ${} text is left for a later getRowId(so).
		 */
		public void substitute(TableRowMap outterTableRows, ServiceObject svc)
		{
			String[] tables = getTables();
	 		ServiceObjectHelper helper;
	 		if (svc != null)
	 			helper = new ServiceObjectHelper(svc);
	 		else
	 			helper = null;
			for (String table : tables) {
				String[] keyValues = getKeyValues(table);
				if (helper != null)
					put(table, helper.substitute(keyValues, outterTableRows));
				else
					put(table, subFunc(keyValues, outterTableRows));
			}
		}
 	}

	//
	// A generic function which converts a string to an enum value, using the toString() result.
	// The default valueOf methods use the .name() result, instead. We need to call the
	// value's toString value instead.
	//
	public static Object enumValueOf(Class e, String eStr)
	{
		return EnumUtil.toEnum(e, eStr);
	}

	/**
	 * Converts a string to an enum constant by name first, then by toString. Only toString matches
	 * are cached, per class and string. Example: a constant whose toString is "http-get" fails
	 * Enum.valueOf, is found by the scan, and is cached for the next lookup.
	 */
	private static class EnumUtil
	{
		/**
		 * Static and shared by all threads; it is touched only inside synchronized (cache), and it
		 * grows by one entry per distinct string matched through toString.
		 */
		@SuppressWarnings("unchecked")
		private static Map<Class,Map<String,Object>> cache = new HashMap<Class,Map<String,Object>>();

		public static Object toEnum(Class enumClass, String eStr)
		{
			try {
				// A non-enum class also makes Enum.valueOf throw IllegalArgumentException, so that
				// case reaches the scan below. A null string throws NullPointerException, which is
				// not caught here.
				Object val = Enum.valueOf(enumClass, eStr);	// Try the easy solution first
				return val;
			} catch (IllegalArgumentException ex) {}
			//
			// Now, try the hard solution
			//
			synchronized (cache) {
				if (cache.containsKey(enumClass)) {
					Object val = cache.get(enumClass).get(eStr);
					if (val != null)
						return val;
				}
				Object[] enumConstants = enumClass.getEnumConstants();
				if (enumConstants == null)
					throw new IllegalArgumentException("Internal error: class "+enumClass.getName()+" is not an enum ("+eStr+")");
				for (Object constant : enumConstants) {
					if (constant.toString().equals(eStr)) {
						if (!cache.containsKey(enumClass))
							cache.put(enumClass, new HashMap<String,Object>());
						cache.get(enumClass).put(eStr, constant);
						return constant;
					}
				}
				throw new IllegalArgumentException("Cannot find value \""+eStr+"\" in enum "+enumClass);
			}
		}
	}

	/**
	 * Static lookup of service names to port numbers, filled once when the class loads and read
	 * only by toInteger.
	 */
	private static class Port
	{
		static HashMap<String,Integer> portMap;

		static
		{
			portMap = new HashMap<String,Integer>();
			portMap.put("ftp-data", 20);
			portMap.put("ftp", 21);
			portMap.put("ssh", 22);
			portMap.put("telnet", 23);
			portMap.put("smtp", 25);
			portMap.put("domain", 53);
			portMap.put("http", 80);
			portMap.put("www", 80);
			portMap.put("pop2", 109);
			portMap.put("pop3", 110);
			portMap.put("nntp", 119);
			portMap.put("https", 443);
			portMap.put("irc", 194);
			portMap.put("matip-a", 350);
			portMap.put("rtsp", 554);
			portMap.put("sip", 5060);
			portMap.put("rdp", 3389);
			portMap.put("radius", 1812);
			portMap.put("wsp", 9200);
			portMap.put("wsp-wtp", 9201);
			portMap.put("wsp-wtls", 9202);
			portMap.put("wsp-wtp-wrtls", 9203);
		}

		/**
		 * Numeric strings parse directly ("8080" gives 8080). Other strings must match a map name
		 * exactly and case-sensitively ("ssh"). Anything else, null included, ends in
		 * IllegalArgumentException. That exception is not a NumberFormatException, so setField
		 * does not wrap it.
		 */
		public static int toInteger(String port)
		{
			try {
				return Integer.parseInt(port);
			} catch (NumberFormatException e) {}
			Integer val = portMap.get(port);
			if (val == null)
				throw new IllegalArgumentException("Cannot convert port \""+port+"\" to integer value");
			return val.intValue();
		}
	}

	/**
	 * Static builders that turn Mapping annotations into table names, row ids and DataSets, and
	 * that issue row reads, writes and removals on the adapter. They use the same "%" and "#"
	 * layout as TableRowMap.
	 */
	public static class RMO
	{
		/**
		 * HASH separates key values inside one table's row id, and PERCENT separates tables;
		 * create also uses PERCENT to prefix outer ids onto inner ones.
		 */
		private final static String HASH = "#";
		private final static String PERCENT = "%";

		/**
		 * Same joining as TableRowMap.getTableName, taken straight from the annotation rows; an
		 * empty array leaves sb null.
		 */
		public static String getTableName(Mapping.TableRow[] rows)
		{
			StringBuffer sb = null;
			for (Mapping.TableRow r : rows) {
				if (sb == null) {
					sb = new StringBuffer();
				} else {
					sb.append("%");
				}
				sb.append(r.table());
			}
			return sb.toString();
		}

		/**
		 * Keys are substituted with a null table map, so these annotation strings may use ${attr}
		 * and $(gen ...) but not $(key ...). A null object leaves them raw.
		 */
		public static String getRowId(Mapping.TableRow[] rows, ServiceObject so)
		{
	 		ServiceObjectHelper helper = null;
	 		if (so != null)
	 			helper = new ServiceObjectHelper(so);
			StringBuffer rowId = null;
			for (Mapping.TableRow r : rows) {
				if (rowId == null) {
					rowId = new StringBuffer();
				} else {
					rowId.append("%");
				}
				StringBuffer keys = null;
				for (String key : r.keyIndexes()) {
					if (keys == null) {
						keys = new StringBuffer();
					} else {
						keys.append("#");
					}
					if (helper != null)
						key = helper.substitute(key, null);
					keys.append(key);
				}
				assert(keys != null);
				rowId.append(keys);
			}
			return rowId.toString();
		}

		/**
		 * Each ColVal value is split on "|" into a set, after per-piece substitution when an
		 * object is given, and stored under its column. For example, "a|b|a" becomes {"a","b"},
		 * and order is not kept.
		 */
		public static DataSet getDS(Mapping.ColVal[] colVals, ServiceObject so)
		{
	 		ServiceObjectHelper helper = null;
	 		if (so != null)
	 			helper = new ServiceObjectHelper(so);
			DataSet ds = new DataSet();
			for (Mapping.ColVal cv : colVals) {
				String val = cv.val();
				String[] valArray = val.split("\\|");
				Set<String> vals = new HashSet<String>();
				for (String v : valArray) {
					String substituted = v;
					if (helper != null)
						substituted = helper.substitute(v, null);
					vals.add(substituted);
				}
				ds.put(cv.col(), vals);
			}
			return ds;
		}

		/**
		 * Returns column name to converted value for each attribute with a Mapping.Field, in
		 * attribute order; attributes without a column mapping are left out.
		 */
		public static LinkedHashMap<String,Object> getColVals(ServiceObject so)
		{
			ServiceObjectHelper helper = new ServiceObjectHelper(so);
			LinkedHashMap<String,Object> map = new LinkedHashMap<String,Object>();
			String[]attrs = helper.getAttributes();
			for (String attr : attrs) {
				String col = helper.getColumn(attr);
				if (col == null)
					continue;
				Object xval = helper.getField(attr);
				map.put(col, xval);
			}
			return map;
		}

		/**
		 * Returns null when the attribute has no Mapping.Field, which get treats as "skip". Outer
		 * keys fill $(key ...) first, and getRowId(so) then resolves ${} from the object. The row
		 * is requested with an empty DataSet and only the mapped column is returned. A null row
		 * from the adapter becomes NotFoundException.
		 */
		public static Object getEntry(ServiceRmoAdapter rmoAdapter, ServiceObject so, String attr, TableRowMap outterTableRows) throws NotFoundException, VCServiceObjectException
		{
			ServiceObjectHelper helper = new ServiceObjectHelper(so);
			Mapping.Field mf =  helper.getAttributeFieldMapping(attr);
			if (mf == null)
				return null;
			TableRowMap tm = new TableRowMap(mf.tableRows());
			tm.substitute(outterTableRows);
			String tableName = tm.getTableName();
			String rid = tm.getRowId(so);
			DataSet ds = new DataSet();
			System.out.println("table: "+tableName+" - rid: "+rid);
			ConfigTableEntry rowData = ConfigEntryUtil.makeTableEntry(tableName, rid, ds);
			ConfigTableEntry retData;
 			try {
				retData = rmoAdapter.getTableRow(rowData);
			} catch (VCServiceObjectException e) {
				throw e;
			}
			if (retData == null)
				throw new NotFoundException("Not found: "+tableName+" : "+rid);
			String colName = mf.col();
			Object obj = ConfigEntryUtil.getColumnValue(retData, colName);
 			return obj;
		}

		/**
		 * Writes one row per Mapping.Table, with the table's fixed column values from getDS as its
		 * data.
		 */
		public static void createTableRow(Mapping.Table t, ServiceObject so, ServiceRmoAdapter rmoAdapter) throws VCServiceObjectException
		{
			String tableName = RMO.getTableName(t.tableRows());
			String rowId = RMO.getRowId(t.tableRows(), so);
			DataSet ds = RMO.getDS(t.cols(), so);
 			ConfigTableEntry rowData = ConfigEntryUtil.makeTableEntry(tableName, rowId, ds);
			rmoAdapter.setTableRow(rowData);
		}

		public static void createTableRow(Mapping.TableRow[]tableRows, DataSet ds, ServiceObject so, ServiceRmoAdapter rmoAdapter) throws VCServiceObjectException
		{
			String tableName = RMO.getTableName(tableRows);
			String rowId = RMO.getRowId(tableRows, so);
 			ConfigTableEntry rowData = ConfigEntryUtil.makeTableEntry(tableName, rowId, ds);
			rmoAdapter.setTableRow(rowData);
		}

		/**
		 * Accepts only null, String or Vector values, which matches what getField returns for
		 * every value type except serviceObject.
		 */
		public static void createTableCol(Mapping.TableRow[] tableRows, ServiceObject so, String col, Object val, ServiceRmoAdapter rmoAdapter) throws VCServiceObjectException
		{
			if (val != null && (!(val instanceof String)) && (!(val instanceof Vector)))
				throw new IllegalArgumentException("Cannot process value \""+val+"\" of type "+val.getClass());
			String tableName = RMO.getTableName(tableRows);
			String rowId = RMO.getRowId(tableRows, so);
			DataSet ds = new DataSet();
			ds.put(col, val);
 			ConfigTableEntry rowData = ConfigEntryUtil.makeTableEntry(tableName, rowId, ds);
 			System.out.println("rowIndex: "+Arrays.asList(rowData.getTableRowIndex()));
 			System.out.println("ROWDATA: "+rowData);
 			rmoAdapter.setTableRow(rowData);
		}

		/**
		 * Before writing, SRAHelper is asked whether the column exists across the map's tables; an
		 * unknown column throws VCServiceObjectException, which makes the public create abort the
		 * transaction.
		 */
		public static void createTableCol(TableRowMap tableRows, ServiceObject so, String col, Object val, ServiceRmoAdapter rmoAdapter) throws VCServiceObjectException
		{
			if (val != null && (!(val instanceof String)) && (!(val instanceof Vector)))
				throw new IllegalArgumentException("Cannot process value \""+val+"\" of type "+val.getClass());
			String tableName = tableRows.getTableName();
			String rowId = tableRows.getRowId(so);
			DataSet ds = new DataSet();
			SRAHelper sraHelper = new SRAHelper(rmoAdapter, tableRows.getTables());
			if (!sraHelper.isColumn(col)) {
				throw new VCServiceObjectException("Internal Error: non-existent column \""+col+"\" for table \""+tableName+"\"");
			}
			ds.put(col, val);
 			ConfigTableEntry rowData = ConfigEntryUtil.makeTableEntry(tableName, rowId, ds);
 			System.out.println("rowIndex: "+Arrays.asList(rowData.getTableRowIndex()));
 			System.out.println("ROWDATA: "+rowData);
 			rmoAdapter.setTableRow(rowData);
		}

		/**
		 * Removal is requested with the annotation's table name and row id and an empty DataSet.
		 */
		public static void deleteTableRow(Mapping.TableRow[] t, ServiceObject so, ServiceRmoAdapter rmoAdapter) throws VCServiceObjectException
		{
			String tableName = RMO.getTableName(t);
			String rowId = RMO.getRowId(t, so);
			DataSet ds = new DataSet();
 			ConfigTableEntry rowData = ConfigEntryUtil.makeTableEntry(tableName, rowId, ds);
			rmoAdapter.removeTableRow(rowData);
		}

		/**
		 * Each row-index entry's value is split on "#" per table, and each TableKey picks a table
		 * and a position. For example, index {A:"1#2", B:"x"} with keys (B,0),(A,1) gives
		 * ["x","2"]. Values must be Strings, and split drops trailing empty pieces.
		 */
		public static String[] getKeys(ConfigTableEntry entry, Mapping.TableKey[] tableKeys)
		{
			Map<String,String[]> indexMap = new LinkedHashMap<String,String[]>();
			for (ConfigNameValue x : entry.getTableRowIndex()) {
				indexMap.put(x.getName(), ((String)x.getValue()).split(HASH));
			}
			String[] keys = new String[tableKeys.length];
			for (int i=0; i<keys.length; ++i) {
				Mapping.TableKey tk = tableKeys[i];
				keys[i] = indexMap.get(tk.table())[tk.key()];
			}
			return keys;
		}
	}

	/**
	 * Uses getDeclaredField directly, so only fields declared on the runtime class itself are
	 * found; lookup failures become Error("ARG").
	 */
	private boolean isFieldArray(String attr)
	{
		Field f;
		try {
			f = svc.getClass().getDeclaredField(attr);
		} catch (SecurityException e) {
			e.printStackTrace();
			throw new Error("ARG");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			throw new Error("ARG");
		}

		return f.getType().isArray();
	}

	/**
	 * getAttributeDescriptor is called only for its check, which throws DescriptorException when
	 * the annotation is missing. The cast needs an array whose component type is a ServiceObject
	 * type.
	 */
	private ServiceObject[] getInnerTableServiceObjects(String attr)
	{
		Field f = _getField(attr);
		f.setAccessible(true);

		getAttributeDescriptor(attr);

		Object val = _getFieldValue(f);
		if (val == null)
			return null;

		if (!f.getType().isArray())
			throw new IllegalArgumentException("Inner tables must be arrays: "+attr);
		return (ServiceObject[]) val;
	}

	/**
	 * Builds one DataSet per array element from that element's column values. create uses the
	 * result to decide whether the inner table has a value; the rows themselves are written by
	 * recursing into getInnerTableServiceObjects.
	 */
	private DataSet[] getInnerTable(String attr)
	{
		Field f = _getField(attr);
		f.setAccessible(true);

		Attribute attrDesc = getAttributeDescriptor(attr);

		Object val = _getFieldValue(f);
		if (val == null)
			return null;

		if (!f.getType().isArray())
			throw new IllegalArgumentException("Inner tables must be arrays: "+attr);

		int len = Array.getLength(val);
		attrDesc.valType();
		DataSet[] dss = new DataSet[len];
		for (int i=0; i<len; ++i) {
			Object item = Array.get(val, i);
			@SuppressWarnings("rawtypes")
			Map m = RMO.getColVals((ServiceObject)item);
			dss[i] = new DataSet();
			dss[i].putAll(m);
		}

		return dss;
	}

	/**
	 * Returns the external form of a field. Scalars go through fieldValue2Object, and arrays
	 * become a Vector of converted elements, e.g. int[]{1,2} typed integer gives ["1","2"].
	 * Primitive fields are boxed by Field.get and so are never null.
	 */
	public Object getField(String attr)
	{
 		Field f = _getField(attr);
		f.setAccessible(true);

		Attribute attrDesc = getAttributeDescriptor(attr);

		Object val = _getFieldValue(f);
		if (val == null)
			return null;

		if (f.getType().isArray()) {
			int len = Array.getLength(val);
			Attribute.ValType valType = attrDesc.valType();
			Vector v = new Vector<Object>();
			for (int i=0; i<len; ++i) {
				Object item = Array.get(val, i);
				Object converted = fieldValue2Object(valType, item);
				v.add(converted);
			}
			return v;
		}

		return fieldValue2Object(attrDesc.valType(), val);
	}

	/**
	 * Reflection failures are printed and turned into Error("ARG"), which no catch of
	 * VCServiceObjectException in this class intercepts.
	 */
	private Field _getField(String attr) throws Error
	{
 		Field f;
		try {
			f = ReflectionHelper.getInstance().getDeclaredField(svc.getClass(), attr, true);
		} catch (SecurityException e) {
			e.printStackTrace();
			throw new Error("ARG");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			throw new Error("ARG");
		}
		return f;
	}

	/**
	 * Reads the field from the wrapped object; callers call setAccessible first so private fields
	 * can be read.
	 */
	private Object _getFieldValue(Field f) throws Error
	{
		Object val;
		try {
			val = f.get(svc);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			throw new Error("ARG");
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new Error("ARG");
		}
		return val;
	}

	/**
	 * Every listed type except string and serviceObject becomes its toString. For senum that is
	 * the string EnumUtil.toEnum maps back on write. A type without a case prints a message and
	 * yields null.
	 */
	private Object fieldValue2Object(Attribute.ValType valType, Object val)
	{
		switch (valType) {
		case string:
			return val;
		case bool:
			return val.toString();
		case integer:
			return val.toString();
		case ilong:
			return val.toString();
		case port:
			return val.toString();
		case ipAddr:
			return val.toString();
		case netmask:
			return val.toString();
		case senum:
			return  val.toString();
		case serviceObject:
			System.out.println("ARG "+val+" "+val.getClass().getName());
			return  val;
		default:
			System.err.println("NOT YET SUPPORTED: getField "+valType);
			return null;
		}
	}

	@SuppressWarnings({ "rawtypes"})
	public void setField(String attr, Object xval) throws VCServiceObjectException
	{
		Field f;
		try {
			f = ReflectionHelper.getInstance().getDeclaredField(svc.getClass(), attr, true);
		} catch (SecurityException e) {
			e.printStackTrace();
			throw new Error("Internal Error", e);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			throw new VCServiceObjectException("Internal Error: no field for attribute: "+attr+" "+svc.getClass().getName());
		}
		f.setAccessible(true);

		Attribute attrDesc = getAttributeDescriptor(attr);

		// Filled with the class name, the attribute and the raw input value.
		String nfeFmt = "Cannot set field: number format exception: %s %s \"%s\"";
		Object val;
		if (xval == null) {
			val = null;
		} else if (f.getType().isArray()) {
			int len = ((Vector)xval).size();
			Attribute.ValType valType = attrDesc.valType();
			Class fclass = f.getType().getComponentType();
			// Creating the array with the real component type lets Array.set unbox into primitive
			// arrays such as int[].
			Object arr = Array.newInstance(fclass, len);
			for (int i=0; i<len; ++i) {
				Object item;
				try {
					item = object2FieldValue(fclass, valType, ((Vector)xval).get(i));
				} catch (NumberFormatException e) {
					throw new VCServiceObjectException(String.format(nfeFmt, svc.getClass().getName(), attr, xval), e);
				}
				Array.set(arr, i, item);
			}
			val = arr;
		} else {
			try {
				val = object2FieldValue(f.getType(), attrDesc.valType(), xval);
			} catch (NumberFormatException e) {
				throw new VCServiceObjectException(String.format(nfeFmt, svc.getClass().getName(), attr, xval), e);
			}
		}

		try {
			f.set(svc, val);
		} catch (IllegalArgumentException e) {
			System.err.println("setField failed: "+attr+" : "+xval+" ("+svc.getClass().getName()+")");
			System.err.flush();
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			System.err.println("setField failed: "+attr+" : "+xval+" ("+svc.getClass().getName()+")");
			System.err.flush();
			e.printStackTrace();
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private Object object2FieldValue(Class fclass, Attribute.ValType valType, Object xval) throws NumberFormatException
	{
		Object val = null;
		switch (valType) {
		case string:
			val = xval;
			break;
		case bool:
			val = Boolean.parseBoolean((String)xval);
			break;
		case integer:
			val = Integer.parseInt((String)xval);
			break;
		case ilong:
			val = Long.parseLong((String)xval);
			break;
		case port:
			val = Port.toInteger((String)xval);
			break;
		case ipAddr:
			val = (String) xval;
			break;
		case netmask:
			val = (String) xval;
			break;
		case senum:
			val = EnumUtil.toEnum(fclass, (String)xval);
			break;
		case serviceObject:
			val = xval;
			break;
		default:
			System.err.println("NOT YET SUPPORTED: setField "+valType);
			break;
		}
		return val;
	}

	/**
	 * Returns the Mapping.Field column for the attribute, or null when it has none.
	 */
	private String getColumn(String attr)
	{
		Mapping.Field mf =  getAttributeFieldMapping(attr);
		if (mf == null)
			return null;
		return mf.col();
	}


	/**
	 * Index from column name to attribute, built once from the object's Mapping.Field annotations
	 * in attribute order; if two attributes share a column, the later one wins. Reads and writes
	 * go through the helper's conversions.
	 */
	public static class ColAttr
	{
		private ServiceObjectHelper helper;
		private ServiceObject svc;
		private LinkedHashMap<String,String> col2attr;

		public ColAttr(ServiceObject svc)
		{
			this.svc = svc;
			helper = new ServiceObjectHelper(this.svc);
			col2attr = new LinkedHashMap<String,String>();
			for (String attr : helper.getAttributes()) {
				String column = helper.getColumn(attr);
				if (column != null)
					col2attr.put(column, attr);
			}
		}

		public Object getAttrValueFromColumn(String column)
		{
			String attr = col2attr.get(column);
			return helper.getField(attr);
		}

		public void setAttrValueByColumn(String column, Object value) throws VCServiceObjectException
		{
			String attr = col2attr.get(column);
			helper.setField(attr, value);
		}

		/**
		 * Returns the map's live key view in insertion order; removing through it changes this
		 * index.
		 */
		public Set<String> getColumns()
		{
			return col2attr.keySet();
		}
	}

	/**
	 * Only ServiceObjectSkeleton subclasses hold a device id; any other object gets
	 * IllegalArgumentException.
	 */
	public void setDeviceId(String deviceId)
	{
		if (!(svc instanceof ServiceObjectSkeleton))
			throw new IllegalArgumentException("Not a subclass of ServiceObjectSkeleton");
		ServiceObjectSkeleton sos = (ServiceObjectSkeleton)svc;
		sos._setDeviceId(deviceId);
	}

	public String getDeviceId()
	{
		if (!(svc instanceof ServiceObjectSkeleton))
			throw new IllegalArgumentException("Not a subclass of ServiceObjectSkeleton");
		ServiceObjectSkeleton sos = (ServiceObjectSkeleton)svc;
		return sos._getDeviceId();
	}

	/**
	 * This is the public entry point for writing. It runs preCreate, then writes everything inside
	 * one config transaction and checks that all keys are set before the commit, once autogen keys
	 * are allocated. Only VCServiceObjectException triggers abortConfig; runtime exceptions escape
	 * without an abort.
	 */
	public synchronized void create(ServiceRmoAdapter rmoAdapter) throws VCServiceObjectException
	{
 		init();
 		ServiceObjectSkeleton sos = null;
 		if (svc instanceof ServiceObjectSkeleton) {
 			sos = (ServiceObjectSkeleton)svc;
 			// preCreate runs before startConfig, so a failure there needs no abort.
 			sos.preCreate();
 		}
 		try {
 			rmoAdapter.startConfig();
 			// A top-level object starts with an empty outer map, since it is not nested in another
 			// table.
 			create(new TableRowMap(), rmoAdapter);
 			checkKeyValues();
			rmoAdapter.commitConfig();
		} catch (VCServiceObjectException e) {
			rmoAdapter.abortConfig();
			throw e;
		}
	}

	/**
	 * Keys are allocated first because table rows, columns and inner-table keys all build row ids
	 * from key fields through ${} substitution. Then Mapping.Table rows are written, then each
	 * attribute as a column or as an inner table.
	 */
	private void create(TableRowMap outterTableRows, ServiceRmoAdapter rmoAdapter) throws VCServiceObjectException
	{
		Service s = svc.getClass().getAnnotation(Service.class);
		//
		// autogen keys
		//
		String[] keyNames = s.keys();
		for (String keyName : keyNames) {
			Mapping.Key km = getAttributeKeyMapping(keyName);
			if (km != null) {
				Mapping.TableRow[] rows = km.tableRows();
				if (rows.length != 0) {
					String tableName = RMO.getTableName(rows);
					String rowId = RMO.getRowId(rows, svc);
					DataSet ds = new DataSet();
					// Only autogen keys whose field is still null get a row id. Inside an inner
					// table, the outer ids are prefixed, e.g. outer P with keys [7] and key table
					// C with row id x give table "P%C" and row "7%x".
					if (km.autogen()) {
						Object val = getField(keyName);
						if (val == null) {
							System.out.println("AUTO: "+tableName+"/"+km.table()+" "+rowId);
							String tid = tableName;
							String rid = rowId;
							if (outterTableRows != null && outterTableRows.count() > 0) {
								tid = outterTableRows.getTableName()+RMO.PERCENT+tid;
								rid = outterTableRows.getRowId()+RMO.PERCENT+rid;
							}
				 			ConfigTableEntry rowData = ConfigEntryUtil.makeTableEntry(tid, rid, ds);
							String nextRowId = rmoAdapter.makeNextRowId(rowData);
							// The id goes through setField, so it is parsed according to the key's
							// value type.
							setField(keyName, nextRowId);
						}
					}
				}
			}
		}
		//
		// Table definition
		//
		Mapping.Class tables = svc.getClass().getAnnotation(Mapping.Class.class);
		if (tables != null) {
			for (Mapping.Table t : tables.tables()) {
				RMO.createTableRow(t, svc, rmoAdapter);
			}
		}
		//
		// Column attributes
		//
		for (String attr : getAttributes()) {
			Mapping.Field mf;
			if ((mf = getAttributeFieldMapping(attr)) != null) {
				Object xval = getField(attr);
				// The field's table rows are resolved against the outer keys and this object.
				// createTableCol then substitutes the already-resolved strings again via
				// getRowId(so).
				TableRowMap tm = new TableRowMap(mf.tableRows());
				System.out.println("TM: "+tm);
				tm.substitute(outterTableRows, svc);
				System.out.println("TM: "+tm);
				RMO.createTableCol(tm, svc, mf.col(), xval, rmoAdapter);
				continue;
			}
			//
			// Inner-tables
			//
			Mapping.InnerTable tf;
			if ((tf = getAttributeInnerTableMapping(attr)) != null) {
				System.out.println("inner table");
				DataSet[] dss = getInnerTable(attr);
				// A null inner-table field is skipped before any keys are pushed or rows deleted.
				if (dss == null)
					continue;
				System.out.println("CREATE: "+attr+" "+dss.length);
				// Pushes this table's resolved keys onto the shared outer map so recursive creates
				// see them through $(key ...); they are removed again after the loop, which
				// restores the map for the next attribute.
				for (Mapping.TableRow x : tf.tableRows()) {
					String[] keys = substitute(x.keyIndexes(), null);
					System.out.println("X: "+x.table()+" "+Arrays.asList(keys));
					outterTableRows.put(x.table(), keys);
				}
				System.out.println("OUTTER: "+outterTableRows);
				//
				// Clear the existing inner-table rows
				//
				String[] tableNames = new String[outterTableRows.count()+1];
				String[][] keyValues = new String[outterTableRows.count()][];
				System.arraycopy(outterTableRows.getTables(), 0, tableNames, 0, tableNames.length-1);
				tableNames[tableNames.length-1] = tf.table();
				System.arraycopy(outterTableRows.getKeyValues(), 0, keyValues, 0, keyValues.length);
				SRAHelper sraHelper = new SRAHelper(rmoAdapter, tableNames);
				sraHelper.delete(keyValues);
	 			ServiceObject[] sos = getInnerTableServiceObjects(attr);
				if (sos == null)
					continue;
	 			// Each element gets its own helper and recursion, so its autogen keys and rows are
	 			// created under the extended outer map inside the same transaction.
	 			for (ServiceObject so : sos) {
	 				ServiceObjectHelper helper = new ServiceObjectHelper(so);
	 				helper.create(outterTableRows, rmoAdapter);
				}
				for (int i=0; i<dss.length; ++i) {
					System.out.println("      :"+dss[i]);
				}
				for (Mapping.TableRow x : tf.tableRows()) {
					outterTableRows.delete(x.table());
				}
			}
		}
	}

	/**
	 * Keys are checked before startConfig, so a missing key fails without opening a transaction. A
	 * missing OpDelete annotation is thrown inside the try, so it does abort.
	 */
	public synchronized void delete(ServiceRmoAdapter rmoAdapter) throws VCServiceObjectException
	{
		init();
		checkKeyValues();
		try {
			rmoAdapter.startConfig();
			OpDelete opDelete = svc.getClass().getAnnotation(OpDelete.class);
			if (opDelete == null)
				throw new VCServiceObjectException("Internal Error: Missing OpDelete annotation for "+svc.getClass().getName());
			for (Mapping.MultiTableRow t  : opDelete.multiTableRows()) {
				RMO.deleteTableRow(t.tableRows(), svc, rmoAdapter);
			}
			rmoAdapter.commitConfig();
		} catch (VCServiceObjectException e) {
			rmoAdapter.abortConfig();
			throw e;
		}
	}

	/**
	 * Runs the same path as create, including its own transaction, so inner-table rows are cleared
	 * and rewritten.
	 */
	public synchronized void set(ServiceRmoAdapter rmoAdapter) throws VCServiceObjectException
	{
		init();
		create(rmoAdapter);
	}

	/**
	 * Fills this object from the adapter; its key fields must already be set, since the private
	 * get checks them.
	 */
	public synchronized void get(ServiceRmoAdapter rmoAdapter) throws VCServiceObjectException
	{
		init();
		System.out.println("GET!!!!!!");
		get(new TableRowMap(), rmoAdapter);
	}

	/**
	 * preGet runs before the key check. Inner tables are listed under the pushed outer keys, and
	 * other attributes are read by getEntry, with a null result meaning no mapping. A
	 * NotFoundException stops the fill part way through, and then postGet is not called.
	 */
	private void get(TableRowMap outterTableRows, ServiceRmoAdapter rmoAdapter) throws VCServiceObjectException
	{
 		ServiceObjectSkeleton skel = null;
 		if (svc instanceof ServiceObjectSkeleton) {
 			skel = (ServiceObjectSkeleton)svc;
 			skel.preGet();
 		}
		checkKeyValues();
		for (String attr : getAttributes()) {
			Object obj = null;
			Mapping.InnerTable tf = null;
			if ((tf = getAttributeInnerTableMapping(attr)) != null) {
				System.out.println("inner table");
				Field f = _getField(attr);
				// The array's component class is listed, and list may replace it with a
				// platform-specific class.
				Class clazz = f.getType().getComponentType();
				Vector v = new Vector<ServiceObject>();
				for (Mapping.TableRow x : tf.tableRows()) {
					String[] keys = substitute(x.keyIndexes(), null);
					System.out.println("X: "+x.table()+" "+Arrays.asList(keys));
					outterTableRows.put(x.table(), keys);
				}
				System.out.println("OUTTER: "+outterTableRows);
				ServiceObject[] sos = list(clazz, outterTableRows, rmoAdapter);
				for (Mapping.TableRow x : tf.tableRows()) {
					outterTableRows.delete(x.table());
				}
				for (ServiceObject so : sos)
					v.add(so);
				obj = v;
			} else {
				obj = RMO.getEntry(rmoAdapter, svc, attr, outterTableRows);
				if (obj == null)
					continue;
				System.out.println("<"+attr+", "+obj+">");
			}
			// For inner tables the value is a Vector of objects, which setField turns into the
			// field's array type.
			setField(attr, obj);
		}
		System.out.println("Service Object: "+svc);
		System.out.println("Service Object: "+this);
 		if (skel != null)
 			skel.postGet();
	}

	/**
	 * Reports the first null key by name; values come from getField, so primitive keys never count
	 * as unset.
	 */
	private void checkKeyValues() throws VCServiceObjectException
	{
		Object[] keyValues = getKeyValues();
 		for (int i=0; i<keyValues.length; ++i) {
 			if (keyValues[i] == null) {
 				String[] keyNames = getKeys();
 				String errmsg = "Required field \""+keyNames[i]+"\" is not set for service object "+svc.getClass().getName();
 				throw new VCServiceObjectException(errmsg);
 			}
 		}
	}

	/**
	 * Creates an object of the class, or of its platform-specific mapping, sets the given keys,
	 * and loads the rest from the adapter with no outer tables.
	 */
	public static ServiceObject get(@SuppressWarnings("rawtypes") Class clazz, String[] keyValues, ServiceRmoAdapter rmoAdapter) throws VCServiceObjectException
	{
		ServiceObject so =  get(clazz, keyValues, new TableRowMap(), rmoAdapter);
		return so;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static ServiceObject get(Class clazz, String[] keyValues, TableRowMap tableRows, ServiceRmoAdapter rmoAdapter) throws VCServiceObjectException
	{
		Class clazz1 = ServiceClassMapper.getInstance().toClass(clazz, rmoAdapter.getDevicePlatform());
		if (clazz1 != clazz)
			clazz = clazz1;
		ServiceObject so = newServiceObject(clazz);
		ServiceObjectHelper helper = new ServiceObjectHelper(so);
		String[] keyNames = helper.getKeys();
		// The key count must match, and null key values are rejected before any field is set,
		// unlike newServiceObject with keys.
		if (keyNames.length != keyValues.length) {
			throw new VCServiceObjectException("Internal Error: wrong number of keys for "+clazz.getName()+": expected "+keyNames.length+" got "+keyValues.length+": "+Arrays.asList(keyValues));
		}
		for (int i=0; i<keyNames.length; ++i) {
			if (keyValues[i] == null) {
 				throw new VCServiceObjectException("Required field \""+keyNames[i]+"\" for service object "+so.getClass().getName()+" is not set");
 			}
			helper.setField(keyNames[i], keyValues[i]);
		}
		// Reading under tableRows lets an inner object's $(key ...) strings resolve against its
		// enclosing rows.
		helper.get(tableRows, rmoAdapter);
		return so;
	}

	@SuppressWarnings("rawtypes")
	private static ServiceObject newServiceObject(Class clazz) throws VCServiceObjectException
	{
 		return newServiceObject(clazz, null);
 	}

	@SuppressWarnings("rawtypes")
	private static ServiceObject newServiceObject(Class clazz, String[] keyValues) throws VCServiceObjectException
	{
		ServiceObject so;
		try {
			so = (ServiceObject)clazz.newInstance();
		} catch (InstantiationException e) {
			throw new VCServiceObjectException("Internal Error: " + clazz.getName()+": "+e.getMessage());
		} catch (IllegalAccessException e) {
			throw new VCServiceObjectException("Internal Error: " + clazz.getName()+": "+e.getMessage());
		}
		if (keyValues == null)
			return so;
		ServiceObjectHelper helper = new ServiceObjectHelper(so);
		String[] keyNames = helper.getKeys();
		if (keyNames.length != keyValues.length) {
			throw new VCServiceObjectException("Internal Error: wrong number of keys"+"for "+clazz.getName()+": expected "+keyNames.length+" got "+keyValues.length+": "+Arrays.asList(keyValues));
		}
		for (int i=0; i<keyNames.length; ++i) {
			helper.setField(keyNames[i], keyValues[i]);
		}
		return so;
	}

	/**
	 * Lists every stored instance of the class at top level, with no enclosing table keys.
	 */
	public static ServiceObject[] list(Class clazz, ServiceRmoAdapter rmoAdapter) throws VCServiceObjectException
	{
		System.out.println("LIST!!!!");
		return list(clazz, new TableRowMap(), rmoAdapter);
	}

	/**
	 * The OpList check is made on the class after platform mapping, so the mapped class must carry
	 * the annotation.
	 */
	private static ServiceObject[] list(Class clazz, TableRowMap outterTableRows, ServiceRmoAdapter rmoAdapter) throws VCServiceObjectException
	{
 		Class clazz1 = ServiceClassMapper.getInstance().toClass(clazz, rmoAdapter.getDevicePlatform());
		if (clazz1 != clazz)
			clazz = clazz1;
		if (clazz.getAnnotation(OpList.class) != null)
			return _list(clazz, outterTableRows, rmoAdapter);
		throw new VCServiceObjectException("Internal Error: Missing OpList annotation for "+clazz.getName());
	}

	@SuppressWarnings("unchecked")
	private static ServiceObject[] _list(Class clazz, TableRowMap outterTableRows, ServiceRmoAdapter rmoAdapter) throws VCServiceObjectException
	{
		OpList opList = (OpList)AnnotationHelper.getInstance().getAnnotation(clazz, OpList.class, false);
		if (opList == null)
			throw new VCServiceObjectException("Internal Error: Missing OpList annotation for "+clazz.getName());
	 	@SuppressWarnings("rawtypes")
		LinkedHashMap<Class,Object> map = AnnotationHelper.getInstance().getAllAnnotations(clazz, OpList.class);
		System.out.println("Annotion: "+map.size());
		System.out.println("Annotations: "+map);
		TableRowMap tm = new TableRowMap(opList.tableRows());
		System.out.println("TM: "+tm);
		tm.substitute(outterTableRows);
		System.out.println("TM: "+tm);
		String rowId = tm.getRowId(null);
		String tname = tm.getTableName();
		// Column values are not substituted here, since no object exists yet.
		DataSet ds = RMO.getDS(opList.cols(), null);
		ConfigTableEntry ent = ConfigEntryUtil.makeTableEntry(tname, rowId, new DataSet());
		@SuppressWarnings("rawtypes")
		Map criteria = ds;	// just to make things obvious
		ConfigTableEntry[] entries = null;
		try {
			entries = rmoAdapter.filterTable(ent, criteria);
		} catch (VCServiceObjectException e) {
			System.err.println("Internal error");
			throw e;
		}
		if (entries == null) {
			// Array.newInstance gives an array of the listed class, so callers can cast it to that
			// class's array type even when empty.
			return (ServiceObject[])Array.newInstance(clazz, 0);
		}
		System.out.println("Entries: "+entries.length);
		ServiceObject[] sos = (ServiceObject[])Array.newInstance(clazz, entries.length);
		Mapping.TableKey[] tableKeys = opList.tableKeys();
		System.out.println("table keys: "+Arrays.asList(tableKeys));
		for (int i=0; i<entries.length; ++i) {
			ConfigTableEntry entry = entries[i];
			String[] keys = RMO.getKeys(entry, tableKeys);
			rowId = entry.getRowId();
			System.out.println("type: "+entry.getType());
			System.out.println("rowId: "+rowId);
			System.out.println("tableName: "+entry.getTableName());
			System.out.println("columns: "+Arrays.asList(entry.getColumns()));
			System.out.println("tableRowIndex: "+Arrays.asList(entry.getTableRowIndex()));
			System.out.println("KEYS: "+Arrays.asList(keys));
			System.out.println("CLASS: "+clazz.getName());
			System.out.println("OUTTER: "+outterTableRows);
			System.out.println("");
			System.out.println(entry);
			System.out.println(sos[i]);
			System.out.flush();
 			// get pushes and pops its inner tables on the same outer map, so the map holds the
 			// same tables again before the next entry.
 			sos[i] = get(clazz, keys, outterTableRows, rmoAdapter);
 			System.out.println(new ServiceObjectHelper(sos[i]).toString());
		}
		return sos;
	}

	/**
	 * Builds attribute to converted value in attribute order. Nested service objects inside
	 * Vectors, or held directly, are rendered through their own helpers, e.g. "{name=a,
	 * items=[{id=1}]}".
	 */
	public String toString()
	{
		HashMap m = new LinkedHashMap();
		for (String attr : getAttributes()) {
			Object val = getField(attr);
			if (val != null && val.getClass().isArray()) {
				ArrayList list = new ArrayList();
				for (Object o :  (Object[])val) {
					if (o instanceof ServiceObject)
						list.add(new ServiceObjectHelper((ServiceObject)o).toString());
					else
						list.add(o);
				}
				val = list;
			} else if (val != null && val instanceof Vector) {
				ArrayList list = new ArrayList();
				for (Object o :  (Vector)val) {
					if (o instanceof ServiceObject)
						list.add(new ServiceObjectHelper((ServiceObject)o).toString());
					else
						list.add(o);
				}
				val = list;
			} else if (val != null && val instanceof ServiceObject) {
				val = new ServiceObjectHelper((ServiceObject)val).toString();
			}
			m.put(attr, val);
		}
 		return m.toString();
	}
}
