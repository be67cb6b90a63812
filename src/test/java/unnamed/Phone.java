package unnamed;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts GameMIDlet once in MicroEmulator's headless phone, which keeps records in memory, and
 * waits until it shows its screen.
 */
public final class Phone {
    private static GameMIDlet midlet;

    public static synchronized GameMIDlet start() throws InterruptedException {
        if (midlet == null) {
            Headless.main(new String[] { "--appclassloader", "system", "unnamed.GameMIDlet" });
            midlet = (GameMIDlet) MIDletBridge.getCurrentMIDlet();
            while (Display.getDisplay(midlet).getCurrent() == null) Thread.sleep(10);
        }
        return midlet;
    }
}
