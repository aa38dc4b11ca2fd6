/*
 * Answers GET with an HTML page for one bar chart whose values come from BarGraphDataSource rather
 * than from this method. The data source is named by class in GraphingData. After the page and
 * chart settings are filled in, the code registers the graph with Graph.createNewGraph and then
 * calls the argument-free plotGraph to get the page. Grapher failures are written into the page
 * and logged to the console.
 */
package com.cisco.nm.xms.grapher.test;

import com.cisco.nm.xms.grapher.apimodule.GraphRepository;
import com.cisco.nm.xms.grapher.apimodule.GrapherInterface;
import com.cisco.nm.xms.grapher.graphmodule.Graph;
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

public class GraphAPIServlet2 extends HttpServlet
{
    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
            {
        String title = "Graph Servlet Output";
        String JPEGName = "temp";

        // The content type is set before getWriter so that the writer's encoding follows it.
        response.setContentType("text/html");
        PrintWriter out = response.getWriter();

        try
        {
            double ydata1[][] = {{15,25,35,5}, {100,20,30,70}};
            double xdata1[][] = {{1,2,3,4},{1,2,3,4},{1,2,3,4},{1,2,3,4}};
            String names1[] = {"Open"};
            String names2[] = {"Fail"};
            String  names3[] = {"Established"};
            String  names4[] = {"Resets"};
            String  colors1[] = {"red","orange", "blue"};
            String  colors2[] = {"red"};
            String    names[] = {"test1", "test2", "test3"};
            String    names5[] = {"test5", "test6", "test7", "test8"};
            String  colors[] = {"red", "pink", "yellow", "blue"};
            String  colors5[] = {"cyan","green","orange", "yellow"};
            String    gt[] = {"bar"};


            GraphRepository gg = new GraphRepository();
            GrapherInterface  ggif = gg.createGraphingApi();
            GraphingData gd = new GraphingData();
            // The data source is named by its fully qualified class name. The string must match
            // BarGraphDataSource's package and class name exactly.
            gd.setDataSourceName("com.cisco.nm.xms.grapher.test.BarGraphDataSource");

            gd.setDefaultValues();
            gd.setChartSizeVertical(350);
            gd.setChartSizeHorizontal(350);
            gd.setPageTitle("This is the Graph");
            gd.setHelpLink("http://www.cnn.com");
            gd.setLegendPlace("left");
            gd.setRealTimeDisplay();
            // The image name and a refresh rate of 5 go with the real-time display set above.
            gd.setImageName("Bar");
            gd.setRefreshRate(5);

            ChartDataSet dataSet[] = new ChartDataSet[1];

            ChartDataSet  data1 = new ChartDataSet();
            // Three graphs match the three colors in colors1, the three labels in names, and the
            // three DataObjects returned by BarGraphDataSource.getData.
            data1.setNumberOfGraphs(3);
            data1.initialize();
            data1.setGraphType(gt);
            data1.setColor(colors1);
            data1.setLabel(names);
            data1.setTitle("Bar Graph");
            data1.setXAxisLabel("Numbers");
            data1.setYAxisLabel("More Numbers");
            dataSet[0] = data1;


            gd.setChartData(dataSet);
            ggif.setGraphingData(gd);

            // The graph is created from gd with argument 1 before plotGraph runs; the returned
            // graph is not kept here.
            Graph.createNewGraph(gd, 1);

            // No data is passed in this call. The values come from the data source named on gd.
            ByteArrayOutputStream butt = ggif.plotGraph();
            // The bytes are decoded with the platform default charset.
            out.println(butt.toString());

        }
        catch(GrapherException gex)
        {
            System.out.println("--- Grapher Exception caught ---");
            out.println(gex.toString());
            gex.printStackTrace();
        }
        // Runs after both success and a GrapherException, but not after other exceptions.
        out.flush();
        out.close();
            }
}
