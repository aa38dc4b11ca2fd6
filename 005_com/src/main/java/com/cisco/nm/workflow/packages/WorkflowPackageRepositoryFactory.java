/*
 * Chooses the package entry class for each resource in a workflow package from its type suffix and
 * from whether it is a file or a directory. Any other combination falls back to the base factory.
 * It also extends system package setup with a set of built-in functions.
 */
package com.cisco.nm.workflow.packages;

import com.cisco.nm.packages.PackageEntry;
import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.packages.PackageRepositoryFactory;
import com.cisco.nm.packages.system.SystemPackage;
import com.cisco.nm.pal.function.par.ParFunctionRegistrySet;
import com.cisco.nm.pal.function.pha.PhaFunctionRegistrySet;
import com.cisco.nm.pal.function.xfn.XfnFunctionRegistrySet;
import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.NullDirectoryResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.workflow.function.builtin.BuiltinFunctionRegistrySet;
import com.cisco.nm.workflow.function.js.JsFunctionRegistrySet;
import com.cisco.nm.workflow.function.velocity.VelocityFunctionRegistrySet;
import com.cisco.nm.workflow.function.workflow.WorkflowFunctionRegistrySet;
import com.cisco.nm.workflow.function.xct.XctFunctionRegistrySet;
import com.cisco.nm.workflow.function.xtx.XtxFunctionRegistrySet;

public class WorkflowPackageRepositoryFactory extends PackageRepositoryFactory
{
	public PackageEntry createEntry(com.cisco.nm.packages.Package pack, Resource packageEntryResource)
	{
		// Each type is matched exactly, so a suffix that differs in case, or one paired with the
		// wrong resource kind such as a .xaf directory, reaches super.createEntry instead.
		String type = packageEntryResource.getType();
		boolean isFile = packageEntryResource instanceof FileResource;
		boolean isDirectory = packageEntryResource instanceof DirectoryResource;
		
		// Both .cfr and .xde files become workflow function sets, which
		// WorkflowPackageRepositoryUtils.getWorkflows later scans for workflows.
		if ( (type.equals(".cfr") || type.equals(".xde")) && isFile )
		{
			return new WorkflowFunctionRegistrySet(pack, packageEntryResource);
		}
		if ( type.equals(".xjs") && isFile  )
		{
			return new JsFunctionRegistrySet(pack, packageEntryResource);
		}
		if ( type.equals(".xct") && isFile  )
		{
			return new XctFunctionRegistrySet(pack, packageEntryResource);
		}
		if ( type.equals(".xtx") && isFile  )
		{
			return new XtxFunctionRegistrySet(pack, packageEntryResource);
		}
		if ( type.equals(".xaf") && isFile  )
		{
			// Analysis flow files get an entry that holds the parsed flow rather than a function
			// set.
			return new AnalysisFlowPackageEntry(pack, packageEntryResource);
		}
		if ( type.equals(".vtl") && isFile  )
		{
			return new VelocityFunctionRegistrySet(pack, packageEntryResource);
		}
		// .par accepts any resource that is not a directory, unlike the file-only checks above,
		// while .pha and .xfn below require directories.
		if ( type.equals(".par") && !isDirectory  )
		{
			return new ParFunctionRegistrySet(pack, packageEntryResource);
		}
		if ( type.equals(".pha") && isDirectory  )
		{
			return new PhaFunctionRegistrySet(pack, packageEntryResource);
		}
		if ( type.equals(".xfn") && isDirectory  )
		{
			return new XfnFunctionRegistrySet(pack, packageEntryResource);
		}
		return super.createEntry(pack, packageEntryResource);
	}
	
	@Override
	public void initializeSystem(PackageRepository packageRepository,
			SystemPackage systemPackage) {
		// Base system setup runs first. The built-in set is then added on a placeholder directory
		// resource named XDE, and that same name is listed among the system package descriptor's
		// exported files.
		super.initializeSystem(packageRepository, systemPackage);
		//Add builtin functions
		BuiltinFunctionRegistrySet builtins = new BuiltinFunctionRegistrySet(systemPackage, new NullDirectoryResource(null, null, "XDE"));
		systemPackage.addSystemPackageEntry(builtins);
		systemPackage.getPackageDescriptor().addExportedFile("XDE");
	}
}
