/*
 * Model controller that reads the device's domain configuration and turns differences against a
 * backup into CLI commands. init waits for the version model and configures the CLI parser for the
 * device's IOS version. It then fetches "show domain" over HTTP with a handler that fills the
 * shared AbstractDomainModel, and marks this model and the domain model constructed.
 * generateDelivery asks the domain model for deleted, new and modified domains and appends one
 * domain command per affected domain to the device's delivery configuration. Each command and its
 * add-object subcommands are built by generateDomainCLI.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.AbstractDomainModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.Domain;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.DomainCollection;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.DomainCollectionValuesIterator;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.DomainObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.DomainObjects;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.ShowDomainHandler;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.HttpRequest;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class DomainModel
extends ModelController
implements ShowRunResponseHandlerIf
{
    
    public static transient DomainModel _backup;
    /********** USER DATA FIELDS START **********/

    transient AbstractVersionModel _abstractVersionModel;
    /**
     * Must be set before init, print or generateDelivery, since all of them dereference it; being
     * transient, it is not carried through serialization.
     */
    transient AbstractDomainModel _abstractDomainModel;

    /********** USER DATA FIELDS END **********/

    /********** USER CODE START **********/
    @Override
    public void init()
    throws java.lang.Exception
    {
        
        // Blocks until the version model is constructed, because the parser setup on the next step
        // needs the IOS version it provides.
        _abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
        
        _device._dc.getCliContext().setCliParserInfo(
                _abstractVersionModel.getIosVersion());
        
        // The handler parses the response into the domain model, and waiting for completion
        // ensures the model is populated before it and this controller are marked constructed.
        Request rq =  _device._dc.enqRequest(new HttpRequest(this, "show domain", 400).setHandler(new ShowDomainHandler(_abstractDomainModel)));
        rq.waitForCompletion();
        
        changeState(ModelState.CONSTRUCTED);
        _abstractDomainModel.changeState(ModelState.CONSTRUCTED);
        print();        
        return;
    }

    @Override
    public void accept(CmdValuesStream cvd)
    throws java.lang.Exception
    {
       
    }

    public void print()
    {
        DomainCollectionValuesIterator e = _abstractDomainModel._domainCollection.valuesIterator();
        while(e.hasNext())
        {
            Domain domain = e.next();
            DomainObjects dobjs = domain.getDomainObjects();
            DomainObject[] dobjarr = dobjs.toArray();
            for(int i=0;i<dobjarr.length;i++)
            {
            }
            
        }
    }
    
    public void generateDelivery()
    {
        // Commands are appended to the device's delivery configuration rather than returned to the
        // caller.
        ConfigValues cfg =
            _device._dc.getConfTCliContext().getDelivery();
        
        
        // Without a backup there is nothing to diff against, so no commands are produced.
        if(_abstractDomainModel._backup ==  null)
            return;

        // Deletions are emitted first, each as a negated domain command.
        DomainCollection dc = _abstractDomainModel.getDeletedDomains();
        Domain[] dobarr = dc.toArray();
        if(dobarr.length >0 )
        {
            for(int i=0;i<dobarr.length;i++)
            {
                Domain domain = dobarr[i];
                CmdValues cmd = generateDomainCLI(domain,"delete");
                cfg.addCmdValues(cmd);
            }
        }
        
        // New domains go through the modify path, so their objects from getNewDomainObjects become
        // add-object subcommands.
        dc = _abstractDomainModel.getNewDomains();
        dobarr = dc.toArray();
        if(dobarr.length >0 )
        {
            for(int i=0;i<dobarr.length;i++)
            {
                Domain domain = dobarr[i];
                CmdValues cmd = generateDomainCLI(domain,"modify");
                cfg.addCmdValues(cmd);
            }
        }
        
        // A domain present both now and in the backup produces a command only when it gained or
        // lost objects; an unchanged object set emits nothing.
        dc = _abstractDomainModel.getModifiedDomains();
        dobarr = dc.toArray();
        if(dobarr.length >0 )
        {
            for(int i=0;i<dobarr.length;i++)
            {
                Domain domain = dobarr[i];                
                DomainObjects newdomobjects = _abstractDomainModel.getNewDomainObjects(domain);
                DomainObjects deldomobjects = _abstractDomainModel.getDeletedDomainObjects(domain);
                if((newdomobjects.toArray().length >0) || (deldomobjects.toArray().length >0))
                {
                    CmdValues cmd = generateDomainCLI(domain,"modify");
                    cfg.addCmdValues(cmd);
                }
            }
        }
        
    }

    
    /**
     * operation is matched case-insensitively: "delete" yields a negated domain command carrying
     * only the name, "modify" adds subcommands, and any other value returns the bare domain
     * command.
     */
    public CmdValues generateDomainCLI(Domain domain,String operation)
    {
        CmdValues cmd = new CmdValues("domain");
        cmd.setValue("domainName", domain._domainName);
        if(operation.equalsIgnoreCase("delete"))
            cmd.setNoCmd(true);
        else if(operation.equalsIgnoreCase("modify")){
            {
                DomainObjects domobjects = _abstractDomainModel.getNewDomainObjects(domain);                
                ConfigValues subCfg = new ConfigValues();
                CmdValues subcmd = new CmdValues("add-object");
                // Builds one add-object subcommand per new object, keyed by object type: "all",
                // "access-list" and "interface" get their own fields, and any other type goes to
                // objectType and addobjectName. For example, an object of type "interface" with
                // subtype "GigabitEthernet" and name "0/1" becomes interface=interface,
                // interfaceType=gigabitethernet, intobjectName=0/1.
                if(domobjects.toArray().length >0)
                {
                    DomainObject[] domobjarr = domobjects.toArray();
                    for(int i=0;i<domobjarr.length;i++)
                    {
                        DomainObject domobject = domobjarr[i];
                        if(domobject._domainObjectType.equalsIgnoreCase("all"))
                            subcmd.setValue("all","all");
                        else if(domobject._domainObjectType.equalsIgnoreCase("access-list"))
                        {
                            subcmd.setValue("access-list","access-list");
                            subcmd.setValue("accessListType",domobject._domainSubObjectType.toLowerCase());
                            subcmd.setValue("aclobjectName", domobject._domainObjectName);
                        }                            
                        else if(domobject._domainObjectType.equalsIgnoreCase("interface"))
                        {
                            subcmd.setValue("interface","interface");
                            subcmd.setValue("interfaceType",domobject._domainSubObjectType.toLowerCase());
                            subcmd.setValue("intobjectName", domobject._domainObjectName);
                        }
                        else
                        {
                            subcmd.setValue("objectType", domobject._domainObjectType.toLowerCase());
                            subcmd.setValue("addobjectName", domobject._domainObjectName);
                        }
                        subCfg.addCmdValues(subcmd);
                        cmd.setModeCmdsValues(subCfg);
                        // A fresh subcommand is created after each one is queued so that values
                        // from one object do not leak into the next; the last fresh one becomes
                        // the first subcommand of the deletion loop.
                        subcmd = new CmdValues("add-object");
                    }                    
                }
                // Removed objects are emitted as negated add-object subcommands in the same
                // sub-configuration, after the additions; unlike the additions, their type and
                // subtype are passed without lower-casing.
                domobjects = _abstractDomainModel.getDeletedDomainObjects(domain);
                if(domobjects.toArray().length >0)
                {
                    DomainObject[] domobjarr = domobjects.toArray();
                    for(int i=0;i<domobjarr.length;i++)
                    {
                        DomainObject domobject = domobjarr[i];
                        if(domobject._domainObjectType.equalsIgnoreCase("all"))
                            subcmd.setValue("all","all");
                        else if(domobject._domainObjectType.equalsIgnoreCase("access-list"))
                        {
                            subcmd.setValue("access-list","access-list");
                            subcmd.setValue("accessListType",domobject._domainSubObjectType);
                            subcmd.setValue("aclobjectName", domobject._domainObjectName);
                        }                            
                        else if(domobject._domainObjectType.equalsIgnoreCase("interface"))
                        {
                            subcmd.setValue("interface","interface");
                            subcmd.setValue("interfaceType",domobject._domainSubObjectType);
                            subcmd.setValue("intobjectName", domobject._domainObjectName);
                        }
                        else
                        {
                            subcmd.setValue("objectType", domobject._domainObjectType);
                            subcmd.setValue("addobjectName", domobject._domainObjectName);
                        }
                        subcmd.setNoCmd(true);
                        subCfg.addCmdValues(subcmd);
                        cmd.setModeCmdsValues(subCfg);
                        subcmd = new CmdValues("add-object");
                    }                    
                }
            }
        }
        return cmd;
    }
         
    /********** USER CODE END **********/
}
