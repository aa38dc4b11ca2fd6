<%@ taglib uri="/WEB-INF/tld/uii-framework.tld" prefix="uii" %>
<html>
<head><title>Select devices</title></head>
<body>
<%-- the selector's tree loads in its frame from the page's action --%>
<uii:hosSelector osName="devices" action="/hos.do" treeGenerator="stubs.uii.ExampleTreeGenerator"/>
</body>
</html>
