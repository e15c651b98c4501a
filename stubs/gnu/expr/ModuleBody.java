// Stand-in for Kawa's gnu.expr.ModuleBody: a module whose procedures are dispatched by selector.
package gnu.expr;

import gnu.mapping.CallContext;

public class ModuleBody {
   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      throw new IllegalArgumentException("no procedure " + method.name + " taking one argument");
   }

   public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
      if (args.length == 1) {
         return this.apply1(method, args[0]);
      }
      throw new IllegalArgumentException("no procedure " + method.name + " taking " + args.length + " arguments");
   }

   public int match1(ModuleMethod method, Object arg, CallContext context) {
      return -1;
   }
}
