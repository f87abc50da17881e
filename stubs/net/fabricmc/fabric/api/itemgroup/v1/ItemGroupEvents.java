// Stand-in for Fabric API's ItemGroupEvents: one event per item group, whose handlers list its entries.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;
import net.minecraft.class_1935;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    public static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new LinkedHashMap<>();

    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> group) {
        return EVENTS.computeIfAbsent(group, g -> new Event<>(handlers -> entries -> handlers.forEach(h -> h.modifyEntries(entries))));
    }

    /** The group's entries, as its handlers add them. */
    public static List<class_1935> entries(class_5321<class_1761> group) {
        List<class_1935> entries = new ArrayList<>();
        modifyEntriesEvent(group).invoker().modifyEntries(entries::add);
        return entries;
    }

    public interface ModifyEntries { void modifyEntries(class_1761.class_7704 entries); }
}
