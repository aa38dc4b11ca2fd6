package com.cisco.nm.packages.facade;

import java.util.Map;

/**
 * The RepositoryFacade is a facade for merging functions related to
 * querying information from the PackageRepository.
 */
public interface RepositoryFacade {
    /**
     * Possible query types, augmented with 0 or more parameters that are needed to run the query.
     */
    public enum QueryType {
        /** List all Packages in the PackageRepository */
        ALL_PACKAGES,
        /** List all FunctionSets in the PackageRepository */
        ALL_FUNCTIONSETS,
        /** List all FunctionSets in a single Package. */
        PACKAGE_FUNCTIONSETS("target"),
        /** Get a list of problems found during FunctionSet validation in a FunctionSet. */
        FUNCTIONSET_VALIDATION_PROBLEMS("target"),
        /** Get a list of problems found during FunctionSet validation in a Package or all of its Functionsets */
        PACKAGE_VALIDATION_PROBLEMS("target"),
        /** Get a list of problems found during FunctionSet validation in all installed FunctionSets */
        ALL_VALIDATION_PROBLEMS,
        /** Get a list of ExtensionPoint bindings */
        ALL_EXTENSION_POINT_BINDINGS,
        /** Get a list of EventInvocation statistics */
        INVOCATION_STATISTICS,
        /** Get a list of EventInvocation details for running invocations */
        RUNNING_INVOCATION_DETAILS,
        /** Get event processor thread pool utilization */
        THREAD_POOL_UTILIZATION,
        /** Get the state of the SNMP Operational Service */
        SNMP_OP_SERVICE_STATE;
        
        /**
         * @return the XSD document name holding the content model of the XML returned 
         * when this QueryType is used in calling runMgmtQuery().
         */
        public String getSchemaName() {
            // For ALL_PACKAGES this gives "xdeRepositoryQuery_ALL_PACKAGES.xsd"; renaming a
            // constant changes the schema name it points to.
            return "xdeRepositoryQuery_" + name() + ".xsd";
        }
        
        /**
         * @return the names of the parameters the caller to runMgmtQuery(Map) should put in the map
         * for the query type (QueryType) they have supplied. 
         */
        public String[] getParamNames() {
            // Constants declared without arguments get an empty array from the varargs
            // constructor, not null.
            return paramNames;
        }
        
        // Private members
        private String[] paramNames;

        /**
         * Parameter names are listed in the order the varargs form of runMgmtQuery expects its
         * values.
         */
        private QueryType(String... paramNames) {
            this.paramNames = paramNames;
        }
    }
    
    /**
     * Run a manager query on a RepositoryFacade object.
     * @param queryType query to run
     * @param params to the query - arg1, arg2, ...
     * @return query result string, or null
     * @throws RepositoryFacadeException upon errors
     */
    public abstract String runMgmtQuery(QueryType queryType, String... params)
        throws RepositoryFacadeException;
    
    /**
     * Run a manager query on a RepositoryFacade object.
     * @param queryType query to run
     * @param paramNameToValueMap map of parmName(String):parmValue(String)
     * @return query result string, or null
     * @throws RepositoryFacadeException upon errors
     */
    public abstract String runMgmtQuery(QueryType queryType, Map<String, String> paramNameToValueMap)
        throws RepositoryFacadeException;

    /**
     * Query the RepositoryFacade object and obtain information about parts of the
     * PackageRepository that live in the object or its children.
     * 
     * @param queryType query to run
     * @param targetID optional target package or functionsetID
     * @return query result string, or null
     * @throws RepositoryFacadeException upon errors
     * @deprecated Use {@link #runMgmtQuery(QueryType, String...)} for all queries. The use of
     * this method can result in runtime errors if the underlying query implementation is 
     * changed to support more parameters.
     */
    @Deprecated
    public abstract String queryRepository(QueryType queryType, String targetID)
        throws RepositoryFacadeException;
}
