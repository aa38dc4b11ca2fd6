/*
 * Collects errors and warnings with source positions and prints them as one report per source
 * file. msg and warn record and count messages. print sorts them and writes warnings first, unless
 * suppressed, then errors. It skips repeats of the same text, adds source lines with a caret when
 * msgContext allows, and ends with an error count. Each message carries a printed flag, so a later
 * print call writes only messages added since the previous one.
 */
package com.cisco.nm.tools.util;

import com.cisco.nm.util.SortableVector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;

public final class Errors
{
    class Msg
    {
        boolean _isError;
        Position _pos;
        String _msg;
        boolean _printed;

        Msg(boolean isError, Position pos, String msg)
        {
            _isError = isError;
            _pos = pos;
            _msg = msg;
        }
    }

    /**
     * Orders errors before warnings, and within each kind by row, then column. Two messages at the
     * same row and column are each not less than the other.
     */
    private SortableVector _msgs = new SortableVector()
    {
        protected boolean isLess(Object o1, Object o2)
        {
            Msg m1 = (Msg)o1;
            Msg m2 = (Msg)o2;
            Position p1 = m1._pos;
            Position p2 = m2._pos;
            return m1._isError == m2._isError
                ? p1.row == p2.row ? p1.col < p2.col : p1.row < p2.row
                : m1._isError;
        }
    };

    private int _nofErrors;
    private int _nofWarnings;

    /**
     * Writes straight to stderr; nothing is recorded or counted.
     */
    public static void msg(String filename, String msg)
    {
        System.err.println(filename + ": Error: " + msg);
    }

    public void msg(String msg) { msg(Position.NOPOS, msg); }

    /**
     * Counts every call, so getNumberOfErrors includes duplicates that print later drops.
     */
    public void msg(Position pos, String msg)
    {
        if (Env.immediateErrorMsgs)
            System.err.println("(" + pos + "): Error: " + msg);
        _msgs.addElement(new Msg(true, pos, "Error: " + msg));
        _nofErrors++;
    }

    public void warn(String msg) { warn(Position.NOPOS, msg); }

    public void warn(Position pos, String msg)
    {
        if (Env.immediateErrorMsgs)
            System.err.println("(" + pos + "): Warning: " + msg);
        _msgs.addElement(new Msg(false, pos, "Warning: " + msg));
        _nofWarnings++;
    }

    /**
     * Sorts the stored list in place on each call and enumerates it in that order.
     */
    public Enumeration sortedElements()
    {
        _msgs.sort();
        return _msgs.elements();
    }

    public boolean available() { return _msgs.size() > 0; }

    public int getNumberOfErrors() { return _nofErrors; }

    public int getNumberOfWarnings() { return _nofWarnings; }

    /**
     * Both passes key on the full formatted line, with file name and position included. A message
     * repeated at the same position therefore prints once within one call, and the error tally
     * counts only lines written.
     */
    public void print(PrintStream out, String filename)
    {
        // try to get absolute file name
        try {
            // If resolving the path fails, the given name is kept.
            File f = new File(filename);
            filename = f.getCanonicalPath();
        } catch (Exception ex) {
        }

        Hashtable msgs = new Hashtable();
        StringBuffer sb = new StringBuffer();
        if (Env.suppressWarnings) {
            // Marking warnings as printed keeps them out of the error pass below, which writes
            // every message not yet printed.
            for (Enumeration e = sortedElements(); e.hasMoreElements();) {
                com.cisco.nm.tools.util.Errors.Msg em = (com.cisco.nm.tools.util.Errors.Msg)e.nextElement();
                if (em._printed || em._isError)
                    continue;
                // mark warning as handled without printing it
                em._printed = true;
            }
        } else {
            for (Enumeration e = sortedElements(); e.hasMoreElements();) {
                com.cisco.nm.tools.util.Errors.Msg em = (com.cisco.nm.tools.util.Errors.Msg)e.nextElement();
                if (em._printed || em._isError)
                    continue;
                // warning to be printed
                em._printed = true;
                // check if this warning has been printed before
                sb.setLength(0);
                if (filename != null)
                    sb.append(filename);
                if (em._pos != Position.NOPOS)
                    sb.append("(").append(em._pos).append(")");
                sb.append(": ").append(em._msg);
                String s = new String(sb);
                if (msgs.get(s) != null)
                    continue;
                out.println(s);
                if (em._pos != Position.NOPOS && Env.msgContext > 0)
                    printSourceLines(out, filename, em._pos);
                msgs.put(s, s);
            }
        }
        int errorCount = 0;
        // After the warning pass every unprinted message is an error, so this pass prints errors
        // only.
        for (Enumeration e = sortedElements(); e.hasMoreElements();) {
            com.cisco.nm.tools.util.Errors.Msg em = (com.cisco.nm.tools.util.Errors.Msg)e.nextElement();
            if (em._printed)
                continue;
            em._printed = true;
            sb.setLength(0);
            if (filename != null)
                sb.append(filename);
            if (em._pos != Position.NOPOS)
                sb.append("(").append(em._pos).append(")");
            sb.append(": ").append(em._msg);
            String s = new String(sb);
            if (msgs.get(s) != null)
                continue;
            errorCount++;
            out.println(s);
            if (em._pos != Position.NOPOS && Env.msgContext > 0)
                printSourceLines(out, filename, em._pos);
            msgs.put(s, s);
        }
        if (errorCount > 0)
            out.println("***** Compiler reported " + errorCount + " error" + (errorCount != 1 ? "s" : ""));
    }

    /**
     * Reopens the file for each message and prints rows pos.row-msgContext+1 to
     * pos.row+msgContext-1. With context 2 and row 10, rows 9 to 11 are shown, with a caret under
     * row 10 after col-1 spaces, so columns count from 1. Reading stops after the last row, and a
     * read failure is reported on stderr, not on out.
     */
    private void printSourceLines(PrintStream out, String filename, Position pos)
    {
        try {
            BufferedReader inp = new BufferedReader(new InputStreamReader(new FileInputStream(filename)));
            int startRow = pos.row - Env.msgContext + 1;
            int endRow = pos.row + Env.msgContext - 1;
            String s;
            int currRow = 1;
            while (currRow <= endRow && (s = inp.readLine()) != null) {
                if (startRow <= currRow) {
                    out.println(s);
                    if (currRow == pos.row) {
                        // print caret
                        int n = pos.col - 1;
                        for (int i = 0; i < n; i++)
                            out.print(" ");
                        out.println("^");
                    }
                }
                currRow++;
            }
            inp.close();
        } catch (Exception ex) {
            System.err.println("Fatal: unable to read " + filename);
        }
    }

    public static final Class _Class = Errors.class;
}
