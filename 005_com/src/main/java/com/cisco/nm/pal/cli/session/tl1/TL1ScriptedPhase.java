package com.cisco.nm.pal.cli.session.tl1;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.command.CliRunnerTL1Command;
import com.cisco.nm.pal.cli.session.AbstractSessionPhase;
import com.cisco.nm.util.XmlUtilities;

import java.util.Set;

import org.w3c.dom.Element;

/**
 * A scripted phase takes the offered TL1 client session and, for each TL1 
 * conversation in the set, if any, interacts with the device to place it in 
 * the state the conversation expects.
 */
public class TL1ScriptedPhase extends AbstractSessionPhase
{
    private CliRunnerTL1Command tl1Conv;
    
    /** Reference to optional undo scripted phase, or null */
    private TL1ScriptedPhase undoPhase;
    
    /**
     * Parses the cli scripted phase XML.
     * @param cliScriptedPhaseElement scripted phase XML element
     * @param deviceId the device ID
     * @throws CliException if the phase cannot be parsed
     */
    @Override
    public void parse(Element cliScriptedPhaseElement, String deviceId)
        throws CliException 
    {
        super.parse(cliScriptedPhaseElement, deviceId);
        // Set after the base parse so this name replaces any name the base class assigned.
        setPhaseName("tl1-scripted");
        
        //
        // Parse the TL1 setup phase
        //
        Element setupTL1ConvElement = XmlUtilities.findNodeByName(
            cliScriptedPhaseElement, "tl1Conv");
        // Parsed even when no tl1Conv child exists; the command parser receives whatever the
        // lookup returns, including null.
        tl1Conv = new CliRunnerTL1Command();
        tl1Conv.parse(setupTL1ConvElement, deviceId);
        
        //
        // Parse the undo phase, if present
        //
        Element undoElement = XmlUtilities.findNodeByName(
            cliScriptedPhaseElement, "undo");
        if (undoElement != null) {
            // The undo element is parsed as a full scripted phase, so it may itself hold a nested
            // undo.
            undoPhase = new TL1ScriptedPhase();
            // This name is overwritten with "tl1-scripted" by the parse call that follows.
            undoPhase.setPhaseName("tl1-scripted-undo");
            undoPhase.parse(undoElement, deviceId);
        
            // The phases should have the same set of parameter values.
            for (Param param : getPhaseParams().values()) {
                undoPhase.addParam(param);
            }
        }
    }
    
    /**
     * Resolves parameters in the commands prior to execution.
     * @throws CliException if the parameters cannot be resolved
     */
    public void resolveParams() throws CliException 
    {
        // Rewrites each command text in place, so calling this twice dereferences
        // already-substituted text.
        for (CliRunnerTL1Command.Interaction tl1Interaction : tl1Conv.getInteractions()) {
            CliRunnerTL1Command.TextCommand textCommand = tl1Interaction.getTextCommand();
            String commandText = textCommand.getCommandText();

            Set<String> referencedValueKeys = getReferencedValueKeys(
                commandText);
            commandText = dereferenceValues(commandText, referencedValueKeys);
        
            textCommand.setCommandText(commandText);
        }
    }

    /**
     * @return Returns the tl1Conv.
     */
    public CliRunnerTL1Command getTl1Conv()
    {
        return tl1Conv;
    }
    
    /**
     * @return Returns the undoPhase if present, or null
     */
    public TL1ScriptedPhase getUndoPhase()
    {
        return undoPhase;
    }
}
