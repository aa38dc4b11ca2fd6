<%@ taglib uri="/WEB-INF/tld/uii-html.tld" prefix="html" %>
<%@ taglib uri="/WEB-INF/tld/uii-table.tld" prefix="table" %>
<html>
<head><title>Devices</title>
<script language="JavaScript">var onSubmitHandlers = new Array();</script>
</head>
<body>
<%-- the applet shows the first ten devices and asks scrollingData.do for the others, ten at a time --%>
<html:form action="/scrolling">
<table:scrollingTable id="devices" tableName="devices" name="exampleForm" property="nextDevices"
    selectionType="SINGLE" width="500" height="200" bgDataPopulation="true" bdpDataPath="scrollingData.do" bdpCallbackTime="100">
  <table:stColumn header="Key" property="name" hide="true"/>
  <table:stColumn header="Name" property="name" sortType="text" width="150"/>
  <table:stColumn header="Address" property="address" dataType="ip" sortType="ip" width="120"/>
  <table:stColumn header="Ports" property="ports" dataType="number" sortType="number"/>
</table:scrollingTable>
</html:form>
</body>
</html>
