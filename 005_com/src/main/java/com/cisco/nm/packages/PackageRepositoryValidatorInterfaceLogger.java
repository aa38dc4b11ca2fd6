/*
 * Logs the result of a finished repository validation through the shared resource logger. It first
 * prints the problem count, then all warnings, then all errors, then a summary with both tallies.
 * It then walks every package's function sets and, for extension-point-capable sets with extension
 * points enabled, logs each function's active bindings and their total.
 */
package com.cisco.nm.packages;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.extension.ExtensionPointCapableFunction;
import com.cisco.nm.expression.function.extension.ExtensionPointCapableFunctionRegistrySet;
import com.cisco.nm.packages.descriptor.XepBinding;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ValidateProblem;

import java.util.List;

/**
 * 
 * Logs details of validation problems.
 */
public class PackageRepositoryValidatorInterfaceLogger implements
		PackageRepositoryValidatorInterface {

	public void validationProblems(PackageRepository packageRepository,
			List<ValidateProblem> problems) {
		Resource.logger.info("Start of validation problem output");
		int errors = 0;
		int warnings = 0;
		if (!problems.isEmpty()) {
			Resource.logger.warn(problems.size()
					+ " validation problems detected in the xDE runtime repository");
			// Warnings and errors are written in two separate passes, so the log is grouped by
			// severity rather than by list order. A problem of any other severity is counted in
			// the size header but in neither tally: with one warning, one error and one other, the
			// header says 3 while the summary says 1 errors, 1 warnings.
			for (ValidateProblem validateProblem : problems) {
				if (validateProblem.getSeverity() == ValidateProblem.Severity.WARNING) {
					Resource.logger.warn(validateProblem.toLogMessage());
					warnings++;
				}
			}
			for (ValidateProblem validateProblem : problems) {
				if (validateProblem.getSeverity() == ValidateProblem.Severity.ERROR) {
					Resource.logger.error(validateProblem.toLogMessage());
					errors++;
				}
			}
		}
		Resource.logger.info("End of validation problem output (" + errors
				+ " errors, " + warnings + " warnings).");

		// For an empty list, this follows the summary line, which has already reported 0 errors
		// and 0 warnings.
		if (problems.isEmpty()) {
			Resource.logger
					.info("No validation problems detected in the xDE runtime repository");
		}
		// Done validation, now list bindings
		Resource.logger.info("Start of XEP binding output");
		int bindings = 0;
		
		for (Package pack : packageRepository.getPackages()) {
			for (FunctionRegistrySet functionSet : pack.getFunctionSets()) {
				if (functionSet instanceof ExtensionPointCapableFunctionRegistrySet) {
					ExtensionPointCapableFunctionRegistrySet xepSet = (ExtensionPointCapableFunctionRegistrySet) functionSet;
					if (xepSet.getExtensionPointEnabled()) {
						for (Function function : xepSet.getAllFunctions()) {
							// This cast assumes every function in an enabled extension-point set
							// is an ExtensionPointCapableFunction; any other type would throw
							// ClassCastException out of this method.
							ExtensionPointCapableFunction xepFunction = (ExtensionPointCapableFunction)function;
							List<XepBinding> activeBindings = xepFunction.getActiveBindings();
							for (XepBinding activeBinding : activeBindings) {
								bindings++;
								Resource.logger.info("Function "+function.getItemLocationPath()+" binding "+activeBinding.getProvidingFunction().getFunctionName()+" bound to package "+activeBinding.getBoundPackageId()+" function "+activeBinding.getBoundFunction()+"/"+activeBinding.getProvidingFunction().getFunctionArity());
							}
						}
					}
				}
			}
		}
		Resource.logger.info("End of XEP binding output (" + bindings
		+ " bindings).");
	}
}
