<%@ taglib uri="/WEB-INF/tld/uii-html.tld" prefix="html" %>
<%@ taglib uri="/WEB-INF/tld/uii-table.tld" prefix="table" %>
<html>
<head><title>Devices</title></head>
<body>
<%-- scrolling=true shows every row in a scrolling box instead of pages --%>
<html:form action="/tables">
<% boolean paged = request.getParameter("scrolling") == null; if (paged) { %><table border="0" cellspacing="0" cellpadding="2"><% } %>
<table:pagingTable id="device" name="exampleForm" property="devices" rowsperpage="rowsPerPage"
    currentPageName="currentPage" sortingColumnName="sortColumn" scrolling='<%= request.getParameter("scrolling") %>'>
  <table:column header="Name" property="name" sorting="true" type="text" width="120"/>
  <table:column header="Address" property="address" sorting="true" type="ipaddress" width="120"/>
  <table:column header="Ports" property="ports" sorting="true" type="number" width="60"/>
</table:pagingTable>
<% if (paged) { %></table><% } %>
</html:form>
</body>
</html>
