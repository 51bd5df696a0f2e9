/*
 * Frame that hosts one MView and shows a vertical text block inside it. The constructor builds the
 * child from the same attributes and gives it the platform radio-button drawable as its
 * background. redraw records the text, re-attaches the child and forwards every argument to
 * MView.redraw, which lays the text out as columns.
 */
package com.dorrorel.mongol.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.dorrorel.mongol.writer.MView;

public class MimageView extends FrameLayout
{
	private MView view;
	/**
	 * Copy of the last redraw text; calling setMtext alone leaves the drawing unchanged.
	 */
	private String mtext = "";


	public MimageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		this.view = new MView(context, attrs);
		
		Log.i("MTextView", "paramContext");
		
		Drawable backImg = getContext().getResources().getDrawable(
				android.R.drawable.btn_radio);
		this.view.setBackgroundDrawable(backImg);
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
		// Clearing first is needed because adding a view that already has a parent throws.
		removeAllViews();
		addView(view);
		view.redraw(StrText, canvasPosX, canvasPosY, canvasWidth, canvasHeight,
				canvasBGColor, fontColor, Alpha, fontSize,fontName);
	}
}
