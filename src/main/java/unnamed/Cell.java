/*
 * Stores a mutable row and column, with the owning MenuController fixed at construction and not
 * exposed by any getter.
 */
package unnamed;

// row and column pair belonging to a MenuController
class Cell
{
	private int row;
	private int column;
	private final MenuController owner;
	
	/**
	 * The x argument becomes the row and y the column.
	 */
	Cell(MenuController owner, int x, int y)
	{
		this.owner = owner;
		this.row = x;
		this.column = y;
	}
	
	public int getRow()
	{
		return row;
	}
	
	public void setRow(int x)
	{
		this.row = x;
	}
	
	public int getColumn()
	{
		return column;
	}
	
	public void setColumn(int y)
	{
		this.column = y;
	}
}
