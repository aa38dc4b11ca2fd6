/*
 * Builds a list of configuration command entries from an XML conversation element. Each entry is a
 * send command extended with its expected prompt, error and non-error patterns, rollback commands,
 * meta tags and expect pairs. All parsing happens in createFromNode, which also reads whether
 * automatic mode backout is on and which command to use for it. The resulting object is a plain
 * holder read through getters. Each entry's lists are exposed directly, and createFromNode fills
 * them after the entry is already in the command list.
 */
package com.cisco.nm.pal.cli.runner.command;

import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class CliRunnerConfigCommand extends CliRunnerCommand {
    /**
     * These defaults are used by the one-list constructor, and by createFromNode when the XML
     * omits the settings: backout is on and uses exit.
     */
    private static final boolean DEFAULT_AUTO_MODE_BACKOUT = true;
    private static final String DEFAULT_AUTO_MODE_BACKOUT_COMMAND = "exit";
    /**
     * Kept as the caller's list reference and returned as-is by getConfigCommands.
     */
    private List<ConfigEntry> configCommands;
    private boolean autoModeBackout;
    private String autoModeBackoutCommand;

    /**
     * One configuration step, which inherits the command text and send options and adds per-step
     * matching and rollback data.
     */
    public static class ConfigEntry extends CliRunnerCliCommand {
        private String prompt = null;
        private boolean modeChange = false;
        /**
         * These lists start empty, and the getters return the live list, which is how
         * createFromNode populates them.
         */
        private List<Error> errors = new ArrayList<Error>();
        private List<String> nonErrors = new ArrayList<String>();
        private List<String> rollback = new ArrayList<String>();
        private List<String> metaTags = new ArrayList<String>();
        private List<CliRunnerExpectPair> expectPairs = new ArrayList<CliRunnerExpectPair>();
        private boolean permanentPromptChange = false;
        /**
         * Left at the default false unless a pushesPrompt child sets it.
         */
        private boolean pushesPrompt;

        public ConfigEntry(String command) {
            super(command);
        }

        public List<Error> getErrors() {
            return errors;
        }

        public List<String> getNonErrors() {
            return nonErrors;
        }

        public List<String> getMetaTags() {
            return metaTags;
        }

        public List<String> getRollback() {
            return rollback;
        }

        public boolean getPushesPrompt() {
            return pushesPrompt;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public boolean getModeChange() {
            return modeChange;
        }

        public void setModeChange(boolean modeChange) {
            this.modeChange = modeChange;
        }

        public List<CliRunnerExpectPair> getExpectPairs() {
            return expectPairs;
        }

        public boolean isPermanentPromptChange() {
            return permanentPromptChange;
        }

        public void setPermanentPromptChange(boolean permanentPromptChange) {
            this.permanentPromptChange = permanentPromptChange;
        }

        public void setPushesPrompt(boolean pushesPrompt) { this.pushesPrompt = pushesPrompt; }
    }

    public CliRunnerConfigCommand(List<ConfigEntry> commands) {
        this(commands, DEFAULT_AUTO_MODE_BACKOUT, DEFAULT_AUTO_MODE_BACKOUT_COMMAND);
    }

    public CliRunnerConfigCommand(List<ConfigEntry> commands, boolean autoModeBackout, String autoModeBackoutCommand) {
        this.configCommands = commands;
        this.autoModeBackout = autoModeBackout;
        this.autoModeBackoutCommand = autoModeBackoutCommand;
    }

    public List<ConfigEntry> getConfigCommands() {
        return configCommands;
    }

    /**
     * Reads the backout flag as an attribute but the backout command as node contents; each falls
     * back to its default when absent.
     */
    public static CliRunnerConfigCommand createFromNode(Element cliConvElement) {
        List<ConfigEntry> commands = new ArrayList<ConfigEntry>();

        boolean autoModeBackout = DEFAULT_AUTO_MODE_BACKOUT;
        String autoModeBackoutCommand = DEFAULT_AUTO_MODE_BACKOUT_COMMAND;

        String autoModeBackoutBoolString = XmlUtilities.getAttributeValue(cliConvElement, "autoModeBackout");
        if (autoModeBackoutBoolString != null) {
            autoModeBackout = Boolean.parseBoolean(autoModeBackoutBoolString);
        }

        String autoModeBackoutCommandString = XmlUtilities.getNodeContentsByName(cliConvElement, "autoModeBackoutCommand");

        if (autoModeBackoutCommandString != null) {
            autoModeBackoutCommand = autoModeBackoutCommandString;
        }

        // A command element without a send child, or whose trimmed send text is empty, produces no
        // entry, and its other children are ignored.
        for (Element commandElement : XmlUtilities.getChildElements(cliConvElement, "command")) {
            Element sendElem = XmlUtilities.findNodeByName(commandElement, "send");

            if (sendElem == null) {
                continue;
            }

            String send = XmlUtilities.getTextNodes(sendElem).trim();

            if (send.isEmpty()) {
                // then this entry has no commands to send.
                continue;
            }

            ConfigEntry command = new ConfigEntry(send);
            // Send attributes such as timeouts and newline are applied before the entry is added;
            // the later children change the same object already in the list.
            command.setFromXML(sendElem);
            commands.add(command);

            Element permanentPromptChangeElement = XmlUtilities.findNodeByName(commandElement, "permanentPromptChange");

            if (permanentPromptChangeElement != null) {
                command.setPermanentPromptChange(Boolean.parseBoolean(XmlUtilities.getTextNodes(permanentPromptChangeElement)));
            }

            // Exchange nodes are looked up with findNodesByName, while the other children use
            // getChildElements; each exchange becomes an expect pair, added in the order returned.
            List<Element> exchangeNodes = XmlUtilities.findNodesByName(commandElement, "exchange");
            for (Element exchangeNode : exchangeNodes) {
                CliRunnerExpectPair expectPair = CliRunnerExpectPair.createFromNode(exchangeNode);
                command.getExpectPairs().add(expectPair);
            }

            for (Element errorElement : XmlUtilities.getChildElements(commandElement, "error")) {
                // The regex text is kept untrimmed, and errorName stays null unless the attribute
                // is present.
                String errorRegex = XmlUtilities.getTextNodes(errorElement);
                Error error = new Error();
                error.regex = errorRegex;

                String errorNameValue = XmlUtilities.getAttributeValue(errorElement, "errorName");
                if (errorNameValue != null) {
                    error.errorName = errorNameValue;
                }

                command.getErrors().add(error);
            }

            for (Element nonErrorEement : XmlUtilities.getChildElements(commandElement, "nonError")) {
                String nonError = XmlUtilities.getTextNodes(nonErrorEement);
                command.getNonErrors().add(nonError);
            }

            // Only one prompt is kept, so when there are several prompt children the last one
            // wins.
            for (Element promptEement : XmlUtilities.getChildElements(commandElement, "prompt")) {
                String prompt = XmlUtilities.getTextNodes(promptEement);
                command.setPrompt(prompt);
            }

            for (Element rollbackEement : XmlUtilities.getChildElements(commandElement, "rollback")) {
                // Rollback and metaTag texts are trimmed, unlike error and nonError texts.
                String rollback = XmlUtilities.getTextNodes(rollbackEement).trim();
                command.getRollback().add(rollback);
            }

            for (Element modeChangeElement : XmlUtilities.getChildElements(commandElement, "modechange")) {
                String modeChange = XmlUtilities.getTextNodes(modeChangeElement);
                // Any text other than true in any letter case gives false, and surrounding
                // whitespace is not trimmed, so " TRUE" also gives false. When the element
                // repeats, the last one decides.
                command.setModeChange(modeChange.equalsIgnoreCase("TRUE"));
            }

            for (Element pushesPromptElement : XmlUtilities.getChildElements(commandElement, "pushesPrompt")) {
                String modeChange = XmlUtilities.getTextNodes(pushesPromptElement);
                command.setPushesPrompt(modeChange.equalsIgnoreCase("TRUE"));
            }

            for (Element metaTagElement : XmlUtilities.getChildElements(commandElement, "metaTag")) {
                String metaTag = XmlUtilities.getTextNodes(metaTagElement);
                command.getMetaTags().add(metaTag.trim());
            }
        }

        return new CliRunnerConfigCommand(commands, autoModeBackout, autoModeBackoutCommand);
    }


    public boolean getAutoModeBackout() {
        return autoModeBackout;
    }

    public String getAutoModeBackoutCommand() {
        return autoModeBackoutCommand;
    }

    /**
     * Inside this file the simple name Error refers to this nested class, not java.lang.Error. Its
     * fields have no setters, and createFromNode assigns them directly.
     */
    public static class Error {
        private String regex;
        private String  errorName;

        public String getRegex() { return regex; }

        public String getErrorName() { return errorName; }
    }
}
