/*
 * Keeps a fixed table of step classes, each tagged with a category, and turns XML step elements
 * into step objects. The single instance, built on the first getInstance call, copies the table's
 * classes into an array that getStepClasses returns, while getUsableStepClasses filters the table
 * by category. stepFromNode derives a class name from the element name and looks it up in Step's
 * package. It then instantiates that class through createNewStep and has the new step read the
 * rest of its state from the same element.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.workflow.definition.BuildException;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * 
 * Represents a step registry.
 */
public class StepTypeRegistry {
    /**
     * Categories serve only as filter keys for getUsableStepClasses; stepFromNode ignores them, so
     * a Depricated class still loads from XML by its element name.
     */
    public static enum ClassType {
        Depricated, Operation, Flow, Loop, Block;
    };

    static class ClassIdentifiers {
        Class<?> clas;
        ClassType type;

        ClassIdentifiers(Class<?> aClass, ClassType aType) {
            this.clas = aClass;
            this.type = aType;
        }
    }

    /**
     * Entry order fixes the order of results from both getStepClasses and getUsableStepClasses;
     * classes are held as Class<?> and cast to Step subtypes when read.
     */
    private static ClassIdentifiers[] stepClasses = {
        new ClassIdentifiers(StartStep.class, ClassType.Flow),
        new ClassIdentifiers(JavaScriptStep.class, ClassType.Operation),
        new ClassIdentifiers(HandlerStep.class, ClassType.Operation),
        new ClassIdentifiers(IfStep.class, ClassType.Flow),
        new ClassIdentifiers(SwitchStep.class, ClassType.Flow),
        new ClassIdentifiers(SwitchCaseStep.class, ClassType.Flow),
        new ClassIdentifiers(WhileStep.class, ClassType.Loop),
        new ClassIdentifiers(ForeachStep.class, ClassType.Loop),
        new ClassIdentifiers(ContinueStep.class, ClassType.Loop),
        new ClassIdentifiers(BreakStep.class, ClassType.Loop),
        new ClassIdentifiers(BlockStep.class, ClassType.Block),
        new ClassIdentifiers(TryCatchStep.class, ClassType.Block),
        new ClassIdentifiers(CatchStep.class, ClassType.Block),
        new ClassIdentifiers(ThrowStep.class, ClassType.Block),
        new ClassIdentifiers(TransactionStep.class, ClassType.Block),
        new ClassIdentifiers(ReturnStep.class, ClassType.Flow),
        new ClassIdentifiers(ExitStep.class, ClassType.Flow),

        // Deprecated steps
        new ClassIdentifiers(ObservationPointStep.class, ClassType.Depricated),
        new ClassIdentifiers(ObservationArgStep.class, ClassType.Depricated),
        new ClassIdentifiers(ProgressReportStep.class, ClassType.Depricated),
        new ClassIdentifiers(RecordStep.class, ClassType.Depricated)
    };

    private static StepTypeRegistry theInstance = null;

    private static Class<? extends Step>[] stepClassesArray = null;

    /**
     * Fills the static array in table order, one slot per entry, so its length always equals the
     * table length.
     */
    private StepTypeRegistry() {
        stepClassesArray = new Class[stepClasses.length];

        int i = 0;

        for (ClassIdentifiers theClassId : stepClasses) {
            @SuppressWarnings("unchecked")
            Class<? extends Step> stepClass = (Class<? extends Step>) theClassId.clas;
            stepClassesArray[i++] = stepClass;
        }
    }

    public static StepTypeRegistry getInstance() {
        if (theInstance == null) {
            theInstance = new StepTypeRegistry();
        }

        return theInstance;
    }

    /**
     * Builds a new list on each call; for example, Loop yields WhileStep, ForeachStep,
     * ContinueStep and BreakStep in that order, and a category with no entries yields an empty
     * list.
     */
    public List<Class<? extends Step>> getUsableStepClasses(ClassType type) {
        List<Class<? extends Step>> result = new ArrayList<Class<? extends Step>>();

        for (ClassIdentifiers stepClassId : stepClasses) {
            if (stepClassId.type == type) {
                @SuppressWarnings("unchecked")
                Class<? extends Step> stepClass = (Class<? extends Step>) stepClassId.clas;
                result.add(stepClass);
            }
        }

        return result;
    }

    public Class<? extends Step>[] getStepClasses() {
        return stepClassesArray;
    }

    /**
     * Class.newInstance needs an accessible no-argument constructor; any exception from it or from
     * the constructor is rethrown as a RuntimeException carrying the class name.
     */
    public Step createNewStep(Class<? extends Step> theClass) throws RuntimeException {
        try {
            Step step = theClass.newInstance();

            return step;
        } catch (Exception e) {
            throw new RuntimeException("Could not create new instance of " + theClass.getCanonicalName(), e);
        }
    }

    /**
     * Factory method to recreate a step from its XML description.
     * 
     * @param childElement dom element to create the step based on.
     * 
     * @return newly created step object.
     * 
     * @throws BuildException if unable to create the step.
     */
    public Step stepFromNode(Element childElement) throws BuildException {
        String elementName = childElement.getNodeName();

        // Only the first character is upper-cased, so element "ifStep" becomes "IfStep" and
        // resolves to IfStep in Step's package.
        char firstChar = elementName.charAt(0);
        String rest = elementName.substring(1);

        char firstCharUpper = Character.toUpperCase(firstChar);

        String simpleName = firstCharUpper + rest;

        // The element names declareStep, assignStep and callStep all load as JavaScriptStep.
        if (simpleName.equals("DeclareStep") || simpleName.equals("AssignStep") || simpleName.equals("CallStep")) {
            simpleName = "JavaScriptStep";
        }

        String fullyQuallifiedName = Step.class.getPackage().getName() + "." + simpleName;
        Class<? extends Step> stepClass;

        try {
            @SuppressWarnings("unchecked")
            Class<? extends Step> foundClass = (Class<? extends Step>) Class.forName(fullyQuallifiedName);
            stepClass = foundClass;
        } catch (ClassNotFoundException cnfe) {
            // A name with no matching class becomes a BuildException with the original element
            // name in the message.
            throw new BuildException("Couldn't find any class which maps from element " + elementName, cnfe);
        }

        Step step = createNewStep(stepClass);
        // Creation and reading happen in this order, so the step's XML content is applied to a
        // freshly constructed instance.
        step.fromXml(childElement);
        return step;
    }
}
