/*
 * Answers GET with raw PNG bytes instead of an HTML page. It builds a bar chart configuration on
 * BarGraphDataSource and obtains a GrapherInterface through a RequestHandler from a ClientRequest
 * that carries dsn and cs keys. It then creates the graph itself, runs doWork and copies
 * getImage's bytes to the response stream. On a GrapherException it sends a 500 status if nothing
 * has been committed yet.
 */
package com.cisco.nm.xms.grapher.test;

import com.cisco.nm.xms.grapher.apimodule.GrapherInterface;
import com.cisco.nm.xms.grapher.clientinterface.ClientRequest;
import com.cisco.nm.xms.grapher.graphmodule.Graph;
import com.cisco.nm.xms.grapher.graphmodule.GraphInterface;
import com.cisco.nm.xms.grapher.requesthandler.RequestHandler;
import com.cisco.nm.xms.grapher.util.ChartDataSet;
import com.cisco.nm.xms.grapher.util.GrapherException;
import com.cisco.nm.xms.grapher.util.GraphingData;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GraphThreadTest extends HttpServlet
{

    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        String title = "Graph Servlet Output";
        String JPEGName = "temp";

        // The content type can still be set after getOutputStream, as long as the response has not
        // been committed.
        ServletOutputStream so = response.getOutputStream();

        response.setContentType("image/png");


        try
        {
            String  colors1[] = {"red","orange", "blue"};
            String    names[] = {"test1", "test2", "test3"};
            String    gt[] = {"bar"};


            GraphingData gd = new GraphingData();
            gd.setDataSourceName("com.cisco.nm.xms.grapher.test.BarGraphDataSource");

            gd.setDefaultValues();
            gd.setChartSizeVertical(350);
            gd.setChartSizeHorizontal(350);
            gd.setPageTitle("This is the Graph");
            gd.setHelpLink("http://www.cnn.com");
            gd.setLegendPlace("left");
            gd.setRealTimeDisplay();
            gd.setImageName("Bar");
            gd.setRefreshRate(5);


            ChartDataSet dataSet[] = new ChartDataSet[1];

            ChartDataSet  data1 = new ChartDataSet();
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

            RequestHandler mReqHandler = new RequestHandler();
            // The static construct is called after an instance exists and before createApiRequest
            // is used.
            RequestHandler.construct();

            ClientRequest clreq = new ClientRequest();
            String[] tmpdsn = new String[1];
            tmpdsn[0] = "TEMP";
            String[] values = new String[1];
            // The cs value packs key:value pairs separated by ';'. Each key is stored with a
            // String array.
            values[0] = "label:graph1;color:blue";

            clreq.insertKeyValue("dsn", tmpdsn);
            clreq.insertKeyValue("cs", values);

            // The API comes from the request handler, built from clreq, rather than from a
            // GraphRepository.
            GrapherInterface gijoe = mReqHandler.createApiRequest(clreq);

            gijoe.setGraphingData(gd);

            // The graph is built from gd directly, and doWork runs before getImage is read.
            GraphInterface gte = Graph.createNewGraph(gd, 1);
            gte.doWork();

            byte[] gbytes = gte.getImage();
            int length = gbytes.length;

            // The length header is set only for a non-empty image. With zero bytes the write below
            // sends nothing.
            if (length > 0) {
                response.setContentLength(length);
            }

            so.write(gbytes, 0, length);
            so.flush();
            so.close();

        }
        catch(GrapherException gex)
        {
            System.out.println("--- Grapher Exception caught ---");
            gex.printStackTrace();
            // sendError on a committed response throws IllegalStateException, so the status is
            // sent only while headers are still pending.
            if (!response.isCommitted()) {
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }
}
