/*
 * Handles every server-side request for one hierarchical object selector tree, whose whole state
 * lives in a HOSTreeProperties object stored in the HTTP session under "<treeId>.TREE.STATE". The
 * isRequestFor methods classify a request by its SUBMIT_TYPE parameter. constructHOSTree then
 * loads a tree generator class, fetches its caret- and pipe-delimited entries, and builds the tree
 * with constructTreeFromEntries. renderHOSTree applies the checked and unchecked lists sent by the
 * page, fetches on-demand children and tracks open nodes against a node limit. The other
 * operations hand their work to a HOSAdapter and reapply the page's selection lists, so
 * constructHOSTree must have stored a state before most of them can act.
 */
package com.cisco.nm.uii.hos;

import com.cisco.nm.uii.hos.util.HOSAdapter;
import com.cisco.nm.uii.hos.util.HOSSelectionContainer;
import com.cisco.nm.xms.ogs.client.ostaglib.util.ObjectSelectorTreeGeneratorIf;
import com.cisco.nm.xms.ogs.client.ostaglib.util.TreeAttributes;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListIterator;
import java.util.StringTokenizer;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Holds only static members and keeps no state of its own; everything that must survive between
 * requests sits in the session's HOSTreeProperties. Its tables use string flags: "TRUE" marks
 * open, on-demand or disabled entries, "FALSE" marks an unselected node or an on-demand node whose
 * children were already fetched, and selected nodes carry "parent|id|label" text.
 */
public class HOSRequestHelper {
    /**
     * Defines a list of key names.
     */
    public static String SUBMIT_TYPE          = "uii.HOS.SUBMIT_TYPE",
            TREE_CONSTRUCT      = "uii.HOS.TREE_CONSTRUCT",
            NODE_OPEN_CLOSE     = "uii.HOS.NODE_OPEN_CLOSE",
            SELECTION_MODE      = "uii.HOS.SELECTION_MODE",
            TOGGLE_CHECK        = "uii.HOS.TOGGLE_CHECK",
            HOS_ACTION          = "uii.HOS.ACTION",
            HOS_ENABLE_SINGLE_TRIGGER = "uii.HOS.OTHER.ENABLE_SINGLE_TRIGGER",
            HOS_DISABLE_SINGLE_TRIGGER = "uii.HOS.OTHER.DISABLE_SINGLE_TRIGGER",
            HOS_ENABLE_MULTIPLE_TRIGGER = "uii.HOS.OTHER.ENABLE_MULTIPLE_TRIGGER",
            HOS_DISABLE_MULTIPLE_TRIGGER = "uii.HOS.OTHER.DISABLE_MULTIPLE_TRIGGER",
            DEFAULT_FILTER_ID   = "-------------------------";

    /**
     * Defines a list of key names for adapter method invocation.
     */
    public static String NODE_ADD_BRANCH      = "uii.HOS.OTHER.NODE_ADD_BRANCH",
            NODE_ADD_LEAF        = "uii.HOS.OTHER.NODE_ADD_LEAF",
            NODE_CONTAINS_KEY    = "uii.HOS.OTHER.NODE_CONTAINS_KEY",
            NODE_DELETE_ALL      = "uii.HOS.OTHER.NODE_DELETE_ALL",
            NODE_CLEAR_ALL       = "uii.HOS.OTHER.NODE_CLEAR_ALL",
            NODE_GET_LABEL       = "uii.HOS.OTHER.NODE_GET_LABEL",
            NODE_GET_KEY         = "uii.HOS.OTHER.NODE_GET_KEY",
            NODE_LOOKUP_SELECTEDKEY = "uii.HOS.OTHER.NODE_LOOKUP_SELECTEDKEY",
            NODE_REMOVE_BRANCH   = "uii.HOS.OTHER.REMOVE_BRANCH",
            NODE_REMOVE_LEAF     = "uii.HOS.OTHER.REMOVE_LEAF",
            NODE_ENABLE          = "uii.HOS.OTHER.ENABLE_NODE",
            NODE_TOGGLE_GET_ENTRIES = "uii.HOS.OTHER.TOGGLE_GET_ENTRIES",
            NODE_UNCHECK            = "uii.HOS.OTHER.UNCHECK_NODES",
            NODE_QUICK_FILTER       = "uii.HOS.OTHER.QUICK_FILTER",
            NODE_LIST_FILTER        = "uii.HOS.OTHER.LIST_FILTER",
            NODE_SET_TOOLTIP        = "uii.HOS.OTHER.SET_TOOLTIP",
            NODE_SET_TOOLTIP_TYPE   = "uii.HOS.OTHER.SET_TOOLTIP_TYPE",
            NODE_COPY_CHECKSTATE_MEMBERS = "uii.HOS.OTHER.COPY_CHECKSTATE_MEMBERS",
            NODE_COPY_CHECKSTATE_GROUP = "uii.HOS.OTHER.COPY_CHECKSTATE_GROUP",
            NODE_SPLIT                 = "uii.HOS.OTHER.SPLIT",
            NODE_SET_SELECTION         = "uii.HOS.OTHER.SET_SELECTION",
            NODE_SELECT_GIVEN_LABELS   = "uii.HOS.OTHER.SELECT_GIVEN_LABELS",
            NODE_OPEN_WITH_SELECTION   = "uii.HOS.OTHER.OPEN_WITH_SELECTION",
            NODE_OPEN_WITH_SELECTION_IDS ="uii.HOS.OTHER.OPEN_WITH_SELECTION_GIVEN_IDS",
            ADD_NODES                 = "uii.HOS.OTHER.ADD_NODES",
            REMOVE_NODES               = "uii.HOS.OTHER.REMOVE_NODES",
            REFRESH_FILTER      = "uii.HOS.OTHER.REFRESH_FILTER",   // To Refresh the tree.
            TREE_REFRESH        = "uii.HOS.OTHER.TREE_REFRESH",   // To Refresh the tree in the browser.
            HOS_TAB_CHANGE      = "uii.HOS.OTHER.TAB_CHANGE",   //To render tree in case of tab change.


            TREEGENERATOR_EXCEPTION_STRING   = "TREEGENERATOR_EXCEPTION",
            TREEGENERATOR_INSTANTIATION_ERROR = "<br><font color=\"red\">Error in getting instance of TreeGenerator class <br>",
            TREEGENERATOR_READ_ERROR         = "<br><font color=\"red\">Exception thrown from TreeGenerator class <br>";

    /**
     * The tree generator class that the request names, loaded without running it; a class that is
     * no tree generator is refused, so none other is initialized or instantiated.
     */
    public static Class treeGeneratorClass(String treeGenerator) throws ClassNotFoundException {
        // Passing false for initialization keeps the named class's static initializers from
        // running before the interface check below has accepted it. The class is resolved through
        // this class's own loader, not the thread context loader.
        Class c = Class.forName(treeGenerator, false, HOSRequestHelper.class.getClassLoader());
        // ClassCastException is unchecked, so every caller's catch(Exception) records the refusal
        // in the request's error attribute just as it would a load failure.
        if (!ObjectSelectorTreeGeneratorIf.class.isAssignableFrom(c))
            throw new ClassCastException(treeGenerator);
        return c;
    }

    /**
     * Checking whether the request is for constructing tree or some other functionality like OpenClose, ToggleCheck etc.
     *
     * @param  HttpServletRequest request.
     */
    public static boolean isRequestForConstructTree(HttpServletRequest request){
        // Only an exact match counts; a missing SUBMIT_TYPE parameter yields false.
        String p = request.getParameter(SUBMIT_TYPE);
        if (p != null && p.equals(TREE_CONSTRUCT)){
            return true;
        }
        return false;
    }


    public static ActionForward performFilterOperations(HttpServletRequest request,
                                                        ActionMapping mapping) {

        // Serves the quick filter key. It clears only the selection side of the state (selected,
        // grayed, the selected list, tab rows, top-level summary and highlight), keeps the built
        // nodes and open nodes, records the filter text and re-renders.
        HttpSession session = request.getSession();
        String treeId =  request.getParameter("uii.HOS.Id");
        // Requires that constructHOSTree has already stored a state under this tree id, since the
        // state is dereferenced without a check.
        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(treeId+".TREE.STATE");
        String quickFilter = request.getParameter("quickFilterValue");

        treeState.setSelectedNodes(new Hashtable());
        treeState.setGrayedNodes(new Hashtable());
        treeState.setSelectedList(new StringBuffer());
        treeState.setTopLevelGroupsData("");
        treeState.setSelectionTabEntryList(new StringBuffer());

        treeState.setSelectionTabEntry(new Hashtable());
        treeState.setHighLightedNodeKey("");

        // renderHOSTree sees FROM_QUICK_FILTER and blanks the page's checkedList, so the selection
        // just cleared is not rebuilt from stale checkboxes sent with this request.
        request.setAttribute("FROM_QUICK_FILTER", "true");
        // renderHOSTree only sets TRIGGER to "true" when it is not already "false", so this keeps
        // a quick-filter request that carries a filter value from firing the selection trigger.
        if(quickFilter != null){
            request.setAttribute("TRIGGER", "false");
        }
        treeState.setQuickFilter(quickFilter);
        // The state is stored again under the same key because renderHOSTree reads it back from
        // the session rather than receiving it as an argument.
        session.setAttribute(treeId+".TREE.STATE",treeState);
        return  renderHOSTree(request,mapping);
    }

    /**
     * Checking if the request is to Expand or Close the Tree nodes.
     *
     * @param  HttpServletRequest request.
     */
    public static boolean isRequestForOpenOrClose(HttpServletRequest request){
        // Only an exact match on the open/close key counts; a missing parameter yields false.
        String p = request.getParameter(SUBMIT_TYPE);
        if (p != null && p.equals(NODE_OPEN_CLOSE)){
            return true;
        }
        return false;
    }


    /**
     * Checking if the request is to Select or deselect the Tree nodes.
     *
     * @param  HttpServletRequest request.
     */
    public static boolean isRequestForToggleCheck(HttpServletRequest request){
        String p = request.getParameter(SUBMIT_TYPE);
        // The highlight attribute is set on every call, whatever the result, so merely testing for
        // a toggle marks the request for a highlight call.
        request.setAttribute("uii.HOS.enableHighlightCall", "true");
        if (p != null && p.equals(TOGGLE_CHECK)){
            return true;
        }
        return false;
    }


    /**
     * For the requests other than OnSelect and OnOpen/Close etc,
     * The Tree need not be constructed. If the requests in case of this
     * functionality, The other Key Parameter will be used to identify the request.
     *
     * @param  HttpServletRequest request.
     */
    public static boolean isRequestForModifyOrGetTreeParameters(HttpServletRequest request){
        String p = request.getParameter(SUBMIT_TYPE);
        // The IS_REQUEST_FOR_OTHER attribute is also set on every call, even when the method
        // returns false, so callers must not rely on it to tell which branch was taken.
        request.setAttribute("uii.HOS.IS_REQUEST_FOR_OTHER", "true");

        // A prefix test, so any present or future "uii.HOS.OTHER..." key, including the four
        // selection trigger keys, counts as an adapter request.
        if (p != null && p.startsWith("uii.HOS.OTHER")){
            return true;
        }
        return false;
    }

    /**
     * Scans every request parameter whose name starts with UII_HOS_FRONTENDCHANGES and reports
     * true if any such value contains '^', the separator updateFrontEndChanges uses to split
     * checked from unchecked ids. For example, a value of "a|b|^c|" returns true, while "a|b|"
     * alone returns false.
     */
    public static boolean isRequestForUpdateFrontEndChanges(HttpServletRequest request){
        boolean flag=false;

        Enumeration e = request.getParameterNames();

        while(e.hasMoreElements()){
            String param = (String)e.nextElement();
            String value = new String();

            if(param.startsWith("UII_HOS_FRONTENDCHANGES")){
                value = request.getParameter(param);

                // A parameter without '^' leaves the flag unchanged, so one well-formed parameter
                // is enough for the result to be true.
                if(value.indexOf("^")!=-1){
                    flag=true;
                }
            }
        }
        return flag;
    }

    /**
     * Rebuilds the whole tree for a list filter and then renders it. The filter comes from the
     * quickFilterListValue parameter if present, otherwise from the session value under
     * NODE_LIST_FILTER. For example, a request carrying "f1" stores "f1", and a later request
     * without the parameter reuses "f1".
     */
    public static ActionForward doRenderHOSTreeAfterFiltering(HttpServletRequest request,
                                                              ActionMapping mapping) {

        HttpSession sess = request.getSession();
        HOSTreeProperties treeState;
        //// Keep a copy of list filter if selected
        String filterValue = (String)request.getSession().getAttribute(NODE_LIST_FILTER);
        String newFilterValue = request.getParameter("quickFilterListValue");
        if (newFilterValue!=null) {
            filterValue = newFilterValue;
        }
        // The chosen value is stored before defaulting, so the session holds null rather than
        // DEFAULT_FILTER_ID when no filter was ever picked. Later on-demand fetches in
        // generateOnDemandEntries read that session value.
        sess.setAttribute(NODE_LIST_FILTER,filterValue);
        if (filterValue == null) {
            filterValue = DEFAULT_FILTER_ID;
        }

        String entries = "";
        HttpSession session = request.getSession();

        // A missing tree id becomes a single space, so the state is looked up under "
        // .TREE.STATE"; every entry point repeats this so they all agree on the key.
        String treeId =  request.getParameter("uii.HOS.Id");
        if(treeId==null){
            treeId=" ";
        }

        //get previously set values for the following fields
        treeState = (HOSTreeProperties) session.getAttribute(treeId+".TREE.STATE");

        String treeGenerator = treeState.getTreeGenerator();
        ObjectSelectorTreeGeneratorIf objSelGenerator = null;



        // These attributes tell the generator what to produce. Full rebuilds use the group key
        // "/", whereas on-demand fetches pass the clicked node's id as the group key.
        TreeAttributes treeRequirement = new TreeAttributes();

        treeRequirement.setRequest(request);
        treeRequirement.setGroupKey("/");
        treeRequirement.setSelectorName(treeId);
        treeRequirement.setCurrentFilterID(filterValue);

        if(treeState!=null){
            if(treeState.getTreeProperty()!=null){
                treeRequirement.setTreeProperties(treeState.getTreeProperty());
            }
        }
        treeRequirement.setGroupSelector(treeState.getIsGroupSelector());
        treeRequirement.setSlidingSelector(treeState.getIsSlidingSelector());
        // Every node table and the tree itself are replaced so constructTreeFromEntries builds
        // from an empty tree. Otherwise the filtered entries would be merged into the previous,
        // unfiltered nodes.
        treeState.setAllNodes(new Hashtable());
        treeState.setHOSTree(new HOSTree());
        treeState.setOnDemandNodes(new Hashtable());
        treeState.setOpenNodes(new Hashtable());
        treeState.setSelectedNodes(new Hashtable());
        treeState.setGrayedNodes(new Hashtable());
        treeState.setSelectedList(new StringBuffer());
        treeState.setTopLevelGroupsData("");
        // REFRESHING_TREE tells the rendering page that this response is a full rebuild rather
        // than an incremental change.
        request.setAttribute("REFRESHING_TREE","true");
        treeState.setHighLightedNodeKey("");

        treeState.setSelectionTabEntryList(new StringBuffer());
        treeState.setSelectionTabEntry(new Hashtable());

        try{
            // The generator instance is cached in the state and created only once per state,
            // through treeGeneratorClass and a no-argument constructor. setTreeAttribute must run
            // before getTreeEntries so the generator sees this request's attributes.
            if (treeState.getObjSelGenerator() == null){
                Class c = treeGeneratorClass(treeGenerator);
                objSelGenerator = (ObjectSelectorTreeGeneratorIf)(c.newInstance());
                treeState.setObjSelGenerator(objSelGenerator);
            }else{
                objSelGenerator = treeState.getObjSelGenerator();
            }
            objSelGenerator.setTreeAttribute(treeRequirement);
        }catch(Exception e){
            // Only the first error of a request is kept: a later failure, such as the read below
            // after a failed load, does not overwrite the instantiation message.
            if(request.getAttribute(TREEGENERATOR_EXCEPTION_STRING)==null){
                request.setAttribute(TREEGENERATOR_EXCEPTION_STRING,TREEGENERATOR_INSTANTIATION_ERROR + treeGenerator + " <br>Root Cause:" + e.toString());
            }
            System.out.println("exception  in doRenderHOSTreeAfterFiltering() " + e.toString());
        }
        try{
            entries = objSelGenerator.getTreeEntries(treeRequirement);
        }catch(Exception e){
            if(request.getAttribute(TREEGENERATOR_EXCEPTION_STRING)==null){
                request.setAttribute(TREEGENERATOR_EXCEPTION_STRING,TREEGENERATOR_READ_ERROR + treeGenerator + " <br>Exception is "+e.toString());
            }
            System.out.println("exception  in doRenderHOSTreeAfterFiltering() " + e.toString());
        }
        // A null result from the generator becomes an empty string, which constructTreeFromEntries
        // tokenizes into no records and so leaves the freshly emptied tree empty.
        if(entries == null){
            entries = "";
        }
        // Building happens before rendering so renderHOSTree finds the new nodes, and its
        // open-node bookkeeping starts from the reset tables.
        constructTreeFromEntries(request,treeState,entries);

        return  renderHOSTree(request,mapping);
    }

    public static ActionForward doRefreshTree(HttpServletRequest request,
                                              ActionMapping mapping) {

        HttpSession sess = request.getSession();
        HOSTreeProperties treeState;
        // A refresh always drops any list filter: DEFAULT_FILTER_ID is sent to the generator and
        // stored in the session, so later on-demand fetches in generateOnDemandEntries also run
        // unfiltered.
        String filterValue = DEFAULT_FILTER_ID;
        sess.setAttribute(NODE_LIST_FILTER,DEFAULT_FILTER_ID);

        String entries = "";
        HttpSession session = request.getSession();

        String treeId =  request.getParameter("uii.HOS.Id");
        if(treeId==null){
            treeId=" ";
        }

        //get previously set values for the following fields
        treeState = (HOSTreeProperties) session.getAttribute(treeId+".TREE.STATE");

        String treeGenerator = treeState.getTreeGenerator();
        ObjectSelectorTreeGeneratorIf objSelGenerator = null;



        TreeAttributes treeRequirement = new TreeAttributes();

        treeRequirement.setRequest(request);
        treeRequirement.setGroupKey("/");
        treeRequirement.setSelectorName(treeId);
        treeRequirement.setCurrentFilterID(filterValue);

        if(treeState!=null){
            if(treeState.getTreeProperty()!=null){
                treeRequirement.setTreeProperties(treeState.getTreeProperty());
            }
        }
        treeRequirement.setGroupSelector(treeState.getIsGroupSelector());
        treeRequirement.setSlidingSelector(treeState.getIsSlidingSelector());
        // Apart from the forced default filter, the rebuild follows doRenderHOSTreeAfterFiltering
        // step for step. One difference is that the selectionTabEntry table is left as it was
        // here.
        treeState.setAllNodes(new Hashtable());
        treeState.setHOSTree(new HOSTree());
        treeState.setOnDemandNodes(new Hashtable());
        treeState.setSelectedNodes(new Hashtable());
        treeState.setGrayedNodes(new Hashtable());
        treeState.setOpenNodes(new Hashtable());
        treeState.setHighLightedNodeKey("");
        request.setAttribute("REFRESHING_TREE","true");
        treeState.setSelectedList(new StringBuffer());
        treeState.setTopLevelGroupsData("");

        treeState.setSelectionTabEntryList(new StringBuffer());

        try{
            if (treeState.getObjSelGenerator() == null){
                Class c = treeGeneratorClass(treeGenerator);
                objSelGenerator = (ObjectSelectorTreeGeneratorIf)(c.newInstance());
                treeState.setObjSelGenerator(objSelGenerator);
            }else{
                objSelGenerator = treeState.getObjSelGenerator();
            }
            objSelGenerator.setTreeAttribute(treeRequirement);
        }catch(Exception e){
            if(request.getAttribute(TREEGENERATOR_EXCEPTION_STRING)==null){
                request.setAttribute(TREEGENERATOR_EXCEPTION_STRING,TREEGENERATOR_INSTANTIATION_ERROR + treeGenerator + " <br>Root Cause:" + e.toString());
            }
            System.out.println("exception  in doRenderHOSTreeAfterFiltering() " + e.toString());
        }
        try{
            entries = objSelGenerator.getTreeEntries(treeRequirement);
        }catch(Exception e){
            if(request.getAttribute(TREEGENERATOR_EXCEPTION_STRING)==null){
                request.setAttribute(TREEGENERATOR_EXCEPTION_STRING,TREEGENERATOR_READ_ERROR + treeGenerator + " <br>Exception is "+e.toString());
            }
            System.out.println("exception  in doRenderHOSTreeAfterFiltering() " + e.toString());
        }
        if(entries == null){
            entries = "";
        }
        constructTreeFromEntries(request,treeState,entries);

        return  renderHOSTree(request,mapping);
    }

    /**
     * Constructing the HOS Tree state from the tree generator.
     *
     * @param  HttpServletRequest request.
     */
    public static ActionForward constructHOSTree(HttpServletRequest request, ActionMapping mapping) {
        // The first three session flags checked below are one-shot: each is reset to "false" as
        // soon as it is seen. This means only the next construct request after something sets it
        // takes the special path.
        HttpSession session = request.getSession();
        String entries = "";
        HOSTreeProperties treeState = null;

        // The same single-space default for the tree id as elsewhere, so all entry points agree on
        // the session key.
        String treeId =  request.getParameter("uii.HOS.Id");
        if(treeId==null){
            treeId=" ";
        }

        treeState  = (HOSTreeProperties) session.getAttribute(treeId+".TREE.STATE");

        // An object selector refresh clears the stored quick filter text, so the rebuilt tree is
        // unfiltered.
        String objSelRefreshCall = (String)request.getSession().getAttribute(treeId+"-ObjSelRefresh");
        if(objSelRefreshCall!=null && objSelRefreshCall.equals("true")){
            if(treeState!=null){
                treeState.setQuickFilter("");
            }
            request.getSession().setAttribute(treeId+"-ObjSelRefresh","false");
        }

        String reloadHOSTree=(String)request.getSession().getAttribute(treeId+"-reload");

        // When reload is flagged, the tree is rebuilt through doRenderHOSTreeAfterFiltering using
        // the stored generator and settings. Nothing below runs, so selection mode, flags and
        // callbacks are not re-read from this request.
        if(reloadHOSTree!=null && reloadHOSTree.equals("true")){
            request.getSession().setAttribute(treeId+"-reload","false");
            //if request from OtherDiv then render same tree
            return doRenderHOSTreeAfterFiltering(request,mapping);
        }

        String addRemoveFilters=(String)request.getSession().getAttribute(treeId+"-addRemoveFilters");

        // When add/remove filters is flagged, the request only forwards to the page and leaves the
        // stored state untouched.
        if(addRemoveFilters!=null && addRemoveFilters.equals("true")){
            request.getSession().setAttribute(treeId+"-addRemoveFilters","false");
            //if request from OtherDiv then render the same tree
            return mapping.findForward("hostree");
        }

        Hashtable allNodes = null;
        Hashtable selectedNodes = null;
        Hashtable openNodes = null;
        boolean dynamicNodeSelected =false;
        Enumeration e;

        // allNodes, selectedNodes and openNodes are snapshots taken before any reset below. Later
        // decisions compare against these local references, not against fresh state.
        if(treeState != null){
            allNodes = treeState.getAllNodes();
            selectedNodes = treeState.getSelectedNodes();
            openNodes = treeState.getOpenNodes();

            // When any state exists, the uii.HOS.preserveSelection parameter must be present,
            // because its value is dereferenced here without a null check.
            if(request.getParameter("uii.HOS.preserveSelection").equalsIgnoreCase("true")){
                //Section added to check the selection of Nodes that have children Nodes stored
                // in the selection table.
                Hashtable dynamicNodes = null;
                dynamicNodes = treeState.getOnDemandNodes();

                HOSNode node = null;
                String dynNodeId = null;
                String selNodeId = null;
                String absId = null;
                boolean flag = false;

                HOSAdapter osAdapter = new HOSAdapter(request, treeId);

               // Walks the on-demand nodes. A node marked "FALSE" already had its children
               // fetched, so the code searches the selection for a node at or below it, by
               // absolute id equal to it or starting with it plus "/" or "#". If no such selected
               // node exists, or the node was never fetched, toggleGetentries re-arms it and it is
               // dropped from the open nodes, so it shows collapsed and refetches on the next
               // expand.
               e = dynamicNodes.keys();
                while(e.hasMoreElements()){
                    dynNodeId= (String)e.nextElement();
                    dynamicNodeSelected = false;

                    //If a branch is selected then its children should be selected
                    // Hence setSelectAllChild = true is made by default.
                    // For an unselected branch, as its state is not stored, we have to check
                    // if anything under its hierarchy was selected. If so, then in retrieved
                    // entries, none child entries should get selected ie setSelectAllChild = false.
                    if(((String)dynamicNodes.get(dynNodeId)).equals("FALSE")){
                        flag=false;

                        Enumeration sel = selectedNodes.keys();

                        while(sel.hasMoreElements()){
                            selNodeId  = (String)sel.nextElement();
                            if((node = (HOSNode)allNodes.get(selNodeId)) != null){
                                node = (HOSNode)allNodes.get(selNodeId);
                                if(node != null){
                                    absId = node.getAbsoluteId();
                                    // The prefix test needs the separator after the id so that,
                                    // for example, a selection under "AB" does not count as under
                                    // "A". Entries whose value is "FALSE" are unselected and are
                                    // ignored.
                                    if((absId.equals(dynNodeId)|| absId.startsWith(dynNodeId+"/")||absId.startsWith(dynNodeId+"#"))
                                            && !((String)selectedNodes.get(selNodeId)).equals("FALSE"))
                                    {

                                        dynamicNodeSelected = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if(!dynamicNodeSelected){
                        osAdapter.toggleGetentries(dynNodeId,true);
                        openNodes.remove(dynNodeId);
                    }
                }

                //Section Ends
            }
        }
        // Both snapshots are null when no state was stored. A new default state is created then,
        // and the rest of the method fills it from the request.
        if(selectedNodes==null &&  openNodes==null){
            treeState = new HOSTreeProperties();
        }

        // The selection mode is read from every construct request and later compared with equals,
        // so the SELECTION_MODE parameter must be present.
        String selectionMode  = request.getParameter(SELECTION_MODE);
        treeState.setSelectionMode(selectionMode);

        String hosAction = request.getParameter(HOS_ACTION);
        treeState.setHosAction(hosAction);

        // A missing generator name becomes a single space, which treeGeneratorClass cannot load.
        // The failure lands in the request's error attribute and the generator stays null.
        String treeGenerator = request.getParameter("uii.HOS.TreeGenerator");
        if(treeGenerator==null){
            treeGenerator=" ";
        }

        treeState.setTreeGenerator(treeGenerator);

        ObjectSelectorTreeGeneratorIf objSelGenerator = null;

        // An instance already cached in the state is reused even when uii.HOS.TreeGenerator now
        // names a different class. Only a state without a generator loads the named one.
        if (treeState.getObjSelGenerator() == null){
            try{
                Class c = treeGeneratorClass(treeGenerator);
                objSelGenerator = (ObjectSelectorTreeGeneratorIf)(c.newInstance());
                treeState.setObjSelGenerator(objSelGenerator);
            }catch(Exception e1){
                if(request.getAttribute(TREEGENERATOR_EXCEPTION_STRING)==null){
                    request.setAttribute(TREEGENERATOR_EXCEPTION_STRING,TREEGENERATOR_INSTANTIATION_ERROR + treeGenerator + " <br>Root Cause:" + e1.toString());
                }
                System.out.println("exception in getting treeGenerator instance"+ e1.toString());
            }
        }else{
            objSelGenerator = treeState.getObjSelGenerator();
        }

        // Group selector and mix selection need the exact lowercase "true". Preserve selection and
        // sliding selector, below, accept any letter case. Any other or missing value turns the
        // flag off.
        String isGroupSelector =  request.getParameter("uii.HOS.isGroupSelector");
        if(isGroupSelector != null && isGroupSelector.equals("true")){
            treeState.setIsGroupSelector(true);
        }else{
            treeState.setIsGroupSelector(false);
        }

        String mixSelection = request.getParameter("uii.HOS.mixSelection");
        if(mixSelection != null && mixSelection.equals("true")){
            treeState.setMixSelection(true);
        }else{
            treeState.setMixSelection(false);
        }

        String preservedSelection = request.getParameter("uii.HOS.preserveSelection");
        if(preservedSelection != null && preservedSelection.equalsIgnoreCase("true")){
            treeState.setIsPreserveSelection(true);
        }else{
            treeState.setIsPreserveSelection(false);
        }
        boolean preserveSelection = treeState.getIsPreserveSelection();

        String slidingSelector =  request.getParameter("uii.HOS.isSlidingSelector");
        if(slidingSelector != null && slidingSelector.equalsIgnoreCase("true")){
            treeState.setIsSlidingSelector(true);
        }else{
            treeState.setIsSlidingSelector(false);
        }

        // A missing or non-numeric uii.HOS.maxNumNodes makes parseInt throw, so the limit falls
        // back to 5000. The limit caps how many visible nodes updateOpenNodes and
        // recalculateNodeCounts allow.
        String maxNumberString = request.getParameter("uii.HOS.maxNumNodes");
        int maxNumber = 0;
        try{
            maxNumber = Integer.parseInt(maxNumberString);
        }catch(Exception ne){
            ne.printStackTrace();
            maxNumber = 5000;
        }
        treeState.setMaxNumber(maxNumber);

        // Each display and behaviour setting is asked of the generator through a getter that swaps
        // in a default on null or any exception. A generator that failed to load therefore still
        // yields a complete set of defaults.
        String bkgColor = getBkgColor(treeGenerator,objSelGenerator);
        treeState.setBkgColor(bkgColor);

        String bkgColorSelect = getBkgColorSelect(treeGenerator, objSelGenerator);
        treeState.setBkgColorSelect(bkgColorSelect);

        String fontName = getFontName(treeGenerator,objSelGenerator);
        treeState.setFontName(fontName);

        String fontSize = getFontSize(treeGenerator,objSelGenerator);
        treeState.setFontSize(fontSize);

        // The de-duplication flag decides whether selection tab entries are keyed by node id or by
        // label throughout updateSelectedNodes and selectAncestors.
        boolean deDuplicate = getDeDuplicate(treeGenerator, objSelGenerator);
        treeState.setDeDuplicate(deDuplicate);

        String sort = getTreeSortOrder(treeGenerator,objSelGenerator);
        treeState.setSort(sort);

        // The select/unselect-all-children and ancestor settings are kept as strings.
        // updateSelectedNodes compares them with "false" or "true" rather than parsing them.
        String selectAllChild = getSelectAllChild(treeGenerator,objSelGenerator);
        treeState.setSelectAllChild(selectAllChild);

        String unSelectAllChild = getUnSelectAllChild(treeGenerator,objSelGenerator);
        treeState.setUnSelectAllChild(unSelectAllChild);

        String selectAncestors = getSelectAncestors(treeGenerator, objSelGenerator);
        treeState.setSelectAncestors(selectAncestors);

        String unSelectAncestors = getUnSelectAncestors(treeGenerator, objSelGenerator);
        treeState.setUnSelectAncestors(unSelectAncestors);

        String numberOfTabs = getNumberOfTabs(treeGenerator, objSelGenerator);
        treeState.setNumberOfTabs(numberOfTabs);

        // The 11-character "javascript:" prefix is removed because processString later prepends
        // "top." to the bare function text.
        String onSelectFunction = getOnSelectFunction(treeGenerator,objSelGenerator);
        if(onSelectFunction.startsWith("javascript:")){
            onSelectFunction = onSelectFunction.substring(11);
        }

        treeState.setOnSelectFunction(onSelectFunction);

        // The unselect callback is read only in multiple mode, so in single mode the state keeps
        // whatever value it had before.
        if (selectionMode.equals("multiple")){
            String onUnSelectFunction = getOnUnSelectFunction(treeGenerator,objSelGenerator);
            if(onUnSelectFunction.startsWith("javascript:")){
                String onUnSelectFunctionNew = onUnSelectFunction.substring(11);
                onUnSelectFunction=onUnSelectFunctionNew;
            }
            treeState.setOnUnSelectFunction(onUnSelectFunction);
        }

        // The caching-expand callback is stored with any "javascript:" prefix intact;
        // renderHOSTree strips the prefix when it uses the callback.
        String onCachingExpandFunction = getOnCachingExpandFunction(treeGenerator,objSelGenerator);
        treeState.setOnCachingExpandFunction(onCachingExpandFunction);

        String onHighLightFunction = getOnHighLightFunction(treeGenerator,objSelGenerator);
        if(onHighLightFunction.startsWith("javascript:")){
            onHighLightFunction = onHighLightFunction.substring(11);
        }
        treeState.setOnHighLightFunction(onHighLightFunction);

        String onLabelClick = getOnLabelClickFunction(treeGenerator,objSelGenerator);
        treeState.setCheckWhenLabelClickFunction(onLabelClick);

        // If the entries are already present then dont get it again from the TreeGenerator
        if(!treeState.getIsTreeEntriesFromAdapter()){
            // allNodes, selectedNodes, openNodes will have to be preserved only if the preserveSelection is true.
            if(preserveSelection && ((treeState.getAllNodes() == null)||
                    (treeState.getAllNodes().size() == 0))||!preserveSelection){
                // A full rebuild runs when selection is not preserved, or when it is preserved but
                // no nodes exist yet. If entries already came from the adapter, the branch further
                // down only recounts nodes and clears that flag.
                treeState.setAllNodes(new Hashtable());
                treeState.setHOSTree(new HOSTree());
                // Hashtable.contains tests values, not keys. The open-node table is kept only when
                // some entry was opened with the value "FROM_ADAPTER"; otherwise it is replaced
                // with an empty one.
                if(openNodes != null && openNodes.size() > 0 && (openNodes.contains("FROM_ADAPTER"))){
                    // Keep the adapter's open nodes, drop the generator's ones unless selection is preserved
                    String openNodehash;
                    // Without preserved selection, nodes opened by the generator (value "TRUE")
                    // are dropped and adapter-opened ones stay open. Removing entries while
                    // walking keys() works because a Hashtable enumeration does not fail on
                    // changes.
                    if((!preserveSelection) && openNodes.contains("TRUE")){
                        e=openNodes.keys();
                        while(e.hasMoreElements()){
                            String nodeId = (String)e.nextElement();
                            openNodehash = (String) openNodes.get(nodeId);
                            if(openNodehash.equals("TRUE")){
                                openNodes.remove(nodeId);
                            }
                        }
                        treeState.setOpenNodes(openNodes);
                    }
                }
                else{
                    treeState.setOpenNodes(new Hashtable());
                }
                // contains again tests values: the selection survives only if some entry's value
                // is exactly "TRUE". Otherwise all selection tables are emptied, and the local
                // selectedNodes points to the new empty table so the loop further down sees
                // nothing.
                if(!(selectedNodes != null && selectedNodes.size() > 0 && selectedNodes.contains("TRUE"))){
                    treeState.setSelectedNodes(new Hashtable());
                    treeState.setGrayedNodes(new Hashtable());
                    treeState.setSelectionTabEntryList(new StringBuffer());
                    treeState.setHighLightedNodeKey("");
                    treeState.setTopLevelGroupsData("");

                    treeState.setSelectionTabEntry(new Hashtable());
                    selectedNodes = new Hashtable();
                }
                // generateParameterEntries never returns null. Its empty result on generator
                // failure gives an empty tree rather than an exception.
                entries = generateParameterEntries(request, treeGenerator,treeState,treeId);

                if(entries == null){
                    entries = " ";
                }
                constructTreeFromEntries(request,treeState,entries);

                // The visible count starts at the number of top-level nodes. An empty hiding id
                // with a difference of -1 means no expanded node has been truncated by the node
                // limit.
                treeState.setCurrentNodeCount(treeState.getHOSTree().getSiblings().size());
                treeState.setNodeIdForHidingChildren("");
                treeState.setNodeDifference(-1);
            }
            else if ((allNodes == null) || (allNodes.size() == 0)){
                // This path covers preserved selection when the snapshot had no nodes. The tree is
                // fetched again, and the limit is then re-applied to any nodes that were open
                // before.
                treeState.setAllNodes(new Hashtable());
                treeState.setHOSTree(new HOSTree());
                treeState.setOnDemandNodes(new Hashtable());
                entries = generateParameterEntries(request, treeGenerator,treeState,treeId);
                if(entries == null){
                    entries = " ";
                }
                constructTreeFromEntries(request,treeState,entries);
                recalculateNodeCounts(treeState);
            }
        }
        else{
            // Entries supplied by the adapter are kept as they are: only the visible count is
            // recomputed, and the flag is cleared so the next construct fetches from the generator
            // again.
            recalculateNodeCounts(treeState);
            treeState.setIsTreeEntriesFromAdapter(false);
        }

        // constructTreeFromEntries sets the custom flag when a node type carries a "!icon" suffix.
        // Only then are the icon and tooltip files named by the generator downloaded.
        boolean customFlag = treeState.getCustomFlag();
        if(customFlag){
            readIconFile(request,treeState,generateParameterImageFile(treeGenerator, treeId,objSelGenerator));
            readTooltipFile(request,treeState,generateParameterTooltipFile(treeState.getTreeGenerator(),treeId,objSelGenerator));
        }

        // Entries whose value is "TRUE" are selections that have not been expanded into real
        // values yet. They are gathered into a pipe-joined id list and removed, then reapplied
        // through the normal update path. For example, {"a":"TRUE","b":"TRUE"} becomes "a|b", in
        // table order.
        if(selectedNodes != null){
            //Backend changes to the selected list.
            String selectedIds = "";
            StringBuffer selectedList = treeState.getSelectedList() ;

            e = selectedNodes.keys();

            while(e.hasMoreElements()){
                String item = (String)e.nextElement();
                if(((String)selectedNodes.get(item)).equals("TRUE")){
                    if(selectedIds.equals("")){

                        selectedIds = item.toString();
                    }else {
                        selectedIds = selectedIds + "|" + item.toString() ;
                    }
                    // Removal is required because addToSelectedList only appends an id that is
                    // absent or "FALSE", so a leftover "TRUE" entry would keep the reapplied node
                    // out of the selected list.
                    selectedNodes.remove(item);
                }
            }
            // The selected list is rebuilt from the non-"FALSE" entries left in the table, before
            // the gathered ids are added back to it.
            selectedList=getSelectionListEntryFresh(treeState);
            treeState.setSelectedList(selectedList);

            // Multiple mode reapplies every gathered id with selection propagation; single mode
            // keeps only the first gathered id that exists in allNodes.
            if(!selectedIds.equals("")){
                if(selectionMode.equals("multiple")){
                    updateSelectedNodes(request,treeState,selectedIds,"");
                }
                else{
                    updateSingleSelectedNodes(treeState,selectedIds);
                }
            }
        }

        // Adding a filter to a sliding selector discards open nodes and every selection table
        // after the build, so the new filter's tree opens collapsed and unselected.
        String newlyAddedFilter = request.getParameter("uii.HOSSliding.newlyAddedFilter");
        if(newlyAddedFilter != null) {
            treeState.setOpenNodes(new Hashtable());
            treeState.setSelectedNodes(new Hashtable());
            treeState.setGrayedNodes(new Hashtable());
            treeState.setHighLightedNodeKey("");
            treeState.setSelectionTabEntryList(new StringBuffer());
            treeState.setSelectionTabEntry(new Hashtable());
            treeState.setTopLevelGroupsData("");

            treeState.setSelectedList(new StringBuffer());
        }


        // Identifies a filter refresh request for a HOS.
        String listFilter = request.getParameter("quickFilterListValue");
        // A non-empty list filter or quick filter on this request stops the selection trigger,
        // just as performFilterOperations does.
        String quickFilter = request.getParameter("quickFilterValue");
        if((listFilter!=null && !listFilter.equals("")) || (quickFilter!=null && !quickFilter.equals(""))){
            request.setAttribute("TRIGGER", "false");
        }


        // The possibly new state object is stored under the tree's key so later requests find it.
        session.setAttribute(treeId+".TREE.STATE",treeState );
        return mapping.findForward("hostree");
    }

    /**
     * Dispatching adapter requests on the HOS Tree by submit type.
     *
     * @param  HttpServletRequest request.
     */
    public static ActionForward modifyOrGetTreeParametersInHOSTree(HttpServletRequest request, ActionMapping mapping) {
        // Keys are tested in order and the first match wins. Unknown keys and the two
        // copy-checkstate keys do nothing. The forwards returned by the handlers are ignored, and
        // the method always answers with the "hostree" forward.
        String p = request.getParameter(SUBMIT_TYPE);
        if (p != null && p.equals(NODE_ADD_BRANCH)){
            addNodeInHOSTree(request,mapping);
        }
        else if (p != null && p.equals(NODE_ADD_LEAF)){
            addLeafInHOSTree(request,mapping);
        }
        else if(p != null && p.equals(ADD_NODES)){
            addNodesInHOSTree(request,mapping);
        }
        else if(p != null && p.equals(REMOVE_NODES) ){
            removeNodesInHOSTree(request,mapping);
        }
        else if (p != null && p.equals(NODE_CONTAINS_KEY)){
            containsKeyInHOSTree(request, mapping);
        }
        else if (p != null && p.equals(NODE_DELETE_ALL)){
            deleteAllInHOSTree(request,mapping);
        }
        else if (p != null && p.equals(NODE_CLEAR_ALL)){
            clearAllInHOSTree(request,mapping);
        }
        else if (p != null && p.equals(NODE_GET_LABEL)){
            getLabelInHOSTree(request,mapping);
        }
        else if (p != null && p.equals(NODE_GET_KEY)){
            getKeyFromLabelInHOSTree(request,mapping);
        }
        else if (p != null && p.equals(NODE_LOOKUP_SELECTEDKEY)){
            lookupSelectedKeyInHOSTree(request,mapping);
        }
        else if (p != null && p.equals(NODE_REMOVE_BRANCH)){
            removeBranchInHOSTree(request,mapping);
        }
        else if (p != null && p.equals(NODE_REMOVE_LEAF)){
            removeLeafInHOSTree(request,mapping);
        }
        else if (p != null && p.equals(NODE_ENABLE)){
            enableNodeInHOSTree(request,mapping);
        }
        else if (p != null && p.equals(NODE_TOGGLE_GET_ENTRIES)){
            toggleGetEntriesInHOSTree(request,mapping);
        }
        else if (p != null && p.equals(NODE_UNCHECK)){
            uncheckNodesInHOSTree(request,mapping);
        }
        else if (p != null && p.equals(NODE_QUICK_FILTER)){
            // The quick and list filter handlers also rebuild or re-render the tree, since they
            // call renderHOSTree internally.
            performFilterOperations(request,mapping);
        }
        else if (p != null&&p.equals(NODE_LIST_FILTER)) {
            doRenderHOSTreeAfterFiltering(request,mapping);
        }
        else if (p != null && p.equals(REFRESH_FILTER)){
            doRefreshTree(request,mapping);
        }
        else if (p != null && p.equals(TREE_REFRESH)){
            // just to refresh the tree in browser.
            renderHOSTree(request,mapping);
        }
        else if (p != null && p.equals(HOS_TAB_CHANGE)){
            request.setAttribute("TAB_CHANGE", "true");
            renderHOSTree(request,mapping);
        }
        else if (p.equals(HOS_ENABLE_SINGLE_TRIGGER)){
            enableSingleSelectionTrigger(request,mapping);
        }
        else if (p.equals(HOS_DISABLE_SINGLE_TRIGGER)){
            disableSingleSelectionTrigger(request,mapping);
        }
        else if (p.equals(HOS_ENABLE_MULTIPLE_TRIGGER)){
            enableMultipleSelectionTrigger(request,mapping);
        }
        else if (p.equals(HOS_DISABLE_MULTIPLE_TRIGGER)){
            disableMultipleSelectionTrigger(request,mapping);
        }

        else if(p != null && p.equals(NODE_SET_TOOLTIP)){
            setToolTip(request, mapping);
        }
        else if(p != null && p.equals(NODE_SET_TOOLTIP_TYPE)){
            setToolTipForNodeType(request, mapping);
        }
        else if (p != null && p.equals(NODE_COPY_CHECKSTATE_MEMBERS)){
            // no action for copying the check state
        }
        else if (p != null && p.equals(NODE_COPY_CHECKSTATE_GROUP)){
            // no action for copying the check state
        }
        else if(p != null && p.equals(NODE_SPLIT)){
            split(request, mapping);
        }
        else if(p != null && p.equals(NODE_SET_SELECTION)){
            setSelection(request, mapping);
        }
        else if(p != null && p.equals(NODE_SELECT_GIVEN_LABELS)){
            selectNodesGivenLabelsWithoutOpen(request, mapping);
        }
        else if(p != null && p.equals(NODE_OPEN_WITH_SELECTION)){
            selectNodesGivenLabelsWithOpen(request, mapping);
        }
        else if(p != null && p.equals(NODE_OPEN_WITH_SELECTION_IDS)){
            selectNodesGivenIdsWithOpen(request, mapping);
        }


        // Every branch, including no match, ends in the same page forward, so the page decides
        // what to redraw from request attributes and the stored state.
        return mapping.findForward("hostree");
    }

    /**
     * Passes an empty list of ids to open, so the adapter selects nodes matching the given labels
     * without expanding any branch first.
     */
    public static void selectNodesGivenLabelsWithoutOpen(HttpServletRequest request, ActionMapping mapping){
        String labels = request.getParameter("labelsTobeSelected");
        String treeId = request.getParameter("uii.HOS.Id");
        HOSAdapter osAdapter = new HOSAdapter(request, treeId);

        osAdapter.refreshDynamicBranchWithSelectionByLabel("",labels);
    }

    /**
     * Like the method above, but first opens the branches named in idsTobeOpened so matching nodes
     * under them can be selected.
     */
    public static void selectNodesGivenLabelsWithOpen(HttpServletRequest request, ActionMapping mapping){
        String nodeIds = request.getParameter("idsTobeOpened");
        String labels = request.getParameter("labelsTobeSelected");
        String treeId = request.getParameter("uii.HOS.Id");
        HOSAdapter osAdapter = new HOSAdapter(request, treeId);

        osAdapter.refreshDynamicBranchWithSelectionByLabel(nodeIds,labels);
    }

    /**
     * Opens the branches in idsTobeOpened and selects by node id instead of by label.
     */
    public static void selectNodesGivenIdsWithOpen(HttpServletRequest request, ActionMapping mapping){
        String treeId = request.getParameter("uii.HOS.Id");
        HOSAdapter osAdapter = new HOSAdapter(request, treeId);

        String openIds = request.getParameter("idsTobeOpened");
        String selectIds = request.getParameter("idsTobeSelected");

        osAdapter.refreshDynamicBranchWithSelectionById(openIds, selectIds);
    }

    /**
     * Checking if the Object Selector tree is already constructed or not.
     *
     * @param  HttpServletRequest request.
     *
     */
    public static boolean isTreeAlreadyConstructed(HttpServletRequest request) {
        // Returns true only when the id is present, a state is stored under it, the state has a
        // tree, and the tree reports children. A built tree with no nodes counts as not
        // constructed.
        HttpSession session = request.getSession();
        String treeId = request.getParameter("uii.HOS.Id");
        HOSTree tree = null;
        HOSTreeProperties treeState = null;

        if(treeId!=null){
            treeState  = (HOSTreeProperties) session.getAttribute(treeId+".TREE.STATE");
        }

        if(treeState!=null){
            tree = treeState.getHOSTree();
        }

        // hasChild returns a count rather than a boolean, so zero is the only value meaning empty.
        if(tree!=null){
            if (tree.hasChild()==0){
                return false;
            } else {
                return true;
            }
        }else{
            return false;
        }
    }


    /**
     * Rendering the HOS Tree.
     *
     * @param  HttpServletRequest request.
     */
    public static ActionForward renderHOSTree(HttpServletRequest request, ActionMapping mapping) {
        // Renders after a click. It applies the checked and unchecked lists, works out the
        // callback script attributes, fetches on-demand children of a clicked node, and toggles
        // that node's open state against the node limit. The state is then stored back for the
        // page.
        HttpSession session = request.getSession();
        String treeId = null;
        HOSTreeProperties treeState = null;
        HOSTree tree = null;
        String xPos;
        String yPos;
        String singleSelectionId = null;

        treeId = request.getParameter("uii.HOS.Id");
        yPos = request.getParameter("yPos");
        xPos = request.getParameter("xPos");

        // for single selection.
        singleSelectionId =  request.getParameter("singleSelectedId");
        // The single selection id is echoed as a request attribute so the page can mark it without
        // a round trip through the state.
        if (singleSelectionId!=null){
            request.setAttribute("selectionIdForSingle",singleSelectionId);
        }

        // A null tree id still builds a key, "null.TREE.STATE", by string concatenation. A missing
        // state is replaced by a default one, which has no tree.
        treeState  = (HOSTreeProperties) session.getAttribute(treeId+".TREE.STATE");

        if(treeState == null){
            treeState = new HOSTreeProperties();
        }
        tree = treeState.getHOSTree();

        // With no tree there is nothing to update: the default state is stored and the page is
        // shown as it is.
        if(tree==null){
            // No tree to render yet
            session.setAttribute(treeId+".TREE.STATE",treeState);
            return  mapping.findForward("hostree");
        }


        // An empty click id means no node was expanded or collapsed; the click-dependent steps
        // below check for it.
        String currentClickId =  request.getParameter("currentClickId");
        if(currentClickId==null){
            currentClickId ="";
        }

        Hashtable openNodes;
        openNodes  = treeState.getOpenNodes();

        if(openNodes==null){
            openNodes = new Hashtable();
        }

        String checkedList = request.getParameter("checkedList");
        String unCheckedList = request.getParameter("unCheckedList");
        Hashtable selectedNodes;
        Hashtable allNodes;

        // After a quick filter, the page's checked list is discarded so boxes ticked before
        // filtering do not reselect nodes. The unchecked list is still applied.
        String clearNodes = (String) request.getAttribute("FROM_QUICK_FILTER");
        if (clearNodes!=null && clearNodes.equals("true")){
            checkedList="";
        }

        selectedNodes=treeState.getSelectedNodes();
        allNodes = treeState.getAllNodes();

        // Selection changes are applied only when the page sent both lists, even if one of them is
        // empty.
        if(checkedList != null && unCheckedList != null){

            if(selectedNodes== null){
                selectedNodes = new Hashtable();
            }
            // In single mode a non-empty checked list replaces the selection outright. Unchecks in
            // single mode, and every change in multiple mode, go through updateSelectedNodes. The
            // stored selection mode must be non-null here.
            if(treeState.getSelectionMode().equals("single") && checkedList.length()>0){
                updateSingleSelectedNodes(treeState,checkedList);
            }else{
                updateSelectedNodes(request,treeState,checkedList,unCheckedList);
            }

            String fromOpenHandler = request.getParameter("uii.HOS.SUBMIT_TYPE");
            // The single-selection trigger fires only for a real submit other than open/close, in
            // single mode with the trigger handler on. An earlier "false" set by a filter path
            // wins.
            if( fromOpenHandler != null && !fromOpenHandler.equals("uii.HOS.NODE_OPEN_CLOSE") && treeState.getSelectionMode().equals("single") && treeState.getSingleSelectionTriggerHandler()){
                String prevValue =(String) request.getAttribute("TRIGGER");
                if (prevValue == null || !prevValue.equals("false")) {
                    request.setAttribute("TRIGGER","true");
                }
            }

            // The highlight goes to the checked list without its trailing pipe, otherwise to the
            // unchecked list. A highlightedNodeId parameter overrides both. For example, "a|b|"
            // highlights "a|b".
            if(!checkedList.equals("")){
                if(checkedList.endsWith("|")){
                    treeState.setHighLightedNodeKey(checkedList.substring(0,checkedList.length()-1));
                }else{
                    treeState.setHighLightedNodeKey(checkedList);
                }
            }else if(!unCheckedList.equals("")){
                if(unCheckedList.endsWith("|")){
                    treeState.setHighLightedNodeKey(unCheckedList.substring(0,unCheckedList.length()-1));
                }else{
                    treeState.setHighLightedNodeKey(unCheckedList);
                }
            }

            if(request.getParameter("highlightedNodeId")!=null){
                treeState.setHighLightedNodeKey(request.getParameter("highlightedNodeId"));
            }

            // With no click, the last checked id drives the select callback. For "a|b|" the
            // trailing pipe is dropped to give "a|b", then the part after the last pipe, "b", is
            // used. A single "a|" yields "a".
            if(currentClickId.equals("")&& !checkedList.equals("")){
                if (checkedList.indexOf("|")!=-1){
                    checkedList = checkedList.substring(0,checkedList.length()-1);
                }
                if(checkedList.indexOf("|")!=-1){
                    int pos = checkedList.lastIndexOf("|");
                    checkedList=checkedList.substring(pos+1,checkedList.length());
                }
                // A node that is unknown in allNodes produces no callback. The callback text has
                // its key and label placeholders filled by processString and is handed to the page
                // as ONSELECT.
                HOSNode node =(HOSNode)allNodes.get(checkedList);
                if(node!=null){
                    String key1 = node.getNodeId();
                    String label = node.getNodeLabel();
                    String onSelectFunction = treeState.getOnSelectFunction();
                    if(!onSelectFunction.equals("")){
                        onSelectFunction=processString(onSelectFunction,key1,label);
                        request.setAttribute("ONSELECT",onSelectFunction);
                    }
                }
            }
            // The unchecked list gets the same last-id treatment and fills ONUNSELECT. Here the
            // "javascript:" prefix is stripped at use time.
            if(currentClickId.equals("") && !unCheckedList.equals("")){
                if (unCheckedList.indexOf("|")!=-1){
                    unCheckedList = unCheckedList.substring(0,unCheckedList.length()-1);
                }
                if(unCheckedList.indexOf("|")!=-1){
                    int pos = unCheckedList.lastIndexOf("|");
                    unCheckedList=unCheckedList.substring(pos+1,unCheckedList.length());
                }
                HOSNode node =(HOSNode)allNodes.get(unCheckedList);
                if(node!=null){
                    String key1 = node.getNodeId();
                    String label = node.getNodeLabel();
                    String onUnSelectFunction = treeState.getOnUnSelectFunction();
                    if(onUnSelectFunction.startsWith("javascript:")){
                        String onUnSelectFunctionNew = onUnSelectFunction.substring(11);
                        onUnSelectFunction=onUnSelectFunctionNew;
                    }
                    if(!onUnSelectFunction.equals("")){
                        onUnSelectFunction=processString(onUnSelectFunction,key1,label);
                        request.setAttribute("ONUNSELECT",onUnSelectFunction);
                    }
                }
            }
        }

        // Guarded because the state's table may be absent; a local empty table stands in, and it
        // is stored back at the end.
        Hashtable onDemandNodes = treeState.getOnDemandNodes();

        if (onDemandNodes==null){
            onDemandNodes = new Hashtable();
        }

        // Children are fetched only when the click opens the node, that is when it is not already
        // open, and the node is still armed for on-demand loading.
        if(!openNodes.containsKey(currentClickId)){
            if(isOnDemandEnabled(treeState,currentClickId)){
                String entries = generateOnDemandEntries(request, treeState.getTreeGenerator(), treeId, currentClickId);
                String key1 ="";
                String label ="";
                if ((currentClickId != null) && (!currentClickId.equals(""))){

                    HOSNode node = (HOSNode)allNodes.get(currentClickId);
                    if(node != null){
                        key1 = node.getNodeId();
                        label = node.getNodeLabel();
                    }
                }
                // The caching-expand callback is offered only for nodes present in the on-demand
                // table whose entry is not "FALSE". That is, this is the node's first fetch.
                if(onDemandNodes != null && onDemandNodes.containsKey(key1)){
                    if (!((String)onDemandNodes.get(currentClickId)).equals("FALSE")){
                        String onCachingExpandFunction = treeState.getOnCachingExpandFunction();
                        if(onCachingExpandFunction.startsWith("javascript:")){
                            String onCachingExpandFunctionNew = onCachingExpandFunction.substring(11);
                            onCachingExpandFunction=onCachingExpandFunctionNew;
                        }
                        if(!onCachingExpandFunction.equals("")){
                            onCachingExpandFunction=processString(onCachingExpandFunction,key1,label);
                            request.setAttribute("ONCACHINGEXPAND",onCachingExpandFunction);
                        }
                    }
                }

                // The fetched entries are merged into the existing tree before the node is marked
                // fetched. updateOpenNodes below then finds the node's new children to count.
                constructTreeFromEntries(request,treeState,entries);

                // Marking the node "FALSE" stops it being fetched again on later opens, unless
                // toggleGetentries re-arms it.
                onDemandNodes = updateOnDemandNodes(onDemandNodes,currentClickId);
                // If the clicked node was selected, multiple mode reselects it so the children
                // just fetched pick up its selection, following the select-all-children setting.
                if (selectedNodes.get(currentClickId)!=null){
                    checkedList = "";
                    if(!selectedNodes.get(currentClickId).equals("FALSE")){
                        checkedList = currentClickId;
                    }
                    if(treeState.getSelectionMode().equals("multiple") && checkedList.length()>0){
                        updateSelectedNodes(request,treeState,checkedList,unCheckedList);
                    }
                }
            }
        }

        // Toggles the clicked node between open and closed and updates the visible-node count
        // against the node limit.
        openNodes = updateOpenNodes(openNodes,currentClickId,treeState);


        // currentOpenedNode is "id|label" for the clicked node, with an empty label when the id is
        // not in allNodes.
        if(!currentClickId.equals("")){
            HOSNode node = (HOSNode) allNodes.get(currentClickId);
            String nodeLabel ="";
            if(node!=null){
                nodeLabel =  node.getNodeLabel();
            }
            request.setAttribute("currentOpenedNode",(currentClickId+"|"+nodeLabel));
        }



        treeState.setOpenNodes(openNodes);
        treeState.setOnDemandNodes(onDemandNodes);



        // The page's scroll positions are stored so the next render can restore them.
        treeState.setYposition(yPos);
        treeState.setXposition(xPos);

        // A list filter refresh request does not fire the selection trigger.
        String listFilter = request.getParameter("quickFilterListValue");
        // A list filter submitted with this request suppresses the selection trigger even if it
        // was set to "true" above.
        if(listFilter!=null && !listFilter.equals("")){
            request.setAttribute("TRIGGER", "false");
        }

        // Stored last, after every table update, so the page and the next request see one
        // consistent state.
        session.setAttribute(treeId+".TREE.STATE",treeState );
        return mapping.findForward("hostree");
    }

    // This API will translate the callback function for onSelect, onCachingExpand functions
    // Replacing key/label keywords with corrosponding attributes.
    public static  String processString(String treeGeneratorfunction, String key, String label){
        // Turns a generator callback template into a call on the page's top frame. "#" separates
        // the function head, the placeholders and the literal text between them. For example,
        // "fn(#key#,#label#)" has five tokens and becomes "top.fn('k1','L1')" for key "k1" and
        // label "L1", while "fn(#key#)" has three and becomes "top.fn('k1')".
        StringTokenizer tok1 = new StringTokenizer(treeGeneratorfunction,"#");
        String callbackfunction  = "top.";

        // These three caching calls are left without the "top." prefix.
        if(treeGeneratorfunction.startsWith("disableCaching(") ||
                treeGeneratorfunction.startsWith("enableOnDemandCaching(")||
                treeGeneratorfunction.startsWith("disableOnDemandCaching(")){
            callbackfunction ="";
        }

        // Any placeholder word other than "key" is filled with the label. Key and label are
        // inserted as they are, between single quotes.
        if(tok1.countTokens()==5){
            callbackfunction = callbackfunction+tok1.nextToken() + "'";
            String keyValue = tok1.nextToken();
            if(keyValue.equals("key")){
                callbackfunction = callbackfunction + key + "','";
            }else{
                callbackfunction = callbackfunction + label + "','";
            }
            // The third token is the literal text between the placeholders and is replaced by
            // "','". The last token, ")", is never read because the closing "')" is written in its
            // place.
            tok1.nextToken(); // skip , parameter
            keyValue = tok1.nextToken();
            if(keyValue.equals("key")){
                callbackfunction = callbackfunction + key + "')";
            }else{
                callbackfunction = callbackfunction + label + "')";
            }
        }
        // countTokens counts only the tokens not yet read, so after the five-token branch one
        // token remains and this branch does not run again. A template with any other token count
        // returns just the prefix.
        if(tok1.countTokens()==3){
            callbackfunction = callbackfunction + tok1.nextToken() + "'";
            String keyValue = tok1.nextToken();
            if(keyValue.equals("key")){
                callbackfunction = callbackfunction + key + "')";
            }else{
                callbackfunction = callbackfunction + label + "')";
            }
        }

        // Returns "top." on its own, or an empty string for the caching calls, when the template
        // had no usable placeholder layout.
        return callbackfunction;
    }

    /**
     * Toggles the clicked node's open entry and keeps currentNodeCount, the number of visible
     * nodes, within maxNumber. When an expansion does not fit, the node is recorded in
     * nodeIdForHidingChildren, and nodeDifference holds how many of its children fit. A
     * nodeDifference of -1 means nothing is truncated.
     */
    public static Hashtable updateOpenNodes(Hashtable openNodes,String currentClickId,HOSTreeProperties treeState){
        int currentNodeCount;
        HOSTreeGroupNode addedNode;
        int newlyAddedNodesCount;

        // Closing path: the node's children are subtracted along with the stored nodeDifference.
        // For example, a count of 10, a difference of -1 and 3 children gives 10 + 1 - 3 = 8.
        if(openNodes.containsKey(currentClickId)){
            openNodes.remove(currentClickId);
            currentNodeCount = treeState.getCurrentNodeCount();
            addedNode = treeState.getHOSTree().findItem(currentClickId);
            newlyAddedNodesCount = addedNode.getSiblings().size();
            int diffValue = treeState.getNodeDifference();
            currentNodeCount = currentNodeCount - diffValue;
            currentNodeCount = currentNodeCount - newlyAddedNodesCount;
            treeState.setCurrentNodeCount(currentNodeCount);
            treeState.setNodeDifference(-1);

            // Closing the truncated node itself clears the truncation. The count is set to the
            // subtracted value plus the node's children, so 8 becomes 11 in the example above.
            if(treeState.getNodeIdForHidingChildren().equals(currentClickId)){

                treeState.setNodeDifference(-1);
                treeState.setCurrentNodeCount(currentNodeCount+newlyAddedNodesCount);
                treeState.setNodeIdForHidingChildren("");

            }
            else if (!treeState.getNodeIdForHidingChildren().equals("")){
                // Closing some other node frees room, so the truncated node's children are counted
                // again. They are either capped at the limit once more, or, if they now fit,
                // counted in full with the node no longer marked as hidden.
                currentNodeCount = treeState.getCurrentNodeCount();
                String nodeId = treeState.getNodeIdForHidingChildren();
                treeState.setNodeIdForHidingChildren("");
                addedNode = treeState.getHOSTree().findItem(nodeId);
                newlyAddedNodesCount = addedNode.getSiblings().size();

                int maxNodeCount = treeState.getMaxNumber();

                // Worked example: with a limit of 100, a count of 95 and 10 children, the sum 105
                // exceeds the limit. The count becomes 100 and the difference 10 - 5 = 5, so five
                // children fit.
                if((currentNodeCount+newlyAddedNodesCount)>maxNodeCount){
                    treeState.setCurrentNodeCount(maxNodeCount);
                    treeState.setNodeDifference(newlyAddedNodesCount-(currentNodeCount+newlyAddedNodesCount-maxNodeCount));
                    treeState.setNodeIdForHidingChildren(nodeId);
                }else{
                    treeState.setCurrentNodeCount(currentNodeCount+newlyAddedNodesCount);
                }
            }
        }else if(!currentClickId.equals("")){

            // Opening path: the clicked node's children are already in the tree, either from the
            // initial build or the on-demand fetch above.
            currentNodeCount = treeState.getCurrentNodeCount();

            addedNode = treeState.getHOSTree().findItem(currentClickId);
            newlyAddedNodesCount = addedNode.getSiblings().size();

            int maxNodeCount = treeState.getMaxNumber();

            int initialDiff = treeState.getNodeDifference();

            // A new expansion is weighed only while no node is truncated. If one is, the open is
            // not recorded and the stored difference is written back unchanged.
            if(initialDiff==-1){

                // For example, a limit of 50, a count of 48 and 5 children gives 53 > 50. The
                // count becomes 50, the difference 5 - 3 = 2, and this node becomes the truncated
                // one.
                if((currentNodeCount+newlyAddedNodesCount)>maxNodeCount){
                    treeState.setCurrentNodeCount(maxNodeCount);
                    treeState.setNodeDifference(newlyAddedNodesCount-(currentNodeCount+newlyAddedNodesCount-maxNodeCount));
                    treeState.setNodeIdForHidingChildren(currentClickId);
                }else{
                    treeState.setCurrentNodeCount(currentNodeCount+newlyAddedNodesCount);
                }

                // A truncated node is still marked open unless none of its children fit, which is
                // a difference of 0. A node that fits entirely is marked open only when nothing
                // else is truncated.
                if(treeState.getNodeIdForHidingChildren().equals(currentClickId)) {
                    if(treeState.getNodeDifference()==0){
                        // No nodes are added
                    }else{
                        openNodes.put(currentClickId,"TRUE");
                    }
                }
                else if(treeState.getNodeIdForHidingChildren().equals("")){
                    openNodes.put(currentClickId,"TRUE");
                }
            }else{
                treeState.setNodeDifference(initialDiff);
            }
        }
        return openNodes;
    }



    /**
     * Applies pipe-separated checked and unchecked id lists to the selection tables. Selected
     * nodes get "parent|id|label" values, or "id|null|label" for branches. Checkbox HTML rows are
     * built for the selection tab, gray marks are maintained, and the selected list string is
     * rebuilt. Checks run before unchecks, so an id in both lists ends unselected.
     */
    public static void updateSelectedNodes(HttpServletRequest request,HOSTreeProperties treeState,String checkedList,String unCheckedList){
        Hashtable selectedNodes;
        Hashtable allNodes;
        StringBuffer selectedTabList;
        StringBuffer selectedList;
        Hashtable selectionTabEntry;
        Hashtable disabledNodes;
        Hashtable grayedNodes;
        // Empty lists give tokenizers with no tokens, so either list may be "" to apply only the
        // other.
        StringTokenizer zer1 = new StringTokenizer(checkedList,"|");
        StringTokenizer zer2 = new StringTokenizer(unCheckedList,"|");
        Hashtable closedImg;
        Hashtable openedImg;
        Hashtable onDemandNodes;

        HttpSession session = request.getSession();
        selectedList  = treeState.getSelectedList();
        selectedNodes = treeState.getSelectedNodes();
        allNodes=treeState.getAllNodes();

        selectedTabList = treeState.getSelectionTabEntryList();
        selectionTabEntry = treeState.getSelectionTabEntry();
        disabledNodes = treeState.getDisabledNodes();
        grayedNodes  = treeState.getGrayedNodes();

        closedImg = treeState.getCustomImgTypesWhenClosed();
        openedImg = treeState.getCustomImgTypesWhenOpened();
        onDemandNodes = treeState.getOnDemandNodes();

        String treeId = request.getParameter("uii.HOS.Id");

        String checkProperties = " checked=true ";

        // Adapter-driven calls may carry the tree id as a request attribute instead of a
        // parameter; it is needed to fetch on-demand entries.
        if(treeId==null){
            treeId = (String)request.getAttribute("uii.HOS.Adapter.Id");
        }

        while(zer1.hasMoreTokens()){

            String checkNode = zer1.nextToken();
            // For an on-demand node, fetch its entries and add them to the tree first.

            if(onDemandNodes != null && isOnDemandEnabled(treeState,checkNode)){
                // An armed on-demand node is fetched and merged first, then marked fetched.
                // Select-all-children below can then find its children in allNodes, and the
                // recursion at the end will not fetch it again.
                String gentries =  generateOnDemandEntries(request,treeState.getTreeGenerator(), treeId, checkNode) ;
                constructTreeFromEntries(request,treeState,gentries);
                onDemandNodes = updateOnDemandNodes(onDemandNodes,checkNode);
                treeState.setOnDemandNodes(onDemandNodes);
            }

            // A single node is selected when select-all-children is "false" or the node is a leaf,
            // type "n". Any other case, including an id that is not in allNodes, walks every node
            // for the checked node and its descendants.
            if(treeState.getSelectAllChild().equals("false") || ((allNodes.containsKey(checkNode) && ((HOSNode)allNodes.get(checkNode)).getNodeType().equals("n")))){

                HOSNode node = (HOSNode)allNodes.get(checkNode);
                if(node!=null){
                    String nodeId = node.getNodeId();
                    String parentId = node.getParentId();
                    String nodeLabel = node.getNodeLabel();
                    String nodeType = node.getNodeType();
                    String nodeIcon = node.getNodeIcon();
                    if(!disabledNodes.containsKey(nodeId)){
                        String imageName ="";
                        String tabValue;
                        String value = "";
                        String groupId = "";

                        if(nodeType.equals("n")){
                            // A leaf whose id holds "/" or "#" under a non-root parent is recorded
                            // with its parent as group. For example, "R/n1" under "R" labelled
                            // "N1" gives "R|R/n1|N1". Otherwise the leaf is its own group, as in
                            // "n1|n1|N1".
                            if(!parentId.equals("root") && (nodeId.indexOf("/")!=-1 || nodeId.indexOf("#")!=-1)){
                                value = parentId+"|"+nodeId+"|"+nodeLabel;
                                groupId = parentId;

                            }else{
                                value = nodeId+"|"+nodeId+"|"+nodeLabel;
                                groupId = nodeId;
                            }
                            if(closedImg.containsKey(nodeIcon)){
                                imageName =(String) closedImg.get(nodeIcon);
                            }else if(openedImg.containsKey(nodeIcon)){
                                imageName =(String) openedImg.get(nodeIcon);
                            }else{
                                imageName = treeState.getLeafImage();
                            }
                            // Each selection tab row is a checked checkbox named by the node id
                            // whose onClick calls TLFromTab with the label and group. The icon is
                            // the closed custom image for the node's icon key, otherwise the
                            // opened one, otherwise the leaf image.
                            tabValue = new String();
                            if(closedImg.containsKey(nodeIcon)){
                                tabValue = tabValue.concat("<tr><td nowrap><input type=checkbox  name='").concat(nodeId).concat("' ").concat(checkProperties).
                                        concat(" onClick='TLFromTab(this,\"").
                                        concat(nodeLabel).concat("\",\"").concat(groupId).concat("\")'").
                                        concat("><img src='").concat((String)closedImg.get(nodeIcon)).
                                        concat("'><font class=\"noLinkText\"> ").concat(nodeLabel).concat("</td></tr>");
                            }else if(openedImg.containsKey(nodeIcon)){
                                tabValue = tabValue.concat("<tr><td nowrap><input type=checkbox  name='").concat(nodeId).concat("' ").concat(checkProperties).
                                        concat(" onClick='TLFromTab(this,\"").
                                        concat(nodeLabel).concat("\",\"").concat(groupId).concat("\")'").
                                        concat("><img src='").concat((String)openedImg.get(nodeIcon)).
                                        concat("'><font class=\"noLinkText\"> ").concat(nodeLabel).concat("</td></tr>");
                            }else{
                                tabValue = tabValue.concat("<tr><td nowrap><input type=checkbox  name='").concat(nodeId).concat("' ").concat(checkProperties).
                                        concat(" onClick='TLFromTab(this,\"").
                                        concat(nodeLabel).concat("\",\"").concat(groupId).concat("\")'").
                                        concat("><img src='").concat(treeState.getLeafImage()).
                                        concat("'><font class=\"noLinkText\"> ").concat(nodeLabel).concat("</td></tr>");
                            }
                            // The row is offered to the tab list before being put into
                            // selectionTabEntry, because addToSelectionTabList skips keys already
                            // in that table.
                            selectedTabList = addToSelectionTabList(selectedTabList,tabValue,treeState,nodeLabel,nodeId);
                            // With de-duplication, rows are keyed by label, so two nodes with the
                            // same label share one tab row.
                            if(!treeState.getDeDuplicate()){
                                selectionTabEntry.put(nodeId,tabValue);
                            }else{
                                selectionTabEntry.put(nodeLabel,tabValue);
                            }
                        }else{
                            // The literal text "null" in the middle field marks a branch.
                            // addToSelectedList and getSelectionListEntryFresh look for it to
                            // separate group selections from leaf selections.
                            value = nodeId+"|"+null+"|"+nodeLabel;
                        }
                        // The selected list is updated before the put because addToSelectedList
                        // appends only when the id is still absent or "FALSE" in selectedNodes.
                        selectedList = addToSelectedList(selectedList, value ,treeState,checkNode);
                        selectedNodes.put(checkNode, value);
                        // A node that is now fully selected is no longer partially selected, so
                        // its gray mark is removed.
                        if (grayedNodes.containsKey(nodeId)){
                            grayedNodes.remove(nodeId);
                        }
                    }
                }
            }
            else{
                // Descendant path: both sides are compared by absolute id. A node matches when its
                // absolute id equals the checked node's or starts with it plus "/" or "#". So
                // checking "A" selects "A", "A/b" and "A#c", but not "AB".
                Enumeration e = allNodes.keys();
                while(e.hasMoreElements()){
                    String checkId;
                    String temp = (String)e.nextElement();

                    checkId = temp;
                    HOSNode nodes = (HOSNode)allNodes.get(checkId);
                    if(nodes!=null){
                        HOSNode nodee = (HOSNode)allNodes.get(temp);
                        checkId = nodee.getAbsoluteId();
                    }

                    // The checked node's absolute id is looked up again for every node visited. An
                    // id not in allNodes is compared as it was given.
                    String checkNodeId = checkNode;
                    nodes = (HOSNode)allNodes.get(checkNode);
                    if(nodes!=null){
                        checkNodeId = nodes.getAbsoluteId();
                    }


                    if(checkId.equals(checkNodeId)||checkId.startsWith(checkNodeId+"/")||checkId.startsWith(checkNodeId+"#")){

                        HOSNode node = (HOSNode)allNodes.get(temp);
                        if(node!=null){
                            String nodeId = node.getNodeId();
                            String parentId = node.getParentId();
                            String nodeLabel = node.getNodeLabel();
                            String nodeType = node.getNodeType();
                            String nodeIcon = node.getNodeIcon();
                            if(!disabledNodes.containsKey(nodeId)){
                                String imageName ="";
                                String tabValue;
                                String value = "";
                                String groupId ="";
                                if(nodeType.equals("n")){
                                    if(!parentId.equals("root") && (nodeId.indexOf("/")!=-1 || nodeId.indexOf("#")!=-1)){
                                        value = parentId+"|"+nodeId+"|"+nodeLabel;
                                        groupId = parentId;
                                    }else{
                                        value = nodeId+"|"+nodeId+"|"+nodeLabel;
                                        groupId = nodeId;
                                    }
                                    if(closedImg.containsKey(nodeIcon)){
                                        imageName =(String) closedImg.get(nodeIcon);
                                    }else if(openedImg.containsKey(nodeIcon)){
                                        imageName =(String) openedImg.get(nodeIcon);
                                    }else{
                                        imageName = treeState.getLeafImage();
                                    }
                                    tabValue = new String();
                                    if(closedImg.containsKey(nodeIcon)){
                                        tabValue = tabValue.concat("<tr><td nowrap><input type=checkbox  name='").concat(nodeId).concat("' ").concat(checkProperties).concat(" onClick='TLFromTab(this,\"").
                                                concat(nodeLabel).concat("\",\"").concat(groupId).concat("\")'").
                                                concat("><img src='").concat((String)closedImg.get(nodeIcon)).concat("'><font class=\"noLinkText\"> ").concat(nodeLabel).concat("</td></tr>");
                                    }else if(openedImg.containsKey(nodeIcon)){
                                        tabValue = tabValue.concat("<tr><td nowrap><input type=checkbox  name='").concat(nodeId).concat("' ").concat(checkProperties).concat(" onClick='TLFromTab(this,\"").
                                                concat(nodeLabel).concat("\",\"").concat(groupId).concat("\")'").
                                                concat("><img src='").concat((String)openedImg.get(nodeIcon)).
                                                concat("'><font class=\"noLinkText\"> ").concat(nodeLabel).concat("</td></tr>");
                                    }else{
                                        tabValue = tabValue.concat("<tr><td nowrap><input type=checkbox  name='").concat(nodeId).concat("' ").concat(checkProperties).concat(" onClick='TLFromTab(this,\"").
                                                concat(nodeLabel).concat("\",\"").concat(groupId).concat("\")'").
                                                concat("><img src='").concat(treeState.getLeafImage()).
                                                concat("'><font class=\"noLinkText\"> ").concat(nodeLabel).concat("</td></tr>");
                                    }
                                    selectedTabList = addToSelectionTabList(selectedTabList,tabValue,treeState,nodeLabel,nodeId);
                                    if(!treeState.getDeDuplicate()){
                                        selectionTabEntry.put(nodeId,tabValue);
                                    }else{
                                        selectionTabEntry.put(nodeLabel,tabValue);
                                    }
                                }else{
                                    value = nodeId+"|"+null+"|"+nodeLabel;
                                }
                                // The selected list and table are keyed by the enumerated key,
                                // which may differ from the node's own id. The gray mark, by
                                // contrast, is cleared by node id.
                                selectedList = addToSelectedList(selectedList, value,treeState,temp);

                                selectedNodes.put(temp, value);
                                if((grayedNodes.containsKey(nodeId)))
                                {
                                    grayedNodes.remove(nodeId);
                                }

                            }
                        }
                    }
                }
            }

            // Ancestor propagation applies only to nodes below the top level.
            if(treeState.getSelectAncestors().equals("true")){
                HOSNode node = (HOSNode)allNodes.get(checkNode);
                if(node!= null && !node.getParentId().equals("root")){
                    // The tab list is saved into the state first because selectAncestors reads and
                    // extends the state's copy. It is read back afterwards so later checks append
                    // to the extended list.
                    treeState.setSelectionTabEntryList(selectedTabList);
                    selectAncestors(checkNode,selectedNodes,selectionTabEntry,treeState);
                    selectedTabList = treeState.getSelectionTabEntryList();
                }
            }
        }


        // The unchecked node must exist in allNodes on the propagating path, since its absolute id
        // is read without a null check.
        while(zer2.hasMoreTokens()){
            String unCheckNode = zer2.nextToken();
            // Any value other than "false" unselects the node and every node at or below it, by
            // the same absolute id prefix rule as checking.
            if(!treeState.getUnSelectAllChild().equals("false")){
                Enumeration e = allNodes.keys();
                while(e.hasMoreElements()){
                    String unCheckId;
                    String temp = (String)e.nextElement();
                    unCheckId = temp;
                    // Keys without "/" are replaced by their node's absolute id before the
                    // comparison; keys containing "/" are compared as they are.
                    if(temp.indexOf("/")==-1){
                        HOSNode nodee = (HOSNode)allNodes.get(temp);
                        unCheckId = nodee.getAbsoluteId();
                    }

                    HOSNode nodes = (HOSNode)allNodes.get(unCheckNode);
                    String unCheckNodeId = nodes.getAbsoluteId();

                    // Unselected nodes keep an entry with the value "FALSE" rather than being
                    // removed. addToSelectedList treats "FALSE" like absent, and constructHOSTree
                    // skips it.
                    if(unCheckId.equals(unCheckNodeId) || unCheckId.startsWith(unCheckNodeId+"/") || unCheckId.startsWith(unCheckNodeId+"#")){
                        selectedNodes.put(temp, "FALSE");
                        String nodeLabel = ((HOSNode)allNodes.get(temp)).getNodeLabel();
                        if(!treeState.getDeDuplicate()){
                            selectionTabEntry.remove(temp);
                        }else{
                            selectionTabEntry.remove(nodeLabel);
                        }
                        if((grayedNodes.containsKey(temp)))
                        {
                            grayedNodes.remove(temp);
                        }
                    }

                    // With ancestor unselection, nodes whose absolute id is a prefix of the
                    // unchecked one are also set "FALSE". For example, unchecking "A/b/c" also
                    // unselects "A" and "A/b".
                    if (treeState.getUnSelectAncestors().equals("true")){
                        if(unCheckNodeId.equals(unCheckId) || unCheckNodeId.startsWith(unCheckId+"/") || unCheckNodeId.startsWith(unCheckId+"#") ){
                            selectedNodes.put(temp, "FALSE");
                            String nodeLabel = ((HOSNode)allNodes.get(temp)).getNodeLabel();
                            if(!treeState.getDeDuplicate()){
                                selectionTabEntry.remove(temp);
                            }else{
                                selectionTabEntry.remove(nodeLabel);
                            }
                            if((grayedNodes.containsKey(temp)))
                            {
                                grayedNodes.remove(temp);
                            }
                        }
                    }
                }
            }else{
                // Without propagation only the node itself is marked "FALSE", and its tab row and
                // gray mark are dropped.
                selectedNodes.put(unCheckNode, "FALSE");
                String nodeLabel = ((HOSNode)allNodes.get(unCheckNode)).getNodeLabel();
                if(!treeState.getDeDuplicate()){
                    selectionTabEntry.remove(unCheckNode);
                }else{
                    selectionTabEntry.remove(nodeLabel);
                }
                if((grayedNodes.containsKey(unCheckNode)))
                {
                    grayedNodes.remove(unCheckNode);
                }
            }

            // Removals are not cut out of the strings; the tab list and selected list are rebuilt
            // from the tables, so every "FALSE" entry drops out.
            selectedTabList = getSelectionTabEntryFresh(treeState);
            selectedList=getSelectionListEntryFresh(treeState);

            // selectAncestors runs for every non-top-level unchecked node, whatever the
            // select-ancestors setting. This recomputes whether each parent is still fully
            // selected, partly selected (gray) or neither.
            HOSNode node = (HOSNode)allNodes.get(unCheckNode);
            // Added to handle removing the parent

            if(node!= null && !node.getParentId().equals("root")){
                selectAncestors(unCheckNode,selectedNodes,selectionTabEntry,treeState);
            }

            //Added to handle the duplicate nodes
            String tabValue = request.getParameter("showSelectionTabFirst");
            // When the selection tab is shown first and labels are de-duplicated, every other
            // selected node with the same label is removed outright, so the shared tab row and all
            // its nodes go together.
            if(tabValue != null && tabValue.equals("show") && treeState.getDeDuplicate()){
                HOSNode nodes = (HOSNode)allNodes.get(unCheckNode);
                if(nodes!= null){
                    String labelOfUnselectedNode = nodes.getNodeLabel();
                    String item;
                    Enumeration e = selectedNodes.keys();
                    while(e.hasMoreElements()){
                        item = (String)e.nextElement();
                        if(!((String)selectedNodes.get(item)).equals("FALSE")){
                            HOSNode tempNode = (HOSNode) allNodes.get(item);
                            if(tempNode!=null){
                                String labelOfNode = tempNode.getNodeLabel();
                                if(labelOfNode.equals(labelOfUnselectedNode)){
                                    // These entries are removed rather than set to "FALSE", and
                                    // the selected list is rebuilt once afterwards.
                                    selectedNodes.remove(item);
                                }
                            }
                        }
                    }
                    selectedList=getSelectionListEntryFresh(treeState);
                }
            }
        }

        // The tables are stored back explicitly because the tab list and selected list are new
        // buffers by now.
        treeState.setSelectedNodes(selectedNodes);
        treeState.setSelectionTabEntry(selectionTabEntry);
        treeState.setSelectionTabEntryList(selectedTabList);
        treeState.setSelectedList(selectedList);

        // Selected on-demand nodes that are not open yet get their entries selected too.

        Hashtable openNodes = treeState.getOpenNodes();


        // An on-demand node that is selected, still unfetched and not open is checked again
        // recursively. This fetches its children and selects them. The recursion stops because the
        // nested call marks the node "FALSE".
        if(onDemandNodes!=null && onDemandNodes.size()>0){

            Enumeration e = onDemandNodes.keys();

            while(e.hasMoreElements()){

                String id = (String)e.nextElement();

                if(onDemandNodes.get(id)!=null && !((String)onDemandNodes.get(id)).equals("FALSE")){

                    if(selectedNodes!=null && selectedNodes.containsKey(id) && !((String)selectedNodes.get(id)).equals("FALSE")){

                        if(!openNodes.containsKey(id)){
                            updateSelectedNodes(request,treeState,id,"");
                        }
                    }
                }
            }
        }
        // The caret-joined list of top-level selected branches is recomputed after every change.
        setSelectedTopLevelBranchesToTreeState(treeState);
    }

    /**
     * Walks upward from a changed node and recomputes each parent group. A group whose children
     * are all selected becomes selected itself. A group with some selected children is grayed
     * together with every ancestor above it, and the walk stops. A group with no selected children
     * loses its gray mark.
     */
    public static void selectAncestors(String checkNode,Hashtable selectedNodes, Hashtable selectionTabEntry, HOSTreeProperties treeState){

        Hashtable allNodes = treeState.getAllNodes();
        Hashtable disabledNodes = treeState.getDisabledNodes();
        Hashtable grayedNodes = treeState.getGrayedNodes();
        Hashtable closedImg = treeState.getCustomImgTypesWhenClosed();
        Hashtable openedImg = treeState.getCustomImgTypesWhenOpened();
        Hashtable onDemandNodes = treeState.getOnDemandNodes();

        String checkProperties = " checked=true ";

        StringBuffer selectedTabList = treeState.getSelectionTabEntryList();
        StringBuffer selectedList = treeState.getSelectedList();

        // The starting node must be in allNodes, since its parent id is read without a check.
        HOSNode parentNode = (HOSNode)allNodes.get(checkNode);
        HOSTree tree = treeState.getHOSTree();
        // For a top-level node the walk starts at the node itself, so the group examined first is
        // the node and its own children.
        String parentId = parentNode.getParentId();
        if(parentId.equals("root")){
            parentId = parentNode.getNodeId();
        }
        // The walk also stops early: at the top level, on a partial selection, or when a group is
        // not in the tree.
        while(!parentNode.getNodeId().equals("root")){

            boolean checkParent=true;
            boolean grayParent = false;
            HOSTreeGroupNode temp;


            HOSTreeGroupNode tempNode = new HOSTreeGroupNode();
            if(tree!=null){
                // tempNode is the group whose children are examined, looked up in the tree by the
                // current parent id.
                tempNode = tree.findItem(parentId);
            }

            if(tempNode!=null){

                ArrayList children = tempNode.getSiblings();
                ListIterator siblingsIterator = children.listIterator();

                // After this loop checkParent is true only if every child is selected, and
                // grayParent is true if at least one is. The loop ends as soon as both a selected
                // and an unselected child have been seen.
                while(siblingsIterator.hasNext()){

                    temp = (HOSTreeGroupNode)siblingsIterator.next();

                    if(selectedNodes.containsKey(temp.getNodeId()) && !((String)selectedNodes.get(temp.getNodeId())).equals("FALSE")){
                        grayParent = true;
                        if(checkParent){
                            continue;
                        }
                    }else{
                        checkParent=false;
                        if(grayParent){

                            break;
                        }
                        continue;
                    }
                    break;
                }

                // A group with no children is never marked selected, even though checkParent stays
                // true for it.
                if(checkParent && children.size()>0){

                    String nodeId = tempNode.getNodeId();
                    String pParentId = tempNode.getParentId();
                    String nodeLabel = tempNode.getNodeLabel();
                    String nodeType = tempNode.getNodeType();
                    String nodeIcon = tempNode.getNodeIcon();

                    // A disabled group is neither selected nor given a tab row, even when all its
                    // children are selected.
                    if(!disabledNodes.containsKey(nodeId)){
                        String imageName ="";
                        String tabValue;
                        String value = "";
                        String groupId = "";
                        if(nodeType.equals("n")){
                            if(!parentId.equals("root") && (nodeId.indexOf("/")!=-1 || nodeId.indexOf("#")!=-1)){
                                value = parentId+"|"+nodeId+"|"+nodeLabel;
                                groupId=parentId;
                            }else{
                                value = nodeId+"|"+nodeId+"|"+nodeLabel;
                                groupId=nodeId;
                            }
                            if(closedImg.containsKey(nodeIcon)){
                                imageName =(String) closedImg.get(nodeIcon);
                            }else if(openedImg.containsKey(nodeIcon)){
                                imageName =(String) openedImg.get(nodeIcon);
                            }else{
                                imageName = treeState.getLeafImage();
                            }
                            tabValue = new String();
                            if(closedImg.containsKey(nodeIcon)){
                                tabValue = tabValue.concat("<tr><td nowrap><input type=checkbox  name='").concat(nodeId).concat("' ").concat(checkProperties).concat(" onClick='TLFromTab(this,\"").
                                        concat(nodeLabel).concat("\",\"").concat(groupId).concat("\")'").
                                        concat("><img src='").concat((String)closedImg.get(nodeIcon)).concat("'><font class=\"noLinkText\"> ").concat(nodeLabel).concat("</td></tr>");
                            }else if(openedImg.containsKey(nodeIcon)){
                                tabValue = tabValue.concat("<tr><td nowrap><input type=checkbox  name='").concat(nodeId).concat("' ").concat(checkProperties).concat(" onClick='TLFromTab(this,\"").
                                        concat(nodeLabel).concat("\",\"").concat(groupId).concat("\")'").
                                        concat("><img src='").concat((String)openedImg.get(nodeIcon)).
                                        concat("'><font class=\"noLinkText\"> ").concat(nodeLabel).concat("</td></tr>");
                            }else{
                                tabValue = tabValue.concat("<tr><td nowrap><input type=checkbox  name='").concat(nodeId).concat("' ").concat(checkProperties).concat(" onClick='TLFromTab(this,\"").
                                        concat(nodeLabel).concat("\",\"").concat(groupId).concat("\")'").
                                        concat("><img src='").concat(treeState.getLeafImage()).
                                        concat("'><font class=\"noLinkText\"> ").concat(nodeLabel).concat("</td></tr>");
                            }
                            // This goes through the same tab-row and selected-list helpers as
                            // direct checks, so de-duplication and selection-mode rules still
                            // apply.
                            selectedTabList = addToSelectionTabList(selectedTabList,tabValue,treeState,nodeLabel,nodeId);
                            if(!treeState.getDeDuplicate()){
                                selectionTabEntry.put(nodeId,tabValue);
                            }else{
                                selectionTabEntry.put(nodeLabel,tabValue);
                            }
                        }else{
                            value = nodeId+"|"+null+"|"+nodeLabel;
                        }
                        // The selected list is updated before the put, for the same reason as in
                        // updateSelectedNodes.
                        selectedList = addToSelectedList(selectedList, value,treeState,nodeId);
                        selectedNodes.put(nodeId, value);
                        if((grayedNodes.containsKey(nodeId)))
                        {
                            grayedNodes.remove(nodeId);
                        }
                    }
                }else if(grayParent){
                    // A partly selected group is grayed, then parent links are followed up to a
                    // node whose parent is "root", graying each parent id on the way.
                    grayedNodes.put(tempNode.getNodeId(),"TRUE");
                    // Each step reads the next node from allNodes, so every ancestor on the chain
                    // must be in allNodes.
                    while(!parentNode.getParentId().equals("root")){
                        parentNode = (HOSNode)allNodes.get(parentId);
                        parentId = parentNode.getParentId();
                        grayedNodes.put(parentId,"TRUE");
                    }
                }

                // Once a group is partly selected its ancestors have already been grayed, so there
                // is nothing more to decide above it.
                if(!checkParent && grayParent){
                    break;
                }
                // A group that is fully selected, or has no selected child, is no longer partial,
                // so any gray mark on it is cleared.
                if((grayedNodes.containsKey(parentId)))
                {
                    grayedNodes.remove(parentId);
                }
                // Moves one level up; the walk ends when the next parent is the top of the tree.
                parentNode = (HOSNode)allNodes.get(parentId);

                parentId = parentNode.getParentId();
                if (parentId.equals("root")){
                    break;
                }
            }else{
                // parent branch not in the tree, nothing more to walk
                break;
            }


        }
        // The possibly extended buffers are stored and the top-level summary is refreshed, since
        // this method can be called on its own.
        treeState.setSelectedList(selectedList);
        treeState.setSelectionTabEntryList(selectedTabList);
        setSelectedTopLevelBranchesToTreeState(treeState);
    }

    /**
     * Single selection: the selection becomes exactly the first id in the pipe list that exists in
     * allNodes. For example, "x|y" with only "y" known selects "y". If no id is known, the
     * selection becomes empty while the highlight and selected list keep their old values.
     */
    public static void updateSingleSelectedNodes(HOSTreeProperties treeState,String checkedList){
        Hashtable allNodes;
        Hashtable selectedNodes;

        allNodes=treeState.getAllNodes();

        // A fresh table replaces the old one, so no earlier selection survives in single mode.
        selectedNodes = new Hashtable();

        StringTokenizer zer1 = new StringTokenizer(checkedList,"|");
        Hashtable closedImg = treeState.getCustomImgTypesWhenClosed();
        Hashtable openedImg = treeState.getCustomImgTypesWhenOpened();
        String checkNode;
        String nodeId;
        String parentId;
        String nodeLabel;
        String nodeType;
        String nodeIcon;
        String value;
        HOSNode node;

        while(zer1.hasMoreTokens()){

            checkNode = zer1.nextToken();
            node = (HOSNode)allNodes.get(checkNode);

            if(node == null){
                continue;
            }

            nodeId = node.getNodeId();
            parentId = node.getParentId();
            nodeLabel = node.getNodeLabel();
            nodeType = node.getNodeType();
            nodeIcon = node.getNodeIcon();
            value = "";
            // The value layout matches updateSelectedNodes, so the selected list looks the same in
            // both modes.
            if(nodeType.equals("n")){
                if(!parentId.equals("root") && (nodeId.indexOf("/")!=-1 || nodeId.indexOf("#")!=-1)){
                    value = parentId+"|"+nodeId+"|"+nodeLabel;
                }else{
                    value = nodeId+"|"+nodeId+"|"+nodeLabel;
                }
            }else{
                value = nodeId+"|"+null+"|"+nodeLabel;
            }
            selectedNodes.put(checkNode, value);
            treeState.setHighLightedNodeKey(checkNode);
            treeState.setSelectedList(new StringBuffer(value));
            // Only the first known id is used; the rest of the list is ignored.
            break;
        }
        treeState.setSelectedNodes(selectedNodes);

    }

    /**
     * Fetches the complete entry string for a full build. The generator is created and cached if
     * needed, given request attributes with the group key "/", and asked for entries. It returns
     * "" when anything fails.
     */
    public static String generateParameterEntries(HttpServletRequest request,String treeGenerator ,HOSTreeProperties treeState, String treeId){
        String entries= "";
        boolean isGroupSelector = treeState.getIsGroupSelector();
        String newlyAddedFilter = request.getParameter("uii.HOSSliding.newlyAddedFilter");
        ObjectSelectorTreeGeneratorIf objSelGenerator = null;
        // Load failures are recorded, but execution continues to the read below, whose failure is
        // then not recorded because an error is already present.
        if (treeState.getObjSelGenerator() == null){
            try{
                Class c = treeGeneratorClass(treeGenerator);
                objSelGenerator = (ObjectSelectorTreeGeneratorIf)(c.newInstance());
                treeState.setObjSelGenerator(objSelGenerator);
            }catch(Exception e){
                if(request.getAttribute(TREEGENERATOR_EXCEPTION_STRING)==null){
                    request.setAttribute(TREEGENERATOR_EXCEPTION_STRING,TREEGENERATOR_INSTANTIATION_ERROR + treeGenerator + " <br>Root Cause:" + e.toString());
                }
                System.out.println("exception in getting treeGenerator instance" + e.toString());
            }
        }else{
            objSelGenerator = treeState.getObjSelGenerator();
        }

        TreeAttributes treeRequirement = new TreeAttributes();
        treeRequirement.setRequest(request);
        treeRequirement.setGroupKey("/");
        treeRequirement.setSelectorName(treeId);
        treeRequirement.setGroupSelector(isGroupSelector);
        treeRequirement.setSlidingSelector(treeState.getIsSlidingSelector());

        // A sliding selector's newly added filter is used as the filter id unless it is absent or
        // the literal text "null"; otherwise DEFAULT_FILTER_ID is sent.
        if (newlyAddedFilter != null && !newlyAddedFilter.equals("null")) {
            treeRequirement.setCurrentFilterID(newlyAddedFilter);
        } else {
            treeRequirement.setCurrentFilterID(DEFAULT_FILTER_ID);
        }

        if(treeState!=null){
            if(treeState.getTreeProperty()!=null){
                treeRequirement.setTreeProperties(treeState.getTreeProperty());
            }
        }
        // Setting attributes and reading entries share one try, so a failure in either is reported
        // with the read-error message.
        try{
            objSelGenerator.setTreeAttribute(treeRequirement);
            entries = objSelGenerator.getTreeEntries(treeRequirement);
        }catch(Exception e){
            if(request.getAttribute(TREEGENERATOR_EXCEPTION_STRING)==null){
                request.setAttribute(TREEGENERATOR_EXCEPTION_STRING,TREEGENERATOR_READ_ERROR + treeGenerator + " <br>Exception is "+e.toString());
            }
            System.out.println("exception in generateParameterEntries()" + e.toString());
        }
        if(entries == null){
            entries = "";
        }
        return entries;
    }



    /**
     * Returns the generator's sort setting, or "n" when the generator is missing, throws or
     * returns null.
     */
    public static String getTreeSortOrder(String treeGenerator,ObjectSelectorTreeGeneratorIf objSelGenerator){
        String sort = "n";
        try{
            sort = objSelGenerator.getAppletParameterSort();
        }catch(Exception e){
            System.out.println("exception in getAppletParameterSort" + e.toString());
        }
        if(sort == null){
            sort = "n";
        }
        return sort;
    }


    /**
     * Returns the select-all-children setting, defaulting to "true". updateSelectedNodes disables
     * propagation only for the exact text "false".
     */
    public static String getSelectAllChild(String treeGenerator,ObjectSelectorTreeGeneratorIf objSelGenerator){
        String selectAllChild = "true";
        try{
            selectAllChild = objSelGenerator.getAppletParameterSelectAllChild();
        }
        catch(Exception e){
            System.out.println("exception in getAppletParameterSelectAllChild" +e.toString());
        }
        if(selectAllChild == null){
            selectAllChild = "true";
        }
        return selectAllChild;
    }



    /**
     * Returns the unselect-all-children setting, defaulting to "true". Only "false" turns off
     * unselecting descendants.
     */
    public static String getUnSelectAllChild(String treeGenerator,ObjectSelectorTreeGeneratorIf objSelGenerator){
        String UnSelectAllChild = "true";
        try{
            UnSelectAllChild = objSelGenerator.getAppletParameterUnSelectAllChild();
        }
        catch(Exception e){
            System.out.println("exception in getAppletParameterUnSelectAllChild" +e.toString());
        }
        if(UnSelectAllChild == null){
            UnSelectAllChild = "true";
        }
        return UnSelectAllChild;
    }


    /**
     * Returns the select-ancestors setting, defaulting to "true". updateSelectedNodes propagates
     * only on the exact text "true".
     */
    public static String getSelectAncestors(String treeGenerator, ObjectSelectorTreeGeneratorIf objSelGenerator){
        String selectAncestors = "true";
        try{
            selectAncestors = objSelGenerator.getAppletParameterSelectAncestors();
        }catch(Exception e){
            System.out.println("exception in getAppletParameterSelectAncestors" + e.toString());
        }
        if(selectAncestors == null){
            selectAncestors = "true";
        }
        return selectAncestors;
    }


    /**
     * Returns the unselect-ancestors setting, defaulting to "true". Ancestors are unselected only
     * on the exact text "true".
     */
    public static String getUnSelectAncestors(String treeGenerator, ObjectSelectorTreeGeneratorIf objSelGenerator){
        String UnSelectAncestors = "true";
        try{
            UnSelectAncestors = objSelGenerator.getAppletParameterUnSelectAncestors();
        }catch(Exception e){
            System.out.println("exception in getAppletParameterUnSelectAncestors" + e.toString());
        }
        if(UnSelectAncestors == null){
            UnSelectAncestors = "true";
        }
        return UnSelectAncestors;
    }


    /**
     * Returns the number of tabs as text, capped at "2". For example, "5" becomes "2", "1" stays
     * "1", and null or non-numeric text gives "2". With "1", no selection tab rows are built.
     */
    public static String getNumberOfTabs(String treeGenerator, ObjectSelectorTreeGeneratorIf objSelGenerator){
        String numberOfTabs = "2";
        try{
            numberOfTabs = objSelGenerator.getAppletParameterTabs();
        }catch(Exception e){
            System.out.println("exception in getAppletParametergetNumberOfTabs" + e.toString());
        }
        if(numberOfTabs== null){
            numberOfTabs = "2";
        }else{
            try{
                // Values of 2 or less, including zero or negatives, are returned as the generator
                // gave them.
                if(Integer.parseInt(numberOfTabs)>2){
                    numberOfTabs = "2";
                }
            }catch(NumberFormatException e){
                numberOfTabs = "2";
            }
        }
        return numberOfTabs;
    }


    /**
     * Returns the select callback template, or "" when unavailable. An empty template means
     * renderHOSTree sets no ONSELECT attribute.
     */
    public static String getOnSelectFunction(String treeGenerator, ObjectSelectorTreeGeneratorIf objSelGenerator){
        String onSelectFunction = "";
        try{
            onSelectFunction = objSelGenerator.getAppletParameterOnSelect();
        }catch(Exception e){
            System.out.println("exception in getAppletParameterOnSelect" + e.toString());
        } if(onSelectFunction== null){
            onSelectFunction = "";
        }
        return onSelectFunction;
    }


    /**
     * Returns the unselect callback template, or "" when unavailable; empty suppresses ONUNSELECT.
     */
    public static String getOnUnSelectFunction(String treeGenerator, ObjectSelectorTreeGeneratorIf objSelGenerator){
        String onUnSelectFunction = "";
        try{
            onUnSelectFunction = objSelGenerator.getAppletParameterOnUnSelect();
        }catch(Exception e){
            System.out.println("exception in getAppletParameterUnSelect" + e.toString());
        } if(onUnSelectFunction== null){
            onUnSelectFunction = "";
        }
        return onUnSelectFunction;
    }


    /**
     * Returns the caching-expand callback template, or "" when unavailable; empty suppresses
     * ONCACHINGEXPAND.
     */
    public static String getOnCachingExpandFunction(String treeGenerator, ObjectSelectorTreeGeneratorIf objSelGenerator){
        String onCachingExpandFunction = "";
        try{
            onCachingExpandFunction = objSelGenerator.getAppletParameterOnCachingExpand();
        }catch(Exception e){
            System.out.println("exception in getAppletParameterOnCachingExpand" + e.toString());
        } if(onCachingExpandFunction== null){
            onCachingExpandFunction = "";
        }
        return onCachingExpandFunction;
    }

    /**
     * Returns the highlight callback template, or "" when unavailable.
     */
    public static String getOnHighLightFunction(String treeGenerator, ObjectSelectorTreeGeneratorIf objSelGenerator){
        String onHighLightFunction = "";
        try{
            onHighLightFunction = objSelGenerator.getAppletParameterOnHighLight();
        }catch(Exception e){
            System.out.println("exception in getAppletParameterOnCachingExpand" + e.toString());
        } if(onHighLightFunction== null){
            onHighLightFunction = "";
        }
        return onHighLightFunction;
    }

    /**
     * Returns whether clicking a label checks the node, as text defaulting to "true".
     */
    public static String getOnLabelClickFunction(String treeGenerator, ObjectSelectorTreeGeneratorIf objSelGenerator){
        String labelClickFunction = "true";
        try{
            labelClickFunction = objSelGenerator.getAppletParameterCheckWhenLabelClick();
        }catch(Exception e){
            System.out.println("exception in getAppletParameterOnCachingExpand" + e.toString());
        } if(labelClickFunction== null){
            labelClickFunction = "true";
        }
        return labelClickFunction;
    }


    /**
     * Returns the generator's background colour, or white when unavailable.
     */
    public static String getBkgColor(String treeGenerator,ObjectSelectorTreeGeneratorIf objSelGenerator){
        String bkgColor = "#FFFFFF";
        try{
            bkgColor = objSelGenerator.getAppletParameterBkgColor();
        }catch(Exception e){
            System.out.println("exception in getAppletParameterBkgColor" + e.toString());
        }if(bkgColor == null){
            bkgColor = "#FFFFFF";
        }
        return bkgColor;
    }

    /**
     * Returns the background colour for selected nodes, or a light gray when unavailable.
     */
    public static String getBkgColorSelect(String treeGenerator,ObjectSelectorTreeGeneratorIf objSelGenerator){
        String bkgColor = "#CCCCCC";
        try{
            bkgColor = objSelGenerator.getAppletParameterBkgColorSelect();
        }catch(Exception e){
            System.out.println("exception in getAppletParameterBkgColor" + e.toString());
        }if(bkgColor == null){
            bkgColor = "#CCCCCC";
        }
        return bkgColor;
    }




    /**
     * Returns the font family list, with a sans-serif list as the default.
     */
    public static String getFontName(String treeGenerator,ObjectSelectorTreeGeneratorIf objSelGenerator){
        String fontName = "Geneva, Arial, Helvetica, sans-serif";
        try{
            fontName = objSelGenerator.getAppletParameterFontName();
        }catch(Exception e){
            System.out.println("exception in getAppletParameterFontName" + e.toString());
        }if(fontName == null){
            fontName = "Geneva, Arial, Helvetica, sans-serif";
        }
        return fontName;
    }


    /**
     * Returns the font size. The named class, not the cached instance, is inspected by reflection.
     * If its public no-argument getAppletParameterFontSize is declared in a class whose name
     * contains "BasicObjectSelectorTreeGenerator", "8" is used without calling it. Any failure,
     * including loading the class, also gives "8".
     */
    public static String getFontSize(String treeGenerator,ObjectSelectorTreeGeneratorIf objSelGenerator){
        String fontSize = "8";
        try{

            Method methodToCheck;
            String methodNameToCheck = "getAppletParameterFontSize";
            Class c = null;
            // A null parameter-type array asks getMethod for the no-argument overload.
            methodToCheck = treeGeneratorClass(treeGenerator).getMethod(methodNameToCheck,null);
            c = methodToCheck.getDeclaringClass();
            String className = c.getName();
            // getDeclaringClass names the class that actually holds the method, so inherited and
            // overriding implementations can be told apart.
            if(className.indexOf("BasicObjectSelectorTreeGenerator")!=-1){
                fontSize = "8";
            }else{
                fontSize = objSelGenerator.getAppletParameterFontSize();
            }
        }catch(Exception e){
            System.out.println("exception in getAppletParameterFontSize" + e.toString());
        }if(fontSize == null){
            fontSize = "8";
        }
        return fontSize;
    }

    /**
     * Only a case-insensitive "true" turns de-duplication on; null, other text or any exception
     * leaves it off.
     */
    public static boolean getDeDuplicate(String treeGenerator, ObjectSelectorTreeGeneratorIf objSelGenerator){
        boolean deDuplicate = false;
        try{
            String dupValue = objSelGenerator.getAppletParameterDeDuplicate();
            if(dupValue!=null && dupValue.equalsIgnoreCase("true")){
                deDuplicate = true;
            }
        }catch(Exception e){
            System.out.println("exception in getAppletParameterDeDuplicate" + e.toString());
        }
        return deDuplicate;
    }


    /**
     * Fetches entries under one group, the clicked node, with an explicit filter id. The state is
     * re-read from the session by tree id and must exist, because its sliding flag and generator
     * are used without checks.
     */
    public static String generateParameterEntriesAfterFiltering(HttpServletRequest request,String treeGenerator, String treeId,
                                                                String currentClickId,boolean isGroupSelector,String filterValue){
        String entries= "";

        ObjectSelectorTreeGeneratorIf objSelGenerator = null;
        TreeAttributes treeRequirement = new TreeAttributes();
        treeRequirement.setRequest(request);
        // Passing the clicked id as the group key makes the generator return that node's children
        // rather than the whole tree.
        treeRequirement.setGroupKey(currentClickId);
        treeRequirement.setSelectorName(treeId);
        treeRequirement.setGroupSelector(isGroupSelector);
        treeRequirement.setCurrentFilterID(filterValue);

        HOSTreeProperties treeState;
        HttpSession session = request.getSession();
        // The tree properties come from the state, so a filtered fetch uses the same settings as
        // the unfiltered one.
        treeState  = (HOSTreeProperties) session.getAttribute(treeId+".TREE.STATE");
        if(treeState!=null){
            if(treeState.getTreeProperty()!=null){
                treeRequirement.setTreeProperties(treeState.getTreeProperty());
            }
        }
        treeRequirement.setSlidingSelector(treeState.getIsSlidingSelector());
        try{
            if (treeState.getObjSelGenerator() == null){
                Class c = treeGeneratorClass(treeGenerator);
                objSelGenerator = (ObjectSelectorTreeGeneratorIf)(c.newInstance());
                treeState.setObjSelGenerator(objSelGenerator);
            }else{
                objSelGenerator = treeState.getObjSelGenerator();
            }
            objSelGenerator.setTreeAttribute(treeRequirement);
        }catch(Exception e){
            if(request.getAttribute(TREEGENERATOR_EXCEPTION_STRING)==null){
                request.setAttribute(TREEGENERATOR_EXCEPTION_STRING,TREEGENERATOR_INSTANTIATION_ERROR + treeGenerator + " <br>Root Cause:" + e.toString());
            }
            System.out.println("exception generateParameterEntriesAfterFiltering()" + e.toString());
        }
        try{
            entries = objSelGenerator.getTreeEntries(treeRequirement);
        }catch(Exception e){
            if(request.getAttribute(TREEGENERATOR_EXCEPTION_STRING)==null){
                request.setAttribute(TREEGENERATOR_EXCEPTION_STRING,TREEGENERATOR_READ_ERROR + treeGenerator + " <br>Exception is "+e.toString());
            }
            System.out.println("exception generateParameterEntriesAfterFiltering()" + e.toString());
        }
        if(entries == null){
            entries = "";
        }

        return entries;
    }

    /**
     * Fetches the children of a clicked on-demand node. If the node is already in the tree, its
     * existing children are removed first so a refetch does not duplicate them. The list filter
     * then decides whether a filtered or a plain fetch runs.
     */
    public static String generateOnDemandEntries(HttpServletRequest request,String treeGenerator, String treeId,String currentClickId){
        HttpSession session = request.getSession();
        HOSTreeProperties treeState  = (HOSTreeProperties) session.getAttribute(treeId+".TREE.STATE");
        Hashtable allNodes = treeState.getAllNodes();

        if(allNodes == null){
            allNodes = new Hashtable();
        }
        // The state must exist under the tree id here, since its node table is read without a
        // check.
        if(allNodes.containsKey(currentClickId)){
            //The on demand node is already added to the tree
            // If it's children r there then remove them
            boolean isRemoved = false;
            HOSTree tree = treeState.getHOSTree();
            if(tree == null){
                tree = new HOSTree();
            }
            HOSTreeGroupNode tempNode = new HOSTreeGroupNode();
            tempNode=tree.findItem(currentClickId);
            if(tempNode != null){
                // The children are copied because removeBranch and removeLeafNode change the
                // node's own child list during iteration.
                ArrayList children = new ArrayList(tempNode.getSiblings());
                ListIterator siblingsIterator = children.listIterator();
                while(siblingsIterator.hasNext()){
                    HOSTreeGroupNode temp = (HOSTreeGroupNode)siblingsIterator.next();
                    String nodeType = temp.getNodeType();
                    if(temp!=null){
                        if(nodeType.equals("c")){
                            // Branches, type "c", and leaves, type "n", are removed through
                            // different tree calls. A child of any other type leaves isRemoved as
                            // it was.
                            isRemoved = tree.removeBranch(temp.getNodeId(),treeState);
                        }
                        if(nodeType.equals("n")){
                            isRemoved = tree.removeLeafNode(temp.getNodeId(),treeState);
                        }
                    }
                    // Removal stops at the first child that could not be removed, leaving it and
                    // any later children in place.
                    if(isRemoved){
                        continue;
                    }
                    else{
                        break;
                    }
                }
            }
        }

        // Identifies a filter refresh request for a HOS.
        String filterValue = request.getParameter("quickFilterListValue");
        // The request's list filter wins; otherwise the one stored by
        // doRenderHOSTreeAfterFiltering or doRefreshTree in the session is used.
        if(filterValue==null || filterValue.equals("")){
            filterValue = (String)request.getSession().getAttribute(NODE_LIST_FILTER);
        }
        // The default filter id means no filter and is turned into "", so the plain fetch path
        // below is taken.
        if((filterValue!=null) && filterValue.equals(DEFAULT_FILTER_ID)){
            filterValue="";
        }


        // Any real filter sends the fetch through generateParameterEntriesAfterFiltering with that
        // filter.
        if(filterValue!=null && !filterValue.equals("")){
            HttpSession sessionForFilter = request.getSession();
            HOSTreeProperties treeStateForFilter  = (HOSTreeProperties) sessionForFilter.getAttribute(treeId+".TREE.STATE");
            return generateParameterEntriesAfterFiltering(request, treeGenerator, treeId,currentClickId,
                    treeStateForFilter.getIsGroupSelector(),filterValue);
        }else{
            String entries= "";

            ObjectSelectorTreeGeneratorIf objSelGenerator = null;
            TreeAttributes treeRequirement = new TreeAttributes();
            treeRequirement.setRequest(request);
            // Plain fetch: the clicked node's id is the group key, just as in the filtered fetch.
            treeRequirement.setGroupKey(currentClickId);
            treeRequirement.setSelectorName(treeId);
            if(treeState!=null){
                if(treeState.getTreeProperty()!=null){
                    treeRequirement.setTreeProperties(treeState.getTreeProperty());
                }
            }

            treeRequirement.setGroupSelector(treeState.getIsGroupSelector());
            treeRequirement.setSlidingSelector(treeState.getIsSlidingSelector());
            // A null filter, where none was ever stored, sends DEFAULT_FILTER_ID; an emptied
            // default sends "" as the filter id.
            if(filterValue==null){
                treeRequirement.setCurrentFilterID(DEFAULT_FILTER_ID);
            }
            else{
                treeRequirement.setCurrentFilterID(filterValue);
            }

            try{
                if (treeState.getObjSelGenerator() == null){
                    Class c = treeGeneratorClass(treeGenerator);
                    objSelGenerator = (ObjectSelectorTreeGeneratorIf)(c.newInstance());
                    treeState.setObjSelGenerator(objSelGenerator);
                }else{
                    objSelGenerator = treeState.getObjSelGenerator();
                }
                objSelGenerator.setTreeAttribute(treeRequirement);
            }catch(Exception e){
                if(request.getAttribute(TREEGENERATOR_EXCEPTION_STRING)==null){
                    request.setAttribute(TREEGENERATOR_EXCEPTION_STRING,TREEGENERATOR_INSTANTIATION_ERROR + treeGenerator + " <br>Root Cause:" + e.toString());
                }
                System.out.println("exception  in generateOnDemandEntries() " + e.toString());
            }
            try{
                entries = objSelGenerator.getTreeEntries(treeRequirement);
            }catch(Exception e){
                if(request.getAttribute(TREEGENERATOR_EXCEPTION_STRING)==null){
                    request.setAttribute(TREEGENERATOR_EXCEPTION_STRING,TREEGENERATOR_READ_ERROR + treeGenerator + " <br>Exception is "+e.toString());
                }
                System.out.println("exception  in generateOnDemandEntries() " + e.toString());
            }
            if(entries == null){
                entries = "";
            }
            return entries;
        }
    }

    /**
     * Recomputes the visible-node count from scratch after the tree was rebuilt around existing
     * open nodes. It starts from the top-level count and adds each open node's children, capping
     * at maxNumber.
     */
    public static void recalculateNodeCounts(HOSTreeProperties treeState){
        // The tree must already be built, since its top-level list is read directly.
        int totalCount = treeState.getHOSTree().getSiblings().size();
        Hashtable opened = treeState.getOpenNodes();
        // recalculate the counts
        HOSTree tree = treeState.getHOSTree();
        int toBeAddedCount;
        int maxNodeCount = treeState.getMaxNumber();
        String itemId ="";
        HOSTreeGroupNode addedNode = null;
        boolean inside = false;
        treeState.setNodeIdForHidingChildren("");
        treeState.setNodeDifference(-1);
        java.util.Enumeration e = opened.keys();
        // Hashtable enumeration order is unspecified, so which open node ends up truncated depends
        // on it.
        while (e.hasMoreElements()){
            itemId = (String)e.nextElement();
            addedNode = tree.findItem(itemId);
            if(addedNode!=null){
                toBeAddedCount = addedNode.getSiblings().size();
                // For example, with a limit of 100, 40 top-level nodes, open "A" with 50 children
                // gives 90. Open "B" with 30 then exceeds the limit, so B gets a difference of 30
                // - 20 = 10, becomes the hiding node, and the total stops at 100. A later overflow
                // replaces B as the hiding node.
                if((totalCount+toBeAddedCount)>maxNodeCount){
                    treeState.setNodeDifference(toBeAddedCount-(totalCount+toBeAddedCount-maxNodeCount));
                    treeState.setNodeIdForHidingChildren(itemId);
                    treeState.setNodeDifference(toBeAddedCount-(totalCount+toBeAddedCount-maxNodeCount));
                    totalCount = totalCount+toBeAddedCount-(totalCount+toBeAddedCount-maxNodeCount);
                }else{
                    totalCount = totalCount+toBeAddedCount;
                }
            }
        }

        // Open ids that are not in the tree are skipped and add nothing to the count.
        treeState.setCurrentNodeCount(totalCount);
    }

    /**
     * Parses generator entries into the tree. Records are separated by "^" and fields by "|": id,
     * label, parent, type (optionally with "!icon"), state, more, enable, then an optional icon
     * and tooltip. For example, "A/b|Beta|A|n|c|0|1|default" adds an enabled, closed,
     * non-on-demand leaf under "A".
     */
    public static void constructTreeFromEntries(HttpServletRequest request,HOSTreeProperties treeState,String entries){
        HttpSession session = request.getSession();

        Hashtable orphan = new Hashtable();

        if(treeState == null){
            treeState = new HOSTreeProperties();
        }

        Hashtable allNodes = treeState.getAllNodes();
        HOSTreeGroupNode tempNode = new HOSTreeGroupNode();
        HOSTree tree = treeState.getHOSTree();
        if(tree==null){
            tree = new HOSTree();
        }
        Hashtable openNodes = treeState.getOpenNodes();
        if(openNodes==null){
            openNodes = new Hashtable();
        }
        Hashtable onDemandNodes = treeState.getOnDemandNodes();
        if(onDemandNodes==null){
            onDemandNodes = new Hashtable();
        }
        Hashtable disableNodes = treeState.getDisabledNodes();
        if(disableNodes==null){
            disableNodes = new Hashtable();
        }
        Hashtable closedCustomImage = treeState.getCustomImgTypesWhenClosed();
        if(closedCustomImage==null){
            closedCustomImage = new Hashtable();
        }
        Hashtable openedCustomImage = treeState.getCustomImgTypesWhenOpened();
        if(openedCustomImage==null){
            openedCustomImage = new Hashtable();
        }
        Hashtable tooltipInfo = treeState.getTooltipInfo();
        if(tooltipInfo==null){
            tooltipInfo = new Hashtable();
        }

        // StringTokenizer skips empty fields, so every field must be non-empty or the later fields
        // shift into the wrong positions.
        StringTokenizer zer1 = new StringTokenizer(entries,"^");
        while(zer1.hasMoreTokens()){
            String sp = zer1.nextToken();
            StringTokenizer zer2 = new StringTokenizer(sp,"|");
            while(zer2.hasMoreTokens()){

                // A record with fewer than seven fields makes nextToken throw, so the generator
                // must always supply the first seven.
                String nodeId =  zer2.nextToken();
                String nodeLabel = zer2.nextToken();
                String parentId = zer2.nextToken();
                String nodeType = zer2.nextToken();
                String nodeIcon = "default";
                // A type such as "n!srv" splits into type "n" and icon "srv". It also sets the
                // custom flag that makes constructHOSTree read the icon and tooltip files.
                int idx = nodeType.indexOf("!");
                if( idx!=-1){
                    nodeIcon = nodeType.substring(idx+1,nodeType.length());
                    nodeType = nodeType.substring(0,idx);
                    treeState.setCustomFlag(true);
                }
                String nodeState = zer2.nextToken();
                // State "o", in any case, marks the node open; any other value leaves the open
                // table unchanged.
                if(nodeState.equalsIgnoreCase("o")){
                    openNodes.put(nodeId,"TRUE");
                }
                String more=zer2.nextToken();
                // "1" in the more field arms the node for on-demand fetching of its children.
                if (more.equalsIgnoreCase("1")){
                    onDemandNodes.put(nodeId,"TRUE");
                }
                String disable = zer2.nextToken();
                // "0" disables the node. Any other value re-enables it, clearing a disabled mark
                // left by an earlier fetch.
                if(disable.equalsIgnoreCase("0")){
                    disableNodes.put(nodeId,"TRUE");
                }else{
                    if(disableNodes.containsKey(nodeId)){
                        disableNodes.remove(nodeId);
                    }
                }

                HOSTreeGroupNode item;

                // A non-default eighth field is an image for this node alone. It is stored in both
                // image tables under the node id, and the node's icon key becomes its id so the
                // lookups in updateSelectedNodes find the image.
                if (zer2.hasMoreTokens()){
                    nodeIcon = zer2.nextToken();
                    if(!nodeIcon.equalsIgnoreCase("default")){
                        closedCustomImage.put(nodeId,nodeIcon);
                        openedCustomImage.put(nodeId,nodeIcon);
                        nodeIcon = nodeId;
                    }
                }
                // The optional ninth field is a tooltip, stored by node id.
                if (zer2.hasMoreTokens()){
                    String toolTip = zer2.nextToken();
                    tooltipInfo.put(nodeId,toolTip);
                }
                item = new HOSTreeGroupNode(nodeId,parentId,nodeLabel,nodeType,nodeIcon);

                // A record whose parent is neither "root" nor already a key of allNodes is held
                // back and retried after all records, so children listed before their parent are
                // still placed.
                if(!parentId.equals("root") && !allNodes.containsKey(parentId)){
                    orphan.put(nodeId,item);
                    continue;
                }else if(parentId.equalsIgnoreCase("root")){
                    tree.addItem(item,parentId,treeState);
                }else{
                    // tempNode remembers the last parent looked up, so consecutive children of the
                    // same parent skip the tree search.
                    if((tempNode!=null) && (tempNode.getNodeId()!=null) && tempNode.getNodeId().equals(parentId)){
                        tempNode.addItem(item,parentId,treeState);
                    }else{
                        tempNode = tree.findItem(parentId);
                        if(tempNode!=null){
                            tempNode.addItem(item,parentId,treeState);
                        }else{
                            // A parent known in allNodes but not found by the tree search is
                            // passed to the tree, which is handed the parent id to place the item.
                            tree.addItem(item,parentId,treeState);
                        }
                    }
                }
            }
        }

        // The retry pass visits each held-back node once and removes it whether or not it was
        // placed. The loop therefore ends after one pass, and nodes whose parent is still unknown
        // are dropped with a warning.
        while(orphan!=null && orphan.size()>0){
            Enumeration e = orphan.elements();

            while(e.hasMoreElements()){
                HOSTreeGroupNode temp=(HOSTreeGroupNode)e.nextElement();
                String parentId= temp.getParentId();
                if(allNodes.containsKey(parentId)){
                    if(parentId.equalsIgnoreCase("root")){
                        tree.addItem(temp,parentId,treeState);
                    }else if((tempNode!=null) && (tempNode.getNodeId()!=null) && tempNode.getNodeId().equals(parentId)){
                        tempNode.addItem(temp,parentId,treeState);
                    }else{
                        tempNode = tree.findItem(parentId);
                        if(tempNode!=null){
                            tempNode.addItem(temp,parentId,treeState);
                        }else{
                            tree.addItem(temp,parentId,treeState);
                        }
                    }
                }else{
                    System.out.println("UII:HOS  Warning : No parent for "+  temp.getNodeId());
                }
                // Removing during the elements() walk is allowed because Hashtable enumerations do
                // not fail on changes.
                orphan.remove(temp.getNodeId());
            }
        }

        // Tables created locally above because the state lacked them are stored here, so later
        // code can rely on their presence.
        treeState.setOpenNodes(openNodes);
        treeState.setOnDemandNodes(onDemandNodes);
        treeState.setDisabledNodes(disableNodes);
        treeState.setCustomImgTypesWhenClosed(closedCustomImage);
        treeState.setCustomImgTypesWhenOpened(openedCustomImage);
        treeState.setTooltipInfo(tooltipInfo);
        treeState.setAllNodes(allNodes);
        treeState.setHOSTree(tree);
    }

    /**
     * A node is armed when it has an on-demand entry whose value is anything but "FALSE"; ids
     * without an entry are not on-demand. The on-demand table must exist.
     */
    public static boolean isOnDemandEnabled(HOSTreeProperties treeState, String currentClikId){
        Hashtable onDemondNodes = treeState.getOnDemandNodes();
        if(onDemondNodes.containsKey(currentClikId)){
            String hash = (String)onDemondNodes.get(currentClikId);
            if(!hash.equals("FALSE")){
                return true;
            }
        }
        return false;
    }

    /**
     * Marks an armed node as fetched by setting it to "FALSE"; unknown ids and already-fetched
     * nodes are left alone.
     */
    public static Hashtable updateOnDemandNodes(Hashtable onDemandNodes, String currentClickId){
        if(onDemandNodes.containsKey(currentClickId)){
            if(!((String)onDemandNodes.get(currentClickId)).equals("FALSE")){
                onDemandNodes.remove(currentClickId);
                onDemandNodes.put(currentClickId,"FALSE");
            }
        }
        return onDemandNodes;
    }


    /**
     * Returns the generator's tooltip file name. A null name gives "", while an exception leaves
     * the single-space starting value.
     */
    public static String generateParameterTooltipFile(String treeGenerator,String treeId, ObjectSelectorTreeGeneratorIf objSelGenerator){
        String tooltipFileName = " ";
        try{
            tooltipFileName = objSelGenerator.getAppletParameterToolTipFile();
        }
        catch(Exception e){
            System.out.println("exception in generateParameterTooltipFile()" +e.toString());
        }
        if(tooltipFileName == null){
            tooltipFileName = "";
        }
        return tooltipFileName;
    }


    /**
     * Returns the generator's icon file name, with the same fallbacks as the tooltip file.
     */
    public static String generateParameterImageFile(String treeGenerator, String treeId, ObjectSelectorTreeGeneratorIf objSelGenerator){

        String imageFileName = " ";
        try{
            imageFileName = objSelGenerator.getAppletParameterImageFile();
        }
        catch(Exception e){
            System.out.println("exception in generateParameterImageFile()" + e.toString());
        }
        if(imageFileName == null){
            imageFileName = "";
        }
        return imageFileName;
    }

    /**
     * Downloads an icon description file and fills the state's base images and custom image
     * tables. Each line holds a node type, an icon file and an optional state, separated by '|' or
     * ','. Any failure, including an unreachable URL, is logged and leaves the state as far as it
     * was filled.
     */
    public static void readIconFile(HttpServletRequest request, HOSTreeProperties treeState,String uri){

        String const_http = "http:";
        String const_doubleslash = "//";
        String ConfigPath ="objectselector/config/";
        String const_vertbarcomma = "|,";
        String const_closed = "closed";
        String const_opened = "opened";
        String const_closeddocument = "closeddocument";
        String const_closedfolder = "closedfolder";
        String const_openedfolder = "openedfolder";
        String const_contractedexpander = "contractedexpander";
        String const_expandedexpander = "expandedexpander";
        try{
            URL url;
            URL currentUrl;
            // The base URL rebuilds the current request from its server name, port and URI, using
            // https when the protocol string starts with "HTTPS".
            if (request.getProtocol().startsWith("HTTPS")) {
                currentUrl = new URL("https://"+request.getServerName()+":"+
                        request.getServerPort()+request.getRequestURI());
            } else {
                currentUrl = new URL("http://"+request.getServerName()+":"+
                        request.getServerPort()+request.getRequestURI());
            }

            // A relative name is resolved against "objectselector/config/" beside the current
            // request path. For example, URI "/app/hos/tree.do" and "icons.txt" give
            // ".../app/hos/objectselector/config/icons.txt".
            if((!uri.startsWith(const_http)) && (!uri.startsWith(const_doubleslash)))
            {     /* Relative path */
                url = new URL(currentUrl,ConfigPath+uri);
            }else{  /*Fully qualified URL */
                url = new URL(uri);
            }

            String csvData = null;

            InputStream ins = url.openStream();
            if(ins==null){
                return;
            }

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(ins));
            if(reader==null){
                ins.close(); 
                return;
            }
            csvData = reader.readLine();
            while (csvData != null)
            {
                // Lines starting with "//" are comments and are skipped.
                if (csvData.startsWith(const_doubleslash))
                {
                    csvData = reader.readLine();
                    continue;
                }
                // The delimiter string holds two separators, '|' and ',', and lines with fewer
                // than two tokens are skipped.
                StringTokenizer tok = new StringTokenizer(csvData, const_vertbarcomma);
                if (tok.countTokens() < 2)
                {
                    csvData = reader.readLine();
                    continue;
                }
                boolean hasState = false;
                String state = const_closed;
                // Without a third token the entry counts as a closed-state image.
                if (tok.countTokens() > 2)
                     hasState = true;

                String nodeType = tok.nextToken();
                String iconFile = tok.nextToken();
                if(hasState)
                     state = tok.nextToken();

                // Five fixed type names set the leaf, branch and expander images, and for them the
                // state token is ignored.
                if (nodeType.equals(const_closeddocument)) {
                    treeState.setLeafImage(iconFile);

                } else if (nodeType.equals(const_closedfolder)) {
                    treeState.setClosedBranchImage(iconFile);

                } else if (nodeType.equals(const_openedfolder) ) {
                    treeState.setOpenedBranchImage(iconFile);

                } else if (nodeType.equals(const_contractedexpander)) {
                    treeState.setClosedHandleImage(iconFile);

                } else if (nodeType.equals(const_expandedexpander) ) {
                    treeState.setOpenedHandleImage(iconFile);

                } else  if (state.equals(const_closed)) {
                    Hashtable temp = treeState.getCustomImgTypesWhenClosed();
                    temp.put(nodeType,iconFile);
                    treeState.setCustomImgTypesWhenClosed( temp);

                } else if (state.equals(const_opened)) {
                    Hashtable temp = treeState.getCustomImgTypesWhenOpened();
                    temp.put(nodeType,iconFile);
                    treeState.setCustomImgTypesWhenOpened( temp);

                } else {
                    // An unknown state word is logged and its line skipped.
                    System.out.println(" readIconFile() invalid 3rd parameter "+state );
                    csvData = reader.readLine();
                    continue;
                }
                csvData = reader.readLine();
            }
            ins.close();

        }catch(Exception e){
            System.out.println("Could not read IconFile " + uri + " " +e.toString());
        }

    }

    /**
     * Downloads a tooltip file of "name,text" lines into the state's tooltip table. A "key:"
     * prefix addresses one node id; other names address a node type. Only the text up to the next
     * '|' or ',' is kept, and failures are logged.
     */
    public static void readTooltipFile(HttpServletRequest request, HOSTreeProperties treeState,String uri){
        String const_http = "http:";
        String const_doubleslash = "//";
        String ConfigPath ="objectselector/config/";
        String const_vertbarcomma = "|,";
        Hashtable tooltipTypeTable = null;
        Hashtable tooltipKeyTable = null;

        try{
            URL url;
            URL currentUrl;
            if (request.getProtocol().startsWith("HTTPS")) {
                currentUrl = new URL("https://"+request.getServerName()+":"+
                        request.getServerPort()+request.getRequestURI());
            } else {
                currentUrl = new URL("http://"+request.getServerName()+":"+
                        request.getServerPort()+request.getRequestURI());
            }

            // URL resolution matches readIconFile: "http:" or "//" is taken as it is, and anything
            // else is resolved under objectselector/config/ beside the request.
            if((uri.startsWith(const_http)) || (uri.startsWith(const_doubleslash))){

                url = new URL(uri);
            }else{
                url = new URL(currentUrl,ConfigPath+uri);
            }

            String csvData = null;

            InputStream ins = url.openStream();
            if(ins==null){
                return ;
            }

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(ins));
            if(reader==null){
                System.out.println("ObjectSelector readTooltipFile() can't read "+uri);
                ins.close(); 
                return ;
            }
            tooltipTypeTable = new Hashtable();
            tooltipKeyTable = new Hashtable();
            csvData = reader.readLine();
            while(csvData!=null)
            {
                // Unlike the icon file, lines are not checked for "//" comments; any line with two
                // tokens is used.
                StringTokenizer tok = new StringTokenizer(csvData, const_vertbarcomma);
                if(tok.countTokens() < 2)
                {
                    csvData=reader.readLine();
                    continue;
                }
                String nodeData = tok.nextToken();
                String toolTip = tok.nextToken();

                if(toolTip == null){
                    if(tooltipKeyTable.containsKey(nodeData)){
                        tooltipKeyTable.remove(nodeData);
                    }
                    if(tooltipTypeTable.containsKey(nodeData)){
                        tooltipTypeTable.remove(nodeData);
                    }    
                }
                final String const_keyprefix = "key:";
                // For example, "key:A/b,Disk" stores "Disk" under the id "A/b", after the
                // four-character prefix is dropped.
                if(nodeData.startsWith(const_keyprefix)){
                    tooltipKeyTable = treeState.getTooltipInfo();
                    if(tooltipTypeTable==null){
                        tooltipTypeTable = new Hashtable();
                    }
                    tooltipKeyTable.put(nodeData.substring(4),toolTip);
                    treeState.setTooltipInfo(tooltipKeyTable);
                }else{
                    // Type-addressed tooltips go into the same state table as key-addressed ones,
                    // so a type name equal to a node id would share an entry.
                    tooltipTypeTable = treeState.getTooltipInfo();
                    if(tooltipTypeTable==null){
                        tooltipTypeTable = new Hashtable();
                    }
                    tooltipTypeTable.put(nodeData,toolTip);
                    treeState.setTooltipInfo(tooltipTypeTable);
                }
                csvData=reader.readLine();
            }
            ins.close();
        }catch(Exception e){
            System.out.println("Could not read Tooltip file " + uri + " " +e.toString());
        }
    }

    /**
     * Enabling the single-selection trigger also flags FromEnableTrigger for the page before
     * re-rendering.
     */
    public static ActionForward enableSingleSelectionTrigger(HttpServletRequest request, ActionMapping mapping){
        String treeId = request.getParameter("uii.HOS.Id");
        HOSAdapter osAdapter = new HOSAdapter(request,treeId);
        osAdapter.enableSingleSelectionTrigger();
        request.setAttribute("FromEnableTrigger", "true");
        return renderHOSTree(request,mapping);
    }

    /**
     * The three trigger toggles below change the adapter-held setting and then re-render so the
     * page picks it up.
     */
    public static ActionForward disableSingleSelectionTrigger(HttpServletRequest request, ActionMapping mapping){
        String treeId = request.getParameter("uii.HOS.Id");
        HOSAdapter osAdapter = new HOSAdapter(request,treeId);
        osAdapter.disableSingleSelectionTrigger();
        return renderHOSTree(request,mapping);
    }

    public static ActionForward enableMultipleSelectionTrigger(HttpServletRequest request, ActionMapping mapping){
        String treeId = request.getParameter("uii.HOS.Id");
        HOSAdapter osAdapter = new HOSAdapter(request,treeId);
        osAdapter.enableMultipleSelectionTrigger();
        return renderHOSTree(request,mapping);
    }

    public static ActionForward disableMultipleSelectionTrigger(HttpServletRequest request, ActionMapping mapping){
        String treeId = request.getParameter("uii.HOS.Id");
        HOSAdapter osAdapter = new HOSAdapter(request,treeId);
        osAdapter.disableMultipleSelectionTrigger();
        return renderHOSTree(request,mapping);
    }

    /**
     * Adds a branch through the adapter and reports the outcome to the page. If addNodeFunction is
     * non-empty, it becomes a callback such as "done(true)" in CALLBACKFUNCTION. The parameter
     * must be present, even if empty.
     */
    public static ActionForward addNodeInHOSTree(HttpServletRequest request, ActionMapping mapping)
    {
        String treeId, containerKey, branchKey, branchLabel;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();

        treeId = request.getParameter("uii.HOS.Id");
        osAdapter = new HOSAdapter(request,treeId);
        containerKey = request.getParameter("containerKey");
        branchKey = request.getParameter("branchKey");
        branchLabel = request.getParameter("branchLabel");
        
        String addNodeFunction = request.getParameter("addNodeFunction");

        boolean flag = osAdapter.addBranch(containerKey, branchKey, branchLabel);

        if(!addNodeFunction.equals(""))
        {
          addNodeFunction = addNodeFunction + "(" + flag + ")";
          
          request.setAttribute("CALLBACKFUNCTION",addNodeFunction);
        }

        // Checkbox changes sent along with the request are applied after the add, so they can
        // address the new branch.
        updateSelectionsWithoutRoundTrip(request);
        return mapping.findForward("hostree");
    }


    /**
     * The leaf counterpart of addNodeInHOSTree, using addLeafFunction for the callback.
     */
    public static ActionForward addLeafInHOSTree(HttpServletRequest request, ActionMapping mapping){
        String treeId, nodeKey, nodeLabel, containerKey;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();

        treeId = request.getParameter("uii.HOS.Id");
        osAdapter = new HOSAdapter(request,treeId);
        containerKey = request.getParameter("containerKey");
        nodeKey = request.getParameter("nodeKey");
        nodeLabel = request.getParameter("nodeLabel");
        
        String addLeafFunction = request.getParameter("addLeafFunction");
        boolean flag = osAdapter.addLeafNode(containerKey, nodeKey, nodeLabel);

        if(!addLeafFunction.equals(""))
        {
          addLeafFunction = addLeafFunction + "(" + flag + ")";
          
          request.setAttribute("CALLBACKFUNCTION",addLeafFunction);
        }
       
        updateSelectionsWithoutRoundTrip(request);
        return mapping.findForward("hostree");
    }

    /**
     * Adds many nodes from addNodes. Rows are separated by "&" and fields by "%" as
     * group%key%label%type, for example "root%A%Alpha%c&A%A/x%X%n".
     */
    public static ActionForward addNodesInHOSTree(HttpServletRequest request, ActionMapping mapping){
        String treeId;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();
        HOSTreeProperties treeState;

        treeId = request.getParameter("uii.HOS.Id");
        osAdapter = new HOSAdapter(request, treeId);
        treeState = (HOSTreeProperties) session.getAttribute(treeId+".TREE.STATE");

        String nodes = request.getParameter("addNodes");

        StringTokenizer rows = new StringTokenizer(nodes,"&");
        while(rows.hasMoreTokens()){
            String currentRow= rows.nextToken();
            StringTokenizer fields = new StringTokenizer(currentRow,"%");
            int tokenCounts = fields.countTokens();
            String groupKey = "";
            String nodeKey1 = "";
            String nodeLabel1 = "";
            String nodeType1 = "";
            // Rows without exactly four fields, or with a type other than "c" or "n", are skipped
            // without notice.
            if(tokenCounts==4){
                groupKey = fields.nextToken();
                nodeKey1 = fields.nextToken();
                nodeLabel1 = fields.nextToken();
                nodeType1 = fields.nextToken();

                if(nodeType1.equals("c")){
                    osAdapter.addBranch(groupKey,nodeKey1,nodeLabel1);
                }else if(nodeType1.equals("n")){
                    osAdapter.addLeafNode(groupKey,nodeKey1,nodeLabel1);
                }
            }
        }

        updateSelectionsWithoutRoundTrip(request);
        return mapping.findForward("hostree");

    }

    /**
     * Removes many nodes from removeNodes, given as "key%type" rows joined by "&". Rows of any
     * other shape are skipped.
     */
    public static ActionForward removeNodesInHOSTree(HttpServletRequest request, ActionMapping mapping){
        String treeId;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();

        treeId = request.getParameter("uii.HOS.Id");
        osAdapter = new HOSAdapter(request, treeId);

        String nodes = request.getParameter("removeNodes");

        StringTokenizer rows = new StringTokenizer(nodes,"&");

        while(rows.hasMoreTokens()){
            String currentRow= rows.nextToken();
            StringTokenizer fields = new StringTokenizer(currentRow,"%");
            int tokenCounts = fields.countTokens();
            String nodeKey1 = "";
            String nodeType1 = "";

            if(tokenCounts==2){

                nodeKey1 = fields.nextToken();
                nodeType1 = fields.nextToken();
                if(nodeType1.equals("c")){
                    osAdapter.removeBranch(nodeKey1);
                }else if(nodeType1.equals("n")){
                    osAdapter.removeLeafNode(nodeKey1);
                }
            }
        }

        updateSelectionsWithoutRoundTrip(request);
        return mapping.findForward("hostree");
    }

    /**
     * Runs the adapter's key lookup for the key parameter, then applies any piggybacked selection
     * changes.
     */
    public static ActionForward containsKeyInHOSTree(HttpServletRequest request, ActionMapping mapping){
        String treeId;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();

        treeId = request.getParameter("uii.HOS.Id");
        osAdapter = new HOSAdapter(request,treeId);
        String Key = request.getParameter("key");
        osAdapter.containsKey(Key);
        
        updateSelectionsWithoutRoundTrip(request);
        return mapping.findForward("hostree");
    }


    /**
     * Deletes every node through the adapter and clears the single-selection marker the page would
     * otherwise redraw.
     */
    public static ActionForward deleteAllInHOSTree(HttpServletRequest request, ActionMapping mapping){
        String treeId;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();

        treeId = request.getParameter("uii.HOS.Id");
        osAdapter = new HOSAdapter(request,treeId);
        osAdapter.deleteAll();
        // An empty selectionIdForSingle overrides any stale value, unless singleSelectedId is
        // sent, in which case updateSelectionsWithoutRoundTrip sets it again.
        request.setAttribute("selectionIdForSingle", "");
        
        updateSelectionsWithoutRoundTrip(request);
        return mapping.findForward("hostree");

    }


    /**
     * Clears through the adapter and resets the single-selection marker in the same way as
     * deleteAll.
     */
    public static ActionForward clearAllInHOSTree(HttpServletRequest request, ActionMapping mapping){
        String treeId;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();

        treeId = request.getParameter("uii.HOS.Id");
        osAdapter = new HOSAdapter(request,treeId);
        osAdapter.clearAll();
        request.setAttribute("selectionIdForSingle", "");
        updateSelectionsWithoutRoundTrip(request);
        return mapping.findForward("hostree");
    }


    /**
     * Runs the adapter's label lookup for the key parameter.
     */
    public static ActionForward getLabelInHOSTree(HttpServletRequest request, ActionMapping mapping){
        String treeId;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();

        treeId = request.getParameter("uii.HOS.Id");
        osAdapter = new HOSAdapter(request,treeId);
        String Key = request.getParameter("key");
        osAdapter.getLabel(Key);
        updateSelectionsWithoutRoundTrip(request);
        return mapping.findForward("hostree");
    }


    /**
     * Runs the adapter's reverse lookup from the label parameter.
     */
    public static ActionForward getKeyFromLabelInHOSTree(HttpServletRequest request, ActionMapping mapping){
        String treeId;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();

        treeId = request.getParameter("uii.HOS.Id");
        osAdapter = new HOSAdapter(request,treeId);
        String Label = request.getParameter("label");
        osAdapter.getKeyFromLabel(Label);

        updateSelectionsWithoutRoundTrip(request);
        return mapping.findForward("hostree");
    }


    /**
     * Runs the adapter's lookup of all selected keys, joined by the given separator.
     */
    public static ActionForward lookupSelectedKeyInHOSTree(HttpServletRequest request, ActionMapping mapping){
        String treeId;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();

        treeId = request.getParameter("uii.HOS.Id");
        osAdapter = new HOSAdapter(request,treeId);
        String Separator = request.getParameter("separator");
        osAdapter.lookupAllSelectedKey(Separator);

        updateSelectionsWithoutRoundTrip(request);
        return mapping.findForward("hostree");
    }

    /**
     * Removes a branch and reports the outcome through removeNodeFunction. Like the add callbacks,
     * the parameter must be present.
     */
    public static ActionForward removeBranchInHOSTree(HttpServletRequest request, ActionMapping mapping){
        String treeId;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();

        treeId = request.getParameter("uii.HOS.Id");
        osAdapter = new HOSAdapter(request,treeId);
        String Key = request.getParameter("key");

        String removeNodeFunction = request.getParameter("removeNodeFunction");
        boolean isRemoved = osAdapter.removeBranch(Key);

        if(!removeNodeFunction.equals(""))
        {
          removeNodeFunction = removeNodeFunction + "(" + isRemoved + ")";
          
          request.setAttribute("CALLBACKFUNCTION",removeNodeFunction);
        }
        
        updateSelectionsWithoutRoundTrip(request);
        return mapping.findForward("hostree");
    }

    /**
     * Removes a leaf and reports the outcome through removeLeafFunction.
     */
    public static ActionForward removeLeafInHOSTree(HttpServletRequest request, ActionMapping mapping){
        String treeId;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();

        treeId = request.getParameter("uii.HOS.Id");
        osAdapter = new HOSAdapter(request,treeId);
        String Key = request.getParameter("key");
        
        String removeLeafFunction = request.getParameter("removeLeafFunction");
        boolean isRemoved = osAdapter.removeLeafNode(Key);

        if(!removeLeafFunction.equals(""))
        {
          removeLeafFunction = removeLeafFunction + "(" + isRemoved + ")";
          
          request.setAttribute("CALLBACKFUNCTION",removeLeafFunction);
        }
        
        updateSelectionsWithoutRoundTrip(request);
        return mapping.findForward("hostree");
    }

    /**
     * Here the page's selection changes are applied before the adapter call, so enabling or
     * disabling sees the updated selection.
     */
    public static ActionForward enableNodeInHOSTree(HttpServletRequest request, ActionMapping mapping){

        String treeId;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();

        treeId = request.getParameter("uii.HOS.Id");
        updateSelectionsWithoutRoundTrip(request);
        osAdapter = new HOSAdapter(request,treeId);
        String Key = request.getParameter("key");
        // status must be an integer string, since parseInt throws on missing or non-numeric input.
        int Status = Integer.parseInt(request.getParameter("status"));
        osAdapter.setNodeEnable(Key,Status);
        
        return mapping.findForward("hostree");
    }


    /**
     * Re-arms or disarms on-demand fetching for one node after applying the page's selection
     * changes.
     */
    public static ActionForward toggleGetEntriesInHOSTree(HttpServletRequest request, ActionMapping mapping){
        updateSelectionsWithoutRoundTrip(request);

        String treeId;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();

        treeId = request.getParameter("uii.HOS.Id");
        osAdapter = new HOSAdapter(request,treeId);
        String nodeKey = request.getParameter("key");
        // Boolean.valueOf gives true only for a case-insensitive "true"; a missing flag gives
        // false.
        boolean nodeFlag = Boolean.valueOf(request.getParameter("flag")).booleanValue();
        osAdapter.toggleGetentries(nodeKey,nodeFlag);
        
        return mapping.findForward("hostree");
    }

    /**
     * Applies the page's changes and then unchecks the nodes in keyList through the adapter.
     */
    public static ActionForward uncheckNodesInHOSTree(HttpServletRequest request, ActionMapping mapping){
        String treeId;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();

        treeId = request.getParameter("uii.HOS.Id");
        updateSelectionsWithoutRoundTrip(request);

        osAdapter = new HOSAdapter(request,treeId);
        String keylist = request.getParameter("keyList");
        osAdapter.uncheckNodes(keylist);

        return mapping.findForward("hostree");
    }

    /**
     * Sets a tooltip for one node key through the adapter.
     */
    public static ActionForward setToolTip(HttpServletRequest request, ActionMapping mapping){
        String treeId;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();

        treeId = request.getParameter("uii.HOS.Id");
        osAdapter = new HOSAdapter(request,treeId);

        String key = request.getParameter("key");
        String toolTip = request.getParameter("tooltip");

        osAdapter.setToolTip(key,toolTip);

        updateSelectionsWithoutRoundTrip(request);

        return mapping.findForward("hostree");
    }

    /**
     * Sets a tooltip for every node of a type through the adapter.
     */
    public static ActionForward setToolTipForNodeType(HttpServletRequest request, ActionMapping mapping){
        String treeId;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();

        treeId = request.getParameter("uii.HOS.Id");
        osAdapter = new HOSAdapter(request,treeId);

        String key = request.getParameter("key");
        String toolTip = request.getParameter("tooltip");

        // A tooltip containing '<', '>', '#' or '!' is ignored, but the page's selection changes
        // are still applied.
        if(toolTip.indexOf('<')==-1 && toolTip.indexOf('>')==-1 && toolTip.indexOf('#')==-1 && toolTip.indexOf('!')==-1){
            osAdapter.setToolTipForNodeType(key,toolTip);
        }

        updateSelectionsWithoutRoundTrip(request);

        return mapping.findForward("hostree");
    }

    /**
     * Hands the separator parameter to the adapter's split operation.
     */
    public static ActionForward split(HttpServletRequest request, ActionMapping mapping){
        String treeId;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();

        treeId = request.getParameter("uii.HOS.Id");
        osAdapter = new HOSAdapter(request,treeId);

        String separator = request.getParameter("separator");


        osAdapter.split(separator);

        updateSelectionsWithoutRoundTrip(request);
        return mapping.findForward("hostree");
    }

    /**
     * Replaces the selection from setselection: rows joined by "&", each "group%node" or a single
     * "node" that serves as both. After the adapter call, the selected entries are reapplied as
     * constructHOSTree does, rebuilding values, lists and tab rows. For example, "root%A&A%A/x"
     * becomes "root%A%Alpha&A%A/x%X&".
     */
    public static ActionForward setSelection(HttpServletRequest request, ActionMapping mapping){
        String treeId;
        HOSAdapter osAdapter;
        HttpSession session = request.getSession();

        treeId = request.getParameter("uii.HOS.Id");
        osAdapter = new HOSAdapter(request,treeId);
        HOSTreeProperties treeState  = (HOSTreeProperties) session.getAttribute(treeId+".TREE.STATE");

        String selection = request.getParameter("setselection");

        String groupKey="";
        String nodeKey="";

        if(treeState== null){
            treeState = new HOSTreeProperties();
        }

        Hashtable allNodes = treeState.getAllNodes();

        // The incoming text is re-encoded as group%node%label rows, with labels taken from
        // allNodes.
        StringTokenizer rows = new StringTokenizer(selection,"&");

        selection = "";
        HOSNode node =null;
        String label ="";
        while(rows.hasMoreTokens()){
            String currentRow = rows.nextToken();

            StringTokenizer fields = new StringTokenizer(currentRow,"%");
            int tokenCounts = fields.countTokens();

            // A row with any other field count uses its first field as both group and node.
            if(tokenCounts==2){
                groupKey = fields.nextToken();
                nodeKey = fields.nextToken();
            }else{
                groupKey = fields.nextToken();
                nodeKey= groupKey;
            }
            HOSTree  tree = null;

            // A "root" row replaces everything gathered so far with all top-level nodes; rows
            // after it append to that list.
            if(nodeKey.equals("root")){
                selection  = setSelectionForRootNode(request, mapping);
                continue;
            }

            // Ids not in allNodes are dropped from the selection.
            if(allNodes!=null){
                node = (HOSNode)allNodes.get(nodeKey);
                if(node!=null){
                    label = node.getNodeLabel();
                    selection = selection+groupKey+"%"+nodeKey+"%"+label+"&";
                }
            }
        }

        HOSSelectionContainer selectionContainer = null;
        // The adapter is called only when the encoded text parses into a selection container.
        selectionContainer = HOSSelectionContainer.parseSelection(selection);

        if(selectionContainer!= null){
            // Once we get the selection container, we make adapter call for setselection.
            osAdapter.setSelection(selectionContainer);
        }

        /*
         * After the setSelection call, reprocess the selection list in 'treeState'.
         */
        Hashtable selectedNodes = new Hashtable();

        if (treeState != null){
            selectedNodes = treeState.getSelectedNodes();
        }
        if(selectedNodes != null ){
            //Backend changes to the selected list.
            String selectedIds = "";
            StringBuffer selectedList = treeState.getSelectedList();

            // Every selected entry is gathered and removed here, unlike constructHOSTree, which
            // gathers only "TRUE" values. The reapply below then regenerates each value and
            // re-adds it to the selected list.
            Enumeration e = selectedNodes.keys();

            while(e.hasMoreElements()){
                String item = (String)e.nextElement();
                if(!((String)selectedNodes.get(item)).equals("FALSE")){
                    if(selectedIds.equals("")){
                        selectedIds = item.toString();
                    }else {
                        selectedIds = selectedIds + "|" + item.toString() ;
                    }
                    selectedNodes.remove(item);
                }
            }

            treeState.setSelectedList(selectedList);

            // The stored selection mode must be set here, since it is compared without a null
            // check.
            if(treeState.getSelectionMode().equals("multiple")){
                updateSelectedNodes(request,treeState,selectedIds,"");
            }
            else{
                updateSingleSelectedNodes(treeState,selectedIds);
            }
        }

        // In multiple mode, checkbox changes sent with the request are also applied, after the
        // programmatic selection.
        if(treeState.getSelectionMode().equals("multiple")){
            updateSelectionsWithoutRoundTrip(request);
        }


        return mapping.findForward("hostree");
    }


    /**
     * Builds one "root%id%label&" row per top-level node, which selects the whole first level. The
     * stored state must exist.
     */
    public static String setSelectionForRootNode(HttpServletRequest request, ActionMapping mapping){
        HttpSession session = request.getSession();
        String treeId = request.getParameter("uii.HOS.Id");
        HOSTreeProperties treeState  = (HOSTreeProperties) session.getAttribute(treeId+".TREE.STATE");

        HOSTree tree  = treeState.getHOSTree();
        if(tree==null){
            tree = new HOSTree();
        }
        ArrayList siblings = tree.getSiblings();
        ListIterator siblingsIterator = siblings.listIterator();
        String selection = "";
        String groupKey = "root";

        while(siblingsIterator.hasNext()){
            HOSTreeGroupNode sibling = (HOSTreeGroupNode)siblingsIterator.next();
            String nodeKey = sibling.getNodeId();
            String nodeLabel = sibling.getNodeLabel();
            selection = selection+groupKey+"%"+nodeKey+"%"+nodeLabel+"&";
        }
        return selection;
    }

 /*
  * 	This method is used only if there is no round trip, for caching purpose.
  */
    public static void updateSelectionsWithoutRoundTrip(HttpServletRequest request){
        // Applies checkbox changes from a request that does not rebuild or render the tree. This
        // lets the adapter handlers keep the stored selection in step with the page.
        String checkedList = request.getParameter("checkedList");
        String unCheckedList = request.getParameter("unCheckedList");
        String singleSelectionId = null;

        singleSelectionId =  request.getParameter("singleSelectedId");

        // The single selection id is echoed for the page exactly as renderHOSTree does.
        if (singleSelectionId!=null){
            request.setAttribute("selectionIdForSingle",singleSelectionId);
        }

        HttpSession session = request.getSession();
        String treeId = request.getParameter("uii.HOS.Id");
        HOSTreeProperties treeState  = (HOSTreeProperties) session.getAttribute(treeId+".TREE.STATE");

        if(treeState== null){
            treeState= new HOSTreeProperties();
        }
        // Either list may be missing; it is treated as empty.
        if(checkedList!=null || unCheckedList!=null){

            if(checkedList ==null) checkedList="";
            if(unCheckedList==null) unCheckedList="";

            // In single mode, checks replace the selection and set the highlight. Unchecks go
            // through updateSelectedNodes, which runs only when some list is non-empty.
            if(treeState.getSelectionMode().equals("single") && checkedList.length()>0){
                treeState.setHighLightedNodeKey(checkedList);
                updateSingleSelectedNodes(treeState,checkedList);
            }else{

                if((checkedList!=null && !checkedList.equals("")) || (unCheckedList !=null && !unCheckedList.equals(""))){

                    updateSelectedNodes(request,treeState,checkedList,unCheckedList);
                }
            }
        }
    }


    /**
     * Appends "value^" to the selected list when the node is not selected yet, that is absent or
     * "FALSE". Mix selection takes every value, a group selector only branch values containing
     * "null", and otherwise only leaf values. For example, "R|R/n1|N1" in plain mode appends
     * "R|R/n1|N1^".
     */
    public static StringBuffer addToSelectedList(StringBuffer orginalString,String value,HOSTreeProperties treeState,String nodeId){
        Hashtable selectedNodes = treeState.getSelectedNodes();
        // The check relies on callers running this before putting the node into selectedNodes.
        if(!selectedNodes.containsKey(nodeId) || (selectedNodes.containsKey(nodeId) && selectedNodes.get(nodeId).toString().equals("FALSE"))){
            if(!treeState.getDeDuplicate()){

                if(treeState.getMixSelection()){
                    orginalString =  orginalString.append(value+"^");
                }else if (treeState.getIsGroupSelector()){
                    if(value.indexOf("null")!=-1){
                        orginalString =  orginalString.append(value+"^");
                    }
                }else{
                    if(value.indexOf("null")==-1){
                        orginalString =  orginalString.append(value+"^");
                    }
                }
            }
            else{
                // With de-duplication, the tab table is searched for the key "|label^" built from
                // the node's label, and nothing is appended if it is found.
                HOSNode node = (HOSNode) treeState.getAllNodes().get(nodeId);
                if(node!=null){
                    String label = node.getNodeLabel();
                    label ="|"+label+"^";
                    if(!treeState.getSelectionTabEntry().containsKey(label)){
                        if(treeState.getMixSelection()){
                            orginalString =  orginalString.append(value+"^");
                        }else if (treeState.getIsGroupSelector()){
                            if(value.indexOf("null")!=-1){
                                orginalString =  orginalString.append(value+"^");
                            }
                        }else{
                            if(value.indexOf("null")==-1){
                                orginalString =  orginalString.append(value+"^");
                            }
                        }
                    }
                }
            }
        }
        return orginalString;
    }

    /**
     * Appends an HTML tab row only in non-single mode, when the tab count is not "1", and for
     * neither group nor mix selection. Rows already keyed in selectionTabEntry, by id or by label
     * with de-duplication, are skipped. Callers therefore invoke it before the put.
     */
    public static StringBuffer addToSelectionTabList(StringBuffer orginalString,String value,HOSTreeProperties treeState, String label, String nodeId){
        if(!treeState.getSelectionMode().equals("single")&& !treeState.getNumberOfTabs().equals("1") && !treeState.getIsGroupSelector() && !treeState.getMixSelection()) {
            if(!treeState.getDeDuplicate()){
                if(!treeState.getSelectionTabEntry().containsKey(nodeId)){
                    orginalString = orginalString.append(value);
                }

            }
            else{
                if(!treeState.getSelectionTabEntry().containsKey(label)){
                    orginalString =  orginalString.append(value);
                }
            }
        }
        return orginalString;
    }


    /**
     * Cuts one entry out of a "^"-separated selected list by finding "|id|" and removing from the
     * previous "^" to the next. For example, removing "B/x" from "A|A|Al^B|B/x|X^" leaves
     * "A|A|Al^".
     */
    public static StringBuffer removeFromSelectedList(StringBuffer orginalString, String value,HOSTreeProperties treeState){
        int initPos=0,startPos=0,endPos=0;
        String id=value;
        // Enclosing pipes match the middle id field exactly, so "x" does not match inside "ax".
        value="|"+value+"|";
        String tempString = orginalString.toString();
        if(!tempString.equals("")){
            if(tempString.indexOf(value)!=-1){
                initPos=tempString.indexOf(value);
                // An entry at the very start has no "^" before it, so the cut starts at 0 and
                // leaves a leading "^", which is removed below.
                startPos= tempString.lastIndexOf("^",initPos);
                endPos = tempString.indexOf("^",initPos);
                if(startPos==-1){
                    startPos=0;
                }
                if(endPos!=-1){
                    orginalString = new StringBuffer();
                    orginalString.append(tempString.substring(0,startPos));
                    orginalString.append(tempString.substring(endPos,tempString.length()));
                }
            }
            else{
                // Branch entries carry "id|null|label" with the id first, so they are found by
                // that exact text instead.
                HOSNode node = (HOSNode) treeState.getAllNodes().get(id);
                if(node!=null){
                    String label = node.getNodeLabel();
                    String searchString = id+"|null|"+label;
                    if(tempString.indexOf(searchString)!=-1){
                        initPos=tempString.indexOf(searchString);
                        startPos= tempString.lastIndexOf("^",initPos);
                        endPos = tempString.indexOf("^",initPos);
                        if(startPos==-1){
                            startPos=0;
                        }
                        if(endPos!=-1){
                            orginalString = new StringBuffer();
                            orginalString.append(tempString.substring(0,startPos));
                            orginalString.append(tempString.substring(endPos,tempString.length()));
                        }
                    }
                }
            }
            // This runs on every non-empty input, so a list that already begins with "^" is also
            // trimmed.
            if (orginalString.charAt(0)=='^'){
                orginalString.deleteCharAt(0);
            }
        }
        return orginalString;
    }

    /**
     * Concatenates every stored tab row in table order. Modes without a selection tab get an empty
     * buffer whatever the table holds.
     */
    public static StringBuffer getSelectionTabEntryFresh(HOSTreeProperties treeState){

        Hashtable selectionTab = treeState.getSelectionTabEntry();
        StringBuffer buf = new StringBuffer();

        // The same four conditions as addToSelectionTabList, inverted, decide when there is no
        // tab.
        if(treeState.getSelectionMode().equals("single") || treeState.getNumberOfTabs().equals("1") || treeState.getIsGroupSelector() || treeState.getMixSelection()) {
            return buf;
        }else{
            String entry;
            String key;
            Enumeration e = selectionTab.keys();
            while (e.hasMoreElements()){
                key = (String)e.nextElement();
                entry = (String)selectionTab.get(key);
                buf.append(entry);
            }
        }
        return buf;
    }

    /**
     * Rebuilds the selected list from selectedNodes, skipping "FALSE" entries and filtering leaves
     * and branches by the same mix and group rules as addToSelectedList.
     */
    public static StringBuffer getSelectionListEntryFresh(HOSTreeProperties treeState){

        String entry="";
        Hashtable selectionTab = treeState.getSelectedNodes();
        StringBuffer buf = new StringBuffer();
        String key;
        boolean mixSelect = treeState.getMixSelection();
        boolean groupSelect = treeState.getIsGroupSelector();

        Enumeration e = selectionTab.keys();
        while (e.hasMoreElements()){
            key = (String)e.nextElement();
            entry = (String)selectionTab.get(key);
            // Every value must be a string, since each is compared as text, including "TRUE"
            // placeholders, which pass through unless filtered by the "null" test.
            if(!entry.equals("FALSE")){
                if(mixSelect){
                    buf.append(entry+"^");

                }else if(groupSelect){
                    if(entry.indexOf("null")!=-1){
                        buf.append(entry+"^");
                    }
                }else{
                    if(entry.indexOf("null")==-1){
                        buf.append(entry+"^");
                    }
                }
            }
        }
        return buf;
    }

    /**
     * Removes the "<tr>...</tr>" row whose text contains the quoted id, as in a checkbox name of
     * 'id'. The input is returned unchanged when the id is not found.
     */
    public static StringBuffer removeFromSelectionTabEntry(StringBuffer orginalString,String value){
        int initPos=0,startPos=0,endPos=0;
        value="'"+value+"'";
        String tempString = orginalString.toString();
        if(tempString.indexOf(value)!=-1){
            initPos=tempString.indexOf(value);
            // The cut runs from the row's opening "<tr>" through its "</tr>"; adding 5, the length
            // of "</tr>", skips past the closing tag.
            startPos= tempString.lastIndexOf("<tr>",initPos);
            endPos = tempString.indexOf("</tr>",initPos);
            if(startPos==-1){
                startPos=0;
            }
            orginalString = new StringBuffer();
            orginalString.append(tempString.substring(0,startPos));
            orginalString.append(tempString.substring(endPos+5,tempString.length()));
        }
        return orginalString;
    }

    /**
     * Publishes, as "^id1^id2", the selected branches not nested under another selected branch.
     * For example, selected branches "A", "A/b" and "C" give "^A^C" in table order. Outside
     * multiple mode the value is "".
     */
    public static void setSelectedTopLevelBranchesToTreeState(HOSTreeProperties treeState){
        String separator = "^";
        String selectedTopList = "";
        Hashtable selectedNodes = treeState.getSelectedNodes();
        if(treeState.getSelectionMode()!=null &&  treeState.getSelectionMode().equals("multiple")){
            Hashtable allNodes = treeState.getAllNodes();
            String nodeId;
            HOSNode node;
            if(selectedNodes!=null)
            {
                // Works on a copy so pruning does not touch the real selection.
                Hashtable topBranches = new Hashtable(selectedNodes);
                Enumeration keys = topBranches.keys();

                while(keys.hasMoreElements()){
                    nodeId = (String)keys.nextElement();

                    String value = (String)topBranches.get(nodeId);
                    node = (HOSNode)allNodes.get(nodeId);
                    if(node!=null){
                        // Leaves and unselected entries are pruned first. Ids missing from
                        // allNodes stay in, whatever their value.
                        if(node.getNodeType().equals("n")|| value.indexOf("FALSE")!=-1){
                            topBranches.remove(nodeId);

                        }
                    }
                }

                keys = topBranches.keys();
                while(keys.hasMoreElements()){
                    nodeId = (String)keys.nextElement();

                    String value = (String)topBranches.get(nodeId);
                    node = (HOSNode)allNodes.get(nodeId);
                    if(node!=null){
                        String absNodeId = node.getAbsoluteId();
                        String tempId,absTempId,tempValue;
                        HOSNode tempNode;
                        Enumeration keys2 = topBranches.keys();
                        while(keys2.hasMoreElements()){
                            tempId = (String)keys2.nextElement();
                            if(!tempId.equals(nodeId)){
                                tempNode = (HOSNode)allNodes.get(tempId);
                                if(tempNode!= null){
                                    absTempId = tempNode.getAbsoluteId();
                                    tempValue = (String)topBranches.get(tempId);
                                    // Nesting is tested by absolute id plus "/" only, so a branch
                                    // under another through "#" is kept as a separate top-level
                                    // entry.
                                    if(absNodeId.startsWith(absTempId+"/") && tempValue.indexOf("FALSE")==-1){
                                        topBranches.remove(nodeId);
                                    }
                                }
                            }
                        }
                    }
                }

                keys = topBranches.keys();

                while(keys.hasMoreElements()){
                    nodeId = (String)keys.nextElement();
                    // Each id is prefixed with the separator, so the result starts with "^".
                    selectedTopList = selectedTopList+separator+nodeId;
                }

            }
        }
        // Written on every call, so modes other than multiple always store "".
        treeState.setTopLevelGroupsData(selectedTopList);
    }

    /**
     * Applies changes the page batched into parameters named UII_HOS_FRONTENDCHANGES plus one
     * separator character and the tree id. Each value is "checked^unchecked", and each tree's
     * stored state is updated.
     */
    public static void updateFrontEndChanges(HttpServletRequest request){


        String checkedList = "";
        String unCheckedList = "";
        String treeId =new String();
        String value =new String();
        HttpSession session = request.getSession();

        Enumeration e = request.getParameterNames();

        while(e.hasMoreElements()){
            String param = (String)e.nextElement();

            if(param.startsWith("UII_HOS_FRONTENDCHANGES")){

                // The 23-character prefix plus one separator is skipped, so
                // "UII_HOS_FRONTENDCHANGES_tree1" addresses tree "tree1".
                treeId =  param.substring(24);
                value = request.getParameter(param);

                if(value!=null && value.indexOf("^")!=-1){
                    // Only the first "^" splits the value. For example, "a|b|^c|" gives checked
                    // "a|b|" and unchecked "c|".
                    checkedList = value.substring(0,value.indexOf("^"));
                    unCheckedList = value.substring(value.indexOf("^")+1);

                    HOSTreeProperties treeState  = (HOSTreeProperties) session.getAttribute(treeId+".TREE.STATE");
                    if(treeState!=null){
                        // Trees without a stored state are skipped. In single mode a non-empty
                        // checked list replaces the selection.
                        if(treeState.getSelectionMode().equals("single") && checkedList.length()>0){
                            updateSingleSelectedNodes(treeState,checkedList);
                            // Runs after updateSingleSelectedNodes, so the highlight is the whole
                            // checked list rather than only the one id selected.
                            treeState.setHighLightedNodeKey(checkedList);
                        }else{
                            updateSelectedNodes(request,treeState,checkedList,unCheckedList);
                        }
                    }
                }
            }
        }
    }
}
