/*
 * Builds the single management object for the PAL service and wires its configuration beans into
 * two registries. The constructor first registers a fixed list of JmxMgmtBean instances through
 * register. It then replaces any existing MgmtServer with a new one, gives it the persistence
 * helper, registers three more beans there, and publishes those through JmxMgmtServer. Every bean
 * field is set by a field initializer, so the declaration order of the fields decides what exists
 * when the constructor body runs. initialize builds the object only while instance is null.
 */
package com.cisco.nm.pal.config;

import com.cisco.nm.canned.CannedResponseMgmt;
import com.cisco.nm.expression.function.runrecord.XftRecordingMgmt;
import com.cisco.nm.extensionclasses.ExtensionClassesMgmt;
import com.cisco.nm.pal.asynctransport.AsyncTransportMgmt;
import com.cisco.nm.pal.cli.runner.mgmt.SessionMgmt;
import com.cisco.nm.pal.cli.session.http.HttpMgmt;
import com.cisco.nm.pal.customhandler.VelocityMgmt;
import com.cisco.nm.pal.customhandler.cli.CLIHandlerMgmt;
import com.cisco.nm.pal.customhandler.snmp.SNMPTransportHandlerMgmt;
import com.cisco.nm.pal.inventory.InventoryMgmt;
import com.cisco.nm.pal.perl.PerlMgmt;
import com.cisco.nm.pal.snmp.SNMPMgmt;
import com.cisco.nm.profile.ProfileMgmt;
import com.cisco.nm.resource.ResourceMgmt;
import com.cisco.nm.run.mgmt.RemoteDebugMgmt;
import com.cisco.nm.schemas.SchemaMgmt;
import com.cisco.nm.transaction.TransactionManagerMgmt;
import com.cisco.nm.util.config.FunctionRunnerMgmt;
import com.cisco.nm.util.config.JDBCMgmt;
import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.JmxMgmtBean;
import com.cisco.nm.util.config.JmxMgmtServer;
import com.cisco.nm.util.config.MgmtBean;
import com.cisco.nm.util.config.MgmtMgmt;
import com.cisco.nm.util.config.MgmtServer;
import com.cisco.nm.util.config.SyncThreadMgmt;
import com.cisco.nm.util.config.ThreadMgmt;
import com.cisco.nm.workflow.config.LoggerMgmt;

/**
 *  This class manages PAL Service configuration(s).
 * 
 */
public class PALMgmt extends JmxMgmt
{
	/**
	 * Synchronized so two callers starting up together cannot both see instance as null and build
	 * two objects, each of which would re-create the MgmtServer.
	 */
	public static synchronized void initialize()
	{
		if (instance == null) {
            instance = new PALMgmt();
		}        
	}
	/**
	 * Field initializers run after the implicit super() call and before this body, so every bean
	 * field and initialBeans are already filled when the loop starts.
	 */
	protected PALMgmt() 
	{
	    for (JmxMgmtBean bean : initialBeans) {
	        register(bean);
	    }
	    // The management beans that are not MBeans live in the MgmtServer, persisted by the same
	    // helper, and are exposed through JMX too.
	    if (MgmtServer.isInitialized()) {
	        // The unregister step runs only when a server already exists, so a first start skips
	        // it; dispose below runs in both cases.
	        JmxMgmtServer.unregisterJmxBeans();
	    }
	    MgmtServer.dispose();
	    // The anonymous subclass instance is not kept in a variable; the calls that follow reach
	    // the new server only through MgmtServer's static methods.
	    new MgmtServer() {};
	    // Set before the register loop, so the helper is in place when each bean is added.
	    MgmtServer.setPersistenceHelper(getPersistanceHelper());
	    // inventoryMgmtMBean is not in initialBeans, so this server is its only registry; the
	    // other two beans are created here and held by no field.
	    for (MgmtBean bean : new MgmtBean[] { inventoryMgmtMBean, new MgmtMgmt(), new XftRecordingMgmt() }) {
	        MgmtServer.instance().register(bean);
	    }
	    // Runs after all three registrations, so the JMX view includes them.
	    JmxMgmtServer.registerJmxBeans();
	}

	private LoggerMgmt loggerMgmtMBean = new LoggerMgmt();
	private InventoryMgmt inventoryMgmtMBean = new InventoryMgmt();
	private CLIHandlerMgmt cliHandlerMgmtMBean = new CLIHandlerMgmt();
	private SessionMgmt sessionMgmtMBean = new SessionMgmt();
	private PerlMgmt perlMgmtMBean = new PerlMgmt();
	private ResourceMgmt resourceMgmtMBean = new ResourceMgmt();
	private SNMPMgmt snmpMgmtMBean = new SNMPMgmt();
	private SNMPTransportHandlerMgmt snmpHandlerMgmtMBean = new SNMPTransportHandlerMgmt();
	private TransactionManagerMgmt transactionMgmtMBean =new TransactionManagerMgmt();
	private JDBCMgmt jdbcMgmtMBean =new JDBCMgmt();
	private CannedResponseMgmt cannedResponseMgmtMBean=new CannedResponseMgmt();
	private RemoteDebugMgmt remoteDebugMgmtMBean = new RemoteDebugMgmt();
	private ExtensionClassesMgmt extendedClassesMgmtMBean = new ExtensionClassesMgmt();
	private ThreadMgmt threadMgmtMBean = new ThreadMgmt();
	private SyncThreadMgmt syncThreadMgmtMBean = new SyncThreadMgmt();
	private FunctionRunnerMgmt functionRunnerMgmtMBean = new FunctionRunnerMgmt();
	private SchemaMgmt schemaMgmtMBean = new SchemaMgmt();
	private ProfileMgmt profileMgmtMBean = new ProfileMgmt();
	private AsyncTransportMgmt asyncTransportMgmtMBean = new AsyncTransportMgmt();
	private VelocityMgmt velocityMgmt = new VelocityMgmt();
	private HttpMgmt httpMgmt = new HttpMgmt();

	
	/**
	 * Must stay below the bean fields: Java runs field initializers top to bottom, so moving this
	 * array above them would fill it with nulls and register would receive null beans.
	 */
	private JmxMgmtBean[] initialBeans = new JmxMgmtBean[] 
            {
        	loggerMgmtMBean,
        	perlMgmtMBean,
        	resourceMgmtMBean,
        	snmpMgmtMBean,
        	snmpHandlerMgmtMBean,
        	cliHandlerMgmtMBean,
        	sessionMgmtMBean,
        	cannedResponseMgmtMBean,
        	remoteDebugMgmtMBean,
        	transactionMgmtMBean,
        	jdbcMgmtMBean,
        	extendedClassesMgmtMBean,
        	threadMgmtMBean,
        	syncThreadMgmtMBean,
        	functionRunnerMgmtMBean,
        	schemaMgmtMBean,
        	profileMgmtMBean,
        	asyncTransportMgmtMBean,
        	httpMgmt,
        	velocityMgmt
            };
	
}
