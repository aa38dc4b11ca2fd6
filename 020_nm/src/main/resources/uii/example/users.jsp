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
<uii:securityWrapper taskid="admin"><p id="userList">admin, operator</p><a href="addUser1.do">Add user</a></uii:securityWrapper>
</body>
</html>
</uii:framework>
