/*
 * Stores cell formats under sequential integer indexes that addFormat returns and getFormat reads
 * back.
 */
package style;

import java.util.HashMap;
import java.util.Map;

import format.CellFormat;

public class FormatTable{
	private Map<Integer, CellFormat> formats;
	
	public FormatTable(int size){
		formats = new HashMap<Integer, CellFormat>(size); 
	}
	
	public int addFormat(CellFormat format){
		// The index equals the current count, so the first format gets 0 and the second gets 1.
		int idx = formats.size();
		formats.put(idx,  format);
		return idx;
	}
	
	public void dispose() {
		formats.clear();
		formats = null;
	}
	
	public CellFormat getFormat(int idx){
		if (idx >= 0 && idx < formats.size())
			return formats.get(idx);
		return null;
	}
	
}
