package unnamed;

/**
 * The creature with its rules: GameLoop runs periodicUpdate and periodicCheck about every 8
 * seconds and completes the eleven actions. Meters never leave 0 to 100.
 */
public class AppController extends Creature {
    private static final long UPDATE_MILLIS = 8000;

    public AppController() {
        name = "Pet";
        species = randomInt(0, 3);
        health = 100;
        energy = 100;
        mood = 100;
        food = 5;
    }

    private static int meter(int value) {
        return value < 0 ? 0 : value > 100 ? 100 : value;
    }

    public final void pause() { save(); }

    public final void resume() { load(); }

    /**
     * Applies one update and check for each whole 8 seconds that the creature was saved, as if
     * the game had been running.
     */
    public boolean load() {
        if (!super.load()) return false;
        for (long away = getLastUpdate(); away >= UPDATE_MILLIS; away -= UPDATE_MILLIS) {
            periodicUpdate();
            periodicCheck();
        }
        return true;
    }

    public final void periodicUpdate() {
        age++;
        hunger = meter(hunger + 2);
        thirst = meter(thirst + 3);
        mood = meter(mood - 1);
        if (isAsleep()) {
            sleep = meter(sleep - 10);
            energy = meter(energy + 5);
        } else {
            sleep = meter(sleep + 2);
            energy = meter(energy - 1);
        }
    }

    public final void periodicCheck() {
        if (hunger == 100 || thirst == 100 || isSick()) health = meter(health - 5);
        if (!isSick() && health < 50 && randomInt(0, 10) == 0) sick = 1;
        if (isAsleep() && sleep == 0) asleep = 0;
        else if (!isAsleep() && sleep == 100) asleep = 1;
    }

    /** Play. */
    public final void completeAction1() {
        mood = meter(mood + 30);
        energy = meter(energy - 20);
        hunger = meter(hunger + 10);
    }

    /** Feed, when there is food in store. */
    public final void completeAction2() {
        if (food > 0) {
            food--;
            hunger = meter(hunger - 40);
        }
    }

    /** Water. */
    public final void completeAction3() { thirst = meter(thirst - 40); }

    /** Treat. */
    public final void completeAction4() {
        mood = meter(mood + 10);
        hunger = meter(hunger - 10);
    }

    /** Medicine. */
    public final void completeAction5() {
        sick = 0;
        health = meter(health + 20);
    }

    /** Sleep. */
    public final void completeAction6() { asleep = 1; }

    /** Wake. */
    public final void completeAction7() { asleep = 0; }

    /** Fetch food. */
    public final void completeAction8() {
        food += 3;
        energy = meter(energy - 10);
    }

    /** Walk. */
    public final void completeAction9() {
        health = meter(health + 10);
        mood = meter(mood + 10);
        energy = meter(energy - 15);
    }

    /** Wash. */
    public final void completeAction10() { health = meter(health + 5); }

    /** Cuddle. */
    public final void completeAction11() { mood = meter(mood + 15); }
}
