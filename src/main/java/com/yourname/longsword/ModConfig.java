/*
 * Holds the mod's settings in static fields that start at their defaults; load overwrites them
 * from a properties file in the platform config folder. load checks the blocking flag itself and
 * sends the four dash numbers through readNumber, which returns the current value when a key is
 * absent or malformed. The getters only return the fields, so callers see the defaults until load
 * has run.
 */
package com.yourname.longsword;

import dev.architectury.platform.Platform;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Settings read once from config/vanillaplusweapons.properties; a missing file or value keeps the default,
 * and a malformed value keeps it with a warning.
 */
public final class ModConfig {
    private static boolean swordBlockingEnabled = true;
    private static int vanillaSwordDashCooldownTicks = 40;
    private static int vanillaSwordDashDurationTicks = 20;
    private static double vanillaSwordDashHorizontalSpeed = 0.6;
    private static double vanillaSwordDashUpwardBoost = 0.1;

    private ModConfig() {
    }

    public static void load() {
        Path file = Platform.getConfigFolder().resolve("vanillaplusweapons.properties");
        // A missing file is not an error: every field keeps its default and nothing is logged.
        if (!Files.isRegularFile(file)) {
            return;
        }

        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file)) {
            properties.load(reader);
        } catch (IOException e) {
            // A read failure returns before any key is applied, so no field changes.
            LongSwordMod.LOGGER.warn("Could not read {}, keeping the default settings", file, e);
            return;
        }

        String blocking = properties.getProperty("swordBlockingEnabled");
        if (blocking != null) {
            // Only true or false are accepted, trimmed and in any case; Boolean.parseBoolean alone
            // would silently turn text such as yes into false.
            if (blocking.trim().equalsIgnoreCase("true") || blocking.trim().equalsIgnoreCase("false")) {
                swordBlockingEnabled = Boolean.parseBoolean(blocking.trim());
            } else {
                LongSwordMod.LOGGER.warn("Malformed swordBlockingEnabled value '{}', keeping {}", blocking, swordBlockingEnabled);
            }
        }
        // Whole-number keys use Integer.parseInt, so 40.5 is logged and rejected rather than
        // truncated, and the cast back to int is exact.
        vanillaSwordDashCooldownTicks = (int) readNumber(properties, "vanillaSwordDashCooldownTicks", vanillaSwordDashCooldownTicks, true);
        vanillaSwordDashDurationTicks = (int) readNumber(properties, "vanillaSwordDashDurationTicks", vanillaSwordDashDurationTicks, true);
        vanillaSwordDashHorizontalSpeed = readNumber(properties, "vanillaSwordDashHorizontalSpeed", vanillaSwordDashHorizontalSpeed, false);
        vanillaSwordDashUpwardBoost = readNumber(properties, "vanillaSwordDashUpwardBoost", vanillaSwordDashUpwardBoost, false);
    }

    private static double readNumber(Properties properties, String key, double defaultValue, boolean whole) {
        String value = properties.getProperty(key);
        if (value == null) {
            return defaultValue;
        }

        try {
            return whole ? Integer.parseInt(value.trim()) : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            // The cast is only so whole defaults log as 40 rather than 40.0; on failure the
            // passed-in current value comes back, so the field is unchanged.
            LongSwordMod.LOGGER.warn("Malformed {} value '{}', keeping {}", key, value, whole ? (Object) (int) defaultValue : defaultValue);
            return defaultValue;
        }
    }

    public static boolean isSwordBlockingEnabled() {
        return swordBlockingEnabled;
    }

    public static int getVanillaSwordDashCooldownTicks() {
        return vanillaSwordDashCooldownTicks;
    }

    public static int getVanillaSwordDashDurationTicks() {
        return vanillaSwordDashDurationTicks;
    }

    public static double getVanillaSwordDashHorizontalSpeed() {
        return vanillaSwordDashHorizontalSpeed;
    }

    public static double getVanillaSwordDashUpwardBoost() {
        return vanillaSwordDashUpwardBoost;
    }
}
