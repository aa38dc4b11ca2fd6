package com.cisco.nm.dcm.cs.framework.base;

import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Basic security information.  This includes the Security Informaion.
 */
public class SecInfo 
    implements Serializable, Cloneable {
	
		public static final long serialVersionUID = 1L;

    private String user;
    private String org;
    private long timestamp;
    
    private byte[] digest;
    private String loginHost = null;    
    private String loginSession = null;
    private DomainTree dt;
    
  /**
   * Default constructor.
   * Initializes with timestamp.
   */
    
   protected SecInfo()
  {
 	  // Only subclasses can build an instance with no user, org or tree; toString and checkDomain
 	  // then fail on the null tree.
 	  timestamp = getUniqueTimestamp();
  }
  
   
   /**
    * Constructs a new SecInfo instance in the default organization.
    *
    * @param user User name for the security information
    */
   public SecInfo(String user)
   {
    this.user = user;
    timestamp = getUniqueTimestamp();
    org = "Default";
    // The domain tree is built from user and org once; call initDomains to pick up later changes.
    dt = new DomainTree(user, org);
   }
   
   /**
    * Updates the internal SecInfo cache with the latest config
    *
    */
   
   public void initDomains()
   {
     dt = new DomainTree(user, org);
   }
   
   /**
    *Checks against internal SecInfo for read permission
    * @param canidate The String representathion of the MO being checked for read permission 
    * @return true if the SecInfo has privileges for the MO
    */
  public boolean checkDomain(String canidate)
  {
    if (isPrivilagedUser())
    { 
      return true;
    } 
    // Privileged users bypass the tree; everyone else is checked against the cached domains.
    return dt.check(canidate);
 }
  
  /**
   * Used dynamically update the SecInfo cache of domain information.
   * @param rmoId The String representathion of the MO for which domain information is being updated
   * @param configId The String representathion of the MO's config for which domain information is being updated
   */
  public void updateDomain(String rmoId, String configId)
  {
    dt.BuildTree(rmoId, configId, true);
  }
  
  /**
   * Gets the task pemrissions for a User
   * @param task Name of the task
   * @return permission
   */
  public int getTaskPermission(String task)
  {
    if (isPrivilagedUser())
    { 
      // Privileged users always get permission level 5 whatever the task.
      return 5;
    } 
    return dt.checkPermissions(task);
  }
  
   /**
    * Constructs a new SecInfo instance.
    *
    * @param user User name for the security information
    * @param org Organization for the security information
    */

  public SecInfo(String user, String org)
  {
     this.user = user;
    if (org == null)
    {
      this.org = "Default";
    } else { 
     this.org = org;
    }
     timestamp = getUniqueTimestamp();
     dt = new DomainTree(user, this.org);
  }

  /**
   * Gets the Login User name for the security information
   * @return user User name for the security information
   */
  public String getLogin()
  {
    // org is always set by the public constructors, so the user@org form is the usual result, e.g.
    // "bob@Default".
    if (org == null) {
      return user;
    } else {
      return user + '@' + org;
    }
  }

  /**
   * Gets the Login signature for the security information
   * @return login Signature for the security information
   */
  public String getSignature()
  {
    // The timestamp is unique per instance, so two logins of the same user give distinct
    // signatures, e.g. "bob@Default/1001".
    return getLogin () + "/" + timestamp;
  }
  
/**
 * Return true if current security information elements 
 * match the provided security information element
 *
 * @param sec SecInfo to compare against
 * @return TRUE if user and timestamp match, FALSE otherwise
 */
 public boolean equals(SecInfo sec)
 {
  // Overloads rather than overrides Object.equals; user and timestamp alone decide, and a null
  // user throws.
  if (user.equals(sec.user) &&
	  timestamp == sec.timestamp) {
     return true;
  } else {
     return false;
  }
 }

/**
 * Returns a clone of the current SecInfo instance
 *
 * @return a clone of the current SecInfo instance
 */
  public Object clone()
  {
	try {
	    SecInfo secInfo = (SecInfo)super.clone();
	    secInfo.user = this.user;
	    secInfo.org = this.org;
	    // A clone gets a fresh timestamp, so it never equals its source under equals(SecInfo).
	    secInfo.timestamp = getUniqueTimestamp();
	    secInfo.loginHost = this.loginHost;
    	secInfo.loginSession = this.loginSession;
    	// The domain tree is shared with the clone, not copied; a change to one shows in both.
    	secInfo.dt = this.dt;
    	return secInfo;
	}
    catch (CloneNotSupportedException e)
     {
       // Cannot happen since the class implements Cloneable.
       throw new InternalError();
     }
  }

 /**
  * Returns a String representation of the current security information.
  *
  * @return a String representation of the current SecInfo instance
  */
 public String toString()
  {
      StringBuffer buf = new StringBuffer();
      buf.append("user=");
      buf.append(getSignature());
      buf.append(", host=").append(loginHost);
      buf.append(", session=").append(loginSession);
      buf.append(", domainitems=").append(dt.toString());
      return buf.toString();
  }

/**
  * Returns a unique timestamp, strictly greater than any previously returned one
   *
   * @return a unique timestamp
 */
  public  static synchronized long getUniqueTimestamp()
  {
    long timestamp = System.currentTimeMillis();

    // When the clock has not advanced or went back, the last value plus one is used, e.g. two
    // calls in the same millisecond 1000 give 1000 then 1001.
    if (timestamp <= previousTimestamp_) {
      timestamp = previousTimestamp_+1;
    }

    previousTimestamp_ = timestamp;

    return timestamp;
  }

  /**
   * Public and mutable; lowering it from outside removes the strictly-increasing guarantee.
   */
  public static long previousTimestamp_ = 0; 

  /**
   * Gets the digest information for the security information
   * @return Digest information for the security information
   */
  public byte[] getDigest() {
  	return digest;
  }

  /**
   * Sets the digest information for the security information
   * @param digest Digest information for the security information
   */

  public void setDigest(byte[] digest) {
  	this.digest = digest;
  }

  /**
   * Gets the loginHost information for the security information
   * @return loginHost  Login host information for the security information
   */
  public String getLoginHost() {
  	return loginHost;
  }

  /**
   * Sets the loginHost information for the security information
   * @param loginHost Login host information for the security information 
   */

  public void setLoginHost(String loginHost) {
  	this.loginHost = loginHost;
  }

  /**
   * Gets the login session for the security information
   * @return loginSession  Login session information for the security information
   */

  public String getLoginSession() {
    return loginSession;
  }

  /**
   * Sets the login session for the security information
   * @param loginSession Login session information for the security information 
   */

  public void setLoginSession(String loginSession) {
    this.loginSession = loginSession;
  }

  /**
   *  Gets the timestamp for the security information
   * @return timestamp Timestamp information for the security information 
   */

  public long getTimestamp() {
      return timestamp;
  }

  /**
   * Gets the user_name for the security information
   * @return user  User name for the security information 
   */
  public String getUser() {
    return user;
  }

 /**
   * Gets the org for the security information
   * @return org  Organization information for the security information 
   */

  public String getOrg() {
    return org;
  }
 
  
  /**
   * Returns if this user has priviliged access to the system
   * true if user management task or default/admin
   * @return true if user management task or default/admin
   */
  public boolean isPrivilagedUser()
  {
    // Privilege depends only on org "Default" with user "Management Task" or "admin"; a null org
    // never matches.
    if ("Default".equals(org) && ("Management Task".equals(user) || "admin".equals(user))) 
    {
        return true;
    } 
    return false;
   
  }
  
  /**
   * Return a Hashmap of the configuration filter
   * @param canidate The string represnted the MO for which the configuration filter is being checked
   *@return config The configuration filter
   */
  public HashMap getConfigFilter(String canidate)
  {
    return dt.getConfigFilter(canidate);
  }
  
 /**
   * Filteres the configuration for a specified Managed Object
   * @see com.cisco.nm.dcm.cs.platform.util.DataSet
   * @param canidate String representation of the Managed Object to be filtered
   * @param orig The  unfiltered original configuration
   * @param filteredData The configuration from which disallowed entries are removed
   * @return filtered configuration
   */
  public DataSet filterConfig(String canidate, DataSet orig, DataSet filteredData)
  {
    if (isPrivilagedUser())
    { 
      // Privileged users get the unfiltered original, not filteredData.
      return orig;
    }
    HashMap filter = dt.getConfigFilter(canidate);
    return pfilterConfig(filter, orig, filteredData);
  } 
        
  
  /**
   * Removes the rows the filter does not allow, descending into nested tables.
   */
  private void pfilterTable(DomainTreeNode tablefilter, DataTable table, DataTable filteredtable, String baseKey) 
  {  
    Iterator tableIt = table.getRowIndexes().iterator();
    // Keys are paths: table key, then row id, then column name, e.g. "t/r1/col".
    String correctedBaseKey = baseKey + "/";
    while (tableIt.hasNext())
    {
      String rowId = (String) tableIt.next();
      // A row passes if either its raw id or the id with '#' turned into ':' is allowed.
      String alteredRowId = rowId.replace('#',':');
      if (tablefilter.checkConfig(correctedBaseKey + rowId) || tablefilter.checkConfig(correctedBaseKey + alteredRowId))
      {
        Object[] columnTypes = table.getColumnTypes();
        String[] columnNames = table.getTitles();
        int numColumns = columnTypes.length;
        for (int i = 0; i < numColumns; i++)
        {
          // Only columns whose declared type is a DataTable instance are filtered recursively,
          // using the same row in filteredtable.
          if ((columnTypes[i] != null) && (columnTypes[i].getClass() == DataTable.class) && (columnNames[i] != null))
          {
            pfilterTable(tablefilter,(DataTable) table.getRowColumn(rowId,columnNames[i]),
            ((DataTable)filteredtable.getRowColumn(rowId,columnNames[i])), correctedBaseKey + rowId + "/" + columnNames[i]);
          }
        }
      } else {
        // filteredtable is expected to hold the same rows as table; rejected rows are removed from
        // it alone.
        filteredtable.deleteRow(rowId);
      }
    }
  }
  
  
 /**
  * Removes the tables the filter does not allow and filters the rows of the rest.
  */
  private DataSet pfilterConfig(HashMap filter, DataSet orig, DataSet filteredData) 
  {
    // With no filter for the candidate, filteredData is returned unchanged.
    if (filter == null)
    {
      return filteredData;
    }
      
   Iterator i = orig.keySet().iterator();
   while (i.hasNext())
   {
      String key = (String)i.next();
      // Non-table entries are never removed; only tables are filtered.
      if (orig.isTableObject(key))
      { 
        // Tables with no filter entry are dropped entirely.
        if (!filter.containsKey(key))
        {
          filteredData.remove(key);
          continue;
        }
        pfilterTable((DomainTreeNode)filter.get(key), orig.getTableObject(key), 
         filteredData.getTableObject(key), key);
      }
    }
    return filteredData;
  }
}
