/*
 * Turns a DataSet into an ordered list of presentable components, each rendered to lines of text
 * by the compositor stored at the same index in a parallel list. Scalar values are gathered into
 * one attribute component drawn by an AttrCompositor 80 columns wide. Each DataTable value becomes
 * its own table component, whose compositor class is chosen by name from metadata and built
 * through reflection. Embedded table columns are split out recursively into further components.
 * Callers then ask numComponents for the count and getComponent for the rendered lines, either
 * whole or by range.
 */
package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.util.formatter.AttrCompositor;
import com.cisco.nm.dcm.app.cli.util.formatter.CompositionAttrData;
import com.cisco.nm.dcm.app.cli.util.formatter.CompositionData;
import com.cisco.nm.dcm.app.cli.util.formatter.CompositionTableData;
import com.cisco.nm.dcm.app.cli.util.formatter.CompositorBase;
import com.cisco.nm.dcm.app.cli.util.formatter.TabularCompositor;
import com.cisco.nm.dcm.cs.framework.util.model.MDHelper;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

/**
 * This class deals with composition of scalar attrs and DataTables
 *  in a presentable way.
 */
public class CliComposition
{
	public static final String _id = "$Header$";
	
	// Something that identifies a table.
	protected static final DataTable tableReferenceObject = new DataTable();
	/**
	 * Empty path prefix for top-level tables, so a table's path is just its key, for example
	 * {"ports"}.
	 */
	protected static final String [] noPrefix = new String [0];
	/**
	 * Used as the compositor class name only when the metadata reports a default; being public
	 * static and mutable, a change affects every later extraction.
	 */
	public static String defaultCompositor = TabularCompositor.NAME;
	
	protected Logger logger;
	/**
	 * Parallel to compositors: entry i here is rendered by entry i there, so every add to one list
	 * is paired with an add to the other.
	 */
	protected java.util.ArrayList components;
	protected java.util.ArrayList compositors;
	/**
	 * Handed to the attribute component; when false it also turns sorting off on each table
	 * component.
	 */
	protected boolean sortOn;
	
	/**
	 * Same as the five-argument constructor with sorting off.
	 */
	public CliComposition(DataSet origData, MDHelper metadata,
	boolean defaultFilter, Logger loggerToUse)
	{
		this(origData, metadata, defaultFilter, false, loggerToUse);
	}
	
	/**
	 * With null origData both lists stay empty and numComponents returns 0; otherwise the
	 * attribute component sits at index 0 even when the set holds only tables.
	 */
	public CliComposition(DataSet origData, MDHelper metadata,
	boolean defaultFilter, boolean defaultSortingOn, Logger loggerToUse)
	{
		logger = loggerToUse;
		components = new java.util.ArrayList();
		compositors = new java.util.ArrayList();
		sortOn = defaultSortingOn;
		
		if(origData != null) {
			CompositionAttrData attrs =
			new CompositionAttrData(logger, metadata, defaultFilter, sortOn);
			components.add(attrs);
			compositors.add(new AttrCompositor(logger, 80));
			
			origData = (DataSet)origData.clone();
			String key = null;
			Iterator itr = origData.keySet().iterator();
			while(itr.hasNext()) {
				key = (String)itr.next();
				Object value = origData.get(key);
				// A null value becomes an empty string so the key still gets an entry in the
				// attribute component.
				if(value == null) value = new String("");
				
				String[] keyPath = new String[1];
				keyPath[0] = key;
				String title = metadata.displayName(keyPath);
				// A value that is a DataTable becomes its own table component; any other value,
				// such as a String, is added as a scalar attribute.
				if(tableReferenceObject.getClass().isInstance(value))
					extractTableData(noPrefix, title, key, (DataTable)value,
					metadata, defaultFilter);
				else attrs.add(key, value);
			}
		}
	}
	
	/**
	 * Wraps one prebuilt component and compositor as index 0, with no metadata filtering.
	 */
	public CliComposition(CompositionData aComponent,
	CompositorBase aCompositor, boolean applySorting, Logger loggerToUse)
	{
		logger = loggerToUse;
		components = new java.util.ArrayList();
		compositors = new java.util.ArrayList();
		sortOn = applySorting;
		
		components.add(aComponent);
		compositors.add(aCompositor);
	}
	
	public int numComponents()
	{ return components.size(); }
	
	public String [] getComponent(int index)
	{
		CompositorBase strategy = (CompositorBase)compositors.get(index);
		return (String [])strategy.compose
		((CompositionData)components.get(index));
	}
	
	/**
	 * Range-capable compositors get the component data only when first is 0 and null for later
	 * ranges; other compositors return the whole output for first == 0 and null for any other
	 * first, so first=20, last=39 yields null.
	 */
	public String [] getComponent(int index, int first, int last)
	{
		CompositorBase strategy = (CompositorBase)compositors.get(index);
		String [] theLines = null;
		if(strategy.canRetrieveRange()) {
			CompositionData data = null;
			if(first == 0)
				data = (CompositionData)components.get(index);
			theLines = (String [])strategy.compose(data, first, last);
		} else {
			if(first == 0)
				theLines = (String [])strategy.compose
				((CompositionData)components.get(index));
		}
		return theLines;
	}
	
	/**
	 * Extract data from a table, including contained tables.
	 */
	protected void extractTableData(String [] prefix, String title,
	String tableName, DataTable table, MDHelper metadata,
	boolean defaultFilter)
	{
		// Recursive: a table at prefix {} named "ports" gets path {"ports"}, and its embedded
		// column "vlans" is extracted with path {"ports","vlans"}.
		logger.verbose("Extract table <" + title + "," + tableName + ">");
		
		String [] tablePath = new String [prefix.length + 1];
		System.arraycopy(prefix, 0, tablePath, 0, prefix.length);
		tablePath[tablePath.length - 1] = tableName;
		
		// A table filtered out here returns before anything is added, so both lists stay the same
		// length.
		if(defaultFilter &&
		!metadata.isForDisplay(tablePath, "cli", "", true)) {
			logger.debug("<" + Utils.flattenStrarr(tablePath) +
			"> is not displayable.");
			return;
		}
		if(logger.isLogEnabled(Level.Verbose))
			logger.verbose(table.toString());
		
		// A null index becomes empty, so inner-table titles then carry no row index values.
		String [] indexTitles = table.getTableIndex();
		if (indexTitles == null) {
			indexTitles = new String [0];
		}
		
		CompositionTableData tableData = new CompositionTableData
		(logger, prefix, table, metadata, defaultFilter);
		// Only turns sorting off; when sortOn is true the table component keeps its own default
		// setting.
		if (!sortOn) {
			tableData.setSortEnabled(sortOn);
		}
		tableData.setTitle(title);
		components.add(tableData);
		
		CompositorBase compositor = null;
		String compositorName = defaultCompositor;
		// Without a metadata default, the formatter named for this table path is used, or a fixed
		// class name when none is set.
		if(!metadata.hasDefault()) {
			compositorName = metadata.getTableFormatter(tablePath);
			if(compositorName == null)
				compositorName = "com.inkra.mgmt.util.formatter.TableParagraphFastCompositor";
			else logger.verbose("Table " + title + " is formatted with <" +
			compositorName + ">");
		}
		
		// The class must have a public (Logger, int) constructor; it is given width 80, and each
		// reflection failure is rethrown as a RuntimeException.
		try {
			Class compositorClass = Class.forName(compositorName);
			Class [] ctorParamClass = new Class[2];
			ctorParamClass[0] = Logger.class;
			ctorParamClass[1] = Integer.TYPE;
			Object [] ctorParam = new Object[2];
			ctorParam[0] = logger;
			ctorParam[1] = new Integer(80);
			Constructor compositorCtor =
			compositorClass.getConstructor(ctorParamClass);
			compositor = (CompositorBase)
			compositorCtor.newInstance(ctorParam);
		} catch(ClassNotFoundException classNotFound) {
			throw new RuntimeException
			("Cannot find class " + compositorName);
		} catch(NoSuchMethodException noCtr) {
			throw new RuntimeException(noCtr.getMessage());
		} catch(InstantiationException cannotInstantiate) {
			throw new RuntimeException
			(cannotInstantiate.getMessage());
		} catch(IllegalAccessException cannotAccess) {
			throw new RuntimeException(cannotAccess.getMessage());
		} catch(InvocationTargetException notAClass) {
			throw new RuntimeException(notAClass.getMessage());
		}
		// Added right after the table component so that indexes stay paired.
		compositors.add(compositor);
		
		String [] columnIds = table.getTitles();
		
		if(columnIds != null) {
			for(int ii = 0; ii < columnIds.length; ii ++) {
				// With filtering on, an "AppScope" column is not shown as a nested table; rows
				// whose scope is "none" are removed through the row index iterator instead.
				if (columnIds[ii].equals("AppScope") &&
				defaultFilter) {
					// Drop rows whose scope is "none".
					Iterator rowItr =
					table.getRowIndexes().iterator();
					while (rowItr.hasNext()) {
						String rowIndex = (String)rowItr.next();
						String scope = (String)
						table.getRowColumn(rowIndex,
						columnIds[ii]);
						if ("none".equals(scope)) {
							rowItr.remove();
							logger.debug("Removed <" + rowIndex +
							"> from table " + Utils.flattenStrarr(tablePath));
						}
					}
				} else
					try {
						// Embedded tables become components of their own
						// unless the compositor renders them inline.
						if(!compositor.composeInnerTable()
						&&	table.getColumnType(columnIds[ii]).isInstance
						(tableReferenceObject)) {
							Iterator rowItr =
							table.getRowIndexes().iterator();
							while(rowItr.hasNext()) {
								String rowIndex = (String)rowItr.next();
								DataTable innerTable = (DataTable)
								table.getRowColumn
								(rowIndex, columnIds[ii]);
								// A null cell has no inner table and is skipped.
								if(innerTable != null) {
									// Title is the parent title, the row's index values and the
									// column's display name, for example "Ports" + " 1" + " eth0"
									// + " Vlans" gives "Ports 1 eth0 Vlans".
									StringBuffer innerTitle =
									new StringBuffer(title);
									for(int tt = 0; tt < indexTitles.length;
									tt ++)
										innerTitle
										.append(" ")
										.append(table
										.getRowColumn
										(rowIndex, indexTitles[tt]));
									String [] columnPath =
									new String[tablePath.length + 1];
									System.arraycopy(tablePath, 0,
									columnPath, 0, tablePath.length);
									columnPath[columnPath.length - 1] = columnIds[ii];
									innerTitle.append(" ").
									append(metadata.displayName
									(columnPath));
									
									// Each non-null cell becomes its own component, added right
									// after its parent's, so nested tables come out depth-first in
									// row order.
									extractTableData(tablePath,
									innerTitle.toString(), columnIds[ii],
									innerTable, metadata, defaultFilter);
								}
							}
						}
					} catch(NoSuchFieldException noSuchColumn) {
						// A column that getColumnType rejects is logged at debug level and
						// skipped; the remaining columns are still processed.
						if(logger != null)
							logger.debug("Invalid column <" +
							columnIds[ii] + ">.");
					}
			}
		}
	}
}
