/*
 * Finds, by brute-force comparison, the first index at or after start where pattern fully occurs
 * in source, or returns -1.
 */
package com.cisco.nm.xms.security.util;

public class CharBufferScanner {
  public static int indexOfPlain( char[] pattern, char[] source,int start ){
      // pattern and source are non-null char arrays
      int indx1, indx2, lastPos=source.length-pattern.length, lastMatch=pattern.length;
      // pattern must be non-empty because pattern[0] is read; for example, "ab" searched in "xab"
      // from 0 returns 1.
      for(indx1=start;indx1<=lastPos;indx1++){
          if(pattern[0]==source[indx1]){
              for(indx2=1;indx2<lastMatch;indx2++){
                  if(pattern[indx2]!=source[indx1+indx2]) break;
              }
              if(indx2>=lastMatch) return indx1; // Found a match
          }
      }
      return -1;
  }

}
