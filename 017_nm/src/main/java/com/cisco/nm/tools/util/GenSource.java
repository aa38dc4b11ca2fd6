/*
 * Collects generated source text in a buffer and then writes it to a file or to stdout. Newlines
 * are held back until more text arrives, so indentation is only added in front of real text.
 * Indentation is a linked stack of Indent nodes that indent pushes and undent pops, and each node
 * takes its blanks from the shared _Blanks string. save flushes the held-back newlines and, unless
 * unconditional writing is set, leaves an existing file untouched when its bytes already match,
 * returning false.
 */
package com.cisco.nm.tools.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Utils for generating source output.
 **/
public class GenSource {
    private String _filename;
    private StringBuffer _buff;
    private Indent _indent;
    /**
     * Newlines owed to the buffer; text appended later first writes these plus the current indent.
     */
    private int _pendingNewlines;
    private boolean _isAtBeginningOfLine;
    /**
     * Counts appln calls, not the newline characters actually in the buffer.
     */
    private int _rowNo;		// row number of next line to be emitted
    public boolean _unconditionalWrite = false;
    
    private class Indent {
	Indent _prev;
	int _width;
	String _blanks;

	Indent()
	{
	    // The root points to itself, so an extra undent stays at width 0 instead of going null.
	    _prev = this;
	    _width = 0;
	    _blanks = "";
	}

	Indent(Indent prev, int width)
	{
	    // Doubles the shared blank string until it is long enough, e.g. width 100 against 80
	    // blanks grows it to 160.
	    while (_Blanks.length() < width) {
		_Blanks = _Blanks + _Blanks;
	    }
	    _prev = prev;
	    _width = width;
	    _blanks = _Blanks.substring(0,width);
	}
    }

    public GenSource(String filename)
    {
	if (filename != null) {
	    try {
	    	// Canonical form is what getFilename returns; a failure here ends the process with
	    	// status 1.
	    	_filename = (new File(filename)).getCanonicalPath();
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	System.exit (1);
	    }
	}
	else {
	    // A null filename makes save write to System.out.
	    _filename = filename;
	}
	_buff = new StringBuffer();
	_indent = new Indent();
	_pendingNewlines = 0;
	_isAtBeginningOfLine = false;
	_rowNo = 0;
    }

    public void setUnconditionalWrite (boolean unconditionalWrite)
    {
	_unconditionalWrite = unconditionalWrite;
    }

    public boolean save() throws IOException
    {
	// Trailing newlines are flushed without indentation, since no text follows them.
	for (int i=0; i<_pendingNewlines; i++) {
	    _buff.append("\n");
	}
	_pendingNewlines = 0;
	byte[] newsrc = _buff.toString().getBytes();
	int newlen = newsrc.length;
	if (_filename == null) {
	    System.out.write(newsrc);
	}
	else {
	    File f = new File(_filename);
	    // Only a file of exactly the new length is read and compared byte by byte; a full match
	    // returns false and the file keeps its timestamp, while any exception falls through to a
	    // rewrite.
	    if (!_unconditionalWrite && f.exists() && newlen == f.length()) {
		if (f.canRead()) {
		    try {
			FileInputStream fis = new FileInputStream(f);
			byte[] oldsrc = new byte[newlen];
			try {
			    fis.read(oldsrc);
			} finally {
			    fis.close();
			}
			int i=0;
			for (; i<newlen; i++) {
			    if (newsrc[i]!=oldsrc[i]) {
				break;
			    }
			}
			if (i==newlen) {
			    return false;
			}
		    } catch (Exception e) {
		    }
		}
	    }
	    // Missing parent directories are created before writing.
	    File pf = f.getParentFile();
	    if (pf!=null && !pf.exists()) {
		if (!pf.mkdirs()) {
		    throw new IOException("unable to create directory "+pf);
		}
	    }
	    FileOutputStream fos = new FileOutputStream(f);
	    try {
		fos.write(newsrc);
	    } finally {
		fos.close();
	    }
	}

	return true;
    }

    public void indent(int width)
    {
	// Widths are absolute, so two calls to indent() give width 8, and undent returns to the
	// previous node.
	_indent = new Indent(_indent,_indent._width + width);
    }

    public void indent()
    {
	indent(4);
    }

    public void undent()
    {
	_indent = _indent._prev;
    }

    private static String _Blanks = 
	"                                                                                ";

    /**
     * Every pending newline is written first and the blanks only once after them, so blank lines
     * carry no trailing spaces.
     */
    private void newline()
    {
	for (int i=0; i<_pendingNewlines; i++) {
	    _buff.append("\n");
	}
	_buff.append(_indent._blanks);
	_pendingNewlines = 0;
    }

    public void app(boolean x)
    {
	if (_pendingNewlines > 0) {
	    newline();
	}
	_buff.append(x);
    }

    public void app(char x)
    {
	if (_pendingNewlines > 0) {
	    newline();
	}
	_buff.append(x);
    }

    public void app(double x)
    {
	if (_pendingNewlines > 0) {
	    newline();
	}
	_buff.append(x);
    }

    public void app(float x)
    {
	if (_pendingNewlines > 0) {
	    newline();
	}
	_buff.append(x);
    }

    public void app(int x)
    {
	if (_pendingNewlines > 0) {
	    newline();
	}
	_buff.append(x);
    }

    public void app(long x)
    {
	if (_pendingNewlines > 0) {
	    newline();
	}
	_buff.append(x);
    }

    public void app(Object x)
    {
	if (_pendingNewlines > 0) {
	    newline();
	}
	_buff.append(x);
    }

    public void app(String x)
    {
	if (_pendingNewlines > 0) {
	    newline();
	}
	_buff.append(x);
    }

    public void appln(boolean x)
    {
	app(x);
	// Sets rather than adds, so appln("a"); appln(); app("b") yields "a", two newlines, indent,
	// "b".
	_pendingNewlines = 1;
	_rowNo += 1;
    }

    public void appln(char x)
    {
	app(x);
	_pendingNewlines = 1;
	_rowNo += 1;
    }

    public void appln(double x)
    {
	app(x);
	_pendingNewlines = 1;
	_rowNo += 1;
    }

    public void appln(float x)
    {
	app(x);
	_pendingNewlines = 1;
	_rowNo += 1;
    }

    public void appln(int x)
    {
	app(x);
	_pendingNewlines = 1;
	_rowNo += 1;
    }

    public void appln(long x)
    {
	app(x);
	_pendingNewlines = 1;
	_rowNo += 1;
    }

    public void appln(Object x)
    {
	app(x);
	_pendingNewlines = 1;
	_rowNo += 1;
    }

    public void appln(String x)
    {
	app(x);
	_pendingNewlines = 1;
	_rowNo += 1;
    }

    public void appln()
    {
	_pendingNewlines += 1;
	_rowNo += 1;
    }

    /**
     * Writes a Java string literal, escaping quote, backslash and newline, dropping carriage
     * returns; null becomes the bare word null.
     */
    public void appQuoted(String x)
    {
	if (_pendingNewlines > 0) {
	    newline();
	}
	if (x != null) {
	    _buff.append("\"");
	    int n = x.length();
	    for (int i=0; i<n; i++) {
		char c = x.charAt(i);
		switch (c) {
		case '"':
		    _buff.append("\\\"");
		    break;
		case '\\':
		    _buff.append("\\\\");
		    break;
		case '\n':
		    _buff.append("\\n");
		    break;
		case '\r':
		    break;
		default:
		    _buff.append(c);
		    break;
		}
	    }
	    _buff.append("\"");
	}
	else {
	    _buff.append("null");
	}
    }

    /**
     * Escapes HTML special characters and turns each space into a non-breaking space entity.
     */
    public void appNBSPed(String x)
    {
	if (_pendingNewlines > 0) {
	    newline();
	}
	int n = x.length();
	for (int i=0; i<n; i++) {
	    char c = x.charAt(i);
	    switch (c) {
	    case '"':
	        _buff.append("&quot;");
	        break;
	    case '<':
	        _buff.append("&lt;");
	        break;
	    case '>':
	        _buff.append("&gt;");
	        break;
	    case '&':
	        _buff.append("&amp;");
	        break;
	    case ' ':
	        _buff.append("&nbsp;");
	        break;
	    default:
	        _buff.append(c);
	        break;
	    }
	}
    }

    /**
     * Builds a Java string literal whose content is HTML-escaped, with quotes written as a
     * backslash before the entity.
     */
    public void appQuotedNBSPed(String x)
    {
	if (_pendingNewlines > 0) {
	    newline();
	}
	_buff.append("\"");
	int n = x.length();
	for (int i=0; i<n; i++) {
	    char c = x.charAt(i);
	    switch (c) {
	    case '\\':
	        _buff.append("\\\\");
	        break;
	    case '"':
	        _buff.append("\\&quot;");
	        break;
	    case '<':
	        _buff.append("&lt;");
	        break;
	    case '>':
	        _buff.append("&gt;");
	        break;
	    case '&':
	        _buff.append("&amp;");
	        break;
	    case '\n':
	        _buff.append("\\n");
	        break;
	    case ' ':
	        _buff.append("&nbsp;");
	        break;
	    case '\r':
	        break;
	    default:
	        _buff.append(c);
	        break;
	    }
	}
	_buff.append("\"");
    }

    public String toString()
    {
	return _buff.toString();
    }

    /**
     * Returns a 1-based column from the last newline in the buffer, e.g. "ab\ncd" gives 3; pending
     * newlines are not yet counted.
     */
    public int colNo()
    {
	int len = _buff.length();
	int i = len;
	while (--i >= 0 && _buff.charAt(i) != '\n') {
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


    //----------------------------------------------------------
     public static final Class _Class = 
        (GenSource.classCache == null
        ? GenSource.classCache = classForName("com.cisco.nm.tools.util.GenSource")
        : GenSource.classCache);
     /**
      * Holds the Class resolved once for _Class; classForName turns a missing class into
      * NoClassDefFoundError.
      */
     static Class classCache;

    //----------------------------------------------------------
     static Class classForName(String className)
      {
        try
         {
          return Class.forName(className);
         }
        catch (ClassNotFoundException e)
         {
          throw new NoClassDefFoundError(e.getMessage());
         }
      }

}
