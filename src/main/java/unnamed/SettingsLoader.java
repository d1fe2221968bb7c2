package unnamed;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Keeps the history and the mode between runs in the private file "calculator.data": version,
 * mode, entry count, then each entry's name and alias.
 */
public class SettingsLoader {
    private static final String FILE_NAME = "calculator.data";
    private static final int VERSION = 1;

    public CalcHistory history;
    private Context context;
    private int mode = 0;

    public SettingsLoader(Context context) {
        this.context = context;
    }

    /** Deletes the saved history through the application context that the keypad or the settings set. */
    static void deleteSaved() {
        KeyController.context.deleteFile(FILE_NAME);
    }

    public void load() {
        CalcHistory loaded = new CalcHistory();
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(context.openFileInput(FILE_NAME)))) {
            int version = in.readInt();
            int savedMode = in.readInt();
            loaded.items.clear();
            for (int count = in.readInt(); count > 0; --count) {
                loaded.items.add(new SavedEntry(version, in));
            }
            loaded.pos = loaded.items.size() - 1;
            mode = savedMode;
        } catch (IOException e) {
            // No file yet (first run, or after Clear History) or a broken one: start empty.
            loaded = new CalcHistory();
        }
        history = loaded;
    }

    public void save() {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(
                context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE)))) {
            out.writeInt(VERSION);
            out.writeInt(mode);
            out.writeInt(history.items.size());
            for (SavedEntry entry : history.items) {
                out.writeUTF(entry.getName());
                out.writeUTF(entry.getAlias());
            }
        } catch (IOException e) {
            // The history is then simply not kept.
        }
    }

    public int getMode() {
        return mode;
    }
}
