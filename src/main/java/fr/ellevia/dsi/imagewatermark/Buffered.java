package fr.ellevia.dsi.imagewatermark;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

public class Buffered {
	protected static final int DEFAULT_FONT_SIZE = 10;
	protected static final float DEFAULT_FONT_OPACITY = 0.2f;

	/**
	 * Ajoute un filigrane sur une image
	 * @param imageBytes bytes d'une image
	 * @param watermarkText texte du filigrane
	 * @return l'image avec le waterMark
	 */
	public static BufferedImage addWatermark(byte[] imageBytes, String watermarkText) {
		return addWatermark(imageBytes, watermarkText, DEFAULT_FONT_SIZE, DEFAULT_FONT_OPACITY);
	}

	/**
	 * Ajoute un filigrane sur une image
	 * @param imageBytes bytes d'une image
	 * @param watermarkText texte du filigrane
	 * @param fontSize taille de police du texte
	 * @param fontOpacity transparence du filigrane
	 * @return l'image avec le waterMark, ou null si l'image n'a pas pu être lue
	 */
	public static BufferedImage addWatermark(byte[] imageBytes, String watermarkText, int fontSize, float fontOpacity) {
		try {
			// ImageIO.read gives null for an unknown format; the resulting failure is caught below
			// and null is returned.
			BufferedImage bi = ImageIO.read(new ByteArrayInputStream(imageBytes));
			return addWatermark(bi, watermarkText, fontSize, fontOpacity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}
	
	
	/**
	 * Ajoute un filigrane sur une image
	 * @param bufferedImage la BufferedImage de l'image d'origine
	 * @param watermarkText texte du filigrane
	 * @return l'image avec le watermark
	 */
	public static BufferedImage addWatermark(BufferedImage bufferedImage, String watermarkText) {
		return addWatermark(bufferedImage, watermarkText, DEFAULT_FONT_SIZE, DEFAULT_FONT_OPACITY);
	}

	/**
	 * Ajoute un filigrane sur une image
	 * @param bufferedImage la BufferedImage de l'image d'origine
	 * @param watermarkText texte du filigrane
	 * @param fontSize taille de police du texte
	 * @param fontOpacity transparence du filigrane
	 * @return l'image avec le watermark
	 */
	public static BufferedImage addWatermark(BufferedImage bufferedImage, String watermarkText, int fontSize, float fontOpacity) {
		watermark(bufferedImage, watermarkText, fontSize, fontOpacity);
		// The same instance is returned, already drawn on in place.
		return bufferedImage;
	}
	
	/**
	 * Dessine le texte en diagonale, répété sur toute l'image d'origine.
	 * @param original image modifiée sur place
	 * @param watermarkText texte du filigrane ; rien n'est dessiné s'il est null
	 * @param fontSize taille de police du texte
	 * @param opacity transparence du filigrane
	 */
	private static void watermark(BufferedImage original,String watermarkText, int fontSize, float opacity) {
		// With null text the image is left untouched.
		if(watermarkText == null) {
			return;
		}
		// Graphics2D
		Graphics2D g2d = original.createGraphics();
		g2d.scale(1, 1);
		g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON));
		g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

		// Font
		Font font = new Font("Serif", Font.PLAIN, fontSize);
		GlyphVector fontGV = font.createGlyphVector(g2d.getFontRenderContext(), watermarkText);
		Rectangle size = fontGV.getPixelBounds(g2d.getFontRenderContext(), 0, 0);
		Shape textShape = fontGV.getOutline();

		// Position
		double textWidth  = size.getWidth();
		double textHeight = size.getHeight();

		// Rotation du texte de 45 °
		AffineTransform rotate45 = AffineTransform.getRotateInstance(Math.PI/4);
		Shape rotatedText = rotate45.createTransformedShape(textShape);
		
		// Couleur du texte (dégradé)
		g2d.setPaint(new GradientPaint(0,0, new Color(0,0,0, opacity), original.getWidth()/2, original.getHeight()/2, new Color(0.2f, 0.2f, 0.2f, opacity)));
		g2d.setStroke(new BasicStroke(0.5f));

		// A text of width w turned by 45° spans w/√2 vertically, plus a 5 pixel gap, so rows do
		// not overlap; for w = 100 the step is about 75.7.
		double yStep = Math.sqrt((textWidth * textWidth / 2)) + 5;

		// Mouvement de départ du pinceau
		g2d.translate(-textWidth/2, 0);
		double y = -yStep;
		// Columns are spaced by twice the unrotated text height; starting at -textWidth/2 and at y
		// = -yStep lets partial copies cover the left and top edges.
		for (double x = -textWidth/2; x < original.getWidth(); x += textHeight * 2) {
			for (y = -yStep; y < original.getHeight(); y += yStep) {
				g2d.draw(rotatedText);
				g2d.fill(rotatedText);
				g2d.translate(0, yStep);
			}
			// After the inner loop y equals the number of rows times yStep, minus yStep, so
			// -(y+yStep) undoes every row's vertical move and brings the pen back to the top,
			// while 2*textHeight moves it to the next column.
			g2d.translate(textHeight * 2,-(y+yStep));
		}
		g2d.dispose();
	}
}
