package com.cisco.nm.dcm.cs.framework.db;

import com.cisco.nm.dcm.cs.exception.DcmException;

/**
 * Callback contract for the Housekeeper's check and repair pass over one database.
 */
public interface InfJanitor 
{
	/**
	 * Constant names are written verbatim into the SQL, so they must match MySQL's CHECK TABLE
	 * option keywords.
	 */
	public enum CheckStrength // CHECK TABLE option
	{
		FAST,
		QUICK,
		CHANGED,
		MEDIUM,
		EXTENDED ;
		
		/**
		 * Returns null instead of throwing when the name is null or unknown; the same holds for
		 * the other mapFromName methods.
		 */
		public static CheckStrength mapFromName(String name) {
	        try
	        {
	    		return CheckStrength.valueOf(name);
	    	}
	    	catch (Throwable th) {
	    		return null;
	    	}	    	
	    }
	} 
	
	/**
	 * Constant names are written verbatim after REPAIR TABLE.
	 */
	public enum RepairStrength // REPAIR TABLE option
	{
		QUICK,
		EXTENDED,
		USE_FRM;
		
		public static RepairStrength mapFromName(String name) {
	        try
	        {
	    		return RepairStrength.valueOf(name);
	    	}
	    	catch (Throwable th) {
	    		return null;
	    	}	    	
	    }
	} 
	
	/**
	 * Housekeeper compares ordinals against INFO, so reordering these constants changes which
	 * tables get repaired. Names must match MySQL Msg_type values in upper case.
	 */
	public enum TableStatus  // order matters
	{
		ERROR,
		WARNING,
		INFO,
		NORMAL ;
		
		public static TableStatus mapFromName(String name) {
	        try
	        {
	    		return TableStatus.valueOf(name);
	    	}
	    	catch (Throwable th) {
	    		return null;
	    	}	    	
	    }
	}
	
    /**
     * Check a table and may repair it
     * @param tableName to check and/or repair 
     * @param strength the strength to check
     * @param _status resp. Msg_type
     * @param _detail resp. Msg_text
     * @return true if caller wants to try repairing the table
     */
	public boolean tableNeedRepair(String tableName, CheckStrength strength, TableStatus _status, String _detail) throws DcmException;
	
	/**
	 * Reports the repair result
	 * @param tableName to repair 
     * @param _strength the strength to repair
     * @param _status resp. Msg_type
     * @param _detail resp. Msg_text
	 */
	public void repairResult(String tableName, RepairStrength _strength, TableStatus _status, String _detail) throws DcmException;
			
   /**
    * The name of the database (schema)
    */
   public String getDbName();
}
