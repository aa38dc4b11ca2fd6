/*
 * Orders objects by their toString text so that a leading run of digits and a trailing run of
 * digits compare as numbers, while the text between them compares as text, ignoring case unless
 * case sensitivity is switched on. compare settles the order in stages: first nulls, then empty
 * strings, then the leading numbers, then the middle text, and last the trailing numbers. Each
 * stage returns as soon as it finds a difference.
 */
package com.cisco.nm.dcm.cs.framework.appbase.common;

import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.util.Comparator;

//
// A comparator which sorts strings in alphanumeric order.
// It handles prefix and suffix numbers sufficiently
//
public class AlphanumericComparator1 implements Comparator {
    /**
     * Chooses compareTo or compareToIgnoreCase for the text parts; the no-argument constructor
     * sets it to false.
     */
    boolean caseSensitive;

    public void setCaseSensitive ( boolean isSensitive ) {
        caseSensitive = isSensitive;
    }

    public int compare ( Object obj1, Object obj2 ) {
      // A non-null object sorts before null, and two nulls are equal.
      if ( obj1 != null && obj2 == null )
          return -1;
      else 
          if ( obj1 == null && obj2 != null )
              return 1;
          else
              if ( obj1 == null && obj2 == null )
                  return 0;

      String str1 = obj1.toString ();
      String str2 = obj2.toString ();

              // An empty string sorts before a non-empty one, and two empty strings are equal.
              if ( str1.length () < 1 && str2.length () > 0 )
                  return -1;
              else 
                  if ( str1.length () > 0 && str2.length () < 1 )
                      return 1;
                  else
                      if ( str1.length () < 1 && str2.length () < 1 )
                          return 0;

              int pre1 = -1;
              int pre2 = -1;
              // pre1 ends at the index of the last leading digit, or stays -1 if the first
              // character is not a digit; "12ab" gives 1.
              for ( int c = 0; c < str1.length (); c++ )
                  if ( Character.isDigit ( str1.charAt ( c ) ) )
                      pre1 = c;
                  else
                      break;

              for ( int c = 0; c < str2.length (); c++ )
                  if ( Character.isDigit ( str2.charAt ( c ) ) )
                      pre2 = c;
                  else
                      break;

              // A string that starts with a digit sorts before one that does not.
              if ( pre1 >= 0 )
                  if ( pre2 < 0 )
                      return -1;
              if ( pre1 < 0 )
                  if ( pre2 >= 0 )
                      return 1;
              if ( pre1 >= 0 && pre2 >= 0 ) {
                  // For example, "2x" against "10x" compares 2 with 10 and returns -1, where plain
                  // text order would put "10x" first.
                  long num1 = Converter.stringToLong ( str1.substring ( 0, pre1 + 1 ), 0L );
                  long num2 = Converter.stringToLong ( str2.substring ( 0, pre2 + 1 ), 0L );
                  if ( num1 < num2 )
                      return -1;
                      else
                          if ( num1 > num2 )
                              return 1;
          
                  // When the leading numbers are equal, only the text after them goes on to the
                  // suffix stage.
                  str1 = str1.substring ( pre1 + 1 );
                  str2 = str2.substring ( pre2 + 1 );
              }

      int suf1 = -1;
      int suf2 = -1;
      // The scan stops before index 0, so the first character is never counted as a suffix digit;
      // suf1 ends at the first index of the trailing digit run.
      for ( int c = str1.length () - 1; c > 0 ; c-- )
          if ( Character.isDigit ( str1.charAt ( c ) ) )
              suf1 = c;
          else
              break;

      for ( int c = str2.length () - 1; c > 0; c-- )
          if ( Character.isDigit ( str2.charAt ( c ) ) )
              suf2 = c;
          else 
              break;

      if ( suf1 < 0 && suf2 < 0 )
          return caseSensitive ? str1.compareTo ( str2 ) : str1.compareToIgnoreCase ( str2 );
      else if ( suf1 < 0 && suf2 > 0 )
          return -1;
      else if ( suf1 > 0 && suf2 < 0 )
          return 1;

          String mid1 = suf1 > 0 ? str1.substring ( 0, suf1 ) : str1;
          String mid2 = suf2 > 0 ? str2.substring ( 0, suf2 ) : str2;

          // The text before the trailing digits decides the order first, so "b1" sorts after "a9".
          int ret = caseSensitive ? mid1.compareTo ( mid2 ) : mid1.compareToIgnoreCase ( mid2 );
          if ( ret != 0 )
              return ret;
      
      // For example, "a10" against "a9" gives suf1 = 1 and suf2 = 1, equal middles "a", then 10 >
      // 9, so the result is 1.
      long num1 = Converter.stringToLong ( str1.substring ( suf1 ), 0L );
      long num2 = Converter.stringToLong ( str2.substring ( suf2 ), 0L );

      return num1 > num2 ? 1 : num1 < num2 ? -1 : 0;
      } // compare

    public boolean equals ( Object obj ) {
        return super.equals ( obj );
    } // equals
    
    public AlphanumericComparator1 () {
        caseSensitive = false;
    } // constructor
    
    public AlphanumericComparator1 ( boolean isCaseSensitive ) {
        caseSensitive = isCaseSensitive;
    } // constructor
    
} // AlphanumericComparator1
