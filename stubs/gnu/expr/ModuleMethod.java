// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a module, told apart by its selector.
package gnu.expr;

public class ModuleMethod {
   final ModuleBody module;
   public final int selector;
   final Object name;

   public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
      this.module = module;
      this.selector = selector;
      this.name = name;
   }

   public Object apply1(Object arg) {
      return this.applyN(new Object[]{arg});
   }

   public Object applyN(Object[] args) {
      try {
         return this.module.applyN(this, args);
      } catch (RuntimeException | Error e) {
         throw e;
      } catch (Throwable e) {
         throw new RuntimeException(e);
      }
   }
}
