package hospital.javagui;

import java.awt.Image;
import java.awt.Toolkit;

/**
 * Image loader of JGuiB.
 */
public final class ImageLoader {
    /**
     * Empty constructor - static class.
     */
    private ImageLoader() {
    }
	
	/**
	 * Helper method which points to the GUI package, where all images are stored.
	 * @param name of the image
	 * @return the image
	 */
    public static Image loadImage(final String name) {
        // Names are resolved on the system class path under the package folder, so "New.gif"
        // becomes "hospital/javagui/New.gif". Toolkit.getImage returns at once and loads the
        // pixels lazily.
        return Toolkit.getDefaultToolkit().getImage(ClassLoader.getSystemResource("hospital/javagui/" + name));
    }
}
