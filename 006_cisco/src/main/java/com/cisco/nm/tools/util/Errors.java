package com.cisco.nm.tools.util;

import com.cisco.nm.util.SortableVector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Collects errors and warnings with their source positions, and prints them sorted, deduplicated
 * and optionally with source context.
 */
public final class Errors
{

  /**
   * Prints at once to stderr; unlike the instance methods, it neither stores nor counts the
   * message.
   */
  public static void msg(String filename, String msg)
  {
    System.err.println(filename + ": " + "Error: " + msg);
  }

  public void msg(String msg)
  {
    msg(Position.NOPOS, msg);
  }

  /**
   * The counters include duplicates, so getNumberOfErrors can exceed the count print reports after
   * dropping identical lines.
   */
  public void msg(Position pos, String msg)
  {
    if ( Env.immediateErrorMsgs )
    {
      System.err.println("(" + pos + "): " + "Error: " + msg);
    }
    _msgs.addElement(new Msg(true, pos, "Error: " + msg));
    _nofErrors++;
  }

  public void warn(String msg)
  {
    warn(Position.NOPOS, msg);
  }

  public void warn(Position pos, String msg)
  {
    if ( Env.immediateErrorMsgs )
    {
      System.err.println("(" + pos + "): " + "Warning: " + msg);
    }
    _msgs.addElement(new Msg(false, pos, "Warning: " + msg));
    _nofWarnings++;
  }

  /**
   * Sorts _msgs in place, so every later enumeration sees the sorted order.
   */
  public Enumeration sortedElements()
  {
    _msgs.sort();
    return _msgs.elements();
  }

  public boolean available()
  {
    return _msgs.size() > 0;
  }

  public int getNumberOfErrors()
  {
    return _nofErrors;
  }

  public int getNumberOfWarnings()
  {
    return _nofWarnings;
  }

  // print
  // works by iterating twice over all messages in sort order
  // in the first iteration, warnings are printed (or only marked as printed if suppressed)
  // in the second iteration, all messages not printed before (the errors) are printed
  // identical lines are printed only once
  public void print(PrintStream out, String filename)
  {
    // try to find the canonical path of "filename"
    // WARNING: hopefully "canonical forms" of files do not depend on the current directory
    try
    {
      // If the name cannot be made canonical, it is used as given. A null filename makes File
      // throw, which is caught, and the file prefix is then left out.
      File f = new File(filename);
      filename = f.getCanonicalPath();
    }
    catch ( Exception ex )
    {
    }
    Msg em;

    StringBuffer sb = new StringBuffer();
    // Keyed by the full output line and shared by both passes. A line already printed is not
    // repeated, and errorCount counts distinct lines only.
    Hashtable msgs = new Hashtable();

    // Marking suppressed warnings as printed keeps the error pass below from printing them.
    // _printed stays set afterwards, so a later call prints only messages added since.
    if ( Env.suppressWarnings )
    {
      // mark all warnings as printed
      for ( Enumeration e = sortedElements();  e.hasMoreElements(); )
      {
        if ( !(em = (Msg)e.nextElement())._printed && !em._isError )
        {
          em._printed = true;
        }
      }
    }
    else
    {
      // print out all warnings
      for ( Enumeration e = sortedElements();  e.hasMoreElements(); )
      {
        if ( !(em = (Msg)e.nextElement())._printed && !em._isError )
        {
          em._printed = true;
          sb.setLength(0);
          if ( filename != null )
          {
            sb.append(filename);
          }
          if ( em._pos != Position.NOPOS )
          {
            sb.append("(");
            sb.append(em._pos);
            sb.append(")");
          }
          sb.append(": ");
          sb.append(em._msg);

          // make sure that each warning is printed only once
          String s = new String(sb);

          if ( msgs.get(s) == null )
          {
            out.println(s);
            if (em._pos != Position.NOPOS && Env.msgContext > 0 )
            {
              printSourceLines(out, filename, em._pos);
            }
            msgs.put(s, s);
          }
        }
      }
    }

    // print out all errors not printed before
    int errorCount = 0;
    for ( Enumeration e = sortedElements();  e.hasMoreElements(); )
    {
      if ( (em = (Msg)e.nextElement())._printed )
      {
        continue;
      }
      em._printed = true;
      sb.setLength(0);
      if ( filename != null )
      {
        sb.append(filename);
      }
      if ( em._pos != Position.NOPOS )
      {
        sb.append("(");
        sb.append(em._pos);
        sb.append(")");
      }
      sb.append(": ");
      sb.append(em._msg);

      // make sure that each message is printed only once
      String s = new String(sb);

      if ( msgs.get(s) == null )
      {
        errorCount++;
        out.println(s);
        if (em._pos != Position.NOPOS && Env.msgContext > 0 )
        {
          printSourceLines(out, filename, em._pos);
        }
        msgs.put(s, s);
      }
    }

    if ( errorCount > 0 )
    {
      out.println("***** Compiler reported " + errorCount + " error"
          + (errorCount != 1 ? "s" : ""));
    }
  }

  private void printSourceLines(PrintStream out, String filename, Position pos)
  {

    String s;
    BufferedReader inp;
    int startRow, endRow, currRow, n;

    try
    {
      inp = new BufferedReader(new InputStreamReader
          (new FileInputStream(filename)));
      // The window spans msgContext-1 rows on each side of pos.row. For row 10, msgContext 1 shows
      // only row 10, and msgContext 3 shows rows 8 to 12.
      startRow = pos.row - Env.msgContext + 1;
      endRow   = pos.row + Env.msgContext - 1;
      currRow  = 1;
      while ( currRow <= endRow  &&  (s = inp.readLine()) != null )
      {
        if ( startRow <= currRow )
        {
          out.println(s);
          if ( currRow == pos.row )
          {
            // Columns are 1-based: col 1 puts the caret under the first character.
            n = pos.col - 1;
            for ( int i = 0;  i < n;  i++ )
            { 
              out.print(" ");
            }
            out.println("^");
          }
        }
        currRow++;
      }
      inp.close();
    }
    catch ( Exception ex )
    {
      System.err.println("Fatal: unable to read " + filename);
    }
  }

  class Msg
  {
    boolean _isError;
    Position _pos;
    String _msg;

    // only used for controlling "printing" of errors and warnings in print()
    boolean _printed;

    Msg(boolean isError, Position pos, String msg)
    {
      _isError = isError;
      _pos     = pos;
      _msg     = msg;
    }
  }

  // errors sort before warnings, then by row and column
  private SortableVector _msgs = new SortableVector() {
    // Equal positions of the same kind compare as not less in either direction.
    protected boolean isLess(Object o1, Object o2)
    {
      Msg m1 = (Msg)o1,
          m2 = (Msg)o2;
      Position p1 = m1._pos,
               p2 = m2._pos;
      return m1._isError == m2._isError
           ? (p1.row == p2.row ? p1.col < p2.col : p1.row < p2.row)
           : m1._isError;
    }
  };

  private int _nofErrors;
  private int _nofWarnings;

  /**
   * errorsClassCache is still null when this initializer runs, so loadClass runs once during class
   * initialization. A missing class surfaces as NoClassDefFoundError with the original exception
   * as cause.
   */
  public static final Class _Class = Errors.errorsClassCache == null ? (Errors.errorsClassCache = loadClass("com.cisco.nm.tools.util.Errors")) : Errors.errorsClassCache;
  static Class errorsClassCache;

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    } 
    catch (ClassNotFoundException e)
    {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    }
  }

}
