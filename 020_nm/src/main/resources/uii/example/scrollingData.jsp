<%@ taglib uri="/WEB-INF/tld/uii-table.tld" prefix="table" %><%-- the next rows of scrolling.jsp's table, after the numRows that the applet holds --%><table:scrollingTableData tableID="devices" tableName="devices"
    bdpMoreData='<%= String.valueOf(((stubs.uii.ExampleForm) request.getAttribute("exampleForm")).isMoreDevices()) %>'/>
