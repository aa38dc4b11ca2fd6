/*
 * Builds an AWT table from a delimited string passed in the "data" applet parameter and exposes
 * query methods that page script can call. init reads the tag parameters. createGrid then parses
 * the header row into per-column arrays (data type, edit type, choice values) and shared cell
 * attribute templates, and updateRowData fills one row at a time from them. Sizing and
 * column-width redistribution follow under the AWT tree lock. When bgMoreData is true, a
 * background thread repeatedly sleeps, fetches more rows over HTTP in getData and appends them in
 * populateData, continuing while each server response asks for more. stop raises a flag and joins
 * that thread.
 */
import CoffeeTable.Grid.GridAttributes;
import CoffeeTable.Grid.GridData;
import CoffeeTable.Grid.GridPanel;

import com.cisco.nm.uii.taglib.table.ScrollableTableEscapeString;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

import netscape.javascript.JSObject;

public class ScrollableTableApplet extends Applet implements Runnable {
    
    /**
     * Edit-type codes compared against the first token of a column's edit attribute; the row code
     * in init and updateRowData tests the same codes through the raw prefixes "1" and "2".
     */
    public static final String NONE = "0";
    public static final String EDIT = "1";
    public static final String CHOICE = "2";
    public static final String PASSWORD = "6";
        
    /**
     * Only its length is used: every non-blank password is shown as that many asterisks, padded or
     * cut to fit.
     */
    private static final String FIXED_LENGTH_PASSWORD = "*********";

    /**
     * Rows parsed from the initial "data" parameter, set at the end of createGrid and used there
     * to pick the row header width.
     */
    private  int _nNumberOfRows = 0;
    
    ScrollableTable grid;
    /**
     * Set in init from the "browser" parameter; setGridLF uses it to choose black or white grid
     * lines and whether colour change is enabled.
     */
    boolean _bNetscapeBrowser = false;
    /**
     * Enabled only when the "rowHeader" parameter equals "true" in any case; a missing parameter
     * turns the header off.
     */
    boolean _bShowRowHeader = true;

    private JSObject workWindow ;
    /**
     * The three per-column arrays are indexed by 1-based grid column and sized numCols+2 in
     * createGrid, so index 0 is never filled.
     */
    String _colEditType[];
    String _colDataType[];
    String _colChoiceValues[];
    /**
     * Milliseconds slept before each background fetch; the "bdpCallbackTime" tag parameter and
     * later each server response can override it.
     */
    int _callBackTime = 1000;
    /**
     * run clears this at the top of each pass, and only getData sets it again, when the response
     * carries bgMoreData=true; polling therefore lasts only as long as the server keeps asking.
     */
    boolean _pollServer = true;
    /**
     * Raised by stop and checked both in the loop condition and right after the sleep, so a stop
     * during the sleep prevents one more fetch.
     */
    boolean _interruptPoll = false;
    /**
     * Set in init when any column's edit type starts with "1" or "2"; setGridSize then reserves
     * extra height for the edit legend row.
     */
    boolean _isTableEditable = false;
    // Cell Type Definitions
    GridAttributes _defaultCellAttr;
    /**
     * Attribute templates built once in createGrid and shared by many cells; code that changes a
     * single cell clones the template first, so one cell's change never leaks into the others.
     */
    GridAttributes _textCellAttr;
    GridAttributes _textNoWrapCellAttr;
    GridAttributes _numberCellAttr;
    GridAttributes _urlCellAttr;
    GridAttributes _mailCellAttr;
    GridAttributes _ipCellAttr;
    GridAttributes _editTextCellAttr;
    GridAttributes _choiceCellAttr;
    GridAttributes _editNumberCellAttr;
    GridAttributes _editPasswordCellAttr;
    GridAttributes _centeredTextCellAttr;
    GridAttributes _imageCellAttr;
    GridAttributes _imageCellAttr2;
    /**
     * Status line above the grid; init and populateData rewrite it with the current row count.
     */
    java.awt.Label _message = new java.awt.Label("Showing 0 records ", Label.RIGHT);
    /**
     * Grid column of the header whose visible flag is "false"; 0 means no column is hidden.
     * updateRowData compares it with the data-token index.
     */
    int _hiddenColNumber = 0;
    /**
     * Column whose cell value becomes the RowTag key, set from the "keyColumn" parameter or from
     * the hidden column.
     */
    int _keyColNumber = 0;
    /**
     * Created only when the "bgMoreData" parameter is "true"; stop interrupts and joins it.
     */
    Thread _thPopulate = null;

    /**
     * Separators used by EscapedStringTokenizer. A header token looks like
     * "Name~120~text~asc~true~0", rows are joined with "||", cells with "^", and choice values
     * with "`".
     */
    String ROW_SEPARATOR = "||";
    String COL_SEPARATOR = "^";
    String COL_ATTR_SEPARATOR = "~";
    String CHOICE_VAL_SEPARATOR = "`";
    String IMAGE_SEPARATOR = "|";

    /**
     * Cache from resolved image path to Image, created on first use in downloadAndStoreImage.
     */
    private Hashtable _imageHash = null;
    /**
     * Paths from the "imageList" parameter in tag order; a cell value "#n" refers to entry n,
     * counting from 0.
     */
    private String[] _imageList = null;

    private final String APPLET_VERSION = "6.0.1";
    /**
     * Grid column named by "sortColumnName", or -1 when none; init applies it after the rows are
     * loaded.
     */
    int _nSortColumn = -1;
    /**
     * 1 for "asc" and -1 for any other "sortOrder"; left at 0 when the parameter is absent.
     */
    int _nSortOrder ;
    /**
     * Once a selected row is seen in single-selection mode, later rows, including those from
     * background batches, cannot also come in selected.
     */
    boolean _bOneRowAlreadySelected = false;

    /**
     * Columns given a fixed width (positive header width, plus the selection column);
     * readjustColumnWidths shares the leftover width among the rest.
     */
    private int _nNumColsWithWidth = 0;
    /**
     * Pixel width of the checkbox or radio column, which is inserted as grid column 1 when
     * selection is enabled.
     */
    private static final int SELECTION_COL_WIDTH = 17;

    ScrollableTableEscapeString STEscapeString =  new ScrollableTableEscapeString();

    
    //
    // init() - the applet initialization entry point.
    //    Gets various parameters from the applet tag
    //    Displays number of records + editable column icon if any
    //    Picks up the table data from the "data" applet tag parameter
    //      (rows separated by ||, columns by ^)
    //    Create grid, set attributes
    //    Set size, read it back and readjust column widths if needed
    //    Start the background fetch thread if the bgMoreData flag is set
    // 
    
    public void init() 
    {
         try {
         
        // getWindow can throw when no script bridge is present; the exception is only printed,
        // workWindow stays null and the table is still built.
        workWindow = JSObject.getWindow(this);
         
         }catch(Exception e) {e.printStackTrace();}
        
        // Get data
        String data = getParameter("data");
            
        // Get the version string ( Tag )
        String strVersion = getParameter("version");
        if ( strVersion != null )
          System.out.println("ST Tag Version: " + strVersion );
         
        // Get the version string ( Applet )
        System.out.println("ST Applet Version: " + APPLET_VERSION);
         
        // Get Browser Type
        String strBrowser = getParameter("browser");
        // Only "1" clears the browser flag; "0", a missing value or any other value sets it.
        if (strBrowser != null && strBrowser.equals("1")) 
        {
            _bNetscapeBrowser = false;
        } 
        else if (strBrowser != null && strBrowser.equals("0")) 
        {
            _bNetscapeBrowser = true;
        }  
        else 
        {
            // We interpret 'Undefined' as always  being a Netscape client.
            _bNetscapeBrowser = true;
        }

        //Get the Row Header flag
        if (getParameter("rowHeader") != null) 
        {
            if (getParameter("rowHeader").equalsIgnoreCase("true"))
            {
                _bShowRowHeader = true;
            }
            else
            {
                _bShowRowHeader = false;
            }    
        }
        else
        {
          _bShowRowHeader = false;
        }    

        // createGrid fills _colEditType, _colDataType, _nSortColumn and the cell templates that
        // the following steps read, so it must run first.
        grid = createGrid(data);
        if ( _nSortColumn != -1 )
          ((GridPanel)grid).setSortColumn(_nSortColumn,false,_nSortOrder);
        grid.setColDataType(_colDataType);
        
        // Shows the row count of the initial data before any background rows arrive.
        _message.setText("Showing " + ((GridPanel)grid).getNumRows() + " records ");
        // set the root window object
        grid.setWorkWindow(workWindow, getParameter("tableName"), getParameter("sortFunction"));

        // GridBag layout: the status label fills its own right-aligned row, the grid takes the
        // next row, and an optional edit legend (icon plus text) follows.
        Panel p = new Panel();
        GridBagLayout gridbag = new GridBagLayout();
        p.setLayout(gridbag);
        GridBagConstraints c = new GridBagConstraints();
        c.gridwidth = GridBagConstraints.REMAINDER; //end row

        // Add constraints 
        //
        c.weightx = 0.0;
        c.anchor = GridBagConstraints.EAST;
        gridbag.setConstraints(_message, c);

        p.add(_message);
        c.fill = GridBagConstraints.NONE;
        gridbag.setConstraints(grid, c);
        p.add(grid);

        

        // Stops at the first editable column, so at most one legend is added; the table is marked
        // editable even when the legend is not shown because there are no rows. The null check
        // covers createGrid's early return, which leaves the array unset.
        for (int i=0; _colEditType != null
                    && i < _colEditType.length ; i++) 
        {
                    if (_colEditType[i] != null)
                    {
                      if ( _colEditType[i].startsWith("1") 
                              || _colEditType[i].startsWith("2"))
                      {
                        c.anchor = GridBagConstraints.NORTHWEST;
                        c.gridwidth = 1;
                        c.weighty = 1.0;

                        ImagePanel imgPanel = new ImagePanel(grid.colEditIcon);
                        gridbag.setConstraints(imgPanel, c);

                        if (((GridPanel)grid).getNumRows() > 0) 
                          p.add(imgPanel);

                        c.gridwidth = GridBagConstraints.REMAINDER; //end row
                        java.awt.Label label1 = new java.awt.Label(" -- Editable columns",
                                  Label.LEFT);
                        gridbag.setConstraints(label1, c);

                        if (((GridPanel)grid).getNumRows() > 0) 
                          p.add(label1);
    
                        _isTableEditable = true;
                        break;
                      }
                    }
        }
        setLayout(new BorderLayout());
        add(p, BorderLayout.NORTH);
        
        // An empty table gets two extra labels in place of rows.
        if (((GridPanel)grid).getNumRows() == 0) 
        {
          java.awt.Label  noRecFnd1 = new java.awt.Label("No records.",Label.LEFT);
          java.awt.Label  noRecFnd2 = new java.awt.Label(".",Label.LEFT);
          p.add(noRecFnd1);
          p.add(noRecFnd2);
        }
       // Sizing runs under the tree lock so layout cannot interleave. setGridSize must come before
       // readjustColumnWidths, which reads getGridSize to divide the width.
       synchronized(getTreeLock()) 
       {
          setGridSize(grid);
          readjustColumnWidths(grid);
          
         ((GridPanel)grid).setAutoResizeRows(true);
          ((GridPanel)grid).autoResizeRows(true, true);
       }
        GridData g = ((GridPanel)grid).getGridData();
         
        // Start BG populating code
        String strVal = getParameter("bgMoreData");
        // Only a value equal to "true", in any case, starts background population; a missing
        // parameter reads as false.
        if (strVal!=null?strVal.equalsIgnoreCase("true"):false)
        {
            _thPopulate = new Thread(this);
            _thPopulate.start();
        }
         
        // Queued so that the initial selection is reported only after the first paint.
        grid.submitSelectionAfterPaint();
        
        // Provide a notification to the page
        // that the applet is initialized
         grid.relayAppletInitializeEvent();
    }

    public void stop()
    {
        // The flag is set before the interrupt, so run exits even when the interrupt lands outside
        // sleep; join then blocks the caller until the thread ends.
        _interruptPoll = true;
        // This blocks until the background thread has ended.
        if ( _thPopulate != null && _thPopulate.isAlive())
        {
          _thPopulate.interrupt();
          try {
            _thPopulate.join();
          } catch ( Exception ex ) {
          ex.printStackTrace();
        
          }
        }
    }

    public void start() 
    {
         
    } 

       
    public void destroy()
    {  
        // Drops the references held by the applet so the grid and templates can be collected;
        // System.gc is only a request to the runtime.
        grid = null;
        _colEditType = null;
        _colDataType = null;
        _colChoiceValues = null;
        _defaultCellAttr = null;
        _textCellAttr = null;
        _textNoWrapCellAttr = null;
        _numberCellAttr = null;
        _urlCellAttr = null;
        _mailCellAttr = null;
        _ipCellAttr = null;
        _editTextCellAttr = null;
        _choiceCellAttr = null;
        _editNumberCellAttr = null;
        _editPasswordCellAttr = null;
        _centeredTextCellAttr = null;
        _imageCellAttr = null;
        _imageCellAttr2 = null;
        System.gc();
    }

    public void run() 
    {
        // Reads the interval once per thread; a non-numeric tag value throws NumberFormatException
        // and ends the thread before any fetch.
        _callBackTime = getAppletIntParam("bdpCallbackTime", _callBackTime);
        while (_pollServer && !_interruptPoll) 
        {
            // Cleared before each fetch. If sleep throws, the continue goes straight back to the
            // loop test, which now fails, so the thread ends without fetching.
            _pollServer = false;
            try 
            {
              Thread.sleep(_callBackTime);
            }
            catch (Exception ex) 
            {
              continue;
            }
            if (_interruptPoll)
               break;

            // getData may update _pollServer and _callBackTime, which the next pass of the loop
            // uses; a null result is ignored by populateData.
            String rowData = getData();
            populateData(rowData);
        }
    }

    public void populateData(String data) 
    {
        // null arrives when the fetch failed, the response lacked the expected wrapper, or its
        // table name did not match.
        if (data == null) 
        {
            return;
        }

        EscapedStringTokenizer tableTokenizer ;

        // A background batch carries data rows only, with no header token.
        tableTokenizer = new EscapedStringTokenizer(data, ROW_SEPARATOR);
        
        // Count of existing rows; the new rows are appended after it.
        int noRows = ((GridPanel)grid).getGridData().getNumRows();
        int noCols = ((GridPanel)grid).getGridData().getNumCols();
        _message.setText("Showing " + noRows + " records ");

       // Blocks until any open cell editor finishes, so inserts do not shift rows under an edit in
       // progress.
       if (((GridPanel)grid).getEditor()!=null)
         grid.waitForEditComplete();
        ((GridPanel)grid).setSortColumn(0);
        grid.setCurrentSortCol( 0 ); //Key Column Sort
        ((GridPanel)grid).setAutoResizeRows(false);

        while (tableTokenizer.hasMoreTokens()) 
        {
          String rowData = tableTokenizer.nextToken();
          // Incremented before the insert because rows are 1-based; with 10 existing rows the
          // first new row goes to 11.
          noRows++;
          // Locks the grid data so the insert and the filling of its cells happen as one step
          // against other code locking the same object.
          synchronized(((GridPanel)grid).getGridData()) 
          { 
            ((GridPanel)grid).insertRow(noRows);
            updateRowData(grid, rowData, noRows);
          }
          _message.setText("Showing " + noRows + " records ");
        }
        ((GridPanel)grid).setAutoResizeRows(true);
        ((GridPanel)grid).autoResizeRows(true, true);
    }

    public String getData() 
    {
        // Read buffer; the whole response is collected in memory before it is decoded.
        byte inputData[] = new byte[1000];
        StringBuffer sbBackgroundData = new StringBuffer();
        String strDataPath = "";
        String strTableName = "";
        String strExtraParam = "";

        strDataPath = getParameter("bdpDataPath");
        strTableName = getParameter("tableName");
        strExtraParam = getParameter("bdpExtraParam");
        // A non-null extra parameter is prefixed with "&" so it can be spliced into the query
        // string.
        strExtraParam=strExtraParam!=null?"&"+strExtraParam:"";

        int noRows = ((GridPanel)grid).getNumRows();

        // Notify the page at start and end of population.
        // The JavaScript function names are built from the table name
        String JSArgs[] = {"" , ""};
        // The page function name is built from the table name, so for table "hosts" this calls
        // UII_hosts_startPopulation with the current row count.
        JSArgs[0] = new Integer(noRows).toString();
        String bgStartFunctionName = new String("UII_" + strTableName + "_startPopulation");
        grid.callJavaScript(bgStartFunctionName, JSArgs);

        try 
        {
            URL uri = null ;
            // With a data path, the request goes to codebase plus path; otherwise to the page
            // itself. For example, with 25 rows the query reads
            // ?numRows=25&tableName=hosts&bgData=TRUE.
            if (strDataPath!=null?!strDataPath.equals(""):false)
            {
                uri = new URL(getCodeBase().toString() + strDataPath + 
                             "?numRows=" + noRows + 
                             strExtraParam + "&tableName=" + strTableName + 
                             "&bgData=TRUE");
            }
            else   // no data path specified, use the document itself
            {
                uri = new URL(getDocumentBase().toString() + 
                              "?numRows=" + noRows + 
                              strExtraParam + "&tableName=" + strTableName +
                              "&bgData=TRUE");
            }

            URLConnection con = uri.openConnection();
            con.setDoInput(true);
            con.setDoOutput(true);
            // Caching is disabled so that each poll reaches the server instead of reusing an
            // earlier reply.
            con.setUseCaches(false);
            con.setDefaultUseCaches(false);
            con.setRequestProperty ("Content-Type", "application/x-www-form-urlencoded");

            //Get the inputstream and the return value of the servlet
            InputStream in = con.getInputStream();
            int noOfBytes =0;
            // The bytes are read in 1000-byte chunks and decoded once with the platform charset.
            ByteArrayOutputStream bytesRead = new ByteArrayOutputStream();
            try
            {
                // read returns -1 at end of stream; only the bytes actually read in each pass are
                // copied.
                while ((noOfBytes = in.read(inputData)) >= 0)
                {
                    bytesRead.write(inputData, 0, noOfBytes);
                }
            }
            finally
            {
                in.close();
            }
            sbBackgroundData.append(new String(bytesRead.toByteArray()));
        }
        catch (Exception ex) 
        {
            // Any network failure leaves the buffer empty, which falls to the error branch below
            // and returns null.
            ex.printStackTrace();
        }
        
        String bgResponse = sbBackgroundData.toString().trim();
        int index =0;
        String value ="";
        String param="";
        // Expected reply: <UIISTDynamicData> followed by tags of the form <param name="X"
        // value="Y">; anything else is treated as a failure.
        if (bgResponse.startsWith("<UIISTDynamicData>")) 
        {
            bgResponse = bgResponse.substring("<UIISTDynamicData>".length());
            Hashtable nameValPair = new Hashtable();
            while( true)
            {
                // Each pass consumes one param tag and ends when none remain. With <param
                // name="data" value="a^b">, the name is the text up to the next quote ("data") and
                // the value is the text after value=" up to its closing quote ("a^b"), so values
                // cannot contain a quote.
                if( ( index = bgResponse.indexOf("<param name=")) < 0 )
                    break ;
                bgResponse = bgResponse.substring(index+13) ; //"<param name=\"".length() == 13
                index = bgResponse.indexOf("\"");
                param = bgResponse.substring(0,index).trim();
                index = bgResponse.indexOf("value=");
                bgResponse = bgResponse.substring(index+7); // "value=\"".length() == 7
                index = bgResponse.indexOf("\"");
                value = bgResponse.substring(0,index).trim();
                nameValPair.put(param,value);
            }
            String strbgTableName = (String)nameValPair.get("tableName");
            // A reply for another table is rejected, and the page is notified with a false status.
            if (strbgTableName!=null?strbgTableName.equals(strTableName):false) 
            {
                String strbgMoreData = (String)nameValPair.get("bgMoreData");
                // Only an explicit "true" re-arms polling; otherwise run stops after this batch.
                if (strbgMoreData!=null?strbgMoreData.equalsIgnoreCase("true"):false)
                    _pollServer = true;
                String strbdpCallbackTime = (String)nameValPair.get("bdpCallbackTime");

                // A non-numeric interval is ignored, and the previous value stays in effect.
                if(strbdpCallbackTime != null) {
                    try{
                        _callBackTime = Integer.parseInt(strbdpCallbackTime);
                    }
                    catch(NumberFormatException ex) {}
                }

                // Notify the page that we're finished with
                // the backpopulation.
                JSArgs[0]= new Boolean(true).toString();
                // The page receives success plus whether more data will follow, e.g.
                // endPopulation("true", "false") on the last batch.
                JSArgs[1]= new Boolean(_pollServer).toString();
                String bgEndFunctionName = new String("UII_" + strTableName + "_endPopulation");
                grid.callJavaScript(bgEndFunctionName, JSArgs);

                // May be null when the reply has no data param; populateData then does nothing.
                String rowData = (String)nameValPair.get("data");
                return rowData;
            } 
            else
            {
                // Notify the page that we're finished with
                // the backpopulation  with an error.
                JSArgs[0]= new Boolean(false).toString();
                JSArgs[1]= new Boolean(_pollServer).toString();
                String bgEndFunctionName = new String("UII_" + strTableName + "_endPopulation");
                grid.callJavaScript(bgEndFunctionName, JSArgs);
                return null;
            }
        } 
        else 
        {
            // Notify the page that we're finished with
            // the backpopulation  with an error.
            JSArgs[0]= new Boolean(false).toString();
            JSArgs[1]= new Boolean(_pollServer).toString();
            String bgEndFunctionName = new String("UII_" + strTableName + "_endPopulation");
            grid.callJavaScript(bgEndFunctionName, JSArgs);

            return null;
        }
    }

    
   /**
    * Get the value for the key for the Applet Tag
    * @param paramName  - Name to get value for
    * @param defaultValue - Value to return if Name is not found
    */
    public int getAppletIntParam(String paramName, int defaultValue) 
    {
        int paramValue; 
        // An empty value counts as missing; a non-numeric value throws NumberFormatException to
        // the caller.
        if (getParameter(paramName) != null && !getParameter(paramName).equals(""))
            paramValue = Integer.parseInt(getParameter(paramName));
        else
            paramValue = defaultValue;
        return paramValue;
    }

    
    private void getCheckboxImages() 
    {
        String strImageName = "";

        // Selection type 0 means no selection column and needs no images; 1 uses the "rad" image
        // set and 2 the "check" set.
        if (grid.getSelectionType() == 0)
            return;

        if (grid.getSelectionType() == 1)
            strImageName = "rad";
        else if (grid.getSelectionType() == 2)
            strImageName = "check";

        // Four variants of the selection icon: selected or unselected, each enabled or disabled.
        // setImages takes them in the order selected-enabled, unselected-enabled,
        // selected-disabled, unselected-disabled.
        Image se = getImage(getDocumentBase(),"RSRC/en_US/images/" + strImageName + "_able_sel.gif");
        Image sd = getImage(getDocumentBase(),"RSRC/en_US/images/" + strImageName + "_disable_sel.gif");
        Image de = getImage(getDocumentBase(),"RSRC/en_US/images/" + strImageName + "_able.gif");
        Image dd = getImage(getDocumentBase(),"RSRC/en_US/images/" + strImageName + "_disable.gif");

        CheckboxEx.setImages(se,de,sd,dd);
        // Static field, so every CheckboxEx reports to this grid.
        CheckboxEx._parent = grid;
    }


    public ScrollableTable createGrid(String data) 
    {
        EscapedStringTokenizer colTokenizer = null;
        EscapedStringTokenizer tableTokenizer;
        int numRows = 0; 
        int numCols = 0;
        boolean bNoDataParamSpecified = false;

        // The first token is the header row; each later token is one data row.
        tableTokenizer = new EscapedStringTokenizer(data,ROW_SEPARATOR);


        //-- If there is no data, an empty grid is returned
        if (tableTokenizer.hasMoreTokens()) 
        {
            String columns = tableTokenizer.nextToken();
            colTokenizer = new EscapedStringTokenizer(columns, COL_SEPARATOR);
            numRows = tableTokenizer.countTokens() - 1;
            numCols = colTokenizer.countTokens();
        } 
        else 
        {
            bNoDataParamSpecified = true;
        }

        // With no data the grid is returned right away; none of the column arrays or cell
        // templates are created on this path.
        grid = new ScrollableTable(numRows, numCols);
        if (bNoDataParamSpecified)
            return grid;

        SortRow sortRow = new SortRow(numRows, numCols);
        ((GridPanel)grid).setGridData(sortRow, true);
        TableActionListener tableListener 
                = new TableActionListener(grid);
        ((GridPanel)grid).addGridListener(tableListener);

        // Get Images for columns
        // TODO: RSRC/en_US/ location should come from resource bundle
        Image downArrow = getImage(getDocumentBase(), "RSRC/en_US/images/ico_sort_dn.gif");
        Image upArrow = getImage(getDocumentBase(), "RSRC/en_US/images/ico_sort_up.gif");
        Image colEditIcon = getImage(getDocumentBase(), "RSRC/en_US/images/editTable.gif");

        grid.setSortImages(upArrow, downArrow);
        grid.setEditImage(colEditIcon);

        //Set appearance/behaviour of grid
        setGridLF();
         
        // Reset the Checkbox Images to reflect column selection type from the tag
        getCheckboxImages();
         
        // process column attributes
        int widths[] = new int[numCols+1];
        // Two spare slots: one for the selection column shift and one for 1-based indexing. With 3
        // data columns and selection on, data sits in grid columns 2 to 4 of arrays of length 5.
        _colDataType = new String[numCols+1+1]; // Add one for row edit
        grid._colCellType = new int[numCols+1+1];
        String colSortType[] = new String[numCols+1+1];
        _colChoiceValues = new String[numCols+1+1];
        _colEditType = new String[numCols+1+1];

        int col = 1;
 
        // create an empty column for selection type
        if (grid.getSelectionType() != 0) 
        {
            ((GridPanel)grid).insertCol(numCols+1);
            numCols++;
            ((GridPanel)grid).setColHeaderText(col," ",true);
            ((GridPanel)grid).setMinColWidth(col, SELECTION_COL_WIDTH);
            ((GridPanel)grid).setColWidth(col, SELECTION_COL_WIDTH, true, true);
            tableListener.setSelectionColInfo(col, SELECTION_COL_WIDTH);
            col++;
            _nNumColsWithWidth++;
        }

        // customise columns 
        //
        ((GridPanel)grid).setSingleClickEditing(true);
        // Each header token is header~width~dataType~sortType~visible~editType, read strictly in
        // that order; a missing field makes nextToken fail.
        while(colTokenizer.hasMoreTokens()) 
        {
            String column = colTokenizer.nextToken();
            EscapedStringTokenizer columnTokenizer  = new EscapedStringTokenizer(column,COL_ATTR_SEPARATOR);
            // Sets label text of each col and specifies whether column should 
            // be repainted.
            //
            String colHeader = columnTokenizer.nextToken();
            ((GridPanel)grid).setColHeaderText(col, colHeader, true);
            // The key column is matched by header text, so two columns with the same header
            // resolve to the later one.
            if (getParameter("keyColumn")!=null?getParameter("keyColumn").equals(colHeader):false)
                _keyColNumber = col;
            // The sort order given to the table is 1 unless sortOrder is present and not "asc".
            // skipSort keeps SortRow from sorting while rows are loaded; init applies the sort
            // afterwards.
            if (getParameter("sortColumnName")!=null?getParameter("sortColumnName").equals(colHeader):false)
            {
              _nSortColumn = -1;
              int sortOrder = 1;
              String so = getParameter("sortOrder");
              if (so != null)
              {
                if (so.equalsIgnoreCase("asc"))
                {
                  sortOrder = 1;
                  _nSortOrder = 1;
                }
                else
                {
                  sortOrder = -1;
                  _nSortOrder = -1;
                }
              }

              grid.setCurrentSortCol(col,sortOrder);
              sortRow.skipSort(true);
              _nSortColumn = col;
            }

            //
            // Set the Column width
            //
            int colSize = Integer.valueOf(columnTokenizer.nextToken()).intValue();
            // A width of 0 or less keeps the grid default (100, which readjustColumnWidths treats
            // as unset); a non-numeric width throws NumberFormatException.
            if ( colSize > 0 )
            {
              ((GridPanel)grid).setColWidth(col, colSize, false, false);
              _nNumColsWithWidth++;
            }

            // Set the Column Cell Type that is used when rendering
            //
            _colDataType[col] = columnTokenizer.nextToken();

            colSortType[col] = columnTokenizer.nextToken();
            // Any sort type other than "none" enables sorting. The header attribute is cloned
            // before it is styled, so other columns keep the shared header look.
            if (!colSortType[col].equals("none")) 
            {
                ((GridPanel)grid).setSortEnable(col, true);
                GridAttributes colHeaderAttr 
                    = (((GridPanel)grid).getColHeaderAttributes(col));
                colHeaderAttr = (GridAttributes)colHeaderAttr.clone();
                colHeaderAttr.setFont(new Font("Arial", Font.BOLD, 12));
                colHeaderAttr.setTextColor(new Color(0x6666cc));
                ((GridPanel)grid).setColHeaderAttributes(col, colHeaderAttr);
            }

            String colVisible = columnTokenizer.nextToken();
            _colEditType[col] = columnTokenizer.nextToken();

            // The code is the text before the first backtick. For "2`Up`Down" the code is "2" and
            // substring(2) keeps "Up`Down" as the column's default choice list.
            EscapedStringTokenizer editTypeTokenizer = new EscapedStringTokenizer(_colEditType[col], CHOICE_VAL_SEPARATOR);
            String editType = editTypeTokenizer.nextToken();
            if ( (editType.equals(EDIT) || editType.equals(CHOICE) ) )
            {
               if (editType.equals(CHOICE) 
                      && _colEditType[col].length() > 2)
                  _colChoiceValues[col] = _colEditType[col].substring(2);
            }

            // A hidden column does not advance col, so the next header reuses the same grid
            // column. The data tokens after it shift left by one, leaving the last grid column
            // spare until it is deleted below. The hidden column also becomes the key column.
            if (colVisible.equals("false")) 
            {
                _hiddenColNumber = col;
                _keyColNumber = col;
            } 
            else 
            {
                col++;
            }
        }
        sortRow.setColSortType(colSortType);

        // set up default attributes
        int gridFlags = 1026;
        // The templates below pair a font, colour and grid flag value with the cell-type code
        // given as the last argument (1 text, 2 editable, 3 URL, 4 mailto, 5 choice, 6 image, 7
        // password), as the trailing comments label them.
        int gridFlagsNumber = 1028;
        int gridFlagsNoWrapText = 1025;

        int gridFlagsCenteredText = 1026;

        int gridFlagsText = 2049;

        int gridFlagsIP = 1025;

        //-- set the font
        String textFont = "Arial";
        int textStyle = Font.PLAIN;
        int fontSize = 12;
        java.awt.Font defaultFont = new Font(textFont,textStyle,fontSize); 
        java.awt.Font boldFont = new Font(textFont,Font.BOLD,fontSize); 

        _defaultCellAttr 
                = new GridAttributes(grid,new Font(textFont,textStyle,fontSize), null, null, gridFlagsText,
                      1); // default
        _textCellAttr 
                = new GridAttributes(grid,defaultFont, Color.black, null, gridFlagsText,
                      1); // text
        _textNoWrapCellAttr 
                = new GridAttributes(grid,defaultFont, Color.black, null, gridFlagsNoWrapText,
                      1); // textNoWrap
        _centeredTextCellAttr 
                = new GridAttributes(grid,defaultFont, Color.black, null, gridFlagsCenteredText,
                      1); // date
        _numberCellAttr 
                = new GridAttributes(grid,defaultFont, Color.black, null, gridFlagsNumber,
                      1); // number
        _ipCellAttr 
                = new GridAttributes(grid,defaultFont, Color.black, null, gridFlagsIP,
                      1); // ip
        _urlCellAttr 
                = new GridAttributes(grid,defaultFont, Color.blue, null, gridFlagsText,
                      3 ); // url
        _mailCellAttr 
                = new GridAttributes(grid,defaultFont, Color.blue, null, gridFlagsText,
                      4 ); // mailto:
        _editTextCellAttr 
                = new GridAttributes(grid,defaultFont, Color.black, null, gridFlagsText,
                      2); // editable
        _editNumberCellAttr 
                = new GridAttributes(grid,defaultFont, Color.black, null, gridFlagsNumber,
                      2); // number
        _editPasswordCellAttr 
                = new GridAttributes(grid,defaultFont, Color.black, null, gridFlagsText,
                      7); // editable password

        _choiceCellAttr 
                = new GridAttributes(grid,defaultFont, Color.black, null, gridFlagsText, 
                      5, null); // Choice

        _imageCellAttr 
                = new GridAttributes(grid,defaultFont, Color.black, null, gridFlagsText, 
                      6, null); // Image with Left Alignment

        _imageCellAttr2
                = new GridAttributes(grid,defaultFont, Color.black, null, gridFlagsCenteredText, 
                      6, null); // Image with Center Alignment
        // Download the list of images.
        downloadImageList();    // Initialize the Image List

        // add data
        // 
        //
        int currentRowNumber = 1;
        String row = null;
        

        // Data rows are numbered from 1; _nNumberOfRows ends equal to the number of row tokens.
        while(tableTokenizer.hasMoreTokens()) 
        {
            row = tableTokenizer.nextToken();
            updateRowData(grid, row, currentRowNumber);
            currentRowNumber++;
        }
        _nNumberOfRows = currentRowNumber - 1;

        // Set size of row header.
        if (_bShowRowHeader)
        {
            // Up to 999 rows gets 29 pixels and up to 9999 gets 36; larger tables keep the 30 set
            // in setGridLF.
            if (_nNumberOfRows <= 999 )
                ((GridPanel)grid).setRowHeaderWidth(29);
            else if (_nNumberOfRows <= 9999 )
                ((GridPanel)grid).setRowHeaderWidth(36);
        }

        if (_hiddenColNumber > 0) 
        {
            // The spare column is removed. When its width differs from 100, the value
            // readjustColumnWidths treats as unset, the fixed-width count is lowered so that the
            // later division stays consistent.
            if (((GridPanel)grid).getColWidth(numCols) != 100) _nNumColsWithWidth--;
            ((GridPanel)grid).deleteCol(numCols);
            grid.setHiddenColNumber(_hiddenColNumber);
        }
        return grid;
    }

    
    // Read the list of image names from the Applet Tag and store it in a List
    private void downloadImageList() 
    {
      // Get the imageList from the Applet so that the Images are downloaded
      // and stored in a hash table, so that they can be referenced by
      // a number string such as "#1".
      // The imageList lists the array of Image Paths from which the above
      // number references are made.

       String strImageList = getParameter("imageList");
       // A missing or empty imageList leaves _imageList null, so any "#n" cell reference returns
       // null from downloadAndStoreImage.
       if ( strImageList != null && !strImageList.equals(""))
       {
           EscapedStringTokenizer imageTokenizer  
                  = new EscapedStringTokenizer(strImageList,IMAGE_SEPARATOR);
           String strPath = "";
           int nIndex = 0;
           // Entries are stored from index 0 and each path is fetched and cached right away; with
           // "a.gif|b.gif" a cell value "#1" later resolves to b.gif.
           if ( imageTokenizer.countTokens() > 0)
               _imageList = new String[imageTokenizer.countTokens()];

           while(imageTokenizer.hasMoreTokens()) 
           {
               strPath = imageTokenizer.nextToken();
               _imageList[nIndex] = strPath;
               nIndex++;
               downloadAndStoreImage(strPath);
           }
           return;
        }
    }


   /**
    * @param strPath  - the Full image path or can have a reference number
    */
    private Image downloadAndStoreImage(String strPath)
    {
        // A null or empty path returns null without touching the cache.
        if (strPath != null && !strPath.equals("") ) 
        {
            strPath = strPath.trim();
            Image image = null;
            if ( _imageHash == null)
                    _imageHash = new Hashtable();
                
                // A "#n" reference is replaced by _imageList[n]. An index out of range returns
                // null, and a bad number or an unset list is caught by the general handler, which
                // also returns null.
                int nIndex = strPath.indexOf("#");
                if (nIndex != -1)
                {
                    try
                    {
                      strPath = strPath.substring(nIndex + 1);
                      nIndex = Integer.parseInt(strPath);
                      strPath = _imageList[nIndex];
                    }
                    catch(java.lang.ArrayIndexOutOfBoundsException e) 
                    {
                        System.out.println("Image Array out of bounds");
                        return null;
                    } 
                    catch (Exception e) 
                    {
                        System.out.println("Image List not set correctly."
                        + " Cannot reference the image in image list.");
                        return null;
                    }
                } 
        
                // The cache key is the resolved path, so references and plain paths to the same
                // image share one entry.
                boolean bExist = _imageHash.containsKey(strPath);
                if ( bExist )
                    return (Image)_imageHash.get(strPath) ;

                // Only plain paths are fetched here; a "#n" reference that is not already cached
                // yields null. getImage returns at once, and loading may finish later.
                if (nIndex == -1)
                {
                    image = getImage(getDocumentBase(), strPath);
                }

                if (image != null)
                    _imageHash.put(strPath, image);

                return image;
        }
        return null;
    }

    private void readjustColumnWidths(ScrollableTable grid)
    {
        int nNumCols = ((GridPanel)grid).getNumCols();    
        // Returns early when every column has a fixed width, or when there are no columns to
        // divide.
        if (nNumCols == _nNumColsWithWidth || nNumCols == 0)
            return;

        // Leftover width = grid width minus row header, minus the selection column, minus every
        // fixed column (any width other than 100).
        int nColWithoutWidths = nNumCols - _nNumColsWithWidth;

        // Now decide the col widths of those cols without width
        int nAvailableWidth = ((GridPanel)grid).getGridSize().width 
                             - ((GridPanel)grid).getRowHeaderWidth();

        if (grid.getSelectionType() != 0)
        {
            nAvailableWidth -= SELECTION_COL_WIDTH;
        }
        int nStartColumn = (grid.getSelectionType() == 0) ? 1 : 2;

        int nW;

        for (int nLoop=nStartColumn; nLoop <= nNumCols; nLoop++)
        {
            nW = ((GridPanel)grid).getColWidth(nLoop); 
            if (nW != 100) nAvailableWidth -= nW;
        }

        // The rightmost unset column also receives the remainder. With 451 pixels left over and
        // two unset columns, the left one gets 225 and the right one 226.
        int nWidth = nAvailableWidth/nColWithoutWidths;
        int nRemainder = nAvailableWidth%nColWithoutWidths;

        for (int nLoop=nNumCols; nLoop >= nStartColumn; nLoop--)
        {
            nW = ((GridPanel)grid).getColWidth(nLoop); 
            if (nW == 100)
            {
                ((GridPanel)grid).setColWidth(nLoop, nWidth+nRemainder, false, false); 
                nRemainder = 0;
            }
        }
    }

    public void updateRowData( ScrollableTable grid, String rowData, int currentRowNumber) 
    {
        int nSelectionType;
        // The first token holds integer row flags, and each later token is one cell, optionally
        // "value~choices" to give a per-row choice list.
        EscapedStringTokenizer colTokenizer =  new EscapedStringTokenizer(rowData,COL_SEPARATOR);
        int currentColNumber = 1;
        int dataColNumber = 1;
        GridAttributes ga;


        // With selection enabled, grid column 1 takes the left-aligned image template for the
        // checkbox, and the data starts at column 2.
        nSelectionType = grid.getSelectionType();
        // Set the attributes of the selection column.
        if (nSelectionType != 0)
        {
            ((GridPanel)grid).setCellAttributes( currentColNumber,currentRowNumber, _imageCellAttr, true);
            currentColNumber++;
            dataColNumber++;
        }

        //Process the Attribute string
        String cell ;
        String strDataType;

        int nRowAttributes = 0;
        if (colTokenizer.hasMoreTokens()) 
        {
            // First token is row attributes
            nRowAttributes = Integer.parseInt(colTokenizer.nextToken());
        }

        while(colTokenizer.hasMoreTokens()) 
        {
          strDataType = _colDataType[currentColNumber];
          cell = colTokenizer.nextToken();
          EscapedStringTokenizer choiceSeparator 
                  = new EscapedStringTokenizer(cell,COL_ATTR_SEPARATOR);
          String cellData;
          String rowChoiceValue = null;
          // A cell with a choice suffix uses its first part as the value without unescaping; a
          // plain cell is unescaped first.
          if (choiceSeparator.countTokens() > 1 )
          { 
            cellData = choiceSeparator.nextToken();
            rowChoiceValue = choiceSeparator.nextToken();
          }
          else
          { 
            cellData = ScrollableTableEscapeString.unEscape(cell);
          }

          // The key cell becomes the row's RowTag, carrying the key text and row flags that the
          // selection and key lookups rely on.
          if( dataColNumber == _keyColNumber) // Set the Key Values if needed
          {
             RowTag rowTag = new RowTag(cellData,nRowAttributes);

             // if selection is single and one row is already selected,
             // never allow another to be selected
             if ((nSelectionType == 1)
                && (_bOneRowAlreadySelected))
             {
               rowTag.setSelection(false);
             }

             // mark whether this row is selected, so that state is over-written
             // in case one was selected already and new data sent down has a
             // select item
             if (!_bOneRowAlreadySelected)
                _bOneRowAlreadySelected = rowTag.isSelected();

                ((GridPanel)grid).setRowTag(currentRowNumber, rowTag); 

                if (rowTag.isSelected())
                { 
                   grid.setSelectedRowTag(rowTag);
                }
              }
              RowTag rt = (RowTag) (((GridPanel)grid).getRowTag(currentRowNumber));
              // A row that has a tag clears its selection whenever the current column's edit type
              // starts with "1" or "2".
              if (rt!=null?(_colEditType[currentColNumber].startsWith("1") || _colEditType[currentColNumber].startsWith("2")):false)
                rt.setSelection(false);



             // The hidden column's cell serves only as the key: it gets no attributes or text, and
             // currentColNumber does not advance past it.
             if (dataColNumber != _hiddenColNumber  ) 
             {
                if (strDataType.equalsIgnoreCase("textNoWrap"))
                    ((GridPanel)grid).setCellAttributes(currentColNumber, currentRowNumber,
                    _textNoWrapCellAttr, true);
                else if (strDataType.equalsIgnoreCase("centeredText") || strDataType.equalsIgnoreCase("date"))
                    ((GridPanel)grid).setCellAttributes(currentColNumber, currentRowNumber,
                    _centeredTextCellAttr, true);
                else if (strDataType.equalsIgnoreCase("number"))
                    ((GridPanel)grid).setCellAttributes(currentColNumber, currentRowNumber,
                    _numberCellAttr, true);
                else if (strDataType.equalsIgnoreCase("ip") || strDataType.equalsIgnoreCase("ipv6"))
                    ((GridPanel)grid).setCellAttributes(currentColNumber, currentRowNumber,
                    _ipCellAttr, true);
                else if (strDataType.equalsIgnoreCase("image"))
                    ((GridPanel)grid).setCellAttributes(currentColNumber, currentRowNumber,
                    _imageCellAttr2, true);
                else if (strDataType.equalsIgnoreCase("password"))
                        ((GridPanel)grid).setCellAttributes(currentColNumber, currentRowNumber,
                    _textCellAttr, true);
                else
                    ((GridPanel)grid).setCellAttributes(currentColNumber, currentRowNumber,
                    _textCellAttr, true);

                // Image cells skip the link check and the editing setup.
                if (!strDataType.equalsIgnoreCase("image"))
                {
                    adjustCellAttributeForURL(cellData, currentColNumber, currentRowNumber);

                    // If this is an editable column then change the cell
                    // attribute to CellType
                    if (_colEditType[currentColNumber].startsWith("1") 
                            && (nRowAttributes & 1) == 0 ) 
                    {
                        grid.markTableAsEditable();

                        // Editable password columns get cell type 7 and other editable columns
                        // type 2. The template is cloned so that only this cell changes.
                        int nCellType = calculateCellType(strDataType);
                        grid._colCellType[currentColNumber] = nCellType;
                        // clone the base attribute
                        ga = grid.getCellAttributes(currentColNumber,currentRowNumber);
                        ga = (GridAttributes)ga.clone();
                        ga.setCellType(nCellType);
                        ((GridPanel)grid).setCellAttributes(currentColNumber, currentRowNumber, ga, true);
                    }
                    // Process the Choice info
                    if (_colEditType[currentColNumber].startsWith("2") 
                            && (nRowAttributes & 1) == 0) 
                    {
                        grid.markTableAsEditable();
                        grid._colCellType[currentColNumber] = 5; 
                        // A per-row choice list overrides the column default taken from the
                        // header's edit attribute.
                        if (rowChoiceValue == null)
                            rowChoiceValue = _colChoiceValues[currentColNumber];
                        if (rowChoiceValue!=null)
                        {
                            EscapedStringTokenizer choiceValTokenizer 
                                    = new EscapedStringTokenizer(rowChoiceValue,CHOICE_VAL_SEPARATOR);
                            int i=0;
                            String label[] = new String[choiceValTokenizer.countTokens()];
                            while(choiceValTokenizer.hasMoreElements()) 
                            {
                                label[i] = choiceValTokenizer.nextToken();
                                i++;
                            } //while
                            GridAttributes choiceAttr 
                                    = (GridAttributes)grid.getCellAttributes(currentColNumber,currentRowNumber).clone();
                            choiceAttr.setItems(label);
                            choiceAttr.setCellType(5);
                            ((GridPanel)grid).setCellAttributes(currentColNumber, currentRowNumber, choiceAttr, true);
                        } //if
                    }
                }


          // Cloned so the grey colour applies to this cell only and not to its shared template.
          if((nRowAttributes & 1) != 0)  // Set the cell in grey
          {
                ga = grid.getCellAttributes(currentColNumber,currentRowNumber);
                GridAttributes ga2 = (GridAttributes)ga.clone();
                ga2.setTextColor(Color.gray);
                ((GridPanel)grid).setCellAttributes(currentColNumber, currentRowNumber, ga2, true);
          }

          if (strDataType.equalsIgnoreCase("password")) 
          {        
                ((GridPanel)grid).setHiddenCellText(currentColNumber,currentRowNumber, cellData);
                StringBuffer starBuf= new StringBuffer();
                // Special check for blank password
                // E.g. username only password
                if (cellData.compareTo(" ") != 0) 
                {
                  for (int i=0; i<cellData.length(); i++) 
                  {
                    starBuf.append('*');
                  }
                  int bufLength = starBuf.length();
                  int diffLength = 0;
                  int passwordLength = FIXED_LENGTH_PASSWORD.length();
                  // Pad the * with 9 if the string is less than 9 and 
                  // substring to only show 9
                  if ( bufLength < passwordLength )
                  {
                    diffLength = passwordLength - bufLength;
                    for (int j=0; j< diffLength; j++)
                    {
                        starBuf.append('*');
                    }
                  }
                  else if (bufLength > passwordLength )
                  {
                    String oldPasswordStr = starBuf.toString();
                    String newPasswordStr = oldPasswordStr.substring(0, passwordLength);
                    starBuf = new StringBuffer(newPasswordStr);
                  }
                }
                else 
                {
                    starBuf.append(' ');
                }
                ((GridPanel)grid).setCellText(currentColNumber, currentRowNumber,  starBuf.toString(), false);
          } 
          else if (strDataType.equalsIgnoreCase("image"))
          {
             // A missing or unresolvable image leaves null as the cell data.
             Image image = downloadAndStoreImage(cellData);
             ((GridPanel)grid).setCellData(currentColNumber, currentRowNumber, image, false);
          }
          else  
          {
             ((GridPanel)grid).setCellText(currentColNumber, currentRowNumber,  cellData, false); 
          }
          currentColNumber++;
             }
          dataColNumber ++;
        }
    }

    private int calculateCellType(String strDataType) 
    { 
        // Password columns map to the editable password type 7, and every other data type to the
        // plain editable type 2.
        if (strDataType.equalsIgnoreCase("password"))
            return 7;
        else
            return 2;
    }

    private boolean adjustCellAttributeForURL(String strCellData, 
            int nCol, int nRow) 
    {
        // Clones first so the shared template keeps its colour. The result is stored only when a
        // marker matches.
        GridAttributes ga = grid.getCellAttributes(nCol, nRow);
        ga = (GridAttributes)ga.clone();
        ga.setTextColor(Color.blue);
        // indexOf must be greater than 0, so a marker counts only after at least one leading
        // character. http, https and javascript markers give type 3, mailto gives type 4.
        if (strCellData.indexOf("<http:")>0) 
        {
            ga.setCellType(3);
            ((GridPanel)grid).setCellAttributes(nCol, nRow, ga, true);
            return true;
        }
        if (strCellData.indexOf("<https:")>0) 
        {
            ga.setCellType(3);
            ((GridPanel)grid).setCellAttributes(nCol, nRow, ga, true);
            return true;
        }
        if (strCellData.indexOf("<mailto:")>0) 
        {
            ga.setCellType(4);
            ((GridPanel)grid).setCellAttributes(nCol, nRow, ga, true);
            return true;
        }
        if (strCellData.indexOf("<javascript:")>0) 
        {
            ga.setCellType(3);
            ((GridPanel)grid).setCellAttributes(nCol, nRow, ga, true);
            return true;
        }
        return false;
    }

    
    public void setGridSize(ScrollableTable grid) 
    {
        // The width and height tag parameters default to 600 by 300.
        int defaultWidth = 600;
        int defaultHeight = 300;
        int width = getAppletIntParam("width", defaultWidth);
        int height = getAppletIntParam("height", defaultHeight);

        //The height is adjusted if zero items are presented in the table
        if (((GridPanel)grid).getGridData().getNumRows() == 0) 
        {
          // An empty grid shrinks to 63 pixels when editable and 45 otherwise.
          if (_isTableEditable)
            height = 63;
          else
            height = 45;
        }

        // Space is reserved for the rows above the grid: 40 pixels with the edit legend, 22 with
        // the status label alone, so a height of 300 becomes 260 or 278.
        if (_isTableEditable) 
        {
          ((Component)grid).setSize(width, height-40);
        } 
        else 
          ((Component)grid).setSize(width, height-22);
    }

    public void setGridLF() 
    {
        int rowHeaderWidth = 30; 
        setBackground(new Color(192,192,192));  //Set the applet to gray
        int defaultRowHeight = 20;
        int defaultWidth = 600;
        int defaultHeight = 300;

        int width = getAppletIntParam("width", defaultWidth);
        int height = getAppletIntParam("height", defaultHeight);

        int rowHeight = getAppletIntParam("rowHeight", defaultRowHeight);
        ((GridPanel)grid).setRowHeight(-1);
        // With height 300 and row height 20 this is 15 visible rows; the grid is told 20, i.e. 5
        // extra.
        int visibleRows = height/(rowHeight);

        // Return the complete row
        String strReturn = getParameter("returnCompleteRow");
        if (strReturn!=null?strReturn.equalsIgnoreCase("true"):false)
            grid.returnCompleteRow();

        // Set the selection type
        grid.setSelection(getParameter("selectionType"));

        grid.setMaxVisibleRows(visibleRows+5);
        ((GridPanel)grid).setResizeRows(false);
        ((GridPanel)grid).setAutoResizeRows(false);
         
        if (_bNetscapeBrowser) 
        {
            ((GridPanel)grid).setLineColor(Color.black);
            grid.setColorChange(false);
        }
        else 
        {
            ((GridPanel)grid).setLineColor(Color.white);
            grid.setColorChange(true);
        }

        int gridFlags = 1026;
        GridAttributes colHeaderAttr 
            = new GridAttributes(grid,new Font("Arial", Font.PLAIN, 12), 
                                 Color.black, null, gridFlags, 1);
        ((GridPanel)grid).setColHeaderAttributes(colHeaderAttr);
         
        // Set the row header
        if (_bShowRowHeader)
        {
            ((GridPanel)grid).setRowHeaderWidth(rowHeaderWidth);
            ((GridPanel)grid).setRowNumbers(true);
            GridAttributes rowHeaderAttr 
                = new GridAttributes(grid,new Font("Arial", Font.PLAIN, 12), 
                                     Color.black, null, 4, 
                                     1);
            ((GridPanel)grid).setRowHeaderAttributes(rowHeaderAttr);
            ((GridPanel)grid).setResizeRowHeaders(false);
        }
        else
        {
            ((GridPanel)grid).setRowHeaderWidth(0); 
        }

        // Column resize mode
        ((GridPanel)grid).setColResizeMode(2);
        ((GridPanel)grid).setGridBackground(new Color(0xe1e1e1));
        // Must come after setSelection, which sets the selection type this handler depends on.
        grid.createRowSelectionHandler();
    }

    public boolean isTableEditing()
    {
      // Returns true when the grid has no active editor.
      return ((GridPanel)grid).getEditor() == null;
    }

    public void debug( String s)
    {
      boolean debug = false;
      if ( debug ) 
          System.out.println(s);
    }


    public int checkEditStatus()
    {
      // Returns 1 when no edit is open or the open edit could be committed, and 0 when
      // endEdit(true) refuses.
      if (((GridPanel)grid).getEditor() == null)
        return 1;
      if (((GridPanel)grid).endEdit(true))
        return 1;
      else
        return 0;
    }

  // 
  // Access Method that isnt used internally but is here as part of 
  // the public api
  //

    public String getCellText(int nCol, int nRow)
    {
        if (grid == null)
            return null;

        // Public column numbers exclude the selection column, so with selection on, data column 1
        // is grid column 2.
        int nDiff = (grid.getSelectionType() == 0) ? 0 : 1;
        return ((GridPanel)grid).getCellText(nCol+nDiff, nRow);
    }

    public int getNumCols()
    {
        if (grid == null)
            return -1;

        int nNumCols = ((GridPanel)grid).getNumCols();    
        int nDiff = (grid.getSelectionType() == 0) ? 0 : 1;
        // Reports data columns only, excluding the selection column.
        return (nNumCols - nDiff);
    }

    public int getNumRows()
    {
        if (grid == null)
            return -1;

        return ((GridPanel)grid).getNumRows();    
    }

    public String getColHeaderText(int nCol)
    {
        if (grid == null)
            return null;

        int nDiff = (grid.getSelectionType() == 0) ? 0 : 1;
        return ((GridPanel)grid).getColHeaderText(nCol+nDiff);
    }

    public int getSelectionType()
    {
        if (grid == null)
            return -1;

        return grid.getSelectionType();
    }

    public String getColumnWidths()
    {
        if (grid == null)
            return null;

        int nNumCols = ((GridPanel)grid).getNumCols();    
        int nStartColumn = (grid.getSelectionType() == 0) ? 1 : 2;
        String strWidth = "";

        int nW;

        for (int nLoop=nStartColumn; nLoop <= nNumCols; nLoop++)
        {
            nW = ((GridPanel)grid).getColWidth(nLoop); 
            // Every width is followed by a comma, e.g. "120,225,226," for three data columns.
            strWidth = strWidth + String.valueOf(nW) + ",";
        }
        return strWidth;
    }

    public int getColumnWidth(int nColumn)
    {
        if (grid == null)
            return -1;

        int nNumCols = ((GridPanel)grid).getNumCols();    
        // Shifts past the selection column exactly as getCellText does.
        int nStartColumn = (grid.getSelectionType() != 0 ) ? 1: 0;

        return ((GridPanel)grid).getColWidth(nColumn + nStartColumn); 
    }

    public int getSortColumn()
    {
        if (grid == null)
            return -1;

        int nStartColumn = (grid.getSelectionType() != 0 ) ? 1: 0;
        // Converts the grid's sort column back to a data column number.
        return ((GridPanel)grid).getSortColumn() - nStartColumn ; 
    }

    public int getSortOrder()
    {
        if (grid == null)
            return 0;

        return ((GridPanel)grid).getSortOrder(); 
    }

    public String getVersionString()
    {
        return APPLET_VERSION; 
    }

    public String getKey(int nRow)
    {
        if (grid == null)
          return null;
        return grid.getKey(nRow);
    }

    public String getKey(String nRow)
    {
        if (grid == null)
        {
          return null;
        }
        // Accepts a row number as text for page script; non-numeric text throws
        // NumberFormatException.
        int row = Integer.parseInt(nRow);
        return grid.getKey( row );
    }

    public int isRowSelected(int nRow)
    {
        if (grid == null)
            return -1;

        return grid.isSelected(nRow);
    }

    public int isRowSelected(String nRow)
    { 
        if (grid == null)
            return -1;

        int row = Integer.parseInt(nRow);
        return grid.isSelected(row);
    }

    public int isRowEdited(int nRow)
    {
        if (grid == null)
            return -1;

        return grid.isEdited(nRow);
    }

    public int isRowEdited(String nRow)
    { 
        if (grid == null)
            return -1;

        int row = Integer.parseInt(nRow);
        return grid.isEdited(row);
    }

    public int isRowEnabled(int nRow)
    {
        if (grid == null)
            return -1;
        return grid.isEnabled(nRow);
    }

    public int isRowEnabled(String nRow)
    { 
        if (grid == null)
          return -1;
        int row = Integer.parseInt(nRow);
        return grid.isEnabled(row);
    }

    public int getNumberOfSelectedRows()
    {
      if (grid == null)
        return -1;
      int selRowCount = 0;
      // Counts rows 1 to getNumRows whose isSelected result is 1.
      for (int cnt=1;cnt<=((GridPanel)grid).getNumRows();cnt++)
      {
        if (grid.isSelected(cnt) == 1)
          selRowCount++;
      }
        return selRowCount;
    }
}
