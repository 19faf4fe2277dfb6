package com.miravio.moulinex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as a phone would (README's start command): launches Splash, builds each screen
 * the app asks for, prints its activity and visible text, and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void run() throws Exception {
		Phone.setUp();
		Activity activity = Phone.start(Splash.class);
		int screen = 1;
		while (activity != null) {
			Phone.idle(1000);
			show(activity, screen++);
			Phone.idle(4000);
			activity = Phone.next();
		}
		MainActivity main = (MainActivity) MainActivity.main;
		Phone.waitFor(() -> !main.updateIsRun);
		show(main, screen++);
		int[] tiles = { R.id.main_imageView_product_info, R.id.main_imageView_news,
				R.id.main_imageView_nutritional_tips, R.id.main_imageView_recipe };
		for (int tile : tiles) {
			main.findViewById(tile).performClick();
			Phone.idle(1000);
			show(Phone.next(), screen++);
		}
		main.findViewById(R.id.main_image_header).performClick();
		Phone.idle(100);
		show(main, screen);
	}

	private static void show(Activity activity, int screen) throws Exception {
		System.out.println("== " + activity.getClass().getName() + "\n" + Phone.text(activity));
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		// With no surface the window's drawing time stays 0, which draws every animation at its
		// first frame; the main looper's time draws each one as it stands now.
		ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime",
				SystemClock.uptimeMillis());
		decor.draw(new Canvas(bitmap));
		File file = new File("target/screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   screenshot: " + file);
	}
}
