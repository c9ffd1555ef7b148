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
	
	/** Returns the entry with the given stream number and category and no variant, else the one found for stream 1, else null. */
	public Codes find(int trackId, int category)
	{		
		CellIterator it = iterator();
		
		Codes map2 = null;
		
		while (it.hasNext())
		{
			Codes item = it.next();
			if (item.getTrackId() == trackId
				      && Codes.categoryOf(item.getType()) == category && item.getVariant() == -1)
			{
				map2 = item;
				break;
			}
		}
		
		if (map2 == null && trackId != 1)
		{
			map2 = find(1, category);
		}

		return map2;
	}	
	
	/** Returns the entry with the given stream number, category and variant, else the one found without variant. */
	public Codes find(int trackId, int category, int variant)
	{
		CellIterator it = iterator();
		
		Codes map3 = null;
		
		while (it.hasNext())
		{
			Codes item = it.next();
			if (item.getTrackId() == trackId
					    && Codes.categoryOf(item.getType()) == category && item.getVariant() == variant)
			{
				map3 = item;
				break;
			}
		}
		
		if (map3 == null)
		{
			map3 = find(trackId, category);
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
