/*
 * Static helpers that store and read credential pools and discovery jobs through the RMO DAO and a
 * Hibernate session. Each method that touches the database follows the same sequence: get a DAO,
 * begin a transaction, query, save or delete through the session, then commit. On a caught
 * exception it prints the message, calls abortTransaction, and rethrows the error wrapped in
 * MgmtException; the finally block closes the DAO on every path. Updating a pool deletes its SNMP,
 * Telnet and TACACS credentials and rebuilds them from DataTables. Reading jobs builds a nested
 * table tree of jobs, discovered IPs and their credentials.
 */
package com.cisco.nm.dcm.rmo.device.persist;

import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.domain.Credentialpool;
import com.cisco.nm.dcm.domain.Discoveredip;
import com.cisco.nm.dcm.domain.Discoveredipcred;
import com.cisco.nm.dcm.domain.Discoveryjob;
import com.cisco.nm.dcm.domain.Snmpcredentials;
import com.cisco.nm.dcm.domain.Tacacscredentials;
import com.cisco.nm.dcm.domain.Telnetcredentials;

import java.util.Iterator;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

public class DBUtil
{
    /**
     * Saves a new Credentialpool with the given name and returns the id that Hibernate's save set
     * on the entity, read before the commit. Only DataAccessException is caught here. Any other
     * runtime exception escapes without an abortTransaction call, but the finally block still
     * closes the DAO.
     */
    public static Long createNewCredentialPool(String poolName) throws MgmtException
    {
        Long retVal = null;
        RmoDao dao = PsManager.getRmoDao();
        try
        {
            dao.beginTransaction();
            Credentialpool cdp = new Credentialpool();
            cdp.setName(poolName);
            dao.openSession().save(cdp);
            // The id is captured before commitTransaction, so retVal is set even if the commit
            // then throws. In that case the method throws and never returns the value.
            retVal = cdp.getId();
            System.out.println("Debug : New DB ID for credential pool :" + cdp.getId().toString());
            dao.commitTransaction();
        }
        catch (DataAccessException e)
        {
            System.out.println ("Error :" + e.getMessage());
            try
            {
                dao.abortTransaction();
            }
            catch (DataAccessException xx)
            {
                xx.printStackTrace();
            }
            // The original exception is kept as the cause, so callers can reach the
            // DataAccessException through the MgmtException.
            throw new MgmtException (e.getMessage(), e);
        }
        finally
        {
            // Runs after commit and after a failed abort alike, so the DAO is released on every
            // exit path.
            dao.close();
        }
        return retVal;
    }

    /**
     * Deletes one Discoveryjob by numeric id unless its status is "Running". A missing job is only
     * logged and the method returns normally, so callers cannot tell it apart from a successful
     * delete. Parse failures and the running-job refusal are thrown inside the try, so they reach
     * the caller as MgmtException after abortTransaction.
     */
    public static void removeDiscoveryJob(String jobId) throws MgmtException {

        RmoDao dao = PsManager.getRmoDao();
        try
        {
            // The transaction is opened before the lookup, so the read and the delete happen in
            // one unit of work.
            dao.beginTransaction();

            Session session = dao.openSession();
            Query query = session.createQuery("from Discoveryjob as job where job.Id = :id");
            // The string is trimmed and parsed to a Long, so " 42 " binds 42L. A value like "abc"
            // throws NumberFormatException, which the catch-all below wraps. A null jobId binds a
            // null parameter instead of failing.
            query.setParameter("id", jobId == null ? null : Long.valueOf(jobId.trim()));
            List list = query.list();
            // This return skips both commit and abort. Only the finally block runs, closing the
            // DAO with the transaction still open.
            if (list == null || list.size() == 0)
            {
                System.out.println ("Error : Discoveryjob " + jobId + " does not exist");
                return;
            }
            Discoveryjob job = (Discoveryjob)list.get(0);
            // The comparison ignores case, so "RUNNING" or "running" also blocks deletion. A job
            // whose status is null throws NullPointerException here, which is wrapped like any
            // other failure.
            if (job.getJobstatus().equalsIgnoreCase("Running"))
            {
                System.out.println ("Error : Discoveryjob " + jobId + " cannot be deleted as it is still running");
                // A plain Exception is thrown so that it flows into the shared catch block. There
                // it triggers abortTransaction and becomes a MgmtException carrying this message.
                throw new Exception("Error : Discoveryjob " + jobId + " cannot be deleted as it is still running");
            }
            // The delete is only queued on the session. It reaches the database when
            // commitTransaction runs two lines later.
            session.delete(job);
            System.out.println ("Debug : Discoveryjob " + jobId + " is successfully deleted");
            dao.commitTransaction();
        }
        catch (Exception e)
        {
            System.out.println ("Error :" + e.getMessage());
            try
            {
                dao.abortTransaction();
            }
            catch (DataAccessException xx)
            {
                xx.printStackTrace();
            }
            throw new MgmtException (e.getMessage(), e);
        }
        finally
        {
            dao.close();
        }
    }
    
    /**
     * Deletes the credential pool whose Name matches exactly. If several pools share the name,
     * only the first row returned by the query is removed. An unknown name is logged and returns
     * without commit, abort or an exception.
     */
    public static void removeCredentialPool(String poolName) throws MgmtException {
 
        RmoDao dao = PsManager.getRmoDao();
        try
        {
            dao.beginTransaction();
            Query query = dao.openSession().createQuery("from Credentialpool as pool where pool.Name = :name");
            // setString binds the name as a parameter, so quotes or other special characters in
            // poolName are not parsed as HQL.
            query.setString("name", poolName);
            List list = query.list();
            if (list == null || list.size() == 0)
            {
                System.out.println ("Error : Credential Pool " + poolName + " does not exist");
                return;
            }
            Credentialpool cdp = (Credentialpool)list.get(0);
            dao.openSession().delete(cdp);
            dao.commitTransaction();
        }
        catch (Exception e)
        {
            System.out.println ("Error :" + e.getMessage());
            try
            {
                dao.abortTransaction();
            }
            catch (DataAccessException xx)
            {
                xx.printStackTrace();
            }
            throw new MgmtException (e.getMessage(), e);
        }
        finally
        {
            dao.close();
        }
    }

    /**
     * Replaces every credential of an existing pool with the rows carried in ds. ds must hold the
     * pool name under "name" and three DataTables under "Snmpcredentials", "Telnetcredentials" and
     * "Tacacscredentials". If any of these tables is missing, getRowIndexes throws
     * NullPointerException, which aborts the transaction. The deletes and inserts share one
     * session and one commit.
     */
    public static void updateCredentialPool(DataSet ds) throws MgmtException 
    {
        RmoDao dao = PsManager.getRmoDao();
        try 
        {
            // The name is read before the transaction starts. A non-String value therefore fails
            // with ClassCastException before any DAO work, and is still wrapped by the catch
            // below.
            String poolName = (String)ds.get("name");
            dao.beginTransaction();
            Session session = dao.openSession();
            
            Query queryPool = session.createQuery("from Credentialpool as pool where pool.Name = :name");
            queryPool.setString("name", poolName);
            List clist = queryPool.list();
            if (clist == null || clist.size() == 0)
            {
                System.out.println ("Error : Credential Pool " + poolName + " does not exist");
                // An unknown pool is an error here, unlike removeCredentialPool. The thrown
                // Exception leads to abortTransaction and a MgmtException.
                throw new Exception("Credential Pool " + poolName + " does not exist");
            }
            Credentialpool cdp = (Credentialpool)clist.get(0);
            System.out.println ("Debug : Got Credential pool pojo object for - " + poolName);
            // Delete the existing credential
            Query query = session.createQuery("from Snmpcredentials as snmp where snmp.Poolid.Name = :name");
            // The query follows the Poolid association to the pool's Name. This selects the
            // credentials of every pool with that name, not only the cdp loaded above.
            query.setString("name", poolName);
            List list = query.list();
            // An empty result is only logged. The loop below then runs zero times and processing
            // continues with the Telnet credentials.
            if (list == null || list.size() == 0)
            {
                System.out.println ("Debug : No Snmpcredentials found for pool - " + poolName);
            }
            Iterator itr = list.iterator();
            while (itr.hasNext())
            {
                Object o = itr.next();
                // The cast is used only to log the id. Every row this query returns is an
                // Snmpcredentials entity, so the cast cannot fail.
                System.out.println("Debug : deleting Snmpcredentials with id - " + ((Snmpcredentials)o).getId().toString());
                session.delete(o);
            }
            // Same delete pass for Telnet credentials, keyed by the same pool name.
            Query query1 = session.createQuery("from Telnetcredentials as tel where tel.Poolid.Name = :name");
            query1.setString("name", poolName);
            List list1 = query1.list();
            if (list1 == null || list1.size() == 0)
            {
                System.out.println ("Debug : No Telnetcredentials found for pool - " + poolName);
            }
            Iterator itr1 = list1.iterator();
            while (itr1.hasNext())
            {
                Object o = itr1.next();
                System.out.println("Debug : deleting Telnetcredentials with id - " + ((Telnetcredentials)o).getId().toString());
                session.delete(o);
            }
            // Same delete pass for TACACS credentials. After it, the pool has no credentials of
            // any of the three kinds inside this transaction.
            Query query2 = session.createQuery("from Tacacscredentials as tac where tac.Poolid.Name = :name");
            query2.setString("name", poolName);
            List list2 = query2.list();
            if (list2 == null || list2.size() == 0)
            {
                System.out.println ("Debug : No Tacacscredentials found for pool - " + poolName);
            }
            Iterator itr2 = list2.iterator();
            while (itr2.hasNext())
            {
                Object o = itr2.next();
                System.out.println("Debug : deleting Tacacscredentials with id - " + ((Tacacscredentials)o).getId().toString());
                session.delete(o);
            }
            // Recreate all credentials
            DataTable table = (DataTable)ds.get("Snmpcredentials");
            System.out.println("Snmpcredentials table :");
            // Each row index of the table yields one new Snmpcredentials entity. Three input rows
            // therefore produce three saved objects, and an empty table leaves the pool with no
            // SNMP credentials.
            Iterator iter = table.getRowIndexes().iterator();
            while (iter.hasNext())
            {
                // Row indexes are cast to String, so a DataTable keyed by any other type would
                // fail here with ClassCastException.
                String row_id = (String)iter.next();
                
                String Mode = (String)(table.getRowColumn(row_id, "Mode"));
                // Missing columns are only logged, never rejected. The entity is saved with null
                // in that field, and any constraint breach surfaces at commit as an exception that
                // aborts everything.
                if (Mode == null)
                {
                  System.out.println("Debug: Mode is null in Snmpcredentials table");
                }
                String Rocommunity = (String)(table.getRowColumn(row_id, "Rocommunity"));
                if (Rocommunity == null)
                {
                  System.out.println("Debug: Rocommunity is null in Snmpcredentials table");
                }
                String Rwcommunity = (String)(table.getRowColumn(row_id, "Rwcommunity"));
                if (Rwcommunity == null)
                {
                  System.out.println("Debug: Rwcommunity is null in Snmpcredentials table");
                }
                String Ipaddress = (String)(table.getRowColumn(row_id, "Ipaddress"));
                if (Ipaddress == null)
                {
                  System.out.println("Debug: Ipaddress is null in Snmpcredentials table");
                }
                String Timeout = (String)(table.getRowColumn(row_id, "Timeout"));
                if (Timeout == null)
                {
                  System.out.println("Debug: Timeout is null in Snmpcredentials table");
                }
                String Retries = (String)(table.getRowColumn(row_id, "Retries"));
                if (Retries == null)
                {
                  System.out.println("Debug: Retries is null in Snmpcredentials table");
                }
                String V3mode = (String)(table.getRowColumn(row_id, "V3mode"));
                if (V3mode == null)
                {
                  System.out.println("Debug: V3mode is null in Snmpcredentials table");
                }
                String V3algortihm = (String)(table.getRowColumn(row_id, "V3algortihm"));
                if (V3algortihm == null)
                {
                  System.out.println("Debug: V3algortihm is null in Snmpcredentials table");
                }
                String V3engineid = (String)(table.getRowColumn(row_id, "V3engineid"));
                if (V3engineid == null)
                {
                  System.out.println("Debug: V3engineid is null in Snmpcredentials table");
                }

                Snmpcredentials snmp = new Snmpcredentials();
                snmp.setMode(Mode);
                snmp.setRocommunity(Rocommunity);
                snmp.setRwcommunity(Rwcommunity);
                snmp.setIpaddress(Ipaddress);
                snmp.setTimeout(Timeout);
                snmp.setRetries(Retries);
                snmp.setV3mode(V3mode);
                snmp.setV3algortihm(V3algortihm);
                snmp.setV3engineid(V3engineid);
                // Every recreated credential points at the cdp entity loaded at the start, which
                // links the new rows back to the updated pool.
                snmp.setPoolid(cdp);
                session.save(snmp);
            }

            // Telnet rows are rebuilt the same way: each row becomes one Telnetcredentials entity
            // with the columns Ipaddress, Username, Password and Enpassword.
            DataTable table1 = (DataTable)ds.get("Telnetcredentials");
            System.out.println("Telnetcredentials table :");
            Iterator iter1 = table1.getRowIndexes().iterator();
            while (iter1.hasNext())
            {
                String row_id = (String)iter1.next();

                String Ipaddress = (String)(table1.getRowColumn(row_id, "Ipaddress"));
                if (Ipaddress == null)
                {
                  System.out.println("Debug: Ipaddress is null in Telnetcredentials table");
                }
                String Username = (String)(table1.getRowColumn(row_id, "Username"));
                if (Username == null)
                {
                  System.out.println("Debug: Username is null in Telnetcredentials table");
                }
                String Password = (String)(table1.getRowColumn(row_id, "Password"));
                if (Password == null)
                {
                  System.out.println("Debug: Password is null in Telnetcredentials table");
                }
                String Enpassword = (String)(table1.getRowColumn(row_id, "Enpassword"));
                if (Enpassword == null)
                {
                  System.out.println("Debug: Enpassword is null in Telnetcredentials table");
                }

                Telnetcredentials tel = new Telnetcredentials();
                tel.setIpaddress(Ipaddress);
                tel.setUsername(Username);
                tel.setPassword(Password);
                tel.setEnpassword(Enpassword);
                tel.setPoolid(cdp);
                session.save(tel);
            }

            // TACACS rows are rebuilt the same way, reading the columns Ipaddress, Login,
            // Password, Enlogin and Enpassword.
            DataTable table2 = (DataTable)ds.get("Tacacscredentials");
            System.out.println("Tacacscredentials table :");
            
            Iterator iter2 = table2.getRowIndexes().iterator();
            while (iter2.hasNext())
            {
                String row_id = (String)iter2.next();
                
                String Ipaddress = (String)(table2.getRowColumn(row_id, "Ipaddress"));
                if (Ipaddress == null)
                {
                  System.out.println("Debug: Ipaddress is null in Tacacscredentials table");
                }
                String Login = (String)(table2.getRowColumn(row_id, "Login"));
                if (Login == null)
                {
                  System.out.println("Debug: Login is null in Tacacscredentials table");
                }
                String Password = (String)(table2.getRowColumn(row_id, "Password"));
                if (Password == null)
                {
                  System.out.println("Debug: Password is null in Tacacscredentials table");
                }
                String Enlogin = (String)(table2.getRowColumn(row_id, "Enlogin"));
                if (Enlogin == null)
                {
                  System.out.println("Debug: Enlogin is null in Tacacscredentials table");
                }
                String Enpassword = (String)(table2.getRowColumn(row_id, "Enpassword"));
                if (Enpassword == null)
                {
                  System.out.println("Debug: Enpassword is null in Tacacscredentials table");
                }

                Tacacscredentials tac = new Tacacscredentials();
                tac.setIpaddress(Ipaddress);
                tac.setLogin(Login);
                tac.setPassword(Password);
                tac.setEnlogin(Enlogin);
                tac.setEnpassword(Enpassword);
                tac.setPoolid(cdp);
                session.save(tac);
            }
            // A single commit covers all deletes and inserts. A failure at any earlier step goes
            // through abortTransaction rather than committing part of the change.
            dao.commitTransaction();
        }
        catch (Exception e)
        {
            System.out.println ("Error : " + e.getMessage());
            try
            {
                dao.abortTransaction();
            }
            catch (DataAccessException xx)
            {
                xx.printStackTrace();
            }
            throw new MgmtException (e.getMessage(), e);
        }
        finally
        {
            dao.close();
        }
    }

    /**
     * Creates a Discoveryjob bound to the named pool and returns its generated id. The start and
     * end times are left unset. The initial status "Requested" differs from the "Running" value
     * that removeDiscoveryJob refuses, so a new job can still be removed.
     */
    public static Long createDiscoveryJob(String ipAddress, String poolName, String pingSweepNetmask) throws MgmtException
    {
        RmoDao dao = PsManager.getRmoDao();
        Long retVal = null;
        try
        {
            dao.beginTransaction();
            Query query = dao.openSession().createQuery("from Credentialpool as pool where pool.Name = :name");
            query.setString("name", poolName);
            List list = query.list();
            if (list == null || list.size() == 0)
            {
                System.out.println ("Error : Credential Pool " + poolName + " does not exist");
                // Throwing inside the try sends this case through abortTransaction and wraps it as
                // MgmtException. This differs from the silent return used by the remove methods.
                throw new Exception("Credential Pool " + poolName + " does not exist");
            }
            Credentialpool cdp = (Credentialpool)list.get(0);
            Discoveryjob dj = new Discoveryjob();
            dj.setIpaddress(ipAddress);
            dj.setPngsweepnetmask(pingSweepNetmask);
            dj.setPoolid(cdp);
            dj.setJobstatus("Requested");
            dao.openSession().save(dj);
            // The id comes from the entity after save, before commit, in the same way as
            // createNewCredentialPool.
            retVal = dj.getId();
            System.out.println("Debug : New DB ID for discovery job :" + dj.getId().toString());
            dao.commitTransaction();
        }
        catch (Exception e)
        {
            System.out.println ("Error :" + e.getMessage());
            try
            {
                dao.abortTransaction();
            }
            catch (DataAccessException xx)
            {
                xx.printStackTrace();
            }
            throw new MgmtException (e.getMessage(), e);
        }
        finally
        {
            dao.close();
        }
        return retVal;
    }
    
    public static Long createAuditJob(String poolName)
    throws MgmtException {
        return null;
    }

    public static void removeAuditJob(String jobId)
    throws MgmtException {
    }

    public static DataSet getAuditJobs(DataSet curDs)
    throws MgmtException {
           return null;
    }

    public static DataSet getDiscoveredIps(DataSet curDs, String jobId)
    throws MgmtException {
    	System.out.println("Debug : inside DBUtil::getDiscoveredIps()");
           return null;
    }

    /**
     * Loads every Discoveryjob and copies it into a fresh DataSet holding one "Discoveryjob"
     * table. Each job row nests a "Discoveredip" table, and each discovered-IP row nests a
     * "Discoveredipcred" table. curDs supplies only the column layout, and none of its rows are
     * copied.
     */
    public static DataSet getDiscoveryJobs(DataSet curDs)
    throws MgmtException {
        RmoDao dao = PsManager.getRmoDao();
        try
        {
            dao.beginTransaction();
            // There is no filter, so every job is returned. The nested discovered-IP and
            // credential collections are read while this transaction is still open.
            Query query = dao.openSession().createQuery("from Discoveryjob");
            List list = query.list();
            
            // cloneTableHeader copies the column structure of the caller's table, so the result
            // has the same shape that curDs describes.
            DataTable jobTab = curDs.getTableObject("Discoveryjob").cloneTableHeader();

            Iterator itr = list.iterator();
            while(itr.hasNext())
            {
                Discoveryjob job = (Discoveryjob)itr.next();
                String Id = job.getId().toString();
                String Ipaddress = job.getIpaddress();
                String Starttime = job.getStarttime();
                String Endtime = job.getEndtime();
                String Jobstatus = job.getJobstatus();
                String Pngsweepnetmask = job.getPngsweepnetmask();
                // Every job is expected to have a pool. A job with a null pool throws
                // NullPointerException here, which aborts the read and is rethrown as
                // MgmtException.
                String PoolName = job.getPoolid().getName();

                System.out.println("job with id = "+ Id);

                // Rows are keyed by the id string. A job with id 7 becomes row "7", and its "Id"
                // column holds "7" as well.
                jobTab.createRow(Id);
                jobTab.initRowColumn(Id, "Id");
                jobTab.setRowColumn(Id, "Id", Id);
                jobTab.initRowColumn(Id, "Ipaddress");
                jobTab.setRowColumn(Id, "Ipaddress", Ipaddress);
                jobTab.initRowColumn(Id, "Starttime");
                jobTab.setRowColumn(Id, "Starttime", Starttime);
                jobTab.initRowColumn(Id, "Endtime");
                jobTab.setRowColumn(Id, "Endtime", Endtime);
                jobTab.initRowColumn(Id, "Jobstatus");
                jobTab.setRowColumn(Id, "Jobstatus", Jobstatus);
                jobTab.initRowColumn(Id, "Pngsweepnetmask");
                jobTab.setRowColumn(Id, "Pngsweepnetmask", Pngsweepnetmask);
                jobTab.initRowColumn(Id, "PoolName");
                jobTab.setRowColumn(Id, "PoolName", PoolName);
                jobTab.initRowColumn(Id, "Discoveredip");
                // The code relies on initRowColumn leaving a DataTable in the "Discoveredip"
                // column. The table is fetched by the cast and filled in place.
                DataTable dipTab = (DataTable)jobTab.getRowColumn(Id, "Discoveredip");
                
                Iterator itr1 = job.getDiscoveredips().iterator();
                while(itr1.hasNext())
                {
                    Discoveredip dip = (Discoveredip)itr1.next();
                    String dipId = dip.getId().toString();
                    String dipIpaddress = dip.getIpaddress();
                    String dipDevicetype = dip.getDevicetype();
                    
                    System.out.println("discoveredip with id = "+ dipId);

                    // Discovered-IP rows are keyed by their own id string, in the same way as job
                    // rows.
                    dipTab.createRow(dipId);
                    dipTab.initRowColumn(dipId, "Id");
                    dipTab.setRowColumn(dipId, "Id", dipId);
                    dipTab.initRowColumn(dipId, "Ipaddress");
                    dipTab.setRowColumn(dipId, "Ipaddress", dipIpaddress);
                    dipTab.initRowColumn(dipId, "Devicetype");
                    dipTab.setRowColumn(dipId, "Devicetype", dipDevicetype);
                    dipTab.initRowColumn(dipId, "Discoveredipcred");
                    // As above, the code relies on initRowColumn placing a DataTable in
                    // "Discoveredipcred", which is then filled with one row per credential.
                    DataTable credTab = (DataTable)dipTab.getRowColumn(dipId, "Discoveredipcred");
                    
                    Iterator itr2 = dip.getDiscoveredipcreds().iterator();
                    while(itr2.hasNext())
                    {
                        Discoveredipcred cred = (Discoveredipcred)itr2.next();
                        String credId = cred.getId().toString();
                        String credCredentialtype = cred.getCredentialtype();
                        String credCredentialvalue = cred.getCredentialvalue();

                        System.out.println("discoveredip credential with id = "+ credId);

                        credTab.createRow(credId);
                        credTab.initRowColumn(credId, "Id");
                        credTab.setRowColumn(credId, "Id", credId);
                        credTab.initRowColumn(credId, "Credentialtype");
                        credTab.setRowColumn(credId, "Credentialtype", credCredentialtype);
                        credTab.initRowColumn(credId, "Credentialvalue");
                        credTab.setRowColumn(credId, "Credentialvalue", credCredentialvalue);
                    }
                    // Stores the filled credential table back into its column. Any exception from
                    // setRowColumn is discarded, and the row keeps whatever initRowColumn placed
                    // there.
                    try
                    {
                        dipTab.setRowColumn(dipId, "Discoveredipcred", credTab);
                    }
                    catch (Exception runEx3)
                    {
                    }
                }
                try
                {
                    // Stores the discovered-IP table back into the job row, with the same ignored
                    // failure as the inner write-back.
                    jobTab.setRowColumn(Id, "Discoveredip", dipTab);
                }
                catch (Exception runEx3)
                {
                }
            }
            // The commit follows the full traversal, so every lazily loaded collection above is
            // read inside the transaction.
            dao.commitTransaction();
            // The result is a new DataSet holding only the "Discoveryjob" table. curDs itself is
            // not modified by this method.
            DataSet ds = new DataSet();
            ds.put("Discoveryjob", jobTab);
            return ds;
        }
        catch (Exception e)
        {
            System.out.println ("Error :" + e.getMessage());
            try
            {
                dao.abortTransaction();
            }
            catch (DataAccessException xx)
            {
                xx.printStackTrace();
            }
            throw new MgmtException (e.getMessage(), e);
        }
        finally
        {
            dao.close();
        }
     }
    
}
