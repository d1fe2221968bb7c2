/*
 * A deprecated plain data holder extending BaseEntry, with a name, code, summary, description, one
 * NativeImage and a list of NativeImage entries. Each field has a final setter and getter that
 * store and return it directly, with no checks.
 */
package unnamed;

import java.util.List;

@Deprecated
public class LegacyEntry extends BaseEntry {
    private List<NativeImage> entries;
    private NativeImage entry;
    private String code;
    private String name;
    private String summary;
    private String description;

    public LegacyEntry() {
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setEntries(List<NativeImage> list) {
        // The list is kept by reference, so later changes by the caller show through getEntries.
        this.entries = list;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setEntry(NativeImage value) {
        this.entry = value;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getName() {
        return this.name;
    }

    public final List<NativeImage> getEntries() {
        return this.entries;
    }

    public final String getCode() {
        return this.code;
    }

    public final NativeImage getEntry() {
        return this.entry;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getDescription() {
        return this.description;
    }
}
