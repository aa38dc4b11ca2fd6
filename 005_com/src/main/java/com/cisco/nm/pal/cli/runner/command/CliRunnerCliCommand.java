/*
 * Holds one command string to send to a device plus per-send options, and fills those options from
 * attributes of an XML send element. The booleans start at fixed defaults, while the three
 * nullable fields stay null until set, so a reader can tell an unset option from an explicit
 * value. setFromXML only overwrites options whose attributes are present and parse, except
 * extendPromptTimeoutOnInput.
 */
package com.cisco.nm.pal.cli.runner.command;

import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Element;

public class CliRunnerCliCommand extends CliRunnerCommand {
    private boolean singleCharacterSend = false;
    private boolean recordInteractiveText = false;
    /**
     * Newline is the only option that defaults to true; the other booleans start false.
     */
    private boolean newline = true;
    /**
     * A null in these Long and Boolean options means not specified, and the getters return that
     * null rather than a default.
     */
    private Long echoTimeout = null;
    private Long promptTimeout = null;
    private Boolean extendPromptTimeoutOnInput = null;
    private String command;

    /**
     * Protected, so instances come from subclasses such as the configuration entry type in this
     * package.
     */
    protected CliRunnerCliCommand(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }

    /**
     * Returns the same string as getCommand; nothing here tells the two apart.
     */
    public String getMainCommand() {
        return command;
    }

    public boolean getNewline() {
        return newline;
    }

    public boolean getSingleCharacterSend() {
        return singleCharacterSend;
    }

    public boolean getRecordInteractiveText() {
        return recordInteractiveText;
    }

    public void setRecordInteractiveText(boolean recordInteractiveText) {
        this.recordInteractiveText = recordInteractiveText;
    }

    public Long getEchoTimeout() {
        return echoTimeout;
    }

    public void setEchoTimeout(Long echoTimeout) {
        this.echoTimeout = echoTimeout;
    }

    public void setNewline(boolean newline) {
        this.newline = newline;
    }

    public void setSingleCharacterSend(boolean singleCharacterSend) {
        this.singleCharacterSend = singleCharacterSend;
    }

    public Boolean getExtendPromptTimeoutOnInput() { return extendPromptTimeoutOnInput; }

    public void setExtendPromptTimeoutOnInput(Boolean extendPromptTimeoutOnInput) { this.extendPromptTimeoutOnInput = extendPromptTimeoutOnInput; }

    public Long getPromptTimeout() {
        return promptTimeout;
    }

    public void setPromptTimeout(Long promptTimeout) {
        this.promptTimeout = promptTimeout;
    }

    /**
     * Parses into locals first and copies them onto the fields only at the end, so an absent or
     * malformed attribute leaves the existing field value in place.
     */
    public void setFromXML(Element sendElem) {
        Long echoTimeout = null;
        Long promptTimeout = null;
        Boolean extendPromptTimeoutOnInput = null;

        String promptTimeoutString = XmlUtilities.getAttributeValue(sendElem, "promptTimeout");

        // A value that is not a valid long is ignored silently, leaving the local null and the
        // current promptTimeout setting unchanged.
        if (promptTimeoutString != null) {
            try {
                promptTimeout = Long.parseLong(promptTimeoutString);
            } catch (NumberFormatException nfe) {
            }
        }

        String extendPromptTimeoutOnInputBoolString = XmlUtilities.getAttributeValue(sendElem, "extendPromptTimeoutOnInput");

        if (extendPromptTimeoutOnInputBoolString != null) {
            extendPromptTimeoutOnInput = Boolean.parseBoolean(extendPromptTimeoutOnInputBoolString);
        }

        // Both timeout and echoTimeout feed the echo timeout, and echoTimeout is read second, so
        // it wins when it parses. For example, timeout="500" with echoTimeout="abc" gives 500,
        // while timeout="500" with echoTimeout="200" gives 200.
        String echoTimeoutString = XmlUtilities.getAttributeValue(sendElem, "timeout");
        if (echoTimeoutString != null) {
            try {
                echoTimeout = Long.parseLong(echoTimeoutString);
            } catch (NumberFormatException nfe) {
            }
        }

        echoTimeoutString = XmlUtilities.getAttributeValue(sendElem, "echoTimeout");
        if (echoTimeoutString != null) {
            try {
                echoTimeout = Long.parseLong(echoTimeoutString);
            } catch (NumberFormatException nfe) {
            }
        }

        Boolean newline = null;
        String newlineString = XmlUtilities.getAttributeValue(sendElem, "newline");
        if (newlineString != null) {
            try {
                // Boolean.parseBoolean yields true only for "true" in any letter case and false
                // for any other text, so newline="yes" sets newline to false.
                newline = Boolean.parseBoolean(newlineString);
            } catch (NumberFormatException nfe) {
            }
        }

        Boolean singleCharacterSend = null;
        String singleCharacterSendString = XmlUtilities.getAttributeValue(sendElem, "singleCharacterSend");
        if (singleCharacterSendString != null) {
            try {
                singleCharacterSend = Boolean.parseBoolean(singleCharacterSendString);
            } catch (NumberFormatException nfe) {
            }
        }

        Boolean recordInteractiveText = null;
        String recordInteractiveTextString = XmlUtilities.getAttributeValue(sendElem, "recordInteractiveText");
        if (recordInteractiveTextString != null) {
            try {
                recordInteractiveText = Boolean.parseBoolean(recordInteractiveTextString);
            } catch (NumberFormatException nfe) {
            }
        }

        if (echoTimeout != null) {
            this.setEchoTimeout(echoTimeout);
        }
        if (promptTimeout != null) {
            this.setPromptTimeout(promptTimeout);
        }
        if (newline != null) {
            this.setNewline(newline);
        }
        if (singleCharacterSend != null) {
            this.setSingleCharacterSend(singleCharacterSend);
        }
        if (recordInteractiveText != null) {
            this.setRecordInteractiveText(recordInteractiveText);
        }
        // Unlike the other options this is assigned unconditionally, so a send element without
        // extendPromptTimeoutOnInput resets any earlier value to null.
        this.setExtendPromptTimeoutOnInput(extendPromptTimeoutOnInput);
    }
}
