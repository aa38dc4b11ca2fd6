package com.cisco.nm.pal.function.par;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionRegistrySetException;
import com.cisco.nm.expression.function.FunctionRegistrySetUnloadable;
import com.cisco.nm.expression.function.extension.ExtensionPointCapableFunctionRegistrySet;
import com.cisco.nm.packages.PackageValidationContext;
import com.cisco.nm.pal.file.ParFile;
import com.cisco.nm.pal.file.ParFileRule;
import com.cisco.nm.pal.simplerulesengine.SchemaLoader;
import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ResourceClassLoader;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.schemas.SchemaMgmt;
import com.cisco.nm.schemas.SchemaProvider;
import com.cisco.nm.schemas.SchemaProviderException;
import com.cisco.nm.util.ResourceFileLoader;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.collections.SmallList;
import com.cisco.nm.workflow.definition.Workflow;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;
import com.cisco.nm.workflow.steps.HandlerStep;
import com.cisco.nm.workflow.steps.Step;

import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.validation.Schema;

/**
 * Loads a par file and registers one ParFunction for each count of optional inputs. The parsed
 * file is cached and can be dropped with unloadRegistrySet, then reloaded on demand.
 */
public class ParFunctionRegistrySet extends ExtensionPointCapableFunctionRegistrySet implements FunctionRegistrySetUnloadable
{
  private volatile ParFile cachedParFile;
  // Any errors encountered during the loading of the rules
  private List<ValidateProblem> creationValidationProblems = new SmallList<ValidateProblem>();
  private DirectoryResource xpaResource;
  private ClassLoader classLoader;
  private boolean allowExtension;

  private long loadedCount = 0;
  private long lastUsedTime = 0;

  public ParFunctionRegistrySet(com.cisco.nm.packages.Package pack, Resource packageEntryFile)
  {
    super(pack, packageEntryFile);
  }

  /**
   * During create, add all the functions contained in par file
   *
   * @throws com.cisco.nm.expression.function.FunctionRegistrySetException
   */
  @Override
  public void create(ClassLoader parentClassLoader) throws FunctionRegistrySetException
  {
    if (!(getResource() instanceof FileResource))
    {
      throw new FunctionRegistrySetException("Expecting a file");
    }

    // Load the file
    ParFile parFile = createParFile();
    // When parsing fails, no functions are registered; the problems are kept for validate, which
    // reports them.
    if (parFile == null)
    {
      return;
    }

    // Check the XPA resource if its available, if we have one then use that by default
    classLoader = parentClassLoader;
    xpaResource = XpaUtilities.getXPAResource(getResource());
    // A resource class loader is only built when the .xpa directory is not the package root
    // itself.
    if (xpaResource != null && xpaResource != getPackage().getPackageResource())
    {
      // If this is coming from an xpa resource then load the required resources from it
      classLoader = new ResourceClassLoader(parentClassLoader, xpaResource);
    }

    // The output schema is loaded through the xpa class loader when there is one, so that relative
    // schema files resolve inside the xpa.
    Schema outputSchema = createSchema(parFile, classLoader);

    // Validate against the xpa directory if there is one
    // We dont expect real errors/warnings when running this
    WorkflowValidationContext wfValidationContext = new WorkflowValidationContext(new ArrayList<ValidateProblem>(), classLoader, xpaResource, true, false);
    parFile.validate(wfValidationContext);

    // The count only goes up once the file has loaded; getSetLoadedCount reports it.
    loadedCount++;

    // Leave the loaded file in the cache
    cachedParFile = parFile;

    // See if it is allowed to be extended and if so flag it up
    allowExtension = this.getParFile().getAllowExtension();

    // Work out the set of metatags which we need for the PAR function set (all the functions in the registry
    // must use the same XPE id so we need to calculate the union of metatags across the whole set of rules)
    Set<String> metaTags = new TreeSet<String>();

    for (ParFileRule rule : parFile.getRules())
    {
      Workflow workflow = rule.getRuleHandlerChain().getWorkflow();
      if (workflow != null)
      {
        // Collect the metatags of all handler steps
        for (Step step : workflow.getStepsByClass(HandlerStep.class))
        {
          HandlerStep handlerStep = (HandlerStep) step;
          metaTags.addAll(handlerStep.getMetaTags());

        }
      }
    }

    String[] ruleLocations = new String[parFile.getRules().size()];
    int r = 0;
    for (ParFileRule rule : parFile.getRules())
      ruleLocations[r++] = rule.getItemLocationPath();


    // Actions created from a par file take a first parameter called device,
    // followed by the mandatory inputs; one function is added for each
    // number of optional inputs

    List<String> optionalInputList = new ArrayList<>();
    // Runs optionalInputs+1 times. For example, with mandatory [a] and optional [x,y] this gives
    // functions (device,a), (device,a,x) and (device,a,x,y).
    for (int i = 0; i < parFile.getOptionalInputs().size() + 1; i++)
    {
      if (i > 0)
      {
        // Add one optional input per loop
        optionalInputList.add(parFile.getOptionalInputs().get(i - 1));
      }
      List<String> inputs = new ArrayList<>();
      inputs.add("device");   //add device
      inputs.addAll(parFile.getMandatoryInputs());
      inputs.addAll(optionalInputList);


      ParFunction function = new ParFunction(
        ruleLocations,
        parFile.getActionName(),
        parFile.getActionDocumentation(),
        inputs.toArray(new String[0]),
        outputSchema,
        metaTags
      );

      addFunction(function);

    }


  }

  @Override
  public boolean getExtensionPointEnabled()
  {
    return allowExtension;
  }


  @Override
  public void validate(PackageValidationContext validationContext)
  {

    super.validate(validationContext); // validate any association information

    // When the set has been unloaded, the file is parsed again just for validation, and that copy
    // is not cached.
    ParFile parFile = cachedParFile;
    if (parFile == null)
    {
      // create,Parse, and validate the xml file
      parFile = createParFile();
    }
    if (parFile != null)
    {
      boolean dependencyChanged = validationContext.resourceAffected(this);

      // Use the xpa directory if one is available for data model lookups
      WorkflowValidationContext wfValidationContext = new WorkflowValidationContext(validationContext.getProblems(), classLoader, xpaResource, dependencyChanged, false);

      // Validate it passing the workflow validation context
      parFile.validate(wfValidationContext);

      // Add any workflow validation context results to dependencies
      validationContext.addDependencies(wfValidationContext.resourceDependencies, this);

      // Add the schema as a dependency if required
      if (!parFile.isBuiltinSchema())
      {
        String outputXSDName = parFile.getOutputSchemaFile();
        if (outputXSDName != null && outputXSDName.length() > 0)
        {
          String relativeOutputXSDName = outputXSDName;
          // A leading slash is stripped, so the dependency is recorded as a package-relative path.
          if (relativeOutputXSDName.startsWith("/"))
          {
            relativeOutputXSDName = relativeOutputXSDName.substring(1);
          }
          validationContext.addDependency(relativeOutputXSDName, this);
        }
      }

      // add in creation problems
      validationContext.getProblems().addAll(creationValidationProblems);

      if (this.getAllFunctions().size() == 0)
      {
        validationContext.getProblems().add(new ValidateProblem(this, "No valid par definitions found."));
      }

      // Recalculate active bindings for the par file if needed (so we can identify the rules which can be bound to this)
      if (parFile.getAllowExtension())
      {
        for (Function function : this.getAllFunctions())
        {
          ParFunction parFunction = (ParFunction) function;
          parFunction.recalculateActiveBindings();
        }
      }
    }
    else
    {
      // A file that cannot be loaded still reports why, the last problem createParFile recorded
      validationContext.getProblems().add(creationValidationProblems.get(creationValidationProblems.size() - 1));
    }
  }

  /**
   * Double-checked reload after unloadRegistrySet. The cache is read once into a local so that a
   * concurrent unload cannot make this return null halfway through.
   */
  public ParFile getParFile()
  {
    ParFile parFile = cachedParFile;

    if (parFile == null)
    {
      synchronized (this)
      {
        // Check again
        parFile = cachedParFile;
        if (parFile == null)
        {
          parFile = createParFile();
          if (parFile != null)
          {
            // Every time we load the par file, run the data model lookups,
            // collecting problems into a throwaway list so we dont emit any errors
            WorkflowValidationContext wfValidationContext = new WorkflowValidationContext(new ArrayList<ValidateProblem>(), classLoader, xpaResource, true, false);
            parFile.validate(wfValidationContext);
          }

          // The count rises even when parsing failed and null was cached, so a failed reload
          // attempt is counted too.
          loadedCount++;
        }
        // Set into the cache
        cachedParFile = parFile;
      }
    }

    lastUsedTime = System.currentTimeMillis();

    // Use the cached value of the rules
    return parFile;
  }

  @Override
  public synchronized void unloadRegistrySet()
  {
    cachedParFile = null;

  }

  @Override
  public boolean getSetUnloaded()
  {
    return cachedParFile == null;
  }

  @Override
  public long getSetLoadedCount()
  {
    return loadedCount;
  }

  @Override
  public long getSetLastUsedTime()
  {
    return lastUsedTime;
  }


  private ParFile createParFile()
  {
    if (!(getResource() instanceof FileResource))
    {
      creationValidationProblems.add(new ValidateProblem(this.getResourceItemLocation(getResource()), "Expecting a file"));
      return null;
    }

    FileResource fileResource = (FileResource) getResource();

    InputStream ruleContents = fileResource.getContents();

    if (ruleContents == null)
    {
      creationValidationProblems.add(new ValidateProblem(this.getResourceItemLocation(getResource()), "Failed to read PAR file, get resource contents failed"));
      return null;
    }

    ParFile parFile = new ParFile();
    try
    {
      try
      {
        String path = fileResource.getPackageRelativePath();


        // A false return stops with null; an exception records a problem and also returns null.
        if (!parFile.load(getPackage(), path, ruleContents))
        {
          creationValidationProblems.add(new ValidateProblem(this.getResourceItemLocation(getResource()), "Failed to parse parFile"));
          return null;
        }
      }
      catch (Exception e)
      {
        creationValidationProblems.add(new ValidateProblem(this.getResourceItemLocation(getResource()), "Failed to parse parFile : " + e.getMessage()));
        return null;
      }
    }
    finally
    {
      try
      {
        // The stream is closed on every path, including the early return; failures while closing
        // are ignored.
        ruleContents.close();
      }
      catch (Exception e)
      {
      }
    }

    return parFile;
  }

  private Schema createSchema(ParFile parFile, ClassLoader classLoader)
  {
    Schema outputSchema = null;
    // An empty schema name means no output schema, and this yields null. Non-builtin schemas are
    // only loaded when action-schema loading is enabled.
    if (parFile.getOutputSchemaFile().length() > 0)
    {
      String outputXSDName = parFile.getOutputSchemaFile();

      if (parFile.isBuiltinSchema())
      {
        try
        {
          outputSchema = SchemaProvider.getInstance().getSchema(outputXSDName);
        }
        catch (SchemaProviderException e)
        {
          creationValidationProblems.add(new ValidateProblem(parFile, "Exception occurred looking up builtin schema: " + outputXSDName + " : " + e.getMessage()));
        }

      }
      else if (SchemaMgmt.getInstance().getLoadActionSchemas())
      {

        String outputSchemaString = ResourceFileLoader.getResourceFile(classLoader, outputXSDName);
        if (outputSchemaString == null)
        {
          creationValidationProblems.add(new ValidateProblem(parFile, "Failed to find output schema " + outputXSDName + " for action " + parFile.getActionName()));
        }
        else
        {
          SchemaLoader.MyResourceResolver resourceResolver = new SchemaLoader.MyResourceResolver(classLoader, URI.create(outputXSDName));
          try
          {
            outputSchema = XmlUtilities.createSchema(outputSchemaString, resourceResolver);
          }
          catch (Exception ex)
          {
            creationValidationProblems.add(new ValidateProblem(parFile, "Failed to create output schema " + outputXSDName + " : " + ex.getMessage()));
          }
        }
      }
    }
    return outputSchema;
  }

}
