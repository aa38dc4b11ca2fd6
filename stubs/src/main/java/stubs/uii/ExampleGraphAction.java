package stubs.uii;

import com.cisco.nm.uii.reports.grapher.GraphicalReports;
import com.cisco.nm.uii.reports.grapher.GraphicalReportsRequestHelper;
import com.cisco.nm.uii.reports.grapher.UIIGraph;
import com.cisco.nm.xms.grapher.util.ChartDataSet;
import com.cisco.nm.xms.grapher.util.GraphingData;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The example application's chart (the host's part): a line chart of the ports of the first
 * devices, made by the grapher for the session and shown on the graph page; asked to reload
 * the image, it hands the request to GraphicalReportsRequestHelper, which sends the PNG.
 * The request parameter "type" chooses the chart: line, bar, pie, stackbar or area.
 */
public class ExampleGraphAction extends Action {

    public ActionForward perform(ActionMapping mapping, ActionForm form, HttpServletRequest request,
        HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException {
        if (GraphicalReportsRequestHelper.isRequestForReload(request)) {
            GraphicalReportsRequestHelper.reloadImage(request, response);
            return null;
        }
        String type = request.getParameter("type");
        try {
            GraphingData data = new GraphingData();
            data.setDefaultValues();
            data.setChartSizeHorizontal(400);
            data.setChartSizeVertical(300);
            data.setChartData(new ChartDataSet[] {new ChartDataSet("ngraph:2;title:Ports;label:switch1,switch2;color:blue,red;gt:"
                + (type == null ? "line" : type) + ";np:5;xlabel:Sample;ylabel:Ports")});
            data.setDataSourceName("TEMP");
            data.setWriteImageToDisk(false);
            GraphicalReports reports = new GraphicalReports("graph.do", request);
            UIIGraph graph = new UIIGraph();
            graph.setGraphingData(data);
            reports.addUIIGraph(graph);
            reports.createGraph();
            graph.getGraphInterface().doWork(new String[] {"switch1", "switch2"},
                new double[][] {{1, 2, 3, 4, 5}, {1, 2, 3, 4, 5}}, new double[][] {{2, 4, 6, 5, 7}, {1, 3, 2, 4, 3}});
            request.setAttribute("graphId", graph.getGraphId());
        } catch (Exception e) {
            throw new javax.servlet.ServletException(e);
        }
        return mapping.findForward("graph");
    }
}
