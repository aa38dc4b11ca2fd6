<%@ page import="java.util.*, com.cisco.nm.uii.reports.TabularTableRequestHelper" %>
<html>
<head><title>Device report</title></head>
<body>
<table border="1">
<tr><th>Name</th><th>Address</th><th>Ports</th></tr>
<% for (Iterator i = ((List) request.getAttribute("reportRows")).iterator(); i.hasNext();) {
       String[] row = (String[]) i.next(); %>
<tr><td><%= row[0] %></td><td><%= row[1] %></td><td align="right"><%= row[2] %></td></tr>
<% } %>
</table>
<a id="pdf" href="report.do?<%= TabularTableRequestHelper.SUBMIT_TYPE %>=<%= TabularTableRequestHelper.PDF %>&amp;<%= TabularTableRequestHelper.REPORT_ID %>=<%= request.getAttribute(TabularTableRequestHelper.REPORT_ID) %>&amp;<%= TabularTableRequestHelper.RANGE %>=1-25">Export to PDF</a>
</body>
</html>
