<%@ include file="/WEB-INF/screen.jspf" %>
<%@ taglib uri="/WEB-INF/tld/uii-html.tld" prefix="html" %>
<%@ taglib uri="/WEB-INF/tld/uii-datatype.tld" prefix="type" %>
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
<html:form action="/inputs">
<table>
<tr><td>IP address</td><td><type:ip property="ip" errorLabel="IP address" allowBlankValue="false"/></td></tr>
<tr><td>MAC address</td><td><type:mac property="mac" errorLabel="MAC address" allowBlankValue="true"/></td></tr>
<tr><td>Net mask</td><td><type:netMask property="netmask" errorLabel="Net mask" allowBlankValue="true"/></td></tr>
<tr><td>Count</td><td><type:integer property="count" errorLabel="Count" minValue="1" maxValue="100" allowBlankValue="true"/></td></tr>
<tr><td>Ratio</td><td><type:float property="ratio" errorLabel="Ratio" minValue="0" maxValue="1" allowBlankValue="true"/></td></tr>
<tr><td>Time</td><td><type:time property="time" errorLabel="Time" format="24" allowBlankValue="true"/></td></tr>
<tr><td>Date</td><td><type:date errorLabel="Date" allowBlankValue="true"><type:day property="day"/><type:month property="month"/><type:year property="year"/></type:date></td></tr>
</table>
<html:submit value="Apply"/>
</html:form>
</body>
</html>
</uii:framework>
