/*
 * Accumulates delivery-history records into four parallel lists and then adds one record per call
 * to the history list view. collectHistorico takes one record given as key/value pairs, looks up
 * its expiry date, name, date and quantity, and appends each value to its own list.
 * displayHistorico later reads the same position from all four lists and adds one row to the list
 * view. Each collectHistorico call appends once to every list, so a position refers to the same
 * record in all of them, and a record must be collected before its position is displayed. Calls
 * reach both methods through match1 and apply1, which dispatch on the ModuleMethod selector.
 */
package io.zaldatec.sengo_adm.App;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class home$frame2 extends ModuleBody {
  /**
   * Shared list of expiry dates; whether its entry is empty decides which icon displayHistorico
   * uses. Like the other three list fields, it must hold a list before either method runs: while
   * it holds a Package value it counts as unbound, and every access signals an Unbound Variable
   * runtime error.
   */
  Object $data_historico;
  Object $data_validade_historico;
  Object $nome_historico;
  Object $quantidade_historico;

  /**
   * Appends one record's fields in a fixed order: expiry date, name, date, then quantity. A key
   * absent from item yields the default "Não encontrado" instead of failing, so each list still
   * grows by exactly one entry and the four lists stay aligned. The result of the last append is
   * returned. Passing the same record twice appends it twice, because nothing filters duplicates.
   */
  public Object collectHistorico(Object item) {
    // For example, a record without validacao_data_epi_func adds "Não encontrado" here, and that
    // entry is later treated as a non-empty expiry date.
    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2($data_validade_historico instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.DATA_VALIDADE_HISTORICO), " is not bound in the current context"}), "Unbound Variable") : $data_validade_historico, runtime.callYailPrimitive(runtime.yail$Mnalist$Mnlookup, LList.list3("validacao_data_epi_func", item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.ITEM), " is not bound in the current context"}), "Unbound Variable") : item, "Não encontrado"), home.LOOKUP_TYPES, "lookup in pairs")), home.ADD_TYPES, "add items to list");
    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2($nome_historico instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.NOME_HISTORICO), " is not bound in the current context"}), "Unbound Variable") : $nome_historico, runtime.callYailPrimitive(runtime.yail$Mnalist$Mnlookup, LList.list3("nome_epi_func", item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.ITEM), " is not bound in the current context"}), "Unbound Variable") : item, "Não encontrado"), home.LOOKUP_TYPES, "lookup in pairs")), home.ADD_TYPES, "add items to list");
    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2($data_historico instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.DATA_HISTORICO), " is not bound in the current context"}), "Unbound Variable") : $data_historico, runtime.callYailPrimitive(runtime.yail$Mnalist$Mnlookup, LList.list3("data_epi_func", item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.ITEM), " is not bound in the current context"}), "Unbound Variable") : item, "Não encontrado"), home.LOOKUP_TYPES, "lookup in pairs")), home.ADD_TYPES, "add items to list");
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2($quantidade_historico instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.QUANTIDADE_HISTORICO), " is not bound in the current context"}), "Unbound Variable") : $quantidade_historico, runtime.callYailPrimitive(runtime.yail$Mnalist$Mnlookup, LList.list3("quant_epi_func", item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.ITEM), " is not bound in the current context"}), "Unbound Variable") : item, "Não encontrado"), home.LOOKUP_TYPES, "lookup in pairs")), home.ADD_TYPES, "add items to list");
  }

  /**
   * Builds the display entry for the record at position number, read from all four lists. It
   * relies on collectHistorico having filled every list for that position.
   */
  Object displayHistorico(Object number) {
    // An empty expiry date at this position selects the manual_epi.png icon. Any other value,
    // including "Não encontrado", takes the else branch with bio_epi.png. The two branches differ
    // only in that icon.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2($data_validade_historico instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.DATA_VALIDADE_HISTORICO), " is not bound in the current context"}), "Unbound Variable") : $data_validade_historico, number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.NUMBER), " is not bound in the current context"}), "Unbound Variable") : number), home.SELECT_TYPES, "select list item"), ""), home.EQUAL_TYPES, "=") != Boolean.FALSE) {
      // The row title is the name stored at the same position.
      Object name = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2($nome_historico instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.NOME_HISTORICO), " is not bound in the current context"}), "Unbound Variable") : $nome_historico, number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.NUMBER), " is not bound in the current context"}), "Unbound Variable") : number), home.SELECT_TYPES, "select list item");
      // The label starts the text parts; with date 10/05 and quantity 3 the joined text reads
      // "Data de Entrega : 10/05  ||  Quant.: 3".
      Pair text = LList.list1("Data de Entrega : ");
      // chain4 appends the remaining parts onto the head pair
      LList.chain4(text, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2($data_historico instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.DATA_HISTORICO), " is not bound in the current context"}), "Unbound Variable") : $data_historico, number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.NUMBER), " is not bound in the current context"}), "Unbound Variable") : number), home.SELECT_TYPES, "select list item"), "  ||  ", "Quant.: ", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2($quantidade_historico instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.QUANTIDADE_HISTORICO), " is not bound in the current context"}), "Unbound Variable") : $quantidade_historico, number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.NUMBER), " is not bound in the current context"}), "Unbound Variable") : number), home.SELECT_TYPES, "select list item"));
      // string-append joins the parts with no separator. The row is then added with the icon, the
      // name as title and the joined text as detail.
      return runtime.callComponentMethod(home.LIST_VIEW_HISTORICO, home.ADD_ITEM, LList.list3("manual_epi.png", name, runtime.callYailPrimitive(strings.string$Mnappend, text, home.JOIN_TYPES, "join")), home.ADD_ITEM_TYPES);
    } else {
      Object name = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2($nome_historico instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.NOME_HISTORICO), " is not bound in the current context"}), "Unbound Variable") : $nome_historico, number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.NUMBER), " is not bound in the current context"}), "Unbound Variable") : number), home.SELECT_TYPES, "select list item");
      Pair text = LList.list1("Data de Entrega : ");
      // chain4 appends the remaining parts onto the head pair
      LList.chain4(text, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2($data_historico instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.DATA_HISTORICO), " is not bound in the current context"}), "Unbound Variable") : $data_historico, number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.NUMBER), " is not bound in the current context"}), "Unbound Variable") : number), home.SELECT_TYPES, "select list item"), "  ||  ", "Quant.: ", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2($quantidade_historico instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.QUANTIDADE_HISTORICO), " is not bound in the current context"}), "Unbound Variable") : $quantidade_historico, number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.NUMBER), " is not bound in the current context"}), "Unbound Variable") : number), home.SELECT_TYPES, "select list item"));
      // Same row layout as the if branch, but with the bio_epi.png icon.
      return runtime.callComponentMethod(home.LIST_VIEW_HISTORICO, home.ADD_ITEM, LList.list3("bio_epi.png", name, runtime.callYailPrimitive(strings.string$Mnappend, text, home.JOIN_TYPES, "join")), home.ADD_ITEM_TYPES);
    }
  }

  /**
   * Accepts a one-argument call for selectors 5 and 6 by storing the argument and the procedure in
   * the call context and returning 0. Any other selector falls through to the superclass.
   */
  @Override
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 5:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 6:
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
    // After match1 accepts a call, this runs the method chosen by the selector on the single
    // argument.
    switch (moduleMethod.selector) {
      case 5:
        return collectHistorico(obj);
      case 6:
        return displayHistorico(obj);
      default:
        return super.apply1(moduleMethod, obj);
    }
  }

  /**
   * Selector 5 routes to collectHistorico and selector 6 to displayHistorico.
   */
  final ModuleMethod proc = new ModuleMethod(this, 5, home.PROC, 4097);
  /**
   * Each handle is bound to this frame instance, so calls through proc and display read and write
   * the same four list fields.
   */
  final ModuleMethod display = new ModuleMethod(this, 6, null, 4097);
}
