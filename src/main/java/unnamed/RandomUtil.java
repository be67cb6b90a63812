/*
 * Returns random ints in [low, high) from one lazily created shared generator.
 */
package unnamed;

import java.util.Random;

public class RandomUtil {
    private static Random random;

	public static int randomInt(int low, int high) {
		if (random == null) random = new Random();
		return random.nextInt(high - low) + low;
	}
}
