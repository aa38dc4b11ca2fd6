package com.cisco.nm.uii.hos.action;

import com.cisco.nm.uii.hos.HOSRequestHelper;
import com.cisco.nm.xms.ogs.client.ostaglib.util.ObjectSelectorTreeGeneratorIf;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: HOSSlidingPanelAction.java </p>
 * <p>Description: This class acts as an action for a struts based framework.
 * The generated form submits back to hosTreeSlide.do, which calls the
 * perform() method.
 *
 * We use this action to generate an HTML page for the SlidingPanel.
 * We generate an <IFRAME> tag and set the src to another action name which
 * effectively 'loads' the tree with the contents.
 * </p>
 */
public class HOSSlidingPanelAction extends Action
{
/**
 * Default size of the object selector frame.
 */
  protected static final int OS_DEFAULT_WIDTH = 164;
  protected static final int OS_DEFAULT_HEIGHT = 374;

/**
 * This is the default string for "All" entries in the filter.
 */
 protected static final String DEFAULT_FILTER_ID = "-------------------------";

 /**
  * Whether the generated osName_osOnLoad() script calls the parent's
  * osName_osOnLoad() handler.
  */
 protected boolean callOsOnLoad=false;

  public HOSSlidingPanelAction()
  {
  }

  public ActionForward perform(ActionMapping actionMapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
  {
         PrintWriter out=null;
        try
        {
           //Get out the printwriter and set content type
           out = response.getWriter();
           response.setContentType("text/html");

           //Extract parameters from the request into an easier access storage (as implemented
           //by Hashtable.
           Enumeration keys = request.getParameterNames();
           Hashtable params = new Hashtable();
           String key=null;
           String[] value=null;
           while (keys.hasMoreElements())
           {
              key = (String) keys.nextElement();
              value = request.getParameterValues(key);
              if (value!=null)
                 params.put(key, new String(value[0]));
            }

           String osName = (String) params.get("osName");
           String treeGenerator=(String)params.get("treeGenerator");
           String selectionMode=(String) params.get("selectionMode");
           String showFilter = (String) params.get("showFilter");
           String showSaveBtn = (String) params.get("showSaveBtn");
           String showQuickFilter = (String) params.get("showQuickFilter");
           String defaultPositionIsOut=(String)params.get("defaultPositionIsOut");
           String action=(String)params.get("action");
           String isGroupSelector=(String)params.get("isGroupSelector");
           String mixSelection=(String)params.get("mixSelection");
           String preserveSelection=(String)params.get("preserveSelection");
           String maxNodeCount=(String)params.get("maxNumNodes");
           String filterListValue=(String)request.getSession().getAttribute(HOSRequestHelper.NODE_LIST_FILTER);

           //Check for commands.
           String output = null;
           if (osName != null && isScriptName(osName))
           { //Then we need to handle commands.
              output = getOutput(request, osName, treeGenerator, selectionMode, showFilter, showSaveBtn,showQuickFilter,defaultPositionIsOut,action,filterListValue,isGroupSelector,mixSelection,preserveSelection,maxNodeCount);
           }
           else
           {
              output = "<html><p>Invalid command </html>";
           }

           //Send out the contents for the HTML page.
           if (output != null)
           {
              out.print(output);
              out.flush();
           }

           return null;
       }
       catch (Exception ex)
       {
           //Print the error here.
           ex.printStackTrace();
           out.println("Servlet error: " + ex.toString());
           return null;
       }
       finally
       {
          out.close();
       }
  }

 /*------------------------------------------------------------------------*/
 protected String getOutput(HttpServletRequest request, String osName, String treeGenerator, String selectionMode,String showFilterValue, String showSaveBtnValue, String showQuickFilterValue, String defaultPositionIsOutValue, String action, String currentFilterID, String isGroupSelector, String mixSelection, String preserveSelection, String maxNodeCount)
 {
      boolean showFilter = false;
      boolean showSaveBtn = false;
      boolean showQuickFilter=false;
      boolean defaultPositionIsOut=false;

      //ugly conversion
      if (showFilterValue.equalsIgnoreCase("true"))
         showFilter=true;
      if (showSaveBtnValue.equalsIgnoreCase("true"))
         showSaveBtn= true;
      if (showQuickFilterValue.equalsIgnoreCase("true"))
         showQuickFilter=true;
      if (defaultPositionIsOutValue.equalsIgnoreCase("true"))
         defaultPositionIsOut=true;

      /*
       * Based on the parameter passed for the treeGenerator
       * we instantiate the class of that name as ObjectSelectorTreeGeneratorIf.
       * Failures are ignored.
       */
      ObjectSelectorTreeGeneratorIf treeGeneratorClass=null;
      try
      {
      treeGeneratorClass = (ObjectSelectorTreeGeneratorIf)HOSRequestHelper.treeGeneratorClass(treeGenerator).newInstance();
      }
      catch (Exception e)
      {
      }

      /*
       * Let us retrieve the filter entries that need to be present in the
       * dropdown.
       * First we get the ones from the tree generator and then we add
       * the ones added in this session.
       */
      String[] userFilterEntries=null;
      try
      {
          userFilterEntries = treeGeneratorClass.getUserFilterEntries(request);
      }
      catch (Exception e)
      {
      }

      /*
       * userFilterEntries is an Array. it'd be more easier
       * to handle if it were a List. Lets convert the Array
       * into a List.
       */
      List filterValues = new ArrayList();
      if(userFilterEntries!=null)
      {
         for(int i=0; i<userFilterEntries.length; i++)
         {
             filterValues.add(userFilterEntries[i]);
         }
      }

      /*
       * Proceed and retrieve all the new values to be added to the List
       * for filters
       */
      String newFilterToAdd= request.getParameter("addFilterData");
      String newFilterToRemove = request.getParameter("removeFilterData");
      String makeThisCurrentFilterValue=request.getParameter("makeThisCurrentFilter");

      String callOsOnLoadFunction=request.getParameter("callOsOnLoadFunction");
      String reloadHOSTree=request.getParameter("reloadHOSTree");
      String FromObjSelRefreshAPI=request.getParameter("FromObjSelRefresh");
      String FromObjSelRefreshByIdAPI=request.getParameter("FromObjSelRefreshById");

      if(reloadHOSTree!=null && reloadHOSTree.equals("true"))
         request.getSession().setAttribute(osName+"-reload","true");
      else
         request.getSession().setAttribute(osName+"-reload","false");

      if( ((newFilterToAdd!=null && !newFilterToAdd.equals("")) || (newFilterToRemove!=null && !newFilterToRemove.equals(""))) && (makeThisCurrentFilterValue==null || makeThisCurrentFilterValue.equals("") || makeThisCurrentFilterValue.equals("false")))
         request.getSession().setAttribute(osName+"-addRemoveFilters","true");
      /*
       * The generated form always sends callOsOnLoadFunction, so callOsOnLoad
       * is only set when the page is requested without it (first entry).
       */
      boolean callOsOnLoadValue;
      if(callOsOnLoadFunction==null)
        callOsOnLoadValue=true;
     else
        callOsOnLoadValue=false;

      /*
       * If we have a new filter added / configured by the user
       * we make that value for the currentFilterID
       */
      if(makeThisCurrentFilterValue!=null && makeThisCurrentFilterValue.equals("true"))
         currentFilterID=newFilterToAdd;

      /*
       * All list values must persist across multiple submits made
       * on to this page.
       * Here is a template of list values that must persist
       * 1. List of new filters added.
       * 2. List of new filters removed.
       *
       * Retrieve these values from the session
       */
      List newFilterAddValues = (ArrayList) request.getSession().getAttribute(osName+"-newFilterAddList");
      List newFilterRemoveValues = (ArrayList) request.getSession().getAttribute(osName+"-newFilterRemoveList");

      /*
       * Filter entries: Add-List : A continuous list updated as and when user adds new values to the list
       *                            but keeping the lists mutually exclusive
       */
      if(newFilterToAdd!=null && !newFilterToAdd.equals(""))
      {
         if(newFilterAddValues==null)
            newFilterAddValues = new ArrayList();

         if(!newFilterAddValues.contains(newFilterToAdd))
         newFilterAddValues.add(newFilterToAdd);

         /*
             * Add/Remove list should be mutually exclusive. So, remove from
             * the remove list if it is present there.
             */
        if(newFilterRemoveValues!=null && newFilterRemoveValues.contains(newFilterToAdd))
              newFilterRemoveValues.remove(newFilterToAdd);
      }

      if(newFilterToRemove!=null && !newFilterToRemove.equals(""))
      {
         if(newFilterRemoveValues==null)
          newFilterRemoveValues = new ArrayList();

         if(!newFilterRemoveValues.contains(newFilterToRemove))
            newFilterRemoveValues.add(newFilterToRemove);

        /*
         * Add/Remove list should be mutually exclusive. So, remove from
         * the add list if it is present there.
         */
        if(newFilterAddValues!=null && newFilterAddValues.contains(newFilterToRemove))
              newFilterAddValues.remove(newFilterToRemove);
      }

      /*
       * Store the Add-List and Remove-List in the session
       */
      request.getSession().setAttribute(osName+"-newFilterAddList",newFilterAddValues);
      request.getSession().setAttribute(osName+"-newFilterRemoveList",newFilterRemoveValues);


      /*
       * Add to the master list if and only if not
       * already present
       */
      if(newFilterAddValues!=null)
      {
         for(int i=0; i<newFilterAddValues.size(); i++)
         {

             if(!filterValues.contains(newFilterAddValues.get(i)))
              filterValues.add(newFilterAddValues.get(i));
         }
      }

      /*
       * Remove from the master list if
       * present
       */
      if(newFilterRemoveValues!=null)
      {
         for(int i=0; i<newFilterRemoveValues.size(); i++)
         {
             filterValues.remove(newFilterRemoveValues.get(i));
         }
      }

       //Init the options
       String filterOptionList="<OPTION value=\""+DEFAULT_FILTER_ID+"\" selected>"+DEFAULT_FILTER_ID+"</option>\n";
       request.getSession().setAttribute(HOSRequestHelper.NODE_LIST_FILTER, currentFilterID);

       /*
        * doObjselRefresh => resets
        * currentFilterID = DEFAULT_FILTER_ID and marks the refresh in the session.
        */
        request.getSession().setAttribute(osName+"-ObjSelRefresh","false");
        if(FromObjSelRefreshAPI!=null && FromObjSelRefreshAPI.equals("true"))
           {
              request.getSession().setAttribute(HOSRequestHelper.NODE_LIST_FILTER, DEFAULT_FILTER_ID);
              currentFilterID=DEFAULT_FILTER_ID;
              request.getSession().setAttribute(osName+"-ObjSelRefresh","true");
           }
        if(FromObjSelRefreshByIdAPI!=null && FromObjSelRefreshByIdAPI.equals("true"))
            request.getSession().setAttribute(osName+"-ObjSelRefresh","true");

       /*
        * =======================================
        * currentFilterID should be present in the
        * pulldown of the filter list. If not so then, it is
        * automatically set to DEFAULT_FILTER_ID
        * =======================================
        */
       boolean filterIdPresentInList = false;

       if(showFilter && filterValues!=null)
       {
           for (int i=0; i<filterValues.size(); i++)
            {
                  if (filterValues.get(i)!=null)
                  {
                     String filterItem = (String) filterValues.get(i);
                     if(filterItem.equals(currentFilterID))
                     {
                       filterOptionList=filterOptionList+"<OPTION value=\""+escapeHtml(filterItem)+"\" selected>"+escapeHtml(filterItem)+"\n";
                       filterIdPresentInList=true;
                     }
                     else
                     filterOptionList=filterOptionList+"<OPTION value=\""+escapeHtml(filterItem)+"\">"+escapeHtml(filterItem)+"\n";
                  }
            }
       }

       if(!filterIdPresentInList)
       {
        request.getSession().setAttribute(HOSRequestHelper.NODE_LIST_FILTER, DEFAULT_FILTER_ID);
        currentFilterID=DEFAULT_FILTER_ID;
       }

        //Determine what type of browser this is.
        String userAgent = request.getHeader("User-Agent");
        if (userAgent == null)
            userAgent = "";
        boolean isWindows = false;
        boolean isIe = false;
        boolean isNs4 = false;
        boolean isNs6 = false;
        boolean isNs7 = false;
        boolean isMozilla = false;

       if (userAgent.indexOf("MSIE")!=-1)
            isIe = true;
        else if (userAgent.indexOf("etscape6")!=-1)
            isNs6 = true;
        else if (userAgent.indexOf("etscape/7")!=-1)
            isNs7 = true;
        else if (userAgent.indexOf("ozilla/")!=-1)
            isMozilla=true;
        else
            isNs4=true;

        if (userAgent.indexOf("Window")!=-1)
            isWindows=true;

        //The only difference between MULTIPLE and SINGLE selection mode is
        //We have SET button displayed.
        boolean isMultipleMode = true;
        int rowNumbers = 4;
        String contextPath = request.getContextPath();
        StringBuffer output = new StringBuffer();

        //Printing headers
         output.append("<HTML>\n");
         if (isNs4 ||isNs6 || isNs7 || isMozilla)
            output.append("<META HTTP-EQUIV=\"expires\" CONTENT=\"0\">\n");

     /*
     * JAVA SCRIPT FUNCTIONS:
     * 1. osName_osOnLoad() : This is called when iframe is loaded.
     * 2. Go Button on Click
     * 3. hosObjselOnSubmit() : This is called when the form is submitted using ENTER key
     * 4. Save button
     * 5. Filter List onChange
     * 6. hosObjselSetBtnOnClick()
     * 7. osName_multipleSelectionTriggerHandler(val)
     * 8. Handler for singleSelection button: osName_singleSelectionTriggerHandler(val)
     */
    synchronized(this)
    {
    callOsOnLoad=callOsOnLoadValue;
    output=appendJavaScriptFunctions(output, osName);
    }

    output.append("<BODY bgColor=#346767 TOPMARGIN=0 LEFTMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\n");
    output.append("<FORM name=objSelSlidingPanel id=objSelSlidingPanel enctype=\"encoding\"  onSubmit=\"hosObjselOnSubmit();return false;\" action=\"hosTreeSlide.do\">\n");
    output.append("<TABLE cellSpacing=0 cellPadding=0 width=180 bgColor=#c0c0c0 border=0>\n");
     output.append("<TBODY>\n");
     output.append("<input type=\"hidden\" name=\"osName\" value=\""+osName+"\">");
     output.append("<input type=\"hidden\" name=\"treeGenerator\" value=\""+escapeHtml(treeGenerator)+"\">");
     output.append("<input type=\"hidden\" name=\"selectionMode\" value=\""+escapeHtml(selectionMode)+"\">");
     output.append("<input type=\"hidden\" name=\"showFilter\" value=\""+showFilter+"\">");
     output.append("<input type=\"hidden\" name=\"showQuickFilter\" value=\""+showQuickFilter+"\">");
     output.append("<input type=\"hidden\" name=\"showSaveBtn\" value=\""+showSaveBtn+"\">");
     output.append("<input type=\"hidden\" name=\"defaultPositionIsOut\" value=\""+defaultPositionIsOut+"\">");
     output.append("<input type=\"hidden\" name=\"action\" value=\""+escapeHtml(action)+"\">");
     output.append("<input type=\"hidden\" name=\"isGroupSelector\" value=\""+escapeHtml(isGroupSelector)+"\">");
     output.append("<input type=\"hidden\" name=\"mixSelection\" value=\""+escapeHtml(mixSelection)+"\">");
     output.append("<input type=\"hidden\" name=\"preserveSelection\" value=\""+escapeHtml(preserveSelection)+"\">");
     output.append("<input type=\"hidden\" name=\"maxNumNodes\" value=\""+escapeHtml(maxNodeCount)+"\">");
      output.append("<input type=\"hidden\" name=\"addFilterData\">");
      output.append("<input type=\"hidden\" name=\"removeFilterData\">");
      output.append("<input type=\"hidden\" name=\"makeThisCurrentFilter\">");
      output.append("<input type=\"hidden\" name=\"apiCall\" value=\"false\">");
      output.append("<input type=\"hidden\" name=\"callOsOnLoadFunction\" value=\"false\">");
      output.append("<input type=\"hidden\" name=\"reloadHOSTree\" value=\"false\">");
      output.append("<input type=\"hidden\" name=\"FromObjSelRefresh\" value=\"false\">");
      output.append("<input type=\"hidden\" name=\"FromObjSelRefreshById\" value=\"false\">");



    if (showFilter)
    {
      output.append("<TR>\n");
      if (isWindows || isNs7 || isMozilla)
          {
           output.append("<TD><SELECT onChange=\"objselFilerListOnChange(this)\" name=objselFilterList id=objselFilterList width=132 style=\"FONT: 9pt Arial, Helvetica, sans-serif; WIDTH: 132px\">\n");
          }
          else
          {
           output.append("<TD width=1 height=1 style=\"FONT: 9pt Arial, Helvetica, sans-serif;\"><SELECT onChange=\"objselFilerListOnChange(this)\" name=objselFilterList id=objselFilterList>\n");
          }
      output.append(filterOptionList+"\n");
       output.append("</SELECT></TD>\n");
      output.append("<TD><A href=\"javascript:objselFilterBtnOnClick()\"><IMG SRC=\""+contextPath+"/uii/HOS/images/btn_filter.gif\" width=32 height=22 border=0></A></TD>\n");

      if (isNs4)
      {
        if (defaultPositionIsOut)
            output.append("<TD bgColor=#346767 width=16 rowSpan="+String.valueOf(rowNumbers)+"><a href=\"#\"><IMG SRC=\""+contextPath+"/uii/HOS/images/leftoshandler.gif\"  name=\"osSideImg\" onClick=\"parent."+osName+".do_slide();return false;\" onLoad=\"objselSetInnerFormObject(document.objSelSlidingPanel)\" width=16 height=360 alt=\"\" border=0></a></TD>\n");
        else
              output.append("<TD bgColor=#346767 width=16 rowSpan="+String.valueOf(rowNumbers)+"><a href=\"#\"><IMG SRC=\""+contextPath+"/uii/HOS/images/oshandler.gif\"  name=\"osSideImg\" onClick=\"parent."+osName+".do_slide();return false;\" onLoad=\"objselSetInnerFormObject(document.objSelSlidingPanel)\" width=16 height=360 alt=\"\" border=0></a></TD>\n");
      }
      else
      {
        if (defaultPositionIsOut)
            output.append("<TD bgColor=#346767 width=16 rowSpan="+String.valueOf(rowNumbers)+"><a href=\"#\"><IMG SRC=\""+contextPath+"/uii/HOS/images/leftoshandler.gif\" onClick=\"parent."+osName+".do_slide();return false;\" name=\"osSideImg\" width=16 height=360 alt=\"\" border=0></a></TD>\n");
        else
             output.append("<TD bgColor=#346767 width=16 rowSpan="+String.valueOf(rowNumbers)+"><a href=\"#\"><IMG SRC=\""+contextPath+"/uii/HOS/images/oshandler.gif\"  onClick=\"parent."+osName+".do_slide();return false;\" name=\"osSideImg\" width=16 height=360 alt=\"\" border=0></a></TD>\n");
      }

       output.append("</TR>\n");
    }
    if(showQuickFilter)
    {
      output.append("<TR>\n");
         if (isWindows || isNs7 || isMozilla)
           output.append("<TD><INPUT type=\"text\" name=objselSearchTextField size=10 value=\"\" style=\"FONT: 9pt Arial, Helvetica, sans-serif; WIDTH: 132px\"></TD>\n");
           else
           output.append("<TD width=1 height=1><INPUT type=\"text\" name=objselSearchTextField size=24 value=\"\" style=\"FONT: 9pt Arial, Helvetica, sans-serif; WIDTH: 132px\"></TD>\n");

      output.append("<TD><a href=\"#\"><IMG SRC=\""+contextPath+"/uii/HOS/images/btn_go.gif\" width=32 height=22 border=0 onClick=\"javascript:goBtnOnClick();return false;\"></A></TD>\n");
      if(!showFilter)
      {
      if (isNs4)
         {
            if (defaultPositionIsOut)
                output.append("<TD bgColor=#346767 width=16 rowSpan="+String.valueOf(rowNumbers)+"><a href=\"#\"><IMG SRC=\""+contextPath+"/uii/HOS/images/leftoshandler.gif\" name=\"osSideImg\" onClick=\"parent."+osName+".do_slide();return false;\" onLoad=\"objselSetInnerFormObject(document.objSelSlidingPanel)\" width=16 height=360 alt=\"\" border=0></a></TD>\n");
            else
         output.append("<TD bgColor=#346767 width=16 rowSpan="+String.valueOf(rowNumbers)+"><a href=\"#\"><IMG SRC=\""+contextPath+"/uii/HOS/images/oshandler.gif\" name=\"osSideImg\" onClick=\"parent."+osName+".do_slide();return false;\" onLoad=\"objselSetInnerFormObject(document.objSelSlidingPanel)\" width=16 height=360 alt=\"\" border=0></a></TD>\n");
         }
         else
         {
            if (defaultPositionIsOut)
                output.append("<TD bgColor=#346767 width=16 rowSpan="+String.valueOf(rowNumbers)+"><a href=\"#\"><IMG SRC=\""+contextPath+"/uii/HOS/images/leftoshandler.gif\" name=\"osSideImg\" onClick=\"parent."+osName+".do_slide();return false;\" width=16 height=360 alt=\"\" border=0></a></TD>\n");
        else
          output.append("<TD bgColor=#346767 width=16 rowSpan="+String.valueOf(rowNumbers)+"><a href=\"#\"><IMG SRC=\""+contextPath+"/uii/HOS/images/oshandler.gif\" name=\"osSideImg\" onClick=\"parent."+osName+".do_slide();return false;\" width=16 height=360 alt=\"\" border=0></a></TD>\n");
         }
      }
      output.append("</TR>\n");
    }

    output.append("<TR>\n");
    output.append("<TD colSpan=2 width="+String.valueOf(OS_DEFAULT_WIDTH)+" height="+String.valueOf(OS_DEFAULT_HEIGHT)+">\n");
    output.append("<iframe name=\""+osName+"\" id=\""+osName+"\" width=\""+OS_DEFAULT_WIDTH+"\" height=\""+OS_DEFAULT_HEIGHT+"\" src=\""+escapeHtml(asRelativeUrl(contextPath+action))+"?uii.HOS.ACTION=" +
                             escapeHtml(action) +
                             "&uii.HOS.SUBMIT_TYPE=uii.HOS.TREE_CONSTRUCT" +
                             "&uii.HOS.Id=" +
                             osName +
                             "&uii.HOS.SELECTION_MODE=" +
                             escapeHtml(selectionMode)+
                             "&uii.HOS.TreeGenerator="+
                             escapeHtml(treeGenerator)+
                             "&uii.HOS.isGroupSelector="+
                             escapeHtml(isGroupSelector)+
                             "&uii.HOS.maxNumNodes="+
                             escapeHtml(maxNodeCount)+
                             "&uii.HOS.preserveSelection="+
                             escapeHtml(preserveSelection)+
                             "&uii.HOS.mixSelection="+
                             escapeHtml(mixSelection)+
                             "&uii.HOS.isSlidingSelector="+
                             "true"+
                             "\">\n");

    output.append("</iframe>");
    output.append("</TD>\n");

    if(!showQuickFilter && !showFilter)
    {
    if (isNs4)
     {
         if (defaultPositionIsOut)
            output.append("<TD bgColor=#346767 width=16 rowSpan="+String.valueOf(rowNumbers)+"><a href=\"#\"><IMG SRC=\""+contextPath+"/uii/HOS/images/leftoshandler.gif\"  name=\"osSideImg\" onClick=\"parent."+osName+".do_slide();return false;\" onLoad=\"objselSetInnerFormObject(document.objSelSlidingPanel)\" width=16 height=360 alt=\"\" border=0></a></TD>\n");
        else
            output.append("<TD bgColor=#346767 width=16 rowSpan="+String.valueOf(rowNumbers)+"><a href=\"#\"><IMG SRC=\""+contextPath+"/uii/HOS/images/oshandler.gif\"  name=\"osSideImg\" onClick=\"parent."+osName+".do_slide();return false;\" onLoad=\"objselSetInnerFormObject(document.objSelSlidingPanel)\" width=16 height=360 alt=\"\" border=0></a></TD>\n");
     }
     else
     {
        if (defaultPositionIsOut)
            output.append("<TD bgColor=#346767 width=16 rowSpan="+String.valueOf(rowNumbers)+"><a href=\"#\"><IMG SRC=\""+contextPath+"/uii/HOS/images/leftoshandler.gif\"  name=\"osSideImg\" onClick=\"parent."+osName+".do_slide();return false;\" width=16 height=360 alt=\"\" border=0></a></TD>\n");
        else
            output.append("<TD bgColor=#346767 width=16 rowSpan="+String.valueOf(rowNumbers)+"><a href=\"#\"><IMG SRC=\""+contextPath+"/uii/HOS/images/oshandler.gif\"  name=\"osSideImg\" onClick=\"parent."+osName+".do_slide();return false;\" width=16 height=360 alt=\"\" border=0></a></TD>\n");
     }
    }
    output.append("</TR>\n");

  if(selectionMode!=null && selectionMode.equalsIgnoreCase("multiple"))
  {
    output.append("<TR>\n");
     output.append("<TD colSpan=2>\n");
     output.append("<TABLE cellSpacing=0 cellPadding=0 border=0>\n");
     output.append("<TBODY>\n");
      output.append("<TR>\n");

      if(showSaveBtn && !showFilter)
          System.out.println("UII:Sliding HOS [Possible Error  - Attribute showSaveBtn=\"true\" without showing Filter!]");

      if(showSaveBtn && showFilter)  //Saving configuration is relevant only if filter is shown.
      {
          output.append("<TD><A href=\"javascript:hosObjselSetBtnOnClick()\" ><IMG SRC=\""+contextPath+"/uii/HOS/images/btn_set.gif\" width=82 height=22 border=0></A></TD>\n");
      output.append("<TD><A href=\"javascript:hosObjselSaveBtnOnClick()\" ><IMG SRC=\""+contextPath+"/uii/HOS/images/btn_save.gif\" width=82 height=22 border=0></A></TD>\n");
      }
      else
          output.append("<TD><A href=\"javascript:hosObjselSetBtnOnClick()\" ><IMG SRC=\""+contextPath+"/uii/HOS/images/btn_set_big.gif\" width=164 height=22 border=0></A></TD>\n");

         output.append("</TR>\n");
     output.append("</TBODY>\n");
     output.append("</TABLE>\n");
     output.append("</TD>\n");
     output.append("</TR>\n");
  }

   output.append("</TBODY>\n");
   output.append("</TABLE>\n");

    output.append("</FORM>\n");

    output.append("</BODY>\n");
    output.append("</HTML>\n");

  return output.toString();
 }

 private StringBuffer appendJavaScriptFunctions(StringBuffer output, String osName)
 {
     output.append("<script language=\"JavaScript\">\n");
    /*
    * This function is called when the goBtn is clicked.
    * 1. If the search field is empty, filtering is only submitted when a quick filter value is in use.
    * 2. Otherwise the search field value is submitted for filtering.
    */
   output.append("function goBtnOnClick()\n");
   output.append("{\n");
      output.append("if(document.objSelSlidingPanel.objselSearchTextField.value == \"\")\n");
      output.append("{\n");
        output.append("if("+osName+".quickFilterValue!=\"\")\n");
        output.append(osName+".submitForFiltering(document.objSelSlidingPanel.objselSearchTextField.value);\n");
      output.append("}\n");
      output.append("else \n");
      output.append(osName+".submitForFiltering(document.objSelSlidingPanel.objselSearchTextField.value);\n");
   output.append("return false;}\n");

   /*
    * OnSubmit for the objectSelector sliding panel
    */
   output.append("function hosObjselOnSubmit()\n");
   output.append("{\n");

   output.append("if(document.objSelSlidingPanel.apiCall.value=='false')\n");
   output.append("{\n");

     output.append("if(document.objSelSlidingPanel.objselSearchTextField.value == \"\")\n");
      output.append("{\n");
        output.append("if("+osName+".quickFilterValue!=\"\")\n");
        output.append(osName+".submitForFiltering(document.objSelSlidingPanel.objselSearchTextField.value);\n");
      output.append("}\n");
      output.append("else \n");
      output.append(osName+".submitForFiltering(document.objSelSlidingPanel.objselSearchTextField.value);\n");

   output.append("}\n");

   output.append("return false;\n");
   output.append("}\n");

   /*
    * Filter ListFilter is changed
    */
   output.append("function objselFilerListOnChange(f)\n");
   output.append("{\n");
   output.append("var value = document.objSelSlidingPanel.objselFilterList.value;\n");
   output.append("if(document.objSelSlidingPanel.objselSearchTextField)");
   output.append("document.objSelSlidingPanel.objselSearchTextField.value = '';\n");
    output.append(osName+".submitForListFiltering(value);");
    output.append("}\n");

   /*
    * User clicks on save button.
    */
   output.append("function hosObjselSaveBtnOnClick()\n");
   output.append("{\n");
      output.append("parent.saveBtnOnClickHandler();\n");
   output.append("}\n");

   /*
    * User clicks on filter button.
    */
   output.append("function objselFilterBtnOnClick()\n");
   output.append("{\n");
      output.append("parent.filterBtnOnClickHandler();\n");
  output.append("}\n");

   /*
    * User clicks on the Set button of ObjSel
    */
   output.append("function hosObjselSetBtnOnClick()\n");
   output.append("{\n");
      output.append("if("+osName+".triggerEnabled==\"true\")");
        output.append("if(parent."+osName+"_multipleSelectionTriggerHandler)\n");
        output.append("parent."+osName+"_multipleSelectionTriggerHandler("+osName+".getSelection());\n");
   output.append("}\n");

   /*
    * Handler for multiple selection mode: passes the selection in val
    * on to the parent's handler, if there is one.
    */
   output.append("function "+osName+"_multipleSelectionTriggerHandler(val)\n");
   output.append("{\n");
      output.append("if(parent."+osName+"_multipleSelectionTriggerHandler)\n");
      output.append("parent."+osName+"_multipleSelectionTriggerHandler(val);\n");
   output.append("}\n");

   /*
    * handler for single selection mode
    */
   output.append("function "+osName+"_singleSelectionTriggerHandler(val)\n");
   output.append("{\n");
      output.append("if(parent."+osName+"_singleSelectionTriggerHandler)\n");
      output.append("parent."+osName+"_singleSelectionTriggerHandler(val);\n");
   output.append("}\n");

   /*
    * Called when the iframe is loaded; calls the parent's osOnLoad handler
    * if callOsOnLoad is set.
    */
   output.append("function "+osName+"_osOnLoad()\n");
   output.append("{\n");
   output.append("if("+callOsOnLoad+")\n");
   output.append("{\n");
    output.append("if(parent."+osName+"_osOnLoad)\n");
    output.append("parent."+osName+"_osOnLoad();\n");
   output.append("}\n");
   output.append("}\n");

   /*
    * To get the current filter id selected in the dropdown of the master
    */
   output.append("function getCurrentFilterId()\n");
   output.append("{\n");
   output.append("var val = document.objSelSlidingPanel.objselFilterList.value;");
   output.append("return val;");
   output.append("}\n");

   /*
    * doObjselRefresh() but pass a filterId
    */
   output.append("function doObjselRefreshWithFilterId(a)\n");
   output.append("{\n");
   output.append("if(document.objSelSlidingPanel.objselFilterList)");
   output.append("{document.objSelSlidingPanel.objselFilterList.value = a;\n");
   output.append(osName+".submitForListFiltering(a);");
   output.append("}}\n");

   /*
    * Adds filter id a, makes it the current filter and resubmits the form
    * with apiCall=true.
    */
   output.append("function doRefreshWithNewId(a)\n");
   output.append("{\n");
   output.append("if(document.objSelSlidingPanel.objselFilterList)");
   output.append("{document.objSelSlidingPanel.objselFilterList.value = a;\n");
   output.append("document.objSelSlidingPanel.addFilterData.value=a;\n");
   output.append("document.objSelSlidingPanel.removeFilterData.value='';\n");
   output.append("document.objSelSlidingPanel.makeThisCurrentFilter.value='true';\n");
   output.append("document.objSelSlidingPanel.apiCall.value='true';\n");
   output.append("document.objSelSlidingPanel.reloadHOSTree.value='true';\n");
   output.append("document.objSelSlidingPanel.FromObjSelRefreshById.value='true';\n");
   output.append("document.objSelSlidingPanel.submit();\n");
   output.append("}}\n");

   /*
    * API : doObjselRefresh()
    */
   output.append("function doObjselRefresh()\n");
   output.append("{\n");
   output.append("if(document.objSelSlidingPanel.objselFilterList)");
   output.append("document.objSelSlidingPanel.objselFilterList.value = '"+DEFAULT_FILTER_ID+"';\n");
   output.append("if(document.objSelSlidingPanel.objselSearchTextField)");
   output.append("document.objSelSlidingPanel.objselSearchTextField.value = '';\n");
   output.append("document.objSelSlidingPanel.addFilterData.value='';\n");
   output.append("document.objSelSlidingPanel.removeFilterData.value='';\n");
   output.append("document.objSelSlidingPanel.apiCall.value='true';\n");
   output.append("document.objSelSlidingPanel.reloadHOSTree.value='true';\n");
   output.append("document.objSelSlidingPanel.FromObjSelRefresh.value='true';\n");
   output.append("document.objSelSlidingPanel.submit();\n");
   output.append("}\n");

   /*
    * Add a new filter entry into the local settings
    */
   output.append("function doAddFilterEntry(a)\n");
   output.append("{\n");
   output.append("document.objSelSlidingPanel.addFilterData.value=a;\n");
   output.append("document.objSelSlidingPanel.removeFilterData.value='';\n");
   output.append("document.objSelSlidingPanel.apiCall.value='true';\n");
   output.append("document.objSelSlidingPanel.submit();\n");
   output.append("}\n");

   /*
    * Remove a filter entry from the local settings
    */
   output.append("function doRemoveFilterEntry(a)\n");
   output.append("{\n");
   output.append("document.objSelSlidingPanel.addFilterData.value='';\n");
   output.append("document.objSelSlidingPanel.removeFilterData.value=a;\n");
   output.append("document.objSelSlidingPanel.apiCall.value='true';\n");
   output.append("document.objSelSlidingPanel.submit();\n");
   output.append("}\n");

   output.append("</script>\n");

   return output;
 }

 private static boolean isScriptName(String name)
 {
     for (int i = 0; i < name.length(); i++)
     {
         char c = name.charAt(i);
         if (i == 0 ? !Character.isJavaIdentifierStart(c) : !Character.isJavaIdentifierPart(c))
             return false;
     }
     return true;
 }

 private static String escapeHtml(String s)
 {
     if (s == null)
         return null;
     StringBuffer sb = new StringBuffer(s.length());
     for (int i = 0; i < s.length(); i++)
     {
         char c = s.charAt(i);
         switch (c)
         {
             case '&': sb.append("&amp;"); break;
             case '<': sb.append("&lt;"); break;
             case '>': sb.append("&gt;"); break;
             case '"': sb.append("&quot;"); break;
             case '\'': sb.append("&#39;"); break;
             default: sb.append(c);
         }
     }
     return sb.toString();
 }

 private static String asRelativeUrl(String path)
 {
     int colon = path.indexOf(':');
     if (colon < 0)
         return path;
     String head = path.substring(0, colon);
     if (head.indexOf('/') >= 0 || head.indexOf('?') >= 0 || head.indexOf('#') >= 0)
         return path;
     return "./" + path;
 }



}
