package com.cisco.nm.tools.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Generates text.  The cumulative result can be
 * asked for or saved in a file.
 */
public class GenSource
{

  /**
   * A non-null filename is made canonical; if that fails, the stack trace is printed and the JVM
   * exits with status 1. A null filename makes save() write to stdout.
   */
  public GenSource(String filename)
  {
    if ( filename != null )
    {
      try
      {
        _filename = new File(filename).getCanonicalPath();
      }
      catch ( Exception ex )
      {
        ex.printStackTrace();
        System.exit(1);
      }
    }
    else
    {
      _filename = filename;
    }
    _buff = new StringBuffer();
    _indent = new Indent();
    _pendingNewlines = 0;
    _isAtBeginningOfLine = false;
    _rowNo = 0;
  }

  //  ---------------------- embedded classes, interfaces, structures and enumerations -------------------------

  // Indent is a linked list of strings containing 
  // progressively more blanks and structured as a stack.
  // It is used for automatic indentation of source lines.
  private class Indent
  {
    // pushing an indent level inserts a node.
    // the new node is called "current"
    // we also have the contract that each indent level's blanks is
    // an initial substring of the next level's blanks
    // and that the initial level has no blanks at all 
    // (it is always in place so that we don't have to check for stack underflow)

    Indent _prev;
    int _width;
    String _blanks;

    Indent()
    {
      // Pointing _prev at this node itself means extra undent() calls stay at width 0.
      _prev = this;
      _width = 0;
      _blanks = "";
    }

    Indent(Indent prev, int width)
    {
      _prev = prev;
      _width = width;
      // The width cannot exceed BLANKS.length(); a deeper total indent makes substring throw
      // StringIndexOutOfBoundsException.
      _blanks = BLANKS.substring(0, width);
    }
  }

  /**
   * Tells GenSource to write unconditionally.
   * By default GenSource writes selectively
   * (i.e. only if the contents have been changed).
   */
  public void setUnconditionalWrite(boolean unconditionalWrite)
  {
    _unconditionalWrite = unconditionalWrite;
  }

  /**
   * Returns false and leaves the file untouched only when it already holds exactly the new bytes;
   * otherwise writes and returns true. Pending newlines are appended to the buffer itself, without
   * indentation.
   */
  public boolean save(String filename) throws IOException
  {
    int i;
    byte[] newsrc = null;
    int newlen;

    // flush pending newlines; write to stdout if no filename is given

    for ( i = 0;  i < _pendingNewlines;  i++ )
    {
      _buff.append("\n");
    }
    _pendingNewlines = 0;
    // The platform default charset is used both for the comparison and for the write.
    newsrc = _buff.toString().getBytes();
    newlen = newsrc.length;

    if ( filename == null )
    {
      System.out.write(newsrc);
    }
    else
    {
      File f = new File(filename);

      // if not forced writing of contents
      // and generated file exists
      // and generated file's length is equal to newlen
      //
      // then

      if ( !_unconditionalWrite
        && f.exists()
        && newlen == f.length()
        && f.canRead() )
      {
        // try to read in old generated source

        try
        {
          byte[] oldsrc;
          FileInputStream fis = new FileInputStream(f);

          oldsrc = new byte[newlen];
          try
          {
            fis.read(oldsrc);
          }
          finally
          {
            fis.close();
          }

          // compare newly "generated" source with already existing source

          i = 0;

          while ( i < newlen )
          {
            if ( newsrc[i] != oldsrc[i] )
            {
              break;
            }
            i++;
          }

          // break out of the "while" loop <=> newsrc[] and oldsrc[] differ
          // in that case continue and rewrite the generated source

          if ( i >= newlen )
          {
            return false;
          }
        }
        catch ( Exception ex )
        {
        }
      }

      // Missing parent directories are created first; failure throws IOException before the file
      // is opened.
      File pf = f.getParentFile();
      if ( pf != null && !pf.exists() )
      {
        if ( !pf.mkdirs() )
        {
          throw new IOException("unable to create directory " + pf);
        }
      }

      // write new contents of file
      FileOutputStream fos = new FileOutputStream(f);
      try
      {
        fos.write(newsrc);
      }
      finally
      {
        fos.close();
      }
    }
    return true;
  }

  public boolean save() throws IOException
  {
    return save(_filename);
  }

  public void indent(int width)
  {
    // Widths accumulate: indent() twice from the root gives 8 blanks, and undent() returns to 4.
    _indent = new Indent(_indent, _indent._width + width);
  }

  public void indent()
  {
    indent(4);
  }

  public void undent()
  {
    _indent = _indent._prev;
  }

  /**
   * Line breaks are emitted lazily, just before the next text, with the indentation current at
   * that moment. So an indent() or undent() after appln() affects the following line, and blank
   * lines get no trailing blanks.
   */
  private void newline()
  {
    for ( int i = 0;  i < _pendingNewlines;  i++ ) 
    {
      _buff.append("\n");
    }
    _buff.append(_indent._blanks);
    _pendingNewlines = 0;
  }

  public void app(boolean x)
  {
    if ( _pendingNewlines > 0 )
    {
      newline();
    }
    _buff.append(x);
  }

  public void app(char x)
  {
    if ( _pendingNewlines > 0 )
    {
      newline();
    }
    _buff.append(x);
  }

  public void app(double x)
  {
    if ( _pendingNewlines > 0 )
    {
      newline();
    }
    _buff.append(x);
  }

  public void app(float x)
  {
    if ( _pendingNewlines > 0 )
    {
      newline();
    }
    _buff.append(x);
  }

  public void app(int x)
  {
    if ( _pendingNewlines > 0 )
    {
      newline();
    }
    _buff.append(x);
  }

  public void app(long x)
  {
    if ( _pendingNewlines > 0 )
    {
      newline();
    }
    _buff.append(x);
  }

  public void app(Object x)
  {
    if ( _pendingNewlines > 0 )
    {
      newline();
    }
    _buff.append(x);
  }

  public void app(String x)
  {
    if ( _pendingNewlines > 0 )
    {
      newline();
    }
    _buff.append(x);
  }

  public void appln(boolean x)
  {
    app(x);
    // Set rather than incremented, because app() has already flushed any earlier pending newlines.
    _pendingNewlines = 1;
    _rowNo++;
  }

  public void appln(char x)
  {
    app(x);
    _pendingNewlines = 1;
    _rowNo++;
  }

  public void appln(double x)
  {
    app(x);
    _pendingNewlines = 1;
    _rowNo++;
  }

  public void appln(float x)
  {
    app(x);
    _pendingNewlines = 1;
    _rowNo++;
  }

  public void appln(int x)
  {
    app(x);
    _pendingNewlines = 1;
    _rowNo++;
  }

  public void appln(long x)
  {
    app(x);
    _pendingNewlines = 1;
    _rowNo++;
  }

  public void appln(Object x)
  {
    app(x);
    _pendingNewlines = 1;
    _rowNo++;
  }

  public void appln(String x)
  {
    app(x);
    _pendingNewlines = 1;
    _rowNo++;
  }

  public void appln()
  {
    // Incremented so consecutive calls give blank lines. _rowNo counts appln calls, not '\n'
    // characters inside appended text.
    _pendingNewlines++;
    _rowNo++;
  }

  /**
   * Emits a Java-style string literal: quotes and backslashes are escaped, newlines become \n, and
   * carriage returns are dropped; e.g. a"b becomes "a\"b". A null x gives the bare word null.
   */
  public void appQuoted(String x)
  {
    if ( _pendingNewlines > 0 )
    {
      newline();
    }
    if ( x == null )
    {
      _buff.append("null");
    }
    else
    {
      _buff.append("\"");
      for ( int i = 0, n = x.length();  i < n;  i++ )
      {
        char c = x.charAt(i);
        switch ( c )
        {
          case '"':  _buff.append("\\\"");
                     break;
          case '\\': _buff.append("\\\\");
                     break;
          case '\r': break;
          case '\n': _buff.append("\\n");
                     break;
          default:   _buff.append(c);
        }
      }
      _buff.append("\"");
    }
  }

  /**
   * Escapes HTML markup characters and turns spaces into &nbsp;. Calling length() on x means x
   * must not be null.
   */
  public void appNBSPed(String x)
  {
    if ( _pendingNewlines > 0 )
    {
      newline();
    }
    for ( int i = 0, n = x.length();  i < n;  i++ )
    {
      char c = x.charAt(i);
      switch ( c )
      {
        case '<': _buff.append("&lt;");
                  break;
        case '>': _buff.append("&gt;");
                  break;
        case '&': _buff.append("&amp;");
                  break;
        case '"': _buff.append("&quot;");
                  break;
        case ' ': _buff.append("&nbsp;");
                  break;
        default:  _buff.append(c);
      }
    }
  }

  /**
   * Combines both escapings inside quotes: a quote becomes \&quot;, a backslash is doubled,
   * newlines become \n and carriage returns are dropped.
   */
  public void appQuotedNBSPed(String x)
  {
    if ( _pendingNewlines > 0 )
    {
      newline();
    }
    _buff.append("\"");
    for ( int i = 0, n = x.length();  i < n;  i++ )
    {
      char c = x.charAt(i);
      switch ( c )
      {
        case '<':  _buff.append("&lt;");
                   break;
        case '>':  _buff.append("&gt;");
                   break;
        case '&':  _buff.append("&amp;");
                   break;
        case '\\': _buff.append("\\\\");
                   break;
        case '"':  _buff.append("\\&quot;");
                   break;
        case ' ':  _buff.append("&nbsp;");
                   break;
        case '\n': _buff.append("\\n");
                   break;
        case '\r': break;
        default:   _buff.append(c);
      }
    }
    _buff.append("\"");
  }

  public String toString()
  {
    return _buff.toString();
  }

  // colNo 
  // -----
  //
  // returns the column number, starting from one (1). If a generator has 10 13-character long lines
  // then colNo() will return 1 when the position pointer is at the beginning of any of the 10 lines
  public int colNo()
  {
    // Only text already in the buffer counts, so right after appln() the column still refers to
    // the end of the previous line. For example, "ab\ncd" has length 5 and its last newline at
    // index 2, giving column 3.
    int len = _buff.length();
    int i = len;
    while ( --i >= 0  &&  _buff.charAt(i) != '\n' )
    {
    }
    return len - i;
  }

  public int rowNo()
  {
    return _rowNo;
  }

  public String getFilename()
  {
    return _filename;
  }
  
  public boolean _unconditionalWrite = false;
  private StringBuffer _buff;
  private Indent _indent;
  private int _pendingNewlines;
  private boolean _isAtBeginningOfLine;
  private static final String BLANKS = "                                                                                ";
  private String _filename;

  private int _rowNo;


  public static final Class _Class = GenSource.generatorClassCache == null ? (GenSource.generatorClassCache = loadClass("com.cisco.nm.tools.util.GenSource")) : GenSource.generatorClassCache;
  static Class generatorClassCache;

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
