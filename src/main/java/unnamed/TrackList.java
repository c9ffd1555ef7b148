package unnamed;

import java.util.ArrayList;

/** Holds Codes entries and looks them up by map, type and variant. */
public class TrackList
{
	private ArrayList items;
	
	public TrackList()
	{
		this.items = new ArrayList();
	}
	
	public int size()
	{
		return this.items.size();
	}
	
	/** Returns the entry with the given map and type and no variant, else the one found for map 1, else null. */
	public Codes findOrCreate(int map, int type)
	{		
		CellIterator it = iterator();
		
		Codes map2 = null;
		
		while (it.hasNext())
		{
			Codes item = it.next();
			if (item.getTrackId() == map
				      && Codes.categoryOf(item.getType()) == type && item.getVariant() == -1)
			{
				map2 = item;
				break;
			}
		}
		
		if (map2 == null && map != 1)
		{
			map2 = findOrCreate(1, type);
		}

		return map2;
	}	
	
	/** Returns the entry with the given map, type and variant, else the one found without variant. */
	public Codes findOrCreate(int map, int type, int map2)
	{
		CellIterator it = iterator();
		
		Codes map3 = null;
		
		while (it.hasNext())
		{
			Codes item = it.next();
			if (item.getTrackId() == map
					    && Codes.categoryOf(item.getType()) == type && item.getVariant() == map2)
			{
				map3 = item;
				break;
			}
		}
		
		if (map3 == null)
		{
			map3 = findOrCreate(map, type);
		}

		return map3;		
	}
	
	public void add(Codes item)
	{
		this.items.add(item);
	}
	
	public CellIterator iterator()
	{
		return new CellIterator(this.items.iterator());
	}
}
