/*
 * Builds the list rows for EPI records shown in home's list view. collectEpi takes one record,
 * given as a list of key/value pairs. It looks up three keys in that record and appends each value
 * to its own list field. displayEpi later reads one shared index from all three lists and adds a
 * row to the LIST_VIEW_EPI component. The three fields are shared state and must each hold a list
 * before either method runs. The runtime reaches both methods through the proc and display
 * ModuleMethods, which apply1 and match1 dispatch by selector.
 */
package io.zaldatec.sengo_adm.App;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;

import kawa.lib.strings;

/**
 * Holds three parallel lists of ids, names and dates. One collectEpi call adds one entry to
 * each list, so position N in every list describes the same record and displayEpi can read all
 * three with one index.
 */
public class home$frame0 extends ModuleBody {
   /**
    * Delivery dates from the data_epi_func key, in the same order as the ids and names.
    */
   Object $data_epi;
   /**
    * Ids from the id_epi_func key. In displayEpi each id goes to AddItem on its own, not into the
    * label text.
    */
   Object $id_epi;
   /**
    * Names from the nome_epi_func key, used as the main part of each row's label.
    */
   Object $nome_epi;
   /**
    * Selector 1 sends the call to collectEpi. 4097 is Kawa's arity encoding for exactly one
    * argument: a minimum of 1 in the low bits and a maximum of 1 shifted left by 12.
    */
   final ModuleMethod proc = new ModuleMethod(this, 1, home.PROC, 4097);
   /**
    * Selector 2 sends the call to displayEpi. The arity is the same as proc, but no name symbol is
    * given.
    */
   final ModuleMethod display = new ModuleMethod(this, 2, null, 4097);

   // An unbound variable is marked by a Package instance and reported as a runtime error.
   public Object collectEpi(Object item) {
      // Three blocks follow, one each for ids, names and dates. Each resolves its target list and
      // the record, then appends one looked-up value. The fixed order keeps entry N of every list
      // tied to the Nth record.
      ModuleMethod addToIds = runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex;
      Object idList;
      if (this.$id_epi instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.ID_EPI);
         message[2] = " is not bound in the current context";
         idList = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         idList = this.$id_epi;
      }

      // The alist lookup returns the value paired with the key in item, or the text "Não
      // encontrado" when the key is absent. A record with no id_epi_func still appends that text,
      // so the three lists stay the same length.
      ModuleMethod lookupId = runtime.yail$Mnalist$Mnlookup;
      Object idPairs;
      if (item instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.ITEM);
         message[2] = " is not bound in the current context";
         idPairs = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         idPairs = item;
      }

      // The lookup result is appended in place to the id list, and the primitive's return value is
      // dropped. The type list and the "add items to list" text are the runtime's argument
      // coercion and error context.
      runtime.callYailPrimitive(addToIds, LList.list2(idList, runtime.callYailPrimitive(lookupId, LList.list3("id_epi_func", idPairs, "N\u00e3o encontrado"), home.LOOKUP_TYPES, "lookup in pairs")), home.ADD_TYPES, "add items to list");

      ModuleMethod addToNames = runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex;
      Object nomeList;
      if (this.$nome_epi instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.NOME_EPI);
         message[2] = " is not bound in the current context";
         nomeList = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         nomeList = this.$nome_epi;
      }

      // The name is looked up separately from the same record. A record holding only id_epi_func
      // would therefore add its id plus "Não encontrado" to both the name list and the date list.
      ModuleMethod lookupNome = runtime.yail$Mnalist$Mnlookup;
      Object nomePairs;
      if (item instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.ITEM);
         message[2] = " is not bound in the current context";
         nomePairs = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         nomePairs = item;
      }

      runtime.callYailPrimitive(addToNames, LList.list2(nomeList, runtime.callYailPrimitive(lookupNome, LList.list3("nome_epi_func", nomePairs, "N\u00e3o encontrado"), home.LOOKUP_TYPES, "lookup in pairs")), home.ADD_TYPES, "add items to list");

      ModuleMethod addToDates = runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex;
      Object dataList;
      if (this.$data_epi instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.DATA_EPI);
         message[2] = " is not bound in the current context";
         dataList = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         dataList = this.$data_epi;
      }

      ModuleMethod lookupData = runtime.yail$Mnalist$Mnlookup;
      // item is overwritten only here, because this is its last use in the method.
      if (item instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.ITEM);
         message[2] = " is not bound in the current context";
         item = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      }

      // The date append is last, and its result becomes the method's return value.
      return runtime.callYailPrimitive(addToDates, LList.list2(dataList, runtime.callYailPrimitive(lookupData, LList.list3("data_epi_func", item, "N\u00e3o encontrado"), home.LOOKUP_TYPES, "lookup in pairs")), home.ADD_TYPES, "add items to list");
   }

   /**
    * Builds one row from position number of each list. number must be a valid index for all three
    * lists. After two collectEpi calls, number 2 reads the second record's id, name and date
    * together.
    */
   Object displayEpi(Object number) {
      ModuleMethod getId = runtime.yail$Mnlist$Mnget$Mnitem;
      Object idList;
      if (this.$id_epi instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.ID_EPI);
         message[2] = " is not bound in the current context";
         idList = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         idList = this.$id_epi;
      }

      Object idIndex;
      // The index is checked again before each of the three selects, mirroring the per-use binding
      // checks in collectEpi.
      if (number instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.NUMBER);
         message[2] = " is not bound in the current context";
         idIndex = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         idIndex = number;
      }

      // The id is kept out of the label and passed to AddItem as a separate second argument.
      Object id = runtime.callYailPrimitive(getId, LList.list2(idList, idIndex), home.SELECT_TYPES, "select list item");
      ModuleMethod join = strings.string$Mnappend;
      // The label starts as a one-element list so that chain4 below can extend it with the
      // remaining parts.
      Pair text = LList.list1("Tipo de EPI: ");
      ModuleMethod getNome = runtime.yail$Mnlist$Mnget$Mnitem;
      Object nomeList;
      if (this.$nome_epi instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.NOME_EPI);
         message[2] = " is not bound in the current context";
         nomeList = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         nomeList = this.$nome_epi;
      }

      Object nomeIndex;
      if (number instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.NUMBER);
         message[2] = " is not bound in the current context";
         nomeIndex = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         nomeIndex = number;
      }

      // The name read here becomes the second element of the label list.
      Object nome = runtime.callYailPrimitive(getNome, LList.list2(nomeList, nomeIndex), home.SELECT_TYPES, "select list item");
      ModuleMethod getData = runtime.yail$Mnlist$Mnget$Mnitem;
      Object dataList;
      if (this.$data_epi instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.DATA_EPI);
         message[2] = " is not bound in the current context";
         dataList = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         dataList = this.$data_epi;
      }

      if (number instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.NUMBER);
         message[2] = " is not bound in the current context";
         number = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      }

      // Appends the remaining parts to the label list in place before joining it
      LList.chain4(text, nome, "  ||  ", "Data de Entrega: ", runtime.callYailPrimitive(getData, LList.list2(dataList, number), home.SELECT_TYPES, "select list item"));
      // AddItem receives the image name, the id and the joined label. For nome "Luva" and date D,
      // the label is "Tipo de EPI: Luva  ||  Data de Entrega: D".
      return runtime.callComponentMethod(home.LIST_VIEW_EPI, home.ADD_ITEM, LList.list3("bio_epi.png", id, runtime.callYailPrimitive(join, text, home.JOIN_TYPES, "join")), home.ADD_ITEM_TYPES);
   }

   @Override
   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      // The selector fixed in each ModuleMethod constructor picks the method. Any other selector
      // is left to ModuleBody.
      switch (method.selector) {
         case 1:
            return this.collectEpi(arg);
         case 2:
            return this.displayEpi(arg);
         default:
            return super.apply1(method, arg);
      }
   }

   @Override
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      switch (proc.selector) {
         case 1:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 2:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         default:
            return super.match1(proc, value1, context);
      }
   }
}
