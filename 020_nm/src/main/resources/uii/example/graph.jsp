<%@ page import="com.cisco.nm.uii.reports.grapher.*" %>
<% GraphicalReports reports = (GraphicalReports) request.getAttribute(GraphicalReports.NAME); %>
<html>
<head><title>Ports</title></head>
<body>
<img id="chart" src="graph.do?<%= GraphicalReportsRequestHelper.RELOAD %>=<%= reports.getID() %>&amp;<%= GraphicalReportsRequestHelper.GRAPHID %>=<%= request.getAttribute("graphId") %>">
</body>
</html>
