/*
 * Checks that the MIDlet shows the canvas, and that a second startApp followed by destroyApp keeps
 * a creature saved outside the running loop.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gui.GameCanvas;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class GameMIDletTest {

    @Test
    public void startShowsTheScreenAndRestartBringsBackTheSavedCreature() throws Exception {
        GameMIDlet midlet = Phone.start();
        assertTrue(Display.getDisplay(midlet).getCurrent() instanceof GameCanvas);
        AppController saved = new AppController();
        saved.name = "Saved";
        saved.save();
        // The MIDlet already has a loop, so this call only resumes it.
        midlet.startApp();
        midlet.destroyApp(true);
        AppController loaded = new AppController();
        assertTrue(loaded.load());
        assertEquals("Saved", loaded.getName());
    }
}
