// Stand-in for Kawa's gnu.mapping.CallContext: where a matched one-argument call is kept.
package gnu.mapping;

public class CallContext {
   public Object value1;
   public Object proc;
   public int pc;
}
