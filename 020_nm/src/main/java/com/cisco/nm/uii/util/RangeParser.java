/*
 * Turns a comma-separated list of positive whole-number ranges such as "5,8-10" into from/to
 * pairs. parseRange does all the parsing; getFromToIntArray returns its result as is, and
 * getIntArray expands each pair into every number it covers, keeping input order and duplicates. A
 * bad token throws NumberFormatException, either from the checks here or from Integer.parseInt.
 * main prints both forms for its first argument.
 */
package com.cisco.nm.uii.util;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class RangeParser {

    /**
     * Example input:
     * '5,8-10, 9 , 12 -44, 7-7 ,4- 6' -- spaces are optional
     *
     * return array of arrays like so (from first example):
     * [ [5,5] , [8,10] , [9,9] , [12,44] , [7,7] , [4,6] ]
     *
     * Numbers LESS than 1 are NOT allowed.
     *
     * @param range
     * @return int[][]
     */
    public static int[][] parseRange(String range)
            throws NumberFormatException {

        // One row per comma token; StringTokenizer skips empty tokens, so "5,,6" gives two rows.
        StringTokenizer zer = new StringTokenizer(range, ",");
        int numSubRanges = zer.countTokens();
        int[][] ranges = new int[numSubRanges][2];
        int sr = 0;
        while (zer.hasMoreTokens()) {

            // split at '-'
            String subRange = zer.nextToken();
            String subRangeTrimmed = subRange.trim();
            
            // Checked on the trimmed text because the '-' tokenizer below would drop a leading
            // minus and read "-5" as 5.
            if(subRangeTrimmed.startsWith("-", 0)) {
                throw new NumberFormatException
                        ("Illegal range, numbers less than 1 are not allowed: '"+subRangeTrimmed+"'");
            }

            // Works on the untrimmed token and trims each piece, so "12 -44" yields "12 " and
            // "44", parsed as 12 and 44.
            StringTokenizer subZer = new StringTokenizer(subRange, "-");
            int c = 0;
            ranges[sr][0] = 0;
            ranges[sr][1] = 0;
            while (subZer.hasMoreTokens()) {
                // A third piece, as in "1-2-3", is caught on the next pass when c has reached 2.
                if (c > 1) {
                    throw new NumberFormatException("Illegal range: '"+subRange+"'");
                }
                String num = subZer.nextToken();
                String numTrim = num.trim();
                int ii = Integer.parseInt(numTrim);
                if (ii>=1) {
                    if (c==1) {
                        // A falling pair such as "10-8" is rejected; an equal pair such as "7-7"
                        // is allowed.
                        if (ranges[sr][0]>ii) {
                            throw new NumberFormatException("Illegal range: '"+subRange+"'");
                        }
                    }
                    ranges[sr][c] = ii;
                }
                else {
                    throw new NumberFormatException
                            ("Numbers less than 1 are not allowed: '"+ii+"'");
                }
                c++;
            }
            // A lone number, or one with a trailing dash such as "5-", leaves c at 1, so the pair
            // becomes [5,5].
            if (c == 1 && ranges[sr][1] == 0) {
                ranges[sr][1] = ranges[sr][0];
            }
            sr++;
        }
        return ranges;
    }

    /**
     * Simply calls parseRange(String range) to do the dirty work
     *
     * @param range
     * @return int[][]
     */
    public static int[][] getFromToIntArray(String range)
            throws NumberFormatException {

      return parseRange(range);

    }
    
    /**
     * Returns all numbers of the ranges in one dimension, in input order
     * 
     * @param range
     * @return int[]
     */
    public static int[] getIntArray(String range)
            throws NumberFormatException {

        int[][] ranges = parseRange(range);
        ArrayList al = new ArrayList();
        
        for (int i=0; i<ranges.length; i++) {
            int fromRow = ranges[i][0];
            int toRow = ranges[i][1];
            // The inner loop includes toRow, so [8,10] adds 8, 9 and 10.
            for (int j=fromRow; j<=toRow; j++)
                al.add( new Integer(j) );
        }
        int[] intArray = new int[al.size()];
        for (int i=0; i<al.size(); i++) intArray[i] = ((Integer)al.get(i)).intValue();
        
        return intArray;

    }

	public static void main(String[] args) {

        if (args.length==0) {
            System.err.println("Usage: java com.cisco.nm.uii.util.RangeParser '5,8-10, 9 , 12 -44, 7-7 ,4- 6'");
            System.exit(1);
        }
        
        int[][] parsedRanges = getFromToIntArray(args[0]);
        System.out.println("Parse worked.");
        for (int i=0; i<parsedRanges.length; i++) {
            System.out.println( "[ "+parsedRanges[i][0]+", "+parsedRanges[i][1]+" ]");
        }
        
        System.out.println("...");
        
        int[] intArray = getIntArray(args[0]);
        for (int i=0; i<intArray.length; i++) {
            System.out.println(intArray[i]);
        }

	}

}
