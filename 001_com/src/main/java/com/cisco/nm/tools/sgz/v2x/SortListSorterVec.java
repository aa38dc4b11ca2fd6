/*
 * Orders source entries by the sequence in which their names appear in a text file, and notes
 * where the compression named in that file changes. scanSortList runs once in the constructor and
 * fills two tables keyed by entry name. One maps each name to a key built from an increasing
 * counter; the other maps each entry that starts a new chunk to its compression. Keys are compared
 * as strings, and names missing from the file use their own name as key. addNonExistingKeys adds
 * placeholder entries for listed names the vector lacks.
 */
package com.cisco.nm.tools.sgz.v2x;

import com.cisco.nm.util.SortableVector;
import com.cisco.nm.util.Str;
import com.cisco.nm.util.sgz.SgzFile;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

class SortListSorterVec extends SortableVector
{
    private Hashtable _keyTab = new Hashtable();
    private Hashtable _compressionChangeTab = new Hashtable();
    private String _linePrefix;
    private int _maxKey;

    SortListSorterVec(String sortListFilename)
    {
        // Read errors are printed and swallowed, leaving the tables with whatever was parsed
        // before the failure.
        try {
            scanSortList(sortListFilename);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void scanSortList(String fn) throws IOException
    {
        if (fn == null)
            return;
        _maxKey = -1;
        BufferedReader rdr = new BufferedReader(new FileReader(fn));
        byte currCompression = -1;
        byte prevCompression = currCompression;
        for (;;) {
            String s;
            try {
                s = rdr.readLine();
            } catch (Exception ex) {
                ex.printStackTrace();
                break;
            }
            if (s == null)
                break;
            if (s.startsWith("SgzReader.retrieveEntry@")) {
                int p = s.indexOf(": ");
                String en = s.substring(p+2);
                _keyTab.put(en, Str.rb(Integer.toString(++_maxKey), 6));
                // Only the first entry after a chunk line with a different compression is
                // recorded. With chunk A followed by entries a and b, a maps to A and b maps to
                // nothing. Entries before any chunk line are not recorded, because both values
                // start at -1.
                if (currCompression != prevCompression) {
                    prevCompression = currCompression;
                    _compressionChangeTab.put(en, new Byte(currCompression));
                }
            } else if (s.startsWith("!new chunk: ")) {
                currCompression = SgzFile.getCompressionFromName(s.substring(12).trim());
            }
        }
        rdr.close();
    }

    void addNonExistingKeys()
    {
        Hashtable entryTab = new Hashtable();
        for (Enumeration e = elements(); e.hasMoreElements();)
            entryTab.put(((SrcEntry)e.nextElement()).toString(), Boolean.TRUE);
        for (Enumeration e = _keyTab.keys(); e.hasMoreElements();) {
            String fn = (String)e.nextElement();
            if (entryTab.get(fn) == null)
                addElement(new NonExistingSrcEntry(fn));
        }
    }

    Byte getNewCompression(String fn) { return (Byte)_compressionChangeTab.get(fn); }

    private String keyVal(Object o)
    {
        Object k = _keyTab.get(o.toString());
        return k == null ? o.toString() : (String)k;
    }

    /**
     *  Implementation of SortableVector method
     */
    protected boolean isLess(Object o1, Object o2)
    {
        return keyVal(o1).compareTo(keyVal(o2)) < 0;
    }

    /**
     *  Implementation of SortableVector method
     */
    public void sort()
    {
        if (_keyTab != null)
            super.sort();
    }
}
