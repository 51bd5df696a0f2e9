/*
 * Horizontally scrolling container for one MView, whose measured width is fixed to
 * CommonArea.width so its columns can scroll sideways. redraw and setText re-attach the child.
 * setFontName and setTextSize change the child's paint directly, but a later redraw resets the
 * size and may reset the typeface.
 */
package com.dorrorel.mongol.writer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.HorizontalScrollView;

public class MTextView extends HorizontalScrollView
{
	public MView view;

	private int height;

	public MTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		this.view = new MView(context, attrs);
		
		Log.i("MTextView", "paramContext");
		
	}
	
	public void redraw(String StrText, int canvasPosX,int canvasPosY,int canvasWidth,int canvasHeight,
				 int canvasBGColor,int fontColor,int Alpha,int fontSize,String fontName){

				removeAllViews();
				addView(view);
				view.redraw(StrText, canvasPosX, canvasPosY, canvasWidth, canvasHeight,
						canvasBGColor, fontColor, Alpha, fontSize,fontName);
					
	}

	
	public void setFontName(String name){
		view.setFontName(name);
	}
	
	public void setText(String text){
		view.setText(text);
		removeAllViews();
		addView(view);
	}
	
	public void setTextSize(int size){
		view.setTextSize(size);
	}


}
