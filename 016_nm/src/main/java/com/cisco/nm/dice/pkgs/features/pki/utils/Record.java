package com.cisco.nm.dice.pkgs.features.pki.utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * A simple String based record class.
 */

public class Record implements Serializable {
    public static String NL = "\n";
    String name;
    Vector elements;
    Vector subrecords;

    public Record(String name) {
        elements = new Vector();
        subrecords = new Vector();
        this.name = name;
    }

    public void addElements(Vector elementVec)
    {
        elements.addAll( elementVec );
    }

    public InputStream getInputStream()
    {
        return new ByteArrayInputStream( toString().getBytes() );
    }

    public Record getSubrecord(String name) {
        return getSubrecord(name, false, false);
    }

    /**
     * Returns a subrecord if found based on it's name. Given the string based
     * nature of this class a simple contains is used to search for the
     * specified name unless an exact match is requested.
     * @param name
     * @param exactMatch
     * @param caseSensitive
     * @return The first subrecord matching the name.
     */
    public Record getSubrecord(String name, boolean exactMatch, boolean caseSensitive)
    {
        Record record = null;
        for (int idx = 0, subRecSize = subrecords.size();
             idx < subRecSize;
             idx++)
        {
            record = (Record) subrecords.elementAt(idx);

            String recStr;
            String matchStr;
            if(!caseSensitive)
            {
                recStr = record.name.toLowerCase();
                matchStr = name.toLowerCase();
            }
            else
            {
                recStr = record.name;
                matchStr = name;
            }
            if(exactMatch)
            {
                if( recStr.equals(matchStr) )
                {
                    return record;
                }
            }
            else
            {
                if( recStr.indexOf(matchStr) != -1 )
                {
                    return record;
                }
            }
        }
        return null;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        int elementCount = elements.size();
        Record subrecord;

        //Append record name.
        sb = sb.append(name).append(NL);

        //Append the elements
        for (int idx = 0; idx < elementCount; idx++) {
            sb = sb.append((String)elements.elementAt(idx)).append(NL);
        }

        //Append subrecords
        for (int idx = 0; idx < subrecords.size();
            idx++)
        {
            subrecord = (Record)subrecords.elementAt(idx);
            sb.append( subrecord.toString() );
        }

        return sb.toString();
    }

    void addSubRecord(Record subrecord) {
        subrecords.addElement(subrecord);
    }

    public void print() {
        System.out.println(toString());
    }
}
