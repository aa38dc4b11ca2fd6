package com.cisco.nm.packages;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.ItemLocationUtilities;
import com.cisco.nm.location.StaticItemLocation;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.collections.MultiMapSparce;
import com.cisco.nm.util.collections.SmallList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Validates resources loaded into a {@link PackageRepository} It does this
 * asynchronously, starting a thread that waits for revalidation requests from
 * the {@link PackageRepository}.
 * 
 * @see PackageRepositoryValidatorInterface
 */
public class PackageRepositoryValidator implements Runnable,
		PackageRepositoryListener {
	/** Number of milliseconds to wait before validating next */
	private static final int REVALIDATION_DURATION = 500; // millisecs

	/** Last time in system millis that the timer was set */
	private long lastTimeNeedsValidatingSet = -1;

	/** Whether we currently need to be validated */
	private boolean needsValidating = true;

	/** Whether we keep on running. */
	private boolean keepValidating = true;

	/**
	 * The repository to validate.
	 */
	private PackageRepository packageRepository;

	/**
	 * Call this to notify that it was completed.
	 */
	private List<PackageRepositoryValidatorInterface> callbacks = new SmallList<PackageRepositoryValidatorInterface>();

	/**
	 * Listeners to notify
	 */
	private List<PackageRepositoryValidatorNotificationListener> listeners = new SmallList<PackageRepositoryValidatorNotificationListener>();

	/**
	 * A map from resource names to problems.
	 */
	private MultiMapSparce<String, ValidateProblem> resourceToProblems = new MultiMapSparce<String, ValidateProblem>();

	/**
	 * The resources that have changed since the last validation occurred.
	 */
	private Set<PackageResourceElement> affectedResources = null;

	/**
	 * Constructor.
	 * 
	 * @param callback
	 *            Call this when validation completed
	 */
	public PackageRepositoryValidator(PackageRepository packageRepository,
			PackageRepositoryValidatorInterface callback) {
		this.packageRepository = packageRepository;
		this.callbacks.add(callback);

		this.packageRepository.addListener(this);
	}

	/**
	 * Add another validator interface callback to be called when events occur.
	 * 
	 * @param listener
	 *            the new callback.
	 */
	public void addValidatorInterface(
			PackageRepositoryValidatorInterface listener) {
		// Callbacks are kept free of duplicates; this list is guarded by its own lock.
		synchronized (this.callbacks) {
			if (!this.callbacks.contains(listener)) {
				this.callbacks.add(listener);
			}
		}
	}

	/**
	 * Add a new notification listener. This is notified when a resource has been
	 * revalidated.
	 * 
	 * @param listener
	 *            the new listener.
	 */
	public void addNotificationListener(
			PackageRepositoryValidatorNotificationListener listener) {
		synchronized (this.listeners) {
			if (!this.listeners.contains(listener)) {
				this.listeners.add(listener);
			}
		}
	}

	/**
	 * Remove a notification listener
	 * 
	 * @param listener
	 *            the listener to remove.
	 */
	public void removeNotificationListener(
			PackageRepositoryValidatorNotificationListener listener) {
		synchronized (this.listeners) {
			this.listeners.remove(listener);
		}
	}

	/**
	 * Notify the listeners that something has happened to a resource.
	 * 
	 * @param resource
	 *            the resource that has been affected.
	 * @param dependencyChanged
	 *            true if a dependency changed.
	 */
	public void notifyNotificationListeners(ItemLocation resource,
			boolean dependencyChanged) {
		List<PackageRepositoryValidatorNotificationListener> listenersCopy = null;
		synchronized (listeners) {
			listenersCopy = new ArrayList<PackageRepositoryValidatorNotificationListener>(
					this.listeners);
		}
		for (PackageRepositoryValidatorNotificationListener listener : listenersCopy) {
			// Only listeners whose own item location path equals the resource's path are told; the
			// list is copied first so listeners may add or remove themselves from inside the
			// callback.
			if (listener.getItemLocationPath().equals(
					resource.getItemLocationPath())) {
				listener.resourceValidated(dependencyChanged);
			}
		}
	}

	/**
	 * Starts the revalidation after a certain period of time
	 */
	public void packageChanged(PackageListener.PackageChangeType change, Package pack,
			PackageResourceElement packageResource) {
		// Mark that revalidation is required
		setNeedsValidating(true);
		// affectedResources is guarded by the listeners lock, the same one revalidate takes when
		// it swaps the set out.
		synchronized (this.listeners) {
			if (this.affectedResources == null) {
				affectedResources = new HashSet<PackageResourceElement>();
			}
			affectedResources.add(packageResource);
		}
	}

	/**
	 * If the repository changes then mark that we need to be revalidated.
	 */
	public void packageRepositoryChanged(PackageRepositoryListener.PackageRepositoryChangeType change,
			PackageRepository packageRepository, Package pack) {
		setNeedsValidating(true);
	}

	/**
	 * Call this when the repository changes and we need to be revalidated.
	 * 
	 * @param needsValidating
	 *            revalidate the repository.
	 */
	private synchronized void setNeedsValidating(boolean needsValidating) {
		this.needsValidating = needsValidating;
		lastTimeNeedsValidatingSet = System.currentTimeMillis();
		notifyAll();
	}

	/**
	 * Called internally to determine whether we should try revalidating.
	 * 
	 * @return the time in system millis when the validation flag was last set.
	 */
	private synchronized long getLastTimeNeedsValidatingSet() {
		return lastTimeNeedsValidatingSet;
	}

	/**
	 * Revalidate the repository. This should be called when you need to force
	 * revalidation.
	 */
	public void validate() {
		// This writes the timestamp without the object lock and calls revalidate on the caller's
		// thread, so it can run alongside the background loop.
		lastTimeNeedsValidatingSet = System.currentTimeMillis();
		revalidate(lastTimeNeedsValidatingSet);
	}

	public void run() {
		while (keepValidating) {
			// needsValidating is read here under the lock; setNeedsValidating calls notifyAll
			// under the lock to wake this wait.
			synchronized (this) {
				if (keepValidating && !needsValidating) {
					try {
						// A change, or dispose, wakes this wait through notifyAll in
						// setNeedsValidating.
						wait();
					}
					catch (InterruptedException ie) {
						/* IGNORED */
					}
				}
			}

			while (needsValidating) {
				// We've been woken up because we need validating
				boolean revalidate = true;
				while (revalidate) {
					long waitStarted = System.currentTimeMillis();
					try {
						Thread.sleep(REVALIDATION_DURATION);
					}
					catch (InterruptedException ie) {
						/* Ignored */
					}
					// If no intervening modifications have occurred, revalidate
					long lastTimeSet = getLastTimeNeedsValidatingSet();
					// A change stamped after this sleep began restarts the 500 ms wait, so a burst
					// of edits is validated once, at least 500 ms after the last of them.
					if (lastTimeSet > waitStarted) {
						revalidate = true;
					}
					else {
						revalidate = false;
						revalidate(lastTimeSet);
					}
				}
			}
		}
	}

	/**
	 * Return the problems in the given element.
	 * 
	 * @return the problems associated with the given resource path, or an
	 *         empty list if there are none.
	 */
	public List<ValidateProblem> getResourceProblems(String itemLocationPath) {
		List<ValidateProblem> result = resourceToProblems.get(itemLocationPath);
		return (result == null ? Collections.<ValidateProblem> emptyList()
				: result);
	}

	/**
	 * Get a collection of all the problems.
	 * 
	 * @return all the problems found by the last completed validation.
	 */
	public List<ValidateProblem> getAllProblems() {
		return resourceToProblems.values();
	}

	/**
	 * Revalidates the repository, keeping track of the time when changes
	 * occurred.
	 * 
	 * @param lastTimeSet
	 *            The time in milliseconds of the last invalidation or the record
	 *            of the start of any current revalidation.
	 */
	private void revalidate(long lastTimeSet) {
		ArrayList<ValidateProblem> problems = new ArrayList<ValidateProblem>();
		Set<PackageResourceElement> localAffectedResources = null;
		// The affected set is swapped out under the listeners lock, so resources reported by
		// packageChanged during this validation land in a fresh set for the next pass.
		synchronized (this.listeners) {
			localAffectedResources = this.affectedResources;
			affectedResources = null;
		}
		try {
			packageRepository.validate(problems, localAffectedResources);
		}
		catch (Throwable th) {
			// A failed validation is logged and still counts as finished, so callbacks may receive
			// a partial or empty problem list.
			Resource.logger.error(th.getClass().getSimpleName() + " thrown while trying to validate", th);
		}
		boolean finished = false;
		synchronized (this) {
			// Only a validation that saw no newer change clears the flag and publishes results;
			// otherwise the loop in run() validates again and these problems are dropped.
			if (getLastTimeNeedsValidatingSet() == lastTimeSet) {
				setNeedsValidating(false);
				finished = true;
			}
		}
		if (finished) {
			try {
				// Notify everyone that we have finished running, if no other changes have occurred in the meantime
				List<PackageRepositoryValidatorInterface> callbacksCopy;
				synchronized (this.callbacks) {
					callbacksCopy = new ArrayList<PackageRepositoryValidatorInterface>(this.callbacks);
				}
				for (PackageRepositoryValidatorInterface callback : callbacksCopy) {
					callback.validationProblems(packageRepository, problems);
				}
			}
			catch (Throwable th) {
				Resource.logger.error(th.getClass().getSimpleName() + " thrown while trying to validate", th);
			}
			// Remap the problems to their resources
			MultiMapSparce<String, ValidateProblem> newResourceToProblems = new MultiMapSparce<String, ValidateProblem>();
			for (ValidateProblem problem : problems) {
				// Change the item location expression to a static expression - dynamic ones are too slow to evaluate
				String itemLocationPath = problem.getItemLocation()
						.getItemLocationPath();
				// Problems are keyed by file and package name rather than by the full location
				// path, so getResourceProblems expects that shorter key.
				String location = ItemLocationUtilities.getFileAndPackageName(itemLocationPath);
				problem.setItemLocation(new StaticItemLocation(itemLocationPath));
				newResourceToProblems.add(location, problem);
			}
			// The map is replaced whole rather than edited, so readers see either the old or the
			// new problems, never a half-built map.
			this.resourceToProblems = newResourceToProblems;
		}
	}

	/**
	 * Return true if we are currently validating.
	 * 
	 * @return true while a validation is pending or running.
	 */
	public boolean getCurrentlyValidating() {
		// This stays true from a change until a validation finishes with no newer change.
		return needsValidating;
	}

	/**
	 * Called to clean this object up
	 */
	public void dispose() {
		// Clearing the flag and calling notifyAll lets the run loop see keepValidating as false
		// and exit.
		keepValidating = false;
		setNeedsValidating(false);
		packageRepository.removeListener(this);
	}
}
