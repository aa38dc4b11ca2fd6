/*
 * Builds the expression engine's built-in function set in the constructor. Each function is
 * created as an object and registered through the inherited addFunction, and the finished set is
 * then published in the static instance field. Some groups are added by helper classes that
 * receive this set and call back into it. Several functions are registered a second time under a
 * short or dotted name through WrappedFunction. A cached XdeImporterLevel is built lazily from
 * whatever set instance holds when it is first requested, so a set must be constructed before
 * getSystemFunctionsTopLevel if the level is to reflect it.
 */
package com.cisco.nm.expression.function.system;

import com.cisco.nm.expression.function.Constant;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.FunctionRegistrySetException;
import com.cisco.nm.expression.function.WrappedFunction;
import com.cisco.nm.expression.function.system.bool.AndFunction;
import com.cisco.nm.expression.function.system.bool.FalseConstant;
import com.cisco.nm.expression.function.system.bool.NotFunction;
import com.cisco.nm.expression.function.system.bool.OrFunction;
import com.cisco.nm.expression.function.system.bool.TrichotomyFunction;
import com.cisco.nm.expression.function.system.bool.TrueConstant;
import com.cisco.nm.expression.function.system.capability.CapabilityAllCapabilityNamesFunction;
import com.cisco.nm.expression.function.system.capability.CapabilityConstants;
import com.cisco.nm.expression.function.system.capability.GetCapabilityFunction;
import com.cisco.nm.expression.function.system.capability.SetCapabilityFunction;
import com.cisco.nm.expression.function.system.cast.CastDoubleFunction;
import com.cisco.nm.expression.function.system.cast.CastGetJavaTypeFunction;
import com.cisco.nm.expression.function.system.cast.CastGetXDETypeFunction;
import com.cisco.nm.expression.function.system.cast.CastIntegerFunction;
import com.cisco.nm.expression.function.system.cast.CastJavaInstanceOfFunction;
import com.cisco.nm.expression.function.system.cast.CastListFunction;
import com.cisco.nm.expression.function.system.cast.CastMapFunction;
import com.cisco.nm.expression.function.system.cast.CastStringFunction;
import com.cisco.nm.expression.function.system.cast.CastXmlFunction;
import com.cisco.nm.expression.function.system.cast.ConstFunction;
import com.cisco.nm.expression.function.system.credential.CredentialsCredentialExists;
import com.cisco.nm.expression.function.system.credential.CredentialsGetAllCredentials;
import com.cisco.nm.expression.function.system.credential.CredentialsGetCredential;
import com.cisco.nm.expression.function.system.credential.CredentialsGetCredentialDefault;
import com.cisco.nm.expression.function.system.credential.CredentialsGetCredentials;
import com.cisco.nm.expression.function.system.credential.CredentialsSetCredential;
import com.cisco.nm.expression.function.system.credential.CredentialsSetCredentials;
import com.cisco.nm.expression.function.system.credential.CredentialsSubjectExists;
import com.cisco.nm.expression.function.system.file.FileExistsFunction;
import com.cisco.nm.expression.function.system.file.FileInfoFunction;
import com.cisco.nm.expression.function.system.file.FileIsFileFunction;
import com.cisco.nm.expression.function.system.file.FileListFunction;
import com.cisco.nm.expression.function.system.file.FileLoadBytesFunction;
import com.cisco.nm.expression.function.system.file.FileLoadFunction;
import com.cisco.nm.expression.function.system.file.FileLoadStreamFunction;
import com.cisco.nm.expression.function.system.file.FileMkdirsFunction;
import com.cisco.nm.expression.function.system.file.FileSaveFunction;
import com.cisco.nm.expression.function.system.fn.FnCallArgsFunction;
import com.cisco.nm.expression.function.system.fn.FnCallFunctionsListConcurrencyFunction;
import com.cisco.nm.expression.function.system.fn.FnCallFunctionsListFunction;
import com.cisco.nm.expression.function.system.fn.FnCallListFunction;
import com.cisco.nm.expression.function.system.fn.FnClearCacheAllFunction;
import com.cisco.nm.expression.function.system.fn.FnClearCacheArgsFunction;
import com.cisco.nm.expression.function.system.fn.FnClearCacheListFunction;
import com.cisco.nm.expression.function.system.fn.RunActionFunction;
import com.cisco.nm.expression.function.system.inventory.InventoryAllAttributeNamesFunction;
import com.cisco.nm.expression.function.system.inventory.InventoryAttributeExistsFunction;
import com.cisco.nm.expression.function.system.inventory.InventoryConstants;
import com.cisco.nm.expression.function.system.inventory.InventoryDeviceExistsFunction;
import com.cisco.nm.expression.function.system.inventory.InventoryGetDefaultFunction;
import com.cisco.nm.expression.function.system.inventory.InventoryGetFunction;
import com.cisco.nm.expression.function.system.list.ListBackFunction;
import com.cisco.nm.expression.function.system.list.ListConcatFunction;
import com.cisco.nm.expression.function.system.list.ListContainsFunction;
import com.cisco.nm.expression.function.system.list.ListCopyFunction;
import com.cisco.nm.expression.function.system.list.ListCountFunction;
import com.cisco.nm.expression.function.system.list.ListEmptyFunction;
import com.cisco.nm.expression.function.system.list.ListEqualsFunction;
import com.cisco.nm.expression.function.system.list.ListFrontFunction;
import com.cisco.nm.expression.function.system.list.ListFunction;
import com.cisco.nm.expression.function.system.list.ListItemFunction;
import com.cisco.nm.expression.function.system.list.ListPopBackFunction;
import com.cisco.nm.expression.function.system.list.ListPopFrontFunction;
import com.cisco.nm.expression.function.system.list.ListPushBackFunction;
import com.cisco.nm.expression.function.system.list.ListPushFrontFunction;
import com.cisco.nm.expression.function.system.list.ListRemoveFunction;
import com.cisco.nm.expression.function.system.list.ListReverseFunction;
import com.cisco.nm.expression.function.system.list.ListSortFunction;
import com.cisco.nm.expression.function.system.list.ListUniqueFunction;
import com.cisco.nm.expression.function.system.list.ListXPathFunction;
import com.cisco.nm.expression.function.system.list.ListXPathFunctionSimple;
import com.cisco.nm.expression.function.system.list.ListXPathNSReferenceFunction;
import com.cisco.nm.expression.function.system.list.ListXPathReferenceFunction;
import com.cisco.nm.expression.function.system.list.ListXPathReferenceFunctionSimple;
import com.cisco.nm.expression.function.system.map.MapCombineFunction;
import com.cisco.nm.expression.function.system.map.MapCopyFunction;
import com.cisco.nm.expression.function.system.map.MapCountFunction;
import com.cisco.nm.expression.function.system.map.MapEmptyFunction;
import com.cisco.nm.expression.function.system.map.MapEqualsFunction;
import com.cisco.nm.expression.function.system.map.MapExistsFunction;
import com.cisco.nm.expression.function.system.map.MapFromPropertiesFunction;
import com.cisco.nm.expression.function.system.map.MapFunction;
import com.cisco.nm.expression.function.system.map.MapGetFunction;
import com.cisco.nm.expression.function.system.map.MapKeyListFunction;
import com.cisco.nm.expression.function.system.map.MapPutFunction;
import com.cisco.nm.expression.function.system.map.MapRemoveFunction;
import com.cisco.nm.expression.function.system.map.MapValueListFunction;
import com.cisco.nm.expression.function.system.math.EQFunction;
import com.cisco.nm.expression.function.system.math.GTEFunction;
import com.cisco.nm.expression.function.system.math.GTFunction;
import com.cisco.nm.expression.function.system.math.LTEFunction;
import com.cisco.nm.expression.function.system.math.LTFunction;
import com.cisco.nm.expression.function.system.math.NEFunction;
import com.cisco.nm.expression.function.system.math.flt.AddFunction;
import com.cisco.nm.expression.function.system.math.flt.DivFunction;
import com.cisco.nm.expression.function.system.math.flt.MultFunction;
import com.cisco.nm.expression.function.system.math.flt.NewFunction;
import com.cisco.nm.expression.function.system.math.flt.SubFunction;
import com.cisco.nm.expression.function.system.math.integer.DecFunction;
import com.cisco.nm.expression.function.system.math.integer.IncFunction;
import com.cisco.nm.expression.function.system.math.integer.SumFunction;
import com.cisco.nm.expression.function.system.profile.ProfileAttributeExistsFunction;
import com.cisco.nm.expression.function.system.profile.ProfileGetDefaultFunction;
import com.cisco.nm.expression.function.system.profile.ProfileGetFunction;
import com.cisco.nm.expression.function.system.snmp.DumpUSMTablesFunction;
import com.cisco.nm.expression.function.system.snmp.RemoveSnmpEngineIdFunction;
import com.cisco.nm.expression.function.system.snmp.RemoveSnmpEngineTimeFunction;
import com.cisco.nm.expression.function.system.snmp.ResetSnmpUsmInstanceFunction;
import com.cisco.nm.expression.function.system.string.ApplyParseTypeFunction;
import com.cisco.nm.expression.function.system.string.ConcatFunction;
import com.cisco.nm.expression.function.system.string.EscapeFunction;
import com.cisco.nm.expression.function.system.string.FormatDateFunction;
import com.cisco.nm.expression.function.system.string.FormatFunction;
import com.cisco.nm.expression.function.system.string.JavaStringConversions;
import com.cisco.nm.expression.function.system.string.JoinFunction;
import com.cisco.nm.expression.function.system.string.PatternGroupFunction;
import com.cisco.nm.expression.function.system.string.PatternMatchFunction;
import com.cisco.nm.expression.function.system.string.PatternSplitFunction;
import com.cisco.nm.expression.function.system.string.UnescapeFunction;
import com.cisco.nm.expression.function.system.system.AddObservationFunction;
import com.cisco.nm.expression.function.system.system.AddObservationTextFunction;
import com.cisco.nm.expression.function.system.system.CacheFunction;
import com.cisco.nm.expression.function.system.system.CurrentTimeFunction;
import com.cisco.nm.expression.function.system.system.ExecFunction;
import com.cisco.nm.expression.function.system.system.ExternalFunction;
import com.cisco.nm.expression.function.system.system.GetCurrentTimeFunction;
import com.cisco.nm.expression.function.system.system.GetInvocationIdFunction;
import com.cisco.nm.expression.function.system.system.GetPackageFunction;
import com.cisco.nm.expression.function.system.system.GetPackageResourcesFunction;
import com.cisco.nm.expression.function.system.system.GetThreadIdFunction;
import com.cisco.nm.expression.function.system.system.HookFunction;
import com.cisco.nm.expression.function.system.system.InputStreamCloseFunction;
import com.cisco.nm.expression.function.system.system.IsInputStreamFunction;
import com.cisco.nm.expression.function.system.system.LoadPackageResourceBytesFunction;
import com.cisco.nm.expression.function.system.system.LoadPackageResourceFunction;
import com.cisco.nm.expression.function.system.system.LoadPackageResourceStreamFunction;
import com.cisco.nm.expression.function.system.system.LogFunction;
import com.cisco.nm.expression.function.system.system.LogLevelFunction;
import com.cisco.nm.expression.function.system.system.ObserveMessageFunction;
import com.cisco.nm.expression.function.system.system.PackageGetPackageResourcesFunction;
import com.cisco.nm.expression.function.system.system.PackageLoadPackageResourceBytesFunction;
import com.cisco.nm.expression.function.system.system.PackageLoadPackageResourceFunction;
import com.cisco.nm.expression.function.system.system.PackageLoadPackageResourceStreamFunction;
import com.cisco.nm.expression.function.system.system.PrintFunction;
import com.cisco.nm.expression.function.system.system.ProgressFunction;
import com.cisco.nm.expression.function.system.system.RethrowFunction;
import com.cisco.nm.expression.function.system.system.SetCannedDataFunction;
import com.cisco.nm.expression.function.system.system.SleepFunction;
import com.cisco.nm.expression.function.system.system.ThrowFunction;
import com.cisco.nm.expression.function.system.system.UniqueIndentifierFunction;
import com.cisco.nm.expression.function.system.system.YieldForceThreadFunction;
import com.cisco.nm.expression.function.system.system.YieldFunction;
import com.cisco.nm.expression.function.system.uuid.CreateUUIDFunction;
import com.cisco.nm.expression.function.system.velocity.ApplyVelocityTemplateFunction;
import com.cisco.nm.expression.function.system.xml.JavaDocumentConversions;
import com.cisco.nm.expression.function.system.xml.JavaElementConversions;
import com.cisco.nm.expression.function.system.xml.JavaNodeConversions;
import com.cisco.nm.expression.function.system.xml.XPathAddAfterFunction;
import com.cisco.nm.expression.function.system.xml.XPathAddAttributesFunction;
import com.cisco.nm.expression.function.system.xml.XPathAddBeforeFunction;
import com.cisco.nm.expression.function.system.xml.XPathAddCDATAFunction;
import com.cisco.nm.expression.function.system.xml.XPathAddFunction;
import com.cisco.nm.expression.function.system.xml.XPathAddTextFunction;
import com.cisco.nm.expression.function.system.xml.XPathFunction;
import com.cisco.nm.expression.function.system.xml.XPathFunctionSimple;
import com.cisco.nm.expression.function.system.xml.XPathNSReferenceFunction;
import com.cisco.nm.expression.function.system.xml.XPathReferenceFunction;
import com.cisco.nm.expression.function.system.xml.XPathReferenceFunctionSimple;
import com.cisco.nm.expression.function.system.xml.XPathRemoveFunction;
import com.cisco.nm.expression.function.system.xml.XmlAddFunction;
import com.cisco.nm.expression.function.system.xml.XmlAddTextFunction;
import com.cisco.nm.expression.function.system.xml.XmlConstructorFunction;
import com.cisco.nm.expression.function.system.xml.XmlCopyFunction;
import com.cisco.nm.expression.function.system.xml.XmlEQFunction;
import com.cisco.nm.expression.function.system.xml.XmlEmptyDocumentFunction;
import com.cisco.nm.expression.function.system.xml.XmlGetChildNodesFunction;
import com.cisco.nm.expression.function.system.xml.XmlGetNamedChildNodeFunction;
import com.cisco.nm.expression.function.system.xml.XmlGetNamedChildNodesFunction;
import com.cisco.nm.expression.function.system.xml.XmlGetOwnerDocumentFunction;
import com.cisco.nm.expression.function.system.xml.XmlGetTextContentFunction;
import com.cisco.nm.expression.function.system.xml.XmlPrettyPrintFunction;
import com.cisco.nm.expression.function.system.xml.XmlRemoveNamespacesFunction;
import com.cisco.nm.expression.function.system.xml.XmlThrowableAsDocumentFunction;
import com.cisco.nm.expression.js.packageimport.XdeImporterLevel;
import com.cisco.nm.packages.PackageValidationContext;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.util.types.Value;

/**
 * The whole set is filled in Java code during construction. The package and resource passed in are
 * only forwarded to the superclass constructor, and the create override adds nothing afterwards.
 */
public class SystemFunctionRegistrySet extends FunctionRegistrySet
{

    //File name
    public static final String FILE_NAME = "system";
    
    /**
     * Static handle to the most recently constructed set. It is assigned only as the final
     * constructor statement, so a constructor that throws partway leaves the previous value in
     * place. A second successful construction replaces the reference.
     */
    public static SystemFunctionRegistrySet instance = null;
    
    /**
     * Cache for getSystemFunctionsTopLevel. It stays null until the first successful build, then
     * is returned unchanged for the life of the class, even if instance is later replaced by a
     * newer set.
     */
    private static XdeImporterLevel topLevel;
    
    /**
     * Synchronized on the class, so concurrent first callers cannot each build and store their own
     * level; one builds it and the rest see the cached object. The level is built from the static
     * instance as it stands at that moment. For example, if a second SystemFunctionRegistrySet is
     * constructed after the first call, this method still returns the level imported from the
     * first set.
     */
    public static synchronized XdeImporterLevel getSystemFunctionsTopLevel()
    {
    	if (topLevel != null)
    	{
    		// Fast path taken on every call after the first successful build; it does no
    		// importing.
    		return topLevel;
    	} else
    	{
    		// The level is stored only after the import completes, so a failed import is built
    		// again on the next call.
    		XdeImporterLevel level = new XdeImporterLevel(true);
    		// If importXdeFunctionSet throws, the exception reaches the caller and topLevel is
    		// left untouched.
    		level.importXdeFunctionSet(instance);
    		topLevel = level;
        	// Every later caller receives this same level object.
        	return topLevel;
    	}
    }
    
    /**
     * Constructor
     */
    public SystemFunctionRegistrySet(com.cisco.nm.packages.Package pack, Resource file)
    {
        // The superclass receives the package and resource before any addFunction call. In Java,
        // the instance field initializers declared at the bottom of this class run right after
        // this call and before the next statement. That is why fields such as listXPathFunction
        // and logFunction are already non-null when they are registered below, even though they
        // are declared later.
        super(pack,file);
                        
        //Create the instances of each function
        addFunction(new AndFunction());
        // The boolean group uses no fields and no aliases; every entry is a fresh instance.
        addFunction(new OrFunction());
        addFunction(new NotFunction());
        addFunction(new TrueConstant());
        addFunction(new FalseConstant());
        addFunction(new TrichotomyFunction());
            
        // Each of the four ordering comparisons is registered twice: once as itself and once
        // wrapped under a short alias. The wrapper gets its own new instance rather than sharing
        // the object registered just before it.
        addFunction(new LTFunction());
        addFunction(new WrappedFunction("lt", new LTFunction())); //the lt function
        addFunction(new LTEFunction());
        addFunction(new WrappedFunction("le", new LTEFunction())); //the le function
        addFunction(new GTFunction());
        addFunction(new WrappedFunction("gt", new GTFunction())); //the gt function
        addFunction(new GTEFunction());
        addFunction(new WrappedFunction("ge", new GTEFunction())); //the ge function
        // EQ and NE from the math package get no alias here. The eq and ne aliases further down
        // wrap the string-package classes instead.
        addFunction(new EQFunction());
        addFunction(new NEFunction());
        
        // These five come from the math.flt imports. The integer classes with the same simple
        // names follow with fully qualified names, because two classes cannot both be imported
        // under one simple name.
        addFunction(new NewFunction());
        addFunction(new AddFunction());
        addFunction(new SubFunction());
        addFunction(new MultFunction());
        addFunction(new DivFunction());
        
        // Fully qualified to select the integer package over the imported flt classes of the same
        // name. The add and sub aliases below wrap these integer-package classes, not the flt
        // ones.
        addFunction(new com.cisco.nm.expression.function.system.math.integer.NewFunction());
        addFunction(new com.cisco.nm.expression.function.system.math.integer.AddFunction());
        addFunction(new WrappedFunction("add", new com.cisco.nm.expression.function.system.math.integer.AddFunction())); //the add function
        addFunction(new com.cisco.nm.expression.function.system.math.integer.SubFunction());
        addFunction(new WrappedFunction("sub", new com.cisco.nm.expression.function.system.math.integer.SubFunction())); //the sub function
        addFunction(new com.cisco.nm.expression.function.system.math.integer.MultFunction());
        addFunction(new com.cisco.nm.expression.function.system.math.integer.DivFunction());
        // Inc and dec are aliased like the comparisons, each with a separate instance inside the
        // wrapper. SumFunction, imported from the integer package, gets no alias.
        addFunction(new IncFunction());
        addFunction(new WrappedFunction("inc", new IncFunction())); //the inc function
        addFunction(new DecFunction());
        addFunction(new WrappedFunction("dec", new DecFunction())); //the dec function
        addFunction(new SumFunction());

        // Registered as a fixed value rather than a computed function. Math.PI is boxed with
        // Double.valueOf, wrapped in a Value, and registered under the dotted name math.PI along
        // with a description string.
        addFunction(new Constant("math.PI",new Value(Double.valueOf(Math.PI)),"Math Pi constant"));
        
        // These string-package comparisons are distinct from the math EQFunction and NEFunction
        // above, and they are the ones the eq and ne aliases wrap.
        addFunction(new com.cisco.nm.expression.function.system.string.EQFunction());
        addFunction(new WrappedFunction("eq", new com.cisco.nm.expression.function.system.string.EQFunction())); //the eq function
        addFunction(new com.cisco.nm.expression.function.system.string.NEFunction());
        addFunction(new WrappedFunction("ne", new com.cisco.nm.expression.function.system.string.NEFunction())); //the ne function
        addFunction(new ConcatFunction());
        // Registers the public field rather than a fresh object, so the object held in
        // applyParseTypeFunction is the one passed to addFunction. This works only because field
        // initializers have already run after the super call.
        addFunction(applyParseTypeFunction);
        addFunction(new FormatFunction());
        addFunction(new PatternMatchFunction());
        addFunction(new PatternGroupFunction());
        addFunction(new FileLoadFunction());
        addFunction(new FileLoadBytesFunction());
        addFunction(new FileLoadStreamFunction());
        addFunction(new FileMkdirsFunction());
        addFunction(new FileSaveFunction());
        addFunction(new FileExistsFunction());
        addFunction(new FileListFunction());
        addFunction(new FileIsFileFunction());
        addFunction(new FileInfoFunction());
        // The input stream helpers are registered in the same run as the file loaders, directly
        // after FileInfoFunction.
        addFunction(new InputStreamCloseFunction());
        addFunction(new IsInputStreamFunction());
        addFunction(new JoinFunction());
        addFunction(new FormatDateFunction());
        
        // Hands this partly filled set to a helper that registers its own group through it. What
        // gets added is decided inside JavaStringConversions, not in this constructor.
        JavaStringConversions.createFunctions(this);
        
        addFunction(new EscapeFunction.Csv());
        addFunction(new EscapeFunction.Html());
        addFunction(new EscapeFunction.Java());
        // The JavaScript, Sql and Xml escapes come from public fields. The Csv, Html, Java and
        // Regex variants are created inline and are held by no field of this class.
        addFunction(escapeJavaScriptFunction);
        addFunction(escapeSqlFunction);
        addFunction(escapeXmlFunction);
        addFunction(new EscapeFunction.Regex());
        
        // The unescape group has Csv, Html, Java, JavaScript and Xml variants, so Sql and Regex
        // from the escape group have no counterpart here. All five are created inline.
        addFunction(new UnescapeFunction.Csv());
        addFunction(new UnescapeFunction.Html());
        addFunction(new UnescapeFunction.Java());
        addFunction(new UnescapeFunction.JavaScript());
        addFunction(new UnescapeFunction.Xml());
        
        addFunction(new ListBackFunction());
        addFunction(new ListConcatFunction());
        addFunction(new ListCountFunction());
        addFunction(new ListEmptyFunction());
        addFunction(new ListFrontFunction());
        addFunction(new ListFunction());
        addFunction(new ListItemFunction());
        addFunction(new ListPopBackFunction());
        addFunction(new ListPopFrontFunction());
        addFunction(new ListPushBackFunction());
        addFunction(new ListPushFrontFunction());
        addFunction(new ListRemoveFunction());
        addFunction(new ListCopyFunction());
        addFunction(new ListReverseFunction());
        // The two list XPath functions come from public fields, while the Simple and NS variants
        // around them are created inline.
        addFunction(listXPathFunction);
        addFunction(listXPathReferenceFunction);
        addFunction(new ListXPathFunctionSimple());
        addFunction(new ListXPathReferenceFunctionSimple());
        // PatternSplitFunction is a string-package class, but it is registered within the list
        // group.
        addFunction(new PatternSplitFunction());
        addFunction(new ListSortFunction());
        addFunction(new ListUniqueFunction());
        addFunction(new ListContainsFunction());
        addFunction(new ListEqualsFunction());
        addFunction(new ListXPathNSReferenceFunction());
        addFunction(xPathFunction); //primitive XPath directly on object
        addFunction(xPathReferenceFunction); //primitive XPath directly on object that results in reference
        addFunction(new XPathReferenceFunctionSimple());
        addFunction(new XPathFunctionSimple());
        
        // XML construction and inspection functions are created inline, except the XPath editing
        // entries in the middle of this run.
        addFunction(new XmlEmptyDocumentFunction());
        addFunction(new XmlConstructorFunction());
        addFunction(new XmlCopyFunction());
        addFunction(new XmlAddFunction());
        addFunction(new XmlEQFunction());
        addFunction(new XmlAddTextFunction());
        // The seven XPath editing functions, from add through remove, are all field-backed, so
        // each registered object is also reachable as a public member of this set.
        addFunction(xPathAddFunction);
        addFunction(xPathAddBeforeFunction);
        addFunction(xPathAddAfterFunction);
        addFunction(xPathAddTextFunction);
        addFunction(xPathAddCDATAFunction);
        addFunction(xPathAddAttributesFunction);
        addFunction(xPathRemoveFunction);
        addFunction(new XmlPrettyPrintFunction());
        addFunction(new XmlGetChildNodesFunction());
        addFunction(new XmlGetNamedChildNodeFunction());
        addFunction(new XmlGetNamedChildNodesFunction());
        addFunction(new XmlGetOwnerDocumentFunction());
        addFunction(new XmlGetTextContentFunction());
        addFunction(new XmlThrowableAsDocumentFunction());
        addFunction(new XPathNSReferenceFunction());
        addFunction(new XmlRemoveNamespacesFunction());
        
        // Three conversion helpers each receive this set and register their own functions into it,
        // in the order shown.
        JavaDocumentConversions.createFunctions(this);
        JavaNodeConversions.createFunctions(this);
        JavaElementConversions.createFunctions(this);
   
        // Every map function is a fresh inline instance with no alias.
        addFunction(new MapCombineFunction());
        addFunction(new MapCountFunction());
        addFunction(new MapEmptyFunction());
        addFunction(new MapExistsFunction());
        addFunction(new MapFunction());
        addFunction(new MapGetFunction());
        addFunction(new MapKeyListFunction());
        addFunction(new MapPutFunction());
        addFunction(new MapRemoveFunction());
        addFunction(new MapValueListFunction());
        addFunction(new MapEqualsFunction());
        addFunction(new MapCopyFunction());
        addFunction(new MapFromPropertiesFunction());

        // Cast functions are all created inline. ConstFunction, although imported from the cast
        // package, is registered later in the system group.
        addFunction(new CastDoubleFunction());
        addFunction(new CastIntegerFunction());
        addFunction(new CastJavaInstanceOfFunction());
        addFunction(new CastListFunction());
        addFunction(new CastMapFunction());
        addFunction(new CastStringFunction());
        addFunction(new CastXmlFunction());
        addFunction(new CastGetXDETypeFunction());
        addFunction(new CastGetJavaTypeFunction());

        addFunction(new InventoryDeviceExistsFunction());
        addFunction(new InventoryAttributeExistsFunction());
        // Only the two get variants in the inventory group are field-backed. The exists and
        // attribute-name functions are created inline.
        addFunction(inventoryGetFunction);
        addFunction(inventoryGetDefaultFunction);
        addFunction(new InventoryAllAttributeNamesFunction());
        // InventoryConstants adds its constants through this set, after the inventory functions
        // are registered.
        InventoryConstants.addInventoryConstants(this);

        addFunction(new ProfileGetFunction());
        addFunction(new ProfileGetDefaultFunction());
        addFunction(new ProfileAttributeExistsFunction());

        // Profile and capability functions are created inline. The capability constants are then
        // added by a helper in the same way as the inventory constants.
        addFunction(new SetCapabilityFunction());
        addFunction(new GetCapabilityFunction());
        addFunction(new CapabilityAllCapabilityNamesFunction());
        // As with inventory, the helper receives this set and registers its constants itself.
        CapabilityConstants.addCapabilityConstants(this);
       
        addFunction(new SleepFunction());
        addFunction(new YieldFunction());
        addFunction(new YieldForceThreadFunction());
        addFunction(new CurrentTimeFunction());
        addFunction(new ProgressFunction());
        // ConstFunction comes from the cast package even though it sits among the system-package
        // functions.
        addFunction(new ConstFunction());
        addFunction(new CacheFunction());
        addFunction(new GetInvocationIdFunction());
        addFunction(new GetThreadIdFunction());
        // External, exec and hook are plain inline registrations apart from the hook alias that
        // follows.
        addFunction(new ExternalFunction());
        addFunction(new ExecFunction());
        addFunction(new HookFunction());
        // HookFunction is registered both directly and as a wrapped alias, again as two separate
        // instances.
        addFunction(new WrappedFunction("hook", new HookFunction())); //the hook function
        // printFunction, like logFunction and throwFunction below, is a public field registered by
        // reference rather than a new object.
        addFunction(printFunction);

        
        // GetCurrentTimeFunction is a separate class from CurrentTimeFunction above, and both are
        // registered.
        addFunction(new GetCurrentTimeFunction());
        
        addFunction(logFunction);
        addFunction(new LogLevelFunction());
        // RethrowFunction is created inline, while the throw function registered next comes from a
        // field.
        addFunction(new RethrowFunction());
        addFunction(throwFunction);
        
        // Field-backed like the log and throw functions. CreateUUIDFunction from the uuid package
        // follows as an inline instance.
        addFunction(uniqueIndentiferFunction);
        addFunction(new CreateUUIDFunction());

        //SNMPv3 User Security Model
        addFunction(new DumpUSMTablesFunction());
        // The four functions in this group are created inline with no aliases.
        addFunction(new RemoveSnmpEngineIdFunction());
        addFunction(new RemoveSnmpEngineTimeFunction());
        addFunction(new ResetSnmpUsmInstanceFunction());
        
        //Velocity
        addFunction(new ApplyVelocityTemplateFunction());
        
        //Package
        addFunction(new LoadPackageResourceFunction());
        // Registered as two parallel families, with and without the Package prefix, that use
        // matching Bytes and Stream suffixes. The two resource listers follow, and
        // GetPackageFunction closes the group.
        addFunction(new LoadPackageResourceBytesFunction());
        addFunction(new LoadPackageResourceStreamFunction());
        addFunction(new PackageLoadPackageResourceFunction());
        addFunction(new PackageLoadPackageResourceBytesFunction());
        addFunction(new PackageLoadPackageResourceStreamFunction());
        addFunction(new GetPackageResourcesFunction());
        addFunction(new PackageGetPackageResourcesFunction());
        addFunction(new GetPackageFunction());
     
        //Observations
        addFunction(new AddObservationFunction());
        addFunction(new AddObservationTextFunction());
        addFunction(new ObserveMessageFunction());
        // The three wrapped entries add dotted aliases. AddObservationTextFunction is wrapped
        // twice under different names, which gives two more separate instances beside the
        // unwrapped one registered above.
        addFunction(new WrappedFunction("system.addObservation", new AddObservationFunction())); //the add observation
        addFunction(new WrappedFunction("system.addObservationText", new AddObservationTextFunction())); //the add observation text
        addFunction(new WrappedFunction("system.observeText", new AddObservationTextFunction())); //the observe text
        
        // SetCannedDataFunction is a single inline registration with no alias.
        addFunction(new SetCannedDataFunction());
        
        //Credentials
		addFunction(new CredentialsCredentialExists());
		// None of the eight credential functions is kept in a field or given an alias.
		addFunction(new CredentialsGetCredential());
		addFunction(new CredentialsGetCredentials());
		addFunction(new CredentialsGetAllCredentials());
		addFunction(new CredentialsGetCredentialDefault());
		addFunction(new CredentialsSetCredential());
		addFunction(new CredentialsSetCredentials());
		addFunction(new CredentialsSubjectExists());
		
        // The fn group ends registration; no function is added after it, and the only remaining
        // step publishes the set.
        addFunction(new RunActionFunction());
        addFunction(new FnCallArgsFunction());
        addFunction(new FnCallListFunction());
        addFunction(new FnCallFunctionsListFunction());  
        addFunction(new FnCallFunctionsListConcurrencyFunction());
        addFunction(new FnClearCacheAllFunction());
        addFunction(new FnClearCacheListFunction());
        addFunction(new FnClearCacheArgsFunction());
        
        // Runs only after every addFunction call and helper has returned, so instance never points
        // at a set whose constructor threw. A later construction overwrites this reference, but an
        // already cached topLevel keeps the level imported from the earlier set.
        instance = this;
    }

    /**
     * All functions are registered in the constructor, so there is nothing left to build. The
     * parent class loader is ignored and this method never raises FunctionRegistrySetException.
     */
    @Override
	public void create(ClassLoader parentClassLoader)
			throws FunctionRegistrySetException {
		// Nothing to do
	}
    
    /**
     * Only forwards to the superclass, so this set adds no validation of its own.
     */
    @Override
    public void validate(PackageValidationContext validationContext) {
        super.validate(validationContext);
    }
    
    /**
     * Field-backed functions are created when the object is built, right after the super call and
     * before the constructor body. That ordering is why the constructor can register them even
     * though they are declared here at the end. Being public and non-final, they can be reassigned
     * later, but a reassignment does not re-run the addFunction call made in the constructor.
     */
    public ListXPathFunction listXPathFunction = new ListXPathFunction();
    public ListXPathReferenceFunction listXPathReferenceFunction = new ListXPathReferenceFunction();
    public XPathFunction xPathFunction = new XPathFunction();
    public XPathReferenceFunction xPathReferenceFunction = new XPathReferenceFunction();
    /**
     * The XPath editing fields are declared in a different order from their registration.
     * Registration runs add, before, after, text, CDATA, attributes, remove; declaration order
     * only fixes when each object is created.
     */
    public XPathAddFunction xPathAddFunction = new XPathAddFunction();
    public XPathAddAfterFunction xPathAddAfterFunction = new XPathAddAfterFunction();
    public XPathAddAttributesFunction xPathAddAttributesFunction = new XPathAddAttributesFunction();
    public XPathAddBeforeFunction xPathAddBeforeFunction = new XPathAddBeforeFunction();
    public XPathAddCDATAFunction xPathAddCDATAFunction = new XPathAddCDATAFunction();
    public XPathAddTextFunction xPathAddTextFunction = new XPathAddTextFunction();
    public XPathRemoveFunction xPathRemoveFunction = new XPathRemoveFunction();
    /**
     * Log and print are registered in the system group. Throw is registered right after
     * RethrowFunction.
     */
    public LogFunction logFunction = new LogFunction();
    public ThrowFunction throwFunction = new ThrowFunction();
    public PrintFunction printFunction = new PrintFunction();
    /**
     * Registered in the string group, directly after ConcatFunction.
     */
    public ApplyParseTypeFunction applyParseTypeFunction = new ApplyParseTypeFunction();
    /**
     * The two inventory get fields are the only field-backed members of the inventory group.
     */
    public InventoryGetFunction inventoryGetFunction = new InventoryGetFunction();
    public InventoryGetDefaultFunction inventoryGetDefaultFunction = new InventoryGetDefaultFunction();
    public UniqueIndentifierFunction uniqueIndentiferFunction = new UniqueIndentifierFunction();
    /**
     * The escape fields are declared in the order Xml, JavaScript, Sql but registered in the order
     * JavaScript, Sql, Xml. As with the other fields, declaration order here affects only object
     * creation, not where each function sits among the registrations.
     */
    public EscapeFunction.Xml escapeXmlFunction = new EscapeFunction.Xml();
    public EscapeFunction.JavaScript escapeJavaScriptFunction = new EscapeFunction.JavaScript();
    public EscapeFunction.Sql escapeSqlFunction = new EscapeFunction.Sql();
}
