<%@ page import="com.cisco.nm.uii.hos.*, com.cisco.nm.uii.hos.util.*" %><%
    // The view of a HOS object selector tree (forward "hostree"): the tree of the selector named
    // by uii.HOS.Id, drawn from its state in the session, and the scripts of its handles, check
    // boxes and labels, which ask the page's action to open, close, check or uncheck a node.
    String treeId = request.getParameter("uii.HOS.Id");
    HOSTreeProperties state = (HOSTreeProperties) session.getAttribute(treeId + ".TREE.STATE");
    String action = request.getContextPath() + request.getAttribute("javax.servlet.forward.servlet_path");
%>
<html>
<head>
<script language="JavaScript">
function hos(submitType, params) {
    window.location.href = "<%= action %>?uii.HOS.Id=<%= treeId %>&uii.HOS.SUBMIT_TYPE=" + submitType + params;
}
// open or close a folder
function x(id) { hos("uii.HOS.NODE_OPEN_CLOSE", "&currentClickId=" + escape(id)); }
// check or uncheck a node (multiple selection)
function TG(box) {
    hos("uii.HOS.TOGGLE_CHECK", box.checked ? "&checkedList=" + escape(box.name) + "|&unCheckedList="
        : "&checkedList=&unCheckedList=" + escape(box.name) + "|");
}
function TGL(id, label) {
    var box = document.getElementById(id);
    box.checked = !box.checked;
    TG(box);
}
// check or uncheck an object (a leaf)
function TL(box, id, label) { TG(box); }
function TLL(id, value, label) { TGL(id, label); }
function TLFromTab(box, id) { TG(box); }
function GrayTG(id) { hos("uii.HOS.TOGGLE_CHECK", "&checkedList=" + escape(id) + "|&unCheckedList="); }
// select a node (single selection)
function TRR(value) { hos("uii.HOS.TOGGLE_CHECK", "&checkedList=" + escape(value) + "&unCheckedList="); }
function TRL(value) { TRR(value); }
</script>
</head>
<body>
<div id="hostree" style="white-space: nowrap">
<%  if (state == null || state.getHOSTree() == null) { %>
No objects.
<%  } else {
        HOSTree tree = state.getHOSTree();
        out.print(tree.toContentRepresentation(state.getOpenNodes(), state.getSelectedNodes(),
            state.getDisabledNodes(), state.getOnDemandNodes(), state.getCustomImgTypesWhenClosed(),
            state.getCustomImgTypesWhenOpened(), state.getQuickFilter(), state.getHighLightedNodeKey(),
            state.getSelectionMode(), state).toString().replaceAll("\n", "<br>\n"));
    } %>
</div>
<div id="selection">
<%  HOSAdapter adapter = new HOSAdapter(request, treeId);
    HOSSelectionContainer selection = adapter.getSelection();
    for (int i = 0; i < selection.size(); i++) { %><span class="selected"><%= selection.selectedItemAt(i).getLabel() %></span> <% } %>
</div>
</body>
</html>
