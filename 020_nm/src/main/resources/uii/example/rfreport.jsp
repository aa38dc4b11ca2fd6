<%@ page import="com.cisco.nm.xms.rfw.RFParameter" %>
<% RFParameter app = (RFParameter) request.getAttribute("AppData"); %>
<html>
<head><title>Report</title></head>
<body>
<p><%= app.getNumOfRecords() %> records, <%= app.getReportTime() %></p>
<a id="pdf" href="report.do?Report=true&amp;WinName=<%= app.getWinName() %>&amp;Action=ExportPdf&amp;SortValue=c2&amp;SortOrder=descending">Export to PDF, most ports first</a>
</body>
</html>
