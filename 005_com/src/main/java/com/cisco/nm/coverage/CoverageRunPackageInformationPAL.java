/*
 * Covers only sets of type ParFunctionRegistrySet and ignores all others. Each par file with at
 * least one function adds one coverage file. The file gets one item for each rule and one for each
 * workflow step reachable from the rule's handler chain, found by walking nested step blocks
 * depth-first.
 */
package com.cisco.nm.coverage;

import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.location.ItemLocationUtilities;
import com.cisco.nm.pal.file.ParFile;
import com.cisco.nm.pal.file.ParFileRule;
import com.cisco.nm.pal.file.ParFileRuleChainItemWorkflow;
import com.cisco.nm.pal.function.par.ParFunctionRegistrySet;
import com.cisco.nm.workflow.definition.StepContainer;
import com.cisco.nm.workflow.steps.Step;
import com.cisco.nm.workflow.steps.SwitchCaseStep;

public class CoverageRunPackageInformationPAL implements CoverageRunPackageInformation
{
    /**
     * Shared instance; the class holds no state of its own.
     */
    public static CoverageRunPackageInformationPAL PALInstance = new CoverageRunPackageInformationPAL();


    //---------------------------------------------------------------------------
    public void processRegistrySet(CoverageRunPackage rp, FunctionRegistrySet fr)
    {
        if (fr instanceof ParFunctionRegistrySet)
        {
            processXpa(rp, (ParFunctionRegistrySet) fr);
        }
    }


    //---------------------------------------------------------------------------
    private void processXpa(CoverageRunPackage rp, ParFunctionRegistrySet pfrs)
    {
        // A set without functions adds no file and no items.
        if (pfrs.getAllFunctions().isEmpty())
        {
            return;
        }

        ParFile parFile = pfrs.getParFile();

        String locationId = parFile.getItemLocationPath();
        String fileName = ItemLocationUtilities.getFileName(locationId);
        // The file is added starting at the package folder; a '/' in the file name would make
        // addFile create subfolders.
        CoverageRunFile c = rp.addFile(rp, locationId, fileName);

        for (ParFileRule rule : parFile.getRules())
        {
            rp.addItemLocation(c, rule.getItemLocationPath());
            ParFileRuleChainItemWorkflow cw = rule.getRuleHandlerChain();
            processStepContainer(rp, c, cw.getWorkflow());
        }
    }


    //---------------------------------------------------------------------------
    protected void processStepContainer(CoverageRunPackage rp, CoverageRunFile c, StepContainer sc)
    {
        for (Step step : sc.getSteps())
        {
            // Switch-case steps get no item of their own, but their step blocks are still walked.
            if (!(step instanceof SwitchCaseStep))
            {
                rp.addItemLocation(c, step.getItemLocationPath());
            }
            for (StepContainer csc : step.getStepBlocks())
            {
                processStepContainer(rp, c, csc);
            }
        }
    }
}
