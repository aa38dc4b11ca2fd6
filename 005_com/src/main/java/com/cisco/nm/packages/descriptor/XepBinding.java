/*
 * Describes one binding from a function in a providing package's XEP function set to a function in
 * the package whose descriptor holds it, together with a binding key, replacement patterns and
 * guard expressions. load reads these values from child elements of a binding XML element and
 * save/toXml writes the same element names back. load also rewrites a legacy single guard element
 * into a guard expression test. The setters and the guard list methods call notifyListeners after
 * each change. validate checks the binding against the package repository in a fixed order, and
 * OrderComparator ranks bindings by origin, key, bound function, package id and hash code.
 */
package com.cisco.nm.packages.descriptor;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.FunctionSignature;
import com.cisco.nm.expression.function.extension.ExtensionPointCapableFunction;
import com.cisco.nm.expression.function.extension.ExtensionPointCapableFunctionRegistrySet;
import com.cisco.nm.expression.js.JavaScriptFromExpression;
import com.cisco.nm.inventorytest.InventoryTestItemExpressionMatch;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.packages.Package;
import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.pal.function.par.ParFunctionRegistrySet;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyProviderBase;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The parent is expected to be the PackageDescriptor that lists this binding, because the bound
 * package id, the item path and validation are all read through it.
 */
public class XepBinding extends PropertyProviderBase {
	
	public static final String GUARD = "guard";
	
    /**
     * Set at the end of load from four separate child elements. save reads all four of its values,
     * so it must be set before saving.
     */
    private ProvidingFunction providingFunction;
    private String boundFunction;
    private XepBindingKey xepBindingKey;
    

    /**
     * Defaults to false and is read back as false when its element is absent. validate reports a
     * problem when the providing function's set is a ParFunctionRegistrySet and this flag is
     * false.
     */
    private boolean bindInternalRules = false;

    // XepBindingKeyPattern for specifying which bindings this binding replaces/cancels.
    private List<XepBindingKeyPattern> replacementPatterns = new ArrayList<XepBindingKeyPattern>();
    
    /**
     * Each entry has this binding as its parent. add and remove lock on the list object currently
     * held here, and setGuardExpressions replaces that object.
     */
    private List<XepBindingGuardExpression> guardExpressions = new ArrayList<XepBindingGuardExpression>();
    
    /**
     * These element names are shared by load and save, so renaming one changes the stored format
     * in both directions.
     */
    public static final String XEP_BINDING             = "xepBinding";
    public static final String PROVIDING_PACKAGE_ID    = "providingPackageId";
    public static final String PROVIDING_FUNCTION      = "providingFunction";
    public static final String PROVIDING_XEP           = "providingXep";
    public static final String PROVIDING_FUNCTION_NAME = "providingFunctionName";
    public static final String PROVIDING_FUNCTION_ARITY = "providingFunctionArity";
    public static final String BOUND_FUNCTION          = "boundFunction";
    public static final String BINDING_KEY             = "bindingKey";
    public static final String REPLACEMENT_PATTERNS    = "replacementPatterns";
    public static final String REPLACEMENT_PATTERN     = "replacementPattern";
    public static final String GUARD_EXPRESSION_TEST   = "guardExpressionTest";
    public static final String BIND_INTERNAL_RULES   	= "bindInternalRules";
    
    // Legacy single guard expression element, only read and converted into a guard expression test
    public static final String LEGACY_GUARD_EXPRESSION = "guardExpression";

    /**
     * Used before load, which fills every field.
     */
    public XepBinding() { }
    
    /**
     * Replacement patterns and guard expressions start empty and bindInternalRules starts false,
     * as with the no-argument constructor.
     */
    public XepBinding(ProvidingFunction providingFunction, String boundPackageId, String boundFunction, XepBindingKey xepBindingKey) {

        this.providingFunction = providingFunction;
        this.boundFunction = boundFunction;
        this.xepBindingKey = xepBindingKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void load(Package pack, Element xepBindingNode) {

        String providingPackageId = XmlUtilities.getNodeContentsByName(xepBindingNode, PROVIDING_PACKAGE_ID);
        String providingXep = XmlUtilities.getNodeContentsByName(xepBindingNode, PROVIDING_XEP);
        String providingFunctionName = XmlUtilities.getNodeContentsByName(xepBindingNode, PROVIDING_FUNCTION_NAME);
        // Integer.parseInt throws NumberFormatException when the arity element is missing or not a
        // decimal integer, so the rest of the binding is not read.
        int providingFunctionArity = Integer.parseInt(XmlUtilities.getNodeContentsByName(xepBindingNode, PROVIDING_FUNCTION_ARITY));

        boundFunction = XmlUtilities.getNodeContentsByName(xepBindingNode, BOUND_FUNCTION);
        // Falls back to a boundWorkflow element. replace removes every ".xde" occurrence, so
        // "setup.xde" becomes "setup".
        if(boundFunction == null){
        	boundFunction = XmlUtilities.getNodeContentsByName(xepBindingNode, "boundWorkflow");
        	if(boundFunction != null){
        		boundFunction = boundFunction.replace(".xde", "");
        	}
        }
        xepBindingKey = new XepBindingKey(XmlUtilities.getNodeContentsByName(xepBindingNode, BINDING_KEY));
        // The default "false" covers a missing element. parseBoolean gives true only for "true" in
        // any letter case.
        bindInternalRules = Boolean.parseBoolean(XmlUtilities.getNodeContentsByName(xepBindingNode, BIND_INTERNAL_RULES, Boolean.FALSE.toString()));
        
        // Clearing first stops a second load on the same object from adding to the old patterns.
        replacementPatterns.clear();
        Node replacementPatternsNode = XmlUtilities.findNodeByName(xepBindingNode, REPLACEMENT_PATTERNS);
        List<Element> replacementPatternNodes = XmlUtilities.findNodesByName(replacementPatternsNode, REPLACEMENT_PATTERN);
        for (Element replacementPatternNode : replacementPatternNodes) {
            replacementPatterns.add(new XepBindingKeyPattern(XmlUtilities.getTextContent(replacementPatternNode)));
        }
        
        // Convert a legacy guard expression into a guard expression test
        guardExpressions.clear();
        // In the DOM, getAttribute returns an empty string for an absent attribute. A legacy guard
        // without expressionType="js" is therefore passed through JavaScriptFromExpression before
        // use.
        Element guardExpressionNode = XmlUtilities.findNodeByName(xepBindingNode, LEGACY_GUARD_EXPRESSION);
        if (guardExpressionNode != null) {
        	String guardExpressionString = XmlUtilities.getTextContent(guardExpressionNode);
        	if(!guardExpressionNode.getAttribute("expressionType").equals("js")){
        		guardExpressionString = JavaScriptFromExpression.convertString(guardExpressionString);
        	}
        	// The legacy text becomes a guard holding one expression-match test item. It is added
        	// before any guardExpressionTest entries, so it always comes first in the list.
        	XepBindingGuardExpression guardExpression = new XepBindingGuardExpression();
        	InventoryTestItemExpressionMatch testItem = new InventoryTestItemExpressionMatch();
        	guardExpression.addTestItem(testItem);
        	guardExpression.setParent(this);
        	guardExpressions.add(guardExpression);
        	testItem.setExpression(guardExpressionString);
        }
        
        List<Element> guardExpressionTestNodes = XmlUtilities.findNodesByName(xepBindingNode, GUARD_EXPRESSION_TEST);
        for (Element guardExpressionTestNode: guardExpressionTestNodes) {
        	// The parent is set and the guard is added to the list before its own load runs, so
        	// getParentIndex already finds it at its final position.
        	XepBindingGuardExpression guardExpression = new XepBindingGuardExpression();
        	guardExpression.setParent(this);
        	guardExpressions.add(guardExpression);
        	guardExpression.load(pack, guardExpressionTestNode);
        }
        
        // Built last from the four values read at the top of load.
        providingFunction = new ProvidingFunction(providingPackageId, providingXep, providingFunctionName, providingFunctionArity);
    }

    public Element toXml(Document document)
    {
    	// Creates an element with no namespace, which matches the elements that save adds beneath
    	// it.
    	Element bindingNode = document.createElementNS(null, XEP_BINDING);
    	
    	save(document, bindingNode);
    	return bindingNode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void save(Document document, Element bindingNode) {

        // addTaggedValue calls toString on every value, so providingFunction, boundFunction and
        // xepBindingKey must all be non-null here.
        addTaggedValue(document, bindingNode, PROVIDING_PACKAGE_ID, providingFunction.getPackageId());
        addTaggedValue(document, bindingNode, PROVIDING_XEP, providingFunction.getXepSetName());
        addTaggedValue(document, bindingNode, PROVIDING_FUNCTION_NAME, providingFunction.getFunctionName());
        // The int arity is boxed and written in decimal, which is the form that load parses back
        // with parseInt.
        addTaggedValue(document, bindingNode, PROVIDING_FUNCTION_ARITY, providingFunction.getFunctionArity());
        addTaggedValue(document, bindingNode, BOUND_FUNCTION, boundFunction);
        addTaggedValue(document, bindingNode, BINDING_KEY, xepBindingKey.toString());
        // Written as "true" or "false", which parseBoolean in load reads back unchanged.
        addTaggedValue(document, bindingNode, BIND_INTERNAL_RULES, bindInternalRules);
        
        // The replacementPatterns wrapper is written even when there are no patterns, giving an
        // empty element.
        Node replacementPatternsNode = document.createElementNS(null, REPLACEMENT_PATTERNS);
        bindingNode.appendChild(replacementPatternsNode);
        for (XepBindingKeyPattern bindingKeyPattern : replacementPatterns) {
            addTaggedValue(document, replacementPatternsNode, REPLACEMENT_PATTERN, bindingKeyPattern.toString());
        }
        
        // Each guard is written into its own guardExpressionTest element. The legacy
        // guardExpression element is never written, so a legacy guard that is loaded is saved
        // again in the newer form.
        for (XepBindingGuardExpression guardExpression : guardExpressions) {
        	Element testElement = XmlUtilities.appendElement(document, bindingNode, GUARD_EXPRESSION_TEST);
        	guardExpression.save(document, testElement);
        }
    }

    /**
     * Appends a new tagged value node to the document called tag, containing the text content stored in value, and attaches it to parentNode.
     *
     * @param document The top level document.
     * @param parentNode The parent node to attach the new tag to.
     * @param tag The tagged value name.
     * @param value The value to associate with the tag.
     */
    private void addTaggedValue(Document document, Node parentNode, String tag, Object value) {

        // A null value throws NullPointerException at value.toString() before anything is appended
        // to the parent node.
        Node taggedValueNode = document.createElementNS(null, tag);
        taggedValueNode.appendChild(document.createTextNode(value.toString()));
        parentNode.appendChild(taggedValueNode);
    }

    @Override
    public PackageDescriptor getParent() {
        // The cast throws ClassCastException if the parent is set to anything other than a
        // PackageDescriptor.
        return (PackageDescriptor)super.getParent();
    }

    public boolean getBindInternalRules() {
        return bindInternalRules;
    }

    public void setBindInternalRules(boolean bindRules) {
        this.bindInternalRules = bindRules;
        notifyListeners();
    }

    /**
     * Throws NullPointerException when the binding has no parent, because the id is always read
     * from the containing descriptor.
     */
    public String getBoundPackageId() {
        // The id of the bound package is always the ID of the package the binding is contained in.
        return getParent().getId();
    }

    public String getBoundFunction() {
        return boundFunction;
    }

    public void setBoundFunction(String boundFunction) {
        this.boundFunction = boundFunction;
        notifyListeners();
    }

    public XepBindingKey getXepBindingKey() {
        return xepBindingKey;
    }

    public void setXepBindingKey(XepBindingKey xepBindingKey) {
        this.xepBindingKey = xepBindingKey;
        notifyListeners();
    }

    public List<XepBindingKeyPattern> getReplacementPatterns() {

        // Returns a read-only view over the field's list. That list object is only ever cleared
        // and refilled, never replaced, so the view shows later setReplacementPatterns changes.
        synchronized (replacementPatterns) {
            return Collections.unmodifiableList(replacementPatterns);
        }
    }

    public void setReplacementPatterns(List<XepBindingKeyPattern> replacementPatterns) {

        // Copies the given patterns into the existing list instead of keeping the caller's list.
        this.replacementPatterns.clear();
        this.replacementPatterns.addAll(replacementPatterns);
        notifyListeners();
    }

    /**
     * The repository is needed only to look up each binding's package and read its origin.
     */
    public static class OrderComparator implements Comparator<XepBinding> {

    	private PackageRepository packageStore;
    	
    	public OrderComparator(PackageRepository packageStore) {
    		this.packageStore = packageStore;
    	}
    	
        @Override
        public int compare(XepBinding o1, XepBinding o2) {

           // Binding origin takes left-most precedence, then the precedence of the binding key
            int originComp = compareOrigins(getXepBindingOrigin(o1), getXepBindingOrigin(o2));
            if (originComp != 0) {
                return originComp;
            }

            // The key's own precedes result decides the order when the origins tie.
            int betterKeyComp = o1.getXepBindingKey().precedes(o2.getXepBindingKey());
            if (betterKeyComp != 0) {
                return betterKeyComp;
            }

            // Both bindings need a non-null bound function and a parent for the name and package
            // id steps.
            int functionNameComp = o1.getBoundFunction().compareTo(o2.getBoundFunction());
            if (functionNameComp != 0) {
                return functionNameComp;
            }

            // Then check the package identifiers, and fall back to the hash codes.
            int packageIdComp = o1.getBoundPackageId().compareTo(o2.getBoundPackageId());
            if (packageIdComp != 0) {
                return packageIdComp;
            }

            // The final tie-break uses hashCode. Two distinct bindings with equal hashes still
            // compare as 0.
            int h1 = o1.hashCode();
            int h2 = o2.hashCode();
            if (h1 < h2) {
            	return -1;
            }
            if(h1 > h2){
            	return 1;
            }
            else{
            	return 0;
            }
        }

        /**
         * Compare two binding origins; site bindings come before standard ones.
         */
        private int compareOrigins(String origin1, String origin2) {

            // A null origin sorts before any non-null origin.
            if (origin1 == null && origin2 == null) {
                return 0;
            }
            if (origin1 == null && origin2 != null) {
                return -1;
            }
            if (origin1 != null && origin2 == null) {
                return 1;
            }

            // Only the pair "ORIGIN_SITE" and "ORIGIN_STD" is ordered. Equal origins, and any
            // other values, compare as 0.
            if (origin1.equals("ORIGIN_SITE") && origin2.equals("ORIGIN_STD")) {
                return -1;
            }

            if (origin1.equals("ORIGIN_STD") && origin2.equals("ORIGIN_SITE")) {
                return 1;
            }

            return 0;
        }

        /**
         * Get the origin of a binding.
         */
        private String getXepBindingOrigin(XepBinding binding) {
        	// A binding whose package is not in the repository is treated as "ORIGIN_STD".
        	Package pack = packageStore.getPackage(binding.getBoundPackageId());
        	if(pack == null){
        		return "ORIGIN_STD";
        	}
            return pack.getPackageResource().getOrigin();
        }
    }

    @Override
    public int hashCode() {
        // Mixes the same five fields that equals compares. bindInternalRules and the parent are
        // left out. These fields are mutable, so a binding must not be changed while it is a key
        // in a hash-based collection.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((boundFunction == null) ? 0 : boundFunction.hashCode());
        result = prime * result
                + ((guardExpressions == null) ? 0 : guardExpressions.hashCode());
        result = prime
                * result
                + ((providingFunction == null) ? 0 : providingFunction
                        .hashCode());
        result = prime
                * result
                + ((replacementPatterns == null) ? 0 : replacementPatterns
                        .hashCode());
        result = prime * result
                + ((xepBindingKey == null) ? 0 : xepBindingKey.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class equality means an instance of a subclass is never equal to a plain
        // XepBinding.
        if (getClass() != obj.getClass()) {
            return false;
        }
        XepBinding other = (XepBinding) obj;
        if (boundFunction == null) {
            if (other.boundFunction != null) {
                return false;
            }
        } else if (!boundFunction.equals(other.boundFunction)) {
            return false;
        }
        if (guardExpressions == null) {
            if (other.guardExpressions != null) {
                return false;
            }
        } else if (!guardExpressions.equals(other.guardExpressions)) {
            return false;
        }
        if (providingFunction == null) {
            if (other.providingFunction != null) {
                return false;
            }
        } else if (!providingFunction.equals(other.providingFunction)) {
            return false;
        }
        if (replacementPatterns == null) {
            if (other.replacementPatterns != null) {
                return false;
            }
        } else if (!replacementPatterns.equals(other.replacementPatterns)) {
            return false;
        }
        if (xepBindingKey == null) {
            if (other.xepBindingKey != null) {
                return false;
            }
        } else if (!xepBindingKey.equals(other.xepBindingKey)) {
            return false;
        }
        return true;
    }

    /**
     * Determine if this binding replaces/cancels possiblyReplacedBinding.
     * @param possiblyReplacedBinding The other binding.
     * @return True iff this replaces/cancels possiblyReplacedBinding.
     */
    public boolean replaces(XepBinding possiblyReplacedBinding) {

        // Returns true on the first replacement pattern that matches the other binding's key. With
        // no patterns the binding replaces nothing.
        XepBindingKey possiblyReplacedBindingKey = possiblyReplacedBinding.getXepBindingKey();

        for (XepBindingKeyPattern bindingKeyPattern : getReplacementPatterns()) {
            if (bindingKeyPattern.matches(possiblyReplacedBindingKey)) {
                return true;
            }
        }

        return false;
    }

    /**
     * @return the providingFunction
     */
    public ProvidingFunction getProvidingFunction() {
        return providingFunction;
    }

    /**
     * @param providingFunction the providingFunction to set
     */
    public void setProvidingFunction(ProvidingFunction providingFunction) {
        // Like the other setters, it notifies listeners after the field changes.
        this.providingFunction = providingFunction;
        notifyListeners();
    }
    
    public void setGuardExpressions(List<XepBindingGuardExpression> guardExpressions) {
    	// Stores the caller's list object itself and does not set the parents of its elements.
    	this.guardExpressions = guardExpressions;
    	
    	// Notify listeners that there has been a change!
    	notifyListeners();
    }
    
    public List<XepBindingGuardExpression> getGuardExpressions() {
    	// Returns the live list, so callers that add to it directly bypass setParent and
    	// notifyListeners.
    	return guardExpressions;
    }
    
    public void addGuardExpression(XepBindingGuardExpression expression) {
    	synchronized (guardExpressions) {
    		// Appends at the end. The lock is re-entered in the indexed overload.
    		addGuardExpression(expression, guardExpressions.size());
    	}
    }
    
    public void addGuardExpression(XepBindingGuardExpression expression, int index) {
    	synchronized (guardExpressions) {
    		// The index must lie between 0 and size inclusive, otherwise add throws
    		// IndexOutOfBoundsException after the parent has already been set.
    		expression.setParent(this);
    		guardExpressions.add(index, expression);
    	}
    	// Listeners are notified outside the lock.
    	notifyListeners();
    }
    
    public XepBindingGuardExpression removeGuardExpression(int index) {
    	XepBindingGuardExpression expression;
    	synchronized (guardExpressions) {
    		// An out-of-range index throws before any parent is cleared. A removed guard has its
    		// parent set to null.
    		expression = guardExpressions.remove(index);
    		expression.setParent(null);
    	}
    	notifyListeners();
    	return expression;
    }
        
    /**
     * {@inheritDoc}
     */
    @Override
    public ItemLocation getItemByItemLocationPath(String path) {
        // Matches this binding's own path first, then returns the first non-null result from the
        // guards, in list order.
        String thisPath = getItemLocationPath();
        if (path.equals(thisPath)) {
            return this;
        }
        for (XepBindingGuardExpression guardExpression : guardExpressions) {
            ItemLocation location = guardExpression.getItemByItemLocationPath(path);
            if (location != null) {
                return location;
            }
        }

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getItemLocationSeperator() {
        return "/";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getItemLocationPath() {

        // Without a parent the path is empty. Otherwise, for a parent path "P", separator "/" and
        // position 2 in the descriptor's bindings, the path is "P/XepBinding2". A binding missing
        // from that list would give "XepBinding-1".
        if (parent == null) {
            return "";
        }

        // The last path segment holds the index of this binding within the descriptor's bindings.
        return parent.getItemLocationPath() + parent.getItemLocationSeperator() + "XepBinding" + getParent().getXepBindings().indexOf(this);
    }

    @Override
    public void validate(WorkflowValidationContext wfValidationContext) {
    	
    	// Problems are added to the context's shared collection. Every check before the
    	// bound-function lookup adds one problem and returns.
    	Collection<ValidateProblem> problems = wfValidationContext.problems;
    	
        // Validate the binding's package (i.e. the bound package)
        String boundPackageId = getBoundPackageId();
        // The id comes from the parent descriptor, so this only fails when the descriptor's id is
        // blank or null.
        if (boundPackageId == null || boundPackageId.trim().length() == 0) {
            problems.add(new ValidateProblem(this, "Extension point binding does not specify a bound package"));
            return;
        }


        if (!getParent().getId().equals(boundPackageId)) {
        	problems.add(new ValidateProblem(this, "Extension point binding's bound package ID does not match descriptor package ID"));
            return;
        }

        // Validate the binding's bound function
        String boundFunction = getBoundFunction();
        if (boundFunction == null || boundFunction.trim().length() == 0) {
            problems.add(new ValidateProblem(this, "Extension point binding does not specify a bound function"));
            return;
        }

        // Validate the package we're bound to exists:
        Package boundPackageContents = getParent().getPackage().getPackageRepository().getPackage(boundPackageId);
        // The bound package must resolve through the repository of the descriptor's own package.
        if (boundPackageContents == null) {
        	problems.add(new ValidateProblem(this, "Extension point binding " + getProvidingFunction().getFunctionName() + " is bound to package \""
                    + boundPackageId + "\" which does not exist"));
            return;
        }

        // Validate the binding's providing package:
        String providingPackageId = getProvidingFunction().getPackageId();
        if (providingPackageId == null || providingPackageId.trim().length() == 0) {
        	problems.add(new ValidateProblem(this, "Extension point binding does not specify a providing package"));
            return;
        }
        // A dependency is required only across packages. Example: a binding in package "A" that
        // uses package "B" needs a descriptor dependency whose independent package id is "B".
        if (!providingPackageId.equals(boundPackageId)) {
            // Should define a dependency on the providing package:
            List<PackageDependency> packageDependencies = getParent().getPackageDependencies();
            boolean dependencyDeclared = false;
            for (PackageDependency packageDependency : packageDependencies) {
                if (packageDependency.getIndependentPackageId().equals(providingPackageId)) {
                    dependencyDeclared = true;
                    break;
                }
            }
            if (!dependencyDeclared) {
                problems.add(new ValidateProblem(this, "Extension point binding " + getProvidingFunction().getFunctionName() + " requires a package descriptor dependency on the providing package \"" + providingPackageId
                    + "\""));
                return;
            }
        }

        // Validate the package we provide things from exists:
        Package providingPackageContents = getParent().getPackage().getPackageRepository().getPackage(providingPackageId);
        // This runs after the dependency check, so a missing dependency is reported in preference
        // to a missing package.
        if (providingPackageContents == null) {
        	problems.add(new ValidateProblem(this, "Extension point binding's providing package \"" + providingPackageId + "\" does not exist"));
            return;
        }

        // Validate the binding's providing XEP:

        String providingXep = getProvidingFunction().getXepSetName();
        if (providingXep == null || providingXep.trim().length() == 0) {
            problems.add(new ValidateProblem(this, "Extension point binding \"" + getProvidingFunction().getFunctionName() + "\" does not specify a providing XEP set"));
            return;
        }

        // Only XEP-capable sets of the named function set are kept. Other sets with the same name
        // are ignored.
        List<ExtensionPointCapableFunctionRegistrySet> providingFunctionSets = new ArrayList<ExtensionPointCapableFunctionRegistrySet>();
        List<FunctionRegistrySet> possibleProvidingFunctionSets = providingPackageContents.getFunctionSets(providingXep);
        for (FunctionRegistrySet set : possibleProvidingFunctionSets) {
        	if (set instanceof ExtensionPointCapableFunctionRegistrySet) {
        		providingFunctionSets.add((ExtensionPointCapableFunctionRegistrySet)set);
        	}
        }

        if (providingFunctionSets.isEmpty()) {
            problems.add(new ValidateProblem(this, "Extension point binding \"" + getProvidingFunction().getFunctionName() + "\" providing function set \"" + providingXep + "\" is absent from package \""
                    + providingPackageId + "\" or is not an XEP function set"));
            return;
        }
        
        // Across packages, the providing package must export the set's name. A binding within one
        // package skips this check.
        if (!providingPackageId.equals(boundPackageId)) {
            if (!providingPackageContents.getPackageDescriptor().getExportedFiles().contains(providingXep)) {
                problems.add(new ValidateProblem(this, "Extension point binding \"" + getProvidingFunction().getFunctionName() + "\" providing function set \"" + providingXep + "\" is not exported by package \""
                        + providingPackageId + "\""));
                return;
            }
        }

        String providingFunctionName = getProvidingFunction().getFunctionName();
        int providingFunctionArity = getProvidingFunction().getFunctionArity();
        // The arity was already read above, but it is only used once the name is known to be
        // non-blank.
        if (providingFunctionName == null || providingFunctionName.trim().length() == 0) {
        	problems.add(new ValidateProblem(this, "Extension point binding does not specify a providing function name"));
            return;
        }

        if (providingFunctionName == null || providingFunctionName.trim().length() == 0) {
            problems.add(new ValidateProblem(this, "Extension point binding does not specify a providing function name"));
            return;
        }

        // Validate that the xefunction referred to by this binding exists:
        ExtensionPointCapableFunction xepFunction = null;
        // The first set that matches both name and arity wins. Its result is cast to
        // ExtensionPointCapableFunction.
        for (ExtensionPointCapableFunctionRegistrySet providingFunctionSet : providingFunctionSets) {
        	xepFunction = (ExtensionPointCapableFunction)providingFunctionSet.getMatchingFunction(new FunctionSignature(providingFunctionName, providingFunctionArity));
        	if (xepFunction != null) {
        		break;
        	}
        }

        if (xepFunction == null) {
            problems.add(new ValidateProblem(this, "No function matching " + providingFunctionName + "/" + providingFunctionArity + " found in extension point binding's providing XEP function set"));
            return;
        }
        
        // This problem does not return, so the bound function, guards and key are still checked
        // afterwards.
        if (xepFunction.getFunctionRegistrySet() instanceof ParFunctionRegistrySet && !bindInternalRules) {
        	problems.add(new ValidateProblem(this, "Cannot bind top level function " + providingFunctionName + "/"
                  + providingFunctionArity + ", you must bind the contained rules."));
        }
        
        // The bound function must have the providing function's arity. Example: providing foo/2
        // with bound "bar" needs bar/2. If only bar/1 exists, the incompatible-signature message
        // is reported. If no bar exists at all, the not-found message is reported.
        FunctionSignature boundFunctionSignature = new FunctionSignature(boundFunction, providingFunctionArity);
        Function boundFn = boundPackageContents.getFunction(boundFunctionSignature); 
        if (boundFn == null) {
        	if (boundPackageContents.getFunctions(boundFunction).isEmpty()) { 
        		problems.add(new ValidateProblem(this, "Extension point binding's bound function " + boundFunctionSignature.getName() + " cannot be found."));
        	} else {
        		problems.add(new ValidateProblem(this, 
        			"Extension point binding's bound function " + boundFunctionSignature.getName() + " has a calling signature incompatible with its providing xep function " + xepFunction.getFunctionAndSignature()));
        	}
        	return;
        }
        
        // Validate the guard expressions
        for (XepBindingGuardExpression guardExpression : guardExpressions) {
        	guardExpression.validate(wfValidationContext);
        }

        // Validate the binding key
        XepBindingKey bindingKey = getXepBindingKey();
        if (bindingKey == null) {
        	problems.add(new ValidateProblem(this, "Extension point binding does not specify a binding key"));
        }

    }

    @Override
    public ObjectProperties getProperties() {
    	// Returns a new, empty ObjectProperties on each call.
    	return new ObjectProperties();
    }

    @Override
    public void setProperties(ObjectProperties properties) {
        
    }

    /** Returns the actual bound function this xep binding refers to, may be null */
    public Function getActualBoundFunction() {
    	// Returns null when there is no parent, no bound package or no bound function name.
    	if (getParent() == null) {
    		return null;
    	}
    	
    	Package boundPackageContents = getParent().getPackage().getPackageRepository().getPackage(getBoundPackageId());
    	if (boundPackageContents == null) {
    		return null;
    	}
    	
    	String boundFunctionName = getBoundFunction();
    	if (boundFunctionName == null) {
    		return null;
    	}
		// Strip .xde off the end of functions referencing workflows
		boundFunctionName = boundFunctionName.replaceAll("\\.xde$", "");
    	// The anchored regex removes ".xde" only at the end, so "a.xde" becomes "a". The lookup
    	// uses the providing function's arity, as validate does.
    	Function boundFunction = boundPackageContents.getFunction(
    		new  FunctionSignature(boundFunctionName, getProvidingFunction().getFunctionArity()));
    	
    	return boundFunction;
    }
    
    /** Returns the actual XEP function this xep binding refers to, may be null */
    public Function getActualXepFunction() {
    	if (getParent() == null) {
    		return null;
    	}
    	
    	// The search covers every function in the providing package by name and arity, not only
    	// those in the named XEP set.
    	Package pack = getParent().getPackage().getPackageRepository().getPackage(getProvidingFunction().getPackageId());
    	if (pack != null) {
    		FunctionSignature sig = new FunctionSignature(getProvidingFunction().getFunctionName(), getProvidingFunction().getFunctionArity());
    		return pack.getFunction(sig);
    	}

    	return null;
    }
    
    
    /**
     * @return A string description for what package and function this binds to 
     */
    public String getActualBoundFunctionName() {
    	// Without a resolved function this gives "[package]name". Once resolved, it uses the
    	// function's own registry-set package id and its full signature string.
    	String functionString = "[" + getBoundPackageId() + "]" + getBoundFunction();
    	
    	Function function = getActualBoundFunction();
    	if (function != null) {
    		functionString = "[" + function.getFunctionRegistrySet().getPackageId() + "]" + function.getFunctionAndSignature();
    	}
    	
    	return functionString;
    }
}
