package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.util.Hashtable;

/**
 * The MsgTableBase class gives the fault/syslog-specific functions for their tables:
 * keep the running ROWID, insert with the source ID replaced by its row ID.
 *
 * It also keeps in RAM event counts by <srcid, level>, which are updated and cleared on request.
 */
public abstract class MsgTableBase extends DTable
{
  static final String SRCID = "SRCID",
    ROWID = "ROWID";

  static final X_SRCID x_srcid = XTableAgent.x_srcid;        //--- ref to the only one

  protected int srcIdColNum = -1;
  protected long lastRowId = 0;                     //--- highest ROWID at initialization
  protected DEPENDENT[] dependents = null;          //--- dependent tables

  public static class DEPENDENT
  {
    DTable dependent;
    String foreignKey;
    public DEPENDENT(DTable table, String fkey)
    {
      dependent = table; foreignKey = fkey;
    }
  }

  public int getSrcIdColumn()
  {
    return srcIdColNum;
  }

  public void setSrcIdColumn(int srcid)
  {
    srcIdColNum = srcid;
  }

  public abstract boolean initialize();      //--- implemented with the table's source ID column

  //--- for deletions and updates with ROWIDs
  public void setDependents(DEPENDENT[] children)
  {
    dependents = children;
  }

  public DEPENDENT[] getDependents()
  {
    return dependents;
  }

  //--- calculates the table properties and loads the highest ROWID
  protected boolean initialize(int srcidCol)
  {
    if (isInitialized())
      return true;

    if (getTableName() == null || srcidCol < 1)
      return false;
    srcIdColNum = srcidCol;

    if (!Dqa.hasConnection())
      return false;
    runningAt = 202;

    initialized = calculateTableProperties();

    if (initialized)
    {
      lastRowId =
        Converter.stringToLong(this.getColumnValue("MAX(ROWID)", null), 0);
    }
    if (EseUtil.traceLevel == 2 || EseUtil.traceLevel >= 4)
      EseUtil.sysout(getMyId(), "initialize() - lastRowId="+lastRowId);
    runningAt = 204;
    return initialized;
  }

  private String getMyId()
  {
    return "MsgTableBase["+getTableName()+"]";
  }

  //---------------------------------------------------------------------------

  //--- Event statistics stored in RAM
  protected Hashtable<String, Hashtable<String, String>> listCount =
    new Hashtable<String, Hashtable<String, String>>();

  public synchronized Hashtable<String, Hashtable<String, String>> getEventCountList()
  {
    return listCount;
  }

  //--- otherwise the list keeps growing
  public synchronized void clearEventCount()
  {
    listCount = new Hashtable<String, Hashtable<String, String>>();
  }

  //--- log a update of {srcid, level} for counting
  public synchronized void addEventCount(String srcRowId, String level)
  {
    runningAt = 222;
    //--- insert into the list by srcRowId and level
    //--- find srcid
    Hashtable<String, String> levelList = listCount.get(srcRowId);
    if (levelList == null)
    {
      levelList = new Hashtable<String, String>();
      listCount.put(srcRowId, levelList);
    }

    //--- update
    Object count = levelList.get(level);
    if (count == null)
      levelList.put(level, "1");
    else
      levelList.put(level, String.valueOf(Converter.objectToInt(count, 1) + 1));
    runningAt = 224;
  }

  //---------------------------------------------------------------------------

  @Override
  public synchronized int insert(String[] valueList, boolean bachable)
  {
    if (Dqa.isLocked() || isTableLocked())
      return 0;

    try
    {
      runningAt = 212;

      //--- replace string by rowid in valueList
      if (x_srcid == null || srcIdColNum < 1 ||
        srcIdColNum > valueList.length-1)
        return 0;

      String srcId = x_srcid.getRowIdBySrcId(valueList[getSrcIdColumn()]);
      if (srcId == null)
        return 0;
      valueList[getSrcIdColumn()] = srcId;

      runningAt = 214;
      return super.insert(valueList, bachable);
    }
    catch (Throwable ex)
    {
      runningAt = 9110219;
      EseUtil.jourStampped(getMyId(), "insert() - ex: "+ex.getMessage());
      return 0;
    }
  }

  @Override
  public void close()
  {
    clearEventCount();
    super.close();
  }

  public MsgTableBase()
  {
    super();
  }

  public MsgTableBase(String tableName, int autoColumn, String timestampFieldName)
  {
    super(tableName, autoColumn, timestampFieldName);
  }
}
