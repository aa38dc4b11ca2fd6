/*
 * Checks whether two step graphs have the same shape, starting from a given pair of start steps,
 * and reports the first difference it finds. A FIFO queue of step pairs is processed
 * breadth-first. Each pair is compared by type, attributes, nested step blocks and out
 * connections, and matching child or successor pairs are added to the queue. ComparisonState holds
 * two maps that record which step is paired with which. Any step that would be paired with two
 * different partners ends the comparison with a message.
 */
package com.cisco.nm.workflow.definition;

import com.cisco.nm.workflow.steps.OutStepConnection;
import com.cisco.nm.workflow.steps.SimpleStepMember;
import com.cisco.nm.workflow.steps.Step;
import com.cisco.nm.workflow.steps.StepLink;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WorkflowCompareUtils {
    
    /**
     * One mismatch: the pair of steps where the comparison stopped and the reason it stopped.
     */
    public static class CompareResult {
        StepPair stepPair;
        String message;
        
        private CompareResult(StepPair stepPair, String message) {
            this.stepPair = stepPair;
            this.message = message;
        }
        
        public Step getStep1() {
            return stepPair.step1;
        }
        
        public Step getStep2() {
            return stepPair.step2;
        }
        
        public String getMessage() {
            return message;
        }
    }
    
    /**
     * Returns null when the two graphs match; otherwise returns the first mismatch, with the pair
     * being examined at that point. The start pair is mapped first, so later revisits of either
     * start step are checked against that pairing.
     */
    public static CompareResult compareBranches(Step start1, Step start2) {
        ComparisonState comparisonState = new ComparisonState();
        StepPair firstStepPair = new StepPair(start1, start2);
        String code = comparisonState.addToQueue(firstStepPair, null);
        
        if (code != null) {
            return new CompareResult(firstStepPair, code);
        }
        
        while (!comparisonState.queueEmpty()) {
            StepPair stepPair = comparisonState.dequeue();
            String comparisonResultMessage = compareSteps(stepPair, comparisonState);
            if (comparisonResultMessage != null) {
                return new CompareResult(stepPair, comparisonResultMessage);
            }
        }
        
        return null;
    }
    
    /**
     * Checks are run from cheapest to most expensive, and the method stops at the first failure.
     * Blocks and successors add new pairs to the queue; they are not compared recursively here.
     */
    private static String compareSteps(StepPair stepPair, ComparisonState comparisonState) {
        String result = null;
        
        // Check step type
        result = compareTypes(stepPair);
        if (result != null) {
            return result;
        }
        
        // Check step members
        result = compareStepAttributes(stepPair);
        if (result != null) {
            return result;
        }
        
        // Check step blocks
        result = compareStepBlocks(stepPair, comparisonState);
        if (result != null) {
            return result;
        }
        
        // Check successor steps
        result = compareSuccessors(stepPair, comparisonState);
        if (result != null) {
            return result;
        }
        
        return result;
    }
    
    private static String compareTypes(StepPair stepPair) {
        // Types are compared by simple class name with every "Step" removed, so "IfStep" becomes
        // "If". Two classes in different packages with the same simple name count as the same
        // type.
        String step1Type = stepPair.step1.getClass().getSimpleName().replace("Step", "");
        String step2Type = stepPair.step2.getClass().getSimpleName().replace("Step", "");
        if (!step1Type.equals(step2Type)) {
            return step1Type + " step does not match " + step2Type + " step";
        }
        
        return null;
    }
    
    /**
     * Only step1's members are iterated, and each is looked up by name on step2. Two null values
     * match, but a null and a non-null value do not.
     */
    private static String compareStepAttributes(StepPair stepPair) {
        for (SimpleStepMember member1 : stepPair.step1.getSimpleStepMembers()) {
            String member1Name = member1.getName();
            // The id attribute is not compared.
            if (member1Name.equals("id")) {
                continue;
            }
            
            SimpleStepMember member2 = stepPair.step2.getSimpleStepMember(member1Name);
            
            String valueString1 = member1.getValueString();
            String valueString2 = member2.getValueString();
            if (valueString1 == null || valueString2 == null) {
                if (valueString1 != valueString2) {
                    return "Step attribute \"" + member1Name + "\" does not match";
                }
            } else if (!valueString1.equals(valueString2)) {
                return "Step attribute \"" + member1Name + "\" does not match";
            }
        }
        
        return null;
    }
    
    private static String compareStepBlocks(StepPair stepPair, ComparisonState comparisonState) {
        // Each block of step1 is paired with step2's block of the same name. Two empty blocks
        // match; exactly one empty block is a mismatch.
        for (StepContainer stepContainer1 : stepPair.step1.getStepBlocks()) {
            String blockName = stepContainer1.getName();
            StepContainer stepContainer2 = stepPair.step2.getStepBlock(blockName);
            
            List<Step> steps1 = stepContainer1.getSteps();
            List<Step> steps2 = stepContainer2.getSteps();
            
            if (steps1.isEmpty() || steps2.isEmpty()) {
                if (steps1.isEmpty() != steps2.isEmpty()) {
                    return "Non-empty step block \"" + blockName + "\"";
                }
            }
            else if (stepContainer1 instanceof FlowStepContainer) {
                Step initialStep1 = null;
                Step initialStep2 = null;
                
                for (Step step : steps1) {
                    if (step.getPredecessors().size() == 0) {
                        if (initialStep1 != null) {
                            return "Unable to compare step block \"" + blockName + "\": multiple start points";
                        }
                        initialStep1 = step;
                    }
                }
                if (initialStep1 == null) {
                    return "Unable to compare step block \"" + blockName + "\": no start point";
                }
                
                for (Step step : steps2) {
                    if (step.getPredecessors().size() == 0) {
                        if (initialStep2 != null) {
                            return "Unable to compare step block \"" + blockName + "\": multiple start points";
                        }
                        initialStep2 = step;
                    }
                }
                if (initialStep2 == null) {
                    return "Unable to compare step block \"" + blockName + "\": no start point";
                }
                
                String message =
                    comparisonState.addToQueue(
                        new StepPair(initialStep1, initialStep2),
                        "Comparison of step block \"" + blockName + "\"");
                if (message != null) {
                        return message;
                }
            }
            else {
                if (steps1.size() != steps2.size()) {
                    return "Different number of steps in block \"" + blockName + "\"";
                }
                
                for (int i = 0; i < steps1.size(); ++i) {
                    String message =
                        comparisonState.addToQueue(
                            new StepPair(steps1.get(i), steps2.get(i)),
                            "Comparison of step block \"" + blockName + "\"");
                        if (message != null) {
                            return message;
                        }
                }
            }
        }
        
        return null;
    }
    
    /**
     * Out connections are matched by name. Both links missing counts as a match. When both links
     * exist, the steps that own the link targets are added to the queue as a new pair.
     */
    private static String compareSuccessors(StepPair stepPair, ComparisonState comparisonState) {
        List<OutStepConnection> outConnections1 = Arrays.asList(stepPair.step1.getOutStepConnections());
        // Matched connections are removed from this set; any left over exist only on step2 and
        // are reported.
        Set<OutStepConnection> outConnections2 = new HashSet<OutStepConnection>(Arrays.asList(stepPair.step2.getOutStepConnections()));
        
        for (OutStepConnection outConnection1 : outConnections1) {
            String outName = outConnection1.getName();
            OutStepConnection outConnection2 = stepPair.step2.getOutStepConnection(outName);
            if (outConnection2 == null) {
                return "Missing out connection \"" + outName + "\"";
            }
            outConnections2.remove(outConnection2);
            
            StepLink stepLink1 = outConnection1.getLink();
            StepLink stepLink2 = outConnection2.getLink();
            if (stepLink1 == null || stepLink2 == null) {
                if (stepLink1 != stepLink2) {
                return "Missing link from out connection \"" + outName + "\"";
                }
            }
            else {
                StepPair stepPair2 =
                    new StepPair(
                        stepLink1.getTo().getParentStep(),
                        stepLink2.getTo().getParentStep());
                String message =
                    comparisonState.addToQueue(
                        stepPair2,
                        "Comparison of out connection \"" + outName + "\"");
                if (message != null) {
                        return message;
                }
            }
        }
        
        if (!outConnections2.isEmpty()) {
            // With several extras left over, the one named depends on HashSet iteration order.
            return "Extra out connection \"" + outConnections2.iterator().next().getName() + "\"";
        }
        
        return null;
    }
    
    /**
     * A candidate pairing of a step from the first graph with a step from the second.
     */
    private static class StepPair {
        Step step1;
        Step step2;
        
        public StepPair(Step step1, Step step2) {
            this.step1 = step1;
            this.step2 = step2;
        }
    }
    
    /**
     * The two maps together keep the pairing one-to-one in both directions. The queue holds pairs
     * that have been mapped but not yet compared.
     */
    private static class ComparisonState {
        Map<Step, Step> step1toStep2 = new HashMap<Step, Step>();
        Map<Step, Step> step2toStep1 = new HashMap<Step, Step>();
        List<StepPair> queue = new LinkedList<StepPair>();
        
        /**
         * If neither step has been seen, the pair is queued and mapped both ways. If both steps
         * are already mapped to each other, the pair was already compared, which also ends loops
         * in the graph. Any other case is a mismatch: for example, if A1 is paired with A2, then
         * adding (A1, B2) finds A2 instead of B2 and returns an error message. The prefix, when
         * given, says where the conflicting pair came from.
         */
        public String addToQueue(StepPair stepPair, String messagePrefix) {
            Step mappedStep1 = step1toStep2.get(stepPair.step1);
            Step mappedStep2 = step2toStep1.get(stepPair.step2);
            
            if (mappedStep1 == null && mappedStep2 == null) {
                queue.add(stepPair);
                step1toStep2.put(stepPair.step1, stepPair.step2);
                step2toStep1.put(stepPair.step2, stepPair.step1);
            } else if (mappedStep1 != stepPair.step2 || mappedStep2 != stepPair.step1) {
                if (messagePrefix == null) {
                    return "Steps do not match up correctly";
                }
                return messagePrefix + ": steps do not match up correctly";
            }
            
            return null;
        }
        
        public boolean queueEmpty() {
            return  queue.isEmpty();
        }
        
        public StepPair dequeue() {
            // Taking the pair from the front of the list gives FIFO order, which makes the
            // traversal breadth-first.
            return queue.remove(0);
        }
    }
}
