package com.cisco.nm.dcm.dal.common;

/**
 * Pulls the <error_command> and <error_message> values out of the raw device response that
 * delivery produced.
 */
public class ErrorResponseHandler {
    private String tokenValue = null;
    private String errorCommand = null;
    private String errorMessage = null;
    private byte[] response = null;

    public String getErrorCommand() {
        return errorCommand;
    }

    public void setErrorCommand(String errorCommand) {
        this.errorCommand = errorCommand;
    }

    /**
     * A command containing "user" or "password" (case-sensitive) is masked, so credentials do
     * not reach the error message.
     */
    public String getNonSensitiveErrorCommand() {
        if (errorCommand != null) {
            if ((errorCommand.indexOf("user") != -1) || (errorCommand.indexOf("password") != -1)) {
                return "<sensitive command>";
            }
            return errorCommand;
        } else {
            return null;
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns null only when both parts are missing. Otherwise it gives "Infringing CLI
     * command: <cmd> with reason: <msg>", and a missing part is printed as null.
     */
    public String getFullErrorMessage() {
        if (errorCommand == null && errorMessage == null) {
            return null;
        }

        return "Infringing CLI command: " + getNonSensitiveErrorCommand() + " with reason: " + errorMessage;
    }

    /**
     * ErrorResponseHandler
     *
     * @param response
     *            byte[]
     */
    public ErrorResponseHandler(byte[] response) {
        this.response = response;
        this.findToken("error_command");
        if (tokenValue != null) {
            tokenValue = tokenValue.trim();
            this.setErrorCommand(tokenValue);
        }

        tokenValue = null;
        this.findToken("error_message");
        if (tokenValue != null) {
            tokenValue = tokenValue.trim();
            this.setErrorMessage(tokenValue);
        }

    }

    /**
     * findToken
     *
     * @param token
     *            String
     */
    public void findToken(String token) {
        // Only the first opening tag and the first closing tag are used, and nested or
        // repeated tags are not handled. The start offset skips "<" + token + ">", which is
        // the token length plus 2. For example, "error_message" has 13 characters, so the
        // value begins 15 characters after the opening tag. The bytes are decoded with the
        // platform default charset.
        String responseStr = new String(response);
        int st = responseStr.indexOf("<" + token + ">");
        if (st != -1) {
            int end = responseStr.indexOf("</" + token + ">");
            // A closing tag that appears before the opening tag is ignored, and tokenValue is
            // left as it was.
            if (end > st && end != -1) {
                tokenValue = responseStr.substring(st + 2 + token.length(), end);
            }
        }
    }
}
