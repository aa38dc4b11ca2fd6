package com.cisco.nm.commandnom.parser.mcd;

import com.cisco.nm.bp.parser.engine.information.ParseMatch;
import com.cisco.nm.commandnom.parser.rule.parse.CommandNomLineRule;
import com.cisco.nm.commandnom.parser.rule.parse.CommandNomLineRule.ChildrenModificationType;
import com.cisco.nm.commandnom.parser.rule.parse.CommandNomLineRule.CollateType;
import com.cisco.nm.nom.parser.mcd.ConfigElem;
import com.cisco.nm.nom.parser.mcd.ConfigLine;
import com.cisco.nm.nom.parser.mcd.ConfigLines;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The <code>Command</code> class is a Configuration element of the
 * Command NOM, and it represents an actual or potential command line
 * entry.  This class has links to other Commands in the configuration
 * hierarchy.  This class specifies whether it represents a positive
 * or negative command.  A Command of CommandRoot type represents the
 * top of a Configuration hierarchy, which handle this object differently.
 * <p>
 * A <code>Command</code> object contains a <code>Command</code>
 * rule which describes the processing parameters of the command.
 * This class processes elements based on the representation of the
 * CommandRule object.
 */
public class Command implements ConfigElem
{
	/**
	 * Fixed in the constructor only through setLineRule; every collation, uniqueness and command
	 * id query delegates to it, so a null rule makes those calls throw.
	 */
	private CommandNomLineRule  lineRule;
	private int                 normalCommandIndex;
    private int                 negateCommandIndex;
    private ParseMatch          parseMatch;
	private boolean             negate;
    	private boolean             display = true;
	private boolean             forceDeploy;
	private boolean             configParsed;

    // lineString is not used for any comparison.  This is a presentation
    // string showing the command.
    private String              lineString;
	private List<CommandArgument>	arguments;
	private List<Command>		children = new LinkedList<Command>();

	// Command Tags can exist even if the command was not recognized.
	private Map<String, String> commandTags = null;
	
	// These fields are used in temporary states during processing and
	// can be shared between Commands.
	private CommandSet          commandSet = null;
	private Command             removedCommand = null;

	/**
	 * The constructor for Command is called on each recognized command line.
	 * @param lineRule     The CommandRule object representing the line that was recognized
	 * @param normalCommandIndex The index number of the recognized command line
	 *                       without negation.
	 * @param negateCommandIndex The index number of the recognized command line
	 *                       including a keyword representing negation, where applicable.
	 * @param lineString     The command line string that was recognized.
	 * @param commandTags    Meta tagging information allowed in NOM.
	 * @param parseMatch     The parse instance information for the command
	 * @param negate         Whether the entry is to be negated (may be unary)
	 * @param arguments      The CommandParsedArgument array extracted from the line
	 * @param forceDeploy    Force deploy to be set
     * @param configParsed   The command came from configuration parsing
     */
	public Command(CommandNomLineRule      lineRule,
	               int                     normalCommandIndex,
	               int                     negateCommandIndex,
	               String                  lineString,
	               Map<String, String>     commandTags,
	               ParseMatch              parseMatch, 
	               boolean                 negate, 
	               boolean                 forceDeploy,
	               boolean                 configParsed,
	               List<CommandArgument>   arguments)
	{
		this.lineRule = lineRule;
		this.negate = negate;
		this.lineString = lineString;
		this.commandTags = commandTags;
		this.arguments = arguments;
		this.parseMatch = parseMatch;
		this.normalCommandIndex = normalCommandIndex;
        this.negateCommandIndex = negateCommandIndex;
		this.forceDeploy = forceDeploy;
		this.configParsed = configParsed;
	}

	public void setLineRule(CommandNomLineRule lineRule)
	{
		this.lineRule = lineRule;
	}

	public CommandNomLineRule getLineRule()
	{
		return lineRule;
	}
	
	public boolean getKeepNegateCommand()
	{
		return lineRule.getKeepNegateCommand();
	}

	public Map<String, String> getCommandTags()
	{
		return commandTags;
	}
	
	public int getCommandId()
	{
		return lineRule.getCommandId();
	}
	
	public int getNormalCommandIndex()
	{
		return normalCommandIndex;
	}

	public void setNormalCommandIndex(int normalCommandIndex)
	{
		this.normalCommandIndex = normalCommandIndex;
	}

	public int getNegateCommandIndex()
	{
		return negateCommandIndex;
	}

	/**
	 * A negated command sorts by negateCommandIndex and a positive one by normalCommandIndex, so
	 * calling setNegate can move where addChild would place it.
	 */
	public int getActualCommandIndex()
	{
		return this.negate ? negateCommandIndex : normalCommandIndex;
	}

	public int getForceCliIndent()
	{
		return lineRule.getForceCliIndent();
	}
	
	public String getCommandName()
	{
		return lineRule.getSectionTag();
	}

	public boolean getNegate()
	{
		return negate;
	}

	public void setNegate(boolean negate)
	{
		this.negate = negate;
	}

	public boolean getForceDeploy()
	{
		return forceDeploy;
	}

	public void setForceDeploy(boolean forceDeploy)
	{
		this.forceDeploy = forceDeploy;
	}

	public boolean getUniqueCommand()
	{
		return (lineRule.getCollationType() == CollateType.CommandUnique);
	}
	
	/**
	 * Get the Remove and Redeploy All flag.
	 *
	 * @return true if the children modification type is RemoveAndRedeployAll
	 */
	public boolean getRemoveAndRedeployAll()
	{
		return(lineRule.getChildrenModificationType() == ChildrenModificationType.RemoveAndRedeployAll);
	}
	
	/**
	 * Get the Redeploy All flag.
	 *
	 * @return true if the children modification type is RedeployAll
	 */
	public boolean getRedeployAll()
	{
		return(lineRule.getChildrenModificationType() == ChildrenModificationType.RedeployAll);
	}
	
	/**
	 * Get the Remove and Redeploy Children flag.
	 *
	 * @return true if the children modification type is RemoveAndRedeployChildren
	 */
	public boolean getRemoveAndRedeployChildren()
	{
		return(lineRule.getChildrenModificationType() == ChildrenModificationType.RemoveAndRedeployChildren);
	}

	/**
     * Gets the collation type which defines how the system uses this command.
	 *
	 * @return collation type associated with the command line rule processing.
     */
	public CollateType getCollateType()
	{
		return lineRule.getCollationType();
	}

	/**
	 * Is this a non-persistent command which should be discarded when seen
	 *
	 * @return true if the command line is non-persistent
	 */
	public boolean getNonPersistent()
	{
		return lineRule.getNonPersistent();
	}

	/**
	 * Gets the arguments list for this command.
	 *
	 * @return arguments list
	 */
	public List<CommandArgument> getArguments()
	{
		return arguments;
	}

	/**
	 * Gets the children of this command.
	 *
	 * @return children
	 */
	public List<Command> getChildren()
	{
		return children;
	}

    /**
     * Gets the parse instance for this command.
     *
     * @return parseMatch
     */
    public ParseMatch getParseMatch()
    {
        return parseMatch;
    }

	/**
	 * Gets the line string for this command.
	 *
	 * @return lineString
	 */
	public String getLineString()
	{
		return lineString;
	}
	
	public void setLineString(String lineString)
	{
		this.lineString = lineString;
	}
	
	/**
     * Set the CLI display flag
     *
	 * @param flag visible flag
     */
 	public void setDisplay(boolean flag)
    {
        display = flag;
    }
	
	/**
     * Gets the configuration parsed flag indicating where this command was found.
     *
	 * @return configParsed flag
     */
 	public boolean getConfigParsed()
	{
		return configParsed;
	}

	/**
	 * Gets the parent set of distributed command set add/removes this command is part of
	 * @return commandSet - parent set
	 */
	public CommandSet getCommandSet()
	{
		return commandSet;
	}
	
	/**
	 * Add a child to this parent command.  If the child, by its comparison
	 * metrics, is a member of a set but not represented yet, create that
	 * set command.  Note that if the newChild requires a create we pass
	 * that down to the set so if the parent set already exists but the
	 * set type only a create can bring into existence, use that instead.
	 *
	 * @param newChild added child
	 */
	public void addChild(Command newChild, boolean configParsingMode, boolean dumbParsingMode)
	{
		// Set-type children are folded into one CommandSet per parent; the first such child
		// creates a wrapper that stands in the children list for the whole set, and later members
		// return early without being listed themselves.
		if ( !dumbParsingMode &&
			 !(newChild instanceof CommandSetWrapper) &&
			 (newChild.getCollateType() == CollateType.CommandSetCreate ||
			  newChild.getCollateType() == CollateType.CommandSetAdd ||
			  newChild.getCollateType() == CollateType.CommandSetRemove) ) {
			CollateType collateType = newChild.getCollateType();
			// Negation flips the direction of a set member, so a negated add is filed as a remove
			// and a negated remove as an add; CommandSetCreate is unaffected.
			if (newChild.getNegate()) {
				if (collateType == CollateType.CommandSetAdd)
					collateType = CollateType.CommandSetRemove;
				else if (collateType == CollateType.CommandSetRemove)
					collateType = CollateType.CommandSetAdd;
			}
			if (commandSet == null)
				commandSet = new CommandSet();
			if (collateType == CollateType.CommandSetCreate) {
				if (commandSet.getCommandSetAdd() != null) {
					commandSet.createSet(configParsingMode, newChild);
					return;
				} else {
					CommandSetWrapper wrapper = CommandSetWrapper.create(true, commandSet, newChild);
					commandSet.setCommandSetAdd(wrapper);
					commandSet.createSet(configParsingMode, newChild);
					// From here on the wrapper, not the original child, is what gets ordered and
					// inserted below.
					newChild = wrapper;
				}
			} else if (collateType == CollateType.CommandSetAdd) {
				if (commandSet.getCommandSetAdd() != null) {
					commandSet.addToSet(configParsingMode, newChild);
					return;
				}
				else {
					CommandSetWrapper wrapper = CommandSetWrapper.create(true, commandSet, newChild);
					commandSet.setCommandSetAdd(wrapper);
					commandSet.addToSet(configParsingMode, newChild);
					newChild = wrapper;
				}
			} else if (collateType == CollateType.CommandSetRemove) {
				if (commandSet.getCommandSetRemove() != null) {
					commandSet.removeFromSet(configParsingMode, newChild);
					return;
				}
				else {
					CommandSetWrapper wrapper = CommandSetWrapper.create(false, commandSet, newChild);
					commandSet.setCommandSetRemove(wrapper);
					commandSet.removeFromSet(configParsingMode, newChild);
					newChild = wrapper;
				}
			}
		}

		// Outside config parsing, a negation whose rule does not keep negated commands is still
		// stored for matching but hidden from XML and string output.
		if (newChild.getNegate() && !newChild.getKeepNegateCommand() && !configParsingMode) {
			newChild.display = false;
		}

		boolean foundIndex = false;

		// Two iterators share the list: fullIterator scans every child for a replacement, while
		// indexIterator stops before the first child whose index is greater, marking the sorted
		// insertion point. Equal indexes go after existing ones, so insertion order among ties is
		// kept.
		ListIterator<Command> fullIterator = children.listIterator();
		ListIterator<Command> indexIterator = children.listIterator();
		while (fullIterator.hasNext()) {
			Command oldChild = fullIterator.next();

			if (!foundIndex) {
				if (oldChild.getActualCommandIndex() > newChild.getActualCommandIndex())
					foundIndex  = true;
				else
					indexIterator.next();
			}

			// Wrappers, retained commands and dumb parsing skip replacement, so those children are
			// only ever inserted, never merged with an existing one.
			if ( !dumbParsingMode &&
			     !(newChild instanceof CommandSetWrapper) &&
                 (newChild.getCollateType() != CollateType.CommandRetained) &&
			     oldChild.isReplacementFor(newChild) ) {
				// An existing force-deployed positive child, or any force-deployed new child, is
				// left in place and scanning continues, so the new child may still be appended as
				// a separate entry.
				if (oldChild.getForceDeploy()) {
					if (newChild.getForceDeploy() || !oldChild.getNegate())
						continue;
					if (newChild.getNegate()) {
						newChild.removedCommand = oldChild.removedCommand;
						continue;
					}

					// Keep the negated children of the command removed by the
					// force deployed one, then re-add the new children
					List<Command> existingChildren = newChild.children;;
					newChild.children = new ArrayList<Command>();
					if (oldChild.removedCommand != null) {
						for (Command subCommand : oldChild.removedCommand.children) {
							if (subCommand.getNegate())
								newChild.children.add(subCommand);
						}
					}
					for (Command subCommand : existingChildren)
						newChild.addChild(subCommand, configParsingMode, dumbParsingMode);
					continue;
				} else {
					if (newChild.getNegate() && oldChild.getNegate()) {
						newChild.removedCommand = oldChild.removedCommand;
					} else if (newChild.getNegate() && !oldChild.getNegate()) {
						if (!configParsingMode) {
							// Remembering the positive command being negated lets a later positive
							// re-entry recover its children and set, and lets
							// CommandVariantsCollatedExactMatchNormalOnly match it in
							// internalEquivalency.
							newChild.removedCommand = oldChild;
						}
					} else {
						// A positive replacement inherits the old command's set and children (or
						// those of the command it negated), then its own children are merged on
						// top, so re-entering a section keeps prior sub-commands.
						if (newChild.getCollateType() != CollateType.CommandVariantsReplaceExisting) {
							if (!oldChild.getNegate())
								newChild.commandSet = oldChild.commandSet;
							else if (oldChild.removedCommand != null)
								newChild.commandSet = oldChild.removedCommand.commandSet;
							List<Command> existingChildren = newChild.children;
							if (!oldChild.getNegate())
								newChild.children = new ArrayList<Command>(oldChild.children);
							else if (oldChild.removedCommand != null)
								newChild.children = new ArrayList<Command>(oldChild.removedCommand.children);
							else
								newChild.children = new ArrayList<Command>();

							for (Command subCommand : existingChildren)
								newChild.addChild(subCommand, configParsingMode, dumbParsingMode);
						}
					}
				}

				// If the index is unchanged the replacement keeps the old slot; otherwise the old
				// entry is dropped and addChild recurses to find the new sorted slot. The
				// recursion ends because the old entry is gone.
				if (oldChild.getActualCommandIndex() == newChild.getActualCommandIndex())
					fullIterator.set(newChild);
				else {
					fullIterator.remove();
					addChild(newChild, configParsingMode, dumbParsingMode);
				}

				// no need to iterate the rest of the list
				return;
			}
		}

		if (foundIndex) {
			indexIterator.add(newChild);
		}
		else
		{
			children.add(newChild);
		}
	}

	/**
	 * Creates an xml representation of this command.
	 *
	 * @param currentElement currentElement currently being added to
	 */
    void createXml(Document document, Node currentElement)
    {
        // Hidden commands, and therefore all of their children, produce no XML.
        if (!display)
            return;
 
        Element newElement = null;
        try {
            // An empty section tag means the command has no element of its own; its attributes and
            // children go onto the current element.
            if (getCommandName().length() == 0)
                newElement = (Element)currentElement;
            else {
                newElement = document.createElementNS(null, getCommandName());

                // handle the case of forcecliindent < 0
                for (int i = 0; i > getForceCliIndent(); i--)
                    currentElement = currentElement.getParentNode();

                currentElement.appendChild(newElement);
            }
        } catch (Exception ex) {
		// Fail to create the xml element.
            return;
        }

        newElement.setUserData("CONFIG_ELEM", this, null);

        if (parseMatch != null)
            newElement.setUserData("PARSE_RULE", parseMatch, null);

        // Exclusive or: a rule that parses the normal form as a negation inverts the flag, so
        // negate="true" is written when exactly one of the two holds.
        if ((negate && !lineRule.getParseNormalAsNegate()) || (!negate && lineRule.getParseNormalAsNegate()))
            newElement.setAttributeNS(null, "negate", "true");

        // Unnamed arguments are positional placeholders and get no attribute.
        for (CommandArgument argument : arguments) {
            if (argument.getArgumentName().length() > 0) {
                try
                {
                    newElement.setAttributeNS(null, argument.getArgumentName(), argument.toString());
                }
				catch (Exception ex)
				{
					// If something goes wrong, stop adding to this element
					return;
				}
                if (argument.getParseMatch() != null) {
                    Attr attr = newElement.getAttributeNode(argument.getArgumentName());

                    attr.setUserData("PARSE_RULE", argument.getParseMatch(), null);
                }
            }
        }

		// Children of a negated command are not output
		if (!getNegate())
		{
			for (Command command : children)
				command.createXml(document, newElement);
		}
    }

    /**
     * Creates a string representation of this command.
     *
     * @param result result so far
     * @param indent current indent level
     */
    public void createString(ConfigLines result, int indent)
    {
        if (!display)
            return;

        // The forced indent is added before this line and carries into every descendant, which are
        // each one level deeper.
        indent += getForceCliIndent();

		result.getLines().add(new ConfigLine(getLineRule().getRuleName(), this.toString(), Integer.valueOf(indent), this.getCommandTags()));

		// Children of a negated command are not output
		if (!getNegate())
		{
			for (Command command : getChildren())
				command.createString(result, indent + 1);
		}
    }

	/**
	 * Not an ordering: it only tells equal (0) from unequal (1), and callers test just for zero.
	 */
	static class ArgumentComparator implements Comparator<CommandArgument>
	{
		public int compare(CommandArgument o1, CommandArgument o2)
		{
			if (o1.equals(o2))
				return 0;

			return 1;
		}
	}

	static ArgumentComparator argumentComparitor = new ArgumentComparator();

	/**
	 * Is this command a possible candidate of replacement
	 *
	 * @param other command to compare against
     * @return whether input commands are potential replacements of each other
	 */
	public boolean isReplacementFor(Command other)
	{
		return internalEquivalency(other, true);
	}

	/**
	 * Is this command equal in meaning to another.  Other than
	 * isReplacementFor, CommandUnique types are treated like
	 * constraints to ensure the same number of one command
	 * exists rather than replacements.
	 *
	 * @param other command to compare against
     * @return whether input commands meanings are equivalent
	 */
	public boolean isEquivalent(Command other)
	{
		return internalEquivalency(other, false);
	}

	private boolean internalEquivalency(Command other, boolean useUniqueness)
	{
		// Different command ids never match, whatever the collation type.
		if (other.getCommandId() != getCommandId())
			return false;

		// Only for replacement: two CommandUnique commands of one id always replace each other,
		// while isEquivalent goes on to compare arguments.
		if (other.getUniqueCommand() &&
			getUniqueCommand() && useUniqueness)
			return true;

		// A negation may match a positive command with more arguments as long as its own arguments
		// are a prefix of the positive's; for example "no x 1" matches "x 1 2". Exact-match
		// collation turns this off.
		if (getLineRule().getCollationType() != CollateType.CommandVariantsCollatedExactMatch &&
			other.negate && !negate)
		{
			return lessThan(other, this);
		}
		else if (getLineRule().getCollationType() == CollateType.CommandVariantsCollatedExactMatchNormalOnly &&
				 !other.negate && negate &&
				 removedCommand != null) {
			if (removedCommand.equals(other))
				return true;
			else
				return equals(other);
		}
		else if (getLineRule().getCollationType() != CollateType.CommandVariantsCollatedExactMatch &&
			getLineRule().getCollationType() != CollateType.CommandVariantsCollatedExactMatchNormalOnly &&
				 !other.negate && negate)
			return lessThan(this, other);
		else
			return equals(other);
	}

	// Passes when the arguments of firstCommand match the leading
	// arguments of secondCommand
	public static boolean lessThan(Command firstCommand, Command secondCommand)
	{
		// A longer first command can never be a prefix, so this also keeps the loop inside the
		// second list's bounds.
		if (secondCommand.arguments.size() < firstCommand.arguments.size())
			 return false;

		for (int i=0; i < firstCommand.arguments.size(); i++)
		{
			if (0 != argumentComparitor.compare(firstCommand.arguments.get(i),
				secondCommand.arguments.get(i)))
			{
			  return false;
			}
		}

		return true;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof Command))
			return false;

		Command other = (Command)obj;

		if (other.getCommandId() != getCommandId())
			return false;

		// Arguments must agree in count and position; negation, children and line text take no
		// part in equality.
		if (other.arguments.size() != arguments.size())
			return false;

		for (int i=0; i < arguments.size(); i++)
		{
			if (0 != argumentComparitor.compare(arguments.get(i),
				other.arguments.get(i)))
			{
				return false;
			}
		}

		return true;
	}

    /**
     * Gets the command line.
     *
     * @return lineString
     */
 	public String toString()
	{
		// Throws if the line string is null.
		return lineString.trim();
	}
	
	/**
	 * Shallow: the clone shares the rule, tags, parse match and the arguments list, and starts
	 * with no children.
	 */
	public Command clone()
	{
		return clone(false);
	}

    public Command clone(boolean deep)
	{
		Command resultChild = new Command(getLineRule(),
		                                  getNormalCommandIndex(),
                                          getNegateCommandIndex(), 
		                                  getLineString(), 
		                                  getCommandTags(),
		                                  getParseMatch(),
		                                  getNegate(), 
		                                  getForceDeploy(),
		                                  getConfigParsed(), 
		                                  getArguments());

        // Deep clones re-add children in dumb parsing mode, so no set folding or replacement
        // happens and the copied order and entries are kept.
        if (deep)
            for (Command child : getChildren())
                resultChild.addChild(child.clone(deep), false, true);

		return resultChild;
	}


	/**
	 * removeChildConfigElem - removes a child configElement if can be found on children list
	 *
	 * @param child - configElement to remove
	 * 
	 * @return true there was such a child, false if no such child
	 */
	public boolean removeChildConfigElem(ConfigElem child) {
		return getChildren().remove(child);
	}

	/**
	 * Indicates if the command has the CommandUniqueRequiresRemove collation type.
	 */
	public boolean requiresRemove()
	{
		return getCollateType() == CollateType.CommandUniqueRequiresRemove;
	}
}
