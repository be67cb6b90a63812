package unnamed;

import gui.GameCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The class the phone starts: creates and joins the creature, its screen and the game loop.
 */
public class GameMIDlet extends MIDlet {
    private GameLoop loop;

    protected void startApp() {
        if (loop == null) {
            AppController game = new AppController();
            loop = new GameLoop(game, null);
            GameCanvas canvas = new GameCanvas(game, loop);
            loop.setScreen(canvas);
            loop.start();
            Display.getDisplay(this).setCurrent(canvas);
        }
        loop.resumeGame();
    }

    protected void pauseApp() { loop.pauseGame(); }

    protected void destroyApp(boolean unconditional) { loop.pauseGame(); }
}
