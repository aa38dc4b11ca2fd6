package com.cisco.nm.expression.function.xep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Representation of a single entry in our xep model.
 */
public class XepFileEntry
{
    /**
     * Static list of possible execution strategies
     */
    public static enum ExecutionStrategy {
        RUN_FIRST,
        RUN_UNTIL_NON_NULL,
        RUN_ALL,
        RUN_AS_RULES
    }

    /**
     * Predefined result combine strategies.
     *  NONE: Only allowed for void functions, keeps binding behavior unchanged
     *  FIRST: Pick the result of the first successful function
     *  FIRST_NON_NULL: Pick the first non null result of a successful function
     *  LAST: Pick the result of the last successful function
     *  LIST: Return a list containing all non void results
     */
    public static final String RESULT_COMBINE_NONE = "NONE";
    public static final String RESULT_COMBINE_FIRST = "FIRST";
    public static final String RESULT_COMBINE_FIRST_NON_NULL = "FIRST_NON_NULL";
    public static final String RESULT_COMBINE_LAST = "LAST";
    public static final String RESULT_COMBINE_LIST = "LIST";

    public static final String[] RESULT_COMBINE_STRATEGIES = {
        RESULT_COMBINE_NONE, RESULT_COMBINE_FIRST, RESULT_COMBINE_FIRST_NON_NULL, RESULT_COMBINE_LAST, RESULT_COMBINE_LIST
    };

    private String name = "";
    private String description = "";
    private List<String> paramNames = new ArrayList<String>();
    private String schemaLocation;
    private boolean requiresBinding = false;
    /**
     * These defaults are the baseline toXml compares against, so changing one changes what gets
     * written and how older files read back.
     */
    private boolean allowsMultipleBinding = true;
    private ExecutionStrategy executionStrategy = ExecutionStrategy.RUN_ALL;
    private String resultCombineStrategy = RESULT_COMBINE_NONE;

    private List<XepFileEntryListener> xepFileEntryListeners = new ArrayList<XepFileEntryListener>();

    /**
     * Get the name.
     * @return the name.
     */
    public String getName() {
        return name;
    }

    /**
     * Set the name.
     * @param name the name.
     */
    public void setName(String name) {
        this.name = name;
        notifyAttributeChanged(XepFile.NAME);
    }

    /**
     * Get the function description.
     * @return the function description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Set the function description.
     * @param description the function description.
     */
    public void setDescription(String description) {
        this.description = description;
        notifyAttributeChanged(XepFile.DESCRIPTION);
    }

    /**
     * Get an unmodifiable version of the list of parameter names.
     * @return an unmodifiable view of the parameter names.
     */
    public List<String> getParamNamesList() {
        // The view is backed by the live list until setParamNamesList replaces it, after which old
        // views keep showing the old names.
        return Collections.unmodifiableList(paramNames);
    }

    /**
     * Get an array without "$" for each parameter name.
     * @return a new array with the function param names.
     */
    public String[] getParamNamesNoDollar() {
        List<String> result = new ArrayList<String>();
        for (String name : paramNames) {
            // Removes every "$", not only a leading one; for example "$a$b" becomes "ab".
            result.add(name.replace("$", ""));
        }
        return result.toArray(new String[0]);
    }

     /**
     * Set the list of parameter names.
     * @param newParamNames the list of parameter names.
     */
    public void setParamNamesList(List<String> newParamNames) {
        // The list is copied, so later changes by the caller do not reach this entry. A null list
        // throws NullPointerException.
        paramNames = new ArrayList<String>(newParamNames);
        notifyAttributeChanged(XepFile.PARAM);
    }

    /**
     * Does this extension point function allow multiple binding
     *
     * @return The multiple binding status.
     */
    public boolean allowsMultipleBinding() {
        return this.allowsMultipleBinding;
    }

    /**
     * Set whether this extension point function allows multiple binding. If it does not, only one function may be bound to
     * it and an error will be reported if multiple functions attempt to bind.
     *
     * @param allowsMultipleBinding true if multiple binding is allowed, false if only one function may be bound.
     */
    public void setAllowsMultipleBinding(boolean allowsMultipleBinding) {
        this.allowsMultipleBinding = allowsMultipleBinding;
        notifyAttributeChanged(XepFile.ALLOWS_MULTIPLE_BINDING);
    }

    /**
     * Get the execution strategy for this extension point function
     * @return the execution strategy
     */
    public ExecutionStrategy getExecutionStrategy() {
        return executionStrategy;
    }

    /**
     * Sets the execution strategy for the extension point function.
     * @param executionStrategy the execution strategy
     */
    public void setExecutionStrategy(ExecutionStrategy executionStrategy) {
        this.executionStrategy = executionStrategy;
        notifyAttributeChanged(XepFile.EXECUTION_STRATEGY);
    }

    /**
     * Requires binding?
     *
     * @return true if requires binding, false if does not.
     */
    public boolean requiresBinding() {
        return requiresBinding;
    }

    /**
     * Set whether this extension point function requires binding.
     * @param requiresBinding true if requires binding, false if does not.
     */
    public void setRequiresBinding(boolean requiresBinding) {
        this.requiresBinding = requiresBinding;
        notifyAttributeChanged(XepFile.REQUIRES_BINDING);
    }
    
    /**
     * Get the result combine strategy.
     * @return string with the strategy.
     */
    public String getResultCombineStrategy() {
    	return resultCombineStrategy;
    }
    
    /**
     * Set the result combine strategy.
     */
    public void setResultCombineStrategy(String resultCombineStrategy) {
    	// No check is made that the value is one of RESULT_COMBINE_STRATEGIES.
    	this.resultCombineStrategy = resultCombineStrategy;
    	notifyAttributeChanged(XepFile.RESULT_COMBINE_STRATEGY);
    }

    /**
     * Gets the reference to the schema used for the bound function.
     * @return the schema URI, e.g. a file uri to a file in the resources library.
     */
    public String getSchemaLocation() {
        return schemaLocation;
    }

    /**
     * Sets the reference to the schema used for the bound function.
     * @param schemaLocation the schema URI, e.g. a file uri to a file in the resources library.
     */
    public void setSchemaLocation(String schemaLocation) {
        this.schemaLocation = schemaLocation;
        notifyAttributeChanged(XepFile.BOUND_FUNCTION_SCHEMA_LOCATION);
    }

    /**
     * Add a listener to changes to this xep file entry.
     * @param xepFileEntryListener the listener to add.
     */
    public void addXepFileEntryListener(XepFileEntryListener xepFileEntryListener) {
        synchronized (xepFileEntryListeners) {
            xepFileEntryListeners.add(xepFileEntryListener);
        }
    }

    /**
     * Remove a listener from changes to this xep file entry.
     * @param xepFnListener the listener to remove.
     */
    public void removeXepFileEntryListener(XepFileEntryListener xepFnListener) {
        synchronized (xepFileEntryListeners) {
            xepFileEntryListeners.remove(xepFnListener);
        }
    }

    /**
     * Notifies listeners.
     */
    private void notifyAttributeChanged(String attribute) {
        synchronized (xepFileEntryListeners) {
            // A snapshot is taken so listeners can unregister themselves during notification.
            for (XepFileEntryListener listener : new ArrayList<XepFileEntryListener>(xepFileEntryListeners)) {
                listener.attributeChanged(this, attribute);
            }
        }
    }
}
