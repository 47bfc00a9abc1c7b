package com.quarotia.smoothdoors;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quarotia.smoothdoors.util.SyncGuard;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2533;
import net.minecraft.class_2750;
import net.minecraft.class_2760;

import org.junit.jupiter.api.Test;

class ConnectedBlocksTest {
    private static final class_2350 NORTH = class_2350.field_11043;
    private static final class_2350 EAST = class_2350.field_11034;
    private static final class_2350 WEST = class_2350.field_11039;
    private final TestWorld world = new TestWorld();
    private final class_2338 left = new class_2338(0, 64, 0);
    private final class_2338 right = left.method_10093(EAST);

    /** Two doors facing north with their hinges on the outer sides. */
    private void doorPair() {
        world.door(left, NORTH, class_2750.field_12588);
        world.door(right, NORTH, class_2750.field_12586);
    }

    private void pair(class_2338 at, class_2248 block) {
        world.place(at, block, NORTH);
        world.place(at.method_10093(EAST), block, NORTH);
    }

    private void assertDoors(boolean leftOpen, boolean rightOpen) {
        assertTrue(world.open(left) == leftOpen && world.open(left.method_10084()) == leftOpen);
        assertTrue(world.open(right) == rightOpen && world.open(right.method_10084()) == rightOpen);
    }

    private void assertPair(boolean open) {
        assertTrue(world.open(left) == open && world.open(right) == open);
    }

    @Test
    void usingOneDoorOfAPairOpensAndClosesBoth() {
        doorPair();
        world.use(left);
        assertDoors(true, true);
        world.use(left);
        assertDoors(false, false);
    }

    @Test
    void theDoorMateIsFoundFromTheUpperHalfToo() {
        doorPair();
        world.use(right.method_10084());
        assertDoors(true, true);
    }

    @Test
    void usingOneTrapdoorOfAPairOpensAndClosesBoth() {
        world.config.connectTrapdoors = true;
        pair(left, class_2246.field_10137);
        world.use(right);
        assertPair(true);
        world.use(right);
        assertPair(false);
    }

    @Test
    void usingOneFenceGateOfAPairOpensAndClosesBoth() {
        world.config.connectFenceGates = true;
        pair(left, class_2246.field_10188);
        world.use(left);
        assertPair(true);
        world.use(left);
        assertPair(false);
    }

    @Test
    void redstoneBesideOneOfAPairOpensBoth() {
        world.config.connectTrapdoors = world.config.redstoneDoubleTrapdoors = true;
        world.config.connectFenceGates = world.config.redstoneDoubleFenceGates = true;
        doorPair();
        class_2338 trapdoor = new class_2338(0, 64, 3);
        class_2338 gate = new class_2338(0, 64, 6);
        pair(trapdoor, class_2246.field_10137);
        pair(gate, class_2246.field_10188);
        for (class_2338 pos : List.of(left, trapdoor, gate)) {
            world.server.method_8652(pos.method_10093(WEST), class_2246.field_10002.method_9564(), 3);
            assertTrue(world.open(pos) && world.open(pos.method_10093(EAST)), pos.toString());
        }
        assertDoors(true, true);
    }

    @Test
    void blocksThatDoNotMatchAreNoMates() {
        world.config.connectTrapdoors = true;
        class_2338 sameHinge = new class_2338(0, 64, 3);
        class_2338 otherFacing = new class_2338(0, 64, 6);
        class_2338 otherKind = new class_2338(0, 64, 9);
        class_2338 otherHalf = new class_2338(0, 64, 12);
        world.door(sameHinge, NORTH, class_2750.field_12588);
        world.door(sameHinge.method_10093(EAST), NORTH, class_2750.field_12588);
        world.door(otherFacing, NORTH, class_2750.field_12588);
        world.door(otherFacing.method_10093(EAST), class_2350.field_11035, class_2750.field_12586);
        world.door(otherKind, NORTH, class_2750.field_12588);
        world.place(otherKind.method_10093(EAST), class_2246.field_10137, NORTH);
        world.place(otherHalf, class_2246.field_10137, NORTH);
        world.server.method_8652(otherHalf.method_10093(EAST), class_2246.field_10137.method_9564()
                .method_11657(class_2533.field_11625, class_2760.field_12619), 3);
        for (class_2338 pos : List.of(sameHinge, otherFacing, otherKind, otherHalf)) {
            world.use(pos);
            assertTrue(world.open(pos) && !world.open(pos.method_10093(EAST)), pos.toString());
        }
    }

    @Test
    void aConnectFlagOffStopsSyncingAndRedstoneSyncNeedsBothFlags() {
        pair(left, class_2246.field_10137);
        world.use(left);
        assertFalse(world.open(right));

        world.config.redstoneDoubleTrapdoors = true;
        world.server.method_8652(left.method_10093(WEST), class_2246.field_10002.method_9564(), 3);
        assertFalse(world.open(right));

        class_2338 door = new class_2338(0, 64, 3);
        world.door(door, NORTH, class_2750.field_12588);
        world.door(door.method_10093(EAST), NORTH, class_2750.field_12586);
        world.config.redstoneDoubleDoors = false;
        world.server.method_8652(door.method_10093(WEST), class_2246.field_10002.method_9564(), 3);
        assertTrue(world.open(door) && !world.open(door.method_10093(EAST)));
        world.config.connectDoors = false;
        world.use(door.method_10093(EAST));
        assertTrue(world.open(door.method_10093(EAST)));
        world.use(door.method_10093(EAST));
        assertTrue(world.open(door) && !world.open(door.method_10093(EAST)));
    }

    @Test
    void aChangeMadeWhileSyncingIsNotSyncedBack() {
        doorPair();
        SyncGuard.run(() -> world.use(left));
        assertDoors(true, false);
        world.use(right);
        assertDoors(true, true);
        assertThrows(IllegalStateException.class, () -> SyncGuard.run(() -> {
            throw new IllegalStateException();
        }));
        world.use(right);
        assertDoors(false, false);
    }
}
