package store;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The last chat-app scan result (a RubbishHolder as JSON), kept in the app's files folder. */
public final class RubbishJsonStore {
    private static final RubbishJsonStore INSTANCE = new RubbishJsonStore();

    public static RubbishJsonStore getInstance() {
        return INSTANCE;
    }

    private File file() {
        return new File(Utils.getApp().getFilesDir(), "rubbish.json");
    }

    /** The stored JSON, or null when nothing was stored. */
    public synchronized String readJson() {
        try {
            return new String(Files.readAllBytes(file().toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void saveJson(String json) {
        try {
            Files.write(file().toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }
}
