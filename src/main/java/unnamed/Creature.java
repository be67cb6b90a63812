/*
 * Holds a creature's stats as int fields and persists them in a record store named creatureData,
 * one record per field. save rebuilds the store from scratch and appends the name, eleven ints and
 * a timestamp in a fixed order. load reads records 1 to 13 back by ID in that same order, so the
 * two methods must change together. On load, the saved timestamp becomes the time elapsed since
 * saving, which getLastUpdate returns. The getters and setters give other code access to the
 * fields, and sick and asleep are read as flags.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

public class Creature extends RandomUtil {

    protected int age;
    protected int asleep;
    protected int energy;
    protected int food;
    protected int health;
    protected int hunger;
    protected String name;
    protected int sleep;
    protected int mood;
    protected int thirst;
    protected int sick;
    protected int species;
    // Milliseconds elapsed between the last save and the last load
    private long lastUpdate;

    /**
     * Splits the int into four bytes, most significant first; for example 300 gives 0, 0, 1, 44.
     */
    private static byte[] intToBytes(int i) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (i >>> 24);
        bytes[1] = (byte) (i >>> 16);
        bytes[2] = (byte) (i >>> 8);
        bytes[3] = (byte) i;
        return bytes;
    }

    /**
     * Reverses intToBytes by reading bytes 0 to 3 as big-endian; masking with 0xFF stops a
     * negative byte such as 0x80 from sign-extending into the higher bits. Bytes past index 3 are
     * ignored, and fewer than four throw.
     */
    private static int bytesToInt(byte[] bytes) {
        int i = 0;
        i |= bytes[3] & 0xFF;
        i |= (bytes[2] & 0xFF) << 8;
        i |= (bytes[1] & 0xFF) << 16;
        i |= (bytes[0] & 0xFF) << 24;
        return i;
    }

    public final boolean save() {
        try {
            // Dropping the old store makes the new one start again at record ID 1, so the thirteen
            // records below get the IDs 1 to 13 that load relies on; the exception raised when no
            // store exists yet is ignored.
            RecordStore.deleteRecordStore("creatureData");
        } catch (Exception ex) {
        }
        RecordStore recordStore = null;
        try {
            recordStore = RecordStore.openRecordStore("creatureData",
                    true);
            // The name record has no length prefix, since its length is the record length; it uses
            // the platform default encoding, as does the String built from it in load.
            recordStore.addRecord(name.getBytes(), 0, name.getBytes().length);
            // Species is written through getSpecies, which is not final and may be overridden,
            // while load stores the value straight into the field.
            recordStore.addRecord(intToBytes(getSpecies()), 0, 4);
            recordStore.addRecord(intToBytes(health), 0, 4);
            recordStore.addRecord(intToBytes(energy), 0, 4);
            recordStore.addRecord(intToBytes(food), 0, 4);
            recordStore.addRecord(intToBytes(thirst), 0, 4);
            recordStore.addRecord(intToBytes(mood), 0, 4);
            recordStore.addRecord(intToBytes(sleep), 0, 4);
            recordStore.addRecord(intToBytes(age), 0, 4);
            recordStore.addRecord(intToBytes(hunger), 0, 4);
            recordStore.addRecord(intToBytes(sick), 0, 4);
            recordStore.addRecord(intToBytes(asleep), 0, 4);

            // The save time is written as eight big-endian bytes in record 13, which load
            // subtracts from its own clock.
            long currentTime = System.currentTimeMillis();
            byte[] b = new byte[8];
            b[0] = (byte) ((currentTime >>> 56) & 0xFF);
            b[1] = (byte) ((currentTime >>> 48) & 0xFF);
            b[2] = (byte) ((currentTime >>> 40) & 0xFF);
            b[3] = (byte) ((currentTime >>> 32) & 0xFF);
            b[4] = (byte) ((currentTime >>> 24) & 0xFF);
            b[5] = (byte) ((currentTime >>> 16) & 0xFF);
            b[6] = (byte) ((currentTime >>> 8) & 0xFF);
            b[7] = (byte) (currentTime & 0xFF);
            recordStore.addRecord(b, 0, b.length);

            recordStore.closeRecordStore();
        } catch (Exception e) {
            // Any failure, including a null name, closes the store if it was opened and reports
            // false.
            if (recordStore != null) {
                try { recordStore.closeRecordStore(); } catch (Exception ex) { }
            }
            return false;
        }
        return true;
    }

    public boolean load() {
        RecordStore recordStore = null;
        try {
            // Passing false makes opening fail when nothing was saved, so load returns false
            // before any field changes.
            recordStore = RecordStore.openRecordStore("creatureData",
                    false);
            name = new String(recordStore.getRecord(1));
            species = Creature.bytesToInt(recordStore.getRecord(2));
            health = Creature.bytesToInt(recordStore.getRecord(3));
            energy = Creature.bytesToInt(recordStore.getRecord(4));
            food = Creature.bytesToInt(recordStore.getRecord(5));
            thirst = Creature.bytesToInt(recordStore.getRecord(6));
            mood = Creature.bytesToInt(recordStore.getRecord(7));
            sleep = Creature.bytesToInt(recordStore.getRecord(8));
            age = Creature.bytesToInt(recordStore.getRecord(9));
            hunger = Creature.bytesToInt(recordStore.getRecord(10));
            sick = Creature.bytesToInt(recordStore.getRecord(11));
            asleep = Creature.bytesToInt(recordStore.getRecord(12));

            long currentTime = System.currentTimeMillis();
            byte[] b = recordStore.getRecord(13);
            // The 0xFFL masks widen each byte to long before shifting, because an int shift by 32
            // or more would wrap around.
            long lastTime = ((b[7] & 0xFFL) | ((b[6] & 0xFFL) << 8)
                    | ((b[5] & 0xFFL) << 16) | ((b[4] & 0xFFL) << 24)
                    | ((b[3] & 0xFFL) << 32) | ((b[2] & 0xFFL) << 40)
                    | ((b[1] & 0xFFL) << 48) | ((b[0] & 0xFFL) << 56));
            // For example, a save at 1000 and a load at 61000 give 60000 ms; a clock set back
            // between the two gives a negative value.
            lastUpdate = currentTime - lastTime;

            recordStore.closeRecordStore();
        } catch (Exception e) {
            // A missing record or a record that is too short also ends here; fields read before
            // the failure keep their new values.
            if (recordStore != null) {
                try { recordStore.closeRecordStore(); } catch (Exception ex) { }
            }
            return false;
        }
        return true;
    }

    public int getSpecies() { return species; }

    public final int getHealth() { return health; }

    public final void setHealth(int value) { health = value; }

    public final int getEnergy() { return energy; }

    public final void setEnergy(int value) { energy = value; }

    public final int getFood() { return food; }

    public final int getMood() { return mood; }

    public final void setMood(int value) { mood = value; }

    public final String getName() { return name; }

    public final int getThirst() { return thirst; }

    public final int getSleep() { return sleep; }

    public final void setSleep(int value) { sleep = value; }

    public final int getHunger() { return hunger; }

    public final void setHunger(int value) { hunger = value; }

    public final int getAge() { return age; }

    /**
     * Only 1 counts as sick; 0 or any other value reads false.
     */
    public final boolean isSick() { return sick == 1; }

    public final void setSick(int value) { sick = value; }

    public final boolean isAsleep() { return asleep == 1; }

    public final void setAsleep(int value) { asleep = value; }

    public final long getLastUpdate() { return lastUpdate; }
}
