/*
 * Records that the parent package needs another package, identified by id, at a required version
 * or later. load and save read and write the dependency as two XML attributes, and toXml wraps
 * save in a new packageDependency element. Validation looks the id up in the parent package's
 * repository and compares that package's declared version with the required one. The location path
 * places the dependency by its index among the parent's dependencies.
 */
package com.cisco.nm.packages.descriptor;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyProviderBase;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.util.Collection;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Dependency on another package.
 */
public class PackageDependency 
    extends PropertyProviderBase {

    // ------ Constants ------
    public static final String PACKAGE_DEPENDENCY = "packageDependency";
    public static final String INDEPENDENT_PACKAGE_ID = "independentPackageId";
    public static final String REQUIRED_VERSION = "requiredVersion";

    private String independentPackageId;
    private PackageVersion requiredVersion;

    public PackageDependency() {
    }

    public PackageDependency(String independentPackageId, PackageVersion requiredVersion) {
        this.independentPackageId = independentPackageId;
        this.requiredVersion = requiredVersion;
    }

    public PackageDescriptor getParent() {
        return (PackageDescriptor)super.getParent();
    }

    /**
     * The pack argument is not used; both values come only from the element's attributes, and the
     * version text goes straight into a new PackageVersion.
     */
    public void load(com.cisco.nm.packages.Package pack, Element element) {
        independentPackageId = XmlUtilities.getAttributeValue(element, INDEPENDENT_PACKAGE_ID);
        requiredVersion = new PackageVersion(XmlUtilities.getAttributeValue(element, REQUIRED_VERSION));
    }

    public void save(Document document, Element element) {
        XmlUtilities.setAttributeValue(document, element, INDEPENDENT_PACKAGE_ID, getIndependentPackageId());
        // requiredVersion must be set before saving, because toString is called on it with no null
        // check.
        XmlUtilities.setAttributeValue(document, element, REQUIRED_VERSION, getRequiredVersion().toString());
    }

    public Node toXml(Document document) {
        // The element is created with no namespace; save then adds the id and version attributes
        // to it.
        Element bindingNode = document.createElementNS(null, PACKAGE_DEPENDENCY);
        save(document, bindingNode);
        return bindingNode;
    }

    public String getIndependentPackageId() {
        return independentPackageId;
    }

    public void setIndependentPackageId(String independentPackageId) {
        this.independentPackageId = independentPackageId;
    }

    public PackageVersion getRequiredVersion() {
        return requiredVersion;
    }

    public void setRequiredVersion(PackageVersion requiredVersion) {
        this.requiredVersion = requiredVersion;
    }

    /**
     * Two dependencies are equal only when both the required version and the package id match; an
     * object of any other type is never equal.
     */
    public boolean equals(Object obj) {
        if(!(obj instanceof PackageDependency))
            return false;
        PackageDependency test = (PackageDependency)obj;
        if(!test.requiredVersion.equals(requiredVersion))
            return false;
        if(!test.independentPackageId.equals(independentPackageId))
            return false;
        return true;
    }

    public void setProperties(ObjectProperties properties) {
    }
    
    /**
     * A fresh empty property set is returned on each call, and setProperties ignores its input, so
     * no properties of a dependency can be read or changed this way.
     */
    public ObjectProperties getProperties() {
        return new ObjectProperties();
    }

    /**
     * Only this object's own path matches, since a dependency holds no child items to search.
     */
    public ItemLocation getItemByItemLocationPath(String path) {
        String thisPath = getItemLocationPath();
        if (path.equals(thisPath)) {
            return this;
        }
        return null;
    }

    public String getItemLocationSeperator() {
        return "/";
    }

    public String getItemLocationPath() {
        // Without a parent the path is empty. Otherwise it is the parent's path, the parent's
        // separator, then "PackageDependency" and this object's index; for a parent at "pkg" with
        // separator "/", the second dependency gets "pkg/PackageDependency1".
        if (parent == null) return "";
        return parent.getItemLocationPath() +
            parent.getItemLocationSeperator() + "PackageDependency" +
            getParent().getPackageDependencies().indexOf(this);
    }

    public void validate(WorkflowValidationContext validationContext) {

        String dependentPackageId = getParent().getId();
        String independentPackageId = getIndependentPackageId();

        Collection<ValidateProblem> problems = validationContext.problems;

        // A null result means the id is not in the repository; one absent-package problem is
        // recorded and no version check follows.
        com.cisco.nm.packages.Package independentPackage = getParent().getPackage().getPackageRepository().getPackage(independentPackageId);
        if(independentPackage == null) {
            problems.add(new ValidateProblem(this, "Package \""+dependentPackageId+"\" depends on absent package \""+independentPackageId+"\""));
            return;
        }

        PackageDescriptor packageDependencyDescriptor = independentPackage.getPackageDescriptor();
        PackageVersion dependencyVersion = packageDependencyDescriptor.getVersion();
        // If the found package declares no version, the required version is not checked at all.
        if (dependencyVersion != null) {
            PackageVersion requiredVersion = getRequiredVersion();
            // A problem is added only when the found version is not equal to or later than the
            // required one.
            if (!dependencyVersion.equalOrLaterThan(requiredVersion)) {
                problems.add(new ValidateProblem(this, "Dependency on \""+independentPackageId+"\" requires version "+requiredVersion+" but actual version is "+dependencyVersion));
            }
        }
    }

}
