/*
 * Checks the canvas key handling against a real loop inside the headless phone.
 */
package gui;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.Test;

import unnamed.AppController;
import unnamed.GameLoop;
import unnamed.Phone;

public class GameCanvasTest {

    private static void press(GameCanvas canvas, int gameAction) {
        canvas.keyPressed(canvas.getKeyCode(gameAction));
    }

    @Test
    public void fireStartsTheSelectedActionOnceUntilTheLoopCompletesIt() throws Exception {
        GameCanvas canvas = (GameCanvas) Display.getDisplay(Phone.start()).getCurrent();
        press(canvas, Canvas.RIGHT);
        press(canvas, Canvas.FIRE);
        // RIGHT moved from Play to Feed, so FIRE started action 2.
        assertEquals(2, canvas.running);
        press(canvas, Canvas.RIGHT);
        press(canvas, Canvas.FIRE);
        // The second FIRE is ignored while action 2 still runs, even though Water is now selected.
        assertEquals(2, canvas.running);
        // Waits at most six seconds, in 100 ms steps, for the loop to finish the action and clear
        // running.
        for (int i = 0; i < 60 && canvas.running != 0; i++) Thread.sleep(100);
        assertEquals(0, canvas.running);
    }

    @Test
    public void leftFromTheFirstActionSelectsTheLast() throws Exception {
        Phone.start();
        AppController game = new AppController();
        GameLoop loop = new GameLoop(game, null);
        GameCanvas canvas = new GameCanvas(game, loop);
        loop.setScreen(canvas);
        // LEFT from index 0 wraps to the last action, Cuddle, which is number 11.
        press(canvas, Canvas.LEFT);
        press(canvas, Canvas.FIRE);
        assertEquals(11, canvas.running);
    }
}
