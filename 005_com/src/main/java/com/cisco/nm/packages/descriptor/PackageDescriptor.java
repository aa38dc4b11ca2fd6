/*
 * Holds a package's metadata (id, version, required SDK version, descriptive text, search tags,
 * exported and legacy exported files, dependencies and extension point bindings) and converts it
 * to and from XML. Loading reads the "package" element of a document, rejects formats newer than
 * FORMAT_VERSION, and rewrites the exported files of format-1 descriptors through the owning
 * Package. It replaces each collection as it goes. Saving always writes the current format. Most
 * setters and the add/remove methods notify registered listeners after the change. validate runs a
 * fixed series of checks that add ValidateProblem entries, ending with a recursive depth-first
 * search for dependency cycles across the package repository.
 */
package com.cisco.nm.packages.descriptor;

import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.packages.Package;
import com.cisco.nm.pal.config.PALVersion;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.schemas.SchemaUtils;
import com.cisco.nm.util.XmlCommentPreserver;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlUtilitiesException;
import com.cisco.nm.util.XmlVersioningRuntimeException;
import com.cisco.nm.util.XmlVersioningUtils;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyProviderBase;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PackageDescriptor extends PropertyProviderBase {
    private String id;
    /**
     * Written as the pdVersion attribute on every save; load throws for any descriptor declaring a
     * higher number.
     */
    public static int FORMAT_VERSION = 2; // The version of the package descriptor

    /**
     * The static defaultVersion is initialised before any instance exists, so new descriptors
     * share that "0" instance until load or a setter replaces it.
     */
    private PackageVersion packageVersion = defaultVersion;

    // the lowest supported version of the SDK packaging
    private PackageVersion requiredSDKVersion = defaultVersion;
    // a description of the contents and functionality of the package
    private String description = "";

    /**
     * Starts with an implicit "system" dependency from the constructor unless the id is "system";
     * load clears and rebuilds it.
     */
    private List<PackageDependency> packageDependencies = new ArrayList<PackageDependency>();
    /**
     * A TreeSet keeps names unique and sorted, so duplicates produced during legacy conversion
     * collapse and save writes them alphabetically. The set also serves as its own lock.
     */
    private Set<String> exportedFiles = new TreeSet<String>();
    // list of parXpars that were exported in older versions of the CFR, but aren't currently used.
    // For rewriting old packages.
    private Set<String> legacyExportedFiles = new TreeSet<String>();
    /**
     * Order is significant: positions are passed to listeners and used by addXepBinding and
     * removeXepBinding.
     */
    private List<XepBinding> xepBindings = new ArrayList<XepBinding>();
    private String author = "";
    private String license = "";
    /**
     * setUrl ignores null, so this default survives a null argument.
     */
    private String url = "http://";
    /**
     * Set only by load(Package, String, Document); until then getItemLocationPath concatenates
     * null, giving for example "[foo]null".
     */
    private String fileName;
    private List<String> searchTags = new ArrayList<String>();
    /**
     * Filled from the document in load and written back first in save, so XML comments survive a
     * load/save round trip.
     */
    private XmlCommentPreserver xmlComments = new XmlCommentPreserver();

    /**
     * Guarded by synchronizing on the list itself in every method that touches it.
     */
    private List<PackageDescriptorListener> listeners = new ArrayList<PackageDescriptorListener>();

    /**
     * Assigned only in load(Package, Element); the validation methods dereference it, so validate
     * needs a prior load.
     */
    private Package pack; // the associated package

    /**
     * Also used by checkValidVersions: an engine version equal to this skips the SDK compatibility
     * check.
     */
    public static PackageVersion defaultVersion = new PackageVersion("0");

    @Override
    public String getItemLocationSeperator() {
        return "@";
    }

    /**
     * Delegates with an empty id; because "" is not "system", the implicit system dependency is
     * added.
     */
    public PackageDescriptor() {
        this("");
    }

    /**
     * The id must be non-null because equals is called on it. For example, "myPack" gets a
     * dependency on "system" at version "0", and "system" gets none, so the system package never
     * depends on itself.
     */
    public PackageDescriptor(String id) {
        this.id = id;
        if (!id.equals("system")) {
            PackageDependency dependecy = new PackageDependency("system", new PackageVersion("0"));
            dependecy.setParent(this);
            packageDependencies.add(dependecy);
        }
    }

    /**
     * Used by toString to build a display name such as "foo/packageDescriptor.xml".
     */
    public static String PACKAGE_DESCRIPTOR_FILENAME = "packageDescriptor.xml";

    /** XML element and attribute names */
    // root element in the document
    public static final String PACKAGE = "package";

    // package ID provided as an attribute of 'package'
    public static final String PACKAGE_ID = "packageId";

    public static final String PACKAGE_DESCRIPTOR_VERSION = "pdVersion";

    public static final String VERSION = "version";

    public static final String DESCRIPTION = "description";

    public static final String EXPORTED_FILE = "exportedFile";

    public static final String LEGACY_EXPORTED_FILE = "legacyExportedFile";

    public static final String REQUIRED_SDK_VERSION = "requiredSDKVersion";

    public static final String FILE_NAME = "fileName";

    public static final String AUTHOR = "author";

    public static final String LICENSE = "license";

    public static final String URL = "url";

    public static final String SEARCH_TAGS = "searchTags";

    public static final String TAG = "tag";

    /**
     * If parsing yields a null document, nothing is loaded and the current state is kept. Parser
     * failures are rethrown as IOException with the original as cause.
     */
    public void load(Package pack, String fileName, InputStream is) throws IOException {
        // read input stream to document and load that instead
        try {
            Document document = XmlUtilities.inputStreamToDocumentWithException(is);
            if (document != null)
                load(pack, fileName, document);
        } catch (XmlUtilitiesException e) {
            // convert exception type to throw to prevent modifying interface
            throw new IOException(e);
        }
    }

    /**
     * Records the file name before delegating, since only this entry point receives it.
     */
    public void load(Package pack, String fileName, Document document) {
        this.fileName = fileName;
        load(pack, document.getDocumentElement());
    }

    /**
     * The element serves only to reach its owner document. The "package" element is then looked up
     * by name from the whole document, not under the given element.
     */
    @Override
    public void load(Package pack, Element element) {
        this.pack = pack;
        Document document = element.getOwnerDocument();
        Element packageElement = XmlUtilities.findNodeByName(document, PACKAGE);
        xmlComments.fromXml(document);

        String pdVersion = XmlUtilities.getAttributeValue(packageElement, PACKAGE_DESCRIPTOR_VERSION);
        // Mapping: a missing attribute or "1.0" gives 1, and "2" gives 2. Any other non-integer
        // such as "1.5" makes parseInt throw NumberFormatException.
        int packageDescriptorVersion = 1;
        if (pdVersion == null) {
            // pre-pdVersion packages means version 1
            packageDescriptorVersion = 1;
        } else if (pdVersion.equals("1.0")) {
            // 1.0 packages regarded as version 1
            packageDescriptorVersion = 1;
        } else {
            // otherwise, versions are just the integer value
            packageDescriptorVersion = Integer.parseInt(pdVersion);
        }

        // For example, pdVersion "3" against FORMAT_VERSION 2 throws, reporting both numbers plus
        // the integration version and the SDK version recorded in the document.
        if (packageDescriptorVersion > FORMAT_VERSION) {
            throw new XmlVersioningRuntimeException("Package descriptor", FORMAT_VERSION,
                    packageDescriptorVersion, PALVersion.getInstance().getIntegrationVersion(),
                    XmlVersioningUtils.getSdkVersion(document));
        }

        // Overwrites the constructor's id without re-running its "system" check; the constructor's
        // implicit dependency is discarded later when the dependency list is cleared.
        id = XmlUtilities.getAttributeValue(packageElement, PACKAGE_ID);
        // Unlike the SDK version, no substitute is used here when the element is absent; an
        // unparsable string is reported later by checkValidVersions through getErrorString.
        setPackageVersionString(XmlUtilities.getNodeContentsByName(packageElement, VERSION));
        setRequiredSDKVersionString(XmlUtilities.getNodeContentsByName(packageElement,
                REQUIRED_SDK_VERSION));

        // Each setter fires attributeChanged, so a load emits one notification per field to any
        // listener already registered.
        setDescription(XmlUtilities.getNodeContentsByName(packageElement, DESCRIPTION));

        setAuthor(XmlUtilities.getNodeContentsByName(packageElement, AUTHOR));
        setLicense(XmlUtilities.getNodeContentsByName(packageElement, LICENSE));
        setUrl(XmlUtilities.getNodeContentsByName(packageElement, URL));

        // Cleared first so a repeated load does not accumulate tags; with no searchTags element
        // the list stays empty.
        searchTags.clear();
        Node searchTagNode = XmlUtilities.findNodeByName(packageElement, SEARCH_TAGS);
        if (null != searchTagNode) {
            for (Element tagNode : XmlUtilities.findNodesByName(searchTagNode, TAG)) {
                searchTags.add(XmlUtilities.getTextContent(tagNode));
            }
        }

        // Both sets are cleared before rebuilding for the same reason.
        exportedFiles.clear();
        legacyExportedFiles.clear();
        // Conversion applies only to format-1 descriptors, for a name ending in ".xpa" or a name
        // equal to the id when the package resource type is ".xpa". For example, a version-1 entry
        // "a.xpa" goes into the legacy set and its resolved imports into exportedFiles. In a
        // version-2 descriptor every name is exported as written.
        for (Element exportedFileNode : XmlUtilities.findNodesByName(packageElement, EXPORTED_FILE)) {
            String exportedFile = XmlUtilities.getAttributeValue(exportedFileNode, FILE_NAME);
            /*
             * always add legacy files to the "real" exports array, because the importer looks at that to find
             * files to import, and legacy packages did not make use of the legacyExportableFiles to
             * indicate the linked parXpas.
             *  It doesn't hurt if there are duplicates, because it's a 'set'.
             */
            if (packageDescriptorVersion == 1
                    && (exportedFile.endsWith(".xpa") || pack
                            .getPackageResource().getType().equals(".xpa")
                            && id.equals(exportedFile))) {
                // Files or XPAs are handled differently - previously there was no option to export
                // a standalone PAR non-xpa as parXpas were the only thing exported from the PXP views
                // so to convert those, we'll treat them as exporting an xpa
                legacyExportedFiles.add(exportedFile);

                // look at the XPA and see if it depends on any other parXpas or Files
                if (exportedFile.endsWith(".xpa")) {
                    // A fresh list per file; resolveXPAParFiles fills it and returns whether
                    // resolution succeeded, and on failure the ".xpa" name itself is exported.
                    List<String> imports = new LinkedList<String>();
                    if (pack.resolveXPAParFiles(exportedFile, imports)) {
                        for (String imp : imports) {
                            addExportedFile(imp);
                        }
                    } else {
                        // couldn't resolve the xpa?
                        addExportedFile(exportedFile);
                    }
                } else {
                    // this is an exported parXpa (not an XPA)
                    // that exported as a parXpa because at the time, it was the only way to export
                    // a par (it wasn't known then if a PAR that wasn't solution,endpoint, or resurrector
                    // could be imported individually)
                    List<String> imports = new LinkedList<String>();
                    // Resolves from the package's own resource rather than from the exported name,
                    // so every entry in this branch yields the same imports.
                    pack.resolveParFiles(pack.getPackageResource(), imports);
                    for (String imp : imports) {
                        // Each import goes through addExportedFile, so listeners hear of every
                        // one.
                        addExportedFile(imp);
                    }
                }
            } else {
                // all other files are exported as they are
                addExportedFile(exportedFile);
            }
        }

        // legacyExportedFile elements, written by saves at the current format, go straight into
        // the legacy set without conversion, so a reload does not repeat the conversion.
        for (Element exportedFileNode : XmlUtilities.findNodesByName(packageElement,
                LEGACY_EXPORTED_FILE)) {
            String exportedFile = XmlUtilities.getAttributeValue(exportedFileNode, FILE_NAME);
            legacyExportedFiles.add(exportedFile);
        }

        xepBindings.clear();
        // Counts bindings so each is inserted at its document position; for example the third
        // xepBinding is inserted at index 2. The binding is added and parented before its contents
        // load, so listeners see it still empty.
        int i = 0;
        for (Element xepBindingNode : XmlUtilities.findNodesByName(packageElement,
                "xepBinding")) {
            XepBinding xepBinding = new XepBinding();
            addXepBinding(xepBinding, i++);
            xepBinding.load(pack, xepBindingNode);
        }

        // Replaces every dependency, including the constructor's implicit one, and parents each
        // loaded dependency to this descriptor.
        packageDependencies.clear();
        for (Element packageDependencyNode : XmlUtilities.findNodesByName(packageElement,
                "packageDependency")) {
            PackageDependency dependency = new PackageDependency();
            dependency.load(pack, packageDependencyNode);
            dependency.setParent(this);
            packageDependencies.add(dependency);
        }

        // packages without a pdVersion get the implicit dependency on 'system'
        if (pdVersion == null) {
            // Only descriptors without a pdVersion get the implicit "system" dependency, appended
            // after any listed ones. Files that have the attribute are expected to list it
            // themselves.
            PackageDependency dependency = new PackageDependency("system", new PackageVersion("0"));
            dependency.setParent(this);
            packageDependencies.add(dependency);
        }
    }

    /**
     * Writes the serializer's bytes unchanged, so they match the declared XML encoding.
     */
    public void save(OutputStream os) throws IOException {
        // The bytes come from a freshly built toXml document, so unsaved listener-visible changes
        // are all included.
        os.write(XmlUtilities.toXmlBytes(toXml(), true, 4));
    }

    /**
     * Builds a new document on each call, in this order: root element, SDK version marker, field
     * content from save, then the schema reference.
     */
    public Document toXml() {
        Document document = XmlUtilities.createDocument();
        // Only the root is created in this namespace; the child elements written by save use a
        // null namespace.
        Element packageElement = document.createElementNS(
                "http://www.cfr.example/cfr2", PACKAGE);
        document.appendChild(packageElement);

        // set the current SDK version to the document
        XmlVersioningUtils.setSdkVersion(document,
                PALVersion.getInstance().getIntegrationVersion());

        // save the document normally
        save(document, packageElement);

        // add the schema reference
        SchemaUtils.setSchemaReference(document, "http://www.cfr.example/cfr2",
                "xdePackage.xsd");

        return document;
    }

    @Override
    public void save(Document document, Element packageElement) {
        xmlComments.toXml(document);

        // pdVersion is always the current FORMAT_VERSION, so a loaded version-1 descriptor is
        // upgraded on save. Its exported files were already converted and its legacy names are
        // kept in legacyExportedFile elements.
        XmlUtilities.setAttributeValue(document, packageElement, PACKAGE_ID, getId());
        XmlUtilities.setAttributeValue(document, packageElement, PACKAGE_DESCRIPTOR_VERSION,
                Integer.toString(FORMAT_VERSION));

        Node versionNode = document.createElementNS(null, VERSION);
        versionNode.appendChild(document.createTextNode(packageVersion.toString()));
        packageElement.appendChild(versionNode);

        Node sdkVersionNode = document.createElementNS(null, REQUIRED_SDK_VERSION);
        sdkVersionNode.appendChild(document.createTextNode(requiredSDKVersion.toString()));
        packageElement.appendChild(sdkVersionNode);

        Node descriptionNode = document.createElementNS(null, DESCRIPTION);
        // CDATA keeps free text such as markup characters without escaping.
        CDATASection descriptionCData = document.createCDATASection(getDescription());
        descriptionNode.appendChild(descriptionCData);
        packageElement.appendChild(descriptionNode);

        Node authorNode = document.createElementNS(null, AUTHOR);
        CDATASection authorCData = document.createCDATASection(getAuthor());
        authorNode.appendChild(authorCData);
        packageElement.appendChild(authorNode);

        Node licenseNode = document.createElementNS(null, LICENSE);
        CDATASection licenseCData = document.createCDATASection(getLicense());
        licenseNode.appendChild(licenseCData);
        packageElement.appendChild(licenseNode);

        Node urlNode = document.createElementNS(null, URL);
        CDATASection urlCData = document.createCDATASection(getUrl());
        urlNode.appendChild(urlCData);
        packageElement.appendChild(urlNode);

        // The searchTags element is written even when there are no tags.
        Node searchTagsNode = document.createElementNS(null, SEARCH_TAGS);
        for (String tag : getSearchTags()) {
            Node tagNode = document.createElementNS(null, TAG);
            CDATASection tagCData = document.createCDATASection(tag);
            tagNode.appendChild(tagCData);
            searchTagsNode.appendChild(tagNode);
        }
        packageElement.appendChild(searchTagsNode);

        // Iterates the sorted set, so the output order is alphabetical regardless of insertion
        // order.
        for (String exportedFile : getExportedFiles()) {
            Node exportedFileNode = document.createElementNS(null, EXPORTED_FILE);
            XmlUtilities.setAttributeValue(document, exportedFileNode, FILE_NAME, exportedFile);
            packageElement.appendChild(exportedFileNode);
        }

        for (String exportedFile : getLegacyExportedFiles()) {
            Node exportedFileNode = document.createElementNS(null, LEGACY_EXPORTED_FILE);
            XmlUtilities.setAttributeValue(document, exportedFileNode, FILE_NAME, exportedFile);
            packageElement.appendChild(exportedFileNode);
        }

        // Each dependency serializes itself; this includes the implicit "system" one, so a reload
        // reads it back explicitly.
        for (PackageDependency packageDependency : getPackageDependencies()) {
            Node packageDependencyNode = packageDependency.toXml(document);
            packageElement.appendChild(packageDependencyNode);
        }

        for (XepBinding binding : getXepBindings()) {
            Node xepBindingNode = binding.toXml(document);
            packageElement.appendChild(xepBindingNode);
        }
    }

    public Package getPackage() {
        return pack;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyAttributeChanged(DESCRIPTION);
    }

    public PackageVersion getVersion() {
        return packageVersion;
    }

    public void setPackageVersionString(String packageVersionString) {
        // Performs no validation; an invalid string is stored and later reported through the
        // version's getErrorString.
        this.packageVersion = new PackageVersion(packageVersionString);

        notifyAttributeChanged(VERSION);
    }

    public String getPackageVersionString() {
        return packageVersion.toString();
    }

    public PackageVersion getRequiredSDKVersion() {
        return requiredSDKVersion;
    }

    public String getRequiredSDKVersionString() {
        return requiredSDKVersion.toString();
    }

    /**
     * A null string becomes "0", so the required SDK version is never null; for example, a missing
     * element yields version "0".
     */
    public void setRequiredSDKVersionString(String requiredSDKVersionString) {
        // SDK version is required, so set it to 0, if none specified
        this.requiredSDKVersion = new PackageVersion(requiredSDKVersionString == null ? "0"
                : requiredSDKVersionString);

        notifyAttributeChanged(REQUIRED_SDK_VERSION);
    }

    public String getId() {
        return id;
    }

    /**
     * Changing the id does not touch dependencies, so renaming to "system" keeps any implicit
     * system dependency.
     */
    public void setId(String id) {
        this.id = id;
        notifyAttributeChanged(PACKAGE_ID);
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        // A null argument keeps the current value, but listeners are still notified.
        if (null != author) {
            this.author = author;
        }
        notifyAttributeChanged(AUTHOR);
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        if (null != license) {
            this.license = license;
        }
        notifyAttributeChanged(LICENSE);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        if (null != url) {
            this.url = url;
        }
        notifyAttributeChanged(URL);
    }

    /**
     * Returns the live list, so callers can change tags without any notification.
     */
    public List<String> getSearchTags() {
        return searchTags;
    }

    /**
     * Stores the caller's list itself, so later changes to it show here. Null keeps the current
     * list but still notifies.
     */
    public void setSearchTags(List<String> searchTags) {
        if (null != searchTags) {
            this.searchTags = searchTags;
        }
        notifyAttributeChanged(SEARCH_TAGS);
    }

    @Override
    public String toString() {
        return getId() + "/" + PACKAGE_DESCRIPTOR_FILENAME;
    }

    /**
     * For example, id "foo" and file name "packageDescriptor.xml" give
     * "[foo]packageDescriptor.xml".
     */
    @Override
    public String getItemLocationPath() {
        // the package id in brackets followed by the descriptor file name
        return "[" + getId() + "]" + fileName;
    }

    /**
     * Returns a read-only view backed by the live set. The lock is held only while creating the
     * view, so later iteration by the caller is not guarded.
     */
    public Set<String> getExportedFiles() {
        synchronized (exportedFiles) {
            return Collections.unmodifiableSet(exportedFiles);
        }
    }

    public Set<String> getLegacyExportedFiles() {
        synchronized (legacyExportedFiles) {
            return Collections.unmodifiableSet(legacyExportedFiles);
        }
    }

    public void addExportedFile(String exportedFile) {
        synchronized (exportedFiles) {
            exportedFiles.add(exportedFile);
        }
        // Notifies outside the lock, with index -1 because the set has no positions; the event
        // fires even when the name was already present.
        notifyChildObjectAdded(EXPORTED_FILE, exportedFile, -1);
    }

    /**
     * The entire argument list is sent as one ADDED event, which the listener contract allows. A
     * null argument makes addAll throw before anything is notified, but after the set has been
     * cleared.
     */
    public void setExportedFiles(List<String> exportedFiles) {
        synchronized (this.exportedFiles) {
            this.exportedFiles.clear();
            this.exportedFiles.addAll(exportedFiles);
        }
        notifyChildObjectAdded(EXPORTED_FILE, exportedFiles, -1);
    }

    public List<PackageDependency> getPackageDependencies() {
        synchronized (packageDependencies) {
            return Collections.unmodifiableList(packageDependencies);
        }
    }

    /**
     * Each new dependency is parented to this descriptor. The change is reported as an
     * attributeChanged on "packageDependency", not as a child event.
     */
    public void setPackageDependencies(List<PackageDependency> newPackageDependencies) {
        synchronized (packageDependencies) {
            packageDependencies.clear();
            packageDependencies.addAll(newPackageDependencies);
            for (PackageDependency dependency : newPackageDependencies) {
                dependency.setParent(this);
            }
        }
        notifyAttributeChanged("packageDependency");
    }

    public List<XepBinding> getXepBindings() {
        synchronized (xepBindings) {
            return Collections.unmodifiableList(xepBindings);
        }
    }

    /**
     * Appends at the end. The lock is reentrant, so the nested call reacquires it on the same
     * thread.
     */
    public void addXepBinding(XepBinding binding) {
        synchronized (xepBindings) {
            addXepBinding(binding, xepBindings.size());
        }
    }

    /**
     * The index must lie between 0 and size inclusive, otherwise List.add throws before listeners
     * are notified. The parent is set before insertion.
     */
    public void addXepBinding(XepBinding binding, int index) {
        synchronized (xepBindings) {
            binding.setParent(this);
            xepBindings.add(index, binding);
        }
        notifyChildObjectAdded("xepBinding", binding, index);
    }

    /**
     * An out-of-range index throws from List.remove before any notification. The removed binding's
     * parent is cleared.
     */
    public XepBinding removeXepBinding(int index) {
        XepBinding binding;
        synchronized (xepBindings) {
            binding = xepBindings.remove(index);
            binding.setParent(null);
        }
        notifyChildObjectRemoved("xepBinding", binding, index);
        return binding;
    }

    public void addPackageDescriptorListener(PackageDescriptorListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removePackageDescriptorListener(PackageDescriptorListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Callbacks run while the listeners lock is held. Iterating a copy lets a callback add or
     * remove listeners on the same thread without a ConcurrentModificationException.
     */
    private void notifyAttributeChanged(String attribute) {
        // iterate over a copy of the listener list so listeners may add or remove listeners
        synchronized (listeners) {
            for (PackageDescriptorListener listener : new ArrayList<PackageDescriptorListener>(
                    listeners)) {
                listener.attributeChanged(this, attribute);
            }
        }
    }

    /**
     * The index is forwarded unchanged; it is -1 for exported files and the list position for
     * bindings.
     */
    private void notifyChildObjectAdded(String objectType, Object newObject, int index) {
        // iterate over a copy of the listener list so listeners may add or remove listeners
        synchronized (listeners) {
            for (PackageDescriptorListener listener : new ArrayList<PackageDescriptorListener>(
                    listeners)) {
                listener.childObjectsChanged(this,
                        PackageDescriptorListener.ChangeType.ADDED, objectType,
                        newObject, index);
            }
        }
    }

    /**
     * Reports the index the object occupied before removal.
     */
    private void notifyChildObjectRemoved(String objectType, Object removedObject, int index) {
        // iterate over a copy of the listener list so listeners may add or remove listeners
        synchronized (listeners) {
            for (PackageDescriptorListener listener : new ArrayList<PackageDescriptorListener>(
                    listeners)) {
                listener.childObjectsChanged(this,
                        PackageDescriptorListener.ChangeType.REMOVED, objectType,
                        removedObject, index);
            }
        }
    }

    /**
     * Each call returns a new empty object; setProperties ignores its argument, so this descriptor
     * exposes no editable properties.
     */
    @Override
    public ObjectProperties getProperties() {
        return new ObjectProperties();
    }

    @Override
    public void setProperties(ObjectProperties properties) {
    }

    /**
     * An exact match on this descriptor's own path returns it. Otherwise the first binding that
     * resolves the path wins, and null means nothing matched. The binding list is iterated without
     * its lock.
     */
    @Override
    public ItemLocation getItemByItemLocationPath(String path) {

        String thisPath = this.getItemLocationPath();
        if(path.equals(thisPath)){
            return this;
        }
        for (XepBinding binding : xepBindings) {
            ItemLocation location = binding.getItemByItemLocationPath(path);
            if(location != null){
                return location;
            }
        }

        return null;
    }

    /***************************************************************************
     *
     *
     * Validation related methods
     *
     *
     **************************************************************************/

    @Override
    public void validate(WorkflowValidationContext validationContext) {
        // validate the package Id and Name
        checkSimpleErrors(validationContext.problems);
        // check the pack version
        checkValidVersions(validationContext.problems);
        // check the existence of all depending packages
        checkDependencyExistenceAndVersions(validationContext);
        // Check that all the exported files were included
        checkExportedFiles(validationContext.problems);
        // check extension point bindings
        checkExtensionPointBindings(validationContext);
        // check cyclic dependencies
        checkCyclesFromPackage(validationContext.problems);

    }

    /**
     * For example, " " trims to empty and "my pack" contains a space, and both are reported. A
     * null id would throw here.
     */
    private void checkSimpleErrors(Collection<ValidateProblem> problems) {
        // check name not contains spaces
        if (getId().trim().length() == 0 || getId().contains(" ")) {
            problems.add(new ValidateProblem(this,
                    "Package has an invalid or empty package id"));
        }

        // The loop variable shadows the field, which is why the identity comparison names
        // this.pack explicitly. One problem is added per other package sharing the id.
        for(Package pack : pack.getPackageRepository().getPackages()){
            // check for conflict names
            if (pack.getPackageId().equals(this.getId()) && pack != this.pack) {
                problems.add(new ValidateProblem(this,
                        "Package name conflicts with another package"));
            }
        }
    }

    private void checkValidVersions(Collection<ValidateProblem> problems)
    {
        // Versions are read through the Package's descriptor resource rather than from this
        // object's fields.
        PackageDescriptorResource packageDescriptor = this.pack.getPackageDescriptor();
        PackageVersion version = packageDescriptor.getVersion();
        if (version.getErrorString() != null) {
            problems.add(new ValidateProblem(this, "Package has invalid version string\""
                    + packageDescriptor.getPackageVersionString() + "\".  "
                    + version.getErrorString()));
        }
        PackageVersion requiredSDKVersion = packageDescriptor.getRequiredSDKVersion();
        if (requiredSDKVersion.getErrorString() != null) {
            problems.add(new ValidateProblem(this, "Package has invalid SDK version string\""
                    + packageDescriptor.getRequiredSDKVersionString() + "\".  "
                    + requiredSDKVersion.getErrorString()));
        }

        // The check is skipped when the engine version is invalid or equals "0". For example,
        // engine "2.0" with required "3.0" adds a problem, and engine "3.0" passes.
        PackageVersion sdkVersion = this.pack.getPackageRepository().getEngineVersion();
        if (sdkVersion.getErrorString() == null && !sdkVersion.equals(defaultVersion)
                && !sdkVersion.equalOrLaterThan(requiredSDKVersion)) {
            problems.add(new ValidateProblem(this,
                    "Package is incompatible with this version of the SDK, the package requires version "
                            + requiredSDKVersion.toString()
                            + " of the SDK, the SDK is version " + sdkVersion.toString()));
        }
    }

    private void checkDependencyExistenceAndVersions(
            WorkflowValidationContext validationContext)
    {
        // Each dependency validates itself, including checks that its target package exists and
        // that its version fits.
        for (PackageDependency packageDependency : getPackageDependencies()) {
            packageDependency.validate(validationContext);
        }
    }

    private void checkExportedFiles(Collection<ValidateProblem> problems)
    {
        // A file counts as present only if the package returns a non-empty list of function sets
        // for its name.
        for (String exportedFile: getExportedFiles())
        {
            List<FunctionRegistrySet> sets = this.pack.getFunctionSets(exportedFile);
            if(sets == null || sets.isEmpty())
            {
                problems.add(new ValidateProblem(this, "Exported file \"" + exportedFile + "\" absent from package " + this.pack.getPackageId()));
            }
        }
    }

    private void checkExtensionPointBindings(
            WorkflowValidationContext validationContext)
    {
        for (XepBinding binding : getXepBindings()) {
            binding.validate(validationContext);
        }
    }

    private void checkCyclesFromPackage(Collection<ValidateProblem> problems)
    {
        // A LinkedHashSet gives fast membership tests and keeps insertion order, so the message
        // prints the path in the order it was followed.
        LinkedHashSet<String> packageNames = new LinkedHashSet<String>();
        checkCyclesFromPackage(packageNames, this, problems);
    }

    /**
     * Depth-first search over dependency ids along the current path. For example, A→B→A adds
     * "Cyclic dependencies found: A->B->A". Every problem is attributed to the descriptor that
     * started the search.
     */
    private void checkCyclesFromPackage(LinkedHashSet<String> packageNames,
                                        PackageDescriptor packageDescriptor, Collection<ValidateProblem> problems)
    {
        if (packageNames.contains(packageDescriptor.getId())) {
            // we have a cyclic dependency
            StringBuffer problemText = new StringBuffer("Cyclic dependencies found: ");
            for (String packageName : packageNames) {
                problemText.append(packageName).append("->");
            }
            problemText.append(packageDescriptor.getId());
            problems.add(new ValidateProblem(this, problemText.toString()));
            return;
        }
        packageNames.add(packageDescriptor.getId());
        for (PackageDependency packageDependency : packageDescriptor.getPackageDependencies()) {
            // look up the package this dependency points to
            String packageId = packageDependency.getIndependentPackageId();

            // Always resolves through the starting descriptor's repository; ids it cannot find are
            // skipped.
            Package pack = getPackage().getPackageRepository()
                    .getPackage(packageId);
            // missing packages are reported by the dependency validation
            if (pack != null) {
                PackageDescriptor newPackageDescriptor = pack.getPackageDescriptor();
                checkCyclesFromPackage(packageNames, newPackageDescriptor, problems);
            }
        }
        // Backtracking removes the id, so a package reached by two branches (A→B→D and A→C→D) is
        // not mistaken for a cycle.
        packageNames.remove(packageDescriptor.getId());
    }
}
