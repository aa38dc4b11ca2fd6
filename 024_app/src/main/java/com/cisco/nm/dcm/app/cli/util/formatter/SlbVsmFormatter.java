/*
 * Adjusts table data before passing it to the paragraph compositor it extends. For a table named
 * keep-alive-rule it drops the retry-period column, and for sticky-rule it drops age; any other
 * table passes through as given. The column is removed from a clone of the DataTable, and the
 * clone is wrapped in a new CompositionTableData that keeps the original prefix, mdo and filter
 * flag. Both compose methods go through removeColumns, but the ranged one does so only when first
 * is 0.
 */
package com.cisco.nm.dcm.app.cli.util.formatter;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

/**
 * Custom formatter that modifies the table being rendered before calling the super compose method.
 */
public class SlbVsmFormatter extends TableParagraphFastCompositor {

	private static final String KEEP_ALIVE_RULE_TABLE = "keep-alive-rule";
	private static final String STICKY_RULE_TABLE = "sticky-rule";
	private static final String RETRY_PERIOD = "retry-period";
	private static final String AGE = "age";

	public SlbVsmFormatter(Logger loggerToUse, int width) {
		super(loggerToUse, width);
	}
	

	@Override
	public Object[] compose(CompositionData component) {
		// The cast and removeColumns need a non-null component, because getOrigData is called on
		// it without a check.
		component = removeColumns((CompositionTableData)component);
		return super.compose(component);
	}


	@Override
	public Object[] compose(CompositionData component, int first, int last) {
		DataTable tableToModify = null;
		DataTable tableOriginal = null;
		String tableName = null;
		
		CompositionTableData newComponent = (CompositionTableData) component;
		
		// Only a range that starts at row 0 has columns removed. With first 1 or more, the
		// component goes through unaltered, and a null component at first 0 also goes through as
		// null.
		if (first == 0 && component != null) {
			newComponent = removeColumns((CompositionTableData)component);
		}
		
		return super.compose(newComponent, first, last);
	}

	/**
	 * Remove the appropriate columns for the given table.
	 * @param origData the table data to be rendered
	 * @return {@link CompositionTableData}
	 */
	protected CompositionTableData removeColumns(CompositionTableData origData) {
		DataTable tableToModify = null;
		DataTable tableOriginal = null;
		String tableName = null;
		
		tableOriginal = origData.getOrigData();
		
		CompositionTableData theData = null;
		tableName = tableOriginal.getTableName();
		// A null name skips this block, which leaves theData null so that the fallback below
		// returns origData.
		if (tableName != null 
				&& (KEEP_ALIVE_RULE_TABLE.equals(tableName) || STICKY_RULE_TABLE.equals(tableName))) {

			tableToModify = null;
			if (KEEP_ALIVE_RULE_TABLE.equals(tableName)) {
				// The column is removed from the clone, not from tableOriginal.
				tableToModify = (DataTable) tableOriginal.clone();
				try {
					tableToModify.removeColumn(RETRY_PERIOD);
				} catch (DataTable.DataException e) {
					// A failed removal is only logged, at Info level; execution continues and the
					// clone is still wrapped below.
					if (logger.isLogEnabled(Level.Info)) {
						logger
								.info("SlbVsmFormatter catches exception when deleting column ["
										+ RETRY_PERIOD
										+ "] in table ["
										+ KEEP_ALIVE_RULE_TABLE
										+ "] [e = " + e);
					}

				} catch (NoSuchFieldException e) {
					if (logger.isLogEnabled(Level.Info)) {
						logger.info("Column [" + RETRY_PERIOD + "] in table ["
								+ KEEP_ALIVE_RULE_TABLE + "] does not exist. [e = "
								+ e);
					}
				}
			} else if (STICKY_RULE_TABLE.equals(tableName)) {
				tableToModify = (DataTable) tableOriginal.clone();
				try {
					tableToModify.removeColumn(AGE);
				} catch (DataTable.DataException e) {
					if (logger.isLogEnabled(Level.Info)) {
						logger
								.info("SlbVsmFormatter catches exception when deleting column ["
										+ AGE
										+ "] in table ["
										+ STICKY_RULE_TABLE
										+ "] [e = " + e);
					}

				} catch (NoSuchFieldException e) {
					if (logger.isLogEnabled(Level.Info)) {
						logger.info("Column [" + AGE + "] in table ["
								+ STICKY_RULE_TABLE + "] does not exist. [e = "
								+ e);
					}
				}
			}

			// Reached only for the two named tables, so tableToModify has always been assigned a
			// clone here.
			theData = new CompositionTableData(logger, origData
					.getDataPrefix(), tableToModify, origData.getMdo(),
					origData.getDefaultFilterOn());

		}
		// Any other table name falls through to the unmodified input.
		if (theData == null) {
			theData = origData;
		}
		
        return theData;
	}

}
