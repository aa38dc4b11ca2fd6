package com.cisco.nm.packages.descriptor;

import com.cisco.nm.packages.PackageResourceElement;
import com.cisco.nm.packages.PackageValidationContext;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.schemas.SchemaMgmt;
import com.cisco.nm.schemas.SchemaProvider;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import javax.xml.validation.Schema;

import org.w3c.dom.Document;
import org.xml.sax.SAXParseException;

/**
 * A package descriptor resource is a resource representing a package descriptor.
 * The fact it implements PackageResourceElement is basically the definition of a resource representing a package descriptor.
 */
public class PackageDescriptorResource extends PackageDescriptor implements PackageResourceElement {

    private ValidateProblem unloadableProblem = null; 	// A problem object to hold the validation error when the descriptor cannot be loaded
    private Resource resource; 																	// The resource representing the file in the package

    /**
     * The package descriptor name will be based on the name of the resource minus its type.
     * In case of a directory it will have no type, so the same directory name is used
     */
    private static String getDescriptorName(Resource resource) {
        String name = resource.getName();
        // A suffix match is only stripped when the name really ends with the type, so a directory
        // with no type keeps its whole name.
        if (name.endsWith(resource.getType()))
            name = name.substring(0,name.length()-resource.getType().length());
        return name;
    }

    /**
     * Create a package descriptor resource for a given resource, loading and validating the descriptor file if present.
     * @param pack The package the descriptor belongs to.
     * @param resource A resource from which to create this package descriptor resource.
     */
    public PackageDescriptorResource(com.cisco.nm.packages.Package pack, Resource resource) {
        super(getDescriptorName(resource));
        this.resource = resource;
        // Since full validation is normally done after resources are added, we must verify the XML
        // compliance to schema at this point before we return the new PackageDescriptorResource object.
        //  If not compliant we record a ValidateProblem so the package stays loadable
        //  and fails on validation
        if (!(resource instanceof FileResource) || !resource.getName().equals(PACKAGE_DESCRIPTOR_FILENAME)) {
            // A resource that is not the descriptor file still yields an object with default
            // values, and the warning surfaces only when validate is called.
            unloadableProblem = new ValidateProblem(this, "Failed to find package descriptor for package, using default values", ValidateProblem.Severity.WARNING);
        } else {
            FileResource fileResource = (FileResource) resource;
            InputStream is = fileResource.getContents();
            try {
                Document packageDocument = XmlUtilities.inputStreamToDocumentWithException(is);
                // Schema checks always run before management is initialized; afterwards they run
                // only when resource validation is switched on.
                if ( !JmxMgmt.isInitialized() || SchemaMgmt.getInstance().getValidateResources() ) {
                    Schema packageDescriptorSchema = SchemaProvider.getInstance().getSchema("xdePackage.xsd");
                    try {
                        XmlUtilities.validate(packageDocument, packageDescriptorSchema);
                    } catch (SAXParseException spe) {
                        // Only fall back to the legacy schema when no namespace is present.  Otherwise produce a ValidateProblem
                        if (packageDocument.getDocumentElement().getNamespaceURI() != null) {
                            unloadableProblem = new ValidateProblem(this, "Failed to parse package descriptor : " + spe.getMessage(), ValidateProblem.Severity.ERROR, spe);
                            // Returning skips load, so the descriptor keeps the name-based id and
                            // default values.
                            return;
                        }
                        Schema packageDescriptorLegacySchema = SchemaProvider.getInstance().getSchema("xdePackageLegacy.xsd");
                        // A failure against the legacy schema is thrown on to the outer catch and
                        // recorded there as an error.
                        XmlUtilities.validate(packageDocument, packageDescriptorLegacySchema);
                    }
                }
                load(pack, resource.getPackageRelativePath(), packageDocument);
            }
            catch (Exception ex) {
                // Some exceptions carry no message, so the class name keeps the problem text
                // readable.
                String message = ex.getMessage()==null ? ex.getClass().getSimpleName() : ex.getMessage();
                unloadableProblem = new ValidateProblem(this, "Failed to parse package descriptor : " + message);
                // Set initial descriptor id based on containing directory
                setId(getDescriptorName(resource.getParent()));
            } finally {
                // The stream is closed on every path, including the early return above; a close
                // failure is ignored so it cannot hide the real outcome.
                try { if (is != null) is.close(); } catch (IOException ex) { }
            }
        }
    }

    /**
     * Perform the package descriptor validation
     */
    public void validate(PackageValidationContext validationContext) {
        // The load problem is reported first, and the descriptor is still validated afterwards so
        // all problems appear together.
        checkLoadable(validationContext.getProblems());
        // Without a package there is no class loader, so only the load problem can be reported.
        if (getPackage() != null) {
            WorkflowValidationContext wfValidationContext = new WorkflowValidationContext
                    (validationContext.getProblems(), getPackage().getPackageClassLoader(), null, false, false);
            validate(wfValidationContext);
        }
    }

    /**
     * Check if the package descriptor is loadable. Add a problem if it is not.
     * @param problems Add a problem if it is not loadable
     */
    private void checkLoadable(Collection<ValidateProblem> problems) {
        if (unloadableProblem != null)
            problems.add(unloadableProblem);
    }

    /**
     * Get the resource in which this object is located
     */
    public Resource getResource() {
        return resource;
    }

    /**
     * Get the resource element's package
     */
    @Override
    public com.cisco.nm.packages.Package getPackage() {
        return super.getPackage();
    }

    /**
     * Get a package-unique location path of the package resource.
     * This is used as a prefix forming the location path of each item under this resource
     */
    @Override
    public String getItemLocationPath() {
        // For example id "p1" and path "/package.xml" give "[p1]/package.xml"; item paths build on
        // this prefix.
        return "[" + this.getId() + "]" + resource.getPackageRelativePath();
    }

    /**
     * Add the package dependency graph arc for this package.
     * @param pack The package.
     */
    public void addDependancies(com.cisco.nm.packages.Package pack) {
        // Each dependency adds one arc from this package id to the package it depends on;
        // removeDependancies must walk the same list to undo it.
        for (PackageDependency dependency : getPackageDependencies()) {
            pack.getPackageRepository().addPackageDependency(getId(), dependency.getIndependentPackageId());
        }
    }

    /**
     * Remove this package from the package dependency graph.
     * @param pack The package.
     */
    public void removeDependancies(com.cisco.nm.packages.Package pack) {
        for (PackageDependency dependency : getPackageDependencies()) {
            pack.getPackageRepository().removePackageDependency(getId(), dependency.getIndependentPackageId());
        }
    }
}
