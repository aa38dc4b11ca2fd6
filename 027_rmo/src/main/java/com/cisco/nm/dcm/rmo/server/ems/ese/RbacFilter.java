package com.cisco.nm.dcm.rmo.server.ems.ese;

import com.cisco.nm.dcm.cs.ems.ese.inf.InfRbacFilter;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SecClient;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.events.UserAuthenticationEvent;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.admin.RMOUser;
import com.cisco.nm.dcm.rmo.server.admin.UserAuthUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class RbacFilter implements InfRbacFilter
{
	private static RbacFilter rfilter = null;
	
	public static RbacFilter getRbacFilter()
	{
		if(rfilter == null)
		{
			rfilter = new RbacFilter();
		}
		return rfilter;
	}
	
	public boolean verifyUser(String user, String pwd)
	{
		// The user is "name" or "name@org"; the password is checked as a login checks it.
		int at = user.indexOf('@');
		String name = at < 0 ? user : user.substring(0, at);
		String org = at < 0 ? "Default" : user.substring(at + 1);
		try {
			UserAuthUtil.userAuth(new UserAuthenticationEvent.Request(new SecClient().authData(name, pwd)),
				new SecInfo(SystemUser.getName()), (RMOUser)NamingServices.getInstance().lookup("/dcm/org/" + org + "/user/" + name));
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	public SecInfo getUserInfo(String user, String pwd)
	{
		if (!verifyUser(user, pwd))
		{
			return null;
		}
		int at = user.indexOf('@');
		return at < 0 ? new SecInfo(user) : new SecInfo(user.substring(0, at), user.substring(at + 1));
	}
	
	private boolean canAccess(SecInfo secInfo, String inSrcId, boolean auditAccessCheck, 
			HashSet<String> hasAccessId, HashSet<String> noAccessId)
	{
		// Check cached ids first.
		if(hasAccessId.contains(inSrcId))
		{
			return true;
		}
		
		if(noAccessId.contains(inSrcId))
		{
			return false;
		}
		
		if (auditAccessCheck)
		{
			if(!hasAuditPermission(inSrcId, secInfo))
			{
				noAccessId.add(inSrcId);
				return false;
			}
			hasAccessId.add(inSrcId);
		}
		else
		{
			if(!hasAccessPermission(inSrcId, secInfo))
			{
				noAccessId.add(inSrcId);
				return false;
			}
			hasAccessId.add(inSrcId);
		}
		return true;
	}

	private boolean hasAuditPermission(String nodeId, SecInfo secInfo)
	{
		return hasPermission(nodeId, 3, secInfo);
	}
	
	private boolean hasAccessPermission(String nodeId, SecInfo secInfo)
	{
		return hasPermission(nodeId, 1, secInfo);
	}

	private boolean hasPermission(String nodeId, int reqPermission, SecInfo secInfo)
	{
		return secInfo.checkDomain(nodeId);
	}
	
	/**
	 * Public function to sort the source ids into 2 sets that 
	 * the user has/does-not-have access permission to.
	 * 
	 * This is the main RBAC callback function. 
	 * 
	 * @param secInfo is the SecInfo
	 * @param dtSrc is a DataTable with 2 columuns SRCID and ROWID
	 * @param auditAccessCheck, used only by special case - audit
	 * @param retType "ROWID" to return row ids, otherwise source ids
	 * @return sorted result
	 */
	public DataSet sortSrcSecurity(SecInfo secInfo, DataTable dtSrc, boolean auditAccessCheck, String retType)
	{
		Vector<String> inVec = new Vector<String>();
		Vector<String> outVec = new Vector<String>();
		DataSet ds = new DataSet();
		ds.put("Inset", inVec);
		ds.put("Outset", outVec);
		
		if(dtSrc == null || dtSrc.size() == 0)
		{
			return ds;
		}
		
		// Cache the checked Node IDs to help improving performance.
		HashSet<String> hasAccessIds = new HashSet<String>();
		HashSet<String> noAccessIds = new HashSet<String>();
		
		int srcIdCi = dtSrc.getColIndex("SRCID");
		int rowIdCi = dtSrc.getColIndex("ROWID");
		boolean retRowId = "ROWID".equals(retType);
		for(Iterator itr = dtSrc.getRowEntrySet().iterator(); itr.hasNext();)
		{
			Map.Entry e = (Map.Entry)itr.next();
			DataTable.Row row = (DataTable.Row) e.getValue();
			String srcId = (String)row.vec.get(srcIdCi);
			String rowId = (String)row.vec.get(rowIdCi);
			
			if(canAccess(secInfo, srcId, auditAccessCheck, hasAccessIds, noAccessIds))
			{
				inVec.add(retRowId ? rowId : srcId);
			}
			else
			{
				outVec.add(retRowId ? rowId : srcId);
			}
		}
		return ds;
	}
}
