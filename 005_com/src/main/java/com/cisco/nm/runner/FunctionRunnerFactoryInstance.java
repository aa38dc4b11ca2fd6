/*
 * Builds and owns the services one function-running environment shares: the package repository, a
 * runner that schedules function requests on the main thread pool, a repository facade, a session
 * runner with its session manager, and a started SNMP operation service. The runner and facade are
 * given this object, so they reach the other services through its getters. internalDispose tears
 * everything down in a fixed order and nulls the runner, session runner, pool, repository and
 * root, so those getters return null afterwards and a second call would fail on the nulled runner.
 */
package com.cisco.nm.runner;

import com.cisco.nm.extensionclasses.ExtensionClasses;
import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.packages.PackageRepositoryFacadeImpl;
import com.cisco.nm.packages.facade.RepositoryFacade;
import com.cisco.nm.pal.asynctransport.AsyncTransportResources;
import com.cisco.nm.pal.cli.runner.SessionRunner;
import com.cisco.nm.pal.customhandler.snmp.xmp.pal.SNMPSessionManagerRef;
import com.cisco.nm.pal.inventory.defaults.InventoryDefaultsRegistry;
import com.cisco.nm.pal.sessionmanager.client.SessionManager;
import com.cisco.nm.pal.sessionmanager.impl.SessionManagerImpl;
import com.cisco.nm.pal.snmp.service.SNMPOperationService;
import com.cisco.nm.pal.snmp.snmp4j.SNMP4JOperationService;
import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.filesystem.FileRootDirectoryResource;
import com.cisco.nm.run.GlobalDebugController;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.run.threadpool.ThreadPoolInfo;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.config.JmxMgmt;

import java.util.ArrayList;
import java.util.List;

public class FunctionRunnerFactoryInstance {
    protected DirectoryResource resourceRoot;
    /**
     * One pool shared by the repository runner, the session runner and the SNMP service; it is
     * disposed here, not by them.
     */
    protected PriorityQueueThreadPool mainThreadPool;
    protected PackageRepository repository;
    protected PackageRepositoryRunner repositoryRunner;
    protected RepositoryFacade repositoryFacade;
    protected SessionRunner sessionRunner;
    protected SessionManagerImpl sessionManagerImpl;
    protected SNMPOperationService snmpOperationService;
    
    public FunctionRunnerFactoryInstance(DirectoryResource resourceRoot, PriorityQueueThreadPool mainThreadPool, PackageRepository repository) {
        this.resourceRoot = resourceRoot;
        this.mainThreadPool = mainThreadPool;
        this.repository = repository;
        // This instance is passed before the later fields are set, so while the runner is being
        // built getRepositoryFacade, getSessionRunner and getSessionManager still return null.
        this.repositoryRunner = new PackageRepositoryRunner(this, mainThreadPool);
        this.repositoryFacade = new PackageRepositoryFacadeImpl(this);
        this.sessionRunner = new SessionRunner(mainThreadPool);
        // The session manager is built on the session runner, so both use the same main pool.
        this.sessionManagerImpl = new SessionManagerImpl(this.sessionRunner);
        // A shared service instance is started on the main pool here and stopped only in
        // internalDispose.
        this.snmpOperationService = SNMP4JOperationService.getInstance();
        this.snmpOperationService.start(mainThreadPool);
        XmlUtilities.testExpectedXmlImplementations();
    }


    /**
     * Synchronized so two concurrent disposals run one after the other rather than interleaving.
     */
    public synchronized void internalDispose() {
        GlobalDebugController.instance().stopDebugger();
        // The runner is disposed before the pool it schedules onto, so it rejects new requests
        // before the pool goes away.
        this.repositoryRunner.dispose();
        this.repositoryRunner = null;
        this.sessionRunner.reset();
        this.sessionRunner = null;
        this.mainThreadPool.dispose();
        this.mainThreadPool = null;
        this.repository.dispose();
        this.repository = null;
        // Only file-system roots have a dispose step; other DirectoryResource kinds are simply
        // dropped.
        if (this.resourceRoot instanceof FileRootDirectoryResource) {
            ((FileRootDirectoryResource) this.resourceRoot).dispose();
        }
        this.resourceRoot = null;
        // The SNMP service and session manager are stopped but not nulled, so their getters still
        // return them after disposal.
        this.snmpOperationService.stop();
        this.sessionManagerImpl.dispose();
        // Process-wide singletons and static registries are released last, after the
        // instance-owned services.
        AsyncTransportResources.getInstance().dispose();
        InventoryDefaultsRegistry.dispose();
        ExtensionClasses.getInstance().dispose();
        SNMPSessionManagerRef.getInstance().dispose();
        JmxMgmt.dispose();
    }

    public PackageRepository getRepository() {
        return repository;
    }

    public PackageRepositoryRunner getRepositoryRunner() {
        return repositoryRunner;
    }

    public SessionManager getSessionManager() {
        return sessionManagerImpl;
    }

    public RepositoryFacade getRepositoryFacade() {
        return repositoryFacade;
    }

    public SessionRunner getSessionRunner() {
        return sessionRunner;
    }

    public SNMPOperationService getSnmpOperationService() {
        return snmpOperationService;
    }
    
    /**
     * Returns two entries, the main pool first and then the session runner's synchronous-transport
     * pool; both fields are nulled by internalDispose, so this needs a live instance.
     */
    public List<ThreadPoolInfo> getThreadPoolInfos(){
    	List<ThreadPoolInfo> threadPoolInfos = new ArrayList<ThreadPoolInfo>();
    	threadPoolInfos.add(this.mainThreadPool.getThreadPoolInfo());
    	ThreadPoolInfo t = this.sessionRunner.getThreadPoolSyncTransport().getThreadPoolInfo();
    	threadPoolInfos.add(t);
    	return threadPoolInfos;
    }    
}
