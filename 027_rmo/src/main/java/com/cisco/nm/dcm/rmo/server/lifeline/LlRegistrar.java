/*
 * Registers lifeline generators from the "generator" table of the current RMO management data set,
 * and keeps the platform registrar in step with later edits to that table. The public addGenerator
 * looks up the table. The table overload reads one row's enable, category, priority, percent and
 * description, with defaults, and the last overload builds or configures the generator object and
 * registers it. configGenerator merges a partial row with the stored table and then enables,
 * disables or retunes the registered generator. showRegisteredGenerators returns the table cut
 * down to the registered names.
 */
package com.cisco.nm.dcm.rmo.server.lifeline;

import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.platform.lifeline.DcmLifelineException;
import com.cisco.nm.dcm.cs.platform.lifeline.InfGenerator;
import com.cisco.nm.dcm.cs.platform.lifeline.LifelineRegistrar;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.util.Vector;

public class LlRegistrar  extends LifelineRegistrar {

/**
 * Public entry point, which treats the caller as the top layer: a duplicate name is rejected and a
 * generator that is built gets registered.
 */
public static void addGenerator(InfGenerator generator) throws DcmLifelineException
{
	addGenerator(generator, false);
}
protected static void addGenerator(InfGenerator generator, boolean registeredFromLowerLayer) throws DcmLifelineException
{
	if (generator == null)
		throw new DcmLifelineException("null generator");;
	String name = generator.getGeneratorName();;
	// Only this path throws on a duplicate name; the overloads below return silently instead. A
	// lower-layer call skips the check altogether.
	if(!registeredFromLowerLayer && LifelineRegistrar.getInstance().getGenerator(name) != null)
		throw new DcmLifelineException("already registered: " + name);;
	try {
		// register the data
		DataSet ds = RMOLifeline.getRmoLifeline()
              .getMgmtData().getCurrentDataSet();;
		DataTable dt = ds.getTableObject("generator");;
		addGenerator(generator, registeredFromLowerLayer, dt, name);;
	} catch (Throwable th) {
		throw new DcmLifelineException(th.getMessage(), th);
	}
}

protected static void addGenerator(InfGenerator generator, boolean registeredFromLowerLayer, DataTable dt, String name) throws MgmtException.CmdExecException
{
	if(!registeredFromLowerLayer && LifelineRegistrar.getInstance().getGenerator(name) != null)
		return;
	try {
		// register the data
		if(dt.getRow(name)==null)
			return;
		boolean enabled = Converter.objectToBoolean(dt.getRowColumn(name, "enable"),false);;
		if(!enabled)
			return;
		// A missing category falls back to dynamic, but text that names no Category constant makes
		// valueOf throw, which surfaces as CmdExecException. Priority defaults to 9, percent to
		// 100 and description to "Unknown".
		InfGenerator.Category cat = InfGenerator.Category.valueOf(
				 Converter.objectToString(dt.getRowColumn(name, "category"), InfGenerator.Category.dynamic.name()));;
		int priority = Converter.objectToInt(dt.getRowColumn(name, "priority"), 9);;
		int percent = Converter.objectToInt(dt.getRowColumn(name, "percent"), 100);;
		String desc = Converter.objectToString(dt.getRowColumn(name, "description"), "Unknown");;
		addGenerator(generator, registeredFromLowerLayer, name, cat, priority, percent, desc);;
	} catch (Throwable th) {
		throw new MgmtException.CmdExecException(th.getMessage(), th);
	}
}

protected static void addGenerator(InfGenerator generator, boolean registeredFromLowerLayer, String name, InfGenerator.Category cat, int priority, int percent, String desc) throws MgmtException.CmdExecException
{
	if(!registeredFromLowerLayer && LifelineRegistrar.getInstance().getGenerator(name) != null)
		return;
	try {
		// valueOf throws for names outside InfGenerator.Generator, so only those names get
		// through, even when the caller supplies its own generator.
		InfGenerator.Generator gen_name = InfGenerator.Generator.valueOf(name);;
		// With no generator given, one is built from the category: generic and dynamic give a
		// GeneratorGeneric, while predefined gives a fixed class for CBuffers and Config_db.
		// RMO_mapping and any other predefined name leave it null, so nothing is registered.
		if (generator == null) {
			if (InfGenerator.Category.generic.equals(cat)) {
				generator = new GeneratorGeneric(name, true, cat);;
			} else if(InfGenerator.Category.predefined.equals(cat)) {
				// no generator is created for RMO_mapping
				if (InfGenerator.Generator.RMO_mapping.equals(gen_name))
				{}
				else if (InfGenerator.Generator.CBuffers.equals(gen_name)) {
					generator = new GeneratorCBuffer();
				} else if (InfGenerator.Generator.Config_db.equals(gen_name)) {
					generator = new GeneratorDbBackup();
				}
			} else if(InfGenerator.Category.dynamic.equals(cat)) {
				// reconstruct gen
				generator = new GeneratorGeneric(name, true, cat);;
			};
		};
		// The row settings overwrite whatever a supplied generator held. Registration happens only
		// on top-layer calls; a lower-layer call just configures the object.
		if(generator != null){
            generator.setGeneratorName(name);;
            generator.setEnabled(true);;
            generator.setCategory(cat);;
            generator.setPriority(priority);;
            generator.setUsePercentage(percent);;
            generator.setDescription(desc);;
			if(!registeredFromLowerLayer)
                LifelineRegistrar.getInstance().registerGenerator(generator);;
		};
	} catch (Throwable th) {
		throw new MgmtException.CmdExecException(th.getMessage(), th);
	}
}

// called when a generator gets disabled
protected static void deleteGenerator(String name)
{
	// Deleting a name that isn't registered does nothing.
	if (LifelineRegistrar.getInstance().getGenerator(name) != null){
        LifelineRegistrar.getInstance().deregisterGenerator(name);;
	};
}

protected static void configGenerator(DataTable dt, String name)  throws MgmtException.CmdExecException
{
	try {
		if(dt.getRow(name)==null)
			return;
		DataTable dt0 = RMOLifeline.getRmoLifeline()
              .getMgmtData().getCurrentDataSet().getTableObject("generator");;
		// Works on a copy, so the caller's table is left unchanged when missing cells are filled
		// in.
		dt = (DataTable)dt.clone();;
		String[]titles = dt.getTitles();;
		// Starts at the second title, leaving the first column out of the merge. Each null cell
		// takes the stored table's value, so a row that carries only priority=3 inherits enable
		// and percent from the stored row.
		for(int i=1; i<titles.length; i++)
		{
			if(dt.getRowColumn(name, titles[i])==null)
				dt.setRowColumn(name,titles[i],dt0.getRowColumn(name, titles[i]));;
		};
		InfGenerator generator = LifelineRegistrar.getInstance().getGenerator(name);;
		boolean enabled = Converter.objectToBoolean(dt.getRowColumn(name, "enable"),false);;
		// Enabled true to false deregisters. Enabled with nothing registered goes through the
		// table path with a null generator, so a fresh one is built from the merged row.
		if(!enabled && generator != null){
            deleteGenerator(name);;
			return;
		};
		if(enabled && generator == null){
            addGenerator(null, false, dt, name);;
			return;
		};
		if(generator==null)
			return;
		// Unparsable values keep the generator's current settings. Enable and category are not
		// changed on an already registered generator.
		int priority = Converter.objectToInt(dt.getRowColumn(name, "priority"), generator.getPriority());;
		int percent = Converter.objectToInt(dt.getRowColumn(name, "percent"), generator.getUsePercentage());;
		String desc = Converter.objectToString(dt.getRowColumn(name, "description"), generator.getDescription());;
        generator.setPriority(priority);;
        generator.setUsePercentage(percent);;
        generator.setDescription(desc);;
	} catch (Throwable th) {
		throw new MgmtException.CmdExecException(th.getMessage(), th);
	}
}

protected static DataSet showRegisteredGenerators() throws Exception
{
	DataSet ds = new DataSet();;
	DataTable dt = RMOLifeline.getRmoLifeline()
              .getMgmtData().getCurrentDataSet().getTableObject("generator");;
	// Returns an empty set when there is no table or no generator is registered.
	if(dt==null||dt.size()<1)
		return ds;
	Vector vecGens = Converter.objectArrayToVector(LifelineRegistrar.getInstance().getGeneratorList());;
	if(vecGens==null||vecGens.size()<1)
		return ds;
	// Clones the table, then drops each row whose key is not in the registered list, so the caller
	// sees configuration only for live generators.
	DataTable dtGens = (DataTable)dt.clone();;
	Object[] rows = Converter.dataTableIndexesToArray(dtGens);;
	for(int i=0; i<rows.length; i++)
	{
		if(!vecGens.contains(rows[i]))
			dtGens.deleteRow((String)rows[i]);
	};
	ds.put("generator", dtGens);;
	return ds;
}

}
