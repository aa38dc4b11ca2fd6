package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;

/** CliException contains a set of public static classes related
 * to exceptions that can be thrown during the execution of commands.
 * 
 */
public class CliException extends Exception
{
    /** The file id.
     */
    public static final String _id = "$Header$ ";
    
    /** Used to define the argument name for the command that failed. It cannot exceed
     * the length of a single (non-wrapped) line on a Cisco CLI. This includes 
     * the start and delimiting "cmd name"
     */
    public static final String SUBST_COMMAND = "c";

    /** Used to define the argument name for the file name.
     */
    public static final String SUBST_FILENAME = "file-name";

    /** Used to define the argument name for the substitution that was not successful.
     */
    public static final String SUBST_NAME = "name";

    /** Defines the error prefix to be added to user error messages.
     */
    public static final String ERROR_PREFIX = "Error: ";

    /** Defines the error message to be used for a file that does not exist.
     */
    public static final String ERR_FILE_NOT_FOUND = "File %"+SUBST_FILENAME+" does not exist.";

    /** Defines the error message to be used for an invalid argument.
     */
    public static final String ERR_INVALID_ARGUMENT = "Invalid argument %"+SUBST_NAME+".";
    
    /** Defines the error message to be used for invalid syntax.
     */
    public static final String ERR_INVALID_SYNTAX = "Invalid syntax. Use help for more information.";
    
    /** Defines a message for when login fails.
     */
    public static final String ERR_LOGIN_FAILED = "%"+SUBST_NAME+" does not exist or is not available.";
    
    /** Defines the error message to be used a CliException was thrown 
     * but no text was provided by the server.
     */
    public static final String ERR_NO_INFO = "No error message was provided by management software.";
    
    /** Defines the error message to be used for an object whose name is not found in the datbase.
     */
    public static final String ERR_NOT_EXIST = "%0 does not exist.";
    
    /** Defines the error message to be used for a software error.
     */
    public static final String ERR_SOFTWARE = "Internal error. ";
    
    /** Defines the error message to be used for an unsupported command.
     */
    public static final String ERR_UNSUPPORTED_COMMAND = "Command %"+SUBST_COMMAND+" is not supported.";

    /** Defines the error message to be used when a command is executed 
     * in the wrong mode or has an argument that requires a mode-specific context.
     */
    public static final String ERR_WRONG_MODE = "The command %"+SUBST_COMMAND+" is valid only in %0.";

    /** Variable digits (%0, %1, etc) that will be passed into the error message template.
     */
    private String[] args;

    /** Message template that is used to create the error message.
     */
    private String template;

    /** When assigned this is the id associated with the exception.
     */
    private String id;
    
    /** When assigned this is the detailed information about the exception.
     */
    private String detail;
    
    /** Define an CLI-base exception.
     * 
     * @param detail The detail string of the object. User-supplied text should not be passed in here. 
     */
    public CliException(String detail)
    {
        super(detail);
        // A null detail is replaced with a fixed text, so getMessage never starts from null.
        if (detail == null)
        {
            this.detail = ERR_NO_INFO;
        }
        else
        {
            this.detail = detail;
        }
        return;
    }

    /** Define an CLI-based exception, though don't use anything more than this
     * constructor. The full message is passed along.
     * 
     * @param arguments Name value pairs used in the idString. Entries are optional.
     * @param msg The template message to use, with %0-%n strings inserted for input values.  
     */
    public CliException(String[] arguments, String msg)
    {
        super(msg);
        args = arguments;
        template = msg;

        // Substitute the arguments now.
        this.detail = substituteArguments(args, template);
        return;
    }

    /** Define a exception id and detail string. This is primarily used
     * for errors returned by the management interface. 
     * 
     * @param idString The id of the object. No ':' should be included in this.
     * @param detail The detail string of the object. User-supplied text should not be passed in here. 
     */
    public CliException(String idString, String detail)
    {
        // The id and detail are joined with a space for Throwable's message. getMessage itself is
        // built from detail alone.
        super(idString + " " + detail);
        this.id = idString;
        this.detail = (detail == null) ? ERR_NO_INFO : detail;
        return;
    }

    /** Return the id string associated with the exception.
     * 
     * @return The string associated with the exception.
     */
    public String getId()
    {
        return id;
    }
    
    /** Return the detail text of the exception.
     * 
     * @return The detail text for the exception.
     */
    public String getDetail()
    {
        return detail;
    }

    /** Set the text to be returned.
     * @param newDetail The text message that is to be based as the detail.
     */
    protected void setDetail(String newDetail)
    {
        detail = newDetail;
    }
    
    public String getTemplate()
    {
        return template;
    }
    
    protected void setTemplate(String newTemplate)
    {
        template = newTemplate; 
    }

    /** The java-side message is the same as the detail with some exceptions.
     * 
     * The error prefix is prepended unless the detail ends with the login error text,
     * and a period is appended if the message does not already end with one.
     * @see java.lang.Throwable#getMessage()
     */
    public String getMessage()
    {
        StringBuffer theMessage = new StringBuffer(detail);
        
        // The "Error: " prefix is left off when the detail ends with the login error text.
        if (!theMessage.toString().endsWith(CliConstant.ERRLOGIN))
        {
            theMessage.insert(0, ERROR_PREFIX);
        }
        
        boolean endsWithPeriod = false;
        
        if (theMessage.length() > 0)
        {
            if (theMessage.charAt(theMessage.length()-1) == '.')
            {
                endsWithPeriod = true;
            }
            else if ((theMessage.charAt(theMessage.length()-1) == '\"') 
                    && (theMessage.length() > 1) && (theMessage.charAt(theMessage.length()-2) == '.'))
            {
                endsWithPeriod = true;
            }
        }
        else
        {
            // An empty message counts as ending with a period, so no lone period is returned.
            endsWithPeriod = true;
        }
        
        // If it does not end with a period (possibly followed by a double-quote), add a period.
        if (endsWithPeriod == false)
        {
            theMessage.append(".");
        }
        
        return theMessage.toString();
    }

    /** Adjust the message contents based on the command that was sent to the server.
     * 
     * @param inputCommand The command used to generate the message.
     */
    public void adjustMessage(Command inputCommand)
    {
        if (args != null)
        {
            // newArgs starts as a copy, so arguments that match nothing in the command keep their
            // original value.
            String[] newArgs = new String[args.length];
            System.arraycopy(args, 0, newArgs, 0, args.length);
            
            for (int ii=0; ii<args.length; ii++)
            {
                String nameUsed = args[ii];

                for (int jj=0; jj < inputCommand.getNumArguments(); jj++)
                {
                    // An argument that names a command argument is replaced by that argument's
                    // prefixed form before substitution.
                    if (nameUsed.equals(inputCommand.getArgument(jj)))
                    {
                        // Adjust the new clas array to contain the prefix used to reference the argument.
                        newArgs[ii] = inputCommand.getArgument(jj, true);
                        break;
                    }
                }
            }
            
            // Substitute the arguments now.
            this.detail = substituteArguments(newArgs, template);
            
            // Fill in the command name.
            this.detail = substituteArgument(SUBST_COMMAND, inputCommand.getCommand(), this.detail);
        }
        return;
    }

    /** For each of %0, %1, %2, and %3-%n in the string passed in, replace it with
     * the matching value in the array passed in, wrapped with double-quotes.  Nothing is appended to
     * the end of the string.
     * 
     * @param arguments The argument values to be substituted.
     * @param template Original string to be used.
     * @return String with substituted values. 
     */
    protected static String substituteArguments(String[] arguments, String template)
    {
        // Create a buffer used for our operations.
        StringBuffer theString = new StringBuffer(template);

        // The whole argument string including the % will be compared. Multiple replace operations
        // will be performed. Note that template values cannot refer to anything other than
        // consecutive arguments in the array.

        if (arguments != null)
        {
            for (int ii=0; ii<arguments.length; ii++)
            {
                // Placeholders are numbered by position, from %0 to %n-1. Each pass replaces only
                // the first occurrence of that number.
                theString.replace(0, theString.length(), substituteArgument(Integer.toString(ii), arguments[ii], theString.toString()));
            }
        }
        
        // Return the string.
        return theString.toString();
    }


    /** Find the first instance of %argument and replace it with the value passed in, wrapped with
     * double-quotes. Do not replace "%magellan" if "%mag" is specified, for instance. Nothing is appended.
     * 
     * @param argName The name of the text that will be replaced.
     * @param argValue The value to be used as the replacement for the text.
     * @param template Original string to be used.
     * @return String with substituted value. 
     */
    protected static String substituteArgument(String argName, String argValue, String template)
    {
        // Create a buffer used for our operations.
        StringBuffer theString = new StringBuffer(template);

        StringBuffer searchName = new StringBuffer("%");
        searchName.append(argName);

        int startIndex = 0;
        int location = -1;
        
        do
        {
            location = theString.toString().indexOf(searchName.toString(), startIndex);
            // A match followed by a letter or digit is part of a longer name and is skipped. For
            // example, %c in "%cmd %c" matches only the second one.
            if ((location > -1) 
                    && ((location+searchName.length()) < theString.length())
                    && (Character.isLetterOrDigit(theString.charAt(location+searchName.length()))))
            {
                // Only part of a longer name matched. Try again at the next location.
                startIndex = location+searchName.length();
            }
            else
            {
                startIndex = -1;
            }
        } while (startIndex != -1);


        if (location > -1)
        {
            // Only the first whole-name match is replaced, and the value is wrapped in double
            // quotes. For example, %name with x becomes "x".
            theString.replace(location, location+searchName.length(), "\""+argValue+"\"");
        }
        
        // Return the string.
        return theString.toString();
    }

    /** Intended to look for the text %argName in the original string passed in.
     * Currently always returns -1.
     * 
     * @param argName The name of the text that you are looking for.
     * @param origString String to be searched for the pattern.
     * @return Always -1.
     */
    protected static int locateArgument(String argName, String origString)
    {
        int theIndex = -1;

        return theIndex;
    }
    
    
    /**
     * Exception indicating that file has not been found. 
     */
    public static class FileNotFoundException extends CliException
    {
        /** Indicate that the file does not exist. Sample values are /etc/syscfg/hosts or run-config.
         * @param fileName The file that does not exist.
         */
        public FileNotFoundException(String fileName)
        {
            super(ERR_FILE_NOT_FOUND);
            setTemplate(ERR_FILE_NOT_FOUND);
            // The base constructor stores the template as detail, and the single placeholder is
            // then filled in with the quoted file name.
            setDetail(substituteArgument(SUBST_FILENAME, fileName, getDetail()));
        }
    }

    /** Exception indicating that an invalid argument was provided.
     */
    public static class InvalidArgumentException extends CliException
    {
        /** Indicate that an invalid argument is given. Sample value might be %11.45 or %(abc).
         * @param argName Name of the argument that is incorrect.
         */
        public InvalidArgumentException(String argName)
        {
            super(ERR_INVALID_ARGUMENT);
            setTemplate(ERR_INVALID_ARGUMENT);
            setDetail(substituteArgument(SUBST_NAME, argName, getDetail()));
        }
    }

    /** Exception indicating that the syntax provided was invalid.
     */
    public static class InvalidSyntaxException extends CliException
    {
        /** Indicate that the syntax provided was invalid.
         */
        public InvalidSyntaxException()
        {
            super(ERR_INVALID_SYNTAX);
            setTemplate(ERR_INVALID_SYNTAX);
        }
    }
    
    /** Exception indicating that an attempted login failed.
     */
    public static class LoginException extends CliException
    {
        /** Indicate that the host does not exist or is not available for login.
         * @param hostName Host that the program was trying to log in to.
         */
        public LoginException(String hostName)
        {
            super(ERR_LOGIN_FAILED);
            setTemplate(ERR_LOGIN_FAILED);
            setDetail(substituteArgument(SUBST_NAME, hostName, getDetail()));
        }
    }

    /** Exception indicating that a mandatory argument is missing.
     */
    public static class MissingArgumentException extends CliException
    {
        public MissingArgumentException(String description)
        {
            // This text goes straight to detail, so it gets no template or argument substitution.
            super(description+" is missing.");
        }
    }
    
    /**
     * Exception indicating that the specified object has not been found. This is used
     * in a variety of circumstances such as interfaces or users. 
     */
    public static class NotFoundException extends CliException
    {
        /** Indicate when the object asked for is not found. Sample values are interface FastEthernet0/0 or user root.
         * @param objectName The name of the object that is not found.
         */
        public NotFoundException(String objectName)
        {
            super(ERR_NOT_EXIST);
            setTemplate(ERR_NOT_EXIST);
            setDetail(substituteArgument("0", objectName, getDetail()));
        }
    }

    /** Exception indicating that a software error has occurred. Details of the error will be 
     * added to the object.
     */
    public static class SoftwareException extends CliException
    {
        /** Indicate that an internal software error has occurred.
         * @param detail More information about why this exception was thrown. 
         */
        public SoftwareException(String detail)
        {
            super(ERR_SOFTWARE+detail);
        }
    }
    
    /** Exception indicating that the requested functionality is not supported.
     */
    public static class UnsupportedCommandException extends CliException
    {
        /** Indicate that the command or feature entered is not supported. The command should  
         * fit within a single line on the screen without wrapping and should not be prefixed 
         * with no, show, or show-with-defaults.
         * @param command The command who's functionality is not supported.
         */
        public UnsupportedCommandException(String command)
        {
            super(ERR_UNSUPPORTED_COMMAND);
            setTemplate(ERR_UNSUPPORTED_COMMAND);
            setDetail(substituteArgument(SUBST_COMMAND, command, getDetail()));
        }
    }

    /** Exception indicating that the command is valid only in a different CLI mode than the current one. This
     * can happen if the CLI is in the command mode prompt and a command such as <code>exit</code> or 
     * <code>inter FastEthernet0/0</code> is issued. 
     */
    public static class WrongModeException extends CliException
    {
        /** Indicate that the user is in the wrong mode and can't perform this operation.
         * @param command Command who's mode was not correct. 
         * @param validMode Description of the valid mode for the command.
         */
        public WrongModeException(String command, String validMode)
        {
            super(ERR_WRONG_MODE);
            setTemplate(ERR_WRONG_MODE);
            setDetail(substituteArgument(SUBST_COMMAND, command, getDetail()));
            // The command is substituted first, then %0. %c and %0 are separate names, so neither
            // replacement affects the other.
            setDetail(substituteArgument("0", validMode, getDetail()));
        }
    }
}
