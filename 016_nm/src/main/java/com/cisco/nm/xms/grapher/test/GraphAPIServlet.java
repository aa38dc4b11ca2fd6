/*
 * Answers GET with an HTML page made of two pie charts laid out two to a row, with the data passed
 * in directly. A GraphingData holds page-wide settings and an array of ChartDataSet entries, one
 * per chart. It is handed to a GrapherInterface obtained from a new GraphRepository, and plotGraph
 * then returns the page as bytes. Grapher failures are written into the page as text and logged to
 * the console.
 */
package com.cisco.nm.xms.grapher.test;

import com.cisco.nm.xms.grapher.apimodule.GraphRepository;
import com.cisco.nm.xms.grapher.apimodule.GrapherInterface;
import com.cisco.nm.xms.grapher.util.ChartDataSet;
import com.cisco.nm.xms.grapher.util.GrapherException;
import com.cisco.nm.xms.grapher.util.GraphingData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GraphAPIServlet extends HttpServlet
{
    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
            {
        String title = "Graph Servlet Output";
        String JPEGName = "temp";

        // The content type is set before getWriter so that the writer's character encoding follows
        // it.
        response.setContentType("text/html");
        PrintWriter out = response.getWriter();

        try
        {
            // Two rows of four y values. They are the only numbers passed to plotGraph; the x data
            // argument is null.
            double ydata1[][] = {{15,25,35,5}, {100,20,30,70}};
            double xdata1[][] = {{1,2,3,4},{1,2,3,4},{1,2,3,4},{1,2,3,4}};
            String names1[] = {"Open"};
            String names2[] = {"Fail"};
            String  names3[] = {"Established"};
            String  names4[] = {"Resets"};
            String  colors1[] = {"red","black"};
            String  colors2[] = {"red"};
            String    names[] = {"test1", "test2", "test3", "test4"};
            String    names5[] = {"test5", "test6", "test7", "test8"};
            String  colors[] = {"red", "pink", "yellow", "blue"};
            String  colors5[] = {"cyan","green","orange", "yellow"};
            String    gt[] = {"pie"};


            GraphRepository gg = new GraphRepository();
            GrapherInterface  ggif = gg.createGraphingApi();

            GraphingData gd = new GraphingData();

            // Defaults are applied first, and the specific size, title and layout setters follow.
            gd.setDefaultValues();
            gd.setChartSizeVertical(350);
            gd.setChartSizeHorizontal(350);
            gd.setPageTitle("This is the Graph");
            // With two chart sets and a 350 by 350 size each, both charts fit into a single row.
            gd.setNumberOfChartsInRow(2);	//this is for grid
            gd.setHelpLink("http://www.cnn.com");
            gd.setLegendPlace("left");
            gd.setRealTimeDisplay();



            ChartDataSet dataSet[] = new ChartDataSet[2];

            ChartDataSet  data1 = new ChartDataSet();
            // The graph count of 4 is set before initialize, and it matches the four colors and
            // four labels given next.
            data1.setNumberOfGraphs(4);
            data1.initialize();
            data1.setGraphType(gt);
            data1.setColor(colors);
            data1.setLabel(names);
            data1.setTitle("Bar Graph");
            data1.setXAxisLabel("Numbers");
            data1.setYAxisLabel("More Numbers");
            dataSet[0] = data1;


            // The second chart also uses the pie type and is given no axis labels.
            ChartDataSet data2 = new ChartDataSet();
            data2.setNumberOfGraphs(4);
            data2.initialize();
            data2.setLabel(names5);
            data2.setGraphType(gt);
            data2.setColor(colors5);
            data2.setTitle("Pie Graph");
            dataSet[1] = data2;


            gd.setChartData(dataSet);
            // All chart sets are attached to gd before gd is handed to the API, so the API
            // receives the complete configuration.
            ggif.setGraphingData(gd);

            // The four names label the points, x is left null, and ydata1 supplies the values.
            ByteArrayOutputStream butt = ggif.plotGraph(names, null, ydata1);
            // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
            out.println(butt.toString());

        }
        catch(GrapherException gex)
        {
            System.out.println("--- Grapher Exception caught ---");
            out.println(gex.toString());
            gex.printStackTrace();
        }
        // Reached after both success and a GrapherException. Any other exception propagates
        // without closing the writer.
        out.flush();
        out.close();
            }
}
