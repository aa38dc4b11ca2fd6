<%@ include file="/WEB-INF/screen.jspf" %>
<uii:framework>
<html>
<head>
<title><uii:browserTitle/></title>
<link rel="stylesheet" href="<%= request.getContextPath() %>/uii/global.css">
<script language="JavaScript" src="<%= request.getContextPath() %>/uii/uii.js"></script>
</head>
<body>
<uii:banner normalStyleClass="banner"/>
<table><tr><td valign="top"><uii:wizard normalStyleClass="normal" selectedStyleClass="selected"/></td>
<td valign="top"><form name="wizardForm" method="post" action=""><h2><%= request.getAttribute("sid") %></h2></form></td></tr></table>
<uii:wizardButtons normalStyleClass="normal"/>
</body>
</html>
</uii:framework>
