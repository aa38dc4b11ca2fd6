package com.cisco.nm.uii.taglib.table;

import com.cisco.nm.uii.taglib.html.FormTag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.IteratorAdapter;
import org.apache.struts.util.RequestUtils;
import org.apache.struts.util.ResponseUtils;

///////////////////////////////////////////////////////////////////////
/**
* The &lt;uii:table&gt; tag creates an HTML &lt;applet&gt; tag.  It is 
* supported by a collection of related tags  that extract table attribute
* information from the page request for transmission to the applet.  This 
* tag generates the JavaScript and &lt;param&gt; tags that actually cause
* the applet to be rendered on the browser page.<BR><BR>

* This tag can also be used in conjunction with the &lt;uii:columnBuilder&gt;
* tag and its associated group of related sub-tags to programattically define
* all table and column attribute information at run-time.<BR><BR>

* @exclude
*/

///////////////////////////////////////////////////////////////////////
public class ScrollingTableTag extends BodyTagSupport 
{	
	///////////////////////////////////////////////////////////////////////
	// Fields and Methods
	///////////////////////////////////////////////////////////////////////
	boolean _bDebug = false;

	private static final String UII_ALERTERROR_METHOD_SET = "UII_ALERTERROR_METHOD_SET";
	private static final String UII_ALERTERROR_METHOD = "UII_alertError";
	private static final String APPLET_NAME = "scrollableTable";
	private static final String APPLET_CODE = "ScrollableTableApplet";
	private static final String ARCHIEVE_NAME = "uii/jar/CoffeeTable_AWT.jar, uii/jar/js.jar, uii/jar/ScrollableTable.jar";
	
	protected int           _nNumColumns      = 0;
	protected ArrayList     _aColumns         = new ArrayList(); 
	protected ArrayList  	_aChoiceValuesIterators   = null;
	protected boolean       _bKeyColumnSet    = false; 	
	
	private StringBuffer    _tagOutput          = null;
	private StringBuffer    _tagOutputPartOne   = null;
	private String          _strSortOrder       = "";
	int     			    _nNumberOfRecords   = 0;
	private String          _strFormName        = "";
	private ScrollingTableInfo _stInfo            = null;
	

    protected String _strID = "";

    /** Returns the value specified by the <b>id</b>
    * attribute of this tag.
    *
    * @return The value for the <b>id</b> attribute.
    */
    public String getId()
    {
        return ( _strID );
    }

    /** Use this method to associate an id name 
    * with the &lt;uii:table&gt; tag in a JSP page.  
    * This will explicitly declare the name of 
    * the table but can also be used to associate
    * additional attributes with the table that are
    * defined with the &lt;uii:withTableAttribute&gt; tag.
    *
    * @param strID The ID information for the table.
    *
    */
    public void setId( String strID )
    {
        _strID = strID;
    }

    protected String _strName = null;

    /** Returns the value specified by the <b>name</b>
     * attribute of this tag.
     *
     * @return The value for the <b>name</b> attribute.
     */
     public String getName()
     {
         return ( _strName );
     }
 
     /** Use this method to give the name of the model bean
      * that holds the backing data structure for the table.
      * In order for this tag to work, the bean being referenced
      * must have a getter property of the form getVarName() and a setter property
      * with the signature setVarName(ScrollingTableInfo v) 
      * defined for it.  
      *
      * @param strVar The model bean name containing
      * the view.
      *
      */
     public void setName( String strVar )
     {
         _strName = strVar;
     }
	 
     protected String _strProperty = null;

     /** Returns the value specified by the <b>property</b>
      * attribute of this tag.
      *
      * @return The value for the <b>property</b> attribute.
      */
      public String getProperty()
      {
          return ( _strProperty );
      }

     /** Use this method to give the property of the model bean
      * that holds the backing data structure for the table.
      * In order for this tag to work, the bean being referenced
      * must have a getter property of the form getVarName() and a setter property
      * with the signature setVarName(ScrollingTableInfo v) 
      * defined for it.  
      *
      * @param strVar The property of the model bean containing
      * the view.
      *
      */
      public void setProperty( String strVar )
      {
          _strProperty = strVar;
      }

     protected String _strScope = null;

     /** Returns the value specified by the <b>scope</b>
     * attribute of this tag.
     *
     * @return The value for the <b>scope</b> attribute.
     */
     public String getScope()
     {
         return ( _strScope );
     }

    /** Use this method to give the scope of the model bean
     * that holds the backing data structure for the table.
     * In order for this tag to work, the bean being referenced
     * must have a getter property of the form getVarName() and a setter property
     * with the signature setVarName(ScrollingTableInfo v) 
     * defined for it.  
     *
     * @param strVar The scope of the model bean containing
     * the view.
     *
     */
     public void setScope( String strVar )
     {
         _strScope = strVar;
     }

    protected String _strTableName = "";

    /** Returns the value specified by the <b>tableName</b>
    * attribute of this tag.
    *
    * @return The value for the <b>tableName</b> attribute.
    */
    public String getTableName()
    {
        return ( _strTableName );
    }

    /** Use this method to declare explicitly the
    * unique name of a &lt;uii:table&gt; tag as it's
    * used in a JSP page.  As an alternative to this
    * method, use the &lt;uii:withTableAttribute&gt; 
    * tag if you want to specify multiple table
    * option attributes.  However, this is the short-hand
    * method to declare only the name bind attribute. 
    * The table name allows multiple table tags in the 
    * same jsp file to enforce uniqueness among the 
    * name values for each
    * instance of the table.  If any two names are the
    * same, only the first name named instance is
    * rendered.<BR><BR>
    *
    * @param strTableName The unique identifier for naming
    * a table tag.
    *
    */

    public void setTableName( String strTableName )
    {
        _strTableName = strTableName;
    }

    protected String _strSortColumnName = "";

    /** Returns the value specified by the <b>sortColumnName</b>
    * attribute of this tag.
    *
    * @return The value for the <b>sortColumnName</b> attribute.
    */
    public String getSortColumnName()
    {
        return ( _strSortColumnName );
    }

    /** Use this method to specify the name of the column
      * by which you wish to sort the table page. 
      * <BR><BR>
      */
    public void setSortColumnName( String strSortColumnName )
    {
        _strSortColumnName = strSortColumnName;
    }

    protected String _strKeyColumn = "";

    /** Returns the value specified by the <b>keyColumnName</b>
    * attribute of this tag<BR><BR>
    *
    * @return The value for the <b>keyColumnName</b> attribute.
    */
    public String getKeyColumn()
    {
        return ( _strKeyColumn );
    }

    /** Use this method to define the column in the table
     * that contains the primary key data.  When making a
     * row selection in the table, the applet gives 
     * strSelection to JavaScript which you can access with
     * the java properties taglib tag <code>&lt;uii:root /&gt;
     * </code>.<BR><BR>
     * 
     * @param strKeyColumnName The name of the column holding
     * the key data.
     *
     */

    public void setKeyColumn( String strKeyColumnName )
    {
        _strKeyColumn = strKeyColumnName;
    }
 
    protected String _strSelectionType = "NONE";

    /** Returns the value specified by the <b>selectionType</b>
    * attribute of this tag.
    *
    * @return The value for the <b>selectionType</b> attribute.
    */
    public String getSelectionType()
    {
        return ( _strSelectionType );
    }

    /** Use this method to define the selection
     * type of a table.  This usually refers to row
     * selection or cell selection.<BR><BR>
     * 
     * @param strSelectionType A string containing
     * the selection type. <br><br>
     * 
     * <TABLE WIDTH="85%" BORDER="0" ALIGN="center">
     * 
     * <TR><TD><code>"SingleCell"</code> The user
     * can select exactly one cell at a time. </TD></TR>
     * <TR><TD><code>"SingleRow"</code> The user can
     * select exactly one row at a time. </TD></TR>
     * <TR><TD><code>"MultipleRow"</code> The user
     * can select more one row at a time. </TD></TR>
     * <TR><TD><code>"SingleColumn"</code> The user
     * can select exactly one column at a time. </TD></TR>
     * <TR><TD><code>"MultipleColumn"</code> The user can
     * select more than one column at a time. </TD>
     * </TR><TR><TD></TD></TR>
     * </table>
     *
     */

    public void setSelectionType( String strSelectionType )
    {
        _strSelectionType = strSelectionType;
    }

    protected String _strWidth = "200";

    /** Returns the value specified by the <b>width</b>
    * attribute of this tag.
    *
    * @return The value for the <b>width</b> attribute.
    */
    public String getWidth()
    {
        return ( _strWidth );
    }

    /** Use this method to define width of the table view
     * window.  If you provide a value for the
     * <code>strWidth</code>, then it is encoded into the
     * table HTML.  A default value of "200" will always be 
     * sent.<BR><BR>
     * 
     * @param strWidth string containing the number
     * of pixels in X for table width.
     *
     * @see #getWidth() for information about retrieving
     * the default width.
     *
     */

    public void setWidth( String strWidth )
    {
        _strWidth = strWidth;
    }

    protected String _strHeight = "100";

    /** Returns the value specified by the <b>height</b>
    * attribute of this tag.
    *
    * @return The value for the <b>height</b> attribute.
    */
    public String getHeight()
    {
        return ( _strHeight );
    }

    /** Use this method to define height of the table view 
     * window.  If you provide a value for the
     * <code>strHeight</code>, then it is encoded into the
     * table HTML.  A default value of "100" will always be 
     * sent.<BR><BR>
     * 
     * @param strHeight string containing the number
     * of pixels in Y for table height.
     *
     * @see #getHeight() for information about retrieving 
     * the default height.
     *
     */
    public void setHeight( String strHeight )
    {
        _strHeight = strHeight;
    }

    protected String _strRowHeight = "20";

    /** Returns the value specified by the <b>rowHeight</b>
    * attribute of this tag.
    *
    * @return The value for the <b>rowHeight</b> attribute.
    */
    public String getRowHeight()
    {
        return ( _strRowHeight );
    }

    /** Use this method to define the height of rows
    * in the table.  If you provide a value for the
    * <code>strRowHeight</code>, then it is 
    * encoded into the table HTML.  A default 
    * value of "20" will always be set.
    *
    * @param strRowHeight string containing the number
    * of pixels in Y for the row height.
    *
    * @see #getRowHeight() for information about retrieving 
    * the default row height of a table.
    *
    */
    public void setRowHeight( String strRowHeight )
    {
        _strRowHeight = strRowHeight;
    }

    protected String _strRowHeader = "true";

    /** Returns the value specified by the <b>rowHeader</b>
    * attribute of this tag.
    *
    * @return The value for the <b>rowHeader</b> attribute.
    */
    public String getRowHeader()
    {
        return ( _strRowHeader );
    }

    /** Use this method to define whether numbers should
     * be added to the row header.  If you provide a
     * <code>false</code> for <code>strRowHeader</code>,
     * the numbers will not be added to the table header.
     * The default value <code>true</code> is used if you 
     * never use the <code>setRowHeader</code> method.
     *
     * @param strRowHeader string containing <code>true</code>
     * if row numbers are to be included or <code>false</code>
     * otherwise.
     *
     * @see #getRowHeader() for information about retrieving 
     * whether row numbers are to be included.
     *
     */

    public void setRowHeader( String strRowHeader )
    {
        _strRowHeader = strRowHeader;
    }

    protected String _strBgDataPopulation = "false";

    /** Returns the value specified by the <b>bgDataPopulation</b>
    * attribute of this tag.
    *
    * @return The value for the <b>bgDataPopulation</b> attribute.
    */
    public String getBgDataPopulation()
    {
        return ( _strBgDataPopulation );
    }

    /** Use this method to give directives for background data
      * population. <BR><BR>
      *
      * @param strBgDataPopulation True or false value for 
      * background dynamic data population.
      */
    public void setBgDataPopulation( String strBgDataPopulation )
    {
        _strBgDataPopulation = strBgDataPopulation;
    }

    protected String _strBdpDataPath = "";

    /** Returns the value specified by the <b>bdpDataPath</b>
    * attribute of this tag.
    *
    * @return The value for the <b>bdpDataPath</b> attribute.
    */
    public String getBdpDataPath()
    {
        return ( _strBdpDataPath );
    }

    /** Use this method to define the data URL to 
     * make requests for subsequent data. <BR><BR>
     *
     * @param strBdpDataPath The URL where the request
     * for more data should be directed.
     *
     */
    public void setBdpDataPath( String strBdpDataPath )
    {
        _strBdpDataPath = strBdpDataPath;
    }

    protected String _strBdpExtraParam = "";

    /** Returns the value specified by the <b>bdpExtraParam</b>
    * attribute of this tag.
    *
    * @return The value for the <b>bdpExtraParam</b> attribute.
    */
    public String getBdpExtraParam()
    {
        return ( _strBdpExtraParam );
    }

    /** Use this method to define any extra parameters
      * to be passed in request to the next step.<BR><BR>
      *
      * @param strBdpExtraParam The non-URL parameters to 
      * send to server.
      */
    public void setBdpExtraParam( String strBdpExtraParam )
    {
        _strBdpExtraParam = strBdpExtraParam;
    }

    protected String _strBdpCallbackTime = "";

    /** Returns the value specified by the <b>bdpCallbackTime</b>
    * attribute of this tag.
    *
    * @return The value for the <b>bdpCallbackTime</b> attribute.
    */
    public String getBdpCallbackTime()
    {
        return ( _strBdpCallbackTime );
    }

    /** Use this method to define how long to wait in 
      * milliseconds for requesting more data in 
      * background data population.<BR><BR>
      *
      * @param strBdpCallbackTime The time to wait in 
      * milliseconds.
      */
    public void setBdpCallbackTime( String strBdpCallbackTime )
    {
        _strBdpCallbackTime = strBdpCallbackTime;
    }

    protected String _strRowAttribute = "";

    /** Returns the value specified by the <b>rowAttributeProperty</b>
    * attribute of this tag.
    *
    * @return The value for the <b>rowAttributeProperty</b> attribute.
    */
    public String getRowAttribute()
    {
        return ( _strRowAttribute );
    }

    /** Use this method to specify the property name of a 
      * row attribute in ScrollingTableInfo bean.<BR><BR>
      *
      * @param strRowAttribute The propery name for row attribute.
      */
    public void setRowAttribute( String strRowAttribute )
    {
        _strRowAttribute = strRowAttribute;
    }
 	
	// Fire the start tag event of this table tag
	// Checks to see that this tag is contained within a 
	// form tag
    ///////////////////////////////////////////////////////////////////////
	public int doStartTag() throws JspException
    ///////////////////////////////////////////////////////////////////////
	{	
		FormTag formTag = null;
		try
		{
			// The form tag must be an ancestor, because its name is needed for the generated
			// script and for the sortFunction param. Without one, the tag fails at start.
			formTag=(FormTag)TagSupport.findAncestorWithClass(this, 
					Class.forName("com.cisco.nm.uii.taglib.html.FormTag"));
			if (formTag == null)
			{
				throw new JspException("Scrolling Table tag is not nested within uii:form tag.");
			}
		}
		catch(ClassNotFoundException cnfe)
		{
			throw new JspException("Scrolling Table tag is not nested within uii:form tag.");
		}
		
		_strFormName = formTag.getName();
		_aColumns = new ArrayList();
		_nNumColumns = 0;
		_bKeyColumnSet = false;
		_strSortOrder = "";
		// The body is buffered, and nested column tags add their columns through addColumn and
		// addKeyColumn before doEndTag renders.
		return EVAL_BODY_BUFFERED;
	}

    ///////////////////////////////////////////////////////////////////////
	// Creates the internal representation in the ScrollingTableInfo
	// bean that holds the table data and encapsulates the data
	// to support background data population
	public synchronized void createTableInfoObject()
    ///////////////////////////////////////////////////////////////////////
	{
		boolean bBGDataPopulation = false;
		//----------------------------------------------------
		_strBgDataPopulation = _strBgDataPopulation.toLowerCase();
		// Check for b.g. data population
		if ( _strBgDataPopulation.equalsIgnoreCase("true") )
		{
			bBGDataPopulation = true;
		}
		//----------------------------------------------------
	
		//----------------------------------------------------
		// Check if we already have data for this table
		_stInfo = (ScrollingTableInfo)pageContext.getAttribute( _strID + _strTableName, PageContext.SESSION_SCOPE );

		// This allows multiple tables with same name in different pages
		// or
		// This allows non-multibuffered tables to work correctly in the
		// sense that for each user requesting this JSP page, this code will
		// determine whether to make a ScrollingTableInfo bean for the request or
		// session scope.
		if (_stInfo == null)
		{
			_stInfo = new ScrollingTableInfo(_strID, _strName, _strProperty,
			 		   	_strScope, _strTableName, _aColumns, _nNumColumns,
						_strRowAttribute);

			// Only if we are doing BG fetch for the table
			// do we make it session scope to keep around for multibuffering
			if ( bBGDataPopulation )
			{
				pageContext.setAttribute( _strID + _strTableName, _stInfo, PageContext.SESSION_SCOPE ); 
			}
		}	
		
		// The reference count goes up on every render of a background table, including renders
		// that reuse an existing session object.
		if ( bBGDataPopulation )
		{
			// Make sure the table knows its being referenced
			_stInfo.addReference();
		}
		//----------------------------------------------------
	}

	///////////////////////////////////////////////////////////////////////
	// If the user did not add any columns to the table, the table is worthless.
	public int doEndTag() throws JspException
    ///////////////////////////////////////////////////////////////////////
	{
		// Check for variable override of parameters
		getProgrammaticOverrides();	

		// With no columns, nothing is written at all, not even the script block or the hidden
		// input. The session entry is not created either.
		if ( _aColumns.isEmpty() )
		{
			return EVAL_PAGE;
		}

		createTableInfoObject();

		_tagOutput = new StringBuffer("");
		_tagOutputPartOne = new StringBuffer("");

		renderApplet();

		JspWriter writer = pageContext.getOut();
		try 
		{
			// Part one holds the script and part two holds the input and applet. Both are built in
			// full before anything is written, so an exception during rendering leaves no partial
			// output.
			writer.print( _tagOutputPartOne.toString() + _tagOutput.toString() );
		}
		catch (IOException e) 
		{
			throw new JspException("IO Error");
		}	
		return EVAL_PAGE;
	}

	
	///////////////////////////////////////////////////////////////////////
	public void release()
    ///////////////////////////////////////////////////////////////////////
	{
		// The reset does not restore rowHeader, the background-population fields or rowAttribute.
		// A pooled instance keeps those values from its previous use.
		initializeToDefault();	
		super.release();
	}
		

	///////////////////////////////////////////////////////////////////////
	// These type of methods are for the taglib extending this class
	public void addColumn(STColumn stColumn)
    ///////////////////////////////////////////////////////////////////////
	{
		_aColumns.add(stColumn);
		_nNumColumns++;
		// Only a column whose header exactly matches sortColumnName supplies the sort order. If
		// several columns match, the last one added wins. If none match, the sort order stays
		// empty. A null header here would throw.
		if(stColumn.getHeader().compareTo( _strSortColumnName) == 0)
		{
			_strSortOrder = stColumn.getSortOrder();
		}
		
		// Any editable column turns row and cell selection off for the whole table. The setting is
		// never turned back on, so the order in which columns are added does not matter.
		if (!stColumn.getEditType().equalsIgnoreCase("none"))
		{
			setSelectionType("none");
		}
	}

	///////////////////////////////////////////////////////////////////////
	// These type of methods are for the taglib extending this class
	public void addKeyColumn( STColumn stColumn)
    ///////////////////////////////////////////////////////////////////////
	{
		// The key column is forced to read-only. Because of this, adding it never clears the
		// selection type, unlike addColumn.
		stColumn.setEditType("none");
		// The key column goes first. renderColumn relies on this and hides column 0 whenever
		// _bKeyColumnSet is true. Adding a second key column would push the first one to index 1,
		// where it becomes visible.
		_aColumns.add(0, stColumn);
		_nNumColumns++;
		_bKeyColumnSet = true;
	}

	///////////////////////////////////////////////////////////////////////
	// Render applet's methods
	private void renderApplet()
		throws JspException
    ///////////////////////////////////////////////////////////////////////
	{
		String strAppletName = _strTableName + "_" + APPLET_NAME;

		//----------------------------------------------------------------
		// Put all the scripting here
		//----------------------------------------------------------------
		_tagOutputPartOne.append("<script LANGUAGE=\"JavaScript\">\n");
		_tagOutputPartOne.append("function set_" + _strTableName + "_selection(selection){\n  ");
		// The selection callback writes into the hidden input named after the table, inside the
		// enclosing form. The form name and table name go into the script unescaped.
		_tagOutputPartOne.append("document."+_strFormName + ".elements['" + _strTableName+"'].value = selection;}\n");
		
		_tagOutputPartOne.append("function UII_" + _strTableName + "_checkEditStatus(){\n  ");
		_tagOutputPartOne.append("  var nRetValue = document.applets."+strAppletName+".checkEditStatus();\n");
		_tagOutputPartOne.append("  if(nRetValue==1){ return true;}\n");
		_tagOutputPartOne.append("  else{ return false;}\n");
		_tagOutputPartOne.append("}//end check edit status\n");
		_tagOutputPartOne.append("\n");
		
		_tagOutputPartOne.append("//Push above function on handler stack so that it will be called before form submission\n");
		// The generated script assumes the page already defines an onSubmitHandlers array. Pushing
		// onto it makes form submission ask the applet whether its edits are in order, where a
		// return code of 1 means true.
		_tagOutputPartOne.append("onSubmitHandlers.push(\"UII_" + _strTableName + "_checkEditStatus()\");\n");
		_tagOutputPartOne.append("\n");
		
		String strTemp = null;
		// This page-scope flag makes sure the shared error function is emitted only once per page.
		// It applies even when several tables are on the page.
		strTemp = (String)pageContext.getAttribute( UII_ALERTERROR_METHOD_SET );
		
		if(strTemp == null)
		{
			_tagOutputPartOne.append("function "+UII_ALERTERROR_METHOD+"(errorMsg)\n");
			_tagOutputPartOne.append("{\n");
			_tagOutputPartOne.append("  var msg = new uiiNotification( \"ERROR\", errorMsg );\n");
			_tagOutputPartOne.append("  popupNotifications( msg );\n");
			_tagOutputPartOne.append("}\n");
			pageContext.setAttribute( UII_ALERTERROR_METHOD_SET, "TRUE" );
		}
		
		_tagOutputPartOne.append("</script>\n");

		String strAgent = getBrowserType();
		//----------------------------------------
		// Put all the applet params here
		//----------------------------------------
		// ---- 1. Create a hidden parameter to store the return value
		
		_tagOutput.append("<input type=\"hidden\" name=\""+ResponseUtils.filter(_strTableName)+"\" value=\"\">");
		_tagOutput.append("<applet MAYSCRIPT name=\""+ ResponseUtils.filter(strAppletName) + "\""  + " code=\"" + APPLET_CODE + "\" ALIGN=\"top\"  ");
		_tagOutput.append(" width=\"" + ResponseUtils.filter(_strWidth) + "\"" + " height=\"" +ResponseUtils.filter(_strHeight) + "\"> ");
		_tagOutput.append("<param name=\"archive\" value=\"" + ARCHIEVE_NAME + "\">");
		_tagOutput.append("<param name=\"width\" value=\"" + ResponseUtils.filter(_strWidth) + "\"> ");
		_tagOutput.append("<param name=\"height\" value=\"" + ResponseUtils.filter(_strHeight) + "\"> ");
		_tagOutput.append("<param name=\"rowHeight\" value=\"" + ResponseUtils.filter(_strRowHeight) + "\"> ");
		_tagOutput.append("<param name=\"rowHeader\" value=\"" + ResponseUtils.filter(_strRowHeader) + "\"> ");
		_tagOutput.append("<param name=\"selectionType\" value=\"" + ResponseUtils.filter(_strSelectionType) + "\"> ");
		_tagOutput.append("<param name=\"sortColumnName\" value=\"" + ResponseUtils.filter(_strSortColumnName) +"\"> ");
		_tagOutput.append("<param name=\"sortOrder\" value=\"" + ResponseUtils.filter(_strSortOrder) +"\"> ");
		_tagOutput.append("<param name=\"tableName\" value=\""+ ResponseUtils.filter(_strTableName) + "\"> ");
		_tagOutput.append("<param name=\"sortFunction\" value=\""+ "UII" + 
				ResponseUtils.filter(_strFormName) + "Submit\"> ");
		_tagOutput.append("<param name=\"browser\" value=\"" + strAgent +"\"> ");
		// When a key column object exists, the applet identifies the key by its position at index
		// 0. It then gets no keyColumn name param.
		if (!_bKeyColumnSet)
		{
			_tagOutput.append("<param name=\"keyColumn\" value=\"" + ResponseUtils.filter(_strKeyColumn) +"\"> ");
		}

		// Background data population
		if ( _strBgDataPopulation.equalsIgnoreCase("true") )
		{
			_tagOutput.append("<param name=\"bgMoreData\" value=\"true\"> ");

			// Each background-population param is sent only when it is non-empty. Otherwise the
			// applet falls back to its own defaults.
			if ( !_strBdpDataPath.equals("") )
			{
				_tagOutput.append("<param name=\"bdpDataPath\" value=\"" + ResponseUtils.filter(_strBdpDataPath) +"\"> ");
			}

			if ( !_strBdpExtraParam.equals("") )
			{
				_tagOutput.append("<param name=\"bdpExtraParam\" value=\"" + ResponseUtils.filter(_strBdpExtraParam) +"\"> ");
			}
			if ( !_strBdpCallbackTime.equals("") )
			{	
				_tagOutput.append("<param name=\"bdpCallbackTime\" value=\"" + ResponseUtils.filter(_strBdpCallbackTime) +"\"> ");
			}
		}
		else
		{
			_tagOutput.append("<param name=\"bgMoreData\" value=\"false\"> ");
		}

		//----------------------------------------
		// Renders all columns to applet parameters
		//----------------------------------------
		_tagOutput.append( "\n<param name=\"data\" value=\"" ) ;
		renderColumn();
		//----------------------------------------
		// Instantiate the builder
		//----------------------------------------

		ScrollingTableDataBuilder stData = new ScrollingTableDataBuilder( _stInfo, pageContext );
		//----------------------------------------
		// Append the table data from the builder
		//----------------------------------------
		_tagOutput.append(ResponseUtils.filter(stData.getTableData()));
		// The record count is only stored here. This class does not read it again.
		_nNumberOfRecords = stData.getNumberOfRecords();
		_tagOutput.append("\">\n");
		
		//----------------------------------------
		//  End the applet tag
		//----------------------------------------
		_tagOutput.append("</applet>");
	}
	//----------------------------------------------------------------------------------------

	//----------------------------------------------------------------------------------------
	private String getBrowserType( )
	//----------------------------------------------------------------------------------------
	{
		HttpServletRequest req = (HttpServletRequest) pageContext.getRequest();
		String strAgent = req.getHeader("User-Agent");
		if (strAgent == null)
		{
			strAgent = "";
		}
		strAgent = strAgent.toLowerCase();
		String strBrowser = "1";
			  // A "mozilla" user agent without any of the listed markers is treated as Netscape,
			  // which sends "0". Everything else, including an absent header, sends "1".
			  if (strAgent.indexOf("mozilla") != -1 && 
				  strAgent.indexOf("spoofer") == -1 && 
				  strAgent.indexOf("compatible") == -1 && 
				  strAgent.indexOf("opera") == -1 && 
				  strAgent.indexOf("webtv") == -1 && 
				  strAgent.indexOf("hotjava") == -1) 
			  {
				  strBrowser = "0";	// Netscape 
			  }
			  else if (strAgent.indexOf("msie") != -1 && 
				  strAgent.indexOf("opera") == -1) 
			  {
			      strBrowser = "1";	// IE -- this is also the default
		   	  }
			  
		return strBrowser;
	}
	//----------------------------------------------------------------------------------------
	
	//----------------------------------------------------------------------------------------
	private String getChoiceValues(String strBean)
	//----------------------------------------------------------------------------------------
	{
		if( (strBean == null) ||	( strBean.equals("") ) ){
			return "";
		}

		Iterator iterator 	= null ;
		Object 	 valueObj 	= null ;
		String 	 strValues 	= "";
		String   strSeparator = "`";

		try 
		{  
			// A missing bean makes getIterator return null, and hasNext would then throw a
			// NullPointerException. Only a JspException is turned into an empty string here.
			iterator = getIterator(strBean, null, null);// can raise jspException
			while( iterator.hasNext() )  
			{ 
				valueObj = iterator.next(); 
				if( valueObj == null ) 
					continue ; 
				else
					strValues = strValues + strSeparator + valueObj.toString(); 
			}
		}
		catch ( JspException e )
		{
			return "";
		}

		return strValues;
	}
	//----------------------------------------------------------------------------------------

	//----------------------------------------------------------------------------------------
	//		<column 
	//				header= "Select" 
	//				width=   "200px" 
	//				dataType= "text"  
	//				id= "state" 
	//				keyColumn = "boolean" 
	//				sortType= "none" 
	//				editType= "edit" 
	//			/>
	//----------------------------------------------------------------------------------------
	private void renderColumn()
		 throws JspException
	//----------------------------------------------------------------------------------------
	{
        STColumn column=null;
		String strVisibility = "";
		String strEditType = "";
		String strChoiceValues = "";
		String strDataType ="";

		// This loops over _nNumColumns rather than the list size. The two stay in step only
		// because every add path increments the counter.
		for ( int nLoop =0; nLoop < _nNumColumns; nLoop++ )
		{
			strChoiceValues = "";
			column = (STColumn)_aColumns.get(nLoop);
			//-------------------------------------
			// If this is the key column and it was
			// set, then make it invisible
			//-------------------------------------
			if ( nLoop == 0 && _bKeyColumnSet )
			{
				strVisibility = "false";
			}
			else
			{
				strVisibility = "true";
			}

			//-------------------------------------
			// Edit Type for this column 
			//-------------------------------------
			strEditType = column.getEditType();
			// Edit types map to applet codes: none→0, edit→1, choice→2. Any other value is passed
			// through as it is.
			if ( strEditType.equalsIgnoreCase("none") )
			{
				strEditType = "0";
			}
			else if ( strEditType.equalsIgnoreCase("edit") )
			{
				strEditType = "1";
			}
			else if ( strEditType.equalsIgnoreCase("choice") )
			{
				strEditType = "2";
				// The choice values come from a bean
				strChoiceValues = getChoiceValues(column.getChoiceValuesBean());
			}

			//-------------------------------------
			// This is a special case for tables:
			// a text column without wrap is sent
			// as textNoWrap
			//-------------------------------------
			strDataType = column.getDataType();
			// Only a "text" column with noWrap set to "true" becomes "textNoWrap". The comparison
			// is case-sensitive.
			if ( (strDataType.equals("text"))  &&
			     (column.getNoWrap().equals("true")) )
			{
				strDataType = "textNoWrap";
			}

			// Each column becomes one record: header, width, data type, sort type and visibility
			// joined by "~", then the edit-type code with any choice values glued straight on,
			// ending in "^". For example a hidden key column gives "Key~50~text~none~false~0^".
			// The whole record is filtered, so characters that HTML treats specially are escaped
			// before they reach the param value.
			_tagOutput.append(ResponseUtils.filter(
							  column.getHeader()	+ "~" +    			//Header Text
							  column.getWidth()		+ "~" +				// Width
							  strDataType			+ "~" +				// Data Type
							  column.getSortType()	+ "~" +				// Sort Type
							  strVisibility			+ "~" +				// Visibility
							  strEditType			+ strChoiceValues+	// Edit Type	
							  "^"));
		}
		// The "||" marker closes the column section of the data param. The row data appended by
		// renderApplet follows it, inside the same quoted value.
		_tagOutput.append("||");
	}

	
	//----------------------------------------------------------------------------------------
	private void initializeToDefault()
    //----------------------------------------------------------------------------------------
	{
		_bKeyColumnSet		= false;
		_nNumColumns        = 0;
		_aColumns           = new ArrayList(); 
		_tagOutput			= null;
		_tagOutputPartOne	= null;
		_strSortOrder		= "";
		_nNumberOfRecords	= 0;
		_strFormName		= "";

		_strID              = "" ;
		_strName            = null ;
		_strProperty        = null ;
		_strScope           = null ;
		_strTableName       = "";
		_strSortColumnName  = "";
		_strKeyColumn       = "";
		_strSelectionType   = "NONE";
		_strWidth           = "200";
		_strHeight          = "100";
		_strRowHeight       = "20";
		_stInfo				= null;
	}

	//----------------------------------------------------------------------------------------
	// Looks up the bean and returns an iterator over its values
	private Iterator getIterator(String strBeanName, String strProperty, String strScope)
		 throws JspException
	//----------------------------------------------------------------------------------------
	{
		Object collection 	= null;
		Iterator iterator 	= null;
		int nSize			= 0;

		collection = RequestUtils.lookup(pageContext, strBeanName , strProperty ,strScope );

		if (collection == null)
			return(null);

		// A primitive array would fail this cast with ClassCastException, because only Object[] is
		// accepted.
		if (collection.getClass().isArray())
			collection = Arrays.asList((Object[])collection);

		if (collection instanceof Collection)
		{
			iterator =((Collection)collection).iterator();
			nSize = ((Collection)collection).size();
		}
		else if (collection instanceof Iterator) 
			iterator = (Iterator) collection;
		else if (collection instanceof Map)
		{
			iterator = ((Map)collection).values().iterator();
			nSize = ((Map)collection).size();
		}
		else if (collection instanceof Enumeration) 
			iterator = new IteratorAdapter((Enumeration) collection);

		else 
		{
			JspException e = new JspException("no iterator");	
			RequestUtils.saveException(pageContext, e);
			throw e;
		 }

		return(iterator);
	}

	//----------------------------------------------------------------------------------------
	// Check if there are programmatic overriders of everything
	//----------------------------------------------------------------------------------------
	private void getProgrammaticOverrides()
		 throws JspException
    //----------------------------------------------------------------------------------------
	{
		HttpServletRequest request  = (HttpServletRequest)pageContext.getRequest();
		// The override object is looked up in request scope under this tag's id. With the default
		// empty id, the attribute name is the empty string.
		ScrollingTable table = (ScrollingTable)request.getAttribute( _strID );
		
		//----------------------------------------
		// If this is null, it means don't do replacement
		//----------------------------------------
		if ( table == null )
		{
			return;
		}
		//----------------------------------------
		//----------------------------------------
		if ( table.isNameSet() )			 	_strName = table.getName();
		if ( table.isPropertySet() )			_strProperty = table.getProperty();
		if ( table.isScopeSet() )				_strScope = table.getScope();
		if ( table.isTableNameSet() )			_strTableName = table.getTableName();
		if ( table.isSortColumnNameSet() )		_strSortColumnName = table.getSortColumnName();
		if ( table.isKeyColumnNameSet() )		_strKeyColumn = table.getKeyColumnName();
		if ( table.isSelectionTypeSet() )		_strSelectionType = table.getSelectionType();
		if ( table.isWidthSet() )				_strWidth = table.getWidth();
		if ( table.isHeightSet() )				_strHeight = table.getHeight();
		if ( table.isRowHeightSet() )			_strRowHeight = table.getRowHeight();
		if ( table.isRowHeaderSet() )			_strRowHeader = table.getRowHeader();
		if ( table.isBgDataPopulationSet() )    _strBgDataPopulation = table.getBgDataPopulation();
		if ( table.isBdpDataPathSet() )    		_strBdpDataPath = table.getBdpDataPath();
		if ( table.isBdpExtraParamSet() )   	_strBdpExtraParam = table.getBdpExtraParam();
		if ( table.isCallbackTimeSet() )  		_strBdpCallbackTime = table.getBdpCallbackTime();
		if ( table.isRowAttributeSet() )		_strRowAttribute = table.getRowAttributeProperty();
		//----------------------------------------
		//   Override of the columns
		//----------------------------------------
		if ( table.hasColumns() )
		{
			ArrayList 	columns = table.getColumns();
			STColumn	stColumn = null;
			int			nSize = columns.size();
			for (int nLoop =0 ; nLoop < nSize ; nLoop++)
			{
				// Overrides are matched to existing columns by id. Ids that do not match are
				// appended as new columns, which also updates the column count and may set the
				// sort order.
				stColumn = searchExistingColumnMatch(((STColumn)columns.get( nLoop )).getId());
				if (stColumn != null)
				{
					updateColumn( stColumn, (STColumn)columns.get( nLoop ));
				}
				else
				{
					addColumn((STColumn)columns.get( nLoop ));
				}
				stColumn = null;
			}
		}
		//----------------------------------------
		//  Key column override
		//----------------------------------------
		if ( table.isKeyColumnSet() )
		{
			if ( _bKeyColumnSet )
			{
				// A key column set earlier always sits at index 0, because addKeyColumn inserts it
				// there. That makes it the entry to update.
				updateColumn( (STColumn)_aColumns.get( 0 ), table.getKeyColumnObject() );
			}
			else
			{
				addKeyColumn(table.getKeyColumnObject());
				_bKeyColumnSet = true;
			}
		}
	}

	//----------------------------------------
	// Search for existing column for having match
	//----------------------------------------
	private STColumn searchExistingColumnMatch( String strID )
    //----------------------------------------
	{

		STColumn stColumn = null;
		// With no columns, every override column is treated as new.
		if ( _nNumColumns == 0)
		{
			return null;
		}
		else
		{
			for ( int nLoop =0 ; nLoop < this._nNumColumns ; nLoop++ )
			{
				stColumn = (STColumn)_aColumns.get( nLoop );
				// Column ids must be non-null. The comparison throws on a null id on either side.
				if ( stColumn.getId().compareTo(strID ) == 0)
				{
					return stColumn;
				}
			}
		}
		return null;
	}

	//----------------------------------------
	// Update the existing column properties
	//----------------------------------------
	private void updateColumn( STColumn stExistingColumn, STColumn stNewColumn )
    //----------------------------------------
	{
		if ( stNewColumn.isHeaderSet() ) 
		{
			stExistingColumn.setHeader(stNewColumn.getHeader());
	 	}

		if (stNewColumn.isNameSet()) 
		{
			stExistingColumn.setName(stNewColumn.getName());
		}
		
		if (stNewColumn.isPropertySet()) 
		{
			stExistingColumn.setProperty(stNewColumn.getProperty());
		}
		
		if (stNewColumn.isScopeSet()) 
		{
			stExistingColumn.setScope(stNewColumn.getScope());
		}
		
		if ( stNewColumn.isDataTypeSet() ) 
		{
			stExistingColumn.setDataType(stNewColumn.getDataType());
		}

		if ( stNewColumn.isSortTypeSet() ) 
		{
			stExistingColumn.setSortType(stNewColumn.getSortType());
		}

		if ( stNewColumn.isSortOrderSet() ) 
		{
			stExistingColumn.setSortOrder(stNewColumn.getSortOrder());
		}

		if ( stNewColumn.isHideSet() ) 
		{
			stExistingColumn.setHide(stNewColumn.getHide());
	 	}

		if ( stNewColumn.isWidthSet() ) 
		{
			stExistingColumn.setWidth(stNewColumn.getWidth());
		}

		if ( stNewColumn.isEditTypeSet() ) 
		{
			stExistingColumn.setEditType(stNewColumn.getEditType());
		}

		if ( stNewColumn.areChoiceValuesSet() ) 
		{
			stExistingColumn.setChoiceValuesBean(stNewColumn.getChoiceValuesBean());
		}

		// Last step
		if (!stNewColumn.getEditType().equalsIgnoreCase("none"))
		{
			setSelectionType("none");
		}
	}

	//----------------------------------------
	// Prints the main table attributes to the page
	//----------------------------------------
	private void test() throws JspException
	//----------------------------------------
	{

		JspWriter writer = pageContext.getOut();
		try 
		{
			writer.print(
				"name =" + _strName +
				"  property=" + _strProperty +
				"  scope="+_strScope+
				"  tableName="+_strTableName+
				"  sortColumnName="+_strSortColumnName+
				"  keyColumn="+_strKeyColumn+
				"  selectionType="+_strSelectionType
			);
		}
		catch (IOException e) 
		{
			throw new JspException("IO Error");
		}	
	}

	//----------------------------------------
	// Debug routine
	//----------------------------------------
	private void d( String strLine )
    //----------------------------------------
	{
        // Output goes to standard out only when _bDebug is true, and it is false by default.
        if (_bDebug)
		{
			System.out.println(strLine);
		}
	}
}
