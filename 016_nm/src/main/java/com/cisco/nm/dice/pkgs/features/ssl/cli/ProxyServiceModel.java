/*
 * Keeps the device's SSL proxy service settings in step with a shared abstract model. init pulls
 * the running configuration, and accept and parse turn each ssl-proxy service block into a
 * ProxyService stored in that model. generateDelivery later turns the model's deleted, new and
 * modified services into CLI commands on the delivery config. It compares each modified service
 * with the same-named service in the model's backup, and the isAuthGrDeleted field carries state
 * from the auth-group step to the CRL step of one service.
 */
package com.cisco.nm.dice.pkgs.features.ssl.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice.AbstractProxyServiceModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice.ProxyService;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class ProxyServiceModel  extends ModelController implements ShowRunResponseHandlerIf,Serializable {

    public transient ProxyServiceModel _backup;
    // global stuff
    transient AbstractVersionModel                        _abVesion;
    /**
     * Shared model that parse fills and generateDelivery reads; it also supplies the deleted, new
     * and modified lists and the backup used to diff modified services.
     */
    transient AbstractProxyServiceModel                   _abProxyService;
 
    /**
     * Set when the current modified service's auth group is being removed; reset at the start of
     * each service and read by the CRL-name step that follows, so it only spans one loop pass.
     */
    private boolean isAuthGrDeleted = false;

    

    /**
     * Blocks the caller twice: first until the version model is constructed, so the CLI parser is
     * set for the device's IOS version before any config is parsed, then until the show-run
     * request completes.
     */
    public void init() throws Exception {        
        // wait for the version
        _abVesion.waitForState(ModelState.CONSTRUCTED);
        _device._dc.getCliContext().setCliParserInfo(_abVesion.getIosVersion());
        // get the entire running config
        Request req = _device._dc.enqRequest( new ShowRunHttpRequest( this,300,this ) );
        req.waitForCompletion();
        // The abstract proxy-service model is marked constructed before this controller.
        _abProxyService.changeState( ModelState.CONSTRUCTED );
        changeState( ModelState.CONSTRUCTED );

        _abProxyService.changeState( ModelState.CONSTRUCTED );
    }
    /**
     * Reads parsed commands until the stream yields null and hands each one to parse; commands
     * that parse does not recognise are dropped there.
     */
    public void accept(CmdValuesStream cvs)  throws Exception {
 
        while (true) {
            CmdValues cv = cvs.read(); // returns null when done
            if (cv == null) {
                break;
            }
            parse(cv);
        }
    }
    void parse(CmdValues cv) {

        // Only ssl-proxy commands carrying the service keyword become services; every other
        // command in the running config is skipped.
        if(cv.getCmdName().equals("ssl-proxy") && cv.containsKey("service"))
        {
                ProxyService svc = new ProxyService(cv.getValue("svcName"));
                ConfigValues subCfg = cv.getModeCmdsValues();
                // Each sub-command of the service's mode is matched by name; sub-commands with any
                // other name are ignored.
                int n = subCfg.numCmds();
                for(int i=0;i<n;i++)
                {
                    CmdValues subCmd = subCfg.getCmdValues(i);
                    if(subCmd.getCmdName().equals("cert"))
                    {
                           svc.setCert(subCmd.getValue("certFileName"));
                    }
                    else if(subCmd.getCmdName().equals("key"))
                    {
                           svc.setKey(subCmd.getValue("keyFileName"));
                    }
                    else if(subCmd.getCmdName().equals("chaingroup"))
                    {
                        svc.setChainGroup(subCmd.getValue("groupName"));
                    }
                    else if(subCmd.getCmdName().equals("authgroup"))
                    {
                        svc.setAuthGroup(subCmd.getValue("authGroupName"));
                    }
                    else if(subCmd.getCmdName().equals("crl"))
                    {
                        // A crl line may carry a name, best-effort, or both; each is applied only
                        // when its key is present, so a bare best-effort line leaves the name
                        // unset.
                        if(subCmd.containsKey("crlName"))
                               svc.setcrlName(subCmd.getValue("crlName"));
                        if(subCmd.containsKey("best-effort"))
                               svc.setCrlbesteffort(true);
                    }
                    else if(subCmd.getCmdName().equals("ssl"))
                    {
                        svc.setParameterMap(subCmd.getValue("parameterMap"));
                    }
                }
                // The service is added only after its whole sub-mode has been read.
                _abProxyService.addProxyService(svc);
        }

    }
    /**
     * Appends commands to the delivery config in three passes, in this order: removals for deleted
     * services, full blocks for new services, then per-field differences for modified services.
     */
    public void generateDelivery()
    {
        ConfigValues cfg =  _device._dc.getConfTCliContext().getDelivery();

        ProxyService[] pS = _abProxyService.getDeletedProxyServices().toArray();
        int n =0;
        if(pS  != null)
        {
            n = pS.length;
            
            for(int i =0;i<n;i++)
            {
                ProxyService svc = pS[i];
                CmdValues cmd = new CmdValues("ssl-proxy");
                cmd.setValue("service", "service");
                cmd.setValue("svcName",svc._name);
                // A deleted service is sent as the no-form carrying just the service name, with no
                // sub-commands.
                cmd.setNoCmd(true);
                cfg.addCmdValues(cmd);
            }



        }
        pS  = _abProxyService.getNewProxyServices().toArray();

        if(pS != null)
        {
        n = pS.length;
        for(int i =0;i<n;i++)
        {
            ProxyService svc = pS[i];
            CmdValues cmd = new CmdValues("ssl-proxy");
            cmd.setValue("service", "service");
            cmd.setValue("svcName",svc._name);
            ConfigValues subCfg = new ConfigValues();
            CmdValues subCmd = null;
            // Sub-commands are added only for fields that are neither null nor empty, in the order
            // key, cert, chaingroup, authgroup, crl name, crl best-effort, ssl; a new service with
            // no fields still gets its bare ssl-proxy service command.
            if(svc._key != null && !svc._key.equals(""))
            {
                subCmd = new CmdValues("key");
                subCmd.setValue("keyFileName",svc._key);
                subCfg.addCmdValues(subCmd);
            }
            if(svc._cert != null && !svc._cert.equals(""))
            {
                subCmd = new CmdValues("cert");
                subCmd.setValue("certFileName",svc._cert);
                subCfg.addCmdValues(subCmd);
            }
            if(svc._chainGroup != null && svc._chainGroup.length() != 0)
            {
                subCmd = new CmdValues("chaingroup");
                subCmd.setValue("groupName",svc._chainGroup);
                subCfg.addCmdValues(subCmd);
            }
            if(svc._authGroup != null && svc._authGroup.length() != 0)
            {
                subCmd = new CmdValues("authgroup");
                subCmd.setValue("authGroupName",svc._authGroup);
                subCfg.addCmdValues(subCmd);
            }
            if(svc._crlName != null && svc._crlName.length() != 0)
            {
                subCmd = new CmdValues("crl");
                subCmd.setValue("crlName",svc._crlName);
                subCfg.addCmdValues(subCmd);
            }
            // The CRL name and best-effort are sent as two separate crl sub-commands rather than
            // one combined line.
            if(svc._crlbesteffort == true)
            {
                subCmd = new CmdValues("crl");
                subCmd.setValue("best-effort","best-effort");
                subCfg.addCmdValues(subCmd);
            }
            if(svc._parameterMap != null && svc._parameterMap.length()!=0)
            {
                subCmd = new CmdValues("ssl");
                // The ssl sub-command always carries the advanced-options keyword together with
                // the map name.
                subCmd.setValue("advanced-options","advanced-options");
                subCmd.setValue("parameterMap", svc._parameterMap);
                subCfg.addCmdValues(subCmd);
            }

            cmd.setModeCmdsValues(subCfg);
            cfg.addCmdValues(cmd);

        }
    }

        pS = _abProxyService.getModifiedProxyServices().toArray();
        if(pS != null)
        {
        n = pS.length;
        //loop thru the modified services
            for(int i = 0;i<n;i++)
            {
                ProxyService svc = pS[i];
                // The modified service is paired with its same-named copy in the backup model;
                // every field below is diffed against that copy.
                ProxyService backupSvc = _abProxyService._backup.getProxyService(svc._name);
                isAuthGrDeleted = false;

                CmdValues cmd = new CmdValues("ssl-proxy");
                cmd.setValue("service", "service");
                cmd.setValue("svcName", svc._name);
                ConfigValues subCfg = new ConfigValues();
                CmdValues subCmd = null;
                
                // Each field follows one pattern: if it differs, send the new value when
                // non-empty, otherwise send the old value with action 2 to clear it; if both are
                // empty (null before and "" now, which objectEqual treats as different) nothing is
                // added.
                if(!objectEqual(svc._key, backupSvc._key))
                {
                    subCmd = new CmdValues("key");
                    boolean emptyKey = false;
                    if(svc._key != null && svc._key.length() != 0)
                    {
                        subCmd.setValue("keyFileName",svc._key);
                    }
                    else if(backupSvc._key != null && backupSvc._key.length() !=0)
                    {
                        subCmd.setValue("keyFileName",backupSvc._key);
                        subCmd.setAction(2);
                    }
                    else
                        emptyKey = true;

                    if(!emptyKey)
                        subCfg.addCmdValues(subCmd);
                }

                if(!objectEqual(svc._cert, backupSvc._cert))
                {

                    subCmd = new CmdValues("cert");
                    boolean emptyCert = false;
                    if(svc._cert != null && svc._cert.length() != 0)
                    {
                        subCmd.setValue("certFileName",svc._cert);
                    }
                    else if(backupSvc._cert != null && backupSvc._cert.length() !=0)
                    {
                        subCmd.setValue("certFileName",backupSvc._cert);
                        subCmd.setAction(2);
                    }
                    else
                        emptyCert = true;

                    if(!emptyCert)
                        subCfg.addCmdValues(subCmd);
                }
                if(!objectEqual(svc._chainGroup, backupSvc._chainGroup))
                {
                    subCmd = new CmdValues("chaingroup");
                    boolean emptyCG = false;
                    if(svc._chainGroup != null && svc._chainGroup.length() != 0)
                    {
                        subCmd.setValue("groupName",svc._chainGroup);
                    }
                    else if(backupSvc._chainGroup != null && backupSvc._chainGroup.length() !=0)
                    {
                        subCmd.setValue("groupName",backupSvc._chainGroup);
                        subCmd.setAction(2);
                    }
                    else
                        emptyCG = true;

                    if(!emptyCG)
                        subCfg.addCmdValues(subCmd);
                }
                if(!objectEqual(svc._authGroup, backupSvc._authGroup))
                {
                    subCmd = new CmdValues("authgroup");
                    boolean emptyCG = false;
                    if(svc._authGroup != null && svc._authGroup.length() != 0)
                    {
                        subCmd.setValue("authGroupName",svc._authGroup);
                        // This flag is reset for each service, and is set only when that
                        // service's auth group is removed.
                        isAuthGrDeleted = false;
     
                    }
                    else if(backupSvc._authGroup != null && backupSvc._authGroup.length() !=0)
                    {
                        subCmd.setValue("authGroupName",backupSvc._authGroup);
                        // Recorded so the CRL-name step below knows this service's auth group is
                        // being removed; this step must stay before that one.
                        isAuthGrDeleted = true;
                        subCmd.setAction(2);
                    }
                    else
                        emptyCG = true;

                    if(!emptyCG)
                        subCfg.addCmdValues(subCmd);
                }
                // Best-effort is a boolean, so any change always emits a crl best-effort line:
                // action 1 when it is turned on, action 2 when it is turned off.
                if(svc._crlbesteffort != backupSvc._crlbesteffort)
                {
                        subCmd = new CmdValues("crl");
                        subCmd.setValue("best-effort","best-effort");
                        if(svc._crlbesteffort == true)
                                    subCmd.setAction(1);
                        else
                                    subCmd.setAction(2);
                        subCfg.addCmdValues(subCmd);
                }
                if(!objectEqual(svc._crlName, backupSvc._crlName))
                {
                        subCmd = new CmdValues("crl");
                        boolean emptyCG = false;
                        if(svc._crlName != null && svc._crlName.length() != 0)
                        {
                            subCmd.setValue("crlName",svc._crlName);
                        }
                        else if(backupSvc._crlName != null && backupSvc._crlName.length() !=0)
                        {
                            // Removing the old CRL name is skipped while best-effort is on or the
                            // auth group is removed in this pass. Example: backup authgroup AG and
                            // crl C1, new values both null; the authgroup step sends AG with
                            // action 2 and sets isAuthGrDeleted, so here emptyCG becomes true and
                            // no crl line is sent.
                            if((svc._crlbesteffort != true) && (isAuthGrDeleted != true)) {
                                subCmd.setValue("crlName", backupSvc._crlName);
                                subCmd.setAction(2);
                            } else
                                emptyCG = true;
                        }
                        else
                            emptyCG = true;

                        if(!emptyCG)
                            subCfg.addCmdValues(subCmd);
                }
                // parameter map
                if(!objectEqual(svc._parameterMap,backupSvc._parameterMap))
                {
                    subCmd = new CmdValues("ssl");
                    subCmd.setValue("advanced-options","advanced-options");
                    boolean emptyParamMap = false;
                    if(svc._parameterMap != null && svc._parameterMap.length() != 0)
                    {
                        subCmd.setValue("parameterMap",svc._parameterMap);
                    }
                    else if(backupSvc._parameterMap != null && backupSvc._parameterMap.length() !=0)
                    {
                        subCmd.setValue("parameterMap",backupSvc._parameterMap);
                        subCmd.setAction(2);
                    }
                    else
                        emptyParamMap = true;

                    if(!emptyParamMap)
                        subCfg.addCmdValues(subCmd);
                }
                
                // A modified service whose fields all match its backup, or differ only between
                // null and empty, produces no command at all.
                if(subCfg.numCmds() > 0)
                {
                    cmd.setModeCmdsValues(subCfg);
                    cfg.addCmdValues(cmd);
                }


            }
        }


    }

    /**
     * Null-safe equality: two nulls are equal, one null never equals a non-null, otherwise equals
     * decides; "" and null count as different.
     */
    public static final boolean objectEqual(Object ob1, Object ob2)
    {
               if(ob1 == null && ob2 == null)
               {
                     return true;
               }
               else if( ob1 != null && ob2 != null)
               {
                     return (ob1.equals(ob2));
               }
               else
               {
                    return false;
               }
    }

}
