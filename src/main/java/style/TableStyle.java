/*
 * Holds eight independent CellStyle references for a table, one per region, each read and replaced
 * through its own getter and setter with no checks.
 */
package style;

public class TableStyle{
	/**
	 * Fields start null, so any getter returns null until its setter runs.
	 */
	private CellStyle band1H;
	private CellStyle band2H;
	private CellStyle band1V;
	private CellStyle band2V;
	
	/**
	 * Edge regions are separate fields, so setting one leaves the band styles untouched.
	 */
	private CellStyle firstCol;
	private CellStyle lastCol;
	private CellStyle firstRow;
	private CellStyle lastRow;
	
	
	public CellStyle getBand1H() {
		return band1H;
	}
	public CellStyle getBand1V() {
		return band1V;
	}
	public CellStyle getBand2H() {
		return band2H;
	}
	public CellStyle getBand2V() {
		return band2V;
	}
	public CellStyle getFirstCol() {
		return firstCol;
	}
	public CellStyle getFirstRow() {
		return firstRow;
	}
	public CellStyle getLastCol() {
		return lastCol;
	}
	public CellStyle getLastRow() {
		return lastRow;
	}
	
	
	/**
	 * Keeps the passed reference itself, so later changes to that CellStyle show through this
	 * table style.
	 */
	public void setBand1H(CellStyle cellStyle) {
		band1H = cellStyle;
	}
	public void setBand1V(CellStyle cellStyle) {
		band1V = cellStyle;
	}
	public void setBand2H(CellStyle cellStyle) {
		band2H = cellStyle;
	}
	public void setBand2V(CellStyle cellStyle) {
		band2V = cellStyle;
	}
	public void setFirstCol(CellStyle cellStyle) {
		firstCol = cellStyle;
	}
	public void setFirstRow(CellStyle cellStyle) {
		firstRow = cellStyle;
	}
	public void setLastCol(CellStyle cellStyle) {
		lastCol = cellStyle;
	}
	public void setLastRow(CellStyle cellStyle) {
		lastRow = cellStyle;
	}
}
