/*
 * Frame that hosts one MView as a vertically drawn label. Neither constructor attaches the child,
 * so it appears only after redraw. redraw stores the text, re-attaches the child and passes all
 * position, color and font arguments to MView.redraw.
 */
package com.dorrorel.mongol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.dorrorel.mongol.writer.MView;

public class MlableView extends FrameLayout
{
	private MView view;
	private String mtext = "";

	/**
	 * Used when the label is created from code, so the child gets no XML attributes.
	 */
	public MlableView(Context context) {
		super(context);
		this.view = new MView(context);
		Log.i("MTextView", "paramContext");
	}

	public MlableView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		this.view = new MView(context, attrs);
		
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
		// Removing first keeps a single child and avoids the exception thrown when a view that
		// already has a parent is added.
		removeAllViews();
		addView(view);
		view.redraw(StrText, canvasPosX, canvasPosY, canvasWidth, canvasHeight,
				canvasBGColor, fontColor, Alpha, fontSize,fontName);
	}
}
