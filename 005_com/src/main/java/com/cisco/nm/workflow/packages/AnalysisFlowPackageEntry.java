/*
 * Wraps a package file resource as an entry that parses an analysis flow into memory, so callers
 * can fetch the parsed AnalysisFlow later. create resets the entry's state and builds the flow
 * from the file's contents. A load failure is recorded as a message instead of being thrown, and
 * validate later reports that message as a validation problem.
 */
package com.cisco.nm.workflow.packages;

import com.cisco.nm.packages.PackageEntry;
import com.cisco.nm.packages.PackageEntryException;
import com.cisco.nm.packages.PackageValidationContext;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.workflow.analysis.model.AnalysisFlow;

import java.io.IOException;
import java.io.InputStream;

/**
 * This is the package entry for analysis flows
 * which load the analysis flows into memory so we can access them easily. 
 * 
 */
public class AnalysisFlowPackageEntry extends PackageEntry
{
	/**
	 * Parsed flow, or null before create, when the resource is not a file, when it has no
	 * contents, or when loading failed.
	 */
	private AnalysisFlow analysisFlow;
	/**
	 * A non-null value means validate will add a problem to the validation context.
	 */
	private String loadExceptionMessage = null;
	
	public AnalysisFlowPackageEntry(com.cisco.nm.packages.Package pack, Resource packageEntryResource)
	{
		super(pack, packageEntryResource);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.cisco.nm.packages.PackageEntry#create(java.lang.ClassLoader)
	 */
	public void create(ClassLoader parentClassLoader) throws PackageEntryException
	{
		// Clearing both fields first means a repeat call to create never keeps a flow or error
		// from an earlier load.
		analysisFlow = null;
		loadExceptionMessage = null;
		if ( ! (getResource() instanceof FileResource) )
		{
			loadExceptionMessage = "Not a file resource";
			return;
		}
		
		/*
		 * Load the analysis flow at this point into memory
		 */
		
		FileResource fileResource = (FileResource)getResource();

		try
		{
			analysisFlow = flowFromFileResource(fileResource);
		}
		catch (Exception e)
		{
			// Exceptions with no message fall back to toString, so the problem text is never just
			// null.
			loadExceptionMessage = e.getMessage() != null ? e.getMessage() : e.toString();
		}
	}
	

	private AnalysisFlow flowFromFileResource(FileResource fileResource) throws IOException
	{
		AnalysisFlow flow = new AnalysisFlow(fileResource.getFullPath());
		
		InputStream contents = fileResource.getContents();
		// A null stream yields a null flow and no error message, so validate reports nothing in
		// that case.
		if ( contents != null )
		{
			try
			{
				flow.load(contents);
				return flow;
			}
			finally
			{
				// Close failures are swallowed so they cannot replace a load exception or discard
				// a flow already loaded.
				try {
					contents.close();
				} catch (Exception e) {
				}
			}
		}
		
		return null;
	}

	public AnalysisFlow getAnalysisFlow()
	{
		return analysisFlow;
	}

	@SuppressWarnings("unchecked")
	public void validate(PackageValidationContext validationContext)
	{
		if ( loadExceptionMessage != null )
		{
			validationContext.getProblems().add(new ValidateProblem(this, "Failed to load analysis flow: " + loadExceptionMessage));
		}
	}
		
}
