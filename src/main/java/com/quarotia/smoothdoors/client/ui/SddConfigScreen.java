/*
 * Builds a two-column settings screen whose rows edit the SddConfig instance that
 * SddConfigManager.get() returned when the screen was made. method_25426 fills a class_8132 layout
 * with a header, a SettingsList of six SettingsEntry rows and a footer button, then arranges them
 * through method_48640. Every toggle and slider writes its field straight into that instance and
 * calls SddConfigManager.save() at once. Leaving by the footer button or by method_25419 saves
 * once more and switches back to the parent screen.
 */
package com.quarotia.smoothdoors.client.ui;

import com.quarotia.smoothdoors.config.SddConfig;
import com.quarotia.smoothdoors.config.SddConfigManager;

import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_357;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_6379;
import net.minecraft.class_8132;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class SddConfigScreen extends class_437 {
    /**
     * Widgets are 20 px tall, so each row leaves 4 px spare; fence gate rows use all of it, since
     * 4 + 20 = 24.
     */
    private static final int ITEM_HEIGHT = 24;
    /**
     * This is the fixed width that SettingsList.method_25322 returns: two 150 px columns plus the
     * 10 px gap, so 150 + 10 + 150 = 310.
     */
    private static final int ROW_WIDTH = 310;
    private static final int COLUMN_WIDTH = 150;
    private static final int COLUMN_GAP = 10;
    /**
     * Applied as top padding inside a row, not as extra row height. Trapdoor rows get 2 and fence
     * gate rows 4, so each group sits 2 px below the one before and every 20 px widget stays inside
     * its ITEM_HEIGHT row, where the list sends its clicks.
     */
    private static final int GROUP_GAP = 2;

    private final class_437 parent;
    /**
     * This is read once in the constructor, and every toggle and slider lambda changes this same
     * object before saving.
     */
    private final SddConfig cfg;
    private final class_8132 layout = new class_8132(this);
    /**
     * This stays null if field_22787 was null when initBody ran, which is why method_48640 checks
     * it.
     */
    private SettingsList list;

    public SddConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Smooth Double Doors - Settings"));
        this.parent = parent;
        this.cfg = SddConfigManager.get();
    }

    @Override
    protected void method_25426() {
        // The header goes in first, so the layout already holds it when initBody reads
        // layout.method_57727 and method_48998 to size the list.
        initHeader();
        initBody();
        initFooter();

        // Each element now in the layout is passed to method_37063, and then method_48640 places
        // everything for the current width.
        this.layout.method_48206(this::method_37063);
        this.method_48640();
    }

    private void initHeader() {
        this.layout.method_57726(this.field_22785, this.field_22793);
    }

    private void initBody() {
        // With no field_22787 no list can be built, so the body stays empty and list stays null.
        if (this.field_22787 == null) return;
        // The list then gets six rows, each pairing a feature toggle with its redstone toggle or
        // its speed slider. Trapdoor rows pass GROUP_GAP and fence gate rows GROUP_GAP * 2 as top
        // padding. Each slider starts at the current speed in cfg, and its callback stores the new
        // speed and saves, because sliders do not go through toggle().
        this.list = layout.method_48999(new SettingsList(this.field_22787, this.field_22789, this.layout));

        // Row 1: Double Doors / Redstone Doors
        list.method_25321(new SettingsEntry(
                toggle(COLUMN_WIDTH, () -> "Double Doors: " + (cfg.connectDoors ? "ON" : "OFF"), () -> cfg.connectDoors = !cfg.connectDoors),
                toggle(COLUMN_WIDTH, () -> "Redstone Activable: " + (cfg.redstoneDoubleDoors ? "ON" : "OFF"), () -> cfg.redstoneDoubleDoors = !cfg.redstoneDoubleDoors)
        ));

        // Row 2: Animation Toggle / Slider
        list.method_25321(new SettingsEntry(
                toggle(COLUMN_WIDTH, () -> "Door Animation: " + (cfg.animateDoors ? "ON" : "OFF"), () -> cfg.animateDoors = !cfg.animateDoors),
                new SpeedSlider(COLUMN_WIDTH, "Animation Speed", cfg.doorSpeed, v -> { cfg.doorSpeed = v; SddConfigManager.save(); })
        ));

        // Row 3: Double Trapdoors / Redstone Trapdoors
        list.method_25321(new SettingsEntry(
                toggle(COLUMN_WIDTH, () -> "Double Trapdoors: " + (cfg.connectTrapdoors ? "ON" : "OFF"), () -> cfg.connectTrapdoors = !cfg.connectTrapdoors),
                toggle(COLUMN_WIDTH, () -> "Redstone Activable: " + (cfg.redstoneDoubleTrapdoors ? "ON" : "OFF"), () -> cfg.redstoneDoubleTrapdoors = !cfg.redstoneDoubleTrapdoors),
                GROUP_GAP
        ));

        // Row 4: Trapdoor Animation Toggle / Slider
        list.method_25321(new SettingsEntry(
                toggle(COLUMN_WIDTH, () -> "Trapdoor Animation: " + (cfg.animateTrapdoors ? "ON" : "OFF"), () -> cfg.animateTrapdoors = !cfg.animateTrapdoors),
                new SpeedSlider(COLUMN_WIDTH, "Animation Speed", cfg.trapdoorSpeed, v -> { cfg.trapdoorSpeed = v; SddConfigManager.save(); }),
                GROUP_GAP
        ));

        // Row 5: Double Fence Gates / Redstone Fence Gates
        list.method_25321(new SettingsEntry(
                toggle(COLUMN_WIDTH, () -> "Double Fence Gates: " + (cfg.connectFenceGates ? "ON" : "OFF"), () -> cfg.connectFenceGates = !cfg.connectFenceGates),
                toggle(COLUMN_WIDTH, () -> "Redstone Activable: " + (cfg.redstoneDoubleFenceGates ? "ON" : "OFF"), () -> cfg.redstoneDoubleFenceGates = !cfg.redstoneDoubleFenceGates),
                GROUP_GAP * 2
        ));

        // Row 6: Fence Gate Animation Toggle / Slider
        list.method_25321(new SettingsEntry(
                toggle(COLUMN_WIDTH, () -> "Fence Gate Animation: " + (cfg.animateFenceGates ? "ON" : "OFF"), () -> cfg.animateFenceGates = !cfg.animateFenceGates),
                new SpeedSlider(COLUMN_WIDTH, "Animation Speed", cfg.fenceGateSpeed, v -> { cfg.fenceGateSpeed = v; SddConfigManager.save(); }),
                GROUP_GAP * 2
        ));
    }

    private void initFooter() {
        // The footer holds a single button 200 wide, labelled with class_5244.field_24334, which
        // does the same as method_25419.
        this.layout.method_48996(
                class_4185.method_46430(class_5244.field_24334, btn -> {
                    SddConfigManager.save();
                    // Saving has already happened at this point; the null check only guards the
                    // screen switch.
                    if (this.field_22787 != null) this.field_22787.method_1507(parent);
                }).method_46432(200).method_46431()
        );
    }

    @Override
    protected void method_48640() {
        // This runs again on each call, so the layout and list follow the current field_22789. The
        // list step is skipped when initBody built none.
        this.layout.method_48222();
        if (this.list != null) {
            this.list.method_57712(this.field_22789, this.layout);
        }
    }

    @Override
    public void method_25419() {
        // Each edit was already saved as it was made; this saves once more before returning to
        // parent.
        SddConfigManager.save();
        if (this.field_22787 != null) this.field_22787.method_1507(parent);
    }

    /**
     * The button is built at 0,0 with height 20, and SettingsEntry sets its real x and y every
     * time the row is drawn.
     */
    private class_4185 toggle(int width, Supplier<String> labelSupplier, Runnable action) {
        // The label is read from the supplier when the button is built and again after action
        // runs. For example, with connectDoors true the button reads "Double Doors: ON"; a click
        // flips the field to false and relabels it "Double Doors: OFF".
        return class_4185.method_46430(class_2561.method_43470(labelSupplier.get()), btn -> {
            action.run();
            btn.method_25355(class_2561.method_43470(labelSupplier.get()));
            // Saving happens after every click, not only when the screen closes.
            SddConfigManager.save();
        }).method_46434(0, 0, width, 20).method_46431();
    }

    /**
     * This list holds SettingsEntry rows, each ITEM_HEIGHT tall and ROW_WIDTH wide.
     */
    @Environment(EnvType.CLIENT)
    private static final class SettingsList extends class_4265<SettingsEntry> {
        SettingsList(class_310 mc, int width, class_8132 layout) {
            // Every row is ITEM_HEIGHT tall, and the other two size arguments are read from the
            // layout after its header was set.
            super(mc, width, layout.method_57727(), layout.method_48998(), ITEM_HEIGHT);

            this.field_22744 = false;
        }

        @Override
        public int method_25321(SettingsEntry entry) {
            return super.method_25321(entry);
        }

        @Override
        public int method_25322() {
            // The width stays the same whatever the screen width is, and it matches the two
            // columns and gap that SettingsEntry lays out.
            return ROW_WIDTH;
        }

        @Nullable
        @Override
        public class_364 method_25399() {
            return super.method_25336();
        }
    }

    /**
     * One row holds up to two widgets side by side, with optional top padding.
     */
    @Environment(EnvType.CLIENT)
    private static final class SettingsEntry extends class_4265.class_4266<SettingsEntry> {
        private final class_339 left;
        private final class_339 right;
        private final List<class_339> widgets;
        /**
         * This many pixels are added to the row's y before the widgets are placed. It must stay at
         * most ITEM_HEIGHT - 20 = 4.
         */
        private final int topPadding;

        SettingsEntry(class_339 left, class_339 right) {
            // This is used for rows with no padding, such as the two door rows.
            this(left, right, 0);
        }

        SettingsEntry(class_339 left, class_339 right, int topPadding) {
            this.left = left;
            this.right = right;
            this.topPadding = topPadding;

            // List.of throws on null elements, so the list is built only from the widgets that are
            // present: none when both are null, and just left when right is null.
            if (left == null && right == null) {
                this.widgets = List.of();
            } else if (right == null) {
                this.widgets = List.of(left);
            } else {
                this.widgets = List.of(left, right);
            }
        }

        @Override
        public void method_25343(class_332 ctx, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
            if (this.left == null && this.right == null) {
                return;
            }

            if (this.right == null) {
                if (this.left == null) {
                    return;
                }

                // A single widget takes only the left column.
                this.left.method_46421(x);
                this.left.method_46419(y + this.topPadding);
                this.left.method_25394(ctx, mouseX, mouseY, tickDelta);
                return;
            }

            // Position in two columns with gap between them
            // With x = 100 the right widget spans 260 to 410, ending exactly at x + ROW_WIDTH.
            int rightX = x + COLUMN_WIDTH + COLUMN_GAP;

            // Positions are set again on every draw because the widgets were made at 0,0, and only
            // the x and y handed in here give this row's place.
            this.left.method_46421(x);
            this.left.method_46419(y + this.topPadding);
            this.right.method_46421(rightX);
            this.right.method_46419(y + this.topPadding);

            this.left.method_25394(ctx, mouseX, mouseY, tickDelta);
            this.right.method_25394(ctx, mouseX, mouseY, tickDelta);
        }

        @Override
        public List<? extends class_364> method_25396() {
            // The same list is returned here and by method_37025, so both always hold the same
            // widgets.
            return this.widgets;
        }

        public List<? extends class_6379> method_37025() {
            return this.widgets;
        }
    }

    /**
     * This slider edits one speed setting. It keeps only its 0..1 position in field_22753 and
     * turns that into a speed when it labels itself and when it applies a value.
     */
    @Environment(EnvType.CLIENT)
    private static class SpeedSlider extends class_357 {
        private final String label;
        private final Consumer<Float> onApply;

        /**
         * Slider position 0..1 maps linearly to speed 0.2..3.0, so a position of 0.5 gives 0.2 +
         * 0.5 * 2.8 = 1.6.
         */
        private static float toSpeed(double value) { return (float) (0.2 + value * (3.0 - 0.2)); }
        /**
         * This is the inverse of toSpeed, clamped to 0..1 so that an out-of-range saved speed
         * still gives a valid position. A speed of 1.0 gives 0.8 / 2.8 ≈ 0.286, while 5.0 gives
         * about 1.71, which is clamped to 1 and shown as 3.00x.
         */
        private static double toValue(float speed) { double v = (speed - 0.2) / (3.0 - 0.2); if (v < 0) v = 0; if (v > 1) v = 1; return v; }

        SpeedSlider(int width, String label, float speed, Consumer<Float> onApply) {
            // The plain label is only a starting message, because the method_25346 call below
            // replaces it with the formatted speed.
            super(0, 0, width, 20, class_2561.method_43470(label), toValue(speed));
            this.label = label;
            this.onApply = onApply;
            method_25346();
        }

        @Override
        protected void method_25346() {
            float sp = toSpeed(this.field_22753);
            // Locale.ROOT keeps a decimal point whatever the system locale is, giving text such as
            // "Animation Speed: 1.00x".
            method_25355(class_2561.method_43470(label + ": " + String.format(Locale.ROOT, "%.2f", sp) + "x"));
        }

        @Override
        protected void method_25344() {
            // The current speed goes to the callback from initBody, which stores it in cfg and
            // saves.
            onApply.accept(toSpeed(this.field_22753));
        }
    }
}
