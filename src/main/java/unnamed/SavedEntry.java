/*
 * A name with an editable alias. Building it from a name sets the alias to that name. Reading it
 * from DataInput takes two UTF strings, name then alias, and rejects a version below 1. toString
 * returns the name, not the alias.
 */
package unnamed;

import java.io.DataInput;
import java.io.IOException;

public class SavedEntry {
    private String name;
    private String alias;

    public SavedEntry(String name) {
        this.name = name;
        resetAlias();
    }

    public void resetAlias() {
        this.alias = name;
    }

    public SavedEntry(int version,DataInput in) throws IOException {
        if (version < 1)
            throw new IOException("invalid inVersion " + version);
        this.name = in.readUTF();
        this.alias = in.readUTF();
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String toString() {
        return name;
    }
}
