// Stand-in for Fabric API's creative tab entries: the items a tab lists, in order.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;

public final class FabricItemGroupEntries {
    private final List<class_1792> items = new ArrayList<>();

    public void method_45421(class_1792 item) {
        this.items.add(item);
    }

    public List<class_1792> items() {
        return List.copyOf(this.items);
    }
}
