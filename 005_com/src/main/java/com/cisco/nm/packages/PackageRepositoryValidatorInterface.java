package com.cisco.nm.packages;

import com.cisco.nm.resource.ValidateProblem;

import java.util.List;

/**
 * 
 * Notified when a {@link PackageRepository} has finished asynchronous
 * {@link PackageRepositoryValidator repository validation}.
 * 
 * @see PackageRepositoryValidator
 */
public interface PackageRepositoryValidatorInterface {

	/**
	 * Called after the {@link PackageRepositoryValidator} has validated and the
	 * {@link PackageRepository} hadn't been {@link PackageRepositoryListener
	 * changed} in the meantime.
	 * 
	 * @param repository
	 *            the {@link PackageRepository} that was validated
	 * 
	 * @param problems
	 *            the problems found during validation.
	 */
	public void validationProblems(PackageRepository repository, List<ValidateProblem> problems);
}
