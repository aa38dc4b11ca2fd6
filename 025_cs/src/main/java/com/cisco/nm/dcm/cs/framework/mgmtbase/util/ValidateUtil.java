/*
 * Builds, caches and runs the validators that the metadata declares for a class's tables and
 * nested subtables, and checks the syntax of attribute values against that metadata.
 * validateTables builds a class's validators through initValidators on first use, then runs row
 * validators on created and updated entries and table and unique validators on new versus current
 * data. The three static maps are keyed by class name and are read and filled under validatorSync.
 * checkConfigSyntax walks an attribute data set, including nested tables and vectors, and hands
 * each string value to the metadata's syntax check.
 */
package com.cisco.nm.dcm.cs.framework.mgmtbase.util;

import com.cisco.nm.dcm.cs.framework.base.SysNodeBase;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/** Utility to handle row, table validation and syntax checks  
 */
public class ValidateUtil {
	/**
	 * Maps a class name to its table-name-to-validator map. A key whose value is null means the
	 * class was scanned and has no validators of that kind, so containsKey marks a class as
	 * already scanned.
	 */
	static HashMap<String, HashMap> classRowValidatorMap = new HashMap<String, HashMap>();
	static HashMap<String, HashMap> classTableValidatorMap = new HashMap<String, HashMap>();
	static HashMap<String, HashMap> classTableUniqueValidatorMap = new HashMap<String, HashMap>();
	/**
	 * Held while validateTables tests and fills the three maps, so two threads cannot both build
	 * validators for the same class.
	 */
	static final Object validatorSync = new Object();
	
	static SysNodeBase sys = new SysNodeBase(ValidateUtil.class.getName());
	static{
		sys.initCircularBuffer( "rmoutil", 200);
		// Only the presence of the property is tested, so any value, even an empty one, makes
		// checkConfigSyntax return at once.
		skipRmoValidation = (PropertyManager.getInstance().getProperty("cisco.dcm.cs.skip-rmo-validation") != null);
	}
	static boolean skipRmoValidation;
	
	/**
	 * Takes a class name as the first argument, builds its validators and logs the row validator
	 * map; a missing argument ends up in the catch block.
	 */
	public static void main(String[] args){
		try{
			String cn = args[0];
			MDMObject mdo = MetaDataHelper.getClassMetadata(cn);
			
			initValidators(cn,  mdo);
			
			sys.logActivity("Validator map=" + classRowValidatorMap);
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
	}
	/**validate tables in a config object <br>
	 */
	public static void validateTables(String cn, MDMObject mdo, ConfigEntries config, DataSet newDs,  DataSet curDs) throws ValidateException{
		HashMap<String,RowValidatorIf> rowValidators = null;
		HashMap<String,TableValidatorIf> tableValidators = null;
		HashMap<String,TableUniqueValidator> uniqueValidators = null;
		
		// The scan runs once per class name, including classes that have no validators, because
		// initValidators stores null entries for them.
		synchronized(validatorSync){
			if(classRowValidatorMap.containsKey(cn) == false){
				initValidators(cn,mdo);
			}
			rowValidators = classRowValidatorMap.get(cn);
			tableValidators = classTableValidatorMap.get(cn);
			uniqueValidators = classTableUniqueValidatorMap.get(cn);
		}
		if(rowValidators == null && tableValidators == null && uniqueValidators == null)
			return;
		
		// Row validators see only the created and updated entries, with created entries checked
		// first.
		if(rowValidators != null){
			if(config.getCreatedTableEntrySize() > 0)
				validateEntries(rowValidators, config.getCreatedEntries(), mdo, newDs, curDs);
			if(config.getUpdatedTableEntrySize() > 0)
				validateEntries(rowValidators, config.getUpdatedEntries(), mdo, newDs, curDs);
		}
		if(tableValidators != null){
			for(Map.Entry<String, TableValidatorIf> e : tableValidators.entrySet()){
				String fullTableName = e.getKey();
				String tabName = fullTableName;
				// For a key such as "ports%vlans" the top-level lookup uses "ports". A '%' at
				// index 0 does not count, so such a key is looked up whole.
				if(fullTableName.indexOf("%") > 0){
					tabName = fullTableName.substring(0, fullTableName.indexOf("%"));
				}
				// Tables missing from the new data set are skipped. The current table may be null
				// and is passed on as is.
				if(newDs.getTableObject(tabName) == null)
					continue;
					
				tableValidating(fullTableName, e.getValue(), (newDs.getTableObject(tabName)), (curDs.getTableObject(tabName)));
			}
		}
		if(uniqueValidators != null){
			for(Map.Entry<String, TableUniqueValidator> e : uniqueValidators.entrySet()){
				String fullTableName = e.getKey();
				String tabName = fullTableName;
				if(fullTableName.indexOf("%") > 0){
					tabName = fullTableName.substring(0, fullTableName.indexOf("%"));
				}
				if(newDs.getTableObject(tabName) == null)
					continue;
					
				tableValidating(fullTableName, e.getValue(), (newDs.getTableObject(tabName)), (curDs.getTableObject(tabName)));
			}
		}
	}
	
	/**
	 * Entries whose table has no row validator are skipped. The first ValidateException ends the
	 * loop and goes back to the caller.
	 */
	private static void validateEntries(HashMap<String,RowValidatorIf> validators, ConfigTableEntry entries[], MDMObject mdo, DataSet newDs, DataSet curDs) throws ValidateException{
		for(ConfigTableEntry e : entries){
			String tableName = e.getTableName();
			RowValidatorIf validator = validators.get(tableName);
			if(validator == null)
				continue;
			validator.validate(e, mdo, newDs, curDs);
		}
	}
	/**
	 * Descends one '%' segment at a time. For "ports%vlans", each row of the new ports table has
	 * its "vlans" cell taken as a table and the method recurses with the name "vlans". The
	 * validator therefore receives the innermost segment as the table name.
	 */
	private static void tableValidating(String tableName, TableValidatorIf validator, DataTable newTable, DataTable curTable) throws ValidateException{
		// Rows whose subtable cell is null or empty end here, so the validator is never called
		// with an empty new table.
		if(newTable == null || newTable.size() == 0)
			return;
		String subTableName = null;
		if(tableName.indexOf("%") > 0){
			String strs[] = Utils.splitStr(tableName, "%".charAt(0));
			subTableName = strs[1];
		}
		if(subTableName == null)
			validator.validate(tableName, newTable, curTable);
		else{
			Iterator itr = newTable.getRowIndexes().iterator();
			while(itr.hasNext()){
				String rowId = (String)itr.next();
				DataTable curSubTable = null;
				// When the current data set lacks the parent table, the current subtable stays
				// null for every row.
				if(curTable != null)
					curSubTable = (DataTable)curTable.getRowColumn(rowId, subTableName);
				tableValidating(tableName.substring(tableName.indexOf("%") + 1), validator, (DataTable)newTable.getRowColumn(rowId, subTableName), curSubTable);
			}
		}
	}
		
	
	/**
	 * Builds all three kinds of validator for each top-level table and its subtables. An exception
	 * is printed and whatever was built so far is still stored. Empty maps are stored as null so
	 * that validateTables can return early.
	 */
	private static void initValidators(String cn, MDMObject mdo){
		
		
		HashMap<String,RowValidatorIf> rowValidatorMap = new HashMap<String,RowValidatorIf>();
		HashMap<String,TableValidatorIf> tableValidatorMap = new HashMap<String,TableValidatorIf>();
		HashMap<String,TableUniqueValidator> uniqueValidatorMap = new HashMap<String,TableUniqueValidator>();
		
		try{
			String tabs[] = mdo.getTableNames();
			if(tabs != null && tabs.length > 0){
				// A single one-element path array is reused for each top-level table.
				// initTableValidator copies the array before it extends the path.
				String name[] = new String[1];
				for(int i = 0; i < tabs.length; i++){
					name[0] = tabs[i];
					
					initTableValidator(name, mdo, rowValidatorMap, tableValidatorMap, uniqueValidatorMap);
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		if(rowValidatorMap.size() == 0)
			classRowValidatorMap.put(cn, null);
		else
			classRowValidatorMap.put(cn, rowValidatorMap);
		if(tableValidatorMap.size() == 0)
			classTableValidatorMap.put(cn, null);
		else
			classTableValidatorMap.put(cn, tableValidatorMap);
		if(uniqueValidatorMap.size() == 0)
			classTableUniqueValidatorMap.put(cn, null);
		else
			classTableUniqueValidatorMap.put(cn, uniqueValidatorMap);
	}
	
	
	/**
	 * The MDException handler of the first block covers only this table's own validators. The
	 * subtable scan below sits in a separate try, so it still runs when that lookup fails. Table
	 * validators get null as their second setup argument, while row validators get the metadata.
	 */
	private static void initTableValidator(String[] tabName, MDMObject mdo, HashMap<String, RowValidatorIf> rowValidatorMap, HashMap<String, TableValidatorIf> tableValidatorMap, HashMap<String, TableUniqueValidator> uniqueValidatorMap){
		String tableName = ConfigTableEntry.getTableName(tabName);
		try{
			String rowValidatorCn = mdo.getRowValidator(tabName);
			if(rowValidatorCn != null){
				RowValidatorIf v = (RowValidatorIf)newInstance(rowValidatorCn);
				if(v != null){
					v.setup(tabName, mdo);
					rowValidatorMap.put(tableName, v);
					sys.logActivity("Added RowValidator " + rowValidatorCn + " for " + tableName);
				}
			}
			String tableValidatorCn = mdo.getTableValidator(tabName);
			if(tableValidatorCn != null){
				TableValidatorIf v = (TableValidatorIf)newInstance(tableValidatorCn);
				if(v != null){
					v.setup(tabName, null);
					tableValidatorMap.put(tableName, v);
					sys.logActivity("Added TableValidator " + tableValidatorCn + " for " + tableName);
				}
			}
			// A unique validator is created directly, without reflection, whenever the metadata
			// gives a unique-column string for the table.
			String uniqueColumns = mdo.getUniqueColumns(tabName);
			if(uniqueColumns != null){
				TableUniqueValidator v = new TableUniqueValidator();
				v.setup(tabName, uniqueColumns);
				uniqueValidatorMap.put(tableName, v);
				sys.logActivity("Added TableUniqueValidator for " + tableName + " with columns " + uniqueColumns);
			}

		}catch(MDException ex){
			ex.printStackTrace();
		}
		
		try{
			String tabs[] = mdo.getTableNames(tabName);
			if(tabs != null && tabs.length > 0){
				// The child path is one slot longer, and its last slot is overwritten for each
				// child. For example, {"ports"} with the children vlans and acls gives
				// {"ports","vlans"} and then {"ports","acls"}.
				String innerTabName[] = new String[tabName.length+1];
				System.arraycopy(tabName,0, innerTabName, 0, tabName.length);
				for(int i = 0; i < tabs.length; i++){
					innerTabName[tabName.length] = tabs[i];
					initTableValidator(innerTabName, mdo, rowValidatorMap, tableValidatorMap, uniqueValidatorMap);
				}
			}
		}catch(MDException ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Requires a public no-argument constructor. Any failure logs a warning and returns null,
	 * which the callers skip.
	 */
	static Object newInstance(String className){
		try{
			Class c = Class.forName(className);
			Constructor ctr = c.getConstructor();
			return ctr.newInstance();
		}catch(ClassNotFoundException ex){
			sys.warning("ValidateUtil: cannot find class for " + className);
		}catch(Exception ex){
			sys.warning("ValidateUtil: failed to construct new instance for " + className);
		}
		return null;
	}
	
	/**
	 * A non-null tableArg sends the whole set to the row-level check. Otherwise each top-level
	 * attribute is checked by its own one-element path.
	 */
	public static void checkConfigSyntax(String tableArg, DataSet attrSet, MDMObject mdo) throws MDException{
		if(attrSet == null || attrSet.size() == 0)
			return;
		if(skipRmoValidation)
			return;
			
		if(tableArg != null){
			checkRowConfigSyntax(tableArg, attrSet, mdo);
			return;
		}
		
		String[] attrName = new String[1];
		Iterator itr = attrSet.entrySet().iterator();
		while(itr.hasNext()){
			Map.Entry e = (Map.Entry) itr.next();
			attrName[0] = (String)e.getKey();
			Object val = e.getValue();
			// The class is compared exactly, so subclasses of Vector and values of other types are
			// not checked.
			if(val == null || val.getClass() == String.class){
				checkSyntax(attrName, (String)val, mdo);
				continue;
			}
			if(DataTable.isTableObject(val)){
				checkTableConfigSyntax(attrName, (DataTable)val, mdo);
			}
			else if(val.getClass() == Vector.class){
				Vector v = (Vector)val;
				for(int vi = 0; vi < v.size(); vi++)
					checkSyntax(attrName, (String)v.get(vi), mdo);
			}
		}
	}
	/**
	 * Checks every cell against the path parent-path plus column title. Nested tables recurse with
	 * that extended path, and the recursion copies the path, so this loop can go on to overwrite
	 * the last slot.
	 */
	private static void checkTableConfigSyntax(String[]tableName, DataTable table, MDMObject mdo) throws MDException{
		if(table == null || table.size() == 0)
			return;
		int n = tableName.length;
		int ci;
		String mdStr[] = new String [n+1];
		for(int i = 0; i < n; i++)	mdStr[i] = tableName[i];
	
		String titles[] = table.getTitles();
		Iterator itr = table.getRowEntrySet().iterator();
		while(itr.hasNext()){
			Map.Entry e = (Map.Entry) itr.next();
			DataTable.Row row = (DataTable.Row)e.getValue();
			for(ci=0; ci < titles.length; ci++){
				// The values in row.vec are read by the same index as titles, so the two must stay
				// in the same column order.
				Object val = row.vec.get(ci);
				mdStr[n] = titles[ci];
				if(val == null || val.getClass() == String.class){
					checkSyntax(mdStr, (String)val, mdo);
				}
				else if(DataTable.isTableObject(val)){
					checkTableConfigSyntax(mdStr, (DataTable)val, mdo);
				}
				else if(val.getClass() == Vector.class){
					Vector v = (Vector)val;
					for(int vi=0; vi < v.size(); vi++)
						checkSyntax(mdStr, (String)v.get(vi), mdo);
				}
			}
		}
	}
	/**
	 * Treats the tokens of tableArg as pairs and keeps the even-indexed ones as the table path.
	 * For example, the four tokens t0 k0 t1 k1 give n=2 and the path {t0, t1, attribute}. Only 2,
	 * 4 or 6 tokens are accepted, which limits nesting to three levels.
	 */
	private static void checkRowConfigSyntax(String tableArg, DataSet attrSet, MDMObject mdo) throws MDException{
		int n, i;
		String str[];
		
		str = Utils.splitStr(tableArg);
		if(str == null || str.length == 0)
			return;
		if(str.length != 2 && str.length != 4 && str.length != 6){
			sys.warning("Invalid table argument: " + tableArg);
			return;
		}
		n = str.length / 2;
		String mdStr[] = new String [n+1];
		for(i=0; i < n; i++){
			mdStr[i] = str[i*2];
		}
		
		Iterator itr = attrSet.entrySet().iterator();
		while(itr.hasNext()){
			Map.Entry e = (Map.Entry) itr.next();
			mdStr[n] = (String)e.getKey();
			Object val = e.getValue();
			// Nested table values are neither String nor Vector, so the row-level check passes
			// over them.
			if(val == null || val.getClass() == String.class){
				checkSyntax(mdStr, (String)val, mdo);
			}
			else if(val.getClass() == Vector.class){
				Vector v = (Vector)val;
				for(int vi=0; vi < v.size(); vi++)
					checkSyntax(mdStr, (String)v.get(vi), mdo);
			}
		}
	}
	/**
	 * Paths that the metadata does not report as attributes are passed over without error. A
	 * failed check shows up as an MDException from the metadata.
	 */
	private static void checkSyntax(String[] attrName, String value, MDMObject mdo) throws MDException{
		if(mdo.isAttribute(attrName)){
			mdo.checkSyntax(attrName, value, null);
		}
	}
	
}
