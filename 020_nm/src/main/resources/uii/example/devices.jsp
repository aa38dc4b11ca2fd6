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
<uii:areaBar selectedStyleClass="selected" normalStyleClass="normal"/>
<uii:subAreaBar selectedStyleClass="selected" normalStyleClass="normal"/>
<h2><%= request.getAttribute("sid") %></h2>
<uii:securityWrapper taskid="view"><p id="deviceList">router1, switch1, switch2</p></uii:securityWrapper>
<uii:securityWrapper taskid="admin"><p id="adminLinks"><a href="users.do">Manage users</a></p></uii:securityWrapper>
</body>
</html>
</uii:framework>
