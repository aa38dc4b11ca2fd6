<%@ taglib uri="/WEB-INF/tld/uii-html.tld" prefix="html" %>
<%@ taglib uri="/WEB-INF/tld/uiix.tld" prefix="uiix" %>
<html>
<head><title>UIIX tags</title></head>
<body>
<html:form action="/uiix">
<uiix:box borderColor="#669999" width="400">
<uiix:table column="2">
<uiix:description description="Device"/>
<uiix:row bgColor="#eeeeee"><uiix:cell>Name</uiix:cell><uiix:cell align="right">router1</uiix:cell></uiix:row>
<uiix:divider/>
<uiix:row><uiix:cell>Changed</uiix:cell><uiix:cell><uiix:dateTime id="changed" property="time"/></uiix:cell></uiix:row>
<uiix:rightAlign><html:submit value="Apply"/></uiix:rightAlign>
</uiix:table>
</uiix:box>
</html:form>
</body>
</html>
