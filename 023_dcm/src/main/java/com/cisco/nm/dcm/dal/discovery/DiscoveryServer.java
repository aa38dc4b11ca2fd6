/*
 * Starts a discovery engine and drives it from discovery jobs stored through Hibernate.
 * Construction resolves the home and run directories from properties, builds a session factory,
 * copies the bundled user and system configuration XML into the run directory and publishes the
 * instance. initiateDiscovery loads a job and its credential pool, flattens each credential into a
 * comma-separated string and hands them to discoverDevices. discoverDevices rewrites both XML
 * files, stops and marks aborted any running jobs, starts the shared DiscoveryManager on the user
 * file and registers it under the job id. Its non-null or null result decides the status then
 * saved on the job row.
 */
package com.cisco.nm.dcm.dal.discovery;

import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.domain.Credentialpool;
import com.cisco.nm.dcm.domain.Discoveryjob;
import com.cisco.nm.dcm.domain.Snmpcredentials;
import com.cisco.nm.dcm.domain.Tacacscredentials;
import com.cisco.nm.dcm.domain.Telnetcredentials;
import com.cisco.nm.discovery.config.ConfigException;
import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.ConfigWriter;
import com.cisco.nm.discovery.config.info.DataCollectionMethod;
import com.cisco.nm.discovery.config.info.DataCollectionParam;
import com.cisco.nm.discovery.config.info.DataCollectors;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.DiscoveryModules;
import com.cisco.nm.discovery.config.info.IPRange;
import com.cisco.nm.discovery.config.info.Module;
import com.cisco.nm.discovery.config.info.SNMPv2;
import com.cisco.nm.discovery.config.info.SeedDevice;
import com.cisco.nm.discovery.config.info.SnmpCredential;
import com.cisco.nm.discovery.config.info.TacAcsCredential;
import com.cisco.nm.discovery.config.info.TelnetCredential;
import com.cisco.nm.discovery.framework.DiscoveryManager;
import com.cisco.nm.discovery.framework.DiscoveryOperationException;
import com.cisco.nm.xms.ctm.server.CTMServer;

import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

/**
 * This class initialize the Discovery engine.
 *
 */
public class DiscoveryServer
{
    /**
     * One manager instance serves every start; it is never replaced, so each new job id is
     * registered with this same object after the previous jobs are stopped.
     */
    private DiscoveryManager discoveryManager = new DiscoveryManager();
    /**
     * Run directory for all generated files: both configuration copies and the engine's output
     * folder. Set once in the constructor, with a fixed default when the property is absent.
     */
    String varrundir = "";
    /**
     * Install directory from the "ime.home" property; it may stay null here, and discoverDevices
     * substitutes a fixed default path before building any paths from it.
     */
    String homedir = "";
    /**
     * Path of the run-directory copy of the user configuration; discoverDevices reads it, edits
     * it, writes it back and passes it to the manager's start call.
     */
    String configFile = "";
    String CS_CONFIG_PROPERTIES="cs-config.properties";
    private SessionFactory sessionFactory;
    /**
     * Timestamp format for job start times: date, zone abbreviation, then time to milliseconds.
     * The fixed US locale keeps the text the same whatever the platform's default locale is.
     */
    SimpleDateFormat _formatter = new SimpleDateFormat("yyyy-MM-dd z HH:mm:ss.SSS",
            Locale.US);
    /**
     * This constructor intializes the discovery engine with the
     * configuration for user and system.
     * <p>
     * This constructor also publishes the class so that its available
     * for the web service requests.
     *
     */
    public DiscoveryServer() throws Exception
    {
        // A missing property file is only logged, so construction goes on and the property lookups
        // below may come back null.
        try
        {
            PropertyManager.getInstance().loadProperties(CS_CONFIG_PROPERTIES);
        }
        catch (FileNotFoundException e)
        {
            System.out.println("could not find property file");
        }
        homedir = PropertyManager.getInstance().
            getProperty("ime.home");
        System.out.println("homedir is:"+homedir);
        varrundir = PropertyManager.getInstance().
            getProperty("ime.var.run");
        System.out.println("varrundir is:"+varrundir);
        // Only the run directory gets a default here; the home directory is defaulted later,
        // inside discoverDevices.
        if(varrundir == null)
            varrundir = "/var/run/ime";
        configFile = varrundir + "/user-config.xml";
        // With no argument, Hibernate's configure() reads the default hibernate.cfg.xml from the
        // classpath.
        sessionFactory = new Configuration().configure().buildSessionFactory();
        new File(varrundir, "output").mkdirs(); // where the engine writes its status file
        // Both copies must exist before the instance is published, because discoverDevices reads
        // them from the run directory on every request.
        writeToVar("user-config.xml");
        writeToVar("system-config.xml");
        // Publishing happens last, so incoming requests only reach an instance whose session
        // factory and files are ready.
        CTMServer.publish("IPDiscovery",this);
        System.out.println("Initialise the Discovery Engine");
         
    }
    /**
     * Copies a classpath resource into the run directory line by line, replacing any existing file
     * since append is false. If the resource is missing the stream is null, nothing is written and
     * an older file stays in place. Copying stops once available() reports zero bytes, and println
     * rewrites every line ending with the platform separator.
     */
    private void writeToVar(String filename) throws Exception {
        InputStream in = getClass().getClassLoader().getResourceAsStream(filename);
        // The URL is looked up only so it can be logged.
        URL url = getClass().getClassLoader().getResource(filename);
        System.out.println("URL is:" +url);
        if(in != null){
            FileOutputStream out = new FileOutputStream(varrundir+"/"+filename, false);
            PrintStream printer = new PrintStream(out);
            DataInputStream din = new DataInputStream(in);
            while ( din.available() != 0 ){
                printer.println(din.readLine());
            }
            printer.close();
            din.close();
            in.close();
        }
    }

    /**
     * Terminates the discovery.
     *
     */
    public void terminateDiscovery() throws com.cisco.nm.discovery.framework.DiscoveryOperationException,Exception{
        Session session = null;
        Transaction tx= null;
        try {
            // The same active job id is used both to stop the engine and to find the database row
            // that is marked "Stopped by user".
            Long jobid = DiscoveryJobHandler.getActiveJob();
            DiscoveryJobHandler.stopJob(jobid);
           // The session is opened only after the engine has been stopped, so a database failure
           // cannot keep the engine running. Exceptions other than Hibernate ones are printed and
           // swallowed, so callers see no failure.
           session = sessionFactory.openSession();
            tx = session.beginTransaction();
            Discoveryjob dj = (Discoveryjob) session.get(Discoveryjob.class,jobid);
            dj.setJobstatus("Stopped by user");
            session.update(dj);
            tx.commit();
        }
        catch (HibernateException e) {
            tx.rollback(); e.printStackTrace();
        }catch(Exception ex){
            System.out.println("Caught exception while trying to stop"+ex);
        }finally{
            if (session != null) {
                session.close();
            }
        }
    }
    /**
     * In one transaction, loads every job and changes each status equal to "Running", ignoring
     * case, to "Aborted by new discovery". A Hibernate failure rolls the whole batch back. It is
     * called just before a new start, while the new job is not yet marked Running, so that job is
     * not touched.
     */
    private void setAllRunningJobsAsAborted(){
        Session session = null;
        Transaction tx= null;
        try {
            session = sessionFactory.openSession();
            tx = session.beginTransaction();
            List djs = session.createQuery("from Discoveryjob").list();
            Iterator iter= djs.iterator();
            while(iter.hasNext()){
                Discoveryjob dj = (Discoveryjob)iter.next();
                if(dj.getJobstatus().equalsIgnoreCase("Running")){
                    dj.setJobstatus("Aborted by new discovery");
                    session.update(dj);
                }
            }
            tx.commit();
        }
        catch (HibernateException e) {
            tx.rollback(); e.printStackTrace();
        }finally{
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * Initiates the discovery for the given job ID.
     * @param	jobid	Job id for the requested discovery.
     *
     */
    public void initiateDiscovery(Long jobid) throws Exception{
        Session session = null;
        Transaction tx= null;
        try {
            session = sessionFactory.openSession();
            tx = session.beginTransaction();
            // An unknown job id gives a null row; then nothing is started and no status is
            // written.
            Discoveryjob dj = (Discoveryjob) session.get(Discoveryjob.class,jobid);
            if(dj!=null){
                // Each of the pool's three credential sets becomes an array of the same size, one
                // comma-joined string per credential, in the field order that discoverDevices
                // documents.
                Credentialpool cdp= dj.getPoolid();
                Set telnetcreds = cdp.getTelnetcredentials();
                Set tacacscreds = cdp.getTacacscredentials();
                Set snmpcreds = cdp.getSnmpcredentials();
                String []ssnmp = new String[snmpcreds.size()];
                int i=0;
                java.util.Iterator itor = snmpcreds.iterator();
                while (itor.hasNext()){
                    Snmpcredentials s = (Snmpcredentials)itor.next();
                    // A null property turns into the text "null"; for example a null range,
                    // retries 3 and timeout 5 give "ip,null,3,5,ro,rw", which is why the update
                    // methods treat "null" as an empty range. Only the last field may contain
                    // commas, since a comma in any earlier value shifts the fields after it.
                    ssnmp[i] = s.getIpaddress()+","+s.getIprange()+","+s.getRetries()+","+
                        s.getTimeout()+ ","+s.getRocommunity()+","+s.getRwcommunity();
                    i++;
                }
                String []stelnet = new String[telnetcreds.size()];
                i=0;
                java.util.Iterator itor1 = telnetcreds.iterator();
                while (itor1.hasNext()){
                    Telnetcredentials t = (Telnetcredentials)itor1.next();
                    stelnet[i] = t.getIpaddress()+","+t.getIprange()+","+t.getUsername()+","+
                        t.getPassword()+ ","+t.getEnpassword();
                    i++;
                }
                String []stacacs = new String[tacacscreds.size()];
                i=0;
                java.util.Iterator itor2 = tacacscreds.iterator();
                while (itor2.hasNext()){
                    Tacacscredentials t = (Tacacscredentials)itor2.next();
                    stacacs[i] = t.getIpaddress()+","+t.getIprange()+","+t.getLogin()+","+
                        t.getPassword()+ ","+t.getEnlogin()+","+t.getEnpassword();
                    i++;
                }
                // Exactly one method is requested, ping sweep, enabled over the job's address and
                // netmask; a neighbor discovery is never built here.
                String[] sdiscmethod = new String[1];
                sdiscmethod[0] = "pingsweep,enable,"+dj.getIpaddress()+","+dj.getPngsweepnetmask();
                String result = discoverDevices(sdiscmethod,ssnmp,stelnet, stacacs, jobid);
                // A non-null result means the engine started, so the status becomes Running and
                // the start time is stamped. On null, only the status "Could not start" is saved
                // and no start time is set.
                if(result !=null){
                    dj.setJobstatus("Running");
                    dj.setStarttime(_formatter.format(new java.util.Date()));
                    session.update(dj);
                    tx.commit();
                }else{
                    dj.setJobstatus("Could not start");
                    session.update(dj);
                    tx.commit();
                }
            }

        }catch (HibernateException e) {
            tx.rollback(); e.printStackTrace();
        }finally{
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * Initiates the discovery with the provided data.
     * @param	discmethod	Discovery method data
     * @param	snmpcred	SNMP credential data
     * @param	telnetcred	Telnet credential data
     * @param	tacacscred	TACACS credential data
     * @param	jobid	Job id the started discovery is registered under
     * @return	a status message, or null if the discovery could not be started
     * <p>
     * The parameters (String[]) can be null if you are not particular
     * about updating that parameters in configuration file.
     * <p>
     * The parameters represent the information used for Discovery
     * and the expected string format is,
     * <br>
     * <br>
     * discmethod : [Discovery Method],[enable/disable],[Param 1],[Param 2]
     * <br>* [Discovery Method]	: pingsweep or neighbor
     * <br>* [enable/disable]	: enable or disable the module
     * <br>* [Param 1]		: [IPAddress] or [Seed Device]
     * <br>* [Param 2]		: [Subnet] or [Hops]
     * <br>
     * <br>
     * snmpcred : [IPAddress],[Subrange],[Retry],[Timeout],
     * <br>* [Read Only Community],[Read Write Community]
     * <br>
     * <br>
     * telnetcred : [IPAddress],[Subrange],[Username],[Password],[Enable Password]
     * <br>
     * <br>
     * tacacscred : [IPAddress],[Subrange],[Login],[Password],[Enable Login],[Enable Password]
     * <p>
     * Credentials given here replace those already in the configuration file.
     */
    public String discoverDevices(String[] discmethod,
            String[] snmpcred, String[] telnetcred, String[] tacacscred, Long jobid) {
        DiscoveryConfigInfo config = null;
        DiscoveryConfigInfo sconfig = null;

        // The system file is handled first. A read failure aborts the start, while a write failure
        // is only logged and processing goes on to the user file.
        String systemconfigFile = varrundir+"/system-config.xml";
        ConfigReader reader = new ConfigReader();
        try {
            sconfig = ConfigReader.getConfigInfo(systemconfigFile);
        }catch (Throwable e) {
            e.printStackTrace();
            System.out.println("Could not read Disc. config file"+e);
            return null;
        }
        if(homedir == null)
            homedir = "/opt/CSCOanm";
        sconfig.setFPINGLocation(homedir+"/bin");
        DataCollectors sdc = sconfig.getDataCollectors();
        // Clearing the collectors before adding the single method keeps repeated runs from piling
        // up entries, so the written file always holds exactly one data collection method.
        sdc.removeAllDataCollectionMethod();
        DataCollectionMethod sdcm = new DataCollectionMethod();
        DataCollectionParam sdcp = new DataCollectionParam();
        sdcp.setName("pkgpath");
        sdcp.setValue(homedir+"/lib/java/thirdparty/SharedDiscoveryGeneral.zip");
        sdcm.setName("CIDS");
        sdcm.setVersion("1.0");
        sdcm.addDataCollectionParam(sdcp);
        //After all the parameters set for this method add this to collectors.
        sdc.addDataCollectionMethod(sdcm);
        sconfig.setDataCollectors(sdc);
        try {
            ConfigWriter writer = new ConfigWriter();
            ConfigWriter.writeConfig(systemconfigFile, sconfig);
        }catch (com.cisco.nm.discovery.config.ConfigException e) {
            e.printStackTrace();
            System.out.println("Error when writing to the configuration file "
                    + "- " + systemconfigFile);
        }

        // The user configuration is re-read from disk each time, so edits from earlier runs remain
        // in the file unless they are replaced below.
        reader = new ConfigReader();
        try {
            config = ConfigReader.getConfigInfo(configFile);
        }catch (Throwable e) {
            e.printStackTrace();
            System.out.println("Could not read Disc. config file"+e);
            return null;
        }
        // A null array leaves that section as read from the file. An empty credential array still
        // clears every credential of that type, because each update method removes them before
        // checking the length. An empty discovery method array changes nothing.
        if(discmethod != null)  {
            config = discmethod_Update(discmethod,config);
        }
        System.out.println("Done with discovery. method update");

        if(snmpcred != null)  {
            config = snmpcred_Update(snmpcred,config);
        }
        System.out.println("Done with snmpcredential. method update");

        if(telnetcred != null)  {
            config = telnetcred_Update(telnetcred,config);
        }
        System.out.println("Done with telnetcred. method update");

        if(tacacscred != null)  {
            config = tacacscred_Update(tacacscred,config);
        }
        System.out.println("Done with tacacscred. method update");


        System.out.println("Install.directory is:"+
                PropertyManager.getInstance().getProperty("install.directory"));
        if(homedir == null)
            homedir = "/opt/CSCOanm";
        System.out.println("Install dir of IME is:"+homedir);
        // The dependent file points the user configuration at the system file, and the root
        // directory is the run directory, whose output folder the constructor created.
        config.setDependentFile(varrundir+"/system-config.xml");
        config.setRootDirectory(varrundir);
        config.setFPINGLocation(homedir+"/bin");
        DataCollectors dc = config.getDataCollectors();
        dc.removeAllDataCollectionMethod();
        DataCollectionMethod dcm = new DataCollectionMethod();
        DataCollectionParam dcp = new DataCollectionParam();
        dcp.setName("pkgpath");
        dcp.setValue(homedir+"/lib/java/thirdparty/SharedDiscoveryGeneral.zip");
        dcm.setName("CIDS");
        dcm.setVersion("1.0");
        dcm.addDataCollectionParam(dcp);
        //After all the parameters set for this method add this to collectors.
        dc.addDataCollectionMethod(dcm);
        config.setDataCollectors(dc);
        try
        {
            ConfigWriter writer = new ConfigWriter();
            // A write failure is logged, and the discovery is not started.
            ConfigWriter.writeConfig(configFile, config);
        }
        catch (com.cisco.nm.discovery.config.ConfigException e)
        {
            e.printStackTrace();
            System.out.println("Error when writing to the configuration file "
                    + "- " + configFile);
            return null;
        }
        System.out.println("Start Discovery has requested, starting the Discovery");
        
        // The order matters: stop every engine, mark their rows aborted, start the new run, then
        // register it under the job id. If start throws, null is returned and no job is
        // registered, but the earlier jobs have already been stopped and marked aborted.
        if(discoveryManager != null)
        {
            try
            {
                System.out.println("Going to stop all jobs already running");
                DiscoveryJobHandler.stopAllJobs();
                System.out.println("Returned from stop all jobs");
                setAllRunningJobsAsAborted();
                System.out.println("Just set all the running jobs as Aborted.");
                discoveryManager.start(configFile);
                System.out.println("DiscoveryManager.start just called");
                DiscoveryJobHandler.addJob(jobid, discoveryManager);
            }
            catch(DiscoveryOperationException dex)
            {
                System.out.println("While starting discovery engine..caught exception:"+dex);
                return null;
            } catch(Exception ex)   {
                System.out.println("While starting discovery engine..caught exception:"+ex);
                return null;
            }
        }
        System.out.println("Successfully started the  Discovery");
        // initiateDiscovery only checks that this text is non-null; its wording has no effect
        // there.
        return "Discovery started\n"+".Please check status of Discovery in corresponding files."
            +"\n";
    }

    /**
     * Each entry is split into at most four fields, so the last field keeps any further commas,
     * and every entry needs all four or indexing fails. Names other than "neighbor" and
     * "pingsweep" are skipped, and a flag other than enable or disable leaves the module's
     * selection unchanged. For example "pingsweep,enable,ip,mask" selects the ping sweep module
     * and makes that address and mask its only IP range.
     */
    private DiscoveryConfigInfo discmethod_Update(String[] discmethod, DiscoveryConfigInfo config)  {
        Module nmodule, pmodule;
        if(discmethod.length > 0)   {
            SeedDevice sd =  null;
            IPRange ipr = null;
            for(int i=0;i<discmethod.length;i++)	{
                String []fields = discmethod[i].split(",",4);
                if(fields[0].equalsIgnoreCase("neighbor"))	{
                    nmodule = getDiscModule("Layer 2 Neighbor Discovery Module",config);
                    if(fields[1].equalsIgnoreCase("enable"))  {
                        nmodule.setSelected(true);
                    }   else if(fields[1].equalsIgnoreCase("disable"))    {
                        nmodule.setSelected(false);
                    }
                    sd = new SeedDevice();
                    sd.setDevice(fields[2]);
                    sd.setHops(fields[3]);
                    // Clearing before adding leaves one seed device. If several entries name the
                    // same method, the last one wins.
                    nmodule.removeAllSeedDevice();
                    nmodule.addSeedDevice(sd);
                    // The edited module is written back at the position found by the same name
                    // search, so lookup and index refer to the same entry.
                    config.getDiscoveryModules().setModule(getDiscModuleIndex("Layer 2 Neighbor Discovery Module",config),nmodule);
                } else if(fields[0].equalsIgnoreCase("pingsweep"))  {
                    pmodule = getDiscModule("Ping Sweep Module",config);
                    if(fields[1].equalsIgnoreCase("enable"))  {
                        pmodule.setSelected(true);
                    }   else if(fields[1].equalsIgnoreCase("disable"))    {
                        pmodule.setSelected(false);
                    }
                    ipr = new IPRange();
                    ipr.setIPAddress(fields[2]);
                    ipr.setNetMask(fields[3]);
                    pmodule.removeAllIPRange();
                    pmodule.addIPRange(ipr);
                    config.getDiscoveryModules().setModule(getDiscModuleIndex("Ping Sweep Module",config),pmodule);
                }
            }
        }
        return config;
    }

    /**
     * Existing SNMP credentials are removed first, so the configuration ends up with exactly the
     * entries given. Each entry needs six fields; the read-write community takes any remaining
     * commas.
     */
    private DiscoveryConfigInfo snmpcred_Update(String[] snmpcred, DiscoveryConfigInfo config) {
        SNMPv2 v2 = null;
        SnmpCredential snmp = null;
        int i = 0;
        config.getCredentials().removeAllSnmpCredential();
        if(snmpcred.length > 0)   {
            while(i<snmpcred.length)    {
                String []fields = snmpcred[i].split(",",6);
                v2 = new SNMPv2();
                // An empty retry or timeout leaves the SNMPv2 object's own default. Non-numeric
                // text throws NumberFormatException, which discoverDevices does not catch, so it
                // propagates to the caller.
                if(fields[2].length() >=1)  {
                    v2.setSnmpretry(Integer.parseInt(fields[2]));
                }
                if(fields[3].length() >=1)  {
                    v2.setSnmptimeout(Integer.parseInt(fields[3]));
                }
                v2.setROCommunity(fields[4]);
                v2.setRWCommunity(fields[5]);
                snmp = new SnmpCredential();
                snmp.setIPAddress(fields[0]);
                if(fields[1] != null)   {
                    // Both the text "null" and an empty string become an empty range; for example
                    // "ip,,3,5,ro,rw" gives range "", retry 3 and timeout 5.
                    if(fields[1].equalsIgnoreCase("null"))  {
                        snmp.setRange("");
                    }   else if(fields[1].length() > 0)   {
                        snmp.setRange(fields[1]);
                    }   else    {
                        snmp.setRange("");
                    }
                }   else    {
                    snmp.setRange("");
                }
                snmp.setSNMPv2(v2);
                config.getCredentials().addSnmpCredential(snmp);
                i++;
            }
        }
        return config;
    }

    /**
     * Same replace-all rule as for SNMP. Each entry needs five fields, and the enable password,
     * the last one, keeps any remaining commas.
     */
    private DiscoveryConfigInfo telnetcred_Update(String[] telnetcred, DiscoveryConfigInfo config) {
        TelnetCredential credential = null;
        int i = 0;
        boolean exists = false;
        config.getCredentials().removeAllTelnetCredential();
        if (telnetcred.length > 0) {
            while (i < telnetcred.length) {
                String[] fields = telnetcred[i].split(",",5);
                credential = new TelnetCredential();
                credential.setIPAddress(fields[0]);

                if (fields[1] != null) { //Subrange
                    if (fields[1].equalsIgnoreCase("null")) {
                        credential.setRange("");
                    } else if (fields[1].length() > 0) {
                        credential.setRange(fields[1]);
                    } else {
                        credential.setRange("");
                    }
                } else {
                    credential.setRange("");
                }
                credential.setUserName(fields[2]);
                credential.setPassword(fields[3]);
                credential.setEnablePassword(fields[4]);
                config.getCredentials().addTelnetCredential(credential);
                i++;
            }
        }
        return config;
    }

    /**
     * Same replace-all rule. Each entry needs 6 fields. As for SNMP and Telnet, a range given as
     * the text "null" is stored as an empty range.
     */
    private DiscoveryConfigInfo tacacscred_Update(String[] tacacscred, DiscoveryConfigInfo config) {
        TacAcsCredential credential = null;
        int i = 0;
        config.getCredentials().removeAllTacAcsCredential();
        if(tacacscred.length >0)   {
            while(i<tacacscred.length) {
                // A limit of six leaves any remaining commas in the enable password, the last
                // field.
                String []fields = tacacscred[i].split(",",6);
                credential = new TacAcsCredential();
                credential.setIPAddress(fields[0]);
                if(fields[1] != null && !fields[1].equalsIgnoreCase("null"))   {
                    credential.setRange(fields[1]);
                }   else    {
                    credential.setRange("");
                }
                credential.setLogin(fields[2]);
                credential.setPassword(fields[3]);
                credential.setEnableLogin(fields[4]);
                credential.setEnablePassword(fields[5]);
                config.getCredentials().addTacAcsCredential(credential);
                i++;
            }
        }
        return config;
    }

    /**
     * Finds a module by case-insensitive display name and returns the first match, or null if none
     * matches. Callers use the result without a null check, so the named module must be present in
     * the user configuration.
     */
    private Module getDiscModule(String moduleName, DiscoveryConfigInfo config)	{
        DiscoveryModules discmod = config.getDiscoveryModules();
        Module[] module = discmod.getModule();
        int i=0;
        String name = "";
        while(i<module.length)	{
            name = module[i].getDisplayName();
            if(name.equalsIgnoreCase(moduleName))	{
                return module[i];
            }
            i++;
        }
        return null;
    }

    /**
     * Uses the same first-match, case-insensitive search as getDiscModule but returns the
     * position, or -1 when nothing matches. Both must agree so that setModule overwrites the
     * module that was edited.
     */
    private int getDiscModuleIndex(String moduleName, DiscoveryConfigInfo config)	{
        DiscoveryModules discmod = config.getDiscoveryModules();
        Module[] module = discmod.getModule();
        int i=0;
        String name = "";
        while(i<module.length)	{
            name = module[i].getDisplayName();
            if(name.equalsIgnoreCase(moduleName))	{
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Construction alone loads the configuration, copies the files and publishes the server; the
     * local reference is not used after that.
     */
    public static void main( String args[] ) throws Exception{
        System.out.println("Starting DiscoveryServer");
        DiscoveryServer me = new DiscoveryServer();
    }
}
