<%@ taglib uri="/WEB-INF/tld/objectselector.tld" prefix="os" %>
<html>
<head><title>Select devices</title></head>
<body>
<%-- the applet shows the folders; it asks objselcaching.do for a folder's devices when it opens --%>
<os:contentAreaSelector osName="devices" selectionMode="multiple" treeGenerator="stubs.uii.ExampleOnDemandTreeGenerator" width="300" height="300"/>
</body>
</html>
