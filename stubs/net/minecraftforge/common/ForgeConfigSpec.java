// Host stand-in: config values kept in a TOML file.
package net.minecraftforge.common;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.core.io.ParsingMode;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    public final List<DoubleValue> values;

    private ForgeConfigSpec(List<DoubleValue> values) {
        this.values = values;
    }

    public void load(Path file) throws java.io.IOException {
        CommentedConfig config = TomlFormat.newConfig();
        try {
            TomlFormat.instance().createParser().parse(file, config, ParsingMode.REPLACE, FileNotFoundAction.READ_NOTHING);
        } catch (ParsingException e) {
            config.clear();
        }
        for (DoubleValue value : this.values) {
            Object read = config.get(value.path);
            boolean valid = read instanceof Number n && n.doubleValue() >= value.min && n.doubleValue() <= value.max;
            value.value = valid ? ((Number) read).doubleValue() : value.defaultValue;
            config.set(value.path, value.value);
            config.setComment(value.path, " " + value.comment + "\n Range: " + value.min + " ~ " + value.max);
        }
        Files.createDirectories(file.getParent());
        TomlFormat.instance().createWriter().write(config, file, WritingMode.REPLACE);
    }

    public static class Builder {
        private final List<DoubleValue> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            DoubleValue value = new DoubleValue(path, this.comment, defaultValue, min, max);
            this.values.add(value);
            this.comment = "";
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(this.values);
        }
    }

    public static class DoubleValue implements Supplier<Double> {
        public final String path;
        final String comment;
        final double defaultValue;
        final double min;
        final double max;
        private double value;

        DoubleValue(String path, String comment, double defaultValue, double min, double max) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            // Until load runs, get returns this default; Forge's value instead throws if read
            // before its config is loaded.
            this.value = defaultValue;
        }

        @Override
        public Double get() {
            return this.value;
        }
    }
}
