/*
 * Runs the game's timing on its own thread. Each pass may trigger the controller's periodic update
 * and check, advances any action in progress, repaints the screen and sleeps 100 ms. Another
 * thread starts an action by calling setState with a non-zero code. After a fixed number of
 * passes, performAction calls the matching completion method and setState(0) returns the loop to
 * idle. state and tick are volatile because both threads write them.
 */
package unnamed;

import gui.GameCanvas;

public final class GameLoop extends Thread {
    private AppController game;
    private GameCanvas screen;
    private volatile int state;
    private volatile int tick;
    private boolean running;

    public GameLoop(AppController g, GameCanvas m) {
        game = g;
        screen = m;
        running = true;
    }

    public final void setGame(AppController g) { game = g; }

    public final void setScreen(GameCanvas m) { screen = m; }

    public final void pauseGame() { game.pause(); }

    public final void resumeGame() { game.resume(); }

    public final boolean isDone() { return game.isSick(); }

    /**
     * Restarting tick at 0 times each action from this call; the screen is told every new state,
     * including the 0 that ends an action.
     */
    public final void setState(int s) {
        state = s;
        tick = 0;
        screen.forwardKey(state);
    }

    public final void run() {
        int counter = 0;
        while (running) {
            // counter first reaches 80 on the 81st pass and then every 80 passes, about every 8 s
            // given the 100 ms sleep.
            if (counter >= 80) { game.periodicUpdate(); game.periodicCheck(); counter = 0; }
            counter++;
            if (state != 0) {
                // States 2 to 5 complete after 30 ticks, all others after 50
                boolean longAction = state != 2 && state != 3 && state != 5 && state != 4;
                if (longAction) {
                    // tick is tested before it increments, so a state-1 action completes on the
                    // 51st pass after setState, about 5 s later.
                    if (tick == 50) performAction();
                } else {
                    if (tick == 30) performAction();
                }
                tick++;
            }
            screen.repaint();
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void performAction() {
        switch (state) {
        case 1: game.completeAction1(); break;
        case 2: game.completeAction2(); break;
        case 3: game.completeAction3(); break;
        case 4: game.completeAction4(); break;
        case 5: game.completeAction5(); break;
        case 6: game.completeAction6(); break;
        case 7: game.completeAction7(); break;
        case 8: game.completeAction8(); break;
        case 9: game.completeAction9(); break;
        case 10: game.completeAction10(); break;
        case 11: game.completeAction11(); break;
        }
        setState(0);
    }
}
