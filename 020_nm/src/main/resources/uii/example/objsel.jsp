<%@ taglib uri="/WEB-INF/tld/objectselector.tld" prefix="os" %>
<html>
<head><title>Select devices</title>
<script language="JavaScript">
// the applet calls picked(key, label) when a device is selected (the tree generator's onselect)
function picked(key, label) {
    document.getElementById("picked").firstChild.nodeValue = "Selected: " + label + " (" + key + ")";
}
</script>
</head>
<body>
<%-- the applet shows the folders; it asks objselcaching.do for a folder's devices when it opens --%>
<os:contentAreaSelector osName="devices" selectionMode="multiple" treeGenerator="stubs.uii.ExampleOnDemandTreeGenerator" width="300" height="300"/>
<p id="picked">Selected: none</p>
</body>
</html>
