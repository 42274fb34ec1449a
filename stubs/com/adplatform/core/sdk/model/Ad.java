// Stand-in for the ad platform SDK's ad: its view is a plain amber placeholder with the word AD.
package com.adplatform.core.sdk.model;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class Ad {
	private TextView view;

	public Ad(Context context) {
		this.view = new TextView(context);
		this.view.setText("AD");
		this.view.setGravity(Gravity.CENTER);
		this.view.setMinHeight(400);
		this.view.setTextColor(Color.BLACK);
		this.view.setBackgroundColor(Color.rgb(255, 193, 7));
	}

	public View getView() {
		return this.view;
	}
}
