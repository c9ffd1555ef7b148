package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *         Tree Dumper Quick utility class to display current state of a Tree
 */
public class TreeDumper
{

	private MenuNode root;

	private StringBuffer buffer = null;

	public static final String NEWLINE = "\r\n";

	/**
	 * @pre dumpee is non null
	 * @param dumpee
	 *            the root of the tree
	 */
	public TreeDumper(MenuNode dumpee)
	{
		root = dumpee;
	}

	/**
	 * Returns the root.
	 * 
	 * @return MenuNode
	 */
	public MenuNode getRoot()
	{
		return root;
	}

	/**
	 * Sets the root.
	 * 
	 * @param root
	 *            The root to set
	 */
	public void setRoot(MenuNode root)
	{
		this.root = root;
	}

	/**
	 * Pre-order list starting at root, with each node before its children.
	 */
	public List flatten()
	{
		List flattened = new ArrayList();
		flatten(root, flattened);
		return flattened;
	}

	private void flatten(MenuNode current, List flattened)
	{
		flattened.add(current);
		// Null children marks a leaf.
		if (current.getChildren() != null)
		{
			Iterator iter = current.getChildren().iterator();
			while (iter.hasNext())
			{
				MenuNode node = (MenuNode) iter.next();
				flatten(node, flattened);
			}
		}
	}

	/**
	 * The buffer parameter is the path prefix and shadows the field; output goes to this.buffer.
	 * Each line holds the full path, for example "root->a->b".
	 */
	private void trace(MenuNode start, String buffer)
	{
		if (start.getChildren() != null)
		{
			Iterator iter = start.getChildren().iterator();
			while (iter.hasNext())
			{
				MenuNode node = (MenuNode) iter.next();
				StringBuffer level = new StringBuffer();
				level.append(buffer).append("->").append(node.toString());
				this.buffer.append(level.toString()).append(NEWLINE);
				trace(node, level.toString());
			}
		}
	}

	public String toString()
	{
		// The buffer is rebuilt on each call, so repeated calls do not accumulate. Lines end with
		// "\r\n".
		buffer = new StringBuffer();
		buffer.append(root.toString()).append(NEWLINE);
		trace(root, root.toString());
		return buffer.toString();
	}
}
