// Stand-in for Architectury's platform queries: the game folder is the working folder, or the standin.gameDir property.
package dev.architectury.platform;

import java.nio.file.Path;

public final class Platform {
    private Platform() {
    }

    public static Path getConfigFolder() {
        return Path.of(System.getProperty("standin.gameDir", ".")).resolve("config");
    }
}
