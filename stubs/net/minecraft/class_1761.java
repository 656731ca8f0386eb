// Stand-in for Minecraft's creative tab: its items are what the tab's modify-entries event adds.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public record class_1761(class_5321<class_1761> key) {
    public List<class_1792> displayItems() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(this.key).invoker().modifyEntries(entries);
        return entries.items();
    }
}
