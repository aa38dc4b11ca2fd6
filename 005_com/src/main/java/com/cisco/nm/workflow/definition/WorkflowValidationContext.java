/*
 * Holds the inputs and outputs of one workflow validation: where to collect problems, a class
 * loader for resources, a directory resource, flags for GUI validation and changed dependencies,
 * and a growing list of resource dependencies. All fields are public and can be changed directly.
 */
package com.cisco.nm.workflow.definition;

import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.ValidateProblem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WorkflowValidationContext {
    public Collection<ValidateProblem> problems;
    public ClassLoader resourceClassLoader;
    public boolean guiValidation;
    public boolean dependencyChanged;
    public DirectoryResource xpaResource;
    /**
     * Paths are kept in the order they were added, and duplicates are not removed.
     */
    public List<String> resourceDependencies = new ArrayList<String>();

    public WorkflowValidationContext(Collection<ValidateProblem> problems, ClassLoader resourceClassLoader,
                                     DirectoryResource xpaResource, boolean dependencyChanged, boolean guiValidation) {
        this.problems = problems;
        this.resourceClassLoader = resourceClassLoader;
        this.guiValidation = guiValidation;
        this.dependencyChanged = dependencyChanged;
        this.xpaResource = xpaResource;
    }

    /**
     * Records a resource the validated workflow depends on.
     */
    public void addDependency(String fullResourcePath) {
        resourceDependencies.add(fullResourcePath);
    }

    /**
     * The constructor does not set this field; it stays null until a caller assigns it.
     */
    public String actionName;
}
