package com.cisco.nm.util;

import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Expands range strings into sets of interface names and compresses sets back into range strings.
 */
public class InterfaceRangeHelper {
	
	/**
	 * Populates a {@link TreeSet} with individual interfaces found in an interface range string
	 * Ex. "Ge1/1-3" -> ["Ge1/1","Ge1/2","Ge1/3"]
	 * 
	 * @param idSet - The ID {@link TreeSet} to be populated
	 * @param currentRange - A comma separated interface range
	 * @param op - Operation to perform on ID set
	 */
	public static void populateRangeSet(TreeSet<String> idSet, String currentRange, IdRangeHelper.Operation op) {
		// A null set or range string leaves the set unchanged.
		if((currentRange == null) || (idSet == null)) {
			return;
		}
		
		String ranges[] = currentRange.split(",");
		
		// For each comma delimited entry, add or remove the interfaces it names
		for ( String range : ranges ) {
			
			if ( range == null || range.equals("") ) {
				continue;
			}
			
			// If it's just a single interface then add or remove it to the
			// set and move on, otherwise process it as a range
			int rangeIndex = range.lastIndexOf("-");
			// A hyphen before the last slot is part of the interface name, not a range marker.
			if(rangeIndex != -1 && rangeIndex < getLastInterfaceSlotIndex(range)) {
				rangeIndex = -1;
			}
			// Only the last slot may be a range: "Ge1/1-3" keeps prefix "Ge1/" and loops from 1 to
			// 3.
			if(rangeIndex != -1) {
				int lastSlot = getLastInterfaceSlotIndex(range);
				if(lastSlot != -1) {
					String ifPrefix = range.substring(0, lastSlot).trim();
					// Non-numeric bounds throw NumberFormatException; a start above the end adds
					// or removes nothing.
					int slotStart = Integer.parseInt(
							range.substring(lastSlot, rangeIndex).trim());
					int slotEnd = Integer.parseInt(
							range.substring(rangeIndex + 1).trim());
					// Any op other than ADD removes entries.
					for(int i = slotStart; i <= slotEnd; i++) {
						if(op == IdRangeHelper.Operation.ADD) {
							idSet.add(ifPrefix + i);
						} else {
							idSet.remove(ifPrefix + i);
						}
					}
				}
			} else {
				if(op == IdRangeHelper.Operation.ADD) {
					idSet.add(range.trim());
				} else {
					idSet.remove(range.trim());
				}
			}	
		}
	}

	
	/**
	 * Generates a string representation of a {@link TreeSet}
	 * Ex. ["Ge1/1","Ge1/2","Ge1/3"]->"Ge1/1 - 3"
	 * 
	 * @param idSet - The {@link TreeSet} to parse
	 */
	public static String generateRangeString(TreeSet<String> idSet) {
		
		// Null and empty sets both give "".
		if(idSet == null)
			return "";
		else if(idSet.isEmpty())
			return "";
		
		StringBuffer rangeSetString = new StringBuffer();
		
		// Initialize variables
		String rangeStart = idSet.first();
		int rangeStartSlot = -1;
		int rangeEndSlot = -1;
		String currentIfPrefix = "";
		String ifPrefixToCheck = "";
		
		//For each interface in the set ...
		for(String id : idSet) {
			int lastSlot = getLastInterfaceSlotIndex(id);
			// Names without digits or separators are dropped from the output.
			if(lastSlot != -1) {
				
				//If the id is the first ( rangeStart ) ...
				if(id.equals(rangeStart)) {
					currentIfPrefix = ifPrefixToCheck = id.substring(0, lastSlot).trim();
					rangeStartSlot = Integer.parseInt(
							id.substring(lastSlot).trim());
					
					//Set initial defaults
					rangeEndSlot = rangeStartSlot;
					continue;
				} else {
					ifPrefixToCheck = id.substring(0, lastSlot).trim();
					int newSlot = Integer.parseInt(
							id.substring(lastSlot).trim());
					
					//If ifPrefix is the same and the next slot is rangeEndSlot + 1 ...
					if(ifPrefixToCheck.equals(currentIfPrefix) && rangeEndSlot == newSlot-1) {
					
						//Then increment rangeEndSlot and continue iterating
						rangeEndSlot = newSlot;
						continue;
						
					} else {
					
						//Otherwise append current range to string
						appendRangeToString(rangeSetString, currentIfPrefix, rangeStartSlot, rangeEndSlot, true);
						
						//Preset new range values
						rangeEndSlot = newSlot;
						rangeStartSlot = newSlot;
						currentIfPrefix = ifPrefixToCheck;
					}
				}	
			}
		}
		//Append the last value
		appendRangeToString(rangeSetString, ifPrefixToCheck, rangeStartSlot, rangeEndSlot, false);
		
		return rangeSetString.toString();
	}
	
	/*
	 * Get the index where the last slot of numbers in the interface strings begins
	 * @param interfaceString
	 */
	private static int getLastInterfaceSlotIndex(String interfaceString) {
		// The last slot starts after the later of '/' or '.', so for "Gi1/0.5" the index points at
		// "5".
		int lastSlot = interfaceString.lastIndexOf("/");
		int subInt = interfaceString.lastIndexOf(".");
		if(subInt != -1 || lastSlot != -1) {
			// Without either separator the first digit run is used, e.g. "Vlan10" gives index 4.
			return (lastSlot > subInt) ? lastSlot + 1 : subInt + 1;
		} else {
			Pattern p = Pattern.compile("\\d+");
			Matcher m = p.matcher(interfaceString);
			if (m.find()) {
				return m.start();
			} else {
				return -1;
			}    
		}
	}
	
	/*
	 * Append the given values to the StringBuffer
	 * 
	 * NAMING CONVENTIONS
	 * - ifPrefix - This is the interface name
	 * - start / end - These are the start and end of the slot range
	 * 
	 * @param rangeString
	 * @param ifPrefix
	 * @param start
	 * @param end
	 * @param comma
	 */
	private static void appendRangeToString(StringBuffer rangeString, String ifPrefix, int start, int end, boolean comma) {
		//First append the interface and start of this series to the string
		rangeString.append(ifPrefix+start);
		
		//If there is a range, append " - " and the end slot
		if(start != end) {
			rangeString.append(" - "+end);
		}
		
		//If we are not on the last interface in the set, add a comma
		if(comma) {
			rangeString.append(" , ");
		}
	}
}
