/*
 * Collects validation problems for one workflow, keyed by import name or by parameter name, and
 * tracks one overall severity for them. Adders, getters and clearErrors all lock the instance, so
 * the two maps and the severity always change together. Getters hand out copies or an empty map,
 * never the live maps. The class also serves as an item location one step below its workflow, and
 * it carries a property change listener set for observers.
 */
package com.cisco.nm.workflow.definition;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.properties.PropertyChangeListeners;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WorkflowDetails implements ItemLocation {
    public final static String ERRORS = "ERRORS";

    private ValidateProblem.Severity errorType;           //null means no errors
    private Workflow workflow;
    private Map<String,ValidateProblem> importErrors;
    private Map<String,ValidateProblem> parameterErrors;

    private PropertyChangeListeners listeners = new PropertyChangeListeners(this);

    public WorkflowDetails(Workflow workflow) {
        this.workflow = workflow;
    }

    public Workflow getWorkflow() {
        return workflow;
    }

    /**
     * Returns to the no-errors state; the maps are dropped and are recreated by the next add.
     */
    public void clearErrors() {
        synchronized (this) {
            errorType = null;
            importErrors = null;
            parameterErrors = null;
        }
    }

    /**
     * Returns the tracked severity, or null when nothing has been added since construction or the
     * last clear.
     */
    public ValidateProblem.Severity hasErrors() {
        synchronized (this) {
            return errorType;
        }
    }

    public void addParameterError(String parameter, ValidateProblem problem) {
        synchronized (this) {
            // The map is created on first use; a TreeMap keeps keys sorted, so getAllErrors yields
            // them in key order.
            if (parameterErrors == null)
                parameterErrors = new TreeMap<String,ValidateProblem>();
            // A second problem for the same parameter replaces the first, but errorType keeps
            // whatever severity it had already reached.
            parameterErrors.put(parameter, problem);
            // The first problem sets errorType; after that it is replaced only when
            // higherSeverity(current, new) returns true.
            if (errorType == null || ValidateProblem.higherSeverity(errorType,problem.getSeverity()))
                errorType = problem.getSeverity();
        }
    }

    public void addImportError(String imprt, ValidateProblem problem) {
        synchronized (this) {
            if (importErrors == null)
                importErrors = new TreeMap<String,ValidateProblem>();
            importErrors.put(imprt, problem);
            if (errorType == null || ValidateProblem.higherSeverity(errorType,problem.getSeverity()))
                errorType = problem.getSeverity();
        }
    }

    public Map<String,ValidateProblem> getImportErrors() {
        synchronized (this) {
            // Copying under the lock lets callers read or change the result without holding the
            // lock and without touching internal state.
            if (importErrors == null)
                return Collections.emptyMap();
            return new HashMap<String,ValidateProblem>(importErrors);
        }
    }

    public Map<String,ValidateProblem> getParameterErrors() {
        synchronized (this) {
            if (parameterErrors == null)
                return Collections.emptyMap();
            return new HashMap<String,ValidateProblem>(parameterErrors);
        }
    }

    /**
     * Import problems come first, then parameter problems, each group in sorted key order.
     */
    public List<ValidateProblem> getAllErrors() {
        synchronized (this) {
            List<ValidateProblem> result = new ArrayList<ValidateProblem>();
            if (importErrors != null) {
                result.addAll(importErrors.values());
            }
            if (parameterErrors != null) {
                result.addAll(parameterErrors.values());
            }
            return result;
        }
    }

    //---------------------- PropertyChangeListener Implementation   -----------------------------------
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        listeners.removePropertyChangeListener(listener);
    }

    public PropertyChangeListeners getListeners() {
        return listeners;
    }

    //---------------------- ItemLocation Implementation   ---------------------------------------
    public String getItemLocationSeperator() {
        return "@";
    }

    public String getItemLocationPath() {
        // With a workflow path of "P", this gives "P@DETAILS".
        return workflow.getItemLocationPath() + getItemLocationSeperator() + "DETAILS";
    }

    public ItemLocation getItemByItemLocationPath(String path) {
        // Only an exact match resolves to this object; any other path gives null, and a null path
        // throws NullPointerException.
        if (path.equals(getItemLocationPath()))
            return this;
        else
            return null;
    }
}
