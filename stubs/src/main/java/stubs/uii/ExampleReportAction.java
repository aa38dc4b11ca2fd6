package stubs.uii;

import com.cisco.nm.uii.reports.SimpleTable;
import com.cisco.nm.uii.reports.SimpleTableCustomColumn;
import com.cisco.nm.uii.reports.TabularTable;
import com.cisco.nm.uii.reports.TabularTableRequestHelper;
import com.cisco.nm.uii.reports.TriveniTabularReportManager;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The example application's report (the host's part): it puts the devices into a report table
 * kept for the session and shows its first page; asked for a PDF of the report, it hands the
 * request to TabularTableRequestHelper's export. With Report=true the same devices go to the
 * report framework instead (TriveniTabularReportManager, stored as its files; the page
 * rfreport.jsp) and, asked with Action=ExportPdf, to its PDF export.
 */
public class ExampleReportAction extends Action {

    public ActionForward perform(ActionMapping mapping, ActionForm form, HttpServletRequest request,
        HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException {
        if (TabularTableRequestHelper.isRequestForPDF(request)) {
            TabularTableRequestHelper.doPDFExport(request, response);
            return null;
        }
        if (TriveniTabularReportManager.isRequestForTriveniTabularReport(request)) {
            TriveniTabularReportManager manager = TriveniTabularReportManager.reconstruct(request);
            if (manager == null) {
                manager = new TriveniTabularReportManager("report.do", request);
                manager.setAppName("UII Example");
                manager.setSubBanner("Devices");
                manager.setSubBannerExtra("(all)");
                manager.setSimpleTable(devices());
                manager.store();
            } else if (TriveniTabularReportManager.PDF_TASK.equals(manager.actionClassTasks())) {
                manager.handlePDFExport(request, response);
                return null;
            }
            return manager.getAppropriateActionForward(mapping);
        }
        TabularTable report = new TabularTable("report.do", request, devices());
        report.setBanner("UII Example");
        report.setSubBanner("Devices");
        try {
            report.storeNonBatchedRows();
            report.indexAllSortableColumns();
            request.setAttribute("reportRows", report.getPageOfRows(1, 10, -1, false));
        } catch (Exception e) {
            throw new javax.servlet.ServletException(e);
        }
        return mapping.findForward("report");
    }

    private static SimpleTable devices() {
        SimpleTableCustomColumn text = new SimpleTableCustomColumn(SimpleTableCustomColumn.TEXT, SimpleTableCustomColumn.ALIGN_LEFT);
        SimpleTableCustomColumn number = new SimpleTableCustomColumn(SimpleTableCustomColumn.NUMBER, SimpleTableCustomColumn.ALIGN_RIGHT);
        SimpleTable st = new SimpleTable("Devices", new String[] {"Name", "Address", "Ports"},
            new SimpleTableCustomColumn[] {text, text, number});
        for (Iterator i = new ExampleForm().getDevices().iterator(); i.hasNext();) {
            ExampleDevice d = (ExampleDevice) i.next();
            st.addRow(new String[] {d.getName(), d.getAddress(), d.getPorts()});
        }
        return st;
    }
}
