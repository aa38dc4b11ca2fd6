/*
 * Client-side proxy for RemoteReporting. Each of the five remote methods forwards its single
 * String argument through the inherited RemoteRef to the remote object and casts the returned
 * Object to the declared type. Runtime, remote and report exceptions are rethrown unchanged, and
 * any other checked exception is wrapped in UnexpectedException. The reflective Method handles are
 * resolved once in the static initializer and shared by every instance; classForName loads the
 * Class objects they need.
 */
package com.cisco.nfc.report;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class ReportDaemon$RMIListener_Stub
    extends RemoteStub
    implements RemoteReporting, Remote
{
    private static final long serialVersionUID = 2;
    
    /**
     * Resolved in the static block and passed to ref.invoke so the remote side knows which
     * interface method is being called.
     */
    private static Method $method_cancelReport_0;
    private static Method $method_getReport_1;
    private static Method $method_getReportStatus_2;
    private static Method $method_listHostsForAggregator_3;
    private static Method $method_runReport_4;

    /**
     * Null until the static block first needs them; each lookup expression fills them on first use
     * and reuses them afterwards.
     */
    static Class remoteReportingClass;
    static Class stringClass;
    
    static {
	try {
	    // The conditional reuses the cached Class if it is already set, so across the five
	    // statements each class is loaded at most once.
	    $method_cancelReport_0 = (remoteReportingClass != null ? remoteReportingClass : (remoteReportingClass = classForName("com.cisco.nfc.report.RemoteReporting"))).getMethod("cancelReport", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    $method_getReport_1 = (remoteReportingClass != null ? remoteReportingClass : (remoteReportingClass = classForName("com.cisco.nfc.report.RemoteReporting"))).getMethod("getReport", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    $method_getReportStatus_2 = (remoteReportingClass != null ? remoteReportingClass : (remoteReportingClass = classForName("com.cisco.nfc.report.RemoteReporting"))).getMethod("getReportStatus", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    $method_listHostsForAggregator_3 = (remoteReportingClass != null ? remoteReportingClass : (remoteReportingClass = classForName("com.cisco.nfc.report.RemoteReporting"))).getMethod("listHostsForAggregator", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    $method_runReport_4 = (remoteReportingClass != null ? remoteReportingClass : (remoteReportingClass = classForName("com.cisco.nfc.report.RemoteReporting"))).getMethod("runReport", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	} catch (NoSuchMethodException e) {
	    // A missing interface method becomes an Error, so class initialization fails and the stub
	    // cannot be used.
	    throw new NoSuchMethodError(
		"stub class initialization failed");
	}
    }

    // constructors
    public ReportDaemon$RMIListener_Stub(RemoteRef ref) {
	// RemoteStub keeps this reference as the protected field ref, which every method below calls
	// through.
	super(ref);
    }

    // methods from remote interfaces

    // implementation of cancelReport(String)
    public void cancelReport(String $param_String_1)
	throws ReportException, RemoteException
    {
	try {
	    // The method is void, so whatever invoke returns is discarded.
	    ref.invoke(this, $method_cancelReport_0,
		       new Object[] {$param_String_1},
		       1218074458426102267L);
	} catch (RuntimeException e) {
	    // Catch order matters: RuntimeException, RemoteException and ReportException pass through
	    // unchanged, and only other checked exceptions reach the last clause.
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (ReportException e) {
	    throw e;
	} catch (Exception e) {
	    // The exception is wrapped because the signature declares only ReportException and
	    // RemoteException.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /* (non-Javadoc)
     * @see java.lang.Class#forName(java.lang.String)
     */
    static Class classForName(String className) {
    	try {
			// A failed lookup becomes NoClassDefFoundError, an unchecked error that the static
			// initializer can throw without declaring it.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
    }

    // implementation of getReport(String)
    public String getReport(String $param_String_1)
	throws ReportException, RemoteException
    {
	try {
	    Object $result = ref.invoke(this, $method_getReport_1,
					new Object[] {$param_String_1},
					3641746576438848237L);
	    // If the remote side returns another type, the ClassCastException is a RuntimeException
	    // and is rethrown by the first catch.
	    return ((String) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (ReportException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of getReportStatus(String)
    public ReportStatus getReportStatus(String $param_String_1)
	throws ReportException, RemoteException
    {
	try {
	    Object $result = ref.invoke(this, $method_getReportStatus_2,
					new Object[] {$param_String_1},
					-1005507126249272430L);
	    // The ReportStatus is deserialized on the client and cast here.
	    return ((ReportStatus) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (ReportException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of listHostsForAggregator(String)
    public String[] listHostsForAggregator(String $param_String_1)
	throws ReportException, RemoteException
    {
	try {
	    Object $result = ref.invoke(this, $method_listHostsForAggregator_3,
					new Object[] {$param_String_1},
					7571166652430385115L);
	    // The array comes back from the remote side and is cast to String[].
	    return ((String[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (ReportException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of runReport(String)
    public void runReport(String $param_String_1)
	throws ReportException, RemoteException
    {
	try {
	    // Like cancelReport, this call returns nothing and the invoke result is ignored.
	    ref.invoke(this, $method_runReport_4,
		       new Object[] {$param_String_1},
		       -2325271062592272246L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (ReportException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
