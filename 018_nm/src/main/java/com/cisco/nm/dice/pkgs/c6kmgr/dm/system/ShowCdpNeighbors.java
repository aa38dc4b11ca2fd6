/*
 * Turns a fixed-width neighbor table from a command response into SystemModel._cdpTable. Scope's
 * parser builds the Table, fixBlankCells merges each row whose last cell is blank with the row
 * after it, and construct2dArray copies the row vectors into a String[][]; a null or empty table
 * leaves _cdpTable null.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.system;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.Row;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.lib.scope.Table;
import com.cisco.nm.util.Helper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;
import java.util.regex.Pattern;

public class ShowCdpNeighbors implements CliResponseHandlerIf
{
    SystemModel      _systemModel;

    ShowCdpNeighbors(SystemModel systemModel)
    {
        _systemModel = systemModel;
    }

    public void accept(InputStream in) throws Exception
    {
        BufferedReader br = new BufferedReader(new InputStreamReader(in));

        // Matches, ignoring case, the 'load for five secs', 'time source is' and 'capability
        // codes' lines and any line holding 'h - host'.
        Pattern pat = Pattern.compile("^load for five secs:.*|^time source is .*|^capability codes: .*|.*h - host.*", Pattern.CASE_INSENSITIVE);
        Table t   = Scope.parseFixedWidthTableWithSimpleHeader(br,2,pat);
        
        Vector v = fixBlankCells(t);
        _systemModel._cdpTable = construct2dArray(v);

    }
    //Some cdp entries are split over two adjacent rows. Merge them into a single row.
    private Vector fixBlankCells(Table t)
    {
        Vector result = new Vector();
        Vector v =null;

        if(null==t) return null; 
        for(int i =0; i<t.length();i++)
        {      
           Row r = t.getRow(i);
           v=new Vector();   
           if(Helper.isEmpty(r.getElement(3))) //Desired host is blank cell so concat two elements.
           {  
               v.add(new StringBuffer().append(r.getElement(0)).append(r.getElement(1)).toString());             
           }
           else
           {
              v.add(r.getElement(0));
           }

           if((i+1)<t.length() && Helper.isEmpty(r.getElement(r.length()-1))) // blank line so adjacent line is a continuation of the displayed chars
           {
              i++;       
              r = t.getRow(i);
           }

           // Every output row gets the first cell plus columns 1 to width-1, so t.width() entries;
           // e.g. with width 6, rows [a, b, '', '', '', ''] and [c, d, e, f, g, h] become [ab, d,
           // e, f, g, h].
           for(int j =1; j<t.width();j++)
           {         
              v.add(r.getElement(j));
           }

           result.add(v);
        } 
        return result;           
    }

    private String[][] construct2dArray(Vector table) //Construct a 2dimensional String Array from a table vector
    {
       // Perform some validation checks.
        if(table ==null) return (String[][]) null;
        if(table.size()==0) return (String[][]) null;
        Vector row = (Vector)table.elementAt(0);
        // The column count is taken from the first row; rows from fixBlankCells all have t.width()
        // entries, so the array is rectangular.
        int rowSize = table.size();
        int columnSize =row.size();
        String [][] array = new String[rowSize][columnSize];
        for(int i=0;i<rowSize; i++)
        {
           row = (Vector) table.elementAt(i);
           for(int j=0;j<columnSize;j++)
           {
              array[i][j]=(String) row.elementAt(j);            
           }
        }
        return array;
    }
    /**
     * Prints each cell on its own line with a trailing space, and a blank-line gap before each
     * row; a null array prints nothing.
     */
    private void printCdpTable(String [][] s)
    {
        if(null==s) return;
        for(int i =0; i<s.length;i++)
        {
            System.out.println("\n");
            for(int j=0;j<s[i].length;j++)
            {
                System.out.println(new StringBuffer().append(s[i][j]).append(" ").toString());
            }
        } 
    }

}
