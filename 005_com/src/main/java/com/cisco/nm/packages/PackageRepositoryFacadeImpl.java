/*
 * Answers management queries about a function repository by sending each query type to a handler
 * that builds an XML document, then returns that document pretty-printed as a string. The
 * constructor registers one handler per supported QueryType in a map. runMgmtQuery looks up the
 * handler for the query type. The handler creates a document, lets its subclass body fill in the
 * root element, attaches the schema reference and serializes the result. The varargs entry point
 * turns positional values into a name-to-value map using the query type's parameter names.
 * Failures are converted into RepositoryFacadeException carrying the query type and parameters.
 * Every handler reads live data through the shared functionRunnerFI, and target strings of the
 * form "[packageID]path" are built and parsed by a matching pair of helpers.
 */
package com.cisco.nm.packages;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.extension.ExtensionPointCapableFunction;
import com.cisco.nm.expression.function.extension.ExtensionPointCapableFunctionRegistrySet;
import com.cisco.nm.packages.descriptor.PackageDescriptor;
import com.cisco.nm.packages.descriptor.XepBinding;
import com.cisco.nm.packages.facade.RepositoryFacade;
import com.cisco.nm.packages.facade.RepositoryFacadeException;
import com.cisco.nm.packages.facade.RepositoryFacadeException.ErrorCode;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.pal.snmp.service.AgentSemaphoreState;
import com.cisco.nm.pal.snmp.service.QueueOperationsState;
import com.cisco.nm.pal.snmp.service.SNMPOperationService;
import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.run.threadpool.ThreadPoolInfo;
import com.cisco.nm.runner.FunctionRunnerFactoryInstance;
import com.cisco.nm.runner.PackageRepositoryRunnerRequest.Status;
import com.cisco.nm.runner.client.FunctionRunnerInvocationStatistics;
import com.cisco.nm.runner.client.FunctionRunnerRequestInfo;
import com.cisco.nm.schemas.SchemaUtils;
import com.cisco.nm.util.XmlUtilities;

import static com.cisco.nm.util.XmlUtilities.appendElement;
import static com.cisco.nm.util.XmlUtilities.appendTextElement;
import static com.cisco.nm.util.XmlUtilities.setAttributeValue;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Package-specific version of the RepositoryFacade implementation.  Provides functions
 * for querying the repository of all functions from all packages.
 * <p>
 * It takes management query types (and query parameters), runs the queries, and
 * returns the query results as XML documents represented as strings.
 */
public class PackageRepositoryFacadeImpl implements RepositoryFacade
{
    /**
     * Sole source of the data every handler reports: the repository, the repository runner, the
     * thread pools and the SNMP operation service. Handlers read it inside
     * createQueryResultDocument, so each result reflects the state at query time, not at
     * construction.
     */
    private FunctionRunnerFactoryInstance functionRunnerFI;

    // Map from query type to corresponding query handler.
    private Map<QueryType, QueryHandler> queryHandlers = new HashMap<QueryType,QueryHandler>();
    
    /**
     * Constructor.
     * 
     * @param functionRunnerFI  FunctionRunnerFactoryInstance associated with the repository
     *                          the management query facade is being used for
     */
    public PackageRepositoryFacadeImpl(FunctionRunnerFactoryInstance functionRunnerFI)
    {
        // The anonymous handlers below refer to this instance's field when they run, not to a copy
        // taken at creation, so the order of this assignment and the registrations does not change
        // what they read.
        this.functionRunnerFI = functionRunnerFI;

        // Registers eleven handlers, one per query type; a QueryType with no entry here fails
        // later in mgmtQueryInternal with CANNOT_HANDLE_QUERY_TYPE.
        addQueryHandler(createHandler_ALL_PACKAGES());
        addQueryHandler(createHandler_ALL_FUNCTIONSETS());
        addQueryHandler(createHandler_PACKAGE_FUNCTIONSETS());
        addQueryHandler(createHandler_FUNCTIONSET_VALIDATION_PROBLEMS());
        addQueryHandler(createHandler_PACKAGE_VALIDATION_PROBLEMS());
        addQueryHandler(createHandler_ALL_VALIDATION_PROBLEMS());
        addQueryHandler(createHandler_ALL_EXTENSION_POINT_BINDINGS());
        addQueryHandler(createHandler_INVOCATION_STATISTICS());
        addQueryHandler(createHandler_RUNNING_INVOCATION_DETAILS());
        addQueryHandler(createHandler_THREAD_POOL_UTILIZATION());
        addQueryHandler(createHandler_SNMP_OP_SERVICE_STATE());
    }


    /**
     * Keys the handler by its own queryType, so registering a second handler for the same type
     * replaces the first.
     */
    private void addQueryHandler(QueryHandler queryHandler)
    {
        queryHandlers.put(queryHandler.queryType, queryHandler);
    }


    /**
     * Inner class that represents the management query handler for a particular query type.
     */
    private abstract class QueryHandler
    {
        /**
         * Used both as the key under which addQueryHandler stores this handler and as the source
         * of the schema name written into each result document.
         */
        private QueryType queryType;

        /**
         * Constructor.  
         * 
         * @param queryType  QueryType for which query handler is being created
         */
        public QueryHandler(QueryType queryType)
        {
            this.queryType = queryType;
        }


        /**
         * Handles a query by generating and returning an XML query result document.
         * 
         * @param paramNameToValueMap  A String-to-String map of query parameter names to parameter
         *                             values.  This is the "raw", unparsed form of the input
         *                             parameter values.
         * 
         * @return  String serialized form of XML query result document
         */
        public final String handleQuery(Map<String, String> paramNameToValueMap)
            throws RepositoryFacadeException
        {
            // Each call builds a fresh document, so handlers share no document state between
            // queries.
            Document doc = XmlUtilities.createDocument();
            // The subclass body appends the root element and all content; handleQuery itself adds
            // no elements.
            createQueryResultDocument(doc, paramNameToValueMap);
            // Runs after the subclass has filled the document, so the schema reference is applied
            // to the finished result; the schema name comes from the query type, which ties each
            // result format to its type.
            SchemaUtils.setSchemaReference(doc, "http://www.cisco.com/cfr2", queryType.getSchemaName());
            return XmlUtilities.prettyPrint(doc);
        }


        /**
         * Creates a query result document.
         * 
         * @param doc  The result document
         * 
         * @param paramNameToValueMap  A String-to-String map of query parameter names to parameter
         *                             values.  This is the "raw", unparsed form of the input
         *                             parameter values.
         */
        protected abstract void createQueryResultDocument(Document doc,
                                                          Map<String, String> paramNameToValueMap)
            throws RepositoryFacadeException;
    }


    /**
     * Passes targetID as a one-element varargs array, so it becomes the value of the query type's
     * first parameter name in createParamNameToValueMap.
     */
    @Override
    public String queryRepository(QueryType queryType, String targetID)
        throws RepositoryFacadeException
    {
        return runMgmtQuery(queryType, targetID);
    }
    

    /**
     * Main entry point. It validates the query type, delegates to mgmtQueryInternal and makes sure
     * any failure leaves as a RepositoryFacadeException, with debug logging of both the result and
     * the failure.
     */
    @Override
    public String runMgmtQuery(QueryType queryType, Map<String, String> paramNameToValueMap)
        throws RepositoryFacadeException
    {
        // The guard avoids building the concatenated message, including the map's string form,
        // when debug logging is off.
        if (PALLogger.debugEnabled())
            Resource.logger.debug("Mgmt query, queryType: " + queryType + ", paramValues: " + paramNameToValueMap);

        // This check sits outside the try block, so the NULL_QUERY_TYPE exception reaches the
        // caller directly rather than passing through the catch below.
        if (queryType == null)
        {
            throw new RepositoryFacadeException(ErrorCode.NULL_QUERY_TYPE,
                                                "Query type was null", paramNameToValueMap, queryType);
        }

        // mgmtQueryInternal already converts every Exception, so this Throwable catch adds
        // conversion for Errors, which would otherwise escape without a RepositoryFacadeException
        // wrapper.
        try
        {
            String queryResult = mgmtQueryInternal(queryType, paramNameToValueMap);
            
            Resource.logger.debug("Mgmt query succeeded with result:");
            Resource.logger.debug(queryResult);
            return queryResult;
        }
        catch (Throwable th)
        {
            RepositoryFacadeException rfe;
            // An exception already of the facade type is rethrown as is, keeping its error code
            // and the context mgmtQueryInternal attached.
            if (th instanceof RepositoryFacadeException)
                rfe = (RepositoryFacadeException) th;
            else
            {
                // Any other throwable becomes QUERY_EXCEPTION, with its message and the throwable
                // itself kept as the cause.
                rfe = new RepositoryFacadeException(ErrorCode.QUERY_EXCEPTION,
                                                    th.getMessage(), th,
                                                    paramNameToValueMap, queryType);
            }

            Resource.logger.debug("Mgmt query failed with exception:");
            Resource.logger.debug(rfe);
            throw rfe;
        }
    }



    /**
     * Converts positional parameter values into the name-keyed map form and then runs the
     * map-based overload, which does the logging and error conversion.
     */
    @Override
    public String runMgmtQuery(QueryType queryType, String... paramValues)
        throws RepositoryFacadeException
    {
        // Needed here as well as in the map overload, because createParamNameToValueMap calls
        // queryType.getParamNames() and would fail on null before the other check is reached.
        if (queryType == null)
        {
            throw new RepositoryFacadeException(ErrorCode.NULL_QUERY_TYPE,
                                                "Query type was null", null, queryType);
        }

        Map<String, String> paramNameToValueMap = createParamNameToValueMap(queryType, paramValues);
        return runMgmtQuery(queryType, paramNameToValueMap);
    }
    

    /**
     * Dispatches to the registered handler and normalises exceptions. It rethrows facade
     * exceptions with context added and wraps every other Exception as QUERY_EXCEPTION.
     */
    private String mgmtQueryInternal(QueryType queryType, Map<String, String> paramNameToValueMap)
        throws RepositoryFacadeException
    {
        try
        {
            // A query type that exists but was never registered in the constructor gives null
            // here.
            QueryHandler handler = queryHandlers.get(queryType);
            if (handler == null)
            {
                throw new RepositoryFacadeException(ErrorCode.CANNOT_HANDLE_QUERY_TYPE,
                                                    "No handler for query type: " +
                                                    queryType.toString(), paramNameToValueMap, queryType);
            }

            String queryResult = handler.handleQuery(paramNameToValueMap);
            return queryResult;
        }
        catch (Exception e)
        {
            // Handlers throw RepositoryFacadeException through the two-argument constructor,
            // without query context, so the type and parameters are filled in here before
            // rethrowing.
            if (e instanceof RepositoryFacadeException)
            {
                RepositoryFacadeException rfe = (RepositoryFacadeException) e;
                rfe.setQueryType(queryType);
                rfe.setParamNameToValueMap(paramNameToValueMap);
                throw rfe;
            }
            else
            {
                // Covers unchecked failures inside handlers, for example a missing package
                // throwing from a repository call or a failed cast, and keeps the original
                // exception as the cause.
                throw new RepositoryFacadeException(ErrorCode.QUERY_EXCEPTION,
                                                    "Exception thrown during mgmt query",
                                                    e, paramNameToValueMap, queryType);
            }
        }
    }


    /**
     * Pairs names and values by position: with parameter names {"target"} and values {"[p]x"}, the
     * map is {target=[p]x}. paramValues must hold at least as many entries as there are names;
     * extra values are ignored.
     */
    private Map<String, String> createParamNameToValueMap(QueryType queryType, String[] paramValues)
        throws RepositoryFacadeException
    {
        String[] paramNames = queryType.getParamNames();

        // LinkedHashMap keeps the parameter-name order, so the map's debug and exception output
        // lists parameters in declared order.
        Map<String, String> paramNameToValue = new LinkedHashMap<String, String>();
        for (int i = 0; i < paramNames.length; i++)
        {
            paramNameToValue.put(paramNames[i], paramValues[i]);
        }

        return paramNameToValue;
    }


    /**
     * Takes no parameters. It returns every repository package, sorted by package ID, with each
     * package's descriptor saved into its own element.
     */
    private QueryHandler createHandler_ALL_PACKAGES()
    {
        return new QueryHandler(QueryType.ALL_PACKAGES)
        {
            @Override
            protected void createQueryResultDocument(Document doc,
                                                     Map<String, String> paramNameToValue)
                throws RepositoryFacadeException
            {
                Element element = doc.createElementNS("http://www.cisco.com/cfr2", "allPackages");
                doc.appendChild(element);

                // The list returned by the repository is the one sorted in place by the call
                // below.
                List<Package> packages = functionRunnerFI.getRepository().getPackages();

                // Sort packages by ID to get a deterministic ordering for the returned data
                Collections.sort(packages, new Comparator<Package>()
                {
                    public int compare(Package p1, Package p2)
                    { return p1.getPackageId().compareTo(p2.getPackageId()); }
                });

                // Each package descriptor writes its own content into the "package" element; this
                // handler adds no attributes of its own.
                for (Package pkg: packages)
                {
                    PackageDescriptor pkgDescriptor = pkg.getPackageDescriptor();
                    Element packageElement = XmlUtilities.appendElement(doc, element,
                                                                        "package");
                                                                        pkgDescriptor.save(doc, packageElement);
                }
            }
        };
    }


    private QueryHandler createHandler_ALL_FUNCTIONSETS()
    {
        // This handler takes no parameters.  It returns a list of the
        // repository's packages, along with the function sets associated
        // with each package.
        return new QueryHandler(QueryType.ALL_FUNCTIONSETS)
        {
            @Override
            protected void createQueryResultDocument(Document doc,
                                                     Map<String, String> paramNameToValue)
                throws RepositoryFacadeException
            {
                // Packages are emitted in the repository's order here; only the function sets
                // within each package are sorted.
                Element rootElement = doc.createElementNS("http://www.cisco.com/cfr2", "allFunctionSets");
                doc.appendChild(rootElement);

                List<Package> packages = functionRunnerFI.getRepository().getPackages();
                for (Package pkg: packages)
                {
                    // Here the target ID is a bare package ID, unlike the bracketed package paths
                    // used by the function-set validation query.
                    String targetID = pkg.getPackageId();
                    List<FunctionRegistrySet> functionSets = pkg.getFunctionSets();

                    // Sort function sets by name to get a deterministic ordering for
                    // the returned data
                    Collections.sort(functionSets, new Comparator<FunctionRegistrySet>()
                    {
                        public int compare(FunctionRegistrySet f1, FunctionRegistrySet f2)
                        { return f1.getName().compareTo(f2.getName()); }
                    });

                    Element packageFunctionSetsElement =
                        doc.createElementNS("http://www.cisco.com/cfr2", "package");
                    rootElement.appendChild(packageFunctionSetsElement);
                    setAttributeValue(doc, packageFunctionSetsElement, "packageID", targetID);

                    for (FunctionRegistrySet functionSet: functionSets)
                    {
                        Element functionSetElement =
                            appendElement(doc, packageFunctionSetsElement, "functionSet");
                        // The id uses templatePkgPath, so a function set at relative path "sets/a"
                        // in package "p1" gets id "[p1]sets/a", which is the target format the
                        // FUNCTIONSET_VALIDATION_PROBLEMS handler accepts.
                        setAttributeValue(doc, functionSetElement, "id",
                                          templatePkgPath(targetID, functionSet.getResource().getPackageRelativePath()));
                        functionSet.toXml(doc, functionSetElement);
                    }
                }
            }
        };
    }


    private QueryHandler createHandler_PACKAGE_FUNCTIONSETS()
    {
        // This handler has one parameter - the ID of a function repository package.
        // It returns a list of the function sets associated with that package.
        return new QueryHandler(QueryType.PACKAGE_FUNCTIONSETS)
        {
            @Override
            protected void createQueryResultDocument(Document doc,
                                                     Map<String, String> paramNameToValue)
                throws RepositoryFacadeException
            {
                // The map must hold the key "target"; a map built by the varargs overload has it
                // only when the query type's parameter names include "target". A missing value
                // gives PARAM_VALUE_NOT_SUPPLIED.
                String targetID = paramNameToValue.get("target");
                if (targetID == null)
                {
                    throw new RepositoryFacadeException(ErrorCode.PARAM_VALUE_NOT_SUPPLIED,
                                                        "No value for \"target\" was supplied");
                }

                // Throws NO_SUCH_TARGET when no package has this ID, before any element is
                // created.
                Package pkg = getPackage(targetID);
                List<FunctionRegistrySet> functionSets = pkg.getFunctionSets();

                // Sort function sets by name to get a deterministic ordering for
                // the returned data
                Collections.sort(functionSets, new Comparator<FunctionRegistrySet>()
                {
                    public int compare(FunctionRegistrySet f1, FunctionRegistrySet f2)
                    { return f1.getName().compareTo(f2.getName()); }
                });

                Element packageFunctionSetsElement = doc.createElementNS("http://www.cisco.com/cfr2", "packageFunctionSets");
                doc.appendChild(packageFunctionSetsElement);
                setAttributeValue(doc, packageFunctionSetsElement, "packageID", targetID);

                for (FunctionRegistrySet functionSet: functionSets)
                {
                    Element functionSetElement =
                        appendElement(doc, packageFunctionSetsElement,
                                      "functionSet");
                    setAttributeValue(doc, functionSetElement, "id",
                                      templatePkgPath(targetID, functionSet.getResource().getPackageRelativePath()));
                    functionSet.toXml(doc, functionSetElement);
                }
            }
        };
    }


    /**
     * Takes one parameter, a package path such as "[p1]sets/a". It reports validation problems for
     * every function-set resource at that path and, for directory resources, for every member of
     * their trees.
     */
    private QueryHandler createHandler_FUNCTIONSET_VALIDATION_PROBLEMS()
    {
        return new QueryHandler(QueryType.FUNCTIONSET_VALIDATION_PROBLEMS)
        {
            @Override
            protected void createQueryResultDocument(Document doc,
                                                     Map<String, String> paramNameToValue)
                throws RepositoryFacadeException
            {
                // Unlike the package queries, this target must be in bracketed package-path form;
                // a bare package ID fails parsing with BAD_TARGET_FORMAT.
                String targetID = paramNameToValue.get("target");
                if (targetID == null)
                {
                    throw new RepositoryFacadeException(ErrorCode.PARAM_VALUE_NOT_SUPPLIED,
                                                        "No value for \"target\" was supplied");
                }


                // A HashSet, so a resource reached both directly and as a tree member is counted
                // once, as decided by Resource equality.
                Set<Resource> resources = new HashSet<Resource>();
                Package pack = null;
                // getFunctionRegistrySets throws when no set matches, so this loop runs at least
                // once and pack is assigned before addProblemsForResourceSet uses it.
                for (FunctionRegistrySet functionSet : getFunctionRegistrySets(targetID))
                {
                    pack = functionSet.getPackage();
                    Resource functionSetResource = functionSet.getResource();
                    resources.add(functionSetResource);

                    // Only directory resources bring their descendants along; any other resource
                    // contributes just itself.
                    if (functionSetResource instanceof DirectoryResource)
                    {
                        DirectoryResource dr = (DirectoryResource) functionSetResource;
                        resources.addAll(dr.getTreeMembers());
                    }
                }


                Element element = doc.createElementNS("http://www.cisco.com/cfr2", "functionSetValidationProblems");
                doc.appendChild(element);
                // The attribute holds the target exactly as supplied, brackets included.
                setAttributeValue(doc, element, "functionSetID", targetID);

                addProblemsForResourceSet(doc, element, pack, resources);
            }
        };
    }


    /**
     * Takes a bare package ID and reports problems for the package's root directory and every
     * resource beneath it.
     */
    private QueryHandler createHandler_PACKAGE_VALIDATION_PROBLEMS()
    {
        return new QueryHandler(QueryType.PACKAGE_VALIDATION_PROBLEMS)
        {
            @Override
            protected void createQueryResultDocument(Document doc,
                                                     Map<String, String> paramNameToValue)
                throws RepositoryFacadeException
            {
                String targetID = paramNameToValue.get("target");
                if (targetID == null)
                {
                    throw new RepositoryFacadeException(ErrorCode.PARAM_VALUE_NOT_SUPPLIED,
                                                        "No value for \"target\" was supplied");
                }

                Package pkg = getPackage(targetID);
                DirectoryResource pkgRootResource = pkg.getPackageResource();

                Set<Resource> resources = new HashSet<Resource>();
                // The root is added explicitly alongside its tree members, so problems recorded
                // against the package directory itself are included.
                resources.add(pkgRootResource);
                resources.addAll(pkgRootResource.getTreeMembers());

                Element element = doc.createElementNS("http://www.cisco.com/cfr2", "packageValidationProblems");
                doc.appendChild(element);
                setAttributeValue(doc, element, "packageID", targetID);

                addProblemsForResourceSet(doc, element, pkg, resources);
            }
        };
    }
    

    private QueryHandler createHandler_ALL_VALIDATION_PROBLEMS()
    {
        return new QueryHandler(QueryType.ALL_VALIDATION_PROBLEMS)
        {
            @Override
            protected void createQueryResultDocument(Document doc,
                                                     Map<String, String> paramNameToValue)
                throws RepositoryFacadeException
            {
                // Unlike the package and function-set queries, this one asks the validator for all
                // problems at once rather than per resource.
                Element element = doc.createElementNS("http://www.cisco.com/cfr2", "allValidationProblems");
                doc.appendChild(element);
                setAttributeValue(doc, element, "packageID", "");

                // Obtain all repository resource problems and consolidate them into a
                // set of problems sorted in the desired order
                Comparator<ValidateProblem> comparator = new ValidateProblem.Comparator();
                // The TreeSet orders problems by ValidateProblem.Comparator and drops any that
                // compare equal, so the output order is deterministic.
                Set<ValidateProblem> problems = new TreeSet<ValidateProblem>(comparator);

                PackageRepositoryValidator validator =
                    functionRunnerFI.getRepository().getPackageRepositoryValidator();
                problems.addAll(validator.getAllProblems());

                // Generate an XML <validationProblem> element for each problem
                for (ValidateProblem problem : problems)
                {
                    Element problemElement = appendElement(doc, element, "validationProblem");
                    problem.toXml(doc, problemElement);
                }
            }
        };
    }
    

    /**
     * Takes no parameters. It lists the active bindings of every extension-point enabled function
     * set in every package, with each bound function name rewritten to carry its package ID.
     */
    private QueryHandler createHandler_ALL_EXTENSION_POINT_BINDINGS()
    {
        // This handler takes no parameters.  It returns a list of the active extension
        // point bindings from all packages.
        return new QueryHandler(QueryType.ALL_EXTENSION_POINT_BINDINGS)
        {
            @Override
            protected void createQueryResultDocument(Document doc,
                                                     Map<String, String> paramNameToValue)
                throws RepositoryFacadeException
            {
                Element element =
                    doc.createElementNS("http://www.cisco.com/cfr2", "allExtensionPointBindings");
                doc.appendChild(element);

                List<Package> packages = functionRunnerFI.getRepository().getPackages();
                for (Package pack : packages)
                {
                    for (FunctionRegistrySet functionSet : pack.getFunctionSets())
                    {
                        // The only function sets that can have extension point bindings are
                        // those that are extension-point enabled.
                        if (!(functionSet instanceof ExtensionPointCapableFunctionRegistrySet))
                            continue;

                        ExtensionPointCapableFunctionRegistrySet xepSet =
                            (ExtensionPointCapableFunctionRegistrySet) functionSet;
                        if (!xepSet.getExtensionPointEnabled())
                            continue;


                        for (Function function: xepSet.getAllFunctions())
                        {
                            // Every function of an enabled set is cast; a function of another type
                            // raises ClassCastException, which mgmtQueryInternal wraps as
                            // QUERY_EXCEPTION.
                            ExtensionPointCapableFunction xepFunction =
                                (ExtensionPointCapableFunction) function;
                            List<XepBinding> activeBindings = xepFunction.getActiveBindings();

                            for (XepBinding activeBinding: activeBindings)
                            {
                                Node bindingNode = activeBinding.toXml(doc);
                                // The binding node is attached before its boundFunction child is
                                // rewritten; the edits below act on that same node, so they appear
                                // in the output.
                                element.appendChild(bindingNode);

                                // Clear the existing content of the <boundFunction> node.
                                Node boundNode = XmlUtilities.findNodeByName(bindingNode,
                                                                             "boundFunction");
                                for (Node childNode : XmlUtilities.getChildNodes(boundNode))
                                    boundNode.removeChild(childNode);

                                // Insert a bound function name that has the bound package
                                // ID prepended in front in square brackets.
                                String boundFunction = "[" + activeBinding.getBoundPackageId() +
                                "]" + activeBinding.getBoundFunction();
                                boundNode.appendChild(doc.createTextNode(boundFunction));
                            }
                        }
                    }
                }
            }
        };
    }


    /**
     * Shared by the package and function-set handlers; a missing package gives NO_SUCH_TARGET with
     * no query context, which mgmtQueryInternal adds afterwards.
     */
    private Package getPackage(String targetID)
        throws RepositoryFacadeException
    {
        // If package does not exist in the repository, throw an exception.
        Package pkg = functionRunnerFI.getRepository().getPackage(targetID);
        if (pkg == null)
        {
            throw new RepositoryFacadeException(ErrorCode.NO_SUCH_TARGET,
                                                "Package does not exist");
        }
        return pkg;
    }


    /**
     * Splits a package path and resolves it: "[p1]sets/a" looks up package "p1" and asks it for
     * the function sets at "sets/a". A null or empty result gives NO_SUCH_TARGET, so callers
     * always receive at least one set.
     */
    private List<FunctionRegistrySet> getFunctionRegistrySets(String targetID)
        throws RepositoryFacadeException
    {
        String[] pkgAndPath = parsePkgPath(targetID);

        Package pkg = getPackage(pkgAndPath[0]);
        List<FunctionRegistrySet> fnSet = pkg.getFunctionSets(pkgAndPath[1]);
        if (fnSet == null || fnSet.isEmpty())
        {
            throw new RepositoryFacadeException(ErrorCode.NO_SUCH_TARGET,
                                                "Function set does not exist");
        }

        return fnSet;
    }


        /**
         * Inverse of templatePkgPath: "[p1]sets/a" yields {"p1", "sets/a"}, and "[]x" yields an
         * empty package ID with path "x". Text with no bracketed part fails with
         * BAD_TARGET_FORMAT.
         */
        private String[] parsePkgPath(String pkgPath)
        throws RepositoryFacadeException
    {
        // Package path is format like [<packageID>]<pack-relative-path>

        Pattern pattern = Pattern.compile("\\[([^\\]]*)\\](.*)");
        // The pattern is compiled on each call. The first group takes everything up to the first
        // closing bracket, so a package ID containing "]" cannot round-trip.
        Matcher matcher = pattern.matcher(pkgPath);
        // find rather than matches, so text before the first "[" is ignored: "x[p]y" parses as
        // package "p", path "y". Because "." stops at a line break, the path ends at the first
        // newline.
        if (!matcher.find())
            throw new RepositoryFacadeException(ErrorCode.BAD_TARGET_FORMAT, "Bad package path");
        
        String packageID;
        String resourcePath;

        try
        {
            packageID = matcher.group(1);
            resourcePath = matcher.group(2);
        }
        catch (IllegalStateException ise)
        {
            throw new RepositoryFacadeException(ErrorCode.BAD_TARGET_FORMAT, "Bad package path");
        }
        catch (IndexOutOfBoundsException ioobe)
        {
            throw new RepositoryFacadeException(ErrorCode.BAD_TARGET_FORMAT, "Bad package path");
        }

        return new String[] { packageID, resourcePath };
    }


    /**
     * Builds the "[packageID]path" form that parsePkgPath splits and that the validator is queried
     * with; "p1" and "sets/a" give "[p1]sets/a".
     */
    private String templatePkgPath(String packageID, String resourcePath)
    {
        return "[" + packageID + "]" + resourcePath;
    }


    /**
     * Looks up validation problems for each resource by its bracketed location path and writes
     * them, merged and sorted, as "validationProblem" children of the given root. An empty
     * resource set leaves the root with no children.
     */
    private void addProblemsForResourceSet(Document doc, Element problemsRootElement,
                                           Package pack, Set<Resource> resources)
    {
        List<String> itemLocationPaths = new ArrayList<String>();
        for (Resource resource : resources)
        {
            // Uses the same "[packageID]relativePath" form as templatePkgPath; the validator is
            // keyed by these strings, so the format must match the form its problems are stored
            // under.
            String itemLocationPath = "[" + pack.getPackageId() + "]" + resource.getPackageRelativePath();
            itemLocationPaths.add(itemLocationPath);
        }

        // Obtain all resource problems and consolidate them into a set of problems
        // sorted in the desired order
        Comparator<ValidateProblem> comparator = new ValidateProblem.Comparator();
        // Problems for different resources are merged in one comparator-ordered set, so the output
        // is sorted across the whole set rather than grouped per resource, and problems that
        // compare equal appear once.
        Set<ValidateProblem> problems = new TreeSet<ValidateProblem>(comparator);

        PackageRepositoryValidator validator =
            functionRunnerFI.getRepository().getPackageRepositoryValidator();
        
        for (String itemLocationPath : itemLocationPaths)
            problems.addAll(validator.getResourceProblems(itemLocationPath));

        // Generate an XML <validationProblem> element for each problem
        for (ValidateProblem problem : problems)
        {
            Element problemElement = appendElement(doc, problemsRootElement, "validationProblem");
            problem.toXml(doc, problemElement);
        }
    }


    /**
     * Takes no parameters and reports four runner counters as text elements: the configured
     * maximum, and the queued, running and completed invocation counts.
     */
    private QueryHandler createHandler_INVOCATION_STATISTICS()
    {
        // This handler returns a set of statistics for invocations of functions
        // via the repository runner.
        return new QueryHandler(QueryType.INVOCATION_STATISTICS)
        {
            @Override
            protected void createQueryResultDocument(Document doc,
                                                     Map<String, String> paramNameToValue)
                throws RepositoryFacadeException
            {
                // The four values come from one statistics object fetched once, so all counters in
                // the result are read from that single snapshot object.
                FunctionRunnerInvocationStatistics invocationStatistics =
                    functionRunnerFI.getRepositoryRunner().getInvocationStatistics();

                Element element =
                    doc.createElementNS("http://www.cisco.com/cfr2", "invocationStatistics");
                doc.appendChild(element);

                appendTextElement(doc, element, "maxConfiguredRunningInvocations",
                                  Integer.toString(invocationStatistics.getMaxConfiguredRunningInvocations()));
                appendTextElement(doc, element, "queuedInvocations",
                                  Integer.toString(invocationStatistics.getQueuedInvocations()));
                appendTextElement(doc, element, "runningInvocations",
                                  Integer.toString(invocationStatistics.getRunningInvocations()));
                appendTextElement(doc, element, "completedInvocations",
                                  Integer.toString(invocationStatistics.getCompletedInvocations()));
            }
        };
    }


    /**
     * Takes no parameters. It lists every request the repository runner reports, with identifiers,
     * location paths, status and the timestamps that apply to that status.
     */
    private QueryHandler createHandler_RUNNING_INVOCATION_DETAILS()
    {
        // This handler takes no parameters.  It returns the details of each
        // invocation request known to the repository runner.
        return new QueryHandler(QueryType.RUNNING_INVOCATION_DETAILS)
        {
            @Override
            protected void createQueryResultDocument(Document doc,
                                                     Map<String, String> paramNameToValue)
                throws RepositoryFacadeException
            {
                Element runningInvocsElem =
                    doc.createElementNS("http://www.cisco.com/cfr2", "runningInvocationDetails");
                doc.appendChild(runningInvocsElem);

                List<FunctionRunnerRequestInfo> requestInfos =
                    functionRunnerFI.getRepositoryRunner().getRequestInfos();

                for (FunctionRunnerRequestInfo requestInfo : requestInfos)
                {
                    // Child elements are created with no namespace, unlike the namespaced root
                    // element.
                    Element invocElem = doc.createElementNS(null, "invocation");
                    runningInvocsElem.appendChild(invocElem);

                    invocElem.setAttribute("runId", Integer.toString(requestInfo.getRunId()));
                    invocElem.setAttribute("threadPriority", Integer.toString(requestInfo.getThreadPriority()));

                    appendTextElement(doc, invocElem, "packageId", requestInfo.getPackageId());
                    appendTextElement(doc, invocElem, "functionName", requestInfo.getFunctionName());
                    appendTextElement(doc, invocElem, "topItemLocationPath", requestInfo.getTopItemLocationPath());
                    appendTextElement(doc, invocElem, "currentStackItemLocationPath", requestInfo.getCurrentStackItemLocationPath());
                    appendTextElement(doc, invocElem, "currentFunctionItemLocationPath", requestInfo.getCurrentFunctionItemLocationPath());

                    // The status controls which optional elements follow: completedSubStatus only
                    // for COMPLETED, startTime for RUNNING or COMPLETED, and completionTime only
                    // for COMPLETED.
                    Status status = requestInfo.getStatus();
                    appendTextElement(doc, invocElem, "status", status.name());
                    if (status == Status.COMPLETED)
                        appendTextElement(doc, invocElem, "completedSubStatus", requestInfo.getCompletedSubStatus().name());


                    // The submission time is always written, whatever the status; a queued request
                    // gets only this timestamp.
                    appendTimeElem(doc, invocElem, requestInfo.getSubmissionTime(), "submissionTime");
                    if ((status == Status.RUNNING) || (status == Status.COMPLETED))
                        appendTimeElem(doc, invocElem, requestInfo.getStartTime(), "startTime");
                    if (status == Status.COMPLETED)
                        appendTimeElem(doc, invocElem, requestInfo.getCompletionTime(), "completionTime");
                }
            }

            // Writes a timestamp twice: as element text in the JVM's default locale and time zone
            // using the LONG date and time style, and as a "utcMillis" attribute holding the exact
            // millisecond value for machine reading.
            private void appendTimeElem(Document doc, Element parentElem, long utcMillis, String elemName)
            {
                Date date = new Date(utcMillis);
                String formatted = DateFormat.getDateTimeInstance(DateFormat.LONG,
                                                                  DateFormat.LONG).format(date);

                Element timeElem = appendTextElement(doc, parentElem, elemName, formatted);
                timeElem.setAttribute("utcMillis", Long.toString(utcMillis));
            }
        };
    }
    

    /**
     * Takes no parameters and writes one "threadPool" element per pool that functionRunnerFI
     * reports, with its id as an attribute and its queue length, active workers, current, highest
     * and configured maximum sizes as text elements.
     */
    private QueryHandler createHandler_THREAD_POOL_UTILIZATION()
    {
        return new QueryHandler(QueryType.THREAD_POOL_UTILIZATION)
        {
            @Override
            protected void createQueryResultDocument(Document doc,
                                                     Map<String, String> paramNameToValue)
                throws RepositoryFacadeException
            {
                List<ThreadPoolInfo> threadPoolInfos = functionRunnerFI.getThreadPoolInfos();
                Element topElem = doc.createElementNS("http://www.cisco.com/cfr2", "threadPoolUtilization");
                doc.appendChild(topElem);
                for (ThreadPoolInfo threadPoolInfo : threadPoolInfos)
                {
                    Element threadPoolElem = doc.createElementNS(null, "threadPool");
                    topElem.appendChild(threadPoolElem);

                    threadPoolElem.setAttribute("id", threadPoolInfo.getId());

                    appendTextElement(doc, threadPoolElem, "name", threadPoolInfo.getName());
                    appendTextElement(doc, threadPoolElem, "taskQueueLength", Integer.toString(threadPoolInfo.getTaskQueueLength()));
                    appendTextElement(doc, threadPoolElem, "currentlyActiveWorkers", Integer.toString(threadPoolInfo.getCurrentlyActiveWorkers()));
                    appendTextElement(doc, threadPoolElem, "currentPoolSize", Integer.toString(threadPoolInfo.getCurrentPoolSize()));
                    appendTextElement(doc, threadPoolElem, "highestPoolSize", Integer.toString(threadPoolInfo.getHighestPoolSize()));
                    appendTextElement(doc, threadPoolElem, "configuredMaximumPoolSize", Integer.toString(threadPoolInfo.getConfiguredMaximumPoolSize()));
                }
            }
        };
    }


    /**
     * The handler expects the service to report at least two queue states. The first is treated as
     * the operation queue and the second as the polling queue; fewer would raise
     * IndexOutOfBoundsException, which becomes QUERY_EXCEPTION.
     */
    private QueryHandler createHandler_SNMP_OP_SERVICE_STATE()
    {
        // This handler returns the state of the SNMP operation service: execution and
        // error totals, the state of its queues and the per-device throttling table.
        return new QueryHandler(QueryType.SNMP_OP_SERVICE_STATE)
        {
            @Override
            protected void createQueryResultDocument(Document doc,
                                                     Map<String, String> paramNameToValue)
                throws RepositoryFacadeException
            {
                SNMPOperationService service =
                    functionRunnerFI.getSnmpOperationService();
                List<QueueOperationsState> queues = service.getQueueStates();
                QueueOperationsState opQueue = queues.get(0);
                QueueOperationsState pollingQueue = queues.get(1);
                
                // Totals are the sums over the two queues: 120 pops on one and 30 on the other
                // report totalExecutions 150, and errors are summed the same way.
                long totalExecuted = opQueue.getTotalPops() + pollingQueue.getTotalPops();
                long totalErr = opQueue.getErrorCount() + pollingQueue.getErrorCount();
                Element topElem = doc.createElementNS("http://www.cisco.com/cfr2", "snmpOpServiceState");
                doc.appendChild(topElem);
                appendTextElement(doc, topElem, "totalExecutions", Long.toString(totalExecuted));
                appendTextElement(doc, topElem, "totalErrors", Long.toString(totalErr));
                
                Element queueElem = doc.createElementNS(null, "queues");
                topElem.appendChild(queueElem);
                // Both queues write themselves into the same "queues" element, first the operation
                // queue and then the polling queue, and that order is what readers can use to tell
                // them apart.
                opQueue.asXML(doc, queueElem);
                pollingQueue.asXML(doc, queueElem);
                
                Map<String,AgentSemaphoreState> deviceThrottleTable = 
                	service.getDeviceAgentThrottlingState();
                // The throttle table element is left out entirely when no device has throttling
                // state, rather than written empty.
                if(!deviceThrottleTable.isEmpty())
                {
                	Element throttleElem = doc.createElementNS(null, "throttleTable");
                	topElem.appendChild(throttleElem);
                	// Each map key becomes a device element's "id" attribute, and that device's
                	// semaphore state writes its own content inside it. Devices appear in the
                	// map's iteration order.
                	for(Map.Entry<String, AgentSemaphoreState> curDevice:deviceThrottleTable.entrySet())
                	{
                		Element deviceElem = doc.createElementNS(null, "device");
                		deviceElem.setAttributeNS(null, "id", curDevice.getKey());
                		curDevice.getValue().asXML(doc, deviceElem);
                		throttleElem.appendChild(deviceElem);
                	}
                	
                }
            }
        };
    }
}
