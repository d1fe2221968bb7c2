package unnamed;

import java.util.Vector;

/**
 * Entered results, oldest first. The last element is always the line being edited, so the list
 * shows size - 1 rows. pos is the entry the display stands on; each entry keeps its edited text
 * as the SavedEntry alias.
 */
public class CalcHistory {
    /** The history of the newest calculator, which clearHistory empties. */
    private static CalcHistory live;

    final Vector<SavedEntry> items = new Vector<>();
    int pos;
    private HistoryAdapter adapter;

    public CalcHistory() {
        items.add(new SavedEntry(""));
        live = this;
    }

    private SavedEntry current() {
        return items.elementAt(pos);
    }

    private void notifyChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setAdapter(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Adds a result before the edited line unless it is empty or equals the newest entry, drops
     * every edit and moves to the end.
     */
    public void enter(String text) {
        for (SavedEntry entry : items) {
            entry.resetAlias();
        }
        if (text.length() > 0 && (items.size() < 2 || !text.equals(items.elementAt(items.size() - 2).getName()))) {
            items.insertElementAt(new SavedEntry(text), items.size() - 1);
        }
        pos = items.size() - 1;
        notifyChanged();
    }

    public void store(String text) {
        current().setAlias(text);
    }

    public String getCurrent() {
        return current().getAlias();
    }

    /** Moves one entry back if there is one and says whether it moved. */
    public boolean moveToPrevious() {
        if (pos > 0) {
            --pos;
            return true;
        }
        return false;
    }

    /** Moves one entry on if there is one and says whether it moved. */
    public boolean moveToNext() {
        if (pos < items.size() - 1) {
            ++pos;
            return true;
        }
        return false;
    }

    public String getLast() {
        return items.size() < 2 ? "" : items.elementAt(items.size() - 2).getName();
    }

    /**
     * Empties the live history down to an empty edited line and deletes the saved copy, so no
     * entry comes back after a restart either.
     */
    public static void clearHistory() {
        if (live != null) {
            live.items.clear();
            live.items.add(new SavedEntry(""));
            live.pos = 0;
            live.notifyChanged();
        }
        SettingsLoader.deleteSaved();
    }
}
