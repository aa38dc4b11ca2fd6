/*
 * Runs a configured device handler as one workflow step and checks its setup while the workflow is
 * validated. During validation, createHandler builds and configures the handler from the
 * class-name and properties attributes. It also collects the handler's problems, the files it
 * depends on and the variables it reads or declares. validateHandler later reports these, so
 * validation must run before run can do anything. At run time, HandlerStepImpl wraps the step
 * callback and the function context. It invokes the handler synchronously or asynchronously, then
 * reports either a move to the "next" connection or a PAL error. It also records the handler's
 * response or exception when recording is on.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.runrecord.XftRecorder;
import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.expression.variable.VariableReference;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.StaticItemLocation;
import com.cisco.nm.pal.client.PALException;
import com.cisco.nm.pal.customhandler.http.HttpHandler;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.DeviceHandlerException;
import com.cisco.nm.pal.handler.FileLineHandlerProblem;
import com.cisco.nm.pal.handler.FileLocationHandlerProblem;
import com.cisco.nm.pal.handler.Handler;
import com.cisco.nm.pal.handler.HandlerAsync;
import com.cisco.nm.pal.handler.HandlerCallback;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerFactory;
import com.cisco.nm.pal.handler.HandlerInventory;
import com.cisco.nm.pal.handler.HandlerProblem;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorExplicitDependency;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorFile;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.handler.InOutHandler;
import com.cisco.nm.pal.handler.StringLocationHandlerProblem;
import com.cisco.nm.pal.inventory.InventoryProviderException;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.resource.FileLineValidateProblem;
import com.cisco.nm.resource.FileLocationValidateProblem;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.StringLocationValidateProblem;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.workflow.config.XDEVersion;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class HandlerStep extends Step
{

	public static final String IN = "in";
	public static final String NEXT = "next";
	public static final String HANDLER_CLASS = "handlerClass";
	public static final String HANDLER_PROPERTIES = "handlerProperties";
	
	/**
	 * Marks the step dirty whenever either watched attribute changes, so the next validateStep
	 * rebuilds the handler instead of reusing the old instance.
	 */
	private class HandlerStepPropertyChangeListener implements PropertyChangeListener
    {

		public void propertyChange(PropertyChangeEvent event)
        {
			propertiesDirty = true;
        }
		
    }
		
	
	
	/**
	 * Per-run adapter that also serves as the HandlerCallback, so asynchronous handlers report
	 * back through handlerResult or handlerException on this same object.
	 */
	private class HandlerStepImpl implements HandlerCallback 
	{
		
		private StepCallback stepCallback;
		private FunctionContext functionContext;
		private HandlerProperties handlerProperties;
		/**
		 * Controls whether results and exceptions go to the function context's XFT recorder;
		 * nothing in this class sets it, so it stays false unless set elsewhere.
		 */
		private boolean recordHandler;
		
		private HandlerStepImpl(StepCallback stepCallback,FunctionContext functionContext)
		{
			this.stepCallback = stepCallback;
			this.functionContext = functionContext;
			// Handler properties here read and write variables of the current workflow JavaScript
			// scope, not the step's static attribute values.
			handlerProperties = new HandlerStepHandlerProperties(functionContext);
		}
		
		public void run()
		{
			// currentHandler is only set by a successful createHandler during validation; a step
			// that was never validated, or whose handler class failed to load, fails here.
			if (currentHandler == null)
			{
				stepCallback.runStepException(new FunctionException("xde.fn.FunctionInvalid", "Handler not compiled"));
				return;
			}
			HandlerInventory handlerInventory;
			try
			{
				// Inventory access can fail before the handler is touched; the error is wrapped as
				// an INVENTORY_ERROR and reported without running the handler.
				handlerInventory = new HandlerInventory(functionContext);
			}
			catch (InventoryProviderException ex)
			{
				stepCallback.runStepException(
						new PALException(PALException.PALErrorCode.INVENTORY_ERROR,"Unknown",
								"Error while trying to access inventory for handler .  " + ex.getClass().getName() + ":"+ex.getMessage(), ex));
				return;
			}
			HandlerContext handlerContext = new HandlerContext(handlerInventory,functionContext);
			handlerContext.setItemLocationPath(HandlerStep.this);
			if (PALLogger.logger.isDebugEnabled())
				PALLogger.logger.debug("Run ID " + functionContext.getRunId() + " Running handler " + currentHandler.getClass().getName());
			// The caller's context class loader is saved so that both the synchronous and the
			// asynchronous branches can restore it in finally, even if the handler throws.
			ClassLoader previousContextClassLoader = Thread.currentThread().getContextClassLoader();
			// Synchronous handlers are finished when handle returns, so this branch reports the
			// outcome itself; asynchronous handlers report later through this callback.
			if (!(currentHandler instanceof HandlerAsync))
			{
				try
				{
					// Switching to the handler's own class loader lets code loaded from a package
					// resolve its own classes during handle.
					Thread.currentThread().setContextClassLoader(currentHandler.getClass().getClassLoader());
					HandlerException he = null;
					try
					{
						currentHandler.handle(new ThreadLocalUtils(), handlerContext, handlerProperties);
					} 
					catch (HandlerException he2) { he = he2;}
					// The exception is reported after the inner try, but still inside the outer
					// try, so the class loader is restored in finally before the callback runs.
					if (he != null)
					{
						handlerException(handlerContext, currentHandler, he);
						return;
					}
				}
				finally
				{
					Thread.currentThread().setContextClassLoader(previousContextClassLoader);
				}
				// handlerResult is called only after the class loader has been restored, so the
				// next step runs under the caller's loader.
				handlerResult(handlerContext, currentHandler);
				return;
			}
			HandlerAsync handlerAsync = (HandlerAsync) currentHandler;
			try
			{
				Thread.currentThread().setContextClassLoader(currentHandler.getClass().getClassLoader());
				// Passes this adapter as the callback; run returns right after handleAsync, and
				// the step's result arrives whenever the handler calls back.
				handlerAsync.handleAsync(this, new ThreadLocalUtils(), handlerContext, handlerProperties);
			}
			finally
			{
				Thread.currentThread().setContextClassLoader(previousContextClassLoader);
			}
		}

		/**
		 * Completes the step by always following the "next" connection; the handler's output only
		 * matters when recording is on.
		 */
		public void handlerResult(HandlerContext handlerContext, Handler handler)
		{
			if (recordHandler)
			{
				// The recorded response is whatever value the handler left under its output
				// property name. For a handler with no known output property, the name is null.
				String outProperty = getHandlerOutProperty(handler);
				String threadingKey = functionContext.getStack().getThreadingKey();
				XftRecorder xftRecorder = functionContext.getXftRecorder();
				xftRecorder
						.recordDeviceInteractionResponse(threadingKey,
								handlerProperties.getPropertyValue(outProperty));
			}
			stepCallback.runStepResult(new NextStepResult(NEXT));
		}


		/**
		 * Converts any handler failure into a PALException tagged HANDLER_ERROR and hands it to
		 * the step callback.
		 */
		public void handlerException(HandlerContext handlerContext, Handler handler, HandlerException he)
		{
			if (recordHandler)
			{
				String threadingKey = functionContext.getStack().getThreadingKey();
				XftRecorder xftRecorder = functionContext.getXftRecorder();
				xftRecorder.recordDeviceInteractionHandlerException(threadingKey, he);
			}
			// Only DeviceHandlerException carries a device id; any other handler exception is
			// reported against "Unknown".
			String deviceId = "Unknown";
			if (he instanceof DeviceHandlerException)
				deviceId = ((DeviceHandlerException) he).getDeviceId();
			FunctionException fe = new PALException(PALException.PALErrorCode.HANDLER_ERROR, deviceId, "Handler Error " + currentHandler.getClass().getCanonicalName(), he, null, functionContext);
			stepCallback.runStepException(fe);
		}	
		
		/**
		 * InOutHandler gives its out property directly. HttpHandler prefers the combined-response
		 * property and falls back to the payload property when that is null or blank. Any other
		 * handler yields null.
		 */
		private String getHandlerOutProperty(Handler handler)
		{
			String outProperty = null;
			if (handler instanceof InOutHandler)
				outProperty = ((InOutHandler) handler).getOutPropertyName();
			else if (handler instanceof HttpHandler)
			{
				outProperty = ((HttpHandler) handler).getResponseCombinedProperty();
				if (outProperty == null || outProperty.trim().length() == 0)
					outProperty = ((HttpHandler) handler).getResponsePayloadProperty();
			}
			return outProperty;
		}
	}
	
	private OutStepConnection next;
	private InStepConnection in;
	private HandlerClassStepAttribute handlerClass;
	private HandlerPropertiesStepAttribute handlerPropertiesStepAttribute;
	private HandlerStepPropertyChangeListener changeListener;
	private Handler currentHandler;	
	/**
	 * Problems found while building and configuring the handler are cached here, so each
	 * validation pass can report them again without rebuilding.
	 */
	private List<ValidateProblem> creationProblems;
	private List<String> localFileDependencies;
	/**
	 * Holds String entries for variables the handler references and VariableDeclaration entries
	 * for variables it declares, in descriptor order; the mix is why every reader checks the type.
	 */
	private List<Object> variables;
	private boolean propertiesDirty;
	private Set<String> metaTags;

	public HandlerStep() throws BuildException
	{
		next = new OutStepConnection(this, NEXT);
		in = new InStepConnection(this, IN);
		handlerClass = new HandlerClassStepAttribute(this, HANDLER_CLASS);
		handlerPropertiesStepAttribute = new HandlerPropertiesStepAttribute(this, HANDLER_PROPERTIES);
		changeListener = new HandlerStepPropertyChangeListener();
		currentHandler = null;
		creationProblems = new LinkedList<ValidateProblem>();
		localFileDependencies = new LinkedList<String>();
		variables = new LinkedList<Object>();
		// Starts dirty so the first validateStep always creates the handler.
		propertiesDirty = true;
		metaTags = new TreeSet<>();
		handlerClass.addPropertyChangeListener(changeListener);
		handlerPropertiesStepAttribute.addPropertyChangeListener(changeListener);
	}

	public StepMember[] getStepMembers()
	{
		return new StepMember[] { description, handlerClass, handlerPropertiesStepAttribute };
	}

	public OutStepConnection[] getOutStepConnections()
	{
		return new OutStepConnection[] { next };
	}

	public InStepConnection getInStepConnection()
	{
		return in;
	}

	public HandlerClassStepAttribute getHandlerClassAttribute()
	{
		return handlerClass;
	}

	public HandlerPropertiesStepAttribute getHandlerPropertiesAttribute()
	{
		return handlerPropertiesStepAttribute;
	}
	
	public InStepConnection getInConnection()
	{
		return in;
	}

	public OutStepConnection getNextConnection()
	{
		return next;
	}

	public void run(StepCallback callback, FunctionContext functionContext) 
	{
		HandlerStepImpl impl = new HandlerStepImpl(callback,functionContext);
		impl.run();
	}

	public void declaredVariables(List<VariableDeclaration> result)
	{
		super.declaredVariables(result);
		for (Object object : variables)
		{
			if (!(object instanceof VariableDeclaration))
				continue;
			result.add((VariableDeclaration) object);
		}
	}

	public void visibleVariables(List<VariableDeclaration> result)
	{
		super.visibleVariables(result);
		for (Object object : variables)
		{
			if (!(object instanceof VariableDeclaration))
				continue;
			result.add((VariableDeclaration) object);
		}
	}

	/**
	 * Rebuilds the handler only when its attributes changed or a dependency changed; otherwise the
	 * cached handler and problems are checked again.
	 */
	public void validateStep(WorkflowValidationContext validationContext)
	{
		if (this.propertiesDirty || validationContext.dependencyChanged)
			createHandler(validationContext);
		validateHandler(validationContext.problems);
		validateConnection(getWorkflow().getPackage().getPackageRepository(), validationContext.problems, next);
	}

	private void createHandler(WorkflowValidationContext validationContext)
	{
		// All derived state is cleared first, so a failed creation leaves no handler, no stale
		// problems and no leftover variables or dependencies from the previous build.
		this.currentHandler = null;
		this.creationProblems.clear();
		this.localFileDependencies.clear();		
		this.variables.clear();		
		String currentHandlerName = this.handlerClass.getValueString();
		try
		{
			// Any Throwable, including class-loading errors, becomes a single ERROR on the class
			// attribute and stops the rebuild.
			this.currentHandler = HandlerFactory.newHandlerInstance(getWorkflow().getPackage(), validationContext.resourceClassLoader, currentHandlerName);
		} 
		catch (Throwable e)
		{
			this.creationProblems.add(new ValidateProblem(this.handlerClass, "Failed to create handler \"" + currentHandlerName + "\".  " + e.getMessage(), ValidateProblem.Severity.ERROR, e));
			return;
		}
		Properties creationProperties = new Properties();
		creationProperties.setProperty(HandlerProperties.SDK_VERSION,XDEVersion.getInstance().getIntegrationVersion());
		if (validationContext.actionName != null)
			creationProperties.setProperty(HandlerProperties.ACTION_NAME,validationContext.actionName);
		// putAll runs last, so a step property with the same key as the SDK version or action name
		// overrides those defaults.
		creationProperties.putAll(this.handlerPropertiesStepAttribute.getProperties());
		List<HandlerProblem> problemsList = new ArrayList<HandlerProblem>();
		// The locator turns a path into a package-qualified location. It checks the XPA resource
		// first and then the package's own resources. It returns an empty string when neither has
		// the path, and callers treat an empty string as not found.
		ConfigureContext configureContext = new ConfigureContext(problemsList, this.getItemLocationPath(), new ConfigureContext.HandlerItemLocator()
		{

			public String getItemLocation(String path) 
			{
				Resource foundResource = null;
				if (validationContext.xpaResource != null)
					foundResource = validationContext.xpaResource.getResourceByPath(path);
				if (foundResource == null)
					foundResource = getWorkflow().getPackage().getPackageResource().getResourceByPath(path);
				if (foundResource != null)
					return "[" + getWorkflow().getPackage().getPackageId() + "]" + foundResource.getPackageRelativePath();
				else
					return "";
			}			
		});
		configureContext.setConvertedParameterNames(getParent().getWorkflow().getConvertedParameterNames());
		configureContext.setProperties(creationProperties);
		// The meta tags are taken from the context before configure runs, so getMetaTags exposes
		// the context's own tag set.
		this.metaTags = configureContext.getMetaTags();
		ClassLoader previousContextClassLoader = Thread.currentThread().getContextClassLoader();
		try
		{
			// Configuration runs under this class's loader. Run time uses the handler's loader
			// instead.
			Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
			this.currentHandler.configure(validationContext.resourceClassLoader, configureContext);
		} catch (Throwable ex)
		{
			this.creationProblems.add(new ValidateProblem(this.handlerPropertiesStepAttribute, "Failed to configure handler \"" + currentHandlerName + "\".  " + ex.getMessage(), ValidateProblem.Severity.ERROR, ex));
		}
		finally
		{
			Thread.currentThread().setContextClassLoader(previousContextClassLoader);
		}
		for (HandlerProblem problem : problemsList)
		{
			String resourceFile = problem.getResourceFile();
			// A problem whose resource file resolves gets a located copy as well as the generic
			// attribute-level entry added below, so it is reported twice.
			if (resourceFile != null)
			{
				String stringItemLocation = configureContext.getDependencyItemLocation(resourceFile);
				if (stringItemLocation != null && stringItemLocation.length() > 0)
					addHandlerProblem(problem, new StaticItemLocation(stringItemLocation));
			}
			creationProblems.add(new ValidateProblem(this.handlerPropertiesStepAttribute, "Handler configuration issue \"" + currentHandlerName + "\".  " + problem.getMessage(), problem.getValidateSeverity()));
		}
		HandlerPropertyDescriptor[] descriptors = this.currentHandler.getPropertyDescriptors();
		// A handler that returns no descriptors is treated as having none.
		if (descriptors == null)
			descriptors = new HandlerPropertyDescriptor[0];
		for (HandlerPropertyDescriptor hPropertyDesc: descriptors)
		{
			if (hPropertyDesc instanceof HandlerPropertyDescriptorFile)
			{
				HandlerPropertyDescriptorFile file = (HandlerPropertyDescriptorFile) hPropertyDesc;
				Object fileObject = this.handlerPropertiesStepAttribute.getProperties().get(file.getName());
				if (fileObject != null)
				{
					String fileName = fileObject.toString();
					if (! fileName.trim().isEmpty())
					{
						// When getIgnoreDifferentExtensions is true, only names ending in the
						// descriptor's extension count as dependencies. When it is false, any
						// non-blank name counts.
						if (!file.getIgnoreDifferentExtensions() || fileName.endsWith(file.getFileExtension() ))
						{
							// A leading slash is dropped so "/scripts/a.xml" and "scripts/a.xml"
							// become the same dependency, "scripts/a.xml", and are not listed
							// twice.
							if (fileName.startsWith("/"))
							{
								fileName = fileName.substring(1);
							}
							if (! this.localFileDependencies.contains(fileName))
								this.localFileDependencies.add(fileName);
						}
					}
				}
			}
			else if (hPropertyDesc instanceof HandlerPropertyDescriptorExplicitDependency)
			{
				// For explicit dependencies the descriptor's name itself is the dependency path,
				// not a property value.
				if (! this.localFileDependencies.contains(hPropertyDesc.getName()))
					this.localFileDependencies.add(hPropertyDesc.getName());					
			}
			else if (hPropertyDesc instanceof HandlerPropertyDescriptorString)
			{
				HandlerPropertyDescriptorString stringDescriptor = (HandlerPropertyDescriptorString) hPropertyDesc;
				if (stringDescriptor.getType() == HandlerPropertyDescriptorString.StringType.VariableReference)
				{
					Object variableName = this.handlerPropertiesStepAttribute.getProperties().get(stringDescriptor.getName());
					// An unset or empty property falls back to the descriptor default. A reference
					// is recorded only if the result is non-empty.
					if (variableName == null || variableName.toString().length() == 0)
						variableName = stringDescriptor.getDefaultValue();
					if (variableName != null && variableName.toString().length() > 0)
						this.variables.add(variableName.toString());
				}
				else if (stringDescriptor.getType() == HandlerPropertyDescriptorString.StringType.VariableDeclaration)
				{
					Object variableName = this.handlerPropertiesStepAttribute.getProperties().get(stringDescriptor.getName());
					if (variableName == null || variableName.toString().length() == 0)
						variableName = stringDescriptor.getDefaultValue();
					// Unlike references, a declaration is added whenever the name is non-null,
					// even if it is empty.
					if (variableName != null)
						this.variables.add(new VariableDeclaration(variableName.toString(), this.handlerPropertiesStepAttribute));
				}
				
			}
		}
		for (String depend: this.localFileDependencies)
		{
            String stringItemLocation = configureContext.getDependencyItemLocation(depend);
			// A dependency that cannot be located is reported as an error, but it is still
			// registered below, so validation notices it when it appears.
			if (stringItemLocation == null || stringItemLocation.length() == 0)
			{
				this.creationProblems.add(new ValidateProblem(this.handlerPropertiesStepAttribute, "Problem finding handler resource " + depend, ValidateProblem.Severity.ERROR));
			}
			// With an XPA resource present, each dependency is registered twice: prefixed by the
			// resource and followed by "/", and bare.
			if (validationContext.xpaResource != null)
				validationContext.addDependency(validationContext.xpaResource + "/" + depend);
			validationContext.addDependency(depend);
		}
	}
	
	/**
	 * Chooses the ValidateProblem subtype that keeps the most precise position the handler gave: a
	 * file line, a start and length, or a string location. Otherwise it uses a plain problem at
	 * the item location.
	 */
	private void addHandlerProblem(HandlerProblem problem, ItemLocation itemLocation)
    {
		ValidateProblem validationProblem = null;
		if (problem instanceof FileLineHandlerProblem)
		{
			FileLineHandlerProblem flProblem = (FileLineHandlerProblem)problem;
			validationProblem = new FileLineValidateProblem(
				itemLocation, 
				problem.getMessage(), 
				problem.getValidateSeverity(),
				flProblem.getFileLine());
		}
		else if (problem instanceof FileLocationHandlerProblem)
		{
			FileLocationHandlerProblem flProblem = (FileLocationHandlerProblem)problem;
			validationProblem = new FileLocationValidateProblem(
				itemLocation, 
				problem.getMessage(), 
				problem.getValidateSeverity(),
				flProblem.getStart(),
				flProblem.getLength());
		}
		else if (problem instanceof StringLocationHandlerProblem)
		{
			StringLocationHandlerProblem flProblem = (StringLocationHandlerProblem)problem;
			validationProblem = new StringLocationValidateProblem(
				itemLocation, 
				problem.getMessage(), 
				problem.getValidateSeverity(),
				flProblem.getLocation());			
		}
		else
		{
			validationProblem = new ValidateProblem(
				itemLocation, 
				problem.getMessage(), 
				problem.getValidateSeverity());
		}
		creationProblems.add(validationProblem);
	}

	private void validateHandler(Collection<ValidateProblem> problems)
	{
		// Cached creation problems are reported on every validation pass, even when the handler
		// was not rebuilt.
		problems.addAll(this.creationProblems);
		Map<String, VariableDeclaration> variablesInScope = new HashMap<String, VariableDeclaration>();
		this.variablesInScope(variablesInScope);
		// Entries are read in order, and declarations are added to the scope map as they appear. A
		// reference is therefore satisfied only by a variable in scope or by one this handler
		// declared earlier in its descriptor order.
		for (Object object : this.variables)
		{
			if (object instanceof String)
			{
				String variableRef = object.toString();
				if (!variablesInScope.containsKey(variableRef))
					problems.add(new ValidateProblem(this, "Variable " + variableRef + " is not in scope"));
			}
			else if (object instanceof VariableDeclaration)
			{
				VariableDeclaration variableDeclaration = (VariableDeclaration) object;
				variablesInScope.put(variableDeclaration.getName(), variableDeclaration);
			}				
		}
	}

	public void referencedVariables(List<VariableReference> result) 
	{
		super.referencedVariables(result);
		Map<String, VariableDeclaration> variablesInScope = new HashMap<String, VariableDeclaration>();
		this.variablesInScope(variablesInScope);
		for (Object object : this.variables)
		{
			if (object instanceof String)
			{
				String variableRef = object.toString();
				VariableDeclaration declaration = variablesInScope.get(variableRef);
				if (declaration == null)
					result.add(new VariableReference(declaration, this));
			}			
		}
	}
	
	/**
	 * Uses only the text after the last dot, so "com.example.MyHandler" gives "handler
	 * [MyHandler]"; a name without a dot is used whole.
	 */
	public String shortToString()
	{
		StringBuffer result = new StringBuffer("handler [");
		String handlerType = getHandlerClassAttribute().getValueString();
		// get the last part of the handler class so we don't have such long strings
		String type = handlerType;
		int indexOfDot = handlerType.lastIndexOf(".");
		if (indexOfDot != -1)
			type = handlerType.substring(indexOfDot + 1);
		result.append(type).append("]");
		return result.toString();
	}
	
	public Set<String> getMetaTags()
    {
    	return metaTags;
    }
	
	public Handler getCurrentHandler()
	{
		return this.currentHandler;
	}

}
