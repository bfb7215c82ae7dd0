/*
 * Copies, clones and deletes per-menu settings: for a menu id, ActionMenuRepository.createPrefs
 * gives its menu prefs and ThemeSettings.createPrefs gives its theme prefs, and menu layouts are
 * JSON strings stored under keys starting with "MenuSet". Items of type 4 in a layout point to
 * another menu id, so deep copying, max-id searching and deleting all follow those links
 * recursively, carrying a map or set of ids already handled so that cyclic links end. New ids come
 * from the "NextTemplateId" counter in the "MenuTemplates" prefs, which is read and written under
 * the shared lock. For the IMAGE theme, the image file is copied to the target's backup path and
 * the target's theme prefs are pointed at the copy.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obvania.buttonmaster.item.ButtonItem;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MenuSettingsMigrator {
    public static final Gson gson = new Gson();
    /**
     * Held by nextTemplateId and resetNextTemplateId so that reading and rewriting the counter is
     * not interleaved; no other prefs are guarded by it.
     */
    public static final Object lock = new Object();

    /**
     * With deepCopy, the destination menu prefs are replaced by the source's, and each layout is
     * rewritten so that linked menus become fresh clones with new ids. One linkMap is shared by
     * every MenuSet key, so a menu linked from several pages is cloned once. Without deepCopy,
     * only a few display keys are copied over the existing destination values. In both cases the
     * theme prefs are replaced wholesale afterwards.
     */
    public static final void copyMenuData(long sourceId, long destId, boolean deepCopy) {
        Context context = AppHelper.appContext;
        SharedPreferences sps = ActionMenuRepository.createPrefs(sourceId).prefs;
        SharedPreferences dps = ActionMenuRepository.createPrefs(destId).prefs;

        if (deepCopy) {
            SharedPreferences.Editor de = dps.edit();
            // An editor applies clear before its puts, so the result is exactly the copied
            // entries.
            de.clear();
            LinkedHashMap linkMap = new LinkedHashMap();
            for (Map.Entry it : sps.getAll().entrySet()) {
                Object key = it.getKey();
                String k = (String)key;
                Object value = it.getValue();

                if (kotlin.text.StringsKt.startsWith(k, "MenuSet", false)) {
                    String v = (value instanceof String) ? (String)value : null;
                    // A MenuSet value that is not a String is skipped, and because the destination
                    // was cleared it does not reach the copy.
                    if (v == null) continue;
                    String newJson = remapTemplateIds(linkMap, (String)v);
                    de.putString(k, newJson);
                } else {
                    putPreference(k, value, de);
                }
            }
            de.apply();
        } else {
            // Only keys in this set are copied; any other destination key keeps its current value.
            Set skip = kotlin.collections.SetsKt.setOf(new String[]{ "Opacity", "Scale", "ItemNameVisible", "ItemIconVisible", "PageIndicator", "Animation", "AnimationType" });
            SharedPreferences.Editor de = dps.edit();
            for (Map.Entry entry : sps.getAll().entrySet()) {
                Object key = entry.getKey();
                String k = (String)key;
                Object value = entry.getValue();
                if (skip.contains(k)) {
                    putPreference(k, value, de);
                }
            }
            de.apply();
        }

        SharedPreferences srcTheme = ThemeSettings.createPrefs(sourceId).prefs;
        SharedPreferences dstTheme = ThemeSettings.createPrefs(destId).prefs;
        // This also copies ThemeImagePath, so until it is replaced below the destination refers to
        // the source's image file.
        copyAllPreferences(srcTheme, dstTheme);

        ThemeSettings themeMgr = new ThemeSettings(context, sourceId);
        if ("IMAGE".equalsIgnoreCase(themeMgr.currentTheme)) {
            String path = themeMgr.imagePath;
            // These returns end the method, leaving the destination sharing the source's image
            // path.
            if (path == null || path.length() == 0) return;
            File srcFile = new File(path);
            if (!srcFile.exists()) return;
            String dstPath = AppHelper.getMenuBackupPath(context, destId);
            try {
                kotlin.io.FilesKt.copyTo(srcFile, new File(dstPath), true, 8192);
                // The path is written only after the copy succeeds; if the copy throws, the
                // destination keeps the source's path.
                dstTheme.edit().putString("ThemeImagePath", dstPath).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces dst with src's entries, passing each through putPreference, so values of any other
     * type are dropped. The write uses apply, which is asynchronous on disk.
     */
    public static void copyAllPreferences(SharedPreferences src, SharedPreferences dst) {
        SharedPreferences.Editor de = dst.edit();
        de.clear();
        for (Map.Entry entry : src.getAll().entrySet()) {
            Object key = entry.getKey();
            String k = (String)key;
            Object value = entry.getValue();
            putPreference(k, value, de);
        }
        de.apply();
    }

    /**
     * Takes the largest template id, or 0 for an empty list, and then scans each distinct
     * template's layouts for linked menu ids, recursively. The visited set is shared with
     * findMaxIdRecursive, so a menu reached from an earlier template is not scanned again.
     * Example: templates 100003 and 100001, where 100001 links to 100007, returns 100007.
     */
    public static long findMaxTemplateId(List templates) {
        Long maxId = null;
        Iterator it = templates.iterator();
        if (it.hasNext()) {
            maxId = ((TemplateItem)it.next()).id;
            while (it.hasNext()) {
                Long currId = ((TemplateItem)it.next()).id;
                if (maxId.compareTo(currId) < 0) maxId = currId;
            }
        }
        long maxFound = maxId != null ? maxId : 0L;
        LinkedHashSet visited = new LinkedHashSet();
        for (TemplateItem item : (List<TemplateItem>) templates) {
            long tid = item.id;
            // A template already visited through a link from an earlier template was already
            // counted and scanned, so it is skipped.
            if (visited.contains(tid)) continue;
            visited.add(tid);
            SharedPreferences ps = ActionMenuRepository.createPrefs(tid).prefs;
            for (Map.Entry entry : ps.getAll().entrySet()) {
                Object key = entry.getKey();
                String k = (String)key;
                Object value = entry.getValue();
                if (kotlin.text.StringsKt.startsWith(k, "MenuSet", false)) {
                    String v = (value instanceof String) ? (String)value : null;
                    if (v == null) continue;
                    long nested = findMaxIdRecursive((String)v, visited);
                    if (nested > maxFound) maxFound = nested;
                }
            }
        }
        return maxFound;
    }

    /**
     * Returns the stored counter and stores counter + 1. If the stored value equals the 100000
     * default, the counter is seeded from the settings files instead: with MenuSettings100004.xml
     * as the highest, it returns 100005 and stores 100006. apply updates the in-memory prefs at
     * once, so the next call under the lock sees the new value.
     */
    public static final long nextTemplateId() {
        synchronized (lock) {
            SharedPreferences ps = AppHelper.appContext.getSharedPreferences("MenuTemplates", 0);
            long id = ps.getLong("NextTemplateId", 100000L);
            if (id == 100000L) {
                long maxFile = findMaxSettingsFileId();
                if (maxFile >= 100000L) id = maxFile + 1L;
            }
            long next = id + 1L;
            SharedPreferences.Editor editor = ps.edit();
            editor.putLong("NextTemplateId", next);
            editor.apply();
            return id;
        }
    }

    public static final List loadTemplates() {
        SharedPreferences ps = AppHelper.appContext.getSharedPreferences("MenuTemplates", 0);
        String json = ps.getString("TemplateList", "");
        // A missing, empty or unparseable list, or a null parse result, gives the empty list
        // rather than an error.
        if (json == null || json.length() == 0) return EmptyLists.EMPTY_LIST;
        try {
            Type type = new TemplateListToken().type;
            List result = gson.fromJson(json, type);
            return result != null ? result : EmptyLists.EMPTY_LIST;
        } catch (Exception e) {
            return EmptyLists.EMPTY_LIST;
        }
    }

    /**
     * Returns true if any item in the layout has type 4. If parsing throws, it falls back to
     * searching the raw text for an actionType or c field equal to 4.
     */
    public static boolean hasMenuLink(String json) {
        if (json.length() == 0) return false;
        try {
            ButtonMenuList list = (ButtonMenuList)GsonHolder.getInstance().fromJson(ButtonMenuList.class, json);
            if (list == null) return false;
            ArrayList items = list.getItems();
            if (items == null || items.isEmpty()) return false;
            Iterator it = items.iterator();
            while (it.hasNext()) {
                ButtonItem item = (ButtonItem)it.next();
                if (item != null && item.getType() == 4) return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            String s = json;
            if (kotlin.text.StringsKt.contains(s, "\"actionType\":4", false) || kotlin.text.StringsKt.contains(s, "\"c\":4", false)) return true;
            return false;
        }
    }

    /**
     * For each linking item, it gets a new id, either from linkMap or freshly allocated, and
     * writes it into the item. On the first sight of an original id, it clones that menu's prefs,
     * theme and image to the new id and remaps the clone's linked layouts with the same map. It
     * returns the re-serialized JSON only if a link was seen, and the input unchanged on any
     * exception. Example: an item with id 0 and argLong 100002, with an empty map, gets 100010
     * from nextTemplateId, and the prefs of 100002 are copied to 100010.
     */
    public static String remapTemplateIds(LinkedHashMap linkMap, String json) {
        try {
            ButtonMenuList menuList = (ButtonMenuList)GsonHolder.getInstance().fromJson(ButtonMenuList.class, json);
            if (menuList == null) return json;
            ArrayList items = menuList.getItems();
            boolean changed = false;
            if (items != null) {
                for (ButtonItem item : (ArrayList<ButtonItem>) items) {
                    // Items of type 4 link to another menu through their id or their long argument
                    if (item == null || item.getType() != 4) continue;
                    long id = item.getId();
                    long argId = item.getArgLong();
                    // A positive id takes precedence, and argLong is used only when id is 0 or
                    // negative. Below, each of the two fields that is positive is set to the same
                    // new id.
                    long origId = id <= 0L ? argId : id;
                    if (origId <= 0L) continue;
                    changed = true;
                    // Captured before the put, so that only the first link to an original triggers
                    // cloning. The map entry exists before the recursive remap, so a cycle such as
                    // A to B to A finds A already mapped and stops.
                    boolean existed = linkMap.containsKey(origId);
                    Long key = origId;
                    Object mapped = linkMap.get(key);
                    if (mapped == null) {
                        mapped = MenuSettingsMigrator.nextTemplateId();
                        linkMap.put(key, mapped);
                    }
                    long newId = ((Number)mapped).longValue();
                    if (id > 0L) item.setId(newId);
                    if (argId > 0L) item.setArgLong(newId);
                    if (!existed) {
                        Context context = AppHelper.appContext;
                        SharedPreferences sps = ActionMenuRepository.createPrefs(origId).prefs;
                        SharedPreferences dps = ActionMenuRepository.createPrefs(newId).prefs;
                        MenuSettingsMigrator.copyAllPreferences(sps, dps);
                        SharedPreferences srcTheme = ThemeSettings.createPrefs(origId).prefs;
                        SharedPreferences dstTheme = ThemeSettings.createPrefs(newId).prefs;
                        MenuSettingsMigrator.copyAllPreferences(srcTheme, dstTheme);
                        ThemeSettings themeMgr = new ThemeSettings(context, origId);
                        if ("IMAGE".equalsIgnoreCase(themeMgr.currentTheme)) {
                            String path = themeMgr.imagePath;
                            if (path != null && path.length() != 0) {
                                File srcFile = new File(path);
                                if (srcFile.exists()) {
                                    String dst = AppHelper.getMenuBackupPath(context, newId);
                                    try {
                                        kotlin.io.FilesKt.copyTo(srcFile, new File(dst), true, 8192);
                                        dstTheme.edit().putString("ThemeImagePath", dst).apply();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        SharedPreferences.Editor de = dps.edit();
                        boolean innerChanged = false;
                        // The layouts are read from the original menu's prefs, and only the
                        // rewritten ones are put into the clone's editor.
                        for (Map.Entry entry : sps.getAll().entrySet()) {
                            Object key2 = entry.getKey();
                            String k = (String)key2;
                            Object value = entry.getValue();
                            if (!kotlin.text.StringsKt.startsWith(k, "MenuSet", false)) continue;
                            String v = (value instanceof String) ? (String)value : null;
                            if (v == null) continue;
                            String v2 = v;
                            // Layouts without links keep the value already copied by
                            // copyAllPreferences.
                            if (!MenuSettingsMigrator.hasMenuLink((String)v2)) continue;
                            String remapped = MenuSettingsMigrator.remapTemplateIds(linkMap, (String)v2);
                            de.putString(k, (String)remapped);
                            innerChanged = true;
                        }
                        // The clone's editor is applied only if at least one layout was rewritten;
                        // both paths go on to the next item.
                        if (!innerChanged) continue;
                        de.apply();
                        continue;
                    }
                }
            }
            // The JSON is re-serialized whenever any item with a positive link id was found,
            // because every such link gets a new id.
            if (!changed) return json;
            json = ((Gson) GsonHolder.getInstance().gson).toJson(menuList);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
            return json;
        }
    }

    /**
     * Values that are null or of another type are silently skipped. The Set cast assumes String
     * elements, which is the only kind of set SharedPreferences stores.
     */
    public static void putPreference(String key, Object value, SharedPreferences.Editor editor) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean)value);
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Number)value).floatValue());
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Number)value).intValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Number)value).longValue());
        } else if (value instanceof String) {
            editor.putString(key, (String)value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>)value);
        }
    }

    /**
     * Sets the counter to one past the largest id found in the templates, their linked menus and
     * the settings file names, with a floor of 100000. For example, a maximum of 100009 gives
     * 100010, and nothing found gives 100000, which makes nextTemplateId reseed from the files.
     * commit writes synchronously and returns whether the write succeeded.
     */
    public static final boolean resetNextTemplateId() {
        synchronized (lock) {
            long maxFromTemplates = findMaxTemplateId(loadTemplates());
            long maxFromFiles = findMaxSettingsFileId();
            long maxId = Math.max(maxFromTemplates, maxFromFiles);
            long newId = Math.max(maxId + 1L, 100000L);
            SharedPreferences ps = AppHelper.appContext.getSharedPreferences("MenuTemplates", 0);
            boolean result = ps.edit().putLong("NextTemplateId", newId).commit();
            return result;
        }
    }

    /**
     * Deletes every menu reachable through links from this layout, but not the menu that owns the
     * layout. Each target is added to deleted before recursing, so cycles end, and its layouts are
     * read and followed before its prefs are cleared. An exception stops the remaining items at
     * this level, while a failure in a nested call is caught there.
     */
    public static void deleteTemplateRecursive(String json, LinkedHashSet deleted) {
        try {
            ButtonMenuList menuList = (ButtonMenuList)GsonHolder.getInstance().fromJson(ButtonMenuList.class, json);
            if (menuList == null) return;
            ArrayList items = menuList.getItems();
            if (items == null) return;
            Iterator it = items.iterator();
            while (it.hasNext()) {
                ButtonItem item = (ButtonItem)it.next();
                if (item == null || item.getType() != 4) continue;
                long id = item.getId();
                long argId = item.getArgLong();
                long targetId = id <= 0L ? argId : id;
                if (targetId <= 0L) continue;
                long tid = targetId;
                if (deleted.contains(tid)) continue;
                deleted.add(tid);
                SharedPreferences links = ActionMenuRepository.createPrefs(tid).prefs;
                for (Map.Entry entry : links.getAll().entrySet()) {
                    Object key = entry.getKey();
                    String k = (String)key;
                    Object value = entry.getValue();
                    if (!kotlin.text.StringsKt.startsWith(k, "MenuSet", false)) continue;
                    String v = (value instanceof String) ? (String)value : null;
                    if (v == null) continue;
                    deleteTemplateRecursive((String)v, deleted);
                }
                Context context = AppHelper.appContext;
                ActionMenuRepository.clearPrefs(context, tid);
                ThemeSettings.clearTheme(context, tid);
                String bp = AppHelper.getMenuBackupPath(context, tid);
                // An empty backup path or a file that does not exist means there is nothing to
                // remove, and the loop moves to the next item.
                if (bp.length() == 0) continue;
                File f = new File(bp);
                if (!f.exists()) continue;
                f.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the largest linked id in this layout and in the layouts of linked menus not yet
     * visited. The maximum is updated before the visited check, so an already-visited id still
     * counts. It returns 0 when there are no links, and the largest value found so far if parsing
     * fails partway.
     */
    public static long findMaxIdRecursive(String json, LinkedHashSet visited) {
        long maxId = 0L;
        try {
            ButtonMenuList menuList = (ButtonMenuList)GsonHolder.getInstance().fromJson(ButtonMenuList.class, json);
            if (menuList == null) return maxId;
            ArrayList items = menuList.getItems();
            if (items == null) return maxId;
            Iterator it = items.iterator();
            while (it.hasNext()) {
                ButtonItem item = (ButtonItem)it.next();
                if (item == null || item.getType() != 4) continue;
                long id = item.getId();
                long argId = item.getArgLong();
                long origId = id <= 0L ? argId : id;
                // A zero or negative id never raises the maximum, since it starts at 0, and it is
                // not followed.
                if (origId > maxId) maxId = origId;
                if (origId <= 0L || visited.contains(origId)) continue;
                visited.add(origId);
                SharedPreferences sps = ActionMenuRepository.createPrefs(origId).prefs;
                for (Map.Entry entry : sps.getAll().entrySet()) {
                    Object key = entry.getKey();
                    String k = (String)key;
                    Object value = entry.getValue();
                    if (!kotlin.text.StringsKt.startsWith(k, "MenuSet", false)) continue;
                    String v = (value instanceof String) ? (String)value : null;
                    if (v == null) continue;
                    long nested = MenuSettingsMigrator.findMaxIdRecursive((String)v, visited);
                    if (nested <= maxId) continue;
                    maxId = nested;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxId;
    }

    public static long findMaxSettingsFileId() {
        File[] files;
        long maxId = 0L;
        // The shared_prefs directory sits beside the app's files directory under the same parent.
        File dir = new File(AppHelper.appContext.getFilesDir().getParent(), "shared_prefs");
        // A missing directory or a null listing gives 0.
        if (!dir.exists() || !dir.isDirectory() || (files = dir.listFiles()) == null) return maxId;
        for (File file : files) {
            String name = file.getName();
            if (!kotlin.text.StringsKt.startsWith(name, "MenuSettings", false) || !kotlin.text.StringsKt.endsWith(name, ".xml", false)) continue;
            // 12 is the length of "MenuSettings" and 4 the length of ".xml", so
            // "MenuSettings100004.xml" gives "100004".
            String slice = name.substring(12, name.length() - 4);
            try {
                long numeric = Long.parseLong(slice);
                // Numbers below 100000 are ignored, and names whose middle part is empty or not
                // numeric fail to parse and are skipped in the catch.
                if (numeric < 100000L) continue;
                maxId = Math.max(maxId, numeric);
            } catch (NumberFormatException e) {
            }
        }
        return maxId;
    }
}
