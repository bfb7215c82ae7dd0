/*
 * Final subclass of MediaSourceConfigBase that passes all eleven constructor arguments straight
 * through in the same order and adds nothing else.
 */
package unnamed;

import kotlin.Pair;

public final class MediaSourceConfig extends MediaSourceConfigBase {
    public MediaSourceConfig(NamedElement namedElement, Annotations2 annotations2, ElementKey elementKey, ElementType elementType, boolean z, Collector collector, Annotations annotations, ElementSource elementSource, int i, boolean z2, Pair pair) {
        super(namedElement, annotations2, elementKey, elementType, z, collector, annotations, elementSource, i, z2, pair);
    }
}
