package com.cisco.nm.util;

import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Some helper functions to deal with ID ranges of the form:
 *  <id-range> = (<id> [ "-" <id> ])+ [ "," <id-range> ]
 *
 * IMPORTANT:
 *  NOTE: this implementation assumes that the <id> is a valid integer.
 */

public class IdRangeHelper {

    public enum Operation { ADD, REMOVE };

    /**
     * Adds an <id> to a string containing an ordered list of ranges. This
     * implementation processes the list in isolation, going over each element
     * from the beginning.
     * @param currentRange a valid string of id-ranges
     * @param idToAdd the <id> that should be added
     * @return a new, valid string of id-ranges, with the <id> added
     */
    public static String addIdToRangeString(String currentRange, String idToAdd) {
        TreeSet<Integer>ids = new TreeSet<Integer>();

        populateRangeSet(ids,currentRange, Operation.ADD);

        try {
            int id = Integer.parseInt(idToAdd);
            addIdToRange(ids,id);
        } catch (NumberFormatException ex) {
        }

        return generateRangeString(ids);
    }

    /**
     * Internal add operation
     */
    public static void addIdToRange(TreeSet<Integer> idSet, int idToAdd) {
        idSet.add(idToAdd);
    }

    /**
     * Takes a list of ranges and adds each to the currentList
     * @param currentRange a valid string of id-ranges
     * @param idsToAdd a valid string of id-ranges
     * @return a new, valid string of ranges, where all ranges in the idsToAdd
     *         list have been added
     */
    public static String addIdsToRangeString(String currentRange, String idsToAdd) {
        TreeSet<Integer> ids = new TreeSet<Integer>();

        populateRangeSet(ids,currentRange,Operation.ADD);
        populateRangeSet(ids,idsToAdd,Operation.ADD);

        return generateRangeString(ids);
    }

    /**
     * Removes an <id> from a string containing an ordered list of ranges
     * @param currentRange a valid string of id-ranges
     * @param idToRemove the <id> to be removed from the currentRange
     * @return a new, valid string of id-ranges, with the <id> removed
     */
    public static String removeIdFromRangeString(String currentRange, String idToRemove) {
        TreeSet<Integer> ids = new TreeSet<Integer>();

        populateRangeSet(ids,currentRange, Operation.ADD);

        try {
            int id = Integer.parseInt(idToRemove);
            removeIdFromRange(ids,id);
        } catch (NumberFormatException ex) {
        }

        return generateRangeString(ids);
    }

    public static void removeIdFromRange(TreeSet<Integer> idSet, int idToRemove) {
        idSet.remove(idToRemove);
    }

    /**
     * Takes a list of ranges and removes each from the currentRange.
     * @param currentRange a valid string of id-ranges
     * @param idsToRemove  a valid string of id-ranges
     * @return a new, valid string of id-ranges, where all ranges in the idsToRemove
     *         have been removed
     */
    public static String removeIdsFromRangeString(String currentRange, String idsToRemove) {
        TreeSet<Integer> ids = new TreeSet<Integer>();

        populateRangeSet(ids,currentRange,Operation.ADD);
        populateRangeSet(ids,idsToRemove,Operation.REMOVE);

        return generateRangeString(ids);
    }

    /**
     * Checks if all ids from start to end exist in the list of ranges. This function
     * assumes that the currentRange can be unordered, or redundant.
     * @param currentRange a valid string of id-ranges
     * @param start        the first <id> to check
     * @param end          the last <id> to check; if empty, only start is checked
     * @return true if every id from start to end is in the range
     */
    public static boolean idsInRangeString(String currentRange, String start, String end) {

        // sanity checks, we need a range spec
        if (currentRange == null || start == null || start.equals("")) {
            return false;
        }

        TreeSet<Integer> idSet = new TreeSet<Integer>();

        populateRangeSet(idSet,currentRange,Operation.ADD);

        Integer startInt = Integer.parseInt(start);
        Integer endInt =  startInt;
        if (end != null && !end.equals(""))
            endInt =  Integer.parseInt(end);

        return idsInRange(idSet, startInt, endInt);
    }

    /**
     * Internal exists check, assumes the TreeSet is the range of entries which
     * exist.
     */
    public static boolean idsInRange(TreeSet<Integer> idSet, int start, int end) {
        boolean containsStart = idSet.contains(start);
        if (start == end)
            return containsStart;

        boolean containsEnd   = idSet.contains(end);

        if (!containsStart || !containsEnd)
            return false;

        // every id from start up to (excluding) end must be present
        SortedSet<Integer> idSubset = idSet.subSet(start,end);
        if (idSubset.size() != (end-start))
            return false;

        return true;
    }

    public static boolean idsNotInRangeString(String currentRange, String start, String end) {

        // sanity checks, we need a range spec
        if (currentRange == null || start == null || start.equals("")) {
            return true;
        }

        TreeSet<Integer> idSet = new TreeSet<Integer>();

        populateRangeSet(idSet,currentRange,Operation.ADD);

        Integer startInt = Integer.parseInt(start);
        Integer endInt =  startInt;
        if (end != null && !end.equals(""))
            endInt =  Integer.parseInt(end);

        return idsNotInRange(idSet, startInt, endInt);
    }

    public static boolean idsNotInRange(TreeSet<Integer> idSet, int start, int end) {

        if (idSet.contains(start))
            return false;
        if (end != start) {
			if (idSet.contains(end))
				return false;
			Integer ceiling = idSet.ceiling(start);
			if (ceiling == null)
				return true;
			Integer floor = idSet.floor(end);
			if (floor == null)
				return true;
			if (ceiling > end && floor < start)
				return true;
			else
				return false;
		} else {
			return true;
		}
    }

    /**
     * Generate a list of individual Id's using the currentRange as input
     * @param idSet the TreeSet<Integer> to update
     * @param currentRange a valid string of id-ranges
     * @param op the operation to perform on the range
     */
    public static void populateRangeSet(TreeSet<Integer> idSet, String currentRange, Operation op) {

        if ( currentRange == null || idSet == null )
            return;

        // Account for multiple id-defs
        String[] ranges = currentRange.split(",");

        for(String range :  ranges) {
            // Account for empty range defs
            if (range != null && !range.equals("")) {
                // Account for individual ranges
                int rangeIndex = range.indexOf("-");
                if (rangeIndex != -1) {
                    int start = Integer.parseInt(range.substring(0,rangeIndex));
                    int end = Integer.parseInt(range.substring(rangeIndex+1));
                    for (int i=start;i<=end;i++) {
                        if (op == Operation.ADD)
                            idSet.add(i);
                        else
                            idSet.remove(i);
                    }
                } else {
                    if (op == Operation.ADD)
                        idSet.add(Integer.parseInt(range));
                    else
                        idSet.remove(Integer.parseInt(range));
                }
            }
        }

        return;
    }

    /**
     * Generate the string representation of the given TreeSet<Integer>.
     * @param idSet The <Integer> set with the ID's to generate the range from
     */
    public static String generateRangeString(TreeSet<Integer> idSet) {

        if (idSet.isEmpty())
            return "";

        StringBuffer rangeSetString = new StringBuffer();
        int rangeStart;
        int rangeEnd;

        // Initialize range Start, in the case that there is only a single id,
        // since the id iteration assumes rangeStart != rangeEnd
        rangeStart  = idSet.first();
        rangeEnd    = rangeStart;

        for (Integer id : idSet) {

            // No need to reprocess the first entry
            if (id == rangeStart ) {
                continue;
            } else if (id == rangeEnd + 1) {
                rangeEnd = id;
                // Quick out, ensures we don't end up adding the last entry twice
                continue;
            } else {
                appendRangeToString(rangeSetString,rangeStart,rangeEnd,true);
                rangeStart = rangeEnd = id;
            }
        }

        // Don't forget the last range
        appendRangeToString(rangeSetString,rangeStart,rangeEnd,false);

        return(rangeSetString.toString());
    }

    private static void appendRangeToString(StringBuffer rangeString, int start, int end, boolean comma) {

        rangeString.append(start);
        if (start == end){
            //Nothing to do
        } else if (start +1 == end) {
            rangeString.append("," + end);
        } else {
            rangeString.append("-" + end);
        }

        if (comma) {
            rangeString.append(",");
        }
    }

}
