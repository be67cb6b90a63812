/*
 * Draws the creature's status screen and turns key presses into action starts. The selection moves
 * in a ring over ACTIONS. A FIRE press passes the chosen action's number to the loop only while
 * running is 0, so a second action cannot start before the loop reports the first one done.
 */
package gui;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AppController;
import unnamed.GameLoop;
import unnamed.ResourceLoader;

/**
 * Shows the creature; LEFT and RIGHT select one of the eleven actions and FIRE starts it through
 * the loop, which hands back the running action with forwardKey.
 */
public class GameCanvas extends Canvas {
    /**
     * Order matters: index i is action number i + 1 in GameLoop, and it labels completeAction with
     * that number in AppController.
     */
    private static final String[] ACTIONS = { "Play", "Feed", "Water", "Treat", "Medicine",
            "Sleep", "Wake", "Fetch food", "Walk", "Wash", "Cuddle" };
    private final AppController game;
    private final GameLoop loop;
    /**
     * Holds the images loaded so far, keyed by resource name, so each one is read only once.
     */
    private final Hashtable pictures = new Hashtable();
    private int selected;
    // The action now running, numbered as in GameLoop; 0 for none
    volatile int running;

    public GameCanvas(AppController g, GameLoop l) {
        game = g;
        loop = l;
    }

    public final void forwardKey(int state) { running = state; }

    protected void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        if (action == LEFT) {
            // Adding length minus one before the modulo keeps the value from going negative: from
            // 0 this gives 10, which is Cuddle.
            selected = (selected + ACTIONS.length - 1) % ACTIONS.length;
        } else if (action == RIGHT) {
            selected = (selected + 1) % ACTIONS.length;
        } else if (action == FIRE && running == 0) {
            // Action numbers start at 1 because 0 in running means that no action is running.
            loop.setState(selected + 1);
        }
    }

    private Image picture(String name) {
        Image image = (Image) pictures.get(name);
        if (image == null) {
            image = ResourceLoader.loadImage(name);
            pictures.put(name, image);
        }
        return image;
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0x000000);
        // The font height is the step between rows for every text line.
        int line = g.getFont().getHeight();
        g.drawString(game.getName() + "  Age " + game.getAge(), 2, 0, Graphics.TOP | Graphics.LEFT);
        // At age 0 the creature shows as an egg; after that there is one picture for each species.
        Image image = picture(game.getAge() == 0 ? "egg" : "creature" + game.getSpecies());
        g.drawImage(image, getWidth() / 2, line, Graphics.TOP | Graphics.HCENTER);
        String[] lines = { (game.isAsleep() ? "Asleep " : "") + (loop.isDone() ? "Sick" : ""),
                "Health " + game.getHealth() + "  Energy " + game.getEnergy(),
                "Mood " + game.getMood() + "  Hunger " + game.getHunger(),
                "Thirst " + game.getThirst() + "  Sleep " + game.getSleep(),
                "Food " + game.getFood(),
                "< " + ACTIONS[selected] + " >",
                running == 0 ? "" : ACTIONS[running - 1] + "..." };
        // The text starts below the header row and the picture.
        int y = line + image.getHeight();
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 2, y + i * line, Graphics.TOP | Graphics.LEFT);
        }
    }
}
