// Stand-in for the Paper/Bukkit API: material tags, answered from the material's name.
package org.bukkit;

import java.util.function.Predicate;

public final class Tag<T> {
    /**
     * Membership goes by the material name's ending here, whereas Bukkit's tags come from the
     * server's tag data.
     */
    public static final Tag<Material> WOOL_CARPETS = new Tag<>(material -> material.name().endsWith("_CARPET"));
    public static final Tag<Material> SLABS = new Tag<>(material -> material.name().endsWith("_SLAB"));
    public static final Tag<Material> STAIRS = new Tag<>(material -> material.name().endsWith("_STAIRS"));

    private final Predicate<T> members;

    private Tag(Predicate<T> members) {
        this.members = members;
    }

    public boolean isTagged(T item) {
        return members.test(item);
    }
}
