/*
 * Stand-in for the product's image preview maker (com.ibm.ram.common.imaging.ImageCompressor), on javax.imageio.
 */
package com.ibm.ram.common.imaging;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Scales an image down to fit a box, keeping its proportions; the result is a PNG for images with transparency
 * (PNG or GIF sources), else a JPEG.
 */
public class ImageCompressor {

	private InputStream image;
	private Throwable error;
	private String extension;

	/**
	 * @param in the image
	 * @param fileExt the extension of its file name
	 * @param width the largest width
	 * @param height the largest height
	 */
	public ImageCompressor(InputStream in, String fileExt, int width, int height) {
		try {
			BufferedImage source = ImageIO.read(in);
			if (source == null) {
				throw new IOException("Not a readable image: ." + fileExt); //$NON-NLS-1$
			}
			double scale = Math.min(1.0, Math.min((double) width / source.getWidth(), (double) height / source.getHeight()));
			int w = Math.max(1, (int) Math.round(source.getWidth() * scale));
			int h = Math.max(1, (int) Math.round(source.getHeight() * scale));
			boolean alpha = "png".equalsIgnoreCase(fileExt) || "gif".equalsIgnoreCase(fileExt); //$NON-NLS-1$ //$NON-NLS-2$
			extension = alpha ? "png" : "jpg"; //$NON-NLS-1$ //$NON-NLS-2$
			BufferedImage scaled = new BufferedImage(w, h, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
			Graphics2D g = scaled.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(source, 0, 0, w, h, null);
			g.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(scaled, alpha ? "png" : "jpeg", out); //$NON-NLS-1$ //$NON-NLS-2$
			image = new ByteArrayInputStream(out.toByteArray());
		} catch (IOException | RuntimeException e) {
			error = e;
		}
	}

	/** @return the scaled image, or null when it could not be made */
	public InputStream getImage() {
		return image;
	}

	/** @return why the image could not be made, or null */
	public Throwable getError() {
		return error;
	}

	/** @return the extension of the scaled image's format */
	public String getImageFileExtention() {
		return extension;
	}
}
