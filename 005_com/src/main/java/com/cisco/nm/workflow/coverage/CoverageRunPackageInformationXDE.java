/*
 * Extends the inherited coverage processing so that each workflow function registry set also adds
 * its workflow as a coverage file. The superclass handling always runs first, and sets without a
 * workflow are skipped. The workflow is then registered under its item location path and its steps
 * are walked by the inherited processStepContainer.
 */
package com.cisco.nm.workflow.coverage;

import com.cisco.nm.coverage.CoverageRunFile;
import com.cisco.nm.coverage.CoverageRunPackage;
import com.cisco.nm.coverage.CoverageRunPackageInformationPAL;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.location.ItemLocationUtilities;
import com.cisco.nm.workflow.definition.Workflow;
import com.cisco.nm.workflow.function.workflow.WorkflowFunctionRegistrySet;

public class CoverageRunPackageInformationXDE extends CoverageRunPackageInformationPAL 
{
	public static CoverageRunPackageInformationXDE XDEInstance = new CoverageRunPackageInformationXDE();

    public void processRegistrySet(CoverageRunPackage pack, FunctionRegistrySet set)
    {
        super.processRegistrySet(pack,set);
        if (set instanceof WorkflowFunctionRegistrySet)
        {
            processWorkflowSet(pack, (WorkflowFunctionRegistrySet) set);
        }
    }

    private void processWorkflowSet(CoverageRunPackage pack, WorkflowFunctionRegistrySet set)
    {
        Workflow workflow = set.getWorkflow();
        if (workflow == null)
        {
            return;
        }
        processWorkflow(pack, workflow);
    }

    private void processWorkflow(CoverageRunPackage pack, Workflow workflow)
    {
        String fileElementId = workflow.getItemLocationPath();
        String fileName = ItemLocationUtilities.getFileName(fileElementId);
        // The full location path is passed as the file's element id, and ItemLocationUtilities
        // derives the file name from it.
        CoverageRunFile file = pack.addFile(pack, fileElementId, fileName);
        processStepContainer(pack, file, workflow);
    }
}
