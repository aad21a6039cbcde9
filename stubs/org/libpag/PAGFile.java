// Stand-in for libpag (native code only): an animation file found in the assets; null when missing.
package org.libpag;

import android.content.res.AssetManager;
import java.io.IOException;

public class PAGFile {
    /**
     * This stub accepts any asset it can open, even one libpag cannot decode and would return null
     * for.
     */
    public static PAGFile Load(AssetManager manager, String path) {
        try {
            manager.open(path).close();
            return new PAGFile();
        } catch (IOException e) {
            return null;
        }
    }
}
