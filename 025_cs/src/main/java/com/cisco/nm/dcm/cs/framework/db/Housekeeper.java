/*
 * Runs as a timer task that checks, and on request repairs, the tables of one janitor job's MySQL
 * database. It connects with the Janitor's stored credentials, issues CHECK TABLE for each listed
 * table with the chosen check strength, and reads the status from the last result row. When that
 * status ranks before INFO, the job's InfJanitor decides through tableNeedRepair whether REPAIR
 * TABLE runs, and the outcome goes back through repairResult. An error on one table is logged and
 * the loop moves on to the next.
 */
package com.cisco.nm.dcm.cs.framework.db;

import com.cisco.nm.dcm.cs.exception.DcmException;
import com.cisco.nm.dcm.cs.platform.log.Level;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.TimerTask;
import java.util.Vector;

public class Housekeeper extends TimerTask 
{
    final String COL_MSG_TYPE = "Msg_type";  
    final String COL_MSG_TEXT = "Msg_text";
    Janitor.JanitorJob janitorJob = null;    
    /**
     * These defaults stay in effect when the constructor or a setter receives null, because both
     * setters ignore null.
     */
    InfJanitor.CheckStrength c_strength = InfJanitor.CheckStrength.CHANGED;
    InfJanitor.RepairStrength r_strength = InfJanitor.RepairStrength.QUICK;
    
    public Housekeeper()
    {
    }
    
    /**
     * The job, its janitor and its tables must not be null
     * @param _job DB to check/repair
     * @param _cstrength check-strength
     * @param _rstrength repair-strength
     * @throws DcmException if _job is not correct
     */
    public Housekeeper(Janitor.JanitorJob _job, InfJanitor.CheckStrength _cstrength, InfJanitor.RepairStrength _rstrength) throws DcmException
    {
    	// run and toString dereference the job's janitor and tables without checks, so all three
    	// are required here.
    	if (_job == null || _job.janitor == null || _job.tables == null) {
    		throw new DcmException("null janitor job");
    	}
    	janitorJob = _job;
    	setCheckStrength(_cstrength);
    	setRepairStrength(_rstrength);
    	Janitor.log(Level.Info, "Housekeeper: " + toString());
    }
    
    public void setCheckStrength(InfJanitor.CheckStrength _cstrength)
    {
    	if (_cstrength != null) {
    		c_strength = _cstrength;
    	}
    }
    
    public void setRepairStrength(InfJanitor.RepairStrength _rstrength)
    {
    	if (_rstrength != null) {
    		r_strength = _rstrength;
    	}
    }
     
    @Override
    public void run() 
    {
    	String dbName = janitorJob.janitor.getDbName();
    	// Names the timer thread after the database so its work can be told apart in thread dumps.
    	Thread.currentThread().setName("DB-Hk: " + dbName);
    	Connection conn = null;
        try {
    		Janitor.log(Level.Info, "Check tables states for database - " + dbName);
    		
    		//Connect to Db
	       	conn = DbUtil.connectMysqlDB(null, dbName, Janitor.getInstance().getRhUser(), Janitor.getInstance().getRhPwd());
	        if (conn == null) {
	    		Janitor.log(Level.Error, "Connecting to db, " + dbName + ", failed");
	    		return;
	    	}
	        
	        String state;
	    	String detail;
			Statement  stmt = conn.createStatement();
	        ResultSet rs = null;
	        InfJanitor.TableStatus status;
			String query;
			
			//Tables
			Vector<String> tables = janitorJob.tables;
			for (int v = 0; v < tables.size(); v++) {
				try {
					// The strength enum's name becomes the SQL option: table "alarms" with CHANGED
					// gives "CHECK TABLE alarms CHANGED".
					query = "CHECK TABLE " + tables.get(v) + " " + c_strength;
					rs = stmt.executeQuery(query);
					if (rs == null) {
						continue;
					}
					// Only the last result row is read, so its Msg_type and Msg_text stand for the
					// table's result.
					rs.last();
					state = rs.getString(COL_MSG_TYPE);
					detail = rs.getString(COL_MSG_TEXT);
					rs.close();
		    		status = InfJanitor.TableStatus.mapFromName(state);
		    		// The ordinal test relies on the declared order ERROR, WARNING, INFO, NORMAL:
		    		// only ERROR and WARNING lead to a repair, and a Msg_type matching no constant
		    		// gives null and is skipped.
		    		if (status != null && status.ordinal() < InfJanitor.TableStatus.INFO.ordinal()) {
		    			InfJanitor janitor =  janitorJob.janitor;
		    			Janitor.log(Level.Warning, janitor.getDbName() + 
		    					"." + tables.get(v) + " needs repair. Status=" + status + 
		    					" detail=" + detail);
		    			if (janitor.tableNeedRepair(tables.get(v), c_strength, status, detail)) {
		    				Janitor.log(Level.Info, "Repair " + janitor.getDbName() + 
		    					"." + tables.get(v) + "... ");
		    				// Preset so that, if REPAIR TABLE returns no result set, the janitor
		    				// is told NORMAL and OK.
		    				status = InfJanitor.TableStatus.NORMAL;
		    				detail = "OK";
		    	    		query = "REPAIR TABLE " + tables.get(v) + " " + r_strength;
		    	    		rs = stmt.executeQuery(query);
		    	    		if (rs != null) {
		    	    			rs.last();
		    	    			state = rs.getString(COL_MSG_TYPE);
		    	    			detail = rs.getString(COL_MSG_TEXT);
		    	    			rs.close();
		    	        		status = InfJanitor.TableStatus.mapFromName(state);
		    	    		}
		    	    		janitor.repairResult(tables.get(v), r_strength, status, detail);
		    				Janitor.log(Level.Info, "Repair result: status=" + status + 
		    						", detail=" + detail);
		    			}
		    		}
				} catch (Throwable t) {
					// Caught per table so a table that cannot be checked or repaired does not stop
					// the remaining ones.
					Janitor.log(Level.Warning, "Failed to check table: " + 
							tables.get(v) + ", ex: " + t.getMessage());
				}
	       	}
	    	stmt.close();
    		Janitor.log(Level.Info, "Check/Repair " + dbName + " tables completed");
    	} catch (Throwable th) {
    		// Reached when connecting or creating the statement fails; connectMysqlDB throws
    		// rather than returning null.
    		Janitor.log(Level.Error, "Connect database, " + 
                dbName + " failed. ex: " + th.getMessage());
    	}
    	finally {
    		try {
    			conn.close();
    		} catch (Throwable t) {}
    	}
    }
    
    @Override
    public String toString()
    {
    	return "dbName=" + janitorJob.janitor.getDbName() + ", c-strength=" + 
    	c_strength + ", r-strength=" + r_strength;
    }
}
