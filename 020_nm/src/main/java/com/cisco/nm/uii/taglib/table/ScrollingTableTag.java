package com.cisco.nm.uii.taglib.table;

import com.cisco.nm.uii.taglib.html.FormTag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.IteratorAdapter;
import org.apache.struts.util.RequestUtils;
import org.apache.struts.util.ResponseUtils;

/**
 * Custom JSP tag for displaying the Scrolling Table as an applet.
 */

public class ScrollingTableTag extends BodyTagSupport
{
	/**
	 * If d(String) debug messages are printed
	 */
	boolean	_bDebug	= false;

	private static final String	UII_ALERTERROR_METHOD_SET	= "UII_ALERTERROR_METHOD_SET";
	private static final String	UII_ALERTERROR_METHOD		= "UII_alertError";

	//Applet properties - (Hardcode for now)
	private static final String APPLET_NAME = "scrollableTable";
	private static final String APPLET_CODE = "ScrollableTableApplet";
	private static final String ARCHIEVE_NAME = 
		"uii/jar/CoffeeTable_AWT.jar, uii/jar/js.jar, uii/jar/ScrollableTable.jar";
	private static final String TABLE_VERSION = "6.0";

	
	//Table column array and number of columns
	protected int					_nNumColumns		= 0;
	protected ArrayList				_aColumns			= new ArrayList();
	
	//Array of the value iterators for choice values
	protected ArrayList             _aChoiceValuesIterators = null;

	//Whether the scrollable table already has a keyColumn set
	protected boolean				_bKeyColumnSet		= false;

	//HTML that is generated to be sent to the web browser
	private StringBuffer			_tagOutput			= null;
	private StringBuffer			_tagOutputPartOne	= null;

	//Information needed to complete the applets params
	private String					_strSortOrder		= "";
	int								_nNumberOfRecords	= 0;

	//The name of the parent form that this table is embedded in
	private String					_strFormName		= "";

	//Object created for the table that is shared between all instances of the
	//tag on the JSP.  This contains and hides some of the information contained by the tag
	private ScrollingTableInfo			_stInfo	= null;

	// =========================================================================

	/**
	 * The string that identifies uniquely this tag instance (stored in page
	 * context)
	 */
	protected String	_strID			= "";

	/**
	 * Returns _strID, the string that uniquely identifies this tag
	 * instance.
	 */
	public String getId()
	{
		return _strID;
	}

	public void setId(String strID)
	{
		_strID = strID;
	}

	// =========================================================================
	// Bean lookup attributes for the table data.
	protected String	_strName	= null;

	public String getName()
	{
		return _strName;
	}

	public void setName(String strName)
	{
		_strName = strName;
	}

	protected String	_strProperty	= null;

	public String getProperty()
	{
		return _strProperty;
	}

	public void setProperty(String strProperty)
	{
		_strProperty = strProperty;
	}

	protected String	_strScope	= null;

	public String getScope()
	{
		return _strScope;
	}

	public void setScope(String strScope)
	{
		_strScope = strScope;
	}


	// =========================================================================
	// Attributes for tag.
	
	protected String	_strTableName	= "";

	public String getTableName()
	{
		return _strTableName;
	}

	public void setTableName(String strTableName)
	{
		_strTableName = strTableName;
	}

	protected String	_strSortColumnName	= "";

	public String getSortColumnName()
	{
		return _strSortColumnName;
	}

	public void setSortColumnName(String strSortColumnName)
	{
		_strSortColumnName = strSortColumnName;
	}

	protected String	_strKeyColumn		= "";

	public String getKeyColumn()
	{
		return _strKeyColumn;
	}

	public void setKeyColumn(String strKeyColumn)
	{
		_strKeyColumn = strKeyColumn;
	}

	protected String	_strSelectionType	= "NONE";

	public String getSelectionType()
	{
		return _strSelectionType;
	}

	public void setSelectionType(String strSelectionType)
	{
		_strSelectionType = strSelectionType;
	}

	protected String	_strWidth			= "200";

	public String getWidth()
	{
		return _strWidth;
	}

	public void setWidth(String strWidth)
	{
		_strWidth = strWidth;
	}

	protected String	_strHeight			= "100";

	public String getHeight()
	{
		return _strHeight;
	}

	public void setHeight(String strHeight)
	{
		_strHeight = strHeight;
	}

	protected String	_strRowHeight		= "20";

	public String getRowHeight()
	{
		return _strRowHeight;
	}

	public void setRowHeight(String strRowHeight)
	{
		_strRowHeight = strRowHeight;
	}

	protected String	_strRowHeader		= "true";	// HACK, boolean

	public String getRowHeader()
	{
		return _strRowHeader;
	}

	public void setRowHeader(String strRowHeader)
	{
		_strRowHeader = strRowHeader;
	}

	protected String	_strBgDataPopulation		= "false";

	public String getBgDataPopulation()
	{
		return _strBgDataPopulation;
	}

	public void setBgDataPopulation(String strBgDataPopulation)
	{
		_strBgDataPopulation = strBgDataPopulation;
	}

	protected String	_strBdpDataPath		= "";

	public String getBdpDataPath()
	{
		return _strBdpDataPath;
	}

	public void setBdpDataPath(String strBdpDataPath)
	{
		_strBdpDataPath = strBdpDataPath;
	}

	protected String	_strBdpExtraParam		= "";

	public String getBdpExtraParam()
	{
		return _strBdpExtraParam;
	}

	public void setBdpExtraParam(String strBdpExtraParam)
	{
		_strBdpExtraParam = strBdpExtraParam;
	}

	protected String	_strBdpCallbackTime		= "";

	public String getBdpCallbackTime()
	{
		return _strBdpCallbackTime;
	}

	public void setBdpCallbackTime(String strBdpCallbackTime)
	{
		_strBdpCallbackTime = strBdpCallbackTime;
	}


	//Property to lookup (on the parent table) the row attribute.
	//Hint (Color) for this row.
	protected String	_strRowAttribute		= "";

	public String getRowAttribute()
	{
		return _strRowAttribute;
	}

	public void setRowAttribute(String strRowAttribute)
	{
		_strRowAttribute = strRowAttribute;
	}

	//Name of the bean holding the image list
	protected String	_strImageList		= "";

	public String getImageList()
	{
		return _strImageList;
	}

	public void setImageList(String strImageList)
	{
		_strImageList = strImageList;
	}

	//Whether to return the complete row for all returned values
	//or just the key or changed columns
	protected String    _strReturnCompleteRow = "false";

	public void setReturnCompleteRow(String strReturnCompleteRow)
	{
		_strReturnCompleteRow = strReturnCompleteRow;
	}

	public String getReturnCompleteRow()
	{
		return _strReturnCompleteRow;
	}


	/**
	 * This method is from the tag library API.  This will find the nested form
	 * tag and remember its name.
	 *
	 * @return EVAL_BODY_BUFFERED
	 */
	public int doStartTag() throws JspException 
	    {
	        FormTag				formTag = null;
		
	        //Look for the Parent form to this table to exist.
	        try 
	        {
	            // The class is looked up by name; a missing class is reported with the same
	            // message as a missing ancestor.
	            formTag = (FormTag) TagSupport.findAncestorWithClass(this,
	                Class.forName("com.cisco.nm.uii.taglib.html.FormTag"));
	            if (formTag == null)
	            {
	                throw new JspException(
	                        "Scrolling Table tag is not nested within uii:form tag.");
	            }
	        } 
	        catch (ClassNotFoundException cnfe) 
	        {
	            throw new JspException(
	                "Scrolling Table tag is not nested within uii:form tag.");
	        }
	        // The ancestor is cast to the Struts form tag to read its name, so the uii form tag
	        // must be a subclass of it or this cast fails.
	        _strFormName = ((org.apache.struts.taglib.html.FormTag) formTag)
	            .getName();
		
	        return (EVAL_BODY_BUFFERED);
	    }

	/**
	 * Method for creating the table object for this tag.
	 * If this table is a background updated table then a copy
	 * of the table will be stored in the session.  This table will
	 * be updated by a background thread and will share the same
	 * information from instance of the table tag currently executed.
	 * 
	 * If the table is not a BDP table then the table information will
	 * be obtained from the tag itself.
	 *
	 */
	public synchronized void createTableInfoObject()
	{
		boolean	bBGDataPopulation = false;
	                                
		// The flag is lowercased in place, and renderApplet later compares it case-insensitively
		// as well.
		_strBgDataPopulation = _strBgDataPopulation.toLowerCase();
		if (_strBgDataPopulation.equalsIgnoreCase("true"))
		{
			bBGDataPopulation = true;
		}
		
		//Get the scrolltable for this tag
		_stInfo = (ScrollingTableInfo)pageContext.getAttribute( _strID + _strTableName, 
			PageContext.SESSION_SCOPE );
 		
 		//If the BDP is not in the session then this is the first instance 
		//of this tag on the JSP.
		if( _stInfo == null)
		{
			// The info object takes the column list as it stands after programmatic overrides, so
			// getProgrammaticOverrides must run before this method.
			_stInfo = new ScrollingTableInfo( _strID, _strName, _strProperty, _strScope, 
				_strTableName, _aColumns, _nNumColumns, _strRowAttribute);

			//Store a session version of the tag only if BDP.
			if ( bBGDataPopulation )
			{
				// Only BDP tables are kept in the session; a non-BDP info object lives only for
				// this tag invocation.
				pageContext.setAttribute( _strID + _strTableName, _stInfo, PageContext.SESSION_SCOPE );
			}
		}
		
		//If is to be a BDP table then increment its ref count
		if( bBGDataPopulation )
		{
			// The reference count goes up on every BDP render, including the first one that
			// created the object.
			_stInfo.addReference();
		}
	}

	/**
	 * This method is from the tag library API.
	 * 
	 * @return EVAL_PAGE
	 * @throws JspException
	 */
	public int doEndTag() throws JspException {
		//Get any programmatic overrides for this tag
		//the values will be updated onto the tag variables
		getProgrammaticOverrides();

		//Create the table information object used for background data population
		createTableInfoObject();

		//Clean up from last tag if necessary
		_tagOutput = new StringBuffer("");
		_tagOutputPartOne = new StringBuffer("");

		renderApplet();

		JspWriter			writer	= pageContext.getOut();

		try 
		{
			// Part one holds the script block and part two the hidden input and applet, so the
			// script is always written before the applet markup.
			writer.print(_tagOutputPartOne.toString() + _tagOutput.toString());
		} 
		catch (IOException e) 
		{
			throw new JspException("IO Error");
		}

		// Resets the tag's fields after output so a pooled instance starts from defaults on its
		// next use.
		release();
		return (EVAL_PAGE);
	}

	public void release() {
		// Every attribute is reset here to its default value.
		initializeToDefault();
		super.release();
	}

	//////////////////////////////////////////Class Methods

	public void addColumn(STColumn stColumn) 
	{
		// The column count is kept in step with the list by hand; both must change together.
		_aColumns.add(stColumn);
		_nNumColumns++;

		//Update the sort order based on parent tags sort column
		if (stColumn.getHeader().compareTo(_strSortColumnName) == 0) 
		{
			_strSortOrder = stColumn.getSortOrder();
		}
		
		//If any of the columns are edtiable then turn off row selection
		if(!(stColumn.getEditType()).equalsIgnoreCase("none"))
		{
			setSelectionType("none");
		}
	}

	/**
	 * The key column is always put at index 0 and forced non-editable; renderColumn relies on
	 * index 0 being the key column when the flag is set.
	 */
	public void addKeyColumn(STColumn stColumn) {
		stColumn.setEditType("none");
		_aColumns.add(0, stColumn);
		_nNumColumns++;
		_bKeyColumnSet = true;
	}

	private void renderApplet() throws JspException {
		String strAppletName = _strTableName + "_" + APPLET_NAME;

		_tagOutputPartOne
			.append("<script LANGUAGE=\"JavaScript\" type=\"text/javascript\">\n");
		_tagOutputPartOne.append("function set_" + _strTableName
			+ "_selection(selection){\n  ");
		_tagOutputPartOne.append("document." + _strFormName + ".elements['" + _strTableName
			+ "'].value = selection;}\n");
		_tagOutputPartOne.append("function UII_" + _strTableName + "_checkEditStatus(){\n  ");
		_tagOutputPartOne
			.append("  var nRetValue = document.applets." + strAppletName + ".checkEditStatus();\n");
		_tagOutputPartOne.append("  if(nRetValue==1){ return true;}\n");
		_tagOutputPartOne.append("  else{ return false;}\n");		
		_tagOutputPartOne.append("}//end check edit status\n");
		_tagOutputPartOne.append("\n");
		_tagOutputPartOne.append("//Push above function on handler stack so that it will be called before form submission\n");
		// The onSubmitHandlers array must already exist in the page's script, or this push fails
		// in the browser.
		_tagOutputPartOne.append("onSubmitHandlers.push(\"UII_" + _strTableName + "_checkEditStatus()\");\n");
		_tagOutputPartOne.append("\n");
		
		//Put UII_ERROR_METHOD here
		String strTemp = null;
		// The page-scope flag makes the error alert function be written once per page even when
		// several tables are present.
		strTemp = (String) pageContext.getAttribute(UII_ALERTERROR_METHOD_SET);
		if (strTemp == null) 
		{
			_tagOutputPartOne.append("var uii_AEmsg;\n");
			_tagOutputPartOne
				.append("function " + UII_ALERTERROR_METHOD + "(errorMsg)\n");
			_tagOutputPartOne.append("{\n");
			_tagOutputPartOne
				.append("  uii_AEmsg = new uiiNotification( \"ERROR\", errorMsg );\n");
			_tagOutputPartOne
				.append("  setTimeout(\"popupNotifications( uii_AEmsg )\", 100);\n");
			_tagOutputPartOne.append("}\n");
			pageContext.setAttribute(UII_ALERTERROR_METHOD_SET, "TRUE");
		}

		_tagOutputPartOne.append("</script>\n");

		String strAgent = getBrowserType();

		_tagOutput.append("<input type=\"hidden\" name=\"" + ResponseUtils.filter(_strTableName) + "\" value=\"\">");

		_tagOutput.append("<applet MAYSCRIPT name=\"" + ResponseUtils.filter(strAppletName) + "\"");
		_tagOutput.append(" code=\"" + APPLET_CODE + "\" ALIGN=\"top\"  ");
		_tagOutput.append(" width=\"" + ResponseUtils.filter(_strWidth) + "\"");
		_tagOutput.append(" height=\"" + ResponseUtils.filter(_strHeight) + "\"> ");
		_tagOutput
			.append("<param name=\"version\" value=\"" + TABLE_VERSION + "\">");
		_tagOutput
			.append("<param name=\"archive\" value=\"" + ARCHIEVE_NAME + "\">");
		_tagOutput
			.append("<param name=\"width\" value=\"" + ResponseUtils.filter(_strWidth) + "\"> ");
		_tagOutput.append("<param name=\"height\" value=\"" + ResponseUtils.filter(_strHeight)
				+ "\"> ");
		_tagOutput
			.append("<param name=\"rowHeight\" value=\"" + ResponseUtils.filter(_strRowHeight) + "\"> ");
		_tagOutput
			.append("<param name=\"rowHeader\" value=\"" + ResponseUtils.filter(_strRowHeader) + "\"> ");

		_tagOutput
			.append("<param name=\"selectionType\" value=\"" + ResponseUtils.filter(_strSelectionType) + "\"> ");
		_tagOutput.append("<param name=\"sortColumnName\" value=\""
				+ ResponseUtils.filter(_strSortColumnName) + "\"> ");
		_tagOutput.append("<param name=\"sortOrder\" value=\"" + ResponseUtils.filter(_strSortOrder)
				+ "\"> ");
		_tagOutput.append("<param name=\"tableName\" value=\"" + ResponseUtils.filter(_strTableName)
				+ "\"> ");
		_tagOutput.append("<param name=\"sortFunction\" value=\"UII"
				+ ResponseUtils.filter(_strFormName) + "Submit\"> ");
		_tagOutput.append("<param name=\"browser\" value=\"" + strAgent
				+ "\"> ");

		_tagOutput.append("<param name=\"returnCompleteRow\" value=\""
				+ ResponseUtils.filter(_strReturnCompleteRow) + "\"> ");

		// When a key column object was added, the keyColumn param is left out, because that column
		// is sent as the hidden first column instead.
		if (!_bKeyColumnSet)
		{
			_tagOutput.append("<param name=\"keyColumn\" value=\"" + ResponseUtils.filter(_strKeyColumn) + "\"> ");
		}

		if(_strBgDataPopulation.equalsIgnoreCase("true"))
		{
			_tagOutput.append("<param name=\"bgMoreData\" value=\"true\"> ");

			if(!_strBdpDataPath.equals(""))
			{
				_tagOutput.append("<param name=\"bdpDataPath\" value=\"" + ResponseUtils.filter(_strBdpDataPath) + "\"> ");
			}

			if(!_strBdpExtraParam.equals(""))
			{
				_tagOutput.append("<param name=\"bdpExtraParam\" value=\"" + ResponseUtils.filter(_strBdpExtraParam) + "\"> ");
			}

			if(!_strBdpCallbackTime.equals(""))
			{
				_tagOutput.append("<param name=\"bdpCallbackTime\" value=\"" + ResponseUtils.filter(_strBdpCallbackTime) + "\"> ");
			}
		}
		else
		{
			_tagOutput.append("<param name=\"bgMoreData\" value=\"false\"> ");
		}

		//Create a new ScrollingTableDataBuilder to handle the table data.
		ScrollingTableDataBuilder	stData	= new ScrollingTableDataBuilder(_stInfo, pageContext);

		//If image list is specified retrieve the images from the
		//parameter beans list and create the image list tag.
		renderImageList(stData);

		_tagOutput.append("\n<param name=\"data\" value=\"");

		// Column definitions go first in the data param, ended by "||", followed by the row data
		// from the builder.
		renderColumn();

		// Get the table data from ScrollingTableDataBuilder.
		_tagOutput.append(stData.getTableData());
		_nNumberOfRecords = stData.getNumberOfRecords();

		// Give it a minimum height if no records
		if (_nNumberOfRecords == 0) 
		{
			// Only reached when the builder reports zero records; the data param has already been
			// appended, so the search runs over everything written so far.
			String tempString = _tagOutput.toString();
			int pos1 = tempString.indexOf("height=");
			int pos2 = tempString.indexOf("\">", pos1);
			// With no records the first "height=" in the output is rewritten to 65; that first
			// match is the applet tag's height attribute, since the hidden input and earlier
			// attributes carry no "height=". The text from there up to the next
			// quote-and-angle-bracket is replaced, so the height param written later keeps the
			// original value.
			_tagOutput = new StringBuffer(tempString.substring(0, pos1).concat(
							" height=\"65\">").concat(
							tempString.substring(pos2 + 2, tempString.length())));
		}

		_tagOutput.append("\">\n");
		_tagOutput.append("</applet>");
	}

	/**
	 * Retrieves the image list from a parameter bean and sets
	 * the <param> element for the image list.
	 *
	 * @param stData ScrollingTableDataBuilder object
	 */
	private void renderImageList(ScrollingTableDataBuilder stData)
	{
		if ( (_strImageList == null) || _strImageList.equals("") ) 
		{
			return;
		}

		Iterator iterator = null;
		
		try
		{
			iterator = stData.getIterator(_strImageList, null, null);		
		}
		catch (JspException e)
		{
			return;	
		}
		
		if ( iterator == null )
		{
			return;
		}		

		Object	valueObj	= null;
		String	strValue	= "";
		String strSeparator = "";

		while (iterator.hasNext())
		{	

			valueObj = iterator.next();
			if (valueObj == null) continue;
			// Null entries are skipped; values are joined with "|", for example "a.gif|b.gif".
			strValue = strValue + strSeparator  + valueObj.toString();
			strSeparator = "|";
		}

		_tagOutput.append("<param name=\"imageList\" value=\"" + ResponseUtils.filter(strValue) + "\"> ");
	}

	/**
	 * Reads the user agent off of the request to determine the browser type.
	 *
	 * @return A 0 if Mozilla, otherwise a 1
	 */
	private String getBrowserType() {
		HttpServletRequest	req			= (HttpServletRequest) pageContext.getRequest();
		String				strAgent	= req.getHeader("User-Agent");
		if (strAgent == null)
		{
			strAgent = "";
		}
		strAgent = strAgent.toLowerCase();

		String				strBrowser	= "1";
		// Browser code is 0 for a Mozilla agent that is not a compatible, Opera, WebTV or HotJava
		// agent; anything else, including a missing header, is 1.
		if ((strAgent.indexOf("mozilla") != -1) &&
			(strAgent.indexOf("spoofer") == -1) &&
			(strAgent.indexOf("compatible") == -1) &&
			(strAgent.indexOf("opera") == -1) &&
			(strAgent.indexOf("webtv") == -1) &&
			(strAgent.indexOf("hotjava") == -1))
		{
			strBrowser = "0";
		} 
		else if ((strAgent.indexOf("msie") != -1) &&
				(strAgent.indexOf("opera") == -1)) 
		{
			strBrowser = "1";
		}

		return strBrowser;
	}

	/**
	 * The method using the name in strBean gets an iterator from the beans
	 * value, and enumerate over the value adding it to the choice values.
	 *
	 * @param strBean The name of the choice values beans list.
	 * @return The choice values as a string.
	 */
	private String getChoiceValues(String strBean) {
		Iterator iterator = null;

		if((strBean == null) || strBean.equals(""))
		{
			return "";		
		}
			
		try
		{
			iterator = getIterator(strBean, null, null);
		}
		catch (JspException e)
		{
			return "";		
		}

		if (iterator == null)
		{
			return "";
		}
			
		Object	valueObj	= null;
		String	strValues	= "";
		String	strSeparator = "`";
		
		while (iterator.hasNext())
		{	
			valueObj = iterator.next();
			if (valueObj == null) continue;
			// Every value is preceded by a backquote, so the result starts with one, for example
			// "`x`y", and can be appended straight after the edit type code.
			strValues = strValues  + strSeparator + valueObj.toString();
		}

		return strValues;
	}



	/**
	 * This method appends the column definitions of the table to the tag
	 * output.
	 *
	 * @throws JspException
	 */
	private void renderColumn() throws JspException {

		STColumn	column				= null;
		String		strVisibility		= "";
		String		strEditType			= "";
		String		strChoiceValues		= "";
		String		strDataType			= "";

		for (int nLoop = 0; nLoop < _nNumColumns; nLoop++) {
			strChoiceValues = "";
			column = (STColumn) _aColumns.get(nLoop);

			// The hidden first column is sent with visibility false.
			if ((nLoop == 0) && _bKeyColumnSet) {
				strVisibility = "false";
			} else {
				strVisibility = "true";
			}

			strEditType = column.getEditType();
			// Edit types map to codes none 0, edit 1, choice 2; any other value passes through
			// unchanged.
			if (strEditType.equalsIgnoreCase("none")) {
				strEditType = "0";
			} else if (strEditType.equalsIgnoreCase("edit")) {
				strEditType = "1";
			} else if (strEditType.equalsIgnoreCase("choice")) {
				strEditType = "2";
				strChoiceValues = getChoiceValues(column.getChoiceValuesBean());
			}
			
			strDataType = column.getDataType();
			
			//If text type and no wrap is specified then explicity set to noWrap
			if ( (strDataType.equals("text")) && (column.getNoWrap().equals("true")))
			{
				strDataType = "textNoWrap";	
			}

			// Each column is "header~width~type~sortType~visible~edit" plus choice values, ending
			// in "^"; the whole string is HTML-filtered.
			_tagOutput.append(ResponseUtils.filter(column.getHeader() + "~" + column.getWidth()
					+ "~" + strDataType + "~" + column.getSortType() + "~"
					+ strVisibility + "~" + strEditType + strChoiceValues + "^"));
		}

		_tagOutput.append("||");

	}


	/**
	 * This method initializes all the variables of this class.
	 */
	private void initializeToDefault() {
		_bKeyColumnSet		= false;
		_nNumColumns		= 0;
		_aColumns			= new ArrayList();
		_tagOutput			= null;
		_tagOutputPartOne	= null;
		_strSortOrder		= "";
		_nNumberOfRecords	= 0;
		_strFormName		= "";

		_strID				= "";
		_strName			= null;
		_strProperty		= null;
		_strScope			= null;
		_strTableName		= "";
		_strSortColumnName	= "";
		_strKeyColumn		= "";
		_strSelectionType	= "NONE";
		_strWidth			= "200";
		_strHeight			= "100";
		_strRowHeight		= "20";
		_strRowHeader		= "true";
		_strBgDataPopulation	= "false";
		_strBdpDataPath		= "";
		_strBdpExtraParam	= "";
		_strBdpCallbackTime	= "";
		_strRowAttribute	= "";
		_strImageList		= "";
		_strReturnCompleteRow	= "false";
		_stInfo				= null;
	}

	/**
	 * This method returns the Iterator in the specified bean specified by the
	 * arguments passed. Before it can return the iterator it looks up the bean
	 * and creates an iterator if needed.
	 * 
	 * @param strBeanName
	 *            -The bean to use to create the iterator
	 * @param strProperty
	 *            -The property of the bean to look up
	 * @param strScope
	 * 			-The scope of the bean
	 *			
	 * @return The Iterator it found or built
	 * @throws JspException
	 */
	private Iterator getIterator(String strBeanName, String strProperty, String strScope) 
		throws JspException 
		{
		        Object				collection	= null;
		        Iterator			iterator	= null;
		        int					nSize		= 0;
	
			collection = RequestUtils.lookup(pageContext, strBeanName, strProperty,
								strScope);
			if (collection == null) 
			{
				return (null);
			}
	
			// Calculate an Iterator for the specified collection
			if (collection.getClass().isArray()) 
			{
				collection = ScrollingTableDataBuilder.asList(collection);
			}
	
			if (collection instanceof Collection) 
			{
				iterator = ((Collection) collection).iterator();
				nSize	 = ((Collection) collection).size();
			} 
			else if (collection instanceof Iterator) 
			{
				iterator = (Iterator) collection;
				
			} 
			else if (collection instanceof Map) 
			{
				iterator = ((Map) collection).values().iterator();
				nSize	 = ((Map) collection).size();
			} 
			else if (collection instanceof Enumeration) 
			{
				iterator = (Iterator) new IteratorAdapter(
									(Enumeration) collection);
			} 
			else 
			{
				// The exception is saved in the page context before being thrown; callers here
				// catch it and treat the bean as empty.
				JspException e = new JspException("no iterator");
				RequestUtils.saveException(pageContext, e);
				throw e;
			}
	
			return iterator;
		}

	/**
	 * This method is used to read in any overrides made for this tag.
	 *
	 */
	private void getProgrammaticOverrides() throws JspException {
		HttpServletRequest	request = (HttpServletRequest) pageContext.getRequest();
		// Programmatic overrides are found as a request attribute under the tag id; only fields
		// marked as set replace tag attributes.
		ScrollingTable		table	= (ScrollingTable)((ServletRequest) request).getAttribute(_strID);
		
		//If no programmatic tag exists then return
		if(table == null)
		{
			return;	
		}

		//Update the tags members
		if(table.isNameSet())
		{
			_strName = table.getName();	
		}
		
		if(table.isPropertySet())
		{
			_strProperty = table.getProperty();	
		}
		
		if(table.isScopeSet())
		{
			_strScope = table.getScope();	
		}

		if(table.isTableNameSet())
		{
			_strTableName = table.getTableName();
		}	

		if(table.isSortColumnNameSet())
		{
			_strSortColumnName = table.getSortColumnName();
		}	

		if(table.isKeyColumnNameSet())
		{
			_strKeyColumn = table.getKeyColumnName();
		}

		if(table.isSelectionTypeSet())
		{
			_strSelectionType = table.getSelectionType();
		}	

		if(table.isWidthSet())
		{
			_strWidth = table.getWidth();
		}

		if(table.isHeightSet())
		{
			_strHeight = table.getHeight();
		}

		if(table.isRowHeightSet())
		{
			_strRowHeight = table.getRowHeight();
		}

		if(table.isRowHeaderSet())
		{
			_strRowHeader = table.getRowHeader();
		}	

		if(table.isBgDataPopulationSet())
		{
			_strBgDataPopulation = table.getBgDataPopulation();
		}

		if(table.isBdpDataPathSet())
		{
			_strBdpDataPath = table.getBdpDataPath();
		}	

		if(table.isBdpExtraParamSet())
		{
			_strBdpExtraParam = table.getBdpExtraParam();
		}	

		if(table.isCallbackTimeSet())
		{
			_strBdpCallbackTime = table.getBdpCallbackTime();
		}	

		if(table.isRowAttributeSet())
		{
			_strRowAttribute = table.getRowAttributeProperty();
		}
		
		//Get all the column information from the bean
		if(table.hasColumns())
		{
			ArrayList		columns = table.getColumns();
			STColumn		stColumn = null;
			int				nSize = columns.size();
			for( int nLoop = 0 ; nLoop < nSize ; nLoop++ )
			{
				//Check to see if the column info has already been added to the tag.  This is
				//because there can be multiple lookups through a table body tag.
				stColumn = searchExistingColumnMatch(
					((STColumn)columns.get(nLoop)).getId());
					
				//A match was found so just update the members of the column
				if( stColumn != null )
				{
					updateColumn( stColumn, (STColumn)columns.get(nLoop));

					//Update the Order field of the table tag if this was the sort column
					if (stColumn.getHeader().compareTo(_strSortColumnName) == 0) 
					{
						_strSortOrder = stColumn.getSortOrder();
					}						
				}
				else
				{//No match found so add this column to the tag
					addColumn((STColumn)columns.get(nLoop));
				}
				
				stColumn = null;
			}
		}

		//Get the key column info from the bean
		if ( table.isKeyColumnSet() )
		{
			if(_bKeyColumnSet)
			{
				updateColumn( (STColumn)_aColumns.get(0), table.getKeyColumnObject() );
			}
			else
			{
				addKeyColumn( table.getKeyColumnObject() );
				// addKeyColumn already sets this flag.
				_bKeyColumnSet = true;
			}
		}
	}


	/**
	 * Method for determining if a new programmatic column would interfere with
	 * an existing column.
	 *
	 * @param strID
	 *
	 * @return <code>null</code> if no matching column found
	 * <br><code>STColumn</code> object otherwise.
	 */
	private STColumn searchExistingColumnMatch(String strID)
	{
		STColumn	stColumn	=null;
		
		// Only the first _nNumColumns entries are searched, matching the count kept by addColumn
		// and addKeyColumn.
		if( _nNumColumns == 0 )
		{
			return null;
		}
		
		//Loop through the existing columns to see if an id match exists
		for( int nLoop = 0; nLoop < _nNumColumns; nLoop++)
		{
			stColumn = (STColumn)_aColumns.get(nLoop);			
			if( stColumn.getId().compareTo(strID) == 0)
			{
				return stColumn;
			}
		}
		
		return null;
	}


	/**
	 * Method used for updating the values of an exising match with new
	 * attributes set. 
	 * 
	 * @param stExistingColumn	STColumn
	 * @param stNewColumn		STColumn
	 */
	private void updateColumn(STColumn stExistingColumn, STColumn stNewColumn)
	{
		if(stNewColumn.isHeaderSet())
		{
			stExistingColumn.setHeader(stNewColumn.getHeader());
		 }

		if(stNewColumn.isNameSet())
		{
			stExistingColumn.setName(stNewColumn.getName());
		 }

		 if(stNewColumn.isPropertySet())
		{
			stExistingColumn.setProperty(stNewColumn.getProperty());
		 }

		 if(stNewColumn.isScopeSet())
		{
			stExistingColumn.setScope(stNewColumn.getScope());
		 }

		if(stNewColumn.isDataTypeSet())
		{
			stExistingColumn.setDataType(stNewColumn.getDataType());
		 }

		 if(stNewColumn.isSortTypeSet())
		{
			stExistingColumn.setSortType(stNewColumn.getSortType());
		 }

		 if(stNewColumn.isSortOrderSet())
		{
			stExistingColumn.setSortOrder(stNewColumn.getSortOrder());
		 }

		 if(stNewColumn.isHideSet())
		{
			stExistingColumn.setHide(stNewColumn.getHide());
		 }

		 if(stNewColumn.isWidthSet())
		{
			stExistingColumn.setWidth(stNewColumn.getWidth());
		 }

		 if(stNewColumn.isEditTypeSet())
		{
			stExistingColumn.setEditType(stNewColumn.getEditType());
		 }

		 if(stNewColumn.areChoiceValuesSet())
		{
			stExistingColumn.setChoiceValuesBean(stNewColumn.getChoiceValuesBean());
		}

		//If any of the columns are edtiable then turn off row selection
		if(!(stNewColumn.getEditType()).equalsIgnoreCase("none"))
		{
			setSelectionType("none");
		}		
	}
	

	/////////////////////////////////////////Debugging////////////////////////////////////////////

	private void test() throws JspException {
		JspWriter	writer	= pageContext.getOut();

		try {
			writer.print("name =" + _strName + "  property=" + _strProperty
					+ "  scope=" + _strScope + "  tableName=" + _strTableName
					+ "  sortColumnName=" + _strSortColumnName
					+ "  keyColumn=" + _strKeyColumn + "  selectionType="
					+ _strSelectionType);
		} catch (IOException e) {
			throw new JspException("IO Error");
		}
	}

	/**
	 * Prints debug messages for tag
	 *
	 * @param strLine
	 */
	private void d(String strLine)
	{
		if (_bDebug)
		{
			System.out.println(strLine);
		}
	}

}
