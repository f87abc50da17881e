// Stand-in for Minecraft's ModelPredicateProviderRegistry: model predicates kept per item.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only predicates registered here, in a public insertion-ordered map, without the game's
 * built-in ones.
 */
public class class_5272 {
    public static final Map<class_1792, Map<class_2960, class_6395>> PREDICATES = new HashMap<>();

    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) {
        PREDICATES.computeIfAbsent(item, i -> new LinkedHashMap<>()).put(id, provider);
    }
}
