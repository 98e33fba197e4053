/*
 * Builds a full-screen RelativeLayout in code and centres one horizontal LinearLayout inside it.
 * The inner layout is drawn on a white rounded-rectangle background, with 1 dp padding, corner
 * radius and side margins. Every size passes through dpToPx, so it scales with screen density. The
 * layout is built once, in the constructor, and the two getters only hand out the ImageView
 * fields.
 */
package com.obnetia.framework.recharge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class WebPayView extends RelativeLayout {
	
	private ImageView iv_login, iv_register;
	
	
	/**
	 * Multiplies dp by the display density and truncates the result. At density 2.75, 1 dp gives
	 * 2.75 and returns 2 px; at density 1.5 it returns 1 px.
	 */
	public static int dpToPx(Context context, int dp) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp, displayMetrics);
	}

	
	
	public WebPayView(Context context) {
		super(context);
		drawDialog();
	}
	
	private void drawDialog(){
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
	
		
		this.setLayoutParams(layoutParams);
		
		
		
		// 中间部分
		LinearLayout ll_main = new LinearLayout(getContext());
		int padding_value = dpToPx(getContext(), 1);
		ll_main.setPadding(padding_value, padding_value, padding_value, padding_value);
		
		
		int radius = dpToPx(getContext(), 1);  // 圆角
		// RoundRectShape takes eight values, an x and a y radius for each corner, clockwise from
		// top left. Null inset and inner radii make a solid shape with no hole.
		float radii[] = { radius, radius, radius, radius, radius, radius,radius, radius };
		ShapeDrawable shapeDrawableBottom = new ShapeDrawable(new RoundRectShape(radii, null, null));
		shapeDrawableBottom.getPaint().setColor(Color.parseColor("#ffffff"));
		shapeDrawableBottom.getPaint().setStyle(Paint.Style.FILL);
		// setBackground exists only from API 16, so older devices get no rounded background.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {      
			ll_main.setBackground(shapeDrawableBottom);   
		}
		
		// A new params object is needed here, because the earlier one now belongs to this view
		// itself.
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		layoutParams.leftMargin = dpToPx(getContext(), 1);
		layoutParams.rightMargin = dpToPx(getContext(), 1);
		ll_main.setLayoutParams(layoutParams);
		ll_main.setOrientation(LinearLayout.HORIZONTAL);
		
		
		this.addView(ll_main);
	}
	
	public ImageView getLoginView() {
		return iv_login;
	}


	public ImageView getRegisterView() {
		return iv_register;
	}
	
	
	
}
