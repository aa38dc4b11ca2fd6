package com.cisco.nm.dcm.cs.platform.doe;

/**
 * Interface definition : NamingContext
 */
public interface NamingContextOperations {
    // Operations
    java.lang.String[] listContexts(java.lang.String[] ctx)
            throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;

    // Operations
    void bindContext(java.lang.String[] name_, org.omg.CORBA.Object nc,
            boolean createMiddleNodes)
            throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;

    // Operations
    void rebindContext(java.lang.String[] name_, org.omg.CORBA.Object nc,
            boolean createMiddleNodes)
            throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;

    // Operations
    void unbindContext(java.lang.String[] name_)
            throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;

    // Operations
    org.omg.CORBA.Object resolveContext(java.lang.String[] name_)
            throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;

    // Operations
    void addContext(java.lang.String[] name_, boolean createMiddleNodes)
            throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;

    // Operations
    void checkContext(java.lang.String[] name_)
            throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;

    // Operations
    java.lang.String[] listCorbaObjs(java.lang.String[] ctx)
            throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;

    // Operations
    void bindCorbaObj(java.lang.String[] name_, org.omg.CORBA.Object obj,
            boolean createMiddleNodes)
            throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;

    // Operations
    void rebindCorbaObj(java.lang.String[] name_, org.omg.CORBA.Object obj,
            boolean createMiddleNodes)
            throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;

    // Operations
    void unbindCorbaObj(java.lang.String[] name_)
            throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;

    // Operations
    org.omg.CORBA.Object resolveCorbaObj(java.lang.String[] name)
            throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;

    // Operations
    void assignBase(java.lang.String[] ctx)
            throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;

    // Operations
    java.lang.String[] listLocalObjs(java.lang.String[] ctx)
            throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;

    // Operations
    void createLocalObj(java.lang.String[] name_, java.lang.String className,
            byte[] arg, boolean createMiddleNodes, java.lang.String path,
            byte[] userSecInfo)
            throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;

    // Operations
    void deleteLocalObj(java.lang.String[] name_)
            throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;

    // Operations
    boolean hasLocalObj(java.lang.String[] name_)
            throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName,
            com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;

} // interface NamingContextOperations
