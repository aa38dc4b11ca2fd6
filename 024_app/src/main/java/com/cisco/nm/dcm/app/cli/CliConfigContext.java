package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.cs.framework.appbase.CommandIf;
import com.cisco.nm.dcm.cs.framework.metadata.IdType;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.metadata.MDManager;
import com.cisco.nm.dcm.cs.framework.util.model.MDHelper;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.framework.util.model.completor.ArgumentCompletor;
import com.cisco.nm.dcm.cs.platform.util.ConfigDataSetIf;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;
import com.cisco.nm.dcm.cs.sysapi.metadata.ParseException;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

/**
 * The handler for the "config" root command
 */
public class CliConfigContext extends CliContext
{
    public static final String _id = "$Header$ ";

    /** Name of this context handler */
    public static final String NAME = "Config";

    /** No commit is to occur */
    public static final int COMMIT_NONE = -1;
    /** Commit to CS when user exits context */
    public static final int COMMIT_DELAY = 0;
    /** Commit at end of each configuration line */
    public static final int COMMIT_LINE = 1;

    protected static final String NAME_SEPARATOR = "-";

    /** The string that follows each level in the configuration prompt */
    protected static final String CONFIG_SUFFIX = "(config)";

    /** Identifier for Vector value needed from metadata */
    protected static final String VECTOR_TYPE = "java.util.Vector";
    /** Identifier for String value needed from metadata */
    protected static final String STRING_TYPE = "java.lang.String";

    /** Adapter to speak with ConfigService */
    protected CliDataAdapter dataIf;

    /** The current state of the configuration */
    protected Stack state;
    /** The current state of the modes within configuration */
    protected Stack modeState;
    /** Parallel support to the configuration state */
    protected ArrayList dictionary;

    /** The specific tagged item we're configuring */
    protected String configItem = "";

    /** The current configuration prompt */
    protected String prompt;

    /** The extra text sent to data adapter for config qualifier */
    protected String configQualifier = "";

    /** The current commit scheme */
    protected int commitType;

    protected DataSet cache = null;

    //
    // CONSTRUCTOR
    //
    
    /**
     * Instantiate a config context to handle all "config" commands in the
     * root context.
     *
     * @param configRootDir root directory to configure current object
     * @param cliSession handler for the CLI session that's using this context
     * @param whenToCommit when commits are to occur
     */
    public CliConfigContext(String configRootDir, CliContextManager cliSession,
			    int whenToCommit)
    {
      super(NAME, "", cliSession);

      setRootContainer(configRootDir);
      setCurrentObject(configRootDir);

      dataIf = session.getDataAdapter();

      // state holds one TableConfig per entered table row, with the outermost at element 0.
      // nextLevel() is its size.
      state = new Stack();
      modeState = new Stack();
      // dictionary always holds one more entry than state. Entry nextLevel() describes the tables
      // and attributes reachable from the current row, so every dictionary.get(nextLevel()) relies
      // on that top-level entry having been added first.
      dictionary = new ArrayList();

      commitType = whenToCommit;
      cache = null;

      try
      {
	// If the metadata lookup fails, the error is only logged and the context is built without
	// metadata of its own.
	setMetadata(MDManager.getMDMObject(getClass()));
      }
      catch (MDException noConfigMdo)
      {
	this.session.logError("Cannot retrieve config context metadata ["+
			      noConfigMdo.getMessage()+"]");
      }
    }

    /**
     * Instantiate a top-level configuration context that is not tied to the
     * the current CS node. Only the top level of configuration is supported
     * and no commits are made.
     *
     * @param mdoToUse metadata to be used by this context
     * @param cliSession handler for the CLI session that's using this context
     */
    public CliConfigContext(MDHelper mdoToUse, CliContextManager cliSession)
    {
      super(NAME, "", cliSession);

      state = new Stack();
      modeState = new Stack();
      dictionary = new ArrayList();

      commitType = COMMIT_NONE;
      cache = null;

      setMetadata(mdoToUse.getMdo());

      // only support the top level
      dictionary.add(new ConfigLevel(new String[0]));

      session.logVerbose("Created configuration context using "+mdoToUse.getName());
    }

    /**
     * Clone the contents of this context.
     *
     * @return identical copy
     */
    @Override
    public Object clone()
    {
      // Stack and ArrayList clone() make shallow copies. The copy gets its own stacks, but the
      // TableConfig and ConfigLevel objects in them are shared with this context.
      CliConfigContext newContext = (CliConfigContext)super.clone();

      newContext.state = (Stack)this.state.clone();
      newContext.modeState = (Stack)this.modeState.clone();
      newContext.dictionary = (ArrayList)this.dictionary.clone();

      if (this.cache != null)
      {
	// The cache is copied only when one exists, so a clone of a context that never loaded data
	// also starts with none.
	newContext.cache = (DataSet)this.cache.clone();
      }

      return newContext;
    }

  /**
   * Retrieve the name of the current target for this context.
   *
   * @return the target name
   */
  @Override
  public String getTargetName()
  {
    StringBuffer nameBuffer = new StringBuffer(getCurrentTarget());
    StringBuffer description = new StringBuffer("configuration");

    // Example: qualifier "vlan 10" and target "sw1" give "vlan-10-configuration sw1". The
    // description's spaces become dashes, but the target keeps its own.
    if ((getConfigQualifier() != null) && (getConfigQualifier().length() > 0))
    {
      // prefix with the qualifier, spaces replaced by dashes
      description.insert(0, getConfigQualifier()+NAME_SEPARATOR);
      int space = description.toString().indexOf(' ');
      while (space != -1)
      {
	description.setCharAt(space, '-');
	space = description.toString().indexOf(' ');
      }
    }

    nameBuffer.insert(0, " ");
    nameBuffer.insert(0, description.toString());

    return nameBuffer.toString();
  } // getTargetName()

  /**
   * Determine what went wrong when trying something.
   *
   *  @return an error message from communication with CS
   */
  public String getErrorMessage()
  {
    return dataIf.getLastErrorMessage();
  }

  /**
   * Determine if the commit type is delayed commit of changes.
   *
   * @return true if commit on context exit
   */
  public boolean isCommitDelayed()
  {
    return (commitType == COMMIT_DELAY);
  }

  /**
   * Set the type of commit.
   */
  public void setCommitType(int whenToCommit)
  {
    commitType = whenToCommit;
  }
  
  public static String getCommitTypeString(int type)
  {
    String theString = "not saved";

    if (type == COMMIT_DELAY){
      theString = "save on exit";
    }
    else if (type == COMMIT_LINE) {
      theString = "save immediately";
    }

    return theString;
  }

  //
  // METHODS (INTERFACE CliContext)
  //

  /**
   * Validate this command.
   *
   * @param input What user typed
   * @param theCommand what this command looks like to CS
   *
   * @throws ParseException if handler cannot process it
   */
  @Override
  protected boolean validateCommand(String[] input, CommandIf theCommand)
          throws ParseException
  {
      // Reads input[0], so input must hold at least one element.
      session.logVerbose("Config context validates input "+input[0]);

      boolean theResult = false;
      ParseException mostProbableError = null;

      if (!theResult)
      {
	try
	{
	  // Only the base validation is run. Its ParseException is passed on unchanged.
	  theResult = super.validateCommand(input, theCommand);
	}
	catch (ParseException notACommand)
	{
	  if (mostProbableError == null)
	  {
	    mostProbableError = notACommand;
	  }

	  throw mostProbableError;
	}
      }

      return theResult;
  } // validateCommand(2)

  /**
   * Perform validation of arguments to the various show commands in the
   * configuration context. Something like <p>
   * <code>show &lt;component&gt; [&lt;indices&gt;]\                                
   *  [&lt;attribute&gt; | [&lt;table&gt; [&lt;indices&gt;]]]</code>                             
   *
   * @param input the command arguments that join "show"
   *
   * @throws ParseException if fails validation
   */
  @Override
  public void validateShowCommand(String[] input) throws ParseException
  {
    session.logVerbose("Config context checks for special show arguments");

    // Every call builds a new state machine bound to this context, so it sees the current level.
    CliConfigFSM checker = new CliConfigFSM(session, this);

    checker.validateConfig(input);
  } // validateShowCommand(1)

  /**
   * Convert the given set of indices from names to their IDs.
   *
   * @param tableName of table to which these indices belong
   * @param indexValues the indices
   *
   * @return the corresponding IDs
   *
   * @throws ParseException if value can't be converted
   */
  protected String[] convertNameToId(String tableName, String[] indexValues)
          throws ParseException
  {
    String[] theIndices = new String[indexValues.length];
    // The names come from the metadata for the next level. Only as many values as there are index
    // names are read, so fewer values than names fails on the array access after the warning.
    String[] indexNames = getNextLevelTableIndices(tableName);

    if (indexNames.length != indexValues.length)
    {
      session.logUserWarning("Table <"+tableName+"> has "+indexNames.length+
                       " indices, but only "+indexValues.length+" "+
                       "were specified.");
    }

    String[] tablePath = getNextLevelTablePath(tableName);

    for (int ii = 0; ii < indexNames.length; ii++)
    {
      theIndices[ii] = indexValues[ii];

      // Example: table path {"a","b"} with index name "id" gives indexPath {"a","b","id"}.
      String[] indexPath = new String[tablePath.length + 1];
      System.arraycopy(tablePath, 0, indexPath, 0, tablePath.length);
      indexPath[indexPath.length-1] = indexNames[ii];

      IdType idInfo = new IdType(getMetadata().getIdType(indexPath));
      if (idInfo.getDoConversion())
      {
        com.cisco.nm.dcm.cs.framework.util.model.Context currentState = new com.cisco.nm.dcm.cs.framework.util.model.Context();

	currentState.setCurrent(getCurrentObject());

	String idIndex = null;

	if (idIndex != null)
	{
	  theIndices[ii] = idIndex;
	}
	else if (idInfo.getConversionRequired())
	{
	  // no conversion to be found, something's wrong
	  throw new ParseException(16,
	            "Information for "+theIndices[ii]+" is not available.");
	}
      }
    }

    return theIndices;
  } // convertNameToId(2)

  /**
   * Returns nameValue as a string when the attribute needs no ID conversion. When conversion is
   * flagged, the result stays null unless a value is found.
   */
  protected String convertValueNameToId(String attrName, Object nameValue)
  {
    String theId = null;

    String[] attrPath = getAttributePath(attrName);

    IdType idInfo = new IdType(getMetadata().getIdType(attrPath));
      
    if (idInfo.getDoConversion())
    {
      com.cisco.nm.dcm.cs.framework.util.model.Context currentState = new com.cisco.nm.dcm.cs.framework.util.model.Context();
      currentState.setCurrent(getCurrentObject());
		  
      String idValue = null;
		  
      if (idValue != null)
      {
	theId = idValue;
      }
    }
    else
    {
      // not a converted value, just use as-is
      theId = nameValue.toString();
    }

    return theId;
  } // convertValueNameToId(2)


  /**
   * Converts only top-level entries of theData that are tables or attributes at the current level.
   * Nothing is done in raw mode or when name conversion is off.
   */
  public void convertIdToName(DataSet theData)
  {
    if (!session.inRawMode())
    {
      if (session.getNameConversionEnabled())
      {
        String key = null;
        
        Iterator itr = theData.keySet().iterator();
           
        while (itr.hasNext())
        {
          key = (String) itr.next();
          
          // is it a table?
          int tableLevel = getTableLevel(key);
        
          if (tableLevel == nextLevel())
          {
            // Remembers the level, so the finally block can unwind any table contexts the table
            // conversion might have entered, even when an exception is swallowed.
            int startLevel = nextLevel();
              
            try
            {
              DataTable tableObject = (DataTable) theData.get(key);
              convertIdToName(tableObject);
            }
            catch (Exception error)
            {
              ;
            }
            finally
            {
              cancelConfigTable(startLevel);
            }
          }
          else
          {
            // is it an attribute?
            int attrLevel = getAttributeLevel(key);

            if (attrLevel == nextLevel())
            {
              String[] attrPath = getAttributePath(key);
              getMetadata().getIdType(attrPath, true);
            }
          }
        }
      }
    }
  } // convertIdToName(1)

  /**
   * Works in place on theTable. Non-index columns are converted first. Index columns come last,
   * because changing them changes the row keys.
   */
  public void convertIdToName(DataTable theTable)
  {
    String[] tablePath = getNextLevelTablePath(theTable.getTableName());
    String[] indices = theTable.getTableIndex();
    String[] columns = theTable.getTitles();

    ArrayList indicesToConvert = new ArrayList();
    ArrayList indexConversions = new ArrayList();

    ArrayList columnsToConvert = new ArrayList();
    ArrayList columnConversions = new ArrayList();

    // first determine whether anything in the table index can be converted
    String[] indexPath = new String[tablePath.length + 1];
    System.arraycopy(tablePath, 0, indexPath, 0, tablePath.length);
    for (int ii = 0; ii < indices.length; ii++)
    {
      indexPath[indexPath.length-1] = indices[ii];

      String idInfo = getMetadata().getIdType(indexPath, true);
        
      if (idInfo != null)
      {
	// This records the column title at the same position as the index. It assumes the table's
	// titles list the indices first and in index order.
	indicesToConvert.add(columns[ii]);
	indexConversions.add(idInfo);
      }
    }

    // ... then the columns
    String[] columnPath = new String[tablePath.length+indices.length+1];
    System.arraycopy(tablePath, 0, columnPath, 0, tablePath.length);
    System.arraycopy(indices, 0, columnPath, tablePath.length, indices.length);

    for (int ii = 0; ii < columns.length; ii++)
    {
      // Index columns are skipped here, because they are handled in the re-keying pass below.
      if (Utils.indexOfString(indices, columns[ii]) == -1)
      {
	columnPath[columnPath.length-1] = columns[ii];

	String idInfo = getMetadata().getIdType(columnPath, true);
          
	if (idInfo != null)
	{
	  columnsToConvert.add(columns[ii]);
	  columnConversions.add(idInfo);
	}
      }
    }

    // if there's anything to convert...
    if (columnsToConvert.size() > 0)
    {
      // ... do columns first, it doesn't affect indexing
      Iterator rowItr = theTable.getRowIndexes().iterator();

      while (rowItr.hasNext())
      {
	String rowIndex = (String)rowItr.next();
	String cellValue = null;

	for (int cc = 0; cc < columnsToConvert.size(); cc++)
	{
          cellValue = (String)theTable.getRowColumn(rowIndex,
                                                    (String)columnsToConvert.get(cc));

	  String newValue = null;

	  if (newValue != null)
	  {
	    try
	    {
	      theTable.setRowColumn(rowIndex,
                                    (String)columnsToConvert.get(cc),
                                    newValue);
	    }
	    catch (NoSuchFieldException noSuchField)
	    {
	      session.logWarning("Cannot set <"+(String)columnsToConvert.get(cc)+
                                 "> to <"+newValue+">.");
	    }
	    catch (DataTable.DataException cannotSet)
	    {
	      session.logWarning("Cannot change ID <"+cellValue+"> to <"+
                                 newValue+">.");
	    }
	  }
	}
      }
    }

    // ... lastly do the indices -- since this requires changing the indices
    if (indicesToConvert.size() > 0)
    {
      // Rows are removed from and re-added to theTable while iterating, so the iteration walks a
      // clone whose rows and keys stay unchanged.
      DataTable origTable = (DataTable)theTable.clone();

      int[] columnPosns = new int[indicesToConvert.size()];
      for (int ii = 0; ii < indicesToConvert.size(); ii++)
      {
	columnPosns[ii] = origTable.getColIndex((String)indicesToConvert.get(ii));

	// When a position is -1, that index is kept, but its rows are still deleted and re-added under
	// the rebuilt key.
	if (columnPosns[ii] == -1)
	{
	  session.logWarning("Cannot determine position of index <"+
                             (String)indicesToConvert.get(ii)+
                             ">, no ID/name conversion possible.");
	}
      }

      int[] indexPosns = new int[indices.length];
      for (int ii = 0; ii < indices.length; ii++)
      {
	indexPosns[ii] = origTable.getColIndex(indices[ii]);
      }

      Iterator rowItr = origTable.getRowIndexes().iterator();

      while (rowItr.hasNext())
      {
	String origIndex = (String)rowItr.next();

	// Each row is deleted under its old key and then set again under a key built from its possibly
	// converted index cells.
	theTable.deleteRow(origIndex);
	DataTable.Row rrr = origTable.getRow(origIndex);
        
	Vector rowToModify = rrr.getRowData();
	String cellValue = null;

	for (int ii = 0; ii < columnPosns.length; ii++)
	{
	  if (columnPosns[ii] > -1)
	  {
	    cellValue = (String)origTable.getRowColumn(origIndex,
                                                       (String)indicesToConvert.get(ii));

	    String newValue = null;

	    if (newValue != null)
	    {
              rowToModify.set(columnPosns[ii], newValue);
	    }
	  }
	}

        String[] newIndices = new String[indexPosns.length];
        for (int ii = 0; ii < indexPosns.length; ii++)
        {
          newIndices[ii] = (String)rowToModify.elementAt(indexPosns[ii]);
        }

	String newIndex = DataTable.constructRowIndex(newIndices);

	theTable.setRow(newIndex, rowToModify);
      }
    }

  } // convertIdToName(1)

  @Override
  protected boolean isVSMContext() {
      return false;
  }

  protected String getLocalVSMPath(String nodeId, String qualifier) throws FileNotFoundException {
      String thePath = null;
      return thePath;
  }

  /**
   * Determine if a given input should be treated as a configuration command.
   * The method does not actually execute anything, it does a sanity
   * check to make sure that the data valid valid and returns without
   * an exception <b>if</b> the data is a config command. It does not
   * do the actual work though.
   *
   * @param key of what user typed
   * @param input remainder of input
   */
  public void isConfiguration(String key, String[] input)
          throws ParseException
  {
    // Checks the input as a config line without side effects. Table contexts entered by the check
    // are unwound and the commit scheme is restored on both the success and the failure path.
    int currentLevel = nextLevel();
    int origCommitType = commitType;

    // avoid doing any actual commits while checking
    commitType = COMMIT_NONE;

    try
    {
      CliConfigFSM checker = new CliConfigFSM(session, this);

      String[] cfgLine = new String[input.length+1];
      cfgLine[0] = key;
      System.arraycopy(input, 0, cfgLine, 1, input.length);

      checker.validateConfig(cfgLine);
    }
    catch (ParseException error)
    {
      cancelConfigTable(currentLevel);
      commitType = origCommitType;

      throw error;
    }

    cancelConfigTable(currentLevel);
    commitType = origCommitType;
  }

  /**
   * Retrieve a list of help that this context handles.
   */
  @Override
  public Hashtable getHelp(String[] filter, String topic, ArrayList allowedTags)
  {
    if (session.isVerboseLogEnabled())
    {
      if (filter == null)
      {
	session.logVerbose("Configuration context retrieves top level help.");
      }
      else
      {
	session.logVerbose("Configuration context retrieves help for <"+
                           Utils.flattenStrarr(filter)+">.");
      }
    }

    // base context first
    Hashtable theHelp = super.getHelp(filter, topic, allowedTags);

    // then configuration where possible
    CliConfigFSM stateMachine = new CliConfigFSM(session, this);
    // Entries from the configuration help replace base help entries that have the same key.
    Hashtable configHelp = stateMachine.getHelp(filter);

    // If the base help is null and the config help is empty, null is returned.
    if ((theHelp == null) && (configHelp.size() > 0))
    {
      theHelp = new Hashtable();
    }

    Enumeration keys = configHelp.keys();
    while (keys.hasMoreElements())
    {
      String configKey = (String)keys.nextElement();
      theHelp.put(configKey, configHelp.get(configKey));
    }

    return theHelp;
  } // getHelp(3)
  
  /**
   * Generate a list of completions that this handler can do if no match
   * to its current path entries.
   *
   * @param partial start of word to complete
   * @param path context-specific path in list to start completing for, where
   *             0 equates to what is before 'partial'
   * @param commandOnly if true, only complete commands
   * @return list of known keywords for path
   */
  @Override
  public ArrayList completeCommand(String[] path, String partial, boolean commandOnly)
  {
        // commands only: use the base implementation; otherwise include
        // configuration completions as well
        if( commandOnly ){
            // The two-argument completeCommand is also overridden here to add config completions.
            // Calling super directly keeps those completions out when only commands are wanted.
            return super.completeCommand(path, partial);
        }
        return completeCommand( path, partial );
    }

    /**
   * Generate a list of completions specifically for configuration.
   *
   * @param partial start of word to complete
   * @param path context-specific path in list to start completing for, where
   *             0 equates to what is before 'partial'
   * @return list of known keywords for path
   */
  @Override
  public ArrayList completeCommand(String[] path, String partial)
  {
        ArrayList theChoices = super.completeCommand(path, partial);

        // then configuration where possible, restoring the configuration
        // level afterwards
      int origState = nextLevel();
      try
      {
	CliConfigFSM stateMachine = new CliConfigFSM(session, this);
	ArrayList configChoices = stateMachine.completeConfig(path, partial);
        
	if (configChoices != null)
	{
	  for (int cc = 0; cc < configChoices.size(); cc++)
	  {
	    theChoices.add(configChoices.get(cc));
	  }
	}
      }
      catch (Exception unexpectedError)
      {
	cancelConfigTable(origState);
	session.logError("Unexpected error while completing command: "+unexpectedError);
	session.logTrace(unexpectedError);
      }
      finally
      {
	cancelConfigTable(origState);
      }

    return theChoices;
  } // completeCommand(2)

  /**
   * This method is called by the state machine when it wants to complete a
   * command. If the command is not valid, the machine assumes it should be
   * performing command completion and will call this method. <p>
   *
   * Note that the method is meant to be called by the state machine ONLY.
   *
   * @param path context-specific path where 0 equates to what is before
   *             'partial'
   * @param partial start of word to complete
   * @return list of valid completions
   */
  public ArrayList completeConfig(String[] path, String partial)
  {
    ArrayList theChoices = null;
      
    // The same unwinding as in completeCommand. Errors are logged, and an empty list is returned
    // instead of null.
    int origState = nextLevel();
    try
    {
      CliConfigFSM stateMachine = new CliConfigFSM(session, this);
      theChoices = stateMachine.completeConfig(path, partial);
    }
    catch (Exception unexpectedError)
    {
      cancelConfigTable(origState);
      session.logError("Unexpected error while completing command: "+unexpectedError);
      session.logTrace(unexpectedError);
    }
    finally
    {
      cancelConfigTable(origState);
    }

    if (theChoices == null)
    {
      theChoices = new ArrayList();
    }
    
    return theChoices;
  } // completeConfig(2)

  /**
   * Convenience method to generate possibilities for possible values for
   * various attributes.
   *
   * @param path of tables containing the attribute or null
   * @param name of attribute
   * @param partial value typed so far
   * @return possibilities
   */
  public ArrayList completeAttribute(String[] path, String name, String partial)
  {
    session.logDebug("Complete attribute <"+name+"> value <"+partial+">");

    ArrayList theChoices = null;

    // The attribute path is the optional table path followed by the name. Example: path {"t1"}
    // with name "a" gives {"t1","a"}, and a null path gives {"a"}.
    int attrPathLength = 1;
    if (path != null)
    {
      attrPathLength = attrPathLength + path.length;
    }

    String[] attrPath = new String[attrPathLength];
    if (path != null)
    {
      System.arraycopy(path, 0, attrPath, 0, path.length);
    }
    attrPath[attrPath.length-1] = name;

    // from top
    String idSpecified = getMetadata().getIdType(attrPath);
    session.logVerbose("Attribute path <"+Utils.flattenStrarr(attrPath)+
                      "> has IdType <"+idSpecified+">");

    IdType attrType = null;
    if (idSpecified != null)
    {
      attrType = new IdType(idSpecified);
    }

    // Returns null when the metadata gives no IdType for the path or the type does not ask for
    // completion.
    if ((attrType != null) && (attrType.getDoCompletion()))
    {
      // bypass the conversion stuff and go straight to trying to complete
      ArgumentCompletor worker = ArgumentCompletor.getCompletor(session.getLogger());
      com.cisco.nm.dcm.cs.framework.util.model.Context currentState = new com.cisco.nm.dcm.cs.framework.util.model.Context();

      currentState.setCurrent(getCurrentObject());
      currentState.setQualifier(getQualifier());

      // The completor gets the host and node from session variables, together with the current
      // object and qualifier.
      currentState.setHostNode(session.getVariable(CliConstant.SUBSTNAME));
      currentState.setCpsNode(session.getVariable(CliConstant.SUBSTPCS));

      theChoices = worker.complete(attrType.getType(), partial, currentState);
    }

    return theChoices;
  } // completeAttribute(3)

  //
  // METHODS (CONFIGURATION)
  //
  
  /**
   * Start the configuration.
   *
   * @param qualifier of configuration series
   * @param resetLock if lock is to be overriden
   * @return true if processed ok
   */ 
  public boolean startConfig(String qualifier, boolean resetLock)
  {
    boolean success = false;

    // The qualifier is stored before the data adapter is called. getTargetName and
    // getFullQualifier use it even if the start fails.
    configQualifier = qualifier;

    StringBuffer fullQualifier = new StringBuffer(getQualifier());
    // Example: base qualifier "a" with qualifier "b c" gives "a b c". An empty base gives "b c".
    if (qualifier != null)
    {
      if (fullQualifier.length() > 0)
      {
	fullQualifier.append(" ");
      }
      fullQualifier.append(qualifier);
    }

    if (resetLock)
    {
            // override the lock
            success = dataIf.config(getRootContainer(),
                                                        2,
                                                        fullQualifier.toString());
    }
    else
    {
      // shared lock
      success = dataIf.config(getRootContainer(), 1,
                                fullQualifier.toString());
    }
 
    if (success)
    {
      setMetadata(dataIf.getMetaData(getRootContainer(),
                    fullQualifier.toString(), (String) null));

      session.logDebug("configuration metadata: "+getMetadata().getName());

      if (qualifier != null)
      {
	// The prompt uses only the last word. Example: "interface eth0" gives "eth0".
	int lastSpace = qualifier.lastIndexOf(" ");
	if (lastSpace > -1)
	{
	  configItem = qualifier.substring(lastSpace+1);
	}
	else
	{
	  configItem = qualifier;
	}
      }

      setPrompt();

      // only support the top level
      dictionary.add(new ConfigLevel(new String[0]));

      determinePermissions();
    }

    return success;
  }

  /**
   * Merge the given metadata with the metadata already in use, if any.<p>
   *
   * See superior interface method for parameter semantics.
   */
  @Override
  public void setMetadata( MDMObject inMdo )
  {
      if( inMdo != null )
      {
          if( getMetadata()!=null )
          {
              MDMObject newMdo = new MDMObject();

              // the given metadata first
              newMdo.merge( inMdo );

              // then the metadata already in use
              newMdo.merge( getMetadata().getMdo() );

              super.setMetadata( newMdo );
          }
          else
          {
              // Create new metadata object instance
              MDMObject newMdo = new MDMObject();

              // Merge retrieved metadata with the new metadata object
              newMdo.merge(inMdo);

              // Add the new metadata object instance to this class.  
              super.setMetadata(newMdo);
          }
      }
      else
      {
          super.setMetadata( null );
      }
    }

  /**
   * Stop the configuration with immediate effect.
   *
   * @return true if processed ok
   */
  public boolean stopConfig()
  {
    return stopConfig(true);
  }

  /**
   * Stop the configuration.
   *
   * @param commitFlag if true, terminate and commit; if false, just terminate
   *
   * @return true if processed ok
   */
  public boolean stopConfig(boolean commitFlag)
  {
    boolean success = false;

    // exit with commit
    int commitValue = 3;
    if (!commitFlag)
    {
      // exit without commit
      commitValue = 4;
    }

    session.debug("CONFIG exit using type "+commitValue);
    // The data adapter's configuration state is reset whatever the result of the exit call.
    success = dataIf.config(getRootContainer(), commitValue, null);

    // cleanup this too
    dataIf.resetConfig(session.getCurrentObject(), null, null);

    return success;
  }

  /**
   * Cancel a previously started, but not streamed yet configuration.<p>
   *
   * Not implemented; always returns false.
   *
   * @see #stopConfig
   */
  public boolean cancelConfig()
  {
    boolean success = false;

    return success;
  }

  /**
   *  Retrieve the next appropriate level for configuration (by position).
   *  A table configuration context has just been entered, and since items
   *  can be configured within that context, "position" really refers to
   *  the next level.<p>
   *
   *  This method is needed because the configuration state stacks each
   *  configuration context. Subsequent calls to the other methods do not
   *  require the level except for this stackable context.
   */
  public int nextLevel()
  {
      return state.size();
  }

  /**
   * Enter a context to configure a table.
   *
   * @param table name of table entered
   * @param index which row of table entered and is dirty
   * @param commit whether commit is delayed or not
   */
  public void configTable(String table, String[] index, boolean commit)
  {
    configTable(table, index, true, commit);
  }

  /**
   * Update state to reflect entering a context to configure a table.
   *
   * @param table name of table entered
   * @param index which row of table entered
   * @param dirty if true, row is existing one to be modified
   * @param commit whether commit is needed or not in this context
   */
  public void configTable(String table, String[] index, boolean dirty, boolean commit)
  {
    if(session.isVerboseLogEnabled())
      session.logVerbose("Configure <"+table+">, <"+
			 Utils.flattenStrarr(index)+">");
    // The dictionary entry must be read before the push, so that alias lookup uses the level the
    // table is entered from.
    ConfigLevel nextLevel = (ConfigLevel)dictionary.get(nextLevel());

    String realTable = nextLevel.getRealTable(table);
    String[] aliasTablePath = null;
    // A non-null alias result means the table is an alias. Its metadata path is the real table's.
    // For a non-alias table, aliasTablePath holds the path the user named, so ConfigLevel reads
    // both the alias path and the real path.
    if (realTable == null)
    {
      realTable = table;
      aliasTablePath = getNextLevelTablePath(table);
    }
    else
    {
      session.logVerbose("Table "+table+" is an alias for "+realTable);
    }

    // possibility that none of this is to be converted
    String[] indexToUse = null;

    // check for index conversion...
    if (commit && (commitType != COMMIT_NONE) &&
        session.getNameConversionEnabled())
    {
      try
      {
	indexToUse = convertNameToId(realTable, index);
      }
      catch (ParseException cannotConvert)
      {
	// fall back to the unconverted index
      }
    }

    if (indexToUse == null)
    {
      indexToUse = index;
    }

    TableConfig tableRow = new TableConfig(realTable, indexToUse);
    tableRow.setDirty(dirty);
    // state and dictionary must be pushed together, so that the dictionary stays one entry longer
    // than state. getTablePath() already includes the new row here.
    state.push(tableRow);

    if (aliasTablePath != null)
    {
      dictionary.add(new ConfigLevel(aliasTablePath, getTablePath()));
    }
    else
    {
      dictionary.add(new ConfigLevel(getTablePath()));
    }
    setPrompt();
  } // configTable(4)

  /**
   * Delete the current table row based on index in context.
   *
   * @return true if all of it worked
   */
  public boolean deleteTableRow()
  {
    boolean removed = true;

    // this is a configuration operation,
    // so make sure its done
    if ((commitType != COMMIT_NONE) && isConfiguringTable())
    {
      session.logDebug("CONFIG Delete current table row <"+determineIndex()+
		       ">, "+getCommitTypeString(commitType));
      session.debug("CONFIG Delete current table row "+determineIndex());

      // delete table row
      removed = dataIf.configTable(getRootContainer(),
                                   1,
                                   determineIndex(), null, commitType);

      if (removed)
      {
	// On success, the deleted row is also removed from the cached configuration. The parent level
	// is the level of the row's enclosing table.
	updateCache(nextLevel()-1, (TableConfig)state.peek());
      }
    }

    return removed;
  } // deleteTableRow(0)

  /**
   * Remove an entry in the cache matching the parameters.
   *
   * @param parentLevel of hierarchy if there is one
   * @param rowInfo index of row
   */
  protected void updateCache(int parentLevel, TableConfig rowInfo)
  {
    if (cache != null)
    {
      String tableName = rowInfo.getName();
      String[] rowIndex = rowInfo.getIndex();

      DataTable topTable = null;
      DataTable lastTable = null;

      if ((parentLevel > 0) && isConfiguringTable())
      {
	TableConfig topInfo = (TableConfig)state.elementAt(0);
	TableConfig lastInfo = topInfo;

	topTable = (DataTable)cache.get(topInfo.getName());

	for (int ll = 1; ll < parentLevel; ll++)
	{
	  lastInfo = (TableConfig)state.elementAt(ll);

	  // Nested tables are stored as cell values of their parent row, so each step reads the next
	  // table from the previous row.
	  lastTable = (DataTable)topTable.getRowColumn(((TableConfig)state.elementAt(ll-1)).getRowIndex(),
                                                       lastInfo.getName());
	  topTable = lastTable;
	}

	lastTable = (DataTable)topTable.getRowColumn(lastInfo.getRowIndex(),
                                                     tableName);
      }
      else
      {
	lastTable = (DataTable)cache.get(tableName);
      }

      if (lastTable != null)
      {
	// Cache rows are keyed in configuration form, with '#' between index values.
	lastTable.deleteRow(constructRowIndex(rowIndex, true));
      }
    }
  } // updateCache(2)

  /**
   * Check if current row exists in current table.
   *
   * @return true if it does
   */
  public boolean tableRowExists()
  {
    TableConfig latestInfo = (TableConfig)state.peek();

    return tableRowExists(nextLevel()-1, latestInfo.getName(),
                          latestInfo.getIndex(), null, null);
  }

  /**
   * Check if a specific row exists.
   *
   * @param tableName table to be checked
   * @param rowIndex the index to be checked
   *
   * @return true if it does
   */
  public boolean tableRowExists(String tableName, String[] rowIndex)
  {
    return tableRowExists(nextLevel(), tableName, rowIndex, null, null);
  }

  public boolean tableRowExists(String tableName, String indexName,
				String indexValue)
  {
    return tableRowExists(nextLevel(), tableName, null, indexName, indexValue);
  }

  /**
   * Check if a given row index exists for current table and value.
   *
   * @param parentLevel of hierarchy if there is one
   * @param tableName of table
   * @param rowIndex index of row
   * @param indexName of index
   * @param indexValue value to be checked
   *
   * @return true if index value exists
   */
  protected boolean tableRowExists(int parentLevel, String tableName,
				   String[] rowIndex, String indexName,
				   String indexValue)
  {
    // Loads the whole current configuration into the cache on first use. If loading fails, a
    // warning is logged, the cache stays null, and the next call tries again.
    boolean exist = false;

    if (cache == null)
    {
      CliCmdConfig showHandler = new CliCmdConfig(session);

      try
      {
	DataSet fullData = showHandler.showConfig(getCurrentObject(),
                                                  getConfigQualifier());
	cache = fullData;
      }
      catch (CliException cannotShow)
      {
	session.logWarning("Failed to retrieve current configuration: "+
                           cannotShow.getMessage());
      }
    }

    if (cache != null)
    {
      DataTable topTable = null;
      DataTable lastTable = null;

      if ((parentLevel > 0) && isConfiguringTable())
      {
	TableConfig topInfo = (TableConfig)state.elementAt(0);
	TableConfig lastInfo = topInfo;

	topTable = (DataTable)cache.get(topInfo.getName());

	for (int ll = 1; ll < parentLevel; ll++)
	{
	  lastInfo = (TableConfig)state.elementAt(ll);

	  lastTable =
	      (DataTable)topTable.getRowColumn(((TableConfig)state.elementAt(ll-1)).getRowIndex(),
                                               lastInfo.getName());
	  topTable = lastTable;
	}

	lastTable = (DataTable)topTable.getRowColumn(lastInfo.getRowIndex(),
                                                     tableName);
      }
      else
      {
	lastTable = (DataTable)cache.get(tableName);
      }

      if (lastTable != null)
      {
	// checking specific row
	if (rowIndex == null)
	{
	  Iterator rowItr = lastTable.getRowIndexes().iterator();

	  String indexCell = null;
	  while (rowItr.hasNext())
	  {
	    String aRow = (String)rowItr.next();
	    indexCell = (String)lastTable.getRowColumn(aRow, indexName);

	    if (indexCell.compareTo(indexValue) == 0)
	    {
	      exist = true;
	      break;
	    }
	  }
	}
	else
	{
	  // Otherwise the check is by full row key, built with the '#' separator.
	  DataTable.Row searchRow =
	      lastTable.getRow(constructRowIndex(rowIndex, true));
	  if (searchRow != null)
	  {
	    exist = true;
	  }
	}
      }
    }

    return exist;
  } // tableRowExists(5)

  /**
   * Delete table from configuration.<p>
   *
   * The model definitions must allow for deletion of tables.
   *
   * @param tableName entire table
   *
   * @return true if worked
   */
  public boolean deleteTable(String tableName)
  {
    boolean removed = true;

    // this is a configuration operation,
    // so make sure its done
    if (commitType != COMMIT_NONE)
    {
      String realTable = getRealTableName(tableName);
   
      // Inside a row, the inner table is addressed by the current row index followed by the real
      // table name. Example: "t1 5 inner".
      if (isConfiguringTable())
      {
	StringBuffer tmp = new StringBuffer(determineIndex());
	tmp.append(" ").append(realTable);

	session.logDebug("CONFIG Delete inner table <"+tmp.toString()+">, "+
                         getCommitTypeString(commitType));
	session.debug("CONFIG Delete inner table "+tmp.toString());
	// delete inner table
	removed = dataIf.configTable(getRootContainer(),
                                     2,
                                     tmp.toString(), null, commitType);
      }
      else
      {
	session.logVerbose("Delete table <"+realTable+">");

	// delete top level table
	removed = dataIf.configTable(getRootContainer(),
                                     2,
                                     realTable, null, commitType);
      }
    }

    return removed;
  } // deleteTable(1)

  /**
   * Commit any configuration in contexts where commit is
   * not delayed. The state is updated accordingly and
   * assumes usual configuration semantics, <i>"modify entry if it exists,
   * add if it doesn't"</i>.
   *
   * @return true if all went ok
   */
  public boolean commitConfig()
  {
    // Sends only a dirty top row. After the call, its column values are cleared and it is marked
    // clean whatever the call returned, so a failed commit is not retried.
    boolean committed = true;

    if ((!state.empty()) && (commitType != COMMIT_NONE))
    {
      TableConfig rowToConfig = (TableConfig)state.peek();
      if (rowToConfig.isDirty())
      {
	session.logDebug("CONFIG update row "+determineIndex()+" "+
			 rowToConfig.getColValues()+
			 ", "+getCommitTypeString(commitType));
	session.debug("CONFIG update row "+determineIndex()+" "+
		      rowToConfig.getColValues()+", "+
		      getCommitTypeString(commitType));
	// update table row
	committed = dataIf.configTable(getRootContainer(),
                                       0,
                                       determineIndex(),
                                       rowToConfig.getColValues(), commitType);

	rowToConfig.clear();
	rowToConfig.setDirty(false);
      }
    }
    else if (commitType != COMMIT_NONE)
    {
      session.logWarning("No table row configuration in progress");
    }

    return committed;
  } // commitConfig(0)

  /**
   * Finish configuration of current table context.
   *
   * @return true if all went ok
   */
  public boolean finishConfigTable()
  {
    // Commits a dirty top row and then always leaves the level, so the stacks shrink by one even
    // if the commit fails. With COMMIT_NONE, the level is only cancelled.
    boolean committed = true;

    if (commitType != COMMIT_NONE)
    {
      if (!state.empty())
      {
	TableConfig rowToConfig = (TableConfig)state.peek();
	if (rowToConfig.isDirty() && (commitType != COMMIT_NONE))
	{
          StringBuffer msg = new StringBuffer("CONFIG update row index <");
          msg.append(determineIndex()).append(">");

          if (session.isVerboseLogEnabled())
	  {
            DataSet rowData = rowToConfig.getColValues();
            if (rowData != null)
            {
              msg.append("\n").append(rowData);
            }
	    session.logVerbose(msg.toString());
	  }

          session.debug(msg.toString());
	  // update table row
	  committed = dataIf.configTable(getRootContainer(),
                                            0,
                                            determineIndex(),
                                            rowToConfig.getColValues(),
                                            commitType);
	}

	// pop it in any case
	state.pop();
	// The dictionary is removed from its end, so it stays one entry longer than state.
	dictionary.remove(dictionary.size()-1);
	setPrompt();
      }
    }
    else
    {
      // no config made, just do bookkeeping
      cancelConfigTable();
    }

    return committed;
  } // finishConfigTable(0)

  /**
   * Brute force method to finish up configuration of a series of nested
   * table contexts.
   */
  public boolean finishConfigTable(int endLevel)
  {
    boolean committed = true;
    // the constant is the existing index to configuration level mapping
    while (nextLevel() > endLevel)
    {
      if (!finishConfigTable())
      {
	committed = false;
	break;
      }
    }
    return committed;
  } // finishConfigTable(1)

  /**
   * Cancel configuration of a single table context of any modifications.
   * If no editting in context, nothing more to cancel for this level.<p>
   *
   * This method does not recurse.
   *
   * @see #finishConfigTable
   */
  public void cancelConfigTable()
  {
    if (!state.empty())
    {
      // The row is dropped without sending anything. Pending column values are lost.
      TableConfig row = (TableConfig)state.pop();
      session.logVerbose("Cancel configuration of "+row);
      dictionary.remove(dictionary.size()-1);
      setPrompt();
    }
  } // cancelConfigTable(0)

  /**
   * Brute force method to cancel a series of table contexts, including
   * any modifications made in the process.
   *
   * @param endLevel original configuration level when command entered
   */
  public void cancelConfigTable(int endLevel)
  {
    // the constant is the existing index to configuration level mapping
    while (nextLevel() > endLevel)
    {
      cancelConfigTable();
    }
  } // cancelConfigTable(1)

  /**
   * Determine if configuration has a "current" table or attribute
   * modification item context.
   *
   * @return true if modification of table is in progress
   */
  public boolean isConfiguringTable()
  {
    return !state.empty();
  }

  /**
   * Determine if configuration is in a mode.
   *
   * @return true if in some mode
   */
  public boolean isInMode()
  {
    return !modeState.empty();
  }

  /**
   * Retrieve configuration prompt.
   */
  public String getPrompt() {
      return prompt;
  }

  /**
   * Retrieve item being configured.
   */
  public String getConfigQualifier() {
      return configQualifier;
  }

    /**
   * Retrieve qualifier (if any) for configuration interface.
   */
  public String getFullQualifier()
  {
    // Example: base qualifier "a" with config qualifier "b" gives "a b". An empty config qualifier
    // adds a trailing space.
    StringBuffer fullQualifier = new StringBuffer(super.getQualifier());
    String cfgQ = getConfigQualifier();
    if (cfgQ != null)
    {
      if (fullQualifier.length() > 0)
      {
	fullQualifier.append(" ");
      }
      fullQualifier.append(cfgQ);
    }

    return fullQualifier.toString();
  } // getFullQualifier(0)

  /**
   * Determine the next level that a given table exists in.
   *
   * @param tableName what to find
   * @return level in next table or -1 if parent has no such item
   */
  public int getTableLevel(String tableName)
  {
    return getModifiableTableLevel(tableName);
  }

  /**
   * Determine the next level that a modifiable table exists in.
   *
   * @param tableName what to find
   * @return level in next table or -1 if parent has no such item
   */
  public int getModifiableTableLevel(String tableName)
  {
    // Only names reachable from the current level count. A table at a deeper level gives -1.
    int theLevel = -1;

    ConfigLevel levelInfo = (ConfigLevel)dictionary.get(nextLevel());

    if (levelInfo.isModifiableTable(tableName))
    {
      theLevel = nextLevel();
    }

    return theLevel;
  }

  /**
   * Determine the next level that a readable table exists in.
   *
   * @param tableName what to find
   * @return level in next table or -1 if parent has no such item
   */
  public int getReadableTableLevel(String tableName)
  {
    int theLevel = -1;
    
    ConfigLevel levelInfo = (ConfigLevel)dictionary.get(nextLevel());
    
    if (levelInfo.isReadableTable(tableName))
    {
      theLevel = nextLevel();
    }

    return theLevel;
  }

  /**
   * Determine in what level of modifiable table context this attribute
   * is available for changing.
   *
   * @param attrName what to find
   * @return context level or -1 if not configurable anywhere
   */
  public int getAttributeLevel(String attrName)
  {
    return getModifiableAttributeLevel(attrName);
  } // getAttributeLevel(1)

  /**
   * Determine in what level of modifiable table context this attribute
   * is available for changing.
   *
   * @param attrName what to find
   * @return context level or -1 if not configurable anywhere
   */
  public int getModifiableAttributeLevel(String attrName)
  {
    int theLevel = -1;

    ConfigLevel levelInfo = (ConfigLevel)dictionary.get(nextLevel());

    if (levelInfo.isModifiableAttribute(attrName))
    {
      theLevel = nextLevel();
    }

    return theLevel;
  } // getModifiableAttributeLevel(1)

  /**
   * Determine in what level of readable table context this attribute
   * is available for viewing.
   *
   * @param attrName what to find
   * @return context level or -1 if not configurable anywhere
   */
  public int getReadableAttributeLevel(String attrName)
  {
    int theLevel = -1;
    
    ConfigLevel levelInfo = (ConfigLevel)dictionary.get(nextLevel());
    
    if (levelInfo.isReadableAttribute(attrName))
    {
      theLevel = nextLevel();
    }

    return theLevel;
  } // getReadableAttributeLevel(1)

  /**
   * Determine in what level of resettable table context, this
   * configure-only attribute is available for changing.
   *
   * @param attrName what to find
   * @return context level or -1 if not configurable anywhere
   */
  public int getResettableAttributeLevel(String attrName)
  {
    int theLevel = -1;
 
    // Both conditions are needed: the attribute must be writable and must not require a value.
    ConfigLevel levelInfo = (ConfigLevel)dictionary.get(nextLevel());
    
    if (levelInfo.isModifiableAttribute(attrName) &&
        levelInfo.isResettableAttribute(attrName))
    {
      theLevel = nextLevel();
    }

    return theLevel;
  }

  /**
   * Retrieve a list of the modifiable table names available in the current
   * context.
   *
   * @return array of names, empty if none available
   */
  public ArrayList getNextLevelTables(String name)
  {
    return getNextLevelModifiableTables(name);
  }

  /**
   * Retrieve a list of the writable table names available in the current
   * context.
   *
   * @return array of names, empty if none available
   */
  public ArrayList getNextLevelModifiableTables(String name)
  {
    return getNextLevelModifiableTables(name, false);
  }

  public ArrayList getNextLevelModifiableTables(String name,
                                                boolean documentedOnly)
  {
    ArrayList theTables = new ArrayList();

    ConfigLevel level = (ConfigLevel)dictionary.get(nextLevel());

    String[] tables = null;

    tables = level.getModifiableTables(documentedOnly);

    for (int nn = 0; nn < tables.length; nn++)
    {
      // A null name returns all tables. Otherwise matching is by prefix. Example: "ip" matches
      // "ipRoute" and "ip".
      if ((name == null) || tables[nn].startsWith(name))
      {
	theTables.add(tables[nn]);
      }
    }

    return theTables;
  }

  /**
   * Retrieve a list of readable table names available in the given table.
   *
   * @return array of names, empty if none available
   */
  public ArrayList getNextLevelReadableTables(String name)
  {
    return getNextLevelReadableTables(name, false);
  }

  public ArrayList getNextLevelReadableTables(String name,
                                              boolean documentedOnly)
  {
    ArrayList theTables = new ArrayList();

    ConfigLevel level = (ConfigLevel)dictionary.get(nextLevel());

    String[] tables = null;

    tables = level.getReadableTables(documentedOnly);

    for (int nn = 0; nn < tables.length; nn++)
    {
      if ((name == null) || tables[nn].startsWith(name))
      {
	theTables.add(tables[nn]);
      }
    }

    return theTables;
  }

  /**
   * Retrieve a list of all the attributes that are modifiable in the current
   * context.
   *
   * @param name if null, return everything; if not, return only the name
   * @return array of names, if any
   */
  public ArrayList getNextLevelAttributes(String name)
  {
    return getNextLevelModifiableAttributes(name);
  }

  /**
   * Retrieve a list of all the attributes that are modifiable in the current
   * context.
   *
   * @param name if null, return everything; if not, return only the name
   * @return array of names, if any
   */
  public ArrayList getNextLevelModifiableAttributes(String name)
  {
    return getNextLevelModifiableAttributes(name, false);
  }
  
  public ArrayList getNextLevelModifiableAttributes(String name,
                                                    boolean documentedOnly)
  {
    ArrayList theAttrs = new ArrayList();

    ConfigLevel level = (ConfigLevel)dictionary.get(nextLevel());

    String[] attrs = null;

    attrs = level.getModifiableAttributes(documentedOnly);

    for (int nn = 0; nn < attrs.length; nn++)
    {
      if ((name == null) || attrs[nn].startsWith(name))
      {
	theAttrs.add(attrs[nn]);
      }
    }

   return theAttrs;
  } // getNextLevelModifiableAttributes(2)

  /**
   * Retrieve a list of all the attributes that are readable in the current
   * context.
   *
   * @param name if null, return everything; if not, return only the name
   * @return array of names, if any
   */
  public ArrayList getNextLevelReadableAttributes(String name)
  {
    return getNextLevelReadableAttributes(name, false);
  }

  public ArrayList getNextLevelReadableAttributes(String name,
                                                  boolean documentedOnly)
  {
    ArrayList theAttrs = new ArrayList();

    ConfigLevel level = (ConfigLevel)dictionary.get(nextLevel());

    String[] attrs = null;

    attrs = level.getReadableAttributes(documentedOnly);

    for (int nn = 0; nn < attrs.length; nn++)
    {
      if ((name == null) || attrs[nn].startsWith(name))
      {
	theAttrs.add(attrs[nn]);
      }
    }

   return theAttrs;
  } // getNextLevelReadableAttributes(2)

  /**
   * Retrieve a list of all the attributes that can be reset in the current
   * context.
   *
   * @param name if null, return everything; if not, return only the name
   * @return array of names, if any
   */
  public ArrayList getNextLevelResettableAttributes(String name)
  {
    return getNextLevelResettableAttributes(name, false);
  }

  public ArrayList getNextLevelResettableAttributes(String name,
                                                    boolean documentedOnly)
  {
    ArrayList theAttrs = new ArrayList();

    ConfigLevel level = (ConfigLevel)dictionary.get(nextLevel());

    String[] attrs = null;
    
    attrs = level.getResettableAttributes(documentedOnly);

    for (int nn = 0; nn < attrs.length; nn++)
    {
      if ((name == null) || attrs[nn].startsWith(name))
      {
	theAttrs.add(attrs[nn]);
      }
    }

   return theAttrs;
  }

  /**
   * Convenience method for retrieving the description of an item.
   *
   * @param name of attribute to describe
   *
   * @return a description
   */
  public String getItemDescription(String name)
  {
    // Only the first matching prefix is removed, and the list is checked in order. "Creates "
    // comes before "Create " so the longer form wins. Example: "Sets the speed" gives "the
    // speed.".
    final String[] TRUNCATE = {"Creates ", "Sets ", "Enables ", "Assigns ",
                               "Create ", "Set ", "Enable "};

    String[] path = getAttributePath(name);
    StringBuffer theMessage =
		new StringBuffer(getMetadata().getDescription(path));

    for (int ii = 0; ii < TRUNCATE.length; ii++)
    {
      if (theMessage.toString().startsWith(TRUNCATE[ii]))
      {
	theMessage.delete(0, TRUNCATE[ii].length());
	break;
      }
    }

    // A final period is added when missing.
    if (theMessage.charAt(theMessage.length()-1) != '.')
    {
      theMessage.append('.');
    }

    return theMessage.toString();
  }

  /**
   * Convenience method for retrieving the description of an item.
   *
   * @param name of attribute to describe
   * @param index value to search for
   *
   * @return a description
   */
  public String getItemDescription(String name, String index)
  {
    String[] tablePath = getAttributePath(name);
    String[] path = new String[tablePath.length + 1];
    System.arraycopy(tablePath, 0, path, 0, tablePath.length);
    path[tablePath.length] = index;
    return getMetadata().getDescription(path);
  }

  /**
   * Retrieve the name to be used for a column index value.
   *
   * @param name of element with index
   * @param index value to use to determine name
   *
   * @return index value name or the input index value if no name defined
   */
  public String getIndexValueName(String name, String index)
  {
    String[] tablePath = getAttributePath(name);
    String[] path = new String[tablePath.length + 1];
    System.arraycopy(tablePath, 0, path, 0, tablePath.length);
    path[tablePath.length] = index;

    // Uses the value name first, then the syntax, and finally the raw index.
    String theName = getMetadata().getAttributeValueName(path);
    if (theName == null)
    {
      theName = getMetadata().getSyntax(path);
    }

    if (theName == null)
    {
      theName = index;
    }

    return theName;
  }

  /**
   * Retrieve the verb to be used to commit a configuration item.
   *
   * @param name of element to configure
   *
   * @return verb or null if not found
   */
  public String getVerbConfig(String name)
  {
    String[] path = getAttributePath(name);
    return getMetadata().getVerbConfig(path);
  }

  /**
   * Retrieve the verb to be used to remove a configuration item.
   *
   * @param name of element to configure
   *
   * @return verb or null if not found
   */
  public String getVerbNo(String name)
  {
    String[] path = getAttributePath(name);
    return getMetadata().getVerbNo(path);
  }

  /**
   * Retrieve the verb to be used to show a configuration item.
   *
   * @param name of item
   *
   * @return token or null if not found
   */
  public String getVerbShow(String name)
  {
    String[] path = getAttributePath(name);
    return getMetadata().getVerbShow(path);
  }

  /**
   * Retrieve the syntax string to be shown for an item. Enumerations are
   * enclosed in '{}', booleans are shown as {true|false} and all other
   * items are enclosed in '&lt;&gt;'.
   *
   * @param name of item
   * @return the syntax string
   */
  public String getItemSyntax(String name)
  {
    // Data type 2 shows the item's own name. Type 100 (enum, per isEnumAttribute) is shown in
    // braces. Type 0 (boolean, per isBooleanAttribute) is shown as {true|false}. Type 101 lists
    // the values from the proxy class named in the syntax field, separated by '|'. Everything else
    // except 100 and 0 is shown in angle brackets. Example: enum syntax "up|down" gives
    // "{up|down}".
    String[] attrPath = getAttributePath(name);

    String theSyntax = getMetadata().getSyntax(attrPath);

    //Retrieve data type ID
    int itemType = getMetadata().getDataType(attrPath, -1);

    //Based on data type ID, additional formatting may be required
    if( itemType == 2 )
    {
       theSyntax = name;
    }
    else
    if(	 theSyntax!=null &&
         theSyntax.length()>0 )
    {
        if( itemType == 100 )
        {
            theSyntax="{"+theSyntax+"}";
        }
        else
        if( (itemType == 1 ||
             itemType == 8) &&
            theSyntax.indexOf(',')>-1 )
        {
            //Comma delimiters are replaced by dashes to fit the
            //space-delimited CLI arguments.
            theSyntax = theSyntax.replace( ',', '-' );
        }
	else if( itemType == 9 ) {
	    theSyntax = getMetadata().getAttributeValueName(attrPath);
	}
    }
    else
    if( itemType == 0 ) {
      //The placeholder for identifying Boolean attributes.
      theSyntax = "{true|false}";
    }
    else
    if( itemType == 101 ) {
        //proxy class defined in syntax field
        String proxyClass = getMetadata().getDefinedSyntax(attrPath);
        if( proxyClass != null ) {
            Vector v = new Vector();
            v.add(dataIf);
            try {
                String[] values = (String[])ModelProxy.invokeProxy( proxyClass, v );
                System.out.println("values="+Utils.flattenStrarr(values));
                for( int ii=0; values != null && ii<values.length; ++ii )
                {
                    //Concatenate possible values
                    if( theSyntax==null ) {
                        theSyntax=values[ii];
                    }
                    else {
                        theSyntax=theSyntax+"|"+values[ii];
                    }
                }
            }
            catch(UtilModelException.ProxyExecException error) {
                session.logUserWarning("Cannot retrieve valid values for <" +
                                       Utils.flattenStrarr(attrPath) + ">");
            }
        }
    }
    else {
      theSyntax = getMetadata().getAttributeValueName(attrPath);
    }

    if (theSyntax == null)
    {
      theSyntax = name;
    }

    // enclose a string item in <> if it's not a boolean or enum
    if( (itemType!=100) &&
        (itemType!=0) ) {
      theSyntax = "<" + theSyntax + ">";
    }

    return theSyntax;
  } // getItemSyntax(1)

  /**
   * Convenience method for retriving the preferred syntax string for a
   * given item rather than such table.
   *
   * @param name of table to retrieve default for
   * @param index to retrieve default for or null if no such value
   *
   * @return a syntax string or the index if not found
   */
  public String getItemSyntax(String name, String index)
  {
    String[] tablePath = getAttributePath(name);
    String[] path = new String[tablePath.length + 1];
    System.arraycopy(tablePath, 0, path, 0, tablePath.length);
    path[tablePath.length] = index;

    String theSyntax = getMetadata().getSyntax(path);
    if (theSyntax == null)
    {
      theSyntax = index;
    }

    return theSyntax;
  }

  /**
   * Convenience method for retriving the default for a given attribute.
   *
   * @param attrName of attribute to retrieve default for
   * @param booleanDefault recommended value for boolean attributes or null if
   *          no such recommendation
   *
   * @return a default or "" if not found
   */
  public String getAttributeDefault(String attrName, String booleanDefault)
  {
    String theDefault = null;

    String[] attrPath = getAttributePath(attrName);

    // Boolean attributes take the caller's recommendation instead of the metadata default.
    if (isBooleanAttribute(attrName))
    {
      theDefault = booleanDefault;
    }
    else
    {
      try
      {
	theDefault = getMetadata().getDefaultValue(attrPath);
      }
      catch (MDException noDefault)
      {
	;
      }
    }

    // Vector attributes may return null. All other attributes get "" when they have no default.
    if ((theDefault == null) && !isVectorAttribute(attrName))
    {
      theDefault = "";
    }

    return theDefault;
  }
  
  /** 
   * Convenience method for retriving the default for a given attribute.
   *
   * @param context where this attribute is found
   * @param attrName of attribute to retrieve default for
   *
   * @return a default or "" if not found
   */
  public String getAttributeDefault(String[] context, String attrName)
  {
    String theDefault = null;

    String[] attrPath = new String[context.length+1];
    System.arraycopy(context, 0, attrPath, 0, context.length);
    attrPath[attrPath.length-1] = attrName;
      
    try
    {
      theDefault = getMetadata().getDefaultValue(attrPath);
    }
    catch (MDException noDefault)
    {
    }

    if ((theDefault == null) && !isVectorAttribute(attrPath))
    {
      theDefault = "";
    }

    return theDefault;
  }

  public String[] getAttributeEnums(String attrName)
  {
    String[] theEnums = null;

    String[] attrPath = getAttributePath(attrName);
    try
    {
      theEnums = getMetadata().getEnumSyntax(attrPath);
    }
    catch (ClassCastException notEnum)
    {
    }

    if (theEnums == null)
    {
      // Callers get an empty array, never null.
      theEnums = new String[0];
    }

    return theEnums;
  }

  /**
   * Set value of attribute(s) as a block.
   *
   * @param values of all attributes
   *
   * @return true if all went ok
   */
  public boolean setAttributes(DataSet values)
  {
    boolean changed = true;

    if (commitType != COMMIT_NONE)
    {
      session.logDebug("CONFIG Set attributes <"+values+">, "+
                       getCommitTypeString(commitType)+" to <"+
                       getRootContainer()+">");
      session.debug("CONFIG Set attributes <"+values+">, "+
                    getCommitTypeString(commitType)+" to <"+
                    getRootContainer()+">");

      changed = dataIf.configSetAttr(getRootContainer(), values, commitType);
    }

    return changed;
  }

  /**
   * Set value of attribute.
   *
   * @param attrName name of attribute
   * @param attrValue new value of attribute
   *
   * @return true if all went ok
   */
  public boolean setAttribute(String attrName, Object attrValue)
  {
    boolean changed = true;
    
    if (commitType != COMMIT_NONE)
    {
      // see if perhaps a converted value should really be replaced
      if (session.getNameConversionEnabled())
      {
	String attrIdValue = convertValueNameToId(attrName, attrValue);
	if (attrIdValue != null)
	{
	  attrValue = attrIdValue;
	}
      }

      ConfigLevel level = (ConfigLevel)dictionary.get(nextLevel());
      // Aliases are stored under the name of the real attribute.
      String realAttrName = level.getRealAttribute(attrName);
      if (realAttrName == null)
      {
	realAttrName = attrName;
      }

      session.logVerbose("Set attribute <"+realAttrName+", "+attrValue+">");

      // Inside a table row, the value is only buffered on the row until a commit or finish. At top
      // level, it is sent right away.
      if (isConfiguringTable())
      {
	TableConfig currentRow = (TableConfig)state.peek();
	currentRow.setColumnValue(realAttrName, attrValue);
	currentRow.setDirty(true);
      }
      else
      {
	DataSet data = new DataSet();
	data.put(realAttrName, attrValue);
	session.logDebug("CONFIG Set attribute "+name+" to "+data+", "+
                         getCommitTypeString(commitType));
	session.debug("CONFIG Set attribute "+name+" to "+data);
	changed = dataIf.configSetAttr(getRootContainer(), data, commitType);
      }
    }

    return changed;
  }

  /**
   * Set attribute cell of a table row.
   *
   * @param attrName name of the column
   * @param attrValue value of the column
   */
  public void setCell(String attrName, Object attrValue)
  {
    if (commitType != COMMIT_NONE)
    {
      TableConfig row;

      // The cell is buffered on the current row. Outside a table, only an error is logged.
      if (!state.empty())
      {
	ConfigLevel level = (ConfigLevel)dictionary.get(nextLevel());
	String realAttrName = level.getRealAttribute(attrName);
	if (realAttrName == null)
	{
	  realAttrName = attrName;
	}
	else
	{
	  session.logVerbose("Set cell <"+attrName+"> is an alias for <"+
                             realAttrName+">");
	}

	row = (TableConfig)state.peek();

	row.setColumnValue(realAttrName, attrValue);
	row.setDirty(true);
      }
      else
      {
	session.logError("Table configuration not in effect for attribute "+
                         attrName);
      }
    }
  }

  /**
   * Reset configuration of a table row.
   *
   * @param attrName of attribute to set
   * @param booleanDefault recommended value for boolean attributes or null if
   *                       no such recommendation
   */
  public void resetCell(String attrName, String booleanDefault)
  {
    if (commitType != COMMIT_NONE)
    {
      String value;

      // The value written is the attribute's default, which is "" when none is defined.
      value = getAttributeDefault(attrName, booleanDefault);

      setCell(attrName, value);
    }
  }

  /**
   * Retrieve the data type of the given attribute.
   *
   * @param attrName for which an answer is needed
   *
   * @return name of data type or "" if not determined
   */
  public String getAttributeDataType(String attrName)
  {
    String theType = "";

    String[] attrPath = getAttributePath(attrName);

    try
    {
      theType = getMetadata().getElementType(attrPath);
      session.logDebug("Attribute "+attrName+" has data type "+theType);
    }
    catch (MDException dataError)
    {
      StringBuffer attributeString = new StringBuffer();
      for (int ii = 0; ii < attrPath.length; ii++)
      {
	attributeString.append(attrPath[ii] + " ");
      }

      session.logWarning("Cannot determine data type of " +
                         attributeString.toString() + "[" +
                         dataError.getMessage() + "]");
    }

    return theType;
  } // getAttributeDataType(1)

  /**
   * Determine if given attribute is a boolean attribute.
   *
   * @param attrName name of the attribute
   * @return true if boolean
   */
  public boolean isBooleanAttribute(String attrName)
  {
    boolean isBoolean = false;
    String[] attrPath = getAttributePath(attrName);
   
    if (getMetadata().getDataType(attrPath, -1) == 0)
    {
      isBoolean = true;
    }

    return isBoolean;
  }

  /**
   * Determine if given attribute is an enum attribute.
   *
   * @param attrName name of the attribute
   * @return true if enumeration
   */
  public boolean isEnumAttribute(String attrName)
  {
    boolean isEnum = false;
    String[] attrPath = getAttributePath(attrName);

    if (getMetadata().getDataType(attrPath, -1) == 100)
    {
      isEnum = true;
    }
    
    return isEnum;
  }

  /**
   * Determine if given attribute is a vector attribute.
   *
   * @param attrName name of the attribute
   * @return true if vector
   */
  public boolean isVectorAttribute(String attrName)
  {
    boolean isVector = false;
    String[] attrPath = getAttributePath(attrName);
    return isVectorAttribute(attrPath);
  }

  public boolean isVectorAttribute(String[] attrPath)
  {
    boolean isVector = false;

    if (getMetadata().getDataType(attrPath, -1) == 4)
    {
      isVector = true;
    }

    return isVector;
  }

  public boolean isAttributeValueRequired(String attrName)
  {
    return getMetadata().isAttributeValueRequired(getAttributePath(attrName));
  }

  /**
   * Check if this index can be used (checks both syntax and duplication).
   *
   * @param name of table to check
   * @param indices of entry
   * @param toCheck which index to check in a series
   * @param value of table index that needs to be checked
   *
   * @return true if ok to use
   */
  public boolean checkIndex(String name, String[] indices, int toCheck,
                            String value)
  {
    boolean indexOk = true;

    // Import and raw modes skip all checks and accept the value.
    if (!session.inImportMode() && !session.inRawMode())
    {
      String[] tablePath = getNextLevelTablePath(name);
      String[] indexPath = new String[tablePath.length + 1];
      System.arraycopy(tablePath, 0, indexPath, 0, tablePath.length);
      indexPath[tablePath.length] = indices[toCheck];

      // it's a string, but need to strip quotes if present and store the rest
      StringBuffer valueToCheck = new StringBuffer(value);

      // check for enclosure to remove
      if ((value.charAt(0) == '"') &&
          (value.charAt(value.length()-1) == '"'))
      {
        valueToCheck.deleteCharAt(valueToCheck.length()-1);
        valueToCheck.deleteCharAt(0);
      }

      // first check syntax
      try
      {
	  getMetadata().checkSyntax(indexPath, valueToCheck.toString(), getVSMJarPath());
      }
      catch (MDException invalid)
      {
	session.logError("Index <"+Utils.flattenStrarr(indices)+ "> is invalid: "+
                         invalid.getMessage());
	indexOk = false;
      }

      if (indexOk)
      {
	// now check for whether this value actually needs to be there
	if (!allowAddition(name) &&
	    !tableRowExists(name, indices[toCheck], valueToCheck.toString()))
	{
	  session.logVerbose("Index <"+indices[toCheck]+"> with value <"+value+
			     "> does not already exist in table <"+name+">");
	  indexOk = false;
	}
      }
    }
    else
    {
      session.logVerbose("Checking of index <"+indices[toCheck]+
                         "> is skipped in import/raw mode.");
    }

    return indexOk;
  } // checkIndex(4)

  /**
   * Check if this index can be used (checks both syntax and duplication).
   *
   * @param name of table to check
   * @param index to check
   */
  public void checkIndex(String name, String[] index)
          throws ParseException
  {
    // Syntax errors come from checkIndex as ParseException. In a table without additions, a row
    // that does not exist is also rejected.
    if (!session.inImportMode() && !session.inRawMode())
    {
      ConfigLevel nextLevel = (ConfigLevel)dictionary.get(nextLevel());

      String realName = nextLevel.getRealTable(name);
      if (realName != null)
      {
	name = realName;
      }

      String[] tablePath = getNextLevelTablePath(name);
      getMetadata().checkIndex(tablePath, index, getVSMJarPath());
      
      if (!allowAddition(name))
      {
	if (!tableRowExists(name, index))
	{
	  session.logVerbose("Row <"+Utils.flattenStrarr(index)+
			     "> does not already exist in table <"+name+">");
	  throw new ParseException(11, -1,
                                   index[0], "Cannot add new information to "+name,
                                   null);
	}
      }
    }
    else
    {
      session.logVerbose("Checking of index is skipped in import/raw mode.");
    }
  } // checkIndex(2)

  /**
   * Check is this value is allowed in this parameter.
   *
   * @param attrName of attribute to check
   * @param values values to check (assumes they are correct)
   * @param skipFlag whether to skip doing syntax checking or to do it; if
   *                 false, check will be done
   *
   * @return converted value if anything made sense
   *
   * @throws ParseException if fails
   */
  public Object checkAttribute(String attrName, String[] values, boolean skipFlag)
          throws ParseException
  {
    // Consumes the values it uses by setting them to null. The caller can then drop the used
    // tokens and keep the rest.
    String[] attrPath = getAttributePath(attrName);

    // recombine elements if do vector attribute possible
    if (isVectorAttribute(attrName))
    {
      Vector theVector = new Vector();

      StringBuffer vectorString = new StringBuffer("");

      boolean searchForBracket = false;
      boolean done = false;

      // A vector is one token, or a bracketed run of tokens. Example: {"[a","b","c]","x"} gives
      // vector [a,b,c] and check string "a b c", and leaves "x".
      if (values[0].charAt(0) == '[')
      {
	if (values[0].endsWith("]"))
	{

	  String element =
                values[0].substring(1, values[0].length()-1).trim();
	  if (element.length() > 0)
	  {
	    theVector.add(element);
	    vectorString.append(element);
	  }
	  done = true;
	}
	else
	{
	  searchForBracket = true;

	  String element = values[0].substring(1).trim();
	  if (element.length() > 0)
	  {
	    theVector.add(element);
	    vectorString.append(element);
	  }
	}
      }
      else
      {
	// Without an opening bracket, every remaining token goes into the vector.
	theVector.add(values[0]);
	vectorString.append(values[0]);
      }

      values[0] = null; // mark for pruning

      if (!done)
      {
	// Without an opening bracket, every remaining token is consumed. With one, consumption stops
	// after the token that ends in "]".
	for (int ii = 1; ii < values.length; ii++)
	{
	  if (searchForBracket && values[ii].endsWith("]"))
	  {
	    String element =
                  values[ii].substring(0, values[ii].length()-1).trim();
	    if (element.length() > 0)
	    {
	      theVector.add(element);
	      vectorString.append(" ").append(element);
	    }

	    values[ii] = null; // mark for destruction
	    break;
	  }
	  else
	  {
	    theVector.add(values[ii]);
	    vectorString.append(" ").append(values[ii]);
	    values[ii] = null; // mark for destruction
	  }
	}
      }

      // syntax check of the combined value
      if (!skipFlag)
      {
	try
	{
	  getMetadata().checkSyntax(getAttributePath(attrName),
                                    vectorString.toString(), getVSMJarPath());
	}
	catch (MDException syntaxError)
	{
	  throw getMetadata().getParseException(syntaxError, attrPath);
	}
      }

      return theVector;
    }
    else
    {
      try
      {
	// it's a string, but need to strip quotes if present and store
	// the rest
	StringBuffer theValue = new StringBuffer("");
	theValue.append(values[0]);
        StringBuffer valueToCheck = new StringBuffer(theValue.toString());
	
	// check for enclosure to remove
	if ((valueToCheck.charAt(0) == '"') &&
            (valueToCheck.charAt(valueToCheck.length()-1) == '"') &&
            (valueToCheck.length() > 1))
	{
          valueToCheck.deleteCharAt(valueToCheck.length()-1);
          valueToCheck.deleteCharAt(0);
	}

	values[0] = null; // mark for destruction

	String finalValue = theValue.toString();
	if (!skipFlag)
	{
	  // The unquoted value is converted to an ID before its syntax is checked. A null result means
	  // the attribute needs conversion but no ID was found.
	  finalValue = convertValueNameToId(attrName, valueToCheck.toString());
	  
	  if( finalValue == null){
	    throw new ParseException(16, -1, theValue.toString(), "not exist");
	  }              
	  
	  getMetadata().checkSyntax(getAttributePath(attrName), finalValue, getVSMJarPath());
	}

	return finalValue;
      }
      catch (MDException syntaxError)
      {
	throw getMetadata().getParseException(syntaxError, attrPath);
      }
    }
  } // checkAttribute(3)

  /**
   * Ask the model if the table can be configured with a single transaction,
   * or whether multiple row definitions are allowed.
   *
   * @param name of table to check out or null to get the top tables
   *
   * @return true if one-liner, false if multi-line
   */
  public boolean isOneLineTransaction(String name)
  {
    // Import mode always treats the table as one-line. A metadata error also keeps one-line.
    boolean oneLine = true; // start with the easy case...

    if (!session.inImportMode())
    {
      String[] tablePath = null;

      if (name == null)
      {
	tablePath = getTablePath();
      }
      else
      {
	tablePath = getNextLevelTablePath(name);
      }

      try
      {
	String transaction = getMetadata().getTransactionType(tablePath);

	// Only the transaction type "multiple" allows multiple row definitions.
	if (transaction.equals("multiple"))
	{
	  oneLine = false;

	  session.logVerbose("Table "+name+" allows multiple row definition");
	}
      }
      catch (MDException error)
      {
	session.logError("Cannot determine transaction type of "+name);
      }
    }

    return oneLine;
  } // isOneLineTransaction(1)

  /**
   * Determine text to be used to describe a row index in a table.
   *
   * @return the index
   */
  public String determineIndex()
  {
    // Example: rows t1 [1] and t2 [a,b] give "t1 1 t2 a#b".
    StringBuffer theIndex = new StringBuffer("");

    for (int ii = 0; ii < state.size(); ii++)
    {
      TableConfig tablei = (TableConfig)state.elementAt(ii);
      if (ii > 0)
      {
	theIndex.append(" ");
      }
      theIndex.append(tablei.getConfigIndex());
    }

    return theIndex.toString();
  }

  /**
   * Determine text to be used to describe a row index in a table, but
   * not as an index.
   */
  public String getConfigurationPath()
  {
    StringBuffer thePath = new StringBuffer();

    for (int ii = 0; ii < state.size(); ii++)
    {
      TableConfig tablei = (TableConfig)state.elementAt(ii);
      if (ii > 0)
      {
	thePath.append(" ");
      }
      thePath.append(tablei.getName()).append(" ").
              append(tablei.getRowIndex());
    }

    return thePath.toString();
  }

  /**
   * Retrieve list of table names for current table context.
   *
   * @return array of tables upon which this config tables operates
   */
  public String[] getTablePath()
  {
    TableConfig tablei = null;
    String[] thePath = new String[state.size()];

    for (int ii = 0; ii < state.size(); ii++)
    {
      tablei = (TableConfig)state.elementAt(ii);
      thePath[ii] = tablei.getName();
    }

    return thePath;
  }

  /**
   * Retrieve list of table names for a provided "next" table context
   * (chain it to the existing ones).
   */
  protected String[] getNextLevelTablePath(String nextLevelName)
  {
    TableConfig tablen = null;
    // Example: entered t1, t2 and next name t3 give {"t1","t2","t3"}.
    String[] thePath = new String[state.size()+1];

    for (int nn = 0; nn < state.size(); nn++)
    {
      tablen = (TableConfig)state.elementAt(nn);
      thePath[nn] = tablen.getName();
    }
    thePath[thePath.length-1] = nextLevelName;

    return thePath;
  }

  /**
   * Ask the Model for the indices for the next levels.
   *
   * @param tableName of table to check
   * @return list of index names or null if error
   */
  public String[] getNextLevelTableIndices(String tableName)
  {
    String[] theIndices = null;

    int numIndices = getMetadata().getIndexListSize(getNextLevelTablePath(tableName));

    // If the table has no indices of its own, the indices of the real table it aliases are used.
    if (numIndices < 1)
    {
      ConfigLevel nextLevel = (ConfigLevel)dictionary.get(nextLevel());
        
      String tryName = nextLevel.getRealTable(tableName);
      tableName = tryName;
      numIndices = 1;
    }
    if (numIndices > 0)
    {
      if (tableName != null)
      {
	try
	{
	  theIndices = getMetadata().getIndexList(getNextLevelTablePath(tableName));
	}
	catch (MDException noIndices)
	{
	}
      }
    }

    return theIndices;
  } // getNextLevelTableIndices(1)

  /**
   * Ask the Model for the number of indices in a table.
   * Defaults to '1' via alias with warning if 0 indices.
   *
   * @param tableName of table to check
   * @return a number
   */
  public int getNumTableIndices(String tableName)
  {
    int theNumber =
      getMetadata().getIndexListSize(getNextLevelTablePath(tableName));

    // Tries the alias's real table. If there are still no indices, it falls back to 1 and warns,
    // so the first argument acts as the index.
    if (theNumber < 1)
    {
      ConfigLevel nextLevel = (ConfigLevel)dictionary.get(nextLevel());
      String realTableName = nextLevel.getRealTable(tableName);
      if (realTableName != null)
      {
	theNumber =
	  getMetadata().getIndexListSize(getNextLevelTablePath(realTableName));
      }
    }

    if (theNumber < 1)
    {
      theNumber = 1;
      session.logUserWarning("No valid index defined for table "+tableName+".\n"+
                             "The first argument will be used as index.");
    }

    return theNumber;
  } // getNumTableIndices(1)

  /**
   * Get real table name for the alias.
   *
   * @param aliasName to find real name for
   *
   * @return the real table name
   */
  public String getRealTableName(String aliasName)
  {
    ConfigLevel nextLevel = (ConfigLevel)dictionary.get(nextLevel());

    String theRealName = nextLevel.getRealTable(aliasName);
    if (theRealName == null)
    {
      theRealName = aliasName;
    }

    return theRealName;
  }

  /**
   * Retrieve the full path for an attribute's name.
   */
  protected String[] getAttributePath(String attrName)
  {
    // The path length is nextLevel()+1. This matches getTablePath(), which has one name per
    // entered row.
    String[] attrPath = new String[nextLevel()+1];
    String[] tablePath = getTablePath();
    System.arraycopy(tablePath, 0, attrPath, 0, tablePath.length);
    attrPath[attrPath.length-1] = attrName;

    return attrPath;
  }

  /**
   * Determine whether this attribute/table is displayable.
   *
   * @param itemPath to find out about 
   * @return true if it should be seen
   */
  public boolean isDisplayable(String[] itemPath)
  {
    boolean displayable = true;
    
    if (!session.inImportMode() && !session.inRawMode())
    {
      displayable =
	!(getMetadata().uiVisibleByLifeScope(itemPath, "none"));
    }

    return displayable;
  }

  /**
   * Determine whether this attribute/table is read only or not.
   *
   * @param itemPath to find out about
   * @return true if cannot be changed
   */
  public boolean isReadonly(String[] itemPath)
  {
    boolean readOnly = false; // default to writable

    if (!session.inImportMode() && !session.inRawMode())
    {
      readOnly = !(getMetadata().uiWritable(itemPath));
    }

    return readOnly;
  }

  /**
   * Determine whether this attribute/table can be used in configuration.
   *
   * @param itemPath to find out about 
   * @return true if it should be configurable
   */
  public boolean isForConfig(String[] itemPath)
  {
    boolean forConfig = true;
    
    if (!session.inImportMode() && !session.inRawMode())
    {
      forConfig = getMetadata().isForConfig(itemPath);
    }

    return forConfig;
  }

  /**
   * Determine whether this attribute/table can be deleted in configuration.
   *
   * @param itemPath to find out about
   * @return true if it should be deletable
   */
  public boolean isForDelete(String[] itemPath)
  {
    boolean forDelete = true;
    
    if (!session.inImportMode() && !session.inRawMode())
    {
      forDelete = getMetadata().isForDelete(itemPath);
    }

    return forDelete;
  }

  protected boolean allowAddition(String name)
  {
    ConfigLevel nextLevelInfo = (ConfigLevel)dictionary.get(nextLevel());
    return nextLevelInfo.doesTableAllowAddition(name);
  }

  /**
   * Determine whether this table allows new rows.
   *
   * @param tablePath describing how to find
   * @return true if rows can be added
   */
  protected boolean allowAddition(String[] tablePath)
  {
    boolean canAdd = true;

    if (!session.inImportMode() && !session.inRawMode())
    {
      canAdd = getMetadata().allowAddition(tablePath);
    }

    return canAdd;
  }

  /**
   * Determine whether this element is to be included in the online help.
   *
   * @param itemPath to find out about
   *
   * @return true if to be in help
   */
  public boolean isForHelp(String[] itemPath)
  {
    return getMetadata().isForHelp(itemPath, null, true);
  }

  /**
   * Determine whether this element is to displayed while online help.
   *
   * @param itemPath to find out about
   *
   * @return true if to be in help
   */
  public boolean isForDisplay(String[] itemPath)
  {
    boolean forDisplay = true;
    
    if (!session.inImportMode() && !session.inRawMode())
    {
      // Shown only when visible to "cli" or "all", and not hidden by life scope "none".
      if (!(getMetadata().uiVisibleByAppScope(itemPath, "cli")) &&
	  !(getMetadata().uiVisibleByAppScope(itemPath, "all"))
	  || getMetadata().uiVisibleByLifeScope(itemPath, "none"))
      {
	forDisplay = false;
      }
      else
      {
	forDisplay = true;
      }
    }

    return forDisplay;
  }

  /**
   * Determine whether this table is a key index table or not.
   *
   * @param itemPath to find out about
   *
   * @return always false
   */
  protected boolean isKeyIndex(String[] itemPath)
  {
    return false;
  }

  /**
   * Create the prompt that corresponds to the current configuration context.
   */
  protected void setPrompt()
  {
    // Example: item "eth0", mode "m", tables t1 and t2 give "eth0-m-t1-t2(config)". With nothing
    // entered, the prompt is "(config)".
    StringBuffer newPrompt = new StringBuffer(configItem);
    for (int ii = 0; ii < modeState.size(); ii++)
    {
      if (newPrompt.length() > 0)
      {
	newPrompt.append(NAME_SEPARATOR);
      }
      newPrompt.append((String)modeState.elementAt(ii));
    }

    String[] tableNames = getTablePath();
    if (tableNames.length > 0)
    {
      if (newPrompt.length() > 0)
      {
	newPrompt.append(NAME_SEPARATOR);
      }
      newPrompt.append(tableNames[0]);
      for (int ii = 1; ii < tableNames.length; ii++)
      {
	newPrompt.append(NAME_SEPARATOR+tableNames[ii]);
      }
    }
    
    newPrompt.append(CONFIG_SUFFIX);

    prompt = newPrompt.toString();

    session.refreshPrompt();

    StringBuffer contextString = new StringBuffer(session.getModeCommand());
    // The mode command keeps only the part before the first " -> ". Then one " -> name idx..."
    // part is added for each entered row, so repeated calls do not add parts twice.
    int rootEnd = contextString.toString().indexOf(" -> ");
    if (rootEnd > -1)
    {
      contextString.delete(rootEnd, contextString.toString().length());
    }

    for (int ii = 0; ii < state.size(); ii++)
    {
      TableConfig aTable = (TableConfig)state.get(ii);

      if (contextString.length() > 0)
      {
	contextString.append(" -> ");
      }
      contextString.append(aTable.getName());

      String[] rowIndices = aTable.getIndex();
      for (int jj = 0; jj < rowIndices.length; jj++)
      {
	contextString.append(" ").append(rowIndices[jj]);
      }
    }

    session.setModeCommand(contextString.toString());
  } // setPrompt(0)

  /**
   *  Determine if an attribute exists in the given table.
   *
   *	@param context path to table being considered
   *	@param name of attribute
   *	@return true if it is an attribute in this table
   */
  public boolean isAttributeOf(String[] context, String name)
  {
    boolean isAttribute = false;

    try
    {
      String[] validAttributes = getMetadata().getAttributeNames(context);
      for (int ii = 0; ii < validAttributes.length; ii++)
      {
	if (name.equals(validAttributes[ii]))
	{
	  isAttribute = true;
	  break;
	}
      }
    }
    catch (MDException noAttribute)
    {
    }

    return isAttribute;
  }

  public boolean isTableOf(String[] context, String name)
  {
    boolean isTable = false;

    try
    {
      String[] validTables = getMetadata().getTableNames(context);
      for (int ii = 0; ii < validTables.length; ii++)
      {
	if (name.equals(validTables[ii]))
	{
	  isTable = true;
	  break;
	}
      }
    }
    catch (MDException noTable)
    {
    }

    return isTable;
  }

  /**
   * Push the configuration into a specific mode.
   *
   * @param modeName name of the mode entered
   */
  public void changeMode(String modeName)
  {
    session.logVerbose("Enter "+modeName+" mode");
    // The session state is saved before the mode is pushed. exitMode pops both the session state
    // and the mode.
    session.saveState();
    modeState.push(modeName);

    setPrompt();
  }

  /**
   * Exit what was most recently entered.
   */
  public void exitMode()
  {
    // An empty mode stack makes pop throw EmptyStackException.
    String modeName = (String)modeState.pop();

    session.exitMode();

    session.logVerbose("Exit mode "+modeName);
    setPrompt();
  }

  /**
   * Perform the asked action.
   *
   * @param action constant naming what to do
   * @param argument as needed by action or null if no parameters
   * @return result of the action
   */
  @Override
  public ConfigDataSetIf doAction(String action, Object argument)
  {
    return super.doAction(action, argument);
  }

    /**
     * From an array of indices, construct an appropriate index for referencing
     * into a DataTable. Indices containing spaces are enclosed in quotes.
     *
     * @param indices index values, like 10.1.1.1 100 (port id), in the order
     *                in which they appear in the meta data
     * @param forConfig if TRUE, use '#' separator; else space separator
     *
     * @return an index string for a DataTable like 10.1.1.1#100
     */
    public static String constructRowIndex(String[] indices, boolean forConfig)
    {
        StringBuffer rowIndex = new StringBuffer();

        for (int ii = 0; ii < indices.length; ii++)
        {
            if (ii > 0)
            {
                if (forConfig)
                {
                    rowIndex.append("#");
                }
                else
                {
                    rowIndex.append(" ");
                }
            }
						if (indices[ii].indexOf(' ') == -1)
            {
                // no need for any encloser quotes
                rowIndex.append(indices[ii]);
            }
            else
            {
                // quote it
                rowIndex.append('"').append(indices[ii]).append('"');
            }
        }

        return rowIndex.toString();
  } // constructRowIndex(2)

  //
  // INNER CLASSES
  //
  
  /**
   * Keep track of what's in each level of configuration of the tree
   */
  private class ConfigLevel
  {
      private ArrayList tables;
      private ArrayList attributes;

      //
      // CONSTRUCTOR
      //
  
      /**
       * Set up bookkeeping for this level to determine when entry not allowed.
       * @param aliasPath path to retrieve alias details
       * @param basePath path to the actual alias listings (if there are any)
       */
      public ConfigLevel(String[] aliasPath, String[] basePath)
      {
        tables = new ArrayList();
        attributes = new ArrayList();

        // The alias path is read before the base path, so the alias's own entries are kept when
        // names repeat. Missing metadata at either path only leaves that part empty.
        try
        {
          String[] aliasTbls = getMetadata().getTableNames(aliasPath);
          updateTables(aliasPath, aliasTbls);
        }
	    catch (MDException noTable) {;}

	try
	{
	  String[] baseTbls = getMetadata().getTableNames(basePath);
	  updateTables(basePath, baseTbls);
	}
	catch (MDException noTable) {;}

	try
	{
	  String[] aliasAttrs = getMetadata().getAttributeNames(aliasPath);
	  updateAttributes(aliasPath, aliasAttrs);
	}
	catch (MDException noAttr) {;}

	try
	{
	  String[] baseAttrs = getMetadata().getAttributeNames(basePath);
	  updateAttributes(basePath, baseAttrs);
	}
	catch (MDException noAttr) {;}
      }

      /**
       * Set up bookkeeping for this level to determine when entry not allowed.
       * @param tablePath path to retrieve table details
       */
      public ConfigLevel(String[] tablePath)
      {
	tables = new ArrayList();
	attributes = new ArrayList();

	try
	{
	  String[] tbls = null;
	  // A null path means the top of the metadata.
	  if (tablePath == null)
	  {
	    tbls = getMetadata().getTableNames();
	  }
      else {
          tbls = getMetadata().getTableNames(tablePath);
      }
	  updateTables(tablePath, tbls);
	}
	catch (MDException noTable) {;}

	try
	{
	  String[] attrs = null;
	  if (tablePath == null)
	  {
	    attrs = getMetadata().getAttributeNames();
	  }
      else {
          attrs = getMetadata().getAttributeNames(tablePath);
      }
	  updateAttributes(tablePath, attrs);
	}
	catch (MDException noAttribute) {;}
    }

      protected void updateTables(String[] tablePath, String[] tbls)
      {
	if (tablePath == null)
	{
	  tablePath = new String[0];
	}

	if (tbls != null)
	{
	  String[] elemPath = new String[tablePath.length+1];
	  System.arraycopy(tablePath, 0, elemPath, 0, tablePath.length);

	  for (int tt = 0; tt < tbls.length; tt++)
	  {
	    // A name already listed is skipped. This is how the alias path's entries win over the base
	    // path's.
	    if (indexOfTable(tbls[tt]) <= -1)
	    {
	      elemPath[elemPath.length-1] = tbls[tt];

	      if (isForDisplay(elemPath))
	      {
		// Tables are hidden from help when not for help, read-only when not for config, and take
		// their addition rule from the metadata.
		Element newElem = new Element(tbls[tt],
              !isForConfig(elemPath), !isForHelp(elemPath),
              allowAddition(elemPath), false);

		String baseName = getMetadata().getConfigAlias(elemPath);
		if (baseName != null)
		{
		  newElem.setBaseName(baseName);
                }
		tables.add(newElem);

		if (session.isVerboseLogEnabled())
		{
		  session.logVerbose("Next level table "+newElem);
		}
	      }
	      else
	      {
		session.logDebug(tbls[tt]+" is not displayable.");
	      }
	    }
	  }
	}
      }

      protected void updateAttributes(String[] tablePath, String[] attrs)
      {
	if (attrs != null)
        {
	  if (tablePath == null)
	  {
	    tablePath = new String[0];
	  }

	  String[] indices = null;
	  try
	  {
	    indices = getMetadata().getIndexList(tablePath);
	  }
	  catch(MDException noIndex) {;}

	  String[] elemPath = new String[tablePath.length+1];
	  System.arraycopy(tablePath, 0, elemPath, 0, tablePath.length);

	  for (int aa = 0; aa < attrs.length; aa++)
	  {
	    if (indexOfAttribute(attrs[aa]) <= -1)
	    {
	      elemPath[elemPath.length-1] = attrs[aa];

	      if (isForDisplay(elemPath))
	      {
		boolean forHelp = isForHelp(elemPath);
		// Index attributes are kept but hidden from help. Attributes always allow addition.
		if (forHelp && (Utils.indexOfString(indices, attrs[aa]) > -1))
		{
		  forHelp = false; // don't show index attributes in help
		}

		Element newElem = new Element(attrs[aa],
              !isForConfig(elemPath), !forHelp, true,
              isAttributeValueRequired(attrs[aa]));

		String baseName = getMetadata().getConfigAlias(elemPath);
		if (baseName != null)
		{
		  newElem.setBaseName(baseName);
                }
		attributes.add(newElem);

		if (session.isVerboseLogEnabled())
		{
		  session.logVerbose("Next level attribute "+newElem);
		}
	      }
	      else
	      {
		session.logDebug(attrs[aa]+" is not displayable.");
	      }
	    }
	  }
	}
      }

      /**
       * Test whether this table in this level be entered by user or not.
       * @param name of table
       */
      public boolean isModifiableTable(String name)
      {
        boolean readWriteTable = false;
          
        int tableIndex = indexOfTable(name);
        
        if (tableIndex > -1)
        {
          Element matchingTable = (Element)tables.get(tableIndex);
            
          readWriteTable = !matchingTable.readOnly();
        }

        return readWriteTable;
      }

      public boolean isReadableTable(String name)
      {
        boolean readWriteTable = false;

        int tableIndex = indexOfTable(name);
        
        if (tableIndex > -1)
        {
          readWriteTable = true;
        }

        return readWriteTable;
      }

      /**
       * Test whether this table in this level can allow new indices or not.
       * @param name of table
       *
       * @return true if additions are allowed
       */
      public boolean doesTableAllowAddition(String name)
      {
        boolean canAdd = false;

  	int tableIndex = indexOfTable(name);

	if (tableIndex > -1)
	{
	  Element matchingTable = (Element)tables.get(tableIndex);

	  canAdd = matchingTable.allowAddition();
	}

	return canAdd;
      }

      /**
       * Test whether this attribute in this level be entered by user or not.
       * @param name of attribute
       */
      public boolean isModifiableAttribute(String name)
      {
        boolean rwAttr = false;
        int attrIndex = indexOfAttribute(name);
    
        if (attrIndex > -1)
        {
          Element matchingAttr = (Element)attributes.get(attrIndex);
          rwAttr = !matchingAttr.readOnly();
        }

        return rwAttr;
      }

      public boolean isReadableAttribute(String name)
      {
        int attrIndex = indexOfAttribute(name);
        return (attrIndex > -1);
      }

      /**
       * Test whether this attribute in this level can be reset or not.
       * @param name of attribute
       *
       * @return true if no value is required for it
       */
      public boolean isResettableAttribute(String name)
      {
        // An attribute that is not listed counts as resettable.
        boolean isResettable = true;

        int attrIndex = indexOfAttribute(name);

        if (attrIndex > -1)
        {
          Element matchingAttr = (Element)attributes.get(attrIndex);

          isResettable = !matchingAttr.valueRequired();
        }

        return isResettable;
      }

      public String[] getModifiableTables(boolean documentedOnly)
      {
        ArrayList theTables = new ArrayList();

        for (int tt = 0; tt < tables.size(); tt++)
        {
          Element aPossibility = (Element)tables.get(tt);
          boolean applicable = !aPossibility.readOnly();
          if (applicable && documentedOnly && aPossibility.hidden())
          {
            applicable = false;
          }

          if (applicable)
          {
            theTables.add(aPossibility.getName());
          }
        }

        return (String[])theTables.toArray(new String[0]);
      }

      public String[] getReadableTables(boolean documentedOnly)
      {
        ArrayList theTables = new ArrayList();

        for (int tt = 0; tt < tables.size(); tt++)
        {
          Element aPossibility = (Element)tables.get(tt);
          boolean applicable = true;
          if (documentedOnly && aPossibility.hidden())
          {
            applicable = false;
          }

          if (applicable)
          {
            theTables.add(aPossibility.getName());
          }
        }

        return (String[])theTables.toArray(new String[0]);
      }

      public String[] getModifiableAttributes(boolean documentedOnly)
      {
        ArrayList theAttributes = new ArrayList();

        for (int aa = 0; aa < attributes.size(); aa++)
        {
          Element aPossibility = (Element)attributes.get(aa);
          boolean applicable = !aPossibility.readOnly();
          if (applicable && documentedOnly && aPossibility.hidden())
          {
            applicable = false;
          }

          if (applicable)
          {
            theAttributes.add(aPossibility.getName());
          }
        }

        return (String[])theAttributes.toArray(new String[0]);
      }

      public String[] getReadableAttributes(boolean documentedOnly)
      {
        ArrayList theAttributes = new ArrayList();

        for (int aa = 0; aa < attributes.size(); aa++)
        {
          Element aPossibility = (Element)attributes.get(aa);
          boolean applicable = true;
          if (documentedOnly && aPossibility.hidden())
          {
            applicable = false;
          }

          if (applicable)
          {
            theAttributes.add(aPossibility.getName());
          }
        }

        return (String[])theAttributes.toArray(new String[0]);
      }

      public String[] getResettableAttributes(boolean documentedOnly)
      {
        ArrayList theAttributes = new ArrayList();

        for (int aa = 0; aa < attributes.size(); aa++)
        {
          Element aPossibility = (Element)attributes.get(aa);
          boolean applicable = !aPossibility.valueRequired() &&
                                !aPossibility.readOnly();
          if (applicable && documentedOnly && aPossibility.hidden())
          {
            applicable = false;
          }

          if (applicable)
          {
            theAttributes.add(aPossibility.getName());
          }
        }

        return (String[])theAttributes.toArray(new String[0]);
      }

      public String getRealTable(String aliasName)
      {
	// The name must be listed at this level. An unknown name gives index -1, and get(-1) throws.
	int index = indexOfTable(aliasName);
	Element aliasTable = (Element)tables.get(index);
	return aliasTable.getBaseName();
      }

      public String getRealAttribute(String aliasName)
      {
	int index = indexOfAttribute(aliasName);
	Element aliasAttribute = (Element)attributes.get(index);
	return aliasAttribute.getBaseName();
      }

      protected int indexOfTable(String name)
      {
        int theIndex = -1;

        for (int ee = 0; ee < tables.size(); ee++)
        {
          Element aTable = (Element)tables.get(ee);
          if (name.equals(aTable.getName()))
          {
            theIndex = ee;
            break;
          }
        }

        return theIndex;
      }

      protected int indexOfAttribute(String name)
      {
        int theIndex = -1;

        for (int ee = 0; ee < attributes.size(); ee++)
        {
          Element anAttr = (Element)attributes.get(ee);
          if (name.equals(anAttr.getName()))
          {
            theIndex = ee;
            break;
          }
        }

        return theIndex;
      }
    }

  /**
   * A single element that can be configured
   */
  private class Element
  {
    private String elemName;
    private boolean elemReadOnly;
    private boolean elemHidden;

    private boolean elemAllowAddition;
    private boolean elemValueRequired;

    private String elemBaseName;

    //
    // CONSTRUCTOR
    //

    /**
     * Instantiate a single element.
     *
     * @param name of element
     * @param readOnly if can't be changed
     * @param hidden if hidden from help display
     * @param allowAddition if new rows can be added
     * @param valueRequired if a value must be given
     *
     */
    public Element(String name, boolean readOnly, boolean hidden,
		   boolean allowAddition, boolean valueRequired)
    {
  	elemName = name;
  	elemReadOnly = readOnly;
    	elemHidden = hidden;
	elemAllowAddition = allowAddition;
	elemValueRequired = valueRequired;
    }

    //
    // METHODS
    //

    public String getName() {
	return elemName;
    }
    public boolean readOnly() {
	return elemReadOnly;
    }
    public boolean hidden() {
	return elemHidden;
    }
    public boolean allowAddition() {
	return elemAllowAddition;
    }
    public boolean valueRequired() {
	return elemValueRequired;
    }
    public void setBaseName(String baseName) {
	elemBaseName = baseName;
    }
    public String getBaseName() {
	return elemBaseName;
    }

    @Override
    public String toString()
    {
      StringBuffer theStr = new StringBuffer("Element ");

      theStr.append(elemName);
      if (elemBaseName != null)
      {
	theStr.append("(aliased to ").append(elemBaseName);
      }
      theStr.append(": ");

      if (elemReadOnly)
      {
	theStr.append("read-only");
      }
      else
      {
	theStr.append("r/w");
      }

      if (elemHidden)
      {
	theStr.append(", hidden");
      }

      if (!elemAllowAddition)
      {
	theStr.append(", noAdd");
      }

      if (elemValueRequired)
      {
	theStr.append(", mandatory");
      }

      return theStr.toString();
    }
  }

  /**
   * The object which contains the data needed for a configuration context.
   */
  private class TableConfig
  {
    private String name;
    private String[] index;

    private DataSet colValues;

    private boolean dirty;

    //
    // CONSTRUCTOR
    //

    /**
     * Instantiate a config record.
     *
     * @param table of table record
     * @param row in that table
     */
    public TableConfig(String table, String[] row)
    {
      name = table;
      index = row;
      colValues = new DataSet();
      // A new row starts dirty, so finishing it sends it even without column changes.
      // configTable(4) may clear the flag.
      dirty = true;
    }

    //
    // METHODS
    //

    public String getName() {
	return name;
    }
    public String[] getIndex() {
	return index;
    }

    /**
     * Get an index based on actual row index value(s).
     */
    public String getRowIndex() {
      return getRowIndex(true);
    }

    /**
     * Get an index based on actual row index value(s).
     *
     * @param forConfig if true, use configuration format
     */
    public String getRowIndex(boolean forConfig) {
      return constructRowIndex(index, forConfig);
    }

    /**
     * Get an index as it exists while in configuration mode.
     */
    public String getConfigIndex() {
      // Example: table "t2" with index {"a","b"} gives "t2 a#b".
      return name+" "+getRowIndex();
    }
    public DataSet getColValues() {
	return colValues;
    }
    public void setColumnValue(String colName, Object colValue) {
	colValues.put(colName, colValue);
    }
    public void removeColumnValue(String colName) {
	colValues.remove(colName);
    }
    /**
     * Does table have any configuration entered.
     * @return boolean which is TRUE if table has had no configuration
     */
    public boolean columnsEmpty() {
      return colValues.isEmpty();
    }
    public boolean isDirty() {
	return dirty;
    }
    public void setDirty(boolean flag) {
	dirty = flag;
    }
    public void clear() {
      colValues.clear();
    }

    @Override
    public String toString()
    {
      return name+", "+getRowIndex()+", "+colValues;
    }

  } // inner class TableConfig

      private void eho(String msg){
      }
    }
