package com.cisco.nm.expression.imp;

import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.location.ItemLocation;

import java.util.List;

/**
 * Represents an import, that is an object of type "import" within a
 * package descriptor.
 */
public class ImportReference {
	/**
	 * The internal name of the object.
	 */
	private String name;

	/**
	 * The list of FunctionRegistrySet objects contained within the
	 * import object.
	 */
	private List<FunctionRegistrySet> importedSets;

	/**
	 * The location of the import object.
	 */
	private ItemLocation importedLocation;

	/**
	 * Constructor for the object based on the name, the list of
	 * function registry sets, and the location of the import.
	 *
	 * @param name The internal name of the object.
	 * @param importedSets The list of FunctionRegistrySet objects contained
	 * within the import object.
	 * @param importedLocation The location of the import object.
	 */
	public ImportReference(String name, List<FunctionRegistrySet> importedSets, ItemLocation importedLocation) {
		this.name = name;
		this.importedSets = importedSets;
		this.importedLocation = importedLocation;
	}
	
	/**
	 * Gets the internal name of the object.
	 * @return The internal name of the object.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Gets the list of FunctionRegistrySet objects contained
	 * within the import object.
	 * @return The list of FunctionRegistrySet objects contained
	 * within the import object.
	 */
	public List<FunctionRegistrySet> getImportedSets() {
		return importedSets;
	}

	/**
	 * Gets the location of the import object.
	 * @return The location of the import object.
	 */
	public ItemLocation getImportedLocation() {
		return importedLocation;
	}

	/**
	 * Gets the description of the Import object.
	 * @return The description of the Import object.
	 */
	public String getDescription() {
		// The text ends with a colon; getDocDescription appends this after the location, so the
		// path appears twice there.
		return "Imported from " + importedLocation.getItemLocationPath() + ":";
	}
	
	/**
	 * Gets the HTML documentation description of the Import object.
	 * @return The HTML documentation description of the Import object.
	 */
	public String getDocDescription() {
		// The name is wrapped in bold tags without escaping, so a name containing markup is
		// emitted as is.
		StringBuffer buffer = new StringBuffer("Import reference <b>" + 
			getName() + "</b> - " + getImportedLocation().getItemLocationPath() + "<br><br>" + getDescription());

		return buffer.toString();
	}

}
