/*
 * RMI client-side proxy for the agent's remote interface: each interface call is forwarded through
 * the RemoteRef held by the RemoteStub superclass to the exported object on the server. A static
 * initializer looks up the reflective Method object for every SnmpAgentInterface method once,
 * caching the Class objects it needs along the way. Each proxy method hands ref.invoke its Method,
 * its arguments boxed into an Object array, and a fixed per-method hash. Getters cast the returned
 * Object to String, and every method funnels exceptions through the same three-way catch.
 */
package com.cisco.nfc.collector.snmpagent;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

// RMI client stub for SnmpAgent.RemoteAccess.

public final class SnmpAgent$RemoteAccess_Stub
    extends RemoteStub
    implements SnmpAgentInterface, Remote
{
    /**
     * Fixed stream version for the stub class, so serialized stubs stay readable by peers holding
     * the same class.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Resolved once during class initialization and passed to ref.invoke so the remote reference
     * layer knows which interface method is being called.
     */
    private static Method getCpuUsageStatsMethod;
    
    private static Method getDiskUsageStatsMethod;
    
    private static Method getFlowsPerAggrStatsMethod;
    
    private static Method getMemoryUsageStatsMethod;
    
    private static Method getPacketsPerSecStatsMethod;
    
    private static Method getUniqueRecordsStatsMethod;
    
    private static Method sendNotificationMethod;
    
    private static Method setCpuUsageMethod;
    
    private static Method setDiskUsageMethod;
    
    private static Method setFlowsPerAggrMethod;
    
    private static Method setMemoryUsageMethod;
    
    private static Method setPacketsPerSecMethod;
    
    private static Method setUniqueRecordsMethod;
    
    private static Method shutdownMethod;
    
    /**
     * Cached Class objects, null until the static initializer first loads them through loadClass;
     * each later lookup reuses the cached value.
     */
    static Class snmpAgentInterfaceClass;
    static Class oidClass;
    static Class variableBindingArrayClass;
    
    static {
	try {
	    // Each lookup matches by exact name and parameter types on SnmpAgentInterface, so a
	    // renamed or retyped interface method makes getMethod throw here.
	    getCpuUsageStatsMethod = (snmpAgentInterfaceClass != null ? snmpAgentInterfaceClass : (snmpAgentInterfaceClass = loadClass("com.cisco.nfc.collector.snmpagent.SnmpAgentInterface"))).getMethod("getCpuUsageStats",
														 new Class[] {  });
	    getDiskUsageStatsMethod = (snmpAgentInterfaceClass != null ? snmpAgentInterfaceClass : (snmpAgentInterfaceClass = loadClass("com.cisco.nfc.collector.snmpagent.SnmpAgentInterface"))).getMethod("getDiskUsageStats",
														   new Class[] {  });
	    getFlowsPerAggrStatsMethod = (snmpAgentInterfaceClass != null ? snmpAgentInterfaceClass : (snmpAgentInterfaceClass = loadClass("com.cisco.nfc.collector.snmpagent.SnmpAgentInterface"))).getMethod("getFlowsPerAggrStats",
														   new Class[] {  });
	    getMemoryUsageStatsMethod = (snmpAgentInterfaceClass != null ? snmpAgentInterfaceClass : (snmpAgentInterfaceClass = loadClass("com.cisco.nfc.collector.snmpagent.SnmpAgentInterface"))).getMethod("getMemoryUsageStats",
														   new Class[] {  });
	    getPacketsPerSecStatsMethod = (snmpAgentInterfaceClass != null ? snmpAgentInterfaceClass : (snmpAgentInterfaceClass = loadClass("com.cisco.nfc.collector.snmpagent.SnmpAgentInterface"))).getMethod("getPacketsPerSecStats",
														     new Class[] {  });
	    getUniqueRecordsStatsMethod = (snmpAgentInterfaceClass != null ? snmpAgentInterfaceClass : (snmpAgentInterfaceClass = loadClass("com.cisco.nfc.collector.snmpagent.SnmpAgentInterface"))).getMethod("getUniqueRecordsStats",
														    new Class[] {  });
	    sendNotificationMethod = (snmpAgentInterfaceClass != null ? snmpAgentInterfaceClass : (snmpAgentInterfaceClass = loadClass("com.cisco.nfc.collector.snmpagent.SnmpAgentInterface"))).getMethod("sendNotification",
														 new Class[] { (oidClass != null ? oidClass : (oidClass = loadClass("org.snmp4j.smi.OID"))), (variableBindingArrayClass != null ? variableBindingArrayClass : (variableBindingArrayClass = loadClass("[Lorg.snmp4j.smi.VariableBinding;"))) });
	    // Long.TYPE is the primitive long class, so this matches setCpuUsage(long) rather than a
	    // method taking a boxed Long.
	    setCpuUsageMethod = (snmpAgentInterfaceClass != null ? snmpAgentInterfaceClass : (snmpAgentInterfaceClass = loadClass("com.cisco.nfc.collector.snmpagent.SnmpAgentInterface"))).getMethod("setCpuUsage",
														 new Class[] { Long.TYPE });
	    setDiskUsageMethod = (snmpAgentInterfaceClass != null ? snmpAgentInterfaceClass : (snmpAgentInterfaceClass = loadClass("com.cisco.nfc.collector.snmpagent.SnmpAgentInterface"))).getMethod("setDiskUsage",
														   new Class[] { Long.TYPE });
	    setFlowsPerAggrMethod = (snmpAgentInterfaceClass != null ? snmpAgentInterfaceClass : (snmpAgentInterfaceClass = loadClass("com.cisco.nfc.collector.snmpagent.SnmpAgentInterface"))).getMethod("setFlowsPerAggr",
														   new Class[] { Long.TYPE });
	    setMemoryUsageMethod = (snmpAgentInterfaceClass != null ? snmpAgentInterfaceClass : (snmpAgentInterfaceClass = loadClass("com.cisco.nfc.collector.snmpagent.SnmpAgentInterface"))).getMethod("setMemoryUsage",
														     new Class[] { Long.TYPE });
	    setPacketsPerSecMethod = (snmpAgentInterfaceClass != null ? snmpAgentInterfaceClass : (snmpAgentInterfaceClass = loadClass("com.cisco.nfc.collector.snmpagent.SnmpAgentInterface"))).getMethod("setPacketsPerSec",
														     new Class[] { Long.TYPE });
	    setUniqueRecordsMethod = (snmpAgentInterfaceClass != null ? snmpAgentInterfaceClass : (snmpAgentInterfaceClass = loadClass("com.cisco.nfc.collector.snmpagent.SnmpAgentInterface"))).getMethod("setUniqueRecords",
														    new Class[] { Long.TYPE });
	    shutdownMethod = (snmpAgentInterfaceClass != null ? snmpAgentInterfaceClass : (snmpAgentInterfaceClass = loadClass("com.cisco.nfc.collector.snmpagent.SnmpAgentInterface"))).getMethod("shutdown",
														   new Class[] {  });
	} catch (NoSuchMethodException e) {
	    // A missing method aborts class initialization, so every later attempt to use this stub
	    // class fails with an Error.
	    throw new NoSuchMethodError(
		"stub class initialization failed");
	}
    }
    
    /**
     * The given reference is stored by the superclass in the inherited field ref, which every call
     * below uses.
     */
    public SnmpAgent$RemoteAccess_Stub(RemoteRef ref) {
	super(ref);
    }
    
    public String getCpuUsageStats() throws RemoteException {
	try {
	    // No arguments, so null is passed for the argument array; the long is the method hash that
	    // the remote side uses to pick the method, and it must stay paired with this signature.
	    return (String) ref.invoke(this, getCpuUsageStatsMethod, null,
				       6063773852698810548L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public String getDiskUsageStats() throws RemoteException {
	try {
	    return (String) ref.invoke(this, getDiskUsageStatsMethod, null,
				       2524612411970796268L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public String getFlowsPerAggrStats() throws RemoteException {
	try {
	    return (String) ref.invoke(this, getFlowsPerAggrStatsMethod, null,
				       2796375703909724775L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public String getMemoryUsageStats() throws RemoteException {
	try {
	    return (String) ref.invoke(this, getMemoryUsageStatsMethod, null,
				       -6829844663903469380L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public String getPacketsPerSecStats() throws RemoteException {
	try {
	    return (String) ref.invoke(this, getPacketsPerSecStatsMethod, null,
				       1588380120445733512L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public String getUniqueRecordsStats() throws RemoteException {
	try {
	    return (String) ref.invoke(this, getUniqueRecordsStatsMethod, null,
				       -703991839885233484L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void sendNotification(OID oid,
				 VariableBinding[] bindings)
	throws RemoteException {
	try {
	    // Arguments go in declared order, oid then bindings; the invoke result is discarded
	    // because the method is void.
	    ref.invoke(this, sendNotificationMethod,
		       new Object[] { oid,
				      bindings },
		       5936872314195457721L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setCpuUsage(long value) throws RemoteException {
	try {
	    ref.invoke(this, setCpuUsageMethod,
		       new Object[] { new Long(value) },
		       -6813962144470268784L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setDiskUsage(long value) throws RemoteException {
	try {
	    ref.invoke(this, setDiskUsageMethod,
		       new Object[] { new Long(value) },
		       -4479115327729339771L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setFlowsPerAggr(long value) throws RemoteException {
	try {
	    ref.invoke(this, setFlowsPerAggrMethod,
		       new Object[] { new Long(value) },
		       2025847400992783685L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setMemoryUsage(long value) throws RemoteException {
	try {
	    ref.invoke(this, setMemoryUsageMethod,
		       new Object[] { new Long(value) },
		       7217518217636616597L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setPacketsPerSec(long value) throws RemoteException {
	try {
	    ref.invoke(this, setPacketsPerSecMethod,
		       new Object[] { new Long(value) },
		       -7730089853991884959L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setUniqueRecords(long value) throws RemoteException {
	try {
	    ref.invoke(this, setUniqueRecordsMethod,
		       new Object[] { new Long(value) },
		       -8653519441479752053L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void shutdown() throws RemoteException {
	try {
	    // Same pattern as the getters, with no arguments and no result to return.
	    ref.invoke(this, shutdownMethod, null, -7207851917985848402L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked Error so the loader can be called
     * inside field-initializing expressions.
     */
    static Class loadClass(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
