/*
 * Holds one cell's fill, font and border colors, each read and changed through a plain getter and
 * setter.
 */
package style;

public class CellStyle{
	/**
	 * Boxed so it can be null, which getBorderColor returns until setBorderColor runs.
	 */
	private Integer borderColor;
	private int fontColor;
	private Integer fillColor;
	
	
	public CellStyle(int fill){
		fontColor = 0xFF000000;
		fillColor = fill;
	}
	
	public Integer getBorderColor(){
		return borderColor;
	}
	public Integer getFillColor(){
		return fillColor;
	}
	public int getFontColor(){
		return fontColor;
	}
	
	
	public void setBorderColor(int color){
		borderColor = color;
	}
	public void setFillColor(int color) {
		fillColor = color;
	}
	public void setFontColor(int color){
		fontColor = color;
	}
}
