package com.cisco.nm.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
    This class is a static property store similar to
    <code>java.util.Properties</code>.  It adds
    <li>Validation of values before they are added to the property set.
        The provided validator ensures parens are balanced.
    <li>The ordering of properties is preserved.
    <li>Comments are stored and saved with the properties.
    <li>Splits of property values by colons.
    <br>
    All instance methods defer back to a static implementation of the
    same method.
 */

public class AppProperties
{
    /*--------------------------------------------------------------------*/
    protected static java.util.Properties _Properties = new java.util.Properties();
    /**
     * Keys in the order they were first set; kept in step with _Properties by setProperty and
     * removeProperty, and store() writes entries in this order.
     */
    protected static com.objectspace.jgl.Array _OrderedKeys = new com.objectspace.jgl.Array();
    /**
     * Comment text read before each key by load(), written back just before that key by store().
     */
    protected static java.util.Properties _FileComments = new java.util.Properties();
    public static final Class _Class = AppProperties.class;

    /*--------------------------------------------------------------------*/
    /** This static method validates the string for balanced parens.
        @param value
        @return true if value has balanced parens.
    */
    public static boolean validateValue(String value)
    {
        // Only the counts of '(' and ')' must match, not their order, so "a)(b" passes and "f(x"
        // fails. A null value throws NullPointerException.
        int nSum = 0;
        for (int i = 0; i < value.length(); ++i) {
            char c = value.charAt(i);
            if ('(' == c)
                ++nSum;
            if (')' == c)
                --nSum;
        }
        if (0 != nSum)
            return false;
        return true;
    }
    /*--------------------------------------------------------------------*/

    /** This static method removes a property from our Properties object and 
        removes the key from the ordering of our properties.
        @param key
    */
    public static synchronized void removeProperty(String key)
    {
        // Both structures are cleared together; a key left in _OrderedKeys would make store() look
        // up a value that is no longer there.
        _Properties.remove(key);
        _OrderedKeys.remove(key);
    }
    /*--------------------------------------------------------------------*/

    /** This static method saves the properties in the order they were added.
        @param out
        @param header
    */
    public static synchronized void save(OutputStream out, String header)
    {
        try {
            // An I/O failure is only printed to standard output, so callers of save() cannot tell
            // it failed; store() throws instead.
            store(out, header);
        }
        catch (IOException ioe) {
            System.out.println(AppProperties._Class + "error in save() " + ioe.toString());
        }
    }
    /*--------------------------------------------------------------------*/

    /** 
        This method stores the properties, each preceded by its stored
        comment, in the output stream passed in.
        @param out
        @param header
    */
    public static synchronized void store(OutputStream out, String header) throws IOException
    {
        boolean escUnicode = false;
        BufferedWriter awriter;
        // ISO-8859-1 output; every character outside printable ASCII is escaped below, so the file
        // reads back through load().
        awriter = new BufferedWriter(new OutputStreamWriter(out, "8859_1"));
        if (header != null)
            writeln(awriter, "#" + header);
        for (Enumeration e = _OrderedKeys.elements(); e.hasMoreElements();) {
            String key = (String)e.nextElement();
            // write the comment out before the key, "<key>=<value>"
            String comment = (String)_FileComments.get(key);
            // Comments kept by load() already end with a newline, so the key starts on its own
            // line.
            if (comment != null && comment.length() > 0)
                awriter.write(comment);
            // The key is written unescaped; load() ends a key at '=', ':', space, tab or a line
            // break, so keys containing those do not read back the same.
            awriter.write(key);
            awriter.write('=');

            String s = (String)_Properties.get(key);
            int len  = s.length();
            boolean nextKey = true;

            for (int i=0; i<len; i++) {
                char c = s.charAt(i);
                switch(c) {
                    // Backslash, newline, CR and tab are escaped so load() restores them and each
                    // entry stays on one line.
                    case '\\':
                        awriter.write('\\');
                        awriter.write('\\');
                        break;
                    case '\n':
                        awriter.write('\\');
                        awriter.write('n');
                        break;
                    case '\r':
                        awriter.write('\\');
                        awriter.write('r');
                        break;
                    case '\t':
                        awriter.write('\\');
                        awriter.write('t');
                        break;
                    default:
                        // Printable ASCII is written as is; everything else
                        // is written as a four digit unicode escape.
                        if (c < 0x20 || c >= 0x007f || (nextKey && c == ' ')) {
                            if (c > 0x00ff && escUnicode) {
                                awriter.write(c);
                            } else {
                                awriter.write('\\');
                                awriter.write('u');
                                awriter.write(toHex((c >> 12) & 0x0f));
                                awriter.write(toHex((c >>  8) & 0x0f));
                                awriter.write(toHex((c >>  4) & 0x0f));
                                awriter.write(toHex( c        & 0x0f));
                            }
                        } else {
                            awriter.write(c);
                        }
                }

                nextKey = false;
            }
            // '\n' ends the entry; load() ends a value at the first unescaped line break.
            awriter.write('\n');
        }

        // Flushes but leaves the stream open; closing it is up to the caller.
        awriter.flush();
    }
    private static void writeln(BufferedWriter bw, String s) throws IOException
    {
        bw.write(s);
        bw.newLine();
    }
    /*--------------------------------------------------------------------*/

    /** 
        This method loads the properties in the passed in input stream and
        keeps the comment lines found before each key.
        @param in
    */
    public static synchronized void load(InputStream in) throws IOException
    {
        // Same encoding as store(). Entries are added to the current set without clearing it; a
        // repeated key keeps its first position but takes the later value.
        BufferedReader  inFile = new BufferedReader(new InputStreamReader(in, "8859_1"));

        int ch = inFile.read();
        StringBuffer comment = new StringBuffer();
        while (true) {
            switch (ch) {
                // Comment lines after the last entry are dropped.
                case -1:
                    return;
                case '\t':
                case '\n':
                case '\r':
                case ' ':
                    // whitespace between entries is skipped
                    ch = inFile.read();
                    continue;
                // '!' starts a comment line, and the '!' is kept with it.
                case '!':
                    comment.append((char)ch);
                    break;
                case '#':
                // A line starting with '<' is also kept as a comment.
                case '<':
                    comment.append((char)ch);
                    break;
                default: {
                    // getting the key
                    StringBuffer key = new StringBuffer();
                    // The key ends at a separator, whitespace or a line break; a line with a key
                    // and nothing else gives an empty value.
                    while (ch >=0 && ch != '=' && ch != ':' &&
                           ch != ' ' && ch != '\t' &&
                           ch != '\n' && ch != '\r') {
                        key.append((char)ch);
                        ch = inFile.read();
                    }
                    for (; ch == ' ' || ch == '\t'; ch = inFile.read())
                        ; // ignore whitespace before the separator
                    // Only one separator is consumed: "a==b" gives the value "=b".
                    if (ch == '=' || ch == ':')
                        ch = inFile.read();
                    for (; ch == ' ' || ch == '\t'; ch = inFile.read())
                        ; // ignore leading whitespace of the value

                    // get the data now
                    StringBuffer value = new StringBuffer();
                    // Only an unescaped line break ends the value; '=', ':' and '#' inside it are
                    // plain characters.
                    while (ch >= 0 && ch != '\n' && ch != '\r') {
                        int chNext = 0;
                        escape: {
                            // A backslash before a line break continues the value on the next
                            // line.
                            if (ch == '\\') {
                                ch = inFile.read();
                                switch (ch) {
                                    case '\n':
                                        break;
                                    case '\r':
                                        ch = inFile.read();
                                        // If the CR is not followed by LF or whitespace, ch
                                        // already holds the next line's first character, and it is
                                        // taken as value text.
                                        if (ch != '\n' && ch != ' ' && ch != '\t')
                                            continue;
                                        break;
                                    case 'n':
                                        ch = '\n';
                                        chNext = inFile.read();
                                        break escape;
                                    case 'r':
                                        ch = '\r';
                                        chNext = inFile.read();
                                        break escape;
                                    case 't':
                                        ch = '\t';
                                        chNext = inFile.read();
                                        break escape;
                                    case 'u': {
                                        int chPeek;
                                        // loop over all succ u's -- more than 1 is legal
                                        while ((chPeek = inFile.read()) == 'u')
                                            ; // toss 'em
                                        int chFinal = 0;
                                        // read up to 4 hex digits; a non-hex
                                        // char ends the escape early
                                        hex: for (int i = 0; i < 4; i++) {
                                            chNext = inFile.read();
                                            switch(chPeek) {
                                                // the 0-9 and a-f cases fall through
                                                case '0': case '1': case '2': case '3':
                                                case '4': case '5': case '6': case '7':
                                                case '8': case '9':
                                                    chFinal = (chFinal<<4) + chPeek - '0';
                                                    break;
                                                case 'A': case 'B': case 'C': case 'D':
                                                case 'E': case 'F':
                                                    chFinal = (chFinal<<4) + 10 + chPeek - 'A';
                                                    break;
                                                case 'a': case 'b': case 'c': case 'd':
                                                case 'e': case 'f':
                                                    chFinal = (chFinal<<4) + 10 + chPeek - 'a';
                                                    break;
                                                default:
                                                    break hex;
                                            }
                                            chPeek = chNext;
                                        }
                                        ch = chFinal;
                                        break escape;
                                    }
                                    // Any other escaped character stands for itself, so "\=" gives
                                    // '=' and "\\" gives '\'.
                                    default:
                                        chNext = inFile.read();
                                        break escape;
                                }
                                // escaped line break: skip the leading
                                // whitespace of the continuation line
                                while ((ch = inFile.read()) == ' ' || ch == '\t')
                                    ;
                                continue;
                            }
                            // chNext is a one-character lookahead, so escapes that read extra
                            // input can hand back the character after them.
                            chNext = inFile.read();
                        }
                        value.append((char)ch);
                        ch = chNext;
                    }
                    // A value with unbalanced parens is rejected by setProperty and not loaded;
                    // its comment is still stored for the key.
                    setProperty(key.toString(), value.toString());
                    _FileComments.put(key.toString(), comment.toString());
                    // Each comment block belongs only to the key that follows it.
                    comment = new StringBuffer();
                    continue;
                }
            }
            // comment line, kept for the next key
            while (ch >= 0 && ch != '\n' && ch != '\r') {
                ch = inFile.read();
                comment.append((char)ch);
            }
            comment.append("\n");
        }
    }

    private static int toHex(int nibble)
    {
        // Masking keeps the index within the 16-entry table.
        return hexDigit[nibble & 0x0f];
    }

    private static final char[] hexDigit = {
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };
    /*--------------------------------------------------------------------*/

    /** This method splits the value of a property at colons and returns
        the list of tokens.
    */
    public static synchronized Enumeration getPropertyElements(String key)
    {
        String value = _Properties.getProperty(key, "");
        Vector results = new Vector();
        // Empty tokens are skipped: "a::b:" gives a and b. A missing key gives an empty
        // enumeration.
        StringTokenizer st = new StringTokenizer(value, (new Character(':')).toString());
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            results.addElement(token);
        }
        return results.elements();
    }

    /*--------------------------------------------------------------------*/

    /** This static method gets a property from our Properties object.
    */
    public static synchronized String getProperty(String key)
    {
        return _Properties.getProperty(key);
    }
    /*--------------------------------------------------------------------*/
    public static synchronized String getProperty(String key, String defaultValue)
    {
        return _Properties.getProperty(key, defaultValue);
    }

    /*--------------------------------------------------------------------*/
    public static synchronized boolean getBooleanProperty(String key, String defaultValue)
    {
        String value = _Properties.getProperty(key, defaultValue);
        // Only "true" after trimming counts, and case matters: "TRUE" or "yes" give false. A
        // missing key with a null default throws NullPointerException.
        return value.trim().equals("true");
    }

    /*--------------------------------------------------------------------*/
    public static synchronized int getIntegerProperty(String key, String defaultValue)
    {
        String value = _Properties.getProperty(key, defaultValue);
        int result = 0;
        try {
            // Surrounding whitespace is allowed: " 42 " gives 42.
            result = Integer.parseInt(value.trim());
        }
        catch (NumberFormatException ex) {
            System.out.println(AppProperties._Class + ": invalid property value: "
                + key + " = " + value);
            // If the default is not a number either, NumberFormatException reaches the caller.
            result = Integer.parseInt(defaultValue.trim());
        }

        return result;
    }

    /*--------------------------------------------------------------------*/
    public static synchronized boolean setProperty(String key, String value)
    {
        // A rejected value leaves both the values and the key order unchanged.
        if (!validateValue(value))
            return false;
        // Replacing a value keeps the key at its original place in the saved order.
        if (null == _Properties.get(key))
            _OrderedKeys.add(key);
        _Properties.put(key, value);
        return true;
    }

    /*--------------------------------------------------------------------*/

    /** This method returns subset of the original data
        with a certain name prefix.
    */
    public static synchronized void getPropertiesWithPrefix(String prefix, Properties dest)
    {
        // Walks keys in hash order, not insertion order. An empty prefix copies every entry, and
        // entries already in dest with the same key are replaced.
        Enumeration e = _Properties.propertyNames();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            if (key.startsWith(prefix))
                dest.put(key, _Properties.getProperty(key));
        }
    }
    /*--------------------------------------------------------------------*/

    public static synchronized Enumeration propertyNames()
    {
        // Hash order; only store() keeps the insertion order.
        return _Properties.propertyNames();
    }
    /*--------------------------------------------------------------------*/

    public static synchronized void list(java.io.PrintWriter out)
    {
        // Properties.list shortens long values, so the output is only for inspection.
        _Properties.list(out);
    }
    /*--------------------------------------------------------------------*/


    /** This method provides a peer name of a static method.
    */
    public boolean validate(String value)
    {
        return AppProperties.validateValue(value);
    }
    /*--------------------------------------------------------------------*/


    /** This method provides a peer name of a static method.
    */
    public void remove(String key)
    {
        AppProperties.removeProperty(key);
    }
    /*--------------------------------------------------------------------*/


    /** This method provides a peer name of a static method.
    */
    public void saveTo(OutputStream out, String header)
    {
        AppProperties.save(out, header);
    }
    /*--------------------------------------------------------------------*/


    /** This method provides a peer name of a static method.
    */
    public void loadFrom(InputStream in) throws IOException
    {
        AppProperties.load(in);
    }
    /*--------------------------------------------------------------------*/


    /** This method provides a peer name of a static method.
    */
    public Enumeration getElements(String key)
    {
        return AppProperties.getPropertyElements(key);
    }
    /*--------------------------------------------------------------------*/


    /** This method provides a peer name of a static method.
    */
    public String get(String key)
    {
        return AppProperties.getProperty(key);
    }
    /*--------------------------------------------------------------------*/


    /** This method provides a peer name of a static method.
    */
    public String get(String key, String defaultValue)
    {
        return AppProperties.getProperty(key, defaultValue);
    }
    /*--------------------------------------------------------------------*/


    /** This method provides a peer name of a static method.
    */
    public int getInteger(String key, String defaultValue)
    {
        return AppProperties.getIntegerProperty(key, defaultValue);
    }
    /*--------------------------------------------------------------------*/


    /** This method provides a peer name of a static method.
    */
    public boolean set(String key, String value)
    {
        return AppProperties.setProperty(key, value);
    }
    /*--------------------------------------------------------------------*/


    /** This method provides a peer name of a static method.
    */
    public Enumeration names()
    {
        return AppProperties.propertyNames();
    }
    /***********************************************************************/
    static Class class$(String className) {
        try {
            // Turns the checked exception into an error so callers need no throws clause.
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
/***********************************************************************/
