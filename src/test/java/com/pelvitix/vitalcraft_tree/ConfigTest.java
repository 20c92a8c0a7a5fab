/*
 * Writes a config file before the host loads, then checks that the out-of-range health_multiplier
 * of -1 falls back to its default 0.028, both in Config and in the rewritten file, while the
 * in-range damage_multiplier of 0.5 is kept.
 */
package com.pelvitix.vitalcraft_tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitix.vitalcraft_tree.core.Config;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import standin.Host;

class ConfigTest {
    @Test
    void anOutOfRangeValueFallsBackToItsDefault() throws Exception {
        Path run = Files.createTempDirectory("run");
        Path file = Files.createDirectories(run.resolve("config")).resolve("vitalcraft_tree-common.toml");
        Files.writeString(file, "health_multiplier = -1\ndamage_multiplier = 0.5\n");
        new Host(run);
        assertEquals(0.028, Config.healthMultiplier);
        assertEquals(0.5, Config.damageMultiplier);
        assertTrue(Files.readString(file).contains("health_multiplier = 0.028"));
    }
}
