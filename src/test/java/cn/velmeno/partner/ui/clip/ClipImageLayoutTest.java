/*
 * Checks that ClipImageLayout returns the square inside its clip frame, cut from a two-coloured
 * source fitted into a 400 × 800 view.
 */
package cn.velmeno.partner.ui.clip;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes bitmap pixels really drawn and readable, which the colour checks
 * below need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipImageLayoutTest {

	@Test
	public void cropsCentreSquareOfFittedImage() {
		// left half red, right half blue; 60 dp padding at density 1 leaves a 280 px square
		Bitmap src = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 100; y++)
				src.setPixel(x, y, x < 100 ? Color.RED : Color.BLUE);
		ClipImageLayout layout = new ClipImageLayout(RuntimeEnvironment.getApplication(), null);
		layout.setBitmap(src);
		layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		// Measure and layout must run before clipping, since the frame and the image's fit depend
		// on the view's size.
		layout.layout(0, 0, 400, 800);

		Bitmap clipped = layout.getClippedBitmap();
		assertEquals(280, clipped.getWidth());
		assertEquals(280, clipped.getHeight());
		// Points near the left and right edges of the square's middle row. Red and blue there mean
		// the image's halves lie on either side of the square's centre.
		assertEquals(Color.RED, clipped.getPixel(10, 140));
		assertEquals(Color.BLUE, clipped.getPixel(270, 140));
	}
}
