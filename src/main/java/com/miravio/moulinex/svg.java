/*
 * Shows the `activity_svg` layout and holds a private helper that builds an arrow-shaped `Path`.
 */
package com.miravio.moulinex;

import android.app.Activity;
import android.graphics.Path;
import android.os.Bundle;

public class svg extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_svg);
	}

	  /**
	   * With length 8 and width 4, the points run (0,0), (2,0), (8,2), (2,4), (0,4), (6,2) and
	   * back to (0,0): a right-pointing arrowhead notched at three quarters of the length.
	   */
	  private Path makeConvexArrow(float length, float width) {

	        Path path = new Path();

	        path.moveTo(0, 0);                // used for first point
	        path.lineTo(length/4, 0);
	        path.lineTo(length, width/2);
	        path.lineTo(length/4, width);
	        path.lineTo(0, width);
	        path.lineTo(3*length/4, width/2);
	        path.lineTo(0, 0);                // same as first point
	        path.close();

	        return path;

	    }

	
}
