package com.cisco.nm.xms.xdi.ags.configanalyzer;

import java.io.Serializable;
import java.util.Vector;

/**
 * This class represents a parsed section of an IOS configuration, which 
 * is also known as a configlet.
 * <P>
 * Each configlet may have a list of commands immediately under it, and
 * this list does not include the commands that are underneath any subconfiglet.
 * For example, the following is a simple configlet:
 * <blockquote><pre>
 * router eigrp 1
 *  redistribute static metric 1 1 1 1 1
 *  auto-summary
 * </pre></blockquote>
 * <P>
 * In this {@code Configlet} object, its name is {@code "router eigrp 1"}
 * which makes the configlet submode-capable, and its commands are
 * {@code "redistribute static metric 1 1 1 1 1"} to {@code "auto-summary"}.
 * Additionally the configlet contains none, one, or many subconfiglets. 
 * Each subconfiglet is also an instance of this class.
 * <P>
 * Configlets are organized in this manner in order for the configlet diff
 * methods to determine whether or not that entire configlet, including 
 * subconfiglets, should be applied or deleted.
 * All commands must be beneath a configlet.
 * <P>
 * Furthemore the {@code ConfigAnalyzer} must be able to identify the 
 * command to enter a sub-mode for those configlets that are submode-capable.
 * In particular, in the diffing and rebuild process the command entering
 * a given submode must exactly be the same as it would appear in the 
 * device's running configuration. For the 
 * following configlet, the {@code ConfigAnalyzer} cannot determine
 * whether the sub-mode is 
 * {@code "interface GigabitEthernet0/1"}, 
 * {@code "interface Gigabitethernet0/1"}, or {@code "interface FastEthernet2"},
 * {@code "interface Fastethernet2"}. The second command "{@code ip nat inside}"
 * can be executed under any of the four interface modes and can affect the
 * device's configuration
 * <P>
 * Thus the sub-mode command must be parsed by the configanalyzer and 
 * it must be a command that will enter this sub-mode. Therefore the following
 * configlet 
 * <blockquote><pre>
 * interface FastEthernet2
 *  ip nat inside
 * </pre></blockquote>
 * Must be parsed to the following configlet in order for its contents to
 * be correctly passed to the device and to create this configlet: 
 * <blockquote><pre>
 * interface Fastethernet2
 *  ip nat inside
 * </pre></blockquote>
 * However, for those configlets that are not submode-capable
 * (e.g. {@code "ip nat inside"}), this issue is not a constraint.
 *
 * @see ProcessedConfig ProcessedConfig
 * @see ConfigletComment ConfigletComment
 * @see ConfigletDiff ConfigletDiff
 * @see ConfigletBase ConfigletBase
 * @see com.cisco.nm.xms.xdi.lib.diff.LineDiff LineDiff
 */
public class Configlet extends ConfigletBase implements Serializable {
	static final long serialVersionUID = 1L;

	/**
	 * Parsed configlet commands that are submode commands or are subordinate
	 * to the submode commands. For example the configlet
	 * fragment below
	 * <BLOCKQUOTE><PRE>
	 * router eigrp 1
	 *  no auto-summary
	 * </PRE></BLOCKQUOTE>
	 * is represented by a {@code Configlet} object with the following fields:
	 * <UL>
	 * <LI>{@code name} and {@code fullName} will be {@code "router eigrp 1"}
	 * 		since the command {@code "router eigrp 1"} enters the submode
	 * <LI>{@code subMode} will be {@code true} since the command 
	 *      {@code "router eigrp 1"} enters a submode
	 * </UL>
	 * Note that in many line interfaces, the submode command is initially
	 * used to help create/retrieve the submode. The presence of a submode
	 * command does not imply that a given configlet must include a series
	 * subcommands in order to enable the creation of a particular object
	 * or to modify a object state. 
	 * For example, in the following sample configuration, 
	 * {@code "interface GigbitEthernet0/1"} is a submode command and it
	 * needs to be entered in order to create/view the switchport creation
	 * command. However there is no subordinate command
	 * <BLOCKQUOTE><PRE>
	 * interface Gigabitethernet0/1
	 *  switchport trunk allowed vlan add 15-20
	 * </PRE></BLOCKQUOTE>
	 * <P>
	 * For those configlets enabling a submode, element 0 of the array 
	 * contains the command enabling the submode.
	 *
	 * @see #setCommands(String[])
	 * @see #addCommand(String)
	 * @see #getCommands()
	 */
	private Vector commands = new Vector();

	/**
	 * Comments attached to the commands of this configlet.
	 *
	 * @see #addComment(ConfigletComment)
	 * @see #getComments()
	 */
	private Vector comments;

	/**
	 * @see #setParent(Configlet)
	 * @see #getParent()
	 */
	private Configlet parent;

	/**
	 * @see #addSubConfiglet(Configlet)
	 * @see #setSubConfiglets(Configlet[])
	 * @see #getSubConfiglets()
	 */
	private Vector children;

	/**
	 * This fields indicates whether or not this configlet
	 * modifies the device in a submode. Alternatively it
	 * means that whenever even a single line command appears
	 * in this configlet, it must be applied with the prefix
	 * of particular submode command. This field must also be
	 * set to {@code true} if this configlet have subconfiglets. 
	 * This field is necessary as parsing may not be completely
	 * parsed, that is the configlet may not have sub-configlets
	 * or the configlet may not have any commands immediately
	 * under it.
	 */
	public boolean subMode;

	/**
	 * Indicates whether the commands in this configlet depend on one another.
	 * For example, in the configlet fragment below
	 * <BLOCKQUOTE><PRE>
	 * ip route 10.79.87.51 255.255.255.255 10.79.87.1 20
	 * ip route 10.79.87.51 255.255.255.255 10.79.87.1 2
	 * </PRE></BLOCKQUOTE>
	 * the two {@code ip route} commands are order sensitive.
	 */
	public boolean orderSensitive;

	public boolean rebuildRequired;

	public int moduleIndex;

	/**
	 * The command entering the submode of this configlet; set from the
	 * first command added while {@code subMode} is {@code true}.
	 */
	private String contextCommand;

	/**
	 * Vendor or product string of this configlet.
	 */
	public String vendorType;


	/**
	 * Adds {@code command} to the end of the list of commands immediately
	 * underneath this configlet.
	 * <P>
	 * If this configlet is submode-capable and has no submode command yet,
	 * {@code command} also becomes its submode command.
	 *
	 * @param command a line level command to add underneath the configuration
	 */
	public void addCommand(String command) {
		// The submode command is taken only from the first command added while subMode is true.
		// Setting subMode after commands exist makes the next added command the submode command.
		if (subMode && contextCommand == null) {
			contextCommand = command;
		}

		commands.add(command);
	}

	/**
	 * Adds {@code command} to the list of commands immediately
	 * underneath this configlet and places it on the index position
	 * specified.
	 *
	 * @param command a line level command to add underneath the configuration
	 * @param index index position to place {@code command}
	 *
	 * @throws ArrayIndexOutOfBoundsException
	 */
	public void addCommand(String command, int index) throws ArrayIndexOutOfBoundsException {
	    // Only an insert at position 0 can become the submode command. An index outside 0..size
	    // throws from Vector.add.
	    if (index == 0 && subMode && contextCommand == null)
		    contextCommand = command;
    	commands.add(index, command);
	}

	/**
	 * Sets the array of parsed commands immedaitely underneath this configlet.
	 *
	 * @param cmds an array of line-level commands
	 */
	public void setCommands(String[] cmds) {
        // cmds must not be null. It also must not be empty when subMode is set and no submode
        // command exists yet. A submode command captured earlier is kept even though the list is
        // replaced.
        if (subMode && contextCommand == null) {
            contextCommand = cmds[0];
        }

	    commands.clear();
	    int size = cmds.length;
	    for (int i = 0; i < size; i++)
	    	commands.add(cmds[i]);
	}

	/**
	 * Returns all the commands in this configlet.
	 *
	 * @return array of commands in this configlet if available, 
	 *         {@code null} otherwise
	 */
	public String[] getCommands() {
	    // No commands gives null, not an empty array.
	    if (commands.size() == 0)
	    	return null;

		return (String[])commands.toArray(new String[commands.size()]);
	}

	/**
	 * Adds {@code cmt} to the comments of this configlet.
	 *
	 * @param cmt comment to add
	 */
	public void addComment(ConfigletComment cmt) {
		if (comments == null)
			comments = new Vector();
		comments.add(cmt);
	}

	/**
	 * Returns array of {@code ConfigletComment} added to this configlet.
	 *
	 * @return array of comments, {@code null} if there are no comments
	 */
	public ConfigletComment[] getComments() {
		if (comments == null)
			return null;

		return (ConfigletComment[])comments.toArray(
								new ConfigletComment[comments.size()]);
	}

	/**
	 * Adds {@code clet} to the list of subconfiglets immediately
	 * underneath this configlet.
	 * <P>
	 * <B>NOTE</B>: Invoking this method will modify 
	 * {@code Configlet.parent} of {@code clet}. Additionally the
	 * order of the surconfiglets in the vector will not be sorted.
	 *
	 * @see #setParent(Configlet)
	 * @see #getParent()
	 */
	public void addSubConfiglet(Configlet clet) {
		// A configlet already present (by equals) is not added twice, but its parent is still set
		// to this one.
		if (children == null)
			children = new Vector();
		
		if (!children.contains(clet))
		    children.add(clet);

		// The previous parent's children list is left as it is.
		clet.parent = this;
	}

	/**
	 * @param clets array of subconfiglets to set underneath this configlet
	 *
	 * @see #addSubConfiglet(Configlet)
	 */
	public void setSubConfiglets(Configlet[] clets) {
		// Replaces all children, without the duplicate check of addSubConfiglet. Removed children
		// keep their parent reference. clets must not be null.
		if (children == null)
			children = new Vector();
		else
			children.clear();

		for (int i = 0; i < clets.length; i++) {
		    children.add(clets[i]);
		    clets[i].parent = this;
		}
	}

	/**
	 * Returns a list of all subconfiglets immediately underneath this configlet,
	 * in the order in which they were added.
	 *
	 * @return an array of subconfiglets underneath this configlet,
	 *         {@code null} if no subconfiglets are available
	 */
	public Configlet[] getSubConfiglets() {
		if (children == null)
			return null;
		return (Configlet[])children.toArray(new Configlet[children.size()]);
	}

	/**
	 * Sets {@code parentClet} as the parent {@code Configlet} of this configlet.
	 *
	 * @param parentClet {@code Configlet} to set as the parent configlet
	 */
	public void setParent(Configlet parentClet) {
		// parentClet must not be null. The previous parent's children list is not changed.
		parent = parentClet;
		if (parentClet.children == null)
		    parentClet.children = new Vector();
		if (!parentClet.children.contains(this))
			parentClet.children.add(this);
	}

	/**
	 * Returns the parent {@code Configlet} of this configlet.
	 *
	 * @return the parent {@code Configlet} of this configlet, 
	 *         {@code null} if no parent exists
	 */
	public Configlet getParent() {
		return parent;
	}

	/**
	 * Returns the submode commands of this configlet and its ancestors.
	 *
	 * @return submode commands ordered from the top-level configlet down to
	 *         this one, {@code null} if there are none
	 */
	public String[] getContextCommands() {
		// Walks from this configlet up to the root, skipping configlets that are not in submode or
		// lack a submode command. For example, "address-family ipv4" under "router bgp 1" gives
		// {"router bgp 1", "address-family ipv4"}.
		String[] contextCmds = null;
		Vector upwardCommands = new Vector();

		for (Configlet clet = this; clet != null; clet = clet.parent) {
		    if (clet.subMode && clet.contextCommand != null)
		        upwardCommands.add(clet.contextCommand);
		}

		int size = upwardCommands.size();

		if (size > 0) {
    		contextCmds = new String[size];

    	    // upwardCommands was filled from this configlet upward, so it is copied in reverse to
    	    // put the root first.
    	    for (int i = size - 1, j = 0; i >= 0; i--, j++) {
    	        contextCmds[j] = (String)upwardCommands.elementAt(i);
    	    }
    	}
		return contextCmds;
	}

	/**
	 * Returns null when subMode is false, even if a command was captured while it was true.
	 */
	public String getContextCommand() {
	    return subMode ? contextCommand : null;
	}


}
