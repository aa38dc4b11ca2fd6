/*
 * Static lookups over a package's entries: workflows come from its workflow function sets, and
 * analysis flows come from its analysis flow entries. Each call rescans the package, and nothing
 * is cached.
 */
package com.cisco.nm.workflow.packages;

import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.packages.PackageEntry;
import com.cisco.nm.workflow.analysis.model.AnalysisFlow;
import com.cisco.nm.workflow.definition.AnalysisMapping;
import com.cisco.nm.workflow.definition.Workflow;
import com.cisco.nm.workflow.function.workflow.WorkflowFunctionRegistrySet;

import java.util.ArrayList;
import java.util.List;

public class WorkflowPackageRepositoryUtils
{
	private WorkflowPackageRepositoryUtils()
	{
	}

	
	public static List<Workflow> getWorkflows(com.cisco.nm.packages.Package pack)
	{
		ArrayList<Workflow> result = new ArrayList<Workflow>();
		for ( FunctionRegistrySet set : pack.getFunctionSets() )
		{
			if ( set instanceof WorkflowFunctionRegistrySet )
			{
				WorkflowFunctionRegistrySet wfSet = (WorkflowFunctionRegistrySet)set;
				Workflow workflow = wfSet.getWorkflow();
				// Sets whose workflow is null are skipped, so this list holds only non-null
				// workflows.
				if ( workflow != null )
				{
					result.add(workflow);
				}
			}
		}
		return result;
	}
	
	public static Workflow getWorkflow(com.cisco.nm.packages.Package pack, String name)
	{
		for ( Workflow workflow : getWorkflows(pack) )
		{
			// The match is exact and case-sensitive, the first workflow found wins, and null means
			// there was no match.
			if ( workflow.getName().equals(name) )
			{
				return workflow;
			}
		}
		return null;
	}
	
	public static List<AnalysisFlow> getAnalysisFlows(com.cisco.nm.packages.Package pack)
	{
		ArrayList<AnalysisFlow> result = new ArrayList<AnalysisFlow>();
		for ( PackageEntry set : pack.getPackageEntries() )
		{
			if ( set instanceof AnalysisFlowPackageEntry )
			{
				AnalysisFlowPackageEntry wfSet = (AnalysisFlowPackageEntry)set;
				// Unlike getWorkflows, null flows from entries that failed to load are kept, so
				// callers may see null elements.
				result.add(wfSet.getAnalysisFlow());
			}
		}
		return result;
	}
	
	
	public static AnalysisFlow getAnalysisFlow(com.cisco.nm.packages.Package pack, AnalysisMapping analysisMapping) 
	{
		// Only entries under the mapping's flow name are checked, and the first analysis flow
		// entry among them is returned even if its flow is null.
		List<PackageEntry> packEntries = pack.getPackageEntries(analysisMapping.getAnalysisFlowName());
		for ( PackageEntry packEntry : packEntries )
		{
			if ( packEntry instanceof AnalysisFlowPackageEntry )
			{
				AnalysisFlowPackageEntry analysisPackEntry = (AnalysisFlowPackageEntry)packEntry;
				return analysisPackEntry.getAnalysisFlow();
			}
		}
		
		return null;
	}

}
