/*
 * Loads a PNG by bare name from /resources/ on the classpath, resolving through the Image class,
 * which is looked up once and cached.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public final class ResourceLoader {
	private static Class imageClass;

	public static Image loadImage(String fileName) {
		Image image = null;
		try {
			// A name such as "egg" becomes the path /resources/egg.png.
			InputStream stream = (imageClass == null ? 
				(imageClass = loadClass("javax.microedition.lcdui.Image")) : imageClass)
				.getResourceAsStream(new StringBuffer().append(
				"/resources/").append(fileName).append(".png").toString());
			image = Image.createImage(stream);
			stream.close();
		} catch (IOException e) {
			// On a read error the image stays null and null is returned.
			e.printStackTrace();
		}
		return image;
	}

	private static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turns the checked exception into an error so callers need no catch.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
