package com.cisco.nm.xms.xdi.lib;

import java.util.Vector;

/** The Search utility helps to search for a matched pattern on a given set 
 * of lines.
 *
 */
public class Search {
  /**
   * Used as the token separator in getLastTokenAsInt.
   */
  public static final String SPACE_STRING = new String(" ");

  private Search() {

  }

  /** Searches for a pattern match on a given set of lines.
   * @param lines The data on which the search should be done.
   * @param pattern The pattern that needs to be matched to.
   * @return An array of strings that match the pattern. Returns null if 
   * a match is not found.
   */
  public static String[] containsPattern(String lines[], String pattern) {
    // Null lines, a null pattern or an empty pattern all return null. No match also gives null,
    // never an empty array. Each element of lines must be non-null, or trim throws.
    String foundMatches[] = null;
    if (lines == null || 
        pattern == null || 
        pattern.equals("")) {
      return foundMatches;
    } else {
      Vector matches = new Vector();
      int noOfLines = lines.length;
      String trimedStr;
      for (int i = 0; i < noOfLines; i++) {
        // Matching uses the trimmed text, but the original untrimmed line is what gets returned.
        trimedStr = lines[i].trim();
        if ((trimedStr.indexOf(pattern) > -1)) {
          matches.addElement(lines[i]);
        }
      }
   
      if (matches.size() > 0) {
        foundMatches = new String[matches.size()];
        matches.copyInto(foundMatches);
      }
      return foundMatches;
    }
  }


  /** Searches for a pattern match on a given set of lines.
   * @param lines The data on which the search should be done.
   * @param pattern The pattern that needs to be matched to.
   * @return An array of strings that match the pattern. Returns null if 
   * a match is not found.
   */
  public static String[] endsWithPattern(String lines[], String pattern) {
    String foundMatches[] = null;
    if (lines == null || 
        pattern == null || 
        pattern.equals("")) {
      return foundMatches;
    } else {
      Vector matches = new Vector();
      int noOfLines = lines.length;
      String trimedStr;
      for (int i = 0; i < noOfLines; i++) {
        // Trimming first means trailing whitespace on a line does not stop the suffix match.
        trimedStr = lines[i].trim();
        if ((trimedStr.endsWith(pattern))) {
         matches.addElement(lines[i]);
        }
      }
   
      if (matches.size() > 0) {
        foundMatches = new String[matches.size()];
        matches.copyInto(foundMatches);
      }
      return foundMatches;
    }
  }
  

  /** Searches for a pattern match on a given set of lines.
   * @param lines The data on which the search should be done.
   * @param pattern The pattern that needs to be matched to.
   * @return An array of strings that match the pattern. Returns null if 
   * a match is not found.
   */
  public static String[] startsWithPattern(String lines[], String pattern) {
    String foundMatches[] = null;
    if (lines == null || 
        pattern == null || 
        pattern.equals("")) {
      return foundMatches;
    } else {
      Vector matches = new Vector();
      int noOfLines = lines.length;
      String trimedStr;
      for (int i = 0; i < noOfLines; i++) {
        // Trimming first lets indented lines match a pattern written without indentation.
        trimedStr = lines[i].trim();
        if ((trimedStr.startsWith(pattern))) {
         matches.addElement(lines[i]);
        }
      }
   
      if (matches.size() > 0) {
        foundMatches = new String[matches.size()];
        matches.copyInto(foundMatches);
      }
      return foundMatches;
    }
  }
  

	
  /** Searches for a pattern match on a given set of lines.
   * startsWithExactPattern searches for an exact match after 
   * matching the first part of the String. Let us understand with
   * an example.
   *
   * If you are searching for 'Router ospf 7'
   * assume that the following lines exist
   * Router ospf 77
   * Router ospf 777
   * Router ospf 7
   * startsWithPattern returns an array of all conifgurations that start 
   * with 'Router ospf 7', meaning it will return all the commands 
   * above. Whereas this method - startsWithExactPattern matches 
   * 'Router ospf 7'. Note that this method just determines
   * wheteher the last word is a complete word and not a numeric part of 
   * the last word as in the above example (77, 777).
   * This check is not done for all the words in the pattern.
   *
   * @param lines The data on which the search should be done.
   * @param pattern The pattern that needs to be matched to.
   * @return An array of strings that match the pattern. Returns null if 
   * a match is not found.
   */
  public static String[] startsWithExactPattern(String lines[], String pattern) {
    String foundMatches[] = null;
    if (lines == null || 
        pattern == null || 
        pattern.equals("")) {
      return foundMatches;
    } else {
      Vector matches = new Vector();
      Vector exactMatches = new Vector();
      int noOfLines = lines.length;
      String trimedStr;
      for (int i = 0; i < noOfLines; i++) {
        trimedStr = lines[i].trim();
        if ((trimedStr.startsWith(pattern))) {
          matches.addElement(lines[i]);
        }
      }
   
      if (matches.size() > 0) {
        // Example: pattern "Router ospf 7" gives a last space at 11, so the token starts at 12 and
        // lastToken is "7". For a pattern with no space this is 0 and the whole pattern is the
        // token.
        int indexOfLastToken = pattern.lastIndexOf(" ");
        indexOfLastToken++; //because we want to start from the next character of the space found.
        String lastToken = pattern.substring(indexOfLastToken);
        String compareWith = null;
        String currentLine = null;
        int indOfNextSpace = -1;

        for (int index = 0; index < matches.size(); index++) {
          currentLine = (String)matches.elementAt(index);
          String trimmedLine = currentLine.trim();
          // The position comes from the pattern and is applied to the trimmed line, which starts
          // with the pattern. Example: "Router ospf 77" has no
          // space after 12 and yields "77", which is rejected. "Router ospf 7 area 0" has a space
          // at 13 and yields "7", which is kept.
          indOfNextSpace = trimmedLine.indexOf(" ", indexOfLastToken);
          if (indOfNextSpace == -1) {
            compareWith = trimmedLine.substring(indexOfLastToken);
          } else {
            compareWith = trimmedLine.substring(indexOfLastToken, indOfNextSpace);
          }
          if (lastToken.equals(compareWith)) {
            exactMatches.add(currentLine);
          }
        }

        if (exactMatches.size() > 0) {
          foundMatches = new String[exactMatches.size()];
          exactMatches.copyInto(foundMatches);
          for (int i = 0; i < exactMatches.size(); i++) {
          }
        } else {
          return foundMatches;
        }

      }
      return foundMatches;
    }
  }
  



  /** Searches for a pattern match on a given set of lines.
   * Unlike containsPattern, this method does not return the 
   * lines that contain the pattern. It returns true, if a single pattern
   * match is found, else returns false.
   * @param lines The data on which the search should be done.
   * @param pattern The pattern that needs to be matched to.
   * @return true, if pattern match is found, false otherwise/
   */ 
  public static boolean isPresent(String lines[], String pattern, boolean matchCase) {
    if (lines == null || 
        pattern == null || 
        pattern.equals("")) {
      return false;
    } else {
      if (matchCase) {
        // The case-sensitive path repeats the argument checks, which already passed.
        return isPresent(lines, pattern);
      } else {
        // The pattern is lowercased once here; each line is lowercased inside the loop.
        return isPresentIgnoreCase(lines, pattern.toLowerCase());
      }
    }
  }

  /** Searches for a pattern match on a given set of lines.
   * Unlike containsPattern, this method does not return the 
   * lines that contain the pattern. It returns true, if a single pattern
   * match is found, else returns false.
   * @param lines The data on which the search should be done.
   * @param pattern The pattern that needs to be matched to.
   * @return true, if pattern match is found, false otherwise/
   */ 
  public static boolean isPresent(String lines[], String pattern) {
    if (lines == null || 
        pattern == null || 
        pattern.equals("")) {
      return false;
    } else {
      int noOfLines = lines.length;
      String trimedStr;
      for (int i = 0; i < noOfLines; i++) {
        trimedStr = lines[i].trim();
        if ((trimedStr.indexOf(pattern) > -1)) {
         return true;
        }
      }
      return false;
    }
  }


  /**
   * No null or empty checks here; this relies on isPresent having checked lines and pattern.
   */
  private static boolean isPresentIgnoreCase(String lines[], String pattern) {
    int noOfLines = lines.length;
    String trimedStr;
    for (int i = 0; i < noOfLines; i++) {
      trimedStr = lines[i].trim();
      if ((trimedStr.toLowerCase().indexOf(pattern) > -1)) {
        return true;
      }
    }
    return false;
  }


  /** Returns the highes integer value from this set of text. 
   * You sometimes need to know whether a certain number exists 
   * in a given text. This method helps to find the max number 
   * in a given set of lines. The text is searched for a number after 
   * the last space.
   */
  public static int getLastTokenAsInt(String lines[]) {
    // -1 is returned when lines is null, empty, or has no line ending in a number. A line whose
    // numbers are all below -1 cannot lift the result.
    int maxNum = -1;
    if (lines != null) {
      int noOfLines = lines.length;
      int num = -1;
      String myStr;
      for (int i = 0; i < noOfLines; i++) {
        myStr = lines[i].trim();
        try {
          // Only the text after the last space is parsed. "interface Vlan 10" gives 10, but
          // "Vlan10" fails and is skipped. A line with no space is parsed whole, and an empty line
          // throws NumberFormatException and is skipped.
          num = Integer.parseInt(myStr.substring(myStr.lastIndexOf(SPACE_STRING) + 1,
          	   					         myStr.length()));
        } catch (NumberFormatException e) {
          //it doesn't matter, cos the line is not a number anyways.
          continue;
        }

        if (num > maxNum) {
          maxNum = num;
        }
      }
    }
    return maxNum;
  }
  
  
}
