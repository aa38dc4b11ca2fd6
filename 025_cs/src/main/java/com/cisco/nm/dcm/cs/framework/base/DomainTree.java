/*
 * Builds, for one user and organization, a tree of the object paths the user may reach, plus a
 * table of task permissions. Apart from one case, the constructor issues "show config" management
 * commands for the user, the user's role and each domain in the user's Domains table. From the
 * role it fills the tasks map, and from each domain's item keys it adds paths to the tree. A fixed
 * set of base paths is added in every case. check and getConfigFilter then query the tree, and
 * checkPermissions ranks a task.
 */
package com.cisco.nm.dcm.cs.framework.base;

import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.NsUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

public class DomainTree implements Serializable{
	
	public String name;
	public DomainTreeRootNode rootNode;
	public static final long serialVersionUID = 1L;
	protected HashMap<String, String> permissions;
	/**
	 * Task name mapped to the permission word from the role's permission table.
	 */
	protected HashMap<String, String> tasks;	
	
	public DomainTree (String Username, String org) {
	  permissions = new HashMap<>(35);
	  tasks   = new HashMap<>(35);
	  // Root node named "/", neither selected nor recursive; every path is added beneath it.
	  rootNode = new DomainTreeRootNode(4, "/",false,false);
	  // The empty branch means admin or "Management Task" in organization "null" or "Default"
	  // skips all lookups and receives only the base paths added below.
	  if (("admin".equals(Username) || "Management Task".equals(Username)) && 
	      ("null".equals(org) || "Default".equals(org)) &&
	      !"unknown".equals(Username)) {
	  }
	  else {
	  MgmtCommandEvent.Response r;
	  DataSet d;
	    try {
	      // The user object lives at /dcm/org/<org>/user/<user>, and each command runs as
	      // "Management Task".
	      r = NsUtil.sendMgmtCommand("/dcm/org/"+org+"/user/"+Username,
	                               "show config",
	                               null,
	                               null,
	                               new SecInfo ( "Management Task" ));
	      // A failed command is thrown, caught at the end of the try, and stops the remaining
	      // lookups; the base paths are still added afterwards.
	      if (r.getException() != null) {
	        throw r.getException();
	      }
	      d = r.getAttrSet();

	      DataTable dt =  d.getTableObject("Domains");
	      String rolename = (String)d.get("role");
	      // The user's role attribute is used directly as the path of the role object.
	      r = NsUtil.sendMgmtCommand(rolename,
                "show config",
                null,
                null,
                new SecInfo ( "Management Task" ));
	      if (r.getException()!=null) {
	        throw r.getException();
	      }
	      DataSet role=r.getAttrSet();
	      // This local table shadows the permissions field; its rows go into tasks.
	      DataTable permissions = role.getTableObject("permission-table");
	      int size = permissions.size();
	      for (int i=0; i< size;i++) {
	        int taskcol = permissions.getColIndex("Task");
	        int permissioncol = permissions.getColIndex("permission");
	        Vector row = permissions.getRow(i).getRowData();
	        // If a task name appears twice, the later row wins.
	        tasks.put((String)row.get(taskcol),(String)row.get(permissioncol));
	      }
	      size=dt.size();
	      for (int i=0; i < size; i++) {
	        int domainIndex = dt.getColIndex("Domains");
	        String domainname = (String)dt.getRow(i).getRowData().get(domainIndex);
	        r = NsUtil.sendMgmtCommand(domainname,
	                                 "show config",
	                                 null,
	                                 null,
	                                 new SecInfo ( "Management Task" ));
	        DataSet domainConfig=r.getAttrSet();
	        if (domainConfig.isTableObject("Itemkey")) {
	          DataTable items = domainConfig.getTableObject("Itemkey");
	          int isize  = items.size();
	          for (int j = 0; j < isize; j++) {
	            int itemcol = items.getColIndex("Itemkey");
	            int recursecol = items.getColIndex("Recursive");
	            Vector row = items.getRow(j).getRowData();
	            String itemkey = (String)row.get(itemcol);
	            boolean recursive= "true".equals((String)row.get(recursecol));
	            // An item key has the form rmoId@@configId; for example "/a/b@@x/y" gives rmoId
	            // "/a/b" and configId "x/y", and a key without "@@" has no config part.
	            int firstIndex = itemkey.indexOf("@@");

                String rmoId = (firstIndex == -1) ? itemkey :
                        itemkey.substring(0, firstIndex);
                String configId = (firstIndex == -1) ? null:
                    itemkey.substring(firstIndex + 2);

	            BuildTree(rmoId, configId, recursive);				
				// A path ending in /service also grants its monitor path: "/dcm/x/service" loses
				// its 7-character "service" and becomes "/dcm/x/monitor", with the same recurse
				// flag and no config part.
				if (rmoId.indexOf("/")!=-1 && rmoId.endsWith("/service")) {
    	            String monitorId = rmoId.substring(0,rmoId.length() -7) + "monitor";
    	            BuildTree( monitorId, null, recursive);
                }

	          }
	        }
	      }
	    } catch (Exception ex) {
	      ex.printStackTrace();
	    }
	  }
	  // Organization "Default" is granted the whole /dcm/org subtree; any other organization gets
	  // only its own branch.
	  if ("Default".equals(org)) {
		  BuildTree("/dcm/org", true);
	  } else {
		  BuildTree("/dcm/org/"+org, true);
	  }
	  BuildTree("/app",true);
	  // "/dcm" is added without recursion, so only that node itself is granted, not everything
	  // beneath it.
	  BuildTree("/dcm",false);
	  BuildTree("/dcm/sw",true);
	  BuildTree("/dcm/sys",true);
	  BuildTree("/dcm/monitor",true);
	  BuildTree("/device/discovery",true);
	}

    /**
     * Ranks a permission from 5 down to 0: "allow" gives 5, then create 4, debug 3, modify 2 and
     * query 1. A null task, an unknown task or an unknown word gives 0.
     */
    public int checkPermissions(String task) {

      if ("allow".equals(task)) {
        return 5;
      }
      if (task != null && tasks.get(task) != null) {
        String perm = tasks.get(task);
        if ("create".equals(perm)) {
          return 4;
        }
        if ("debug".equals(perm)) {
        return 3;
        }
        if ("modify".equals(perm)) {
        return 2;
        }
        if ("query".equals(perm)) {
        return 1;
        }
      }
      return 0;

    }



	public void info(String mes) {
		System.out.println(mes);
	}

	public void  BuildTree(String Id, boolean recurse) {
		rootNode.AddNode(Id,recurse);
	}

    public void BuildTree(String rmoId, String configId, boolean recurse) {
        rootNode.AddNode(rmoId, configId, recurse);
    }

	public String toString () {
		return rootNode.toString("");
	}
	
	
	public boolean check(String canidate){
        String candid;
        String configCandid;

        // Splits the candidate at "@@" the same way as the item keys in the constructor.
        int firstIndex = canidate.indexOf("@@");

        if (firstIndex == -1) {
            candid = canidate;
            configCandid = null;
        } else {
            candid = canidate.substring(0, firstIndex);
            configCandid = canidate.substring(firstIndex + 2);
        }
		if (rootNode.check(candid, configCandid))
		  return true;
		else
		  return false;
	}

    public HashMap getConfigFilter(String canidate) {

        // The full candidate goes to the root, which returns a copy of the config map of the
        // exactly matching node, or null.
        return rootNode.getNodeConfig(canidate);
    }
}
