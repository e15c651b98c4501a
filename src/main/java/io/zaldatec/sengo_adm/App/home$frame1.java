/*
 * Builds the list rows for training records shown in home's list view. collectTrei takes one
 * record as key/value pairs and appends three looked-up values to the id, name and date list
 * fields. displayTrei reads the same index from those lists and adds one row to the LIST_VIEW_TREI
 * component. The lists are shared state and must hold lists before either method is called. Calls
 * arrive through the proc and display ModuleMethods, which apply1 and match1 dispatch by selector.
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
 * Holds three parallel lists of ids, names and dates. One collectTrei call adds one entry to
 * each list, so the same index in displayTrei reaches matching id, name and date.
 */
public class home$frame1 extends ModuleBody {
   /**
    * Training dates from the data1_curso key, kept index-aligned with the ids and names.
    */
   Object $data_trei;
   /**
    * Ids from the id_part_curso key. displayTrei passes each one to AddItem on its own.
    */
   Object $id_trei;
   /**
    * Training names from the nome_trei key, shown after the "Treinamento: " prefix.
    */
   Object $nome_trei;
   /**
    * Selectors 3 and 4 differ from those in the EPI frame, so each switch case maps to exactly one
    * method. 4097 encodes a Kawa arity of exactly one argument.
    */
   final ModuleMethod proc = new ModuleMethod(this, 3, home.PROC, 4097);
   final ModuleMethod display = new ModuleMethod(this, 4, null, 4097);

   // An unbound variable is marked by a Package instance and reported as a runtime error.
   public Object collectTrei(Object item) {
      // The append order id, nome, data matches the EPI frame. Every call adds one entry to each
      // list, even when a key is missing.
      ModuleMethod addToIds = runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex;
      Object idList;
      if (this.$id_trei instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.ID_TREI);
         message[2] = " is not bound in the current context";
         idList = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         idList = this.$id_trei;
      }

      // If the record has no id_part_curso pair, the lookup yields "Não encontrado", and that text
      // is appended in place of an id.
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

      // The append mutates the id list in place, and the primitive's own result is discarded.
      runtime.callYailPrimitive(addToIds, LList.list2(idList, runtime.callYailPrimitive(lookupId, LList.list3("id_part_curso", idPairs, "N\u00e3o encontrado"), home.LOOKUP_TYPES, "lookup in pairs")), home.ADD_TYPES, "add items to list");

      ModuleMethod addToNames = runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex;
      Object nomeList;
      if (this.$nome_trei instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.NOME_TREI);
         message[2] = " is not bound in the current context";
         nomeList = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         nomeList = this.$nome_trei;
      }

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

      // A record carrying the name under any key other than nome_trei appends "Não encontrado"
      // here.
      runtime.callYailPrimitive(addToNames, LList.list2(nomeList, runtime.callYailPrimitive(lookupNome, LList.list3("nome_trei", nomePairs, "N\u00e3o encontrado"), home.LOOKUP_TYPES, "lookup in pairs")), home.ADD_TYPES, "add items to list");

      ModuleMethod addToDates = runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex;
      Object dataList;
      if (this.$data_trei instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.DATA_TREI);
         message[2] = " is not bound in the current context";
         dataList = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         dataList = this.$data_trei;
      }

      ModuleMethod lookupData = runtime.yail$Mnalist$Mnlookup;
      // item is overwritten only here, as the date lookup is its last use.
      if (item instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.ITEM);
         message[2] = " is not bound in the current context";
         item = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      }

      // The date append runs last, and its result is returned to the caller.
      return runtime.callYailPrimitive(addToDates, LList.list2(dataList, runtime.callYailPrimitive(lookupData, LList.list3("data1_curso", item, "N\u00e3o encontrado"), home.LOOKUP_TYPES, "lookup in pairs")), home.ADD_TYPES, "add items to list");
   }

   /**
    * Forms one row from position number of all three lists. number must be a valid index for every
    * list. After three collectTrei calls, number 3 reaches the third record's values.
    */
   Object displayTrei(Object number) {
      ModuleMethod getId = runtime.yail$Mnlist$Mnget$Mnitem;
      Object idList;
      if (this.$id_trei instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.ID_TREI);
         message[2] = " is not bound in the current context";
         idList = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         idList = this.$id_trei;
      }

      Object idIndex;
      if (number instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.NUMBER);
         message[2] = " is not bound in the current context";
         idIndex = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         idIndex = number;
      }

      // The id is selected first and passed unchanged to AddItem as its second argument.
      Object id = runtime.callYailPrimitive(getId, LList.list2(idList, idIndex), home.SELECT_TYPES, "select list item");
      ModuleMethod join = strings.string$Mnappend;
      // The label is a one-element list so that chain4 can append the name, separator, date prefix
      // and date before the join.
      Pair text = LList.list1("Treinamento: ");
      ModuleMethod getNome = runtime.yail$Mnlist$Mnget$Mnitem;
      Object nomeList;
      if (this.$nome_trei instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.NOME_TREI);
         message[2] = " is not bound in the current context";
         nomeList = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         nomeList = this.$nome_trei;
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

      // The name selected here follows the "Treinamento: " prefix in the label.
      Object nome = runtime.callYailPrimitive(getNome, LList.list2(nomeList, nomeIndex), home.SELECT_TYPES, "select list item");
      ModuleMethod getData = runtime.yail$Mnlist$Mnget$Mnitem;
      Object dataList;
      if (this.$data_trei instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.DATA_TREI);
         message[2] = " is not bound in the current context";
         dataList = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         dataList = this.$data_trei;
      }

      if (number instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(home.NUMBER);
         message[2] = " is not bound in the current context";
         number = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      }

      // Appends the remaining parts to the label list in place before joining it
      LList.chain4(text, nome, "  ||  ", "Data: ", runtime.callYailPrimitive(getData, LList.list2(dataList, number), home.SELECT_TYPES, "select list item"));
      // AddItem receives the image name, the id and the joined label. For name "NR10" and date D,
      // the label is "Treinamento: NR10  ||  Data: D".
      return runtime.callComponentMethod(home.LIST_VIEW_TREI, home.ADD_ITEM, LList.list3("cert.png", id, runtime.callYailPrimitive(join, text, home.JOIN_TYPES, "join")), home.ADD_ITEM_TYPES);
   }

   @Override
   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      // The selector chosen in the constructors decides the target method. Unknown selectors fall
      // through to ModuleBody.
      switch (method.selector) {
         case 3:
            return this.collectTrei(arg);
         case 4:
            return this.displayTrei(arg);
         default:
            return super.apply1(method, arg);
      }
   }

   @Override
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      switch (proc.selector) {
         case 3:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 4:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         default:
            return super.match1(proc, value1, context);
      }
   }
}
