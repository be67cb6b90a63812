/*
 * Exercises the creature rules directly: meter changes from updates, checks and actions, clamping
 * to 0..100, the sickness threshold, and the replay of time away after a save. The headless phone
 * is started once so that the record store can be opened.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

public class AppControllerTest {

    @BeforeClass
    public static void startPhone() throws Exception { Phone.start(); }

    @Test
    public void updateAgesTheCreatureAwakeAndAsleep() {
        AppController c = new AppController();
        c.periodicUpdate();
        // A new creature starts at age 0, with hunger, thirst and sleep at 0 and mood and energy
        // at 100, so one awake update gives these values.
        assertEquals(1, c.getAge());
        assertEquals(2, c.getHunger());
        assertEquals(3, c.getThirst());
        assertEquals(99, c.getMood());
        assertEquals(2, c.getSleep());
        assertEquals(99, c.getEnergy());
        c.setAsleep(1);
        c.periodicUpdate();
        // Asleep, sleep 2 - 10 clamps to 0, and energy 99 + 5 clamps to 100.
        assertEquals(0, c.getSleep());
        assertEquals(100, c.getEnergy());
    }

    @Test
    public void checkHurtsSickensAndTurnsSleep() {
        AppController c = new AppController();
        c.setHunger(100);
        c.setSleep(100);
        c.periodicCheck();
        // Full hunger costs 5 health, and full sleep puts the awake creature to sleep.
        assertEquals(95, c.getHealth());
        assertTrue(c.isAsleep());
        c.setHunger(0);
        c.setHealth(49);
        // Falling sick is random, so the loop allows up to 300 checks. Health stays at 49
        // meanwhile, because hunger and thirst are below 100.
        for (int i = 0; i < 300 && !c.isSick(); i++) c.periodicCheck();
        assertTrue(c.isSick());
        c.periodicCheck();
        // Now that it is sick, one check takes health from 49 to 44.
        assertEquals(44, c.getHealth());
        c.setSleep(0);
        c.periodicCheck();
        assertFalse(c.isAsleep());
    }

    @Test
    public void healthyCreatureNeverFallsSick() {
        AppController c = new AppController();
        // 50 is the boundary, because sickness needs health below 50.
        c.setHealth(50);
        for (int i = 0; i < 300; i++) c.periodicCheck();
        assertFalse(c.isSick());
    }

    @Test
    public void actionsChangeTheMetersWithinTheirBounds() {
        AppController c = new AppController();
        c.completeAction1();
        // Play adds 30 to a mood of 100, which clamps to 100.
        assertEquals(100, c.getMood());
        assertEquals(80, c.getEnergy());
        assertEquals(10, c.getHunger());
        c.completeAction2();
        assertEquals(4, c.getFood());
        assertEquals(0, c.getHunger());
        c.thirst = 50;
        c.completeAction3();
        assertEquals(10, c.getThirst());
        c.setHunger(50);
        c.completeAction4();
        assertEquals(40, c.getHunger());
        c.setSick(1);
        c.setHealth(50);
        c.completeAction5();
        assertFalse(c.isSick());
        assertEquals(70, c.getHealth());
        c.completeAction6();
        assertTrue(c.isAsleep());
        c.completeAction7();
        assertFalse(c.isAsleep());
        c.completeAction8();
        assertEquals(7, c.getFood());
        assertEquals(70, c.getEnergy());
        c.completeAction9();
        assertEquals(80, c.getHealth());
        assertEquals(55, c.getEnergy());
        c.completeAction10();
        assertEquals(85, c.getHealth());
        c.setMood(0);
        c.completeAction11();
        assertEquals(15, c.getMood());
    }

    @Test
    public void feedWithoutFoodDoesNothing() {
        AppController c = new AppController();
        // The five starting units of food run out after five feeds, so the sixth changes nothing.
        for (int i = 0; i < 6; i++) c.completeAction2();
        assertEquals(0, c.getFood());
        c.setHunger(100);
        c.completeAction2();
        assertEquals(100, c.getHunger());
    }

    @Test
    public void resumeAppliesTheTimeAwayToTheSavedCreature() throws Exception {
        AppController saved = new AppController();
        saved.completeAction8();
        saved.pause();
        RecordStore store = RecordStore.openRecordStore("creatureData", false);
        // Writes a time 84 s back as eight big-endian bytes, the default order for ByteBuffer. The
        // assertions below rely on the load reading record 13 as the save time.
        byte[] time = ByteBuffer.allocate(8).putLong(System.currentTimeMillis() - 84000).array();
        store.setRecord(13, time, 0, 8);
        store.closeRecordStore();
        AppController c = new AppController();
        c.resume();
        assertEquals(saved.getSpecies(), c.getSpecies());
        assertEquals(8, c.getFood());
        // 84000 / 8000 gives 10 whole periods, so age is 10 and thirst is 10 × 3 = 30.
        assertEquals(10, c.getAge());
        assertEquals(30, c.getThirst());
    }
}
