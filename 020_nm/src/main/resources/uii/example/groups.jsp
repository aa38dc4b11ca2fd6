<%@ taglib uri="/WEB-INF/tld/objectselector.tld" prefix="os" %>
<html>
<head><title>Device groups</title></head>
<body>
<%-- no tree generator: the object group service's default one, through groups.do's filter --%>
<os:contentAreaSelector osName="groups" selectionMode="multiple" width="300" height="300"/>
</body>
</html>
