/*
 * Collects activity-type names from key/value records into one list and adds a list-view row for a
 * chosen position. collectAtividade appends the looked-up name, using "Não encontrado" when the
 * key is missing, and displayAtividade reads the name back by position. A record must therefore be
 * collected before its position is displayed. match1 and apply1 route one-argument calls to these
 * two methods by selector.
 */
package io.zaldatec.sengo_adm.App;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class home$frame3 extends ModuleBody {
  /**
   * Shared list that both methods use. While it holds a Package value it is treated as unbound,
   * and any access signals an Unbound Variable error.
   */
  Object $nome_atividade;

  public Object collectAtividade(Object item) {
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2($nome_atividade instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.NOME_ATIVIDADE), " is not bound in the current context"}), "Unbound Variable") : $nome_atividade, runtime.callYailPrimitive(runtime.yail$Mnalist$Mnlookup, LList.list3("nome_tipo_atividade", item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.ITEM), " is not bound in the current context"}), "Unbound Variable") : item, "Não encontrado"), home.LOOKUP_TYPES, "lookup in pairs")), home.ADD_TYPES, "add items to list");
  }

  Object displayAtividade(Object number) {
    // The row uses the ativ.png icon, the name at that position as its title, and empty detail
    // text.
    return runtime.callComponentMethod(home.LIST_VIEW_ATIVIDADE, home.ADD_ITEM, LList.list3("ativ.png", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2($nome_atividade instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.NOME_ATIVIDADE), " is not bound in the current context"}), "Unbound Variable") : $nome_atividade, number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.NUMBER), " is not bound in the current context"}), "Unbound Variable") : number), home.SELECT_TYPES, "select list item"), ""), home.ADD_ITEM_TYPES);
  }

  @Override
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
    // Selectors 7 and 8 are accepted with one argument; any other selector goes to the superclass.
    switch (moduleMethod.selector) {
      case 7:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 8:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      default:
        return super.match1(moduleMethod, obj, callContext);
    }
  }

  @Override
  public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
    switch (moduleMethod.selector) {
      case 7:
        return collectAtividade(obj);
      case 8:
        return displayAtividade(obj);
      default:
        return super.apply1(moduleMethod, obj);
    }
  }

  /**
   * Selector 7 routes to collectAtividade and selector 8 to displayAtividade.
   */
  final ModuleMethod proc = new ModuleMethod(this, 7, home.PROC, 4097);
  /**
   * Bound to this frame, so display reads the same list that proc appends to.
   */
  final ModuleMethod display = new ModuleMethod(this, 8, null, 4097);
}
