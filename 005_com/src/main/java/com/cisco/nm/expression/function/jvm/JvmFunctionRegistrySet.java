/*
 * Builds a set of functions from a directory or jar resource. create chains the parent class
 * loader through the extension classes loader and the package's Java loader. It then builds a
 * class loader over the directory and any jars directly inside it, reads the manifest, and
 * instantiates each class named under the attribute that the subclass supplies, passing each
 * instance to addNewObject. Loading failures are collected as problems instead of being thrown,
 * and validate adds them to the validation context. After create, the set listens to its directory
 * and forwards changes to its own listeners until dispose unregisters it.
 */
package com.cisco.nm.expression.function.jvm;

import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.FunctionRegistrySetException;
import com.cisco.nm.extensionclasses.ExtensionClasses;
import com.cisco.nm.packages.PackageValidationContext;
import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ResourceAndURLClassLoader;
import com.cisco.nm.resource.ResourceClassLoader;
import com.cisco.nm.resource.ResourceEvent;
import com.cisco.nm.resource.ResourceEventListener;
import com.cisco.nm.resource.TypeManager;
import com.cisco.nm.resource.ValidateProblem;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Manifest;

public abstract class JvmFunctionRegistrySet extends FunctionRegistrySet implements ResourceEventListener
{
    /**
     * These are tried in order and the first path that resolves to a file is used, so a manifest
     * is found whatever capitalisation its directory and file names use.
     */
    private static final String[] manifestFileOptions = 
    {
        "META-INF/MANIFEST.MF",
        "meta-inf/MANIFEST.MF",
        "META-INF/Manifest.mf",
        "meta-inf/Manifest.mf",
        "META-INF/manifest.mf",
        "meta-inf/manifest.mf"
    };
    /**
     * Set by dispose so that resource events delivered after disposal are ignored in
     * resourceChange.
     */
    private boolean disposed = false;
    /**
     * Filled only by create. One failed class does not stop the others, because each failure is
     * recorded here and loading continues.
     */
    private List<ValidateProblem> functionProblems = new ArrayList<ValidateProblem>();

    public JvmFunctionRegistrySet(com.cisco.nm.packages.Package pack, Resource packageEntryResource)
    {
        super(pack, packageEntryResource);
    }

    @Override
    public void create(ClassLoader parentClassLoader) throws FunctionRegistrySetException
    {
        // The packageEntryResource must be a directory/jar.
        if (!(this.getResource() instanceof DirectoryResource))
        {
            // This is the only failure create throws; every later failure becomes a
            // ValidateProblem.
            throw new FunctionRegistrySetException("Got File, Expecting a Directory or Jar file");
        }
        DirectoryResource directoryResource = (DirectoryResource) this.getResource();
        // add the Java Class Extension Functions 
        // and the packages...
        ClassLoader extendedClassLoader = ExtensionClasses.getInstance().getClassLoader(parentClassLoader);
        // The resulting chain is parent, then the extension classes loader, then the package's
        // loader, and the directory's own loader sits on top of that chain.
        extendedClassLoader = getPackage().getJavaClassLoader(extendedClassLoader);
        // Collect the URLs of the jars contained directly in this directory.
        List<URL> urls = new ArrayList<URL>();
        // Only direct members are scanned. A member counts as a jar only if it is a
        // DirectoryResource whose name TypeManager accepts as a non-recursive jar archive.
        for (Resource child : directoryResource.getMembers())
        {
            if (child instanceof DirectoryResource)
            {
                if (TypeManager.isNonRecursiveJarArchive(child.getName()))
                {
                    DirectoryResource childDir = (DirectoryResource) child;
                    // A nested jar with no URL is skipped and cannot supply classes through the
                    // URL loader.
                    if (childDir.getURL() != null)
                    {
                        urls.add(childDir.getURL());
                    }
                }
            }
        }
        ClassLoader classLoader = null;
        // With at least one nested jar, a loader that reads both the directory and those jar URLs
        // is used; otherwise the loader reads the directory alone.
        if (urls.isEmpty() == false) {
          classLoader = new ResourceAndURLClassLoader(extendedClassLoader, urls.toArray(new URL[]{}), directoryResource);
        } else {
          classLoader = new ResourceClassLoader(extendedClassLoader, directoryResource);
        }

        // Instantiate each class listed in the manifest section and add it.
        FileResource manifestResource = getManifestResource(classLoader, directoryResource);
        // If no manifest is found, no classes are loaded and no problem is recorded, but the
        // listener is still registered at the end.
        if (manifestResource != null)
        {
            // Now parse the manifest file.
            InputStream manIs = manifestResource.getContents();
            if (manIs != null)
            {
                try
                {
                    Manifest manifest = new Manifest(manIs);

                    // The attribute is read from the manifest's main section; its name comes from
                    // the subclass.
                    String files = manifest.getMainAttributes().getValue(getManifestSectionName());
                    if (files == null)
                    {
                        functionProblems.add(new ValidateProblem(getResourceItemLocation(manifestResource),
                                "Failed to find " + getManifestSectionName() + " attribute in manifest file"));
                    }
                    else
                    {
                        // split by commas and whitespace.
                        String[] classesNames = files.trim().split("[,\\s]+");
                        if (classesNames == null || classesNames.length == 0)
                        {
                            functionProblems.add(new ValidateProblem(getResourceItemLocation(manifestResource),
                                    getManifestSectionName() + " manifest section did not contain any class names"));
                        }
                        else
                        {
                            // For example, the value " a.B, c.D  e.F " is trimmed and split on
                            // runs of commas and whitespace into a.B, c.D and e.F. An empty value
                            // yields one empty name, which then fails to load and is recorded as a
                            // problem.
                            for (String className : classesNames)
                            {
                                try
                                {
                                    // Each class is loaded and instantiated with its no-argument
                                    // constructor before it is handed to the subclass.
                                    Object object = createClass(classLoader, className);
                                    addNewObject(object, className);
                                }
                                catch (FunctionException ex)
                                {
                                    // The problem text is the exception class name, a colon, and
                                    // the message.
                                    functionProblems.add(new ValidateProblem(getResourceItemLocation(manifestResource), ex.getClass().getName() + ":" + ex.getMessage()));
                                }
                            }
                        }
                    }
                }
                catch (IOException ex)
                {
                    functionProblems.add(new ValidateProblem(getResourceItemLocation(manifestResource),
                            "Exception while reading manifest file: " + ex.getMessage()));
                }
                finally
                {
                    try
                    {
                        // The stream is closed whether parsing succeeded or failed. Errors on
                        // close are ignored, so they cannot replace the outcome of parsing.
                        manIs.close();
                    }
                    catch (Exception ex)
                    {
                        // ignore
                    }
                }
            }
            else
            {
                functionProblems.add(new ValidateProblem(getResourceItemLocation(manifestResource),
                        "Problem reading manifest file"));
            }
        }
        // The listener is registered only after loading, so change notifications begin once the
        // functions exist. dispose removes it.
        directoryResource.addEventListener(this);
    }

    @Override
    public void validate(PackageValidationContext validationContext)
    {
        super.validate(validationContext);

        // Problems from create are appended after those found by the superclass.
        validationContext.getProblems().addAll(functionProblems);
    }

    private FileResource getManifestResource(ClassLoader classLoader, DirectoryResource jvmDirectory)
    {
        for (String s : manifestFileOptions)
        {
            Resource classResource = jvmDirectory.getResourceByPath(s);
            // A path that resolves to a directory is not accepted, and the next spelling is tried.
            if (classResource != null && classResource instanceof FileResource)
            {
                FileResource fileResource = (FileResource) classResource;
                return fileResource;
            }
        }
        return null;
    }

    /**
     * Loads the named class with the given class loader and instantiates it.
     *
     * @param jvmClassLoader
     * @param className
     * @return the new instance
     * @throws FunctionException
     */
    public static Object createClass(ClassLoader jvmClassLoader, String className) throws FunctionException
    {
        Class<?> createdClass;
        try
        {
            // Every failure from loadClass, including errors other than the two named ones, is
            // turned into a FunctionException with the code xde.fn.InvalidClass, so the caller
            // handles only one exception type.
            createdClass = jvmClassLoader.loadClass(className);
        }
        catch (ClassNotFoundException ex)
        {
            throw new FunctionException("xde.fn.InvalidClass", "Failed to find class \"" + className + "\" referenced in Manifest file, are all jars present? " + ex.getMessage(), ex);
        }
        catch (NoClassDefFoundError ex)
        {
            throw new FunctionException("xde.fn.InvalidClass", "Class loading dependency error while loading function class \"" + className + "\", " + "are all jars present? " + ex.getMessage(), ex);
        }
        catch (Throwable ex)
        {
            throw new FunctionException("xde.fn.InvalidClass", "Class loading error while loading function classes." + ex.getMessage(), ex);
        }

        return createClass(createdClass);
    }

    /**
     * Instantiates the given class with its own class loader as the context class loader.
     *
     * @param createdClass
     * @return the new instance
     * @throws FunctionException
     */
    public static Object createClass(Class<?> createdClass) throws FunctionException
    {
        try
        {
            Object object = null;
            ClassLoader previousContextClassLoader = Thread.currentThread().getContextClassLoader();
            try
            {
                // The class's own loader is the context class loader while its constructor runs,
                // so constructor code that uses the context loader can see classes from the same
                // jar. The finally block restores the previous loader even if construction fails.
                Thread.currentThread().setContextClassLoader(createdClass.getClassLoader());
                // create a new instance of the found class.
                object = createdClass.newInstance();
            }
            finally
            {
                Thread.currentThread().setContextClassLoader(previousContextClassLoader);
            }
            return object;
        }
        catch (NoClassDefFoundError ex)
        {
            // A missing dependency gets its own message. Any other Throwable, including exceptions
            // from the constructor, is wrapped below under the same code.
            throw new FunctionException("xde.fn.InvalidClass", "Class creation dependancy error while creating function class \"" + createdClass.getCanonicalName() + "\". " + "Class definition not found " + ex.getMessage() + " are all jars present?.", ex);
        }
        catch (Throwable ex)
        {
            // Don't swallow the exception here, fail early and gracefully.
            throw new FunctionException("xde.fn.InvalidClass", "Class creation error while creating function class \"" + createdClass.getCanonicalName() + "\". " + "General error " + ex.getClass().getCanonicalName() + ":" + ex.getMessage(), ex);
        }
    }

    /**
     * Name of the main manifest attribute that lists the classes to instantiate.
     */
    protected abstract String getManifestSectionName();

    /**
     * Adds a newly loaded Object as a new function.
     * @param newFun 
     * @param name
     */
    protected abstract void addNewObject(Object newFun, String name);

    @Override
    public void resourceChange(ResourceEvent event)
    {
        // Events that arrive after dispose are dropped, so listeners are not notified for a
        // disposed set.
        if (disposed)
        {
            return;
        }
        // Notify listeners on relevant event types.
        if (event.getType() == ResourceEvent.POSTADDED_TYPE ||
                event.getType() == ResourceEvent.POSTREMOVED_TYPE ||
                event.getType() == ResourceEvent.CHANGED_TYPE)
        {
            // Only add, remove and change events lead to notification; other event types are
            // ignored.
            notifyListeners(true);
        }
    }

    @Override
    public void dispose()
    {
        disposed = true;
        // Relies on the resource being a DirectoryResource, which create requires.
        DirectoryResource directoryResource = (DirectoryResource) this.getResource();
        directoryResource.removeEventListener(this);
        // The listener is removed before the superclass disposes, so no event reaches a
        // half-disposed set.
        super.dispose();
    }
}
