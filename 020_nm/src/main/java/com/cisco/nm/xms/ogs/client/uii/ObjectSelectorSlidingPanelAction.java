/*
 * Renders the HTML for a sliding object-selector panel in answer to a Struts request. perform
 * keeps the first value of each request parameter, requires command and name, and passes them to
 * getOutput. It writes the page straight to the response and returns no forward. getOutput reads
 * the per-name ObjectSelectorSession, loads a tree generator class by name to get the filter list,
 * and sets browser flags from the User-Agent header. It then builds a table with optional filter
 * and quick-filter rows, an applet row and an optional button row. A refresh command or a changed
 * filter clears the session's tree and selection before the page is built.
 */
package com.cisco.nm.xms.ogs.client.uii;

import com.cisco.nm.xms.ogs.client.ostaglib.util.ObjectSelectorTreeGeneratorIf;
import com.cisco.nm.xms.ogs.client.ostaglib.util.TreeAttributes;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ObjectSelectorSlidingPanelAction extends Action
{
	/**
	 * Filter id used when the request gives none, or when the session's filter is not in the
	 * user's list. Whenever the filter row is shown, it is also the first option in the drop-down.
	 */
	protected final static String DEFAULT_FILTER_ID = "-------------------------";
	/**
	 * Width of the applet cell; for browsers other than isNs4 and isIe it is also the applet's own
	 * width.
	 */
	protected final static int OS_DEFAULT_WIDTH = 164;
	/**
	 * Starting height of the applet cell; getOutput adds 22 for each of the button, filter and
	 * quick-filter rows that is left out, so the applet takes the freed space.
	 */
	protected final static int OS_DEFAULT_HEIGHT = 374;

	public ActionForward perform(ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response)
		throws IOException,
		ServletException {

		PrintWriter out = null;
		try {
			// The writer is taken before any parsing so that the catch block can report errors
			// into the same response.
			out = response.getWriter() ;
			response.setContentType("text/html");

			// Only the first value of each parameter is kept, so a repeated parameter loses its
			// later values.
			Enumeration names = request.getParameterNames();
			Hashtable params = new Hashtable();
			while (names.hasMoreElements()) {
				String name = (String)names.nextElement();
				String[] value = request.getParameterValues(name);
				if ( value != null ) {
					params.put(name, new String(value[0]));
				}
			}
			String osCommand = (String)params.get("command");
			String osName = (String)params.get("name");
			String osFilterId = (String)params.get("filterid");
			String output = null;

			// Both command and name are required. Without them a short error page is sent that
			// echoes the command through escapeHtml; a missing command prints as the text null.
			if ( osCommand != null  && osName != null) {
				output = this.getOutput(request, osCommand, osName, osFilterId);
			} else {
				output = new StringBuffer().append("<html>")
					.append("<p>")
					.append("Invalid command ")
					.append(escapeHtml(osCommand))
					.append("</html>")
					.toString();
			}
			// Write the report to the response
			if (output != null) {
				out.print(output);
				out.flush();
			}

		}
		catch (Exception ex) {
			// Any exception from parsing or page building is printed to standard error, and its
			// toString is sent as the page body.
			ex.printStackTrace();
			out.println("Servlet error: " + ex.toString()) ;
		}
		finally {
			// The writer is closed on every path, which ends the response.
			out.close();
		}
		// Returning null tells Struts the response is complete and no forward is followed.
		return null;
	}

	// Escapes HTML special characters; null stays null
	private static String escapeHtml(String text) {
		if (text == null)
			return null;
		StringBuffer escaped = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			// Example: the input a<b&"c" becomes a&lt;b&amp;&quot;c&quot;, and all other
			// characters pass through unchanged.
			switch (ch) {
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '&': escaped.append("&amp;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&#39;"); break;
				default: escaped.append(ch);
			}
		}
		return escaped.toString();
	}

	/**
	 * This method initializes the HTML page structure, based on the selector
	 * state. Based on values of selector attributes, the Filter, QuickFilter and
	 * Save button are included if necessary and this is where the possibility of
	 * hiding the filter, quickfilter and selector save button is implemented
	 */
	protected String getOutput(HttpServletRequest request,
		String osCommand, String osName, String filterId)
	{
		// Session state is keyed by selector name, so requests for the same name share the current
		// filter, the tree and the selection that this method reads and may change.
		ObjectSelectorSession osSession = ObjectSelectorSession.getOsSession(
			request, osName);
		ObjectSelectorTreeGeneratorIf treeGenerator = null;
		TreeAttributes selectorAttribute = null;
		selectorAttribute = new TreeAttributes();
		selectorAttribute.setRequest(request);
		// The tree attributes start with an empty group key and copy the group, sliding, filter
		// and tree settings from the session.
		selectorAttribute.setGroupKey("");
		selectorAttribute.setGroupSelector(osSession.getIsGroupSelector());
		selectorAttribute.setSelectorName(osName);
		selectorAttribute.setSlidingSelector(
			osSession.getIsSlidingSelector());
		selectorAttribute.setCurrentFilterID(
			osSession.getCurrentFilterID());
		selectorAttribute.setTreeProperties(
			osSession.getTreeProperties());
		try
		{
		// The generator class named in the session must implement ObjectSelectorTreeGeneratorIf
		// and have a public no-argument constructor. If loading fails, the error is only printed
		// and treeGenerator stays null.
		Class c = Class.forName( osSession.getTreeGeneratorName() );
		treeGenerator = (ObjectSelectorTreeGeneratorIf)c.newInstance();
		treeGenerator.setTreeAttribute( selectorAttribute );
		}
		catch (Exception e)
		{
		e.printStackTrace();
		}
		boolean isNs4 = false;
		boolean isNs6 = false;
		boolean isNs7 = false;
		boolean isMozilla = false;
		boolean isIe = false;
		boolean isWindows = false;
		String userAgent = request.getHeader("User-Agent");
		// A missing User-Agent header is treated as empty, which matches none of the tests and so
		// sets isNs4.
		if (userAgent == null)
			userAgent = "";
		// The tests run in order and only the first match sets a flag. For example, an agent
		// containing both MSIE and ozilla/ sets only isIe.
		if(userAgent.indexOf("MSIE") != -1)
			isIe=true;
		else
			if(userAgent.indexOf("etscape6") != -1)
				isNs6=true;
			else
				if(userAgent.indexOf("etscape/7") != -1)
					isNs7=true;
				else
					if(userAgent.indexOf("ozilla/") != -1)
						isMozilla=true;
					else
						isNs4=true;
		// isWindows is set apart from the browser flags. It chooses the fixed-width SELECT and
		// text field markup below.
		if(userAgent.indexOf("Window") != -1)
			isWindows=true;


		// A refresh command, a changed filterid or a fallback to the default filter later clears
		// the cached tree and selection.
		boolean refresh = osCommand.equalsIgnoreCase("refresh");
		boolean isMultipleMode = true;

		// Check whether to show the filter and quick filter
		boolean showFilter = ((Boolean)osSession.getAttribute("showFilter")).booleanValue();
		boolean showQuickFilter = ((Boolean)osSession.getAttribute("showQuickFilter")).booleanValue();
		boolean showSaveBtn = ((Boolean)osSession.getAttribute("showSaveBtn")).booleanValue();
		// All four flags must be stored in the session as Boolean objects. defaultPositionIsOut
		// picks the leftoshandler image for the slide handle instead of oshandler.
		boolean defaultPositionIsOut = ((Boolean)osSession.getAttribute("defaultPositionIsOut")).booleanValue();
		// rowNumbers is the rowSpan of the slide handle cell: four rows (filter, quick filter,
		// applet, buttons), minus one for each row that is left out.
		int rowNumbers = 4;
		// Example: single selection mode with the filter hidden gives rowNumbers 4-1-1=2 and
		// appletHeight 374+22+22=418.
		int appletHeight=OS_DEFAULT_HEIGHT;
		String contextPath = request.getContextPath();
		String filterOptionList = "";
		String currentFilterID = null;

		// An absent or empty filterid means the default filter. If it differs from the session's
		// current filter, the session is updated and a refresh is forced.
		if ( (filterId == null) || filterId.length() == 0)
			filterId = DEFAULT_FILTER_ID;

		if ( !osSession.getCurrentFilterID().equals(filterId) ) {
			osSession.setCurrentFilterID( filterId );
			refresh = true;
		}


		if (showFilter) {
			// The user filter list is first requested with the request alone; the session-aware
			// overload is called only when that returns null.
			String[] userFilterList = treeGenerator.getUserFilterEntries(request);
			if (userFilterList == null)
			userFilterList = treeGenerator.getUserFilterEntries(request, osSession);

			// With no user filters, the drop-down holds only the default entry, and it is
			// selected.
			if ((userFilterList == null) || (userFilterList.length == 0)) {
			if (isWindows)
				filterOptionList = new StringBuffer()
									.append( "<OPTION value=\"" + DEFAULT_FILTER_ID + "\" selected>" )
									.append( DEFAULT_FILTER_ID )
									.toString();
			else
				filterOptionList = new StringBuffer()
									.append( "<OPTION value=\"" + DEFAULT_FILTER_ID + "\" selected>" )
									.append( DEFAULT_FILTER_ID )
									.toString();

			}	else {
			// Each user filter becomes an option in list order, and the one equal to the session's
			// current filter is marked selected.
			boolean isFilterFound = false;
			currentFilterID = osSession.getCurrentFilterID();
			for (int i = 0; i < userFilterList.length; i++)
			{
				if ( userFilterList[i].equals(currentFilterID) ) {
				filterOptionList = new StringBuffer()
									.append(filterOptionList)
									.append("<OPTION value=\"")
									.append( userFilterList[i] )
									.append("\" selected>")
									.append( userFilterList[i] )
									.append("\n")
									.toString();
				isFilterFound=true;
				} else {
				filterOptionList = new StringBuffer()
									.append(filterOptionList)
									.append("<OPTION value=\"")
									.append( userFilterList[i] )
									.append("\">")
									.append( userFilterList[i] )
									.append("\n")
									.toString();
				}
			}

			if (!isFilterFound) {
				// Current filter is not in the list: the default entry becomes selected
				if (isWindows)
				filterOptionList =  new StringBuffer()
									.append( "<OPTION value=\"" + DEFAULT_FILTER_ID + "\" selected>" )
									.append( DEFAULT_FILTER_ID )
									.append("\n")
									.append( filterOptionList )
									.toString();
				else
				filterOptionList =   new StringBuffer()
									.append( "<OPTION value=\"" + DEFAULT_FILTER_ID + "\" selected>" )
									.append( DEFAULT_FILTER_ID )
									.append("\n")
									.append( filterOptionList )
									.toString();
				// The session's filter was not offered. Unless it was already the default, the
				// session falls back to the default and the tree is refreshed.
				if (!currentFilterID.equals(DEFAULT_FILTER_ID)) {
					osSession.setCurrentFilterID(DEFAULT_FILTER_ID);
					refresh = true;
				}
			} else {
				// The current filter was found, so the default entry is still prepended but left
				// unselected, which lets the user switch back to it.
				if (isWindows)
				filterOptionList =  new StringBuffer()
									.append( "<OPTION value=\"" + DEFAULT_FILTER_ID + "\">" )
									.append( DEFAULT_FILTER_ID )
									.append("\n")
									.append( filterOptionList )
									.toString();
				else
				filterOptionList =   new StringBuffer()
									.append( "<OPTION value=\"" + DEFAULT_FILTER_ID + "\">" )
									.append( DEFAULT_FILTER_ID )
									.append("\n")
									.append( filterOptionList )
									.toString();
			}
			}
		}


		// The clearing runs after all filter checks, so every source of refresh takes effect on
		// this render.
		if (refresh) {
			osSession.clearTree();
			osSession.clearSelection();
		}

		AppletCodeGenerator appletCode = new AppletCodeGenerator(request, osName);

		// Single selection mode has no Set/Save button row, so its height is given to the applet.
		if ((osSession.getSelectionMode()).equalsIgnoreCase("single")) {
			isMultipleMode = false;
			rowNumbers -= 1;
			appletHeight += 22;
		}

		if (!showFilter) {
			rowNumbers -= 1;
			appletHeight += 22;
		}

		if (!showQuickFilter) {
			rowNumbers -= 1;
			appletHeight += 22;
		}

		StringBuffer output = new StringBuffer();
		output.append( "<HTML>\n" ) ;
		// Every browser flag except isIe gets the no-cache META tags.
		if(isNs4 || isNs6 || isNs7 || isMozilla) {
			output.append( "<META HTTP-EQUIV=\"expires\" CONTENT=\"0\">\n" );
			output.append( "<META HTTP-EQUIV=\"Pragma\" CONTENT=\"no-cache\">\n" );
			output.append( "<META HTTP-EQUIV=\"Cache-Control\" CONTENT=\"no-cache\">\n" );
			output.append( "<META HTTP-EQUIV=\"Cache-Control\" CONTENT=\"no-store\">\n" );
		}
		output.append( "<BODY bgColor=#346767 TOPMARGIN=0 " )
			.append( "LEFTMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\n" ) ;
		// The isNs4 handle image passes this form, by its name objSelSlidingPanel, to
		// objselSetInnerFormObject when it loads.
		output.append( "<FORM name=objSelSlidingPanel id=objSelSlidingPanel " )
			.append( "enctype=\"encoding\" " )
			.append( "onSubmit=\"return objselOnSubmit(this)\">\n" ) ;
		output.append( "<TABLE cellSpacing=0 cellPadding=0 width=180 bgColor=#c0c0c0 border=0>\n" ) ;
		output.append( "<TBODY>\n" ) ;

		// The slide handle cell goes in the first row that is rendered: filter, then quick filter,
		// then the applet row. Its rowSpan of rowNumbers makes it run down all the remaining rows.
		if (showFilter)
		{
			output.append("<TR>\n") ;

			// isWindows, isNs7 and isMozilla get a SELECT fixed at 132px. Other agents get a 1x1
			// cell holding a SELECT with no width set.
			if(isWindows || isNs7 || isMozilla)
			output.append( "<TD><SELECT onChange=\"objselFilerListOnChange(this)\" " )
				.append( "name=objselFilterList id=objselFilterList " )
				.append( "width=132 style=\"FONT: 9pt Arial, Helvetica, sans-serif; " )
				.append( "WIDTH: 132px\">\n" );
			else
			output.append( "<TD width=1 height=1 " )
				.append( "style=\"FONT: 9pt Arial, Helvetica, sans-serif;\">" )
				.append( "<SELECT onChange=\"objselFilerListOnChange(this)\" " )
				.append( "name=objselFilterList id=objselFilterList>\n" );
			output.append(filterOptionList + "\n") ;
			output.append( "</SELECT></TD>\n" ) ;
			output.append(
				new StringBuffer()
				.append("<TD><A href=\"javascript:objselFilterBtnOnClick()\">")
				.append("<IMG SRC=\"")
				.append(contextPath)
				.append("/objectselector/images/btn_filter.gif\" width=32 height=22 border=0></A></TD>\n" )
				.toString()
			) ;

			// Only on isNs4 does the handle image carry an onLoad that registers the form.
			if (isNs4)	{
			if (defaultPositionIsOut)
				output.append(
					new StringBuffer()
					.append("<TD bgColor=#346767 width=16 rowSpan=")
					.append(String.valueOf(rowNumbers))
					.append("><A href=\"javascript:objSpanel.do_slide()\"><IMG SRC=\"")
					.append(contextPath)
					.append("/objectselector/images/leftoshandler.gif\" name=\"sideImg\" ")
					.append(" onLoad=\"objselSetInnerFormObject(document.objSelSlidingPanel)\"")
					.append(" width=16 height=360")
					.append(" alt=\"\" border=0></A></TD>\n")
					.toString()
				);
			else
				output.append(
					new StringBuffer()
					.append("<TD bgColor=#346767 width=16 rowSpan=")
					.append(String.valueOf(rowNumbers))
					.append("><A href=\"javascript:objSpanel.do_slide()\"><IMG SRC=\"")
					.append(contextPath)
					.append("/objectselector/images/oshandler.gif\" name=\"sideImg\" ")
					.append(" onLoad=\"objselSetInnerFormObject(document.objSelSlidingPanel)\"")
					.append(" width=16 height=360")
					.append(" alt=\"\" border=0></A></TD>\n")
					.toString()
				);
			} else {
			if (defaultPositionIsOut)
				output.append(
					new StringBuffer()
					.append("<TD bgColor=#346767 width=16 rowSpan=")
					.append(String.valueOf(rowNumbers))
					.append("><A href=\"javascript:objSpanel.do_slide()\"><IMG SRC=\"")
					.append(contextPath)
					.append("/objectselector/images/leftoshandler.gif\" name=\"sideImg\" ")
					.append(" width=16 height=360")
					.append(" alt=\"\" border=0></A></TD>\n")
					.toString()
				);
			else
				output.append(
					new StringBuffer()
					.append("<TD bgColor=#346767 width=16 rowSpan=")
					.append(String.valueOf(rowNumbers))
					.append("><A href=\"javascript:objSpanel.do_slide()\"><IMG SRC=\"")
					.append(contextPath)
					.append("/objectselector/images/oshandler.gif\" name=\"sideImg\" ")
					.append(" width=16 height=360")
					.append(" alt=\"\" border=0></A></TD>\n")
					.toString()
				);
			}
			output.append("</TR>\n");
		}

		if (showQuickFilter)
		{
			output.append("<TR>\n");
			// The quick-filter field's onChange and the Go image both call objselGoBtnOnClick.
			if(isWindows || isNs7 || isMozilla)
			output.append(
				new StringBuffer()
				.append("<TD><INPUT type=\"text\" onChange=\"objselGoBtnOnClick()\" ")
				.append("name=objselSearchTextField size=10 value=\"\"")
				.append(" style=\"FONT: 9pt Arial, Helvetica, sans-serif; WIDTH: 132px\"></TD>\n")
				.toString()
			);
			else
			output.append(
				new StringBuffer()
				.append("<TD width=1 height=1><INPUT type=\"text\" onChange=\"objselGoBtnOnClick()\" ")
				.append("name=objselSearchTextField size=24 value=\"\"")
				.append(" style=\"FONT: 9pt Arial, Helvetica, sans-serif; WIDTH: 132px\"></TD>\n")
				.toString()
			);

			output.append(
				new StringBuffer()
				.append("<TD><A href=\"javascript:objselGoBtnOnClick()\"><IMG SRC=\"")
				.append(contextPath)
				.append("/objectselector/images/btn_go.gif\" width=32 height=22 border=0></A></TD>\n" )
				.toString()
			) ;

			// The handle goes in this row only when the filter row, which would otherwise hold it,
			// is hidden.
			if (!showFilter)
			{
			if (isNs4) {
				if (defaultPositionIsOut)
					output.append(
						new StringBuffer()
						.append("<TD bgColor=#346767 width=16 rowSpan=")
						.append(String.valueOf(rowNumbers))
						.append("><A href=\"javascript:objSpanel.do_slide()\"><IMG SRC=\"")
						.append(contextPath)
						.append("/objectselector/images/leftoshandler.gif\" name=\"sideImg\" ")
						.append(" onLoad=\"objselSetInnerFormObject(document.objSelSlidingPanel)\"")
						.append(" width=16 height=360")
						.append(" alt=\"\" border=0></A></TD>\n")
						.toString()
					);
				else
					output.append(
						new StringBuffer()
						.append("<TD bgColor=#346767 width=16 rowSpan=")
						.append(String.valueOf(rowNumbers))
						.append("><A href=\"javascript:objSpanel.do_slide()\"><IMG SRC=\"")
						.append(contextPath)
						.append("/objectselector/images/oshandler.gif\" name=\"sideImg\" ")
						.append(" onLoad=\"objselSetInnerFormObject(document.objSelSlidingPanel)\"")
						.append(" width=16 height=360")
						.append(" alt=\"\" border=0></A></TD>\n")
						.toString()
					);
			} else {
				if (defaultPositionIsOut)
					output.append(
						new StringBuffer()
						.append("<TD bgColor=#346767 width=16 rowSpan=")
						.append(String.valueOf(rowNumbers))
						.append("><A href=\"javascript:objSpanel.do_slide()\"><IMG SRC=\"")
						.append(contextPath)
						.append("/objectselector/images/leftoshandler.gif\" name=\"sideImg\" ")
						.append(" width=16 height=360")
						.append(" alt=\"\" border=0></A></TD>\n")
						.toString()
					);
				else
					output.append(
						new StringBuffer()
						.append("<TD bgColor=#346767 width=16 rowSpan=")
						.append(String.valueOf(rowNumbers))
						.append("><A href=\"javascript:objSpanel.do_slide()\"><IMG SRC=\"")
						.append(contextPath)
						.append("/objectselector/images/oshandler.gif\" name=\"sideImg\" ")
						.append(" width=16 height=360")
						.append(" alt=\"\" border=0></A></TD>\n")
						.toString()
					);
			}
			}

			output.append("</TR>\n");
		}

		output.append("<TR>\n");

		// isNs4 and isIe size the applet to 100% of a cell of fixed width and appletHeight. Other
		// browsers also get explicit sizes on the applet itself.
		if (isNs4 || isIe) {
		output.append(
			new StringBuffer()
			.append("<TD colSpan=2 width=")
			.append(String.valueOf(OS_DEFAULT_WIDTH))
			.append(" height=")
			.append(String.valueOf(appletHeight))
			.append(">\n")
			.toString()
		);

		output.append(appletCode.getAppletCode("100%", "100%"));

		output.append("</TD>\n");
		} else {	// for NS6, NS7, Mozilla
		output.append(
			new StringBuffer()
			.append("<TD colSpan=2 width=")
			.append(String.valueOf(OS_DEFAULT_WIDTH))
			.append(" height=")
			.append(String.valueOf(appletHeight))
			.append(">\n")
			.toString()
		);

		output.append(appletCode.getAppletCode(String.valueOf(OS_DEFAULT_WIDTH),
			String.valueOf(appletHeight)));

		output.append("</TD>\n");
		}

		// If neither filter row is shown, the slide handle goes into the applet row
		if ((!showFilter) && (!showQuickFilter)) {
			if (isNs4) {
				if (defaultPositionIsOut)
					output.append(
						new StringBuffer()
						.append("<TD bgColor=#346767 width=16 rowSpan=")
						.append(String.valueOf(rowNumbers))
						.append("><A href=\"javascript:objSpanel.do_slide()\"><IMG SRC=\"")
						.append(contextPath)
						.append("/objectselector/images/leftoshandler.gif\" name=\"sideImg\" ")
						.append(" onLoad=\"objselSetInnerFormObject(document.objSelSlidingPanel)\"")
						.append(" width=16 height=360")
						.append(" alt=\"\" border=0></A></TD>\n")
						.toString()
					);
				else
					output.append(
						new StringBuffer()
						.append("<TD bgColor=#346767 width=16 rowSpan=")
						.append(String.valueOf(rowNumbers))
						.append("><A href=\"javascript:objSpanel.do_slide()\"><IMG SRC=\"")
						.append(contextPath)
						.append("/objectselector/images/oshandler.gif\" name=\"sideImg\" ")
						.append(" onLoad=\"objselSetInnerFormObject(document.objSelSlidingPanel)\"")
						.append(" width=16 height=360")
						.append(" alt=\"\" border=0></A></TD>\n")
						.toString()
					);
			} else {
				if (defaultPositionIsOut)
					output.append(
						new StringBuffer()
						.append("<TD bgColor=#346767 width=16 rowSpan=")
						.append(String.valueOf(rowNumbers))
						.append("><A href=\"javascript:objSpanel.do_slide()\"><IMG SRC=\"")
						.append(contextPath)
						.append("/objectselector/images/leftoshandler.gif\" name=\"sideImg\" ")
						.append(" width=16 height=360")
						.append(" alt=\"\" border=0></A></TD>\n")
						.toString()
					);
				else
					output.append(
						new StringBuffer()
						.append("<TD bgColor=#346767 width=16 rowSpan=")
						.append(String.valueOf(rowNumbers))
						.append("><A href=\"javascript:objSpanel.do_slide()\"><IMG SRC=\"")
						.append(contextPath)
						.append("/objectselector/images/oshandler.gif\" name=\"sideImg\" ")
						.append(" width=16 height=360")
						.append(" alt=\"\" border=0></A></TD>\n")
						.toString()
					);
			}
		}

		output.append("</TR>\n");

		// The button row exists only in multiple selection mode. It nests a table so that two
		// 82-wide images, or one 164-wide image, sit under the 164-wide applet cell.
		if(isMultipleMode) {
		output.append("<TR>\n");
		output.append("<TD colSpan=2>\n");
		output.append("<TABLE cellSpacing=0 cellPadding=0 border=0>\n");
		output.append("<TBODY>\n");
		output.append("<TR>\n");

		// showSaveBtn without showFilter only prints a warning to standard output, and the page
		// falls back to the single wide Set button.
		if( (showSaveBtn) && (!showFilter))
			System.out.println("UII:Sliding JOS [Possible Error  - Attribute showSaveBtn=\"true\" without showing Filter!]");

		if( (showSaveBtn) && (showFilter) ) {
			output.append(
				new StringBuffer()
				.append("<TD><A href=\"javascript:objselSetBtnOnClick()\" >")
				.append("<IMG SRC=\"")
				.append(contextPath)
				.append("/objectselector/images/btn_set.gif\" width=82 height=22 border=0></A></TD>\n")
				.toString()
			) ;
			output.append(
				new StringBuffer()
				.append("<TD><A href=\"javascript:objselSaveBtnOnClick()\" >")
				.append("<IMG SRC=\"")
				.append(contextPath)
				.append("/objectselector/images/btn_save.gif\" width=82 height=22 border=0></A></TD>\n")
				.toString()
			) ;
		}
		else {
			output.append(
				new StringBuffer()
				.append("<TD><A href=\"javascript:objselSetBtnOnClick()\" >")
				.append("<IMG SRC=\"")
				.append(contextPath)
				.append("/objectselector/images/btn_set_big.gif\" width=164 height=22 border=0></A></TD>\n")
				.toString()
			) ;
		}

		output.append("</TR>\n");
		output.append("</TBODY>\n");
		output.append("</TABLE>\n");
		output.append("</TD>\n");
		output.append("</TR>\n");
		}

		output.append("</TBODY>\n");
		output.append("</TABLE>\n");
		// Hidden fields carry the selector name, context path and session id back to client
		// script. The name is escaped because it comes from the request.
		output.append( new StringBuffer()
							.append( "<INPUT type=\"hidden\" name=objselName value=\"")
							.append( escapeHtml(osName) )
							.append( "\">\n" )
							.toString()
		);
		output.append( new StringBuffer()
							.append( "<INPUT type=\"hidden\" name=objselContextPath value=\"")
							.append( contextPath )
							.append( "\">\n" )
							.toString())
							;
		output.append(new StringBuffer()
							.append( "<INPUT type=\"hidden\" name=objselSessionId value=\"" )
							.append( request.getSession().getId() )
							.append( "\">\n" )
							.toString()
		);
		output.append("</FORM>\n");
		output.append("</BODY>\n");
		output.append("</HTML>\n") ;
		// HTTPS with IE, or NS6/NS7/Mozilla: pack the page source into a textarea
		if ( ((isIe == true) && (request.getScheme().equalsIgnoreCase("https"))) || (isNs6 || isNs7 || isMozilla) )
		{
		// The wrapper puts the full built page as text inside the SlidingObjS_Payload textarea of
		// form SlidingObjS_Form. All other cases, including isIe over plain HTTP and isNs4, get
		// the page directly.
		StringBuffer finalOutput = new StringBuffer();
		finalOutput.append("<HTML>\n") ;
		finalOutput.append("<BODY>\n") ;

		finalOutput.append("<FORM name=\"SlidingObjS_Form\">\n");
		finalOutput.append("<textarea name=\"SlidingObjS_Payload\">\n");

		finalOutput.append(output.toString()+"\n") ;	// display web app content

		finalOutput.append("</textarea>\n");
		finalOutput.append("</FORM>\n");

		finalOutput.append("</BODY>\n") ;
		finalOutput.append("</HTML>\n") ;
		return finalOutput.toString();
		}
		else
		return output.toString();

	}

}
