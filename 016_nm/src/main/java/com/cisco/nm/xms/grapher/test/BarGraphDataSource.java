/*
 * Supplies three fixed-length series of ten bars each to the graphing framework through
 * DataSourceInterface. The constructor only reads an echopath value from a config string; getData
 * builds new arrays on every call, so no state is shared between calls apart from a call counter.
 * Each getData call draws fresh random values from genRan for some points, so successive refreshes
 * show changing bars. The edit, export and lifecycle methods do nothing.
 */
package com.cisco.nm.xms.grapher.test;

import com.cisco.nm.xms.grapher.ds.api.DataObject;
import com.cisco.nm.xms.grapher.ds.api.DataSourceException;
import com.cisco.nm.xms.grapher.ds.api.DataSourceInterface;

import java.io.PrintWriter;
import java.util.StringTokenizer;

public class BarGraphDataSource implements DataSourceInterface
{
    /**
     * Set from the token that follows "echopath". For "echopath=abc;x=y" the tokenizer splits on
     * both ';' and '=' into echopath, abc, x, y, so path_id becomes "abc". If "echopath" is the
     * last token, nextToken throws NoSuchElementException. A null configInfo makes the
     * StringTokenizer constructor throw NullPointerException.
     */
    String path_id =null;
    /**
     * Incremented once per getData call.
     */
    int counter = 0;

    public BarGraphDataSource(String configInfo)
    {
        StringTokenizer st = new StringTokenizer(configInfo, ";=");
        while(st.hasMoreTokens())
        {
            String tok = st.nextToken();
            if(tok.equals("echopath"))
            {
                path_id = st.nextToken();
            }
        }
    }

    public void edit(String editInfo) throws DataSourceException
    {
        return;
    }

    public PrintWriter export() throws DataSourceException
    {
        // Returns no writer, so callers of export get null.
        return null;
    }

    //for testing only
    private int genRan()
    {
        // Math.random is in [0,1), so the product is in [0,100), the cast truncates to 0..99 and
        // the +1 gives 1..100. For example, 0.4237 gives 42.37, then 42, then 43.
        int randomNumber = (int)(Math.random()*100)+1;
        System.out.println("genRan : "+randomNumber);
        return randomNumber;
    }

    /**
     * Returns three DataObjects that share one labels array. Each carries its own y values and
     * positions 1 to 10.
     */
    public DataObject[] getData() throws DataSourceException
    {
        System.out.println("Getting new Data in LineGraphDataSource.");
        double xdata[] = new double[10];
        double xdata1[] = new double[10];
        double ydata[] = {10,12,30,35,43,35,50,56,60,45};
        double ydata1[] = {40,40,40,40,40,40,40,40,40,40};
        double xdata2[] = new double[10];
        double ydata2[] = new double[10];

        counter++;
        // All ten initializer values of the first series are overwritten, so this series is fully
        // random on each call.
        ydata[0]=genRan();
        ydata[1]=genRan();
        ydata[2]=genRan();
        ydata[3]=genRan();
        ydata[4]=genRan();
        ydata[5]=genRan();
        ydata[6]=genRan();
        ydata[7]=genRan();
        ydata[8]=genRan();
        ydata[9]=genRan();

        // The second series keeps small fixed values below 3, except at indices 2 and 5. Those two
        // are drawn from 1..100, so they usually stand far above the rest.
        ydata1[0] = 0.7;
        ydata1[1] = 0.6;
        ydata1[2] = genRan();
        ydata1[3] = 0.9;
        ydata1[4] = 0.6;
        ydata1[5] = genRan();
        ydata1[6] = 1.4;
        ydata1[7] = 2.0;
        ydata1[8] = 2.1;
        ydata1[9] = 2.6;


        // The third series follows the same pattern, with random values at indices 2, 5 and 7.
        ydata2[0] = 0.9;
        ydata2[1] = 0.8;
        ydata2[2] = genRan();
        ydata2[3] = 1.3;
        ydata2[4] = 1.2;
        ydata2[5] = genRan();
        ydata2[6] = 1.7;
        ydata2[7] = genRan();
        ydata2[8] = 1.5;
        ydata2[9] = 1.9;

        // Both position arrays run 1 to 10, one position per bar.
        xdata[0] = 1;	xdata1[0] = 1;
        xdata[1] = 2;	xdata1[1] = 2;
        xdata[2] = 3;	xdata1[2] = 3;
        xdata[3] = 4;	xdata1[3] = 4;
        xdata[4] = 5;	xdata1[4] = 5;
        xdata[5] = 6;	xdata1[5] = 6;
        xdata[6] = 7;	xdata1[6] = 7;
        xdata[7] = 8;	xdata1[7] = 8;
        xdata[8] = 9;	xdata1[8] = 9;
        xdata[9] = 10;    xdata1[9] = 10;
        // The third series reuses the first series' position array, replacing the array allocated
        // for it above.
        xdata2 = xdata;

        // There are ten HTML labels, one per point. The line break alternates between coming
        // before and after the text.
        String labels[]={"<html><FONT color=\"#000000\" size=\"-1\"><br>Bar1</FONT></html>",
                         "<html><FONT color=\"#000000\" size=\"-1\">Bar2<br></FONT></html>",
                         "<html><FONT color=\"#000000\" size=\"-1\"><br>Bar3</FONT></html>",
                         "<html><FONT color=\"#000000\" size=\"-1\">Bar4<br></FONT></html>",
                         "<html><FONT color=\"#000000\" size=\"-1\"><br>Bar1</FONT></html>",
                         "<html><FONT color=\"#000000\" size=\"-1\">Bar5<br></FONT></html>",
                         "<html><FONT color=\"#000000\" size=\"-1\"><br>Jul</FONT></html>",
                         "<html><FONT color=\"#000000\" size=\"-1\">Bar6<br></FONT></html>",
                         "<html><FONT color=\"#000000\" size=\"-1\"><br>Bar1</FONT></html>",
                         "<html><FONT color=\"#000000\" size=\"-1\">Bar7<br></FONT></html>"};

        String labels3[]={
                            "<html><center><font color=black size=-1><p><i>First</i><p>Quarter </font></center></html>",
                            "<html><center><font color=black size=-1><p><i>Second</i><p>Quarter </font></center></html>",
                            "<html><center><font color=black size=-1><p><i>Third</i><p>Quarter </font></center></html>",
                            "<html><center><font color=black size=-1><p><i>Fourth</i><p>Quarter </font></center></html>",
                            "<html><center><font color=black size=-1><p><i>Fifth</i><p>Quarter </font></center></html>"
                            };

                          String labels1[] = labels;


        // Three series match the three colors and labels configured by the servlets that name this
        // class as their data source.
        DataObject[] data = new DataObject[3];
        data[0] = new DataObject(labels, xdata, ydata);
        data[1] = new DataObject(labels, xdata1, ydata1);
        data[2] = new DataObject(labels, xdata2, ydata2);

        return data;
    }

    public void resume() throws DataSourceException
    {
        return;
    }

    public void stop() throws DataSourceException
    {
        return;
    }

    public void suspend() throws DataSourceException
    {
        return;
    }
}
