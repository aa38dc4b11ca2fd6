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

/**
 * This is the servlet used to demonstrate the GrapherAPI.
 * This servlet generates a stacked bar graph.
 */
public class GraphThreadTest3 extends HttpServlet {

    /**
     * This is the doGet method for this servlet
     */
    public void doGet(HttpServletRequest request,
            HttpServletResponse response)
            throws ServletException, IOException {
        // Neither title nor JPEGName is read below; the image name comes from setImageName.
        String title = "Graph Servlet Output";
        String JPEGName = "temp";

        ServletOutputStream so = response.getOutputStream();

        // The content type must be set before any output, since headers are fixed once the
        // response is committed.
        response.setContentType("image/png");

        try {

            String[] colors1 = {"red", "orange", "blue"};
            String[] names = {"test1", "test2", "test3"};
            String[] gt = {"stackbar"};

            // SETUP THE GRAPHING DATA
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

            // PREPARE THE CHART DATA SET WITH DUMMY DATA
            ChartDataSet[] dataSet = new ChartDataSet[1];

            ChartDataSet data1 = new ChartDataSet();
            // The graph count of 3 is set before initialize(); colors1 and names each supply three
            // entries to match it.
            data1.setNumberOfGraphs(3);
            data1.initialize();
            data1.setGraphType(gt);
            data1.setColor(colors1);
            data1.setLabel(names);
            data1.setTitle("Bar Graph");
            data1.setXAxisLabel("Numbers");
            data1.setYAxisLabel("More Numbers");

            dataSet[0] = data1;

            // ASSIGN THE CHART DATA TO GRAPHING DATA
            gd.setChartData(dataSet);

            /*
            * START PROCESSING GRAPH BY NON-CLIENT
            * INSTANTIATE THE REQUEST HANDLER FOR THIS SERVER / PORT
            */

            RequestHandler mReqHandler = new RequestHandler();

            // ESTABLISH THE APIMODULE THREAD POOL
            RequestHandler.construct();

            // CREATE A CLIENT REQUEST

            ClientRequest clreq = new ClientRequest();
            String[] tmpdsn = new String[1];
            tmpdsn[0] = "TEMP";
            String[] values = new String[1];
            values[0] = "label:graph1;color:blue";
            // Values are String arrays; the cs value holds name:value pairs separated by ';',
            // giving label graph1 and color blue.
            clreq.insertKeyValue("dsn", tmpdsn);
            clreq.insertKeyValue("cs", values);

            // GIVE IT TO THE REQUEST HANDLER VIA CLIENTREQUEST
            GrapherInterface gijoe = mReqHandler.createApiRequest(clreq);
            // The API request and the graph created below share the same GraphingData object.
            gijoe.setGraphingData(gd);

            // CREATE THE ACTUAL PNG
            GraphInterface gte = Graph.createNewGraph(gd, 3);
            // doWork() is called before getImage() reads the image bytes.
            gte.doWork();

            byte[] gbytes = gte.getImage();

            int length = gbytes.length;

            // Content-Length is set only when bytes exist; a zero-length image still writes
            // nothing and closes the stream.
            if (length > 0)
                response.setContentLength(length);

            // SEND THE IMAGE BACK
            so.write(gbytes, 0, length);

            so.flush();
            so.close();

        }
        catch (GrapherException gex)
        {
            // A GrapherException is logged and answered with a server error status if the
            // response is not yet committed. An IOException goes to the container.
            System.out.println("--- Grapher Exception caught ---");
            gex.printStackTrace();
            if (!response.isCommitted())
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }
}
