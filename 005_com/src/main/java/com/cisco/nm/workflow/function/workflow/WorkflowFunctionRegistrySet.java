/*
 * Turns one workflow file into a single registered WorkflowFunction and keeps the parsed Workflow
 * in a cache that can be dropped and rebuilt on demand. create loads the file, caches the workflow
 * and registers the function. unloadRegistrySet drops only the cache, and getWorkflow, called by
 * the function on each run, reloads and validates it lazily. Load failures are kept as
 * creationProblems and surfaced later by validate rather than thrown.
 */
package com.cisco.nm.workflow.function.workflow;

import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.FunctionRegistrySetException;
import com.cisco.nm.expression.function.FunctionRegistrySetUnloadable;
import com.cisco.nm.packages.PackageValidationContext;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.collections.SmallList;
import com.cisco.nm.workflow.definition.Workflow;
import com.cisco.nm.workflow.definition.WorkflowFactory;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.util.ArrayList;
import java.util.List;

public class WorkflowFunctionRegistrySet extends FunctionRegistrySet implements FunctionRegistrySetUnloadable {
	
	private List<ValidateProblem> creationProblems = null;
	/**
	 * Volatile so the unsynchronized first read in getWorkflow sees a workflow fully published by
	 * another thread.
	 */
	private volatile Workflow cachedWorkflow = null;
		
	private long loadedCount = 0L;
	private long lastUsedTime = 0L;

	public WorkflowFunctionRegistrySet(com.cisco.nm.packages.Package pack, Resource packageEntryResource) {
		super(pack, packageEntryResource);
	}

	@Override
	public void create(ClassLoader parentClassLoader) throws FunctionRegistrySetException {		
		// On failure the problem is recorded and no function is registered, so the set stays
		// empty.
		Workflow workflow = createWorkflow();
		if (workflow == null) {
			return;
		}
		this.cachedWorkflow = workflow;
		this.loadedCount++;
		
		// Declared parameter names become the function's positional parameter names.
		String[] params = new String[ workflow.getDeclaredParameters().size() ];
		for (int i = 0; i < workflow.getDeclaredParameters().size(); i++) {
			params[i] = workflow.getDeclaredParameters().get(i);
		}
		
		WorkflowFunction function = new WorkflowFunction(Workflow.filePathToFunctionName(workflow.getName()),workflow.getDescription(),params);
		addFunction(function);
	}

	@Override
	public void validate(PackageValidationContext validationContext) {
		//Add FRS level problems (load problems)
		super.validate(validationContext);
		
		List<ValidateProblem> creationProblems = this.creationProblems;
		if (creationProblems != null) {
			validationContext.getProblems().addAll(creationProblems);
		}
				
		// A workflow built here is validated but not cached, so validation does not reload an
		// unloaded set.
		Workflow w = this.cachedWorkflow;
		if (w == null) {
			w = createWorkflow();
		}
		if (w != null)  {
			// Whether a resource this set depends on changed is passed both to workflow validation
			// and to the listeners notified below.
			boolean dependencyChanged = validationContext.resourceAffected(this);
			WorkflowValidationContext wfValidationContext = new WorkflowValidationContext(validationContext.getProblems(), getPackage().getPackageClassLoader(), null /*classes*/, dependencyChanged, false /*fix*/);
			w.validate(wfValidationContext);
			
			validationContext.addDependencies(wfValidationContext.resourceDependencies, this);
						
			getPackage().getPackageRepository().getPackageRepositoryValidator().notifyNotificationListeners(w, dependencyChanged);
		}
	}

	public Workflow getWorkflow() {
		Workflow w = this.cachedWorkflow;
		if (w == null) {
			// Double-checked: the second read under the lock keeps two threads from both
			// reloading.
			synchronized(this) {
				w = this.cachedWorkflow;
				if (w == null) {
					w = createWorkflow();
					if (w != null) {
						WorkflowValidationContext wfValidationContext = new WorkflowValidationContext(new ArrayList<ValidateProblem>(), 
								getPackage().getPackageClassLoader(), null /*classes*/, true /*resourceAffected*/, false /*fix*/);
						w.validate(wfValidationContext);						
					}
					// Counts each reload attempt, including one whose load failed.
					this.loadedCount++;
				}
				this.cachedWorkflow = w;
			}
		}
		// Records every access, whether or not a reload happened.
		this.lastUsedTime = System.currentTimeMillis();
		return w;
	}
	
	@Override
	public void unloadRegistrySet() {
		// Registered functions stay; the next getWorkflow call rebuilds the workflow.
		this.cachedWorkflow = null;
		
	}
	
	@Override
	public long getSetLoadedCount() { return this.loadedCount; }

	@Override
	public long getSetLastUsedTime() { return this.lastUsedTime; }
	
	@Override
	public boolean getSetUnloaded() {
		return this.cachedWorkflow == null;
	}

	/**
	 * Each failure replaces creationProblems with a single problem and returns null; success
	 * clears them.
	 */
	private Workflow createWorkflow() {
		if (!(getResource() instanceof FileResource)) {
			setCreationProblem(new ValidateProblem(this, "Got Directory, Expecting a File"));
			return null;
		}
		
		FileResource fr = (FileResource)getResource();		
		
		Workflow workflow = null;
		
		try {
			workflow = WorkflowFactory.loadWorkflowResource(getPackage(), fr);
		} catch (Throwable ex){
			setCreationProblem(new ValidateProblem(this, "Failed to load xDE procedure: " + ex.getMessage()));
			return null;
		}
		
		if (workflow == null) {
			setCreationProblem(new ValidateProblem(this, "Failed to create xDE procedure"));
			return null;
		}
		
		this.creationProblems = null;
		return workflow;
	}
	
	/**
	 * A new list is assigned rather than the old one changed, so the local copy taken in validate
	 * never changes under it.
	 */
	private void setCreationProblem(ValidateProblem problem) {
		List<ValidateProblem> newCreationProblems = new SmallList<ValidateProblem>();
		newCreationProblems.add(problem);
		this.creationProblems = newCreationProblems;
	}
}
