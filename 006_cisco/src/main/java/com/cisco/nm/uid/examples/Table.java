/*
 * Builds a three-column table of number words in English, German and French, then loads it and
 * prints it as text. Each column is an anonymous StringColumnBD whose g$read fills one row from
 * its static array and throws EndOfColumnException once the row index passes the array's end. main
 * runs construct, load and toAscii in that order; any exception is printed and the process exits.
 */
package com.cisco.nm.uid.examples;

import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.EndOfColumnException;

/*
 * Example for constructing a Table container
 */

public class Table 
{
    /**
     * The three arrays are parallel: index i holds the same number word in each language, so row i
     * lines up across columns.
     */
    private static final String col1data[] = { "one", "two", "three", "four"};
    private static final String col2data[] = { "eins", "zwei", "drei", "vier"};
    private static final String col3data[] = { "un", "deux", "trois", "quatre"};

    public static TableBD constructTable () 
    {
        StringColumnBD c1 = new StringColumnBD() {
                                public void g$read (int row) throws EndOfColumnException {
                                    // With four entries, rows 0 to 3 are stored through setVal and
                                    // row 4 is the first to throw, marking the column's end.
                                    if ( row >= col1data.length)
                                        throw new EndOfColumnException();
                                    setVal(row, col1data[row]);
                                }
                            };
        c1.setLabel("English");

        StringColumnBD c2 = new StringColumnBD() {
                                public void g$read (int row) throws EndOfColumnException {
                                    if ( row >= col2data.length)
                                        throw new EndOfColumnException();
                                    setVal(row, col2data[row]);
                                }
                            };
        c2.setLabel("German");

        StringColumnBD c3 = new StringColumnBD() {
                                public void g$read (int row) throws EndOfColumnException {
                                    if ( row >= col3data.length)
                                        throw new EndOfColumnException();
                                    setVal(row, col3data[row]);
                                }
                            };
        c3.setLabel("French");
        
        TableBD t = new TableBD();
        t.add(c1);
        t.add(c2);
        t.add(c3);

        return t;
    }

    public static void main( String[] args )
    {
        try {
            TableBD t = constructTable();
            t.load();
            System.out.print(t.toAscii());
        }
        catch ( Exception ex ) {
            ex.printStackTrace();
            // Status 1 reports the failure to the caller after the stack trace is printed.
            System.exit(1);
        }
    }

}
