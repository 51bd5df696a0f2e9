/*
 * Frame that hosts one MViewSearch, which wraps text at spaces past its width and draws each line
 * as a rotated column. The child stays detached until redraw, which records the text in mtext,
 * re-attaches the child and calls the child's ten-argument redraw.
 */
package com.dorrorel.mongol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.dorrorel.mongol.writer.MViewSearch;

public class MsearcheditView extends FrameLayout
{
	private MViewSearch view;
	private String mtext = "";
	public MsearcheditView( Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		this.view = new MViewSearch(context, attrs);
		
		Log.i("MTextView", "paramContext");
		
	}

	public String getMtext() {
		return mtext;
	}

	public void setMtext(String mtext) {
		this.mtext = mtext;
	}
	
	public void redraw(String StrText, int canvasPosX,int canvasPosY,int canvasWidth,int canvasHeight,
							 int canvasBGColor,int fontColor,int Alpha,int fontSize,String fontName){

		
		this.setMtext(StrText);
		// Without the removal, adding the child a second time would throw.
		removeAllViews();
		addView(view);
		view.redraw(StrText, canvasPosX, canvasPosY, canvasWidth, canvasHeight,
				canvasBGColor, fontColor, Alpha, fontSize,fontName);
	}
}
