package com.cisco.nm.dice.pkgs.features.pki.dm.ops;

/**
 * Callbacks from InteractionEngine. A null from handlePrompt falls back to defaults. The engine
 * ignores the result of statusUpdate.
 */
public interface InteractionStatusHandlerIf {
    public boolean interactionStart(String interactionName, String data);

    public boolean interactionUpdate(String interactionName, String data);
    
    // status contains the latest operation status
    public boolean statusUpdate(String interactionName, 
				OperationStatus status);

    // Handle prompt by response handler based on the iprompt structure
    public String handlePrompt(String interactionName, 
			       InteractionPrompt iprompt, String data);
}
