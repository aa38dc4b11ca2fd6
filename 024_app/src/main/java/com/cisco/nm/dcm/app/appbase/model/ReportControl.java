/*
 * Stores and serves two kinds of managed objects for the controller: saved report definitions
 * (type 28, ReportBean) and generated report outputs (type 42, ReportOutputBean). A definition is
 * kept as a Java-serialized byte array in its owner's user preferences, under "saved_report_" plus
 * the encoded id. Its schedule is also kept as a row of the "scheduled-task" config table.
 * updateReport writes both and restarts the schedule through controller requests, and
 * internalLoadReport merges the row back into the bean. Outputs are serialized files in the
 * directory named by the "report-dir" config attribute. rbOutputNameMap links output ids to file
 * names and is filled only by queryGeneratedReports, so get and delete for outputs find a file
 * only after a query has listed it.
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.ConfigRowBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigTableBean;
import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedPersistentList;
import com.cisco.nm.dcm.app.appbase.beans.ReportBean;
import com.cisco.nm.dcm.app.appbase.beans.ReportOutputBean;
import com.cisco.nm.dcm.app.appbase.beans.SoftAgeHashMap;
import com.cisco.nm.dcm.app.appbase.beans.UserBean;
import com.cisco.nm.dcm.app.appbase.interfaces.ReportControlIfc;
import com.cisco.nm.dcm.cs.framework.scheduler.TaskConstants;
import com.cisco.nm.dcm.cs.framework.util.model.DateUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ReportControl extends ReportControlIfc
{
	/**
	 * The part of the key after this prefix is the encoded report id; internalLoadReport takes the
	 * text up to its first '-' as the owning username.
	 */
	public static final String REPORT_PROPERTY_PREFIX = "saved_report_";

	private static Map<String, Integer> REPEAT_INTERVALS = new HashMap<>();
	static {
		REPEAT_INTERVALS.put("30-minutes", 30);
		REPEAT_INTERVALS.put("1-hour", 60);
		REPEAT_INTERVALS.put("2-hours", 2*60);
		REPEAT_INTERVALS.put("3-hours", 3*60);
		REPEAT_INTERVALS.put("4-hours", 4*60);
	}

	/**
	 * Values are compared with the bean's generation type. updateReport finds the matching key
	 * through reverseGet, and internalLoadReport maps a stored string back, using 0 when the
	 * string is missing or unknown.
	 */
	private static Map<String, Integer> SCHEDULE_BY;
	static {
		SCHEDULE_BY = new HashMap<String, Integer>();
		SCHEDULE_BY.put("Once", Integer.valueOf(0));
		SCHEDULE_BY.put("Daily", Integer.valueOf(8));
		SCHEDULE_BY.put("Weekly", Integer.valueOf(9));
		SCHEDULE_BY.put("Monthly", Integer.valueOf(10));
	}

	/**
	 * Maps the status name in a scheduled-task row to the number set on the bean;
	 * internalLoadReport turns an unknown status into 0, and a 0 on an enabled row into 2.
	 */
	private static Map<String, Integer> REPORT_STATES;
	static {
		REPORT_STATES = new HashMap<String, Integer>();
		REPORT_STATES.put(TaskConstants.Status.NotStarted.toString(), Integer.valueOf(0));
		REPORT_STATES.put(TaskConstants.Status.Stopped.toString(), Integer.valueOf(1));
		REPORT_STATES.put(TaskConstants.Status.LastRun.toString(), Integer.valueOf(2));
		REPORT_STATES.put(TaskConstants.Status.Failed.toString(), Integer.valueOf(3));
		REPORT_STATES.put(TaskConstants.Status.EndSchedule.toString(), Integer.valueOf(4));
		REPORT_STATES.put(TaskConstants.Status.WrongSchedule.toString(), Integer.valueOf(5));
    }

	public static final int GENERATE_ONCE = 0;
	public static final int GENERATE_DAILY = 1;
	public static final int GENERATE_WEEKLY = 2;
	public static final int GENERATE_MONTHLY = 3;

	protected Map rbOutputCache_;
	protected Map<String,String> rbOutputNameMap = new HashMap<String,String>(); // rptid -> filename
	protected Controller controller_ = null;
	/**
	 * First numeric suffix tried when updateReport builds an id for a new report.
	 */
	protected int lastIndex=0;

	/**
	 * Filled on the first getReportCategories call and reused afterwards.
	 */
	private String[] reportTemplates = null;

	/**
	 * The output cache size comes from the web.RbOutputCacheSize property, with 10 passed to
	 * parseInt as the default.
	 */
	public ReportControl(Controller controller)
	{
		controller_ = controller;
		// report output cache is shared, so it is synchronized
		rbOutputCache_ = Collections.synchronizedMap(new SoftAgeHashMap(LoginSessionBean.parseInt(controller.getPropertyValue("web.RbOutputCacheSize",""), 10), 60*1000));
	}

	/**
	 * These two codes are the only ones the switches below accept; update accepts only 28, and
	 * every other code throws UnsupportedOperationException.
	 */
	public int[] getManagedObjectTypes() {
		return new int[] {28, 42};
	}

	// interface methods for control layer below

  public synchronized String[] getReportCategories() throws Exception {
    // The method is synchronized, so concurrent first calls instantiate the report bean through
    // the controller only once and share its category list.
    if (reportTemplates == null) {
      ReportBean b = (ReportBean)controller_.instantiate(28);
      reportTemplates = b.getDefinedReportCategories();
    }
    return reportTemplates;
  }

  public File getGenerationDirectory()  throws Exception {
    String rmo = getInternalId(28, "", "");
    
    // A null data set or a missing attribute gives a null directory; queryGeneratedReports and
    // getReportOutputFile treat that as having no outputs.
    DataSet ds = controller_.configGetAttr(rmo, "", "report-dir");
    String rdir = (String)((ds == null) ? null : ds.get("report-dir"));
    File f = (rdir == null) ? null : new File(rdir);
    return f;
  }

  /**
   * The body is empty, so calls for either type clear nothing here.
   */
  public void emptyCache(int objectType, String objectId, String componentId)
	{
	}
  public String getName(int objectType, String objectId, String componentId)
  {
	      // If loading the definition fails, the error is logged and the raw objectId is returned;
	      // output objects also return objectId unchanged.
	      String name = objectId;
	      ReportBean retval = null;

	      switch (objectType) {
	      case 28 :
	          // Encoded the same way as in get, delete and updateReport, so the key matches the
	          // one that was stored.
	          String save_id = LoginSessionBean.encodeMgmtId(objectId);
	          String key = REPORT_PROPERTY_PREFIX + save_id;
	          try {
		          retval = internalLoadReport(key);
	          } catch(Exception e) {
	              controller_.log(2, e);
	          }
	          if(retval != null)
	          {
	              name = retval.getName();
	          }
	          break ;
	      case 42 :
	          break ;
	      default :
	          throw new UnsupportedOperationException() ;
	      }
	      return name;
	}

  public String[] getNodeAndQualifier(int objectType, String objectId, String componentId) throws Exception
	{
		// The node is the shared report manager id and the qualifier is always empty.
		String [] retval = {getInternalId(objectType, objectId, componentId), ""};
		return retval;

	}

  public String getInternalId(int objectType, String objectId, String componentId) throws Exception
	{
		String retval = objectId;

		switch (objectType) {
		case 28 :
		case 42 :
			// fixed internal name of the report manager node
			retval = "/dcm/sw/report" ;
			break ;
		default :
			throw new UnsupportedOperationException() ;
		}

		return retval;
	}

  public Map query(int objectType, int parentType, String parentId, Map query) throws Exception
	{
		ManagedObjectBean[] arr;
      switch (objectType)
      {
          case 28 :
              // Collects definitions from every user in the session's user list, not only the
              // current user.
              List<ReportBean> l = querySavedReports(parentType, parentId, query);
              arr = l.toArray(new ReportBean[l.size()]);
              break;
          case 42 :
              // Lists output files, keeping those owned by the session user or those that pass the
              // permission check.
              List<ReportOutputBean> l2 = queryGeneratedReports(parentType, parentId, query);
              arr = l2.toArray(new ReportOutputBean[l2.size()]);
              break;
          default:
        	  throw new UnsupportedOperationException();
      }

      // results are returned in an enclosing Map under the empty key
      Map m = new HashMap(1);
      m.put("", arr);

      return m;
	}

  public ManagedObjectBean instantiate(int objectType) throws Exception
	{
		ManagedObjectBean retval = null;
		switch (objectType) {
		case 28 :
			ReportBean rb = new ReportBean();
			// New definitions start out owned by the session user.
			rb.setOwnerUsername(controller_.getSession().getUserName());
			retval = rb;
			break;
		case 42 :
			retval = new ReportOutputBean();
			break;
		default :
			throw new UnsupportedOperationException() ;
		}

		return retval;
	}

  public ManagedObjectBean get(int objectType, String objectId) throws Exception
	{
		ManagedObjectBean retval = null;

		switch (objectType) {
		case 28 :
		  String save_id = LoginSessionBean.encodeMgmtId(objectId);
		  String key = REPORT_PROPERTY_PREFIX + save_id;
		  retval = internalLoadReport(key);
			break ;

		case 42 :
			// The file name comes from rbOutputNameMap, so this returns null until
			// queryGeneratedReports has listed the output; internalLoadReportOutput gives null for
			// a null file.
			File rfile = getReportOutputFile(objectId);
			retval = internalLoadReportOutput(rfile);
			break ;

		default :
			throw new UnsupportedOperationException() ;
		}

		return retval;
	}

  public void update(ManagedObjectBean mo) throws Exception
		{
			switch (mo.getType()) {
			case 28 :
				updateReport((ReportBean) mo);
				break ;

			default :
				throw new UnsupportedOperationException() ;

			}
		}

  public String create(ManagedObjectBean mo) throws Exception
	{
		// The id is read after update because updateReport assigns one to new beans.
		update(mo);
		return mo.getId();
	}

  public void delete(int objectType, String objectId) throws Exception
	{
		switch (objectType) {
		case 28 :
			String uname = controller_.getSession().getUserName();
			String save_id = LoginSessionBean.encodeMgmtId(objectId);
			String key = REPORT_PROPERTY_PREFIX + save_id;
			// Only the session user's preferences are searched, so a definition stored under
			// another user's preferences is left untouched.
			Map prefs = controller_.userControl_.getUserPreferences(uname);
			if (prefs.containsKey(key)) {
			  Map newprefs = new HashMap();
			  newprefs.put(key, null); // null value clears the stored preference
			  controller_.userControl_.setUserPreference(uname, newprefs, true);

			  // The schedule row is matched on the unencoded id and is removed only when the
			  // preference existed.
			  ConfigTableBean ct = controller_.configControl_.getConfigTable("", 28, "", "scheduled-task", new String[0]);
			  ConfigRowBean row = ct.getRow("rptId", objectId);
			  if (row != null) {
				  row.delete();
				  controller_.configControl_.update(ct);
			  }
			}
			break ;

		case 42 :
			File rfile = getReportOutputFile(objectId);
			if (rfile != null && rfile.exists())
			{
				ReportOutputBean rob = internalLoadReportOutput(rfile);
				// The file is deleted only when its recorded userId equals the session user;
				// otherwise it is kept without error.
				if (rob != null && controller_.getSession().getUserName().equals(rob.getUserId()))
					rfile.delete();
			}
			break ;

		default :
			throw new UnsupportedOperationException() ;
		}

		// The controller cache is emptied even when nothing was removed.
		controller_.emptyCache(objectType, objectId, "");
	}

  public String getShortInternalId(int objectType, String objectId)
	{
		return objectId;
	}

  public void updateReport(ReportBean report) throws Exception {
    String uname = controller_.getSession().getUserName();
    Map prefs = controller_.userControl_.getUserPreferences(uname);
    String id = report.getId();

    if (report.getIsNew())
    {                       
      // Candidate ids are "<user>-report", then "<user>-report<i>" for rising i. For example, with
      // lastIndex 0 and keys saved_report_alice-report and saved_report_alice-report1 present, the
      // loop settles on alice-report2.
      int i = lastIndex;
      while (true) {
          id = uname + "-" + "report";
          if (i > 0)
              id += i;
          String key = REPORT_PROPERTY_PREFIX + id;
          if (!prefs.containsKey(key))
          {
              report.setId(id);
              break;
          }
          i++;
      }
    }
    
    //-- ensure uniqueness
    if(report.getName().length() > 0)
    {
        // Names must be unique across the saved reports of all users; an empty name skips the
        // check, and a clash throws IllegalArgumentException with a localized message.
        Map m = this.query(28, 0, "", null);
        ReportBean[] rpts = (ReportBean[]) m.get("");
        for(int i=0; i<rpts.length; i++)
        {
            if(!report.getId().equals(rpts[i].getId()) &&
                report.getName().equals(rpts[i].getName()))
            {
                throw new IllegalArgumentException(
                        controller_.getSession().formatMessage("uniquename_msg", new String[]{report.getName()}));
            }
        }
    }
    
    // Cleared before serialization so the stored copy is not marked as changed.
    report.setChanged(false);

    ByteArrayOutputStream os = new ByteArrayOutputStream();
    ObjectOutputStream oos = new ObjectOutputStream(os);
    oos.writeObject(report);
    oos.close();
    byte data[] = os.toByteArray();

    // The serialized bytes replace any earlier value under the same key.
    String save_id = LoginSessionBean.encodeMgmtId(report.getId());
    Map newprefs = new HashMap();
    newprefs.put(REPORT_PROPERTY_PREFIX + save_id, data);
    controller_.userControl_.setUserPreference(uname, newprefs, true);
    
    controller_.emptyCache(report.getType(), report.getId(), "");
      
    // get the rptid row and modify it.
    String rmo = getInternalId(report.getType(), "", "");
    // The config table is read again here, after the preference write, to find this report's
    // schedule row.
    ConfigTableBean ct = controller_.configControl_.getConfigTable("", 28, "", "scheduled-task", new String[0]);
    ConfigRowBean row = ct.getRow("rptId", report.getId());
    if (row == null) {
    	row = ct.getNewRow();
    }
    // in order to reschedule the report we unschedule it first
    if (!row.getIsNew()) {
      // An existing schedule is stopped first, and a failed stop is ignored. The node cache is
      // then cleared and the table reloaded, so the row is looked up again and is not taken from
      // before the reload.
      try {
        controller_.request(rmo, "stop-schedule", report.getId(), null, "");
      } catch (Exception ignore) {
        // ignore 
      }
      // flush any cached data
      controller_.clearConfigCache(rmo, "", "");
      ct.reload();
      row = ct.getRow("rptId", report.getId());
      if (row == null) {
    	row = ct.getNewRow();
      }
    }

    // convert the report definition into something that can be stored
    // in the scheduled-task configuration table
    int gtype = report.getGenerationType();
    // Sub-daily types become daily schedules with a repeat count. For example, GENERATE_3HOURS
    // gives repeat 8 and every "3-hours", so 8 runs × 3 h = 24 h. Other handled types keep their
    // own type with repeat 0 and "30-minutes". The 6, 8 and 12 hour types throw before the row is
    // written.
    int repeatcount = 0;
    String repeatstr = "30-minutes";
    switch(gtype){
       case ReportBean.GENERATE_HOURLY:
         repeatcount = 24;
         repeatstr = "1-hour";
         gtype = ReportBean.GENERATE_DAILY;
         break;
       case ReportBean.GENERATE_2HOURS:
         repeatcount = 12;
         repeatstr = "2-hours";
         gtype = ReportBean.GENERATE_DAILY;
         break;
       case ReportBean.GENERATE_3HOURS:
         repeatcount = 8;
         repeatstr = "3-hours";
         gtype = ReportBean.GENERATE_DAILY;
         break;
       case ReportBean.GENERATE_4HOURS:
         repeatcount = 6;
         repeatstr = "4-hours";
         gtype = ReportBean.GENERATE_DAILY;
         break;
       case ReportBean.GENERATE_6HOURS:
       case ReportBean.GENERATE_8HOURS:
       case ReportBean.GENERATE_12HOURS:
         throw new UnsupportedOperationException("6, 8 and 12H not implemented yet");
    }

    row.put("rptId", report.getId());
    row.put("title", report.getName());
    row.put("destination", String.valueOf(TaskConstants.Destination.file));
    // Days are stored as a Vector of Integers built by formatIntArray.
    row.put("days", formatIntArray(report.getGenerationDays()));
    row.put("enable", report.isEnableGeneration() ? "enable" : "disable");
    // Start and end are stored as epoch milliseconds in string form, or as an empty string when
    // unset.
    row.put("endtime", (report.getGenerationEnd() == null) ? "" : String.valueOf(report.getGenerationEnd().getTime()));
    row.put("every", repeatstr);
    row.put("repeat", String.valueOf(repeatcount));
    row.put("scheduleBy", LoginSessionBean.reverseGet(SCHEDULE_BY, gtype));
    row.put("starttime", (report.getGenerationStart() == null) ? "" : String.valueOf(report.getGenerationStart().getTime()));
    row.put("user", report.getGenerationUsername());
    // A blank password leaves any value already in a reused row as it was.
    if (report.getGenerationPassword() != null && report.getGenerationPassword().length() > 0) {
      row.put("password", report.getGenerationPassword());
    }
    row.put("callback", ReportGenerator.class.getName());
    String [] params = {
      String.valueOf(report.getGenerationSizeX()),
      String.valueOf(report.getGenerationSizeY())
    };
    // Width and height go in this order; internalLoadReport reads them back by position, using 800
    // and 600 when a value is absent.
    row.put("param", LoginSessionBean.formatList(params));

    controller_.configControl_.update(ct);

    // The schedule is started only when generation is enabled, so a disabled report with an
    // existing row stays stopped after the stop-schedule above.
    if (report.isEnableGeneration()) {
      controller_.request(rmo, "start-schedule", report.getId(), null, "");
    }
  }

  private List<ReportBean> querySavedReports(int parent_type, String parent_id, Map query) throws Exception {
    List<ReportBean> retval = new ArrayList<ReportBean>();

    ManagedPersistentList users = controller_.getSession().getObjectList(7);
    // Each user's preferences are scanned in turn; every loaded report gets that user as its
    // owner.
    for( Object usr : users.getFullList()) {
    	UserBean ub = (UserBean)usr; 
    	addSavedReportsForUser(ub.getId(), retval);
    } 
    return retval;
  }
  
  private void addSavedReportsForUser(String username , List<ReportBean> list) throws Exception {
    // Entries that fail with ObjectStreamException are collected and cleared after the loop, not
    // inside it, so the preference map is not changed while it is being iterated. Other failures
    // are only logged, and those entries stay.
    Map prefs = controller_.userControl_.getUserPreferences(username);
    List<String> deletelist = null;
    if (prefs != null) {
      Iterator i = prefs.entrySet().iterator();
      while (i.hasNext()) {
        Map.Entry me = (Map.Entry) i.next();
        String key = (String) me.getKey();
        if (key != null) {
          if (key.startsWith(ReportControl.REPORT_PROPERTY_PREFIX)) {
            try {
              ReportBean report = internalLoadReport(key);
              if (report != null) {
                report.setOwnerUsername(username);
                list.add(report);
              }
            } catch (ObjectStreamException ose) {
              controller_.log(2, ose);
              if (deletelist == null) {
                deletelist = new ArrayList<String>();
              }
              deletelist.add(key);
            } catch (Exception log) {
              controller_.log(2, log);
            }
          }
        }
      }
      if (deletelist != null) {
        Map newprefs = new HashMap();
        for (String key : deletelist) {
          // Clearing all bad entries in one setUserPreference call removes them, so later scans
          // skip them.
          newprefs.put(key, null); // null value clears the stored preference
        }
        controller_.userControl_.setUserPreference(username, newprefs, true);
      }
    }
  }

  private List<ReportOutputBean> queryGeneratedReports(int parent_type, String parent_id, Map query) throws Exception {
    List<ReportOutputBean> retval = new ArrayList<ReportOutputBean>();
	  
    File rfile = getGenerationDirectory();

    // A directory that is null, missing or not a directory yields an empty list.
    if (rfile != null && rfile.isDirectory()) {
    	File[] files = rfile.listFiles();
      for (File f : files) {
        if (f.isFile() && f.canRead()) {
          try {
          // A file that cannot be deserialized or is not a ReportOutputBean is logged and skipped.
          ReportOutputBean rb = internalLoadReportOutput(f);
          // the listing does not carry the report content
          rb.clearContent();
          // The name is recorded before the ownership check, so get and delete can later resolve
          // ids of outputs that this listing filtered out.
          rbOutputNameMap.put(rb.getId(), f.getName());
          // include the report if it belongs to the logged on user or the user has a high enough permission level
          if (rb.getUserId().equals(controller_.getSession().getUserName()) ||
              controller_.userControl_.getPermissionLevel(7, rb.getUserId()) >= 3) {
            retval.add(rb);
          }
          } catch (Exception e) {
            controller_.log(2, e);
          }
        }
      }
    }

    return retval;
  }
  
	private ReportBean internalLoadReport(String key) throws Exception {
    ReportBean retval = null;
    String username = null;
    // The owner is the text between the prefix and the first '-', and only when that '-' is not
    // first; for example, "saved_report_alice-report2" gives "alice". Otherwise the session user
    // is assumed.
    if (key.startsWith(ReportControl.REPORT_PROPERTY_PREFIX)) {
      String s = key.substring(ReportControl.REPORT_PROPERTY_PREFIX.length());
      int p1 = s.indexOf("-");
      username = (p1 > 0) ? s.substring(0,p1) : null;
    }
    if (username == null) {
      username = controller_.getSession().getUserName();
    }
    Map prefs = controller_.userControl_.getUserPreferences(username);
    // A missing preference returns null and skips the config lookup.
    byte[] report = (byte[])prefs.get(key);
    if (report != null) {
      ByteArrayInputStream is = new ByteArrayInputStream(report);
      ObjectInputStream ois = new ObjectInputStream(is);
      Object obj = ois.readObject();
      if (!(obj instanceof ReportBean)) {
        throw new Exception("Bad object received: " + obj);
      }
      // The deserialized bean is passed through the copy constructor, and the session is attached
      // to the copy.
      retval = (ReportBean)obj;
      // copy the saved bean into a freshly constructed one
      retval = new ReportBean(retval);

      retval.setSession(controller_.getSession());

      // load the matching stuff from configuration
      String rmo = this.getInternalId(28, "", "");
      DataSet ds = controller_.configGetAttr(rmo, "", "scheduled-task");
      DataTable dt = ds.getTableObject("scheduled-task") ;
      // A missing table is treated as empty, so no row is found and the bean keeps the schedule
      // values it was saved with.
      if (dt == null) dt = new DataTable();

      String rpt_id = retval.getId();
      String idx = dt.getRowIndex("rptId", rpt_id);
      if (idx != null) {
        Vector days = (Vector)dt.getRowColumn(idx, "days");
        int[] daysarr = LoginSessionBean.parseIntList(days);
        boolean enabled = "enable".equals((String)dt.getRowColumn(idx, "enable"));
        String endtime = (String)dt.getRowColumn(idx, "endtime");
	Date enddate = parseConfigDate(endtime);
        String every = (String)dt.getRowColumn(idx, "every");
        String repeat = (String)dt.getRowColumn(idx, "repeat");
        // A repeat value that cannot be parsed counts as 1.
        int repeatcount = LoginSessionBean.parseInt(repeat, 1);
        String scheduleby = (String)dt.getRowColumn(idx, "scheduleBy");
        Integer schedulebyval = SCHEDULE_BY.get(scheduleby);
        String starttime = (String) dt.getRowColumn(idx, "starttime");
	Date startdate = parseConfigDate(starttime);
        String status = (String)dt.getRowColumn(idx, "status");
        String detail = (String)dt.getRowColumn(idx, "detail");
        String user = (String)dt.getRowColumn(idx, "user");
        List rpt_params = LoginSessionBean.parseList((String)dt.getRowColumn(idx, "param"));

        int sizex = (rpt_params.size() > 0) ? LoginSessionBean.parseInt(rpt_params.get(0)) : 800;
        int sizey = (rpt_params.size() > 1) ? LoginSessionBean.parseInt(rpt_params.get(1)) : 600;

	// convert the table row from configuration into report definition
	int gtype = (schedulebyval == null) ? 0 : schedulebyval.intValue();
	// The repeat interval overrides scheduleBy when the count is positive. For example, a row
	// written for hourly generation (repeat "24", every "1-hour") loads as GENERATE_HOURLY, while
	// repeat "0" keeps the scheduleBy type. A positive count with any other interval is logged and
	// keeps the scheduleBy type.
	if (repeatcount > 0) {
		if("1-hour".equals(every)) {
			gtype = ReportBean.GENERATE_HOURLY;
		} else if("2-hours".equals(every)) {
			gtype = ReportBean.GENERATE_2HOURS;
		} else if("3-hours".equals(every)) {
			gtype = ReportBean.GENERATE_3HOURS;
		} else if("4-hours".equals(every)) {
			gtype = ReportBean.GENERATE_4HOURS;
		} else {
			controller_.log(2, "Unsupported repeat="+repeat+" #="+repeatcount);
		}
        }
        // A status string that is not in REPORT_STATES, or is null, counts as 0.
        Integer istatus = REPORT_STATES.get(status);
        if(istatus == null)
        	istatus = Integer.valueOf(0);
        else if (istatus.intValue() == 0 && enabled)
        	istatus = Integer.valueOf(2);

        retval.setEnableGeneration(enabled);
        retval.setGenerationDays(daysarr);
        retval.setGenerationEnd(enddate);
        retval.setGenerationStart(startdate);
        retval.setGenerationType(gtype);
        retval.setGenerationMessage(detail);
        retval.setGenerationStatus(istatus);
        retval.setGenerationUsername(user);
        // The owner is the username taken from the key, not the one in the row's "user" column.
        retval.setOwnerUsername(username);
        retval.setGenerationSizeX(sizex);
        retval.setGenerationSizeY(sizey);
      }
    }

    return retval;

	}

	private File getReportOutputFile(String reportId) throws Exception
	{
		File rfile = getGenerationDirectory();
		// Returns null when the directory is unknown or the id has not yet been listed by
		// queryGeneratedReports.
		String fname = rbOutputNameMap.get(reportId);
		File retval = null;
		if (rfile != null && fname != null)
			retval = new File(rfile, fname);
		return retval;
	}

	private ReportOutputBean internalLoadReportOutput(File file) throws Exception
	{
		ReportOutputBean retval = null;
		// A null or unreadable file gives null. Both streams are closed by try-with-resources
		// before the type check, and a loaded bean is marked not new and unchanged.
		if (file != null && file.canRead())
	      {
	        Object obj;
	        try (FileInputStream is = new FileInputStream(file);
	             ObjectInputStream ois = new ObjectInputStream(is)) {
	          obj = ois.readObject();
	        }
	        if (!(obj instanceof ReportOutputBean))
	        {
	          throw new Exception("Bad object received: " + obj);
	        }
	        retval = (ReportOutputBean) obj;
	        retval.setSession(controller_.getSession());
	        retval.setNew(false);
	        retval.setChanged(false);
	      }
		return retval;
	}


	//
	//  Static utility methods
	//

	private static Date parseConfigDate(String val) throws ParseException {
		// Null or empty text gives null; any other text must match DateUtil.DATE_FORMATTER, or the
		// ParseException reaches the caller.
		Date retval = null;
		if (val != null && val.length() > 0) {
			retval = DateUtil.DATE_FORMATTER.parse(val);
		}
		return retval;
	}

	private static Vector formatIntArray(int[] vals) throws ParseException {
		// A null array gives an empty Vector; for example, {1, 3} becomes [1, 3] as Integer
		// objects.
		Vector retval = new Vector();
		if (vals != null) {
			for (int v : vals) {
				retval.add(Integer.valueOf(v));
			}
		}
		return retval;
	}

}
