/*
 * Answers GET with an HTML page for one line chart whose positions and values are passed in
 * directly, with no data source named. GraphingData carries the page settings and a single
 * ChartDataSet. That set is given to a GrapherInterface from a new GraphRepository, and plotGraph
 * then turns names, xdata and ydata into page bytes that are written out. Grapher failures go into
 * the page and to the console.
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

public class GraphAPIServletL extends HttpServlet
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

            // There are four rows of seven positions each. Every row runs 1 to 6 and then jumps to
            // 8, so the last interval is twice as wide.
            double xdata[][] = {{1,2,3,4,5,6,8},{1,2,3,4,5,6,8},{1,2,3,4,5,6,8},{1,2,3,4,5,6,8}};
            // Each y row pairs by index with the matching xdata row, seven values per row.
            double ydata[][] = {{15,25,35,45,55,85,95},
                    {10,20,30,40,50,60,70},
                    {30,35,20,78,90,93,89},
                    {33,38,23,78,93,96,99} };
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
            String    gt[] = {"line"};


            GraphRepository gg = new GraphRepository();
            GrapherInterface  ggif = gg.createGraphingApi();
            GraphingData gd = new GraphingData();

            gd.setDefaultValues();
            gd.setChartSizeVertical(350);
            gd.setChartSizeHorizontal(350);
            gd.setPageTitle("This is the Graph");
            gd.setHelpLink("http://www.cnn.com");
            gd.setLegendPlace("left");
            gd.setRealTimeDisplay();
            // The image name and a refresh rate of 5 go with the real-time display set above.
            gd.setImageName("Line");
            gd.setRefreshRate(5);

            ChartDataSet dataSet[] = new ChartDataSet[1];

            ChartDataSet  data1 = new ChartDataSet();
            // The graph count, colors1 and names each have three entries, while xdata and ydata
            // hold four rows.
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
            // The single chart set is attached to gd before gd is handed to the API.
            ggif.setGraphingData(gd);

            // The three labels, the four position rows and the four value rows go straight to the
            // grapher.
            ByteArrayOutputStream butt = ggif.plotGraph(names, xdata, ydata);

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
