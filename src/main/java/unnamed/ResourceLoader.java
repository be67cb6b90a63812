/*
 * Loads a PNG from /resources on the class path, so loadImage("egg") reads /resources/egg.png, and
 * returns null when reading fails.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public final class ResourceLoader {
	public static Image loadImage(String fileName) {
		Image image = null;
		try {
			InputStream stream = Image.class.getResourceAsStream("/resources/" + fileName + ".png");
			image = Image.createImage(stream);
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}
}
