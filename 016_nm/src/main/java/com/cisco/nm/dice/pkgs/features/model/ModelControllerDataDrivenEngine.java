/*
 * Translates between data-model objects and CLI command values, driven by a command definition
 * file, and reaches every command behaviour through reflective calls on Command instances. In the
 * generation direction, generateDelivery diffs current against backup objects with ModelUtil.diff.
 * It then maps each changed object's runtime class to a command name, resolves that to a Command,
 * and invokes generateCLIForDeletion, generateCLIForCreation or generateCLIForModification.
 * Returned CmdValues are added to the caller's ConfigValues, and subcommand results are nested
 * under their major command as mode commands. In the parsing direction, populateObjectModel calls
 * peek and populateDataModelFromCLI to build and fill data objects from parsed CmdValues. All
 * paths share the five static Class caches, which are filled lazily on first use.
 */
package com.cisco.nm.dice.pkgs.features.model;

import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.UtilEnv;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * Stateless apart from the static Class caches; every entry point is static and takes the command
 * definition file and the target ConfigValues or data model as arguments.
 */
public class ModelControllerDataDrivenEngine {

    // cached Class lookups used for the reflective calls
    static Class commandClass = null;
    /**
     * Each cache starts as null, meaning not yet looked up, and is assigned inside the ternary
     * expressions of the invoke helpers. Threads racing on the first use would each store the
     * result of the same Class.forName lookup.
     */
    static Class configValuesClass = null;
    static Class objectClass = null;
    static Class modifiedObjectClass = null;
    static Class cmdValuesClass = null;


    /**
    * convert the vector of data objects into a string.
    */
    private static String vectorToString(Vector v) {
	// Lists the non-null elements, each prefixed by its original index; for a Vector holding [a,
	// null, b] the result is "\n0 th:a\n2 th:b", and a null Vector gives an empty string.
	StringBuffer buf = new StringBuffer();
	if (v == null) return new String(buf);
	Object[] s = v.toArray();
	if (s == null) return new String(buf);
	for (int i=0; i < s.length; i++) {
	    if (s[i] != null) {
		buf.append("\n" + i + " th:" + s[i]);
	    }
	}
	return new String(buf);
    }



    /**
    * this function is used to generate CLIs based on the differences between the
    * backup object and the current object, by invoking the modification CLI generation
    * of every major command in the command definition file.
    * @param currentObj
    *      the current data model object.
    * @param backupObj
    *      the backup data model object.
    * @param cvs
    *      ConfigValues into which the generated CLIs are added.
    * @param cdf
    *      CommandDefinitionFile whose major commands are used.
    */
    public static void generateDeliery(Object currentObj, Object backupObj, ConfigValues cvs, CommandDefinitionFile cdf)
    {
	// The trace text in buf is only passed to the helpers, which append to it.
	StringBuffer buf = new StringBuffer("\n******* At the beginning of generateDeliery(Object,Object,ConfigValues, CommandDefinitionFile)");

	// Every major command in the definition file is tried, not just the ones whose data changed;
	// each command's generateCLIForModification receives the whole current/backup pair.
	MajorCmdDE[] majorCmds = cdf.getMajorCmds();
	// With no major commands, nothing is added to cvs.
	if (majorCmds == null) return;
	for (int i=0; i < majorCmds.length; i++) {
	    MajorCmdDE thisMajor = majorCmds[i];
	    if (thisMajor == null) continue;
	    String cmdName = thisMajor._cmdName;
	    if (cmdName == null) continue;
	    Command javaCmd = cdf.getCommand(cmdName);
	    if (javaCmd == null) continue;
	    buf.append("\n------ trying to generate CLI, invoke:" + thisMajor._cmdName + ", java class name:" + thisMajor._cmdJavaImpl);
	    // A fresh ModifiedObject is built per major command, so each invocation gets its own pair
	    // wrapper. The call also walks that major command's contained subcommands.
	    invokeGenerateCLIForModification(thisMajor, javaCmd, cdf, cvs, new ModifiedObject(currentObj, backupObj), buf);
	    buf.append("\n------ returned from invokeGenerateCLIForModification()");
	}
    }

    /**
    * this function is used to generate CLIs based on the differences between the
    * backup objects and the current objects: CLIs for deleted, new and modified objects.
    * @param currentObjs
    *      the current data model objects.
    * @param backupObjs
    *      the backup data model objects.
    * @param cvs
    *      ConfigValues into which the generated CLIs are added.
    * @param cdf
    *      CommandDefinitionFile -- for the major commands where the object model has changes,
    *      find those CommandDefinitionFile.
    */
    public static void generateDelivery(Object[] currentObjs, Object[] backupObjs, ConfigValues cvs, CommandDefinitionFile cdf) {
	// buf accumulates a trace through the diff and all three generation phases.
	StringBuffer buf = new StringBuffer("\n\n****** Model Controller Data Driven Engine --- ");
	buf.append("\t\tGenerate CLI method: generateDelivery()\n");
	// A null definition file returns before the diff, leaving cvs untouched.
	if (cdf == null) {
	    buf.append("input parameter command defintion file is null");
	    return;
	}
	buf.append("\n\nModelControllerName from CommandDefintionFile:" + cdf.getModelControllerName());
	buf.append("\n\n");
	Vector noChangeVector = new Vector();
	Vector newVector = new Vector();
	Vector deleteVector = new Vector();
	Vector modifiedVector = new Vector();
	buf.append("\n\tcall ModelUtil.diff()");
	// diff sorts the two arrays into four output vectors. Only the new, deleted and modified
	// vectors drive CLI generation; unchanged objects only appear in the trace.
	ModelUtil.diff(currentObjs, backupObjs, noChangeVector, newVector, deleteVector, modifiedVector);
	buf.append("\nafter ModelUtil.diff()");
	buf.append("\nnoChangeVector:\n" + vectorToString(noChangeVector));
	buf.append("\nnewVector:\n" + vectorToString(newVector));
	buf.append("\ndeleteVector:\n" + vectorToString(deleteVector));
	buf.append("\nmodifiedVector:\n" + vectorToString(modifiedVector));

	// generate CLIs for deletions.
	buf.append("\nTo generate Delete CLIs.");
	// The three phases append to the same cvs, so deletion commands come first, then creations,
	// then modifications, in that order.
	generateCLIForDeleting(cvs, deleteVector, cdf, buf);
	// generate CLIs for creations.
	buf.append("\nTo generate creating new object CLIs:");
	generateCLIForCreating(cvs, newVector, cdf, buf);
	// generate CLIs for modifications.
	buf.append("\nTo generate modifying CLIs:");
	generateCLIforModifying(cvs, modifiedVector, cdf, buf);

	buf.append("\n\n****** Model Controller Data Driven Engine --- ");
	buf.append("\t\tGenerate CLI method: generateDelivery() call finished for " + cdf.getModelControllerName() + "\n\n");
	// With debug on, only blank lines are printed here.
	if (UtilEnv.debug) {
	    Log.println("\n\n");
	}
    }

    /**
    * @param cvs -- the new ConfigValues into which we are going to add the generated CLIs.
    * @param deleteVector -- a dataObject Vector where each elment is an instance of DataModelIntf whose
    *        instance must be actually been deleted.
    */
    private static void generateCLIForDeleting(ConfigValues cvs, Vector deleteVector, CommandDefinitionFile cdf, StringBuffer buf) {
	// A null cvs, cdf or vector makes this a no-op.
	if (cvs == null || cdf == null) return;
	if (deleteVector == null) return;
	buf.append("\n\t generateCLIForDeleting()");
	for (int i=0; i < deleteVector.size(); i++) {
	    buf.append("\n\tElement:" + i + ":");
	    Object obj = deleteVector.elementAt(i);
	    if (obj != null) {
		buf.append(obj.toString());
		String className = obj.getClass().getName();
		// The fully qualified runtime class name, as returned by getName, is the key for finding
		// the major or submajor command that owns this kind of object.
		String cmdName = cdf.getMajorSubmajorCmdNameForClass(className);
		buf.append("\n\tDataModel instance class Name:" + className);
		buf.append("     -----> (mapped to command java impl)" + cmdName);
		// Objects whose class maps to no command produce no deletion CLI and are skipped.
		if (cmdName == null) {
		    continue;
		}
		Command javaCmd = cdf.getCommand(cmdName);
		if (javaCmd == null) {
		    buf.append("\n\tjava command object not found in command defintion file\n\n\n");
		    continue;
		}
		buf.append("\ncall invokeGenerateCLIForDelete()");
		// Deletion only invokes the major command itself; contained subcommands are not visited on
		// this path.
		invokeGenerateCLIForDelete(javaCmd, cvs, obj, buf);
		buf.append("\ninvokeGenerateCLIForDelete() returned");
	    } else {
		buf.append("null");
	    }
	}
    }


    /**
    * @param newVector -- a dataObject Vector where each element is an istance of DataModelIntf whose instance
    *        is supposed to be new. We must generate CLIs to  "CREATE" the objects.
    */
    private static void generateCLIForCreating(ConfigValues cvs, Vector newVector, CommandDefinitionFile cdf, StringBuffer buf)
    {
	// A null cvs, cdf or vector makes this a no-op.
	if (cvs == null || cdf == null) return;
	if (newVector == null) return;
	buf.append("\n\t generateCLIForCreating()");
	for (int i=0; i < newVector.size(); i++) {
	    buf.append("\n\tElement:" + i + ":");
	    Object obj = newVector.elementAt(i);
	    if (obj != null) {
		buf.append(obj.toString());
		String className = obj.getClass().getName();
		String cmdName = cdf.getMajorSubmajorCmdNameForClass(className);
		buf.append("\n\tDataModel instance class Name:" + className);
		buf.append("     -----> (mapped to command java impl)" + cmdName);

		// The MajorCmdDE is needed so the creation call can walk its contained subcommands. An
		// object whose command has no MajorCmdDE gets no creation CLI, even if a Command object
		// exists for it.
		MajorCmdDE mde = cdf.getMajorCmdDEByCmdName(cmdName);
		if (mde == null) {
		    buf.append("\n\tMajorCmdDE is null for cmdName:" + cmdName);
		    continue;
		}
		if (cmdName == null) {
		    continue;
		}
		Command javaCmd = cdf.getCommand(cmdName);
		if (javaCmd == null) {
		    buf.append("\n\tjava command object not found in command defintion file\n\n\n");
		    continue;
		}
		buf.append("\ncall invokeGenerateCLIForCreation()");
		// The major-command overload adds the resulting CmdValues, with any nested subcommands,
		// directly into cvs.
		invokeGenerateCLIForCreation(mde, javaCmd, cdf, cvs, obj, buf);
		buf.append("\ninvokeGenerateCLIForCreation() returned");
	    } else {
		buf.append("null");
	    }
	}
    }

    /**
     * Invokes the major command's generateCLIForCreation(ConfigValues, Object), then nests the
     * subcommands' creation output under the result as mode commands, and appends the whole unit
     * to cvs.
     */
    private static void invokeGenerateCLIForCreation(MajorCmdDE mde, Command javaCmd, CommandDefinitionFile cdf, ConfigValues cvs, Object dataModel, StringBuffer buf) {
	String methodToInvoke = "generateCLIForCreation";
	try {
	    buf.append("\n\t Invoke: " + methodToInvoke + ", method on Command class:" + javaCmd.getClass().getName());
	    // invoke the major command
	    Object result = null;
	    // The class is resolved on first use and reused afterwards. A missing class surfaces as
	    // NoClassDefFoundError, which none of the catch clauses below intercept.
	    Class c = (commandClass == null) ? (commandClass = classForName("com.cisco.nm.dice.pkgs.features.model.Command")) : commandClass;
	    Class[] parameterType = { (configValuesClass == null) ? (configValuesClass = classForName("com.cisco.nm.xms.cliparser.ConfigValues")) : configValuesClass,
				      (objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass};
	    Method method = null;
	    Object[] arguments = { cvs, dataModel };

	    // The method is looked up on Command with these exact parameter types, so only a public
	    // method with that signature matches. Invoking it on javaCmd then runs the subclass's
	    // override.
	    method = c.getMethod(methodToInvoke, parameterType);
	    if (method == null) {
		buf.append("\n\tError: getMethod() for methodToInvoke:" + methodToInvoke + ", parameterType");
		buf.append("(ConfigValues.class, Object.class), returns null");
		return;
	    }
	    buf.append("\n\tbefore call method.invoke()");
	    result = method.invoke(javaCmd, arguments);
	    buf.append("\n\tmethod.invoke() returns succesfful");
	    CmdValues cmd = null;
	    // A null result means the command produced nothing, and the method returns silently. A
	    // result of any other type is recorded in buf and dropped, so nothing reaches cvs.
	    if (result == null || (!(result instanceof CmdValues))) {
		if (result == null) return;
		buf.append("\n**** Error: invoke the major command, returned cmd is not type of CmdValuesits type:" + result.getClass().getName());
		return;
	    }
	    cmd = (CmdValues)result;
	    // generate the subcommands
	    if (mde.getContainedCmdDEs() != null && mde.getContainedCmdDEs().length > 0) {
		ConfigValues subCv = new ConfigValues();
		generateSubCommandsForCreation(mde, cdf, subCv, dataModel, buf);
		cmd.setModeCmdsValues(subCv);
	    }
	    // The major command is added after its mode commands are set, so cvs receives it complete.
	    cvs.addCmdValues(cmd);

	} catch (NoSuchMethodException e) {
	    // Reflection failures are logged, and the object contributes no CLI. Other runtime
	    // exceptions raised outside the invoked method are not caught here.
	    Log.println("\nGot NoSuchMethodException:\n" + e);
	} catch (IllegalAccessException e) {
	    Log.println("\nGot IllegalAccessException:\n" + e);
	} catch (InvocationTargetException e) {
	    Log.println("\nGot InvocationTargetException:\n" + e.getTargetException());
	}
    }


    /**
     * Offers the whole data model object to each contained subcommand in definition order, and
     * appends every non-null CmdValues result to subCv.
     */
    private static void generateSubCommandsForCreation(MajorCmdDE mde, CommandDefinitionFile cdf, ConfigValues subCv, Object dataModel, StringBuffer buf) {
	CommandDefinitionElement[] subcommands = mde.getContainedCmdDEs();
	if (subcommands == null) return;
	for (int i=0; i < subcommands.length; i++) {
	    CommandDefinitionElement de = subcommands[i];
	    if (de == null) {
		buf.append("\n\tCommandDefinitionElement for " + i + ", is null");
		continue;
	    }
	    String cmdName = de._cmdName;
	    if (cmdName == null) {
		buf.append("\n\tcmdName for:" + i + ", is null");
		continue;
	    }
	    if (UtilEnv.debug) {
		Log.println("\tGot Subcommand name:" + cmdName);
	    }
	    Command javaCmd = cdf.getCommand(cmdName);
	    if (javaCmd == null) {
		buf.append("\n\t" + i + " th CDE, cmdName:" + cmdName + ", javaCmd is null");
		continue;
	    }
	    // subCv is also passed into the command, so it may read or add to what earlier subcommands
	    // produced before this result is appended.
	    CmdValues cmd = invokeGenerateCLIForCreation(javaCmd, subCv, dataModel, buf);
	    if (cmd != null) {
		subCv.addCmdValues(cmd);
	    }
	    buf.append("\n\t after invokeGenerateCLIForCreation(...)");
	}
    }


    /**
     * Unlike the major-command overload, this one returns the CmdValues instead of adding it, and
     * the caller appends it. Every failure, including any other Exception, is recorded in buf and
     * turned into null, so one failing subcommand does not stop the loop.
     */
    private static CmdValues invokeGenerateCLIForCreation(Command javaCmd, ConfigValues subCv, Object dataModel, StringBuffer buf) {
	String methodToInvoke = "generateCLIForCreation";
	try {
	    buf.append("\n\t Invoke: " + methodToInvoke + ", method on Command class:" + javaCmd.getClass().getName());
	    // invoke the subcommand
	    Object result = null;
	    Class c = (commandClass == null) ? (commandClass = classForName("com.cisco.nm.dice.pkgs.features.model.Command")) : commandClass;
	    Class[] parameterType = { (configValuesClass == null) ? (configValuesClass = classForName("com.cisco.nm.xms.cliparser.ConfigValues")) : configValuesClass,
				      (objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass};
	    Method method = null;
	    Object[] arguments = { subCv, dataModel };
	    method = c.getMethod(methodToInvoke, parameterType);
	    if (method == null) {
		buf.append("\n\tError: getMethod() for methodToInvoke:" + methodToInvoke + ", parameterType");
		buf.append("(Object.class), returns null");
		return null;
	    }
	    buf.append("\n\tbefore call method.invoke()");
	    result = method.invoke(javaCmd, arguments);
	    buf.append("\n\tmethod.invoke() returns succesfful");
	    // A null result simply means this subcommand contributes nothing.
	    if (result == null) return null;
	    if (result instanceof CmdValues) return (CmdValues)result;
	    buf.append("\n\tError. result is: " + result.getClass().getName() + ", should be type of CmdValues");
	    return null;

	} catch (NoSuchMethodException e) {
	    buf.append("\nGot NoSuchMethodException:\n" + e);
	} catch (IllegalAccessException e) {
	    buf.append("\nGot IllegalAccessException:\n" + e);
	} catch (InvocationTargetException e) {
	    buf.append("\nGot InvocationTargetException:\n" + e.getTargetException().toString());
	} catch (Exception e) {
	    buf.append("\nGot Exception:\n" + e);
	}
	return null;
    }



    /**
    * @param modifiedVector -- a dataObject Vector where each element is a ModifiedObject
    *     instance.
    */
    private static void generateCLIforModifying(ConfigValues cvs, Vector modifiedVector, CommandDefinitionFile cdf, StringBuffer buf)
    {
	// A null cvs, cdf or vector makes this a no-op.
	if (cvs == null || cdf == null) return;
	if (modifiedVector == null) return;
	buf.append("\ngenerateCLIForModifying()");
	for (int i=0; i < modifiedVector.size(); i++) {
	    buf.append("\n\tElement:" + i + ":");
	    Object obj = modifiedVector.elementAt(i);
	    if (obj != null) {
		buf.append(obj.toString());
		// Only ModifiedObject elements carry the current/backup pair that
		// generateCLIForModification needs; other element types are reported and skipped.
		if (!(obj instanceof ModifiedObject)) {
		    buf.append("\n\tObj is not instanceof ModifiedObject, its type:" + obj.getClass().getName());
		    continue;
		}
		ModifiedObject md = (ModifiedObject)obj;
		// Both sides are required, because the command compares them. An element with either side
		// null yields no CLI.
		if (md._current == null || md._backup == null) {
		    buf.append("\n\tmd._current is null or md._backup is null.\n\tmd._current:" + md._current + "\n\tmd._backup:" + md._backup);
		    continue;
		}
		// The command is chosen from the current object's class; the backup object's class is not
		// consulted.
		String className = md._current.getClass().getName();
		String cmdName = cdf.getMajorSubmajorCmdNameForClass(className);
		buf.append("\n\tDataModel instance class Name:" + className);
		buf.append("     -----> (mapped to command java impl)- " + cmdName);

		// As in creation, a missing MajorCmdDE skips the element even if a Command object exists.
		MajorCmdDE mde = cdf.getMajorCmdDEByCmdName(cmdName);
		if (mde == null) {
		    buf.append("\n\tMajorCmdDE is null for cmdName:" + cmdName);
		    continue;
		}
		if (cmdName == null) {
		    continue;
		}
		Command javaCmd = cdf.getCommand(cmdName);
		if (javaCmd == null) {
		    buf.append("\n\tjava command object not found in command defintion file\n\n\n");
		    continue;
		}
		buf.append("\ncall generateCLIForModification()");
		invokeGenerateCLIForModification(mde, javaCmd, cdf, cvs, md, buf);
		buf.append("\n\tinvokeGenerateCLIForModification() returned");

	    } else {
		buf.append("null");
	    }
	}
    }


    /**
     * Invokes the major command's generateCLIForModification(ConfigValues, ModifiedObject), then
     * always tries the subcommands and attaches their output only when at least one produced
     * something.
     */
    private static void invokeGenerateCLIForModification(MajorCmdDE mde, Command javaCmd, CommandDefinitionFile cdf, ConfigValues cvs, ModifiedObject md, StringBuffer buf) {
	String methodToInvoke = "generateCLIForModification";
	try {
	    buf.append("\n\t Invoke: " + methodToInvoke + ", method on Command class:" + javaCmd.getClass().getName());
	    // invoke the major command
	    Object result = null;
	    Class c = (commandClass == null) ? (commandClass = classForName("com.cisco.nm.dice.pkgs.features.model.Command")) : commandClass;
	    Class[] parameterType = { (configValuesClass == null) ? (configValuesClass = classForName("com.cisco.nm.xms.cliparser.ConfigValues")) : configValuesClass,
				      (modifiedObjectClass == null) ? (modifiedObjectClass = classForName("com.cisco.nm.dice.pkgs.features.model.ModifiedObject")) : modifiedObjectClass};
	    Method method = null;
	    Object[] arguments = { cvs, md };

	    // The exact signature (ConfigValues, ModifiedObject) is looked up on Command, and invoking
	    // it on javaCmd runs the subclass override.
	    method = c.getMethod(methodToInvoke, parameterType);
	    if (method == null) {
		buf.append("\n\tError: getMethod() for methodToInvoke:" + methodToInvoke + ", parameterType");
		buf.append("(ConfigValues.class, ModifiedObject.class), returns null");
		return;
	    }
	    buf.append("\n\tbefore call method.invoke()");
	    result = method.invoke(javaCmd, arguments);
	    buf.append("\n\tmethod.invoke() returns succesfful");
	    CmdValues cmd = null;
	    // A null result means no change for this major command. A result of the wrong type is
	    // recorded in buf and dropped.
	    if (result == null || (!(result instanceof CmdValues))) {
		if (result == null) return;
		buf.append("\n**** Error: invoke the major command, returned cmd is not type of CmdValuesits type:" + result.getClass().getName());
		return;
	    }
	    cmd = (CmdValues)result;
	    // generate the subcommands
	    ConfigValues subCv = new ConfigValues();
	    // Unlike creation, subcommands are visited even when the major CLI alone might suffice.
	    // For example, if both of a major command's two subcommands return null, subCv stays empty
	    // and cmd is added without mode commands.
	    generateSubCommandsForModification(mde, cdf, subCv, md, buf);
	    if (!subCv.isEmpty()) {
		cmd.setModeCmdsValues(subCv);
	    }
	    // Reached only if subcommand generation threw nothing. A runtime exception escaping the
	    // subcommand helper lands in the catch clauses below, and this major command is then not
	    // added.
	    cvs.addCmdValues(cmd);

	} catch (NoSuchMethodException e) {
	    buf.append("\nGot NoSuchMethodException:\n" + e.toString());
	} catch (IllegalAccessException e) {
	    buf.append("\nGot IllegalAccessException:\n" + e.toString());
	} catch (InvocationTargetException e) {
	    buf.append("\nGot InvocationTargetException:\n" + e.toString());
	} catch (Exception e) {
	    // Catching Exception records any runtime failure from reflection or subcommand generation
	    // in buf, and the caller's loop continues with the next element.
	    buf.append("\nGot Exception:\n" + e.toString());
	}
    }


    /**
     * Same walk as for creation, but each contained subcommand receives the ModifiedObject pair
     * instead of a single data object.
     */
    private static void generateSubCommandsForModification(MajorCmdDE mde, CommandDefinitionFile cdf, ConfigValues subCv, ModifiedObject md, StringBuffer buf) {
	CommandDefinitionElement[] subcommands = mde.getContainedCmdDEs();
	if (subcommands == null) return;
	for (int i=0; i < subcommands.length; i++) {
	    CommandDefinitionElement de = subcommands[i];
	    if (de == null) {
		buf.append("\n\tCommandDefinitionElement for " + i + ", is null");
		continue;
	    }
	    String cmdName = de._cmdName;
	    if (cmdName == null) {
		buf.append("\n\tcmdName for:" + i + ", is null");
		continue;
	    }
	    if (UtilEnv.debug) {
		Log.println("\tGot Subcommand name:" + cmdName);
	    }
	    Command javaCmd = cdf.getCommand(cmdName);
	    if (javaCmd == null) {
		buf.append("\n\t" + i + " th CDE, cmdName:" + cmdName + ", javaCmd is null");
		continue;
	    }
	    // subCv is passed into the command as well, so it may read or add to what earlier
	    // subcommands produced before this result is appended.
	    CmdValues cmd = invokeGenerateCLIForModification(javaCmd, subCv, md, buf);
	    if (cmd != null) {
		subCv.addCmdValues(cmd);
	    }
	    buf.append("\n\t after invokeGenerateCLIForModification(...)");
	}
    }


    /**
     * Returns the subcommand's CmdValues, or null. Reflection failures go to Log instead of buf,
     * and other exceptions propagate to the major-command invocation, which then records them and
     * skips adding its command.
     */
    private static CmdValues invokeGenerateCLIForModification(Command javaCmd, ConfigValues subCv, ModifiedObject md, StringBuffer buf) {
	String methodToInvoke = "generateCLIForModification";
	try {
	    buf.append("\n\t Invoke: " + methodToInvoke + ", method on Command class:" + javaCmd.getClass().getName());
	    // invoke the subcommand
	    Object result = null;
	    Class c = (commandClass == null) ? (commandClass = classForName("com.cisco.nm.dice.pkgs.features.model.Command")) : commandClass;
	    Class[] parameterType = { (configValuesClass == null) ? (configValuesClass = classForName("com.cisco.nm.xms.cliparser.ConfigValues")) : configValuesClass,
				      (modifiedObjectClass == null) ? (modifiedObjectClass = classForName("com.cisco.nm.dice.pkgs.features.model.ModifiedObject")) : modifiedObjectClass};
	    Method method = null;
	    Object[] arguments = { subCv, md };
	    method = c.getMethod(methodToInvoke, parameterType);
	    if (method == null) {
		buf.append("\n\tError: getMethod() for methodToInvoke:" + methodToInvoke + ", parameterType");
		buf.append("(Object.class), returns null");
		return null;
	    }
	    buf.append("\n\tbefore call method.invoke()");
	    result = method.invoke(javaCmd, arguments);
	    buf.append("\n\tmethod.invoke() returns succesfful");
	    if (result == null) return null;
	    if (result instanceof CmdValues) return (CmdValues)result;
	    buf.append("\n\tError. result is: " + result.getClass().getName() + ", should be type of CmdValues");
	    return null;

	} catch (NoSuchMethodException e) {
	    Log.println("\nGot NoSuchMethodException:\n" + e);
	} catch (IllegalAccessException e) {
	    Log.println("\nGot IllegalAccessException:\n" + e);
	} catch (InvocationTargetException e) {
	    Log.println("\nGot InvocationTargetException:\n" + e.getTargetException());
	}
	return null;
    }


    /**
    * for every CmdValues read from the stream, find the major commands in the Command Definition file,
    * use the command name in each element to find the java class command object, and
    * use java reflection to invoke "populateDataModelFromCLI(Object, CmdValues)" for the command.
    *
    * @param cvs
    *     stream of CmdValues.
    * @param cdf
    *     the Command Definition file.
    * @param dataModel
    *     the data model to populate.
    */
    public static void populateObjectModel(CmdValuesStream cvs, CommandDefinitionFile cdf, Object dataModel)
    {
	// Null arguments are reported immediately through Log, and nothing is populated.
	StringBuffer buf = new StringBuffer("Enterning ModelControllerDataDrivenEngine::PopulateObjectModel(CmdValuesStream,CommandDefinitionFile,Object)\n");
	if (dataModel == null) {
	    buf.append("input parameter: dataModel is null");
	    Log.println(new String(buf) + "\n");
	    return;
	}
	if (cvs == null) {
	    buf.append("input parameter: cvs is null");
	    Log.println(new String(buf) + "\n");
	    return;
	}
	if (cdf == null) {
	    buf.append("input parameter: cdf is null");
	    Log.println(new String(buf) + "\n");
	    return;
	}

	CmdValues cmd = null;
	// Reading continues until the stream returns null.
	while ((cmd = cvs.read()) != null) {
	    MajorCmdDE[] majorCmds = cdf.getMajorCmds();
	    // A definition file without major commands returns here, after the first value has been
	    // read; the rest of the stream is left unread.
	    if (majorCmds == null) return;
	    for (int i=0; i < majorCmds.length; i++) {
		MajorCmdDE thisMajor = majorCmds[i];
		if (thisMajor == null) continue;
		String cmdName = thisMajor._cmdName;
		if (cmdName == null) continue;
		Command javaCmd = cdf.getCommand(cmdName);
		if (javaCmd == null) continue;
		buf.append("\n------ trying to populate object model, invoke:" + thisMajor._cmdName + ", java class name:" + thisMajor._cmdJavaImpl);
		// Each Command's populateDataModelFromCLI receives the same dataModel and the current
		// CmdValues, so results from several commands accumulate in one object.
		invokePopulateDataModelFromCLI(javaCmd, cmd, dataModel);
		buf.append("\n------ returned from invokePopulateDataModelFromCLI()");
	    }
	}
    }

    /**
     * Finds the first major command whose peek accepts the parsed CmdValues. It fills the object
     * that peek returned from the command and its mode subcommands, and returns that object, or
     * null if no major command accepts it.
     */
    public static Object populateObjectModel(CmdValues cmd, CommandDefinitionFile cdf)
    {
	String method = "ModelControllerDataDrivenEngine::populateObjectModel()";
	if (UtilEnv.debug) {
		Log.println("----------------------------------------");
	    Log.println("Entering " + method);
	}
	if (cmd == null) return null;
	if (cdf == null) return null;
	cdf.print();
	Object retObj = null;

	MajorCmdDE[] majorCmds = cdf.getMajorCmds();
	if (majorCmds == null) return null;
	for (int i=0; i < majorCmds.length; i++) {
	    MajorCmdDE mde = majorCmds[i];
	    if (mde == null) continue;
	    String cmdName = mde._cmdName;
	    if (cmdName == null) continue;
	    if (UtilEnv.debug) {
		Log.println("....... Command Name:" + cmdName);

	    }
	    Command javaCmd = cdf.getCommand(cmdName);
	    if (javaCmd == null) continue;
	    // peek is asked in definition order. For majors [A, B, C], if A's peek returns null and
	    // B's returns an object, B's object is filled and returned, and C is never consulted.
	    retObj = invokePeekFromCommandObject(javaCmd, cmd);
	    if (UtilEnv.debug) {
		Log.println(".... after invokePeekFromCommandObject()");
	    }
	    if (retObj != null) {
		StringBuffer buf = new StringBuffer("After peek from Major command, the data object for the Major command is created:");
		buf.append("\n\tMajor command name:" + cmdName);
		buf.append("\n\tReturn data object class name:" + retObj.getClass().getName());
		if (retObj instanceof DataModelIntf) {
		    DataModelIntf d = (DataModelIntf)retObj;
		    buf.append("\n\tReturn data object identifier:" + d.getInstanceTypeName());
		} else {
		    buf.append("\n\tReturn data object:" + retObj);
		}
		// The same major command that created the object also populates it from the top-level
		// CmdValues, before the nested mode commands are applied.
		invokePopulateDataModelFromCLI(javaCmd, cmd, retObj);
		if (UtilEnv.debug) {
		    Log.println("after invokePopulateDataModelFromCLI(), retObj:" + retObj.toString());
		}
		// The mode commands nested under the parsed major command are applied to the same object
		// by the subcommand definitions.
		ConfigValues confV = cmd.getModeCmdsValues();
		executeSubcommandsInMajorCmdDE(mde, cdf, retObj, confV);
		if (UtilEnv.debug) {
		    Log.println("after executeSubcommandsInMajorCmdDE(), retObj:" + retObj.toString());
		}
		return retObj;
	    }
	}
	return null;
    }

    /**
     * Offers every nested mode command to every subcommand definition, in mode-command order and
     * then subcommand order. With 3 mode commands and 2 subcommands, that is 6 populate calls on
     * the same data model.
     */
    private static void executeSubcommandsInMajorCmdDE(MajorCmdDE mde, CommandDefinitionFile cdf, Object dataModel, ConfigValues configVal) {
	CommandDefinitionElement[] subcommands = mde.getContainedCmdDEs();
	if (subcommands == null) return;
	int numCmds = configVal.numCmds();
	for (int k=0; k < numCmds; k++) {
	    CmdValues parserCmd = configVal.getCmdValues(k);
	    for (int i=0; i < subcommands.length; i++) {
		CommandDefinitionElement de = subcommands[i];
		if (de == null) continue;
		String cmdName = de._cmdName;
		if (cmdName == null) continue;
		if (UtilEnv.debug) {
		    Log.println("\tGot Subcommand name:" + cmdName);
		}
		Command javaCmd = cdf.getCommand(cmdName);
		if (javaCmd == null) {
		    // A subcommand without a Command object is logged every time, once per mode command,
		    // and the remaining subcommands are still tried.
		    Log.println("\tjava implementation object for the subcommand:" + cmdName + "does not exist");
		} else {
		    invokePopulateDataModelFromCLI(javaCmd, parserCmd, dataModel);
		    if (UtilEnv.debug) {
			Log.println("after invokePopulateDataModelFromCLI()");
		    }
		}
	    }
	}
    }


    /**
     * Invokes generateCLIForDeletion(ConfigValues, Object) on the command. Any CLI reaches cvs
     * only through what the command itself adds there, because the return value is not added here.
     */
    private static void invokeGenerateCLIForDelete(Command javaCmd, ConfigValues cvs, Object dataModel, StringBuffer buf)
    {
	String methodToInvoke = "generateCLIForDeletion";
	try {
	    buf.append("\n\t Invoke: " + methodToInvoke + ", method on Command class:" + javaCmd.getClass().getName());
	    // invoke the major command
	    Object result = null;
	    Class c = (commandClass == null) ? (commandClass = classForName("com.cisco.nm.dice.pkgs.features.model.Command")) : commandClass;
	    Class[] parameterType = { (configValuesClass == null) ? (configValuesClass = classForName("com.cisco.nm.xms.cliparser.ConfigValues")) : configValuesClass,
				      (objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass};
	    Method method = null;
	    Object[] arguments = { cvs, dataModel };

	    // The exact signature (ConfigValues, Object) is looked up on Command, and invoking it on
	    // javaCmd runs the subclass override.
	    method = c.getMethod(methodToInvoke, parameterType);
	    if (method == null) {
		buf.append("\n\tError: getMethod() for methodToInvoke:" + methodToInvoke + ", parameterType");
		buf.append("(ConfigValues.class, Object.class), returns null");
		return;
	    }
	    buf.append("\n\tbefore call method.invoke()");
	    result = method.invoke(javaCmd, arguments);
	    buf.append("\n\tmethod.invoke() returns succesfful");

	} catch (NoSuchMethodException e) {
	    Log.println("\nGot NoSuchMethodException:\n" + e);
	} catch (IllegalAccessException e) {
	    Log.println("\nGot IllegalAccessException:\n" + e);
	} catch (InvocationTargetException e) {
	    Log.println("\nGot InvocationTargetException:\n" + e.getTargetException());
	}
    }

    /**
     * Calls populateDataModelFromCLI(Object, CmdValues) on the command. The data model comes first
     * here, the reverse of the generate methods' argument order, and the arguments array matches
     * that order.
     */
    private static void invokePopulateDataModelFromCLI(Command majorCmd, CmdValues parserCmd, Object dataModel)
    {
	String methodName = "ModelControllerDataDrivenEngine::invokePopulateDataModelFromCLI()";
	String populateDataModelFromCLI = "populateDataModelFromCLI";
	try {
	    Object result = null;
	    Class c = (commandClass == null) ? (commandClass = classForName("com.cisco.nm.dice.pkgs.features.model.Command")) : commandClass;
	    Class[] parameterType = { (objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass,
				      (cmdValuesClass == null) ? (cmdValuesClass = classForName("com.cisco.nm.xms.cliparser.CmdValues")) : cmdValuesClass};
	    Method method = null;
	    Object[] arguments = { dataModel, parserCmd };
	    // Resolved against Command's public methods, so a command class that does not override it
	    // runs Command's own version.
	    method = c.getMethod(populateDataModelFromCLI, parameterType);
	    if (method == null) {
		Log.println("..... Error:method not found for:" + populateDataModelFromCLI + "\n\t from the java command implementation class:" + majorCmd.getClass().getName());
		return;
	    }
	    if (UtilEnv.debug) {
		Log.println("executing command for class name:" + majorCmd.getClass().getName() + "\n\tmethod name:" + populateDataModelFromCLI);
	    }
	    result = method.invoke(majorCmd, arguments);
	    if (UtilEnv.debug) {
		Log.println("\tinvocation returns successfully");
	    }

	} catch (NoSuchMethodException e) {
	    Log.println(methodName + " Got NoSuchMethodException:\n" + e);
	} catch (IllegalAccessException e) {
	    Log.println(methodName + " Got IllegalAccessException:\n" + e);
	} catch (InvocationTargetException e) {
	    Log.println(methodName + " Got InvocationTargetException:\n" + e.getTargetException());
	}
    }


    /**
     * Calls the command's peek(CmdValues) and returns whatever it yields. Reflection failures are
     * silently turned into null, which the caller treats the same as peek declining, so it moves
     * on to the next major command.
     */
    private static Object invokePeekFromCommandObject(Command majorCmd, CmdValues parserCmd)
    {
	String peek = "peek";
	try {
	    Object result = null;
	    Class c = (commandClass == null) ? (commandClass = classForName("com.cisco.nm.dice.pkgs.features.model.Command")) : commandClass;
	    Class[] parameterType = { (cmdValuesClass == null) ? (cmdValuesClass = classForName("com.cisco.nm.xms.cliparser.CmdValues")) : cmdValuesClass};
	    Method method = null;
	    Object[] arguments = {parserCmd };
	    method = c.getMethod(peek, parameterType);
	    result = method.invoke(majorCmd, arguments);
	    return result;
	} catch (NoSuchMethodException e) {
	} catch (IllegalAccessException e) {
	} catch (InvocationTargetException e) {
	}
	return null;
    }

    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError with the original as
     * its cause. Because that is an Error, it escapes every catch clause in the invoke helpers and
     * propagates out of the public entry points.
     */
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
	}
    }
}
