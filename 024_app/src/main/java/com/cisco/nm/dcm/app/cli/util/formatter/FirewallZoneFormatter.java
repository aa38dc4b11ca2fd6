package com.cisco.nm.dcm.app.cli.util.formatter;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.util.Iterator;
import java.util.Vector;

/**
 * This class extends TableParagraphFastCompositor. It formats the data
 * table which has ip options and precedence 
 */

public class FirewallZoneFormatter  extends TableParagraphFastCompositor {

	/**
	 * Constructs an <code>FirewallZoneFormatter</code> object.
	 * 
	 * @param loggerToUse The Logger to use for this task.
	 * @param width Maximum number of characters in a line.
	 */
	public FirewallZoneFormatter(Logger loggerToUse, int width) {

		super(loggerToUse, width);

	}

    /**
	 * Converts the data encapsulated by the given component into the format 
	 * this formatter is designed for.
	 * 
	 * @param component The data component whose underlying data is to be
	 * formatted.
	 * @return The converted data, or <code>null</code> if it cannot cannot be
	 * converted by this formatter.
	 */
	public Object[] compose (CompositionData component) {
                 // Assumes the component is a CompositionTableData; any other kind throws a
                 // ClassCastException here.
                 component = formatZone((CompositionTableData)component);
		 return super.compose(component);
	}

    /**
	 * Converts the data encapsulated by the given component into the format 
	 * this formatter is designed for.
	 * 
	 * @param component The data component whose underlying data is to be
	 * formatted.
	 * @param first The position of the first item to retrieve, starting from 
	 * 0. If &lt;0, the first item is returned, to support interactive 
	 * display.
	 * @param last The position of the last item to retrieve. If <0, the last
	 * item is returned, to support interactive display. Otherwise, the value 
	 * should not be any smaller than <code>first</code>.
	 * @return The converted data, or <code>null</code> if it cannot cannot be
	 * converted by this formatter.
	 */
	public Object[] compose (CompositionData component, int first, int last) {
		DataTable tableToModify = null;
		DataTable tableOriginal = null;
		String tableName = null;
        CompositionTableData newComponent = (CompositionTableData)component;
		
		// Zone reformatting happens only for the request that starts at row 0; later ranges reuse
		// the component as passed.
		if (first == 0 && component != null) {
            newComponent = formatZone((CompositionTableData)component);
		}
		
		return super.compose(newComponent, first, last);
	}	

	/**
	 * Formats the ip options and precedence display by translating 
	 * bit patterns to english words.
	 * 
	 * @param origData Original 
	 * @return The cloned and formatted version of <code>origData</code>.
	 */
	protected CompositionTableData formatZone (CompositionTableData origData) {
		DataTable tableOriginal = origData.getOrigData();
		CompositionTableData theData = null;
		Vector allItems = new Vector();
		
		String tableName = tableOriginal.getTableName();

		// Only the table named "zones" is rewritten; any other table is returned unchanged.
		if ("zones".equals(tableName)) {
			DataTable tableToModify = null;
			
			// Changes go into a clone, so the caller's table keeps the raw bit strings.
			tableToModify = (DataTable)tableOriginal.clone();
			
			try {				
				Iterator itr = tableToModify.getRowIndexes().iterator();
				while (itr.hasNext()) {				    
					String zoneid = (String)itr.next();
                    String bitSet = (String) tableToModify.getRowColumn(zoneid,"denied-ip-option");
                    if (bitSet != null && bitSet.length() > 0) {
	                    String displayValue = getIpOption(bitSet);                        
	                    tableToModify.setRowColumn(zoneid,"denied-ip-option", displayValue);
                    }
                    String diff = (String) tableToModify.getRowColumn(zoneid, "diffserv");
                    // An empty or missing diffserv value is shown as "all".
                    if (diff == null || diff.length() == 0) {
                    	tableToModify.setRowColumn(zoneid, "diffserv", "all");
                    }   
				}
			} catch (DataTable.DataException e) {
            	// catch exceptions when setting the formatted values
                if (logger.isLogEnabled(Level.Info)) 
                    logger.info("FirewallZoneFormatter catches exception when formatting ip option in " + tableName);
            } catch (NoSuchFieldException e) {
				// catch exceptions when a column does not exist
                if (logger.isLogEnabled(Level.Info)) {
                    logger.info("FirewallZoneFormatter catches exception when setting precedence in " + tableName + ", denied-ip-option column does not exist");
                }
            }            
						
            // A new component over the cloned table rebuilds columns with the same prefix,
            // metadata and filter.
            theData = new CompositionTableData (
            							logger, 
                                         origData.getDataPrefix(),
                                         tableToModify,
                                         origData.getMdo(),
						                 origData.getDefaultFilterOn());	
		} 

		if (theData == null) {
			// No translation had been done. Use the original.
			theData = origData;
		}

		return theData;
	}

	private String getIpOption(String bitSet) {
		String retval = "";
		// A run of twenty 1 bits is shown as "all" without parsing.
		if (bitSet.indexOf("11111111111111111111") >= 0)
			retval = "all";
		else {
		 	// The string is read as binary, so "101" gives 5; non-binary text or values past int
		 	// range throw NumberFormatException.
		 	int ipOptionsMap = Integer.parseInt(bitSet, 2);
			if (ipOptionsMap == 8704)
				retval = "source-route";
			else {
				for (int i = 0; i < IpOptions.ipOptions.length; i++) {
					// Every option whose mask bit is set is listed in table order, separated by ",
					// ".
					if ( (ipOptionsMap & IpOptions.ipOptions[i].maskCode) != 0) {
						if (retval.length() != 0)
							retval += ", ";
						if (IpOptions.ipOptions[i].strContent != null) {
						    retval += IpOptions.ipOptions[i].strContent;
						    retval += "(" + IpOptions.ipOptions[i].type + ")";
						}
						else
						    retval += IpOptions.ipOptions[i].type;	
					}
				}
			}
		}
		// No bits set, or none matching any option, yields "none".
		if (retval.length() == 0)
			retval = "none";
		return retval;
	}
}
