/*
 * Builds a CLI command from a conversation element: the send child gives the main command text,
 * and each exchange child becomes an expect/reply pair, kept in document order. Optional
 * attributes on the conversation element then adjust prompt-timeout extension and recording of
 * interactive text.
 */
package com.cisco.nm.pal.cli.runner.command;

import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CliRunnerShowCommand extends CliRunnerCliCommand {
    private List<CliRunnerExpectPair> expectPairs;

    public CliRunnerShowCommand(String mainCommand, List<CliRunnerExpectPair> expectPairs) {
        super(mainCommand);
        this.expectPairs = expectPairs;
    }

    /**
     * A command built without pairs stores null, and this returns the shared immutable empty list
     * instead, so callers can iterate without a null check but cannot add to the result.
     */
    public List<CliRunnerExpectPair> getExpectPairs() {
        return expectPairs != null ? expectPairs : Collections.EMPTY_LIST;
    }

    public static CliRunnerShowCommand createFromNode(Node cliConvNode) {
        String mainCommand = "";
        Element sendElement = XmlUtilities.findNodeByName(cliConvNode, "send");
        if (sendElement != null) {
            mainCommand = XmlUtilities.getTextNodes(sendElement);
        }

        // Left null until the first exchange is seen, so a conversation with no exchange children
        // stores a null list.
        List<CliRunnerExpectPair> interactiveCommands = null;

        NodeList childNodes = cliConvNode.getChildNodes();
        for (int j = 0; j < childNodes.getLength(); j++) {
            Node childNode = childNodes.item(j);
            // Only direct element children named exchange count; text and comment nodes are
            // skipped.
            if (childNode.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            if ( ! childNode.getNodeName().equals("exchange")) {
                continue;
            }

            CliRunnerExpectPair expectPair = CliRunnerExpectPair.createFromNode(childNode);
            if (interactiveCommands == null) {
                interactiveCommands = new ArrayList<>();
            }
            interactiveCommands.add(expectPair);
        }
        CliRunnerShowCommand showCommand = new CliRunnerShowCommand(mainCommand, interactiveCommands);
        // Without a send element the main command stays empty and setFromXML is skipped.
        if (sendElement != null) {
            showCommand.setFromXML(sendElement);
        }
        String extendPromptTimeoutOnInputBoolString = XmlUtilities.getAttributeValue(cliConvNode, "extendPromptTimeoutOnInput");
        // The setter runs only when the attribute is present, so otherwise the command keeps its
        // existing value; any present value other than true sets it to false.
        if (extendPromptTimeoutOnInputBoolString != null) {
        	boolean extendPromptTimeoutOnInput = Boolean.parseBoolean(extendPromptTimeoutOnInputBoolString);
        	showCommand.setExtendPromptTimeoutOnInput(extendPromptTimeoutOnInput);
        }
        String recordInteractiveTextBoolString = XmlUtilities.getAttributeValue(cliConvNode, "recordInteractiveText");
        if (recordInteractiveTextBoolString != null) {
        	boolean recordInteractiveText = Boolean.parseBoolean(recordInteractiveTextBoolString);
        	showCommand.setRecordInteractiveText(recordInteractiveText);
        }

        return showCommand;
    }

}
