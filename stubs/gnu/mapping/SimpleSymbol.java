// Stand-in for Kawa's gnu.mapping.SimpleSymbol (no registry serves the Kawa these files need):
// a named symbol, one per name once resolved.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol {
   static final ConcurrentHashMap<String, SimpleSymbol> symbols = new ConcurrentHashMap<>();
   final String name;

   public SimpleSymbol(String name) {
      this.name = name;
   }

   public Object readResolve() {
      return symbols.computeIfAbsent(this.name, (name) -> this);
   }

   @Override
   public String toString() {
      return this.name;
   }
}
