/*
 * Checks the watermark helper on plain white 120 by 80 images, where any pixel that is no longer
 * pure white must have been painted by the watermark. It covers byte input that is decoded first,
 * the in-place overload with text size and opacity, a null text, and bytes that are not an image.
 */
package fr.ellevia.dsi.imagewatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;

public class BufferedWatermarkTest {

	private static BufferedImage white() {
		BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 120, 80);
		g.dispose();
		return image;
	}

	private static int changedPixels(BufferedImage image) {
		int changed = 0;
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				// The mask drops the alpha byte, so only the RGB value is compared with white.
				if ((image.getRGB(x, y) & 0xffffff) != 0xffffff) {
					changed++;
				}
			}
		}
		return changed;
	}

	@Test
	public void watermarkDrawnOnImageBytes() throws IOException {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(white(), "png", png);

		// The image is passed in as PNG bytes, so the result is a newly decoded image; a width of
		// 120 shows that the original size is kept.
		BufferedImage result = Buffered.addWatermark(png.toByteArray(), "CONFIDENTIEL");

		assertEquals(120, result.getWidth());
		assertNotEquals(0, changedPixels(result));
	}

	@Test
	public void watermarkDrawnInPlaceWithGivenSizeAndOpacity() {
		BufferedImage image = white();
		// Given an image, the same object comes back, drawn on in place. The different
		// changed-pixel count from the default overload shows that its size or opacity differs
		// from 24 and 0.8.
		assertSame(image, Buffered.addWatermark(image, "COPIE", 24, 0.8f));
		int strong = changedPixels(image);
		BufferedImage faint = Buffered.addWatermark(white(), "COPIE");
		assertNotEquals(0, changedPixels(faint));
		assertNotEquals(strong, changedPixels(faint));
	}

	@Test
	public void nullTextLeavesTheImageAndNonImageBytesGiveNull() {
		assertEquals(0, changedPixels(Buffered.addWatermark(white(), null)));
		// Bytes that ImageIO cannot read give null rather than an exception.
		assertNull(Buffered.addWatermark("no image".getBytes(), "COPIE"));
	}
}
