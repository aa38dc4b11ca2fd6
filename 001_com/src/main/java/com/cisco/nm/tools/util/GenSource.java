/*
 * Builds text in memory with indentation and deferred newlines, then writes it either to standard
 * output or to a file, skipping the write when the file already holds the same bytes. appln only
 * records that a line ended; the next app-style call writes the pending newlines followed by the
 * current indent, so indentation takes the width in effect when text is next written. indent and
 * undent push and pop a linked chain of Indent objects. rowNo counts line endings requested
 * through appln, while colNo is measured from the buffer itself.
 */
package com.cisco.nm.tools.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class GenSource
{

	/**
	 * A non-null filename is made canonical; if that fails the stack trace is printed and the JVM
	 * exits with status 1. A null filename stays null, so save() writes to standard output.
	 */
	public GenSource(String filename) {

		if (filename != null) {
			try {
				_filename = new File(filename).getCanonicalPath();
			} catch (Exception e) {
				e.printStackTrace();
				System.exit(1);
			}
		} else {
			_filename = filename;
		}

		_buff = new StringBuffer();
		_indent = new Indent();
		_pendingNewlines = 0;
		_isAtBeginningOfLine = false;
		_rowNo = 0;
	}

	/**
	 * When true, save skips the comparison with the existing file and always rewrites it.
	 */
	public void setUnconditionalWrite(boolean unconditionalWrite) {
		_unconditionalWrite = unconditionalWrite;
	}

	/**
	 * Saves the file if it is new or changed.
	 *
	 * @param filename where to save; if <code>null</code> goes to
	 * standard output.
	 * @return <code>true</code> if file has been written, i.e. if it
	 * is new or changed or output goes to standard output.
	 * <code>false</code> if file is unchanged.
	 */
	public boolean save(String filename) throws IOException {
		int i;

		// Pending newlines are flushed with no indent, so the output ends with as many newlines as
		// were pending, e.g. appln("x") followed by appln() ends the text with two.
		for (i=0; i<_pendingNewlines; i++) {
			_buff.append("\n");
		}
		_pendingNewlines=0;
		// getBytes uses the platform default charset, so the comparison below is against the file
		// in that encoding.
		byte[] newsrc = _buff.toString().getBytes();
		int newlen = newsrc.length;

		if (filename == null) {
			System.out.write(newsrc);
		} else {
			File f = new File(filename);

			// The existing file is read only when its length matches; a different length means the
			// content differs and it is rewritten directly.
			if (!_unconditionalWrite        &&
				f.exists()                  &&
				newlen==f.length()          &&
				f.canRead())
			{
				try {
					FileInputStream fis = new FileInputStream(f);
					byte[] oldsrc = new byte[newlen];

					try {
						fis.read(oldsrc);
					} finally {
						fis.close();
					}
					for (i=0; i<newlen; i++) {
						if (newsrc[i] != oldsrc[i]) break;
					}
					// Returns false only when every compared byte matched; any exception while
					// reading is swallowed and the file is then rewritten.
					if (i==newlen) return false;
				} catch (Exception e) {
				}
			}

			File pf = f.getParentFile();

			// Missing parent directories are created first; a failure to create them is reported
			// as an IOException.
			if (pf!=null && !pf.exists() && !pf.mkdirs()) {
				throw new IOException("unable to create directory "+pf);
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

	/**
	 * Saves the file if it is new or changed.
	 *
	 * @return <code>true</code> if file has been written, i.e. if it
	 * is new or changed or output goes to standard output.
	 * <code>false</code> if file is unchanged.
	 */
	public boolean save() throws IOException {
		return save(_filename);
	}

	/**
	 * The new width is the current width plus width, and it must not exceed the length of BLANKS,
	 * or substring throws StringIndexOutOfBoundsException.
	 */
	public void indent(int width) {
		_indent = new Indent(_indent, _indent._width+width);
	}

	public void indent() {
		indent(4);
	}

	/**
	 * The root Indent is its own _prev, so extra undent calls stay at width 0 instead of leaving
	 * _indent null.
	 */
	public void undent() {
		_indent = _indent._prev;
	}

	/**
	 * Called only when newlines are pending: it writes them, then the indent blanks once, so blank
	 * lines carry no trailing spaces.
	 */
	private void newline() {
		int i;

		for (i=0; i<_pendingNewlines; i++) {
			_buff.append("\n");
		}
		_buff.append(_indent._blanks);
		_pendingNewlines = 0;
	}

	public void app(boolean x) {
		// Flushing here rather than in appln lets an indent change take effect on the next line,
		// e.g. appln("{"); indent(); app("x") puts x four columns further in.
		if (_pendingNewlines > 0) {
			newline();
		}
		_buff.append(x);
	}

	public void app(char x) {
		if (_pendingNewlines > 0) {
			newline();
		}
		_buff.append(x);
	}

	public void app(double x) {
		if (_pendingNewlines > 0) {
			newline();
		}
		_buff.append(x);
	}

	public void app(float x) {
		if (_pendingNewlines > 0) {
			newline();
		}
		_buff.append(x);
	}

	public void app(int x) {
		if (_pendingNewlines > 0) {
			newline();
		}
		_buff.append(x);
	}

	public void app(long x) {
		if (_pendingNewlines > 0) {
			newline();
		}
		_buff.append(x);
	}

	public void app(Object x) {
		if (_pendingNewlines > 0) {
			newline();
		}
		_buff.append(x);
	}

	public void app(String x) {
		if (_pendingNewlines > 0) {
			newline();
		}
		_buff.append(x);
	}

	public void appln(boolean x) {
		app(x);
		// app has just cleared the pending count, so setting it to 1 marks only this line's end.
		_pendingNewlines = 1;
		_rowNo++;
	}

	public void appln(char x) {
		app(x);
		_pendingNewlines = 1;
		_rowNo++;
	}

	public void appln(double x) {
		app(x);
		_pendingNewlines = 1;
		_rowNo++;
	}

	public void appln(float x) {
		app(x);
		_pendingNewlines = 1;
		_rowNo++;
	}

	public void appln(int x) {
		app(x);
		_pendingNewlines = 1;
		_rowNo++;
	}

	public void appln(long x) {
		app(x);
		_pendingNewlines = 1;
		_rowNo++;
	}

	public void appln(Object x) {
		app(x);
		_pendingNewlines = 1;
		_rowNo++;
	}

	public void appln(String x) {
		app(x);
		_pendingNewlines = 1;
		_rowNo++;
	}

	public void appln() {
		// Adds rather than sets, so repeated calls build up blank lines that are written together
		// later.
		_pendingNewlines++;
		_rowNo++;
	}

	/**
	 * Escapes backslash, double quote and newline and drops carriage returns inside double quotes,
	 * e.g. a"b becomes "a\"b"; a null x is written as the bare word null.
	 */
	public void appQuoted(String x) {
		if (_pendingNewlines > 0) {
			newline();
		}
		if (x==null) {
			_buff.append("null");
		} else {
			_buff.append("\"");
			char c;
			int i, n;
	
			n = x.length();
			for (i=0; i<n; i++) {
				switch (c=x.charAt(i)) {
				case '\r':
					break;
	
				case '\\':
					_buff.append("\\\\");
					break;
	
				case '\"':
					_buff.append("\\\"");
					break;
	
				case '\n':
					_buff.append("\\n");
					break;
	
				default:
					_buff.append(c);
				}
			}
			_buff.append("\"");
		}
	}

	/**
	 * Escapes <, >, & and double quote as HTML entities and turns each space into &nbsp;; a null x
	 * throws NullPointerException.
	 */
	public void appNBSPed(String x) {
		if (_pendingNewlines > 0) {
			newline();
		}
		char c;
		int i, n;

		n = x.length();
		for (i=0; i<n; i++) {
			switch (c=x.charAt(i)) {

			case '<':
				_buff.append("&lt;");
				break;

			case '>':
				_buff.append("&gt;");
				break;

			case '&':
				_buff.append("&amp;");
				break;

			case '\"':
				_buff.append("&quot;");
				break;

			case ' ':
				_buff.append("&nbsp;");
				break;

			default:
				_buff.append(c);
			}
		}
	}

	/**
	 * Uses both escapings inside double quotes, so a quote becomes \&quot; and spaces become
	 * &nbsp;; unlike appQuoted, a null x throws NullPointerException.
	 */
	public void appQuotedNBSPed(String x) {
		if (_pendingNewlines > 0) {
			newline();
		}
		_buff.append("\"");
		char c;
		int i, n;

		n = x.length();
		for (i=0; i<n; i++) {
			switch (c=x.charAt(i)) {
			case '\r':
				break;

			case '\\':
				_buff.append("\\\\");
				break;

			case '\"':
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

			default:
				_buff.append(c);
			}
		}
		_buff.append("\"");
	}

	@Override
	public String toString() {
		return _buff.toString();
	}

	/**
	 * Scans back to the last newline and returns the distance, one more than the characters on the
	 * current line: "ab\ncd" gives 5-2 = 3 and an empty buffer gives 1. Pending newlines are not
	 * yet in the buffer and are not counted.
	 */
	public int colNo() {
		int len = _buff.length();
		int i = len;

		while (--i >= 0 && _buff.charAt(i)!='\n') {
			/* empty loop */
		}
		return (len-i);
	}

	public int rowNo() {
		return _rowNo;
	}

	public String getFilename() {
		return _filename;
	}

	/**
	 * One link in the indent stack; _blanks is computed once so newline can append it directly.
	 */
	private class Indent
	{
		Indent _prev;
		int _width; // indent width
		String _blanks;

		Indent() {
			_prev = this;
			_width = 0;
			_blanks = "";
		}

		Indent(Indent prev, int width) {
			_prev = prev;
			_width = width;
			_blanks = BLANKS.substring(0, width);
		}
	}

	private String _filename;
	private StringBuffer _buff;
	private Indent _indent;
	private int _pendingNewlines;
	private boolean _isAtBeginningOfLine;
	private int _rowNo;
	public boolean _unconditionalWrite = false;

	private static final String BLANKS =
		"                                                                                ";

	public static final Class _Class = GenSource.class;
}
