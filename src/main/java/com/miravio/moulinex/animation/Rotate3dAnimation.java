package com.miravio.moulinex.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view in 3D about its own centre, from one angle to another on each of the X, Y and Z
 * axes. For example (0, 0, -20, 20, 0, 0) swings it from -20 to 20 degrees about the vertical
 * axis.
 */
public class Rotate3dAnimation extends Animation {

	private final float fromXDegrees, toXDegrees;
	private final float fromYDegrees, toYDegrees;
	private final float fromZDegrees, toZDegrees;
	private Camera camera;
	private float centerX, centerY;

	public Rotate3dAnimation(float fromXDegrees, float toXDegrees,
			float fromYDegrees, float toYDegrees, float fromZDegrees,
			float toZDegrees) {
		this.fromXDegrees = fromXDegrees;
		this.toXDegrees = toXDegrees;
		this.fromYDegrees = fromYDegrees;
		this.toYDegrees = toYDegrees;
		this.fromZDegrees = fromZDegrees;
		this.toZDegrees = toZDegrees;
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		centerX = width / 2f;
		centerY = height / 2f;
		camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		float xDegrees = fromXDegrees + (toXDegrees - fromXDegrees) * interpolatedTime;
		float yDegrees = fromYDegrees + (toYDegrees - fromYDegrees) * interpolatedTime;
		float zDegrees = fromZDegrees + (toZDegrees - fromZDegrees) * interpolatedTime;

		Matrix matrix = t.getMatrix();
		camera.save();
		camera.rotateX(xDegrees);
		camera.rotateY(yDegrees);
		camera.rotateZ(zDegrees);
		camera.getMatrix(matrix);
		camera.restore();

		// rotate about the centre instead of the top left corner
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
