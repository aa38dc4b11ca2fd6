package stubs.uii;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * The form bean of the example application's pages (the host's part): one text property per
 * typed input field of the inputs page, and the devices that its tables list (switch1 to
 * switch25, each with 10.0.0.n and n*2 ports) with their paging state, and for the scrolling
 * table the number of rows that its applet already holds.
 */
public class ExampleForm extends ActionForm {

    private String ip = "";
    private String mac = "";
    private String netmask = "";
    private String count = "";
    private String ratio = "";
    private String time = "";
    private String day = "";
    private String month = "";
    private String year = "";
    private String rowsPerPage = null;
    private String currentPage = null;
    private String sortColumn = null;
    private int numRows = 0;

    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getNetmask() { return netmask; }
    public void setNetmask(String netmask) { this.netmask = netmask; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
    public String getRatio() { return ratio; }
    public void setRatio(String ratio) { this.ratio = ratio; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    public String getMonth() { return month; }
    public void setMonth(String month) { this.month = month; }
    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }
    public String getRowsPerPage() { return rowsPerPage; }
    public void setRowsPerPage(String rowsPerPage) { this.rowsPerPage = rowsPerPage; }
    public String getCurrentPage() { return currentPage; }
    public void setCurrentPage(String currentPage) { this.currentPage = currentPage; }
    public String getSortColumn() { return sortColumn; }
    public void setSortColumn(String sortColumn) { this.sortColumn = sortColumn; }

    public int getNumRows() { return numRows; }
    public void setNumRows(int numRows) { this.numRows = numRows; }

    /** The scrolling table's rows: the ten devices after the numRows that its applet holds. */
    public List getNextDevices() {
        List devices = getDevices();
        return devices.subList(Math.min(numRows, devices.size()), Math.min(numRows + 10, devices.size()));
    }

    public boolean isMoreDevices() { return numRows + 10 < getDevices().size(); }

    public List getDevices() {
        List devices = new ArrayList();
        for (int n = 1; n <= 25; n++)
            devices.add(new ExampleDevice("switch" + n, "10.0.0." + n, n * 2));
        return devices;
    }
}
