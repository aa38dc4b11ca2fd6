package com.cisco.nm.lib.cmdsvc.common;

/**
 * A utility class with a bunch of static String helper methods
 */
public class StrUtil
{

  /**
   * Removes all occurrences of rmStr from s and returns the resulting string
   *
   * @param   s
   *             String to remove rmStr from
   * @param   rmStr
   *             String to remove
   * @return  the String with rmStr removed
   */
  public static String cutString( String s, String rmStr )
  {
    // Null or empty s or rmStr is returned unchanged; an empty rmStr would otherwise match at
    // every position.
    if( ( rmStr == null ) || rmStr.equals( "" ) || (s == null) || s.equals( "" ) ) return s;

    int idx;

    // Removes repeatedly, so text joined by one removal is removed too: cutString("aabb", "ab")
    // gives "".
    while( s.indexOf( rmStr ) != -1 )
    {
      if( s.equals( rmStr ) ) return "";
      idx = s.indexOf( rmStr );
      s = s.substring( 0 , idx ) + s.substring( idx+rmStr.length() );
    }

    return s;
  } // cutString

  /**
   * Removes any CR/LF found at the beginning or
   * end of the String
   *
   * @param   s
   *             String to trim
   * @return  the trimmed String
   */
  public static String trimAllNL( String s )
  {
    s = trimStartNL( s );
    s = trimEndNL( s );
    return s;
  }

  public static String trimStartNL( String s )
  {
    // Strips any run of CR and LF in any mix: "\r\n\r\nx" gives "x".
    while( s.startsWith( "\n" ) || s.startsWith( "\r" ) )
     if( s.length() == 1 ) { s = ""; }
     else { s = s.substring( 1 ); }
    return s;
  }

  public static String trimEndNL( String s )
  {
    while( s.endsWith( "\n" ) || s.endsWith( "\r" ) )
     if( s.length() == 1 ) { s = ""; }
     else { s = s.substring( 0 , s.length()-1 ); }
    return s;

  }

  /**
   * Returns the last line of text found within a String.
   * The last line is considered the text after the last
   * CR or LF in the String, once leading and trailing CR/LF are trimmed.
   *
   * @param  s    String to parse for the last line
   */
  public static String parseLastLine( String s )
  {
    s = trimAllNL( s );

    // Whichever separator comes last wins, so CR LF, bare CR and bare LF all split lines: "a\r\nb"
    // gives "b".
    int idxN = s.lastIndexOf( "\n" );
    int idxR = s.lastIndexOf( "\r" );

    int idx = ( idxN > idxR ? idxN : idxR );

    // No separator left means the trimmed text is one line: "\r\nprompt>\r\n" gives "prompt>".
    if( idx == -1 ) return s;

    // If the String ends with CR/LF,
    // we will simply return an empty String
    if( idx < s.length() - 1 )
     s = s.substring( idx+1 );
    else s = "";

    return s;
  } // parseLastLine

  /**
   * Returns true if the passed String contains any characters besides
   * spaces, tabs, newlines (\n), or carriage returns (\r)
   *
   * @param  s    String to parse for text content
   *
   * @return true if the String contains text, false otherwise
   */
  public static boolean containsText( String s )
  {
    // Null and the empty string both count as having no text.
    if( s == null ) return false;

    final int length = s.length();
    boolean found = false;

    for( int i=0; i < length && !found; i++ )
    {
      char c = s.charAt( i );

      if( c != '\n' && c != '\r' && c != '\t' && c != ' ' ) return true;

    }

    return false;

  } // containsText

  /**
   * Returns true if the passed String ends with one of the Strings
   * in the passed String array.  Case-sensitive.
   *
   * @param  input    String to check
   * @param  targets  String[] containing the Strings to look for at the end of input
   *
   * @return true if input ends with one of the Strings in targets, false otherwise
   */
  public static boolean endsWith( String input, String[] targets )
  {
    // Null or empty arrays give false; an empty string in targets matches any input.
    if( (input == null) || (targets == null) || (targets.length == 0) ) return false;

    for( int i=0; i < targets.length; i++ )
    {
      if( input.endsWith( targets[i] ) ) return true;
    }

    return false;
  }

  /**
   * One buffer shared by every caller; access to it is serialized on the buffer itself.
   */
  private static StringBuffer _sb = new StringBuffer();

  /**
   * Takes an array of Objects (such as a String array)
   * and converts it to one comma-separated String.
   *
   * @param  o    Object[] to convert to a comma-separated String
   *
   * @return String - a comma-separated String representing the passed Object[]
   */
  public static String arrayToString( Object[] o )
  {
    // Returns "" for an empty array and no comma for a single element; elements are joined without
    // spaces, so {a,b,c} gives "a,b,c".
    if( o.length == 0 ) return "";

    synchronized( _sb )
    {
       _sb.setLength( 0 );

       int i;
       for( i=0; i < o.length-1; i++ ) _sb.append( o[i].toString()+"," );
       _sb.append( o[i] );
       return _sb.toString();
    }
  }

  /**
   * Returns true if input ends with a leading fragment of one of the targets,
   * preceded by one of the prepends, but not with a whole target preceded by
   * one of the prepends.  Case-sensitive.
   *
   * @param  input     String to check
   * @param  targets   String[] containing the target Strings
   * @param  prepends  String[] containing the Strings that may precede a target
   *
   * @return true if input ends with a target fragment, false otherwise
   */
  public static boolean endsWithFragment( String input, String[] targets, String[] prepends )
  {
    if( (input == null) || (targets == null) || (targets.length == 0) || (prepends == null) || (prepends.length == 0) ) return false;

    // First, check if we end with any of the target Strings (return false if we do)
    for( int j, i=0; i < targets.length; i++ )
    {
      String target = targets[i];
      for( j=0; j < prepends.length; j++ )
      {
        String prepend = prepends[j];
        if( input.endsWith( (prepend+target) ) ) return false;
      }
    }

    // Second, check if we just end with some target String fragment (return true if we do)
    for( int i=0; i < targets.length; i++ )
    {
      String target = targets[i];
      // Only proper leading fragments, from one character up to one short of the whole target; for
      // "abcd" these are "a", "ab" and "abc".
      for( int j=0; j < (target.length()-1); j++ )
      {
        String frag = target.substring( 0, j+1 );
        for( int k=0; k < prepends.length; k++ )
        {
          String prepend = prepends[k];
          if( input.endsWith( (prepend+frag) ) ) return true;
        }
      }
    }

    // We don't end with a target fragment!
    return false;

  } // endsWithFragment( String, String[], String[] )

  /**
   * Same as endsWithFragment( String, String[], String[] ), but with 
   * no prepends specified.
   *
   * @see endsWithFragment(String,String[],String[])
   */
  public static boolean endsWithFragment( String input, String[] targets )
  {
    // The single empty prepend turns this into a plain suffix check with no preceding character
    // required.
    return endsWithFragment( input, targets, new String[]{ "" } );
  }

  /**
   * Same as endsWithFragment( String, String[] ), but with only
   * a target String input (instead of an array).
   *
   * @see endsWithFragment(String,String[])
   */
  public static boolean endsWithFragment( String input, String target )
  {
    return endsWithFragment( input, new String[]{ target } );
  }

  public static void main( String[] args )
  {
    String input = "\r\nBlah argh blah!";
    String[] targets  = new String[]{ "abcd", "lah!_", ("\n"+input) };
    String[] prepends = new String[]{ "\r", "\n" };

    println( "endsWithFragment(String,String[]) == "+endsWithFragment( input, targets ) );
    println( "endsWithFragment(String,String[],String[]) == "+endsWithFragment( input, targets, prepends ) );

  } // main

  public static String toHexString( String s )
  {
    return StrUtil.toHexString( s.toCharArray() );

  } // toHexString

  public static String toHexString( char[] ca )
  {
    String s = new String();
    int len = ca.length;

    for( int i=0; i < len; i++ )
     s += StrUtil.toHexString( ca[i] );

    return s;

  } // toHexString

  public static String toHexString( char c )
  {
    // No zero padding: '\n' gives "a" and 'A' gives "41", so output length varies from character
    // to character.
    return Integer.toHexString( ((int)c&0xffff) );

  } // toHexString

  public static String toHexString( byte[] ba )
  {
    String s = "";
    int len = ba.length;

    for( int i=0; i < len; i++ )
     s += StrUtil.toHexString( ba[i] );

    return s;

  } // toHexString

  public static String toHexString( byte b )
  {
    // Masking with 0xff treats the byte as unsigned: (byte)-1 gives "ff", not "ffffffff".
    return Integer.toHexString( ((int)b&0xff) );

  } // toHexString

  public static String toString( byte[] ba )
  {
    // Null or empty input gives "".
    if( ba == null || ba.length == 0 ) return "";

    String s = "";
    int len = ba.length;

    for( int i=0; i < len; i++ )
     s += StrUtil.toString( ba[i] );

    return s;

  } // toString

  public static String toString( byte b )
  {
    // Signed decimal per byte, concatenated without separators: {1,-2} gives "1-2".
    return Byte.toString( b );

  } // toString

  public static void print( Object o ) {  System.out.print( o ); }
  public static void println( Object o ) { System.out.println( o ); }
  public static void println() { System.out.println(); }
  public static void printerr( Object o )  { System.err.println( o ); }

}
