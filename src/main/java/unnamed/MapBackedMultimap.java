/*
 * Multimap over a caller-supplied map whose key set and asMap views are chosen by the map's
 * runtime type: navigable, sorted, or plain. Each key's value collection comes from listSupplier.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;

public final class MapBackedMultimap extends AbstractMapMultimap {
   public transient ListFactory listSupplier;

   @Override
   public final Map createAsMap() {
      Map backingMap = this.map;
      // Checked before SortedMap because every NavigableMap is also a SortedMap; in the other
      // order, navigable maps would get only sorted views.
      if (backingMap instanceof NavigableMap) {
         return new NavigableMultimapAsMap(this, (NavigableMap)this.map);
      } else {
         return (Map)(backingMap instanceof SortedMap ? new SortedMultimapAsMap(this, (SortedMap)this.map) : new MultimapAsMap(this, this.map, 0));
      }
   }

   @Override
   public final Collection createValues() {
      // The supplier's result is cast to List, so listSupplier must yield lists or this throws
      // ClassCastException.
      return (List)this.listSupplier.get();
   }

   @Override
   public final Set createKeySet() {
      Map backingMap = this.map;
      if (backingMap instanceof NavigableMap) {
         return new NavigableMultimapKeySet(this, (NavigableMap)this.map);
      } else {
         return (Set)(backingMap instanceof SortedMap ? new SortedMultimapKeySet(this, (SortedMap)this.map) : new MultimapKeySet(this, this.map));
      }
   }

   public MapBackedMultimap(Map map) {
      super(map);
   }
}
